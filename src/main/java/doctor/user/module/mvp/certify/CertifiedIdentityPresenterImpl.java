/*
 * Loads and saves the basic-information step of certification through CertifiedRequests. Loaded
 * data fills the view's form, a successful save moves the view on to the identity step, and any
 * failure goes to onError.
 */
package doctor.user.module.mvp.certify;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.HashMap;

import doctor.user.module.api.data.CertifiedDataResult;
import doctor.user.module.mvp.certify.contract.CertifiedIdentityPresenter;
import doctor.user.module.mvp.certify.contract.CertifiedIdentityView;
import doctor.user.module.net.CertifiedRequests;

/**
 * Presenter of the basic-information step. The constructor hands itself to the view through
 * attachPresenter.
 */
public class CertifiedIdentityPresenterImpl implements CertifiedIdentityPresenter {

    private final CertifiedIdentityView mView;
    private final CertifiedRequests mRequests = new CertifiedRequests();

    public CertifiedIdentityPresenterImpl(CertifiedIdentityView view) {
        mView = view;
        view.attachPresenter(this);
    }

    @Override
    public void loadCertifiedData() {
        mRequests.load(new CertifiedRequests.Result<CertifiedDataResult>() {
            @Override
            public void onSuccess(CertifiedDataResult data) {
                // A null answer becomes an empty CertifiedDataResult, so the form is filled from
                // blank values rather than null.
                mView.fillCertifiedData(data != null ? data : new CertifiedDataResult());
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onError(error);
            }
        });
    }

    @Override
    public void saveBasicInfo(HashMap<String, String> params) {
        // The parameters are sent unchanged; unlike the job-title presenter, nothing is added
        // here, so any auditSteps value must come from the caller.
        mRequests.save(params, new CertifiedRequests.Result<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.navigateToCertify();
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onError(error);
            }
        });
    }
}
