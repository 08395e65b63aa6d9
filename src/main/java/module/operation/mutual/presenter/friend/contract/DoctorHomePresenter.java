/*
 * Lists the requests the doctor-friend screens send to one presenter, grouped screen by screen
 * from settings through user search. Every method returns void, so answers reach the screens
 * through their view interfaces, such as FriendForwardRecordView, rather than as return values.
 */
package module.operation.mutual.presenter.friend.contract;

import android.app.Activity;

import com.brivonex.doctor.sdk.utils.helper.LoadStatus.DataReqType;

import java.util.List;

import doctor.operations.mutually.model.MutuallyFriendModel;

/**
 * What the doctor-friend (医友互推) screens ask of their presenter, DoctorHomeHelper; each screen
 * calls the methods whose answers its view receives.
 */
public interface DoctorHomePresenter {
    /** 功能设置 */
    void loadSettings();

    void updateVisibility(String visible);

    /** 找医友 */
    void requestMatchResult();

    void requestWeiboFriends(String type, String page);

    void followFriends(String type, List<MutuallyFriendModel> friends);

    void readContacts(Activity activity);

    /** 医生主页 */
    void loadDoctorHome(DataReqType reqType, String docId, int page, int pageSize);

    /**
     * follow and unfollow take only the doctor id. The search screen's follow and cancelFollow
     * further down also pass the row position.
     */
    void follow(String docId);

    void unfollow(String docId);

    /** 文章详情 */
    void loadArticleDetail(String type, String articleId);

    void loadForwardList(DataReqType reqType, String articleId, int page, int pageSize, String type);

    void followDoctor(String type, String result, String docId);

    /** 转发详情 */
    void loadForwardDetail(String forwardId);

    /**
     * Overloads the article-detail followDoctor; this form, for forward detail, takes the doctor
     * id alone.
     */
    void followDoctor(String docId);

    /** 转发到微博 */
    void loadWeiboFeed(String articleId);

    void forwardArticle(String articleId, String needFlag, String content);

    /** 转发记录 */
    void loadForwardRecords(DataReqType reqType, String docId, String mode, int page, int pageSize);

    /** 用户搜索 */
    void searchFriendUser(String searchKey, int page, DataReqType reqType);

    void follow(String docId, int position);

    void cancelFollow(String docId, int position);
}
