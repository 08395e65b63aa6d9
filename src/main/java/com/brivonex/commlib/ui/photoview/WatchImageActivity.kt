/*
 * Displays a list of image strings as pages in a ViewPager2, with the title bar hidden. initView
 * binds the adapter to mImgList, and initData later copies the "WATCH_IMG_LIST" strings from
 * extras into that same list and refreshes the adapter. initView must run before initData, because
 * mImgAdapter is lateinit.
 */
package com.brivonex.commlib.ui.photoview

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.databinding.CommlibWatchImgBinding

class WatchImageActivity : BaseBindingTitleActivity<CommlibWatchImgBinding>() {

    /**
     * This field is filled by the generated injector from the intent's "router_bundle". If it
     * stays null, no images are shown.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    private lateinit var mImgAdapter: WatchImageAdapter

    //图片列表
    private val mImgList = arrayListOf<String>()

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        //设置标题
        baseRootDelegate.titleBar?.apply {
            setTitle("图片查看")
            visibility = View.GONE
        }
        //初始化适配器
        mImgAdapter = WatchImageAdapter(mImgList)
        //初始化viewpager2
        mBinding.vpImg.adapter = mImgAdapter
    }

    override fun initListener() {

    }

    override fun initData() {
        //拿到上一页面传过来的图片列表
        extras?.apply {
            // If the key is absent, mImgList keeps its current contents, but the adapter is still
            // notified.
            val imgList = extras!!.getStringArrayList("WATCH_IMG_LIST")
            imgList?.let {
                mImgList.clear()
                mImgList.addAll(imgList)
            }
        }
        //重新加载页面
        mImgAdapter.notifyDataSetChanged()
    }

    override fun initViewModel() {

    }
}
