/*
 * Covers page content with one of four state screens (loading, empty, error, no network), and
 * hides itself entirely for the content state. Each state view is inflated on first use from a
 * layout id read from XML attributes, added once at child index 0, and cached for reuse. Every
 * show method records the status in mViewStatus and then calls showViewByStatus, which makes only
 * the matching cached view visible. The inflater and layout params are created in onFinishInflate,
 * so the show methods need the layout to have been inflated from XML first.
 */
package com.brivonex.commlib.widget.netstate

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brivonex.commlib.R
import com.brivonex.commres.extand.visible

/**
 * @description:   多状态布局（加载中、空、错误、无网络），各状态布局可通过属性设置
 */
class MultipleStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Layout ids for the states, each falling back to a commlib default layout when its attribute
     * is absent.
     */
    private var mLoadingViewResId: Int = 0
    private var mErrorViewResId: Int = 0
    private var mEmptyViewResId: Int = 0     //根据需求设置
    private var mNoNetworkViewResId: Int = 0

    /**
     * Set in onFinishInflate. A show call before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mInflater: LayoutInflater
    private lateinit var mLayoutParams: ViewGroup.LayoutParams
    /**
     * Cached state views. Each stays null until its show method first runs, and showViewByStatus
     * skips the null ones.
     */
    private var mLoadingView: View? = null
    private var mErrorView: View? = null
    private var mEmptyView: View? = null
    private var mNoNetworkView: View? = null

    /**
     * Starts at loading, but nothing is inflated or shown until a show method is called.
     */
    private var mViewStatus = STATUS_LOADING
    private var errorListener: OnClickListener? = null

    init {
        init(context, attrs)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStateLayout)
        mLoadingViewResId =
            a.getResourceId(R.styleable.MultipleStateLayout_loadingView, R.layout.commlib_net_loading)
        mErrorViewResId =
            a.getResourceId(R.styleable.MultipleStateLayout_errorView, R.layout.commlib_net_error)
        mEmptyViewResId =
            a.getResourceId(R.styleable.MultipleStateLayout_emptyView, R.layout.commlib_net_empty) //根据需求设置
        mNoNetworkViewResId =
            a.getResourceId(R.styleable.MultipleStateLayout_noNetworkView, R.layout.commlib_net_none)
        // The TypedArray is recycled once the ids are copied out. Inflation happens later, on the
        // first matching show call.
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mInflater = LayoutInflater.from(context)
        mLayoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /****************************************************   设置为STATUS_LOADING状态   ****************************************************/

    fun showLoading() {
        mViewStatus = STATUS_LOADING
        if (mLoadingView == null) {
            mLoadingView = mInflater.inflate(mLoadingViewResId, null)
            // Index 0 puts the state view first among the children, so it is drawn beneath any
            // children declared in XML.
            addView(mLoadingView, 0, mLayoutParams)
        }

        showViewByStatus(mViewStatus)
    }

    /****************************************************   设置为STATUS_CONTENT状态   ****************************************************/

    fun showContent() {
        mViewStatus = STATUS_CONTENT
        showViewByStatus(mViewStatus)
    }

    /****************************************************   设置为STATUS_EMPTY状态   ****************************************************/
    @SuppressLint("CutPasteId")
    fun showEmpty(
        @DrawableRes imgResId: Int? = null,
        emptyMsg: SpannableStringBuilder? = null,
        tvTipTitleStr: String? = null,
        tvNextStr: String? = null,
        tvNextClickListener: OnClickListener? = null
    ) {
        mViewStatus = STATUS_EMPTY
        if (mEmptyView == null) {
            mEmptyView = mInflater.inflate(mEmptyViewResId, null)
            addView(mEmptyView, 0, mLayoutParams)
        }

        // The empty view is reused. Any image or text set by an earlier call stays when a later
        // argument is null or empty, because passing values only overwrites and never restores
        // layout defaults.
        mEmptyView?.let {
            imgResId?.let { it1 -> it.findViewById<AppCompatImageView>(R.id.iv_img).setImageResource(it1) }
            // The title and next views are updated only when a non-empty string arrives. A later
            // call without one leaves them as they were.
            if (!tvTipTitleStr.isNullOrEmpty()) {
                it.findViewById<TextView>(R.id.tv_tip_title).let { tv ->
                    tv.visible()
                    tv.text = tvTipTitleStr
                }
            }
            if (!(emptyMsg == null || emptyMsg.isEmpty())) {
                it.findViewById<TextView>(R.id.tv_tip).text = emptyMsg
            }
            if (!(tvNextStr.isNullOrEmpty())) {
                it.findViewById<TextView>(R.id.tv_next).let { tv ->
                    tv.visible()
                    tv?.text = tvNextStr
                    // A null listener keeps whatever click listener the button already had.
                    tvNextClickListener?.let { listener ->
                        tv.setOnClickListener(listener)
                    }
                }
            }
        }

        showViewByStatus(mViewStatus)
    }

    /****************************************************   设置为STATUS_NO_NETWORK状态   ****************************************************/

    fun showNoNetwork() {
        mViewStatus = STATUS_NO_NETWORK
        if (mNoNetworkView == null) {
            mNoNetworkView = mInflater.inflate(mNoNetworkViewResId, null)
            addView(mNoNetworkView, 0, mLayoutParams)
        }
        showViewByStatus(mViewStatus)
    }

    /****************************************************   设置为STATUS_ERROR状态   ****************************************************/

    fun showError(
        @DrawableRes imgResId: Int? = null,
        errorMsg: String? = null,
        retryMsg: String? = null
    ) {
        mViewStatus = STATUS_ERROR
        var netRetryView: AppCompatTextView?
        var ivImg: AppCompatImageView?
        var ivText: AppCompatTextView?

        if (mErrorView == null) {
            mErrorView = mInflater.inflate(mErrorViewResId, null)
            // The retry click handler is attached once, at inflation, and reads errorListener at
            // click time. So setNetRetryClick works whether it is called before or after the first
            // showError.
            netRetryView = mErrorView?.findViewById(R.id.tv_net_retry) as AppCompatTextView
            ivImg = mErrorView?.findViewById(R.id.iv_img) as AppCompatImageView?
            ivText = mErrorView?.findViewById(R.id.tv_tip) as AppCompatTextView?
            netRetryView.setOnClickListener { onClick ->
                errorListener?.onClick(onClick)
            }
            addView(mErrorView, 0, mLayoutParams)
        } else {
            netRetryView = mErrorView?.findViewById(R.id.tv_net_retry) as AppCompatTextView?
            ivImg = mErrorView?.findViewById(R.id.iv_img) as AppCompatImageView?
            ivText = mErrorView?.findViewById(R.id.tv_tip) as AppCompatTextView?
        }

        // Null or empty arguments leave the current image and texts in place, including values
        // from an earlier call.
        imgResId?.let { ivImg?.setImageResource(it) }
        errorMsg?.let { if (it.isNotEmpty()) ivText?.text = it }
        retryMsg?.let { if (it.isNotEmpty()) netRetryView?.text = it }
        showViewByStatus(mViewStatus)

    }


    /**
     * Example: after showLoading then showError, the loading view goes GONE, the error view
     * becomes VISIBLE and the frame itself is VISIBLE. A following showContent sets the error view
     * GONE and the frame GONE.
     */
    private fun showViewByStatus(status: Int) {
        if (mLoadingView != null) {
            mLoadingView?.visibility = if (status == STATUS_LOADING) View.VISIBLE else View.GONE
        }

        if (mEmptyView != null) {
            mEmptyView?.visibility = if (status == STATUS_EMPTY) View.VISIBLE else View.GONE
        }

        if (mErrorView != null) {
            mErrorView?.visibility = if (status == STATUS_ERROR) View.VISIBLE else View.GONE
        }

        if (mNoNetworkView != null) {
            mNoNetworkView?.visibility = if (status == STATUS_NO_NETWORK) View.VISIBLE else View.GONE
        }

        // The content state hides the whole frame, including any children declared in XML, rather
        // than showing a content child.
        visibility = if (status == STATUS_CONTENT) View.GONE else View.VISIBLE
    }

    /**
     * Only the error view's retry text uses this listener. Replacing it takes effect on the next
     * click.
     */
    fun setNetRetryClick(listener: OnClickListener) {
        errorListener = listener
    }

    /**
     * Status codes compared in showViewByStatus. STATUS_CONTENT has no view of its own.
     */
    companion object {
        private const val STATUS_CONTENT = 0
        private const val STATUS_LOADING = 1
        private const val STATUS_EMPTY = 2
        private const val STATUS_ERROR = 3
        private const val STATUS_NO_NETWORK = 4
    }
}
