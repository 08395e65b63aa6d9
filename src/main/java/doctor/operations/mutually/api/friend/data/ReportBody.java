package doctor.operations.mutually.api.friend.data;

/**
 * @ClassName: ReportBody
 * @Description: 举报
 */
public class ReportBody {
    /**
     * Both fields are public and have no defaults, so unset ones stay null.
     */
    public String json; //举报内容
    public String type; // 举报类型
}
