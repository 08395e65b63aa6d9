/*
 * Holds one welfare-setting state: share flags for before and during an activity, a doctor-day
 * join state and consult limit, and two Weibo share texts, each with a plain getter and setter.
 * JOINED, JOIN_UN and ERROR_JOIN_UN name string codes for the join state, but that state is stored
 * as a plain String with no check against them.
 */
package doctor.operations.scene.model;

public class PublicWelFareSettingMode {

    /**
     * Interface fields are implicitly public static final, so GOTYPE only groups the "1" and "0"
     * codes; nothing in this class reads them.
     */
    public interface GOTYPE{
        String FIRST="1";
        String NO_FIRST="0";
    }

    /**
     * 已沟通
     */
    public static final String JOINED="1";
    /**
     * 未沟通
     */
    public static final String JOIN_UN="0";

    /**
     * 申请状态错误
     */
    public static final String ERROR_JOIN_UN="2";

    /**
     * 分享话题（活动前）
     */
    private boolean isBeforeShare;

    /**
     * 分享话题（活动进行中）
     */
    private boolean isMiddleShare;

    /**
     * 医生日沟通申请状态
     */

    private String joinDoctorDayState;

    /**
     * 用户最多申请沟通量
     */
    private String doctorDayConsultLimt;

    /**
     * Both Weibo texts are stored unchanged and stay null until their setters are called.
     */
    private String joinWeiboShareContent;

    private String playingWeiboContent;

    public String getDoctorDayConsultLimt() {
        return doctorDayConsultLimt;
    }

    public String getJoinDoctorDayState() {
        return joinDoctorDayState;
    }

    public String getJoinWeiboShareContent() {
        return joinWeiboShareContent;
    }

    public String getPlayingWeiboContent() {
        return playingWeiboContent;
    }

    public boolean isBeforeShare() {
        return isBeforeShare;
    }

    public boolean isMiddleShare() {
        return isMiddleShare;
    }

    /**
     * The isBeforeShare/setBeforeShare pair follows the JavaBeans boolean form, so the bean
     * property is named beforeShare even though the field is isBeforeShare; the same holds for
     * middleShare.
     */
    public void setBeforeShare(boolean beforeShare) {
        isBeforeShare = beforeShare;
    }

    public void setDoctorDayConsultLimt(String doctorDayConsultLimt) {
        this.doctorDayConsultLimt = doctorDayConsultLimt;
    }

    public void setJoinDoctorDayState(String joinDoctorDayState) {
        this.joinDoctorDayState = joinDoctorDayState;
    }

    public void setJoinWeiboShareContent(String joinWeiboShareContent) {
        this.joinWeiboShareContent = joinWeiboShareContent;
    }

    public void setMiddleShare(boolean middleShare) {
        isMiddleShare = middleShare;
    }

    public void setPlayingWeiboContent(String playingWeiboContent) {
        this.playingWeiboContent = playingWeiboContent;
    }
}
