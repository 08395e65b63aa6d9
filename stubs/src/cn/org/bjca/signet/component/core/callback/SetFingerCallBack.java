package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.enums.SetFingerOperType;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** A request to switch fingerprint signing on or off, answered in onSetFingerResult. */
public abstract class SetFingerCallBack {
    private final Context context;
    private final String msspId;
    private final SetFingerOperType operType;

    public SetFingerCallBack(Context context, String msspId, SetFingerOperType operType) {
        this.context = context;
        this.msspId = msspId;
        this.operType = operType;
    }

    public Context getContext() {
        return context;
    }

    public String getMsspId() {
        return msspId;
    }

    public SetFingerOperType getOperType() {
        return operType;
    }

    public abstract void onSetFingerResult(SignetBaseResult result);
}
