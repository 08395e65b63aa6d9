/*
 * Runs the home studio screen. Each onResume fires a batch of requests through HomeViewModel,
 * LoginService and CommlibRepository, and each callback writes its result into a field or the
 * binding. The click handlers in initListener later read those fields: mDoctorServiceList,
 * mHomeIdentifyData, mHomeFollowMeInfoData and mCallCenterPath. The header is always redrawn from
 * LoginService's cached login data, not from the callback payloads. onAttach must build
 * mDialogChain before the first onResume processes it, and mLoginSer must be set in initView
 * before refreshMethod uses it.
 */
package com.brivonex.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.org.bjca.sdk.core.kit.BJCASDK
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.noober.background.drawable.DrawableCreator
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commlib.net.CommlibRepository
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.home.R
import com.brivonex.home.data.DoctorServiceData
import com.brivonex.home.data.HomeFollowMeInfoData
import com.brivonex.home.data.HomeIdentifyData
import com.brivonex.home.data.HomePageOfficialAccountData
import com.brivonex.home.data.MenuIdentityData
import com.brivonex.home.data.StatisticData
import com.brivonex.home.data.StatisticsData
import com.brivonex.home.databinding.HomeFragmentBinding
import com.brivonex.home.net.HomeViewModel
import com.brivonex.home.ui.dialog.BulletinBoardDialog
import com.brivonex.home.ui.dialog.StudioGuideDialog
import com.brivonex.home.ui.dialog.WeiBoInvalidDialog
import com.brivonex.image.loader.displayImage
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.data.PurviewVO
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.event.UpdateInfoEvent
import com.brivonex.login_export.service.CheckDoctorAuthListener
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.SupplementaryInfoListener
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.upgrade.ui.AppUpgradeDialog
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.os.DensityUtil
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService
import doctor.electronic.prescription_export.constant.YwxManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@BindEventBus
@Route(path = "/home/HomeFragment")
class HomeFragment : BaseBindingTitleFragment<HomeFragmentBinding>() {
    /**
     * Child fragment mounted into R.id.fl_list by initMenuListUi. Pull-to-refresh calls its
     * lazyInit so the list reloads together with the header data.
     */
    var mHomeListFragment: HomeListFragment? = null
    /**
     * Null until initViewModel runs. Every request method calls through ?., so a request made
     * before then does nothing.
     */
    var mViewModel: HomeViewModel? = null

    /** 是否第一次进入 用于是否需要进入页面弹框逻辑 */
    var mFirstIn = true

    /** 医生服务列表，依次对应：待诊患者、继续诊疗、待回复、提取费用 */
    var mDoctorServiceList = ArrayList<DoctorServiceData>()

    /** 客服地址 */
    var mCallCenterPath: String? = null

    /** 权限校验请求中，防止重复点击 */
    var mAuthLoading = false
    /**
     * Filled by getDoctorAuthInfo on success and read by saveLivenessAudit to copy prescription
     * fields into the login data.
     */
    var mDoctorAuthInfoData: DoctorAuthInfoData? = null
    /**
     * Filled by getDoctorIdentityAndAuth on success. Drives refreshIdentyUIView and the two
     * upgrade banners' open and close handlers.
     */
    var mHomeIdentifyData: HomeIdentifyData? = null
    /**
     * Read by the follow button, the scroll listener and pullUpTheApplet. While it is null the
     * comparisons run against null, and pullUpTheApplet returns without launching anything.
     */
    var mHomeFollowMeInfoData: HomeFollowMeInfoData? = null

    /** 弹框管理器 */
    var mDialogChain: DialogChain? = null
    /**
     * Assigned in initView. Any earlier access throws UninitializedPropertyAccessException,
     * because it is lateinit.
     */
    lateinit var mLoginSer: LoginService
    /**
     * Sets the title but then hides the whole title bar, resolves the login service and mounts the
     * list fragment.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle("工作室")
            this.gone()
        }

        // Every LoginService call in this class goes through this instance, except
        // getDoctorAuthInfo and checkSupplementaryInfo, which look the service up again.
        mLoginSer = ARouter.getInstance().navigation(LoginService::class.java)
        // HomeListFragment 逻辑
        initMenuListUi()

    }

    /**
     * The chain is built here rather than in initView because StudioGuideDialog needs
     * requireContext(), and the chain must exist before the first onResume calls process().
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createDialogChain()
    }

    /**
     * The four addInterceptor calls below match the count of 4 passed to create. The dialogs are
     * added in order: upgrade, bulletin, studio guide, WeiBo-invalid.
     */
    fun createDialogChain() {
        mDialogChain = DialogChain
            .create(4) //弹框总数（根据你的弹框数量填写）
            .attach(this)
            .addInterceptor(AppUpgradeDialog.get())
            .addInterceptor(BulletinBoardDialog())
            .addInterceptor(StudioGuideDialog(requireContext()))
            .addInterceptor(WeiBoInvalidDialog())
            .build()
    }

    /**
     * Runs on every return to the screen, so all header, badge, service and banner data is
     * re-requested each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        initImmersionBar(false)
        // 初始化功能复合逻辑
        refreshMethod()
        // 第一次进入 && 是否需要弹框
        if (mFirstIn) {
            // The flag is cleared before process() so only the first resume runs the full chain.
            // Later resumes only re-add a bulletin check, and only once the chain reports every
            // dialog shown.
            mFirstIn = false
            // 首次进入执行弹框链
            mDialogChain?.process()
        } else if (mDialogChain?.hasShowAllDialog() == true) {
            // 后续再进入 只检查最新消息公告是否需要弹框
            mDialogChain?.addInterceptors(BulletinBoardDialog())
        }

        // 带处方医生版 逻辑
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            // The delay is 600 ms, so the supplementary-info check, which may open a web form,
            // starts after the first layout of this resume. This gate passes AppConfig.application
            // to isDoctorApp, while refreshMethod passes requireContext().
            mBinding.llIdenty.postDelayed({ checkSupplementaryInfo() }, 600)
        }
    }

    /**
     * 带处方医生版 - 获取医生身份和权限
     */
    fun getDoctorIdentityAndAuth() {
        // The purview list in the success callback is ignored. Success only redraws the header
        // from login data, and errors leave the screen unchanged.
        mLoginSer.findIdentityPurview(object : CheckDoctorAuthListener {
            override fun getInfoOnSuccess(data: List<PurviewVO>?) {
                initStatisticUi()
            }

            override fun getInfoOnError(errorCode: Int?, message: String?) {
            }

            override fun getInfoOnStart() {
            }
        })
        // On success this stores the identify data and re-evaluates both upgrade banners. The
        // empty failure lambda keeps the previous mHomeIdentifyData.
        mViewModel?.getHomeIdentifyData()?.observe(
            this
        ) { response: Response<HomeIdentifyData> ->
            handleResponse(
                response,
                { },
                {
                    mHomeIdentifyData = response.data
                    refreshIdentyUIView()
                }
            )
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // The UserInfo payload is not used. Success triggers initStatisticUi, which reads name and
        // avatar from mLoginSer.getLoginData().
        mLoginSer.getUserBaseInfo(object : UserInfoLoadListener {
            override fun onStart() {

            }

            override fun onSuccess(data: UserInfo?) {
                initStatisticUi()
            }

            override fun onError(errorCode: Int?, message: String?) {

            }
        })
    }

    /**
     * 获取消息数量
     */
    fun getMsgNumber() {
        // Only success has a handler: GetMsgNumberShowDot gets the response and this fragment. On
        // failure the badge stays as it was.
        mViewModel?.findPriMessageCount()?.observe(
            this
        ) { response: Response<Any> ->
            handleResponse(
                response,
                { },
                GetMsgNumberShowDot(response, this)
            )
        }
    }

    /**
     * 收到更新事件后刷新个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(event: UpdateInfoEvent) {
        // Events that arrive while the fragment is not resumed are dropped. The next onResume
        // redraws the header anyway, through getUserInfo and getDoctorAuthInfo.
        if (event.needUpdateInfo && isResumed) {
            initStatisticUi()
        }
    }

    //=======================================================================
    // HomeListFragment 逻辑
    //=======================================================================

    fun initMenuListUi() {
        // A new HomeListFragment is created on each call, and replace swaps out whatever was in
        // fl_list. commit() is asynchronous, so the child is not attached when this method
        // returns.
        mHomeListFragment = HomeListFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_list, mHomeListFragment!!)
        transaction.commit()
    }

    /**
     * The BJCA server environment is set from YwxManager before the view model exists, so the SDK
     * is configured before any request from this screen.
     */
    override fun initViewModel() {
        // 设置BJCA服务环境
        val envType = YwxManager.getEnvType(requireContext())
        BJCASDK.getInstance().setServerUrl(envType)

        // The view model is scoped to this fragment, so it lives as long as the fragment instance.
        mViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
    }

    //获取医生服务数据
    fun findDoctorServiceData() {
        // On failure the service list is cleared, and the four service tiles then do nothing
        // because of their size checks. For example, with 2 entries, llPatient and llOnCall act,
        // while llReply and llExtracted ignore taps.
        mViewModel?.findDoctorServiceData()?.observe(
            this
        ) { response: Response<ArrayList<DoctorServiceData>> ->
            handleResponse(
                response,
                { mDoctorServiceList.clear() },
                FindDoctorServiceDataShowList(response, this)
            )
        }
    }


    /**
     * Only success is handled, by FindOfficialAccountListShow, which gets the response and this
     * fragment.
     */
    fun findHomePageOfficialAccountList() {
        mViewModel?.findHomePageOfficialAccountList()?.observe(
            this
        ) { response: Response<ArrayList<HomePageOfficialAccountData>> ->
            handleResponse(
                response,
                { },
                FindOfficialAccountListShow(response, this)
            )
        }
    }

    /**
     * Only success is handled, by FindHomeFollowMeInfoShow, which gets this fragment and the
     * response.
     */
    fun findHomeFollowMeInfo() {
        mViewModel?.findHomeFollowMeInfo()?.observe(
            this
        ) { response: Response<HomeFollowMeInfoData> ->
            handleResponse(
                response,
                { },
                FindHomeFollowMeInfoShow(this, response)
            )
        }
    }
    /**
     * Unlike the other requests this skips HomeViewModel and subscribes to CommlibRepository
     * directly through NetHelper. The empty override of onCompleted and the super-only onError add
     * nothing.
     */
    fun getCustomerUrl(){
        val customerUrl = CommlibRepository().getCustomerUrl(JsonUtil.parseMapToJson(getHashMap()))
        NetHelper.toSubscribe(customerUrl,object : RxObserver<Any>(){
            override fun onSucceed(t: Any?) {
                if (t != null){
                    // The payload is read as a map, and its "customerUrl" entry becomes the help
                    // link. A missing key gives null, so ivHelp falls back to
                    // BaseBuildConfig.callCenterUrl.
                    mCallCenterPath = (t as Map<*, *>)["customerUrl"]?.toString()
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }

            override fun onCompleted() {
            }

        })
    }

    /**
     * 初始化数据或刷新数据
     */
    fun refreshMethod() {
        //获取统计信息
        getStatistic()
        // 获取身份信息
        getDoctorAuthInfo()
        // 获取用户信息（昵称、头像）
        getUserInfo()
        // 获取消息数量
        getMsgNumber()
        // 获取医生服务数据
        findDoctorServiceData()
        // 带处方医生版逻辑
        if (BaseBuildConfig.isDoctorApp(requireContext())) {
            // 获取医生功能权限
            getDoctorIdentityAndAuth()
        }
        //查询关注我跳转微信信息
        findHomeFollowMeInfo()
        //获取大V账号列表
        findHomePageOfficialAccountList()
        // 客服地址
        getCustomerUrl()
    }

    /**
     * All click handlers use clickDelay. Handlers that need server permission go through
     * checkLimitsOfAuthority, and the rest navigate at once.
     */
    override fun initListener() {
        // 默认为true，可缺省
        mBinding.refreshLayout.setEnableRefresh(true)
        // The home page has no paging, so only pull-to-refresh is enabled.
        mBinding.refreshLayout.setEnableLoadMore(false)
        // In this class the refresh animation is only ended in getStatistic's failure lambda. Its
        // success path is handed to GetStatisticApply.
        mBinding.refreshLayout.setOnRefreshListener {
            //刷新控件功能
            refreshMethod()
            // Reloads the child list, since refreshMethod only covers this fragment's own data.
            mHomeListFragment?.lazyInit()
        }


        // 头像
        mBinding.ivAvatar.clickDelay {
            // Opens the user main screen with tabType set to 1.
            ARouter.getInstance().build("/user/UserMainActivity")
                .withInt("tabType", 1)
                .navigation()
        }
        // 问诊间
        mBinding.tvConsultRoom.clickDelay {
            checkLimitsOfAuthority("40")
        }

        // 扫一扫
        mBinding.ivScanCode.clickDelay {
            // The camera permission is requested before the scanner screen opens; see scanMethod.
            scanMethod()
        }
        // 消息
        mBinding.ivMsg.clickDelay {
            // Opens the message screen directly, with no permission check.
            ARouter.getInstance().build("/message/MessageActivity")
                .navigation()
        }
        // 服务咨询
        mBinding.ivHelp.clickDelay {
            // A null or empty server link falls back to the build-time call-center URL.
            if (mCallCenterPath.isNullOrEmpty()) {
                JumpUtil.get().jumpTo(BaseBuildConfig.callCenterUrl)
            } else {
                JumpUtil.get().jumpTo(mCallCenterPath)
            }
        }
        // 我的名片
        mBinding.ivCard.clickDelay {
            checkLimitsOfAuthority("60")
        }
        //待诊患者
        mBinding.llPatient.clickDelay {
            // Index 0 opens without any permission check, while indexes 1 to 3 go through code
            // "140".
            if (mDoctorServiceList.isNotEmpty()) {
                JumpUtil.get().jumpTo(mDoctorServiceList[0].jumpUrl)
            }
        }
        //继续诊疗
        mBinding.llOnCall.clickDelay {
            // The size check guards the index. A list of size 1 makes this tap do nothing, not
            // throw.
            if (mDoctorServiceList.size > 1) {
                checkLimitsOfAuthority("140", mDoctorServiceList[1].jumpUrl)
            }
        }
        //待回复
        mBinding.llReply.clickDelay {
            if (mDoctorServiceList.size > 2) {
                checkLimitsOfAuthority("140", mDoctorServiceList[2].jumpUrl)
            }
        }
        //提取费用
        mBinding.llExtracted.clickDelay {
            if (mDoctorServiceList.size > 3) {
                checkLimitsOfAuthority("140", mDoctorServiceList[3].jumpUrl)
            }
        }


        // 关闭身份升级弹窗
        mBinding.ivClose.clickDelay {
            // Hides the banner and stores a JSON map keyed by the current user id.
            // refreshIdentyUIView later finds a non-empty value for this user and keeps the banner
            // hidden on later visits.
            mBinding.flIdentyUpgrade.gone()
            val upgradeDoctorIdentity = mHomeIdentifyData?.upgradeDoctorIdentity
            if (upgradeDoctorIdentity != null) {
                val hashMap = getHashMap()
                hashMap[mLoginSer.getUserId()] = upgradeDoctorIdentity
                DataUtil.setString(
                    "SAVE_IDENTY_DOCTOR_UPGRADE_KEY",
                    JsonUtil.parseMapToJson(hashMap)
                )
            }
        }
        // 关闭处方者升级弹窗
        mBinding.ivClosePre.clickDelay {
            // Same pattern as the doctor banner, under SAVE_IDENTY_UPGRADE_PRESCRIBER_KEY and with
            // upgradePrescriptionIdentity as the value.
            mBinding.flIdentyUpgradePre.gone()
            val upgradePrescriptionIdentity = mHomeIdentifyData?.upgradePrescriptionIdentity
            if (upgradePrescriptionIdentity != null) {
                val hashMap = getHashMap()
                hashMap[mLoginSer.getUserId()] = upgradePrescriptionIdentity
                DataUtil.setString(
                    "SAVE_IDENTY_UPGRADE_PRESCRIBER_KEY",
                    JsonUtil.parseMapToJson(hashMap)
                )
            }
        }
        // 点击身份升级链接
        mBinding.flIdentyUpgrade.clickDelay {
            // Tapping the banner body opens the upgrade link. A null mHomeIdentifyData passes null
            // to jumpTo.
            JumpUtil.get().jumpTo(mHomeIdentifyData?.upgradeDoctorIdentityUrl)
        }
        // 点击处方者升级链接
        mBinding.flIdentyUpgradePre.clickDelay {
            // Same as the doctor banner, using upgradePrescriptionIdentityUrl.
            JumpUtil.get().jumpTo(mHomeIdentifyData?.upgradePrescriptionIdentityUrl)
        }
        // 关注我跳转微信
        mBinding.llFollow.clickDelay {
            //已经拉伸再点击跳转微信小程序
            if (mBinding.tvFollow.text == mHomeFollowMeInfoData?.floatingWindowDesc) {
                // A two-step toggle. The first tap on the short text swaps in the elongated text,
                // and a tap on any other text launches the mini program. Scrolling resets the text
                // to the short form, so the next tap expands it again.
                mBinding.tvFollow.text = mHomeFollowMeInfoData?.floatingWindowElongatedDesc
            } else {
                // Also reached when mHomeFollowMeInfoData is null, since the text then differs
                // from null. pullUpTheApplet then returns because programOriginalId is null.
                pullUpTheApplet()
            }
        }

        //滚动时收起关注提示
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            XLog.d("scrollView ==================")
            //收起
            mBinding.tvFollow.text = mHomeFollowMeInfoData?.floatingWindowDesc
        })

    }

    /**
     * Requests CAMERA with PermissionInterceptor. The callback's all flag is true only when every
     * requested permission was granted, and only then does the scanner open.
     */
    fun scanMethod() {
        XXPermissions.with(this).permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request { _, all ->
                if (all) {
                    // 扫码
                    ARouter.getInstance().build("/home/ScanCodeActivity")
                        .navigation()
                } else {
                    // A partial or denied grant shows the shared permission-request message and
                    // does not navigate.
                    showToast(getString(R.string.comm_permission_request))
                }
            }
    }

    /**
     * 微信小程序跳转
     */
    fun pullUpTheApplet() {
        // Nothing is launched without a program id. The path may be null and is passed on as is.
        val programOriginalId = mHomeFollowMeInfoData?.programOriginalId
        if (programOriginalId != null) {
            (ARouter.getInstance().build("/wechat/WeChatServiceImp").navigation() as WeChatService)
                .pullUpWeiChatSmallProgram(programOriginalId, mHomeFollowMeInfoData?.path)
        }
    }

    /**
     * 权限控制
     */
    fun checkLimitsOfAuthority(purviewCode: String, jumpUrl: String? = null) {
        // Allows only one permission check at a time, so repeated taps while a check is pending
        // are ignored.
        if (mAuthLoading) return
        // Both result lambdas reset the flag, so the next tap can check again after either
        // outcome.
        mAuthLoading = true
        mViewModel?.checkMenuIdentity(purviewCode)?.observe(
            this
        ) { response: Response<MenuIdentityData> ->
            handleResponse(
                response,
                { mAuthLoading = false },
                {
                    mAuthLoading = false
                    // A successful response with null data counts as not allowed, so nothing
                    // opens.
                    if (response.data != null) {
                        gotoNextView(purviewCode, jumpUrl)
                    }
                }
            )
        }
    }

    /**
     * 跳转到下一个页面
     */
    fun gotoNextView(purviewCode:String, jumpUrl: String? = null){
        // Maps a purview code to a destination, and any code not listed here does nothing. For
        // example, "140" with jumpUrl null opens nothing.
        when (purviewCode) {
            "40" -> {
                JumpUtil.get().jumpTo("native://user/doctorInfo")
            }
            "60" -> {
                JumpUtil.get().jumpTo("native://user/myQRCode")
            }
            "100" -> {
                gotoBrandPromotion()
            }
            "140" -> {
                // Code "140" has no fixed target and relies on the service tile's jumpUrl.
                if (jumpUrl != null) {
                    JumpUtil.get().jumpTo(jumpUrl)
                }
            }
            "360" -> {
                // Opens the community list with list_show_type "3".
                ARouter.getInstance().build("/promote/CommunityActivity")
                    .withString("list_show_type", "3")
                    .navigation()
            }
        }
    }
    /** 进入品牌宣传 */
    fun gotoBrandPromotion() {
        // The checks are ordered: hasBackUser wins over hasEnterBrandGuidePage, and only when both
        // are false does the activity list open with list_show_type "11".
        if (mLoginSer.getLoginData().hasBackUser) {
            ARouter.getInstance().build("/promote/web")
                .withBoolean("is_backUse", true).navigation()
        } else if (mLoginSer.getLoginData().hasEnterBrandGuidePage) {
            ARouter.getInstance().build("/promote/web")
                .withBoolean("guide", true).navigation()
        } else {
            ARouter.getInstance()
                .build("/promote/PromoteActivityListActivity")
                .withString(
                    "list_show_type", "11"
                ).navigation()
        }
    }

    /**
     * 获取统计信息
     */
    fun getStatistic(){
        // Failure only stops the refresh animation. Success goes to GetStatisticApply with the
        // response and this fragment.
        mViewModel?.getStatistic()?.observe(this){
            response: Response<StatisticData> ->
            handleResponse(
                response,
                { mBinding.refreshLayout.finishRefresh() },
                GetStatisticApply(response, this)
            )
        }
    }
    /**
     * Returns at once when not logged in, so no auth data is fetched and the header keeps its last
     * state.
     */
    private fun getDoctorAuthInfo() {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        if (!loginService.isLogin()) return
        loginService.getDoctorAudiInfo(object : DoctorAudiInfoListener {
            override fun onStart() {
            }

            // A null payload is skipped. A non-null one is stored, copied into login data, and
            // then drawn, so the header reads the updated login data.
            override fun onSuccess(data: DoctorAuthInfoData?) {
                data?.run {
                    mDoctorAuthInfoData = data
                    //保存处方者升级认证记录
                    saveLivenessAudit()
                    //更新ui
                    initStatisticUi()
                }
            }

            override fun onError(errorCode: Int?, message: String?) {

            }
        })
    }

    /**
     * 检测医生补充信息 如果没有补充 提示去补充
     */
    fun checkSupplementaryInfo() {
        // Opens BaseBuildConfig.doctorInfoFormUrl only when needSupply is exactly true. A null, a
        // false or an error does nothing.
        ARouter.getInstance().navigation(LoginService::class.java)
            .checkSupplementaryInfo(object : SupplementaryInfoListener {
                override fun onSuccess(needSupply: Boolean?) {
                    if (needSupply == true) {
                        gotoCommWebView(BaseBuildConfig.doctorInfoFormUrl)
                    }
                }

                override fun onError(errorCode: Int?, message: String?) {
                }
            })
    }

    /**
     * The audit record is copied even when it is null. The switch is only copied when
     * mDoctorAuthInfoData is non-null. Both are then saved through updateLoginData.
     */
    fun saveLivenessAudit() {
        val loginData = mLoginSer.getLoginData()
        loginData.prescriptionRightAuditPassRecord = mDoctorAuthInfoData?.prescriptionRightAuditPassRecord
        mDoctorAuthInfoData?.run { loginData.prescriptionRightSwitch = prescriptionRightSwitch }
        mLoginSer.updateLoginData(loginData)
    }
    /**
     * 跳转webView
     */
    fun gotoCommWebView(url: String?) {
        // The URL is nested in a bundle under "h5_url", and the bundle is passed as
        // "router_bundle".
        val bundle = Bundle()
        bundle.putString("h5_url", url)
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

    /**
     * 刷新红点状态
     */
    fun updateStatisticUi(statisticsData: StatisticsData?) {
        // A null argument leaves the dot as it is. Otherwise the dot's visibility follows
        // fitmentProcessingData.
        statisticsData?.run {
            if (fitmentProcessingData) {
                mBinding.viewDot.visible()
            } else {
                mBinding.viewDot.gone()
            }
        }
    }

    /**
     * 所有状态从这里转到UI
     */
    fun initStatisticUi() {
        // Every header redraw reads the cached login data. The three identityCode branches differ
        // in text color, icon, background color and corner radius: "50" and "60" use 10 dp and
        // "20" uses 12 dp. Any other code keeps the previous call's color, icon and background.
        val loginData = mLoginSer.getLoginData()
        mBinding.tvDocName.text = loginData.realName
        mBinding.ivAvatar.displayImage(loginData.headImg, R.mipmap.commres_holder_doctor_head)
        //身份名
        mBinding.tvDoctorIdent.text = loginData.identityVal
        if (loginData.identityCode == "50") {
            //已认证
            mBinding.tvDoctorIdent.setTextColor(getColors(R.color.C_FFFFFF))
            mBinding.ivIdentyIcon.setImageResource(R.mipmap.commres_certified_physician)
            // The corner radius is converted from dp to px with BrivoNexConfig.mContext, and then
            // set as a float on the background drawable.
            val drawable = DrawableCreator.Builder()
                .setSolidColor(getColors(R.color.C_38A4FF))
                .setCornersRadius(DensityUtil.dip2px(BrivoNexConfig.mContext, 10f).toFloat())
                .build()
            mBinding.llIdenty.background = drawable
        } else if (loginData.identityCode == "60") {
            //已认证
            mBinding.tvDoctorIdent.setTextColor(getColors(R.color.C_FFFFFF))
            mBinding.ivIdentyIcon.setImageResource(R.mipmap.commres_certified_prescriber)
            val drawable = DrawableCreator.Builder()
                .setSolidColor(getColors(R.color.C_ECBC22))
                .setCornersRadius(DensityUtil.dip2px(BrivoNexConfig.mContext, 10f).toFloat())
                .build()
            mBinding.llIdenty.background = drawable
        } else if (loginData.identityCode == "20") {
            mBinding.tvDoctorIdent.setTextColor(getColors(R.color.C_919CB6))
            mBinding.ivIdentyIcon.setImageResource(R.mipmap.commres_certified_not)
            val drawable = DrawableCreator.Builder()
                .setSolidColor(getColors(R.color.C_DBE0EB))
                .setCornersRadius(DensityUtil.dip2px(BrivoNexConfig.mContext, 12f).toFloat())
                .build()
            mBinding.llIdenty.background = drawable
        }
    }

    /**
     * Each banner shows only when its show flag is true and the stored JSON has no non-empty value
     * for the current user id. For example, with stored {"u1": value}, user u1 sees no banner,
     * while for u2 optString returns an empty string and the banner shows.
     */
    fun refreshIdentyUIView() {
        val loginData = mLoginSer.getLoginData()

        val upgradeDoctorKeyValue =
            DataUtil.getString("SAVE_IDENTY_DOCTOR_UPGRADE_KEY", "")
        val upgradePrescriberKeyValue =
            DataUtil.getString("SAVE_IDENTY_UPGRADE_PRESCRIBER_KEY", "")
        // Without identify data the method returns, and both banners keep their current
        // visibility.
        val homeIdentifyData = mHomeIdentifyData ?: return
        //判断是否展示升级等级提升弹框
        if (homeIdentifyData.upgradeDoctorIdentityShow == true) {
            if (upgradeDoctorKeyValue == null || upgradeDoctorKeyValue.isEmpty()) {
                mBinding.flIdentyUpgrade.visible()
            } else {
                val jsonObject = JSONObject(upgradeDoctorKeyValue)
                if (jsonObject.optString(loginData.userId).isNullOrEmpty()) {
                    mBinding.flIdentyUpgrade.visible()
                } else {
                    mBinding.flIdentyUpgrade.gone()
                }
            }
        } else {
            mBinding.flIdentyUpgrade.gone()
        }

        //判断是否展示拥有处方权弹框
        if (homeIdentifyData.upgradePrescriptionIdentityShow == true) {
            if (upgradePrescriberKeyValue == null || upgradePrescriberKeyValue.isEmpty()) {
                mBinding.flIdentyUpgradePre.visible()
            } else {
                val json = JSONObject(upgradePrescriberKeyValue)
                if (json.optString(loginData.userId).isNullOrEmpty()) {
                    mBinding.flIdentyUpgradePre.visible()
                } else {
                    mBinding.flIdentyUpgradePre.gone()
                }
            }
        } else {
            mBinding.flIdentyUpgradePre.gone()
        }
    }


    /**
     * Every activity result reaching this fragment is forwarded to WeiBoService together with the
     * host activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ARouter.getInstance().navigation(WeiBoService::class.java)
            .onWeiBoActivityResult(requireActivity(), requestCode, resultCode, data)
    }

    /**
     * Answers the base class's supportNetLayout query with false.
     */
    override fun supportNetLayout(): Boolean {
        return false
    }

    /**
     * Left empty because refreshMethod, run from onResume and from pull-to-refresh, does the
     * loading.
     */
    override fun lazyInit() {}
}
