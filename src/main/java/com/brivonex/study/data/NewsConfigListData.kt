/*
 * Groups banner and icon entries with course, live and meeting lists, and any of these lists may
 * be null.
 */
package com.brivonex.study.data

data class NewsConfigListData(
        val bannerTabContentInfos: List<NewsConfigData>?,
        val iconTabContentInfos: List<NewsConfigData>?,
        val coursesInfos: List<CoursesInfoItemData>?,
        val liveInfos: List<LiveInfoItemData>?,
        val medicCommunityMeetingVOS: List<MeetingListData>?
)
