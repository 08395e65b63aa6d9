package doctor.user.module.mvp.certify.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.user.module.api.data.CertifiedDataResult;

/** The basic-information step of the doctor certification. */
public interface CertifiedIdentityView {
    /** Receives the presenter (a CertifiedIdentityPresenter). */
    void attachPresenter(Object presenter);

    void fillCertifiedData(CertifiedDataResult certifiedDataResult);

    /** The basic information was saved: on to the identity step. */
    void navigateToCertify();

    void showNotCertifiedDialog();

    void onError(ErrorItem error);
}
