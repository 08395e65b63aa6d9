package cn.org.bjca.signet.component.core.activity;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.text.TextUtils;

import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.callback.SetFingerCallBack;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** The Signet (协同签名) entry: runs a request and answers its callback. */
public final class SignetCoreApi {
    /** The Signet success code. */
    public static final String SUCCESS = "0x00000000";
    private static int privacyMode = -1;

    private SignetCoreApi() {
    }

    public static void setShowPrivacyMode(Context context, int mode) {
        privacyMode = mode;
    }

    /** Fingerprint signing needs a user (msspId) and a device with enrolled fingerprints. */
    @SuppressWarnings("deprecation")
    public static void useCoreFunc(SetFingerCallBack callBack) {
        if (TextUtils.isEmpty(callBack.getMsspId())) {
            callBack.onSetFingerResult(new SignetBaseResult("0x12200001", "用户不存在，请先下载证书"));
            return;
        }
        FingerprintManager manager = (FingerprintManager) callBack.getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        boolean usable = manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        if (!usable) {
            callBack.onSetFingerResult(new SignetBaseResult("0x12200002", "设备不支持指纹或未录入指纹"));
            return;
        }
        callBack.onSetFingerResult(new SignetBaseResult(SUCCESS, "操作成功"));
    }
}
