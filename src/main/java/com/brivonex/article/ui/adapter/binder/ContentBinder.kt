/*
 * Binds an article detail item: it fills in the header texts and renders the article HTML in a web
 * view. After the page finishes loading, the content area is capped at maxHeight, and a toggle
 * lets the reader expand or collapse it. Below the article it shows tags and the case history. The
 * history is either raw HTML in a second web view or structured dialog data in a list. Each bind
 * builds closures that share the layout params and the arrow drawable. The voice-playback fields
 * sit on the binder itself, so all items bound by one instance share them.
 */
package com.brivonex.article.ui.adapter.binder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.app.common.display.DisplayUtil
import com.app.common.media.MediaPlayerUtil
import com.app.consult.ui.adapter.dialog.CaseDialogAdapter
import com.app.html.format.HtmlFormatter
import com.app.mosaic.util.MosaicHelper
import com.app.ui.view.ViewUtils
import com.app.web.WebViewUtils
import com.app.webclient.MyWebViewClient
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.brivonex.article.R
import com.brivonex.article_export.data.ArticleDataSubDiseaseTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.DiseaseData
import com.brivonex.article_export.data.PhotoModel
import com.brivonex.commres.tagview.TagContainerLayout
import com.brivonex.utils.string.StringUtil
import com.brivonex.web.widget.CustomChromeWebView

/**
 * One binder instance serves every item of this type. Its Context is used for dp conversion,
 * drawables, the case adapter and media playback.
 */
@NBSInstrumented
class ContentBinder(
        private var mContext: Context) : QuickItemBinder<ArticleDetailData>() {
    /**
     * Collapsed height cap, converted from 256 dp once at construction. It is compared against
     * measured pixel heights in the load callbacks and restored by the collapse toggle.
     */
    private val maxHeight: Int = DisplayUtil.dp2px(mContext, 256)
    /**
     * Icon of the clip that is playing or last played. It is kept on the binder so that starting a
     * new clip from any item can reset the previous item's icon.
     */
    private var voiceImg: ImageView? = null
    /**
     * Animation currently attached to voiceImg. It is checked for isRunning before a new clip
     * starts, so only one icon animates at a time.
     */
    private var drawableAnim: AnimationDrawable? = null


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        WebViewUtils.initWebSettings(webView)
        NBSWebLoadInstrument.setWebViewClient(webView, ContentBinderWebViewClient())
        webView.webChromeClient = ContentBinderWebChromeClient()

    }

    /**
     * Wraps an HTML fragment in a full document. The head sets a fixed viewport, caps images and
     * iframes at 100% width, adds the COLOR_A link style and defines the box class (16px text,
     * 27px line height, breaking long words). For example, "<p>a</p>" becomes
     * "<html><head>…</head><body><div class=box ><p>a</p></div></body></html>".
     */
    private fun buildHtml(html: String, data: ArticleDetailData): String {
        val headStr = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} iframe{max-width: 100%; width:auto; height:auto; }" + COLOR_A + ".box{font-size:${16}px;word-break:break-all;line-height:${27}px;word-wrap:break-word}" + "</style>" + "</head>"
        // An empty fragment is swapped for a fixed text so the page never renders blank. Null
        // cannot reach here, so callers check for null first.
        var content = if (html.isEmpty()) "爱问医生欢迎您" else html
        val body = StringBuffer()
        // The formatter and rotation rewrite run for every subDiseaseType except "1"; fragments of
        // that type are inserted exactly as given.
        if (data.subDiseaseType != "1") {
            content = HtmlFormatter.format(content)
            if (content.contains("transform:rotate(90deg)")) {
                // replace rewrites every occurrence, so a 90-degree rotation never survives into
                // the page. The contains check only skips the copy when there is nothing to
                // replace.
                content = content.replace("transform:rotate(90deg)", "transform:rotate(0deg)")
            }
        }
        body.append(content)
        val sb = StringBuilder()

        sb.append("<html>")
        sb.append(headStr)
        sb.append("<body>")
        sb.append("<div class=box >")
        sb.append(body)
        sb.append("</div>")
        sb.append("</body>")
        sb.append("</html>")
        return sb.toString()
    }


    /**
     * Every view id looked up in convert must exist in this layout, or getView fails.
     */
    override fun getLayoutId(): Int {
        return R.layout.article_cotent_item
    }


    /**
     * Runs on every bind. It sets each view's visibility explicitly, installs fresh web clients
     * and the click listener, then fills either the HTML case history or the dialog list.
     */
    override fun convert(helper: BaseViewHolder, data: ArticleDetailData) {
        helper.setText(R.id.tv_article_name, data.title)
                .setText(R.id.tv_department, data.dept)
                .setText(R.id.tv_copyright, "@著作权归作者所有，未经许可不得转载")
        val webView = helper.getView<CustomChromeWebView>(R.id.articleWeb)

        val mTagContainerLayout = helper.getView<TagContainerLayout>(R.id.mTagContainerLayout)
        val tvCopyRightInfo = helper.getView<TextView>(R.id.tv_copyright)
        val mRecyclerView = helper.getView<RecyclerView>(R.id.ry_case)
        val mWebViewHistory: WebView = helper.getView<CustomChromeWebView>(R.id.mWebViewHistory)
        val mLayoutCaseHistoryWeb = helper.getView<LinearLayout>(R.id.layoutCaseHistoryWeb)
        val linearLayout = helper.getView<LinearLayout>(R.id.article_content)
        val llCaseFrame = helper.getView<LinearLayout>(R.id.ll_case_frame)
        // The type check further down sets doctor_note again, and keeps it hidden when the content
        // is empty.
        if (data.content.isNullOrEmpty()) {
            ViewUtils.gone(webView)
            helper.setGone(R.id.doctor_note, true)
        } else {
            ViewUtils.visible(webView)
            helper.setVisible(R.id.doctor_note, true)

        }
        // Time and read count are hidden when null or empty; otherwise their values get a fixed
        // prefix or suffix.
        if (data.publishTime.isNullOrEmpty()) {
            helper.setGone(R.id.tv_article_time, true)
        } else {
            helper.setGone(R.id.tv_article_time, false)
            helper.setText(R.id.tv_article_time, "发布于" + data.publishTime)
        }
        if (data.readCount.isNullOrEmpty()) {
            helper.setGone(R.id.tv_article_read, true)
        } else {
            helper.setGone(R.id.tv_article_read, false)
            helper.setText(R.id.tv_article_read, data.readCount + "人已读")
        }

        //医生做标注隐藏
        if (data.type == "DIARY" || data.type == "POPULAR_SCIENCE" || data.subDiseaseType_2 === ArticleDataSubDiseaseTypeEnum.STOMATOLOGICAL_TEMPLATE) {
            // These three kinds always hide the doctor note and the case header. Any other kind
            // shows the header and shows the note only when content is present.
            helper.getView<TextView>(R.id.doctor_note).visibility = View.GONE
            helper.getView<TextView>(R.id.case_history).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.doctor_note).visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            helper.getView<TextView>(R.id.case_history).visibility = View.VISIBLE
        }


        val tvWebShrink = helper.getView<TextView>(R.id.tv_webShrink)
        val webMask = helper.getView<View>(R.id.webMask)
        //改变内容布局的高度
        val layoutParams_content = linearLayout.getLayoutParams() as LinearLayout.LayoutParams
        //改变WebView高度
        val layoutParams_web = webView.getLayoutParams() as FrameLayout.LayoutParams
        // Shared by the load callbacks and the click listener. Each branch assigns the arrow it
        // needs before using it.
        var drawable: Drawable? = null

        // The client assigned further down replaces this one, so that later object receives the
        // page callbacks.
        webView.webViewClient = MyWebViewClient()
        WebViewUtils.initWebSettings(webView)

        webView.setOnMyWebViewHeightListener { }
        val articleContent = data.content
        // When content is null nothing is loaded, and the view was already hidden above. Empty
        // content still loads the fallback text into the hidden view.
        if (articleContent != null) {
            val content = buildHtml(articleContent, data)
            webView.loadDataWithBaseURL(null, content, "text/html", "charset=UTF-8", null)
            // Reports the same load, with the same arguments, to the analytics helper.
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, content, "text/html", "charset=UTF-8", null)

        }
        // At 100% progress only the case list height is compared with maxHeight, not the page
        // height. This path can collapse the area but never expand it; the page-finished check
        // below makes the full decision.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress >= 100) {
                    val caseHeight = mRecyclerView.height
                    if (caseHeight > maxHeight) {
                        layoutParams_content.height = maxHeight
                        linearLayout.layoutParams = layoutParams_content
                        /*（图标）*/tvWebShrink.visibility = View.VISIBLE
                        /*(上面的灰白区域，用来做阴影)*/webMask.visibility = View.VISIBLE
                        tvWebShrink.text = "展开全部"
                        drawable = ContextCompat.getDrawable(mContext, R.mipmap.common_btn_down)!!
                        drawable?.run {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                            tvWebShrink.setCompoundDrawables(null, null, this, null)
                        }
                        mTagContainerLayout.visibility = View.GONE
                        tvCopyRightInfo.visibility = View.GONE
                        // Once collapsed, the web view's height listener is cleared.
                        webView.setMHeightListener(null)
                    }
                }
            }
        }
        // This page-finished client decides between the collapsed and expanded layouts from the
        // measured heights.
        webView!!.webViewClient = object : NBSWebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //最大只显示原来内容的指定高度
                val webContenHeight = view.measuredHeight
                val caseHeight = if (ViewUtils.isVisible(mRecyclerView)) webContenHeight + mRecyclerView.height else webContenHeight
                //限制高度
                val params = layoutParams_content//改变content的布局属性
                if (caseHeight > maxHeight) {
                    params.height = maxHeight
                    linearLayout.layoutParams = params
                    /*（图标）*/
                    tvWebShrink.visibility = View.VISIBLE
                    /*(上面的灰白区域，用来做阴影)*/
                    webMask.visibility = View.VISIBLE
                    tvWebShrink.text = "展开全部"
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.common_btn_down)!!
                    drawable?.run {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                        tvWebShrink.setCompoundDrawables(null, null, drawable, null)
                    }
                    mTagContainerLayout.visibility = View.GONE
                    tvCopyRightInfo.visibility = View.GONE
                    webView.setMHeightListener(null)
                } else {
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    layoutParams_web.height = FrameLayout.LayoutParams.MATCH_PARENT//改变webView的高度
                    linearLayout.layoutParams = params
                    webView.setLayoutParams(layoutParams_web)
                    /*（图标）*/
                    tvWebShrink.visibility = View.GONE
                    /*(上面的灰白区域，用来做阴影)*/
                    webMask.visibility = View.GONE
                    mTagContainerLayout.visibility = View.VISIBLE
                    tvCopyRightInfo.visibility = View.VISIBLE
                }
            }

            // Only forwards to the base class.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // On API 24 and up the request overload is called. Like the string overload below, it
            // returns true, so the web view never handles navigation itself.
            @RequiresApi(24)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // An "app:" link opens another article through the router. Any other URL is loaded
                // into this same web view.
                if (request?.getUrl().toString().startsWith("app:")) {
                    val articleDetailData = ArticleDetailData()
                    val url = request?.getUrl().toString().replace("app:", "")
                    // A link must split into more than four parts: part 3 is the article id and
                    // part 4 the type. Only the id goes into the bundle. With fewer parts nothing
                    // happens, but the click is still consumed.
                    val strSplit: Array<String> = StringUtil.split(url, "/")
                    if (strSplit.size > 4) {
                        val articleId: String = strSplit.get(3)
                        val articleType: String = strSplit.get(4)
                        articleDetailData.articleId = articleId
                        articleDetailData.type = articleType
                        val bundle = Bundle()
                        bundle.putString("article_id", articleDetailData.articleId)
                        ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation()
                    }
                } else {
                    if (null != view) {
                        val loadUrl = request?.getUrl().toString()
                        view.loadUrl(loadUrl)
                        SensorsDataAutoTrackHelper.loadUrl2(view, loadUrl)
                    }
                }

                return true
            }

            // Same rules as the request overload, for platforms that call the string form.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("app:")) {
                    val articleDetailData = ArticleDetailData()
                    val url1 = url.replace("app:", "")
                    val strSplit: Array<String> = StringUtil.split(url1, "/")
                    if (strSplit.size > 4) {
                        val articleId: String = strSplit.get(3)
                        val articleType: String = strSplit.get(4)
                        articleDetailData.articleId = articleId
                        articleDetailData.type = articleType
                        val bundle = Bundle()
                        bundle.putString("article_id", articleDetailData.articleId)
                        ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation()
                    }
                } else {
                    view.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(view, url)
                }

                return true
            }
        }


        //展开收起事件
        tvWebShrink.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // The mask's visibility doubles as the collapsed flag: visible means collapsed, so
                // a click expands.
                if (webMask.visibility == View.VISIBLE) {
                    val params = layoutParams_content
                    // Expanding uses the same layout as the fits branch, but the toggle stays
                    // visible with the collapse label.
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    layoutParams_web.height = FrameLayout.LayoutParams.MATCH_PARENT//改变webView的高度
                    linearLayout.layoutParams = params
                    webView.setLayoutParams(layoutParams_web)
                    tvWebShrink.text = "收起"

                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.common_btn_up)!!
                    webMask.visibility = View.GONE
                    mTagContainerLayout.visibility = View.VISIBLE
                    tvCopyRightInfo.visibility = View.VISIBLE
                } else {
                    layoutParams_content.height = maxHeight//改变content的布局属性
                    linearLayout.layoutParams = layoutParams_content
                    tvWebShrink.text = "展开全部"
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.common_btn_down)!!
                    webMask.visibility = View.VISIBLE
                    mTagContainerLayout.visibility = View.GONE
                    tvCopyRightInfo.visibility = View.GONE
                }

                // setCompoundDrawables draws nothing unless bounds are set, so the chosen arrow
                // gets its intrinsic size first.
                drawable?.run {

                    setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)
                    tvWebShrink.setCompoundDrawables(null, null, drawable, null)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        // The tags are copied and empty strings are dropped; null entries are kept. Visibility set
        // here can be overridden later when the page-finished callback collapses the area.
        if (!data.tagNames.isNullOrEmpty()) {
            mTagContainerLayout.visibility = View.VISIBLE
            val tags = ArrayList<String>()
            data.tagNames?.let { tags.addAll(it) }
            val iterator: MutableIterator<*> = tags.iterator()
            while (iterator.hasNext()) {
                val any = iterator.next()
                if (any != null && any.toString().isEmpty()) {
                    iterator.remove()
                }
            }
            mTagContainerLayout.setTags(tags)
        } else {
            mTagContainerLayout.visibility = View.GONE
        }

        // Non-blank HTML history takes priority over diseaseData. It is shown in the second web
        // view, and the dialog list is hidden.
        val caseHistory = data.caseHistory
        if (!caseHistory.isNullOrBlank()) {
            mRecyclerView.visibility = View.GONE
            mLayoutCaseHistoryWeb.visibility = View.VISIBLE
            initWebView(mWebViewHistory)
            val content = buildHtml(caseHistory, data)
            mWebViewHistory!!.loadDataWithBaseURL(null, content, "text/html", "charset=UTF-8", null)
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(mWebViewHistory, null, content, "text/html", "charset=UTF-8", null)
        } else {
            // Structured data fills the dialog list instead. If neither source is present, both
            // views are hidden.
            if (null != data.diseaseData) {
                llCaseFrame.visibility = View.VISIBLE
                mRecyclerView.apply {
                    visibility = View.VISIBLE
                    mLayoutCaseHistoryWeb.visibility = View.GONE
                    this.layoutManager = LinearLayoutManager(mContext)
                    val diseaseData: DiseaseData? = data.diseaseData
                    // Mosaic positions are stored on the data before the adapter is built. The
                    // string templates turn a null field into the text "null".
                    diseaseData?.qContentMosaicPositions = MosaicHelper.getMosaicPositions("${diseaseData?.qcontent}")
                    diseaseData?.qHelpMosaicPositions = MosaicHelper.getMosaicPositions("${diseaseData?.qneed}")
                    diseaseData?.aMosaicPositions = MosaicHelper.getMosaicPositions("${diseaseData?.acontent}")//关键词处理
                    // The first line shows gender and age. The appeal text is shown with its
                    // mosaic applied.
                    helper.setText(R.id.tv_base_content, "${diseaseData!!.gender},${diseaseData.age}岁;")
                            .setText(R.id.tv_appeal_content, MosaicHelper.mosaicText("${diseaseData.qcontent}"))
                    val list = diseaseData.dialogs
                    // Each picture URL becomes a PhotoModel with that URL in every size slot and
                    // URLTYPE 3. The message's own text also gets mosaic positions.
                    if (null != list && list.size != 0) {
                        for (bean in list) {
                            val msgImgs = ArrayList<PhotoModel>()
                            bean.picUrls?.let {
                                for (url in it) {
                                    val photoModel = PhotoModel()
                                    photoModel.url_small = url
                                    photoModel.url_medium = url
                                    photoModel.url_large = url
                                    photoModel.URLTYPE = 3
                                    photoModel.url = url
                                    msgImgs.add(photoModel)
                                }
                            }
                            bean.mosaicPositions = MosaicHelper.getMosaicPositions("${bean.content}")
                            bean.msgImgs = msgImgs
                        }
                    }
                    // Article mode is switched on before the adapter is attached to the list.
                    val caseAdapter = CaseDialogAdapter(mContext, diseaseData)
                    caseAdapter.setArticleMode(true)
                    this.adapter = caseAdapter
                    caseAdapter.setVoicePlayListener(object : CaseDialogAdapter.VoicePlayListener {
                        @SuppressLint("UseCompatLoadingForDrawables")
                        override fun onPlay(view: View, path: String) {
                            // A running animation is stopped, and the previous icon is reset to
                            // the static drawable before the new clip takes over.
                            if (drawableAnim != null && drawableAnim!!.isRunning) {
                                drawableAnim!!.stop()
                                if (voiceImg != null) {
                                    voiceImg!!.background = mContext.getResources().getDrawable(R.drawable.common_box_icon_voice_03)
                                }
                            }
                            // The clicked view must be an ImageView; it becomes the icon tracked
                            // for this clip.
                            voiceImg = view as ImageView
                            // Any current playback is stopped before the new path is played, so
                            // only one clip plays at a time.
                            MediaPlayerUtil.stop()
                            MediaPlayerUtil.play(mContext, path, MediaPlayer.OnPreparedListener { mp ->
                                if (voiceImg != null) {
                                    // Once the player is prepared, the icon gets the animation
                                    // drawable, the animation starts, and then playback starts.
                                    voiceImg!!.background = mContext.getResources().getDrawable(R.drawable.common_voice_animation)
                                }
                                drawableAnim = voiceImg?.background as AnimationDrawable
                                if (drawableAnim != null) {
                                    drawableAnim!!.start()
                                }
                                MediaPlayerUtil.start()
                            }, MediaPlayer.OnCompletionListener { mp ->
                                if (voiceImg != null) {
                                    // On completion the icon returns to the static drawable, the
                                    // player is released and the animation stops.
                                    voiceImg!!.background = mContext.getResources().getDrawable(R.drawable.common_box_icon_voice_03)
                                }
                                MediaPlayerUtil.release()
                                if (drawableAnim != null) {
                                    drawableAnim!!.stop()
                                }
                            })

                        }
                    })
                }
            } else {
                // With neither history source present, both history views are hidden; llCaseFrame
                // is left as it is.
                mLayoutCaseHistoryWeb.visibility = View.GONE
                mRecyclerView.visibility = View.GONE
            }
        }


    }

    /**
     * Has no overrides, so the case-history view keeps default page handling.
     */
    private class ContentBinderWebViewClient : WebViewClient()

    /**
     * Has no overrides, so the case-history view gets default chrome behaviour.
     */
    private class ContentBinderWebChromeClient : WebChromeClient()


    companion object {
        /**
         * Link style added to buildHtml's head: links lose their default underline and instead get
         * a 1px bottom border in the same colour, 4px below the text.
         */
        const val COLOR_A = "a {\n" +
                "    padding-bottom: 4px;\n" +
                "    border-bottom: 1px solid #423BB8;\n" +
                "    border-bottom-width: 1px;\n" +
                "    border-bottom-style: solid;\n" +
                "    border-bottom-color: rgb(66,59,184);\n" +
                "    text-decoration: none;\n" +
                "}" +
                "a {\n" +
                "    color: #423BB8;\n" +
                "    text-decoration: none;\n" +
                "} "
    }


}
