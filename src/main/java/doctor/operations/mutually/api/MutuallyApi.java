package doctor.operations.mutually.api;

/**
 * Endpoint names of the doctor-friend (医友互推) requests, under the friend action of the legacy
 * server (doFriendAction/); the names follow the screens and presenter methods that call them.
 */
public class MutuallyApi {
    public static final String ACTION = "doFriendAction/";
    /** 功能设置: read and change whether the doctor's friend page is visible */
    public static final String GET_SETTING = "getFriendSetting";
    public static final String UPDATE_VISIBLE = "updateFriendVisible";
    /** 找医友: contacts, Weibo friends and recommended doctors matched with the app's doctors */
    public static final String MATCH_FIND = "matchFindFriend";
    public static final String MATCH_WEIBO = "matchWeiboFriend";
    public static final String MATCH_FOLLOW = "matchFollowFriend";
    /** 关注 / 取消关注 */
    public static final String FOLLOW = "followFriend";
    public static final String UNFOLLOW = "cancelFollowFriend";
    /** 医生主页 */
    public static final String DOCTOR_HOME = "doctorHome";
    /** 文章详情 and its forward records */
    public static final String ARTICLE_DETAIL = "friendArticleDetail";
    public static final String ARTICLE_FORWARD_LIST = "articleForwardList";
    /** 转发到微博: the Weibo card to forward, and the forward */
    public static final String WEIBO_FEED = "getWeiboFeed";
    public static final String FORWARD = "forwardArticle";
    /** 转发记录 and 转发详情 */
    public static final String FORWARD_RECORD = "forwardRecordList";
    public static final String FORWARD_DETAIL = "forwardDetail";
    /** 用户搜索 */
    public static final String USER_SEARCH = "searchFriendUser";
    /** 医友互推 tabs: new articles, replies (forwards to me), others */
    public static final String FRIEND_ARTICLES = "friendArticleList";
    /** 关注 / 粉丝 lists */
    public static final String FOLLOWING_LIST = "followingList";
    public static final String FOLLOWER_LIST = "followerList";
    /** 添加医友 tabs: by contacts, Weibo, hospital, department, city */
    public static final String ADD_LIST = "addFriendList";
}
