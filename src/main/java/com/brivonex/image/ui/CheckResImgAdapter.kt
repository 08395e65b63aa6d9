/*
 * Supplies ViewPager pages, each a zoomable PhotoView showing one drawable resource from
 * resImgList. The page count equals the list size. Every image click delivered by clickDelay calls
 * the listener stored by setClickListener. Pages are inflated and added in instantiateItem and
 * removed in destroyItem, and the page view itself serves as the key object that isViewFromObject
 * compares.
 */
package com.brivonex.image.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import uk.co.senab.photoview.PhotoView
import com.brivonex.commres.clickDelay
import com.brivonex.image.R

class CheckResImgAdapter(val resImgList: ArrayList<Int>) : PagerAdapter() {

    /**
     * This must be assigned through setClickListener before any page image is clicked, otherwise
     * reading this lateinit property throws.
     */
    lateinit var mListener: () -> Unit

    override fun getCount(): Int {
        return resImgList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context).inflate(R.layout.image_check_imge_item, null)
        val imageView = itemView.findViewById<PhotoView>(R.id.iv_img)
        if (position < resImgList.size) {
            resImgList[position].let {
                imageView.setImageResource(it)
            }
        }
        imageView.clickDelay {
            mListener.invoke()
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun setClickListener(listener: () -> Unit) {
        mListener = listener
    }
}
