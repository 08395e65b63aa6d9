/*
 * Runs a screen for editing a studio: a header filled from StudioData, a draggable list of
 * ModelItemData rows whose shown flag can be toggled, controls to take the studio online or
 * offline, and a submit action. Each request goes through mViewModel, and the LiveData it returns
 * is observed with this activity as owner. Each result is passed to handleResponse together with
 * small handler objects that receive this activity, so they can reach its public fields and
 * methods. initData starts the studio and model-setting requests together, so neither response may
 * assume the other has arrived. mModelList is shared by the adapter, the toggle listener and
 * updateModelMove.
 */
package com.brivonex.studio.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.inflate
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.displayImage
import com.brivonex.login_export.service.LoginService
import com.brivonex.studio.R
import com.brivonex.studio.data.ModelItemData
import com.brivonex.studio.data.MoveModelData
import com.brivonex.studio.data.StudioData
import com.brivonex.studio.databinding.StudioActivityBinding
import com.brivonex.studio.net.StudioViewModel
import com.brivonex.studio.ui.caselist.CaseListDialog
import com.brivonex.utils.string.StringUtil
import kotlin.jvm.JvmField

/**
 * The extras value is carried on the route so ARouter interceptors can read it for this page.
 */
@Route(path = "/studio/StudioActivity", extras = 100)
class StudioActivity : BaseBindingTitleActivity<StudioActivityBinding>() {
    /**
     * Assigned in initViewModel. Every request method wraps its call in mViewModel?.let, so a
     * request made while this is null is skipped without any error.
     */
    private var mViewModel: StudioViewModel? = null
    var mModelAdapter: ModelAdapter? = null
    /**
     * The same list instance is passed to ModelAdapter in initView. updateModelMove reads the row
     * order from this list after a drag.
     */
    val mModelList = arrayListOf<ModelItemData>()
    /**
     * Read by the submit button, the state dialog and the introduction editor. While it is null, a
     * submit click does nothing and the state dialog leaves both options enabled.
     */
    var mStudioData: StudioData? = null
    /**
     * Created on the first case click and reused after that, so its STUDIO_MODEL_ID argument
     * always comes from that first click.
     */
    private var mCaseListDialog: CaseListDialog? = null
    var mCaseModelId: String? = null

    @Autowired
    @JvmField
    var loginSer: LoginService? = null


    /**
     * Returning true turns on the base class's network-state layout, whose retry click is wired up
     * in initView.
     */
    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        baseRootDelegate?.let { root ->
            root.titleBar?.let { title ->
                title.setTitle("诊室装修")
                title.setRightTitle("提交")
                title.rightView.setTextColor(getColors(R.color.C_423BB8))
                title.addView(inflate(title, R.layout.studio_activity_title_bar))
                // Opens the shared web view with the clinic name and share URL taken from the
                // current login data.
                title.findViewById<ImageView>(R.id.iv_preview)!!.clickDelay {
                    val loginData = loginSer?.getLoginData()
                    val routerBundle = Bundle()
                    routerBundle.putString("h5_title", loginData?.clinicName)
                    routerBundle.putString(
                        "h5_url",
                        loginData?.copyShareUrl
                    )
                    ARouter.getInstance()
                        .build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", routerBundle).navigation()
                }
                // Submitting only happens while the studio is online. When hasOnline is false or
                // null, the offline tip dialog is shown instead.
                title.rightView.clickDelay {
                    mStudioData?.let {
                        if (it.hasOnline == true) {
                            commitStudio()
                        } else {
                            showOffLineTipDialog()
                        }
                    }
                }
            }
            // Retry shows the loading state and runs both initial requests again.
            root.setNetRetryClick {
                root.showLoading()
                initData()
            }
        }
        // Only dragging is enabled here. The drag callbacks that sync the order are attached in
        // initListener.
        mModelAdapter = ModelAdapter(R.layout.studio_model_item, mModelList).apply {
            draggableModule.isDragEnabled = true
        }
        mBinding.rvModel.adapter = mModelAdapter
    }

    /**
     * The dialog cannot be dismissed by a tap or by back, so the user must pick a button.
     * Declining ends in a failure toast. Accepting asks to go online and passes needCommitStudio =
     * true to the state handler.
     */
    fun showOffLineTipDialog() {
        CommDialog.Builder(this)
            .setCancelableOutSide(false)
            .setCancelable(false)
            .setTitle("您的诊室已下架")
            .setContent("下架状态您将无法分享诊室，这将影响您的曝光度，建议您先上架诊室！")
            .setNegativeButton("暂不上架") {
                it.dismiss()
                this@StudioActivity.showToast("提交失败")
            }.setPositiveButton("上架诊室") {
                it.dismiss()
                this@StudioActivity.changeStudioState(true, true)
            }.show()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(StudioViewModel::class.java)
    }

    /**
     * The two requests run at the same time, and their responses may arrive in either order.
     */
    override fun initData() {
        refreshData()
        getModelSettingData()
    }

    /**
     * Always asks for page 1 with the flag true. Only a success handler is supplied; the second
     * argument is an empty lambda.
     */
    fun getSelectCaseList(modelId: String) {
        mViewModel?.let { vm ->
            vm.getConsultPages(
                modelId,
                1,
                true
            )?.observe(this@StudioActivity, Observer {
                handleResponse(
                    it,
                    {},
                    SelectCaseListSuccess(it, this@StudioActivity)
                )
            })
        }
    }

    /**
     * Passes three handlers to handleResponse: one for showing content, one for success and one
     * for errors.
     */
    fun getModelSettingData() {
        mViewModel?.let { vm ->
            vm.getModelSetting()?.observe(this@StudioActivity, Observer {
                handleResponse(
                    it,
                    ModelSettingShowContent(this@StudioActivity),
                    ModelSettingSuccess(this@StudioActivity, it),
                    ModelSettingError(this@StudioActivity, it)
                )
            })
        }
    }

    /**
     * When needShowLoading is true, a blocking loading dialog is opened here. The same flag is
     * passed to RefreshDataResponseHandler, which receives this activity.
     */
    fun refreshData(
        needShowLoading: Boolean = false
    ) {
        if (needShowLoading) {
            showLoadingDialog()
        }
        mViewModel?.let { vm ->
            vm.getStudioData(true)
                ?.observe(this@StudioActivity, Observer(RefreshDataResponseHandler(needShowLoading, this)))
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateTopLayoutUi(studioData: StudioData) {
        mBinding.ivAvatar.displayImage(
            studioData.doctorHeadImg, R.mipmap.commres_holder_doctor_head_white
        )
        mBinding.tvName.text = studioData.realName
        mBinding.tvTitle.text = studioData.professionLevel
        // A null showCharityStar hides the star, just as false does.
        mBinding.ivStar.visibility = if (studioData.showCharityStar == true) View.VISIBLE else View.GONE
        mBinding.ivHospitalLevel.visibility = if (studioData.showHospitalLevel) View.VISIBLE else View.GONE
        mBinding.tvDepartment.text = studioData.departments
        mBinding.tvHospital.text = studioData.hospitalName
        mBinding.tvConsultCount.text = studioData.getConsultCountStr()
        mBinding.tvReply.text = "${studioData.reversionRate}"
        mBinding.tvAppraiseCount.text = studioData.getCommentCountStr()
        mBinding.tvPercent.text = "${studioData.appraiseRate}"
        // When the expertise text is null or empty, a fixed placeholder sentence is shown in place
        // of the user's own text, using the same bold label markup.
        if (studioData.areasOfExpertise.isNullOrEmpty()) {
            mBinding.tvGoodAt.text =
                StringUtil.getFromHtml("<strong><font color='#333333'>擅长：</font></strong><font color='#666666'>您还未填写擅长的领域和疾病~</font>")
        } else {
            val desc =
                "<strong><font color='#333333'>擅长：</font></strong><font color='#666666'>${studioData.areasOfExpertise ?: ""}</font>"
            mBinding.tvGoodAt.text = StringUtil.getFromHtml(desc)
        }
        // A null hasOnline is shown as offline, which matches how the submit button treats it.
        mBinding.tvStudioState.text = if (studioData.hasOnline == true) "上架" else "下架"
    }

    override fun initListener() {
        mModelAdapter?.addChildClickViewIds(R.id.tb_check)
        // Sends the inverse of the row's current hasShow flag. The local row is not changed here;
        // the handler gets the row position to act on the response.
        mModelAdapter?.setOnItemChildClickListener { _, _, position ->
            val id = mModelList[position].id
            val isCheck = !mModelList[position].hasShow
            showLoadingDialog()
            mViewModel?.let { vm ->
                vm.updateModeCheck(isCheck, id)
                    ?.observe(this@StudioActivity, Observer(InitListenerResponseHandler(this, position)))
            }
        }
        mModelAdapter?.setCaseClickListener(object : ModelAdapter.CaseClickListener {
            override fun onCaseClick(modelId: String?) {
                if (mCaseListDialog == null) {
                    mCaseListDialog = CaseListDialog()
                    val routerBundle = Bundle()
                    routerBundle.putString("STUDIO_MODEL_ID", modelId)
                    mCaseListDialog?.arguments = routerBundle
                    mCaseListDialog?.setStyle(0, R.style.share_dialog)
                    mCaseListDialog?.setSureListener(CaseClickHandler(this@StudioActivity))
                    mCaseListDialog?.show(supportFragmentManager, "CaseListDialog")
                } else {
                    // Later clicks show the existing dialog again, so a different modelId passed
                    // to this call is not applied.
                    mCaseListDialog?.show(supportFragmentManager, "CaseListDialog")
                }
            }
        })
        // Drag start fades the row from white to a light grey over 300 ms, and drag end fades it
        // back. Drag end then sends the new order to the server.
        mModelAdapter?.draggableModule?.let {
            it.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                    val baseViewHolder = (viewHolder as BaseViewHolder)
                    ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245)).apply {
                        addUpdateListener {
                            baseViewHolder.itemView.setBackgroundColor(it.animatedValue as Int)
                        }
                        duration = 300
                    }.start()
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int
                ) {

                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                    val baseViewHolder = (viewHolder as BaseViewHolder)
                    ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE).apply {
                        addUpdateListener {
                            baseViewHolder.itemView.setBackgroundColor(it.animatedValue as Int)
                        }
                        duration = 300
                    }.start()
                    // Called after every drag end, even when the row is dropped back in its
                    // starting place.
                    updateModelMove()
                }
            })
        }
        mBinding.ivClose.clickDelay { mBinding.llTopContainer.gone() }
        // Passes the current studio data to the editor. A RESULT_OK result with REQUEST_EDIT makes
        // onActivityResult reload the data.
        mBinding.tvEditIntroduce.clickDelay {
            val routerBundle = Bundle()
            routerBundle.putSerializable("STUDIO_DATA", mStudioData)
            ARouter.getInstance()
                .build("/studio/IntroduceEditActivity")
                .withBundle("router_bundle", routerBundle).navigation(this, REQUEST_EDIT)
        }
        mBinding.llStudioSate.clickDelay { showChangeStudioDialog() }
    }

    /**
     * A full-width bottom sheet. The option that matches the current state is disabled and greyed
     * out, so only a real change can be chosen.
     */
    fun showChangeStudioDialog() {
        CommDialog.Builder(this)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setCancelableOutSide(true)
            .setDialogView(R.layout.studio_change_studio_state_dialog)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setBuildChildListener { dialog, rootView, _ ->
                val tv_up = rootView.findViewById<TextView>(R.id.tv_up)
                val tv_down = rootView.findViewById<TextView>(R.id.tv_down)
                val tv_cancel = rootView.findViewById<TextView>(R.id.tv_cancel)
                mStudioData?.let {
                    if (it.hasOnline == true) {
                        tv_up.isEnabled = false
                        tv_up.setTextColor(getColors(R.color.C_CCCCCC))
                    } else {
                        tv_down.isEnabled = false
                        tv_down.setTextColor(getColors(R.color.C_CCCCCC))
                    }
                }
                // Each option handler receives the dialog so it can dismiss it. Going offline goes
                // through a second confirmation dialog first.
                tv_up.clickDelay(ShowChangeStudioConfirm(dialog, this))
                tv_down.clickDelay(ShowChangeStudioSecondConfirm(dialog, this))
                tv_cancel.clickDelay(ShowChangeStudioCancel(dialog))
            }
            .show()
    }

    /**
     * Confirming calls changeStudioState(false). needCommitStudio keeps its default of false, so
     * no submit follows.
     */
    fun showSecondSureOfflineDialog() {
        CommDialog.Builder(this)
            .setTitle("确定下架诊室吗？")
            .setContent("诊室下架后患者将无法查看您的诊室，请谨慎操作~")
            .setNegativeButton("取消") { dialog ->
                dialog.dismiss()
            }.setPositiveButton("确定") {
                it.dismiss()
                this@StudioActivity.changeStudioState(false)
            }.show()
    }


    /**
     * Sends each row's id with its 1-based position in the current list order. For example, rows
     * [a, b, c] become (a,1), (b,2), (c,3).
     */
    fun updateModelMove() {
        val list = arrayListOf<MoveModelData>()
        for ((index, value) in mModelList.withIndex()) {
            list.add(MoveModelData(value.id, index + 1))
        }
        // Returns before the loading dialog opens, so an empty list never leaves a dialog with
        // nothing to close it.
        if (list.isEmpty()) {
            return
        }
        showLoadingDialog()
        mViewModel?.let { vm ->
            vm.updateModelMove(list)
                ?.observe(this@StudioActivity, Observer {
                    // Only one handler is given to handleResponse here.
                    handleResponse(
                        response = it,
                        UpdateModelMoveDismissLoading(this@StudioActivity)
                    )
                })
        }
    }

    /**
     * needCommitStudio is only true on the path from the offline tip dialog. It is passed to
     * ChangeStudioStateUpdate along with the requested state.
     */
    fun changeStudioState(hasOnline: Boolean, needCommitStudio: Boolean = false) {
        showLoadingDialog()
        mViewModel?.let { vm ->
            vm.updateStudioState(
                hasOnline
            )?.observe(
                this@StudioActivity,
                Observer {
                    handleResponse(
                        it,
                        ChangeStudioStateDismissLoading(this@StudioActivity),
                        ChangeStudioStateUpdate(this, hasOnline, needCommitStudio)
                    )
                }
            )
        }
    }

    /**
     * The loading dialog is opened before the request. The first handler given to handleResponse
     * receives this activity.
     */
    fun commitStudio() {
        showLoadingDialog()
        mViewModel?.let { vm ->
            vm.commitStudio()?.observe(
                this@StudioActivity,
                Observer {
                    handleResponse(
                        it,
                        CommitStudioDismissLoading(this),
                        CommitStudioNavigate(this),
                        CommitStudioErrorToast(it, this)
                    )
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result for REQUEST_EDIT reloads the data. Other results leave the
        // screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_EDIT -> {
                    refreshData(true)
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the introduction editor, matched in onActivityResult.
         */
        const val REQUEST_EDIT = 1000
    }
}
