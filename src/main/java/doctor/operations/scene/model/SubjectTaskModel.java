package doctor.operations.scene.model;

import java.io.Serializable;
import java.util.List;

/**
 * One free subject task (健康宣教专题) as the task lists and the task detail return it.
 * taskStatus: 1 in progress, 2 ended, 3 closed. taskType: 1 one article written for the task,
 * 2 articles put forward for the doctor to agree to. status: the doctor's state in the task
 * (1 passed, 2 to be confirmed, 3 completed, 4/5 not completed, 6 deadline passed, 7 closed).
 * redPoint: 1 when the task has been seen, anything else shows a red dot.
 */
public class SubjectTaskModel implements Serializable {

    private String taskId;

    private String taskTitle;

    private String taskEndTime;

    private String taskCover;

    private String taskDescription;

    private int taskStatus;

    private int taskType;

    private int status;

    private int redPoint;

    private String closeReason;

    private String weiboUrl;

    private String exposureData;

    private boolean isPublishSubject;

    private List<SubjectArticleModel> article;

    private List<ArticleTypeModel> articleType;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getTaskCover() {
        return taskCover;
    }

    public void setTaskCover(String taskCover) {
        this.taskCover = taskCover;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getWeiboUrl() {
        return weiboUrl;
    }

    public void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }

    public String getExposureData() {
        return exposureData;
    }

    public void setExposureData(String exposureData) {
        this.exposureData = exposureData;
    }

    public boolean isPublishSubject() {
        return isPublishSubject;
    }

    public void setPublishSubject(boolean publishSubject) {
        isPublishSubject = publishSubject;
    }

    public List<SubjectArticleModel> getArticle() {
        return article;
    }

    public void setArticle(List<SubjectArticleModel> article) {
        this.article = article;
    }

    public List<ArticleTypeModel> getArticleType() {
        return articleType;
    }

    public void setArticleType(List<ArticleTypeModel> articleType) {
        this.articleType = articleType;
    }
}
