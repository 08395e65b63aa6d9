package doctor.user.module.mvp.certified.contract;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

import doctor.user.module.api.data.CertifiedDataResult;

/** The job-title step and the review status screen. */
public interface CertifiedIdentityView {
    void setPresenter(CertifiedIdentityPresenter presenter);

    void onSubmitSuccess();

    void showCertifiedData(CertifiedDataResult result);

    /** The photos are on the server (each with its picture id): the form can be sent. */
    void submitPhotos(List<PhotoModel> photoModelList);

    void goToHome();

    void showError(ErrorItem errorItem);
}
