/*
 * Holds a poster's live-session extras: introduction text and opening time.
 */
package com.brivonex.course.data

data class LivePosterData(
    /** 介绍  */
    var introduces: String?,

    /** 开课时间  */
    var openingTime: String?)
