/*
 * Shows a link preview built from four argument strings: an image address, a link address, a title
 * and body text. It also offers shareWeibo, which posts text with an id through
 * WeiboShareViewModel and closes the activity when the post succeeds. The title bar is hidden, and
 * no click handling is set up.
 */
package com.brivonex.weibo.ui

import androidx.lifecycle.ViewModelProvider
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.image.loader.displayImage
import com.brivonex.weibo.databinding.WeiboShareLinkFragmentBinding
import com.brivonex.weibo.net.WeiboShareViewModel

class ShareLinkFragment : BaseBindingTitleFragment<WeiboShareLinkFragmentBinding>() {

    override fun supportNetLayout(): Boolean {
        return false
    }
    //分享图片的地址
    private var mShareImgUrl: String? = ""

    //    链接跳转的地址
    private var mShareUrl: String? = ""
    private var mShareTitle: String? = ""
    private var mShareContent: String? = ""

    private lateinit var mViewModel: WeiboShareViewModel

    override fun initView() {
        baseRootDelegate.titleBar?.run { gone() }

        // The image key is "SAHRE_IMG_URL", exactly as spelled. Any key that is absent leaves that
        // field null.
        mShareImgUrl = arguments?.getString("SAHRE_IMG_URL")
        mShareUrl = arguments?.getString("SHARE_URL")
        mShareTitle = arguments?.getString("SHARE_TITLE")
        mShareContent = arguments?.getString("SHARE_CONTENT")

        // The link address is stored but never shown in the preview.
        mBinding.ivSquarePhoto.displayImage(mShareImgUrl)
        mBinding.tvSquareTitle.text = mShareTitle
        mBinding.tvSquareContent.text = mShareContent

    }

    override fun lazyInit() {
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WeiboShareViewModel::class.java)
    }


    /**
     * 分享文字图片微博
     */
    fun shareWeibo(content: String, id: String) {
        showLoadingDialog()
        // This is bound to the fragment lifecycle, and each call registers a new observer. The
        // first callback dismisses the loading dialog. The second shows a toast and finishes the
        // activity.
        mViewModel.releaseImageTextWeibo(content, id).observe(this){
                handleResponse(it,{
                    dismissLoadingDialog()
                },{
                    showToast("分享成功")
                    requireActivity().finish()
                })
        }
    }

    override fun initListener() {

    }
}
