/*
 * Turns community requests into LiveData for the UI: each method starts from getHashMap,
 * serializes the map with JsonUtil and hands the string to CommunityRepository inside the request
 * block.
 */
package com.brivonex.community.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.commlib.data.BaseListData
import com.brivonex.community.data.CheckSubjectData
import com.brivonex.community.data.CommunityData
import com.brivonex.community.data.SubjectData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class CommunityViewModel : ViewModel() {

    /**
     * One repository per ViewModel, shared by all three calls.
     */
    val mRepository :CommunityRepository = CommunityRepository()

    fun checkSubject(): MutableLiveData<Response<CheckSubjectData>> = request {
        val hashMap = getHashMap()
        val toJson = JsonUtil.parseMapToJson(hashMap)
        mRepository.checkSubject(toJson)
    }

    fun getSubjectList(): MutableLiveData<Response<SubjectData>> = request {
        val hashMap = getHashMap()
        val toJson = JsonUtil.parseMapToJson(hashMap)
        mRepository.getSubjectList(toJson)
    }

    fun getNewsList(tagId :Int, pageNum :Int): MutableLiveData<Response<BaseListData<CommunityData>>> = request {
        val hashMap = getHashMap()
        // Only getNewsList adds keys of its own; put replaces any same-named entry the base map
        // already held, so tagId 3 and pageNum 1 are what get sent.
        hashMap.put("tagId",tagId)
        hashMap.put("pageNum",pageNum)
        val toJson = JsonUtil.parseMapToJson(hashMap)
        mRepository.getNewsList(toJson)
    }
}
