/*
 * Describes one question on a topic together with its answer: who asked and answered, their
 * photos, times, text, attached images and several flags. Fields are stored as given by plain
 * getters and setters, and the public position field is read and written directly without
 * accessors. Because the class is Serializable and lists of it sit inside InterviewModel, its
 * photo fields and image list must hold serializable objects for that outer model to be written.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.commbean.PhotoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 话题的问题与回答
 */
public class InterviewsQuestionModel implements Serializable {
    /**
     * Public and not transient, so it is serialized with the rest of the object and starts at 0.
     */
    public int position;
    private String questionId;
    private String questionTime;//问题时间
    private String doctorNickName;//专家名字
    private String praiseNum;//顶
    private String questionInfo;//问题内容
    private String answerTimer;//回答时间
    private String answerInfo;//回答的问题内容
    private String answerNickName;//回答的姓名
    private PhotoModel answerHeadImg;//用户头像
    private String askUserNickName;//问题的发布者
    private PhotoModel askUserHeadImg;
    /**
     * Starts at 0 when unset, which is neither of the two codes listed.
     */
    private int type;//1专家回复  2普通用户回复
    private boolean isLines;
    private List<PhotoModel> questionImgs;
    private boolean whetherElite;//是否是精英会员
    private boolean isZhuida;
    private String typeZhuida;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public PhotoModel getAskUserHeadImg() {
        return askUserHeadImg;
    }

    public void setAskUserHeadImg(PhotoModel askUserHeadImg) {
        this.askUserHeadImg = askUserHeadImg;
    }

    public String getAskUserNickName() {
        return askUserNickName;
    }

    public void setAskUserNickName(String askUserNickName) {
        this.askUserNickName = askUserNickName;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public String getDoctorNickName() {
        return doctorNickName;
    }

    public void setDoctorNickName(String doctorNickName) {
        this.doctorNickName = doctorNickName;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(String questionInfo) {
        this.questionInfo = questionInfo;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Bean-style naming: isLines and setLines form a boolean property named lines, though the
     * field keeps the is prefix.
     */
    public boolean isLines() {
        return isLines;
    }

    public void setLines(boolean isLines) {
        this.isLines = isLines;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by this object; it
     * stays null until set.
     */
    public List<PhotoModel> getQuestionImgs() {
        return questionImgs;
    }

    public void setQuestionImgs(List<PhotoModel> questionImgs) {
        this.questionImgs = questionImgs;
    }

    public boolean isWhetherElite() {
        return whetherElite;
    }

    public void setWhetherElite(boolean whetherElite) {
        this.whetherElite = whetherElite;
    }

    /**
     * Same pattern as isLines: the getter and setter pair up on the name zhuida while the field is
     * isZhuida; setZhuida assigns without this. because its parameter name differs from the field.
     */
    public boolean isZhuida() {
        return isZhuida;
    }

    public void setZhuida(boolean zhuida) {
        isZhuida = zhuida;
    }

    public String getTypeZhuida() {
        return typeZhuida;
    }

    public void setTypeZhuida(String typeZhuida) {
        this.typeZhuida = typeZhuida;
    }
}
