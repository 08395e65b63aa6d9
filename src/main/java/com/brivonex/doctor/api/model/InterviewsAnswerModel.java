/*
 * Carries one answer: its time, text, the answerer's name and photo, and an up-vote count kept as
 * text, each behind a plain getter and setter.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.commbean.PhotoModel;

/**
 * It does not implement Serializable, so unlike InterviewsQuestionModel it cannot be written
 * through Java object serialization; its field names match that class's answer fields.
 */
public class InterviewsAnswerModel {
    private String answerTimer;//回答时间
    private String answerInfo;//回答内容
    private String answerNickName;//回答用户名
    private PhotoModel answerHeadImg;//回答用户头像
    private String praiseNum;//顶

    public String getAnswerTimer() {
        return answerTimer;
    }

    public void setAnswerTimer(String answerTimer) {
        this.answerTimer = answerTimer;
    }

    public String getAnswerInfo() {
        return answerInfo;
    }

    public void setAnswerInfo(String answerInfo) {
        this.answerInfo = answerInfo;
    }

    public String getAnswerNickName() {
        return answerNickName;
    }

    public void setAnswerNickName(String answerNickName) {
        this.answerNickName = answerNickName;
    }

    public PhotoModel getAnswerHeadImg() {
        return answerHeadImg;
    }

    public void setAnswerHeadImg(PhotoModel answerHeadImg) {
        this.answerHeadImg = answerHeadImg;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }
}
