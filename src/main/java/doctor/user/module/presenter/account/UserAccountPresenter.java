/*
 * Fetches the account's certification review states and passes them to the view, turning network
 * failures into ErrorItems. The constructor gives the view its presenter, so the view can call
 * getAttestStatus any time after the presenter is built.
 */
package doctor.user.module.presenter.account;

import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.user.module.net.UserRepository;

/**
 * Loads the review states of the account's certifications for UserAccountApproveActivity. The
 * constructor hands itself to the view through setPresenter.
 */
public class UserAccountPresenter implements UserAccountContract.Presenter {

    private final UserAccountContract.View mView;
    private UserRepository mRepository;

    public UserAccountPresenter(UserAccountContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void getAttestStatus() {
        // The repository is built on the first request and reused by every later one.
        if (mRepository == null) mRepository = new UserRepository();
        NetHelper.INSTANCE.toSubscribe(mRepository.mUserApi.getAccountAuthInfo(), new RxObserver<AccountResult>() {
            @Override
            public void onSucceed(AccountResult data) {
                mView.onSuccessAttestStatus(data);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The numeric code becomes the ErrorItem's string code, so 500 arrives at the view
                // as "500" together with the server's message.
                mView.getError(new ErrorItem(String.valueOf(errorCode), msg));
            }
        });
    }
}
