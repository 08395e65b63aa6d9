package cn.org.bjca.sdk.core.inner.values;

import cn.org.bjca.sdk.core.bean.ActionbarBean;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Values the SDK's screens share: the header look and the PIN typed last. */
public final class GlobalValue {
    private static final GlobalValue INSTANCE = new GlobalValue();
    private ActionbarBean actionBarBean;
    private String userPin;

    private GlobalValue() {
    }

    public static GlobalValue getInstance() {
        return INSTANCE;
    }

    public ActionbarBean getActionBarBean() {
        return actionBarBean;
    }

    public void setActionBarBean(ActionbarBean actionBarBean) {
        this.actionBarBean = actionBarBean;
    }

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }
}
