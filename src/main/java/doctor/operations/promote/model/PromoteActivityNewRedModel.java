/*
 * Three public boolean flags, each false until assigned, one per tab's new-item marker.
 */
package doctor.operations.promote.model;

public class PromoteActivityNewRedModel {
    /**
     * 推广活动上面tab是否有新红点
     */
    public boolean hasNewPromoteAct;
    /**
     * 推荐资源上面tab是否有新红点
     */
    public boolean hasNewExposureAct;
    /**
     * 专题活动上面tab是否有新红点
     */
    public boolean hasNewSpecialAct;
}
