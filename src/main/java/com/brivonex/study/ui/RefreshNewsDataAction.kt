/*
 * Callback that takes a news config response and hands its banner, icon, course and recommendation
 * lists to the fragment's update methods. It then posts a NewsTabRefreshEvent carrying the
 * fragment's mTagId on the default EventBus.
 */
package com.brivonex.study.ui

import com.brivonex.basenet.data.Response
import com.brivonex.study.data.NewsConfigListData
import com.brivonex.study.event.NewsTabRefreshEvent
import org.greenrobot.eventbus.EventBus

class RefreshNewsDataAction(
    private val response: Response<NewsConfigListData?>,
    private val fragment: StudyConfigFragment
) : Function0<Unit> {
    override fun invoke() {
        // If response.data is null, every list here is null, and the nulls are still passed on.
        val iconList = response.data?.iconTabContentInfos
        val bannerList = response.data?.bannerTabContentInfos
        val courseList = response.data?.coursesInfos
        val liveInfoList = response.data?.liveInfos
        val medicCommunityMeetingVOS = response.data?.medicCommunityMeetingVOS
        fragment.updateBannerUi(bannerList)
        fragment.updateIconEntryUi(iconList)
        fragment.updateCourseUi(courseList)
        fragment.updateRecommendedUi(liveInfoList, medicCommunityMeetingVOS)
        // This is posted only after all four update calls have returned.
        EventBus.getDefault().post(NewsTabRefreshEvent(fragment.mTagId))
    }
}
