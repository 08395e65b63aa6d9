/*
 * Shows a full-screen black popup with a pager over the given urls, one zoomable PhotoView per
 * page. onViewCreated builds the pager and jumps to currentPos. It then keeps currentPos and the
 * counter text in step with the selected page. An empty or null list dismisses the popup at once.
 * The popup slides in from the bottom and scales toward the centre when it closes.
 */
package com.brivonex.image.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brivonex.commres.clickDelay
import com.brivonex.image.R
import com.brivonex.image.loader.displayImage
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig
import uk.co.senab.photoview.PhotoView

/**
 * Full-screen pager over image urls (the url twin of CheckResImgPop), opened at currentPos, with
 * a "n / total" counter; a tap on an image or the close icon closes it.
 */
class CheckImgPop(
    context: Context,
    private val imgUrlList: List<String>?,
    private var currentPos: Int = 0
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.image_check_image_pop)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setOverlayStatusbar(true)
        setOverlayNavigationBar(false)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
        setOutSideTouchable(true)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val urls = imgUrlList.orEmpty()
        // With nothing to page through, the popup dismisses itself before any view is wired.
        if (urls.isEmpty()) {
            dismiss()
            return
        }
        // CheckImgViewPager drops the touch events that a pinch inside a PhotoView can make
        // ViewPager throw on.
        val vpImg = contentView.findViewById<CheckImgViewPager>(R.id.vp_img)
        vpImg.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            // Pages are inflated on demand and added to the container. The returned view is the
            // object that isViewFromObject compares, and destroyItem removes that same view.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val itemView = LayoutInflater.from(container.context).inflate(R.layout.image_check_imge_item, null)
                val imageView = itemView.findViewById<PhotoView>(R.id.iv_img)
                imageView.displayImage(urls[position])
                imageView.clickDelay { dismiss() }
                container.addView(itemView)
                return itemView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        contentView.findViewById<View>(R.id.iv_close).clickDelay { dismiss() }
        // The start page is applied only when it lies inside the list. For example, currentPos 2
        // with 3 urls opens the third page.
        if (currentPos < urls.size) {
            vpImg.currentItem = currentPos
        }
        val tvCountTip = contentView.findViewById<TextView>(R.id.tv_count_tip)
        tvCountTip.text = "${currentPos + 1} / ${urls.size}"
        vpImg.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Stored as a 0-based index and shown 1-based: page 0 of 4 reads "1 / 4".
                currentPos = position
                tvCountTip.text = "${currentPos + 1} / ${urls.size}"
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
