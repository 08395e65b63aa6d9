/*
 * Shows one article's detail page. The article id comes from the fragment arguments. lazyInit
 * fetches the detail through the activity-scoped ArticleViewModel and reposts it into
 * articleDetailData, and each successful value is copied into mArticleDetailData and redrawn by
 * the update methods. The article body and the optional case history HTML are wrapped by
 * loadHtmlData and shown in WebViews, while structured case dialogs go to a CaseDetailsAdapter
 * list. Voice items in that list play through the shared MediaManager with a frame animation on
 * the tapped icon. Links in the article web view are intercepted: app: links open another article
 * through ARouter, and other links load in place.
 */
package com.brivonex.article.ui.detail.content

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article.R
import com.brivonex.article.databinding.ArticleDetailContentBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article_export.constant.ArticleConst
import com.brivonex.article_export.data.ArticleDataSubDiseaseTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.PhotoModel
import com.brivonex.basenet.handleResponse
import com.brivonex.case_export.utils.MosaicUtils
import com.brivonex.caseanalyse.ui.analysis.adapter.CaseDetailsAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.CommonPopupWindow
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.isVisible
import com.brivonex.commres.extand.visible
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.media.MediaManager
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.string.StringUtil
import com.brivonex.web_export.MyWebViewClient
import com.brivonex.web_export.WebViewSetting

import razerdp.basepopup.BasePopupWindow

class ContentFragment : BaseBindingTitleFragment<ArticleDetailContentBinding>() {
    val maxHeight = DensityUtil.dp2px(AppConfig.application, 256)
    /**
     * lateinit and set in initViewModel, so lazyInit and the observer can only run after
     * initViewModel has assigned it.
     */
    lateinit var mViewModel: ArticleViewModel

    override fun supportNetLayout() = false

    /**
     * Stays empty when the arguments carry no "article_id", and that empty id is then passed to
     * getDetail.
     */
    var mArticleId: String = ""
    /**
     * Starts as an empty object and is replaced on every successful response; all update methods
     * read from it rather than from the LiveData.
     */
    var mArticleDetailData: ArticleDetailData = ArticleDetailData()
    /**
     * Null until updateHistory takes its structured-case branch, so initListener registers no
     * voice listener for articles with HTML history or no case data.
     */
    var mAdapter: CaseDetailsAdapter? = null
    /**
     * The icon of the voice item tapped last, kept so the next tap can reset it to the static
     * icon.
     */
    var voiceImg: ImageView? = null
    /**
     * Set only once a sound is prepared, and shared by the voice listener and onDestroyView so
     * either can stop it.
     */
    var drawableAnim //帧动画
            : AnimationDrawable? = null

    /**
     * Reads the article id before lazyInit uses it for the request.
     */
    override fun initView() {
        arguments?.let {
            it.getString("article_id")?.let { articleId -> mArticleId = articleId }
        }
        //隐藏顶部导航栏
        getBaseRootDelegate().getTitleBar()?.gone()
    }

    override fun initViewModel() {
        val mAttachedActivity = requireActivity()
        mViewModel = ViewModelProvider(mAttachedActivity).get(ArticleViewModel::class.java)
        // Observes with the view's lifecycle, so the observer goes with the view. Each success
        // reruns every UI step. updateHistory must run before initListener, because it creates
        // mAdapter, which initListener needs.
        mViewModel.articleDetailData.observe(viewLifecycleOwner, Observer { resource ->
            resource.handleResponse(suc = {
                resource.data?.let { data -> mArticleDetailData = data }
                updateCommUi()
                updateTagUi()
                updateHistory()
                initWebView()
                initListener()
            })
        })
    }

    /**
     * getDetail's LiveData is observed with the activity as owner, and each value is posted into
     * articleDetailData, so the observer set up in initViewModel does the actual rendering.
     */
    override fun lazyInit() {
        mViewModel.getDetail(mArticleId)
            .observe(requireActivity(), Observer {
                mViewModel.articleDetailData.postValue(it)
            })
    }

    /**
     * Runs again after every successful response, so it re-registers the listener on the newly
     * built adapter and resets the tvTips click.
     */
    override fun initListener() {
        mAdapter?.setVoicePlayListener(object : CaseDetailsAdapter.OnVoicePlayListener {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onVoicePlay(view: View, model: String) {
                //如果正在播放，停止
                if (drawableAnim != null && drawableAnim!!.isRunning) {
                    //停止动画
                    drawableAnim!!.stop()
                    voiceImg?.background =
                        requireContext().resources.getDrawable(R.drawable.common_box_icon_voice_03, null)
                }
                voiceImg = view as ImageView //背景图设置
                // Reset before playSound so the new clip replaces whatever the shared player held.
                MediaManager.reset()
                // The animation and playback start only in the prepared callback, so the icon
                // stays static while the source loads.
                MediaManager.playSound(requireContext(), model, MediaPlayer.OnPreparedListener {
                    voiceImg?.background =
                        view.context.resources.getDrawable(R.drawable.common_voice_animation, null)
                    //设置播放动画的背景
                    drawableAnim = voiceImg?.background as AnimationDrawable
                    drawableAnim?.start()
                    MediaManager.start()
                }) {
                    // The trailing callback given to playSound puts back the static icon, releases
                    // the player and stops the animation.
                    voiceImg?.background =
                        view.context.resources.getDrawable(R.drawable.common_box_icon_voice_03, null)
                    MediaManager.release()
                    drawableAnim?.stop()
                }
            }
        })
        mBinding.tvTips.clickDelay {
            showTipsDialog()
        }
    }

    /**
     * Releases the shared player and stops the animation before the base class tears the view
     * down.
     */
    override fun onDestroyView() {
        MediaManager.release()
        drawableAnim?.stop()
        super.onDestroyView()
    }

    /**
     * Anchors a CommonPopupWindow above tvTips with background blur turned off.
     */
    private fun showTipsDialog() {
        val context = mBinding.tvTips.context
        CommonPopupWindow(context).apply {
            setBlurBackgroundEnable(false)
            setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)

        }.showPopupWindow(mBinding.tvTips)

    }

    /**
     * Chooses one of three layouts. Non-blank caseHistory HTML wins and hides the list. Otherwise
     * diseaseData, if present, fills the list. With neither, both views are hidden.
     */
    fun updateHistory() {
        val historyHtml = mArticleDetailData.caseHistory
        if (!historyHtml.isNullOrBlank()) {
            mBinding.ryCase.visibility = View.GONE
            mBinding.layoutCaseHistoryWeb.visibility = View.VISIBLE
            updateWebView(mBinding.mWebViewHistory)
            mBinding.mWebViewHistory.loadDataWithBaseURL(
                null,
                loadHtmlData(historyHtml, mArticleDetailData), "text/html", "charset=UTF-8", null
            )
        } else if (mArticleDetailData.diseaseData != null) {
            // llCaseFrame is set visible here and is not hidden by the other branches.
            mBinding.llCaseFrame.visibility = View.VISIBLE
            mBinding.ryCase.visibility = View.VISIBLE
            mBinding.layoutCaseHistoryWeb.visibility = View.GONE
            mBinding.ryCase.layoutManager = LinearLayoutManager(requireContext())
            val diseaseData = mArticleDetailData.diseaseData
            // toString on a null field gives the text "null", so analysisArray always gets a
            // string here.
            diseaseData?.qContentMosaicPositions =
                MosaicUtils.analysisArray(diseaseData?.qcontent.toString())
            diseaseData?.qHelpMosaicPositions =
                MosaicUtils.analysisArray(diseaseData?.qneed.toString())
            diseaseData?.aMosaicPositions =
                MosaicUtils.analysisArray(diseaseData?.acontent.toString())
            // For example gender "F" and age 30 give "F,30岁;".
            mBinding.tvBaseContent.text =
                diseaseData!!.gender + "," + diseaseData.age + "岁;"
            mBinding.tvAppealContent.text =
                MosaicUtils.analysisText(diseaseData.qcontent.toString())
            val dialogs = diseaseData.dialogs
            if (!dialogs.isNullOrEmpty()) {
                // Each dialog's picture URLs become PhotoModels that use the same URL for every
                // size, and its mosaic positions are worked out from its content before the
                // adapter sees it.
                dialogs.forEach {
                    val pictureList = ArrayList<PhotoModel>()
                    it.picUrls.forEach { url ->
                        val displayData = PhotoModel()
                        displayData.url = url;
                        displayData.url_small = url;
                        displayData.url_medium = url;
                        displayData.url_large = url;
                        displayData.URLTYPE = 3;
                        pictureList.add(displayData)
                    }
                    it.mosaicPositions = MosaicUtils.analysisArray(it.content.toString())
                    it.msgImgs = pictureList
                }
            }
            // A new adapter is built on each success and replaces the previous one on ryCase.
            mAdapter =
                CaseDetailsAdapter(requireContext(), diseaseData).apply {
                    setArticleDetailsAdapter(true)
                }
            mBinding.ryCase.adapter = mAdapter
        } else {
            mBinding.layoutCaseHistoryWeb.visibility = View.GONE
            mBinding.ryCase.visibility = View.GONE
        }
    }

    /**
     * Tags are copied into a new list so that removing empty entries leaves the data object's list
     * unchanged.
     */
    fun updateTagUi() {
        if (mArticleDetailData.getTagList().isNullOrEmpty()) {
            mBinding.mTagContainerLayout.visibility = View.GONE
        } else {
            mBinding.mTagContainerLayout.visibility = View.VISIBLE
            val drawables = ArrayList<String>()
            drawables.addAll(mArticleDetailData.getTagList()!!)
            val iterator = drawables.iterator()
            // Removes only empty strings; for example ["a", "", "b"] becomes ["a", "b"], while a
            // tag of spaces is kept.
            while (iterator.hasNext()) {
                if (iterator.next().isEmpty()) {
                    iterator.remove()
                }
            }
            mBinding.mTagContainerLayout.setTags(drawables)
        }
    }

    fun updateCommUi() {
        mBinding.tvArticleName.text = mArticleDetailData.title
        mBinding.tvDepartment.text = mArticleDetailData.dept
        mBinding.tvCopyright.text = "@著作权归作者所有，未经许可不得转载"
        // This sets doctorNote from content, but the type check below runs later and decides its
        // final visibility.
        if (mArticleDetailData.content.isNullOrEmpty()) {
            mBinding.articleWeb.gone()
            mBinding.doctorNote.gone()
        } else {
            mBinding.articleWeb.visible()
            mBinding.doctorNote.visible()
        }

        if (mArticleDetailData.publishTime.isNullOrEmpty()) {
            mBinding.tvArticleTime.gone()
        } else {
            mBinding.tvArticleTime.visible()
            mBinding.tvArticleTime.text = "发布于" + mArticleDetailData.publishTime
        }
        // Missing or empty counts show as "0" instead of a blank field.
        if (mArticleDetailData.readCount.isNullOrEmpty()) {
            mBinding.tvNumber.text = "0"
        } else {
            mBinding.tvNumber.text = mArticleDetailData.readCount
        }
        if (mArticleDetailData.readNumHq.isNullOrEmpty()) {
            mBinding.tvHighNumber.text = "0"
        } else {
            mBinding.tvHighNumber.text = mArticleDetailData.readNumHq
        }
        // For these three type values, and for the stomatological sub-type, doctorNote and
        // caseHistory are hidden even when content exists, because this check runs after the
        // content check.
        if (mArticleDetailData.type == "DIARY" ||
            mArticleDetailData.type == "POPULAR_SCIENCE" ||
            mArticleDetailData.type == "LEARNING" ||
            mArticleDetailData.getSubDiseaseType() == ArticleDataSubDiseaseTypeEnum.STOMATOLOGICAL_TEMPLATE
        ) {
            mBinding.doctorNote.gone()
            mBinding.caseHistory.gone()
        } else {
            mBinding.doctorNote.visible()
            mBinding.caseHistory.visible()
        }
    }

    fun initWebView() {
        // Captured once here so onPageFinished can reset the heights of the content container and
        // the web view after loading.
        val linearParams =
            mBinding.articleContent.layoutParams as LinearLayout.LayoutParams
        val webLayouParams =
        mBinding.articleWeb.layoutParams as FrameLayout.LayoutParams
        mBinding.articleWeb.run {
            webViewClient = MyWebViewClient()
            WebViewSetting.setDefaultWebSettings(requireContext(), this)
            setOnMyWebViewHeightListener { }
            // With null content nothing is loaded, and updateCommUi has already hidden the web
            // view in that case.
            mArticleDetailData.content?.let {
                loadDataWithBaseURL(
                    null,
                    loadHtmlData(it, mArticleDetailData), "text/html", "charset=UTF-8", null
                )
            }
            webChromeClient = object : WebChromeClient() {}
            // This client replaces the MyWebViewClient set above; it is assigned after
            // loadDataWithBaseURL is called on the same view.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // Used on API 24 and up. It always returns true, so the WebView never navigates by
                // itself; non-app links are loaded into the same view by loadUrl.
                @RequiresApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    if (request?.url.toString().startsWith("app:")) {
                        val articleRouterData = ArticleDetailData()
                        val routerStr =
                            request?.url.toString().replace("app:", "")
                        val mRouterType =
                            StringUtil.convertStrToArray(routerStr, "/")
                        // Only routes whose split gives more than four parts open an article, with
                        // part 3 taken as the article id and part 4 as the type; shorter app:
                        // routes are consumed and nothing happens.
                        if (mRouterType.size > 4) {
                            articleRouterData.articleId = mRouterType[3]
                            articleRouterData.type = mRouterType[4]
                            val bundle = Bundle()
                            bundle.putString(
                                "article_id",
                                articleRouterData.articleId
                            )
                            ARouter.getInstance()
                                .build("/article_new/ArticleDetailsActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation()
                        }
                    } else {
                        view?.loadUrl(request?.url.toString())
                    }
                    return true
                }

                // The older string-URL callback follows the same routing rules as the
                // request-based overload above.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    if (url.startsWith("app:")) {
                        val articleRouterData = ArticleDetailData()
                        val routerStr =
                            url.replace("app:", "")
                        val mRouterType =
                            StringUtil.convertStrToArray(routerStr, "/")
                        if (mRouterType.size > 4) {
                            articleRouterData.articleId = mRouterType[3]
                            articleRouterData.type = mRouterType[4]
                            val bundle = Bundle()
                            bundle.putString(
                                "article_id",
                                articleRouterData.articleId
                            )
                            ARouter.getInstance()
                                .build("/article_new/ArticleDetailsActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation()
                        }
                    } else {
                        view.loadUrl(url)
                    }
                    return true
                }


                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    val height: Int = view.measuredHeight
                    if (mBinding.ryCase.isVisible()) {
                        val height1: Int = mBinding.ryCase.getHeight()
                    }
                    // After loading, the container is set to wrap its content and the web view to
                    // fill its parent.
                    linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    webLayouParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    mBinding.articleContent.layoutParams = linearParams
                    mBinding.articleWeb.layoutParams = webLayouParams
                    mBinding.mTagContainerLayout.visibility =
                        if (mArticleDetailData.getTagList().isNullOrEmpty()) View.GONE else View.VISIBLE
                    mBinding.tvCopyright.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Default settings plus plain clients let links open inside the history WebView instead of
     * being handed to another app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun updateWebView(mWebView: WebView) {
        WebViewSetting.setDefaultWebSettings(requireContext(), mWebView)
        mWebView.webViewClient = object : WebViewClient() {}
        mWebView.webChromeClient = object : WebChromeClient() {}
    }

    /**
     * Wraps a body fragment in a full page whose head fixes the viewport, limits images and
     * iframes to the screen width, applies the link style and sets the .box text size and line
     * spacing.
     */
    fun loadHtmlData(
        bodyHTML: String,
        mData: ArticleDetailData
    ): String {
        val head = "<head>" +
                "<meta name=\"viewport\" " +
                "content=\"width=device-width, " +
                "initial-scale=1.0, " +
                "user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}" +
                " iframe{max-width: 100%; width:auto; height:auto; }" +
                "$COLOR_A" +
                ".box{font-size:" + 16 + "px;" +
                "word-break:break-all;" +
                 "line-height:" + 27 + "px;" +
                "word-wrap:break-word}" +
                "</style>" +
                "</head>"
        var html = bodyHTML
        // Only an empty body is replaced by the fixed welcome text; a body of spaces is kept as it
        // is.
        if (html.isEmpty()) {
            html = "康宁助手欢迎您"
        }
        val htmls = StringBuffer()
        // When mData.subDiseaseType is "1", the body is used as it is, without link rewriting or
        // rotation undo.
        if (mData.subDiseaseType != "1") {
            html = ArticleConst.getArticleAppHref(html)
            //将旋转90度的内容还原为不旋转
            html = if (html.contains("transform:rotate(90deg)")) {
                html.replace("transform:rotate(90deg)", "transform:rotate(0deg)")
            } else {
                html
            }
        }
        return "<html>$head<body><div class=box >${htmls.append(html)}</div></body></html>"
    }

    companion object {
        /**
         * Link style added to the page head: links are drawn in #423BB8 with a 1px bottom border
         * and no underline.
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
