/*
 * Lets the user tick one or more fixed report reasons for a comment and submit them. The comment
 * id comes from the routed bundle read in initView. initData builds the reason list and adapter,
 * and initListener toggles items on click. The title bar's right button sends the joined reasons
 * through VideoViewModel and closes on the response.
 */
package com.brivonex.video.ui.report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.video.R
import com.brivonex.video.data.ReportItemData
import com.brivonex.video.databinding.VideoReportActivityBinding
import com.brivonex.video.net.VideoViewModel

@Route(path = "/video1/ui/ReportActivity", extras = 100)
class ReportActivity : BaseBindingTitleActivity<VideoReportActivityBinding>() {

    /**
     * Filled by the injector from the intent's "router_bundle" parcelable; it is null when the
     * activity is launched without one.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    private lateinit var mViewModel: VideoViewModel
    private lateinit var mReportAdapter: ReportAdapter
    /**
     * Shared by the adapter and the click listener: toggling mutates these same items, and
     * reportComment reads their flags.
     */
    private val mListData: ArrayList<ReportItemData> = ArrayList()
    private var mCommentId: String? = null

    companion object {
        const val COMMENT_ID = "COMMENT_ID"
    }


    override fun initView() {
        getBaseRootDelegate()?.titleBar?.also {
            it.setTitle(getStrings(R.string.video_comment_report))
            it.setRightTitle(R.string.video_comment_submit)
            it.setRightColor(getColors(R.color.C_423BB8))
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) = finish()
                override fun onRightClick(v: View) = reportComment()
            })
        }
        // Without a COMMENT_ID string, mCommentId stays null and reportComment returns without
        // sending anything.
        extras?.getString(COMMENT_ID)?.also { mCommentId = it }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    override fun initData() {
        mListData.add(ReportItemData("广告或垃圾信息"))
        mListData.add(ReportItemData("色情淫秽"))
        mListData.add(ReportItemData("激进时政或意识形态话题"))
        mListData.add(ReportItemData("辱骂或人身攻击"))
        mListData.add(ReportItemData("诈骗信息"))
        mListData.add(ReportItemData("侵犯他人信息"))
        mListData.add(ReportItemData("其他"))
        mReportAdapter = ReportAdapter(R.layout.video_report_item, mListData)
        mBinding.rvReport.adapter = mReportAdapter
    }

    /**
     * Uses mReportAdapter, so initData must run first or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    override fun initListener() {
        mReportAdapter.setOnItemClickListener { adapter, view, position ->
            mListData[position].hasSelected = !mListData[position].hasSelected
            mReportAdapter.setList(mListData)
        }
    }

    fun reportComment() {
        if (mCommentId.isNullOrEmpty()) return
        // Each selected label is followed by a comma, so picking two reasons gives "A,B," with the
        // trailing comma kept; with nothing selected an empty string is sent.
        val builder = StringBuilder()
        mListData.forEach {
            if (it.hasSelected) {
                builder.append(it.content)
                builder.append(",")
            }
        }
        showLoadingDialog()
        val data = mViewModel.reportComment(mCommentId, builder.toString())
        // Passes handleResponse one callback that dismisses the loading dialog and one that
        // finishes the activity.
        data.observe(this) {
            handleResponse(it, { dismissLoadingDialog() }, { finish() })
        }
    }


    override fun supportNetLayout(): Boolean = false

}
