/*
 * A serializable bean describing one activity as the client receives it: its id, title,
 * description, image, share text and link, time ranges, counters and flags, plus one
 * PublicWelfareProjectsModel and two lists of them. Every field is private and reached only
 * through a getter and setter that read or store it unchanged, so the bean holds no logic and no
 * checks. Counts, amounts and time ranges are Strings kept as given; status and unRead are the
 * only int fields.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class LoveActivityModel implements Serializable {
    /**
     * The begin-to-end range is kept as one String, not split into two times.
     */
    private String activityBeginToEndTime;
    private String activityId;
    private String activityStopReason;
    private String desc;
    /**
     * Like exposureCount, getPatientCount and lovePoint, this is held as a String. Nothing here
     * parses it, so a caller that needs a number converts it and must handle null or non-numeric
     * text.
     */
    private String donateAmount;
    private String donateSingle;
    private String drAnswerBeginToEndTime;
    private String exposureCount;
    private String getPatientCount;
    /**
     * These are primitive booleans, so a bean never set defaults to false rather than null.
     */
    private boolean hasDonation;
    private boolean hasJoin;
    private String imgUrl;
    private String lovePoint;
    private boolean messageNew;
    /**
     * This is one PublicWelfareProjectsModel on its own, while sponsorModels and starModels below
     * hold lists of the same type.
     */
    private PublicWelfareProjectsModel projectsModel;
    private String shareMessage;
    private String shareUrl;
    /**
     * Null until set. The getter hands back the stored list itself, so changes made through it
     * change this bean.
     */
    private List<PublicWelfareProjectsModel> sponsorModels;
    private List<PublicWelfareProjectsModel> starModels;
    /**
     * Plain ints default to 0 when never set; this bean does not define which values status can
     * take.
     */
    private int status;
    private String time;
    private String title;
    private String type;
    /**
     * Kept as an int, unlike the String counters above.
     */
    private int unRead;

    public String getActivityBeginToEndTime() {
        return activityBeginToEndTime;
    }

    public void setActivityBeginToEndTime(String activityBeginToEndTime) {
        this.activityBeginToEndTime = activityBeginToEndTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityStopReason() {
        return activityStopReason;
    }

    public void setActivityStopReason(String activityStopReason) {
        this.activityStopReason = activityStopReason;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDonateAmount() {
        return donateAmount;
    }

    public void setDonateAmount(String donateAmount) {
        this.donateAmount = donateAmount;
    }

    public String getDonateSingle() {
        return donateSingle;
    }

    public void setDonateSingle(String donateSingle) {
        this.donateSingle = donateSingle;
    }

    public String getDrAnswerBeginToEndTime() {
        return drAnswerBeginToEndTime;
    }

    public void setDrAnswerBeginToEndTime(String drAnswerBeginToEndTime) {
        this.drAnswerBeginToEndTime = drAnswerBeginToEndTime;
    }

    public String getExposureCount() {
        return exposureCount;
    }

    public void setExposureCount(String exposureCount) {
        this.exposureCount = exposureCount;
    }

    public String getGetPatientCount() {
        return getPatientCount;
    }

    public void setGetPatientCount(String getPatientCount) {
        this.getPatientCount = getPatientCount;
    }

    public boolean isHasDonation() {
        return hasDonation;
    }

    public void setHasDonation(boolean hasDonation) {
        this.hasDonation = hasDonation;
    }

    public boolean isHasJoin() {
        return hasJoin;
    }

    public void setHasJoin(boolean hasJoin) {
        this.hasJoin = hasJoin;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLovePoint() {
        return lovePoint;
    }

    public void setLovePoint(String lovePoint) {
        this.lovePoint = lovePoint;
    }

    /**
     * The only boolean read through a get-prefixed getter; the others use is-prefixed ones such as
     * isHasJoin.
     */
    public boolean getMessageNew() {
        return messageNew;
    }

    public void setMessageNew(boolean messageNew) {
        this.messageNew = messageNew;
    }

    public PublicWelfareProjectsModel getProjectsModel() {
        return projectsModel;
    }

    public void setProjectsModel(PublicWelfareProjectsModel projectsModel) {
        this.projectsModel = projectsModel;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<PublicWelfareProjectsModel> getSponsorModels() {
        return sponsorModels;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setSponsorModels(List<PublicWelfareProjectsModel> sponsorModels) {
        this.sponsorModels = sponsorModels;
    }

    public List<PublicWelfareProjectsModel> getStarModels() {
        return starModels;
    }

    public void setStarModels(List<PublicWelfareProjectsModel> starModels) {
        this.starModels = starModels;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
