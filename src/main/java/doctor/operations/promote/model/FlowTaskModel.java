/*
 * Describes one entry in a task list: the article's identity and author, cover and times, state
 * and reward, plus a red-point flag. taskType records which of the three lists the entry belongs
 * to (new, published or joined), using the TYPE constants. Because the class is Serializable, an
 * entry can be passed whole as a Serializable extra in an Intent or Bundle.
 */
package doctor.operations.promote.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping fields makes copies serialized earlier fail to read back.
 */
public class FlowTaskModel implements Serializable {
    /**
     * The TYPE values 1 to 3 match the three lists FlowResult keeps: mFlowTaskNew,
     * mFlowTaskPublish and mFlowTaskJoin.
     */
    public static final int TYPE_NEW = 1;
    public static final int TYPE_PUBLISH = 2;
    public static final int TYPE_JOIN = 3;
    private String publishTime;// 发布时间
    private String coverImage;// 封面地址
    private String endTime;// 任务设定的结束时间
    private String docName;// 文章作者
    private String headerImage;// 文章作者头像
    private String mid;// 文章唯一标识
    private String nickName;// 昵称
    private boolean redPoint;// 是否有异常信息
    private int reward;// 收益
    private int taskCPM;
    private String taskId;// 任务唯一标识
    private int taskState;// 任务状态
    private String taskTitle;// 文章标题

    //记录当前任务所属列表
    private int taskType = TYPE_NEW;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getTaskCPM() {
        return taskCPM;
    }

    public void setTaskCPM(int taskCPM) {
        this.taskCPM = taskCPM;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public int getTaskType() {
        return taskType;
    }

    /**
     * taskType starts as TYPE_NEW, so an entry whose type is never set is treated as belonging to
     * the new list.
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
