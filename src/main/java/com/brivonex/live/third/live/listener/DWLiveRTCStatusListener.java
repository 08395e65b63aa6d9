/*
 * Callbacks for getting on and off the mic, the calling state, and switches between audio-only and
 * video-only call types.
 */
package com.brivonex.live.third.live.listener;

/**
 * 上下麦状态回调
 */
public interface DWLiveRTCStatusListener {
    void onReceiveCancelCall();
    void onReceiveCall();
    void onEnterRTC(boolean status);//ture为开机成功连麦 false为下麦
    void onExitRTC();
    void onCloseSpeak();//关闭连麦
    void onCalling();
    void onRTCAvailableTypeChange(boolean switchAudioOnly,boolean switchVideoOnly);
}
