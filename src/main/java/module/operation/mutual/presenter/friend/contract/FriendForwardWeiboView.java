package module.operation.mutual.presenter.friend.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.mutually.api.friend.data.FriendWeiboFeedResult;

/** 转发到微博: the Weibo card, the forward done (with the intimacy it brought), or an error. */
public interface FriendForwardWeiboView {
    void setPresenter(DoctorHomePresenter presenter);

    void onWeiboFeedLoaded(FriendWeiboFeedResult result);

    void onForwardSuccess(String data);

    void onError(ErrorItem errorItem);
}
