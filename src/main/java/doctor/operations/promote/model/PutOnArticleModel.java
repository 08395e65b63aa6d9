/*
 * Serializable bean for one article or video entry, with its covers, title, delivery count and
 * sharing flags. Nested interfaces give the share-type codes and the upload-type words. No
 * serialVersionUID is declared, so the default version is computed from the class structure, and
 * adding or removing fields breaks reading previously serialized instances.
 */
package doctor.operations.promote.model;

import java.io.Serializable;

public class PutOnArticleModel implements Serializable {

    public interface ShareType{/*分享类型*/
        String AIWEN = "1";
        String WEIBO = "2";
    }

    public interface CommitType{/*上传类型*/
        /**
         * Upload types are uppercase words, while ShareType uses numeric strings.
         */
        String POPER =  "POPER";
        String VIDEO = "VIDEO";
    }

    /**
     * contentType is a String here, while PromoteResourcesModel keeps its contentType as an int.
     */
    private String contentType;//文章或视频
    private String articlePic;//文章或者视频封面图（父级id为空）
    private String paperId;//文章或视频id
    private String paperCover;//分享至微爱封面
    private String paperCover2;//小号封面图
    private String paperTitle;//文章或者视频标题（子集）其他渠道 必填
    /**
     * deliveryNum and resourceTypeNum are ints that read 0 until set.
     */
    private int deliveryNum;//投放数量（子集）
    private String mid;//投稿编号
    private boolean hasCommentedPatientReport;//是否评论过病患报告（（子集））
    private boolean hasLike;//是否点赞了该文章 （子集）
    private int resourceTypeNum;
    /**
     * The boolean flags read false until set.
     */
    private boolean hasShareWeiboTT;
    private String shareCardType;
    private String shareContent;
    private boolean isRecomend;
    private String nickName;//只读文字标题 （子集）

    public String getArticlePic() {
        return articlePic;
    }

    public String getContentType() {
        return contentType;
    }

    public int getDeliveryNum() {
        return deliveryNum;
    }

    public String getMid() {
        return mid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPaperCover() {
        return paperCover;
    }

    public String getPaperCover2() {
        return paperCover2;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public int getResourceTypeNum() {
        return resourceTypeNum;
    }

    public String getShareCardType() {
        return shareCardType;
    }

    public String getShareContent() {
        return shareContent;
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

    /**
     * isIsRecomend and isRecomend both return the same field, so either getter reflects a change
     * made through either setter.
     */
    public boolean isIsRecomend() {
        return isRecomend;
    }

    public boolean isRecomend() {
        return isRecomend;
    }

    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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

    public void setIsRecomend(boolean isRecomend) {
        this.isRecomend = isRecomend;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPaperCover(String paperCover) {
        this.paperCover = paperCover;
    }

    public void setPaperCover2(String paperCover2) {
        this.paperCover2 = paperCover2;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    /**
     * setRecomend and setIsRecomend write the same field; mapping tools may bind to either name,
     * so both stay in step.
     */
    public void setRecomend(boolean recomend) {
        isRecomend = recomend;
    }

    public void setResourceTypeNum(int resourceTypeNum) {
        this.resourceTypeNum = resourceTypeNum;
    }

    public void setShareCardType(String shareCardType) {
        this.shareCardType = shareCardType;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
