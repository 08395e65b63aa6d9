package doctor.user.module.presenter.login.contract;

import com.brivonex.commbean.PhotoModel;

import java.util.HashMap;
import java.util.List;

public interface CertifiedIdentityPresenter {
    void loadCertifiedData();

    void uploadPhotos(List<PhotoModel> photos);

    /** Sends the identity step (auditSteps 2): identity type, ID photos, certificate photos. */
    void submitCertifiedData(HashMap<String, String> params);

    /** "先不认证": the doctor goes on without certifying. */
    void skipCertify();
}
