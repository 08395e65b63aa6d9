/*
 * Lets the user edit a studio introduction. It shows the StudioData text fields and seven item
 * lists, and sends the whole object back through StudioViewModel when saved. Each section opens a
 * routed screen for a result, with its own request code. onActivityResult writes the returned
 * extras into mStudioData, then updateAllUi rebuilds every display list from it. The display lists
 * hold the same item objects as mStudioData, so an edit made through a list position changes the
 * data that is saved. New items are appended to mStudioData's own lists instead. Removed items
 * (except disease tags) stay in mStudioData with a changed status and are only filtered out of
 * view.
 */
package com.brivonex.studio.ui.introduce

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.basenet.handleResponse
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.net.ImageViewModel
import com.brivonex.studio.R
import com.brivonex.studio.data.Award
import com.brivonex.studio.data.EducationExperience
import com.brivonex.studio.data.ImageData
import com.brivonex.studio.data.PersonalHonor
import com.brivonex.studio.data.PublishWork
import com.brivonex.studio.data.ResearchAchievement
import com.brivonex.studio.data.StudioData
import com.brivonex.studio.data.WorkExperience
import com.brivonex.studio.databinding.StudioIntroduceEditActivityBinding
import com.brivonex.studio.net.StudioViewModel
import com.brivonex.studio.ui.introduce.adapter.AwardAdapter
import com.brivonex.studio.ui.introduce.adapter.DiseaseSelectAdapter
import com.brivonex.studio.ui.introduce.adapter.EducationAdapter
import com.brivonex.studio.ui.introduce.adapter.HonorAdapter
import com.brivonex.studio.ui.introduce.adapter.ProductionAdapter
import com.brivonex.studio.ui.introduce.adapter.ScienceAdapter
import com.brivonex.studio.ui.introduce.adapter.WorkHistoryAdapter
import com.brivonex.titlebar.OnTitleBarListener
import androidx.lifecycle.ViewModelProvider

@Route(path = "/studio/IntroduceEditActivity", extras = 100)
class IntroduceEditActivity : BaseBindingTitleActivity<StudioIntroduceEditActivityBinding>() {
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    /**
     * Created in initViewModel. Every use goes through ?., so any request made while it is null
     * does nothing.
     */
    var mViewModel: StudioViewModel? = null
    var mImageViewModel: ImageViewModel? = null

    /**
     * Assigned in initRecyclerView. Each adapter must exist before initRecyclerViewClick or
     * updateAllUi reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mDiseaseAdapter: DiseaseSelectAdapter
    lateinit var mAwardAdapter: AwardAdapter
    lateinit var mEducationAdapter: EducationAdapter
    lateinit var mProductionAdapter: ProductionAdapter
    lateinit var mScienceAdapter: ScienceAdapter
    lateinit var mWorkHistoryAdapter: WorkHistoryAdapter
    lateinit var mHonorAdapter: HonorAdapter

    /**
     * The display lists are cleared and refilled by updateAllUi with the same element objects
     * found in mStudioData, minus items whose isDeleteState is true. Click positions index into
     * these lists, not into mStudioData's, so the two indexes can differ once an item is hidden.
     */
    val mDiseaseList: ArrayList<DiseaseItemData> = ArrayList()
    val mAwardList: ArrayList<Award> = ArrayList()
    val mEducationList: ArrayList<EducationExperience> = ArrayList()
    val mProductionList: ArrayList<PublishWork> = ArrayList()
    val mScienceList: ArrayList<ResearchAchievement> = ArrayList()
    val mWorkHistoryList: ArrayList<WorkExperience> = ArrayList()
    val mHonorList: ArrayList<PersonalHonor> = ArrayList()

    /**
     * Set to true by every accepted result in onActivityResult, even if the returned text equals
     * the old one. goBack reads it to decide whether to ask before leaving.
     */
    var mHasChangeData = false
    /**
     * Edited in place by onActivityResult and by the disease tap, read by updateAllUi and preview,
     * and sent as-is by saveStudioData. While it is null, each of those steps is skipped by its ?.
     * call.
     */
    var mStudioData: StudioData? = null

    /**
     * Sets up a title bar with a save action on the right and an inflated extra view. It then
     * creates the adapters before wiring their clicks, because initRecyclerViewClick reads the
     * lateinit adapters.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle("编辑医生简介")
            setRightTitle("保存")
            getRightView().setTextColor(getColors(R.color.C_423BB8))
            addView(
                LayoutInflater.from(context)
                    .inflate(R.layout.studio_activity_title_bar, null)
            )
            // The preview icon lives in the layout just added, so this lookup only works after
            // addView.
            val ivPreview = findViewById<ImageView>(R.id.iv_preview)
            ivPreview.clickDelay {
                // Passes the current mStudioData, including edits not yet saved, to the preview
                // screen. The value is null if the data never arrived.
                val bundle = Bundle()
                bundle.putSerializable("STUDIO_DATA", mStudioData)
                ARouter.getInstance().build("/studio/IntroducePreviewActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }

            // The title bar back arrow and the system back key both go through goBack, so the
            // unsaved-change check lives in one place.
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    goBack()
                }
            })
            getRightView().clickDelay {
                saveStudioData()
            }
        }

        initRecyclerView()
        initRecyclerViewClick()
    }

    override fun onBackPressed() {
        goBack()
    }

    /**
     * With no change recorded, the screen closes at once. Otherwise a dialog offers to leave
     * without saving or to save. The save choice only calls saveStudioData and does not call
     * finish here, so closing after a save depends on the response callbacks.
     */
    private fun goBack() {
        if (mHasChangeData) {
            CommDialog.Builder(this)
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setTitle("提示")
                .setContent("退出后您填写的内容将不会被保存，\n请谨慎操作~")
                .setNegativeButton("退出") { dialog ->
                    dialog.dismiss()
                    finish()
                }
                .setPositiveButton("保存") { dialog ->
                    dialog.dismiss()
                    saveStudioData()
                }
                .show()
        } else {
            finish()
        }
    }

    /**
     * When mStudioData is null nothing happens, not even the loading dialog. Each call starts a
     * new request and a new observer tied to this activity's lifecycle. The response is handed to
     * handleResponse together with two callback objects built from this activity.
     */
    fun saveStudioData() {
        mStudioData?.let {
            showLoadingDialog()
            mViewModel?.saveStudioData(it)?.observe(this) { saveStudioDataResponse ->
                handleResponse(
                    saveStudioDataResponse,
                    IntroduceEditActivitySaveDismissLoading(this),
                    IntroduceEditActivitySaveFinish(this)
                )
            }
        }
    }

    /**
     * A disease tag is removed directly on tap. Every other section opens its edit screen with the
     * row's fields and its index, and that screen returns the index so onActivityResult can find
     * the same row.
     */
    fun initRecyclerViewClick() {
        // illnessTags is rebuilt without every entry whose tagId matches the tapped one, then
        // refilled in place. mStudioData therefore keeps the same list object. For example, ids 3,
        // 7, 9 with a tap on 7 leave 3 and 9.
        mDiseaseAdapter.setOnItemClickListener { _, _, position ->
            val disease = mDiseaseList[position]
            mStudioData?.illnessTags?.let {
                val newTagList = ArrayList<DiseaseItemData>()
                it.forEach { oldDiseaseItemData ->
                    if (disease.tagId != oldDiseaseItemData.tagId) {
                        newTagList.add(oldDiseaseItemData)
                    }
                }
                it.clear()
                it.addAll(newTagList)
            }
            // mDiseaseList is a separate list, so the row is removed there too. The chips are
            // redrawn, and the empty tip shows once no tags remain.
            mDiseaseList.removeAt(position)

            mDiseaseAdapter.notifyDataSetChanged()
            mBinding.tvGoodAtTip.visibility = if (mDiseaseList.isEmpty()) View.VISIBLE else View.GONE
        }

        // The index sent is the row's place in mAwardList. It comes back unchanged so the 120
        // branch edits or marks that same object.
        mAwardAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", position)
            bundle.putString("AWARD_NAME", mAwardList[position].awardsName)
            bundle.putString("TIME", mAwardList[position].winningTime)
            ARouter.getInstance().build("/studio/AddAwards")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_ADD_AWARDS)
        }

        // The education screen receives the current values under these keys and returns them under
        // the same keys, which the 130 branch reads.
        mEducationAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", position)
            bundle.putString("SCHOOL_NAME", mEducationList[position].school)
            bundle.putString("EDUCATION", mEducationList[position].qualification)
            bundle.putString("START_TIME", mEducationList[position].beginTime)
            bundle.putString("END_TIME", mEducationList[position].endTime)
            ARouter.getInstance().build("/studio/AddEducation")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_EDUCATION_EDIT)
        }

        // Same pattern for published works; the 160 branch reads PRODUCTION_NAME and TIME back.
        mProductionAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", position)
            bundle.putString("PRODUCTION_NAME", mProductionList[position].worksName)
            bundle.putString("TIME", mProductionList[position].publishTime)
            ARouter.getInstance().build("/studio/AddProduction")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_ADD_PRODUCTION)
        }

        // Same pattern for research items; the 150 branch reads SCIENCE_NAME and SCIENCE_REMARK
        // back.
        mScienceAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", position)
            bundle.putString("SCIENCE_NAME", mScienceList[position].achName)
            bundle.putString("SCIENCE_REMARK", mScienceList[position].summary)
            ARouter.getInstance().build("/studio/AddScience")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_ADD_SCIENCE)
        }

        // Same pattern for work history; the 140 branch reads COMPANY_NAME, TITLE, START_TIME and
        // END_TIME back.
        mWorkHistoryAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", position)
            bundle.putString("COMPANY_NAME", mWorkHistoryList[position].workplace)
            bundle.putString("TITLE", mWorkHistoryList[position].title)
            bundle.putString("START_TIME", mWorkHistoryList[position].beginTime)
            bundle.putString("END_TIME", mWorkHistoryList[position].endTime)
            ARouter.getInstance().build("/studio/AddWorkExperience")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_WORK_EXPERIENCE)
        }

        // Honor rows react both to the row click and to the adapter's own callback, and both paths
        // go through honorItemClick.
        mHonorAdapter.setOnItemClickListener { _, _, position ->
            honorItemClick(position)
        }

        mHonorAdapter.setOnItemClick(object : HonorAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                honorItemClick(position)
            }
        })
    }

    /**
     * The pictures go out as the row's imgList string list. They come back under the same key as a
     * serializable list of ImageData, which the 170 branch joins into the image string.
     */
    fun honorItemClick(position: Int){
        val bundle = Bundle()
        bundle.putInt("EDIT_POSITION", position)
        bundle.putStringArrayList("PICTURE_LIST", mHonorList[position].imgList)
        bundle.putString("HONOR_REMARK", mHonorList[position].summary)
        ARouter.getInstance().build("/studio/AddHonor")
            .withBundle("router_bundle", bundle)
            .navigation(this, REQUEST_ADD_HONOR)
    }

    /**
     * Each adapter is bound to its display list, so notifyDataSetChanged after the list changes
     * redraws it. Disease chips wrap onto new lines through the FlexboxLayoutManager.
     */
    private fun initRecyclerView() {
        mDiseaseAdapter = DiseaseSelectAdapter(R.layout.studio_disease_item, mDiseaseList)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        mBinding.rvDisease.layoutManager = flexboxLayoutManager
        mBinding.rvDisease.adapter = mDiseaseAdapter

        mAwardAdapter = AwardAdapter(R.layout.studio_left_right_item, mAwardList)
        // The five text-row adapters are told to show their more icon. The honor adapter below
        // gets no such call.
        mAwardAdapter.setShowMoreIv(true)
        mBinding.rvAward.adapter = mAwardAdapter

        mEducationAdapter = EducationAdapter(R.layout.studio_left_right_item, mEducationList)
        mEducationAdapter.setShowMoreIv(true)
        mBinding.rvEducation.adapter = mEducationAdapter

        mProductionAdapter = ProductionAdapter(R.layout.studio_left_right_item, mProductionList)
        mProductionAdapter.setShowMoreIv(true)
        mBinding.rvProduction.adapter = mProductionAdapter

        mScienceAdapter = ScienceAdapter(R.layout.studio_top_bottom_item, mScienceList)
        mScienceAdapter.setShowMoreIv(true)
        mBinding.rvScience.adapter = mScienceAdapter

        mWorkHistoryAdapter = WorkHistoryAdapter(R.layout.studio_left_right_item, mWorkHistoryList)
        mWorkHistoryAdapter.setShowMoreIv(true)
        mBinding.rvWorkHistory.adapter = mWorkHistoryAdapter

        mHonorAdapter = HonorAdapter(R.layout.studio_honor_item, mHonorList)
        mBinding.rvHonor.adapter = mHonorAdapter
    }


    /**
     * Both models are scoped to this activity, so they survive configuration changes and are
     * shared with anything else that asks this activity's provider.
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(StudioViewModel::class.java)
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }


    /**
     * The response and this activity go into three callback objects passed to handleResponse. One
     * of them receives the response itself.
     */
    override fun initData() {
        mViewModel?.getStudioData(true)?.observe(this) {  studioDataResponse ->
            handleResponse(
                studioDataResponse,
                IntroduceEditActivityInitDataShowContent(this),
                IntroduceEditActivityInitDataStoreData(studioDataResponse, this),
                IntroduceEditActivityInitDataShowError(this, studioDataResponse)
            )
        }
    }

    /**
     * Every add button sends EDIT_POSITION -1, which onActivityResult treats as appending a new
     * item. The text editors get an EDIT_TYPE and the visible text as EDIT_CONTENT.
     */
    override fun initListener() {
        mBinding.ivClose.clickDelay {
            mBinding.llTopContainer.gone()
        }

        mBinding.llGoodAtAdd.clickDelay {
            val bundle = Bundle()
            bundle.putString("EDIT_TYPE", "GOOD_AT")
            // Only the TextView text is read, so an empty field sends an empty string, never the
            // hint set in updateAllUi.
            bundle.putString("EDIT_CONTENT", mBinding.tvGoodAt.text.toString())
            ARouter.getInstance().build("/studio/TextEditActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_GOOD_AT)
        }

        mBinding.llDiseaseAdd.clickDelay {
            val bundle = Bundle()
            // Each selected tag is copied into a new DiseaseItemData with false as the third
            // argument. The tag screen therefore works on copies, not on the objects held by
            // mStudioData.
            val selectedDiseaseList = ArrayList<DiseaseItemData>()
            mDiseaseList.forEach {
                val tagId = it.tagId
                val tagName = it.tagName
                selectedDiseaseList.add(DiseaseItemData(tagName, tagId, false))
            }
            bundle.putSerializable("BUNDLE_SELECTED_DISEASE", selectedDiseaseList)
            bundle.putString("WHERE_FROM", "FROM_STUDIO")
            // Passes 10 as DISEASE_SEL_MAX_COUNT and the studio's departId, which is null while
            // mStudioData is null.
            bundle.putInt("DISEASE_SEL_MAX_COUNT", 10)
            bundle.putString("12600", mStudioData?.departId)
            ARouter.getInstance().build("/case/CaseTagActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_DISEASE)
        }

        mBinding.llIntroduceAdd.clickDelay {
            val bundle = Bundle()
            bundle.putString("EDIT_TYPE", "INTRODUCE")
            bundle.putString("EDIT_CONTENT", mBinding.tvIntroduce.text.toString())
            ARouter.getInstance().build("/studio/TextEditActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_INTRODUCE)
        }

        // The same -1 append marker is used for each of the list sections below. Only the route
        // and request code change.
        mBinding.llEducationHistoryAdd.clickDelay {
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", -1)
            ARouter.getInstance().build("/studio/AddEducation")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_EDUCATION_EDIT)
        }

        mBinding.llWorkHistoryAdd.clickDelay {
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", -1)
            ARouter.getInstance().build("/studio/AddWorkExperience")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_WORK_EXPERIENCE)
        }

        mBinding.llAwardAdd.clickDelay {
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", -1)
            ARouter.getInstance().build("/studio/AddAwards")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_ADD_AWARDS)
        }

        mBinding.llScienceAdd.clickDelay {
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", -1)
            ARouter.getInstance().build("/studio/AddScience")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_ADD_SCIENCE)
        }

        mBinding.llProductionAdd.clickDelay {
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", -1)
            ARouter.getInstance().build("/studio/AddProduction")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_ADD_PRODUCTION)
        }

        mBinding.llHonorAdd.clickDelay {
            val bundle = Bundle()
            bundle.putInt("EDIT_POSITION", -1)
            ARouter.getInstance().build("/studio/AddHonor")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_ADD_HONOR)
        }

        // The honor title reuses the text editor with its own EDIT_TYPE. Its result comes back
        // under request code 190.
        mBinding.llHonorTitle.clickDelay {
            val bundle = Bundle()
            bundle.putString("EDIT_TYPE", "HONOR_TITLE")
            bundle.putString("EDIT_CONTENT", mBinding.tvHonorTitle.text.toString())
            ARouter.getInstance().build("/studio/TextEditActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_HONOR_TITLE)
        }
    }


    /**
     * Rebuilds every view from mStudioData and does nothing while it is null. Each display list is
     * cleared first, so repeated calls never duplicate rows.
     */
    fun updateAllUi() {
        mStudioData?.let {
            // When the field is empty the text is cleared and the hint is set.
            if(it.areasOfExpertise.isNullOrEmpty()){
                // An empty or null field clears the text and sets a hint, so stale text from an
                // earlier rebuild is not left on screen.
                mBinding.tvGoodAt.text = ""
                mBinding.tvGoodAt.hint = "您还未填写擅长领域..."
            }else{
                mBinding.tvGoodAt.text = it.areasOfExpertise
            }
            if(it.introduce.isNullOrEmpty()){
                mBinding.tvIntroduce.text = ""
                mBinding.tvIntroduce.hint = "您还未填写个人简介"
            }else{
                mBinding.tvIntroduce.text = it.introduce
            }
            if(it.honor.isNullOrEmpty()){
                mBinding.tvHonorTitle.text = ""
                mBinding.tvHonorTitle.hint = "您还未填写荣誉头衔"
            }else{
                mBinding.tvHonorTitle.text = it.honor
            }

            // Disease tags are copied without any delete filter. setShowDeleteUi(true) is
            // reapplied on each rebuild.
            mDiseaseList.clear()
            it.illnessTags?.let { tagList ->
                if(tagList.isNotEmpty()){
                    mDiseaseList.addAll(tagList)
                }
            }
            mDiseaseAdapter.setShowDeleteUi(true)
            mDiseaseAdapter.notifyDataSetChanged()
            //tip
            mBinding.tvGoodAtTip.visibility = if (mDiseaseList.isEmpty()) View.VISIBLE else View.GONE

            // Awards and each section below follow one pattern: clear the list, copy by reference
            // the items whose isDeleteState is false, then notify. A removal that only marks an
            // item therefore still hides it here.
            mAwardList.clear()
            it.awards?.let { tagList ->
                if(tagList.isNotEmpty()){
                    tagList.forEach { award ->
                        if(!award.isDeleteState){
                            mAwardList.add(award)
                        }
                    }
                }
            }
            mAwardAdapter.notifyDataSetChanged()

            mEducationList.clear()
            it.educationExperiences?.let { educationExperiences->
                if(educationExperiences.isNotEmpty()){
                    educationExperiences.forEach { educationExperience ->
                        if(!educationExperience.isDeleteState){
                            mEducationList.add(educationExperience)
                        }
                    }
                }
            }
            mEducationAdapter.notifyDataSetChanged()

            mHonorList.clear()
            it.personalHonors?.let { personalHonor->
                if(personalHonor.isNotEmpty()){
                    personalHonor.forEach { personalHonor ->
                        if(!personalHonor.isDeleteState){
                            mHonorList.add(personalHonor)
                        }
                    }
                }
            }
            mHonorAdapter.notifyDataSetChanged()

            mProductionList.clear()
            it.publishWorks?.let { publishWorks->
                if(publishWorks.isNotEmpty()){
                    publishWorks.forEach { publishWork ->
                        if(!publishWork.isDeleteState){
                            mProductionList.add(publishWork)
                        }
                    }
                }
            }
            mProductionAdapter.notifyDataSetChanged()

            mScienceList.clear()
            it.researchAchievements?.let { researchAchievements->
                if(researchAchievements.isNotEmpty()){
                    researchAchievements.forEach { researchAchievement ->
                        if(!researchAchievement.isDeleteState){
                            mScienceList.add(researchAchievement)
                        }
                    }
                }
            }
            mScienceAdapter.notifyDataSetChanged()

            mWorkHistoryList.clear()
            it.workExperiences?.let { mWorkExperiences->
                if(mWorkExperiences.isNotEmpty()){
                    mWorkExperiences.forEach { workExperiences ->
                        if(!workExperiences.isDeleteState){
                            mWorkHistoryList.add(workExperiences)
                        }
                    }
                }
            }
            mWorkHistoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A cancelled result, or one without an Intent, changes nothing and skips the redraw. Any
     * other result marks the screen as changed before the branch runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        mHasChangeData = true
        // The branch values repeat the companion constants as literals, so changing a constant
        // means changing its branch here too. An unknown code still reaches updateAllUi.
        when (requestCode) {
            100 -> {
                // For the three text fields, EDIT_DELETE true sets the field to null. Otherwise
                // EDIT_CONTENT replaces it, and that value is null when the extra is absent.
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                if(deleteState){
                    mStudioData?.areasOfExpertise = null
                }else{
                    val content = data.getStringExtra("EDIT_CONTENT")
                    mStudioData?.areasOfExpertise = content
                }
            }

            110 -> {
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                if(deleteState){
                    mStudioData?.introduce = null
                }else{
                    val content = data.getStringExtra("EDIT_CONTENT")
                    mStudioData?.introduce = content
                }
            }

            120 -> {
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                // A missing EDIT_POSITION reads as -2. That matches neither the append case (-1)
                // nor the edit case (0 or more), so a result without a position changes nothing on
                // the save path.
                val position = data.getIntExtra("EDIT_POSITION", -2)
                if (deleteState) {
                    // Removal keeps the award inside mStudioData.awards and only copies its
                    // deleteState value into status. The row is the same object as in that list,
                    // so the mark reaches the saved data and updateAllUi can leave it out.
                    if (position != -1) {
                        mAwardList[position].let {
                            it.status = it.deleteState
                        }
                    }
                } else {
                    val name = data.getStringExtra("AWARD_NAME")
                    val time = data.getStringExtra("TIME")
                    if (position == -1) {
                        // A new award goes into mStudioData's list, not mAwardList, and appears
                        // once updateAllUi rebuilds. If awards is null, the new item is dropped.
                        mStudioData?.awards?.add(Award(awardsName = name, winningTime = time))
                    } else if (position >= 0) {
                        // Editing through mAwardList changes the shared object, so mStudioData
                        // carries the new name and time.
                        mAwardList[position].let {
                            it.awardsName = name
                            it.winningTime = time
                        }
                    }
                }
            }

            130 -> {
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                val position = data.getIntExtra("EDIT_POSITION", -2)
                // Same removal, append and edit rules as the awards branch. Here the fields are
                // school, qualification and the two times.
                if (deleteState) {
                    if (position != -1) {
                        mEducationList[position].let {
                            it.status = it.deleteState
                        }
                    }
                } else {
                    val schoolName = data.getStringExtra("SCHOOL_NAME")
                    val educationLevel = data.getStringExtra("EDUCATION")
                    val beginTime = data.getStringExtra("START_TIME")
                    val endTime = data.getStringExtra("END_TIME")
                    if (position == -1) {
                        mStudioData?.educationExperiences?.add(
                            EducationExperience(
                                beginTime = beginTime,
                                endTime = endTime,
                                qualification = educationLevel,
                                school = schoolName
                            )
                        )
                    } else if (position >= 0) {
                        mEducationList[position].let {
                            it.beginTime = beginTime
                            it.endTime = endTime
                            it.school = schoolName
                            it.qualification = educationLevel
                        }
                    }
                }
            }

            140 -> {
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                val position = data.getIntExtra("EDIT_POSITION", -2)
                // Same rules for work history. COMPANY_NAME maps to workplace and TITLE maps to
                // title.
                if (deleteState) {
                    if (position != -1) {
                        mWorkHistoryList[position].let {
                            it.status = it.deleteState
                        }
                    }
                } else {
                    val companyName = data.getStringExtra("COMPANY_NAME")
                    val jobTitle = data.getStringExtra("TITLE")
                    val beginTime = data.getStringExtra("START_TIME")
                    val endTime = data.getStringExtra("END_TIME")
                    if (position == -1) {
                        mStudioData?.workExperiences?.add(
                            WorkExperience(
                                beginTime = beginTime,
                                endTime = endTime,
                                title = jobTitle,
                                workplace = companyName
                            )
                        )
                    } else if (position >= 0) {
                        mWorkHistoryList[position].let {
                            it.beginTime = beginTime
                            it.endTime = endTime
                            it.workplace = companyName
                            it.title = jobTitle
                        }
                    }
                }
            }

            150 -> {
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                val position = data.getIntExtra("EDIT_POSITION", -2)
                // Same rules for research items. SCIENCE_NAME maps to achName and SCIENCE_REMARK
                // maps to summary.
                if (deleteState) {
                    if (position != -1) {
                        mScienceList[position].let {
                            it.status = it.deleteState
                        }
                    }
                } else {
                    val title = data.getStringExtra("SCIENCE_NAME")
                    val desc = data.getStringExtra("SCIENCE_REMARK")
                    if (position == -1) {
                        mStudioData?.researchAchievements?.add(
                            ResearchAchievement(
                                achName = title,
                                summary = desc
                            )
                        )
                    } else if (position >= 0) {
                        mScienceList[position].let {
                            it.achName = title
                            it.summary = desc
                        }
                    }
                }
            }

            160 -> {
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                val position = data.getIntExtra("EDIT_POSITION", -2)
                // Same rules for published works. PRODUCTION_NAME maps to worksName and TIME maps
                // to publishTime.
                if (deleteState) {
                    if (position != -1) {
                        mProductionList[position].let {
                            it.status = it.deleteState
                        }
                    }
                } else {
                    val title = data.getStringExtra("PRODUCTION_NAME")
                    val time = data.getStringExtra("TIME")
                    if (position == -1) {
                        mStudioData?.publishWorks?.add(PublishWork(publishTime = time, worksName = title))
                    } else if (position >= 0) {
                        mProductionList[position].let {
                            it.worksName = title
                            it.publishTime = time
                        }
                    }
                }
            }

            170 -> {
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                val position = data.getIntExtra("EDIT_POSITION", -2)
                val remark = data.getStringExtra("HONOR_REMARK")
                // The pictures are read before the delete check, though only the append and edit
                // paths use the joined string.
                val pictureList = ArrayList<ImageData>()
                val list = data.getSerializableExtra("PICTURE_LIST")
                if (list != null) {
                    pictureList.addAll(list as ArrayList<ImageData>)
                }
                // Joins the non-empty image URLs and puts a comma after each one. For example,
                // URLs a and b give "a,b,", and an empty or missing list gives "". Entries with a
                // null or empty imgUrl are skipped.
                val builder = StringBuilder()
                if (pictureList.isNotEmpty()) {
                    for (item in pictureList) {
                        if (!item.imgUrl.isNullOrEmpty()) {
                            builder.append(item.imgUrl)
                            builder.append(",")
                        }
                    }
                }
                if (deleteState) {
                    if (position != -1) {
                        mHonorList[position].let {
                            it.status = it.deleteState
                        }
                    }
                } else {
                    if (position == -1) {
                        // The joined string becomes image for both new and edited honors,
                        // replacing any earlier value.
                        mStudioData?.personalHonors?.add(PersonalHonor(image = builder.toString(), summary = remark))
                    } else if (position >= 0) {
                        mHonorList[position].let {
                            it.image = builder.toString()
                            it.summary = remark
                        }
                    }
                }
            }

            180 -> {
                // A missing extra leaves the tags untouched. A present list replaces illnessTags
                // in place, and an empty list clears them.
                val serializableExtra = data.getSerializableExtra("BUNDLE_SELECTED_DISEASE")
                serializableExtra?.let { serializable ->
                    val selectedDiseaseList: ArrayList<DiseaseItemData> = serializable as ArrayList<DiseaseItemData>
                    mStudioData?.illnessTags?.clear()
                    if(selectedDiseaseList.isNotEmpty()){
                        mStudioData?.illnessTags?.addAll(selectedDiseaseList)
                    }
                }
            }

            190 -> {
                val deleteState = data.getBooleanExtra("EDIT_DELETE", false)
                if(deleteState){
                    mStudioData?.honor = null
                }else{
                    val content = data.getStringExtra("EDIT_CONTENT")
                    mStudioData?.honor = content
                }
            }
        }
        // Redraws every section from mStudioData, so appended items and status changes show up.
        updateAllUi()
    }


    /**
     * Drops the reference to the edited data once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mStudioData = null
    }


    override fun supportNetLayout(): Boolean {
        return true
    }
    /**
     * Request codes, one per routed edit screen. onActivityResult matches them by their literal
     * values.
     */
    companion object {
        const val REQUEST_GOOD_AT = 100
        const val REQUEST_INTRODUCE = 110
        const val REQUEST_ADD_AWARDS = 120
        const val REQUEST_EDUCATION_EDIT = 130
        const val REQUEST_WORK_EXPERIENCE = 140
        const val REQUEST_ADD_SCIENCE = 150
        const val REQUEST_ADD_PRODUCTION = 160
        const val REQUEST_ADD_HONOR = 170
        const val REQUEST_DISEASE = 180
        const val REQUEST_HONOR_TITLE = 190
    }
}
