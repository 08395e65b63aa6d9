/*
 * Sends text to a sensitive-content check and reports the outcome as one boolean to a listener.
 * setListener must run before any check, because the listener and activity are lateinit fields of
 * this shared object that the callbacks and dialog read; a later call replaces them for checks
 * still in flight. checkSensitive builds a JSON body and subscribes to the repository call.
 * Success reports true, and one error code hands the answer to a dialog.
 */
package com.brivonex.commlib.ui.checkSensitive

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.commlib.net.CommlibRepository
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

object CheckSensitiveUntil {
    lateinit var mListener : CheckSensitiveListener
    lateinit var mActivity : FragmentActivity
    /**
     * Created on first use and reused by every check.
     */
    val mRepository by lazy { CommlibRepository() }

    fun setListener(activity: FragmentActivity , listener: CheckSensitiveListener) {
        this.mListener = listener
        mActivity = activity
    }

    //发送检测敏感
    fun checkSensitive(contents: ArrayList<String>, businessId: String? , contentBizTypeEnum:String? = "DOCTOR_TO_PATIENT_CONTENT_TEXT") {
        val hashMap = getHashMap()
        // A null or empty businessId falls back to the logged-in user's id from LoginService.
        if (businessId.isNullOrEmpty().not()){
            hashMap["businessId"] = businessId!!
        }else{
            hashMap["businessId"] = ARouter.getInstance().navigation(LoginService::class.java).getLoginData().userId
        }

        // An explicit null or empty type also gets the default, not just an omitted argument.
        if (contentBizTypeEnum.isNullOrEmpty().not()){
            hashMap["contentBizTypeEnum"] = contentBizTypeEnum!!
        } else{
            hashMap["contentBizTypeEnum"] = "DOCTOR_TO_PATIENT_CONTENT_TEXT"
        }

        hashMap["contents"] = contents

        val param = JsonUtil.parseMapToJson(hashMap)

        NetHelper.toSubscribe(mRepository.checkSensitive(param), object : RxObserver<Any>() {
            override fun onCompleted() {
            }

            override fun onError(code: Int, error: String?) {
                super.onError(code, error)

                // Only 1001 shows a toast and only 5908071 opens the dialog. That dialog gives the
                // one result once the user answers or cancels it; every other error reports false
                // right away.
                when (code) {
                    1001 -> {
                        ToastUtils.show(error.toString())
                    }
                    5908071 -> {
                        showSensitiveDialog()
                        return
                    }
                }
                mListener.checkSensitiveResult(false)
            }

            override fun onSucceed(t: Any?) {
                mListener.checkSensitiveResult(true)
            }
        })
    }

    /**
     * Built on the activity from setListener: insisting reports true, while the cancel button or a
     * dialog cancel reports false.
     */
    fun showSensitiveDialog() {
        CommDialog.Builder(mActivity)
                .setTitle("温馨提示")
                .setContent("内容中包含敏感词汇，建议您检查修改。" +
                        "如果坚持发送，系统将默认屏蔽违规文字，使用“*”代替违规文字。")
                .setNegativeButton("坚持发送",) {
                    it.dismiss()
                    mListener.checkSensitiveResult(true)
                }
                .setPositiveButton("取消", ) {
                    mListener.checkSensitiveResult(false)
                    it.dismiss()
                }
                .show()
                .setOnCancelListener { mListener.checkSensitiveResult(false) }
    }

}
