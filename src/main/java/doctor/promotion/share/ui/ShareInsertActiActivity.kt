/*
 * Shows a list of activities the user can check, then sends the checked activity types to a
 * presenter and closes once a presenter callback reports back. Mode comes from the extra "1": in
 * mode 2 the screen edits an existing card and pre-checks its current activities; in any other
 * mode it submits a new selection. The list shown on screen and the list the adapter draws are the
 * same object, modelList, so adding items and then notifying the adapter is enough to display
 * them. The presenter answers through navigateToShare, finishWithResult or onError.
 */
package doctor.promotion.share.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.old.adapter.BaseQuickAdapter
import com.brivonex.utils.log.LogUtils
import com.brivonex.utils.list.ListUtils
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.doctor.sdk.utils.helper.LoadStatus
import com.brivonex.doctor.sdk.widgets.LoadStatusView
import doctor.promotion.share.R
import doctor.promotion.share.data.model.ShareInsertActivityModel
import doctor.promotion.share.data.model.SharingModulesModel
import doctor.promotion.share.data.result.ShareActivityListResult
import doctor.promotion.share.data.result.SharePromoteResult
import share.promote.module.presenter.ShareInsertContract.InsertPresenter
import share.promote.module.presenter.ShareInsertContract.InsertView
import share.promote.module.presenter.ShareInsertPresenter
import share.promote.module.view.adapter.ShareInsertAdapter

@Route(path = "/share/ShareInsertActiActivity")
class ShareInsertActiActivity : BaseSharePromoteActivity(), InsertView{

    // 1：选择后返回结果；2：编辑已有卡片的活动
    private var mode = 0
    /**
     * Filled only by attachPresenter; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: InsertPresenter
    /**
     * Passed by reference to the adapter in setupAdapter, so items added here appear after a
     * notify call.
     */
    private var modelList:ArrayList<ShareInsertActivityModel> = ArrayList()
    /**
     * Used only to decide whether save is enabled; the submitted string is built from the isCheck
     * flags in modelList instead.
     */
    private var selectedList:ArrayList<ShareInsertActivityModel> = ArrayList()
    private lateinit var adapter:ShareInsertAdapter

    override fun showActivityList(result: ShareActivityListResult?) {
        // Items are appended rather than replaced, so a null result or null list leaves the
        // current items as they are.
        result?.list?.let { modelList.addAll(it) }
        if(mode == 2){
            var list = intent?.extras?.getStringArrayList("share_exist_activity_list")
            if(list != null && ListUtils.isNotEmpty(modelList)) {
                // An item is pre-checked when its activityType appears in the list of existing
                // types passed in by the caller.
                modelList.forEach { m ->
                    if (list.contains(m.activityType)) {
                        m.isCheck = true
                        selectedList.add(m)
                    }
                }
            }
            // In mode 2, save is enabled even if no item matched, so an empty selection can still
            // be sent.
            findViewById<TextView>(R.id.tv_save).isEnabled = true
        }
        if(ListUtils.isNotEmpty(modelList)) {
            findViewById<LoadStatusView>(R.id.loadStatusView).updateDataStatus(LoadStatus.DataStatus.NORMAL)
            adapter.notifyDataSetChanged()
        } else{
            // Shows the empty message that was set in initView.
            findViewById<LoadStatusView>(R.id.loadStatusView).updateDataStatus(LoadStatus.DataStatus.EMPTY)
        }
    }

    /**
     * In mode 1 the result goes back to the caller as RESULT_OK; in other modes the share screen
     * opens with it. The screen finishes in both cases.
     */
    override fun navigateToShare(result: SharePromoteResult?, linkType: String) {
        hideLoading()
        if(mode != 1) {
            ARouter.getInstance().build("/share/SharePromoteShareActivity")
                .withSerializable("card_activity_type", result)
                    .navigation()
        } else{
            val intent = Intent()
            intent.putExtra("card_activity_type", result)
            setResult(
                Activity.RESULT_OK, intent
            )
        }
        finish()
    }

    override fun finishWithResult(result: SharePromoteResult?, cardId: String?, position: Int?, substring: String) {
        hideLoading()
        // Null when the result or its module list is null or empty; that null is still put in the
        // intent.
        val result1:SharingModulesModel? = result?.getSharingModulesList()?.firstOrNull()
        var intent = Intent()
        intent.putExtra("card_activity_type", result1)
        intent.putExtra("share_exist_position", position)
        intent.putExtra("share_card_id", cardId)
        setResult(
            Activity.RESULT_OK, intent
        )
        finish()
    }

    override fun getLayoutId() = R.layout.share_activity_insert_activity

    /**
     * Errors are passed to the base class's handleError.
     */
    override fun onError(item: ErrorItem?) = handleError(item)

    override fun attachPresenter(presenter: InsertPresenter?) {
        // Throws a NullPointerException if the presenter passes null.
        this.presenter = presenter!!
    }

    override fun initView() {
        // A missing key gives 0, which follows the non-edit path. Null extras make the !! throw.
        mode = intent.extras?.getInt("1", 0)!!
        // The instance is not kept here; the field is filled only through attachPresenter.
        ShareInsertPresenter(this)
        findViewById<DoctorTitleBar>(R.id.titleBar).setCommonTilteText(
            resources.getString(
                R.string.share_insert_activity
            )
        )
        // The left button shows the cancel text and closes the screen without setting a result.
        findViewById<DoctorTitleBar>(R.id.titleBar).run {
            commonLeftIv.visibility = View.GONE
            commonLeftTv.visibility = View.VISIBLE
            commonLeftTv.text = resources.getString(R.string.share_cancel)
            commonLeftTv.setOnClickListener {
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.rc_link).run {
            layoutManager = LinearLayoutManager(this@ShareInsertActiActivity)
        }
        val decoration =
            LinearItemDecoration(mContext,
                ContextCompat.getColor(mContext, R.color.common_c_f3f4f5)
            )
        findViewById<RecyclerView>(R.id.rc_link).addItemDecoration(decoration)

        // The load view swaps rc_link in and out. It stays in LOADING until showActivityList sets
        // NORMAL or EMPTY.
        findViewById<LoadStatusView>(R.id.loadStatusView).mNormalDataView = findViewById(R.id.rc_link)
        findViewById<LoadStatusView>(R.id.loadStatusView).updateEmptyDataMessage(resources.getString(R.string.share_empty_activity))
        findViewById<LoadStatusView>(R.id.loadStatusView).updateDataStatus(LoadStatus.DataStatus.LOADING)
    }

    override fun setupAdapter() {
        adapter = ShareInsertAdapter(R.layout.share_adapter_item_insert_activity, modelList)
        findViewById<RecyclerView>(R.id.rc_link).adapter = adapter
        // Loading starts only after the adapter is bound, so the callback's notify reaches an
        // attached adapter.
        presenter.loadActivityList()
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // For example, if the items with types a and c are checked, the string becomes "a,c,"
            // and the trailing comma is kept.
            var activityTypes = ""
            modelList.forEach {
                if(it.isCheck)
                    activityTypes += "${it.activityType},"
            }
            LogUtils.d("已选择数据：$activityTypes")

            showLoading()
            // Editing sends the card id, promotion id and list position, and finishWithResult
            // returns them to the caller. A missing position reads as 0.
            if(mode == 2) {
                var position = intent.extras?.getInt("share_exist_position")
                presenter.updateCardActivities(
                    activityTypes,
                    intent.extras?.getString("share_card_id"),
                    intent.extras?.getString("sharing_promotion_id"),
                    position
                )
            } else {
                // A new selection sends only the types and the promotion id; the answer arrives in
                // navigateToShare.
                presenter.submitActivities(
                    activityTypes,
                    intent.extras?.getString("sharing_promotion_id")
                )
            }
        }
        // Tapping a row toggles its check, redraws that row and keeps selectedList in step.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { baseAdapter, view, position ->
            var data = baseAdapter.getItem(position)
            if(data is ShareInsertActivityModel) {
                data.isCheck = !data.isCheck
                adapter.notifyItemChanged(position)
                if(data.isCheck)
                    selectedList.add(data)
                else
                    selectedList.remove(data)
                // Save stays enabled only while at least one item is checked.
                findViewById<TextView>(R.id.tv_save).isEnabled = selectedList.size > 0
            }
        })
        // Tapping the checkbox runs the same toggle as tapping the row, so both ways of checking
        // keep the flag and selectedList in step.
        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { baseAdapter, view, position ->
            when(view.id){
                R.id.cb_link -> {
                    var data = baseAdapter.getItem(position)
                    if(data is ShareInsertActivityModel) {
                        data.isCheck = !data.isCheck
                        adapter.notifyItemChanged(position)
                        if(data.isCheck)
                            selectedList.add(data)
                        else
                            selectedList.remove(data)
                        findViewById<TextView>(R.id.tv_save).isEnabled = selectedList.size > 0
                    }
                }
            }
        })
    }
}
