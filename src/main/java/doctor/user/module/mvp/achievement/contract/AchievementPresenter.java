package doctor.user.module.mvp.achievement.contract;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;

import java.util.List;

/**
 * Saves and deletes the entries of the doctor's achievements page: research results (科研成果),
 * honours (个人荣誉, saved with their uploaded photo), works (著作) and awards (获奖).
 */
public interface AchievementPresenter {

    void saveAchievement(DoctorExperienceModel model);

    /** Saves an honour whose photo was uploaded (uploadPhotos) first. */
    void updateAchievement(DoctorExperienceModel model);

    void saveOpus(DoctorExperienceModel model);

    void saveAward(DoctorExperienceModel model);

    void deleteAchievement(String id);

    void deleteHonor(String id);

    void deleteOpus(String id);

    void deleteAward(String id);

    /** The practice experience screen: a work entry (工作经历) or an education entry (教育经历). */
    void saveWork(DoctorExperienceModel model);

    void saveEducation(DoctorExperienceModel model);

    void deleteWork(String id);

    void deleteEducation(String id);

    /** A text section of the doctor's data (its field in getDoctorData, e.g. drIntro); onDoctorDataSaved follows. */
    void saveDoctorData(String field, String value);

    /** Uploads the photos; the uploaded copies (with server id and address) go to onPhotoUploaded. */
    void uploadPhotos(List<PhotoModel> photos, int type);

    /** The profile data screen: loads the doctor's data (onDoctorDataLoaded). */
    void loadDoctorData();

    /** The profile data screen's avatar: uploads it and saves it as the new head image (onAvatarUploaded). */
    void uploadImages(List<PhotoModel> photos, int type);
}
