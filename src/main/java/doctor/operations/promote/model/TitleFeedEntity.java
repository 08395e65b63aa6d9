/*
 * Holds a title, share and author text, image addresses, two counters and four flags as one
 * Serializable record. Every accessor reads or writes its field directly, so values arrive and
 * leave unchecked. The only default that differs from Java's is shareCardType, which starts as
 * "2".
 */
package doctor.operations.promote.model;

import java.io.Serializable;

public class TitleFeedEntity implements Serializable {

    /**
     * TYPE_ARTICLE_SCIENCE and TYPE_ARTICLE_WEIBO are String codes to compare with equals; no
     * field in this class is set from them here.
     */
    public final static String TYPE_ARTICLE_SCIENCE = "1";//科普类型

    public final static String TYPE_ARTICLE_WEIBO = "2";//微博类型


    /**
     * 标题
     */
    private String title;

    /**
     * 微博截图 url
     */
    private String weiboUrl;


    /**
     * 0-专家备选，无论参与将任务不发布，或直接接受参与，点击跳转任务详情
     * 4-作者设置不可转发，或者微信投稿，点击后弹出暂无转发权限toast
     * 3-点击后正常跳转参与任务
     */
    private String shareCardType = "2";

    /**
     * 微博分享内容
     */
    private String shareContent;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 文章封面
     */
    private String articlePic;
    /**
     * 作者
     */
    private String author;
    /**
     * 推荐推广数
     */
    private int deliveryNum;
    /**
     * 推荐推广资源数
     */

    private int resourceTypeNum;
    /**
     * The accessors are named isIsRecomend and setIsRecomend, so JavaBeans introspection sees a
     * property called isRecomend, matching the field name.
     */
    private boolean isRecomend;

    /**
     * All four boolean flags start false, so an unset entity reads as not recommended, not liked,
     * not shared and not commented.
     */
    private boolean hasLike;

    /**
     * 是否已经分享微博
     */
    private boolean hasShareWeiboTT;

    private boolean hasCommentedPatientReport;

    public String getArticlePic() {
        return articlePic;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * deliveryNum and resourceTypeNum are ints, so absent counts read as 0 rather than null.
     */
    public int getDeliveryNum() {
        return deliveryNum;
    }

    public String getNickName() {
        return nickName;
    }

    public int getResourceTypeNum() {
        return resourceTypeNum;
    }

    /**
     * Returns "2" unless setShareCardType has replaced it, because the field is initialised at
     * construction; it returns null only if null was set explicitly.
     */
    public String getShareCardType() {
        return shareCardType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getTitle() {
        return title;
    }

    public String getWeiboUrl() {
        return weiboUrl;
    }

    public boolean isHasCommentedPatientReport() {
        return hasCommentedPatientReport;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public boolean isHasShareWeiboTT() {
        return hasShareWeiboTT;
    }

    public boolean isIsRecomend() {
        return isRecomend;
    }

    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDeliveryNum(int deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public void setHasCommentedPatientReport(boolean hasCommentedPatientReport) {
        this.hasCommentedPatientReport = hasCommentedPatientReport;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public void setHasShareWeiboTT(boolean hasShareWeiboTT) {
        this.hasShareWeiboTT = hasShareWeiboTT;
    }

    public void setIsRecomend(boolean recomend) {
        isRecomend = recomend;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setResourceTypeNum(int resourceTypeNum) {
        this.resourceTypeNum = resourceTypeNum;
    }

    /**
     * Accepts any String, including null and codes other than the documented 0, 3 and 4.
     */
    public void setShareCardType(String shareCardType) {
        this.shareCardType = shareCardType;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }
}
