/*
 * Serializable bean for one submitted piece of content: its title, id, content type, covers,
 * reward flag, task status and share-card flag. Nested interfaces give the content-type codes and
 * the display modes for new versus old content. The fields have plain getters and setters with no
 * validation.
 */
package doctor.operations.promote.model;

import java.io.Serializable;

public class SubmitContentModel implements Serializable {
    private String articleTitle;/*标题*/
    private String articleId;/*文章唯一Id*/
    private String contentType;/*上传内容类型*/
    private String paperCover;/*封面图*/
    private String paperContent;/*文章主体视频内容*/
    /**
     * Per the field comment, "0" means no user-chosen cover.
     */
    private String paperCover2;/*自选封面图 0：无*/
    /**
     * Per the field comment, "0" means a system-recommended cover and "1" a user-chosen one.
     */
    private String paperCover2Id;/*0:系统推荐，1：用户自选*/
    private boolean isReward;/*是否获得过奖励*/
    private String docTaskStatus;
    private String taskType;
    private String closeReason;
    private String weiboLink;
    /**
     * shareCardType is an int here but a String in PutOnArticleModel, so copying between the two
     * needs conversion; 0 means no card and 1 means a card.
     */
    private int shareCardType;/*分享卡片，0：无 1：有*/


    public int getShareCardType() {
        return shareCardType;
    }

    public void setShareCardType(int shareCardType) {
        this.shareCardType = shareCardType;
    }

    public String getWeiboLink() {
        return weiboLink;
    }

    public void setWeiboLink(String weiboLink) {
        this.weiboLink = weiboLink;
    }

    /**
     * Content-type codes are strings and skip "3": weibo is "1", article "2" and video "4".
     */
    public interface ContentType{
        String WEIBO_TYPE = "1";
        String ARTICLE_TYPE = "2";
        String VIDEO_TYPE = "4";
    }

    /**
     * Display modes are ints, unlike the string ContentType codes.
     */
    public interface SubmitNewType{
        int NEW_CONTENT = 1;/*只展示编辑过的内容*/
        int OLD_CONTENT = 2;/*只展示上次上传的内容*/
        int ALL_CONTENT = 3;/*显示全部的内容*/
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDocTaskStatus() {
        return docTaskStatus;
    }

    public String getPaperContent() {
        return paperContent;
    }

    public String getPaperCover() {
        return paperCover;
    }

    public String getPaperCover2() {
        return paperCover2;
    }

    public String getPaperCover2Id() {
        return paperCover2Id;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * Getter and setter follow the boolean bean pattern for the property name "reward", not
     * "isReward".
     */
    public boolean isReward() {
        return isReward;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocTaskStatus(String docTaskStatus) {
        this.docTaskStatus = docTaskStatus;
    }

    public void setPaperContent(String paperContent) {
        this.paperContent = paperContent;
    }

    public void setPaperCover(String paperCover) {
        this.paperCover = paperCover;
    }

    public void setPaperCover2(String paperCover2) {
        this.paperCover2 = paperCover2;
    }

    public void setPaperCover2Id(String paperCover2Id) {
        this.paperCover2Id = paperCover2Id;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
