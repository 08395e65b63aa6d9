/*
 * Shows the details of one community promotion activity and sends the user to the right place to
 * take part in it. The activity id arrives as the "community_id" extra. initData and onNewIntent
 * pass it to the presenter, and its callback onDetailLoaded stores mDetailModel, gradeId, comtyId
 * and mComtyId and binds every view; onResume repeats the load once a first result has arrived.
 * For activities of type "0" a second request reads two agreement flags, which refreshTreatyText
 * turns into linked text, and signing through the dialog or the agreement page updates the same
 * flags. The submit button and the list's click handlers read the stored detail and flags to
 * choose between the rich editor, video upload, web pages, a type dialog or a message, each opened
 * through ARouter, mostly with a "router_bundle" bundle.
 */
package doctor.operations.promote.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.commonlibrary.widgets.RoundAngleImageView
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.string.StringUtil

import doctor.operations.promote.BaseOperationsActivity
import doctor.operations.promote.R
import doctor.operations.promote.model.CommunityAgreementModel
import doctor.operations.promote.model.CommunityArticleModel
import doctor.operations.promote.model.CommunityType
import doctor.operations.promote.model.PromoteActivityModel

import app.common.network.RequestExecutor
import app.common.network.ResponseCallback
import app.common.network.ProtocolUrls
import app.common.ui.view.ViewUtils
import app.common.util.tools.image.ImageLoader
import app.common.util.tools.check.ListUtils
import app.common.util.tools.check.StringUtils
import app.common.request.params.ParamsFactory
import module.promote.community.api.RequestBuilder
import module.promote.community.presenter.ActivityBinder
import module.promote.community.presenter.PromoteContract.PromotePresenter
import module.promote.community.presenter.PromoteContract.PromoteView
import module.promote.community.dialog.TypeDialog
import module.promote.community.adapter.CommunityDetailAdapter

/**
 * Registered at this ARouter path; callers must put the activity id in the "community_id" intent
 * extra, because initData and onNewIntent read it from there.
 */
@Route(path = "/promote/CommunityActivityDetailsActivity", extras = 299)
@NBSInstrumented
class CommunityActivityDetailsActivity : BaseOperationsActivity(), PromoteView {
    /**
     * Stores the presenter from the contract. The !! makes a null argument throw at once, and
     * every later mPresent.loadDetail call depends on this assignment having happened.
     */
    override fun setPresenter(presenter: PromotePresenter?) {
        mPresent = presenter!!
    }

    @Autowired
    @JvmField
    var loginSer: LoginService? = null
    /**
     * Set only in onDetailLoaded. The submit handler checks isInitialized first, because a tap can
     * come before the first response.
     */
    private lateinit var mDetailModel: PromoteActivityModel
    private lateinit var mPresent: PromotePresenter
    /**
     * Activity id from the intent. It is sent to loadDetail and passed on as the activity id or
     * relation id to the editor, video upload and contribute screens.
     */
    private var communityId: String? = null
    /**
     * Request code for the answer web page; a RESULT_OK for it reloads the detail in
     * onActivityResult.
     */
    private val WEB_RESULT_CODE = 10001
    /**
     * Community id handed to the editor, video upload and contribute screens. onDetailLoaded
     * blanks it when gradeId is 0, so those screens then receive an empty string.
     */
    private var comtyId = ""
    private var gradeId = 0
    /**
     * Keeps the last non-empty community id from a detail whatever the gradeId is. This id, not
     * comtyId, is what the agreement page and signAgreement receive.
     */
    private var mComtyId = ""
    /**
     * Becomes true after the first detail arrives and is never reset. onResume reloads only when
     * it is set, so the very first resume does not start a second load.
     */
    private var mFirstRequest = false
    /**
     * Agreement flags, filled from the agreement query or set by signing. When both are false on a
     * type "0" activity, the submit button opens the agreement dialog instead of going on.
     */
    private var mContentAgreement = false
    private var mLiveAgreement = false

    /**
     * Builds the agreement dialog text: a plain prefix, a link to the content protocol, a link to
     * the live protocol and a plain tail. The offsets are fixed character counts of the literal
     * text: the prefix is 11 characters long and the tail 26. For example, if the content string
     * has 6 characters, it is 7 with the separator added; its link then spans 11 to 18 and the
     * live link starts at 18. Changing either literal without its count shifts every span.
     */
    private fun styleAgreementText(textView: TextView) {
        val buffer = SpannableStringBuilder()
        // The separator is appended here so that it falls inside the first link's range and the
        // live link starts right after it.
        val contentTreaty = getString(R.string.promote_content_treaty) + "、"
        val liveTreaty = getString(R.string.promote_live_treaty)
        val clickText = "请您务必审阅、充分理解$contentTreaty$liveTreaty" + "的全部内容，同意并接受全部条款后开始参与我们的活动。"
        buffer.append(clickText)
        //请您务必审阅、充分理解
        buffer.setSpan(
            ForegroundColorSpan(resolveColor(R.color.C_2D2D2D)),
            0,
            11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //内容协议链接
        buffer.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Opens the content protocol in the shared web page, titled with a separate
                    // string resource.
                    openWebPage(getString(R.string.promote_content_treaty_no_marks), ProtocolUrls.contentTreatyUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link keeps the span's default colour but drops the underline that
                    // ClickableSpan draws by default.
                    ds.isUnderlineText = false
                }
            }, 11, 11 + contentTreaty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //直播协议链接
        buffer.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    openWebPage(getString(R.string.promote_live_treaty_no_marks), ProtocolUrls.liveTreatyUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            11 + contentTreaty.length,
            11 + contentTreaty.length + liveTreaty.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //结尾说明文字
        buffer.setSpan(
            ForegroundColorSpan(resolveColor(R.color.C_2D2D2D)),
            clickText.length - 26,
            clickText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links are
        // drawn but do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = buffer
    }

    companion object {
        const val AGREEMENT_RESULT_CODE = 1000002
    }

    /**
     * Asks the server whether the agreements for comtyId are signed. On a non-null answer it
     * copies both flags and redraws the treaty line; a null answer leaves the flags as they were.
     * The map is built when the method is called, so onDetailLoaded must call it before it blanks
     * comtyId for gradeId 0.
     */
    private fun loadAgreementStatus() {
        val mapOf: HashMap<String, Any> = ParamsFactory.create()
        mapOf.put("comtyId", comtyId)
        mapOf.put("type", 0)
        val json: String = JsonUtil.toJson(mapOf)
        val r = RequestBuilder().queryAgreement(json)
        RequestExecutor.execute(r, object : ResponseCallback<CommunityAgreementModel>() {
            override fun onFinish() {}
            override fun onSuccess(t: CommunityAgreementModel?) {
                if (t != null) {
                    mContentAgreement = t.content_invitation_protocol
                    mLiveAgreement = t.live_invitation_protocol
                    refreshTreatyText()
                }
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.promote_activity_community_activity_details
    }

    lateinit var traceUnit: NBSTraceUnit
    /**
     * First load: constructs ActivityBinder with this view before mPresent is used, reads the id,
     * shows loading and asks the presenter for the detail. The answer comes back through
     * onDetailLoaded or onLoadError.
     */
    override fun initData() {
        ActivityBinder(this)
        val intent = intent
        communityId = intent.getStringExtra("community_id")
        showLoading()
        mPresent.loadDetail(communityId)
    }

    /**
     * Presenter callback for the end of a request; it only hides the loading indicator.
     */
    override fun onRequestFinished() {
        hideLoading()
    }

    /**
     * Main binding step. It runs after each load from initData, onNewIntent, onResume and the
     * answer page's result. The order matters: comtyId is copied, then the agreement query reads
     * it, then gradeId 0 blanks it. For example, with gradeId 0 and comtyId "c1", the query sends
     * "c1", the editor later gets "", and mComtyId stays "c1".
     */
    override fun onDetailLoaded(detailModel: PromoteActivityModel) {
        hideLoading()
        mFirstRequest = true
        mDetailModel = detailModel
        gradeId = mDetailModel.gradeId
        // An empty comtyId in the new detail keeps both ids from the previous load.
        if (!TextUtils.isEmpty(mDetailModel.comtyId)) {
            comtyId = mDetailModel.comtyId
            mComtyId = mDetailModel.comtyId
        }
        if (detailModel.actType == "0") {
            loadAgreementStatus()
        }
        if (gradeId == 0) {
            comtyId = ""
        }
        // The push hint is hidden on every bind, whatever the status.
        val pushHint = findViewById<TextView>(R.id.pushHint)
        pushHint.visibility = View.GONE
        // docTaskStatus picks the badge and three blocks. "0" shows only the submit card; "1"
        // shows the submitted content and the card; "2", "4" and "5" show the submitted content
        // without the card; "3" shows only the no-submit block. "1" and "4" use the partial badge,
        // "2" and "5" the whole badge, and "0" and "3" the not-involved badge. Any other value, or
        // an empty one, leaves these views as they were.
        if (StringUtils.isNotEmpty(detailModel.docTaskStatus)) {
            when (detailModel.docTaskStatus) {
                "1" -> {
                    findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.noSubmitLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.submitContentLayout).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.submitCard).visibility = View.VISIBLE
                    //半
                    findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.mipmap.promote_acivities_part)
                }

                "0" -> {
                    findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.noSubmitLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.submitContentLayout).visibility = View.GONE
                    findViewById<CardView>(R.id.submitCard).visibility = View.VISIBLE
                    //未参与
                    findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.mipmap.promote_acivities_noinvolved)
                }

                "2" -> {
                    findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.noSubmitLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.submitContentLayout).visibility =
                        View.VISIBLE
                    findViewById<CardView>(R.id.submitCard).visibility = View.GONE
                    //满
                    findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.mipmap.promote_acivities_whole)
                }

                "5" -> {
                    findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.noSubmitLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.submitContentLayout).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.submitCard).visibility = View.GONE
                    //满
                    findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.mipmap.promote_acivities_whole)
                }

                "3" -> {
                    findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.noSubmitLayout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.submitContentLayout).visibility = View.GONE
                    findViewById<CardView>(R.id.submitCard).visibility = View.GONE
                    findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.mipmap.promote_acivities_noinvolved)
                }

                "4" -> {
                    findViewById<ImageView>(R.id.statusImage).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.noSubmitLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.submitContentLayout).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.submitCard).visibility = View.GONE
                    //半
                    findViewById<ImageView>(R.id.statusImage)
                        .setImageResource(R.mipmap.promote_acivities_part)
                }
            }
        }
        findViewById<TextView>(R.id.taskTitle).text = detailModel.taskName
        findViewById<TextView>(R.id.taskResource).text =
            (resources.getString(R.string.promote_community_source) + "：" + detailModel.source)
        if (StringUtils.isNotEmpty(detailModel.taskDescribe)) {
            // The description arrives as HTML and is rendered with Html.fromHtml; when it is
            // empty, the earlier text stays.
            findViewById<TextView>(R.id.taskDescription).text = Html.fromHtml(detailModel.taskDescribe)
        }
        if (StringUtils.isNotEmpty(detailModel.describePicUrl)) {
            findViewById<ImageView>(R.id.taskDescriptionImage).visibility = View.VISIBLE
            ImageLoader.load(detailModel.describePicUrl, findViewById<ImageView>(R.id.taskDescriptionImage))
        } else {
            findViewById<ImageView>(R.id.taskDescriptionImage).visibility = View.GONE
        }
        findViewById<TextView>(R.id.taskEndTime).text = detailModel.endTime
        // The detail's activityReward fills the taskReward view and its taskReward fills the
        // activityReward view. Each row hides when its value is empty.
        if (StringUtils.isNotEmpty(detailModel.activityReward)) {
            findViewById<LinearLayout>(R.id.taskRewardLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.taskReward).text = detailModel.activityReward
        } else {
            findViewById<LinearLayout>(R.id.taskRewardLayout).visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(detailModel.taskReward)) {
            findViewById<LinearLayout>(R.id.activityLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.activityReward).text = detailModel.taskReward
        } else {
            findViewById<LinearLayout>(R.id.activityLayout).visibility = View.GONE
        }
        // Type "2" activities hide the department row and the reward hint. Other types show the
        // hint, and the department row only when the department is non-null and non-empty.
        if (detailModel.actType == "2") {
            findViewById<LinearLayout>(R.id.taskDepartmentLayout).visibility = View.GONE
            findViewById<TextView>(R.id.tv_reward_hint).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_reward_hint).visibility = View.VISIBLE
            if (detailModel.taskDepartment == null || detailModel.taskDepartment.isEmpty()) {
                findViewById<LinearLayout>(R.id.taskDepartmentLayout).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.taskDepartmentLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.taskDepartment).text = detailModel.taskDepartment
            }
        }
        // The adapter gets the whole detail as well as the list. Both click handlers index
        // submitArticles by the adapter position, so they rely on the adapter showing this list in
        // the same order.
        val submitArticles = detailModel.submitArticles
        val adapter = CommunityDetailAdapter(R.layout.promote_activity_community_detail_item, submitArticles, detailModel)
        findViewById<RecyclerView>(R.id.ry_community_article).adapter = adapter
        // Item taps: for type "2" every row opens the answer detail page, whatever the position.
        // Otherwise article type "1" opens the article detail, "10" the video detail, "19" a
        // message that live is not supported in the app, and any other type does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (detailModel.actType == "2") {
                val bundle = Bundle()
                bundle.putString(
                    "h5_url",
                    "${mDetailModel.askAnswerDetailUrl}&isApp=1&token=${loginSer?.getToken()}"
                )
                ARouter.getInstance()
                    .build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            } else if ("1" == submitArticles[position].articleType) {
                val bundle = Bundle()
                bundle.putString("article_id", submitArticles[position].articleId)
                ARouter.getInstance()
                    .build("/article_new/ArticleDetailsActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            } else if ("10" == submitArticles[position].articleType) {
                openVideoDetail(submitArticles[position].articleId)
            } else {
                if (submitArticles[position].articleType == "19") {
                    showMessageDialog("APP版本暂不支持直播的功能，请前往示例平台PC端完成~")
                }
            }
        }
        // Only the tv_contribution child reacts. Video entries (type "10") open video upload in
        // contribute mode with that entry's grade; every other entry opens the editor for that
        // article.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_contribution) {
                val articleModel = submitArticles.get(position)
                if (articleModel.articleType == "10") {
                    openVideoUpload(articleModel.articleId, true, articleModel.gradeId, articleModel.gradeName)
                } else {
                    openEditArticle(articleModel)
                }
            }
        }
        findViewById<TextView>(R.id.articleNumber).text = detailModel.limitArticleCount.toString()
        // Builds the count line as HTML, with only the submitted count in orange. For example,
        // limitArticleCount 5 and submitCount 2 print 2 as submitted and 5 - 2 = 3 as still
        // possible.
        val text1 =
            "<font color='#2D2D2D'>您已投稿</font><font color='#F07202'>" + detailModel.submitCount + "</font><font color='#2D2D2D'>篇，还可投稿</font><font color='#2D2D2D'>" + (detailModel.limitArticleCount - detailModel.submitCount) + "</font><font color='#2D2D2D'>篇，请努力完成本次活动吧~</font>"
        findViewById<TextView>(R.id.articleExplain).text = StringUtil.fromHtml(text1)
    }

    /**
     * Opens the rich editor on an existing article. Unlike openRichEditForTask, it passes the
     * articleId and the article's own grade as the content level, and it adds no task_* extras.
     */
    private fun openEditArticle(articleModel: CommunityArticleModel) {
        ARouter.getInstance()
            .build("/richedit/RichEditActivity")
            .withBundle("router_bundle", Bundle().also {
                val articleDetailData = ArticleDetailData().apply {
                    articleId = articleModel.articleId
                    type = "POPULAR_SCIENCE"
                    mode = "community"
                    activityId = this@CommunityActivityDetailsActivity.communityId
                    activityType = "community"
                    gradeId = this@CommunityActivityDetailsActivity.gradeId
                    comtyId = this@CommunityActivityDetailsActivity.comtyId
                    contentLevel = articleModel.gradeId
                    contentLevelName = articleModel.gradeName
                }
                it.putSerializable("article_model_key", articleDetailData)
            })
            .navigation()
    }

    /**
     * Opens the agreement page for a result under AGREEMENT_RESULT_CODE, passing the current live
     * flag and mComtyId. onActivityResult reads "key_agree" back from it.
     */
    private fun openAgreementPage() {
        ARouter.getInstance().build("/promote/CommunityAgreementActivity")
            .withBundle("router_bundle", Bundle().apply {
                putBoolean("key_agree", mLiveAgreement)
                putString("key_community", mComtyId)
            }).navigation(this@CommunityActivityDetailsActivity, AGREEMENT_RESULT_CODE)
    }

    /**
     * Opens the video detail for one id, with a fixed page source value.
     */
    private fun openVideoDetail(articleId: String) {
        ARouter.getInstance().build("/video1/ui/VideoDetailActivity")
            .withBundle("router_bundle", Bundle().apply {
                putString("VIDEO_ID", articleId)
                putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_BRAND")
            })
            .navigation()
    }

    /**
     * Shared by every link span. Both values may be null and are put into the bundle as given.
     */
    private fun openWebPage(title: String?, url: String?) {
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", Bundle().apply {
            putString("h5_title", title)
            putString("h5_url", url)
        }).navigation()
    }

    /**
     * Redraws the signed-agreements line from the two flags. With both set it shows the "signed"
     * prefix, the content link and the live link. With only the content flag it shows the prefix
     * and the content link. Otherwise the whole block is hidden, including when only the live flag
     * is set. Offsets start at 4, the length of the prefix; with a 6-character content string, the
     * content link covers 4 to 10 and the live link starts at 10.
     */
    private fun refreshTreatyText() {
        val buffer = SpannableStringBuilder()
        val contentTreaty = getString(R.string.promote_content_treaty)
        val liveTreaty: String
        val clickText: String
        if (mContentAgreement && mLiveAgreement) {
            ViewUtils.visible(findViewById<LinearLayout>(R.id.llTreaty))
            clickText = "您已签订$contentTreaty"
            liveTreaty = getString(R.string.promote_live_treaty)
        } else if (mContentAgreement) {
            ViewUtils.visible(findViewById<LinearLayout>(R.id.llTreaty))
            clickText = "您已签订$contentTreaty"
            liveTreaty = ""
        } else {
            ViewUtils.gone(findViewById<LinearLayout>(R.id.llTreaty))
            return
        }
        // When only the content agreement is signed, liveTreaty is empty, so the text ends with
        // the content link.
        buffer.append(clickText + liveTreaty)
        //您已签订
        buffer.setSpan(
            ForegroundColorSpan(resolveColor(R.color.C_999999)),
            0,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //内容协议链接
        buffer.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    openWebPage(getString(R.string.promote_content_treaty_no_marks), ProtocolUrls.contentTreatyUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 4, 4 + contentTreaty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //直播协议链接
        if (liveTreaty.isNotEmpty()) {
            buffer.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        openWebPage(getString(R.string.promote_live_treaty_no_marks), ProtocolUrls.liveTreatyUrl())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                4 + contentTreaty.length,
                4 + contentTreaty.length + liveTreaty.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.tvPromoteTreaty).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvPromoteTreaty).text = buffer
    }


    /**
     * Resolves a colour resource to an ARGB int through ContextCompat, so the spans and dialogs
     * get a value they can draw with.
     */
    private fun resolveColor(colorResId: Int): Int {
        return ContextCompat.getColor(this, colorResId)
    }

    /**
     * Wires the back icon to finish and sets up the submit button. Its handler checks, in order: a
     * detail is loaded, type "0" agreements, status "3", type "2", then the available types, and
     * stops at the first case that applies.
     */
    override fun initView() {
        findViewById<DoctorTitleBar>(R.id.titleBar).commonLeftIv.setOnClickListener { finish() }
        findViewById<TextView>(R.id.submitBt).setOnClickListener {
            // Ignores taps until a detail has loaded.
            if (!::mDetailModel.isInitialized || ListUtils.isEmpty(mDetailModel)) return@setOnClickListener
            //协议均未签订时先签订协议
            if (!mLiveAgreement && !mContentAgreement && mDetailModel.actType == "0") {
                showAgreementDialog()
                return@setOnClickListener
            }
            // Status "3" re-edits the previously submitted entry in the rich editor. A video entry
            // or a missing entry does nothing, and in every case the handler stops here.
            if (mDetailModel.docTaskStatus == "3") {
                val submitArticle = mDetailModel.submitArticle
                if (submitArticle != null && submitArticle.articleType != "10") {
                    val articleDetailData = ArticleDetailData().apply {
                        articleId = submitArticle.articleId
                        type = "POPULAR_SCIENCE"
                        mode = "community"
                        activityId = this@CommunityActivityDetailsActivity.communityId
                        activityType = "community"
                        gradeId = this@CommunityActivityDetailsActivity.gradeId
                        comtyId = this@CommunityActivityDetailsActivity.comtyId
                    }
                    ARouter.getInstance()
                        .build("/richedit/RichEditActivity")
                        .withBundle("router_bundle", Bundle().also {
                            it.putSerializable("article_model_key", articleDetailData)
                        })
                        .navigation()
                }
                return@setOnClickListener
            }
            // Type "2" opens the answer page for a result, so that a RESULT_OK return reloads the
            // detail.
            if (mDetailModel.actType == "2") {
                ARouter.getInstance()
                    .build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", Bundle().also {
                        it.putString(
                            "h5_url",
                            "${mDetailModel.answerUrl}&isApp=1&token=${loginSer?.getToken()}"
                        )
                    })
                    .navigation(this@CommunityActivityDetailsActivity, WEB_RESULT_CODE)
                return@setOnClickListener
            }
            if (mDetailModel.availableTypes == null || mDetailModel.availableTypes.isEmpty()) {
                return@setOnClickListener
            }

            // Option codes: 0 new article, 1 new video, 2 pick a published article, 3 pick a
            // published video, 20 new live. showTypeDialog dispatches on these same numbers.
            val list = arrayListOf<CommunityType>() //CommunityType 文章或视频，新发布还是选已发布
            // Both articles ("0") and videos ("1") allowed. isWriteNewArticle limits the choices
            // to new content; otherwise the choices to pick published content are added too.
            if (mDetailModel.availableTypes.contains("0")
                && mDetailModel.availableTypes.contains("1")
            ) { // (图文&视频)同时选
                if (mDetailModel.isWriteNewArticle) {
                    list.add(CommunityType("新发布一篇文章", 0))
                    list.add(CommunityType("新发布科普视频", 1))
                } else {
                    list.add(CommunityType("新发布一篇文章", 0))
                    list.add(CommunityType("选择已发布文章", 2))
                    list.add(CommunityType("新发布科普视频", 1))
                    list.add(CommunityType("选择已发布视频", 3))
                }
            } else if (mDetailModel.availableTypes.contains("0") && !mDetailModel.availableTypes.contains(
                    "1"
                )
            ) {
                if (mDetailModel.isWriteNewArticle) {
                    if (!mDetailModel.availableTypes.contains("2")) {
                        openRichEditForTask()
                        return@setOnClickListener
                    }
                    list.add(CommunityType("新发布一篇文章", 0))
                } else { // 有选已发布文章
                    list.add(CommunityType("新发布一篇文章", 0))
                    list.add(CommunityType("选择已发布文章", 2))
                }
            } else if (!mDetailModel.availableTypes.contains("0") && mDetailModel.availableTypes.contains(
                    "1"
                )
            ) {
                if (mDetailModel.isWriteNewArticle) {
                    if (!mDetailModel.availableTypes.contains("2")) {
                        openVideoUpload()
                        return@setOnClickListener
                    }
                    list.add(CommunityType("新发布科普视频", 1))
                } else {
                    list.add(CommunityType("新发布科普视频", 1))
                    list.add(CommunityType("选择已发布视频", 3))
                }
            }
            // Live type "2" appends the live option. If the list is still empty, no dialog opens:
            // the unsupported message shows when live is signed, otherwise the agreement page
            // opens. For example, availableTypes ["0","2"] with isWriteNewArticle false gives new
            // article, pick published article and new live.
            if (mDetailModel.availableTypes.contains("2")) {
                if (list.size == 0) {
                    if (mLiveAgreement) {
                        showMessageDialog()
                    } else {
                        openAgreementPage()
                    }
                    return@setOnClickListener
                }
                list.add(CommunityType("新发布一场直播", 20))
            }
            // If availableTypes holds none of "0", "1" or "2", the list is empty and the dialog
            // opens with no choices.
            showTypeDialog(list)
        }

    }

    /**
     * Shows promote_agreement_dialog centred at full screen width; AgreementDialogListener fills
     * and wires it.
     */
    private fun showAgreementDialog() {
        CommDialog.Builder(this)
            .setDialogView(R.layout.promote_agreement_dialog)
            .setGravity(Gravity.CENTER_VERTICAL)
            .setScreenWidthP(1.0f)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setViewListener(AgreementDialogListener(this))
            .show()
    }

    /**
     * Binds the agreement dialog: cancel only dismisses, while agree dismisses and then calls
     * signAgreement. It keeps the activity so it can call that activity's private
     * styleAgreementText and signAgreement.
     */
    private class AgreementDialogListener(private val activity: CommunityActivityDetailsActivity) :
        CommDialog.ViewListener() {
        override fun onViewCreated(view: View) {
            val view1 = view.findViewById<TextView>(R.id.tvProtocal)
            view.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
            view.findViewById<View>(R.id.btnAgree).setOnClickListener {
                dismiss()
                activity.signAgreement()
            }
            activity.styleAgreementText(view1)
        }

    }

    /**
     * Fills the submitted-entry block from one article. The block is hidden when ListUtils reports
     * the article empty. Otherwise it shows the image, the title and a grade line (hidden when the
     * grade name is blank), and sets a click handler that opens the same targets as the list
     * items, apart from the "19" case.
     */
    private fun bindSubmitArticle(submitArticle: CommunityArticleModel?) {
        if (ListUtils.isEmpty(submitArticle)) {
            val submitContentLayout = findViewById<LinearLayout>(R.id.submitContentLayout)
            submitContentLayout.visibility = View.GONE
        } else {
            val submitContentLayout = findViewById<LinearLayout>(R.id.submitContentLayout)
            submitContentLayout.visibility = View.VISIBLE
            ImageLoader.load(submitArticle!!.articlePic, findViewById<RoundAngleImageView>(R.id.articleImage))
            val articleName = findViewById<TextView>(R.id.articleName)
            articleName.text = submitArticle.articleTitle
            val contentLevel = submitArticle.gradeName
            if (contentLevel != null && !contentLevel.isBlank()) {
                val articleGrade = findViewById<TextView>(R.id.articleGrade)
                articleGrade.visibility = View.VISIBLE
                articleGrade.text = ("内容等级：${submitArticle.gradeName}")
            } else {
                val articleGrade = findViewById<TextView>(R.id.articleGrade)
                articleGrade.visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.articleLayout).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    // mDetailModel is read when the click happens, not at bind time, so a reload
                    // in between changes the target.
                    if (ListUtils.isEmpty(mDetailModel)) return
                    if (mDetailModel.actType == "2") {
                        ARouter.getInstance()
                            .build("/web/CommWebViewActivity")
                            .withBundle("router_bundle", Bundle().also {
                                it.putString(
                                    "h5_url",
                                    "${mDetailModel.askAnswerDetailUrl}&isApp=1&token=${loginSer?.getToken()}"
                                )
                            })
                            .navigation()
                    } else if ("1" == submitArticle.articleType) {
                        ARouter.getInstance()
                            .build("/article_new/ArticleDetailsActivity")
                            .withBundle("router_bundle", Bundle().apply {
                                putString("article_id", submitArticle.articleId)
                            })
                            .navigation()
                    } else if ("10" == submitArticle.articleType) {
                        openVideoDetail(submitArticle.articleId)
                    }
                }
            })
        }
    }

    /**
     * TypeDialog shows the options. onItemClick casts modelData to Int and maps it: 0 opens the
     * editor, 1 video upload, and 20 the live path (the message if signed, else the agreement
     * page). 2 and 3 open the contribute screen with activity type "1" for articles and "2" for
     * videos. Cancel does nothing.
     */
    private fun showTypeDialog(list: ArrayList<CommunityType>) {
        val dialog = TypeDialog(this@CommunityActivityDetailsActivity, list)
        dialog?.setListener(object : BaseDialog.OnItemListener() {
            override fun onCancel(position: Int) {

            }

            override fun onItemClick(position: Int, modelData: Any?) {
                var mType: Int = modelData as Int
                when (mType){
                    0 -> {
                        openRichEditForTask()
                    }
                    1 -> {
                        openVideoUpload()
                    }
                    20->{ //直播
                        if (mLiveAgreement) {
                            showMessageDialog()
                        } else {
                            openAgreementPage()
                        }
                    }
                    2,3 -> {//选择已发布
                        var activityType: String = if (mType == 2) {
                            "1"
                        } else {
                            "2"
                        }
                         // The contribute screen takes plain extras rather than "router_bundle",
                         // including comtyId, which may have been blanked.
                         ARouter.getInstance()
                            .build("/promote/CommunityContributeActivity")
                            .withString("community_activity_type", activityType)
                            .withString("community_id", communityId)
                            .withString("task_community_id", comtyId)
                            .withInt("task_grade", gradeId)
                            .navigation()

                    }
                }
            }
        })
        dialog?.show()
    }

    /**
     * With no message given, it shows the live-not-supported text. The dialog has one positive
     * button with a listener whose callbacks are empty.
     */
    private fun showMessageDialog(msg: String? = null) {
        CommDialog.Builder(this@CommunityActivityDetailsActivity)
            .setMessage(msg ?: "APP版本暂不支持发布直播的功能，请前往示例平台PC端完成~")
            .setPositiveTextColor(resolveColor(R.color.C_423BB8))
            .setPositiveButton("好的", ConfirmClickListener).show()
    }

    /**
     * Shared stateless listener whose two callbacks are both empty.
     */
    private object ConfirmClickListener : BaseDialog.OnItemListener() {
        override fun onItemClick(position: Int, item: Any?) {}

        override fun onCancel(position: Int) {}
    }

    /**
     * Starts a new article for this task in the editor. There is no article id, and the task ids
     * go both into the serialised ArticleDetailData and into the separate task_community_id,
     * task_grade and task_id extras.
     */
    private fun openRichEditForTask() {
        val articleDetailData = ArticleDetailData().apply {
            type = "POPULAR_SCIENCE"
            mode = "community"
            activityId = this@CommunityActivityDetailsActivity.communityId
            activityType = "community"
            gradeId = this@CommunityActivityDetailsActivity.gradeId
            comtyId = this@CommunityActivityDetailsActivity.comtyId
        }
        ARouter.getInstance()
            .build("/richedit/RichEditActivity")
            .withBundle("router_bundle", Bundle().also {
                it.putSerializable("article_model_key", articleDetailData)
                it.putString("task_community_id", comtyId) //任务社区编码
                it.putInt("task_grade", gradeId) //任务分级
                it.putString("task_id", communityId)
            })
            .navigation()
    }

    /**
     * With no arguments it opens a blank upload for this activity; the contribution row supplies
     * the four arguments. Each argument goes into the bundle only when it is non-null, while
     * relation type, relation id, grade (as a String) and community level are always added.
     */
    private fun openVideoUpload(
        videoId: String? = null,
        contribute: Boolean? = null,
        gradeGroupId: Int? = null,
        gradeGroupName: String? = null
    ) {
        ARouter.getInstance()
            .build("/video1/ui/VideoUploadPageActivity")
            .withBundle(
                "router_bundle",
                Bundle().apply {
                    videoId?.let { putString("VIDEO_ID", videoId) }
                    contribute?.let { putBoolean("VIDEO_CONTRIBUTE_TO", contribute) }
                    gradeGroupId?.let { putInt("SELECT_VIDEO_GRADE_GROUP_ID", gradeGroupId) }
                    gradeGroupName?.let {
                        putString(
                            "SELECT_VIDEO_GRADE_GROUP_NAME",
                            gradeGroupName
                        )
                    }
                    putString(
                        "VIDEO_RELATION_TYPE",
                        "COMMUNITY_ACTIVITY"
                    )
                    putString("VIDEO_RELATION_ID", communityId)
                    putString("VIDEO_GRADE_GROUP_ID", gradeId.toString())
                    putString("VIDEO_COMMUNITY_LEVEL_ID", comtyId)
                }
            )
            .navigation()
    }

    /**
     * Signs both agreements for mComtyId. Any success sets both flags true without reading the
     * response and redraws the treaty line; onFinish hides the loading that was shown at the
     * start.
     */
    private fun signAgreement() {
        showLoading()
        val mapOf: HashMap<String, Any> = ParamsFactory.create()
        mapOf.put("activitySign", true)
        mapOf.put("comtyId", mComtyId)
        mapOf.put("type", 0)
        val json: String = JsonUtil.toJson(mapOf)
        val r = RequestBuilder().signAgreement(json)
        RequestExecutor.execute(r, object : ResponseCallback<CommunityAgreementModel>() {
            override fun onFinish() {
                hideLoading()
            }
            override fun onSuccess(t: CommunityAgreementModel?) {
                mContentAgreement = true
                mLiveAgreement = true
                refreshTreatyText()
            }

            override fun onStart() {
                super.onStart()
            }
        })
    }

    /**
     * The lifecycle overrides wrap the super call in NetworkBench trace calls and keep the same
     * order around super.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(CommunityActivityDetailsActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {

        NBSApplicationStateMonitor.getInstance().activityStarted(CommunityActivityDetailsActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {

        NBSApplicationStateMonitor.getInstance().activityStopped(CommunityActivityDetailsActivity::class.java.name)
        super.onStop()
    }

    /**
     * Error path from the presenter: hides loading and hands the error to the base class's
     * showError.
     */
    override fun onLoadError(e: ErrorItem?) {
        hideLoading()
        showError(e)
    }

    /**
     * Only RESULT_OK results act. The answer page's result reloads the detail. The agreement
     * page's result takes "key_agree" (false if the extra is absent), sets only the live flag,
     * redraws the line and then shows the live-not-supported message. A null data intent does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == WEB_RESULT_CODE) {
                showLoading()
                mPresent.loadDetail(communityId)
            }else if (requestCode == AGREEMENT_RESULT_CODE) {
                val agreed = data?.getBooleanExtra("key_agree", false)
                if (agreed != null) {
                    mLiveAgreement = agreed
                    refreshTreatyText()
                    showMessageDialog()
                }
            }
        }
    }

    /**
     * Reuses this screen for a new id and reloads. Other state, such as the agreement flags, is
     * rewritten only if the new detail has type "0".
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 获取新的id参数
        communityId = intent?.getStringExtra("community_id")
        // 类同 initData()中的初始化功能
        showLoading()
        mPresent.loadDetail(communityId)
    }

    /**
     * Reloads on every resume once a first detail has arrived and the id is non-empty. These
     * reloads do not show the loading indicator.
     */
    override fun onResume() {

        NBSAppInstrumentation.activityResumeBeginIns(CommunityActivityDetailsActivity::class.java.name)
        super.onResume()
        if (communityId != null && communityId!!.isNotEmpty() && mFirstRequest) {
            mPresent.loadDetail(communityId)
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        NBSTraceEngine.startTracing(CommunityActivityDetailsActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        NBSActionInstrumentation.onKeyDownAction(keyCode, CommunityActivityDetailsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }
}
