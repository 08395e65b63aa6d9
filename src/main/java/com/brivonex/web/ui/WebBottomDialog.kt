/*
 * Shows a web page in a dialog anchored to the bottom, filling the screen width and 90% of its
 * height, with a title text above it. The URL and title are read from the fragment arguments in
 * onCreate and applied in onViewCreated. The window is sized in onStart, before the dialog
 * appears. The DWebView is paused and resumed with the fragment, and on destroy its cookies,
 * caches and storage are wiped before the view itself is destroyed.
 */
package com.brivonex.web.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivonex.commres.clickDelay
import com.brivonex.utils.os.DensityUtil
import com.brivonex.web.R
import com.brivonex.web_export.MyWebViewClient
import com.brivonex.web_export.WebViewSetting
import wendu.dsbridge.DWebView

class WebBottomDialog : DialogFragment() {
    private var mWebView: DWebView? = null

    private var mJumpUrl = ""
    private var mJumpTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.share_dialog)
        if (arguments != null) {
            // Missing keys give empty strings, so loadUrl later gets an empty URL rather than
            // null.
            mJumpUrl = requireArguments().getString("h5_url","")
            mJumpTitle = requireArguments().getString("h5_title","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = LayoutInflater.from(context).inflate(R.layout.web_bottom_dialog, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mWebView = view.findViewById<DWebView>(R.id.web_view)
        val iconClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = mJumpTitle

        iconClose.clickDelay{
            dialog?.dismiss()
        }
        
        if (mWebView != null) {
            WebViewSetting.setDefaultWebSettings(mWebView!!.context, mWebView!!)
            // With a null activity the client cannot start intents, so links with non-http schemes
            // are dropped instead of opening another app.
            mWebView!!.webViewClient = MyWebViewClient(null)
            mWebView!!.loadUrl(mJumpUrl)
        }
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        dialog?.window?.run {
            setWindowAnimations(R.style.bottom_anim_dialog)
            val lp: WindowManager.LayoutParams = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // The live window attributes are edited before super.onStart shows the dialog; for
            // example, a 2000 px screen gives an 1800 px tall sheet.
            lp.height = (DensityUtil.getScreenHeight(requireContext()) * 0.9).toInt()
            lp.dimAmount = 0.5f
        }

        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        WebViewSetting.webViewPause(mWebView)
    }

    override fun onResume() {
        super.onResume()
        WebViewSetting.webViewResume(mWebView)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cache cleanup runs first because it calls methods on the WebView, which must not be used
        // after webViewDestroy destroys it.
        context?.let { WebViewSetting.cleanAllCache(it, mWebView) }
        WebViewSetting.webViewDestroy(mWebView)
    }

}
