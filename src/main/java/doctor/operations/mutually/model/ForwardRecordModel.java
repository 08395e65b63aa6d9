/*
 * Holds one forward record: the forwarding doctor, a description, time, count, added intimacy,
 * picture, relation and repost id, plus a flag marking the user's own records. The relation starts
 * as "0", and every other field starts null, zero or false until set.
 */
package doctor.operations.mutually.model;

/**
 * @ClassName: ForwardRecordModel
 * @Description: 转发
 */
public class ForwardRecordModel {

    /**
     * Read through isMine() and written through setMine(), so the bean-style property name is
     * mine.
     */
    private boolean isMine;
    private String doctorId;
    private String desc;
    private String forwardTime;
    private String docName;
    /**
     * An int, while the article model keeps forward counts as long.
     */
    private int forwardNumber;
    /**
     * Text, not a number; callers that add it to a total must parse it and allow for null.
     */
    private String intimacyAdd;
    private String headPicture;
    /**
     * Starts as "0", so a record whose relation is never set still yields a non-null code; setting
     * null clears it.
     */
    private String friendRelation = "0";
    /**
     * Kept apart from doctorId; it names the repost, and the article model stores the same kind of
     * id under the same name.
     */
    private String repostId;

    public String getDesc() {
        return desc;
    }

    public String getDocName() {
        return docName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public int getForwardNumber() {
        return forwardNumber;
    }

    public String getForwardTime() {
        return forwardTime;
    }

    public String getFriendRelation() {
        return friendRelation;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getIntimacyAdd() {
        return intimacyAdd;
    }

    public String getRepostId() {
        return repostId;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setForwardNumber(int forwardNumber) {
        this.forwardNumber = forwardNumber;
    }

    public void setForwardTime(String forwardTime) {
        this.forwardTime = forwardTime;
    }

    public void setFriendRelation(String friendRelation) {
        this.friendRelation = friendRelation;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setIntimacyAdd(String intimacyAdd) {
        this.intimacyAdd = intimacyAdd;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public void setRepostId(String repostId) {
        this.repostId = repostId;
    }
}
