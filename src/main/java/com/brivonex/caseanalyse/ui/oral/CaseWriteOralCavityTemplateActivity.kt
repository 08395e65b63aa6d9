/*
 * Drives an editing screen for a structured oral-case template. Pickers, a price dialog and
 * separate editor screens each fill one field of the shared TemplateData in mTemplateData, and
 * each returned value refreshes that section's edited or not-edited label. On start, an article id
 * is taken from the incoming ArticleDetailData or from the locally stored "articleId" key, and the
 * matching saved draft is loaded and can be restored through assemblyTemplateData. checkNextStatus
 * and checkPreViewStatus recompute the Next and Preview buttons after changes, and the Preview
 * state later decides whether leaving asks to save. Next runs a sensitive-text check and then
 * publishOralTemplateDraft, which creates or updates the draft and passes the result to handData.
 */
package com.brivonex.caseanalyse.ui.oral

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.PhotoModel
import com.brivonex.article_export.data.TemplateData
import com.brivonex.basenet.handleResponse
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.databinding.CaseWriteOralCavityTemplateBinding
import com.brivonex.caseanalyse.net.CaseViewModel
import com.brivonex.caseanalyse.widgets.dialog.InputPriceDialog
import com.brivonex.commbean.DepartmentsModel
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveListener
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveUntil
import com.brivonex.commres.clickDelay
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.manager.ScreenUtil
import com.brivonex.image.net.ImageViewModel
import com.brivonex.login_export.service.LoginService
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.keyboard.KeyboardUtil
import java.util.ArrayList
import kotlin.jvm.JvmField

/**
 * @Description :口腔病例模板编辑-概述
 */


@Route(path = "/case/CaseWriteOralCavityTemplateActivity")
class CaseWriteOralCavityTemplateActivity : BaseBindingTitleActivity<CaseWriteOralCavityTemplateBinding>() {


    /**
     * Bundle that ARouter delivers under "router_bundle". initView reads a source flag and an
     * optional ArticleDetailData from it.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null


    /**
     * Login service injected by ARouter. createArticleModel reads the department id from its login
     * data; if the service is null, deptId is left unchanged.
     */
    @Autowired
    @JvmField
    var loginSer: LoginService? = null

    private lateinit var mCaseViewModel: CaseViewModel

    private var mImageViewModel: ImageViewModel? = null

    /**
     * Gender and age picker. It is lateinit and first assigned in initOriginView, so the
     * llGenerally click handler depends on initView having run first.
     */
    private lateinit var mGenerallyOptions: OptionsPickerView<Any>

    /**
     * True once the trimmed title has at least 5 characters, or when a restored draft has a
     * non-empty title. It is one of the conditions checkNextStatus requires before enabling Next.
     */
    private var mIsTitleSelected = false

    /**
     * Labels for the first picker column. Each index matches the outer index of mAgeList.
     */
    private var mSexList: ArrayList<Any> = arrayListOf()
    /**
     * Second picker column, holding one age list per gender entry. Both entries are the same
     * 100-item list, so either gender index yields the same ages.
     */
    private var mAgeList: ArrayList<ArrayList<Any>> = arrayListOf()

    /**
     * Treatment-cycle labels: the numbers 1 to 100, each followed by the month suffix.
     */
    private var mTreatList: ArrayList<Any> = arrayListOf()

    /**
     * The template being edited. Every section handler writes into this object, and
     * createArticleModel attaches this same object to the article.
     */
    var mTemplateData = TemplateData()

    /**
     * Single-column treatment-cycle picker. It is also lateinit and built in initOriginView.
     */
    private lateinit var mTreatOptions: OptionsPickerView<Any>

    var mSourceFlag: String? = ""

    /**
     * Before and after effect photos. They are sent to the effect screen and replaced by whatever
     * it returns; their url values feed effectBefore and effectAfter.
     */
    private var mBeforeModel: PhotoModel = PhotoModel()
    private var mAfterModel: PhotoModel = PhotoModel()

    /**
     * The article being built. It is replaced by the server detail when a draft loads, reset when
     * the user declines the draft, and mutated in place by createArticleModel.
     */
    var mArticleModel = ArticleDetailData()


    /**
     * Request codes passed to ARouter navigation with a result. onActivityResult branches on them,
     * so each value must stay distinct.
     */
    companion object {
        private const val REQ_CASE_ORAL_COMPLAINT = 1
        private const val REQ_CASE_ORAL_SYMPTOMS = 2
        private const val REQ_CASE_ORAL_CHECK_RESULT = 3
        private const val REQ_CASE_ORAL_SCHEME_DESIGN = 4
        private const val REQ_CASE_ORAL_SCHEME_ADVANTAGE = 5
        private const val REQ_CASE_ORAL_TREATE_PROCESS = 6
        private const val REQ_CASE_ORAL_TREAET_EFFECT = 7
        private const val REQ_CASE_ORAL_ANALISIS_DISCUSS = 8
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    /**
     * Extras are read before the pickers are built, so mArticleModel already holds any passed
     * article when initData runs.
     */
    override fun initView() {


        // If extras is null, mSourceFlag and mArticleModel keep their defaults.
        extras?.let {
            mSourceFlag = it.getString("article_oral_cavity_source_flag")
            if (it.getSerializable("article_model_key") != null) {
                mArticleModel = it.getSerializable("article_model_key") as ArticleDetailData
            }
        }

        // The base title bar is hidden; ivBack, tvNext and ivPreview from the binding act as the
        // header. Next and Preview start disabled until the check methods enable them.
        baseRootDelegate.titleBar?.visibility = View.GONE
        mBinding.apply {
            tvNext.apply {
                visibility = View.VISIBLE
                text = resources.getString(R.string.common_right_next_bt)
                visibility = View.VISIBLE
                isEnabled = false
            }
            ivPreview.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.case_editor_preview_selector)
                isEnabled = false
            }
        }

        // initOriginData must fill the lists before initOriginView hands them to setPicker.
        initOriginData()

        initOriginView()


    }

    override fun initViewModel() {
        mCaseViewModel = ViewModelProvider(this).get(CaseViewModel::class.java)
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    /**
     * Chooses which draft to load. The stored "articleId" value is used unless an article passed
     * in extras carries its own id. No request is made when the resulting id is null, empty or
     * blank.
     */
    override fun initData() {
        var articleId = DataUtil.getString("articleId")

        val articleIdBundle = mArticleModel.articleId

        // the id passed in with the article takes precedence over the locally stored draft id
        if (articleIdBundle != null && articleIdBundle.isNotEmpty()) {
            articleId = articleIdBundle
        }

        if (articleId != null && articleId.isNotEmpty() && articleId.isNotBlank()) {
            // On success, the server detail replaces mArticleModel even if it has no template. The
            // restore dialog is offered only when templateData is non-null.
            mCaseViewModel.getDetail(articleId).observe(this) { response ->
                response.handleResponse(
                    suc = {
                        response.data?.let { detail ->
                            mArticleModel = detail
                            detail.templateData?.let { template -> showHasDraftDialog(template) }
                        }
                    }
                )
            }
        }

    }

    override fun initListener() {

        // Hides the soft keyboard before showing the picker, which is attached to the window's
        // content view.
        mBinding.llGenerally.clickDelay {
            KeyboardUtil.hideSoftInput(this)
            mGenerallyOptions.show()
        }
        // Each text section opens the shared CaseEditOralActivity with its own title, hint and
        // current text. The request code tells onActivityResult which TemplateData field receives
        // the returned "article_key_oral_nput_text" extra.
        mBinding.llComplaint.clickDelay {

            val bundle = Bundle()
            bundle.putString(
                "article_key_oral_title",
                getStrings(R.string.case_title_oral_complaint)
            )
            bundle.putString("article_key_oral_text", mTemplateData.mainSuit)
            bundle.putString(
                "article_key_oral_hint",
                getStrings(R.string.case_hint_oral_complaint)
            )
            ARouter.getInstance().build("/case/CaseEditOralActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation(this@CaseWriteOralCavityTemplateActivity, REQ_CASE_ORAL_COMPLAINT)

        }
        // Same editor flow for cardinalSymptom, returning under REQ_CASE_ORAL_SYMPTOMS.
        mBinding.llSymptoms.clickDelay {

            val bundle = Bundle()
            bundle.putString(
                "article_key_oral_title",
                getStrings(R.string.case_title_oral_symptoms)
            )
            bundle.putString("article_key_oral_text", mTemplateData.cardinalSymptom)
            bundle.putString(
                "article_key_oral_hint",
                getStrings(R.string.case_hint_oral_symptoms)
            )
            ARouter.getInstance().build("/case/CaseEditOralActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation(this@CaseWriteOralCavityTemplateActivity, REQ_CASE_ORAL_SYMPTOMS)

        }

        // The price dialog is seeded with the current price1 and price2 as MIN and MAX. Its
        // callback object is built with this activity.
        mBinding.llProposedPrice.clickDelay {

            val mPriceDialog = InputPriceDialog()
            mPriceDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.case_cover_dialog)
            val args = Bundle()
            args.putString("MIN", mTemplateData.price1)
            args.putString("MAX", mTemplateData.price2)
            mPriceDialog.arguments = args
            mPriceDialog.setCallback(CaseWriteOralCavityTemplateActivityPriceDialogCallback(this))

            mPriceDialog.show(supportFragmentManager, "InputPriceDialog")

        }

        // Same editor flow for inspectionResult, returning under REQ_CASE_ORAL_CHECK_RESULT.
        mBinding.llCheckResult.clickDelay {

            val bundle = Bundle()
            bundle.putString(
                "article_key_oral_title",
                getStrings(R.string.case_title_oral_check_result)
            )
            bundle.putString("article_key_oral_text", mTemplateData.inspectionResult)
            bundle.putString(
                "article_key_oral_hint",
                getStrings(R.string.case_hint_oral_check_result)
            )
            ARouter.getInstance().build("/case/CaseEditOralActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation(this@CaseWriteOralCavityTemplateActivity, REQ_CASE_ORAL_CHECK_RESULT)

        }

        // Same editor flow for schematicDesign, returning under REQ_CASE_ORAL_SCHEME_DESIGN.
        mBinding.llSchemeDesign.clickDelay {

            val bundle = Bundle()
            bundle.putString(
                "article_key_oral_title",
                getStrings(R.string.case_title_oral_scheme_design)
            )
            bundle.putString("article_key_oral_text", mTemplateData.schematicDesign)
            bundle.putString(
                "article_key_oral_hint",
                getStrings(R.string.case_hint_oral_scheme_design)
            )
            ARouter.getInstance().build("/case/CaseEditOralActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation(this@CaseWriteOralCavityTemplateActivity, REQ_CASE_ORAL_SCHEME_DESIGN)

        }
        // Same editor flow for schematicAdvantages, returning under
        // REQ_CASE_ORAL_SCHEME_ADVANTAGE.
        mBinding.llSchemeAdvantage.clickDelay {

            val bundle = Bundle()
            bundle.putString(
                "article_key_oral_title",
                getStrings(R.string.case_title_oral_scheme_advantage)
            )
            bundle.putString("article_key_oral_text", mTemplateData.schematicAdvantages)
            bundle.putString(
                "article_key_oral_hint",
                getStrings(R.string.case_hint_oral_scheme_advantage)
            )
            ARouter.getInstance().build("/case/CaseEditOralActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation(this@CaseWriteOralCavityTemplateActivity, REQ_CASE_ORAL_SCHEME_ADVANTAGE)

        }
        // Shows the treatment-cycle picker; its confirm handler writes therapeuticCycle.
        mBinding.llTreateCycle.clickDelay {
            mTreatOptions.show()
        }
        // Same editor flow for therapeuticProcess, returning under REQ_CASE_ORAL_TREATE_PROCESS.
        mBinding.llTreateProcess.clickDelay {

            val bundle = Bundle()
            bundle.putString(
                "article_key_oral_title",
                getStrings(R.string.case_title_oral_treate_process)
            )
            bundle.putString("article_key_oral_text", mTemplateData.therapeuticProcess)
            bundle.putString(
                "article_key_oral_hint",
                getStrings(R.string.case_hint_oral_treate_process)
            )
            ARouter.getInstance().build("/case/CaseEditOralActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation(this@CaseWriteOralCavityTemplateActivity, REQ_CASE_ORAL_TREATE_PROCESS)

        }

        //治疗效果配图
        mBinding.llTreateEffect.clickDelay {

            // Both photo models are passed so CaseEffectActivity can show the current pair. The
            // matching result branch replaces both models.
            val bundle = Bundle()
            bundle.putSerializable("article_key_treate_effect_photo_before_model", mBeforeModel)
            bundle.putSerializable("article_key_treate_effect_photo_after_model", mAfterModel)
            ARouter.getInstance().build("/case/CaseEffectActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation(this@CaseWriteOralCavityTemplateActivity, REQ_CASE_ORAL_TREAET_EFFECT)

        }
        // Same editor flow for analysis. Its result branch also rechecks Next, because analysis is
        // required.
        mBinding.llAnalysisDiscuss.clickDelay {

            val bundle = Bundle()
            bundle.putString(
                "article_key_oral_title",
                getStrings(R.string.case_title_oral_analisis_discuss)
            )
            bundle.putString("article_key_oral_text", mTemplateData.analysis)
            bundle.putString(
                "article_key_oral_hint",
                getStrings(R.string.case_hint_oral_analisis_discuss)
            )
            ARouter.getInstance().build("/case/CaseEditOralActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation(this@CaseWriteOralCavityTemplateActivity, REQ_CASE_ORAL_ANALISIS_DISCUSS)

        }

        // Next does not publish directly; checkSensitive screens the text first.
        mBinding.tvNext.setOnClickListener { checkSensitive() }

        // The custom back arrow and the system back key both go through checkBackStatus.
        mBinding.ivBack.setOnClickListener {
            checkBackStatus()
        }

        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Reads the field itself rather than s, and counts characters after trim. For example,
            // "  abcd " (4 characters) keeps Next disabled, while "abcde" enables it if the other
            // required fields are set.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val content = mBinding.etTitle.text.toString().trim()

                mIsTitleSelected = content.length >= 5

                checkNextStatus()

            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Preview is enabled by checkPreViewStatus. The preview screen receives the template as
        // JSON and returns no result.
        mBinding.ivPreview.setOnClickListener {

            val bundle = Bundle()

            bundle.putString("article_oral_cavity_preview", JsonUtil.parseObjToJson(mTemplateData))

            ARouter.getInstance().build("/case/CaseOralRreViewActivity")
                .withBundle("router_bundle", bundle)
                .withTransition(R.anim.common_activity_open_bottom, R.anim.common_activity_finish_top)
                .navigation()
        }


    }

    /**
     * 构建草稿数据
     */
    fun createArticleModel(): ArticleDetailData {

        // Returns mArticleModel itself, so the title, template and type written here stay on the
        // activity's model. Later reads of mArticleModel.templateData therefore see mTemplateData.
        // The subDiseaseType value "1" is overwritten later by publishOralTemplateDraft.
        return mArticleModel.apply {

            title = mBinding.etTitle.text.toString().trim()

            templateData = mTemplateData

            type = "PATHOLOGICAL_ANALYSIS"
            isWriteCase = 1
            subDiseaseType = "1"

            val model = DepartmentsModel()
            model.id = loginSer?.getLoginData()?.departId
            model.name = loginSer?.getLoginData()?.departments
            // deptId is set only for a non-empty id. String.toInt throws NumberFormatException if
            // that id is not numeric.
            if (model.id != null && model.id!!.isNotEmpty()) {
                deptId = model.id!!.toInt()
            }
        }
    }

    //初始化性别、年龄
    private fun initOriginData() {

        mSexList.apply {
            add("男")
            add("女")
        }
        val yearInfo = ArrayList<Any>()

        // Builds labels from i followed by the age suffix, for i = 1..100. Index k holds age k+1,
        // so the picker's default index 17 is age 18.
        for (i in 1..100) {

            val builder = StringBuilder()
            builder.append(i.toString())
            builder.append(resources.getString(R.string.common_age))

            yearInfo.add(builder.toString())

        }

        // The same list object is added twice, once per gender entry.
        mAgeList.apply {

            add(yearInfo)
            add(yearInfo)

        }

        //1-100个月
        for (i in 1..100) {
            // Month labels for 1 to 100. The default index 17 in mTreatOptions is 18 months.
            val builder = StringBuilder()
            builder.append(i.toString())
            builder.append(resources.getString(R.string.common_month_number))

            mTreatList.add(builder.toString())

        }

    }

    @SuppressLint("CutPasteId", "SetTextI18n")
    private fun initOriginView() {

        //性别、年龄
        mGenerallyOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, _ ->
            //返回的分别是三个级别的选中位置
            val tx = mSexList[options1] as String
            // option2 indexes the chosen gender's age list. Because both lists are identical, the
            // result depends only on option2.
            val ty = mAgeList[options1][option2] as String

            mTemplateData.gender = tx


            mBinding.apply {

                tvGenerally.visibility = View.VISIBLE
                tvEmptyGenerally.visibility = View.GONE

                val builder = StringBuilder()

                builder.append(tx)
                builder.append("，")
                builder.append(ty)

                tvGenerally.text = builder.toString()
                // Stores only the number. With index 17 the label is "18" plus the age suffix, and
                // age becomes "18". assemblyTemplateData adds the suffix back when showing a
                // draft.
                mTemplateData.age = ty.replace(resources.getString(R.string.common_age), "")

            }

            // Gender and age are both required for Next, so both buttons are rechecked.
            checkNextStatus()
            checkPreViewStatus()

        }
            .setTitleText(resources.getString(R.string.case_generally))
            .setContentTextSize(21) //设置滚轮文字大小
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(0, 17)
            .setTitleBgColor(resources.getColor(R.color.C_F3F4F5))
            .setTitleColor(resources.getColor(R.color.C_999999))
            .setCancelColor(resources.getColor(R.color.C_2D2D2D))
            .setSubmitColor(resources.getColor(R.color.C_423BB8))
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setOutSideColor(-0x66000000)
            .setDecorView(
                window.decorView.findViewById<ViewGroup>(android.R.id.content)
            ) //非dialog模式下,设置ViewGroup, pickerview将会add到barParent上
            .build<Any>().apply {
                // The cast exposes the nested lists as the two linked columns the picker expects.
                setPicker(mSexList, mAgeList as List<List<Any>>)
            }

        mTreatOptions = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->

            val tx = mTreatList[options1] as String
            mBinding.apply {

                tvTreateCycle.visibility = View.VISIBLE
                tvEmptyTreateCycle.visibility = View.GONE

                tvTreateCycle.text = tx

                // Keeps only the number, for example "18" for index 17; the month suffix is added
                // back in assemblyTemplateData. Only Preview is rechecked, because the cycle is
                // not required for Next.
                mTemplateData.therapeuticCycle =
                    tx.replace(resources.getString(R.string.common_month_number), "")

            }

            checkPreViewStatus()

        }
            .setTitleText(resources.getString(R.string.case_treate_cycle))
            .setContentTextSize(21) //设置滚轮文字大小
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(17)
            .setTitleBgColor(resources.getColor(R.color.C_F3F4F5))
            .setTitleColor(resources.getColor(R.color.C_999999))
            .setCancelColor(resources.getColor(R.color.C_2D2D2D))
            .setSubmitColor(resources.getColor(R.color.C_423BB8))
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setOutSideColor(-0x66000000)
            .setDecorView(
                window.decorView.findViewById<ViewGroup>(android.R.id.content)
            ) //非dialog模式下,设置ViewGroup, pickerview将会add到barParent上
            .build<Any>().apply {
                // Passing a single list gives a single-column picker.
                setPicker(mTreatList)
            }
    }

    /**
     * Offers to restore a loaded draft. Declining removes the stored "articleId" and replaces
     * mArticleModel with an empty one, so a later publish creates a new article. Continuing marks
     * the model "modify", so publishOralTemplateDraft updates it instead.
     */
    fun showHasDraftDialog(result: TemplateData) {

        CommDialog.Builder(this)
            .setContent(getString(R.string.common_oral_draft_tip))
            .setNegativeButton("不了") {
                DataUtil.removeValueByKey("articleId")
                mArticleModel = ArticleDetailData()
                it.dismiss()
            }
            .setPositiveButton("继续") {

                mArticleModel.apply {
                    mode = "modify"
                }

                assemblyTemplateData(result)

                it.dismiss()

            }
            .show()
    }

    @SuppressLint("SetTextI18n")
    fun assemblyTemplateData(result: TemplateData) {

        // Adopts the draft's template object as the one all handlers edit from now on.
        mTemplateData = result

        // setText fires the title watcher, which sets the flag by length. This assignment then
        // overrides it, so any non-empty restored title counts as valid. setSelection puts the
        // cursor at the end of the title.
        mIsTitleSelected = if (mArticleModel.title != null && mArticleModel.title!!.isNotEmpty()) {
            mBinding.etTitle.setText(mArticleModel.title)
            mArticleModel.title?.let { mBinding.etTitle.setSelection(it.length) }
            true
        } else {
            false
        }

        //2.1 主诉
        val mainSuitContent = result.mainSuit
        checkEmptyTip(mainSuitContent, mBinding.tvEmptyComplaint)


        //2.2 主要症状
        val cardinalSymptom = result.cardinalSymptom
        checkEmptyTip(cardinalSymptom, mBinding.tvEmptySymptoms)


        //2.4 检查结果
        val inspectionResult = result.inspectionResult
        checkEmptyTip(inspectionResult, mBinding.tvEmptyCheckResult)


        //2.5 方案设计
        val schematicDesign = result.schematicDesign
        checkEmptyTip(schematicDesign, mBinding.tvEmptySchemeDesign)

        //2.6 方案优势
        val schematicAdvantages = result.schematicAdvantages
        checkEmptyTip(schematicAdvantages, mBinding.tvEmptySchemeAdvantage)

        //2.7 治疗过程
        val therapeuticProcess = result.therapeuticProcess
        checkEmptyTip(therapeuticProcess, mBinding.tvEmptyTreateProcess)

        //2.9 分析讨论
        val analysis = result.analysis
        checkEmptyTip(analysis, mBinding.tvEmptyAnalysisDiscuss)

        //基本信息
        val sex = result.gender
        val age = result.age

        // Gender and age must both be present; otherwise the section shows its empty hint.
        if (sex != null && sex.isNotEmpty() && age != null && age.isNotEmpty()) {

            mBinding.apply {

                tvGenerally.visibility = View.VISIBLE
                tvEmptyGenerally.visibility = View.GONE

                // Age is stored without a suffix, so the age label is appended here; for example
                // "18" is shown as "18" followed by that label.
                tvGenerally.text =
                    "${result.gender}，${result.age}${resources.getString(R.string.common_age)}"

            }


        } else {

            mBinding.apply {

                tvGenerally.visibility = View.GONE
                tvEmptyGenerally.visibility = View.VISIBLE

            }
        }


        val price1 = result.price1
        val price2 = result.price2

        // The price range is shown only when both bounds are present.
        if (price1 != null && price1.isNotEmpty() && price2 != null && price2.isNotEmpty()) {

            mBinding.apply {
                tvProposedPrice.visibility = View.VISIBLE
                tvEmptyProposedPrice.visibility = View.GONE

                tvProposedPrice.text = "${result.price1}元~${result.price2}元"
            }

        } else {

            mBinding.apply {
                tvProposedPrice.visibility = View.GONE
                tvEmptyProposedPrice.visibility = View.VISIBLE
            }
        }

        //2.3 治疗周期
        val therapeuticCycle = result.therapeuticCycle
        if (therapeuticCycle != null && therapeuticCycle.isNotEmpty()) {

            mBinding.apply {

                tvTreateCycle.visibility = View.VISIBLE
                tvEmptyTreateCycle.visibility = View.GONE

                tvTreateCycle.text =
                    "${result.therapeuticCycle}${resources.getString(R.string.common_month_number)}"
            }
        } else {

            mBinding.apply {
                tvTreateCycle.visibility = View.GONE
                tvEmptyTreateCycle.visibility = View.VISIBLE
            }
        }

        //2.8 治疗医学效果配图

        val effectBefore = result.effectBefore
        val effectAfter = result.effectAfter

        // Only when both sides exist do the photo models get the stored string as both pic_Id and
        // url. Otherwise only pic_Id is cleared, and url keeps its previous value.
        if (effectBefore != null && effectBefore.isNotEmpty() && effectAfter != null && effectAfter.isNotEmpty()) {

            mBeforeModel.apply {
                pic_Id = result.effectBefore
                url = result.effectBefore
            }

            mAfterModel.apply {
                pic_Id = result.effectAfter
                url = result.effectAfter
            }

        } else {

            mBeforeModel.pic_Id = ""
            mAfterModel.pic_Id = ""
        }


        // The effect label depends on effectBefore alone: it reads edited when effectBefore is
        // non-empty.
        if (result.effectBefore != null && result.effectBefore!!.isNotEmpty()) {
            mBinding.tvEmptyTreateEffect.text = resources.getString(R.string.common_edited)
            mBinding.tvEmptyTreateEffect.setTextColor(
                resources.getColor(
                    R.color.common_c_666666
                )
            )
        } else {

            if (result.effectBefore == null || result.effectBefore!!.isEmpty()) {

                mBinding.tvEmptyTreateEffect.text =
                    resources.getString(R.string.common_not_edit)
                mBinding.tvEmptyTreateEffect.setTextColor(
                    resources.getColor(
                        R.color.common_c_999999
                    )
                )
            } else {
                mBinding.tvEmptyTreateEffect.text = resources.getString(R.string.common_edited)
                mBinding.tvEmptyTreateEffect.setTextColor(
                    resources.getColor(
                        R.color.common_c_666666
                    )
                )
            }

        }


        // Runs after all fields are copied, so both buttons reflect the restored draft.
        checkNextStatus()
        checkPreViewStatus()

    }

    /**
     * Next requires non-empty gender, age and analysis plus a valid title. This method also sets
     * ivPreview, so callers that want Preview to reflect any filled field call checkPreViewStatus
     * afterwards.
     */
    private fun checkNextStatus() {

        if (mTemplateData.gender == null || mTemplateData.gender!!.isEmpty()
            || mTemplateData.age == null || mTemplateData.age!!.isEmpty()
            || mTemplateData.analysis == null || mTemplateData.analysis!!.isEmpty()
            || !mIsTitleSelected
        ) {

            mBinding.tvNext.apply {
                isEnabled = false
                setTextColor(resources.getColor(R.color.C_999999))
            }
            mBinding.ivPreview.isEnabled = false

        } else {
            mBinding.tvNext.apply {
                isEnabled = true
                setTextColor(resources.getColor(R.color.C_423BB8))
            }
            mBinding.ivPreview.isEnabled = true
        }
    }

    /**
     * Shared edited or not-edited label logic; null and empty both count as not edited.
     */
    private fun checkEmptyTip(content: String?, id: TextView) {
        if (content != null && content.isNotEmpty()) {
            id.text = getString(R.string.common_edited)
            id.setTextColor(resources.getColor(R.color.C_666666))
        } else {
            id.text = getString(R.string.common_not_edit)
            id.setTextColor(resources.getColor(R.color.C_999999))
        }
    }

    /**
     * Preview is enabled when at least one template field is non-empty; the title does not count.
     * checkBackStatus reuses this state to decide whether to ask about saving.
     */
    fun checkPreViewStatus() {

        mBinding.ivPreview.isEnabled =
            !(mTemplateData.gender == null || mTemplateData.gender!!.isEmpty()) ||
                    !(mTemplateData.age == null || mTemplateData.age!!.isEmpty()) ||
                    !(mTemplateData.mainSuit == null || mTemplateData.mainSuit!!.isEmpty()) ||
                    !(mTemplateData.cardinalSymptom == null || mTemplateData.cardinalSymptom!!.isEmpty()) ||
                    !(mTemplateData.price1 == null || mTemplateData.price1!!.isEmpty()) ||
                    !(mTemplateData.price2 == null || mTemplateData.price2!!.isEmpty()) ||
                    !(mTemplateData.inspectionResult == null || mTemplateData.inspectionResult!!.isEmpty()) ||
                    !(mTemplateData.schematicDesign == null || mTemplateData.schematicDesign!!.isEmpty()) ||
                    !(mTemplateData.schematicAdvantages == null || mTemplateData.schematicAdvantages!!.isEmpty()) ||
                    !(mTemplateData.therapeuticCycle == null || mTemplateData.therapeuticCycle!!.isEmpty()) ||
                    !(mTemplateData.therapeuticProcess == null || mTemplateData.therapeuticProcess!!.isEmpty()) ||
                    !(mTemplateData.effectBefore == null || mTemplateData.effectBefore!!.isEmpty()) ||
                    !(mTemplateData.effectAfter == null || mTemplateData.effectAfter!!.isEmpty()) ||
                    !(mTemplateData.analysis == null || mTemplateData.analysis!!.isEmpty())
    }

    private fun checkBackStatus() {
        // When Preview is off, nothing has been entered, so the screen closes without a prompt.
        if (!mBinding.ivPreview.isEnabled) {
            finish()
        } else {

            CommDialog.Builder(this)
                .setGravity(Gravity.BOTTOM)
                .setWidth(ScreenUtil.getScreenWidth(this@CaseWriteOralCavityTemplateActivity))
                .setDialogView(R.layout.case_dialog_save_to_draft)
                .setAnimStyle(R.style.bottom_anim_dialog)
                .setBuildChildListener { dialog, dv, _ ->
                    // 保存
                    val tvSave = dv.findViewById<View>(R.id.tv_save)
                    // With an existing id, the draft is saved without the sensitive check and
                    // handData closes the screen. Without an id, the save goes through
                    // checkSensitive and, once the check passes, continues to the publish screen
                    // just as Next does.
                    tvSave.clickDelay({
                        if (mArticleModel!!.articleId != null && mArticleModel!!.articleId!!.isNotEmpty()) {
                            // createArticleModel returns mArticleModel, so the id is already set;
                            // the assignment keeps it unchanged.
                            val article = createArticleModel()

                            article.apply {
                                articleId = mArticleModel!!.articleId
                            }

                            publishOralTemplateDraft(article, false)
                        } else {
                            checkSensitive()
                        }
                        dialog.dismiss()
                    })
                    // 不保存
                    val tv_no_save = dv.findViewById<View>(R.id.tv_no_save)
                    tv_no_save.clickDelay({
                        // Discarding forgets the stored draft id, so the next visit does not offer
                        // this draft.
                        DataUtil.removeValueByKey("articleId")
                        CaseWriteOralCavityTemplateActivityCheckBackStatusExitAction(this@CaseWriteOralCavityTemplateActivity)()
                    })
                    // 取消
                    val tvCancel = dv.findViewById<View>(R.id.tv_cancel)
                    tvCancel.clickDelay({ dialog.dismiss() })
                }
                .show()

        }
    }

    //刷新治疗效果模块
    private fun checkTreateEffectTextStatus(before: String, after: String) {

        // If both urls are empty, mTemplateData is left unchanged. Otherwise both fields are
        // overwritten, so one side can become empty while the label still reads edited.
        if (before.isEmpty() && after.isEmpty()) {

            mBinding.tvEmptyTreateEffect.text = resources.getString(R.string.common_not_edit)
            mBinding.tvEmptyTreateEffect.setTextColor(
                resources.getColor(
                    R.color.common_c_999999
                )
            )
        } else {


            mTemplateData.apply {
                effectBefore = before
                effectAfter = after
            }

            mBinding.tvEmptyTreateEffect.text = resources.getString(R.string.common_edited)
            mBinding.tvEmptyTreateEffect.setTextColor(
                resources.getColor(
                    R.color.common_c_666666
                )
            )

        }

    }


    /**
     * Only RESULT_OK results are applied; a cancelled editor leaves its field untouched. For the
     * text sections, a null intent stores null, which then displays as not edited.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK == resultCode) {

            when (requestCode) {
                REQ_CASE_ORAL_COMPLAINT -> {
                    mTemplateData.mainSuit = data?.getStringExtra("article_key_oral_nput_text")
                    val mainSuitContent = mTemplateData.mainSuit
                    checkEmptyTip(mainSuitContent, mBinding.tvEmptyComplaint)
                }
                REQ_CASE_ORAL_SYMPTOMS -> {
                    mTemplateData.cardinalSymptom =
                        data?.getStringExtra("article_key_oral_nput_text")
                    val cardinalSymptom = mTemplateData.cardinalSymptom
                    checkEmptyTip(cardinalSymptom, mBinding.tvEmptySymptoms)
                }
                REQ_CASE_ORAL_CHECK_RESULT -> {
                    mTemplateData.inspectionResult =
                        data?.getStringExtra("article_key_oral_nput_text")
                    val inspectionResult = mTemplateData.inspectionResult
                    checkEmptyTip(inspectionResult, mBinding.tvEmptyCheckResult)
                }

                REQ_CASE_ORAL_SCHEME_DESIGN -> {
                    mTemplateData.schematicDesign =
                        data?.getStringExtra("article_key_oral_nput_text")
                    val schematicDesign = mTemplateData.schematicDesign
                    checkEmptyTip(schematicDesign, mBinding.tvEmptySchemeDesign)
                }
                REQ_CASE_ORAL_SCHEME_ADVANTAGE -> {
                    mTemplateData.schematicAdvantages =
                        data?.getStringExtra("article_key_oral_nput_text")
                    val schematicAdvantages = mTemplateData.schematicAdvantages
                    checkEmptyTip(schematicAdvantages, mBinding.tvEmptySchemeAdvantage)
                }
                REQ_CASE_ORAL_TREATE_PROCESS -> {
                    mTemplateData.therapeuticProcess =
                        data?.getStringExtra("article_key_oral_nput_text")
                    val therapeuticProcess = mTemplateData.therapeuticProcess
                    checkEmptyTip(therapeuticProcess, mBinding.tvEmptyTreateProcess)
                }
                REQ_CASE_ORAL_TREAET_EFFECT -> {

                    // Both models are replaced by the returned objects. Their urls, with null
                    // treated as empty, are passed to checkTreateEffectTextStatus.
                    mBeforeModel =
                        data?.getSerializableExtra("article_key_treate_effect_photo_before_model") as PhotoModel
                    mAfterModel =
                        data.getSerializableExtra("article_key_treate_effect_photo_after_model") as PhotoModel

                    checkTreateEffectTextStatus(
                        mBeforeModel.url ?: "",
                        mAfterModel.url ?: ""
                    )

                }
                REQ_CASE_ORAL_ANALISIS_DISCUSS -> {
                    mTemplateData.analysis =
                        data?.getStringExtra("article_key_oral_nput_text")
                    val analysis = mTemplateData.analysis
                    checkEmptyTip(analysis, mBinding.tvEmptyAnalysisDiscuss)
                    // analysis is the only text field that Next requires.
                    checkNextStatus()
                }
            }

            // Preview is rechecked after every successful result.
            checkPreViewStatus()
        }
    }

    override fun onBackPressed() {
        //导航返回
        checkBackStatus()

    }

    /**
     * Builds the article first, so mArticleModel.templateData is mTemplateData when its non-null
     * fields, including the photo strings, are gathered for the check. The listener is registered
     * before the check starts. A pass publishes with isNext true; a failure only closes the
     * loading dialog.
     */
    private fun checkSensitive() {

        val articleModel: ArticleDetailData = createArticleModel()

        val until = CheckSensitiveUntil

        until.setListener(this@CaseWriteOralCavityTemplateActivity, object : CheckSensitiveListener {
            override fun checkSensitiveResult(next: Boolean) {
                if (next) {
                    publishOralTemplateDraft(articleModel, true)
                } else {
                    dismissLoadingDialog()
                }
            }
        })

        // Loading starts here. publishOralTemplateDraft shows it again, and its callbacks dismiss
        // it.
        showLoadingDialog()

        val texts = ArrayList<String>()

        mArticleModel.templateData?.let {
            it.mainSuit?.let { mainSuit -> texts.add(mainSuit) }
        }

        mArticleModel.templateData?.let {
            it.cardinalSymptom?.let { cardinalSymptom -> texts.add(cardinalSymptom) }
        }
        mArticleModel.templateData?.let {
            it.inspectionResult?.let { inspectionResult -> texts.add(inspectionResult) }
        }
        mArticleModel.templateData?.let {
            it.schematicDesign?.let { schematicDesign -> texts.add(schematicDesign) }
        }
        mArticleModel.templateData?.let {
            it.schematicAdvantages?.let { schematicAdvantages -> texts.add(schematicAdvantages) }
        }
        mArticleModel.templateData?.let {
            it.therapeuticProcess?.let { therapeuticProcess -> texts.add(therapeuticProcess) }
        }
        mArticleModel.templateData?.let {
            it.effectBefore?.let { effectBefore -> texts.add(effectBefore) }
        }
        mArticleModel.templateData?.let {
            it.effectAfter?.let { effectAfter -> texts.add(effectAfter) }
        }
        mArticleModel.templateData?.let {
            it.analysis?.let { analysis -> texts.add(analysis) }
        }


        until.checkSensitive(texts, mArticleModel.activityId, null)

    }


    /**
     * Marks the article as a draft of the stomatological template type, overriding the
     * subDiseaseType set by createArticleModel. A model in "modify" mode updates the existing
     * article; any other mode publishes a new one. Both success paths end in handData.
     */
    fun publishOralTemplateDraft(

        articleModel: ArticleDetailData,
        isNext: Boolean
    ) {

        showLoadingDialog()

        articleModel.apply {
            state = "DRAFT"
            subDiseaseType = "STOMATOLOGICAL_TEMPLATE"
            isWriteCase = 1
        }

        // The mode is read from mArticleModel, not from the argument. It is "modify" only after
        // the user chose to continue a draft.
        val mode = mArticleModel.mode


        val isModel = mode.isNotBlank()
        if (isModel && mode == "modify") {

            mCaseViewModel.updateContent(articleModel).observe(this@CaseWriteOralCavityTemplateActivity) { response ->

                response.handleResponse(
                    {
                        dismissLoadingDialog()
                    },
                    {
                        // In this branch the id is already known, so the ArticleResult is built
                        // locally. When isNext is false, handData confirms the save and closes the
                        // screen.
                        handData(

                            ArticleResult(articleModel.articleId),
                            articleModel, isNext
                        )


                        dismissLoadingDialog()
                    }
                )

            }


        } else {
            mCaseViewModel.articlePublish(articleModel)
                .observe(this@CaseWriteOralCavityTemplateActivity) { response ->
                    response.handleResponse(
                        {
                            dismissLoadingDialog()
                        },
                        {
                            // Here the server's ArticleResult supplies the id for a newly created
                            // article. handData runs only when data is non-null.
                            response.data?.let { result -> handData(result, articleModel, isNext) }
                        }
                    )
                }
        }

        // This line sits outside both callbacks, so the stored id is cleared once the request is
        // started. handData may store a new id when the response arrives.
        DataUtil.removeValueByKey("articleId")
    }

    /**
     * Only an article without an id takes the result's id and stores it under "articleId", so
     * reopening the screen offers this draft. With isNext, the article goes to
     * CasePublishActivity, and FLAG_ACTIVITY_REORDER_TO_FRONT reuses an existing instance in the
     * task. Otherwise a toast confirms the save and the screen closes.
     */
    fun handData(
        result: ArticleResult,
        articleModel: ArticleDetailData,
        isNext: Boolean
    ) {
        if (articleModel.articleId == null || articleModel.articleId!!.isEmpty()) {
            articleModel.articleId = result.articleId
            articleModel.articleId?.let { DataUtil.setString("articleId", it) }
        }
        if (isNext) {
            val bundle = Bundle()
            bundle.putSerializable("article_model_key", articleModel)
            bundle.putString("task_id", "")
            bundle.putString("resource_id", "")

            ARouter.getInstance().build("/case/CasePublishActivity")
                .withBundle("router_bundle", bundle)
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .navigation()
        } else {
            ToastUtils.show(resources.getString(R.string.common_save_success_text))
            finish()
        }

    }


}
