/*
 * Screen for composing an illustrated medical case made of a title, a case-history section and a
 * doctor-note section; the two sections are edited on a separate review screen and shown here as
 * HTML. The ArticleDetailData passed in the router bundle is the shared state. initData replaces
 * it with the server copy when it has an articleId, and onActivityResult replaces it with whatever
 * the review screen returns. Preview and Next both run the same input checks first. Next then runs
 * a sensitive-word check, saves through the view model and opens the publish screen with the saved
 * article id. Back, from the icon or the system key, asks for confirmation once anything is filled
 * in.
 */
package com.brivonex.richedit.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveListener
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveUntil
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.richedit.R
import com.brivonex.richedit.databinding.RicheditCaseActivityBinding
import com.brivonex.richedit.net.RichEditViewModel
import com.brivonex.richedit.utils.ImageGetter
import com.brivonex.utils.html.HtmlUtil
import com.brivonex.utils.wordCount.WordCountUntil
import org.wordpress.aztec.AztecText

/**
 * 图文病历编辑器
 */
@Route(path = "/richedit/RichEditCaseActivity")
class RichEditCaseActivity: BaseBindingTitleActivity<RicheditCaseActivityBinding>() {
    /**
     * Filled from the intent's "router_bundle" extra by the ARouter injector class; initView
     * expects it to hold the article under "article_model_key".
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    /**
     * Working copy of the article. It is replaced wholesale after loading and after each return
     * from the review screen, and it is the object handed to every route this screen opens.
     */
    var mArticleDetailData = ArticleDetailData()
    lateinit var mViewModel: RichEditViewModel
    var maxImagesWidth = 0
    var minImagesWidth = 0
    /**
     * Total shown in tvWordNumber. It is set only in onActivityResult and reused by saveRequest's
     * status text, so it stays 0 until the review screen has returned once.
     */
    var mEditorWorldNumber: Int = 0

    companion object{
        /** 跳转病历编辑页的请求码 */
        const val REQUEST_CODE_EDIT = 88888
        /**
         * Bundle key telling the review screen which section to edit: CHART_REVIEW for the case
         * history, DOCTOR_NOTES for the doctor note.
         */
        const val BUNDLE_EDIT_TYPE = "BUNDLE_EDIT_TYPE"
        const val CHART_REVIEW = "CHART_REVIEW"
        const val DOCTOR_NOTES = "DOCTOR_NOTES"

    }

    override fun supportNetLayout(): Boolean = false

    override fun initView() {
        // The stock title bar is hidden; ivBack below takes its place.
        baseRootDelegate.titleBar?.gone()
        mBinding.ivBack.clickDelay {
            // If all three fields are blank, nothing can be lost, so the screen closes without
            // asking; the system back key uses the same test.
            if (mBinding.etTitle.text.isNullOrBlank() && mBinding.tvCaseContent.text.isNullOrBlank() && mBinding.tvDoctorNoteContent.text.isNullOrBlank()) {
                finish()
                return@clickDelay
            }
            CommDialog.Builder(this)
                .setContent("离开本页，将放弃当前编辑成果，确认要离开吗？")
                .setNegativeButton(
                    "离开"
                ) { dialog ->
                    dialog.dismiss()
                    finish()
                }
                .setPositiveButton(
                    "取消"
                ) { dialog -> dialog.dismiss() }
                .show()
        }
        //设置数据模型
        mArticleDetailData = extras?.getSerializable("article_model_key") as ArticleDetailData
        //富文本图片显示适配
        maxImagesWidth =
            Math.min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                .coerceAtMost(AztecText.DEFAULT_IMAGE_WIDTH)
        // The maximum image width above is the shorter screen side capped at
        // AztecText.DEFAULT_IMAGE_WIDTH (on a 1080 by 2340 screen, 1080 or the cap if that is
        // smaller); the minimum is one text line of the doctor note.
        minImagesWidth = mBinding.tvDoctorNoteContent.lineHeight

        // Registered once here, so the system back key goes through the same
        // confirm-before-leaving check as ivBack.
        backPressedDispatcher()
    }
    
    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[RichEditViewModel::class.java]
    }
    
    override fun initData() {
        // No id means a new article: there is nothing to load, so the content view is shown at
        // once.
        if (mArticleDetailData.articleId.isNullOrEmpty()){
            baseRootDelegate.showContent()
        }else{
            mViewModel.getArticleDetail(mArticleDetailData.articleId!!).observe(this) {
                it.handleResponse({
                    baseRootDelegate.showContent()
                }, {
                    it.data?.apply {
                        // The mode passed in (for example "modify") replaces the server's unless
                        // that mode is blank or the server copy is still a DRAFT.
                        if (mArticleDetailData.mode.isNotBlank() && this.state != "DRAFT") {
                            this.mode = mArticleDetailData.mode
                        }
                        // From here on the server copy is the working model, so later saves send
                        // its fields.
                        mArticleDetailData = this
                    }
                    mArticleDetailData.title?.apply {
                        mBinding.etTitle.setText(this)
                    }
                    mArticleDetailData.caseHistory?.apply {
                        // Sections are stored as HTML and rendered with an ImageGetter bound to
                        // the target view, so embedded images load into that view.
                        mBinding.tvCaseContent.text = Html.fromHtml(
                            this,
                            Html.FROM_HTML_MODE_COMPACT,
                            ImageGetter(this@RichEditCaseActivity, mBinding.tvCaseContent),
                            null
                        )
                    }
                    if (mArticleDetailData.content != null) {
                        mBinding.tvDoctorNoteContent.text = Html.fromHtml(
                            mArticleDetailData.content,
                            Html.FROM_HTML_MODE_COMPACT,
                            ImageGetter(this@RichEditCaseActivity, mBinding.tvDoctorNoteContent),
                            null
                        )
                    }
                })
            }
        }
    }
    
    override fun initListener() {
        mBinding.ivPreview.clickDelay {
            // The check returns true when a rule fails, after it has already shown a toast, so the
            // click ends there.
            if (determineWhetherTheInputMeetsTheConditions()) return@clickDelay//不符合条件提示退出
            // The title is trimmed and copied into the model before bundling, because the preview
            // reads only the model.
            mArticleDetailData.title = mBinding.etTitle.text.toString().trim()
            val bundle = Bundle()
            bundle.putSerializable("article_model_key", mArticleDetailData)
            ARouter.getInstance().build("/richedit/RICH_EDIT_PREVIEW")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
        mBinding.tvNext.clickDelay {
            checkSensitive()
        }
        mBinding.clCaseHistory.clickDelay {
            gotoRichEditCaseReview(CHART_REVIEW)
        }
        mBinding.clCaseNote.clickDelay {
            gotoRichEditCaseReview(DOCTOR_NOTES)
        }

    }

    /**
     * Validates the input, then sends whichever of title, doctor note and case history are
     * non-null for a sensitive-word check. Only a successful result reaches saveRequest.
     */
    private fun checkSensitive() {
        //不符合条件提示
        if (determineWhetherTheInputMeetsTheConditions())return
        showLoadingDialog()
        // The listener is set before the check starts; it hides the loading dialog on either
        // outcome.
        CheckSensitiveUntil.setListener(this, object : CheckSensitiveListener {
            override fun checkSensitiveResult(isSuccess: Boolean) {
                dismissLoadingDialog()
                if (isSuccess) {
                    saveRequest()
                }
            }
        })
        val checkSensitiveList = arrayListOf<String>()
        mArticleDetailData.title?.apply {
            checkSensitiveList.add(this)
        }
        mArticleDetailData.content?.apply {
            checkSensitiveList.add(this)
        }
        mArticleDetailData.caseHistory?.apply {
            checkSensitiveList.add(this)
        }
        // The article id is passed along; it is null for an article that has never been saved.
        CheckSensitiveUntil.checkSensitive(checkSensitiveList, mArticleDetailData.articleId)
    }
    
    /**
     * 网络请求保存
     */
    fun saveRequest() {
        // Unlike the preview path, this title is not trimmed.
        mArticleDetailData.title = mBinding.etTitle.text.toString()
        // Status text becomes the word count followed by the saving string; the other callback of
        // each request restores the save string with the same count.
        mBinding.tvWordNumber.text = mEditorWorldNumber.toString() + getStrings(R.string.richedit_saving_title)
        // Only mode "modify" uses the modify endpoint; a blank or any other mode publishes as new.
        if (mArticleDetailData.mode.isNotBlank() && mArticleDetailData.mode == "modify") {
            mViewModel.articleModifyPublish(mArticleDetailData).observe(this) {
                it.handleResponse({
                    mBinding.tvWordNumber.text = mEditorWorldNumber.toString() + getStrings(R.string.richedit_save_title)
                }, {
                    // The returned id is stored before moving on so the publish screen receives
                    // it; a response without data leaves it null.
                    mArticleDetailData.articleId = it.data?.articleId
                    gotoCasePublish()
                })
            }
        } else {
            mViewModel.articlePublish(mArticleDetailData).observe(this) {
                it.handleResponse({
                    mBinding.tvWordNumber.text = mEditorWorldNumber.toString() + getStrings(R.string.richedit_save_title)
                }, {
                    mArticleDetailData.articleId = it.data?.articleId
                    gotoCasePublish()
                })
            }
        }
    }
    
    /**
     * 跳转病历发布页
     */
    fun gotoCasePublish() {
        val bundle = Bundle()
        //发表病历贴默认使用默认模板
        mArticleDetailData.subDiseaseType = "DEFAULT_TEMPLATE"
        bundle.putSerializable("article_model_key", mArticleDetailData)
        // REORDER_TO_FRONT brings an existing publish screen forward instead of stacking a second
        // one.
        ARouter.getInstance()
            .build("/case/CasePublishActivity")
            .withBundle("router_bundle", bundle)
            .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .navigation(this)
    }
    
    /**
     * 跳转病历编辑
     */
    fun gotoRichEditCaseReview(type: String) {
        val bundle = Bundle()
        bundle.putSerializable("article_model_key", mArticleDetailData)
        bundle.putString(BUNDLE_EDIT_TYPE, type)
        // Started for result with REQUEST_CODE_EDIT, so onActivityResult picks up the edited
        // article.
        ARouter.getInstance()
            .build("/richedit/RICH_EDIT_CASE_REVIEW")
            .withBundle("router_bundle", bundle)
            .navigation(this, REQUEST_CODE_EDIT)
    }

    /**
     * 判断内容填写是否符合规则
     */
    private fun determineWhetherTheInputMeetsTheConditions(): Boolean {
        // Rules run in order and the first failure wins: the trimmed title must be non-empty and
        // at least 4 characters long ("abc" fails, "abcd" passes), then the case history and
        // doctor note must be non-empty in the model. Returns true on failure.
        val title = mBinding.etTitle.text.toString().trim()
        if (title.isEmpty()){
            showToast(getString(R.string.richedit_title_null_abnormal))
            return true
        }
        if (title.length < 4){
            showToast(getString(R.string.richedit_title_edit_abnormal))
            return true
        }
        // These two are checked in the model, not on screen, so they pass only after the review
        // screen has returned content or the server copy had it.
        if (mArticleDetailData.caseHistory.isNullOrEmpty()){
            showToast(getString(R.string.richedit_case_history_abnormal))
            return true
        }
        if (mArticleDetailData.content.isNullOrEmpty()){
            showToast(getString(R.string.richedit_doctor_note_abnormal))
            return true
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled review leaves the model and the screen as they were.
        if (resultCode == Activity.RESULT_CANCELED){
            return
        }
                // 病历编辑页返回
        if (requestCode == REQUEST_CODE_EDIT) {
                    // The returned object replaces the whole model. Sections that come back empty
                    // are not redrawn, so their old text stays visible.
                    mArticleDetailData = data?.getSerializableExtra("article_model_key") as ArticleDetailData
                    if (!mArticleDetailData.caseHistory.isNullOrEmpty()){
                        mBinding.tvCaseContent.text = Html.fromHtml(mArticleDetailData.caseHistory,
                            Html.FROM_HTML_MODE_COMPACT, ImageGetter(this, mBinding.tvCaseContent), null)
                    }
                    if (!mArticleDetailData.content.isNullOrEmpty()){
                        mBinding.tvDoctorNoteContent.text = Html.fromHtml(mArticleDetailData.content,
                            Html.FROM_HTML_MODE_COMPACT, ImageGetter(this, mBinding.tvDoctorNoteContent), null)
                    }
            // Word count is the title's characters plus the word counts of the tag-stripped doctor
            // note and case history. For a 6-character title, a note counting 120 and a history
            // counting 80, the label reads 206字.
            var count = mBinding.etTitle.text.length
            if (!mArticleDetailData.content.isNullOrEmpty()){
                        val dc = mArticleDetailData.content!!
                        count += WordCountUntil.getMSWordsCount(HtmlUtil.get().delHtmlTag(dc))
                    }
            if (!mArticleDetailData.caseHistory.isNullOrEmpty()) {
                val docNote = mArticleDetailData.caseHistory!!
                count += WordCountUntil.getMSWordsCount(HtmlUtil.get().delHtmlTag(docNote))
                    }
                    mEditorWorldNumber = count
                    mBinding.tvWordNumber.text = "${count}字"
        }
    }

    /**
     * 拦截返回键，有编辑内容时弹窗确认
     */
    fun backPressedDispatcher() {
        // The callback is enabled, so it handles every back press; finish() is the only way it
        // leaves.
        onBackPressedDispatcher.addCallback {
            if (mBinding.etTitle.text.isNullOrBlank() && mBinding.tvCaseContent.text.isNullOrBlank() && mBinding.tvDoctorNoteContent.text.isNullOrBlank()) {
                finish()
                return@addCallback
            }
            CommDialog.Builder(this@RichEditCaseActivity)
                .setContent("离开本页，将放弃当前编辑成果，确认要离开吗？")
                .setNegativeButton(
                    "离开"
                ) { dialog ->
                    dialog.dismiss()
                    finish()
                }
                .setPositiveButton(
                    "取消"
                ) { dialog -> dialog.dismiss() }
                .show()
        }
    }

}
