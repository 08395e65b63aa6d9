/*
 * A WebView subclass that keeps its measured height at 300 pixels or more and reports the page's
 * content height once to a registered listener. The report comes from drawing: the first onDraw
 * that sees a non-zero contentHeight calls the listener and then drops it, so a new listener must
 * be set for each later report.
 */
package com.brivonex.web.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.webkit.WebView
import com.brivonex.web_export.WebViewSetting

class CustomChromeWebView : WebView {
    var mHeightListener: MyWebViewHeightListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    /**
     * Only this three-argument constructor applies the WebViewSetting defaults; the one- and
     * two-argument constructors skip that call.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        getFixedContext(context), attrs, defStyleAttr
    ) {
        //应用默认的 WebView 设置
        WebViewSetting.setDefaultWebSettings(context, this)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //高度不足300时按300处理
        if (measuredHeight < 300) {
            // The width is kept and only the height is raised, so a measured height of 120 becomes
            // 300 while 450 stays 450.
            setMeasuredDimension(
                measuredWidth,
                300
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //获取webview加载后的真实高度
        if (mHeightListener != null && contentHeight != 0) {
            mHeightListener!!.onMyWebViewHeightListener(contentHeight)
            // Clearing the field makes the callback one-shot, so later draws do nothing until a
            // listener is set again.
            mHeightListener = null
        }
    }

    fun setOnMyWebViewHeightListener(listener: MyWebViewHeightListener) {
        mHeightListener = listener
    }

    fun interface MyWebViewHeightListener {
        fun onMyWebViewHeightListener(height: Int)
    }

    companion object {
        /**
         * 返回Context
         *
         * @param context
         * @return
         */
        fun getFixedContext(context: Context): Context {
            return context
        }
    }
}
