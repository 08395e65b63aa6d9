/*
 * Records one forward of a task: who forwarded it, their follower count, the shared text and link,
 * the time, and an appeal-denial reason. state holds one of the STATUS codes 0 to 10. These cover
 * waiting and forwarded, settlement, appeal and its outcomes, and the failed, full, expired and
 * closed cases. FlowDetailResult holds a list of these as the forward records of one task.
 */
package doctor.operations.promote.model;

/**
 * Unlike FlowTaskModel, this class does not implement Serializable, so a record cannot be put into
 * an Intent or Bundle as a Serializable extra.
 */
public class ForwardInformationModel {
    /**
     * 待转发
     */
    public static final int STATUS_FORWARD_WAITTING = 0;
    /**
     * 已转发
     */
    public static final int STATUS_FORWARDED = 1;
    /**
     * 待结算
     */
    public static final int STATUS_SETTLE_WAITTING = 2;
    /**
     * 待申诉
     */
    public static final int STATUS_REPRESENTATION = 3;
    /**
     * 申诉通过
     */
    public static final int STATUS_REPRESENTATION_PASSED = 4;
    /**
     * 申诉拒绝
     */
    public static final int STATUS_REPRESENTATION_REJECTED = 5;
    /**
     * 转发失败
     */
    public static final int STATUS_FORWARD_FAILED = 6;
    /**
     * 结算成功
     */
    public static final int STATUS_SETTLE_FINISH = 7;
    /**
     * 转发满了
     */
    public static final int STATUS_FORWARD_FULL = 8;

    /**
     * 转发过期
     */
    public static final int STATUS_FORWARD_EXPIRED = 9;

    /**
     * 转发关闭
     */
    public static final int STATUS_FORWARD_CLOSED = 10;

    private String docName;
    private String transHeaderPic;
    /**
     * The follower count is an int, while transTime is kept as text that is never parsed here.
     */
    private int transFans;
    private String transId;
    private String taskId;
    private String transTime;
    private String appealDeniedReason;
    private String shareContent;
    private String weiboUrl;
    /**
     * Starts at 0, which is STATUS_FORWARD_WAITTING, so a record whose state was never set reads
     * as still waiting to be forwarded.
     */
    private int state = 0;// 当前转发所处状态

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getTransHeaderPic() {
        return transHeaderPic;
    }

    public void setTransHeaderPic(String transHeaderPic) {
        this.transHeaderPic = transHeaderPic;
    }

    public int getTransFans() {
        return transFans;
    }

    public void setTransFans(int transFans) {
        this.transFans = transFans;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getAppealDeniedReason() {
        return appealDeniedReason;
    }

    public void setAppealDeniedReason(String appealDeniedReason) {
        this.appealDeniedReason = appealDeniedReason;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getWeiboUrl() {
        return weiboUrl;
    }

    public void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
