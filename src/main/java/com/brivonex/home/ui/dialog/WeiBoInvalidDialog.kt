/*
 * Shows a prompt asking the user to bind a WeiBo account, as one step in a dialog chain. The chain
 * calls intercept, which stores the chain and asks the server whether the prompt is needed. Only
 * one error code shows the dialog; any other answer passes control on with process(). Once shown,
 * the dialog can be left only through its two buttons. Both paths end in notInCheckWeibo, which
 * reports to the server through the view model and then usually advances the chain and closes the
 * dialog.
 */
package com.brivonex.home.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.RxObserver
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.CustomDialogFragment
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.commres.dialog.chain.DialogInterceptor
import com.brivonex.home.R
import com.brivonex.home.net.HomeApi
import com.brivonex.home.net.HomeViewModel
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

class WeiBoInvalidDialog : CustomDialogFragment(), DialogInterceptor {

    /**
     * Set only in intercept, so every other method that reads it must run after intercept has been
     * called.
     */
    private lateinit var mChain: DialogChain
    private var mViewModel: HomeViewModel? = null
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Built on first access, which happens in intercept, with logging off, one client interceptor,
     * and retry on connection failure.
     */
    private val mApi: HomeApi by lazy {
        val baseUrl = BaseBuildConfig.baseUrl
        val interceptor = NewClientInterceptor()
        RxHttp.get().request(baseUrl).let {
            it.setHttpLog(false)
            it.setConnectTimeout(20)
            it.setReadTimeout(20)
            it.setWriteTimeout(20)
            it.setInterceptors(arrayOf(interceptor))
            it.context(AppConfig.application)
            it.setRetryOnConnectionFailure(true)
            it.createApi(HomeApi::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the observed LiveData stops delivering once the dialog is
        // destroyed.
        mViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.commres_default_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleTv = view.findViewById<TextView>(R.id.tv_title)
        val contentTv = view.findViewById<TextView>(R.id.tv_content)
        val negativeTv = view.findViewById<TextView>(R.id.tv_negative)
        val positiveTv = view.findViewById<TextView>(R.id.tv_positive)
        titleTv.text = "您尚未绑定微博"
        contentTv.text = "分享内容至微博需先绑定微博"
        negativeTv.text = "暂不处理"
        positiveTv.text = "去绑定"
        // The loader cannot be cancelled, so the user cannot act on the dialog while the report
        // request is running.
        mLoadingDialog = LoadingDialog(requireContext(), R.style.commlib_loading_dialog)
        mLoadingDialog?.setCancelable(false)
        mLoadingDialog?.setCanceledOnTouchOutside(false)
        mLoadingDialog?.setTvTextTip("加载中...")

        // Back press and outside taps are blocked, so each way out runs the chain logic in the
        // button handlers.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        negativeTv.clickDelay {
            notInCheckWeibo()

        }
        positiveTv.clickDelay {
            bindWeibo()
        }


    }

    /**
     * Of the three handleResponse callbacks, the first only hides the loader, leaving this dialog
     * open and the chain paused. The other two also advance the chain and close the dialog.
     */
    fun notInCheckWeibo() {
        showLoadingDialog()
        mViewModel?.beNotInCheckWeiboTips()?.observe(this@WeiBoInvalidDialog) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                dismissLoadingDialog()
                mChain.process()
                dialog?.dismiss()
            }, {
                dismissLoadingDialog()
                mChain.process()
                dialog?.dismiss()
            })
        }
    }

    private fun bindWeibo() {
        // Binding needs the chain fragment's activity. If that activity is missing or finishing,
        // the flow goes down the decline path.
        val chainActivity = mChain.fragment?.activity
        if (chainActivity == null || chainActivity.isFinishing) {
            notInCheckWeibo()
            return
        }
        val weiboService = ARouter.getInstance()
            .navigation(WeiBoService::class.java)
        // Successful authorization, cancellation and failed authorization all go through
        // notInCheckWeibo. The refresh and not-match callbacks do nothing.
        weiboService?.bindWeiBo(chainActivity, object : AccessTokenListener {
            override fun onSuccessOauth(token: Oauth2AccessToken?) {
                notInCheckWeibo()
            }

            override fun onSuccessRefresh() {
            }

            override fun onFailedRefresh(failureInfo: String?) {

            }

            override fun onCancel() {
                notInCheckWeibo()
            }

            override fun onFailedOauth() {
                notInCheckWeibo()
            }

            override fun onNotMatch() {

           }

        })
    }

    private fun showLoadingDialog() {
        // When mLoadingDialog is null, the comparison is false, so a null loader is never shown.
        // The check also stops the loader being shown a second time.
        if (mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
        }
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    override fun onStart() {
        // Makes the window full width and centred, with a 0.7 dim behind it.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.7f //设置背景遮罩不透明度
        //设置窗口大小、居中显示
        dialog?.window?.attributes = params
        setStyle(DialogFragment.STYLE_NORMAL, R.style.comm_dialog)
        super.onStart()
    }

    private fun showDialog() {
        // Tries the chain's activity first, then the chain fragment's activity. If neither is
        // alive, the chain moves on so it does not stall.
        val activity = mChain.activity
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            showAllowingStateLoss(activity.supportFragmentManager, "WeiBoInvalidDialog")
        } else {
            val chainFragment = mChain.fragment
            if (chainFragment != null) {
                chainFragment.activity?.let {
                    if (!it.isDestroyed && !it.isFinishing) {
                        showAllowingStateLoss(
                            it.supportFragmentManager,
                            "WeiBoInvalidDialog"
                        )
                    } else {
                        mChain.process()
                    }

                } ?: mChain.process()

            } else {
                mChain.process()
            }
        }
    }

    /**
     * For example, an error with code 5908051 shows this dialog. A success, or an error with any
     * other code, calls process() straight away.
     */
    override fun intercept(chain: DialogChain) {
        mChain = chain
        NetHelper.toSubscribe(mApi.doctorPageIndexWeiboCheckDialog(),
            object : RxObserver<Any>() {
                // Left empty because onSucceed and onError already decide whether the chain
                // advances.
                override fun onCompleted() {

                }

                override fun onError(code: Int, error: String?) {
                    super.onError(code, error)
                    if (code == 5908051) {
                        showDialog()
                    } else {
                        mChain.process()
                    }
                }

                override fun onSucceed(bean: Any?) {
                    mChain.process()
                }
            })
    }
}
