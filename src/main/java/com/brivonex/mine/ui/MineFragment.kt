/*
 * Builds the "mine" home screen: the header shows the logged-in doctor's profile from
 * LoginService, entry rows open routed screens or URL jumps, and background requests load a
 * reward-column flag, a customer-service URL, a message count and gold statistics. initView
 * assigns mLoginSer, and every later use of it (onResume, the event handler, the listener
 * callbacks) assumes initView has already run. Each resume redraws the header from cached login
 * data, then refreshes user info and identity permissions, and each of those redraws the header
 * again when it succeeds. Two URL fields are filled by network callbacks and read later by click
 * handlers, which fall back to a default or do nothing while the fields are still unset.
 */
package com.brivonex.mine.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.drawable.DrawableCreator
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commlib.net.CommlibRepository
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.image.loader.displayImage
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.data.PurviewVO
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.event.UpdateInfoEvent
import com.brivonex.login_export.service.CheckDoctorAuthListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.mine.R
import com.brivonex.mine.databinding.MineFragmentBinding
import com.brivonex.mine.net.MineViewModel
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.share.ui.ShareDialog
import com.brivonex.utils.clipboard.ClipboardUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.os.DensityUtil
import com.brivonex.weibo_export.service.WeiBoService

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.elvishew.xlog.XLog

/**
 * 我的页面首页
 */

@BindEventBus
@Route(path = "/mine/MineFragment", extras = 100)
class MineFragment : BaseBindingTitleFragment<MineFragmentBinding>() {
    /**
     * Customer-service URL from getCallCenterPath. It stays null until that request succeeds, and
     * while it is null or empty both help entries use BaseBuildConfig.callCenterUrl.
     */
    private var mCallCenterLinkUrl: String? = null
    /**
     * Reward activity link stored by checkAwardRecommend. While it is null, tapping the
     * participation button does nothing.
     */
    private var mLinkUrl: String? = null
    /**
     * lateinit, so reading it before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoginSer: LoginService

    //分享好友
    private var mShareDialog: ShareDialog? = null
    /**
     * Null until initViewModel runs. Every use goes through ?., so a call made before that is
     * skipped without error.
     */
    private var mViewModel: MineViewModel? = null
    override fun initView() {
        mLoginSer =
            ARouter.getInstance().navigation(LoginService::class.java)
        // The title text is set, but the bar is then hidden, so the text shows only if another
        // path makes the bar visible.
        val titleBar = baseRootDelegate.titleBar
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.mine_title_mine))
            titleBar.gone()
        }
        // Reads the stored environment key and defaults to "product" when it is absent. The
        // developer URL panel therefore appears only when some other value has been saved.
        if (DataUtil.getString("CONFIG_ENV", "product") == "product") {
            //线上的
            mBinding.llDev.gone()
        } else {
            //非线上
            mBinding.llDev.visible()
            mBinding.tvPaste.clickDelay {
                // Paste copies the current clipboard text into the URL field. The go button below
                // jumps to it only when the field is not empty.
                val clipContent = ClipboardUtil.get().getClipContent(AppConfig.application)
                mBinding.etUrl.setText(clipContent)
            }
            mBinding.tvGotoUrl.clickDelay {
                val url = mBinding.etUrl.text.toString()
                if (url.isNotEmpty()) {
                    JumpUtil.get().jumpTo(url)
                }
            }
        }
        // Html.fromHtml renders two colored font spans inside one TextView.
        mBinding.tvRewards.text = Html.fromHtml(
            "<font color='#FA5727'>有奖推荐</font><font color='#333333'>进行中，快来领取奖励~~</font>"
        )
    }

    override fun initViewModel() {
        // Uses this fragment as the owner, so the same MineViewModel instance is returned for as
        // long as the fragment's ViewModel store lives.
        mViewModel = ViewModelProvider(this)[MineViewModel::class.java]
    }

    override fun initListener() {
        mBinding.llSetting.setOnClickListener { //设置
            ARouter.getInstance().build("/mine/SettingActivity").navigation()
        }
        mBinding.llWallet.setOnClickListener { //我的钱包
            ARouter.getInstance().build("/wallet/MyWalletActivity").navigation()
        }
        mBinding.clUserInfo.setOnClickListener { //用户信息
            JumpUtil.get().gotoCommH5Page(BaseBuildConfig.userInfoUrl)
        }
        // 邀请好友
        mBinding.llInviteFriend.setOnClickListener {
            showShareFriendDialog()
        }
        // 客服
        mBinding.tvHelp.clickDelay {
            // The help button and the feedback row use the same rule: the server URL when it is
            // non-empty, otherwise the build-config default.
            if (mCallCenterLinkUrl.isNullOrEmpty()) {
                JumpUtil.get().jumpTo(BaseBuildConfig.callCenterUrl)
            } else {
                JumpUtil.get().jumpTo(mCallCenterLinkUrl)
            }
        }
        mBinding.llFeedBack.setOnClickListener { // 客服
            if (mCallCenterLinkUrl.isNullOrEmpty()) {
                JumpUtil.get().jumpTo(BaseBuildConfig.callCenterUrl)
            } else {
                JumpUtil.get().jumpTo(mCallCenterLinkUrl)
            }
        }

        mBinding.llAuth.setOnClickListener {
            JumpUtil.get().jumpTo(BaseBuildConfig.authManagerUrl)
        }

        mBinding.llAuthManager.setOnClickListener {
            JumpUtil.get().jumpTo(BaseBuildConfig.feldsherUrl)
        }
        // Registers an empty handler, so taps on the message area have no effect.
        mBinding.clMsg.clickDelay { }
        mBinding.tvRewardsParticipation.clickDelay {
            mLinkUrl?.let {
                JumpUtil.get().jumpTo(it)
            }
        }
    }

    fun showShareFriendDialog() {
        // The dialog is built once, with the share type, title arguments and style. Later taps
        // show that same instance again instead of creating a new one.
        if (mShareDialog == null) {
            mShareDialog = ShareDialog()
            val bundle = Bundle()
            bundle.putString("key_share_type", "DR_INVITE_FRIENDS")
            bundle.putString("KET_SHARE_NAME", "邀请我的医生朋友")
            mShareDialog!!.arguments = bundle
            mShareDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        }
        mShareDialog?.show(childFragmentManager, "ShareDialog")
    }

    override fun lazyInit() {
        //检查消息
        mViewModel?.findPriMessageCount()?.observe(this) {
            it.handleResponse({}, {})
        }
        // Both requests start together on the first lazy load, and the order they finish in does
        // not matter because each writes its own field.
        checkAwardRecommend() //检测有奖推荐是否开启
        getCallCenterPath()
    }

    /**
     * 获取客服的URL
     */
    fun getCallCenterPath() {
        // Sends the map from getHashMap as JSON. On success the response is treated as a map and
        // its customerUrl entry is stored as a string, or as null when the key is absent. Errors
        // go only to the base observer and leave the field unchanged.
        NetHelper.toSubscribe(CommlibRepository().getCustomerUrl(JsonUtil.parseMapToJson(getHashMap())),
            object : RxObserver<Any>() {
                override fun onCompleted() {

                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                override fun onSucceed(data: Any?) {
                    data?.let {
                        val resultMap = data as Map<String, Any>
                        mCallCenterLinkUrl = resultMap["customerUrl"]?.toString()
                    }
                }

            })
    }

    //是否展示奖励栏目
    fun checkAwardRecommend() {
        // 有奖活动查询，调用有奖查询接口，根据返回值进行处理
        mViewModel?.awardRecommendActivity()?.observe(this) {
            it.handleResponse(
                {},
                {
                    val dataBean = it.data //showColumn=true，表示我的页面展示栏目，linkUrl是内嵌端连接
                    if (dataBean == null) return@handleResponse
                    val resultMap = dataBean as Map<String, Any>
                    // showColumn alone decides whether llRewards is visible. linkUrl is stored
                    // either way, so the link is kept even when the column is hidden.
                    val mShowColumn = resultMap["showColumn"] as Boolean
                    mLinkUrl = resultMap["linkUrl"]?.toString()
                    if (mShowColumn) {
                        mBinding.llRewards.visible()
                    } else {
                        mBinding.llRewards.gone()
                    }
                    XLog.d(dataBean)
                },
                {

                }
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(event: UpdateInfoEvent) {
        // Redraws only when the event asks for it and the fragment is resumed. If the fragment is
        // not resumed, the next onResume redraws the header anyway.
        if (event.needUpdateInfo) {
            if (isResumed) {
                updateUi()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar(false)
        // Immediate redraw from cached login data. The two service calls below redraw again on
        // success, and their start and error callbacks do nothing, so a failure leaves the cached
        // view in place.
        updateUi() //登录后更新UI
        getUserInfo()
        getIdentityPurview()
        // All three handlers are empty, so this request has no visible effect here.
        getGoldStatistics()
    }

    fun getIdentityPurview() {
        mLoginSer.findIdentityPurview(object : CheckDoctorAuthListener {
            override fun getInfoOnStart() {

            }

            override fun getInfoOnSuccess(t: List<PurviewVO>?) {
                updateUi() //登录后更新UI
            }

            override fun getInfoOnError(code: Int?, message: String?) {

            }

        })
    }

    private fun getUserInfo() {
        mLoginSer.getUserBaseInfo(object : UserInfoLoadListener {
            override fun onStart() {

            }

            override fun onSuccess(userInfo: UserInfo?) {
                updateUi() //登录后更新UI
            }

            override fun onError(code: Int?, message: String?) {

            }

        })
    }

    //获取金币相关数据接口
    private fun getGoldStatistics() {
        mViewModel?.goldStatistics()?.observe(this) {
            it.handleResponse(
                {
                    //开始
                },
                {
                    //成功
                },
                {
                    //错误
                })
        }
    }

    private fun updateUi() { //UI展示
        // Every call reads fresh login data from the service, so redraws after getUserInfo or
        // getIdentityPurview pick up whatever those calls have cached.
        val loginData = mLoginSer.getLoginData()
        mBinding.ivAvatar.displayImage(
            loginData.headImg,
            R.mipmap.commres_holder_doctor_head
        )
        mBinding.tvDocName.text = loginData.realName
        mBinding.tvDoctorIdent.text = loginData.identityVal
        // Job title and department are joined with two spaces into one line.
        mBinding.tvProfessional.text = loginData.jobTitle + "  " + loginData.departments
        mBinding.tvAddress.text = loginData.hospital.toString()
        // Each of the three identity codes sets the text color, the icon and a rounded solid
        // background. Codes 50 and 60 use a 10dp corner radius and 20 uses 12dp. Any other code
        // leaves the badge exactly as the previous redraw left it.
        if (loginData.identityCode == "50") {
            //认证医生
            mBinding.tvDoctorIdent.setTextColor(getColors(R.color.C_FFFFFF))
            mBinding.ivIdentyIcon.setImageResource(R.mipmap.commres_certified_physician)
            // dip2px converts the dp radius into pixels using BrivoNexConfig.mContext. The
            // drawable is rebuilt on every redraw.
            val mDrawable = DrawableCreator.Builder()
                .setSolidColor(getColors(R.color.C_38A4FF))
                .setCornersRadius(DensityUtil.dip2px(BrivoNexConfig.mContext, 10F))
                .build()
            mBinding.llIdenty.background = mDrawable
        } else if (loginData.identityCode == "60") {
            //处方医生
            mBinding.tvDoctorIdent.setTextColor(getColors(R.color.C_FFFFFF))
            mBinding.ivIdentyIcon.setImageResource(R.mipmap.commres_certified_prescriber)
            val mDrawable = DrawableCreator.Builder()
                .setSolidColor(getColors(R.color.C_ECBC22))
                .setCornersRadius(DensityUtil.dip2px(BrivoNexConfig.mContext, 10F))
                .build()
            mBinding.llIdenty.background = mDrawable
        } else if (loginData.identityCode == "20") {
            //未认证
            mBinding.tvDoctorIdent.setTextColor(getColors(R.color.C_919CB6))
            mBinding.ivIdentyIcon.setImageResource(R.mipmap.commres_certified_not)
            val mDrawable = DrawableCreator.Builder()
                .setSolidColor(getColors(R.color.C_DBE0EB))
                .setCornersRadius(DensityUtil.dip2px(BrivoNexConfig.mContext, 12F))
                .build()
            mBinding.llIdenty.background = mDrawable
        }

    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result to WeiBoService when routing finds one. When navigation
        // returns null, the ?. skips the call.
        ARouter.getInstance().navigation(WeiBoService::class.java)?.onWeiBoActivityResult(
            activity,
            requestCode,
            resultCode,
            data
        )
    }
}
