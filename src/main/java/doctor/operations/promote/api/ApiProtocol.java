package doctor.operations.promote.api;

import com.brivonex.basenet.BaseBuildConfig;

/**
 * Endpoint names for the promote module. Names without a path prefix are returned from getTypeURL
 * by BaseRequestApi subclasses, whose base is BASE_URL. Entries that start with doCommunityAction/
 * or article/ carry their own prefix and are not under doBrandAction/.
 */
public class ApiProtocol {
    /**
     * Built once when the class loads, so a domain change after that point never reaches this
     * constant.
     */
    public static final String BASE_URL = BaseBuildConfig.INSTANCE.getDomain() + "doBrandAction/";

    public static final String INDEX_LIST_DATA_API = "brandPromoteActivityList";

    public static final String INDEX_DATA_API = "getIndexData";

    public static final String PROMOTE_TASK_DATA_API = "activityDetail";

    public static final String PROMOTE_RESOURCE_LIST_API = "resList";

    public static final String PROMOTE_RESOURCE_DETAILS_API = "resourceDetail";

    public static final String PUT_EXPOSURE_ARTICLE_API = "contentCollectContribute";

    public static final String LAST_MONTH_DATA_API = "getLastMontData";

    public static final String PACKS_DETAILS_API = "giftDetail";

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
}
