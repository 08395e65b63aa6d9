/*
 * Holds one user's app-wide settings and flags as a serializable bean with no logic of its own,
 * defaults included. Some fields are private and reached only through getter/setter pairs. Others
 * are public and are read or written directly. Nothing is validated: any string or boolean passed
 * to a setter is stored as given. One field is public and also has accessors, and both routes
 * change the same value. Several public fields have no accessors at all.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/**
 * 全局配置管理
 **/

public class DoctorAppConfigModel implements Serializable {
    //SaaS H5链接
    private String saasUrl;
    /**
     * Kept as a String, not a boolean. Its accessors pass the value through unchanged, so whatever
     * text a caller stores is what later readers get back.
     */
    private String agreeVideoAgreement;
    /**
     * Fixed so Java serialization can still read instances written before fields were added or
     * removed. Changing it makes previously serialized objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5687228802519096388L;
    //康动智医社是否有入驻权限(true:有入驻权限，false:没有权限)
    private boolean isReservation;
    //入驻状态： 0：未入驻 1：入驻中 2：入驻成功 3：入驻失败
    private String status;
    //是否已经入驻：true标示已经入驻，false标示未入驻，为第三方微信用户提供，为true后，自动跳转首页，且调用微信登录接口
    private boolean isConsult;
    //用户身份，CA开放平台用户编号
    private String caOpenId;
    //是否用过运营排班功能
    private boolean hasUsedCommercialActivity;
    //是否查看过运营排班的通知
    private boolean hasInvitedCommercialActivity;
    //运营排班日期：格式：20180101 - 20180131
    private String joinDoctorDayState;
    //报告单url
    private String reportFormUrl;
    //首页更新按钮是否显示
    public boolean consultUpdate;
    //审核意见
    private String auditOpinion;
    //是否第一次查看视频问诊
    private boolean isShowVideoRedNew = true;
    //H3品牌端地址
    private String brandCollegeUrl;
    //是否有H3品牌端
    private boolean isBrandAppGuide;
    //H3品牌端消息小红点状态
    private boolean isBrandShowRedPoint;
    /**
     * Has no descriptive comment like its neighbours. It defaults to false and is exposed through
     * isFirstJoinFreeSubject/setFirstJoinFreeSubject.
     */
    private boolean isFirstJoinFreeSubject;
    //已分享过文章 标记控制登录弹框显示内容
    private boolean isHasSharedArticle = false;
    //H3端选择发布的类型
    private int articlePaperType;
    //是否已查看过绑定微信号或手机号
    private boolean hasViewBindAccount;
    //是否拥有处方权限
    private boolean prescriptionAbility;
    //渠道号码
    public String channel;
    //是否通过流量市场进入康动智医社
    private boolean isFlowMarket;
    //是否有导航型方案功能
    private boolean showNavigatorPlan;
    //导航型方案应用H5前地址
    private String navigatorPlanH5PreURL;
    //是否已经点击过推荐按钮
    private boolean isFirstClickRecommend;
    // 回流用户
    private boolean isBackUser;
    // 是否为首次视频问诊直播间入口(存放直播间 ID 值，默认为空，给第一次视频开启直播的医生用户展示)
    private String firstUserVideoLive;
    //是否显示医联互征的红点
    public boolean isGuideMutuallyFriend = false;
    /**
     * Public with no accessors, so callers read and write it directly. It starts at 0 and is never
     * bounded here.
     */
    public int mutuallyFriendNewFriend;
    /**
     * Starts as true, unlike most flags in this class. A freshly built model therefore reports
     * this state until someone clears it.
     */
    public boolean mutuallyFriendFirstSearch = true;
    //是否是第一次跟患者私信，用于显示弹框
    public boolean isFirstMutuallyFriendFollowMeTip = false;
    /**
     * Public with no accessors, defaulting to false like the flag just above it.
     */
    public boolean isFirstMutuallyFriendMeFollowTip = false;
    //是否显示智心健康的Logo
    private boolean isShowHealthLogo;

    /**
     * The field is named isBackUser, but JavaBeans introspection of this isX/setX pair yields the
     * property backUser. The same holds for every is-prefixed field below with this accessor
     * style. Renaming the accessors changes what bean-based tools see.
     */
    public boolean isBackUser() {
        return isBackUser;
    }

    public void setBackUser(boolean backUser) {
        isBackUser = backUser;
    }

    public boolean isFirstClickRecommend() {
        return isFirstClickRecommend;
    }

    public void setFirstClickRecommend(boolean firstClickRecommend) {
        isFirstClickRecommend = firstClickRecommend;
    }

    public boolean isShowNavigatorPlan() {
        return showNavigatorPlan;
    }

    public void setShowNavigatorPlan(boolean showNavigatorPlan) {
        this.showNavigatorPlan = showNavigatorPlan;
    }

    public String getNavigatorPlanH5PreURL() {
        return navigatorPlanH5PreURL;
    }

    public void setNavigatorPlanH5PreURL(String navigatorPlanH5PreURL) {
        this.navigatorPlanH5PreURL = navigatorPlanH5PreURL;
    }

    public boolean isFlowMarket() {
        return isFlowMarket;
    }

    public void setFlowMarket(boolean flowMarket) {
        isFlowMarket = flowMarket;
    }

    public boolean isPrescriptionAbility() {
        return prescriptionAbility;
    }

    public void setPrescriptionAbility(boolean prescriptionAbility) {
        this.prescriptionAbility = prescriptionAbility;
    }

    public boolean isHasViewBindAccount() {
        return hasViewBindAccount;
    }

    public void setHasViewBindAccount(boolean hasViewBindAccount) {
        this.hasViewBindAccount = hasViewBindAccount;
    }

    /**
     * Any int is accepted; the class defines no set of allowed values.
     */
    public int getArticlePaperType() {
        return articlePaperType;
    }

    public void setArticlePaperType(int articlePaperType) {
        this.articlePaperType = articlePaperType;
    }

    public boolean isHasSharedArticle() {
        return isHasSharedArticle;
    }

    public void setHasSharedArticle(boolean hasSharedArticle) {
        isHasSharedArticle = hasSharedArticle;
    }

    public boolean isFirstJoinFreeSubject() {
        return isFirstJoinFreeSubject;
    }

    public void setFirstJoinFreeSubject(boolean firstJoinFreeSubject) {
        isFirstJoinFreeSubject = firstJoinFreeSubject;
    }

    public boolean isBrandAppGuide() {
        return isBrandAppGuide;
    }

    public void setBrandAppGuide(boolean brandAppGuide) {
        isBrandAppGuide = brandAppGuide;
    }

    public String getBrandCollegeUrl() {
        return brandCollegeUrl;
    }

    public void setBrandCollegeUrl(String brandCollegeUrl) {
        this.brandCollegeUrl = brandCollegeUrl;
    }

    public boolean isBrandShowRedPoint() {
        return isBrandShowRedPoint;
    }

    public void setBrandShowRedPoint(boolean brandShowRedPoint) {
        isBrandShowRedPoint = brandShowRedPoint;
    }

    /**
     * Returns true on a new instance, because the field is initialised to true, not left at the
     * boolean default.
     */
    public boolean isShowVideoRedNew() {
        return isShowVideoRedNew;
    }

    public void setShowVideoRedNew(boolean showVideoRedNew) {
        isShowVideoRedNew = showVideoRedNew;
    }

    /**
     * consultUpdate is also public, so direct field writes and this setter both change the same
     * value that this getter returns.
     */
    public boolean isConsultUpdate() {
        return consultUpdate;
    }

    public void setConsultUpdate(boolean consultUpdate) {
        this.consultUpdate = consultUpdate;
    }



    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }
    public String getReportFormUrl() {
        return reportFormUrl;
    }

    public void setReportFormUrl(String reportFormUrl) {
        this.reportFormUrl = reportFormUrl;
    }


    public boolean isHasInvitedCommercialActivity() {
        return hasInvitedCommercialActivity;
    }

    public void setHasInvitedCommercialActivity(boolean hasInvitedCommercialActivity) {
        this.hasInvitedCommercialActivity = hasInvitedCommercialActivity;
    }

    public boolean isHasUsedCommercialActivity() {
        return hasUsedCommercialActivity;
    }

    public void setHasUsedCommercialActivity(boolean hasUsedCommercialActivity) {
        this.hasUsedCommercialActivity = hasUsedCommercialActivity;
    }

    public String getJoinDoctorDayState() {
        return joinDoctorDayState;
    }

    public void setJoinDoctorDayState(String joinDoctorDayState) {
        this.joinDoctorDayState = joinDoctorDayState;
    }


    public String getCaOpenId() {
        return caOpenId;
    }

    public void setCaOpenId(String caOpenId) {
        this.caOpenId = caOpenId;
    }

    public boolean isConsult() {
        return isConsult;
    }

    public void setConsult(boolean consult) {
        isConsult = consult;
    }

    public boolean isReservation() {
        return isReservation;
    }

    public void setReservation(boolean reservation) {
        isReservation = reservation;
    }

    /**
     * Holds the settle-in state as a string, which the field comment gives as "0" to "3". The
     * setter does not check the value, so any text or null can be stored.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSaasUrl() {
        return saasUrl;
    }

    public void setSaasUrl(String saasUrl) {
        this.saasUrl = saasUrl;
    }

    public String getFirstUserVideoLive() {
        return firstUserVideoLive;
    }

    public void setFirstUserVideoLive(String firstUserVideoLive) {
        this.firstUserVideoLive = firstUserVideoLive;
    }

    public String getAgreeVideoAgreement() {
        return agreeVideoAgreement;
    }

    public void setAgreeVideoAgreement(String agreeVideoAgreement) {
        this.agreeVideoAgreement = agreeVideoAgreement;
    }

    public boolean isShowHealthLogo() {
        return isShowHealthLogo;
    }

    public void setShowHealthLogo(boolean showHealthLogo) {
        isShowHealthLogo = showHealthLogo;
    }
}
