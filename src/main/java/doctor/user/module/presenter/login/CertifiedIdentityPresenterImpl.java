/*
 * Presenter of the certification identity step. Each of its four calls goes through one
 * CertifiedRequests instance and forwards the outcome to the view. A success goes to the view
 * method for that call, and every failure goes to onRequestError with the ErrorItem that
 * CertifiedRequests built. Photos are uploaded first. Once the view hears onPhotosUploaded, each
 * photo in the list has its picture id and the form can be submitted.
 */
package doctor.user.module.presenter.login;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.HashMap;
import java.util.List;

import doctor.user.module.api.data.CertifiedDataResult;
import doctor.user.module.net.CertifiedRequests;
import doctor.user.module.presenter.login.contract.CertifiedIdentityPresenter;
import doctor.user.module.presenter.login.contract.CertifiedIdentityView;

/**
 * Presenter of the identity step. The constructor hands itself to the view through setPresenter.
 */
public class CertifiedIdentityPresenterImpl implements CertifiedIdentityPresenter {

    private final CertifiedIdentityView mView;
    /**
     * One CertifiedRequests per presenter. It builds its repository lazily and keeps it, so all
     * four calls share that repository.
     */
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
                // A null body is replaced by an empty CertifiedDataResult, so the view never
                // receives null here and always has an object to fill the form from.
                mView.onCertifiedDataResult(data != null ? data : new CertifiedDataResult());
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onRequestError(error);
            }
        });
    }

    @Override
    public void uploadPhotos(List<PhotoModel> photos) {
        mRequests.upload(photos, new CertifiedRequests.Result<List<PhotoModel>>() {
            @Override
            public void onSuccess(List<PhotoModel> data) {
                // This is the same list that was passed in. Each photo that had only a local path
                // now also holds the server's picture id.
                mView.onPhotosUploaded(data);
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onRequestError(error);
            }
        });
    }

    @Override
    public void submitCertifiedData(HashMap<String, String> params) {
        mRequests.save(params, new CertifiedRequests.Result<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The save response body is ignored; the view only needs to know that the save
                // succeeded.
                mView.onSubmitSuccess();
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onRequestError(error);
            }
        });
    }

    @Override
    public void skipCertify() {
        mRequests.skip(new CertifiedRequests.Result<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.onSkipSuccess();
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onRequestError(error);
            }
        });
    }
}
