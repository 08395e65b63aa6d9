/*
 * Each public method runs one call on the shared PromoteRepository inside the imported request
 * builder and returns the MutableLiveData of Response that request gives back, so callers observe
 * the result rather than receiving it directly. In most methods the block fills the map taken from
 * the imported hashMap property with the keys the backend expects. It passes that map through
 * JsonUtil.parseMapToJson and gives the result to the repository method of the same purpose. The
 * class holds no state besides the repository, and its own code imposes no order between calls.
 */
package doctor.operations.promote.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.basenet.request
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData

import doctor.operations.promote.model.CommunityActivityListResult
import doctor.operations.promote.model.CommunityAgreementModel
import doctor.operations.promote.model.FansListModel
import doctor.operations.promote.model.TaskDetailsModel
import doctor.operations.promote.ui.community.model.CommunityDetailData
import doctor.operations.promote.ui.community.model.CommunityTaskDetailData
import doctor.operations.promote.ui.community.model.CommunityTaskListData
import doctor.operations.promote.ui.community.model.PromoteActivityModel

import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

class PromoteViewModel : ViewModel() {
    @JvmField
    val promoteRepository: PromoteRepository = PromoteRepository()

    /** 确认并开始报名  */
    fun sureNewReconfirmation(activityId: String): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = hashMap
            // The new-sign confirmation and sureReconfirmation send the same single activityId key
            // and differ only in which repository method receives the body.
            hashMap["activityId"] = activityId
            promoteRepository.sureNewReconfirmation(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 确认并开始报名  */
    fun sureReconfirmation(activityId: String): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = hashMap
            hashMap["activityId"] = activityId
            promoteRepository.sureReconfirmation(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 确认是否是新签  */
    fun checkNewReconfirmation(activityId: String, communityId: String): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = hashMap
            hashMap["activityId"] = activityId
            // Both check methods send the activity and the community together; the confirm methods
            // above send the activity alone.
            hashMap["communityId"] = communityId
            promoteRepository.checkNewReconfirmation(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 确认每月都需要确认拉新  */
    fun checkReconfirmation(activityId: String, communityId: String): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = hashMap
            hashMap["activityId"] = activityId
            hashMap["communityId"] = communityId
            promoteRepository.checkReconfirmation(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 对拉新活动进行查询 */
    fun communityDetails(actId: String): MutableLiveData<Response<PromoteActivityModel>> {
        return request {
            val hashMap = hashMap
            hashMap["activityId"] = actId
            promoteRepository.communityDetails(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 对拉新2.0的活动进行查询 */
    fun getNewCommunityDetails(
            activityId: String
    ): MutableLiveData<Response<CommunityDetailData>> {
        return request {
            val hashMap: HashMap<String, Any> = hashMap
            // This query and getCommunityTaskList key the activity as id rather than activityId,
            // so the key must stay matched to the endpoint when copying code between methods.
            hashMap["id"] = activityId
            promoteRepository.getNewCommunityDetails(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 确认短信风格 */
    fun checkSmsSendRecord(activityId: String): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = hashMap
            hashMap["activityId"] = activityId
            val doctorCheckStatusList = ArrayList<String>()
            // The status query sends the scene as a one-element list under smsSceneList, holding
            // only DOCTOR_CHECK_STEP, whereas smsSendRecord sends the same scene as a single
            // string under smsScene.
            doctorCheckStatusList.add("DOCTOR_CHECK_STEP")
            hashMap["smsSceneList"] = doctorCheckStatusList
            promoteRepository.checkSmsSendRecord(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 短信风格存入 */
    fun smsSendRecord(activityId: String, doctorCheckStatusList: ArrayList<String>): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = hashMap
            hashMap["activityId"] = activityId
            hashMap["smsScene"] = "DOCTOR_CHECK_STEP"
            // The caller's status list is placed in the map as given, next to the fixed scene
            // value.
            hashMap["doctorCheckStatusList"] = doctorCheckStatusList
            promoteRepository.smsSendRecord(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 获取社群任务列表 */
    fun getCommunityTaskList(activityId: String): MutableLiveData<Response<BaseListData<CommunityTaskListData>>> {
        return request {
            val hashMap = hashMap
            hashMap["id"] = activityId
            promoteRepository.getCommunityTaskList(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 获取社群任务内容详情 */
    fun findH5TaskDetailById(taskId: String): MutableLiveData<Response<CommunityTaskDetailData>> {
        return request {
            val hashMap = hashMap
            // The task detail lookup reuses the id key, here carrying a task id instead of an
            // activity id.
            hashMap["id"] = taskId
            promoteRepository.findH5TaskDetailById(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /** 获取社群任务内容详情 */
    fun taskDetail(taskId: String): MutableLiveData<Response<TaskDetailsModel>> {
        return request {
            // Unlike the other methods, no map or JSON is built here; the raw taskId goes straight
            // to the repository.
            promoteRepository.taskDetail(taskId)
        }
    }

    /**
     * 粉丝列表
     */
    fun getFansListRequest(pageNum: Int): MutableLiveData<Response<BaseListData<FansListModel>>> {
        // This uses the same flow as the other methods, written with the named block argument;
        // pageNum is stored as an Int here, while doctorCommunityActivityList stores it as a
        // string.
        return request(
                block = {
                    val hashMap = hashMap
                    hashMap["pageNum"] = pageNum
                    promoteRepository.getFansListRequest(JsonUtil.parseMapToJson(hashMap))
                }
        )
    }

    /**
     * 查询医生活动社群线上签约
     */
    fun findDoctorActivitySign(communityId: String): MutableLiveData<Response<CommunityAgreementModel>> {
        return request {
            val hashMap = hashMap
            // The community key is spelled comtyId and type is the integer 0;
            // updateDoctorActivitySign sends the same two entries plus activitySign set to true.
            hashMap["comtyId"] = communityId
            hashMap["type"] = 0
            promoteRepository.getFindDoctorActivitySign(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 更新医生活动社群线上签约
     */
    fun updateDoctorActivitySign(communityId: String): MutableLiveData<Response<CommunityAgreementModel>> {
        return request {
            val hashMap = hashMap
            hashMap["activitySign"] = true
            hashMap["comtyId"] = communityId
            hashMap["type"] = 0
            promoteRepository.getUpdateDoctorActivitySign(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 列表查询(查询社群的活动列表)
     */
    fun doctorCommunityActivityList(activityStatus: String, pageNum: Int): MutableLiveData<Response<CommunityActivityListResult>> {
        return request {
            val hashMap = hashMap
            hashMap["activityStatus"] = activityStatus
            // All paging values here are strings: page 3 becomes "3", the page size is fixed at
            // "10", and type is the literal "new", so fetching a later page changes only pageNum.
            hashMap["pageNum"] = pageNum.toString()
            hashMap["pageSize"] = "10"
            hashMap["type"] = "new"
            promoteRepository.doctorCommunityActivityList(JsonUtil.parseMapToJson(hashMap))
        }
    }
}
