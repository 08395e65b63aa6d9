/*
 * Turns caller ids into a parameter map, serialises it to JSON and passes it to WebRepository.
 * Each call runs inside the imported request helper, and the MutableLiveData it returns goes back
 * to the caller, who observes it for the list of share platforms.
 */
package com.brivonex.web.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.wechat_export.data.ShareDialogData

class WebViewModel : ViewModel() {

    /**
     * Created on first use and kept for the life of this ViewModel.
     */
    val webRepository by lazy { WebRepository() }


    fun getShareData(coursesId: Int, coursesType: Int): MutableLiveData<Response<ArrayList<ShareDialogData>>> {
        return request {
            val paramsMap = getHashMap()
            paramsMap["coursesId"] = coursesId
            paramsMap["coursesType"] = coursesType
            webRepository.getShareData(JsonUtil.parseMapToJson(paramsMap))
        }
    }

    fun getPrefectureShareData(
        prefectureId: Int?,
        coursesId: Int?,
        coursesType: String?
    ): MutableLiveData<Response<ArrayList<ShareDialogData>>> {
        return request {
            val paramsMap = getHashMap()
            // A non-null prefectureId takes priority, and the topic keys are then left out. For
            // example, (5, 12, "2") sends only prefectureId 5. With (null, 12, "2"), the map gets
            // topicId 12 and topicIdType "2". The topic values are nullable and are put in the map
            // unchecked.
            if (prefectureId != null) {
                paramsMap["prefectureId"] = prefectureId
            } else {
                paramsMap["topicId"] = coursesId
                paramsMap["topicIdType"] = coursesType
            }
            webRepository.getPrefectureShareData(JsonUtil.parseMapToJson(paramsMap))
        }
    }


}
