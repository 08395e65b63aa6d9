package doctor.user.module.mvp.achievement.contract;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorDetailDataModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

/** The add/edit screens of an achievement entry. */
public interface AchievementView {

    /** The presenter registers itself from its constructor. */
    void setPresenter(AchievementPresenter presenter);

    /** The saved entry, its id set from the server's answer for a new one. */
    default void onSaveSuccess(DoctorExperienceModel model) {
    }

    default void onDeleteSuccess(String message) {
    }

    /** A text section of the doctor's data was saved. */
    default void onDoctorDataSaved() {
    }

    void onError(ErrorItem error);

    /** The uploaded photos; a screen that names this callback onPhotosLoaded receives them there. */
    default void onPhotoUploaded(List<PhotoModel> photos) {
        onPhotosLoaded(photos);
    }

    default void onPhotosLoaded(List<PhotoModel> photos) {
    }

    /** The profile data screen: the doctor's data was loaded. */
    default void onDoctorDataLoaded(DoctorDetailDataModel dataModel) {
    }

    /** The profile data screen: the new avatar is saved; avatar is its address. */
    default void onAvatarUploaded(String avatar) {
    }
}
