/*
 * Turns UI calls about live broadcasts into repository requests and hands each result back as a
 * MutableLiveData of Response for the caller to observe. Each method builds a parameter map from
 * getHashMap, serializes it with JsonUtil.parseMapToJson and passes the JSON to one LiveRepository
 * method inside the block given to request. Calls share no state beyond the single repository
 * instance, so they can be made in any order. The two kick-out methods also read the logged-in
 * user from LoginService through ARouter while building the body.
 */
package com.brivonex.live.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.commlib.data.BaseListData
import com.brivonex.live.data.LiveBannerData
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live.data.PosterData
import com.brivonex.live.data.QueryKickOutData
import com.brivonex.live_export.data.LiveListItemData
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.wechat_export.data.ShareDialogData

class LiveViewModel : ViewModel() {

    @JvmField
    val mLiveRepository: LiveRepository = LiveRepository()

    fun searchLiveList(keyword: String, pageNum: Int): MutableLiveData<Response<BaseListData<LiveListItemData>>> =
        request {
            mLiveRepository.getLiveList(JsonUtil.parseMapToJson(getHashMap().apply {
                put("keyword", keyword)
                put("pageNum", pageNum)
                // Search, forecast and review lists all use the same getLiveList call. Only the
                // "type" value picks the list kind here: 0 for search, 10 for forecast and 20 for
                // review.
                put("type", 0)
            }))
        }

    fun getForecastLiveList(pageNum: Int, subjectId: String, subjectLabel: String): MutableLiveData<Response<BaseListData<LiveListItemData>>> =
        request {
            mLiveRepository.getLiveList(JsonUtil.parseMapToJson(getHashMap().apply {
                // Apart from this type value, the body matches getReviewLiveList key for key. A
                // change to the subject filter keys must be made in both methods.
                put("type", 10)
                put("pageNum", pageNum)
                put("subjectId", subjectId)
                put("subjectLabel", subjectLabel)
            }))
        }

    fun getReviewLiveList(pageNum: Int, subjectId: String, subjectLabel: String): MutableLiveData<Response<BaseListData<LiveListItemData>>> =
        request {
            mLiveRepository.getLiveList(JsonUtil.parseMapToJson(getHashMap().apply {
                put("type", 20)
                put("pageNum", pageNum)
                put("subjectId", subjectId)
                put("subjectLabel", subjectLabel)
            }))
        }

    fun subscribeLive(id: Int, roomId: String?): MutableLiveData<Response<Any>> = request {
        mLiveRepository.subscribeLive(JsonUtil.parseMapToJson(getHashMap().apply {
            put("id", id)
            put("roomId", roomId)
        }))
    }

    fun getLiveDetail(id: Int, roomId: String): MutableLiveData<Response<LiveDetailData>> = request {
        mLiveRepository.getLiveDetail(JsonUtil.parseMapToJson(getHashMap().apply {
            put("id", id)
            put("roomId", roomId)
        }))
    }

    fun getPlayingLiveList(subjectId : String ,subjectLabel : String): MutableLiveData<Response<ArrayList<LiveBannerData>>> = request {
        // The subject filter is collected but the request itself takes no parameters
        getHashMap().apply {
            put("subjectId", subjectId)
            put("subjectLabel", subjectLabel)
        }
        // Only the repository call is the last expression of the block, so only its result becomes
        // the returned response.
        mLiveRepository.getPlayingLiveList()
    }

    fun articleCollectionOrCancel(contentId: String?, isFavorites: Boolean): MutableLiveData<Response<Any>> =
        request {
            mLiveRepository.articleCollectionOrCancel(JsonUtil.parseMapToJson(getHashMap().apply {
                put("contentId",contentId)
                // Collecting and cancelling go through the same repository call. The direction is
                // carried only by the isFavorites field, and type is always 2 for this method.
                put("type", 2)
                put("isFavorites", isFavorites)
            }))
        }

    fun addUserLike(liveId: String?, communityId: String?): MutableLiveData<Response<Any>> = request {
        mLiveRepository.addUserLike(JsonUtil.parseMapToJson(getHashMap().apply {
            // The live id is sent under the generic businessId key, with businessType fixed to
            // NCME_LIVE. cancelUserLike sends an identical body, so the two calls differ only in
            // which repository method receives it.
            put("businessId", liveId)
            put("communityId", communityId)
            put("businessType", "NCME_LIVE")
        }))
    }

    fun cancelUserLike(liveId: String?, communityId: String?): MutableLiveData<Response<Any>> = request {
        mLiveRepository.cancelUserLike(JsonUtil.parseMapToJson(getHashMap().apply {
            put("businessId", liveId)
            put("communityId", communityId)
            put("businessType", "NCME_LIVE")
        }))
    }

    fun getCollectionLiveList(pageNum: Int): MutableLiveData<Response<BaseListData<LiveListItemData>>> = request {
        mLiveRepository.getCollectionLiveList(JsonUtil.parseMapToJson(getHashMap().apply {
            // pageNum is the only parameter, so paging is the caller's job.
            put("pageNum",pageNum)
        }))
    }

    fun getPosterUrl(id: Int?, roomId: String?, status: Int?): MutableLiveData<Response<PosterData>> = request {
        mLiveRepository.getPosterUrl(JsonUtil.parseMapToJson(getHashMap().apply {
            // getShareData below sends the same three nullable fields under the same keys, so a
            // change here usually belongs there too.
            put("id", id)
            put("roomId", roomId)
            put("status", status)
        }))
    }

    fun getShareData(id: Int?, roomId: String?, status: Int?): MutableLiveData<Response<ArrayList<ShareDialogData>>> = request {
        mLiveRepository.getShareData(JsonUtil.parseMapToJson(getHashMap().apply {
            put("id", id)
            put("roomId", roomId)
            put("status", status)
        }))
    }

    fun getShareListData(): MutableLiveData<Response<ArrayList<ShareDialogData>>> = request {
        // An empty map still goes through parseMapToJson, so the repository always receives a
        // serialized body even when there are no parameters.
        mLiveRepository.getShareListData(JsonUtil.parseMapToJson(getHashMap()))
    }

    fun addKickOutRecord(liveId:String): MutableLiveData<Response<Any>> = request {
        // The user is looked up inside the request block rather than passed in, so the record
        // reflects whoever is logged in when the request runs.
        val userData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        mLiveRepository.addKickOutRecord(JsonUtil.parseMapToJson(getHashMap().apply {
            put("doctorId",userData.userId)
            put("guestName",userData.realName)
            put("phone",userData.phone)
            put("guestType","GUEST_NORMAL")
            put("liveId",liveId)
        }))
    }

    fun findKickOutFlag(liveId: String): MutableLiveData<Response<QueryKickOutData>> = request {
        // This lookup sends only the user id and liveId, a subset of what addKickOutRecord stores.
        val userData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        mLiveRepository.findKickOutFlag(JsonUtil.parseMapToJson(getHashMap().apply {
            put("doctorId",userData.userId)
            put("liveId",liveId)
        }))
    }

    fun userJoinActivityLiveComment(contentId: String, description: String?): MutableLiveData<Response<Any>> = request {
        mLiveRepository.userJoinActivityLiveComment(JsonUtil.parseMapToJson(getHashMap().apply {
            put("contentId", contentId)
            // description may be null and is put into the map as given.
            put("description", description)
        }))
    }
}
