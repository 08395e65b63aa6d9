package doctor.operations.mutually.api.friend.data;

/** One doctor found by the user search, with the relation to the signed-in doctor. */
public class Friend {
    public String docId;
    public String doctorName;
    public String headPicture;
    public String jobTitle;
    public String hospital;
    public String department;
    /** 0 none, 1 I follow, 2 follows me, 3 both */
    public String friendRelation = "0";
    public String intimacy;
}
