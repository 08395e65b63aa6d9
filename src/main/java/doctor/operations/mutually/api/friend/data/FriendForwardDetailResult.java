/*
 * Describes one forward of an item: who forwarded it, when, the forward count, the relation and
 * intimacy values, and the forwarded feed as a nested object. All fields are private and reached
 * only through getters and setters; no setter checks or converts its argument.
 */
package doctor.operations.mutually.api.friend.data;

/**
 * @ClassName: FriendForwardDetailResult
 * @Description: 分享详情
 */
public class FriendForwardDetailResult {

    private String id;
    private String doctorId;
    private String desc;
    private String forwardTime;
    private String doctorName;
    /**
     * An int count; the article model keeps forward counts as long, so values moved across are
     * narrowed or widened.
     */
    private int forwardNumber;
    /**
     * Kept as text, so any arithmetic on it or on the added amount below needs parsing by the
     * caller, which must also allow for null.
     */
    private String intimacy;
    private String headPicture;
    private String friendRelation;
    private String intimacyAdd;
    /**
     * Nested object rather than the plain string the article model uses for its feed; it stays
     * null when the response has no feed, so callers check before reading its fields.
     */
    private FriendWeiboFeedResult feed;
    private String from;

    public String getId() {
        return id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDesc() {
        return desc;
    }

    public String getForwardTime() {
        return forwardTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getForwardNumber() {
        return forwardNumber;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getFriendRelation() {
        return friendRelation;
    }

    public String getIntimacyAdd() {
        return intimacyAdd;
    }

    public FriendWeiboFeedResult getFeed() {
        return feed;
    }

    public String getFrom() {
        return from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForwardTime(String forwardTime) {
        this.forwardTime = forwardTime;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setForwardNumber(int forwardNumber) {
        this.forwardNumber = forwardNumber;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setFriendRelation(String friendRelation) {
        this.friendRelation = friendRelation;
    }

    public void setIntimacyAdd(String intimacyAdd) {
        this.intimacyAdd = intimacyAdd;
    }

    public void setFeed(FriendWeiboFeedResult feed) {
        this.feed = feed;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
