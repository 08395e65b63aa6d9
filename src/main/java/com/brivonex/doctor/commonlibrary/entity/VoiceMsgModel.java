/*
 * Serializable holder for one voice message: a consult id, a play length and a file path, set
 * through the constructor or the setters. Equality compares all three fields, using null-aware
 * string checks. The hash uses only the id and the length, so equal objects still hash alike.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

public class VoiceMsgModel implements Serializable {

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VoiceMsgModel)) {
            return false;
        }
        VoiceMsgModel msg = (VoiceMsgModel) obj;

        // All three fields must match, and consultId or voicePath may be null as long as both
        // sides are null.
        return (eq(this.consultId, msg.consultId) &&
                this.voiceLength == msg.voiceLength &&
                eq(this.voicePath, msg.voicePath));
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }


    public String getConsultId() {
        return consultId;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public String getVoicePath() {
        return voicePath;
    }


    @Override
    public int hashCode() {
        // Example: consultId null and voiceLength 3 give 0 * 31 + 3 * 17 = 51; voicePath is left
        // out, so messages that differ only by path share a hash.
        return (consultId == null ? 0 : consultId.hashCode()) * 31 + voiceLength * 17;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public VoiceMsgModel(String consultId, int voiceLength, String voicePath) {
        this.consultId = consultId;
        this.voiceLength = voiceLength;
        this.voicePath = voicePath;
    }

    public VoiceMsgModel() {
    }

    // 咨询id
    private String consultId;
    // 语音播放长度
    private int voiceLength;
    // 语音路径
    private String voicePath;


}
