/*
 * Handles the create-prescription response. On success, it asks the BJCA SDK to sign the returned
 * uniqueId. The JSON from the signing callback then decides whether the activity finishes with
 * RESULT_OK or shows a message. The fail block reacts only to status 5912151, where it shows a
 * notice dialog whose confirm button closes it through DismissClickListener.
 */
package doctor.electronic.prescription.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import ca.sign.helper.util.SignUtil
import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.kit.YWXListener
import com.brivonex.basenet.handleResponse
import com.brivonex.basenet.data.Response
import com.brivonex.dialog.comm.CommDialog
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.CreatePrescriptionData
import e.u.w_2
import org.json.JSONException
import org.json.JSONObject
import p.t2.u_2

class CreatePrescriptionConsumer<T>(private val activity: OpenWesternPrescriptionActivity) :
    w_2<Response<CreatePrescriptionData>> {
    override fun a(response: Response<CreatePrescriptionData>) {
        response.handleResponse(onSuccessBlock = {
            BJCASDK.getInstance().sign(activity,
                SignUtil.getClientId(activity),
                listOf(response.data?.uniqueId),
                object : YWXListener {
                    override fun callback(msg: String?) {
                        try {
                            // msg is parsed as JSON, and getString throws JSONException if status
                            // or message is missing. The catch below only prints the stack trace,
                            // so in that case the user sees nothing and the activity stays open.
                            val jsonObject = JSONObject(msg)
                            val status = jsonObject.getString("status")
                            val message = jsonObject.getString("message")
                            // Status "0" counts as signed: the activity returns RESULT_OK with an
                            // empty Intent and finishes. TextUtils.equals also tolerates a null
                            // status here.
                            if (TextUtils.equals(status, "0")) {
                                val intent = Intent()
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()
                            } else {
                                // 002x039：证书异常
                                if (u_2.I1("002x039", status, false)) {
                                    activity.showMessage("您的证书存在异常，请删除后重新下载")
                                } else {
                                    // Any other non-zero status shows the message text from the
                                    // callback JSON as it stands.
                                    activity.showMessage(message)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                },
            )
        }, onFailBlock = {
            // 5912151：系统维护中
            if (response.status == 5912151) {
                // The dialog is built and shown only for this status code. Any other failure
                // status leaves this block without showing anything.
                CommDialog.Builder(activity).setTitle("温馨提示")
                    .setMessage("非常抱歉，系统正在维护中，暂时无法使用电子处方功能")
                    .setConfirmColor(activity.resources.getColor(R.color.C_423BB8))
                    .setConfirmButton("我知道了", DismissClickListener).show()
            }
        })
    }
}
