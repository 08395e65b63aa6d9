package doctor.operations.mutually.api.friend.data;

/** A doctor as the doctor-home and article pages show him, with the relation to the signed-in doctor. */
public class FriendDoctorInfoResult {
    private String docId;
    private String doctorName;
    private String headPicture;
    private String jobTitle;
    private String hospital;
    private String department;
    /** Where the two doctors know each other from (contacts, Weibo, hospital ...), as a code. */
    private String from;
    /** 0 none, 1 I follow, 2 follows me, 3 both */
    private String friendRelation = "0";
    private String intimacy;

    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }
    public String getDoctorName() { return doctorName; }
    public void setDoctorName(String doctorName) { this.doctorName = doctorName; }
    public String getHeadPicture() { return headPicture; }
    public void setHeadPicture(String headPicture) { this.headPicture = headPicture; }
    public String getJobTitle() { return jobTitle; }
    public void setJobTitle(String jobTitle) { this.jobTitle = jobTitle; }
    public String getHospital() { return hospital; }
    public void setHospital(String hospital) { this.hospital = hospital; }
    public String getDepartment() { return department; }
    public void setDepartment(String department) { this.department = department; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getFriendRelation() { return friendRelation; }
    public void setFriendRelation(String friendRelation) { this.friendRelation = friendRelation; }
    public String getIntimacy() { return intimacy; }
    public void setIntimacy(String intimacy) { this.intimacy = intimacy; }
}
