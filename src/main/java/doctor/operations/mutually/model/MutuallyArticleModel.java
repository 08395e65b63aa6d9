/*
 * Describes one article or feed entry shown in friend lists: the author, feed text, relation,
 * intimacy, video and cover, forward counts, article title, content and times, plus repost and
 * share ids. Fields are private with getters and setters, except a public itemtype that starts at
 * 0 and is read or written directly by callers choosing a list item layout. The relation starts as
 * "0", and every other field starts null, zero or false. The same model fills the article lists of
 * the home, record, list and detail results.
 */
package doctor.operations.mutually.model;

public class MutuallyArticleModel {
    private String docName;
    private String doctorId;
    private String feed;
    /**
     * Starts as "0", so an entry whose relation is never set still yields a non-null code; setting
     * null clears it.
     */
    private String friendRelation = "0";
    private String feedTime;
    private String intimacy;
    private String videoUrl;
    private String headPicture;
    private String forwardTime;
    /**
     * Long here, while the forward detail, detail and record results use int for their counts, so
     * a value moved across may need narrowing.
     */
    private long forwardNumber;
    /**
     * Counts forwards to the current user separately from the total, so the two can differ.
     */
    private long forwardNumberToMe;
    private String from;
    /**
     * An int code with no checked range; any value set is kept as is.
     */
    private int paperType;
    private String articleTitle;
    private String content;
    private String articlePublishTime;
    private String articleId;
    /**
     * Read through isNew() and written through setNew(aNew), so the bean-style property name is
     * new.
     */
    private boolean isNew;
    private String coverPicture;
    /**
     * Held as text next to the raw time fields; nothing here derives it from them, so it stays
     * null unless set.
     */
    private String timeFormat;
    private String repostId;//转发id
    /**
     * Independent of repostId; setting one never touches the other.
     */
    private String shareId;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * 自定义的Itemtype类型
     */
    public int itemtype = 0;

    public String getDocName() {
        return docName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getFeed() {
        return feed;
    }

    public String getFriendRelation() {
        return friendRelation;
    }

    public String getFeedTime() {
        return feedTime;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getForwardTime() {
        return forwardTime;
    }

    public long getForwardNumber() {
        return forwardNumber;
    }

    public long getForwardNumberToMe() {
        return forwardNumberToMe;
    }

    public String getFrom() {
        return from;
    }

    public int getPaperType() {
        return paperType;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getContent() {
        return content;
    }

    public String getArticlePublishTime() {
        return articlePublishTime;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setFriendRelation(String friendRelation) {
        this.friendRelation = friendRelation;
    }

    public void setFeedTime(String feedTime) {
        this.feedTime = feedTime;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setForwardTime(String forwardTime) {
        this.forwardTime = forwardTime;
    }

    public void setForwardNumber(long forwardNumber) {
        this.forwardNumber = forwardNumber;
    }

    public void setForwardNumberToMe(long forwardNumberToMe) {
        this.forwardNumberToMe = forwardNumberToMe;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setArticlePublishTime(String articlePublishTime) {
        this.articlePublishTime = articlePublishTime;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Bean-style boolean getter; it returns false until setNew is called with true.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getRepostId() {
        return repostId;
    }

    public void setRepostId(String repostId) {
        this.repostId = repostId;
    }


    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
