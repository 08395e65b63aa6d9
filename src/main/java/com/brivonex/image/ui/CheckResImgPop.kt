/*
 * Shows drawable resources full screen in a popup drawn over the status bar. The optional single
 * resImgId and the resImgIdList entries are merged into one list, which backs a CheckImgViewPager
 * through CheckResImgAdapter. Tapping an image or the close view dismisses the popup. A counter
 * text shows the selected page as "n / total", and currentPos holds that selected index, updated
 * on every page change.
 */
package com.brivonex.image.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.brivonex.commres.clickDelay
import com.brivonex.image.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class CheckResImgPop(
    context: Context,
    private val resImgId: Int? = null,
    private val resImgIdList: ArrayList<Int>? = null,
    private var currentPos: Int = 0 // 当前选中的图片下标
) :
    BasePopupWindow(context) {
    private var mResImgList: ArrayList<Int> = ArrayList()

    init {
        setContentView(R.layout.image_check_image_pop)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setOverlayStatusbar(true)
        setOverlayStatusbarMode(805306368)
        setOverlayNavigationBar(false)
        setBackgroundColor(ContextCompat.getColor(context, R.color.C_000000))
        setOutSideTouchable(true)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // With neither a single id nor a non-empty list there is nothing to show, so dismissal is
        // requested, though setup below still runs on an empty list.
        if (resImgId == null && (resImgIdList == null || resImgIdList.isEmpty())) {
            dismiss()
        }
        mResImgList.clear()
        // The single id goes first, so with resImgId set and a three-item list the total is 4 and
        // list entries sit at indices 1 to 3.
        resImgId?.let { mResImgList.add(it) }
        resImgIdList?.let {
            if (it.isNotEmpty()) {
                mResImgList.addAll(it)
            }
        }

        val vpImg = contentView.findViewById<CheckImgViewPager>(R.id.vp_img)
        val imgAdapter = CheckResImgAdapter(mResImgList)
        vpImg.adapter = imgAdapter
        imgAdapter.setClickListener { dismiss() }

        val ivClose = contentView.findViewById<View>(R.id.iv_close)
        ivClose.clickDelay { dismiss() }

        // An out-of-range start index, such as 5 with 3 images, is reset to 0, so the counter
        // reads "1 / 3" rather than "6 / 3".
        if (currentPos in 0 until mResImgList.size) {
            vpImg.currentItem = currentPos
        } else {
            currentPos = 0
        }
        val tvCountTip = contentView.findViewById<TextView>(R.id.tv_count_tip)
        tvCountTip.text = "${currentPos.plus(1)} / ${mResImgList.size}"
        vpImg.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // This keeps currentPos and the one-based counter in step with swipes.
            override fun onPageSelected(currentItem: Int) {
                currentPos = currentItem
                tvCountTip.text = "${currentPos.plus(1)} / ${mResImgList.size}"
            }

        })
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

}
