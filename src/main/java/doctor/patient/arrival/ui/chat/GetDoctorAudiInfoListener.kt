/*
 * Implements DoctorAudiInfoListener with empty bodies, so the start, success and error callbacks
 * are all ignored.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.service.DoctorAudiInfoListener

/**
 * <p>实现认证回调接口</p>
 */
class GetDoctorAudiInfoListener : DoctorAudiInfoListener {
    override fun onStart() {

    }

    override fun onSuccess(data: DoctorAuthInfoData?) {

    }

    override fun onError(code: Int?, s: String?) {

    }
}
