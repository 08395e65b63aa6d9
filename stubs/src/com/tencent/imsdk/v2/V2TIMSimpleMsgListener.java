// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMSimpleMsgListener: receipt of one-to-one (C2C) messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }
}
