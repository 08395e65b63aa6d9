package doctor.user.module.mvp.doctordata.contract;

import com.brivonex.commbean.PhotoModel;

import java.util.HashMap;
import java.util.List;

public interface ModifyDataPresenter {
    /** Photo kind of uploadPhotos: the avatar, saved at once. */
    int TYPE_AVATAR = 0;
    /** Photo kind of uploadPhotos: certificate pictures, handed back for the form. */
    int TYPE_CERTIFICATE = 2;

    void loadModifyData();

    void uploadPhotos(List<PhotoModel> photos, int type);

    void commitModifyData(HashMap<String, String> params);
}
