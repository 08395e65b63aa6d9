/*
 * Drives the job-title certification and the review status screen through CertifiedRequests. Each
 * method passes a Result callback whose onSuccess moves the view on and whose onError calls
 * showError. The view gets the loaded data, the uploaded photos to send with the form, or a signal
 * to go home.
 */
package doctor.user.module.mvp.certified;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.login_export.data.UserInfo;

import java.util.HashMap;
import java.util.List;

import doctor.user.module.api.data.CertifiedDataResult;
import doctor.user.module.mvp.certified.contract.CertifiedIdentityPresenter;
import doctor.user.module.mvp.certified.contract.CertifiedIdentityView;
import doctor.user.module.net.CertifiedRequests;

/**
 * Presenter of the job-title certification and the review status screen. The constructor hands
 * itself to the view through setPresenter.
 */
public class CertifiedIdentityPresenterImpl implements CertifiedIdentityPresenter {

    private final CertifiedIdentityView mView;
    private final CertifiedRequests mRequests = new CertifiedRequests();

    public CertifiedIdentityPresenterImpl(CertifiedIdentityView view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void loadCertifiedData() {
        mRequests.load(new CertifiedRequests.Result<CertifiedDataResult>() {
            @Override
            public void onSuccess(CertifiedDataResult data) {
                // A null answer becomes an empty CertifiedDataResult, so showCertifiedData never
                // receives null.
                mView.showCertifiedData(data != null ? data : new CertifiedDataResult());
            }

            @Override
            public void onError(ErrorItem error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void uploadPhotos(List<PhotoModel> photos) {
        mRequests.upload(photos, new CertifiedRequests.Result<List<PhotoModel>>() {
            @Override
            public void onSuccess(List<PhotoModel> data) {
                // The uploaded copies carry the server picture ids the view puts into the submit
                // parameters.
                mView.submitPhotos(data);
            }

            @Override
            public void onError(ErrorItem error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void submitCertification(HashMap<String, String> params) {
        // This changes the caller's map. {"title":"x"} becomes {"title":"x","auditSteps":"3"},
        // while a map that already holds auditSteps, for example "2", keeps that value.
        if (!params.containsKey("auditSteps")) params.put("auditSteps", "3");
        mRequests.save(params, new CertifiedRequests.Result<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.onSubmitSuccess();
            }

            @Override
            public void onError(ErrorItem error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void requestHome() {
        // The reloaded UserInfo is not used here, and success and failure both end in goToHome, so
        // a failed reload never leaves the user on this screen.
        mRequests.reloadUserInfo(new CertifiedRequests.Result<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                mView.goToHome();
            }

            @Override
            public void onError(ErrorItem error) {
                mView.goToHome();
            }
        });
    }
}
