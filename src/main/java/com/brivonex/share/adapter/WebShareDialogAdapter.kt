/*
 * Renders each ShareInfo as a share-platform cell whose width follows the same rule as
 * ShareDialogAdapter. The item's type string picks a built-in label and drawable, and a non-empty
 * shareTypeTitle or shareIcon from the data overrides them. The label is written to tv_platform
 * once, after the when block.
 */
package com.brivonex.share.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.image.loader.displayImage
import com.brivonex.share.R
import com.brivonex.share.data.ShareInfo
import com.brivonex.utils.os.DensityUtil

/**
 * 分享平台列表的适配器
 *
 */
class WebShareDialogAdapter(i: Int, val listData: List<ShareInfo>) :
    BaseQuickAdapter<ShareInfo, BaseViewHolder>(i, listData) {
    override fun convert(helper: BaseViewHolder, item: ShareInfo) {

        val mRootView = helper.getView<ConstraintLayout>(R.id.cl_root)
         val ivImg = helper.getView<ImageView>(R.id.iv_img)

        val layoutParams = mRootView.layoutParams
        // Example at 720 px wide: 2 items give 360 each and 6 items give 180; a size of 0 also
        // falls to the else branch, so there is no division by zero.
        if (listData.size in 1..5) {
            layoutParams.width = DensityUtil.getScreenWidth(mContext)/listData.size
        }else {
            layoutParams.width = DensityUtil.getScreenWidth(mContext)/4
        }
        mRootView.layoutParams = layoutParams

        // Starts empty so that any type not matched below, including a null type, ends with a
        // blank label; such items also leave iv_img untouched.
        var title: String? = ""

        // Each branch repeats one pattern. It uses the configured title if non-empty, else the
        // fixed label. It loads the configured icon URL through displayImage with the branch's
        // default drawable as the second argument, else it sets that drawable directly.
        when(item.type) {
            "WE_CHAT"->{
                title = if(item.shareTypeTitle.isNullOrEmpty()){
                    "微信"
                }else{
                    item.shareTypeTitle
                }
                //优先拉配置的图标，没有拉默认的
                if( item.shareIcon.isNullOrEmpty()){
                    // With no configured icon URL, the local drawable is set directly and no image
                    // load is started.
                    ivImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.common_share_wei_xin))
                }else{
                    ivImg.displayImage(item.shareIcon,R.drawable.common_share_wei_xin)
                }
            }
            "WE_CHAT_CIRCLE"->{
                title = if(item.shareTypeTitle.isNullOrEmpty()){
                    "朋友圈"
                }else{
                    item.shareTypeTitle
                }
                //优先拉配置的图标，没有拉默认的
                if(item.shareIcon.isNullOrEmpty()){
                    ivImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.common_share_peng_you_quan))
                }else{
                    ivImg.displayImage(item.shareIcon,R.drawable.common_share_peng_you_quan)
                }
            }
            "QR_CODE"->{
                title = if(item.shareTypeTitle.isNullOrEmpty()){
                    "分享二维码"
                }else{
                    item.shareTypeTitle
                }
                //优先拉配置的图标，没有拉默认的
                if(item.shareIcon.isNullOrEmpty()){
                    ivImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.common_share_qr_icon))
                }else{
                    ivImg.displayImage(item.shareIcon,R.drawable.common_share_qr_icon)
                }
            }
            "WEI_BO"->{
                title = if(item.shareTypeTitle.isNullOrEmpty()){
                    "微博"
                }else{
                    item.shareTypeTitle
                }
                //优先拉配置的图标，没有拉默认的
                if(item.shareIcon.isNullOrEmpty()){
                    ivImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.common_share_wei_bo))
                }else{
                    ivImg.displayImage(item.shareIcon,R.drawable.common_share_wei_bo)
                }


            }
            "PATIENT_MASS_TEXTING"->{
                title = if(item.shareTypeTitle.isNullOrEmpty()){
                    "群发给患者"
                }else{
                    item.shareTypeTitle
                }
                //优先拉配置的图标，没有拉默认的
                if(item.shareIcon.isNullOrEmpty()){
                    ivImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.common_share_mass_texting))
                }else{
                    ivImg.displayImage(item.shareIcon,R.drawable.common_share_mass_texting)
                }

            }

            "COPY_LINK"->{
                title = if(item.shareTypeTitle.isNullOrEmpty()){
                    "复制链接"
                }else{
                    item.shareTypeTitle
                }
                //优先拉配置的图标，没有拉默认的
                if(item.shareIcon.isNullOrEmpty()){
                    ivImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.common_share_copy_link))
                }else{
                    ivImg.displayImage(item.shareIcon,R.drawable.common_share_copy_link)
                }

            }
            else -> {
            }
        }
        // Set after the when so every branch, and the else case, share one write; title may be
        // empty here but is never null.
        helper.setText(R.id.tv_platform,title)
    }

}
