package doctor.user.module.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import doctor.user.module.data.ArrivalQrCodeData
import doctor.user.module.data.BusinessCardData

/**
 * Requests of the user screens: the share settings of the business card and the patient-arrival
 * QR code. Each call returns the live data its screen observes.
 */
class UserViewModel : ViewModel() {

    val mRepository by lazy { UserRepository() }

    /**
     * 获取分享配置（名片二维码）
     * @param shareType 分享类型，如 DR_PERSONAL_CARD
     * @param businessId 业务ID，名片为当前医生的用户ID
     */
    fun getShareData(
        shareType: String,
        businessId: String?
    ): MutableLiveData<Response<ArrayList<BusinessCardData>>> = request {
        val map = HashMap<String, Any>()
        map["shareType"] = shareType
        map["businessId"] = businessId ?: ""
        mRepository.mUserApi.getShareData(map) ?: Response()
    }

    /**
     * 获取患者报到二维码
     */
    fun getArrivalQrCode(): MutableLiveData<Response<ArrivalQrCodeData>> = request {
        mRepository.mUserApi.getArrivalQrCode()
    }
}
