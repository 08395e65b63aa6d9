/*
 * Adds two private binding flags with accessors and a public isRegist flag to CommonResult.
 */
package doctor.user.module.api.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class CheckRegisteredResult extends CommonResult {

    private boolean isBindedWeibo;
    private boolean isBindedWeChat;

    public boolean isBindedWeChat() {
        return isBindedWeChat;
    }

    public boolean isBindedWeibo() {
        return isBindedWeibo;
    }

    public void setBindedWeChat(boolean bindedWeChat) {
        isBindedWeChat = bindedWeChat;
    }

    public void setBindedWeibo(boolean bindedWeibo) {
        isBindedWeibo = bindedWeibo;
    }

    /**
     * Public field with no accessors, unlike the two private flags; false until assigned.
     */
    public boolean isRegist;
}
