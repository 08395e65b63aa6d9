package com.brivonex.doctor.presenter.reservation;

import android.content.Context;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.model.ReservationPatientModel;
import com.brivonex.doctor.api.reservation.data.ReservationPatientListResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

/**
 * The patients of an outpatient schedule and their medical records: the patient list (accept or
 * refuse an application, arrival or no-show, download), the records editor (View) and the visit
 * information of one appointment (View2).
 */
public interface MedicalRecordsContract {

    interface View {
        void setPresenter(Presenter presenter);

        /** A failed request; by default the same as a failed load. */
        default void onError(ErrorItem errorItem) {
            onLoadError(errorItem);
        }

        default void onLoadError(ErrorItem errorItem) {
        }

        default void onLoadSuccess(ReservationPatientListResult data) {
        }

        /** An application was accepted (state "1") or refused ("0"). */
        default void onAppointmentUpdated(String appointId, String state) {
        }

        /** The arrival (state "1") or the no-show (state "0", reason secondState) was recorded. */
        default void onStateChanged(String appointId, String state, String secondState) {
        }

        /** The address of the patient list file; empty when the server gave none. */
        default void onDownloadUrl(String url) {
        }

        /** The file is (now) saved at fileUrl. */
        default void onFileExists(String fileUrl) {
        }

        default void onDownloadFailed(String error) {
        }

        /** The records were saved under id, with their text and uploaded pictures. */
        default void onRecordSaved(String id, String content, List<PhotoModel> pictures) {
        }
    }

    interface View2 {
        void setPresenter(Presenter presenter);

        void showPatientInfo(ReservationPatientModel patientModel);

        void onLoadError(ErrorItem errorItem);

        void onAppealSubmitted();
    }

    interface Presenter {
        void loadPatientList(String outpatientServiceId);

        /** Accepts ("1") or refuses ("0") an application. */
        void replyAppointment(String appointId, String state);

        /** Step "2" of the arrival check: isVisit "1" came, "0" did not, for reason "1" patient or "2" doctor. */
        void updateVisitState(String step, String isVisit, String reason, String appointId);

        void requestDownloadUrl(String outpatientServiceId, String time);

        /** Saves url as fileName in dir (the app's download folder when empty). */
        void downloadFile(Context context, String url, String dir, String fileName);

        /** Uploads the pictures, then saves the records with their ids. */
        void saveWithPhotos(String appointId, String content, List<PhotoModel> photos);

        void saveRecord(String appointId, String content, List<PhotoModel> photos);

        void loadPatientInfo(String appointId);

        /** Appeals the comment of a business (type) by its id. */
        void submitAppeal(String businessType, String businessId);
    }
}
