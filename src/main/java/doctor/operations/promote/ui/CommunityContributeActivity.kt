/*
 * Hosts one CommunityContributeFragment in fl_content, built from intent extras for the activity
 * type, community id, task id and task grade. initData reads the extras and loads the fragment.
 * initView replaces the title bar's left icon with a text button that closes the screen.
 */
package doctor.operations.promote.ui

import android.view.View
import app.operations.promote.community.fragment.CommunityContributeFragment
import com.alibaba.android.arouter.facade.annotation.Route
import doctor.operations.promote.BaseOperationsFragmentActivity
import doctor.operations.promote.R
import kotlinx.android.synthetic.main.promote_activity_contribute.*

@Route(path = "/promote/CommunityContributeActivity", extras = 299)
class CommunityContributeActivity : BaseOperationsFragmentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.promote_activity_contribute
    }

    override fun initData() {
        val communityActivityType = intent.getStringExtra("community_activity_type")
        val communityId = intent.getStringExtra("community_id")
        val taskId = intent.getStringExtra("task_community_id")
        // When the task_grade extra is absent this is 0, while absent string extras come through
        // as null.
        val taskGrade = intent.getIntExtra("task_grade", 0)

        // Besides the intent values, the fragment always receives the fixed arguments "", 0, 0 and
        // true.
        val fragment = CommunityContributeFragment.newInstance(communityActivityType, communityId, "", 0, 0, true, taskGrade,taskId)
        loadFragment(fragment, R.id.fl_content)

    }

    override fun initView() {
       // The icon is hidden and the text label shown in its place, so the only back control is the
       // promote_clean text.
       titleBar.commonLeftIv.visibility = View.GONE
       titleBar.commonLeftTv.visibility = View.VISIBLE
       titleBar.commonLeftTv.text = resources.getString(R.string.promote_clean)

       titleBar.commonLeftTv.setOnClickListener {
            finish()
        }
    }



}
