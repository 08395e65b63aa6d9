/*
 * Central table of server endpoint names for the promote feature. BASE_URL fixes the shared
 * prefix, and the okhttp request classes return one of the short segment constants from
 * getTypeURL. The Retrofit interface ApiStore writes its paths out as literals instead of reading
 * the constants here, so changing a constant does not change ApiStore. Each value is an exact
 * server route name, so changing its spelling changes which route is called.
 */
package doctor.operations.promote.api;

import com.brivonex.basenet.BaseBuildConfig;

public class ApiProtocol {
    /**
     * Computed once when the class is first loaded, so a domain that BaseBuildConfig reports later
     * is not picked up. It always ends in a slash, so the segment constants below are written
     * without a leading one.
     */
    public static final String BASE_URL = BaseBuildConfig.INSTANCE.getDomain() + "doBrandAction/";

    /**
     * Used by IndexListDataApi; INDEX_DATA_API just below is the GET route used by IndexDataApi.
     */
    public static final String INDEX_LIST_DATA_API = "brandPromoteActivityList";

    public static final String INDEX_DATA_API = "getIndexData";

    public static final String PROMOTE_TASK_DATA_API = "activityDetail";

    public static final String PROMOTE_RESOURCE_LIST_API = "resList";

    public static final String PROMOTE_RESOURCE_DETAILS_API = "resourceDetail";

    public static final String PUT_EXPOSURE_ARTICLE_API = "contentCollectContribute";

    public static final String LAST_MONTH_DATA_API = "getLastMontData";

    public static final String PACKS_DETAILS_API = "giftDetail";

    /**
     * ApiStore.getVideoList calls a path with the same last segment, but under doSharingPromotion/
     * instead of this BASE_URL.
     */
    public static final String PUT_ARTICLE_LIST_API = "getPopScienceList";

    public static final String PUT_ARTICLE_API = "confimDelivery";

    public static final String WEIBO_COMPLETE_API = "sendToWeibo";


    public static final String OTHER_COMPLETE_API = "toConfimTask";

    /**
     * 新版列表接口
     */
    public static final String NEW_INDEX_LIST = "doCommunityAction/getBrandPromoteList";
    /**
     * 活动列表接口
     */
    public static final String NEW_ACTIVITY_LIST = "doCommunityAction/promoteListData";
    /**
     * 医护圈列表接口
     */
    public static final String DOCTOR_COMMUNITY_LIST = "doCommunityAction/doctorCommunityList";
    /**
     * 文章列表接口
     */
    public static final String ARTICLE_LIST = "article/searchArticle";
    /**
     * 微博获取写作素材
     */

    public static final String WEIBO_OPERATION_API = "shareContent";
    /**
     * 微博检测是否完成
     */

    public static final String CHECK_WEIBO_FEED_API = "checkWeiboFeedId";


    /**
     * 多段式任务列表
     */
    public static final String BRAND_MUTI_ACT_ARTICLE_LIST = "brandMutiArticleSearchList";

    //多段式任务详情
    public static final String MANY_TASK_DETAILS = "brandProMotionMutiDetail";

    //多段式任务参与投稿
    public static final String MANY_TASK_SUBMIT_CONTENT = "brandMutiContribute";

    public static final String ACTIVITY_DETAIL = "contentCollectActDetail";

    // 流量扶持（流量市场）
    /** 首页统计：我发布的、我参与的、累计曝光、累计金币 */
    public static final String FLOW_INDEX_API = "getFlowIndex";
    /** 首页：我发布的与我参与的任务 */
    public static final String FLOW_MY_TASK_API = "getFlowMyTask";
    /** 首页：新的任务（分页） */
    public static final String FLOW_NEW_TASK_API = "getFlowNewTask";
    /** 我发布的 / 我参与的 任务列表（分页） */
    public static final String FLOW_TASK_LIST_API = "getFlowTaskList";
    /** 可推广的文章（分页） */
    public static final String FLOW_ARTICLE_LIST_API = "getFlowArticleList";
    /** 任务详情（发布者） */
    public static final String FLOW_PUBLISH_DETAIL_API = "getFlowPublishDetail";
    /** 任务的转发记录（分页） */
    public static final String FLOW_FORWARD_LIST_API = "getFlowForwardList";
    /** 任务详情（参与者） */
    public static final String FLOW_JOIN_DETAIL_API = "getFlowJoinDetail";
    /** 参与任务：转发到微博 */
    public static final String FLOW_FORWARD_API = "forwardFlowTask";
    /** 关闭任务 */
    public static final String FLOW_CLOSE_TASK_API = "closeFlowTask";
    /** 申诉一条转发 */
    public static final String FLOW_APPEAL_API = "appealFlowForward";
    /** 待支付任务的投放信息 */
    public static final String FLOW_TASK_INFO_API = "getFlowTaskInfo";
    /** 金币余额与支付密码 */
    public static final String FLOW_GOLD_BALANCE_API = "getGoldBalance";
    /** 支付任务：payType alipay / weixin / gold */
    public static final String FLOW_PAY_API = "payFlowTask";
    /** 校验登录密码 */
    public static final String FLOW_VERIFY_PASSWORD_API = "verifyLoginPassword";
    /** 发支付验证码 */
    public static final String FLOW_SEND_CODE_API = "sendPayVerifyCode";
    /** 校验支付验证码 */
    public static final String FLOW_VERIFY_CODE_API = "verifyPayCode";    /** 保存推广信息（新建或修改任务），返回 taskId */
    public static final String FLOW_SAVE_TASK_API = "saveFlowTask";
}
