package doctor.operations.scene.api.trading.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;
import doctor.operations.scene.model.StarSponsorModel;

import java.util.List;

/**
 * 活动详情
 */
public class ActiveDetailsResult extends CommonResult {
    //id
    public String id;
    public String title;
    public String description;

    // 任务状态: STATUS_START_UN未开始 STATUS_START可报名 STATUS_END 任务结束
    public int docTaskStatus = 0;

    //是否加入 false 没有加入  true 已加入
    public boolean hasJoin;

    //咨询列表
    public List<ConsultListModel> consultListModels;

    public String activingTime;//活动时间
    public String consultTime;//咨询时间
    public String joinTime;//报名时间
    public String rewardNum;//报名成功奖励
    public int moneyNum;
    /**
     * Defaults to 1, which is StateType.CAN_SIGN_UP, so a response that omits this field is
     * treated as open for sign-up.
     */
    public int doctorStatus = 1;//医生状态, 取值见 StateType
    public int patientNum;//可服务患者数
    public int joinReward;//报名奖励
    public int shareOneReward;//转发一级奖励
    public int shareTwoReward;//转发二级奖励
    public int answerReward;

    /**
     * The *Gold amounts are Strings while the *Reward amounts above are ints, so arithmetic on
     * these needs parsing first.
     */
    public String answerGold;
    public String joinGold;//报名奖励
    public String shareOneGold;//转发一级奖励
    public String shareTwoGold;//转发二级奖励
    public String answerTime;

    public String taskDescribeDetailed;//任务描述
    public String endTime;//截至时间
    public String noCompletedReason;//未完成原因
    public String closeReason;//关闭原因
    public String type;

    /**
     * 余额明细
     */
    public String balanceNote;
    public List<String> rewardList;//完成奖励

    public List<StarSponsorModel> starModels;//星妈列表
    public List<StarSponsorModel> donationModels;
    public List<StarSponsorModel> sponsorModels;//主办人
    public int totalGold;//活动金币数量
    public int goldNum;
    public int aGlod;

    /**
     * Values for docTaskStatus. Its default 0 is STATUS_START_UN. -1 and 3 are also possible,
     * although the field comment lists only three values.
     */
    public static final int STATUS_START_PUBLISH = -1;//发起取消
    public static final int STATUS_START_UN = 0;//未开始
    public static final int STATUS_START = 1;//可报名
    public static final int STATUS_END = 2;//任务结束
    public static final int STATUS_CLOSED = 3;//活动关闭

    /**
     * Values for doctorStatus, separate from the STATUS_* codes. 1 and 2 mean different things in
     * each set, so never compare across them.
     */
    public interface StateType {
        int CAN_SIGN_UP = 1;//可报名
        int TO_BE_COMPLETED = 2;//待完成
        int TO_BE_CONFIRM = 3;//待确认
        int UNDONE = 4;//未完成
        int TO_BE_SETTLED = 5;//待结算
        int HAS_BEEN_SETTLED = 6;//已结算
        int HAS_BEEN_EXPIRED = 7;//已过期
        int HAS_BEEN_CLOSE = 8;//已关闭
        int QUOTA_IS_FULL = 9;//报名名额已满
    }
}
