/*
 * Wraps a content view in an inflated base layout that holds a title bar, a finish icon and a
 * multi-state layout, then forwards loading, empty, error and content requests to that state
 * layout. onCreate must run before any show method or getNetStateManager, because stateLayout is
 * only assigned during its view lookup. The rootInterface decides whether the state layout is
 * shown and gets to configure it before loading is first displayed. The string overloads of
 * showEmpty turn null or empty text into an empty SpannableStringBuilder before passing it on.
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

class  RootDelegate(activity:Activity?,rootInterface:RootInterface,contentView: View): NetworkState {
    private var activity:Activity?=null
    private var rootInterface:RootInterface?=null
    private var contentView: View 
    var rootView:View?=null
        @JvmName("rootViewOf") get
        private set
    var titleBar:TitleBar?=null
        @JvmName("titleBarOf") get
        private set
    var ivFinish: ImageView?=null
        @JvmName("ivFinishOf") get
        private set

    // Callers reach these views both as properties and in the getter form.
    fun getRootView(): View? = rootView
    fun getTitleBar(): TitleBar? = titleBar
    fun getIvFinish(): ImageView? = ivFinish

    /**
     * Unset until onCreate runs, so calling any show method earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stateLayout:MultipleStateLayout

    init {
        this.activity=activity
        this.rootInterface=rootInterface
        this.contentView=contentView
    }

    fun onCreate(container: ViewGroup?) {
        // Inflation happens only once, so a repeated onCreate reuses the same root view but still
        // redoes the lookups and the state setup; attachToRoot is false, so the caller must attach
        // rootView itself.
        if(rootView==null) rootView = LayoutInflater.from(activity).inflate(R.layout.commlib_fragment_base, container,false)
        findViewById(rootView!!)
    }

    private fun findViewById(view: View) {
        titleBar = view.findViewById<TitleBar>(R.id.title_bar)
        ivFinish = view.findViewById<ImageView>(R.id.iv_finish)
        stateLayout = view.findViewById<MultipleStateLayout>(R.id.state_layout)
        // The parent check stops a second onCreate from adding contentView again, which addView
        // would reject with IllegalStateException for a view that already has a parent.
        if(contentView.parent==null) view.findViewById<LinearLayout>(R.id.root_layout).addView(contentView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        // A null rootInterface counts as false here, so the state layout is hidden.
        if(supportNetLayout()){
            stateLayout.visibility=View.VISIBLE
            // The interface configures the layout before showLoading, so the first visible state
            // already uses that setup.
            setNetState(stateLayout)
            stateLayout.showLoading()
        }else{
            stateLayout.visibility=View.GONE
        }
    }
    private fun setNetState(stateLayout: MultipleStateLayout){
        rootInterface?.setNetState(stateLayout)
    }
    private fun supportNetLayout():Boolean{
        return rootInterface?.supportNetLayout() ?: false
    }
    fun getNetStateManager():MultipleStateLayout{
        return stateLayout
    }
    override fun showLoading() {
        stateLayout.showLoading()
    }
    override fun showEmpty() {
        stateLayout.showEmpty()
    }
    fun showEmpty(@DrawableRes iconId: Int?) {
        stateLayout.showEmpty(iconId, null)
    }

    /**
     * Null or "" becomes an empty builder, so the state layout gets an empty text rather than
     * null.
     */
    fun showEmpty(titleExt: String?) {
        stateLayout.showEmpty(null,
            SpannableStringBuilder.valueOf(if (titleExt.isNullOrEmpty()) "" else titleExt))
    }
    fun showEmpty(titleExt: SpannableStringBuilder?) {
        stateLayout.showEmpty(null, titleExt)
    }

    fun showEmpty(@DrawableRes iconId: Int?, titleExt: String?) {
        stateLayout.showEmpty(iconId,
            SpannableStringBuilder.valueOf(if (titleExt.isNullOrEmpty()) "" else titleExt))
    }
    fun showEmpty(@DrawableRes iconId: Int?, titleExt: SpannableStringBuilder?) {
        stateLayout.showEmpty(iconId, titleExt)
    }
    fun showEmpty(@DrawableRes iconId: Int?, title: String?, titleExt: String?,
                  buttonText: String?, listener: View.OnClickListener?  )
    {
        // The call passes titleExt before title, which is not the order of this method's own
        // parameters.
        stateLayout.showEmpty( iconId,
            SpannableStringBuilder.valueOf(if (titleExt.isNullOrEmpty()) "" else titleExt),
            title, buttonText, listener)
    }
    override fun showError() {
        stateLayout.showError()
    }
    // 300..599 is treated as a network failure, anything else as a server failure
    fun showError(code: Int?) {
        // For example, 404 picks the network icon, while null or 200 picks the service icon.
        if(code!=null&&(300..599).contains(code)){
            showError(R.mipmap.commlib_net_error,"\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\n\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\u6216\u8005\u7a0d\u540e\u91cd\u8bd5")
        }else{
            showError(R.mipmap.commlib_service_error,"\u7cfb\u7edf/\u670d\u52a1\u5668\u9519\u8bef\u4e86")
        }
    }
    fun showError(@DrawableRes iconId: Int?, titleExt: String?) {
        stateLayout.showError(iconId, titleExt)
    }

    fun showError(@DrawableRes iconId: Int?, title: String?, buttonText: String?) {
        stateLayout.showError(iconId, title, buttonText)
    }
    fun setNetRetryClick(listener: View.OnClickListener){
        stateLayout.setNetRetryClick(listener)
    }
    override fun showContent() {
        stateLayout.showContent()
    }

}
