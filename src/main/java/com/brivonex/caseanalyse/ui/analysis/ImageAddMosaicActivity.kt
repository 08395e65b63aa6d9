/*
 * Shows the photos passed in through the router bundle as a swipeable full-screen gallery and lets
 * the user toggle each photo between visible and hidden, marking a hidden photo by prefixing both
 * its path and its id with "rm". initData reads the PhotoData, builds the ViewPager adapter, and
 * wires up the toggle button and the page listener. These parts share the photodata and mPhotoId
 * lists and the selectPagePosition index, and the two lists must stay aligned by index. The
 * adapter draws the mosaic marker from the prefix, and the back arrow or back key returns the
 * result with RESULT_OK under "intent_photolist_key".
 */
package com.brivonex.caseanalyse.ui.analysis

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.luck.picture.lib.utils.DensityUtil
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.PhotoData
import com.brivonex.caseanalyse.databinding.CaseImageAddMosaicActivityBinding
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.toast.comm.ToastUtils
import kotlin.jvm.JvmField

/**
 * 加码的图片显示页
 */
@Route(path = "/case/ImageAddMosaicActivity")
class ImageAddMosaicActivity :
    BaseBindingTitleActivity<CaseImageAddMosaicActivityBinding>() {
    /**
     * Injected by the router under "router_bundle"; initData needs it non-null, or the lateinit
     * lists below are never set.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    //list为图片集合，以文件路径为主
    lateinit var photodata: ArrayList<String>
    /**
     * Photo ids parallel to photodata: index i of both lists describes the same photo, so both are
     * always prefixed or stripped together.
     */
    lateinit var mPhotoId: ArrayList<String>
    lateinit var mPhotoData: PhotoData

    /**
     * Index of the page currently shown; the toggle button and the counter text both act on it.
     */
    var selectPagePosition = 0

    /**
     * Photo count cached once in initData for the counter text in onPageSelected.
     */
    var allImage = 0
    lateinit var imageAdapter: ImageAdapter

    /**
     * The custom back arrow stands in for the hidden title bar and returns a new PhotoData built
     * from the current, possibly edited, lists.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.visibility = View.GONE
        mBinding.ivBack.setOnClickListener {
            val intent = Intent()
            intent.putExtra("intent_photolist_key", PhotoData(photodata, mPhotoId))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        extras?.let {
            // The cast throws if the bundle holds no PhotoData under this key.
            mPhotoData = it.getSerializable("intent_photolist_key") as PhotoData
            selectPagePosition = it.getInt("intent_photo_position", 0)
            photodata = (mPhotoData.photoModelList)!!
            mPhotoId = mPhotoData.photoIdList!!
        }
        imageAdapter = ImageAdapter()
        mBinding.pager.adapter = imageAdapter
        mBinding.pager.offscreenPageLimit = 0
        allImage = imageAdapter.count
        imageAdapter.notifyDataSetChanged()
        // The page listener is added only after this line, so the button label and counter for
        // this first page are set by hand below.
        mBinding.pager.currentItem = selectPagePosition
        val urls = photodata[selectPagePosition]
        // A leading "rm" means the photo is hidden, so the button offers to make it visible again.
        if (urls.startsWith("rm")) {
            mBinding.mosaicBt.text = "设为可见"
        } else {
            mBinding.mosaicBt.text = "设为不可见"
        }
        mBinding.tvPhotoSize.text =
            "${selectPagePosition + 1}/${(mBinding.pager.adapter as ImageAdapter).count}"
        // Edits both lists in place at the same index; e.g. path "a.jpg" and id "7" become
        // "rma.jpg" and "rm7", and a second tap strips them back.
        mBinding.mosaicBt.setOnClickListener {
            val path = photodata[selectPagePosition]
            if (path.startsWith("rm")) {
                photodata[selectPagePosition] = photodata[selectPagePosition].removePrefix("rm")
                mPhotoId[selectPagePosition] = mPhotoId[selectPagePosition].removePrefix("rm")
                mBinding.mosaicBt.text = "设为不可见"
                ToastUtils.show("已设为可见")
            } else {
                photodata[selectPagePosition] = "rm" + photodata[selectPagePosition]
                mPhotoId[selectPagePosition] = "rm" + mPhotoId[selectPagePosition]
                mBinding.mosaicBt.text = "设为可见"
                ToastUtils.show("已设为不可见")
            }
            // The adapter answers POSITION_NONE for every page, so this call re-creates the loaded
            // pages and the mosaic marker follows the new prefix.
            imageAdapter.notifyDataSetChanged()
        }
        mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the shared index in step with swipes and refreshes the counter; e.g. position
            // 2 of 5 photos shows "3/5".
            override fun onPageSelected(position: Int) {
                selectPagePosition = position
                val path = photodata[selectPagePosition]
                mBinding.tvPhotoSize.text = "${selectPagePosition + 1}/${allImage}"
                if (path.startsWith("rm")) {
                    mBinding.mosaicBt.text = "设为可见"
                } else {
                    mBinding.mosaicBt.text = "设为不可见"
                }
            }
        })
    }



    /**
     * Switches the top bar between VISIBLE and GONE; a bar that is INVISIBLE is left unchanged.
     */
    fun setTopLayout() {
        if (mBinding.topLayout.visibility == View.VISIBLE) {
            mBinding.topLayout.visibility = View.GONE
        } else if (mBinding.topLayout.visibility == View.GONE) {
            mBinding.topLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The system back key sends back the PhotoData object read in initData, not a new one built
     * from the lists as the back arrow does.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("intent_photolist_key", mPhotoData)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * Builds one page per entry of photodata, reading the list on each call so edits show after
     * notifyDataSetChanged.
     */
    inner class ImageAdapter : PagerAdapter() {
        val inflater: LayoutInflater = LayoutInflater.from(this@ImageAddMosaicActivity)

        /**
         * Shows the mosaic marker when the path carries the "rm" prefix, and loads the image from
         * the path with that prefix removed, scaled to fit within the screen size.
         */
        override fun instantiateItem(view: ViewGroup, position: Int): Any {
            val imageLayout = inflater.inflate(R.layout.case_image_mosaic, view, false)
            imageLayout.tag = position
            val imageView = imageLayout.findViewById<ImageView>(R.id.image)
            val mosaicLogos = imageLayout.findViewById<TextView>(R.id.mosaicLogos)
            val path = photodata[position]
            if (path.startsWith("rm")) {
                mosaicLogos.visibility = View.VISIBLE
            } else {
                mosaicLogos.visibility = View.GONE
            }
            val urls = if (path.startsWith("rm")) {
                path.removePrefix("rm")
            } else {
                path
            }
            val imageWidth: Int = DensityUtil.getRealScreenWidth(this@ImageAddMosaicActivity) //use real screen width
            val imageHeight: Int = DensityUtil.getScreenHeight(this@ImageAddMosaicActivity) //use screen height
            //加载图片
            Glide.with(this@ImageAddMosaicActivity)
                .load(urls)
                .override(imageWidth, imageHeight)
                .fitCenter()
                .into(imageView)
            // The page view itself is the key object, which isViewFromObject compares by equality
            // and destroyItem removes.
            view.addView(imageLayout, 0)
            return imageLayout
        }

        override fun isViewFromObject(view: View, other: Any): Boolean {
            return view == other
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * POSITION_NONE makes the ViewPager drop and re-create every page on notifyDataSetChanged.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * No pager state is kept; pages are rebuilt from the lists.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        }

        override fun saveState(): Parcelable? {
            return null
        }

        override fun getCount(): Int {
            return photodata.size
        }
    }

    override fun initListener() {
    }

    override fun initViewModel() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
