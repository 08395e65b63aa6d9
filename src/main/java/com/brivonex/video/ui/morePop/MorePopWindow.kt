/*
 * Popup menu of actions for a video, a video collection or a comment. The constructor sets the
 * layout, and onViewCreated binds the arrow, list and adapter, so the reset methods rely on that
 * having run. Each reset rebuilds mList for its context and pushes it to the adapter; a row tap
 * reports that item's type to mSelectListener.
 */
package com.brivonex.video.ui.morePop

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.video.R
import com.brivonex.video.data.PopItemData
import com.brivonex.video.data.VideoClickStatus
import com.brivonex.video.data.VideoStateEnum
import razerdp.basepopup.BasePopupWindow

class MorePopWindow(context: Context) : BasePopupWindow(context) {
    lateinit var mIvArrow: ImageView
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapterMore: MorePopAdapter
    var mSelectListener: VideoPopClick? = null
    /**
     * Backing list handed to the adapter; every reset method clears and refills it, and item
     * clicks index into it by position.
     */
    var mList: ArrayList<PopItemData> = ArrayList()

    init {
        setContentView(R.layout.video_more_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mIvArrow = contentView.findViewById(R.id.iv_arrow)
        mRecyclerView = contentView.findViewById(R.id.rv_list)
        mAdapterMore = MorePopAdapter(R.layout.video_more_dialog_item, mList)
        mRecyclerView.adapter = mAdapterMore
        // The tapped row's type goes to mSelectListener, if one is set, and then the popup closes.
        mAdapterMore.setOnItemClickListener { _, _, position ->
            val data = mList[position]
            mSelectListener?.onPopClick(data.type)
            dismiss()
        }
    }

    fun resetUI(state: VideoStateEnum?, isShowArrow: Boolean) {
        // Clearing first keeps repeated calls from stacking old entries on top of the new ones.
        mList.clear()
        val dataDelete =
            PopItemData("删除视频", R.mipmap.video_dialog_delete, VideoClickStatus.VIDEO_LIST_DELETE)
        val dataEdit =
            PopItemData("编辑视频", R.mipmap.video_dialog_edit, VideoClickStatus.VIDEO_LIST_EDIT)
        // Rows follow insertion order: DRAFT gives edit, delete; PREPARED gives cancel publish,
        // delete; AVAILABLE gives edit, delete, share, move; null or any other state leaves the
        // menu empty.
        when (state) {
            VideoStateEnum.DRAFT -> {
                mList.add(dataEdit)
                mList.add(dataDelete)
            }
            VideoStateEnum.PREPARED -> {
                val cancelPublish = PopItemData(
                    "取消发布",
                    R.mipmap.video_dialog_cancel_publish,
                    VideoClickStatus.VIDEO_LIST_CANCEL_PUBLISH
                )
                mList.add(cancelPublish)
                mList.add(dataDelete)
            }
            VideoStateEnum.AVAILABLE -> {
                //生效
                val dataShare =
                    PopItemData("分享视频", R.mipmap.video_dialog_share, VideoClickStatus.VIDEO_LIST_SHARE)
                // video user 移动视频
                val videoMove =
                    PopItemData("移动至视频集", R.mipmap.video_dialog_move, VideoClickStatus.VIDEO_MOVE_COLLECTOR)
                mList.add(dataEdit)
                mList.add(dataDelete)
                mList.add(dataShare)
                mList.add(videoMove)
            }
            else -> {

            }
        }
        mAdapterMore.setList(mList)
        mIvArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
    }

    /**
     * The collection menu reuses VIDEO_LIST_EDIT and VIDEO_LIST_DELETE, so the listener gets the
     * same types as for a single video and must know from its own context which one is meant.
     */
    fun resetCollectorUI(isShowArrow: Boolean) {
        mList.clear()
        val dataDelete = PopItemData(
            "删除视频集",
            R.mipmap.video_dialog_delete,
            VideoClickStatus.VIDEO_LIST_DELETE
        )
        val dataEdit =
            PopItemData("编辑视频集", R.mipmap.video_dialog_edit, VideoClickStatus.VIDEO_LIST_EDIT)
        mList.add(dataEdit)
        mList.add(dataDelete)
        mAdapterMore.setList(mList)
        mIvArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
    }

    /**
     * Reply is always the first row; isDoctor true adds delete, false adds report instead, and the
     * arrow is always hidden for comment menus.
     */
    fun resetCommentUi(isDoctor: Boolean) {
        mList.clear()
        // video user 评论回复
        val dataReply = PopItemData("回复", R.mipmap.video_reply_icon, VideoClickStatus.VIDEO_COMMENT_REPLY)
        mList.add(dataReply)
        if (isDoctor) {
             // video user 评论删除
            val dataDelete = PopItemData("删除", R.mipmap.video_dialog_delete, VideoClickStatus.VIDEO_COMMENT_DELETE)
        mList.add(dataDelete)
        } else {
             // video user 评论举报
            val reportDelete = PopItemData("举报", R.mipmap.video_dialog_report, VideoClickStatus.VIDEO_COMMENT_TO_REPORT)
        mList.add(reportDelete)
        }
        mAdapterMore.setList(mList)
        mIvArrow.visibility = View.GONE
    }

    /**
     * Replaces any earlier listener, so only one receives clicks.
     */
    fun setOnSelectListener(listener: VideoPopClick) {
        mSelectListener = listener
    }

}
