/*
 * Serializable model for one comment, covering article comments and replies as well as
 * consultation reviews, with send status, like state and appeal fields. Integer constant groups
 * give the values for status, commentType, type and the like actions. Nested interfaces hold the
 * string values for appeal state, appeals, appraise and business type. The two constructors differ
 * only in the starting commentType.
 */
package com.brivonex.doctor.commonlibrary.entity;

import com.brivonex.commbean.PhotoModel;

import java.io.Serializable;

/**
 * desc： 咨询评价
 */
public class CommentsModel implements Serializable {
    private String content;
    /**
     * Java serialization of the whole object only succeeds if PhotoModel is also Serializable or
     * this field is null; otherwise writing the model throws NotSerializableException.
     */
    private PhotoModel photo;
    private int commentStart;
    private String id;
    private String name;
    private String time;
    private String userId;
    /**
     * Defaults to STATUS_SEND_SUCCESS (1), so a newly built model counts as sent until status is
     * set to 2 or 3.
     */
    private int status = 1;// 1 发送成功  2 等待发送 3 发送失败
    public static final int STATUS_SEND_SUCCESS = 1;
    public static final int STATUS_SEND_WAITING = 2;
    public static final int STATUS_SEND_FAIURE = 3;
    public static final int PATIENT_COMMENT = 1;//患者发布
    /**
     * The value 2 also means STATUS_SEND_WAITING and README_COMMENT, so compare each field only
     * against its own constant group.
     */
    public static final int DOCTOR_COMMENT = 2;//医生评论
    private int commentType = PATIENT_COMMENT;

    //回复
    private String articleId;
    public static final int README_COMMENT = 2;
    public static final int REPLY_COMMENT = 1;//回复评论
    /**
     * type defaults to REPLY_COMMENT (1); README_COMMENT (2) is the other value defined for it.
     */
    private int type = REPLY_COMMENT;
    //补充的字段
    private String goodNum;//点赞数量
    private String reportContent;//举报內容
    private String toNickName;//回复对方的昵称
    private boolean hasLike;//是否点赞/取消点赞
    /**
     * These action codes are not stored in any field of this class; hasLike holds only the current
     * state, as a boolean.
     */
    public static final int ACTION_LIKE = 1;//评论点赞
    public static final int ACTION_CANCEL = 2;//评论取消点赞


    //咨询评论补充字段
    private String appealState;
    private String appeals;
    private String appraise;
    private String businessId;
    private String businessType;
    private String consultTitle;
    private String outpatientId;
    private boolean isMycomment;

    /**
     * Codes for appealState. They are strings, so compare them with equals rather than ==. No code
     * for "2" is defined here.
     */
    public interface AppealStateType {
        public static final String GO_APPEAL = "0";
        public static final String APPEAL_ING = "1";
        public static final String APPEAL_FAIL = "3";
    }

    /**
     * Values for the appeals field. Interface fields are implicitly public static final even where
     * those modifiers are not written.
     */
    public interface AppealsStatus {
        public String INIT = "INIT";
        public String AUDITING = "AUDITING";
        public String PASS = "PASS";
        public String FAIL = "FAIL";
    }

    /**
     * Values for appraise; unlike AppealsStatus, this group has no AUDITING step.
     */
    public interface AppraiseStatus {
        public String INIT = "INIT";
        public String PASS = "PASS";
        public String FAIL = "FAIL";
    }

    /**
     * Values for businessType, sent as the listed snake_case strings.
     */
    public interface BusinessType {
        /**
         * 在线咨询
         */
        public static final String ADVICE = "dr_advice";
        /**
         * 门诊预约
         */
        public static final String OUTPATIENT_RESERVATION = "dr_outpatient_appointment";
        /**
         * 每日问答
         */
        public static final String DAY_ADVICE = "dr_day_advice";
        /**
         * 健康服务----电话咨询
         */
        public static final String DR_PHONE_CONSULT = "dr_phone_consult";
    }

    public String getAppealState() {
        return appealState;
    }

    public String getAppeals() {
        return appeals;
    }

    public String getAppraise() {
        return appraise;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getCommentStart() {
        return commentStart;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getConsultTitle() {
        return consultTitle;
    }

    public String getContent() {
        return content;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOutpatientId() {
        return outpatientId;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public String getReportContent() {
        return reportContent;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getToNickName() {
        return toNickName;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public boolean isMycomment() {
        return isMycomment;
    }

    public void setAppealState(String appealState) {
        this.appealState = appealState;
    }

    public void setAppeals(String appeals) {
        this.appeals = appeals;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCommentStart(int commentStart) {
        this.commentStart = commentStart;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setConsultTitle(String consultTitle) {
        this.consultTitle = consultTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMycomment(boolean mycomment) {
        isMycomment = mycomment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutpatientId(String outpatientId) {
        this.outpatientId = outpatientId;
    }

    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves every default in place: status 1, commentType PATIENT_COMMENT and type REPLY_COMMENT.
     */
    public CommentsModel(){

    }

    /**
     * Only commentType changes. For example, new CommentsModel(DOCTOR_COMMENT) gives commentType
     * 2, with status still 1 and type still 1.
     */
    public CommentsModel(int commentType){
        this.commentType = commentType;
    }
}
