/*
 * View and presenter pair of the account certification screen: the presenter fetches the review
 * states, and the view gets back either an AccountResult or an ErrorItem.
 */
package doctor.user.module.presenter.account;

import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/**
 * 账户管理认证：医师认证、职称认证和微博认证的审核状态。
 */
public interface UserAccountContract {

    interface View {
        void setPresenter(Presenter presenter);

        void onSuccessAttestStatus(AccountResult accountResult);

        void getError(ErrorItem errorItem);
    }

    interface Presenter {
        void getAttestStatus();
    }
}
