/*
 * Handles the patient-info response that gates writing a prescription from an arrival chat. On
 * success it checks the patient's real-name status. Certified patients are routed to the
 * prescription type screen with a bundle built from the chat data and the activity's appointId.
 * Other patients get a dialog offering a reminder, which calls the view model and shows a toast
 * once that reminder succeeds. On error, only one status produces a dialog.
 */
package doctor.patient.arrival.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.dialog.comm.CommDialog
import doctor.electronic.prescription_export.data.BundleToPrescriptionData
import doctor.electronic.prescription_export.data.PatientInfoData
import doctor.patient.arrival.R
import doctor.patient.arrival.data.ArrivalChatTypeData

internal class PrescriptionCheckObserver(
    private val chatData: ArrivalChatTypeData,
    private val activity: ArrivalChatActivity) : Observer<Response<PatientInfoData>> {

    override fun onChanged(response: Response<PatientInfoData>) {
        response.handleResponse(suc = {
            val data = response.data
            // A prescription can only be written once the patient has completed real-name certification
            if (data?.nameCertificationStatus.equals("Y")) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "business_extra_to_prescription",
                    BundleToPrescriptionData(activity.appointId, chatData.patientId, chatData.patientTrueName, chatData.patientSex, chatData.patientAge.toString(), chatData.descriptive, "dr_patient_arrival")
                )

                // The route is navigated for a result with request code 1003 on the activity, and
                // the serialized data travels under the key router_bundle.
                ARouter.getInstance().build("/prescription/PrescriptionTypeActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation(activity, 1003)
            } else {
                CommDialog.Builder(activity)
                        .setTitle("温馨提示")
                        .setContent("该患者未完成实名认证，暂时无法为ta开处方，您可以提醒ta完成实名认证哟~")
                        .setNegativeTextColor(activity.getResColor(R.color.C_333333))
                        .setPositiveTextColor(activity.getResColor(R.color.C_423BB8))
                        .setPositiveButton("去提醒") { dialog ->
                            dialog.dismiss()
                            // If mViewModel is null, the safe calls skip the reminder request
                            // entirely. The LiveData is observed with the activity as lifecycle
                            // owner, so the success toast is delivered only while the activity is
                            // active.
                            activity.mViewModel?.remindPatient(activity.appointId, from_ = "dr_patient_arrival")?.observe(activity, Observer { result ->
                                result.handleResponse(suc = {
                                    activity.showToast("已提醒患者，请耐心等待")
                                })
                            })
                        }
                        .setNegativeButton("暂不提醒") {
                            it.dismiss()
                        }.show()
            }
        }, error = {
            // Status returned while the electronic prescription service is under maintenance
            if (response.status == 5912151) {
                // Any other error status shows no dialog from this observer.
                CommDialog.Builder(activity)
                        .setTitle("温馨提示")
                        .setContent("非常抱歉，系统正在维护中，暂时无法使用电子处方功能")
                        .setPositiveTextColor(activity.getResColor(R.color.C_423BB8))
                        .setPositiveButton("我知道了") {
                            it.dismiss()
                        }
                        .show()
            }
        })
    }
}
