/*
 * Collects the final publish settings for an article draft and sends it to the server as a new
 * publication or as an update. The settings are department, disease or academic tags, content
 * grade, share-card type with its cover, and optional Weibo sharing. initView reads the draft from
 * the router bundle and builds either the doctor or the assistant layout. initData then loads
 * share info, grade options and publish defaults through CaseViewModel. Pickers and dialogs wired
 * in initListener report back through onActivityResult and callbacks, and all of them write into
 * mArticleModel, the object that publishArticle validates and submits.
 */
package com.brivonex.caseanalyse.ui.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.app_export.constant.AppClickEvent
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.AcademicItemData
import com.brivonex.caseanalyse.data.GradeData
import com.brivonex.caseanalyse.data.InitPublishData
import com.brivonex.caseanalyse.databinding.CasePublishActivityBinding
import com.brivonex.caseanalyse.net.CaseViewModel
import com.brivonex.caseanalyse.ui.CaseIndexActivity
import com.brivonex.caseanalyse.ui.ChooseTemplateActivity
import com.brivonex.caseanalyse.ui.analysis.CaseDetailsActivity
import com.brivonex.caseanalyse.ui.analysis.CaseListActivity
import com.brivonex.caseanalyse.ui.oral.CaseWriteOralCavityTemplateActivity
import com.brivonex.caseanalyse.ui.publish.adapter.AcademicAdapter
import com.brivonex.caseanalyse.ui.publish.adapter.CaseDiseaseAdapter
import com.brivonex.caseanalyse.ui.publish.adapter.CaseGradeAdapter
import com.brivonex.caseanalyse.widgets.dialog.ArticleCoverDialog
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.doctor.commonlibrary.common.DoctorConfig
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.image.loader.displayImage
import com.brivonex.image.net.ImageViewModel
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppManager
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.toast.BigToast
import com.brivonex.web_export.event.WebEvent
import com.brivonex.weibo_export.service.WeiBoService
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * desc : 投稿发布
 */
@Route(path = "/case/CasePublishActivity")
class CasePublishActivity : BaseBindingTitleActivity<CasePublishActivityBinding>() {
    /**
     * Request codes for the tag pickers opened through ARouter navigation; onActivityResult
     * matches on them, while the department (10) and cover image (188, 10000) results use literal
     * codes.
     */
    companion object {
        //病历标签
        private const val INTENT_REQ_TO_SEARCH_DISEASE = 100

        //学术标签
        private const val INTENT_REQ_TO_SEARCH_ACADEMIC = 200
    }

    /**
     * Assigned in initViewModel; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mCaseViewModel: CaseViewModel

    /**
     * Used only by handPictureData to upload a chosen cover; the safe call there skips the upload
     * while this is null.
     */
    private var mImageViewModel: ImageViewModel? = null

    /**
     * Department id as text. It is filled from the draft in initDoctorUI, from the initPublish
     * defaults and from the department picker, and judgmentReleaseCondition rebuilds it from
     * deptId before checking it. It is also sent with the publish click event.
     */
    private var mContentDeptId = ""

    /**
     * 头条选择 1，爱问选择 2
     * 默认爱问
     */
    var mSelectShareType = 2

    /**
     * Rebuilt on every publish: cleared, then holds "sinaWeibo" only when Weibo sharing is on,
     * before being copied to mArticleModel.shareInfo.
     */
    private var mShareInfo = arrayListOf<String>()
    /**
     * Disease tags exactly as the tag picker returned them, with no "+" entry; passed back to the
     * picker for preselection and turned into tagIds by checkTags.
     */
    private var mSelList = arrayListOf<DiseaseItemData>()
    /**
     * Academic tags exactly as returned by their picker; source for checkAcademicTags and for the
     * picker's preselection.
     */
    private var mSelAcademicList = arrayListOf<AcademicItemData>()
    /**
     * Created only in initDoctorUI; initListener registers its click handler only in the doctor
     * app, the only path where it has been created.
     */
    private lateinit var mCaseDiseaseAdapter: CaseDiseaseAdapter
    /**
     * Display list behind rvLabel: the selected tags plus a "  +  " entry while fewer than five
     * are chosen, so it can be one longer than mSelList.
     */
    private var mDiseaseList = arrayListOf<DiseaseItemData>()
    /**
     * Display list behind rvAcademicLabel: the selected academic tags plus a "  +  " entry that is
     * always appended.
     */
    private var mAcademicList = arrayListOf<AcademicItemData>()
    /**
     * Created on the first cover-type tap and reused afterwards; its arguments and callback are
     * reset on each show.
     */
    private var mArticleCoverDialog: ArticleCoverDialog? = null

    /**
     * 是否分享至微博
     */
    private var mBindWeibo = false

    /**
     * 用户是否已绑定微博
     */
    var mUserWeibo = false

    /**
     * 待发布文章数据
     */
    var mArticleModel: ArticleDetailData? = null

    /**
     * Filled by ARouter injection; while null, the safe calls make the Weibo binding and result
     * forwarding do nothing.
     */
    @JvmField
    @Autowired
    var weiBoSer: WeiBoService? = null

    @JvmField
    @Autowired
    var loginSer: LoginService? = null

    /**
     * Router bundle; initView reads the draft from its "article_model_key" entry.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    /**
     * Created only for type-19 articles, so for other types it stays null and its click
     * registration is skipped.
     */
    private var mAcademicAdapter: AcademicAdapter? = null

    /**
     * Copy of the draft's mode taken during publish; "modify" selects the update request, anything
     * else the publish request.
     */
    private var mMode = ""

    /**
     * Last publish defaults received from initPublish.
     */
    var mInitPublishData: InitPublishData? = null

    /**
     * Grade id chosen in the grade dialog; 0 means nothing was picked, and validation needs it to
     * be at least 1 when a grade is required.
     */
    private var mGrade = 0L

    /**
     * Grade options from the contentLevel request; the grade dialog's adapter is built over this
     * list directly.
     */
    val mGradeList = ArrayList<GradeData>()

    /**
     * Sets the title and, in the doctor app only, a publish button in the title bar. It then reads
     * the draft and builds the layout that matches the app.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle(getStrings(R.string.case_publish_title))
            if (BaseBuildConfig.isDoctorApp(this@CasePublishActivity)) {
                rightTitle = getStrings(R.string.case_publish)
                rightView.setTextColor(getColors(R.color.C_423BB8))
                // Like the in-page publish button, it logs the click first and then runs
                // validation and the request.
                rightView.clickDelay {
                    publishClickEvent()
                    publishArticle()
                }
            }
        }
        // A missing entry or a value of another type yields null, and most later writes to the
        // draft are then skipped by safe calls.
        mArticleModel =
            extras?.getSerializable("article_model_key") as? ArticleDetailData
        // actType "20" pins the share card to type 2, and the cover-type tap is disabled for that
        // case in initListener.
        if (mArticleModel?.actType == "20") {
            mSelectShareType = 2
        }
        if (BaseBuildConfig.isDoctorApp(this)) {
            initDoctorUI()
        } else {
            initAssistantUi()
        }
    }

    /**
     * Assistant layout: hides the department, tag, time, Weibo and cover-type rows and shows
     * llPublish as the publish entry.
     */
    private fun initAssistantUi() {
        gone(mBinding.clDepartment)
        gone(mBinding.clTag)
        gone(mBinding.clAcademicTag)
        gone(mBinding.clPublishTime)
        gone(mBinding.clWeibo)
        gone(mBinding.vLine)
        gone(mBinding.tvCover)
        visible(mBinding.llPublish)
        mBinding.sView.setBackgroundColor(
            ContextCompat.getColor(
                BrivoNexConfig.mContext,
                R.color.C_FFFFFF
            )
        )
        // Share type 1 maps to "WEIBO_TOUTIAO" and anything else to "AIWEN_SCIENCE"; type 19
        // changes only the label, not the card id.
        var shareCardId: String
        if (mSelectShareType == 1) {
            mBinding.tvCover.text = getString(R.string.case_compely_type_toutiao)
            shareCardId = "WEIBO_TOUTIAO"
        } else {
            mBinding.tvCover.text = getString(R.string.case_compely_type_iask)
            if (mArticleModel?.getTypeToInt() == 19) {
                mBinding.tvCover.text = getString(R.string.case_compely_type_academic)
            }
            shareCardId = "AIWEN_SCIENCE"
        }

        // Writes the current choice into the draft, so it is sent even if the user never opens the
        // cover-type dialog.
        mArticleModel?.selectType = mSelectShareType
        mArticleModel?.shareCardType = shareCardId
        visible(mBinding.tvIaskTitle)
        mBinding.tvArticleToutiao.text = mArticleModel?.title
        mBinding.tvIaskTitle.text = mArticleModel?.title
        // Shows the stored level name, or "未选择" when the draft has none.
        if (mArticleModel?.contentLevelName.isNullOrEmpty()) {
            mBinding.tvGrade.text = "未选择"
        } else {
            mBinding.tvGrade.text = mArticleModel?.contentLevelName
        }
        // The grade row appears only when gradeId is non-empty and not "0"; for example, gradeId
        // "0" hides it.
        if (!mArticleModel?.gradeId.isNullOrEmpty()&&mArticleModel?.gradeId != "0") {
            visible(mBinding.clGrade)
        } else {
            gone(mBinding.clGrade)
        }
    }

    /**
     * Doctor layout. Mode "community" hides the publish-time row, and "modify" hides both time and
     * Weibo rows. Any other mode shows both, but hides time when the draft belongs to an activity.
     * actType "20" then hides Weibo in every mode.
     */
    private fun initDoctorUI() {
        if (mArticleModel?.mode == "community") {
            gone(mBinding.clPublishTime)
        } else {
            if (mArticleModel?.mode == "modify") {
                gone(mBinding.clPublishTime)
                gone(mBinding.clWeibo)
            } else {
                visible(mBinding.clPublishTime)
                visible(mBinding.clWeibo)
                if (!mArticleModel?.activityId.isNullOrEmpty()) {
                    gone(mBinding.clPublishTime)
                }
            }
        }
        if (mArticleModel?.actType == "20") {
            gone(mBinding.clWeibo)
        }

        // Default cover preview is a 101dp square; type 19 switches it to 150x100dp, the same 3:2
        // shape that its cover crop uses.
        val mCoverSize = DensityUtil.dp2px(this, 101)
        mBinding.ivCover.layoutParams?.apply {
            width = mCoverSize
            height = mCoverSize
        }

        when {
            // Placeholder cover per article type (1, 5, 2, 19); other types keep whatever the
            // layout shows.
            mArticleModel != null && 1 == mArticleModel!!.getTypeToInt() -> {
                mBinding.ivCover.setImageResource(R.drawable.common_avatar_square_science)
            }

            mArticleModel != null && 5 == mArticleModel!!.getTypeToInt() -> {
                mBinding.ivCover.setImageResource(R.drawable.common_avatar_square_analysis)
            }

            mArticleModel != null && 2 == mArticleModel!!.getTypeToInt() -> {
                mBinding.ivCover.setImageResource(R.drawable.common_avatar_square_diary)
            }
            mArticleModel != null && 19 == mArticleModel!!.getTypeToInt() -> {
                val mCoverWidth = DensityUtil.dp2px(this, 150)
                val mCoverHeight = DensityUtil.dp2px(this, 100)
                mBinding.ivCover.layoutParams?.apply {
                    width = mCoverWidth
                    height = mCoverHeight
                }
                mBinding.ivCover.setImageResource(R.mipmap.commres_avatar_rec_learning)
            }
        }

        // Disease chips wrap across lines; the adapter holds mDiseaseList itself, so
        // onActivityResult only has to refill it and notify.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        mBinding.rvLabel.layoutManager = layoutManager
        mCaseDiseaseAdapter =
            CaseDiseaseAdapter(R.layout.common_item_no_delete_sel_disease, mDiseaseList)
        mBinding.rvLabel.adapter = mCaseDiseaseAdapter
        // Type 19 swaps the disease-tag and department rows for the academic-tag row and creates
        // its adapter only here.
        if (mArticleModel?.getTypeToInt() == 19) {
            gone(mBinding.clTag)
            gone(mBinding.clDepartment)
            visible(mBinding.clAcademicTag)
            val layoutManager1 = FlexboxLayoutManager(this)
            layoutManager1.flexWrap = FlexWrap.WRAP
            mBinding.rvAcademicLabel.layoutManager = layoutManager1
            mAcademicAdapter =
                AcademicAdapter(R.layout.common_item_no_delete_sel_disease, mAcademicList)
            mBinding.rvAcademicLabel.adapter = mAcademicAdapter
        }
        if (mArticleModel?.contentLevelName.isNullOrEmpty()) {
            mBinding.tvGrade.text = "未选择"
        } else {
            mBinding.tvGrade.text = mArticleModel?.contentLevelName
        }
        // Same grade-row rule as the assistant layout: shown only for a non-empty gradeId other
        // than "0".
        if (!mArticleModel?.gradeId.isNullOrEmpty()) {
            if(mArticleModel?.gradeId != "0") {
                visible(mBinding.clGrade)
            } else {
                gone(mBinding.clGrade)
            }
        } else {
            gone(mBinding.clGrade)
        }

        // Same card-id choice as the assistant layout; the label differs only for type 19.
        var shareCardId: String
        if (mSelectShareType == 1) {
            mBinding.tvCover.text = getString(R.string.case_compely_type_toutiao)
            shareCardId = "WEIBO_TOUTIAO"
        } else {
            mBinding.tvCover.text = getString(R.string.case_compely_type_iask)
            if (mArticleModel?.getTypeToInt() == 19) {
                mBinding.tvCover.text = getString(R.string.case_compely_type_academic)
            }
            shareCardId = "AIWEN_SCIENCE"
        }

        mArticleModel?.selectType = mSelectShareType
        mArticleModel?.shareCardType = shareCardId
        visible(mBinding.tvIaskTitle)
        mBinding.tvArticleToutiao.text = mArticleModel?.title
        mBinding.tvIaskTitle.text = mArticleModel?.title
        // The department is taken from the draft only when it has a name; initPublish defaults can
        // overwrite it later.
        if (!mArticleModel?.dept.isNullOrEmpty()) {
            mContentDeptId = "${mArticleModel?.deptId.toString()}"
            mBinding.tvDepartment.text = mArticleModel?.dept
        }
        // Trims the title once here; publishArticle later replaces an empty title with the default
        // text.
        if (!mArticleModel?.title.isNullOrEmpty()) {
            mArticleModel?.title = mArticleModel?.title?.trim()
        }
    }

    /**
     * Starts three independent requests, so their results can arrive in any order. They are share
     * info, grade options when a grade applies, and the publish defaults that fill the doctor
     * layout.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        mCaseViewModel.getWeiboShareInfo(
            mArticleModel?.articleId,
            mArticleModel?.activityId,
            mArticleModel?.brandTaskId,
            mArticleModel?.topicTaskId,
            mArticleModel?.activityTaskId
        ).observe(this) { response ->
            handleResponse(response, suc = CasePublishActivityShowShareInfoLambda(response, this))
        }
        // Grade options are fetched only for a real gradeId (non-empty and not "0"), the same rule
        // that shows the grade row.
        if(!mArticleModel?.gradeId.isNullOrEmpty() && mArticleModel?.gradeId != "0") {
            mCaseViewModel.contentLevel(
                mArticleModel?.comtyId,
                mArticleModel?.gradeId
            ).observe(this) { response ->
                handleResponse(response, suc = {
                    mGradeList.clear()
                    response.data?.let { grades -> mGradeList.addAll(grades) }
                })
            }
        }
        // The block that reads response.data keeps it and refreshes the layout for the current
        // app; the other block dismisses loading and shows the content.
        mCaseViewModel.initPublish(mArticleModel?.articleId).observe(this) { response ->
            handleResponse(response, {
                dismissLoadingDialog()
                CasePublishActivityShowContentLambda(this)()
            }, {
                mInitPublishData = response.data
                response.data?.let { result ->
                    if (BaseBuildConfig.isDoctorApp(this)) {
                        refreshDoctorPublishUI(result)
                    } else {
                        refreshAssistantPublishUI(result)
                    }
                }
            }, CasePublishActivityShowInitPublishErrorLambda(this, response))
        }
    }

    fun refreshAssistantPublishUI(it: InitPublishData) {}

    /**
     * Applies server defaults. The department always replaces the one taken from the draft. Weibo
     * sharing is forced off for actType "20" and otherwise follows bindWeibo when the server sends
     * it.
     */
    fun refreshDoctorPublishUI(it: InitPublishData) {
        //初始化科室
        mContentDeptId = "${it.deptId}"
        mBinding.tvDepartment.text = it.departmentName
        mArticleModel?.deptId = it.deptId
        mArticleModel?.dept = it.departmentName

        if (mArticleModel?.actType == "20") {
            mBindWeibo = false
        } else {
            it.bindWeibo?.let { bindWeibo -> mBindWeibo = bindWeibo }
        }
        // Remembers whether an account is bound; the share toggle uses it to decide between
        // sharing directly and asking the user to bind first.
        mUserWeibo = mBindWeibo
        weiboBind(mBindWeibo)
    }

    /**
     * Both ViewModels are scoped to this activity.
     */
    override fun initViewModel() {
        mCaseViewModel = ViewModelProvider(this).get(CaseViewModel::class.java)
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        // Choosing a different card type is disabled for actType "20" drafts.
        mBinding.tvCover.setOnClickListener {
            if (mArticleModel?.actType == "20") {
                return@setOnClickListener
            }
            showArticleSelectType()

        }

        // Type-19 covers use a 3:2 ratio; other types fall back to the 1:1 defaults of
        // showPhotoSelect.
        mBinding.tvCoverUpdate.setOnClickListener {
            if (mArticleModel != null && 19 == mArticleModel!!.getTypeToInt()) {
                showPhotoSelect(3f, 2f)
            } else {
                showPhotoSelect()
            }
        }

        // The headline card's cover uses a 735:415 ratio, the same one requested after switching
        // to type 1.
        mBinding.textViewCoverUpdate.setOnClickListener {
            showPhotoSelect(735f, 415f)
        }
        // Bottom sheet of grade options. Picking an item stores its id, as a Long, both on the
        // draft's contentLevel and in mGrade, and shows its name. A null id updates only the
        // label.
        mBinding.clGrade.setOnClickListener {
            CommDialog.Builder(this)
                .setDialogView(R.layout.case_grade_dialog)
                .setAnimStyle(R.style.bottom_anim_dialog)
                .setBuildChildListener { dialog, childView, _ ->
                    val rvGrade = childView.findViewById<RecyclerView>(R.id.rv_grade)
                    // The posted refresh runs after this listener returns, by which time the
                    // adapter below has been assigned.
                    rvGrade.post { rvGrade.adapter?.notifyDataSetChanged() }
                    val adapter = CaseGradeAdapter(R.layout.case_grade_item, mGradeList)
                    rvGrade.adapter = adapter
                    adapter.setOnItemClickListener { _, _, position ->
                        dialog.dismiss()
                        mGradeList[position].id?.toLong()?.let {
                            mArticleModel?.contentLevel = it
                            mGrade = it
                        }
                        mBinding.tvGrade.text = mGradeList[position].name
                    }
                    childView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                }

                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM)
                .setScreenWidthP(1.0f)
                .show()


        }
        // These views and adapters exist only in the doctor layout, so their listeners are
        // registered only there.
        if (BaseBuildConfig.isDoctorApp(this)) {
            mBinding.clDepartment.clickDelay {
                // Department picker; its result comes back with request code 10.
                ARouter.getInstance().build("/case/CaseDepartmentActivity")
                    .navigation(this, 10)
            }
            // Turning sharing on without a bound account opens the bind dialog and leaves
            // mBindWeibo unchanged; declining there calls weiboBind(false), which resets the
            // switch. weiboBind sets the switch itself, so this listener runs again only when the
            // state actually changes.
            mBinding.tbSelectShare.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    if (!mUserWeibo) {
                        showDialogBindWeibo()
                        return@setOnCheckedChangeListener
                    }
                    weiboBind(true)
                } else {
                    weiboBind(false)
                }
            }
            mBinding.clTag.clickDelay {
                toSearchDisease()
            }
            // Tapping any chip, including the "+" entry, reopens the picker with the current
            // selection.
            mCaseDiseaseAdapter.setOnItemClickListener { _, _, _ ->
                toSearchDisease()
            }
            mBinding.clAcademicTag.clickDelay {
                toSearchAcademicTag()
            }
            mAcademicAdapter?.setOnItemClickListener { _, _, _ ->
                toSearchAcademicTag()
            }
            // The date result is handled by the callback object given to the dialog.
            mBinding.clPublishTime.setOnClickListener {
                val dialogFragment = CaseDateFragment()
                dialogFragment.show(this.supportFragmentManager, "CaseDateFragment")
                dialogFragment.setCallback(CasePublishActivityDateCallback(this))
            }
            // Shows how many of 1000 characters remain; for example, 12 typed characters show 988.
            // Longer text is not blocked here.
            mBinding.etShare.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //最大分享字数
                    val max = 1000
                    mBinding.tvShareNum.text = "${max - (s?.length ?: 0)}"
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
        // Publish button shown in the page layout; it runs the same click-logging and publish
        // sequence as the title-bar button.
        mBinding.tvPublish.clickDelay {
            publishClickEvent()
            publishArticle()
        }
    }

    /**
     * Sends the current selection and the draft's department so the picker can preselect; the
     * answer returns under INTENT_REQ_TO_SEARCH_DISEASE.
     */
    private fun toSearchDisease() {
        val bundle = Bundle().apply {
            putSerializable("BUNDLE_SELECTED_DISEASE", mSelList)
            putString("BUNDLE_DEPARTMENT_NAME", mArticleModel?.dept)
            putString("BUNDLE_DEPARTMENT_ID", mArticleModel?.deptId.toString())
        }
        ARouter.getInstance().build("/case/CaseTagActivity").withBundle(
            "router_bundle",
            bundle
        ).navigation(this, INTENT_REQ_TO_SEARCH_DISEASE)
    }

    /**
     * Sends the current academic selection; the answer returns under
     * INTENT_REQ_TO_SEARCH_ACADEMIC.
     */
    private fun toSearchAcademicTag() {
        val bundle = Bundle().apply {
            putSerializable(
                "BUNDLE_SELECTED_ACADEMIC",
                mSelAcademicList
            )
        }
        ARouter.getInstance().build("/case/AcademicTagActivity").withBundle(
            "router_bundle",
            bundle
        ).navigation(this, INTENT_REQ_TO_SEARCH_ACADEMIC)
    }


    /**
     * Handles a successful publish or update. It stores the returned id, marks the source as
     * "PUBLISH" and saves the chosen card type in the shared config. After notifying other screens
     * by broadcast and EventBus, it closes the editing and list screens. It then either goes to
     * the activity the draft belongs to or opens the new article.
     */
    fun successPublish(data: ArticleResult) {
        dismissLoadingDialog()
        mArticleModel?.articleId = data.articleId
        mArticleModel?.articleSource = "PUBLISH"

        // The !! requires the draft to exist here.
        DoctorConfig.getInstance().doctorAppConfigModel.articlePaperType =
            mArticleModel?.selectType!!

        val sceneIntent = Intent("brivonex_doctor_scene_SUBJECT_RECEIVER")
        LocalBroadcastManager.getInstance(this).sendBroadcast(sceneIntent)
        EventBus.getDefault().post(WebEvent(data.articleId))
        // Clears the stored "articleId" entry once the article is published.
        DataUtil.removeValueByKey("articleId")
        val am = AppManager.getInstance()
        // GuideArticleActivity is closed only when ArticleActivity is also in the stack.
        if (am.containActivityName("/article_new/ArticleActivity")) {
            am.finishActivityName("/app/GuideArticleActivity")
        }
        am.finishActivity(CaseIndexActivity::class.java)
        am.finishActivity(CaseWriteOralCavityTemplateActivity::class.java)
        am.finishActivity(ChooseTemplateActivity::class.java)
        am.finishActivityName("com.brivonex.richedit.ui.RichEditCaseActivity")
        am.finishActivityName("com.brivonex.richedit.ui.RichEditActivity")
        am.finishActivityName("com.garlelin.consult.ui.consult.ConsultActivity")
        am.finishActivityName("com.garlelin.consult.ui.consult.detail.ConsultDetailActivity")
        am.finishActivityName("com.brivonex.article.ui.ArticleDetailsActivity")
        am.finishActivity(CaseDetailsActivity::class.java)
        am.finishActivity(CaseListActivity::class.java)
        // An activity entry needs both activityId and activityType; then the page waits 3000ms
        // behind a loading dialog before leaving.
        if (!mArticleModel?.activityId.isNullOrEmpty() && !mArticleModel?.activityType.isNullOrEmpty()) {
            showLoadingDialog("投稿中...")
            if (mArticleModel?.actType == "20") {
                // actType "20" entries only close this screen after the delay.
                mBinding.clDepartment.postDelayed({
                    dismissLoadingDialog()
                    finish()
                }, 3000)
            } else {
                mBinding.clDepartment.postDelayed({
                    dismissLoadingDialog()
                    // The activity link is activityUrl with activityId appended directly, for
                    // example "…?id=" plus "42"; without a URL, it falls back to the community
                    // detail link.
                    val url = if (!mArticleModel?.activityUrl.isNullOrEmpty()) {
                        "${mArticleModel?.activityUrl}${mArticleModel?.activityId}"
                    } else {
                        "native://community/communityDetail?communityId=${mArticleModel?.activityId}"
                    }
                    JumpUtil.get().jumpTo(url)
                    finish()
                }, 3000)
            }
            // Returning here skips the success toast shown on the normal path.
            return
        } else {
            // The normal path opens the published article, passing its id and the whole draft.
            val bundle = Bundle().apply {
                putString("article_id", mArticleModel!!.articleId)
                putSerializable("article_model", mArticleModel)
            }
            ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                .withBundle("router_bundle", bundle).navigation()
        }
        BigToast.showSuccess(
            getStrings(R.string.case_comments_publish_succeed),
        )
        finish()
    }

    /**
     * Handles the picker result. It uses only the first selected file and rejects images smaller
     * than 315x210. Otherwise it uploads the file and stores the returned id and URL on the draft,
     * showing the preview in the view that matches the card type.
     */
    private fun handPictureData(data: Intent?) {
        data?.apply {
            val selectList = PictureSelector.obtainSelectorList(this)
            if (selectList.isEmpty()) {
                return
            }
            val media = selectList[0]
            val file = File(media.availablePath)
            val bitmapFromFile = BitmapUtil.getBitmapFromFile(file.path)
            // An image that cannot be decoded counts as width 0 and is rejected. A 400x200 image
            // passes this check but fails the height check.
            if ((bitmapFromFile?.width ?: 0) < 315) {
                showToast("尺寸不得小于：315*210")
                return
            }
            if ((bitmapFromFile?.height ?: 0) < 210) {
                showToast("尺寸不得小于：315*210")
                return
            }
            showLoadingDialog("上传中")
            mImageViewModel?.uploadImage(file)?.observe(this@CasePublishActivity) { response ->
                handleResponse(response, {
                    dismissLoadingDialog()
                }, {
                    val upload = response.data
                    // cover gets the upload id, while realPic and coverUrl get its URL; realPic
                    // falls back to an empty string.
                    mArticleModel?.cover = upload?.id
                    mArticleModel?.realPic = upload?.url.orEmpty()
                    mArticleModel?.coverUrl = upload?.url
                    // Card type 1 previews in the headline layout, and every other type in the
                    // square cover view.
                    if (mSelectShareType == 1) {
                        mBinding.ivNews.displayImage(
                            upload?.url,
                            R.drawable.common_avatar_rec_science
                        )
                    } else {
                        mBinding.ivCover.displayImage(
                            upload?.url,
                            R.drawable.common_avatar_square_science
                        )
                    }
                    dismissLoadingDialog()
                    showToast("上传成功")
                })
            }
        }
    }

    /**
     * Bottom sheet offering gallery or camera; the aspect ratio is passed through to the handler
     * of each choice.
     */
    private fun showSelectImgDialog(ratioX: Float = 1f, ratioY: Float = 1f) {
        CommDialog.Builder(this)
            .setDialogView(R.layout.common_dialog_photoselect)
            .setGravity(Gravity.BOTTOM)
            .setScreenWidthP(1.0f)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setBuildChildListener { dialog, childView, _ ->
                val title = childView?.findViewById<TextView>(R.id.tv_title)
                val goGallery = childView?.findViewById<TextView>(R.id.tv_go_gallery)
                val goCamera = childView?.findViewById<TextView>(R.id.tv_go_camera)
                val goCancle = childView?.findViewById<TextView>(R.id.tv_cancle)
                visible(title)
                title?.text = "选择上传封面的方式"
                goGallery?.clickDelay(CasePublishActivityOpenGalleryLambda(dialog, this, ratioX, ratioY))
                goCamera?.clickDelay(CasePublishActivityOpenCameraLambda(dialog, this, ratioX, ratioY))
                goCancle?.clickDelay {
                    dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * Image and camera permissions are requested together; the source dialog opens only when all
     * are granted, and any denial shows a toast.
     */
    private fun showPhotoSelect(ratioX: Float = 1f, ratioY: Float = 1f) {
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.CAMERA")
            .interceptor(PermissionInterceptor())
            .request { _, allGranted ->
                if (allGranted) {
                    showSelectImgDialog(ratioX, ratioY)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }
            }
    }

    /**
     * Shows the card-type dialog. Its arguments carry the article type as "COVER" and the current
     * selection as "SELECT".
     */
    private fun showArticleSelectType() {
        if (mArticleCoverDialog == null) {
            mArticleCoverDialog = ArticleCoverDialog()
            mArticleCoverDialog?.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.case_cover_dialog
            )
        }

        val bundle = Bundle()
        mArticleModel?.let { bundle.putInt("COVER", it.getTypeToInt()) }
        mArticleModel?.let { bundle.putInt("SELECT", it.selectType) }
        mArticleCoverDialog?.arguments = bundle

        mArticleCoverDialog?.show(this@CasePublishActivity.supportFragmentManager, "ArticleCoverDialog")
        // The callback is set again on every show, so it always refers to the current draft state.
        mArticleCoverDialog!!.setCallback(object : ArticleCoverDialog.IDialogCallback {
            // A new card type invalidates the old cover, so all three cover fields are cleared.
            // The chosen type is then applied and a new cover is requested at once, with the crop
            // ratio for that type.
            override fun onConfirm(id: Int, any: Any?) {
                mArticleModel?.coverUrl = ""
                mArticleModel?.cover = ""
                mArticleModel?.realPic = ""
                // A value of 1 selects the headline card; anything else, including null, selects
                // the square card.
                if (any == 1) {
                    //选择了头条
                    mBinding.tvCover.text = getString(R.string.case_compely_type_toutiao)
                    visible(mBinding.layoutTypeToutiao)
                    gone(mBinding.layoutTypeIask)
                    var mCoverImg = R.drawable.common_avatar_rec_science
                    if (mArticleModel != null && 1 == mArticleModel!!.getTypeToInt()) {
                        mCoverImg = R.drawable.common_avatar_rec_science
                    } else if (mArticleModel != null && 5 == mArticleModel!!.getTypeToInt()) {
                        mCoverImg = R.drawable.common_avatar_rec_analysis
                    } else if (mArticleModel != null && 2 == mArticleModel!!.getTypeToInt()) {
                        mCoverImg = R.drawable.common_avatar_rec_diary
                    } else if (mArticleModel != null && 19 == mArticleModel!!.getTypeToInt()) {
                        mCoverImg = R.mipmap.commres_avatar_square_learning
                    }
                    // Shows the type's placeholder, passing the coverUrl that was just cleared.
                    mBinding.ivNews.displayImage(mArticleModel?.coverUrl, mCoverImg)
                    mSelectShareType = 1
                    mArticleModel?.selectType = mSelectShareType
                    mArticleModel?.shareCardType = "WEIBO_TOUTIAO"
                    // The headline card always asks for a 735:415 cover.
                    showPhotoSelect(735f, 415f)
                } else {
                    mBinding.tvCover.text = getString(R.string.case_compely_type_iask)
                    gone(mBinding.layoutTypeToutiao)
                    visible(mBinding.layoutTypeIask)
                    mArticleModel?.shareCardType = "AIWEN_SCIENCE"
                    var mCoverImg = R.drawable.common_avatar_square_science
                    if (mArticleModel != null && 1 == mArticleModel!!.getTypeToInt()) {
                        mCoverImg = R.drawable.common_avatar_square_science
                    } else if (mArticleModel != null && 5 == mArticleModel!!.getTypeToInt()) {
                        mCoverImg = R.drawable.common_avatar_square_analysis
                    } else if (mArticleModel != null && 2 == mArticleModel!!.getTypeToInt()) {
                        mCoverImg = R.drawable.common_avatar_square_diary
                    } else if (mArticleModel != null && 19 == mArticleModel!!.getTypeToInt()) {
                        mCoverImg = R.mipmap.commres_avatar_rec_learning
                        // Type 19 on the square card gets its own label, while the card id stays
                        // "AIWEN_SCIENCE".
                        mBinding.tvCover.text = "爱问学术类型"
                        mArticleModel?.shareCardType = "AIWEN_SCIENCE"
                    }
                    mBinding.ivCover.displayImage(mArticleModel?.coverUrl, mCoverImg)
                    mSelectShareType = 2
                    mArticleModel?.selectType = mSelectShareType
                    if (mArticleModel != null && 19 == mArticleModel!!.getTypeToInt()) {
                        showPhotoSelect(3f, 2f)
                    } else {
                        showPhotoSelect()
                    }
                }
                mArticleCoverDialog!!.dismiss()
            }

            override fun onCancel(id: Int) {
            }
        })
    }

    /**
     * Runs three checks in order; the first failure dismisses loading, shows a toast and returns
     * false. The checks are academic tags for type 19, a department and, when required, a content
     * grade.
     */
    private fun judgmentReleaseCondition(): Boolean {
        if (mArticleModel != null && 19 == mArticleModel!!.getTypeToInt()) {
            // Type 19 passes if the draft already carries collectTagIds or the user has picked
            // academic tags here.
            if (mArticleModel?.collectTagIds.isNullOrEmpty() && mSelAcademicList.isEmpty()) {
                dismissLoadingDialog()
                showToast("请选择学科标签")
                return false
            }
        }
        // Only an empty string fails the next check; the string template writes a null deptId as
        // the text "null".
        mContentDeptId = "${mArticleModel?.deptId}"
        if (mContentDeptId.isEmpty()) {
            dismissLoadingDialog()
            ToastUtils.show(getStrings(R.string.case_compely_department_empty))
            return false
        }
        // A grade is required only when the draft has no contentLevel, gradeId is set and not "0",
        // and nothing was picked. For example, gradeId "3" with contentLevel null and mGrade 0 is
        // blocked.
        if (mArticleModel?.contentLevel == null && !mArticleModel?.gradeId.isNullOrEmpty() &&
            mArticleModel?.gradeId != "0" && mGrade < 1
        ) {
            dismissLoadingDialog()
            ToastUtils.show("请选择内容等级")
            return false
        }
        return true
    }

    /**
     * Validates first, then writes tags, title, share text, state and Weibo fields into the draft.
     * It sends an update for mode "modify" and a new publication otherwise.
     */
    private fun publishArticle() {
        if (!judgmentReleaseCondition()) return

        // Both calls replace the draft's tag lists with the current selections, which are empty
        // lists when nothing was picked here.
        checkTags()
        checkAcademicTags()

        // publishModel 6 is sent as 1.
        if (mArticleModel?.publishModel == 6) {
            mArticleModel?.publishModel = 1
        }
        if (mArticleModel?.title.isNullOrEmpty()) {
            mArticleModel?.title = getStrings(R.string.case_compely_title_default)
        }
        val remainLength = mBinding.etShare.text.toString()
        mArticleModel?.shareContent = remainLength

        mShareInfo.clear()

        // Already-published articles keep their Weibo fields. Others get weiboContent only when
        // sharing is on and the text is not blank; otherwise shareContent is emptied too.
        if(mArticleModel?.state != "AVAILABLE") { // 已发布状态不修改
            if (mBinding.etShare.text.toString().isNotBlank() && mBindWeibo) {
                mArticleModel?.weiboContent = mBinding.etShare.text.toString()
            } else {
                mArticleModel?.weiboContent = ""
                mArticleModel?.shareContent = ""
            }
            if (mBindWeibo) {
                mShareInfo.add("sinaWeibo")
            } else {
                mArticleModel?.weiboContent = ""
            }
            mArticleModel?.shareInfo = mShareInfo
        }

        // A draft tied to an activity is sent without a publish time.
        if (mArticleModel?.state == "DRAFT" &&
            !mArticleModel?.activityId.isNullOrEmpty()) {
            mArticleModel?.publishTime = null
        }
        // The state is set to "AVAILABLE" after the Weibo check above, so that check saw the
        // earlier state.
        mArticleModel?.state = "AVAILABLE"
        // toString turns a null mode into "null", which is not "modify" and therefore publishes.
        mMode = mArticleModel?.mode.toString()
        if (mMode.isNotBlank() && mMode == "modify"){
            // update 文章
            updateArticleRequest()
        } else {
            // publish 文章
            publishArticleRequest()
        }
    }

    /**
     * Sends the modified draft; on data it ends in successPublish, like the publish request.
     */
    private fun updateArticleRequest() {
        showLoadingDialog()
        mCaseViewModel.updateContent(mArticleModel!!)
            .observe(this) { response ->
                handleResponse(response, UpdateArticleStatusAction(this, response), {
                    response.data?.let { successPublish(it) }
                })
            }
    }

    /**
     * Sends the draft as a new publication; the response is handled exactly as in
     * updateArticleRequest.
     */
    private fun publishArticleRequest() {
        showLoadingDialog()
        mCaseViewModel.articlePublish(mArticleModel!!)
            .observe(this) { response ->
                handleResponse(response, UpdateArticleStatusAction(this, response), {
                    response.data?.let { successPublish(it) }
                })
            }
    }

    /**
     * Maps the article type to a Chinese analytics label, or an empty string for unknown types,
     * and logs it with the department id.
     */
    private fun publishClickEvent() {
        val mArticleType = when (mArticleModel?.type) {
            ArticleDataTypeEnum.DIARY.toString() -> {
                "诊间日记"
            }
            ArticleDataTypeEnum.POPULAR_SCIENCE.toString() -> {
                "健康科普"
            }
            ArticleDataTypeEnum.LEARNING.toString() -> {
                "学术文章"
            }
            ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS.toString() -> {
                "病例分析"
            }
            else -> {
                ""
            }
        }
        AppClickEvent.publishClick(mArticleType, mContentDeptId)
    }

    /**
     * Collects the ids of the selected disease tags, skipping null ones; the "+" entry lives only
     * in mDiseaseList and is never sent.
     */
    private fun checkTags() {
        val tagIds = arrayListOf<String>()
        if (mSelList.size > 0) {
            for (it in mSelList) {
                val tagId = it.tagId
                if (tagId != null) {
                    tagIds.add(tagId)
                }
            }
        }
        mArticleModel?.tagIds = tagIds
    }

    /**
     * Collects the selected academic ids, skipping null ones; the "+" entry lives only in
     * mAcademicList and is never sent.
     */
    private fun checkAcademicTags() {
        val tagIds = arrayListOf<String>()
        if (mSelAcademicList.size > 0) {
            for (it in mSelAcademicList) {
                val id = it.id
                if (id != null) {
                    tagIds.add(id)
                }
            }
        }
        mArticleModel?.collectTagIds = tagIds
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back. Declining turns sharing
     * off; accepting starts binding through the Weibo service.
     */
    private fun showDialogBindWeibo() {
        CommDialog.Builder(this)
            .setTitle("您尚未绑定微博")
            .setContent("分享内容至微博需先绑定微博")
            .setCancelableOutSide(false)
            .setCancelable(false)
            .setNegativeButton("暂不处理") {
                it.dismiss()
                weiboBind(false)
            }
            .setPositiveButton("去绑定") {
                it.dismiss()
                weiBoSer?.bindWeiBo(this, CasePublishActivityWeiboBindListener(this))
            }
            .show()
    }


    /**
     * Resetting the state to "DRAFT" makes the next publishArticle rebuild the Weibo fields, which
     * it skips for "AVAILABLE" articles.
     */
    fun showDialogWeibo() {
        mArticleModel?.state = "DRAFT"
        CommDialog.Builder(this)
            .setTitle("您的微博授权已失效")
            .setContent("授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权")
            .setNegativeButton("暂不处理") {
                it.dismiss()
            }
            .setPositiveButton("去授权") {
                it.dismiss()
                weiBoSer?.bindWeiBo(this, CasePublishActivityWeiboDialogListener(this))
            }
            .show()
    }

    /**
     * Single place that changes the sharing flag; it keeps the switch and the share-text panel in
     * step with it.
     */
    fun weiboBind(isChecked: Boolean) {
        mBindWeibo = isChecked
        mBinding.tbSelectShare.isChecked = mBindWeibo
        if (isChecked) {
            visible(mBinding.peWeibo)
        } else {
            gone(mBinding.peWeibo)
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * The Weibo service sees every result before the cancel check, so its own requests are handled
     * even when canceled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        weiBoSer?.onWeiBoActivityResult(this, requestCode, resultCode, data)
        if (resultCode == RESULT_CANCELED) return
        when (requestCode) {
            INTENT_REQ_TO_SEARCH_DISEASE -> {
                data?.apply {
                    val selectList =
                        getSerializableExtra("BUNDLE_SELECTED_DISEASE") as ArrayList<DiseaseItemData>?
                    if (selectList != null) {
                        // An empty selection restores the "标签" hint and clears both lists.
                        if (selectList.size == 0) {
                            gone(mBinding.rvLabel)
                            visible(mBinding.tvTag)
                            mBinding.tvLabel.text = "标签"
                            mSelList.clear()
                            mDiseaseList.clear()
                        } else {
                            visible(mBinding.rvLabel)
                            gone(mBinding.tvTag)
                            mBinding.tvLabel.text = ""
                            mSelList.clear()
                            mSelList.addAll(selectList)
                            mDiseaseList.clear()
                            mDiseaseList.addAll(selectList)
                            // The "+" entry appears only while fewer than five tags are chosen;
                            // for example, 3 tags show 4 chips and 5 tags show 5.
                            if (mDiseaseList.size < 5) {
                                mDiseaseList.add(
                                    DiseaseItemData("  +  ", "  +  ", false)
                                )
                            }
                            mCaseDiseaseAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            INTENT_REQ_TO_SEARCH_ACADEMIC -> {
                data?.apply {
                    val selectList =
                        getSerializableExtra("BUNDLE_SELECTED_ACADEMIC") as ArrayList<AcademicItemData>?
                    if (selectList != null) {
                        if (selectList.size == 0) {
                            gone(mBinding.rvAcademicLabel)
                            visible(mBinding.tvAcademicTag)
                            mBinding.tvAcademicLabel.text = "标签"
                            mSelAcademicList.clear()
                            mAcademicList.clear()
                        } else {
                            visible(mBinding.rvAcademicLabel)
                            gone(mBinding.tvAcademicTag)
                            mBinding.tvAcademicLabel.text = ""
                            mSelAcademicList.clear()
                            mSelAcademicList.addAll(selectList)
                            mAcademicList.clear()
                            mAcademicList.addAll(selectList)
                            // Academic tags always get a "+" entry, with no upper limit.
                            mAcademicList.add(
                                AcademicItemData(
                                    id = "  +  ",
                                    name = "  +  "
                                )
                            )
                            mAcademicAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            // Both codes carry a picked cover image.
            188, 10000 -> {
                handPictureData(data)
            }

            // Department picker result; the id text must be numeric for Integer.parseInt.
            10 -> {
                val bundle = data?.getBundleExtra("CaseDepartmentRoute")
                val id = bundle?.getString("id").toString()
                val departName = bundle?.getString("name").toString()
                mContentDeptId = id
                mBinding.tvDepartment.text = departName
                mArticleModel?.deptId = Integer.parseInt(mContentDeptId)
                mArticleModel?.dept = departName
            }

        }
    }
}
