/*
 * Displays a read-only preview of a studio profile: header fields, text sections with
 * placeholders, and seven lists of entries. The profile comes from the "STUDIO_DATA" serializable
 * inside the extras bundle, which the ARouter injector fills from the "router_bundle" intent
 * extra. When that is absent, initView shows loading and getStudioData fetches the profile through
 * StudioViewModel. Both paths end in updateUi, which needs initRecyclerView to have run first
 * because it touches every lateinit adapter. mStudioData is the single source that updateUi reads,
 * and the retry click reruns the fetch.
 */
package com.brivonex.studio.ui.introduce

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.basenet.handleResponse
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.image.loader.displayImage
import com.brivonex.studio.R
import com.brivonex.studio.data.Award
import com.brivonex.studio.data.EducationExperience
import com.brivonex.studio.data.PersonalHonor
import com.brivonex.studio.data.PublishWork
import com.brivonex.studio.data.ResearchAchievement
import com.brivonex.studio.data.StudioData
import com.brivonex.studio.data.WorkExperience
import com.brivonex.studio.databinding.StudioIntroducePreviewBinding
import com.brivonex.studio.net.StudioViewModel
import com.brivonex.studio.ui.introduce.adapter.AwardAdapter
import com.brivonex.studio.ui.introduce.adapter.DiseaseSelectAdapter
import com.brivonex.studio.ui.introduce.adapter.EducationAdapter
import com.brivonex.studio.ui.introduce.adapter.HonorAdapter
import com.brivonex.studio.ui.introduce.adapter.ProductionAdapter
import com.brivonex.studio.ui.introduce.adapter.ScienceAdapter
import com.brivonex.studio.ui.introduce.adapter.WorkHistoryAdapter
import kotlin.jvm.JvmField

@Route(path = "/studio/IntroducePreviewActivity", extras = 100)
class IntroducePreviewActivity : BaseBindingTitleActivity<StudioIntroducePreviewBinding>() {
    /**
     * Nullable until initViewModel assigns it; getStudioData's safe calls make the fetch do
     * nothing while it is still null.
     */
    var mViewModel: StudioViewModel? = null
    lateinit var mDiseaseAdapter: DiseaseSelectAdapter
    lateinit var mAwardAdapter: AwardAdapter
    lateinit var mEducationAdapter: EducationAdapter
    lateinit var mProductionAdapter: ProductionAdapter
    lateinit var mScienceAdapter: ScienceAdapter
    lateinit var mWorkHistoryAdapter: WorkHistoryAdapter
    lateinit var mHonorAdapter: HonorAdapter
    /**
     * These backing lists are handed to the adapters in initRecyclerView. updateUi clears and
     * refills each one before notifying its adapter, so the rows reflect only the latest
     * mStudioData.
     */
    val mDiseaseList = ArrayList<DiseaseItemData>()
    val mAwardList = ArrayList<Award>()
    val mEducationList = ArrayList<EducationExperience>()
    val mProductionList = ArrayList<PublishWork>()
    val mScienceList = ArrayList<ResearchAchievement>()
    val mWorkHistoryList = ArrayList<WorkExperience>()
    val mHonorList = ArrayList<PersonalHonor>()

    var mStudioData: StudioData? = null

    /**
     * The matching injector fills this from the intent's "router_bundle" parcelable extra. It
     * stays null when the extra is missing, which sends initView down the network path.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        val bundle = extras
        if (bundle != null) {
            // A value that is missing or is not a StudioData is ignored, leaving mStudioData null.
            val data = bundle.getSerializable("STUDIO_DATA")
            if (data is StudioData) {
                mStudioData = data
            }
        }
        // Must come before updateUi, since updateUi calls notifyDataSetChanged on adapters that
        // are lateinit and assigned only here.
        initRecyclerView()
        baseRootDelegate.getTitleBar()?.setTitle("医生简介")
        if (mStudioData == null) {
            baseRootDelegate.showLoading()
            getStudioData()
        } else {
            updateUi()
        }
        // Retry refetches even if a bundled profile was shown, and it replaces mStudioData when
        // the response carries data.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getStudioData()
        }
    }

    fun getStudioData() {
        // handleResponse gets two callbacks. The first only switches the root view to content. The
        // second stores response.data and redraws, so a null data leaves the shown views
        // unchanged.
        mViewModel?.getStudioData(false)?.observe(this) { response ->
            handleResponse(
                response,
                {
                    baseRootDelegate.showContent()
                },
                {
                    response.data?.let {
                        mStudioData = it
                        updateUi()
                    }
                }
            )
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(StudioViewModel::class.java)
    }

    private fun initRecyclerView() {
        mDiseaseAdapter = DiseaseSelectAdapter(R.layout.studio_disease_item, mDiseaseList)

        val layoutManager = FlexboxLayoutManager(this)
        // Wrapping lets the disease tags flow onto as many lines as they need instead of one
        // scrolling row.
        layoutManager.flexWrap = FlexWrap.WRAP
        mBinding.rvDisease.layoutManager = layoutManager
        mBinding.rvDisease.adapter = mDiseaseAdapter


        // The award, education, production and work history rows share this left-right layout,
        // while the science and honor rows use their own layouts. Every adapter except honor has
        // its more icon turned off.
        val layoutId = R.layout.studio_left_right_item
        mAwardAdapter = AwardAdapter(layoutId, mAwardList)
        mAwardAdapter.setShowMoreIv(false)
        mBinding.rvAward.adapter = mAwardAdapter

        mEducationAdapter = EducationAdapter(layoutId, mEducationList)
        mEducationAdapter.setShowMoreIv(false)
        mBinding.rvEducation.adapter = mEducationAdapter


        mProductionAdapter = ProductionAdapter(layoutId, mProductionList)
        mProductionAdapter.setShowMoreIv(false)
        mBinding.rvProduction.adapter = mProductionAdapter

        mScienceAdapter = ScienceAdapter(R.layout.studio_top_bottom_item, mScienceList)
        mScienceAdapter.setShowMoreIv(false)
        mBinding.rvScience.adapter = mScienceAdapter

        mWorkHistoryAdapter = WorkHistoryAdapter(layoutId, mWorkHistoryList)
        mWorkHistoryAdapter.setShowMoreIv(false)
        mBinding.rvWorkHistory.adapter = mWorkHistoryAdapter

        mHonorAdapter = HonorAdapter(R.layout.studio_honor_item, mHonorList)
        mHonorAdapter.setRemarkShowMore(true)
        mBinding.rvHonor.adapter = mHonorAdapter
    }

    @SuppressLint("SetTextI18n")
    fun updateUi() {
        // Does nothing when mStudioData is null, so a call made before data arrives or after
        // onDestroy leaves the views as they are.
        mStudioData?.run {
            mBinding.ivAvatar.displayImage(doctorHeadImg, R.mipmap.commres_holder_doctor_head)
            mBinding.tvUserName.text = realName
            mBinding.tvTitle.text = professionLevel
            mBinding.tvDepartment.text = departments
            mBinding.tvHospital.text = hospitalName

            // GONE rather than INVISIBLE, so the hospital-level icon gives up its space when it is
            // hidden.
            mBinding.ivHospitalLevel.visibility = if (showHospitalLevel) View.VISIBLE else View.GONE

            // isNullOrEmpty treats null and "" alike, so both show the fixed placeholder text.
            if (areasOfExpertise.isNullOrEmpty()) {
                mBinding.tvGoodAt.text = "您还未填写擅长领域..."
            } else {
                mBinding.tvGoodAt.text = areasOfExpertise
            }

            if (introduce.isNullOrEmpty()) {
                mBinding.tvIntroduce.text = "您还未填写个人简介"
            } else {
                mBinding.tvIntroduce.text = introduce
            }

            // On empty, only the hint is set. The hint shows while the view's text is empty, and
            // any text set earlier is not cleared here.
            if (honor.isNullOrEmpty()) {
                mBinding.tvHonorTitle.hint = "您还未填写荣誉头衔"
            } else {
                mBinding.tvHonorTitle.text = honor
            }

            // String concatenation renders a null realName as the literal "null".
            mBinding.tvNext.text = "向" + realName + "医生咨询"

            // Clearing first keeps a repeat call from duplicating tags. A null or empty
            // illnessTags leaves the list empty.
            mDiseaseList.clear()
            if (!illnessTags.isNullOrEmpty()) {
                mDiseaseList.addAll(illnessTags)
            }
            // Turns off the delete controls so the tags appear read-only before the adapter
            // redraws.
            mDiseaseAdapter.setShowDeleteUi(false)
            mDiseaseAdapter.notifyDataSetChanged()


            // Only entries whose isDeleteState is false are shown; for example, three awards with
            // one flagged as deleted give two rows. The same clear, filter and notify pattern
            // repeats for every list below.
            mAwardList.clear()
            if (awards != null && awards.isNotEmpty()) {
                for (award in awards) {
                    if (!award.isDeleteState) {
                        mAwardList.add(award)
                    }
                }
            }
            mAwardAdapter.notifyDataSetChanged()

            mEducationList.clear()
            if (educationExperiences != null && educationExperiences.isNotEmpty()) {
                for (education in educationExperiences) {
                    if (!education.isDeleteState) {
                        mEducationList.add(education)
                    }
                }
            }
            mEducationAdapter.notifyDataSetChanged()

            mHonorList.clear()
            if (personalHonors != null && personalHonors.isNotEmpty()) {
                for (personalHonor in personalHonors) {
                    if (!personalHonor.isDeleteState) {
                        mHonorList.add(personalHonor)
                    }
                }
            }
            mHonorAdapter.notifyDataSetChanged()

            mProductionList.clear()
            if (publishWorks != null && publishWorks.isNotEmpty()) {
                for (publish in publishWorks) {
                    if (!publish.isDeleteState) {
                        mProductionList.add(publish)
                    }
                }
            }
            mProductionAdapter.notifyDataSetChanged()

            mScienceList.clear()
            if (researchAchievements != null && researchAchievements.isNotEmpty()) {
                for (achievement in researchAchievements) {
                    if (!achievement.isDeleteState) {
                        mScienceList.add(achievement)
                    }
                }
            }
            mScienceAdapter.notifyDataSetChanged()

            mWorkHistoryList.clear()
            if (workExperiences != null && workExperiences.isNotEmpty()) {
                for (experience in workExperiences) {
                    if (!experience.isDeleteState) {
                        mWorkHistoryList.add(experience)
                    }
                }
            }
            mWorkHistoryAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the profile reference so updateUi becomes a no-op if anything calls it after
        // destruction.
        mStudioData = null
    }
}
