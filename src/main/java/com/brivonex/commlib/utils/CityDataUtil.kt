/*
 * Parses a cached JSON array of nested address entries into three index-aligned lists for a
 * three-level picker, held on one shared instance. setCityData stores the raw JSON under the
 * CITY_DATA key. hasParseCitySuc either starts the service that fetches that JSON or launches
 * initCityJsonData to parse it, while parseCityJsonData does the same parsing synchronously on the
 * caller's thread. Both parsers treat a non-empty options3Items as already loaded and return
 * early, so once filled the lists are not rebuilt, even after setCityData stores new JSON.
 */
package com.brivonex.commlib.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brivonex.commlib.data.AddressData
import com.brivonex.commlib.service.CommlibService
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.singleton.BaseSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class CityDataUtil{
    /**
     * Index i of all three lists describes the same top-level entry: options1Items holds the entry
     * itself, options2Items its children's dictValue names, and options3Items one list of
     * grandchild names per child.
     */
    @JvmField
    val options1Items = ArrayList<AddressData>()
    @JvmField
    val options2Items = ArrayList<ArrayList<String>>()
    @JvmField
    val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    companion object : BaseSingleton<CityDataUtil>() {
        override fun creator() = CityDataUtil()
    }

    fun getOptions1() : ArrayList<AddressData>{
        return options1Items
    }

    fun getOptions2() : ArrayList<ArrayList<String>>{
        return options2Items
    }

    fun getOptions3() : ArrayList<ArrayList<ArrayList<String>>>{
        return options3Items
    }

    /**
     * Only stores the raw string and leaves the parsed lists as they are, so new data is not
     * picked up while options3Items is non-empty.
     */
    fun setCityData(jsonData : String){
        DataUtil.setValue("CITY_DATA", jsonData)
    }

    /**
     * Returns true only when the lists are already filled; otherwise it starts loading and returns
     * false, so callers must check again later. With a null or finishing activity nothing is
     * started.
     */
    fun hasParseCitySuc(activity: AppCompatActivity?): Boolean{
        if(this.options3Items.isNotEmpty()){
            return true
        }

        val cityData = DataUtil.getString("CITY_DATA", "")
        if (activity?.isFinishing == false) {
            // With no cached JSON, the service is started with GET_CITY_DATA so it can fetch the
            // data; otherwise the cached JSON is parsed in the activity's lifecycle scope, which
            // cancels the parse if the activity is destroyed.
            if(cityData?.isEmpty() == true){
                // No cached data yet: ask the service to fetch it
                val intent = Intent(activity, CommlibService::class.java)
                intent.putExtra("BUSINESS_TYPE", "GET_CITY_DATA")
                activity.startForegroundService(intent)
            }else{
                activity.lifecycleScope.launch {
                    initCityJsonData()
                }
            }
        }
        return false
    }

    /**
     * Synchronous counterpart of initCityJsonData that appends straight into the shared lists on
     * the calling thread without taking the lock.
     */
    fun parseCityJsonData() : Boolean{
        if(options3Items.isNotEmpty()){
            return true
        }

        val cityData = DataUtil.getString("CITY_DATA", "")
        if(cityData?.isEmpty() == true){
            return false
        }

        val addressData = ArrayList<AddressData>()
        try {
            val jsonArray = JSONArray(cityData)
            for (i in 0 until jsonArray!!.length()) {
                val obj = JsonUtil.parseJsonToObj<AddressData>(
                    jsonArray.optJSONObject(i).toString(),
                    AddressData::class.java
                )
                // Elements that JsonUtil turns into null are skipped; any exception, such as
                // malformed JSON, returns false before any list is touched.
                if (obj != null) {
                    addressData.add(obj)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // A JSON array with no usable entries counts as a failure.
        if(addressData.isNullOrEmpty()){
            return false
        }
        options1Items.addAll(addressData)

        for (i in addressData.indices) { // 遍历省份
            val cityList = ArrayList<String>()
            val provinceAreaList = ArrayList<ArrayList<String>>()
            // Example: an entry with children A (grandchildren x, y) and B (grandchild z) adds [A,
            // B] to options2Items and [[x, y], [z]] to options3Items.
            if (addressData[i].list.isNullOrEmpty() != true) {
                for (c in addressData[i].list.indices) { // 遍历该省份的所有城市
                    cityList.add(addressData[i].list.get(c).dictValue)
                    val areaList = ArrayList<String>()
                    for (d in addressData[i].list.get(c).list.indices) { // 遍历该城市的所有区县
                        val MC = addressData[i].list.get(c).list[d].dictValue
                        areaList.add(MC)
                    }
                    provinceAreaList.add(areaList)
                }
            } else {
                // An entry without children still gets one empty child name and one grandchild
                // list holding an empty string, so all three lists stay index-aligned.
                cityList.add("")
                val areaList = java.util.ArrayList<String>()
                areaList.add("")
                provinceAreaList.add(areaList)
            }
            options2Items.add(cityList)
            options3Items.add(provinceAreaList)
        }

        return true
    }

    /**
     * Same parse as parseCityJsonData, but it runs on the IO dispatcher and builds local lists
     * that are published in one step at the end.
     */
    suspend fun initCityJsonData() : Boolean{
        if(options3Items.isNotEmpty()){
            return true
        }

        return withContext(Dispatchers.IO) {
            val cityData = DataUtil.getString("CITY_DATA", "")
            if(cityData?.isEmpty() == true){
                return@withContext false
            }

            val addressData = ArrayList<AddressData>()
            try {
                val jsonArray = JSONArray(cityData)
                for (i in 0 until jsonArray!!.length()) {
                    val obj = JsonUtil.parseJsonToObj<AddressData>(
                        jsonArray.optJSONObject(i).toString(),
                        AddressData::class.java
                    )
                    if (obj != null) {
                        addressData.add(obj)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext false
            }

            if(addressData.isNullOrEmpty()){
                return@withContext false
            }
            val items2 = ArrayList<ArrayList<String>>()
            val items3 = ArrayList<ArrayList<ArrayList<String>>>()

            for (i in addressData.indices) { // 遍历省份
                val cityList = ArrayList<String>()
                val provinceAreaList = ArrayList<ArrayList<String>>()
                if (addressData[i].list.isNullOrEmpty() != true) {
                    for (c in addressData[i].list.indices) { // 遍历该省份的所有城市
                        cityList.add(addressData[i].list.get(c).dictValue)
                        val areaList = ArrayList<String>()
                        for (d in addressData[i].list.get(c).list.indices) { // 遍历该城市的所有区县
                            val MC = addressData[i].list.get(c).list[d].dictValue
                            areaList.add(MC)
                        }
                        provinceAreaList.add(areaList)
                    }
                } else {
                    cityList.add("")
                    val areaList = java.util.ArrayList<String>()
                    areaList.add("")
                    provinceAreaList.add(areaList)
                }
                items2.add(cityList)
                items3.add(provinceAreaList)
            }

            // The lock plus the second emptiness check stop two concurrent calls from appending
            // the data twice; the slower call's result is dropped, but it still returns true.
            synchronized(this@CityDataUtil) {
                if (options3Items.isEmpty()) {
                    options1Items.addAll(addressData)
                    options2Items.addAll(items2)
                    options3Items.addAll(items3)
                }
            }

            true
        }
    }
}
