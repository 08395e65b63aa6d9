/*
 * Static helpers around the Signet SDK that rely on values stored after activation: "appId" builds
 * the SDK instance and "msspId" selects the user's certificate. getOpenId takes a certificate
 * string and returns part of one of its extensions. The fingerprint signing state is kept in
 * PrefsStore under "fingerSignOn". setFingerSignState compares the requested state with it,
 * answers 1011 or 1012 when nothing would change, and otherwise asks the core API to switch it;
 * the flag is updated only on result code "0x00000000".
 */
package cn.org.bjca.sdk.core.signet;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.v3.prefs.PrefsStore;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.callback.SetFingerCallBack;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;

public class SignetHelper {

    public static SignetSDKInstance getSignetInstance(Context context) {

        SignetCoreApi.setShowPrivacyMode(context.getApplicationContext(), -1);

        String appId = PrefsStore.getString("appId");

        String xbyUrl = DoctorUrl.getInstance(context.getApplicationContext()).getXbyUrl();

        // Called again on every certificate lookup, each time with the currently stored appId and
        // the current Xby URL.
        SignetSDKInstance sdkInstance = SignetSDKInstance.getInstance(context.getApplicationContext(), appId, xbyUrl);

        return sdkInstance;
    }

    public static String getSignCert(Context context) {

        String msspId = PrefsStore.getString("msspId");

        return getCert(context, msspId, CertType.RSA_SIGN_CERT);
    }

    public static String getCert(Context context, String msspId, CertType certType) {

        // Before activation, or with an empty id, this returns null without calling the SDK.
        if (TextUtils.isEmpty(msspId)) {
            return null;
        }

        SignetSDKInstance sdkInstance = getSignetInstance(context);

        String signetCert = null;
        try {

            // Requests all certificates and picks the requested type from the result map; a
            // missing entry gives null, which is logged and returned.
            signetCert = sdkInstance.getUserCert(context, msspId, CertType.ALL_CERT).get(certType);

            if (TextUtils.isEmpty(signetCert)){
                Logs.e("获取证书失败",new Error("msspId = "+msspId+"\n  cert = " +signetCert));
            }

        } catch (RuntimeException e) {
            Logs.e("获取证书失败", e);
        }

        return signetCert;
    }


    public static String getOpenId(Context context, String cert) {

        // The engine is initialised even when cert is empty.
        WSecurityEnginePackage.init(context.getApplicationContext());

        if (TextUtils.isEmpty(cert)) {
            return null;
        }

        String openId = null;
        try {
            byte[] oidBytes = WSecurityEnginePackage.getConstainer().loadWSecXAppInterface()
                    .getExtCertInfo(cert, "2.16.840.1.113732.2");
            if (oidBytes != null) {
                // Keeps the text before the first "&&", so "abc&&xyz" gives "abc" and a value with
                // no separator is returned whole; the bytes are decoded with the platform default
                // charset.
                openId = new String(oidBytes).split("&&")[0];
            }
        } catch (WSecurityEngineException e) {
            Logs.e("获取证书OpenID（用户唯一标识符）异常", e);
        }

        return openId;
    }


    private static String getMsspId(Context context) {
        return PrefsStore.getString("msspId");
    }

    private static void enableFinger(Context context, final YWXListener listener) {

        String msspId = getMsspId(context);

        SignetCoreApi.useCoreFunc(new SetFingerCallBack(context, msspId, SetFingerOperType.ENABLE_FINGER) {
            @Override
            public void onSetFingerResult(SignetBaseResult signetBaseResult) {

                // Only this exact code stores the flag; any other result leaves it unchanged but
                // is still passed to the listener.
                if (TextUtils.equals(signetBaseResult.getErrCode(), "0x00000000")) {
                    PrefsStore.put("fingerSignOn", Boolean.TRUE);
                }

                ResultBean bean = new ResultBean(signetBaseResult.getErrCode(), signetBaseResult.getErrMsg());

                listener.callback(bean.toJson());
            }
        });
    }

    private static void disableFinger(Context context, final YWXListener listener) {

        String msspId = getMsspId(context);

        SignetCoreApi.useCoreFunc(new SetFingerCallBack(context, msspId, SetFingerOperType.DISABLE_FINGER) {
            @Override
            public void onSetFingerResult(SignetBaseResult signetBaseResult) {

                // As in enableFinger, the stored flag changes only on "0x00000000".
                if (TextUtils.equals(signetBaseResult.getErrCode(), "0x00000000")) {
                    PrefsStore.put("fingerSignOn", Boolean.FALSE);
                }

                ResultBean bean = new ResultBean(signetBaseResult.getErrCode(), signetBaseResult.getErrMsg());

                listener.callback(bean.toJson());
            }
        });
    }

    public static void setFingerSignState(Context context, FingerSignState signState, final YWXListener listener) {

        // A request that matches the stored state never reaches the core API.
        if (getFingerSignState() == signState) {

            if (signState == FingerSignState.on) {
                listener.callback(new ResultBean("1011", "指纹签名已经开启，请勿重复操作").toJson());
            } else {
                listener.callback(new ResultBean("1012", "指纹签名已经关闭，请勿重复操作").toJson());
            }

        } else {

            if (signState == FingerSignState.on) {
                enableFinger(context, listener);
            } else {
                disableFinger(context, listener);
            }
        }
    }

    public static FingerSignState getFingerSignState() {

        // When PrefsStore.getBoolean returns false, including when it has nothing stored, the
        // state counts as off.
        if (PrefsStore.getBoolean("fingerSignOn")) {
            return FingerSignState.on;
        } else {
            return FingerSignState.off;
        }
    }
}
