package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.activity.CertActivity;
import cn.org.bjca.sdk.core.inner.bean.CertActiveBean;
import cn.org.bjca.sdk.core.inner.bean.CertBean;
import cn.org.bjca.sdk.core.inner.cert.CertActiveCallback;
import cn.org.bjca.sdk.core.signet.SignetHelper;
import cn.org.bjca.sdk.core.v3.prefs.PrefsStore;
import cn.org.bjca.sdk.core.values.EnvType;

/*
 * Stand-in for the BJCA 医网信 (YWX) e-signature SDK entry, which no registry serves. The real SDK talks to its own
 * CA server and shows its own screens (SMS code, PIN, handwriting pad). This stand-in keeps a local record of a
 * stand-in certificate in PrefsStore, so the app's own code runs with a certificate present or absent, and reports
 * every result through YWXListener as the SDK does (JSON "status"/"message", "0" = success). It never signs
 * anything: sign() only answers whether a signature could have been made.
 */
public final class BJCASDK {
    private static final BJCASDK INSTANCE = new BJCASDK();
    private static final String CERT_PREFIX = "YWX-STAND-IN-CERT:";
    /** Status when an action needs a local certificate and there is none. */
    public static final String STATUS_NO_CERT = "1001";
    /** Status of a bad argument (no client id, phone, or data to sign). */
    public static final String STATUS_BAD_PARAM = "1002";

    private static final String KEY_CERT = "cert";
    private static final String KEY_OPEN_ID = "openId";
    private static final String KEY_CERT_START = "certStart";
    private static final String KEY_CERT_END = "certEnd";
    private static final String KEY_KEEP_PIN_DAYS = "keepPinDays";

    private EnvType envType = EnvType.PUBLIC;

    private BJCASDK() {
    }

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    public void setServerUrl(EnvType envType) {
        if (envType != null) {
            this.envType = envType;
        }
    }

    public EnvType getEnvType() {
        return envType;
    }

    private static void init(Context context) {
        PrefsStore.init(context);
    }

    private static void answer(YWXListener listener, String status, String message) {
        if (listener != null) {
            listener.callback(new ResultBean(status, message).toJson());
        }
    }

    public boolean existsCert(Context context) {
        init(context);
        return !TextUtils.isEmpty(SignetHelper.getSignCert(context));
    }

    /** The user's CA open id, read from the local certificate; "" without one. */
    public String getOpenId(Context context) {
        init(context);
        if (context == null) {
            return "";
        }
        String openId = SignetHelper.getOpenId(context, SignetHelper.getSignCert(context));
        return openId == null ? "" : openId;
    }

    /**
     * Downloads the certificate of the user behind clientId + phone. The stand-in CA gives each
     * (clientId, phone) one user, so the same phone always gets the same open id.
     */
    public void certDown(Activity activity, String clientId, String phone, YWXListener listener) {
        init(activity);
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(phone)) {
            answer(listener, STATUS_BAD_PARAM, TextUtils.isEmpty(phone) ? "手机号不能为空" : "clientId不能为空");
            return;
        }
        String openId = UUID.nameUUIDFromBytes((clientId + "|" + phone).getBytes()).toString().replace("-", "");
        String msspId = UUID.randomUUID().toString();
        PrefsStore.put(KEY_CERT + "_" + msspId, CERT_PREFIX + openId);
        PrefsStore.put(KEY_OPEN_ID, openId);
        renew();
        new CertActiveCallback(activity, listener).success(new CertActiveBean(clientId, msspId, openId, phone, ""));
    }

    private void renew() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        PrefsStore.put(KEY_CERT_START, format.format(calendar.getTime()));
        calendar.add(Calendar.YEAR, 1);
        PrefsStore.put(KEY_CERT_END, format.format(calendar.getTime()));
    }

    public void certUpdate(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, STATUS_NO_CERT, "本地没有证书，请先下载证书");
            return;
        }
        renew();
        answer(listener, "0", "证书更新成功");
    }

    public void certResetPin(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, STATUS_NO_CERT, "本地没有证书，请先下载证书");
            return;
        }
        answer(listener, "0", "证书口令重置成功");
    }

    /** Signs without a PIN for the next days days. */
    public void keepPin(Activity activity, String clientId, int days, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, STATUS_NO_CERT, "本地没有证书，请先下载证书");
            return;
        }
        PrefsStore.put(KEY_KEEP_PIN_DAYS, days);
        answer(listener, "0", "已开启" + days + "天免密签名");
    }

    public int getKeepPinDays(Context context) {
        init(context);
        return existsCert(context) ? PrefsStore.getInt(KEY_KEEP_PIN_DAYS) : 0;
    }

    /** Opens the SDK's certificate screen (CertActivity) with the local certificate's details. */
    public void showCertActivity(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, STATUS_NO_CERT, "本地没有证书，请先下载证书");
            return;
        }
        CertBean bean = new CertBean(PrefsStore.getString("phoneNum"), "", "手机号", "医网信",
                PrefsStore.getString(KEY_CERT_START), PrefsStore.getString(KEY_CERT_END));
        Intent intent = new Intent(activity, CertActivity.class);
        intent.putExtra("certBean", bean);
        activity.startActivity(intent);
        answer(listener, "0", "获取证书详情成功");
    }

    /** Sets the handwritten stamp; the stand-in stores a placeholder picture (a 1x1 PNG), never a real one. */
    public void drawStamp(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, STATUS_NO_CERT, "本地没有证书，请先下载证书");
            return;
        }
        PrefsStore.put("stampPic",
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
        answer(listener, "0", "设置签章成功");
    }

    /** The stamp picture (Base64 PNG) of the local certificate; "" when none was set. */
    public String getStampPic(Context context) {
        if (!existsCert(context)) {
            return "";
        }
        return PrefsStore.getString("stampPic");
    }

    /**
     * Signs the server's sign data (uniqueIds). Needs a local certificate with a stamp; the
     * stand-in signs nothing and only answers as the SDK would.
     */
    public void sign(Activity activity, String clientId, List<String> uniqueIds, YWXListener listener) {
        if (!existsCert(activity)) {
            answer(listener, STATUS_NO_CERT, "本地没有证书，请先下载证书");
            return;
        }
        if (uniqueIds == null || uniqueIds.isEmpty() || uniqueIds.contains(null)) {
            answer(listener, STATUS_BAD_PARAM, "签名数据不能为空");
            return;
        }
        if (TextUtils.isEmpty(getStampPic(activity))) {
            answer(listener, STATUS_NO_CERT, "请先设置签章");
            return;
        }
        answer(listener, "0", "签名成功");
    }

    /** Deletes the local certificate: its result JSON, or "" when there was none. */
    public String clearCert(Context context) {
        init(context);
        boolean existed = existsCert(context);
        String msspId = PrefsStore.getString("msspId");
        PrefsStore.remove(KEY_CERT + "_" + msspId, "msspId", "appId", "userId", "phoneNum", "stampPic", KEY_OPEN_ID,
                KEY_CERT_START, KEY_CERT_END, KEY_KEEP_PIN_DAYS);
        return existed ? new ResultBean("0", "证书已清除").toJson() : "";
    }

    /** The stand-in certificate kept for msspId, or null. */
    public String localCert(Context context, String msspId) {
        init(context);
        if (TextUtils.isEmpty(msspId)) {
            return null;
        }
        String cert = PrefsStore.getString(KEY_CERT + "_" + msspId);
        return TextUtils.isEmpty(cert) ? null : cert;
    }

    /** The open id a stand-in certificate carries, or null when cert is no such certificate. */
    public static String openIdOfCert(String cert) {
        if (cert == null || !cert.startsWith(CERT_PREFIX)) {
            return null;
        }
        return cert.substring(CERT_PREFIX.length());
    }
}
