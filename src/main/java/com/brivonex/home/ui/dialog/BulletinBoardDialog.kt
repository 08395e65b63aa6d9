/*
 * Shows one unread bulletin as a web page in a dialog that is one step of a dialog chain.
 * intercept stores the chain and fetches the unread list, then either passes on to the next step
 * or shows the dialog. Once it is shown, the buttons decide what happens next: confirm lets the
 * chain go on, contact leaves the dialog open, and logout clears the chain. mChain must be set by
 * intercept before anything else uses it.
 */
package com.brivonex.home.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.RxObserver
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.CustomDialogFragment
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.commres.dialog.chain.DialogInterceptor
import com.brivonex.home.R
import com.brivonex.home.data.BulletinData
import com.brivonex.home.data.BulletinStatusEnum
import com.brivonex.home.data.BulletinTypeEnum
import com.brivonex.home.databinding.HomeBulletinBoardDialogBinding
import com.brivonex.home.net.HomeApi
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.service.LoginService
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import okhttp3.Interceptor

/**
 * 首页公告弹窗（弹框链的一环）：取医生未读公告，显示第一条有效的公告页面。
 * 非强制公告点"我知道了"标记已读后关闭，弹框链继续；强制公告不能关闭，只能联系客服或退出登录。
 * 没有有效公告或请求失败时直接交给下一个弹框。
 */
class BulletinBoardDialog : CustomDialogFragment(), DialogInterceptor {

    /**
     * Set only in intercept. Showing, confirming and logging out all read it, so they must run
     * after intercept.
     */
    private lateinit var mChain: DialogChain
    var mBulletin: BulletinData? = null

    /**
     * Same client setup as HomeRepository's mApi. It is built on first use, for the unread list
     * and for the read mark.
     */
    private val mApi: HomeApi by lazy {
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(HomeApi::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_bulletin_board_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = HomeBulletinBoardDialogBinding.bind(view)
        // Neither the back key nor a tap outside closes the dialog, so only the buttons can end
        // it. For a compulsory bulletin that leaves only logout.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.progressBar.visibility = View.VISIBLE
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                binding.progressBar.visibility = View.GONE
            }
        }
        // With no url the page never loads and the spinner stays. intercept only shows the dialog
        // for a bulletin whose url is not empty.
        mBulletin?.url?.let { binding.webView.loadUrl(it) }

        // A compulsory bulletin gets the contact and logout row; any other type gets the confirm
        // row.
        if (isCompulsory()) {
            binding.llForceBtn.visibility = View.VISIBLE
            binding.llOkBtn.visibility = View.GONE
        } else {
            binding.llForceBtn.visibility = View.GONE
            binding.llOkBtn.visibility = View.VISIBLE
        }
        binding.tvConfirm.clickDelay { readAndClose() }
        binding.tvContact.clickDelay { JumpUtil.get().jumpTo(BaseBuildConfig.callCenterUrl) }
        binding.tvLogout.clickDelay {
            // The chain stops here: the rest of the dialogs are for a signed-in doctor.
            mChain.clearAllInterceptors()
            dialog?.dismiss()
            // loginOut runs only when the router finds a LoginService implementation.
            ARouter.getInstance().navigation(LoginService::class.java)?.loginOut()
        }
    }

    /**
     * Compares the type text with the enum constant's name, so a null or unknown type counts as
     * not compulsory.
     */
    private fun isCompulsory() = mBulletin?.type == BulletinTypeEnum.COMPULSORY.name

    /**
     * 标记已读后关闭；标记失败也关闭，下次进入首页还会再提示。
     */
    private fun readAndClose() {
        val map = getHashMap()
        map["id"] = mBulletin?.id
        // The result is not awaited. The dialog closes and the chain proceeds right after the
        // request is sent.
        NetHelper.toSubscribe(mApi.readAnnouncement(JsonUtil.parseMapToJson(map)), object : RxObserver<Any>() {
            override fun onCompleted() {
            }

            override fun onSucceed(data: Any?) {
            }
        })
        dialog?.dismiss()
        mChain.process()
    }

    override fun onStart() {
        // Copies the window attributes, sets full width, centring and a 0.7 dim, then writes them
        // back. A dialog with no window skips this step.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            dimAmount = 0.7f
        }?.also { dialog?.window?.attributes = it }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.comm_dialog)
        super.onStart()
    }

    private fun showDialog() {
        // Uses the chain's activity, or else its fragment's activity. If neither is alive, this
        // step passes on instead of showing, so the chain does not stall.
        val activity = mChain.activity ?: mChain.fragment?.activity
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            showAllowingStateLoss(activity.supportFragmentManager, "BulletinBoardDialog")
        } else {
            mChain.process()
        }
    }

    override fun intercept(chain: DialogChain) {
        mChain = chain
        NetHelper.toSubscribe(mApi.findUnReadAnnouncementList(), object : RxObserver<ArrayList<BulletinData>>() {
            override fun onCompleted() {
            }

            override fun onError(errorCode: Int, msg: String?) {
                super.onError(errorCode, msg)
                mChain.process()
            }

            override fun onSucceed(data: ArrayList<BulletinData>?) {
                // Picks the first bulletin whose status equals the EFFECTIVE name and whose url is
                // not empty. For example, [expired A, effective B with no url, effective C] picks
                // C.
                mBulletin = data?.firstOrNull {
                    it.status == BulletinStatusEnum.EFFECTIVE.name && !it.url.isNullOrEmpty()
                }
                if (mBulletin == null) {
                    mChain.process()
                } else {
                    showDialog()
                }
            }
        })
    }
}
