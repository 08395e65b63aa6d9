package module.mutual.core.mvp.home.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus.DataReqType;

import doctor.operations.mutually.api.friend.data.FriendDoctorHomeResult;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;

/** 医生主页: a page of the doctor's home, a follow or unfollow done, or an error. */
public interface DoctorHomeView {
    void setPresenter(DoctorHomePresenter presenter);

    void showData(DataReqType dataReqType, FriendDoctorHomeResult homeResult, boolean hasMore);

    void onFollowSuccess(String intimacy);

    void onUnfollowSuccess(String unFollowId);

    void onError(ErrorItem errorItem);
}
