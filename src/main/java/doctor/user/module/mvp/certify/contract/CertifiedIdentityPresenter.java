package doctor.user.module.mvp.certify.contract;

import java.util.HashMap;

public interface CertifiedIdentityPresenter {
    void loadCertifiedData();

    /** Sends the basic information (auditSteps 1). */
    void saveBasicInfo(HashMap<String, String> params);
}
