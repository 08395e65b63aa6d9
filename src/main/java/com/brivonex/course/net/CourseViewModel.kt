/*
 * Builds request bodies for the course endpoints. Each method puts its arguments into a map from
 * getHashMap, turns it into a string with JsonUtil.parseMapToJson and hands that to the matching
 * courseRepository call inside request. Whatever request returns becomes the method's result.
 */
package com.brivonex.course.net

import androidx.lifecycle.ViewModel
import com.brivonex.basenet.request
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class CourseViewModel : ViewModel() {
    @JvmField
    val courseRepository = CourseRepository()
    fun getCollectionCourseList(pageNum: Int) =
        request {
            getHashMap().apply {
                put("pageNum", pageNum)
            }.let {
                courseRepository.getCollectionCourseList(JsonUtil.parseMapToJson(it))
            }
        }

    /**
     * Sends the same two keys as getPosterUrl; only the repository call differs.
     */
    fun getShareData(coursesId:Int,coursesType:Int) =
        request {
            getHashMap().apply {
                put("coursesId", coursesId)
                put("coursesType", coursesType)
            }.let {
                courseRepository.getShareData(JsonUtil.parseMapToJson(it))
            }
        }

    fun searchCourseList(keyword:String,pageNum: Int) =
        request {
            getHashMap().apply {
                // The keyword is put as given, so an empty string is still sent.
                put("keyword",keyword)
                put("pageNum", pageNum)
            }.let {
                courseRepository.searchCourseList(JsonUtil.parseMapToJson(it))
            }
        }

    fun getPosterUrl(coursesId:Int,coursesType:Int) =
        request {
            getHashMap().apply {
                put("coursesId", coursesId)
                put("coursesType", coursesType)
            }.let {
                courseRepository.getPosterUrl(JsonUtil.parseMapToJson(it))
            }
        }
}
