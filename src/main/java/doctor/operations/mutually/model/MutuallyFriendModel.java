package doctor.operations.mutually.model;

/**
 * One friend entry with nickname, id, name, picture, relation, intimacy and source, plus a
 * selection flag held only on the client. The relation starts as "0", the flag false, and every
 * other field null.
 */
public class MutuallyFriendModel {
    /**
     * A separate field from doctorName, so one entry can carry both values, either or neither.
     */
    private String nickName;
    private String docId;
    private String friendRelation = "0";
    private String from;
    private String headPicture;
    private String doctorName;
    private String intimacy;
    /**
     * A client-side flag, e.g. set true when a user ticks the entry, read back through isSelect()
     * to collect the chosen friends.
     */
    private boolean select;

    public String getDocId() {
        return docId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getFriendRelation() {
        return friendRelation;
    }

    public String getFrom() {
        return from;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getIntimacy() {
        return intimacy;
    }


    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setFriendRelation(String friendRelation) {
        this.friendRelation = friendRelation;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
