/*
 * Saves, deletes and loads the doctor's profile entries on behalf of one AchievementView. Each
 * public save or delete method only picks a kind string and calls save or delete. Those two
 * helpers send a JSON body through the shared UserRepository's mUserApi with that kind as the
 * path. Photo uploads go through CertifiedRequests. Server results and errors come back to mView,
 * with errors converted by the inner Observer.
 */
package doctor.user.module.mvp.achievement;

import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorDetailDataModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import doctor.user.module.api.data.ModificationResult;
import doctor.user.module.mvp.achievement.contract.AchievementPresenter;
import doctor.user.module.mvp.achievement.contract.AchievementView;
import doctor.user.module.net.CertifiedRequests;
import doctor.user.module.net.UserRepository;

/**
 * Presenter of the achievement screens. Each kind of entry is saved and deleted under its own
 * path; a new entry takes the id the server answers with (an edited one keeps its id).
 */
public class AchievementPresenterImpl implements AchievementPresenter {

    /**
     * Path segments passed to saveExperience and deleteExperience; idOf uses the same strings to
     * pick which id field of the answer belongs to the kind.
     */
    static final String SCIENTIFIC = "scientific";
    static final String HONOR = "honor";
    static final String PRODUCTION = "production";
    static final String PRIZE = "prize";
    static final String WORK = "work";
    static final String EDUCATION = "edu";

    private final AchievementView mView;
    private final CertifiedRequests mRequests = new CertifiedRequests();
    /**
     * Created on first use by repository() and then reused by every request of this presenter.
     */
    private UserRepository mRepository;

    public AchievementPresenterImpl(AchievementView view) {
        mView = view;
        view.setPresenter(this);
    }

    private UserRepository repository() {
        if (mRepository == null) mRepository = new UserRepository();
        return mRepository;
    }

    @Override
    public void saveAchievement(DoctorExperienceModel model) {
        save(SCIENTIFIC, model);
    }

    /**
     * Sends to the honour path, so the answer's personalHonorId becomes the entry id.
     */
    @Override
    public void updateAchievement(DoctorExperienceModel model) {
        save(HONOR, model);
    }

    @Override
    public void saveOpus(DoctorExperienceModel model) {
        save(PRODUCTION, model);
    }

    @Override
    public void saveAward(DoctorExperienceModel model) {
        save(PRIZE, model);
    }

    @Override
    public void deleteAchievement(String id) {
        delete(SCIENTIFIC, id);
    }

    @Override
    public void deleteHonor(String id) {
        delete(HONOR, id);
    }

    @Override
    public void deleteOpus(String id) {
        delete(PRODUCTION, id);
    }

    @Override
    public void deleteAward(String id) {
        delete(PRIZE, id);
    }

    @Override
    public void saveWork(DoctorExperienceModel model) {
        save(WORK, model);
    }

    @Override
    public void saveEducation(DoctorExperienceModel model) {
        save(EDUCATION, model);
    }

    @Override
    public void deleteWork(String id) {
        delete(WORK, id);
    }

    @Override
    public void deleteEducation(String id) {
        delete(EDUCATION, id);
    }

    /**
     * Sends a one-key JSON object, for example field drIntro with value "text" gives
     * {"drIntro":"text"}, so only that field is part of the request.
     */
    @Override
    public void saveDoctorData(String field, String value) {
        Map<String, String> body = new HashMap<>();
        body.put(field, value);
        NetHelper.INSTANCE.toSubscribe(repository().mUserApi.updateDoctorData(new JSONObject(body).toString()),
                new Observer<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        mView.onDoctorDataSaved();
                    }
                });
    }

    @Override
    public void uploadPhotos(List<PhotoModel> photos, int type) {
        mRequests.upload(photos, new CertifiedRequests.Result<List<PhotoModel>>() {
            @Override
            public void onSuccess(List<PhotoModel> data) {
                mView.onPhotoUploaded(data);
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onError(error);
            }
        });
    }

    @Override
    public void loadDoctorData() {
        NetHelper.INSTANCE.toSubscribe(repository().mUserApi.getDoctorData(), new Observer<DoctorDetailDataModel>() {
            @Override
            public void onSucceed(DoctorDetailDataModel data) {
                // A null answer is replaced by an empty model, so the view never receives null.
                mView.onDoctorDataLoaded(data != null ? data : new DoctorDetailDataModel());
            }
        });
    }

    /**
     * The upload uses CertifiedRequests as uploadPhotos does, but the result is saved as the head
     * image instead of being handed to the view.
     */
    @Override
    public void uploadImages(List<PhotoModel> photos, int type) {
        mRequests.upload(photos, new CertifiedRequests.Result<List<PhotoModel>>() {
            @Override
            public void onSuccess(List<PhotoModel> data) {
                // Only the first uploaded photo is used; the callback assumes the upload returned
                // at least one.
                saveHeadImage(data.get(0));
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onError(error);
            }
        });
    }

    private void saveHeadImage(PhotoModel photo) {
        Map<String, String> body = new HashMap<>();
        body.put("headImgId", photo.getPic_Id());
        body.put("headImgUrl", photo.getUrl());
        NetHelper.INSTANCE.toSubscribe(repository().mUserApi.updateHeadImg(new JSONObject(body).toString()),
                new Observer<ModificationResult>() {
                    @Override
                    public void onSucceed(ModificationResult data) {
                        // The server's headImgUrl wins; if the answer or that field is null, the
                        // uploaded photo's own URL is reported instead.
                        mView.onAvatarUploaded(data != null && data.headImgUrl != null ? data.headImgUrl : photo.getUrl());
                    }
                });
    }

    private void save(String kind, DoctorExperienceModel model) {
        NetHelper.INSTANCE.toSubscribe(repository().mUserApi.saveExperience(kind, body(model).toString()),
                new Observer<ModificationResult>() {
                    @Override
                    public void onSucceed(ModificationResult data) {
                        // For a new entry the server's id for this kind, for example
                        // drProductionId for "production", is written into the model the caller
                        // passed. A null or empty id leaves the model's existing id in place,
                        // which is how an edited entry keeps its own id.
                        String id = data == null ? null : idOf(kind, data);
                        if (id != null && !id.isEmpty()) {
                            model.setId(id);
                        }
                        mView.onSaveSuccess(model);
                    }
                });
    }

    private void delete(String kind, String id) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", id);
        } catch (JSONException ignored) {
        }
        NetHelper.INSTANCE.toSubscribe(repository().mUserApi.deleteExperience(kind, body.toString()),
                new Observer<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        // The view gets back the id it asked to delete, not any server message.
                        mView.onDeleteSuccess(id);
                    }
                });
    }

    static String idOf(String kind, ModificationResult result) {
        switch (kind) {
            case SCIENTIFIC:
                return result.drScientificId;
            case HONOR:
                return result.personalHonorId;
            case PRODUCTION:
                return result.drProductionId;
            case WORK:
                return result.workExpId;
            case EDUCATION:
                return result.eduId;
            // The fallback covers "prize" and any unlisted kind, returning drPrizeId.
            default:
                return result.drPrizeId;
        }
    }

    /**
     * Every text field is sent, with null turned into "", so a new entry goes out with id ""
     * rather than without an id key.
     */
    static JSONObject body(DoctorExperienceModel model) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", model.getId() == null ? "" : model.getId());
            body.put("name", model.getName() == null ? "" : model.getName());
            body.put("startTime", model.getStartTime() == null ? "" : model.getStartTime());
            body.put("endTime", model.getEndTime() == null ? "" : model.getEndTime());
            body.put("remarks", model.getRemarks() == null ? "" : model.getRemarks());
            body.put("result", model.getResult() == null ? "" : model.getResult());
            // Honour photo keys are added only when a photo is attached; other kinds leave them
            // out entirely.
            PhotoModel photo = model.getHonorPhoto();
            if (photo != null) {
                body.put("honorPicId", photo.getPic_Id() == null ? "" : photo.getPic_Id());
                body.put("honorPicUrl", photo.getUrl() == null ? "" : photo.getUrl());
            }
        } catch (JSONException ignored) {
        }
        return body;
    }

    /**
     * Subclasses implement only onSucceed; every failed request reaches mView.onError with the
     * numeric code turned into a string.
     */
    private abstract class Observer<T> extends RxObserver<T> {
        @Override
        public void onError(int errorCode, String msg) {
            mView.onError(new ErrorItem(String.valueOf(errorCode), msg));
        }
    }
}
