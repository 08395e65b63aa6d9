/*
 * Stores the follow-me info response on the fragment and shows or hides the follow entry from it.
 */
package com.brivonex.home.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.home.R
import com.brivonex.home.data.HomeFollowMeInfoData
import com.brivonex.image.loader.displayImage

/**
 * Func: 显示关注我的信息
 */
class FindHomeFollowMeInfoShow(val fragment: HomeFragment,
                               val response: Response<HomeFollowMeInfoData>) : ()->Unit {
    override fun invoke() {
        // The stored value is replaced even when the data is null.
        fragment.mHomeFollowMeInfoData = response.data
        // The entry shows, with its description and icon, only when programOriginalId is
        // non-empty. Null data or an empty id hides it.
        if (!fragment.mHomeFollowMeInfoData?.programOriginalId.isNullOrEmpty()) {
            fragment.mBinding.llFollow.visible()
            fragment.mBinding.tvFollow.text = fragment.mHomeFollowMeInfoData?.floatingWindowDesc
            fragment.mBinding.ivFollow.displayImage(fragment.mHomeFollowMeInfoData?.icon,
                R.mipmap.home_follow_icon
            )
        } else {
            fragment.mBinding.llFollow.gone()
        }
    }

}
