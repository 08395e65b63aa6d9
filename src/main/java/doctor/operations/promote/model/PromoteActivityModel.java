/*
 * Holds one promotion task or activity as a flat set of fields, with nested interfaces supplying
 * the code sets that its String and int fields are compared against. Nothing is computed here.
 * Each getter returns the field as stored, and each setter overwrites it. Defaults are therefore
 * the Java ones (null, 0, false), and any list or nested model is shared by reference with whoever
 * passed it in or fetched it. Status and type codes are mostly Strings, but some sets are ints, so
 * each must be compared the matching way: equals for Strings, == for ints. The class is
 * Serializable, so any non-null SubmitContentModel, RepleaseTypeModel or CommunityArticleModel it
 * holds must also be serializable, or writeObject throws NotSerializableException.
 */
package doctor.operations.promote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromoteActivityModel implements Serializable {
    /**
     * Fixed stream version id that Java serialization checks on read. Changing it makes previously
     * serialized instances fail with InvalidClassException, while keeping it lets added fields
     * deserialize with their defaults.
     */
    private static final long serialVersionUID = 72477146660877L;

    /**
     * Int submit modes: 0 ALL, 1 NEW, 2 SELECT. Interface fields are implicitly public static
     * final compile-time constants, so callers get these numbers inlined and must be recompiled if
     * any value here changes.
     */
    public interface submitType {
        int ALL = 0;
        int NEW = 1;
        int SELECT = 2;
    }

    /**
     * Int codes with MORE as 0 and SINGLE as 1. The String constants in CompleteType, which the
     * taskCompleteType field's documentation follows, treat "0" as the single task instead, so the
     * two sets are not interchangeable.
     */
    public interface TaskCompleteType {
        int MORE = 0;
        int SINGLE = 1;
    }

    // 投稿内容类型
    public interface ArticleType {
        /**
         * Codes are Strings and not contiguous ("0", "1", "2", "5", "10", "11", "19"), so test
         * them with equals. String ordering would put "10" before "2", so a range comparison on
         * them gives wrong answers.
         */
        String OTHER = "0";//其他类型
        String TYPE_SCIENCE = "1";//科普类型-》投稿类文章
        String TYPE_DIARY = "2";//日记类型

        String TYPE_CASE = "5";//病例类型
        String TYPE_VIDEO = "10";// 视频投稿类型
        String TYPE_LIVE = "19";// 直播视频类型
        String TYPE_RESERVATION = "11";// 手术预约

    }

    /**
     * Int task kinds 1 to 6, compared with == against the int taskType field. A freshly built
     * model has taskType 0, which matches none of them until setTaskType runs.
     */
    public interface TaskType {

        /**
         * 微博类型任务
         */
        int WEIBO_TASK = 1;
        /**
         * 投稿类型任务
         */
        int ARTICLE_TASK = 2;
        /**
         * 其他类型任务
         */
        int OTHER_TASK = 3;
        int VIDEO_TASK = 4; //视频类型
        int NOVICE_TASK = 5;//新手任务
        int TEMPORARY_TASK = 6;//临时任务

        //新手任务与临时任务 都是去app完成的任务
    }

    /**
     * 活动类型：1:征集活动；2:宣教任务 （只显示该类型）
     */
    private String actType;

    /**
     * String fields are null until their setter runs, and no field is checked or normalized, so
     * nulls and empty strings reach callers exactly as given.
     */
    private String comtyId;
    private String describePicUrl;
    private String docTaskStatus;
    private String taskId;
    private String drHasPracticePoint;

    private String availableType;
    private String endTime;

    private String taskName;
    private String notGetRewardReason;//不给奖励的原因
    /**
     * An unset model reads 0 here, which by the inline list is the invite-friends subtype, so 0
     * cannot tell "never sent" apart from that subtype.
     */
    private int noviceTaskSubType;//新手任务 医院认证子类型	(0:邀好友1:认证2:专家解读)
    private String taskReward;//任务奖励
    private String actualReward;//实际奖励
    private String actualRewardValue;//实际奖励积分值

    /**
     * The int fields here and below (redPoint, taskType, showAll, remainTime and others) default
     * to 0, unlike the String fields, which default to null.
     */
    private int redPoint;
    private String taskStatus;
    private int taskType;
    /**
     * Both list fields start null. Setters keep the caller's list and getters hand back that same
     * list, so edits made through either side show up in the model.
     */
    private List<SubmitContentModel> taskLists;
    private List<RepleaseTypeModel> contentSelectSubTypeList;//投稿类型子列表

    /**
     * Holds a String code; SolicitingType below lists "1" and "2", which must be matched with
     * equals.
     */
    private String solicitingType;

    /**
     * 微博当前使用，在功勋值任务——最上面，显示参与微博任务了解更多，0不显示，只有1的时候显示
     * 投稿类型使用，显示征集人数
     */
    private int showAll;

    private String askAnswerDetailUrl;
    private String answerUrl;
    /**
     * 展示剩余时间
     */
    private int remainTime;

    /**
     * 投稿任务描述
     */
    private String taskDescribe;
    /**
     * 投稿类型ID：1：科普类；2：日记类；
     */
    private String contentType;
    /**
     * The default 0 is the choose-by-selected-type mode in the inline list, so a model whose value
     * was never set reads as restricted rather than any-type.
     */
    private int contentSelectType;//投稿类型： 0：根据选择的类型来进行投稿;1：投稿任意类型
    /**
     * 投稿--判断发送类型--为0-==一键发送
     * 提交类型--0表示运营自己添加的。 1表示和用户投稿绑定的
     **/
    private String sendType;

    /**
     * 推广类型 0 单次任务 1 多次任务
     */
    private String taskCompleteType;

    private boolean showSend;//是否显示一键发送
    /**
     * Separate from the single availableType String above. Setting one leaves the other unchanged,
     * so code reading both sees whatever each setter last stored.
     */
    private ArrayList<String> availableTypes;//允许发布的类型列表
    private int availableArtType;//允许投稿的种类
    /**
     * Documented values are 1 and 2, so the default 0 lies outside them and shows that no value
     * was supplied.
     */
    private int availableVideoType;//允许视频的种类 1/2
    /**
     * With getter isWriteNewArticle and setter setWriteNewArticle, JavaBeans introspection names
     * this property writeNewArticle, while field-based mappers use the field name
     * isWriteNewArticle.
     */
    private boolean isWriteNewArticle;//是否撰写新文章
    /**
     * Only stored here; nothing in this class checks it against the size of submitArticles.
     */
    private int limitArticleCount;//最多可选文章数
    /**
     * An int, while taskDepartmentId is a String, so the two department ids cannot be compared
     * directly without conversion.
     */
    private int gradeId;//科室id
    private String activityReward;
    private String closeReason;
    private int submitCount;

    private String taskDepartment;//任务科室
    private String taskDepartmentId;//科室Id
    /**
     * submitArticles and submitArticle are independent fields: setting the list does not fill the
     * single article, or the other way round.
     */
    private ArrayList<CommunityArticleModel> submitArticles;
    private CommunityArticleModel submitArticle;
    private String source;
    private String rewardURL;//参与详情链接
    private String appPicture;//app图片

    /**
     * 参与规则
     */
    private String taskDescribeDetailed;

    /**
     * Getters return the stored value or reference unchanged, with no defaulting, conversion or
     * copying.
     */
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

    public String getSolicitingType() {
        return solicitingType;
    }

    public String getSource() {
        return source;
    }

    public CommunityArticleModel getSubmitArticle() {
        return submitArticle;
    }

    public ArrayList<CommunityArticleModel> getSubmitArticles() {
        return submitArticles;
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

    public boolean isShowSend() {
        return showSend;
    }

    /**
     * Boolean getter with the is prefix; it pairs with setWriteNewArticle, not
     * setIsWriteNewArticle.
     */
    public boolean isWriteNewArticle() {
        return isWriteNewArticle;
    }

    /**
     * Setters store the argument as is, accepting null and any value outside the documented code
     * sets.
     */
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

    /**
     * Drops the is prefix in its name but writes the isWriteNewArticle field.
     */
    public void setWriteNewArticle(boolean writeNewArticle) {
        isWriteNewArticle = writeNewArticle;
    }

    /**
     * Static, so it is not an instance bean property; it returns the same constant that the
     * serialization runtime reads.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * 任务类型：0；普通任务 1：多次任务
     */
    public interface CompleteType {
        /**
         * Compare with equals against getTaskCompleteType(); for example, a stored "1" equals
         * MANY_TASK and "0" equals SINGLE_TASK.
         */
        String SINGLE_TASK = "0";
        String MANY_TASK = "1";
    }

    /**
     * 名医智库、科普资源，微博不用此接口
     */
    public interface SolocitingStatus {
        /**
         * 专家任务状态，1：进行中；2：已完成；3：已关闭
         */
        String PROCEEING = "1";
        /**
         * Three String states, "1" to "3"; any other value, including null, matches none of these
         * constants.
         */
        String FINISH = "2";
        String CLOSED = "3";
    }

    /**
     * 任务进展，app特有
     */
    public interface TaskStatus {
        /**
         * 任务进展，
         * 1：待完成；
         * 2：名额已满；
         * 3：待审核；
         * 4：已过期；
         * 5：没达标，未完成；
         * 6:达标，未奖励；
         * 7:未获得奖励;
         * 8:已奖励
         * 10:已关闭
         */
        String TO_COMPLETED = "1";
        /**
         * Codes run from "1" to "8" and then jump to "10", with no "9", so stepping through a
         * numeric range would produce a value with no constant here.
         */
        String QUOTA_FULL = "2";
        String PENDING_REVIEW = "3";
        String HAS_EXPIRED = "4";
        String HAS_NO_COMPLETED = "5";
        String TO_REWARDED = "6";
        String NO_PRIZE = "7";
        String HAS_REWARDED = "8";
        /**
         * The only two-character code in this set, so compare whole strings with equals rather
         * than by a leading character.
         */
        String HAS_CLOSE = "10";
    }

    /**
     * 投稿资源状态
     */
    public interface ArticleStatus {
        /**
         * 审核中
         */
        String REVIEWED = "0";
        /**
         * 已奖励
         */
        String REWARDED = "1";
        /**
         * 已驳回
         */
        String REJECTED = "2";
        /**
         * 未奖励
         */
        String NO_REWARDED = "3";
    }

    /**
     * 任务类型状态
     */
    public interface CommunityType {
        /**
         * 0：未参加
         */
        String NOT_PARTICIPATING = "0";
        /**
         * 1：已参加
         */
        String ALREADY_INVOLVED = "1";
        /**
         * 2：已完成，已奖励
         */
        String HAS_REWARDED = "2";
        /**
         * 3：已完成，未奖励
         */
        String NOT_AWARDED = "3";
        /**
         * 4：未达标，未获得奖励
         */
        String FINISH_NOT_GET_REWARD = "4";
        /**
         * 5：未达标，已获得奖励
         */
        String FINISH_GET_REWARD = "5";
        /**
         * 6：已下线
         */
        String HAS_CLOSE = "6";
        /**
         * 7：已采用，未奖励
         */
        String ADOPT_NO_REWARD = "7";
    }

    /**
     * 投稿状态
     */
    public interface CommunityStatus {
        /**
         * 0：未参加，进行中
         */
        String ING_UN_JOIN = "0";
        /**
         * 1：部分参加，进行中
         */
        String ING_PART_JOIN = "1";
        /**
         * 2：全部参加，进行中
         */
        String ING_ALL_JOIN = "2";
        /**
         * 3：未参加，已结束
         */
        String END_UN_JOIN = "3";
        /**
         * 4：部分参加，已结束
         */
        String END_PART_JOIN = "4";
        /**
         * 5：全部参加，已结束
         */
        String END_ALL_JOIN = "5";
    }

    /**
     * Two String codes; as with the other String sets, test them with equals, because == on
     * Strings compares references.
     */
    public interface SolicitingType {
        /**
         * 专家征集
         */
        String INVITATION = "1";
        /**
         * 专家征集关闭
         */
        String REQUISITION = "2";
    }

    /**
     * 资源任务标签
     */
    public interface ExposureStatus {
        /**
         * 进行中
         */
        String PENDING = "1";
        /**
         * 已结束
         */
        String FINISH = "2";
    }

    /**
     * 活动参加状态
     */
    public interface ProjectStatus {
        /**
         * 待确认参与
         */
        String WAITING = "1";// --不需要赋予特殊颜色，主题色
        /**
         * 确认参与
         */
        String WAITING_CONFIRM = "2"; // --#FF9F0D
        /**
         * 确认参与(未达标)
         */
        String USED = "3";// --#f75554
        /**
         * 确认参与(已达标)
         */
        String NOUSED = "4";// --63d6c0
        /**
         * 拒绝参加
         */
        String REFUSE = "5";// ----- #999999
        /**
         * 已过期
         */
        String EXPIRE = "6";// ----- ##999999，文字加上（已结束）
        /**
         * 已下线
         */
        String OFF = "7";
    }

    /**
     * 活动类型
     */
    public interface WeiBoTradingType {
        /**
         * Four int codes crossing Weibo versus non-Weibo with whether forwarding or submission is
         * allowed: 1 and 2 are Weibo, 3 and 4 are not.
         */
        int FORWARDING_CAN = 1;// 微博、可转发
        int FORWARDING_CANNT = 2;// 微博、不可转发
        int PRIMARY_CAN = 3;// 非微博，可投稿--投稿列表
        int PRIMARY_CANNT = 4;// 非微博、不可投稿--任务详情
    }

    /**
     * 跳转视频录制界面类型值
     */
    public interface VideoIntentKey {
        /**
         * The only int member of this set; the others are String keys, so it belongs with int
         * comparisons only.
         */
        int VIDEO_UPDATE = 102; // 视频更新录制
        /**
         * A String key works only when the writer and the reader use the same value, so changing
         * one here while another place still uses the old literal makes lookups come back empty.
         */
        String Video_Publish = "publish";// 录制的视频类型,从资源发布页面跳转识别关键值
        String VIDEO_ARTICLE_MODEL = "articles_model";// 投稿视频编辑页跳转，获取预览数据关键字，
        // 用于，单独录制视频跳转视频编辑时，不传入预览数据，防空指针。
        String VIDEO_LOCAL_URL = "local_url";// 编辑视频的本地视频路径
        String VIDEO_UPLOAD_OR_UPDATE = "video_uploadOrUpdate";// 跳转视频录制界面类型值
    }
}
