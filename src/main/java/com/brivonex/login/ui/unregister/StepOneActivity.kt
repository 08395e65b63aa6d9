/*
 * Runs the first step of unregistering: tapping next asks the view model for a list of reasons the
 * unregister failed, then routes by that list. A non-empty list is passed to StepTwoActivity
 * inside a bundle. A null or empty list goes straight to StepThreeActivity.
 */
package com.brivonex.login.ui.unregister

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.login.R
import com.brivonex.login.databinding.UnregisterStepOneBinding
import com.brivonex.login.net.LoginViewModel

/**
 * Description: 注销第一步
 */
@Route(path = "/login/StepOneActivity", extras = 100)
class StepOneActivity:BaseBindingTitleActivity<UnregisterStepOneBinding>() {
    /**
     * Assigned in initViewModel; getUnregisterResult depends on it being set first.
     */
    lateinit var mViewModel:LoginViewModel

    override fun supportNetLayout(): Boolean = false

    override fun initViewModel() {
        mViewModel= ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun initData() {

    }

    override fun initView() {
       baseRootDelegate.getTitleBar()?.apply {
           setTitle(getStrings(R.string.login_unregister_title))
       }
    }

    override fun initListener() {
        mBinding.tvNextStep.clickDelay {
            getUnregisterResult()
        }
    }

    fun getUnregisterResult(){
     // Closed only by the first callback given to handleResponse.
     showLoadingDialog()
      mViewModel.getUnregisterReasonOfFailedList().observe(this){baseResponse->
          baseResponse.handleResponse({dismissLoadingDialog()}, {
              val data = baseResponse.data
              // Two reasons in the list leads to StepTwoActivity; null or zero reasons leads to
              // StepThreeActivity without extras.
              if (!data.isNullOrEmpty()){
                  val bundle=Bundle()
                  // The list travels under BUNDLE_REASON, nested inside the router_bundle extra.
                  bundle.putParcelableArrayList("BUNDLE_REASON",data)
                  ARouter.getInstance().build("/login/StepTwoActivity").withBundle(
                      "router_bundle", bundle)
                      .navigation()
              }else{
                  ARouter.getInstance().build("/login/StepThreeActivity").navigation()
              }
          })
      }
    }
}
