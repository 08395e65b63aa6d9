/*
 * Holds one doctor's settings for a doctor-day event. It keeps a participation state code, a
 * consult limit, and four time-of-day flags saying whether a Weibo share is allowed. It also keeps
 * several Weibo share texts, each a plain String that stays null until set.
 */
package com.brivonex.doctor.api.model;

public class PublicWelfareSettingModel {

    /**
     * JOIN_UN, JOINED and ERROR_JOIN_UN are the Strings "0", "1" and "2". Compare them with
     * equals, not ==, against a String field such as joinDoctorDayState.
     */
    public static final String JOIN_UN = "0";

    public static final String JOINED = "1";

    //错误-不能加入
    public static final String ERROR_JOIN_UN = "2";

    //参与状态
    private String joinDoctorDayState;

    /**
     * This field sits alongside endWeiboShareContent, playingWeiboContent and
     * nightWeiboShareContent. None of them is checked or defaulted, so a getter returns null until
     * its setter runs.
     */
    private String joinWeiboShareContent;

    //医生日上午微博分享标记 true:可分享 false:不可分享
    private boolean isBeforeShare;

    //医生日中午微博分享标记 true:可分享 false:不可分享
    private boolean isMiddleShare;

    //医生日下午微博分享标记 true:可分享 false:不可分享
    private boolean isAfterShare;

    //医生日晚上微博分享标记 true:可分享 false:不可分享
    private boolean isNightShare;

    //医生日每日咨询上限
    private String doctorDayConsultLimt;

    private String endWeiboShareContent;

    /**
     * 医生日上午微博分享内容
     */
    private String playingWeiboContent;


    /**
     * 医生日晚上微博分享内容
     */
    private String nightWeiboShareContent;


    /**
     * The consult limit is kept as a String. A caller that needs a number has to parse it and
     * handle null or non-numeric text itself.
     */
    public String getDoctorDayConsultLimt() {
        return doctorDayConsultLimt;
    }

    public String getEndWeiboShareContent() {
        return endWeiboShareContent;
    }

    public String getJoinDoctorDayState() {
        return joinDoctorDayState;
    }

    public String getJoinWeiboShareContent() {
        return joinWeiboShareContent;
    }

    public String getNightWeiboShareContent() {
        return nightWeiboShareContent;
    }

    public String getPlayingWeiboContent() {
        return playingWeiboContent;
    }

    /**
     * The boolean fields are named isXxx, so the accessors drop that prefix, giving isAfterShare
     * and setAfterShare. Under JavaBeans naming the property is therefore afterShare, not
     * isAfterShare.
     */
    public boolean isAfterShare() {
        return isAfterShare;
    }

    public boolean isBeforeShare() {
        return isBeforeShare;
    }

    public boolean isMiddleShare() {
        return isMiddleShare;
    }

    public boolean isNightShare() {
        return isNightShare;
    }

    public void setAfterShare(boolean afterShare) {
        isAfterShare = afterShare;
    }

    public void setBeforeShare(boolean beforeShare) {
        isBeforeShare = beforeShare;
    }

    public void setDoctorDayConsultLimt(String doctorDayConsultLimt) {
        this.doctorDayConsultLimt = doctorDayConsultLimt;
    }

    public void setEndWeiboShareContent(String endWeiboShareContent) {
        this.endWeiboShareContent = endWeiboShareContent;
    }

    public void setJoinDoctorDayState(String joinDoctorDayState) {
        this.joinDoctorDayState = joinDoctorDayState;
    }

    public void setJoinWeiboShareContent(String joinWeiboShareContent) {
        this.joinWeiboShareContent = joinWeiboShareContent;
    }

    public void setMiddleShare(boolean middleShare) {
        isMiddleShare = middleShare;
    }

    public void setNightShare(boolean nightShare) {
        isNightShare = nightShare;
    }

    public void setNightWeiboShareContent(String nightWeiboShareContent) {
        this.nightWeiboShareContent = nightWeiboShareContent;
    }

    public void setPlayingWeiboContent(String playingWeiboContent) {
        this.playingWeiboContent = playingWeiboContent;
    }
}
