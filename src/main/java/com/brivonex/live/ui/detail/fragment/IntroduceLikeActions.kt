package com.brivonex.live.ui.detail.fragment

import android.os.CountDownTimer
import com.brivonex.basenet.data.Response
import com.brivonex.dialog.comm.IDialog
import com.brivonex.live.ui.detail.adapter.DocPopAdapter
import com.brivonex.wechat_export.data.ShareDialogData

/** 点赞成功: the thumb turns on and the live's like flag follows it. */
internal class AddUserLikeSuccess(private val fragment: IntroduceFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
        fragment.mLiveDetailData.hasLike = true
        fragment.mBinding.ivApprove.isSelected = true
    }
}

/** 点赞失败: only the loading dialog goes; handleResponse shows the server's message. */
internal class AddUserLikeError(private val fragment: IntroduceFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}

/** 取消点赞成功 */
internal class CancelUserLikeSuccess(private val fragment: IntroduceFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
        fragment.mLiveDetailData.hasLike = false
        fragment.mBinding.ivApprove.isSelected = false
    }
}

internal class CancelUserLikeError(private val fragment: IntroduceFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}

/**
 * 预约成功: the subscribe button gives way to the bottom bar, and the start-time tip is shown.
 */
internal class SubscribeLiveSuccess(private val fragment: IntroduceFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
        val liveDetailData = fragment.mLiveDetailData
        liveDetailData.hasSubscribe = true
        fragment.mBinding.tvSubscribe.visibility = android.view.View.GONE
        fragment.mBinding.llBottomContainer.visibility = android.view.View.VISIBLE
        fragment.showForecastSuccess(liveDetailData.getStartTimeTip())
    }
}

internal class SubscribeLiveError(private val fragment: IntroduceFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}

/** 收藏/取消收藏成功: the star flips and the live's favourite flag follows it. */
internal class CollectionSuccess(private val fragment: IntroduceFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
        val collected = !fragment.mBinding.ivCollection.isSelected
        fragment.mBinding.ivCollection.isSelected = collected
        fragment.mLiveDetailData.hasFavorites = collected
    }
}

/** 收藏失败: the star keeps the state it had before the tap. */
internal class CollectionError(
    private val fragment: IntroduceFragment,
    private val hasCollection: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
        fragment.mBinding.ivCollection.isSelected = hasCollection
    }
}

/** Keeps the share channels the server returned, for the share button. */
internal class ShareDataHandler(
    private val fragment: IntroduceFragment,
    private val response: Response<ArrayList<ShareDialogData>>
) : () -> Unit {
    override fun invoke() {
        fragment.mShareDataList = response.data
    }
}

/** The "我知道了" button of the subscribe-success dialog. */
internal class ForecastSuccessDismiss(private val dialog: IDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

/**
 * 每秒刷新一次问卷浮窗列表, so items whose show time has passed hide themselves.
 */
internal class PopWindowTimer(private val adapter: DocPopAdapter?) : CountDownTimer(100000000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        adapter?.notifyDataSetChanged()
    }

    override fun onFinish() {
    }
}
