/*
 * Shows a single web page inside the fragment. The title bar hides its left view and shows the app
 * name. The WebView then gets a view client, a chrome client and a JavaScript bridge object, and
 * loads the course URL from BaseBuildConfig. All WebView setup happens in initView, and all
 * teardown happens in onDestroy before the base class's own onDestroy runs.
 */
package com.brivonex.course.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.course.databinding.CourseFragmentBinding
import com.brivonex.course.net.CourseViewModel
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.web.js.CommBindingJs
import com.brivonex.web_export.MyWebViewClient

@Route(path = "/course/CourseFragment")
class CourseFragment : BaseBindingTitleFragment<CourseFragmentBinding>() {

    private var mViewModel: CourseViewModel? = null
    override fun lazyInit() {

    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.titleBar?.run {
            leftView.visibility = View.GONE
            setTitle(AndroidUtil.get().getAppName(context))
        }

        mBinding.let {//初始化
            it.webView.setWebViewClient(MyWebViewClient())
            // 支持 js 弹窗
            it.webView.webChromeClient = object : WebChromeClient() {}
            //注册JSApi
            it.webView.addJavascriptObject(CommBindingJs(null, this), null)
        }
        mBinding.webView.loadUrl(BaseBuildConfig.medicCourseUrl)
        XLog.d("loadUrl: " + BaseBuildConfig.medicCourseUrl)

    }

    override fun initListener() {

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar(true)
    }

    /**
     * The view is detached from its parent first and destroy() is called last, because a WebView
     * must not be used after destroy(); clearing the chrome client drops the fragment's reference
     * chain to it before that.
     */
    override fun onDestroy() {
        //在树中移除
        (mBinding.webView.parent as ViewGroup).removeView(mBinding.webView)
        //加载空的
        mBinding.webView.loadUrl("about:blank")
        //历史记录清空
        mBinding.webView.clearHistory()
        //关闭加载
        mBinding.webView.stopLoading()
        //避免内存泄漏
        mBinding.webView.webChromeClient = null
        //销毁WebView
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
