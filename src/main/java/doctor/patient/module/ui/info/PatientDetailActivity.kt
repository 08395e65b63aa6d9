/*
 * Shows one patient in three tabbed pages (basic info, medical, record), each backed by a
 * fragment, and returns edit state to the caller on exit. initView reads the patient and an
 * optional flag from the launching intent. setupTabsAndPager then builds tabs and fragments from
 * that patient, so it needs initView to have run first. Public fields hold edit state, which
 * finishWithResult packs into a PatientUpdateModel result when the screen is left by back press or
 * by the title bar's left icon.
 */
package doctor.patient.module.ui.info

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.brivonex.commbean.DiseaseModel
import com.brivonex.commbean.PatientModel

import doctor.patient.module.R
import doctor.patient.module.model.PatientUpdateModel
import doctor.patient.module.ui.BasePatientFragmentActivity

import feature.common.base.record.PatientRecordEntry
import feature.patient.info.ui.adapter.PatientPagerAdapter
import feature.patient.info.ui.fragment.PatientBasicInfoFragment
import feature.patient.info.ui.fragment.PatientMedicalFragment
import feature.patient.info.ui.fragment.PatientRecordFragment

import kotlinx.android.synthetic.main.patient_activity_patient_detail.*

import library.shared.core.base.mvp.contract.FriendListContract.FriendListView
import library.shared.core.base.utils.StringUtils

@Route(path = "/patient/PatientDetailActivity", extras = 299)
open class PatientDetailActivity : BasePatientFragmentActivity(), FriendListView {
    /**
     * Set only in initView; while it is null, buildFragments adds nothing and the pager stays
     * empty.
     */
    private var mPatientModel: PatientModel? = null
    private val mFragmentList = ArrayList<Fragment>()
    private var intentFlag = ""
    /**
     * These public fields are sent back by finishWithResult with whatever values they hold at
     * exit.
     */
    var isEdit = false
    var mId = ""
    var tagging = ""
    var medicalList: ArrayList<DiseaseModel> = arrayListOf()
    var icdList: ArrayList<DiseaseModel> = arrayListOf()
    /**
     * Adds pages in the same order as the titles in setupTabsAndPager, so each tab matches its
     * page; calling it twice would append duplicates.
     */
    private fun buildFragments() {
        mPatientModel?.apply {
            val basicFragment = PatientBasicInfoFragment.newInstance(this)
            val patientFragment = PatientMedicalFragment.newInstance(this)
            PatientRecordEntry.newInstance(this.mid)
            val recordFragment = PatientRecordFragment.newInstance(this.mid)
            mFragmentList.add(basicFragment)
            mFragmentList.add(patientFragment)
            mFragmentList.add(recordFragment)
        }
    }

    override fun setupTabsAndPager() {
        val mTitles: MutableList<String> = mutableListOf()
        mTitles.add(getString(R.string.patient_basic_info))
        mTitles.add(getString(R.string.patient_patient_medical))
        mTitles.add(getString(R.string.patient_record))
        mTabLayout?.run {
            for (title in mTitles) {
                addTab(title)
            }
        }
        buildFragments()
        val mAdapter = PatientPagerAdapter(supportFragmentManager, mFragmentList)
        mViewpager!!.adapter = mAdapter
        mViewpager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mTabLayout?.tabLayout))
        mTabLayout?.setupWithViewPager(mViewpager)
        // flag "3" opens the last (record) tab
        if (intentFlag == "3") {
            // Index 2 is the third of the three pages, the record fragment.
            mViewpager.currentItem = 2
        } else {
            mViewpager.currentItem = 0
        }
        // With three titles this keeps all three pages in memory, so switching tabs does not
        // recreate their fragments.
        mViewpager.offscreenPageLimit = mTitles.size
        // Sends the title bar back icon through the same result path as the system back button.
        titleBar.commonLeftIv.setOnClickListener { finishWithResult() }
    }


    override fun initView() {
        val extras = intent.extras
        // The cast is non-nullable, so a missing or null extra throws here instead of leaving
        // mPatientModel null.
        mPatientModel = extras?.getSerializable("bundle_patient_model") as PatientModel
        intentFlag = extras?.getString("intent_to_patient_record", "") ?: ""
        mPatientModel?.realName?.run {
            if (StringUtils.isNotEmpty(this)) {
                titleBar.setTitle(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.patient_activity_patient_detail

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards each result to every fragment currently in supportFragmentManager, so fragments
        // that started activities receive their results too.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun updateTitle(value: Any?, action: Int) {
        // Any other action code is ignored; for 4374, a value that is not a String makes the cast
        // throw.
        when (action) {
            // action code carrying a new title string
            4374 -> {
                titleBar.setTitle(value as String)
            }
        }
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    /**
     * Always reports RESULT_OK, even when nothing was edited; the result carries the
     * PatientUpdateModel under "patient_tag_is_edit", and its edit field copies isEdit.
     */
    private fun finishWithResult() {
        val intent = Intent()
        val updateModel = PatientUpdateModel()
        updateModel.edit = isEdit
        updateModel.mid = mId
        updateModel.medicalList = medicalList
        updateModel.icdList = icdList
        updateModel.tagging = tagging
        intent.putExtra("patient_tag_is_edit", updateModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


}
