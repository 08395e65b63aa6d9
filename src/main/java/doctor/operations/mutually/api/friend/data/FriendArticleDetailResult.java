/*
 * Carries one article together with the sharing doctor's info, the friend relation and forward
 * type as text, and two forward counts. Each field is public and also has a getter and setter, so
 * it can be read or written either way with the same effect.
 */
package doctor.operations.mutually.api.friend.data;

import doctor.operations.mutually.model.MutuallyArticleModel;

/**
 * @ClassName: FriendArticleDetailResult
 * @Description: 分享详情
 */
public class FriendArticleDetailResult {
    public MutuallyArticleModel article;
    public FriendDoctorInfoResult doctorInfo;
    /**
     * A string code, not an enum; nothing here checks its value, so any value the response holds
     * is kept as is.
     */
    public String friendRelation;
    public String forwardType;
    /**
     * Stored as int here, while the article model keeps its forward counts as long; copying
     * between them narrows or widens the value.
     */
    public int forwardToMe;
    public int forwardNumber;

    public MutuallyArticleModel getArticle() {
        return article;
    }

    public FriendDoctorInfoResult getDoctorInfo() {
        return doctorInfo;
    }

    public int getForwardNumber() {
        return forwardNumber;
    }

    public int getForwardToMe() {
        return forwardToMe;
    }

    public String getForwardType() {
        return forwardType;
    }

    public String getFriendRelation() {
        return friendRelation;
    }

    public void setArticle(MutuallyArticleModel article) {
        this.article = article;
    }

    public void setDoctorInfo(FriendDoctorInfoResult doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public void setForwardNumber(int forwardNumber) {
        this.forwardNumber = forwardNumber;
    }

    public void setForwardToMe(int forwardToMe) {
        this.forwardToMe = forwardToMe;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public void setFriendRelation(String friendRelation) {
        this.friendRelation = friendRelation;
    }
}
