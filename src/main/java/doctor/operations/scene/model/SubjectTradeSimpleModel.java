/*
 * Holds a reduced view of a task with mostly the same string fields as the detail model, plus an
 * action description, but with articleType and reward as single strings rather than lists. Fields
 * are read and written only through plain accessors with no checks, and unset fields stay null.
 * RewardListBean again wraps one reward string per entry of rewardList.
 */
package doctor.operations.scene.model;

import java.util.List;

public class SubjectTradeSimpleModel {

    private String actionDescription;
    /**
     * Here articleType is one String, whereas the detail model keeps a list of ArticleTypeModel
     * under the same name, so values cannot be carried between the two models by field name alone.
     */
    private String articleType;
    /**
     * 各个参与情况提示
     */
    private String closeReason;
    private String docTaskStatus;
    private String doctorStatus;
    private String noCompleteReason;
    /**
     * reward is a single String and rewardList holds per-entry beans; they are stored separately
     * and nothing keeps them in step.
     */
    private String reward;
    private List<RewardListBean> rewardList;
    private String rewardNote;
    /**
     * 活动名称
     */
    private String taskDescription;
    /**
     * 距离结束 天
     */
    private String taskEndTime;
    private String taskId;
    private String taskTitle;
    private String totalGold;

    public String getActionDescription() {
        return actionDescription;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public String getDocTaskStatus() {
        return docTaskStatus;
    }

    public String getDoctorStatus() {
        return doctorStatus;
    }

    public String getNoCompleteReason() {
        return noCompleteReason;
    }

    public String getReward() {
        return reward;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    public String getRewardNote() {
        return rewardNote;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    /**
     * Returns the end-time text exactly as the setter received it; no count is computed here.
     */
    public String getTaskEndTime() {
        return taskEndTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTotalGold() {
        return totalGold;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setDocTaskStatus(String docTaskStatus) {
        this.docTaskStatus = docTaskStatus;
    }

    public void setDoctorStatus(String doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public void setNoCompleteReason(String noCompleteReason) {
        this.noCompleteReason = noCompleteReason;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setRewardList(List<RewardListBean> rewardList) {
        this.rewardList = rewardList;
    }

    public void setRewardNote(String rewardNote) {
        this.rewardNote = rewardNote;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }

    /**
     * Declared apart from the detail model's RewardListBean, so the two types are not
     * interchangeable even though their fields match.
     */
    public static class RewardListBean {

        private String reward;

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }
    }
}
