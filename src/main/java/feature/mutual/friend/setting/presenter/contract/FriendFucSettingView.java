package feature.mutual.friend.setting.presenter.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.mutually.api.friend.data.FriendFucSettingResult;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;

/** 功能设置: the saved visibility, a change saved, or an error. */
public interface FriendFucSettingView {
    void setPresenter(DoctorHomePresenter presenter);

    void applyVisibleResult(FriendFucSettingResult result);

    void onSuccess();

    void onError(ErrorItem errorItem);
}
