/*
 * Turns studio screen actions into repository calls: each method puts its arguments under fixed
 * keys in a map from getHashMap, converts it to JSON with JsonUtil, and hands that string to the
 * matching StudioRepository method inside a request block. The result comes back as a
 * MutableLiveData of Response. The only state is the lazily built repository, which every call
 * shares. No method here needs another to have run first.
 */
package com.brivonex.studio.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.commlib.data.BaseListData
import com.brivonex.studio.data.CaseItemData
import com.brivonex.studio.data.ModelItemData
import com.brivonex.studio.data.MoveModelData
import com.brivonex.studio.data.StudioData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class StudioViewModel : ViewModel() {

    /**
     * Built on first access and then reused by every request from this view model.
     */
    val mRepository: StudioRepository by lazy { StudioRepository() }

    fun getStudioData(hasDraft: Boolean): MutableLiveData<Response<StudioData>> {
        return request<StudioData> {
            val parMap = getHashMap()
            parMap["hasDraft"] = hasDraft
            mRepository.getStudioData(JsonUtil.parseMapToJson(parMap))
        }
    }

    fun saveCase(contentIds: ArrayList<String>, moduleId: String): MutableLiveData<Response<Any>> {
        return request<Any> {
            val parMap = getHashMap()
            parMap["contentIds"] = contentIds
            parMap["moduleId"] = moduleId
            mRepository.saveCase(JsonUtil.parseMapToJson(parMap))
        }
    }

    /**
     * id may be null and is put under moduleSettingId as it is passed in, alongside hasShow.
     */
    fun updateModeCheck(hasShow: Boolean, id: String?): MutableLiveData<Response<Any>> {
        return request<Any> {
            val parMap = getHashMap()
            parMap["hasShow"] = hasShow
            parMap["moduleSettingId"] = id
            mRepository.updateModeCheck(JsonUtil.parseMapToJson(parMap))
        }
    }

    fun updateStudioState(hasOnline: Boolean): MutableLiveData<Response<Any>> {
        return request<Any> {
            val parMap = getHashMap()
            parMap["hasOnline"] = hasOnline
            mRepository.updateStudioState(JsonUtil.parseMapToJson(parMap))
        }
    }

    fun updateModelMove(list: ArrayList<MoveModelData>): MutableLiveData<Response<Any>> {
        return request<Any> {
            val parMap = getHashMap()
            parMap["moduleMoveList"] = list
            mRepository.updateModelMove(JsonUtil.parseMapToJson(parMap))
        }
    }

    /**
     * Adds no keys, so the repository gets the JSON of whatever map getHashMap returns.
     */
    fun getModelSetting(): MutableLiveData<Response<ArrayList<ModelItemData>>> {
        return request<ArrayList<ModelItemData>> {
            val parMap = getHashMap()
            mRepository.getModelSetting(JsonUtil.parseMapToJson(parMap))
        }
    }

    /**
     * Unlike the other methods, this serializes the whole StudioData object rather than a map of
     * keys.
     */
    fun saveStudioData(studioData: StudioData): MutableLiveData<Response<Any>> {
        return request<Any> {
            mRepository.saveStudioData(JsonUtil.parseObjToJson(studioData))
        }
    }

    /**
     * onlyShowSelected defaults to false, so callers that pass only moduleId and pageNum send
     * false.
     */
    fun getConsultPages(
        moduleId: String,
        pageNum: Int,
        onlyShowSelected:Boolean=false
    ): MutableLiveData<Response<BaseListData<CaseItemData>>> {
        return request<BaseListData<CaseItemData>> {
            val parMap = getHashMap()
            parMap["moduleId"]=moduleId
            parMap["pageNum"]=pageNum
            parMap["onlyShowSelected"] = onlyShowSelected
            mRepository.getConsultPages(JsonUtil.parseMapToJson(parMap))
        }
    }

    /**
     * Like getModelSetting, this sends the map from getHashMap with no keys added.
     */
    fun commitStudio(): MutableLiveData<Response<Any>> {
        return request<Any> {
            val parMap = getHashMap()
            mRepository.commitStudio(JsonUtil.parseMapToJson(parMap))
        }
    }
}
