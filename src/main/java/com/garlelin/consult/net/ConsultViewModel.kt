/*
 * Exposes the consultation screens' server calls as observable results. Most methods build their
 * parameters and hand one ConsultRepository call to request, returning the
 * MutableLiveData<Response<T>> it yields, so callers observe that return value. Parameters take
 * one of three shapes: a raw map from getHashMap, a JSON string made from such a map by
 * JsonUtil.parseMapToJson, or a JSON string of a whole object when saving settings. Two calls pass
 * no argument at all, and cancelPopupWindow passes its id string directly. All calls share one
 * lazily created repository, and no method needs another to have run first.
 */
package com.garlelin.consult.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garlelin.consult.data.AppraiseCountData
import com.garlelin.consult.data.AppraisePageData
import com.garlelin.consult.data.ArticleItemData
import com.garlelin.consult.data.ConsultBordData
import com.garlelin.consult.data.ConsultChatData
import com.garlelin.consult.data.ConsultItemData
import com.garlelin.consult.data.ConsultSettingData
import com.garlelin.consult.data.DiagnoseData
import com.garlelin.consult.data.DiseaseData
import com.garlelin.consult.data.DoctorAnswerCraftData
import com.garlelin.consult.data.PendingConsultationData
import com.garlelin.consult.data.RealSchedulingData
import com.garlelin.consult.data.SaveConsultSettingData
import com.garlelin.consult.data.ShowPriceData
import com.garlelin.consult.data.UsefulExpressionsItemData
import com.brivonex.basenet.request
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription_export.data.PrescriptionStatusData
import com.garlelin.consult.net.getShowPrice as showPriceOf

class ConsultViewModel : ViewModel() {

    /**
     * Built on first access and then reused, so every call from one ViewModel instance goes
     * through the same repository object.
     */
    val mRepository: ConsultRepository by lazy { ConsultRepository() }
    val commConsultData:MutableLiveData<Response<ConsultChatData>> by lazy { MutableLiveData<Response<ConsultChatData>>() }

    /**获取问诊列表
     * @param id 任务id
     */
    fun getCommConsult(
        id:String?,
        type:String?
    ): MutableLiveData<Response<ConsultChatData>> = request {
            // The map is passed as-is rather than as JSON, and the task id travels under
            // businessId, the key the other task-scoped calls in this class also use.
            mRepository.getCommConsult(getHashMap<String, Any?>().apply {
                put("businessId",id)
                put("type",type)
            })
    }

    @Deprecated("已废弃")
    fun getPrescriptions(
        id:String?,
        businessType:String
    ): MutableLiveData<Response<ArrayList<PrescriptionStatusData>>> = request {
        // Unlike getCommConsult, this map is turned into a JSON string before it reaches the
        // repository.
        mRepository.getPrescriptions(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("businessId",id)
            put("businessType",businessType)
        }))
    }

    /**获取首页问诊板
     */
    fun getConsultBoard(): MutableLiveData<Response<ConsultBordData>> = request {
        // An empty map is still passed, so the repository method always receives a parameter
        // object even though no filter is set.
        mRepository.getConsultBoard(
            getHashMap<String, Any?>()
        )
    }

    /**获取购买价
     * @param type 0：图文 1：升级图文
     */
    fun getShowPrice(type:Int): MutableLiveData<Response<ShowPriceData>> = request  {
        mRepository.getShowPrice(
            getHashMap<String, Any?>().apply {
                // type is stored as an Int, not a String.
                put("type",type)
            }
        )
    }

    /**
     * 获取正在问诊列表
     */
    fun getConsultingList(): MutableLiveData<Response<ArrayList<ConsultItemData>>> = request {
        // Takes an empty map and returns a plain ArrayList, not a paged BaseListData, so the whole
        // current list arrives in one response.
        mRepository.getConsultingList(getHashMap<String, Any?>())
    }

    /**
     * 获取历史问诊列表
     */
    fun getConsultHistoryList(page:Int): MutableLiveData<Response<BaseListData<ConsultItemData>>> = request {
        // pageSize is fixed at 20 and only pageNum varies; with pages counted from 1, the 45th
        // record is on page 3.
        mRepository.getConsultHistoryList(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("pageSize",20)
            put("pageNum",page)
        }))
    }

    /**
     * 患者端显示价格：the price the patient pays when the doctor asks [price] 元/次 (the price is
     * sent as a query parameter, through the suspend twin in GetShowPrice.kt).
     */
    fun fetchShowPrice(price: Int): MutableLiveData<Response<ShowPriceData>> = request {
        // The aliased top-level function is called instead of getShowPrice because, inside this
        // class, a call to getShowPrice(price) would resolve to the member method of the same
        // signature and return a LiveData rather than the repository result.
        showPriceOf(price)
    }

    /**
     * 保存医生问诊设置
     */
    fun saveConsultSetting(saveData: SaveConsultSettingData): MutableLiveData<Response<Any>> = request {
        // The whole settings object is serialized with parseObjToJson, so every field it holds is
        // sent, not a hand-picked map.
        mRepository.saveConsultSetting(JsonUtil.parseObjToJson(saveData))
    }

    /**
     * 获取常用表达列表
     * */
    fun getUsefulExpressions(): MutableLiveData<Response<BaseListData<UsefulExpressionsItemData>>> = request {
        mRepository.getUsefulExpressions(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                // Page 1 with size 1000 fetches the expressions in a single request; any beyond
                // the first 1000 are not loaded.
                put("pageNum", 1)
                put("pageSize", 1000)
            })
        )
    }

    /**
     * 添加新的常用表达
     * @param content 表达域的内容主题
     * */
    fun addUsefulExpressions(
        content:String
    ): MutableLiveData<Response<UsefulExpressionsItemData>> = request {
        mRepository.addUsefulExpressions(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                put("sentenceName",content)
            })
        )
    }

    /**
     * 编辑常用表达
     * @param content 表达域的内容主题
     * */
    fun editUsefulExpressions(
        content:String,
        id:String?
    ): MutableLiveData<Response<UsefulExpressionsItemData>> = request {
        mRepository.editUsefulExpressions(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                // The entry is identified by id and the new text replaces sentenceName; a null id
                // is still put into the map under its key.
                put("id",id)
                put("sentenceName",content)
            })
        )
    }

    /**
     * 删除常用表达
     * @param id 表达域的主键
     * */
    fun deleteUsefulExpressions(
        id:String?
    ): MutableLiveData<Response<UsefulExpressionsItemData>> = request {
        mRepository.deleteUsefulExpressions(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                put("id",id)
            })
        )
    }

    /**
     * 处理恭维状态
     * @param id 恭维的主键
     * @param flag true: 已恭维 false: 待恭维
     * */
    fun handlerConsultComplimentary(
        id:String?,
        flag:Boolean?
    ): MutableLiveData<Response<Any>> = request {
        mRepository.handlerConsultComplimentary(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                // The id is sent as diagnoseId and flag as isDisplay, so true marks the entry as
                // displayed.
                put("diagnoseId",id)
                put("isDisplay",flag)
            })
        )
    }

    /**
     * 拒绝任务
     * @param orderId 任务id
     * @param reason 拒绝理由
     * */
    fun cancelOrder(
        orderId:String?,
        reason:String?,
        flag:Boolean?
    ): MutableLiveData<Response<Any>> = request {
        mRepository.cancelOrder(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                put("orderId",orderId)
                put("disuseReason",reason)
                // The third argument is sent under the isDirctReceptionOrder key, spelled exactly
                // as written here.
                put("isDirctReceptionOrder",flag)
            })
        )
    }

    /**
     * 医师问诊回复
     * @param id 问诊的主键
     * @param content 回复的内容
     * @param imageList 回复的图片
     * @param extra 扩展字段
     * */
    fun doctorAnswer(
        id:String?,
        content:String?,
        imageList:ArrayList<String>? = null,
        extra:String? = null,
        type:Int? = null
    ): MutableLiveData<Response<Any>> = request {
        mRepository.doctorAnswer(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                // All five keys are always put, so a text-only answer still carries photoList,
                // type and extra entries whose values are null.
                put("businessId",id)
                put("content",content)
                put("photoList",imageList)
                put("type",type)
                put("extra",extra)
            })
        )
    }

    /**
     * 获取问诊设置
     * */
    fun getConsultSetting(): MutableLiveData<Response<ConsultSettingData>> = request {
        mRepository.getConsultSetting(
            getHashMap<String, Any?>()
        )
    }

    /**
     * 获取内容列表（全量）
     * @param contentType 1：疾病；2：药物；5：常见问题；
     * ;6：治疗方法；7：医院；8：医生；9：验方；10：检查；
     * ;11：日常提示；12：日常保健
     * @param id 任务id
     * */
    fun getDoctorArticles(
        contentType:String,
        id:String? = null
    ): MutableLiveData<Response<ArrayList<ArticleItemData>>> = request {
        mRepository.getDoctorArticles(
            getHashMap<String, Any?>().apply {
                put("contentType",contentType)
                // id defaults to null, and businessId is still put into the map in that case.
                put("businessId",id)
            }
        )
    }

    /**
     * 获取初步诊断（图文）
     * @param id 任务id
     * @param type 1：初步诊断；2：疾病；3：建议
     * */
    fun getInitialDiagnosis(id:String?, type:String?): MutableLiveData<Response<DiagnoseData>> = request {
        // Shares its parameter shape with getConsultChatData; the two differ only in the
        // repository method and in returning one DiagnoseData rather than a list.
        mRepository.getInitialDiagnosis(
            getHashMap<String, Any?>().apply {
                put("type",type)
                put("businessId",id)
            }
        )
    }

    /**
     * 获取问诊记录（图文）
     * @param id 任务id
     * @param type 1：初步诊断；2：疾病；3：建议
     * */
    fun getConsultChatData(id:String?, type:String?): MutableLiveData<Response<ArrayList<ConsultChatData>>> = request {
        mRepository.getConsultChatData(
            getHashMap<String, Any?>().apply {
                put("type",type)
                put("businessId",id)
            }
        )
    }

    /**
     * 撤回对话
     * @param chatId 会话Id
     * @param id 任务id
     * @param type 1：初步诊断；2：疾病；3：建议
     * */
    fun recallDialogue(
        chatId:String,
        id:String?,
        type:String?
    ): MutableLiveData<Response<Any>> = request {
        mRepository.recallDialogue(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                put("type",type)
                put("businessId",id)
                // chatId is non-null, so the message to recall must be named, while businessId and
                // type may be null.
                put("chatId",chatId)
            })
        )
    }

    /**
     * 提交申诉
     * @param orderId 任务id
     * @param content 申诉内容
     * */
    fun appraiseAppeal(
        orderId:String?,
        content:String?
    ): MutableLiveData<Response<Any>> = request {
        mRepository.appraiseAppeal(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                put("orderId",orderId)
                put("content",content)
            })
        )
    }

    /**
     * 医生爽约申诉
     * @param orderId 任务ID
     * */
    fun appraiseDoctorAppeal(
        orderId:String?
    ): MutableLiveData<Response<Any>> = request {
        mRepository.appraiseDoctorAppeal(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                // Only the order id is sent; unlike appraiseAppeal there is no content field.
                put("orderId",orderId)
            })
        )
    }

    /**
     * 创建用语手法
     * @param name 用药手法名称
     * @param content 用药手法对话内容
     * */
    fun createDoctorAnswerCraft(
        name:String?,
        content:String?
    ): MutableLiveData<Response<Any>> = request {
        mRepository.createDoctorAnswerCraft(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                put("name", name)
                // The content argument is sent under the dialog key, not content.
                put("dialog", content)
            })
        )
    }

    /**
     * 获取用语手法
     * */
    fun getDoctorAnswerCraft(
        id:String?
    ): MutableLiveData<Response<DoctorAnswerCraftData>> = request {
        mRepository.getDoctorAnswerCraft(
            getHashMap<String, Any?>().apply {
                // The id is sent as diagnoseId in a raw map, not as JSON.
                put("diagnoseId", id)
            }
        )
    }

    /**
     * 生成检索出来的初步诊断结果
     * @param businessId 业务ID
     * @param isMyRecord 是否是我的纪录
     * */
    fun checkDiseaseBind(
        businessId:String?,
        isMyRecord:String?
    ): MutableLiveData<Response<DiseaseData>> = request {
        mRepository.checkDiseaseBind(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                put("businessId", businessId)
                put("isMyRecord", isMyRecord)
            })
        )
    }

    /**
     * 获取评价
     * @param pageNum 页数
     * */
    fun getAppraisePage(pageNum:Int?): MutableLiveData<Response<BaseListData<AppraisePageData>>> = request {
        mRepository.getAppraisePage(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                // Only pageNum is sent; unlike getConsultHistoryList no pageSize is set here.
                put("pageNum",pageNum)
            })
        )
    }

    /**
     * 获取评价统计
     * */
    fun getAppraiseCount(): MutableLiveData<Response<AppraiseCountData>> = request {
        // No parameters are built, so the repository call takes no arguments.
        mRepository.getAppraiseCount()
    }

    /***
     * 获取待问诊列表
     * @param pageNum 页数
     * @param isCollect 是否专人专诊
     */
    fun getPendingConsultationPage(
        pageNum:Int,
        isCollect:String? = null,
    ): MutableLiveData<Response<BaseListData<PendingConsultationData>>> = request {
        mRepository.getPendingConsultationPage(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                // isCollect defaults to null, and the key is still put into the map in that case.
                put("pageNum",pageNum)
                put("isCollect",isCollect)
            })
        )
    }

    /***
     * 获取医生排班
     */
    fun findAppointmentRealSchedulingList(): MutableLiveData<Response<ArrayList<RealSchedulingData>>> = request {
        // Takes no arguments and returns the schedule as a plain list rather than a paged
        // BaseListData.
        mRepository.findAppointmentRealSchedulingList()
    }

    /**
     * 处方检查数据上报
     * @param id 关联依据
     * @param operationType 1：初步诊断
     * @param businessType 关联来源
     */
    fun createPrescribingCheck(
        id:String?,
        businessType:String?,
        operationType:String?
    ): MutableLiveData<Response<Any>> = request {
        // Sends the same three keys as remindTrueNameVerified, but as a raw map instead of a JSON
        // string.
        mRepository.createPrescribingCheck(
            getHashMap<String, Any?>().apply {
                put("businessId",id)
                put("businessType",businessType)
                put("operationType",operationType)
            }
        )
    }

    /**
     * 实名认证提示
     * @param id 关联依据
     * @param operationType 1：初步诊断
     * @param businessType 关联来源
     */
    fun remindTrueNameVerified(
        id:String?,
        businessType:String?,
        operationType:String?
    ): MutableLiveData<Response<Any>> = request {
        // Same keys as createPrescribingCheck, serialized to JSON before the repository call.
        mRepository.remindTrueNameVerified(
            JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
                put("businessId",id)
                put("businessType",businessType)
                put("operationType",operationType)
            })
        )
    }

    /**
     * 关闭弹窗
     * @param businessId 关联依据
     */
    fun cancelPopupWindow(
        businessId:String?
    ): MutableLiveData<Response<Any>> = request {
        // The id string is passed straight through, with no map or JSON wrapping.
        mRepository.cancelPopupWindow(
            businessId
        )
    }
}
