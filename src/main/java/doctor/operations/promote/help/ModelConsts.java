/*
 * Groups integer subtype codes for novice tasks in a final class whose nested interface holds the
 * values, which skip 4.
 */
package doctor.operations.promote.help;

public final class ModelConsts {
    public interface NoviceTaskSubType{
        int WEIBO_TYPE = 1; /*微博*/
        int WEIXIN_TYPE = 2;/*微信*/
        int INFO_TYPE = 3;/*个性信息*/
        int RESERVATION_TYPE = 5;/*转诊会诊*/
        int LOVEDAY_TYPE = 6;/*爱聊*/
        int SHARE_TYPE = 7;/*分享至微爱*/
        int ARTICLE_VIDEO_TYPE = 8;/*微爱文章和其它平台视频*/
    }
}
