/*
 * Holds router path strings for the promotion screens, used to open a destination by path and not
 * by class. Every path begins with "/promote/", and most then repeat the screen class name. The
 * class has one shared instance and a private constructor, and all members are compile-time
 * constants.
 */
package com.brivonex.promote_export.router;

public final class PromoteRouterPath {

    public static final PromoteRouterPath INSTANCE = new PromoteRouterPath();


    private PromoteRouterPath() {

    }

    /**
     * Unlike most paths here, this one is a short alias rather than a class name, so the string
     * itself must be looked up to find the matching screen.
     */
    public final static String PROMOTE_PATH_PROMOTEWEBACTIVITY = "/promote/web";//webUrl

    public final static String PROMOTE_PATH_TASK=  "/promote/TaskWebActivity";//webUrl

    /**
     * The task list and resource detail paths use short aliases; the trailing comments call both
     * multi-node task screens.
     */
    public final static String PROMOTE_PATH_PROMOTETASKACTIVITY = "/promote/promoteTask";//多节点任务任务栏

    public final static String PROMOTE_PATH_RESOURCESDETAILSACTIVITY = "/promote/resourcesDetails";//多节点任务资源详情

    /**
     * This path and PROMOTE_PATH_ACTIVITY_INDEX use the full class name after the prefix.
     */
    public final static String PROMOTE_PATH_ACTIVITY_DETAIL = "/promote/PromoteActivityDetailActivity";//活动详情

    public final static String PROMOTE_PATH_HISTORYPROMOTEACTIVITY = "/promote/historyPromote";//历史推广

    public final static String PROMOTE_PATH_LASTMONTHACHIEVEMENTSACTIVITY = "/promote/lastMonth";//上月成绩

    public final static String PROMOTE_PATH_ACTIVITY_INDEX = "/promote/PromoteIndexActivity";//推广首页



    public final static String PROMOTE_PATH_CHOOSESERVEARTICLESACTIVITY = "/promote/chooseServeArticle";//服务号发文

    public final static String PROMOTE_PATH_PACKSDETAILSACTIVITY = "/promote/packsDetails";//资料包详情

    public final static String PROMOTE_PATH_MANY_TASK = "/promote/PromoteManyTaskActivity";//多任务列表

    public final static String PROMOTE_PATH_ACTIVITY_RECOMMENDED = "/promote/RecommendedConfirmationActivity";//我自荐二次确认

    public final static String PROMOTE_PATH_MYRESOURCESACTIVITY = "/promote/myResources";//我的资料

    /**
     * The Weibo and WeChat confirmation screens use separate paths, so each network opens its own
     * screen.
     */
    public final static String PROMOTE_PATH_TASKWEIBOCONFIRMACTIVITY = "/promote/taskWeiboConfirm";//微博二次确认

    public final static String PROMOTE_PATH_TASKOTHERCONFIRMACTIVITY = "/promote/taskOtherConfirm";//微信二次确认

    public final static String PROMOTE_PATH_COMMUNITY_ACTIVITY = "/promote/CommunityActivity";//社区

    public final static String PROMOTE_PATH_COMMUNITY_ACTIVITY_DETAILS = "/promote/CommunityDetailsActivity";//社区详情

    public final static String PROMOTE_PATH_COMMUNITY_CONTRIBUTE_ACTIVITY = "/promote/CommunityContributeActivity";//投稿

    /**
     * PROMOTE_PATH_COMMUNITY_WEB and PROMOTE_PATH_ACTIVITY_COMMUNITY_WEB hold the same string, so
     * both open the same destination, and a change to one path leaves the other unchanged.
     */
    public final static String PROMOTE_PATH_COMMUNITY_WEB = "/promote/CommunityWebActivity";//社区webview

    public final static String PROMOTE_PATH_AGREEMENT = "/promote/CommunityAgreementActivity";//关于签署协议声明

    public final static String PROMOTE_PATH_ACTIVITY_COMMUNITY_WEB = "/promote/CommunityWebActivity";//活动webview



    /**
     * The constants from here on carry no comment; each names its screen only through the class
     * name in its path.
     */
    public final static String PROMOTE_PATH_ACTIVITY_FANS_LIST = "/promote/FansListActivity";

    public final static String PROMOTE_PATH_PROMOTE_ACTIVITY_LIST = "/promote/PromoteActivityListActivity";

    public final static String PROMOTE_PATH_INCENTIVE_PRESENTATION = "/promote/IncentivePresentationActivity";
    public final static String PROMOTE_PATH_ACTIVITY_COMMUNITY_LIST = "/promote/CommunityListActivity";
    public final static String PROMOTE_PATH_ACTIVITY_COMMUNITY_ACTIVITY_DETAILS = "/promote/CommunityActivityDetailsActivity";
    public final static String PROMOTE_PATH_SUBMIT_CONTENT = "/promote/PromoteSubmitContentActivity";

}
