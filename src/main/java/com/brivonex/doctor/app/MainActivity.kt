/*
 * Hosts the app's four main tab fragments and keeps a server heartbeat going while the screen is
 * in front. initData builds the tag-to-fragment map that every tab switch reads. onResume and
 * LoginSuccessEvent send a heartbeat request, and its success starts a repeating Timer that
 * onPause cancels. Back presses are checked against a two-second window before the whole activity
 * stack is finished.
 */
package com.brivonex.doctor.app

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.app_export.event.CheckMainTabEvent
import com.brivonex.app_export.event.LoginSuccessEvent
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commlib.net.CommlibRepository
import com.brivonex.commlib.ui.changeEnv.ChangeEnvUtil
import com.brivonex.commlib.utils.loadFragments
import com.brivonex.commlib.utils.showHideFragment
import com.brivonex.commres.clickDelay
import com.brivonex.doctor.R
import com.brivonex.doctor.databinding.AppMainActivityBinding
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppManager
import com.brivonex.service.event.BindEventBus
import com.brivonex.statistics.StatisticsUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlin.jvm.JvmField

//必须有EventBus注册
@BindEventBus
@Route(
    path = "/app/MainActivity", extras = 100
)
class MainActivity : BaseBindingTitleActivity<AppMainActivityBinding>() {

    /***
     * 初始化View
     */
    override fun initView() {
        initImmersionBar(false)
        // The title bar is hidden, so the title set below is never shown.
        getBaseRootDelegate().getTitleBar()?.apply {
            visibility = View.GONE
            setTitle("项目的主容器（含 首页、学习、数据、我的）")
        }

    }

    override fun initViewModel() {

        //显示 切换环境的 dialog
        ChangeEnvUtil.showChangeEnvDialog(this)
    }

    /***
     * 初始化事件监听
     */
    override fun initListener() {
        mBinding.rbHome.clickDelay {
            switchFragmentByTag("MAIN_TAB_HOME")
        }
        mBinding.rbPatient.clickDelay {
            switchFragmentByTag("MAIN_TAB_PATIENT")
        }
        mBinding.rbCommunity.clickDelay {
            switchFragmentByTag("MAIN_TAB_COMMUNITY")
        }
        mBinding.rbMine.clickDelay {
            switchFragmentByTag("MAIN_TAB_MINE")
        }
    }

    /***
     * 初始化数据
     */
    override fun initData() {
        StatisticsUtil.setPublicData()
        // Must run before any tab switch, since mFragmentsMap is lateinit and switchFragmentByTag
        // reads it.
        mFragmentsMap = getFragments()
        // mapOf keeps insertion order, so index 0 refers to the home fragment, matching the
        // rb_home default of mCurrentRadioButton.
        loadFragments(
            R.id.fl_container,
            0, *mFragmentsMap.values.toTypedArray()
        )
    }

    /**
     * Filled by the ARouter injector class from the router_bundle Parcelable extra of the
     * launching intent, and stays null when that extra is absent.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)


    }

    //切换主页 tab 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckTabEvent(event: CheckMainTabEvent) {
        XLog.d(event.toString())

        // Closes every other activity in the stack, then switches the tab 200 ms later through the
        // container view's message queue on the main thread.
        var manager =AppManager.getInstance()
        manager.finishActivityStackExcept(this)
        mBinding.flContainer.postDelayed({
            XLog.d("MAIN_TAB_STUDY")
            switchFragmentByTag(event.checkTab)

        }, 200)
    }

    lateinit var mFragmentsMap: Map<String, Fragment>
    var mCurrentRadioButton = R.id.rb_home
    fun getFragments(): Map<String, BaseBindingTitleFragment<*>> {
        // Each route is resolved through ARouter, and the cast throws if a route yields anything
        // other than a BaseBindingTitleFragment.
        val home = ARouter.getInstance().build(
            "/home/HomeFragment"
        ).navigation() as BaseBindingTitleFragment<*>
        val patient = ARouter.getInstance().build(
            "/patient/PatientFragment"
        ).navigation() as BaseBindingTitleFragment<*>
        val classcircle = ARouter.getInstance().build(
            "/community/CommunityWebFragment"
        ).navigation() as BaseBindingTitleFragment<*>
        val mine = ARouter.getInstance().build(
            "/mine/MineFragment"
        ).navigation() as BaseBindingTitleFragment<*>


        return mapOf(
            "MAIN_TAB_HOME" to home,
            "MAIN_TAB_PATIENT" to patient,
            "MAIN_TAB_COMMUNITY" to classcircle,
            "MAIN_TAB_MINE" to mine
        )
    }

    fun switchFragmentByTag(tab: String) {
        // Unknown tags do nothing; a known tag shows its fragment and checks its radio button, so
        // the buttons also follow event-driven switches.
        when (tab) {
            "MAIN_TAB_HOME" -> {
                showHideFragment(mFragmentsMap.getValue(tab))
                mCurrentRadioButton = R.id.rb_home
                mBinding.rgContainer.check(mCurrentRadioButton)
            }
            "MAIN_TAB_PATIENT" -> {
                showHideFragment(mFragmentsMap.getValue(tab))
                mCurrentRadioButton = R.id.rb_patient
                mBinding.rgContainer.check(mCurrentRadioButton)
            }
            "MAIN_TAB_COMMUNITY" -> {
                showHideFragment(mFragmentsMap.getValue(tab))
                mCurrentRadioButton = R.id.rb_community
                mBinding.rgContainer.check(mCurrentRadioButton)
            }
            "MAIN_TAB_MINE" -> {
                showHideFragment(mFragmentsMap.getValue(tab))
                mCurrentRadioButton = R.id.rb_mine
                mBinding.rgContainer.check(mCurrentRadioButton)
            }
        }

    }

    val mRepository: CommlibRepository by lazy {
        CommlibRepository()
    }

    override fun onResume() {
        super.onResume()
        heartbeatLogicalOperate()
    }

    override fun onPause() {
        super.onPause()
        pauseTimer()
    }

    fun heartbeatLogicalOperate() {
        // Without a login token no request is sent and no timer starts; loginSuccessEvent calls
        // this again once a login completes.
        var token =
            ARouter.getInstance().navigation(LoginService::class.java).getToken()
        if (!token.isNullOrEmpty()) {
            var observable = mRepository.heartbeatLogicalOperate()
            NetHelper.toSubscribe<Any>(
                observable, object : RxObserver<Any>() {
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        XLog.d("维持心跳======= 失败")

                    }

                    override fun onSucceed(result: Any?) {
                        XLog.d("维持心跳=======成功")

                        result?.let {
                            // The response is read as a map whose heartbeatLogicalPollingDuration
                            // is a number of seconds, for example 30.0, and that key is expected
                            // to be present.
                            var heartbeatLogicalPollingDuration =
                                (it as Map<String, Double>)["heartbeatLogicalPollingDuration"]

                            XLog.d("维持心跳=======${heartbeatLogicalPollingDuration}")

                            // A response can arrive after onPause, and checking for RESUMED keeps
                            // a timer from starting while the activity is not in front.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                startTimer(heartbeatLogicalPollingDuration!!)
                            }

                        }
                    }

                    override fun onCompleted() {

                    }
                })

        }
    }

    var mTimer: Timer? = null
    var mTimerTask: TimerTask? = null

    //创建 定时器任务
    fun startTimer(pollingDuration: Double) {
        // Each timer tick calls heartbeatLogicalOperate, whose success comes back here, so this
        // check turns those later calls into no-ops until pauseTimer clears mTimer.
        if (mTimer == null) {
            var heartbeatLogicalPollingDuration =
                (pollingDuration * 1000).toLong()

            // Seconds become milliseconds: 30.0 gives 30000, while 0.0 or 0.0005 gives 0, which is
            // below 1, so the period falls back to 300000 ms (five minutes).
            if (heartbeatLogicalPollingDuration < 1) {
                heartbeatLogicalPollingDuration = 5 * 60 * 1000L
            }
            mTimer = Timer()
            mTimerTask = object : TimerTask() {
                override fun run() {
                    XLog.d("创建时======定时器任务执行")
                    //定时器 的执行逻辑
                    heartbeatLogicalOperate()
                }
            }


            // 启动定时器
            mTimer?.schedule(mTimerTask, 0L, heartbeatLogicalPollingDuration)

            // The schedule above uses a delay of 0, so the first heartbeat is sent at once and
            // then once per period on the Timer's own background thread.
            XLog.d("启动时=======定时器已启动")
        }

    }


    //暂停 定时器任务
    fun pauseTimer() {
        // mTimer is set to null so that the next startTimer after a resume builds a fresh Timer,
        // because a cancelled Timer cannot be scheduled again.
        mTimerTask?.cancel()
        mTimer?.cancel()
        mTimer = null
        println("暂停时=====定时器已暂停")
    }


    //登录成功 触发
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(event: LoginSuccessEvent) {
        XLog.d(event.toString())

        heartbeatLogicalOperate()
    }

    override fun onBackPressed() {
        // 如果 两秒内连续 按 back 键 算作 真正的退出应用
        if (mFirstExitTime == 0L) {
            // An mFirstExitTime of 0 means there was no earlier press, so this press stores the
            // uptime and shows the hint.
            mFirstExitTime = SystemClock.uptimeMillis()
            //提示再按一次退出应用
            showToast("再按一次退出程序")
        } else {
            val uptimeMillis = SystemClock.uptimeMillis()
            // For example, a first press at 10000 ms and a second at 11500 gives 1500, within
            // 2000, so the app exits; a second press at 12500 gives 2500, which restarts the
            // window from that press.
            if (uptimeMillis - mFirstExitTime > 2000) {
                mFirstExitTime = uptimeMillis
                //提示再按一次退出应用
                showToast("再按一次退出程序")
            } else {
                super.onBackPressed()
                // After the default back handling, all activities tracked by AppManager are
                // finished.
                AppManager.getInstance().finishActivityStack()
            }
        }
    }

    var mFirstExitTime: Long = 0
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode, resultCode,
            data
        )

        //分发
        for (fragment in supportFragmentManager.fragments) {
            // Results are forwarded to every fragment held by the activity's fragment manager, so
            // the tab fragments receive them too.
            fragment.onActivityResult(
                requestCode, resultCode,
                data
            )
        }
    }

    // 不使用网络监听布局
    override fun supportNetLayout(): Boolean {
        return false
    }
}
