/*
 * Builds a screen's root view from a shared base layout and places in it the content layout
 * supplied by a BaseRootInterface. The same interface decides whether the state layout is shown
 * and lets the host configure it. onCreate inflates the root once, and findViewById then looks up
 * the title bar, close button and state layout. After that, the show* methods forward loading,
 * empty, error and content states to that MultipleStateLayout. Calling them before findViewById
 * has run reads the unset lateinit stateLayout and throws.
 */
package com.brivonex.commlib.widget.netstate

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.brivonex.commlib.R
import com.brivonex.titlebar.TitleBar

class BaseRootDelegate : NetworkState {
    // Callers reach these views both as properties and in the getter form (the functions below).
    var titleBar: TitleBar? = null
        /**
         * Renaming the generated getter keeps it from clashing on the JVM with the explicit
         * getTitleBar() function below; the same holds for ivFinish and rootView.
         */
        @JvmName("titleBarOf") get
        private set
    var ivFinish:ImageView? = null
        @JvmName("ivFinishOf") get
        private set

    private var rootInterface: BaseRootInterface? = null

    var rootView: View? = null
        @JvmName("rootViewOf") get
        private set
    private var activity: Activity? = null
    /**
     * Assigned only in findViewById; every state method reads it, so none of them may run before
     * the root is built.
     */
    private lateinit var stateLayout: MultipleStateLayout


    constructor(activity: Activity?, rootInterface: BaseRootInterface) {
        this.activity = activity
        this.rootInterface = rootInterface
    }

    fun onCreate(container: ViewGroup?) {
        // The root is inflated only once, and later calls reuse the same view with the lookups and
        // content already in it, so the content is not added a second time.
        if (rootView == null) {
            rootView = LayoutInflater.from(activity)
                .inflate(R.layout.commlib_fragment_base, container, false)
            // Called only on the first inflation, so title bar, close button and state layout
            // always refer to views inside the current rootView.
            findViewById(rootView!!)
        }
    }

    fun findViewById(view: View) {
        this.titleBar = view.findViewById(R.id.title_bar)
        this.ivFinish = view.findViewById(R.id.iv_finish)
        this.stateLayout = view.findViewById(R.id.state_layout)
        val contentLayout: Int = getContentLayout()
        // A result of 0 comes both from an interface returning 0 and from a null rootInterface;
        // either case reaches the throw below.
        if (contentLayout > 0) {
            // Inflating with a null parent drops the root's layout_ attributes, so MATCH_PARENT
            // params are supplied on addView.
            val contentView = View.inflate(activity, contentLayout, null)
            view.findViewById<LinearLayout>(R.id.root_layout).addView(
                contentView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // When this is false, the state layout keeps whatever visibility the base layout gives
            // it, and the interface never receives it.
            if (supportNetLayout()){
                stateLayout.visibility = View.VISIBLE
                setNetState(stateLayout)
            }
        } else {
            throw RuntimeException("BaseTitleFragment  don't have  content layout")
        }
    }


    fun setNetState(layout: MultipleStateLayout) {
        // A null interface skips configuration silently instead of failing.
        if (rootInterface != null) {
            rootInterface!!.setNetState(layout)
        }
    }

    fun getContentLayout(): Int {
        return rootInterface?.getContentLayout() ?: 0
    }

    fun supportNetLayout(): Boolean {
        return rootInterface?.supportNetLayout() ?: false
    }


    fun getNetStateManager(): MultipleStateLayout {
        return stateLayout
    }

    override fun showLoading() {
        stateLayout.showLoading()
    }

    override fun showEmpty() {
        stateLayout.showEmpty()
    }

    fun showEmpty(@DrawableRes icon: Int?) {
        stateLayout.showEmpty(icon, null)
    }

    fun showEmpty(msg: String?) {
        // A null or empty message becomes an empty SpannableStringBuilder, whereas the
        // SpannableStringBuilder overload passes null through unchanged.
        stateLayout.showEmpty(null,if (msg.isNullOrEmpty()) SpannableStringBuilder.valueOf("") else SpannableStringBuilder.valueOf(msg))
    }

    fun showEmpty(msg: SpannableStringBuilder?) {
        stateLayout.showEmpty(null,msg)
    }

    fun showEmpty(@DrawableRes icon: Int?, msg: String?) {
        stateLayout.showEmpty(icon,if (msg.isNullOrEmpty()) SpannableStringBuilder.valueOf("") else SpannableStringBuilder.valueOf(msg))
    }

    fun showEmpty(@DrawableRes icon: Int?, msg: SpannableStringBuilder?) {
        stateLayout.showEmpty(icon,msg)
    }

    override fun showError() {
        stateLayout.showError()
    }

    fun showError(errorCode : Int?) {

        // The range is inclusive, so 404 or 503 picks the network-error icon and message, while
        // null, 200 or 600 fall to the service-error branch.
        if (errorCode != null && (300..599).contains(errorCode)) {

            showError(
                icon = R.mipmap.commlib_net_error,
                errorMsg = "无法连接网络\n请检查网络设置或者稍后重试"
            )
        } else {
            showError(
                icon = R.mipmap.commlib_service_error,
                errorMsg = "系统/服务器错误了"
            )
        }
    }

    fun showError(@DrawableRes icon: Int?, errorMsg: String?) {
        stateLayout.showError(icon, errorMsg)
    }

    fun showError(
        @DrawableRes icon: Int?,
        errorMsg: String?,
        btnText: String?) {
        stateLayout.showError(icon, errorMsg, btnText)
    }


    /**
     * The listener goes straight to the state layout, so it can only be set once findViewById has
     * assigned stateLayout.
     */
    fun setNetRetryClick(retry: View.OnClickListener) {
        stateLayout.setNetRetryClick(retry)
    }

    override fun showContent() {
        stateLayout.showContent()
    }


    /**
     * 获取标题对象
     */
    fun getTitleBar(): TitleBar? {
        return titleBar
    }

    fun getRootView(): View? {
        return  rootView
    }

    fun getIvFinish(): ImageView? {
        return ivFinish
    }
}
