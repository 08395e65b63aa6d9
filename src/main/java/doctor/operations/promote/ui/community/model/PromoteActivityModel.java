/*
 * Holds one promotion activity or task as a Serializable bean whose getters and setters read and
 * write private fields directly, with no checks and no derived values. Alongside the fields,
 * nested interfaces declare code constants. Most of them are strings and three are ints, matching
 * whether the related fields are typed String or int. Because the same string code means different
 * things in different nested interfaces, a value has to be compared against the interface that
 * belongs to its field. Collections are stored and returned as the very same instances, so whoever
 * sets or reads a list shares it with this model.
 */
package doctor.operations.promote.ui.community.model;

import doctor.operations.promote.model.CommunityArticleModel;
import doctor.operations.promote.model.RepleaseTypeModel;
import doctor.operations.promote.model.SubmitContentModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromoteActivityModel implements Serializable {

    /**
     * A fixed UID keeps Java serialization from computing one from the class shape, so adding
     * fields does not by itself break reading old serialized forms, and fields absent from the
     * stream come back as defaults.
     */
    private static final long serialVersionUID = 72477146660877L;

    /**
     * The int and boolean fields start at 0 and false, so an unset value cannot be told apart from
     * an explicit 0 or false.
     */
    private int availableArtType;
    private int availableVideoType;
    private String activityReward;
    private String rewardURL;
    private String appPicture;
    private String comtyId;
    private String drHasPracticePoint;
    private int electricSignNum;
    private String endTime;
    private int gradeId;
    private int limitArticleCount;
    private int redPoint;
    private String signUrl;
    private String solicitingType;
    private String source;
    private String taskDepartment;
    private String taskDepartmentId;
    private String taskDescribe;
    private String taskDescribeDetailed;
    private String taskId;
    private String taskName;
    private String taskReward;
    private int taskType;
    private int submitCount;
    private String sendType;
    private int remainTime;
    private String taskStatus;
    private String describePicUrl;
    /**
     * availableTypes and availableType are independent fields, and setting one never updates the
     * other.
     */
    private ArrayList<String> availableTypes;
    private String taskCompleteType;
    private String actType;
    /**
     * The field keeps the is prefix while the accessors are isWriteNewArticle() and
     * setWriteNewArticle(), so under JavaBeans naming the derived property is writeNewArticle, not
     * isWriteNewArticle.
     */
    private boolean isWriteNewArticle;
    /**
     * The single submitArticle and the submitArticles list are stored separately, and nothing here
     * keeps the two in step.
     */
    private CommunityArticleModel submitArticle;
    private int showAll;
    private boolean showSend;
    private String submitBtnType;
    private int noviceTaskSubType;
    private String availableType;
    private String closeReason;
    private String userCheckStatus;
    private String actualReward;
    private String actualRewardValue;
    private String notGetRewardReason;
    private String answerUrl;
    private String askAnswerDetailUrl;
    private List<String> userCheckStatusList;
    private int contentSelectType;
    private List<RepleaseTypeModel> contentSelectSubTypeList;
    private ArrayList<CommunityArticleModel> submitArticles;
    private String docTaskStatus;
    private String contentType;
    /**
     * Reference fields, including all the lists, stay null until a setter assigns them, so readers
     * must handle null.
     */
    private List<SubmitContentModel> taskLists;

    /**
     * Static, so it is called on the class and returns the same constant for every instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getActType() {
        return actType;
    }

    public String getActivityReward() {
        return activityReward;
    }

    public String getActualReward() {
        return actualReward;
    }

    public String getActualRewardValue() {
        return actualRewardValue;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public String getAppPicture() {
        return appPicture;
    }

    public String getAskAnswerDetailUrl() {
        return askAnswerDetailUrl;
    }

    public int getAvailableArtType() {
        return availableArtType;
    }

    public String getAvailableType() {
        return availableType;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * model's state.
     */
    public ArrayList<String> getAvailableTypes() {
        return availableTypes;
    }

    public int getAvailableVideoType() {
        return availableVideoType;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public String getComtyId() {
        return comtyId;
    }

    public List<RepleaseTypeModel> getContentSelectSubTypeList() {
        return contentSelectSubTypeList;
    }

    public int getContentSelectType() {
        return contentSelectType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDescribePicUrl() {
        return describePicUrl;
    }

    public String getDocTaskStatus() {
        return docTaskStatus;
    }

    public String getDrHasPracticePoint() {
        return drHasPracticePoint;
    }

    public int getElectricSignNum() {
        return electricSignNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getLimitArticleCount() {
        return limitArticleCount;
    }

    public String getNotGetRewardReason() {
        return notGetRewardReason;
    }

    public int getNoviceTaskSubType() {
        return noviceTaskSubType;
    }

    public int getRedPoint() {
        return redPoint;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public String getRewardURL() {
        return rewardURL;
    }

    public String getSendType() {
        return sendType;
    }

    public int getShowAll() {
        return showAll;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public String getSolicitingType() {
        return solicitingType;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the stored object, not a copy, so changes made through it show up in this model.
     */
    public CommunityArticleModel getSubmitArticle() {
        return submitArticle;
    }

    public ArrayList<CommunityArticleModel> getSubmitArticles() {
        return submitArticles;
    }

    public String getSubmitBtnType() {
        return submitBtnType;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public String getTaskCompleteType() {
        return taskCompleteType;
    }

    public String getTaskDepartment() {
        return taskDepartment;
    }

    public String getTaskDepartmentId() {
        return taskDepartmentId;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public String getTaskDescribeDetailed() {
        return taskDescribeDetailed;
    }

    public String getTaskId() {
        return taskId;
    }

    public List<SubmitContentModel> getTaskLists() {
        return taskLists;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskReward() {
        return taskReward;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getUserCheckStatus() {
        return userCheckStatus;
    }

    public List<String> getUserCheckStatusList() {
        return userCheckStatusList;
    }

    /**
     * Returns false until setShowSend(true) is called.
     */
    public boolean isShowSend() {
        return showSend;
    }

    public boolean isWriteNewArticle() {
        return isWriteNewArticle;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setActivityReward(String activityReward) {
        this.activityReward = activityReward;
    }

    public void setActualReward(String actualReward) {
        this.actualReward = actualReward;
    }

    public void setActualRewardValue(String actualRewardValue) {
        this.actualRewardValue = actualRewardValue;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public void setAppPicture(String appPicture) {
        this.appPicture = appPicture;
    }

    public void setAskAnswerDetailUrl(String askAnswerDetailUrl) {
        this.askAnswerDetailUrl = askAnswerDetailUrl;
    }

    public void setAvailableArtType(int availableArtType) {
        this.availableArtType = availableArtType;
    }

    public void setAvailableType(String availableType) {
        this.availableType = availableType;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list are
     * seen through getAvailableTypes().
     */
    public void setAvailableTypes(ArrayList<String> availableTypes) {
        this.availableTypes = availableTypes;
    }

    public void setAvailableVideoType(int availableVideoType) {
        this.availableVideoType = availableVideoType;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setComtyId(String comtyId) {
        this.comtyId = comtyId;
    }

    public void setContentSelectSubTypeList(List<RepleaseTypeModel> contentSelectSubTypeList) {
        this.contentSelectSubTypeList = contentSelectSubTypeList;
    }

    public void setContentSelectType(int contentSelectType) {
        this.contentSelectType = contentSelectType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDescribePicUrl(String describePicUrl) {
        this.describePicUrl = describePicUrl;
    }

    public void setDocTaskStatus(String docTaskStatus) {
        this.docTaskStatus = docTaskStatus;
    }

    public void setDrHasPracticePoint(String drHasPracticePoint) {
        this.drHasPracticePoint = drHasPracticePoint;
    }

    public void setElectricSignNum(int electricSignNum) {
        this.electricSignNum = electricSignNum;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setLimitArticleCount(int limitArticleCount) {
        this.limitArticleCount = limitArticleCount;
    }

    public void setNotGetRewardReason(String notGetRewardReason) {
        this.notGetRewardReason = notGetRewardReason;
    }

    public void setNoviceTaskSubType(int noviceTaskSubType) {
        this.noviceTaskSubType = noviceTaskSubType;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setRewardURL(String rewardURL) {
        this.rewardURL = rewardURL;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setShowAll(int showAll) {
        this.showAll = showAll;
    }

    public void setShowSend(boolean showSend) {
        this.showSend = showSend;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setSolicitingType(String solicitingType) {
        this.solicitingType = solicitingType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubmitArticle(CommunityArticleModel submitArticle) {
        this.submitArticle = submitArticle;
    }

    public void setSubmitArticles(ArrayList<CommunityArticleModel> submitArticles) {
        this.submitArticles = submitArticles;
    }

    public void setSubmitBtnType(String submitBtnType) {
        this.submitBtnType = submitBtnType;
    }

    public void setSubmitCount(int submitCount) {
        this.submitCount = submitCount;
    }

    public void setTaskCompleteType(String taskCompleteType) {
        this.taskCompleteType = taskCompleteType;
    }

    public void setTaskDepartment(String taskDepartment) {
        this.taskDepartment = taskDepartment;
    }

    public void setTaskDepartmentId(String taskDepartmentId) {
        this.taskDepartmentId = taskDepartmentId;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public void setTaskDescribeDetailed(String taskDescribeDetailed) {
        this.taskDescribeDetailed = taskDescribeDetailed;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskLists(List<SubmitContentModel> taskLists) {
        this.taskLists = taskLists;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskReward(String taskReward) {
        this.taskReward = taskReward;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setUserCheckStatus(String userCheckStatus) {
        this.userCheckStatus = userCheckStatus;
    }

    public void setUserCheckStatusList(List<String> userCheckStatusList) {
        this.userCheckStatusList = userCheckStatusList;
    }

    /**
     * Writes isWriteNewArticle, and that field is read back through isWriteNewArticle().
     */
    public void setWriteNewArticle(boolean writeNewArticle) {
        isWriteNewArticle = writeNewArticle;
    }

    /**
     * The codes are case-sensitive uppercase strings and must be compared with equals, because a
     * string read from elsewhere need not be the same instance as the constant.
     */
    public interface SubmitBtnType {
        String OPEN_TYPE = "OPEN";
        String HIDE_TYPE = "HIDE";
        String CLOSE_TYPE = "CLOSE";
    }

    /**
     * Plain int constants, so they can serve as switch case labels and be compared with ==.
     */
    public interface submitType {
        int ALL = 0;
        int NEW = 1;
        int SELECT = 2;
    }

    /**
     * 任务完成方式
     */
    public interface CompleteType {
        /**
         * Interface fields are implicitly public static final, and String constants like these are
         * compile-time constants inlined into callers, so changing a value means recompiling every
         * class that uses it.
         */
        String SINGLE_TASK = "0";
        String MANY_TASK = "1";
    }

    public interface SolicitingType {
        /**
         * Shares the values 1 and 2 with several other interfaces below, so a stray match against
         * the wrong interface still compiles and silently gives the wrong branch.
         */
        String INVITATION = "1";
        String REQUISITION = "2";
    }

    public interface SolocitingStatus {
        /**
         * For example, 2 is FINISH here, REQUISITION in SolicitingType and TYPE_DIARY in
         * ArticleType, so a value can only be read correctly against the interface its field
         * belongs to.
         */
        String PROCEEING = "1";//约稿邀请状态-待通过
        String FINISH = "2";//约稿邀请状态-已完成
        String CLOSED = "3";//约稿邀请状态-已关闭
    }

    /**
     * 文章类型(约稿)
     */
    public interface ArticleType {
        /**
         * The codes are not consecutive (0, 1, 2, 5, 10, 11, 19), so a code cannot be turned into
         * a list index or range-checked by its size.
         */
        String TYPE_SCIENCE = "1";//科普文
        String TYPE_VIDEO = "10";//短视频
        String TYPE_DIARY = "2";//日记
        String TYPE_CASE = "5";//病例
        String TYPE_RESERVATION = "11";//预告
        String TYPE_LIVE = "19";//直播
        String OTHER = "0";//其他
    }

    /**
     * 项目状态(约稿)
     */
    public interface ProjectStatus {
        /**
         * Seven codes from 1 to 7, and a string outside this set matches none of them.
         */
        String WAITING = "1";//待修改
        String WAITING_CONFIRM = "2";//待确认
        String USED = "3";//使用中
        String NOUSED = "4";//未使用
        String REFUSE = "5";//被拒绝
        String EXPIRE = "6";//已过期
        String OFF = "7";//已下线
    }

    /**
     * 项目状态(指南活动)
     */
    public interface CommunityStatus {
        /**
         * Uses 0 to 5, the same strings that CommunityType uses with other meanings, so 4 is
         * END_PART_JOIN here but FINISH_NOT_GET_REWARD there.
         */
        String ING_UN_JOIN = "0";//正在进行-未参加
        String ING_PART_JOIN = "1";//正在进行-部分参与
        String ING_ALL_JOIN = "2";//正在进行-参与完
        String END_UN_JOIN = "3";//已结束-未参加
        String END_PART_JOIN = "4";//已结束-部分参与
        String END_ALL_JOIN = "5";//已结束-参与完
    }

    /**
     * 文章审核状态(约稿)
     */
    public interface ArticleStatus {
        /**
         * Declared out of numeric order, from 4 down to 0, so the order of declaration carries no
         * meaning.
         */
        String IN_REVIEW = "4";//审核中
        String NO_REWARDED = "3";//未奖励
        String REJECTED = "2";//被拒绝
        String REVIEWED = "0";//已审核
        String REWARDED = "1";//已奖励
    }

    /**
     * 曝光量文章审核状态(曝光量投稿)
     */
    public interface ExposureStatus {
        /**
         * Reuses 1 and 2, which SolocitingStatus also uses, and here 2 is likewise named FINISH.
         */
        String PENDING = "1"; // 待审核
        String FINISH = "2"; //  已完成

    }

    /**
     * 指南活动状态
     */
    public interface CommunityType {
        /**
         * Runs from 0 to 7, two codes more than CommunityStatus, so a value of 6 or 7 has a
         * meaning here but none there.
         */
        String NOT_PARTICIPATING = "0";//未参赛
        String ALREADY_INVOLVED = "1";//已参与
        String HAS_REWARDED = "2";//已获奖
        String NOT_AWARDED = "3";//未获奖
        String FINISH_NOT_GET_REWARD = "4";//完成未领取
        String FINISH_GET_REWARD = "5";//完成已领取
        String HAS_CLOSE = "6";//已截止
        String ADOPT_NO_REWARD = "7";    //被采纳待奖励
    }

    /**
     * 任务状态
     */
    public interface TaskStatus {
        /**
         * There is no code 9, and HAS_CLOSE is "10". Because these are strings, compareTo sorts
         * "10" before "2", so codes must be matched with equals and never ordered as text.
         */
        String TO_COMPLETED = "1";//去完成、待审核
        String QUOTA_FULL = "2";//名额已满
        String PENDING_REVIEW = "3";//审核中
        String HAS_EXPIRED = "4";//已过期、未完成
        String HAS_NO_COMPLETED = "5";//未完成、已完成
        String TO_REWARDED = "6";//领取奖励
        String NO_PRIZE = "7";//未获奖
        String HAS_REWARDED = "8";//已获奖
        String HAS_CLOSE = "10";//已关闭
    }

    /**
     * 任务类型
     */
    public interface TaskType {
        /**
         * Int codes from 1 to 6, matching the int taskType field, so they can be used directly in
         * a switch on getTaskType().
         */
        int WEIBO_TASK = 1;//微博分享
        int ARTICLE_TASK = 2;//文章分享
        int OTHER_TASK = 3;//其他分享
        int VIDEO_TASK = 4;//直播类型，专家号投稿任务
        int NOVICE_TASK = 5;//新手任务列表
        int TEMPORARY_TASK = 6;//临时任务
    }

    /**
     * 微博转发任务类型
     */
    public interface WeiBoTradingType {
        /**
         * Int codes from 1 to 4, where the first two and the last two each share a prefix in their
         * names, and each value is distinct across the set.
         */
        int FORWARDING_CAN = 1;//可以加图片进行转发
        int FORWARDING_CANNT = 2;//不可以加图片进行转发
        int PRIMARY_CAN = 3;//可以加图片进行原创
        int PRIMARY_CANNT = 4;//不可以加图片进行原创
    }

}
