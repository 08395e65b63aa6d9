/*
 * Hosts the two security-verification steps in a ViewPager and switches between them when
 * SecurityVerificationType events arrive on the main thread. initView must create both fragments
 * before building the adapter, because getFragments reads those lateinit fields. Page 0 is the
 * code fragment and page 1 is the password fragment, and mCurrentTab records the page last
 * selected, whether by the user or by an event.
 */
package com.brivonex.mine.ui.changePhone

import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvishew.xlog.XLog
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.login.ui.base.BaseLoginActivity
import com.brivonex.mine.R
import com.brivonex.mine.databinding.MineSecurityVerificationActivityBinding
import com.brivonex.service.event.BindEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@Route(path = "/mine/SecurityVerificationActivity", extras = 100)
class SecurityVerificationActivity: BaseLoginActivity<MineSecurityVerificationActivityBinding>() {

    /**
     * Changed only through onPageSelected; it starts at 0, the code page.
     */
    var mCurrentTab = 0
    lateinit var mPwdVerificationFragment: PwdVerificationFragment
    lateinit var mCodeVerificationFragment: CodeVerificationFragment

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle(getString(R.string.mine_security_verification))
        mPwdVerificationFragment = PwdVerificationFragment.newInstance()
        mCodeVerificationFragment = CodeVerificationFragment.newInstance()
        initViewPager()
    }

    private fun initViewPager() {
        mBinding.viewPager.adapter = FragmentLazyPagerAdapter(
            supportFragmentManager,
            getFragments().values.toMutableList(),
            arrayListOf("1", "2")
        )
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
            }
        })
    }

    private fun getFragments(): Map<String, LazyFragment> {
        return mapOf(
            "CODE_VERIFICATION" to mCodeVerificationFragment,
            "PHONE_VERIFICATION" to mPwdVerificationFragment
        )
    }


    override fun initData() {
    }

    override fun initListener() {

    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeFragmentTypeEvent(event: SecurityVerificationType) {
        XLog.d(event.verificationType)
        // Only the two known strings move the pager, with PHONE_VERIFICATION selecting the
        // password page; any other value is logged and ignored.
        if (event.verificationType == "CODE_VERIFICATION") {
            mBinding.viewPager.setCurrentItem(0)
        } else if (event.verificationType == "PHONE_VERIFICATION"){
            mBinding.viewPager.setCurrentItem(1)
        }
    }


}
