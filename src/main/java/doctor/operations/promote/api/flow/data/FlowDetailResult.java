/*
 * Holds the detail of one promotion task as the server returns it: its state, money counters,
 * timing, the promoted article and a page of forward records. Every field is private with a plain
 * getter and setter, so no value is checked, converted or derived here. Callers compare taskState
 * with the TASKSTATE constants to decide what applies. The list getter returns the stored list
 * itself, so a change one caller makes to it is seen by every other holder of this object.
 */
package doctor.operations.promote.api.flow.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.promote.model.ForwardInformationModel;
import doctor.operations.promote.model.TitleFeedEntity;

import java.util.List;

public class FlowDetailResult extends CommonResult {

    /**
     * 待付款
     */
    public static final int TASKSTATE_WAIT_PAY = 0;
    /**
     * 待审核
     */
    public static final int TASKSTATE_WAIT_AUDITING = 2;
    /**
     * 审核不通过
     */
    public static final int TASKSTATE_AUDITING_NOT = 3;
    /**
     * 进行中
     */
    public static final int TASKSTATE_ONGOING = 4;
    /**
     * 提前结束（终止投放）
     */
    public static final int TASKSTATE_BY_END = 5;
    /**
     * 已结束（已下架）
     */
    public static final int TASKSTATE_BY_OFF = 6;
    /**
     * 已完成
     */
    public static final int TASKSTATE_BY_SUCCESS = 7;
    /**
     * 余额不足
     */
    public static final int TASKSTATE_BY_BALANCE = 8;

    /**
     * The exposure count is a double, unlike the int counters below, so it can hold a fractional
     * value where every other count here is whole.
     */
    private double exposureCnt;
    private String closeReason;
    private int reward;
    private String noPassReason;
    private String noFinishReason;
    private TitleFeedEntity titleFeed;//任务文章基本数据
    private int taskState;
    /**
     * Remaining time is a long, while publishTime and endTime stay as text that this class never
     * parses, so only this one value can be used in arithmetic directly.
     */
    private long remainTime;//订单结束的剩余时间
    private String taskTitle;
    /**
     * usedGold and remainGold are set independently, so nothing here keeps their sum fixed or
     * either value non-negative.
     */
    private int usedGold;//已用金额
    private int remainGold;//剩余金额
    private String articleId;//任务articleid
    private String publishTime;//发布时间
    private String endTime;//结束时间
    private int transPeople;//转发人数
    private String headerPic;//头像
    /**
     * taskCPM is a String here, while FlowTaskModel stores its taskCPM as an int, so moving the
     * value between the two needs a conversion.
     */
    private String taskCPM;//任务CPM
    private boolean hasNext ;//是否有更多
    /**
     * The field has an m prefix but its accessors drop it. The list stays null until
     * setForwardInformationModels is called, so readers must handle null as well as an empty list.
     */
    private List<ForwardInformationModel> mForwardInformationModels;

    /**
     * TASKSTATE_NOT_PAY fills the value 1 that the first set skips. The PARTAKE constants reuse 0,
     * 1, 2, 6, 7 and 8 and add 9 and 10, so a raw taskState maps to one meaning only once the
     * caller knows which of the two sets applies. For example, 6 is both TASKSTATE_BY_OFF and
     * TASKSTATE_PARTAKE_6.
     */
    public static final int TASKSTATE_NOT_PAY = 1;
    public static final int TASKSTATE_PARTAKE_0 = 0;
    public static final int TASKSTATE_PARTAKE_1 = 1;
    public static final int TASKSTATE_PARTAKE_2 = 2;
    public static final int TASKSTATE_PARTAKE_6 = 6;
    public static final int TASKSTATE_PARTAKE_7 = 7;
    public static final int TASKSTATE_PARTAKE_8 = 8;
    public static final int TASKSTATE_PARTAKE_9 = 9;
    public static final int TASKSTATE_PARTAKE_10 = 10;

    public double getExposureCnt() {
        return exposureCnt;
    }

    public void setExposureCnt(double exposureCnt) {
        this.exposureCnt = exposureCnt;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getNoPassReason() {
        return noPassReason;
    }

    public void setNoPassReason(String noPassReason) {
        this.noPassReason = noPassReason;
    }

    public TitleFeedEntity getTitleFeed() {
        return titleFeed;
    }

    public void setTitleFeed(TitleFeedEntity titleFeed) {
        this.titleFeed = titleFeed;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public int getUsedGold() {
        return usedGold;
    }

    public void setUsedGold(int usedGold) {
        this.usedGold = usedGold;
    }

    public int getRemainGold() {
        return remainGold;
    }

    public void setRemainGold(int remainGold) {
        this.remainGold = remainGold;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public List<ForwardInformationModel> getForwardInformationModels() {
        return mForwardInformationModels;
    }

    public void setForwardInformationModels(List<ForwardInformationModel> forwardInformationModels) {
        mForwardInformationModels = forwardInformationModels;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTransPeople() {
        return transPeople;
    }

    public void setTransPeople(int transPeople) {
        this.transPeople = transPeople;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public String getTaskCPM() {
        return taskCPM;
    }

    public void setTaskCPM(String taskCPM) {
        this.taskCPM = taskCPM;
    }

    public String getNoFinishReason() {
        return noFinishReason;
    }

    public void setNoFinishReason(String noFinishReason) {
        this.noFinishReason = noFinishReason;
    }
}
