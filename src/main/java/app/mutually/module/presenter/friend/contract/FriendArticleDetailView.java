/*
 * The friend article detail screen hears here about the article, a page of its forwards, the
 * result of a follow, or an error; DoctorHomePresenter drives it.
 */
package app.mutually.module.presenter.friend.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.mutually.api.friend.data.FriendArticleDetailResult;
import doctor.operations.mutually.api.friend.data.FriendForwardResult;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;

/** 文章详情: the article, a page of its forwards, a follow done, or an error. */
public interface FriendArticleDetailView {
    void setPresenter(DoctorHomePresenter presenter);

    void onArticleDetailLoaded(String tag, FriendArticleDetailResult result);

    /**
     * dataType and isMore come with the forward page so the view can place it and decide whether
     * more can load.
     */
    void onForwardListLoaded(LoadStatus.DataReqType dataType, FriendForwardResult result, boolean isMore);

    void onFollowResult(String result, String docId, String value);

    void onError(ErrorItem errorItem);
}
