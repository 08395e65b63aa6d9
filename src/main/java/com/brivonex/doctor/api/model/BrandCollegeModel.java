/*
 * Defines seventeen string action codes of the form goto_action_NN and a bean holding one linkTo
 * string. Each code appears only once, and because the codes are Strings, any match against them
 * must use equals.
 */
package com.brivonex.doctor.api.model;

/**
 * The codes are not declared in numeric order: SUBJECT_ACTIVE carries 06 but is listed last. Look
 * a code up by its value, not by its position in the class.
 */
public class BrandCollegeModel {

    /**
     * 发表文章
     */
    public static final String PUBLISH_ARTICLE = "goto_action_01";

    /**
     * 品牌传播
     */
    public static final String BRAND_SPREAD = "goto_action_02";

    /**
     * 免费咨询
     */
    public static final String FREE_ADVISORY = "goto_action_03";

    /**
     * 图文咨询
     */
    public static final String IMAGE_TEXT_ADVISORY = "goto_action_07";

    /**
     * 诊所预约
     */
    public static final String CLINIC_BESPEAK = "goto_action_08";

    /**
     * 业务活动
     */
    public static final String BUSINESS_ACTIVE = "goto_action_09";

    /**
     * 品牌主页
     */
    public static final String BRAND_HOMEPAGE = "goto_action_10";

    /**
     * 服务中心
     */
    public static final String SERVICE_HOMEPAGE = "goto_action_11";

    /**
     * 自己主页
     */
    public static final String SELF_HOMEPAGE = "goto_action_12";

    /**
     * 患者主页
     */
    public static final String PATIENT_HOMPAGE = "goto_action_13";

    /**
     * 医生会诊室
     */
    public static final String CONSULTATION_ROOM = "goto_action_14";

    /**
     * 二维码名片
     */
    public static final String QR_CODE = "goto_action_15";

    /**
     * 账号认证
     */
    public static final String ACCOUNTS_AUTHENTICAION = "goto_action_16";

    /**
     * 账号绑定
     */
    public static final String ACCOUNTS_BINDING = "goto_action_17";

    /**
     * 职称认证
     */
    public static final String TITLE_UTHENTICAION = "goto_action_18";

    /**
     * 微博认证
     */
    public static final String WEIBO_AUTHENTICAION = "goto_action_19";

    /**
     * 专题活动
     */
    public static final String SUBJECT_ACTIVE = "goto_action_06";

    /**
     * 跳转目标
     */
    private String linkTo;

    /**
     * Returns linkTo exactly as stored, or null if setLinkTo was never called. Nothing in this
     * class checks the value against the constants above.
     */
    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }
}
