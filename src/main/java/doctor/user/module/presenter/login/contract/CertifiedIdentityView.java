package doctor.user.module.presenter.login.contract;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

import doctor.user.module.api.data.CertifiedDataResult;

/** The identity step: ID card, practice or qualification certificate photos. */
public interface CertifiedIdentityView {
    /** Receives the presenter (a CertifiedIdentityPresenter). */
    void setPresenter(Object presenter);

    void onCertifiedDataResult(CertifiedDataResult result);

    /** The photos are on the server (each with its picture id): the form can be sent. */
    void onPhotosUploaded(List<PhotoModel> photoModels);

    void onSubmitSuccess();

    void onSkipSuccess();

    void onRequestError(ErrorItem item);
}
