/*
 * Sends each doctor-friend API call through one private request helper: it builds a
 * MutuallyRequest from an API name, a string parameter map and a result class, waits for the
 * finished response and splits it into data or error for an Answer. Each public method passes that
 * outcome to the one view stored by the constructor that was used. A missing payload becomes an
 * empty result object or an empty intimacy string, and paged calls add a has-more flag from
 * hasMore. No state is shared between calls beyond the stored view and the values each callback
 * captures.
 */
package module.operation.mutual.presenter.friend;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus.DataReqType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mutually.module.presenter.friend.contract.FriendArticleDetailView;
import doctor.operations.mutually.api.MutuallyApi;
import doctor.operations.mutually.api.MutuallyRequest;
import doctor.operations.mutually.api.MutuallyResult;
import doctor.operations.mutually.api.friend.data.FriendArticleDetailResult;
import doctor.operations.mutually.api.friend.data.FriendDoctorHomeResult;
import doctor.operations.mutually.api.friend.data.FriendForwardDetailResult;
import doctor.operations.mutually.api.friend.data.FriendForwardRecordResult;
import doctor.operations.mutually.api.friend.data.FriendForwardResult;
import doctor.operations.mutually.api.friend.data.FriendFucSettingResult;
import doctor.operations.mutually.api.friend.data.FriendMatchFindResult;
import doctor.operations.mutually.api.friend.data.FriendMatchFollowResult;
import doctor.operations.mutually.api.friend.data.FriendMutuallyCommonResult;
import doctor.operations.mutually.api.friend.data.FriendUserSearchResult;
import doctor.operations.mutually.api.friend.data.FriendWeiboFeedResult;
import doctor.operations.mutually.model.MutuallyFriendModel;
import feature.friend.core.home.forward.contract.ForwardDetailView;
import feature.mutual.friend.setting.presenter.contract.FriendFucSettingView;
import feature.operations.mutually.presenter.friend.FriendSearchContract;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;
import module.operation.mutual.presenter.friend.contract.FriendForwardRecordView;
import module.operation.mutual.presenter.friend.contract.FriendForwardWeiboView;

/**
 * The presenter of the doctor-friend screens. Each constructor takes one screen's view and
 * registers itself with it; the other views stay null, so a screen calls only the methods whose
 * answers reach its own view. Every answer reaches the view once its request ends: the data on
 * success, the error otherwise.
 */
public class DoctorHomeHelper implements DoctorHomePresenter {
    /**
     * Each view field is assigned only by its own constructor and never reassigned afterwards.
     */
    private FriendFucSettingView settingView;
    private module.mutually.core.presenter.match.contract.DoctorHomeView matchView;
    private module.mutual.core.mvp.home.contract.DoctorHomeView homeView;
    private FriendArticleDetailView articleView;
    private ForwardDetailView forwardDetailView;
    private FriendForwardWeiboView forwardWeiboView;
    private FriendForwardRecordView forwardRecordView;
    private FriendSearchContract.FriendSearchView searchView;

    /**
     * The view is stored before it receives the presenter, so any call it makes from setPresenter
     * already finds its field set.
     */
    public DoctorHomeHelper(FriendFucSettingView view) {
        settingView = view;
        view.setPresenter(this);
    }

    public DoctorHomeHelper(module.mutually.core.presenter.match.contract.DoctorHomeView view) {
        matchView = view;
        view.setPresenter(this);
    }

    public DoctorHomeHelper(module.mutual.core.mvp.home.contract.DoctorHomeView view) {
        homeView = view;
        view.setPresenter(this);
    }

    public DoctorHomeHelper(FriendArticleDetailView view) {
        articleView = view;
        view.setPresenter(this);
    }

    public DoctorHomeHelper(ForwardDetailView view) {
        forwardDetailView = view;
        view.setPresenter(this);
    }

    public DoctorHomeHelper(FriendForwardWeiboView view) {
        forwardWeiboView = view;
        view.setPresenter(this);
    }

    public DoctorHomeHelper(FriendForwardRecordView view) {
        forwardRecordView = view;
        view.setPresenter(this);
    }

    /**
     * This view registers through attachPresenter, not setPresenter as the other seven do.
     */
    public DoctorHomeHelper(FriendSearchContract.FriendSearchView view) {
        searchView = view;
        view.attachPresenter(this);
    }

    /** What a finished request hands on: its data, or its error. */
    private interface Answer<D> {
        void onData(D data);

        void onError(ErrorItem errorItem);
    }

    /**
     * The Answer itself is passed as the request's invoker. Events before the finish are dropped.
     * A finished response goes to onData when isOkApi holds, and otherwise to onError.
     */
    private static <D> void request(String name, Map<String, String> params, Class<D> dataClass, final Answer<D> answer) {
        new MutuallyRequest<>(answer, name, params, dataClass, new IReturnCallback<MutuallyResult<D>>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, MutuallyResult<D> result) {
                if (!ResponseEvent.isFinish(event)) {
                    return;
                }
                if (result != null && result.isOkApi) {
                    answer.onData(result.data);
                } else {
                    // Only a null result gets the local 404 item; a failed result passes its own
                    // errorItem on unchanged, whatever it holds.
                    answer.onError(result == null ? new ErrorItem("404", "网络请求失败") : result.errorItem);
                }
            }
        }).exec();
    }

    /**
     * Pairs the arguments as key, value, key, value; a null value becomes an empty string and a
     * trailing key without a value is dropped. Example: params("type", "1", "page", null, "x")
     * gives type=1 and page= with no x.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    /** Another page exists while the pages read so far hold fewer rows than the total. */
    public static boolean hasMore(int page, int pageSize, int total) {
        // Example: page 3 with pageSize 20 and total 65 gives 60 < 65, so more; page 4 gives 80,
        // so none. The long cast keeps a large product of page and pageSize from wrapping around
        // and comparing wrongly with total.
        return (long) page * pageSize < total;
    }

    @Override
    public void loadSettings() {
        // No parameters; a null payload becomes a default FriendFucSettingResult, so the view
        // never receives null.
        request(MutuallyApi.GET_SETTING, params(), FriendFucSettingResult.class, new Answer<FriendFucSettingResult>() {
            @Override
            public void onData(FriendFucSettingResult data) {
                settingView.applyVisibleResult(data == null ? new FriendFucSettingResult() : data);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                settingView.onError(errorItem);
            }
        });
    }

    @Override
    public void updateVisibility(String visible) {
        // The view uses no payload from this call, so data is read as a plain Object and only
        // onSuccess is signalled.
        request(MutuallyApi.UPDATE_VISIBLE, params("visible", visible), Object.class, new Answer<Object>() {
            @Override
            public void onData(Object data) {
                settingView.onSuccess();
            }

            @Override
            public void onError(ErrorItem errorItem) {
                settingView.onError(errorItem);
            }
        });
    }

    /**
     * Shared by requestMatchResult, which sends no parameters, and readContacts, which sends the
     * address book's numbers; both end in showMatchResult or onError.
     */
    private void match(Map<String, String> params) {
        request(MutuallyApi.MATCH_FIND, params, FriendMatchFindResult.class, new Answer<FriendMatchFindResult>() {
            @Override
            public void onData(FriendMatchFindResult data) {
                matchView.showMatchResult(data == null ? new FriendMatchFindResult() : data);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                matchView.onError(errorItem);
            }
        });
    }

    @Override
    public void requestMatchResult() {
        match(params());
    }

    @Override
    public void requestWeiboFriends(String type, String page) {
        // Weibo friends come back in the same FriendMatchFindResult shape as the plain match and
        // reach the same showMatchResult; type and page are sent as given.
        request(MutuallyApi.MATCH_WEIBO, params("type", type, "page", page), FriendMatchFindResult.class, new Answer<FriendMatchFindResult>() {
            @Override
            public void onData(FriendMatchFindResult data) {
                matchView.showMatchResult(data == null ? new FriendMatchFindResult() : data);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                matchView.onError(errorItem);
            }
        });
    }

    /** The chosen doctors are followed together, their ids joined by commas. */
    @Override
    public void followFriends(String type, List<MutuallyFriendModel> friends) {
        // Ids are joined with no trailing comma: doctors a, b and c give "a,b,c", and an empty
        // list sends an empty docIds.
        StringBuilder ids = new StringBuilder();
        for (MutuallyFriendModel friend : friends) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(friend.getDocId());
        }
        request(MutuallyApi.MATCH_FOLLOW, params("type", type, "docIds", ids.toString()), FriendMatchFollowResult.class, new Answer<FriendMatchFollowResult>() {
            @Override
            public void onData(FriendMatchFollowResult data) {
                // The follow answer's data is not read; the view only learns that the follow
                // finished.
                matchView.onGuideConfirmed();
            }

            @Override
            public void onError(ErrorItem errorItem) {
                matchView.onError(errorItem);
            }
        });
    }

    /** Matches the address book's numbers with the app's doctors. */
    @Override
    public void readContacts(Activity activity) {
        // contactPhones runs on the calling thread before the request starts, so a large address
        // book delays this call; an empty address book sends phones as an empty string.
        match(params("phones", contactPhones(activity)));
    }

    /** The phone numbers of the address book (the caller holds the contacts permission), joined by commas. */
    public static String contactPhones(android.content.Context context) {
        StringBuilder phones = new StringBuilder();
        // Only the NUMBER column is requested, so column 0 is that number.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(0);
                    // Rows without a number are skipped, so no empty entry or stray comma is
                    // added.
                    if (number == null) {
                        continue;
                    }
                    if (phones.length() > 0) {
                        phones.append(',');
                    }
                    // Spaces and hyphens are removed: "12 34-56" becomes "123456"; other
                    // characters such as + or brackets stay.
                    phones.append(number.replace(" ", "").replace("-", ""));
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a row throws; a null
                // cursor leaves the result empty.
                cursor.close();
            }
        }
        return phones.toString();
    }

    @Override
    public void loadDoctorHome(final DataReqType reqType, String docId, final int page, final int pageSize) {
        // page and pageSize go as decimal text and are also captured so hasMore can check them
        // against the answer's total.
        request(MutuallyApi.DOCTOR_HOME, params("docId", docId, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize)),
                FriendDoctorHomeResult.class, new Answer<FriendDoctorHomeResult>() {
                    @Override
                    public void onData(FriendDoctorHomeResult data) {
                        // A null payload is replaced, so both the view and hasMore read an empty
                        // result instead of null.
                        FriendDoctorHomeResult result = data == null ? new FriendDoctorHomeResult() : data;
                        homeView.showData(reqType, result, hasMore(page, pageSize, result.total));
                    }

                    @Override
                    public void onError(ErrorItem errorItem) {
                        homeView.onError(errorItem);
                    }
                });
    }

    @Override
    public void follow(String docId) {
        request(MutuallyApi.FOLLOW, params("docId", docId), FriendMutuallyCommonResult.class, new Answer<FriendMutuallyCommonResult>() {
            @Override
            public void onData(FriendMutuallyCommonResult data) {
                // The answer's intimacy, or empty text when no payload came back.
                homeView.onFollowSuccess(data == null ? "" : data.intimacy);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                homeView.onError(errorItem);
            }
        });
    }

    @Override
    public void unfollow(final String docId) {
        request(MutuallyApi.UNFOLLOW, params("docId", docId), Object.class, new Answer<Object>() {
            @Override
            public void onData(Object data) {
                // The id comes from the call, not the answer, so the view learns which doctor was
                // unfollowed without reading any data.
                homeView.onUnfollowSuccess(docId);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                homeView.onError(errorItem);
            }
        });
    }

    @Override
    public void loadArticleDetail(final String type, String articleId) {
        request(MutuallyApi.ARTICLE_DETAIL, params("type", type, "id", articleId), FriendArticleDetailResult.class, new Answer<FriendArticleDetailResult>() {
            @Override
            public void onData(FriendArticleDetailResult data) {
                // type is captured from the call and handed back with the detail, so the view
                // knows which kind of detail it asked for.
                articleView.onArticleDetailLoaded(type, data == null ? new FriendArticleDetailResult() : data);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                articleView.onError(errorItem);
            }
        });
    }

    @Override
    public void loadForwardList(final DataReqType reqType, String articleId, final int page, final int pageSize, String type) {
        request(MutuallyApi.ARTICLE_FORWARD_LIST, params("id", articleId, "type", type, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize)),
                FriendForwardResult.class, new Answer<FriendForwardResult>() {
                    @Override
                    public void onData(FriendForwardResult data) {
                        FriendForwardResult result = data == null ? new FriendForwardResult() : data;
                        // Same paging rule as the home page; example: page 2 of 10 with total 15
                        // gives 20 < 15, false, so no further page.
                        articleView.onForwardListLoaded(reqType, result, hasMore(page, pageSize, result.total));
                    }

                    @Override
                    public void onError(ErrorItem errorItem) {
                        articleView.onError(errorItem);
                    }
                });
    }

    /** result says where the follow was made: "1" the article's author, "2" a doctor of its forwards. */
    @Override
    public void followDoctor(String type, final String result, final String docId) {
        // Same FOLLOW call as follow(docId) but with type added; result and docId are only echoed
        // back so the view knows whose follow finished.
        request(MutuallyApi.FOLLOW, params("docId", docId, "type", type), FriendMutuallyCommonResult.class, new Answer<FriendMutuallyCommonResult>() {
            @Override
            public void onData(FriendMutuallyCommonResult data) {
                articleView.onFollowResult(result, docId, data == null ? "" : data.intimacy);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                articleView.onError(errorItem);
            }
        });
    }

    @Override
    public void loadForwardDetail(String forwardId) {
        request(MutuallyApi.FORWARD_DETAIL, params("id", forwardId), FriendForwardDetailResult.class, new Answer<FriendForwardDetailResult>() {
            @Override
            public void onData(FriendForwardDetailResult data) {
                // A null payload becomes an empty detail object rather than null.
                forwardDetailView.showDetail(data == null ? new FriendForwardDetailResult() : data);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                forwardDetailView.showLoadError(errorItem);
            }
        });
    }

    @Override
    public void followDoctor(String docId) {
        request(MutuallyApi.FOLLOW, params("docId", docId), FriendMutuallyCommonResult.class, new Answer<FriendMutuallyCommonResult>() {
            @Override
            public void onData(FriendMutuallyCommonResult data) {
                // The answer's data is ignored; success only switches the view to its followed
                // state, and failures share showLoadError with the detail load.
                forwardDetailView.showFollowedState();
            }

            @Override
            public void onError(ErrorItem errorItem) {
                forwardDetailView.showLoadError(errorItem);
            }
        });
    }

    @Override
    public void loadWeiboFeed(String articleId) {
        request(MutuallyApi.WEIBO_FEED, params("id", articleId), FriendWeiboFeedResult.class, new Answer<FriendWeiboFeedResult>() {
            @Override
            public void onData(FriendWeiboFeedResult data) {
                forwardWeiboView.onWeiboFeedLoaded(data == null ? new FriendWeiboFeedResult() : data);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                forwardWeiboView.onError(errorItem);
            }
        });
    }

    /** needFlag "1" also follows the author; the answer carries the intimacy the forward added. */
    @Override
    public void forwardArticle(String articleId, String needFlag, String content) {
        request(MutuallyApi.FORWARD, params("id", articleId, "needFlag", needFlag, "content", content), FriendMutuallyCommonResult.class,
                new Answer<FriendMutuallyCommonResult>() {
                    @Override
                    public void onData(FriendMutuallyCommonResult data) {
                        // The forward's intimacy, or empty text when no payload came back.
                        forwardWeiboView.onForwardSuccess(data == null ? "" : data.intimacy);
                    }

                    @Override
                    public void onError(ErrorItem errorItem) {
                        forwardWeiboView.onError(errorItem);
                    }
                });
    }

    /** mode "1" the forwards of the doctor's articles to me, "2" mine of his. */
    @Override
    public void loadForwardRecords(final DataReqType reqType, String docId, String mode, final int page, final int pageSize) {
        // The paging values go as text and are captured for hasMore; mode and docId are sent as
        // given, with null becoming empty.
        request(MutuallyApi.FORWARD_RECORD, params("docId", docId, "mode", mode, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize)),
                FriendForwardRecordResult.class, new Answer<FriendForwardRecordResult>() {
                    @Override
                    public void onData(FriendForwardRecordResult data) {
                        FriendForwardRecordResult result = data == null ? new FriendForwardRecordResult() : data;
                        // articleList is filled in so the view can append rows without a null
                        // check, even when the server sent no list.
                        if (result.articleList == null) {
                            result.articleList = new java.util.ArrayList<>();
                        }
                        forwardRecordView.onForwardRecordLoaded(reqType, result, hasMore(page, pageSize, result.total));
                    }

                    @Override
                    public void onError(ErrorItem errorItem) {
                        forwardRecordView.onError(errorItem);
                    }
                });
    }

    @Override
    public void searchFriendUser(String searchKey, final int page, final DataReqType reqType) {
        // Search pages are fixed at 10 rows, and the same 10 feeds hasMore below.
        request(MutuallyApi.USER_SEARCH, params("searchKey", searchKey, "page", String.valueOf(page), "pageSize", "10"),
                FriendUserSearchResult.class, new Answer<FriendUserSearchResult>() {
                    @Override
                    public void onData(FriendUserSearchResult data) {
                        // Another page exists if the server sets hasNext or the count rule says
                        // so; example: page 1 with total 25 gives 10 < 25, true even when hasNext
                        // is false. A null payload means no next page, and the view then receives
                        // the null data itself.
                        boolean next = data != null && (data.hasNext || hasMore(page, 10, data.total));
                        searchView.onSearchResult(data, next, reqType);
                    }

                    @Override
                    public void onError(ErrorItem errorItem) {
                        searchView.onLoadError(errorItem);
                    }
                });
    }

    @Override
    public void follow(String docId, final int position) {
        request(MutuallyApi.FOLLOW, params("docId", docId), FriendMutuallyCommonResult.class, new Answer<FriendMutuallyCommonResult>() {
            @Override
            public void onData(FriendMutuallyCommonResult data) {
                // position is handed back so the view can update that row; the intimacy is empty
                // when no payload came back.
                searchView.onFollowed(data == null ? "" : data.intimacy, position);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                searchView.onLoadError(errorItem);
            }
        });
    }

    @Override
    public void cancelFollow(final String docId, final int position) {
        request(MutuallyApi.UNFOLLOW, params("docId", docId), Object.class, new Answer<Object>() {
            @Override
            public void onData(Object data) {
                // docId and position come from the call, because the answer's data is not read.
                searchView.onFollowCancelled(docId, position);
            }

            @Override
            public void onError(ErrorItem errorItem) {
                searchView.onLoadError(errorItem);
            }
        });
    }
}
