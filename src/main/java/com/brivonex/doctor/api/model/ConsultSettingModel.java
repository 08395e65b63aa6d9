/*
 * Holds consult settings as plain fields with getters and setters: join and pause states,
 * consulting type, minimum answer length, price, tax charge and the pause period.
 */
package com.brivonex.doctor.api.model;

public class ConsultSettingModel {

    /**
     * joinState and pauseState are raw ints with no named values in this class, and both read 0
     * until set.
     */
    private int joinState;
    private int pauseState;
    private int consultingType; //咨询类型：图文已加入 1，视频未加入 -1,视频已加入 2,未加入 3
    /**
     * consultLimt, consultPrice and the pause times are strings, so any numeric or date use
     * requires parsing, and they may be null or hold text that does not parse.
     */
    private String consultLimt;// 图文最少回答字数
    private String consultPrice;
    private String pauseEndTime;
    private String pauseStartTime;
    /**
     * taxCharge is also text and is not computed from consultPrice here.
     */
    private String taxCharge;

    public String getConsultLimt() {
        return consultLimt;
    }

    public String getConsultPrice() {
        return consultPrice;
    }

    public int getConsultingType() {
        return consultingType;
    }

    public int getJoinState() {
        return joinState;
    }

    public String getPauseEndTime() {
        return pauseEndTime;
    }

    public String getPauseStartTime() {
        return pauseStartTime;
    }

    public int getPauseState() {
        return pauseState;
    }

    public String getTaxCharge() {
        return taxCharge;
    }

    public void setConsultLimt(String consultLimt) {
        this.consultLimt = consultLimt;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public void setConsultingType(int consultingType) {
        this.consultingType = consultingType;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public void setPauseEndTime(String pauseEndTime) {
        this.pauseEndTime = pauseEndTime;
    }

    public void setPauseStartTime(String pauseStartTime) {
        this.pauseStartTime = pauseStartTime;
    }

    public void setPauseState(int pauseState) {
        this.pauseState = pauseState;
    }

    public void setTaxCharge(String taxCharge) {
        this.taxCharge = taxCharge;
    }
}
