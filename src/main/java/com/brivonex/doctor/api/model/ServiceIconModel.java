/*
 * Describes one icon in a service-centre grid: name and introduction text, image sources given
 * both as URL strings and as int values, link fields, badge flags and pending counts. Every member
 * is a plain field with a getter and setter and no logic, so nothing here chooses between iconUrl
 * and iconResouceId or keeps the counts consistent. The three LINK constants are string codes that
 * no field in this class is checked against.
 */
package com.brivonex.doctor.api.model;

/**
 * 服务中心图标属性
 */
public class ServiceIconModel {
    /**只有一个标题*/
    public static final String LINK_ONE="1";
    /**两个标题*/
    public static final String LINK_TWO="2";
    /**不显示*/
    public static final String LINK_ZERO="0";
    /**
     * Fields start at Java defaults until a setter runs: false for booleans, 0 for ints and null
     * for strings.
     */
    private boolean processingData;
    /**
     * The capitalised, underscored names carry over into accessors such as getIcon_Name, so
     * bean-style property names keep the underscores too.
     */
    private String Icon_Name;
    private String Icon_Introduction;
    private String icon_default;
    private String icon_large;
    /**
     * This is a string, not a boolean, so it is read through getIsHaveVideoLive and tested as
     * text.
     */
    private String isHaveVideoLive;
    /**
     * Held as text, so numeric use needs parsing, and a null or non-numeric value is not guarded
     * here.
     */
    private String videoLiveNum;
    private String linkTitle;
    private String linkTo;
    private String linkId;
    /**
     * This is free text, and no range of values is enforced here.
     */
    private String linkLevel;
    /**
     * Declared int, so it holds a number rather than text, unlike iconUrl and iconlargeUrl.
     */
    private int Icon_Image_Url;
    private int Icon_New_Message;
    private String iconUrl;
    private String iconlargeUrl;
    private int iconResouceId;
    private boolean showRed;
    private boolean showNewIcon;

    /**
     * Separate from reservationNumber; the two counts are set independently and are never combined
     * here.
     */
    private int consultNumber;//要处理的预约/门诊个数

    public boolean isProcessingData() {
        return processingData;
    }

    public void setProcessingData(boolean processingData) {
        this.processingData = processingData;
    }

    public int getConsultNumber() {
        return consultNumber;
    }

    public void setConsultNumber(int consultNumber) {
        this.consultNumber = consultNumber;
    }

    public boolean isCosultOpen() {
        return isCosultOpen;
    }

    public void setCosultOpen(boolean cosultOpen) {
        isCosultOpen = cosultOpen;
    }

    /**
     * Declared after its accessors, which Java allows. The setter setCosultOpen makes the bean
     * property cosultOpen, and the field defaults to false.
     */
    private boolean isCosultOpen;//门诊邀请功能是否开通
    public String getIsHaveVideoLive() {
        return isHaveVideoLive;
    }

    public void setIsHaveVideoLive(String isHaveVideoLive) {
        this.isHaveVideoLive = isHaveVideoLive;
    }

    public String getVideoLiveNum() {
        return videoLiveNum;
    }

    public void setVideoLiveNum(String videoLiveNum) {
        this.videoLiveNum = videoLiveNum;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkLevel() {
        return linkLevel;
    }

    public void setLinkLevel(String linkLevel) {
        this.linkLevel = linkLevel;
    }

    public String getIconlargeUrl() {
        return iconlargeUrl;
    }

    public void setIconlargeUrl(String iconlargeUrl) {
        this.iconlargeUrl = iconlargeUrl;
    }

    public String getIcon_default() {
        return icon_default;
    }

    public void setIcon_default(String icon_default) {
        this.icon_default = icon_default;
    }

    public String getIcon_large() {
        return icon_large;
    }

    public void setIcon_large(String icon_large) {
        this.icon_large = icon_large;
    }

    // 预约的数量
    private int reservationNumber;
    /**
     * An instance field, not a constant: each icon has its own value, which is null until setTAG
     * is called.
     */
    private String TAG;


    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /** 是否显示小红点*/
    public boolean isShowRed() {
        return showRed;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }

    public boolean isShowNewIcon() {
        return showNewIcon;
    }

    public void setShowNewIcon(boolean showNewIcon) {
        this.showNewIcon = showNewIcon;
    }


    public int getIconResouceId() {
        return iconResouceId;
    }

    public void setIconResouceId(int iconResouceId) {
        this.iconResouceId = iconResouceId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIcon_Introduction() {
        return Icon_Introduction;
    }

    public void setIcon_Introduction(String icon_Introduction) {
        Icon_Introduction = icon_Introduction;
    }

    public String getIcon_Name() {
        return Icon_Name;
    }

    public void setIcon_Name(String icon_Name) {
        Icon_Name = icon_Name;
    }

    public int getIcon_Image_Url() {
        return Icon_Image_Url;
    }

    public void setIcon_Image_Url(int icon_Image_Url) {
        Icon_Image_Url = icon_Image_Url;
    }

    public int getIcon_New_Message() {
        return Icon_New_Message;
    }

    public void setIcon_New_Message(int icon_New_Message) {
        Icon_New_Message = icon_New_Message;
    }

    public int getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(int reservationNumber) {
        this.reservationNumber = reservationNumber;
    }


}
