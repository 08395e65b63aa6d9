/*
 * Describes one banner as four string fields set from outside, and lists banner position ids as
 * string constants. Each id is app_banner_ followed by a two-digit number, and the numbers run
 * from 01 to 38 with none repeated.
 */
package com.brivonex.doctor.api.model;

public class BannerModel {

    /**
     * The constants are only id strings, and nothing in this class ties them to the fields below.
     */
    public static final String ARTICLE_BANNER = "app_banner_01";//文章发布
    public static final String VIDEO_BANNER = "app_banner_02"; //视频发布
    public static final String PROMOTION_BANNER = "app_banner_03";//消息推广
    public static final String ADVISORY_BANNER = "app_banner_04";//在线咨询
    public static final String INTERVIEW_BANNER = "app_banner_05";//独家专访
    public static final String TEAM_BANNER = "app_banner_06";//组队看病
    public static final String COMMUNITY_BANNER = "app_banner_07";//圈子
    /**
     * FLOWMARKET_BANNER and TRAFFIC_MARKET carry the same comment but different ids, and so do
     * SUBJECT_BANNER and TOPICS_DETAILS, so a check against one id will not match the other.
     */
    public static final String FLOWMARKET_BANNER = "app_banner_08";//流量集市
    public static final String SUBJECT_BANNER = "app_banner_09";//专题
    public static final String MUTUALLY_BANNER = "app_banner_10";//互推
    public static final String PERSONAGE_DATA = "app_banner_11";//个人资料
    public static final String BUSINESS_CARD = "app_banner_12";//名片
    public static final String ACCOUNTS_AUTHENTICAION = "app_banner_13";//账户认证
    public static final String ACCOUNTS_BINDING = "app_banner_14";//账户绑定
    public static final String TITLE_UTHENTICAION = "app_banner_15";//职称认证
    public static final String WEIBO_AUTHENTICAION = "app_banner_16";//微博认证
    public static final String IMAGE_TEXT_ADVISORY = "app_banner_17";//图文咨询
    public static final String CLINIC_BESPEAK = "app_banner_18";//延时诊室
    public static final String BUSINESS_ACTIVE = "app_banner_19";//活动
    public static final String PROMOTE_DETAILS = "app_banner_20";//宣传详情
    public static final String TOPICS_DETAILS = "app_banner_21";//专题
    public static final String MARKET_DETAILS = "app_banner_22";//集市文章
    public static final String MARKET_ACTIVITY_DETAILS = "app_banner_23";//集市活动
    public static final String CONSULT_DETAILS = "app_banner_24";//咨询文章详情
    public static final String BUSINESS_DETAILS = "app_banner_25";//业务推广文章详情
    public static final String BUSINESS_TOPIC_DETAILS = "app_banner_26";//业务推广专题
    public static final String BUSINESS_CONSULT_DETAILS = "app_banner_27";//业务推广咨询
    public static final String PROMOTE_RESOURCES = "app_banner_28";//宣传资源
    public static final String TRAFFIC_MARKET = "app_banner_29";//流量集市
    public static final String CONSULT_SHARE = "app_banner_30";//图文咨询分享
    public static final String RESERVATION_SHARE = "app_banner_31";//预约分享
    public static final String MY_CLASS_SHARE = "app_banner_32";//我的教室分享
    public static final String INDEX_SERVICE = "app_banner_33";//首页服务
    public static final String INDEX_ARTICLE = "app_banner_34";//主版 文章
    public static final String INDEX_PATIENT = "app_banner_35";//主版 患者
    public static final String INDEX_DOCTOR = "app_banner_36";//主版 医生
    public static final String INDEX_HEATHER_LIVE = "app_banner_37";//主版 直播
    public static final String PROMOTE_INDEX = "app_banner_38";//推广主页

    /**
     * bannerImage and imageUrl are separate fields with no link between them. Each setter fills
     * only its own field, and all four fields stay null until set.
     */
    private String bannerImage;
    private String businessId;
    private String imageUrl;
    private String linkTo;

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }
}
