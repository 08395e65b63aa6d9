/*
 * Callback contract for the live call lifecycle, where each method only notifies and returns
 * nothing, so every reaction lives in the implementing class. It covers incoming and cancelled
 * calls, call start and its failure with an int result code, entering and leaving speaking, and
 * remote streams appearing or being removed. It also covers showing and hiding the video layout,
 * per-user audio and video status, and switches of room mode.
 */
package com.brivonex.live.third.live.listener;

import org.jetbrains.annotations.Nullable;

public interface DWLiveRTCListener {
    void onReceiveCancelCall();
    void onReceiveCall();
    void onStartCallFail(int resultCode);
    void onStartCall();
    void onDisconnectSpeak();
    void onSpeakError(@Nullable String deviceSN, int resultCode);
    void onMasterRefuseCall();
    void onMasterBreak();
    /**
     * The add flag tells whether the remote stream is being enabled; uid and deviceSN may both be
     * null.
     */
    void onRemoteStreamEnable(boolean add, @Nullable String uid, @Nullable String deviceSN);
    void onRemoteStreamRemoved(@Nullable String uid);
    void onEnterSpeak(boolean rtcOnScreen);
    void onStreamError();

    /**
     * RTC状态变化
     */
    void onRTCModeChanged(boolean rtcMode, boolean videoPushing, boolean audioPushing);

    /**
     * 收到互动文字消息
     */
    void onMessageShow(@Nullable String message);

    /**
     * 互动视频布局隐藏
     */
    void onHideVideoLayout();

    /**
     * 互动视频布局显示
     */
    void onShowVideoLayout();

    /**
     * 音频状态改变
     */
    void onAudioStatusChange(@Nullable String nickName, boolean netStatus, boolean playing, boolean isMainStream);

    /**
     * 视频状态改变
     */
    void onVideoStatusChange(@Nullable String nickName, boolean netStatus, boolean playing, boolean isMainStream);

    /**
     * 连麦模式变化
     * @param rtcRoomStatus 0 1066模式切换到1v4模式 1为1v4切换为为1066模式
     */
    void onRoomSettingChange(int rtcRoomStatus);

}
