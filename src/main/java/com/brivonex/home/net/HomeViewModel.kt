/*
 * Exposes home-screen server calls to the UI, each one returned as the MutableLiveData that
 * `request` builds around a block calling the shared HomeRepository. Calls that send a body first
 * take a map from `hashMap`, convert it to a JSON string with JsonUtil, and pass that string to
 * the matching repository method. The other calls pass no arguments.
 */
package com.brivonex.home.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.request
import com.brivonex.basenet.data.Response
import com.brivonex.home.data.BannerItemData
import com.brivonex.home.data.DoctorServiceData
import com.brivonex.home.data.HomeFollowMeInfoData
import com.brivonex.home.data.HomeIdentifyData
import com.brivonex.home.data.HomePageOfficialAccountData
import com.brivonex.home.data.HomePageTopMessage
import com.brivonex.home.data.MenuIdentityData
import com.brivonex.home.data.MenuListData
import com.brivonex.home.data.StatisticData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

class HomeViewModel : ViewModel() {
    @JvmField
    val mRepository = HomeRepository()

    fun findPriMessageCount(): MutableLiveData<Response<Any>> = request {
        // The map gets no entries here, so the JSON string built from it carries only what
        // `hashMap` itself holds.
        val map = hashMap
        mRepository.findPriMessageCount(JsonUtil.parseMapToJson(map))
    }

    fun findDoctorServiceData(): MutableLiveData<Response<ArrayList<DoctorServiceData>>> = request {
        val map = hashMap
        mRepository.findDoctorServiceData(JsonUtil.parseMapToJson(map))
    }

    /**
     * Unlike the map-based calls, this repository call takes no JSON argument.
     */
    fun getStatistic(): MutableLiveData<Response<StatisticData>> = request {
        mRepository.getStatistic()
    }

    fun getMenuList(): MutableLiveData<Response<ArrayList<MenuListData>>> = request {
        val map = hashMap
        mRepository.getMenuList(JsonUtil.parseMapToJson(map))
    }

    fun getBanner(): MutableLiveData<Response<ArrayList<BannerItemData>>> = request {
        val map = hashMap
        mRepository.getBanner(JsonUtil.parseMapToJson(map))
    }

    fun getHomePageTopMessage(): MutableLiveData<Response<ArrayList<HomePageTopMessage>>> = request {
        val map = hashMap
        mRepository.getHomePageTopMessage(JsonUtil.parseMapToJson(map))
    }

    fun getHomeIdentifyData(): MutableLiveData<Response<HomeIdentifyData>> = request {
        val map = hashMap
        mRepository.getHomeIdentifyData(JsonUtil.parseMapToJson(map))
    }

    /**
     * This is the only call that puts a caller-supplied value into the request map.
     */
    fun checkMenuIdentity(purviewCode: String): MutableLiveData<Response<MenuIdentityData>> = request {
        val map = hashMap
        // The code is sent under the key "purviewCode", so the repository receives it as a JSON
        // field with that name.
        map["purviewCode"] = purviewCode
        mRepository.checkMenuIdentity(JsonUtil.parseMapToJson(map))
    }

    /**
     * This call and the two after it send no request body.
     */
    fun beNotInCheckWeiboTips(): MutableLiveData<Response<Any>> = request {
        mRepository.beNotInCheckWeiboTips()
    }

    fun findHomePageOfficialAccountList(): MutableLiveData<Response<ArrayList<HomePageOfficialAccountData>>> = request {
        mRepository.findHomePageOfficialAccountList()
    }

    fun findHomeFollowMeInfo(): MutableLiveData<Response<HomeFollowMeInfoData>> = request {
        mRepository.findHomeFollowMeInfo()
    }

}
