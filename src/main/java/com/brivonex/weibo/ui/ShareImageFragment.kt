/*
 * Shows one shared image, whose address comes in through the fragment arguments, and opens it in a
 * full-screen viewer popup when tapped. It also offers shareWeibo, which posts text with an id
 * through WeiboShareViewModel. The title bar is hidden. initViewModel must run before shareWeibo,
 * because mViewModel is lateinit.
 */
package com.brivonex.weibo.ui

import androidx.lifecycle.ViewModelProvider
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.image.loader.displayImage
import com.brivonex.image.ui.CheckImgPop
import com.brivonex.weibo.databinding.WeiboShareImageFragmentBinding
import com.brivonex.weibo.net.WeiboShareViewModel

class ShareImageFragment : BaseBindingTitleFragment<WeiboShareImageFragmentBinding>() {

    override fun supportNetLayout(): Boolean {
        return false
    }

    //分享图片的地址
    private var shareImgUrl: String? = ""

    private lateinit var mViewModel: WeiboShareViewModel

    override fun initView() {
        baseRootDelegate.titleBar?.run { gone() }

        // Read under the key "SAHRE_IMG_URL" exactly as spelled, so a sender must use the same
        // key. This is null when there are no arguments, and it replaces the "" default.
        shareImgUrl = arguments?.getString("SAHRE_IMG_URL")
        mBinding.ivShare.displayImage( shareImgUrl)

    }

    override fun lazyInit() {
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WeiboShareViewModel::class.java)
    }

    override fun initListener() {
        mBinding.ivShare.clickDelay {
            // The null-or-empty check is what keeps the !! on the next line from throwing.
            if (!shareImgUrl.isNullOrEmpty()) {
                val listUrls = arrayListOf(shareImgUrl!!)

                // The viewer is opened with a one-element list that holds only the current
                // address.
                CheckImgPop(
                    requireContext(),
                    listUrls,
                    0
                ).showPopupWindow()
            }
        }
    }

    /**
     * 分享文字图片微博
     */
    fun shareWeibo(content: String, id: String) {
        showLoadingDialog()
        // The observer is bound to this fragment's lifecycle, and each call adds another one. The
        // first callback to handleResponse dismisses the loading dialog. The second shows a
        // success toast and closes the hosting activity.
        mViewModel.releaseImageTextWeibo(content, id).observe(this){
                handleResponse(it,{
                    dismissLoadingDialog()
                },{
                    showToast("分享成功")
                    requireActivity().finish()
                })
            }
    }
}
