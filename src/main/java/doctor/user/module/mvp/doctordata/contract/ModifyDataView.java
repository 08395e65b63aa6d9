package doctor.user.module.mvp.doctordata.contract;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

import doctor.user.module.api.data.ModifyRoomDataResult;

/** The practice-data change screen (clinic, hospital, certificate pictures, avatar). */
public interface ModifyDataView {
    /** Receives the presenter (a ModifyDataPresenter). */
    void bindPresenter(Object presenter);

    void onModifyDataLoaded(ModifyRoomDataResult resultData);

    /** The avatar (or another personal field) was saved; null fields were not changed. */
    void onUserInfoUpdated(String userImage, String gender, String name, String clinicName, String hospitalName, String idCard);

    /** The certificate pictures are on the server (each with its picture id). */
    void onPhotosReady(List<PhotoModel> photos);

    void onModifySuccess();

    void onRequestError(ErrorItem errorItem);
}
