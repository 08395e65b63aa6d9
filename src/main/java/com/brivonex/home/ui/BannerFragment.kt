/*
 * Shows a swipeable image banner whose items come from the home view model, and hides the whole
 * block when there is nothing to show. The view model is created in initViewModel and read only in
 * lazyInit, so if lazyInit runs first the safe call skips loading without error. lazyInit observes
 * the banner response. On success it either hides the root layout for a null or empty list, or
 * reveals it and hands the list to setBannerData. setBannerData installs the indicator, the image
 * adapter and the click handler.
 */
package com.brivonex.home.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.home.R
import com.brivonex.home.data.BannerItemData
import com.brivonex.home.databinding.HomeBannerFragmentBinding
import com.brivonex.home.net.HomeViewModel
import com.brivonex.image.loader.displayImage
import com.brivonex.jump.JumpUtil
import com.brivonex.service.app.AppConfig
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class BannerFragment : BaseBindingTitleFragment<HomeBannerFragmentBinding>() {

    /**
     * Null until initViewModel runs; created with this fragment as owner, so it is scoped to the
     * fragment.
     */
    var mViewModel: HomeViewModel? = null

    override fun initView() {
        // The banner has no title, so the base class title bar is hidden.
        baseRootDelegate.titleBar?.gone()
        mBinding.banner.setFocusable(true)

    }

    override fun initListener() {
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun supportNetLayout(): Boolean {
        return false
    }


    override fun lazyInit() {
        mViewModel?.getBanner()?.observe(this) { response ->
            handleResponse(response, suc = {
                if (response.data.isNullOrEmpty()) {
                    // A null or empty list hides the whole banner area instead of showing an empty
                    // pager.
                    mBinding.rootLayout.gone()
                } else {
                    // Visibility is set only when it actually changes, so repeated successful
                    // responses leave a visible layout untouched.
                    if (mBinding.rootLayout.visibility != View.VISIBLE) {
                        mBinding.rootLayout.visible()
                    }
                    // The non-null assertion holds because the branch above has already excluded
                    // null.
                    setBannerData(response.data!!)
                }
            })
        }
    }

    /**
     * Each call sets a new circle indicator, adds a page-change listener whose callbacks are all
     * empty, and assigns a new adapter built over the given list.
     */
    fun setBannerData(bannerList: List<BannerItemData>) {
        //设置banner样式
        mBinding.banner.setIndicator(CircleIndicator(AppConfig.application))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {}
            })
        //设置Banner的数据
        mBinding.banner.adapter = object : BannerImageAdapter<BannerItemData>(bannerList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: BannerItemData?,
                position: Int,
                size: Int
            ) {
                // A null holder or image view skips binding; the banner placeholder is passed as
                // the image shown when loading fails.
                holder?.imageView?.displayImage(
                    data?.bannerImage,
                    holder_error = R.mipmap.commres_holder_banner
                )
            }

        }
        //设置Banner的点击跳转
        mBinding.banner.setOnBannerListener { data, position ->
            if (data is BannerItemData) {
                // Clicks on items that are not BannerItemData are ignored, and the link opens only
                // when JumpUtil accepts it through canJump.
                val url = data.linkUrl
                JumpUtil.get().let {
                    if (it.canJump(url)) {
                        it.jumpTo(url)
                    }
                }
            }
        }
    }
}
