/*
 * Lists collected courses. A CourseAdapter shows mCourseList, and tapping a row opens that item's
 * linkUrl in the shared web activity through ARouter. Every load goes through getData: the first
 * lazy load, refresh, load-more and network retry. getData asks the view model for page mPageNum
 * and feeds the result to the base class's mListObserver.
 */
package com.brivonex.course.ui.collection

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.commlib.base.newlist.BaseNewListFragment
import com.brivonex.course.R
import com.brivonex.course.data.CourseCollectionItemData
import com.brivonex.course.net.CourseViewModel

/**
 * 课程收藏列表
 */
@Route(path = "/course/CourseCollectionFragment", extras = 100)
class CourseCollectionFragment : BaseNewListFragment<CourseCollectionItemData>() {
    /**
     * This is assigned in initViewModel; if getData runs before that, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCourseViewModel: CourseViewModel
    private var mCourseList: ArrayList<CourseCollectionItemData> = arrayListOf()

    override fun initRecyclerView() {
        mNewAdapter = CourseAdapter(R.layout.course_collection_item, mCourseList)
        mRecyclerView?.adapter = mNewAdapter
        mNewAdapter?.setOnItemClickListener { _, _, i ->
            val data = mCourseList[i]
            val bundle = Bundle().apply {
                putString("h5_url", data.linkUrl)
            }
            ARouter.getInstance().build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getData()
        }
    }


    override fun initViewModel() {
        mCourseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
    }

    override fun lazyInit() {
        getData()
    }

    override fun refreshAndLoadMoreData() {
        getData()
    }
    private fun getData() {
        mCourseViewModel.getCollectionCourseList(mPageNum).observe(this, mListObserver)
    }


}
