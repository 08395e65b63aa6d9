/*
 * Loads one case's disease data, shows it in a list where the user can mask words or images, and
 * then hands the edited data to a rich-text editor. initView copies the router arguments into
 * fields and wires the tip link and the next button. initData reads those fields and the view
 * model, so it needs initView and initViewModel to have run first. A successful response replaces
 * diseaseData and handData builds the adapter on it. Row clicks record selectPosition and open
 * other screens for a result, and onActivityResult writes the returned values into diseaseData at
 * that position before refreshing that row.
 */
package com.brivonex.caseanalyse.ui.analysis

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.DiseaseData
import com.brivonex.basenet.H5UrlConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.case_export.utils.MosaicUtils
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.PhotoData
import com.brivonex.caseanalyse.databinding.CaseDetailsActivityBinding
import com.brivonex.caseanalyse.net.CaseViewModel
import com.brivonex.caseanalyse.ui.analysis.adapter.CaseDetailsAdapter
import com.brivonex.commbean.MosaicPosition
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.utils.media.MediaManager
import com.brivonex.web_export.constant.WebConst

@Route(path = "/case/CaseDetailsActivity")
class CaseDetailsActivity : BaseBindingTitleActivity<CaseDetailsActivityBinding>() {

    /**
     * The caller passes every argument in one Bundle under "router_bundle", and ARouter injects it
     * here, so extras is null when the screen is opened without it.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Set in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCaseViewModel: CaseViewModel

    private var promoteTaskId: String? = null
    private var topicTaskId: String? = null
    private var promoteResourceId: String? = null
    /**
     * Passed to getQuestion as is, so it can be null when the extras lack "article_case_id".
     */
    private var caseId: String? = null
    /**
     * Rebuilt on every handData call; onActivityResult only refreshes single rows of it.
     */
    lateinit var mAdapter: CaseDetailsAdapter
    /**
     * Shared state for the whole screen: the adapter renders it, onActivityResult edits it in
     * place, and the next button sends it on.
     */
    private var diseaseData: DiseaseData = DiseaseData()
    /**
     * Falls back to "CONSULT" when the extras do not carry a type, and is only forwarded to
     * getQuestion.
     */
    private var caseDetailsType: String = ""
    /**
     * Its articleId decides which request initData makes, and the next button serializes it to the
     * editor.
     */
    private var mArticleDetailData = ArticleDetailData()
    private var articleId: String = ""
    /**
     * Adapter position of the last clicked row. Positions 0 and 1 address the top-level picture
     * lists, and position n from 2 upward addresses dialogs[n - 2].
     */
    private var selectPosition = 0
    /**
     * Animation of the voice icon that is currently playing; it is kept so a new play or onDestroy
     * can stop it.
     */
    private var drawableAnim: AnimationDrawable? = null

    /**
     * Request codes for the screens started from this one. MOSICAL_QUESTION_DESC_TEXT,
     * MOSICAL_QUESTION_HELP_TEXT and LOOK_IMAGE are also matched as view types reported by the
     * adapter.
     */
    companion object {
        const val REQ_SELECTABLETEXT = 12
        const val REFRESH_PHOTO = 13
        const val REQ_QUESTION_CONTENTSELECTABLETEXT = 14
        const val REQ_QUESTION_HELP_SELECTABLETEXT = 15
        const val MOSICAL_QUESTION_DESC_TEXT = 16
        const val MOSICAL_QUESTION_HELP_TEXT = 17
        const val LOOK_IMAGE = 18
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun initView() {
        getBaseRootDelegate().titleBar?.setTitle("病例回顾")
        extras?.let {
            promoteTaskId = it.getString("task_id")
            topicTaskId = it.getString("intent_key_scene_subject_id")
            promoteResourceId = it.getString("resource_id")
            caseId = it.getString("article_case_id")
            // Bundle.getString with a default returns the default when the key is missing or maps
            // to null, so articleId is never null.
            articleId = it.getString("article_id", "")
            caseDetailsType = it.getString("caseDetailsType", "CONSULT")
            // Checked first because casting null to the non-null ArticleDetailData would throw;
            // without the key the empty model from the field initializer stays.
            if (it.getSerializable("article_model_key") != null) {
                mArticleDetailData = it.getSerializable("article_model_key") as ArticleDetailData
            }
        }

        //圆角裁剪
        val viewOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Rounds all four corners with a 20-pixel radius on the view's current size.
                outline.setRoundRect(0, 0, view.width, view.height, 20f)
            }
        }
        mBinding.llBox.outlineProvider = viewOutlineProvider

        val spanableInfo: SpannableString = SpannableString(mBinding.tvTip.text)
        val mSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showPopup()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@CaseDetailsActivity, R.color.C_F07202)
                ds.isUnderlineText = true
            }

        }
        // The span covers the last 9 characters of the tip. For a 30-character tip that is 21 to
        // 30. A tip shorter than 9 characters gives a negative start, and setSpan throws.
        spanableInfo.setSpan(mSpan, mBinding.tvTip.text.length - 9, mBinding.tvTip.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvTip.text = spanableInfo
        mBinding.tvTip.highlightColor = Color.TRANSPARENT
        // ClickableSpan receives taps only with LinkMovementMethod; the transparent highlight
        // hides the pressed background.
        mBinding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvNext.setOnClickListener {
            // Copies the current, possibly masked diseaseData into the model right before leaving,
            // so every edit made so far is included.
            mArticleDetailData.diseaseData = diseaseData
            mArticleDetailData.type = ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS.toString()
            mArticleDetailData.isWriteCase = 0
            val bundleData = Bundle()
            bundleData.putSerializable("article_model_key", mArticleDetailData)
            ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundleData).navigation()
        }
    }

    override fun initListener() {

    }

    override fun initViewModel() {
        mCaseViewModel = ViewModelProvider(this).get(CaseViewModel::class.java)
    }

    override fun initData() {
        mBinding.tvNext.text = "下一步"
        //编辑模式时
        if (articleId.isNotEmpty() && (caseId.isNullOrEmpty())) {
            mArticleDetailData.articleId = articleId
            mArticleDetailData.mode = "modify"
        }
        // Editing mode applies when an articleId comes without a caseId. For example, articleId
        // "a" with a null caseId calls getDetail("a"), and an empty articleId calls
        // getQuestion(caseId, caseDetailsType). A serialized model that already holds an articleId
        // also takes the getDetail path.
        if (mArticleDetailData.articleId.isNullOrEmpty()) {
            // On success diseaseData is replaced only when data is non-null, but handData runs
            // either way and renders the existing object.
            mCaseViewModel.getQuestion(caseId, caseDetailsType).observe(this) {
                it.handleResponse(
                    suc = {
                        it.data?.let { handleResponse -> diseaseData = handleResponse }
                        handData()
                    }
                )
            }
        } else {
            // This response wraps the case inside an article, so only its diseaseData part is
            // kept.
            mCaseViewModel.getDetail(mArticleDetailData.articleId).observe(this) {
                it.handleResponse(
                    suc = {
                        it.data?.diseaseData?.let { handleResponse -> diseaseData = handleResponse }
                        handData()
                    }
                )
            }
        }
    }

    /**
     * Mutates diseaseData in place. The "rm" prefixes are prepended on every call, so each entry
     * gains one more prefix per run.
     */
    fun handData() {
        //图片地址和id加上rm前缀
        if (diseaseData.picUrls != null && diseaseData.picUrls!!.isNotEmpty()) {
            // picIds is indexed with the same i as picUrls, so it must be non-null and at least as
            // long, or this throws.
            for (i in 0 until diseaseData.picUrls!!.size) {
                diseaseData.picUrls!![i] = "rm" + diseaseData.picUrls!![i]
                diseaseData.picIds!![i] = "rm" + diseaseData.picIds!![i]
            }
        }
        //解析马赛克数据
        diseaseData.qContentMosaicPositions = MosaicUtils.analysisArray(diseaseData.qcontent.toString())
        // Any?.toString() turns a null field into the text "null", so analysisArray always
        // receives a string.
        diseaseData.qHelpMosaicPositions = MosaicUtils.analysisArray(diseaseData.qneed.toString())
        diseaseData.aMosaicPositions = MosaicUtils.analysisArray(diseaseData.acontent.toString())
        if (diseaseData.dialogs != null && diseaseData.dialogs!!.isNotEmpty()) {
            diseaseData.dialogs?.forEach {
                // Only dialogs with quest == true get their pictures prefixed, and their picUrls
                // must be non-null. Every dialog gets its mosaic positions parsed.
                if (it.quest == true) {
                    //图片地址和id加上rm前缀
                    for (i in 0 until it.picUrls!!.size) {
                        it.picUrls!![i] = "rm" + it.picUrls!![i]
                        it.picIds!![i] = "rm" + it.picIds!![i]
                    }
                }
                it.mosaicPositions = MosaicUtils.analysisArray(it.content.toString())
            }
        }
        //编辑模式时
        if (articleId.isNotEmpty()) {
            // Unlike the check in initData, this one ignores caseId. The request has already been
            // chosen by now, so this only affects what the next button sends.
            mArticleDetailData.articleId = articleId
            mArticleDetailData.mode = "modify"
        }
        // The adapter holds the same diseaseData instance, so in-place edits from onActivityResult
        // show once notifyItemChanged runs.
        mAdapter = CaseDetailsAdapter(this, diseaseData)
        mBinding.ryCaseList.adapter = mAdapter
        mAdapter.setOnItemClick(object : CaseDetailsAdapter.RecyclerItemClick {
            override fun onItemClickListener(viewType: Int, model: Any?, position: Int) {
                // Stored before navigating so onActivityResult knows which row and which list the
                // result belongs to.
                selectPosition = position
                when (viewType) {
                    MOSICAL_QUESTION_DESC_TEXT -> {//添加 选词
                        val bundleData = Bundle()
                        bundleData.putString("MOSICAL_TEXT", diseaseData.qcontent)
                        bundleData.putSerializable("MOSICAL_POSITION_LIST", diseaseData.qContentMosaicPositions)
                        // Starting with a request code routes the result to onActivityResult under
                        // REQ_QUESTION_CONTENTSELECTABLETEXT.
                        ARouter.getInstance().build("/case/AddMosaicActivity").withBundle("router_bundle", bundleData).navigation(this@CaseDetailsActivity, REQ_QUESTION_CONTENTSELECTABLETEXT)
                    }
                    MOSICAL_QUESTION_HELP_TEXT -> {//添加 选词
                        val bundleData = Bundle()
                        // This branch edits acontent and aMosaicPositions, which matches what the
                        // REQ_QUESTION_HELP_SELECTABLETEXT result writes back.
                        bundleData.putString("MOSICAL_TEXT", diseaseData.acontent)
                        bundleData.putSerializable("MOSICAL_POSITION_LIST", diseaseData.aMosaicPositions)
                        ARouter.getInstance().build("/case/AddMosaicActivity").withBundle("router_bundle", bundleData).navigation(this@CaseDetailsActivity, REQ_QUESTION_HELP_SELECTABLETEXT)
                    }
                    // View type 19 is a dialog's text. Dialog rows start after the two top rows,
                    // so position 4 maps to dialogs[2].
                    19 -> { //添加 选词（对话内容）
                        val bundleData = Bundle()
                        val selectText = diseaseData.dialogs?.let {
                            it[selectPosition - 2]?.content
                        }
                        bundleData.putString("MOSICAL_TEXT", selectText)
                        val list: ArrayList<MosaicPosition>? = diseaseData.dialogs?.let {
                            it[selectPosition - 2]?.mosaicPositions
                        }
                        bundleData.putSerializable("MOSICAL_POSITION_LIST", list)
                        ARouter.getInstance().build("/case/AddMosaicActivity").withBundle("router_bundle", bundleData).navigation(this@CaseDetailsActivity, REQ_SELECTABLETEXT)
                    }
                    LOOK_IMAGE -> { //查看图片
                        // Smart-casts model for the lines below and throws ClassCastException if
                        // the adapter passes any other type.
                        model as CaseDetailsAdapter.LookAdapterImage

                        val bundle = Bundle()
                        bundle.putSerializable("intent_photolist_key", PhotoData(model.photoModelList, model.photoIdList))
                        bundle.putInt("intent_photo_position", model.position)
                        ARouter.getInstance().build("/case/ImageAddMosaicActivity").withBundle("router_bundle", bundle).navigation(this@CaseDetailsActivity, REFRESH_PHOTO)
                    }
                }
            }
        })


        // Plays one voice clip at a time and moves the animated icon to the view that was tapped.
        mAdapter.setVoicePlayListener(object : CaseDetailsAdapter.OnVoicePlayListener {
            override fun onVoicePlay(view: View, voiceUrl: String) {
                // Stops the previous clip's animation and restores its static icon before voiceImg
                // is pointed at the new view.
                if (drawableAnim != null && drawableAnim!!.isRunning) {
                    drawableAnim!!.stop()
                    voiceImg?.background = getDrawables(R.drawable.common_box_icon_voice_03)
                }
                voiceImg = view as ImageView
                // Resets the player before each new clip so a clip still playing is cut off.
                MediaManager.reset()
                MediaManager.playSound(this@CaseDetailsActivity, voiceUrl,
                    { //播放音频监听
                        // First callback: the animation drawable is set as the background and cast
                        // back to AnimationDrawable so it can be started, and then playback
                        // starts.
                        voiceImg?.background = getDrawables(R.drawable.common_voice_animation)
                        drawableAnim = voiceImg?.background as AnimationDrawable
                        drawableAnim?.start()
                        MediaManager.start()

                    }) { //播放完成
                    // Completion callback: restores the static icon, releases the player and stops
                    // the animation.
                    voiceImg?.background = getDrawables(R.drawable.common_box_icon_voice_03)
                    MediaManager.release()
                    drawableAnim?.stop()
                }
            }
        })
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Stops the animation and releases the player so playback does not outlive the screen.
        drawableAnim?.stop()
        MediaManager.release()
        super.onDestroy()
    }

    /**
     * The icon bound to the current clip, so the next play or completion can reset its background.
     */
    private var voiceImg: ImageView? = null

    /**
     * Opened from the tip link. It shows a full-screen popup that loads H5UrlConfig.dealPrivacy in
     * a WebView with the app's user agent.
     */
    private fun showPopup() {
        val popWindow = PopupWindow(this)
        val view: View = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.case_web_description, null)

        val webView: WebView = view.findViewById(R.id.web_view)
        webView.settings.userAgentString = WebConst.getUserAgent(webView)

        view.findViewById<ImageView>(R.id.comment_all_delete).setOnClickListener {
            popWindow.dismiss()
        }
        popWindow.width = RelativeLayout.LayoutParams.MATCH_PARENT
        popWindow.height = RelativeLayout.LayoutParams.MATCH_PARENT
        popWindow.isFocusable = true
        popWindow.setBackgroundDrawable(BitmapDrawable())
        popWindow.animationStyle = R.style.common_AnimBottomInBottomOut
        popWindow.contentView = view
        webView.loadUrl(H5UrlConfig.dealPrivacy)
        // tvTip only supplies the window. With NO_GRAVITY, offset 0,0 and MATCH_PARENT sizes, the
        // popup covers the window.
        popWindow.showAtLocation(mBinding.tvTip, Gravity.NO_GRAVITY, 0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK leave diseaseData and the list unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQ_SELECTABLETEXT -> {//其他
                // An OK result must carry an Intent with "MOSICAL_POSITION_LIST", because data!!
                // and the cast throw otherwise.
                val finalListData = data!!.getSerializableExtra("MOSICAL_POSITION_LIST") as ArrayList<MosaicPosition>
                diseaseData.dialogs?.get(selectPosition - 2)?.mosaicPositions = finalListData
                diseaseData.dialogs?.get(selectPosition - 2)?.content = data.getStringExtra("MOSICAL_TEXT")
                // The returned text is passed through formatCaseTags before it is stored for the
                // row.
                diseaseData.dialogs?.get(selectPosition - 2)?.content = MosaicUtils.formatCaseTags(diseaseData.dialogs?.get(selectPosition - 2)?.content)
                mAdapter.notifyItemChanged(selectPosition)
            }
            REQ_QUESTION_CONTENTSELECTABLETEXT -> {//详细描述
                val finalListData = data!!.getSerializableExtra("MOSICAL_POSITION_LIST") as ArrayList<MosaicPosition>
                diseaseData.qContentMosaicPositions = finalListData
                diseaseData.qcontent = data.getStringExtra("MOSICAL_TEXT")
                diseaseData.qcontent = MosaicUtils.formatCaseTags(diseaseData.qcontent)
                mAdapter.notifyItemChanged(selectPosition)
            }
            REQ_QUESTION_HELP_SELECTABLETEXT -> {//帮助
                val finalListData = data!!.getSerializableExtra("MOSICAL_POSITION_LIST") as ArrayList<MosaicPosition>
                diseaseData.aMosaicPositions = finalListData
                diseaseData.acontent = data.getStringExtra("MOSICAL_TEXT")
                diseaseData.acontent = MosaicUtils.formatCaseTags(diseaseData.acontent)
                mAdapter.notifyItemChanged(selectPosition)
            }
            REFRESH_PHOTO -> {
                val photoData = data!!.getSerializableExtra("intent_photolist_key") as PhotoData
                val mPhotoModelList = photoData.photoModelList
                val mPhotoIdList = photoData.photoIdList
                // Same mapping as the clicks: 0 is the question pictures, 1 is the doctor
                // pictures, and 2 or more is dialogs[selectPosition - 2].
                when (selectPosition) {
                    0 -> {
                        diseaseData.picUrls = mPhotoModelList
                        diseaseData.picIds = mPhotoIdList
                    }
                    1 -> {
                        diseaseData.drPicUrls = mPhotoModelList
                        diseaseData.drPicIds = mPhotoIdList
                    }
                    else -> {
                        diseaseData.dialogs?.get(selectPosition - 2)?.picUrls = mPhotoModelList!!
                        diseaseData.dialogs?.get(selectPosition - 2)?.picIds = mPhotoIdList!!
                    }
                }
                // Refreshes only the row that opened the photo screen.
                mAdapter.notifyItemChanged(selectPosition)
            }
        }
    }
}
