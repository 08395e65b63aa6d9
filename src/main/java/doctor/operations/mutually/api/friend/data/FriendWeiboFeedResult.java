/*
 * Describes one feed item with its doctor, title, cover and follow state through private fields
 * and accessors. The share card type starts as "1" and keeps it until set, while every other field
 * starts null or false.
 */
package doctor.operations.mutually.api.friend.data;

/**
 * @ClassName: FriendWeiboFeedResult
 * @Description: 关注列表
 */
public class FriendWeiboFeedResult {

    private String doctName;
    private String doctorId;
    private String nickname;
    private String title;
    private String desc;
    private String coverPicture;
    private String feed;
    /**
     * Exposed as isFollow() and setFollow(), so a bean-style reader sees the property as follow,
     * not isFollow.
     */
    private boolean isFollow;

    /**
     * Its accessors sit above the field they use; the field still gets its "1" default at
     * construction.
     */
    public String getShareCardType() {
        return shareCardType;
    }

    public void setShareCardType(String shareCardType) {
        this.shareCardType = shareCardType;
    }

    /**
     * Defaults to "1" so a card built without a type still has one; a setter call with null clears
     * it.
     */
    private String shareCardType = "1";

    public String getDoctName() {
        return doctName;
    }

    public void setDoctName(String doctName) {
        this.doctName = doctName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
