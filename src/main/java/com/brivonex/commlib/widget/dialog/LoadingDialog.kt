/*
 * Builds a centered loading dialog from the commlib_loading_dialog layout. The view is inflated
 * once in the constructor, so its title can be changed before show(). onCreate then sets that
 * prebuilt view as the content, and the chainable setters hide the title or replace its text.
 */
package com.brivonex.commlib.widget.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import com.brivonex.commlib.R

/**
 *@description: dialog
 * 可通过传递style改变样式（注：mTvTitle需保留）
 */
class LoadingDialog : AlertDialog {


    lateinit var mView: View
    lateinit var mTvTitle: TextView

    /**
     * Default title. Property initializers run before the constructor bodies, so initView already
     * sees this value.
     */
    var mTitle = "加载中"

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView(context)
    }

    /**
     * @param savedInstanceState  state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mView)
        // A dialog without a window cannot be positioned, so this throws at once instead of
        // silently skipping the gravity change.
        val window: Window = window ?: throw RuntimeException("dialog window is null!")
        val params = window.attributes
        params.gravity = Gravity.CENTER
        window.attributes = params
    }


    private fun initView(context: Context) {
        mView = View.inflate(this.context, R.layout.commlib_loading_dialog, null)
        mTvTitle = mView.findViewById(R.id.tv_title)

        if (TextUtils.isEmpty(mTitle)) {
            mTvTitle.visibility = View.GONE
        } else mTvTitle.text = mTitle
    }


    /**
     * 设置显示文字内容
     * @param textTip 显示文字内容
     */
    fun setTvTextTip(textTip: String?): LoadingDialog {
        // Also reverses an earlier setTvTextGone. Returning this lets calls chain.
        mTvTitle.text = textTip
        mTvTitle.visibility = View.VISIBLE
        return this
    }

    /**
     * 隐藏文字
     */
    fun setTvTextGone(): LoadingDialog {
        mTvTitle.visibility = View.GONE
        return this
    }
}
