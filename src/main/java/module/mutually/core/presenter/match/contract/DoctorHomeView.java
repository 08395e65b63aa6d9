package module.mutually.core.presenter.match.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.mutually.api.friend.data.FriendMatchFindResult;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;

/** 找医友: the matched doctors, the follow of the chosen ones done, or an error. */
public interface DoctorHomeView {
    void setPresenter(DoctorHomePresenter presenter);

    void showMatchResult(FriendMatchFindResult findResult);

    void onGuideConfirmed();

    void onError(ErrorItem errorItem);

    /** A page of the Weibo friends. */
    void loadWeiboFriends(String currentPage);

    /** Asks for the match again (after an error). */
    void retryRequest();
}
