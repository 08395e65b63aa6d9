/*
 * Reacts to banner page changes by recording the selected banner's id and whether it has a link in
 * StudyConfigFragment's shared companion fields. It then sends an exposure event, but only when
 * the fragment's banner is neither gone from nor partly in the view area.
 */
package com.brivonex.study.ui

import com.brivonex.study.data.NewsConfigData
import com.brivonex.study_export.constant.NewsClickEvent
import com.youth.banner.listener.OnPageChangeListener

class BannerPageChangeListener(
    private val bannerList: List<NewsConfigData>,
    private val fragment: StudyConfigFragment
) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * The position must index bannerList. A null or empty url makes mIsHyperlinks false.
     */
    override fun onPageSelected(position: Int) {
        StudyConfigFragment.mCurrentAdId = bannerList[position].id.toString()
        StudyConfigFragment.mIsHyperlinks = !bannerList[position].url.isNullOrEmpty()
        // The fields above are still updated when this check skips the event.
        if (!fragment.mBannerIsGoneInViewArea && !fragment.mBannerPartInViewArea) {
            NewsClickEvent.advertisingExposureEvent(
                StudyConfigFragment.mCurrentAdId, "资讯页banner", StudyConfigFragment.mIsHyperlinks
            )
        }
    }
    override fun onPageScrollStateChanged(state: Int) {}
}
