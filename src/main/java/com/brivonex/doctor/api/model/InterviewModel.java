/*
 * Holds one topic as a serializable bean: its title, publisher, counts, times, expert details and
 * two lists of InterviewsQuestionModel entries. Each field is reached only through a plain getter
 * and setter pair, with no checks or derived values, so whatever a caller stores is exactly what
 * the next read returns. Most counters are kept as text, while total and totalHasAnswer are ints,
 * so callers parse the text ones before any arithmetic.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.commbean.PhotoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 话题的实体
 */
public class InterviewModel implements Serializable{
    /**
     * Java serialization compares this number with the one in the written bytes; changing it makes
     * instances serialized earlier fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 11L;
    private String id;
    private String title;
    /**
     * As a field of a Serializable class, any non-null photo must itself be serializable, or
     * writing this object throws NotSerializableException.
     */
    private PhotoModel photoModel;//头像
    private String nickName;//话题发布者名
    private String praiseNum;//点赞数量
    private String exposureNum;//曝光总数
    private String startTime;//话题开始时间
    private String endTime;//话题结束时间
    private String time;//列表时间
    private String answerNum;//回答数量
    private String problemNum;//问题数量(我的)(微问发布者的话题)问题总数
    private String distanceStart;//我的时候  距离开始时间
    private String distanceEnd;//我的时候  距离结束时间
    /**
     * Both lists hold the same element type; the getters hand back the stored list itself, not a
     * copy, so a caller that adds to it changes this model.
     */
    private List<InterviewsQuestionModel> questionModels;
    private List<InterviewsQuestionModel> answerModels;
    private String content;//专家的头衔
    private String doctorName;//专家的姓名
    private String doctorNum;//回答的人数
    private String editContent;//编辑人的
    /**
     * Ints start at 0, so an unset model reports no answers here, while answerNum starts null.
     */
    private int total;//回答数量
    private int totalHasAnswer;//已回答数量
    private int interview_state;
    public static final int INTERVIEW_START=1;//直播开始
    public static final int INTERVIEW_END=2;//直播结束
    //返回申请状态
    private int apply_state;
    /**
     * Codes for apply_state; because an int field starts at 0, a model whose apply_state was never
     * set reads as UNDERWAY. Compare stored values against the named constants rather than
     * assuming a continuous range.
     */
    public interface ApplyState{
        public static final int UNDERWAY=0;//进行中
        public static final int MAY_APPLY=1;//可申请
        public static final int NOT_START=2;//未开始
        public static final int IS_END=3;//已结束
        public static final int NOT_PASS=5;//未通过
        public static final int APPLY_PASS=6;//申请通过
        public static final int IS_APPLY=7;//已申请
    }

    public int getFollowFans() {
        return followFans;
    }

    public void setFollowFans(int followFans) {
        this.followFans = followFans;
    }

    /**
     * followFans is declared after its accessors; Java field order does not matter for access, and
     * it starts at 0 like the other int counters.
     */
    private int followFans;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(PhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getExposureNum() {
        return exposureNum;
    }

    public void setExposureNum(String exposureNum) {
        this.exposureNum = exposureNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * The matching setter appears further down, after the distance accessors; both touch the same
     * endTime field.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getDistanceStart() {
        return distanceStart;
    }

    public void setDistanceStart(String distanceStart) {
        this.distanceStart = distanceStart;
    }

    public String getDistanceEnd() {
        return distanceEnd;
    }

    public void setDistanceEnd(String distanceEnd) {
        this.distanceEnd = distanceEnd;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public String getProblemNum() {
        return problemNum;
    }

    public void setProblemNum(String problemNum) {
        this.problemNum = problemNum;
    }

    public List<InterviewsQuestionModel> getQuestionModels() {
        return questionModels;
    }

    public void setQuestionModels(List<InterviewsQuestionModel> questionModels) {
        this.questionModels = questionModels;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public List<InterviewsQuestionModel> getAnswerModels() {
        return answerModels;
    }

    public void setAnswerModels(List<InterviewsQuestionModel> answerModels) {
        this.answerModels = answerModels;
    }

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalHasAnswer() {
        return totalHasAnswer;
    }

    public void setTotalHasAnswer(int totalHasAnswer) {
        this.totalHasAnswer = totalHasAnswer;
    }

    /**
     * Returns the raw code with no check; match it against ApplyState, e.g. 6 is APPLY_PASS and 7
     * is IS_APPLY.
     */
    public int getApply_state() {
        return apply_state;
    }

    public void setApply_state(int apply_state) {
        this.apply_state = apply_state;
    }
}
