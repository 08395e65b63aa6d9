/*
 * Runs the requests of the patient list, the records editor and the visit-information screen for
 * the one view it is made with, and registers itself as that view's presenter. Most methods build
 * one legacy request object, set its fields, and call exec. The request's callback ignores every
 * event before the finishing one and drops the result when the view it reports to is null. It then
 * hands the result to that view or routes the error through fail. saveWithPhotos runs the image
 * upload first and ends in saveRecord, and downloadFile streams a file on its own thread.
 */
package com.brivonex.doctor.presenter.reservation;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.reservation.MedicalRecordsSaveApi;
import com.brivonex.doctor.api.reservation.PatientListDownloadApi;
import com.brivonex.doctor.api.reservation.ReservationActionApi;
import com.brivonex.doctor.api.reservation.ReservationCodeApi;
import com.brivonex.doctor.api.reservation.ReservationPatientListApi;
import com.brivonex.doctor.api.reservation.TreatmentInformationApi;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageUploadHelper;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The presenter of the patient list, the records editor and the visit information. It hands itself
 * to the view it is made with; each call runs one legacy request and hands the result (or the
 * error) to that view.
 */
public class ReservationPatientPresenter implements MedicalRecordsContract.Presenter {

    /**
     * Set by the first constructor only; the patient list, reply, visit-state, download and record
     * calls report here.
     */
    private final MedicalRecordsContract.View view;
    /**
     * Set by the second constructor only; loadPatientInfo and submitAppeal report here, so exactly
     * one of the two view fields is non-null.
     */
    private final MedicalRecordsContract.View2 view2;
    /**
     * Used to bring downloadFile's result back from its worker thread to the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public ReservationPatientPresenter(MedicalRecordsContract.View view) {
        this.view = view;
        this.view2 = null;
        view.setPresenter(this);
    }

    public ReservationPatientPresenter(MedicalRecordsContract.View2 view2) {
        this.view = null;
        this.view2 = view2;
        view2.setPresenter(this);
    }

    /**
     * The constructors leave only one view non-null, so the error item reaches only the view this
     * presenter was made for.
     */
    private void fail(CommonResult result) {
        ErrorItem errorItem = result.errorItem;
        if (view != null) view.onError(errorItem);
        if (view2 != null) view2.onLoadError(errorItem);
    }

    @Override
    public void loadPatientList(String outpatientServiceId) {
        ReservationPatientListApi api = new ReservationPatientListApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || view == null) return;
            // A reply without outpatientServiceModel is handled as a failure even when the API
            // reports success.
            if (result.isOkApi && result.outpatientServiceModel != null) {
                view.onLoadSuccess(result);
            } else {
                fail(result);
            }
        });
        api.outPatientId = outpatientServiceId;
        api.exec();
    }

    @Override
    public void replyAppointment(String appointId, String state) {
        ReservationActionApi api = new ReservationActionApi(this, ReservationActionApi.REPLY_APPOINT, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || view == null) return;
            if (result.isOkApi) {
                view.onAppointmentUpdated(appointId, state);
            } else {
                fail(result);
            }
        });
        api.params.put("outPatientAppointId", appointId);
        api.params.put("state", state);
        api.exec();
    }

    @Override
    public void updateVisitState(String step, String isVisit, String reason, String appointId) {
        ReservationCodeApi api = new ReservationCodeApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || view == null) return;
            if (result.isOkApi) {
                view.onStateChanged(appointId, isVisit, reason);
            } else {
                fail(result);
            }
        });
        api.step = step;
        api.isVisit = isVisit;
        api.notVisitReason = reason;
        api.outPatientAppointId = appointId;
        // Every visit-state change sent from here carries the same fixed verification mode.
        api.verificationMode = "2";
        api.exec();
    }

    @Override
    public void requestDownloadUrl(String outpatientServiceId, String time) {
        PatientListDownloadApi api = new PatientListDownloadApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || view == null) return;
            if (result.isOkApi) {
                view.onDownloadUrl(result.downloadUrl);
            } else {
                fail(result);
            }
        });
        api.outPatientId = outpatientServiceId;
        api.time = time;
        api.exec();
    }

    @Override
    public void downloadFile(Context context, String url, String dir, String fileName) {
        // With no directory given, the file goes into the app's external Downloads folder.
        File folder = dir == null || dir.isEmpty()
                ? context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : new File(dir);
        // Takes the extension from the url's path without its query: for "a/b/list.xlsx?t=1" the
        // path is "a/b/list.xlsx" and the dot follows the last slash, so the file becomes fileName
        // + ".xlsx". For "a/export?id=3" there is no such dot and the name has no extension.
        String path = url.split("\\?")[0];
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        File file = new File(folder, fileName + extension);
        // A file already present under that name is reported at once and is not downloaded again.
        if (file.exists()) {
            view.onFileExists(file.getAbsolutePath());
            return;
        }
        new Thread(() -> {
            // Stays null on success; any text here means failure and is what the view receives.
            String error = null;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    error = "HTTP " + response.code();
                } else {
                    // Creates the folder only after a successful reply, just before the file is
                    // written.
                    folder.mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            } catch (Exception e) {
                // Removes a partly written file so that a later call does not find it and report
                // it as present.
                file.delete();
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            // A final copy of error, because the lambda posted to the main thread cannot capture
            // the reassigned variable.
            String failure = error;
            // The view is called on the main thread, like the request callbacks.
            main.post(() -> {
                if (failure == null) {
                    view.onFileExists(file.getAbsolutePath());
                } else {
                    view.onDownloadFailed(failure);
                }
            });
        }).start();
    }

    @Override
    public void saveWithPhotos(String appointId, String content, List<PhotoModel> photos) {
        // The per-photo callbacks do nothing; only the final tally decides whether the record is
        // saved.
        ImageUploadHelper.getInstance().uploadImage(photos, new ImageUploadHelper.ImageUploadingListener() {
            @Override
            public void onUploadingStarted(int position, PhotoModel photoModel) {
            }

            @Override
            public void onUploadingComplete(int position, PhotoModel photoModel) {
            }

            @Override
            public void onUploadingFailed(int position, PhotoModel photoModel) {
            }

            @Override
            public void onUploadingCancelled(int position, PhotoModel photoModel) {
            }

            @Override
            public void onAsyncImageAllStarted(List<PhotoModel> allPhotoModelList) {
            }

            @Override
            public void onAsyncImageAllFinish(List<PhotoModel> all, List<PhotoModel> done, List<PhotoModel> failed) {
                // The records are saved only when every picture arrived.
                if (failed.isEmpty()) {
                    // Passes a copy of the uploaded photos, so the list saveRecord keeps does not
                    // depend on the helper's own list.
                    saveRecord(appointId, content, new ArrayList<>(done));
                } else {
                    // The upload failure goes straight to view.onError, without calling fail,
                    // because there is no request result to take the error item from.
                    view.onError(new ErrorItem("", "图片上传失败，请重试"));
                }
            }
        });
    }

    @Override
    public void saveRecord(String appointId, String content, List<PhotoModel> photos) {
        MedicalRecordsSaveApi api = new MedicalRecordsSaveApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || view == null) return;
            if (result.isOkApi) {
                // The view gets the server's strArg1 with the text and photos this call sent, not
                // values read back from the reply.
                view.onRecordSaved(result.strArg1, content, photos);
            } else {
                fail(result);
            }
        });
        api.outPatientAppointId = appointId;
        api.text = content;
        api.photos = photos;
        api.exec();
    }

    @Override
    public void loadPatientInfo(String appointId) {
        TreatmentInformationApi api = new TreatmentInformationApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || view2 == null) return;
            if (result.isOkApi && result.patientModel != null) {
                view2.showPatientInfo(result.patientModel);
            } else {
                fail(result);
            }
        });
        api.outPatientAppointId = appointId;
        api.exec();
    }

    @Override
    public void submitAppeal(String businessType, String businessId) {
        ReservationActionApi api = new ReservationActionApi(this, ReservationActionApi.COMMENT_APPEAL, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || view2 == null) return;
            if (result.isOkApi) {
                view2.onAppealSubmitted();
            } else {
                fail(result);
            }
        });
        api.params.put("businessType", businessType);
        api.params.put("businessId", businessId);
        api.exec();
    }
}
