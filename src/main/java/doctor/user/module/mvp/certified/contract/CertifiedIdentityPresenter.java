package doctor.user.module.mvp.certified.contract;

import com.brivonex.commbean.PhotoModel;

import java.util.HashMap;
import java.util.List;

public interface CertifiedIdentityPresenter {
    void loadCertifiedData();

    void uploadPhotos(List<PhotoModel> photos);

    /** Sends the job title (auditSteps 3) with the certificate's picture id. */
    void submitCertification(HashMap<String, String> params);

    /** Reloads the doctor's info, then goes home. */
    void requestHome();
}
