/*
 * Fills the inherited card layout with the business-card texts and a QR code built from the
 * doctor's share settings. On lazyInit it asks UserViewModel for the DR_PERSONAL_CARD settings of
 * the logged-in user. It then picks the WEI_BO channel entry, parses that entry's shareCard
 * content as ShareContent and encodes its QRCodeUrl into a bitmap. Sharing reuses the inherited
 * showShareDialog.
 */
package doctor.user.module.ui.doctordata.personagedata

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.doctor.sdk.utils.DisplayUtils
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.json.JsonUtil
import doctor.user.module.R
import doctor.user.module.data.ShareContent
import doctor.user.module.net.UserViewModel

/**
 * 个人名片 page of MyQrCodeActivity: the doctor's card (the arrival page's layout) whose QR code is
 * the one in the WEI_BO entry of the DR_PERSONAL_CARD share settings, as BusinessCardActivity
 * shows it; shared like the arrival code.
 */
class BusinessCardFragment : ArrivalQrCodeFragment() {

    companion object {
        fun newInstance() = BusinessCardFragment()
    }

    override fun lazyInit() {
        val view = requireView()
        view.findViewById<TextView>(R.id.tv_desc).text = "欢迎进入我的在线诊室"
        view.findViewById<TextView>(R.id.tv_code_des).text = "打开微信扫一扫，医生向您提供线上服务"
        // The logged-in user's id is the businessId. getShareData sends a null id as an empty
        // string.
        val userId = ARouter.getInstance().navigation(LoginService::class.java).getUserId()
        ViewModelProvider(this).get(UserViewModel::class.java).getShareData("DR_PERSONAL_CARD", userId)
            .observe(this) { response ->
                handleResponse(response, suc = {
                    baseRootDelegate.showContent()
                    val content = response.data?.firstOrNull { it.channelType == "WEI_BO" }?.shareCard?.content
                    val url = content?.let { JsonUtil.parseJsonToObj(it, ShareContent::class.java)?.QRCodeUrl }
                    if (!url.isNullOrEmpty()) {
                        // If there is no WEI_BO entry, no content or no QRCodeUrl, the image stays
                        // as the layout set it, though the content is still shown. The code is
                        // encoded at 250 dp, converted to pixels for the screen density.
                        view.findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(
                            QRCodeEncoder.syncEncodeQRCode(url, DisplayUtils.dpToPx(requireContext(), 250f))
                        )
                    }
                })
            }
    }

    fun share() = showShareDialog()
}
