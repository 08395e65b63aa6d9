package feature.friend.core.home.forward.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.mutually.api.friend.data.FriendForwardDetailResult;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;

/** 转发详情: the forward, the follow of its doctor done, or an error. */
public interface ForwardDetailView {
    void setPresenter(DoctorHomePresenter presenter);

    void showDetail(FriendForwardDetailResult result);

    void showFollowedState();

    void showLoadError(ErrorItem item);
}
