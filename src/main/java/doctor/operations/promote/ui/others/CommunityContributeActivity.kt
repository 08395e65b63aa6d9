/*
 * Opens a full-screen contribution form by hosting a CommunitySubmitFragment in fl_content. The
 * fragment's arguments are read from intent extras in initData. The title bar swaps its left icon
 * for a text button that closes the activity.
 */
package doctor.operations.promote.ui.others

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar

import doctor.operations.promote.BaseOperationsFragmentActivity
import doctor.operations.promote.R
import doctor.operations.promote.ui.fragment.CommunitySubmitFragment

/**
 * @desc 投稿
 */
@Route(path = "/promote/CommunityContributeActivity", extras = 100)
class CommunityContributeActivity : BaseOperationsFragmentActivity() {

    override fun getLayout_id() =  R.layout.promote_activity_contribute

    override fun initView() {
        (getView<DoctorTitleBar>(R.id.titleBar)).apply {
            // The icon is hidden and the text view is shown in its place, so only the text button
            // handles back.
            commonLeftIv.visibility = View.GONE
            commonLeftTv.visibility = View.VISIBLE
            commonLeftTv.text = resources.getString(R.string.promote_clean)
            commonLeftTv.setOnClickListener { finish() }
        }
    }

    override fun initData() {
        // Every extra read here is a nullable String; a missing one is passed to the fragment as
        // null.
        val behaviorType = intent.getStringExtra("community_activity_type")
        val comtyId = intent.getStringExtra("community_id")

        val taskCommunityId = intent.getStringExtra("task_community_id")
        val taskGrade = intent.getStringExtra("task_grade")

        val communityDetailPath = intent.getStringExtra("community_activity_detail_path_key")
        val videoTaskId = intent.getStringExtra("VIDEO_ACTIVITY_TASK_ID")
        // Behavior type and community id come first. The fixed "", 0, 0 and true arguments follow
        // positionally, then task grade, task community id, detail path and video task id; keep
        // this order when editing newInstance.
        addFragmentContent(CommunitySubmitFragment.newInstance(behaviorType, comtyId, "", 0, 0, true, taskGrade, taskCommunityId, communityDetailPath, videoTaskId), R.id.fl_content)
    }
}
