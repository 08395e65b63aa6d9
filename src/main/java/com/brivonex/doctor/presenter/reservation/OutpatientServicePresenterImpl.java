/*
 * Runs the schedule, share, arrival-check, practice-point and insurer requests over one view held
 * for the presenter's life. Every callback ignores events until its request finishes. On failure
 * it calls fail, which tags the error with a load type when there is one. On success it hands the
 * result to whichever view subinterface the held view implements, picked by instanceof; a view
 * lacking that subinterface gets nothing. Request arguments are copied onto the api object, or
 * into its params map, before exec.
 */
package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.reservation.HospitalQueryApi;
import com.brivonex.doctor.api.reservation.InsuranceCompanyApi;
import com.brivonex.doctor.api.reservation.OutpatientHistoryApi;
import com.brivonex.doctor.api.reservation.PracticePointApi;
import com.brivonex.doctor.api.reservation.OutpatientDetailApi;
import com.brivonex.doctor.api.reservation.OutpatientListApi;
import com.brivonex.doctor.api.reservation.OutpatientListByDateApi;
import com.brivonex.doctor.api.reservation.OutpatientMarkApi;
import com.brivonex.doctor.api.reservation.PublishOutpatientApi;
import com.brivonex.doctor.api.reservation.ReservationActionApi;
import com.brivonex.doctor.api.reservation.ReservationCodeApi;
import com.brivonex.doctor.api.reservation.ReservationShareDataApi;
import com.brivonex.doctor.api.reservation.data.OutPatientResult;
import com.brivonex.doctor.api.reservation.data.OutpatientMarkResult;
import com.brivonex.doctor.api.reservation.data.ReleaseOutpatientResult;
import com.brivonex.doctor.api.reservation.data.ReservationCodeResult;
import com.brivonex.doctor.api.reservation.data.ReservationShareData;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/**
 * The outpatient presenter of the old reservation screens. It hands itself to the view it is made
 * with; each call runs one legacy request and hands the result (or the error, with the request's
 * load type) to the view.
 */
public class OutpatientServicePresenterImpl implements OutpatientServicePresenter {

    /**
     * Every failure goes to this view's onError, while each success needs one of the narrower view
     * types tested below.
     */
    private final OutpatientBaseView view;

    public OutpatientServicePresenterImpl(OutpatientBaseView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Returns null when the held view is not an OutpatientServiceView, so each caller checks it
     * before calling a method on it.
     */
    private OutpatientServiceView serviceView() {
        return view instanceof OutpatientServiceView ? (OutpatientServiceView) view : null;
    }

    /**
     * Tags the error with the load type so the view can match it to the load that failed; the tag
     * is skipped when either the error or the type is null, and a null errorItem is still passed
     * to onError.
     */
    private void fail(CommonResult result, LoadStatus.DataReqType dataReqType) {
        ErrorItem errorItem = result.errorItem;
        if (errorItem != null && dataReqType != null) {
            errorItem.setDataReqType(dataReqType);
        }
        view.onError(errorItem);
    }

    /**
     * The paging numbers go as strings: page 2 with pageSize 20 become "2" and "20". dataReqType
     * is set on the request and also captured by the callback, so a failure reports the same load
     * type.
     */
    @Override
    public void getOutpatientList(LoadStatus.DataReqType dataReqType, boolean isAll, int page, int pageSize, String date) {
        OutpatientListApi api = new OutpatientListApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                if (serviceView() != null) serviceView().onOutpatientListLoaded(result);
            } else {
                fail(result, dataReqType);
            }
        });
        api.isAll = isAll;
        api.dataReqType = dataReqType;
        api.pageNumber = String.valueOf(page);
        api.pageSize = String.valueOf(pageSize);
        api.date = date;
        api.exec();
    }

    /**
     * A one-day list is always a non-all INIT load. INIT is both set on the request and used for
     * its failure, and the result goes to the same onOutpatientListLoaded as getOutpatientList.
     */
    @Override
    public void getOutpatientListByDate(String date) {
        OutpatientListByDateApi api = new OutpatientListByDateApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                if (serviceView() != null) serviceView().onOutpatientListLoaded(result);
            } else {
                fail(result, LoadStatus.DataReqType.INIT);
            }
        });
        api.isAll = false;
        api.dataReqType = LoadStatus.DataReqType.INIT;
        api.date = date;
        api.exec();
    }

    /**
     * Failures here carry no load type, as in every call below except loadHistory.
     */
    @Override
    public void getOutpatientMarks(String month) {
        OutpatientMarkApi api = new OutpatientMarkApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                if (serviceView() != null) serviceView().onOutpatientMarksLoaded(result);
            } else {
                fail(result, null);
            }
        });
        api.month = month;
        api.exec();
    }

    /**
     * The share data is requested again on each resume, and only an OutpatientServiceView receives
     * it.
     */
    @Override
    public void onViewResume() {
        new ReservationShareDataApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                if (serviceView() != null) serviceView().onShareDataLoaded(result);
            } else {
                fail(result, null);
            }
        }).exec();
    }

    /**
     * scene goes to the server as a string and is also handed back with the result's strArg1, so
     * the view knows which scene the image belongs to.
     */
    @Override
    public void loadShareImage(String shareType, int scene) {
        ReservationActionApi api = new ReservationActionApi(this, ReservationActionApi.SHARE_IMAGE, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                if (serviceView() != null) serviceView().onShareImageReady(result.strArg1, scene);
            } else {
                fail(result, null);
            }
        });
        api.params.put("shareType", shareType);
        api.params.put("scene", String.valueOf(scene));
        api.exec();
    }

    @Override
    public void closeTopHint(String type) {
        ReservationActionApi api = new ReservationActionApi(this, ReservationActionApi.CLOSE_TOP_HINT, (invoker, event, result) -> {
            // A success is silent; only a finished failure reaches the view.
            if (IReturnCallback.ResponseEvent.isFinish(event) && !result.isOkApi) {
                fail(result, null);
            }
        });
        api.params.put("type", type);
        api.exec();
    }

    @Override
    public void publishOutpatient(OutpatientServiceModel model) {
        PublishOutpatientApi api = new PublishOutpatientApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
                return;
            }
            OutpatientServiceView v = serviceView();
            if (v == null) return;
            // An OK answer can still be refused: when success is false, strArg1 and the model go
            // back to the view for changes. On success the caller's own model, the same object
            // sent as api.model, is switched to APPOINTMENT_IN before the view gets it.
            if (result.success) {
                model.setType(OutpatientServiceModel.type.APPOINTMENT_IN);
                v.onPublishSuccess(model);
            } else {
                v.onPublishNeedModify(result.strArg1, model);
            }
        });
        api.model = model;
        api.exec();
    }

    @Override
    public void loadGuide() {
        ReservationActionApi api = new ReservationActionApi(this, ReservationActionApi.GUIDE_READ, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                if (serviceView() != null) serviceView().onLoadFinished();
            } else {
                fail(result, null);
            }
        });
        // The fixed type "3" is always sent; a success only tells the view that loading finished.
        api.params.put("type", "3");
        api.exec();
    }

    @Override
    public void loadHistory(LoadStatus.DataReqType dataReqType, int page, int pageSize) {
        OutpatientHistoryApi api = new OutpatientHistoryApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                if (view instanceof OutpatientHistoryView) ((OutpatientHistoryView) view).showResult(result);
            } else {
                fail(result, dataReqType);
            }
        });
        // History always asks with isAll true, and its result goes only to an
        // OutpatientHistoryView, never to serviceView().
        api.isAll = true;
        api.dataReqType = dataReqType;
        api.pageNumber = String.valueOf(page);
        api.pageSize = String.valueOf(pageSize);
        api.exec();
    }

    /**
     * verifyReservationCode and confirmTreatment pass the same seven arguments unchanged to
     * sendCode, so they behave the same and differ only in name.
     */
    @Override
    public void verifyReservationCode(String step, String verificationMode, String code, String appointId,
                                      String isVisit, String reason, String outPatientId) {
        sendCode(step, verificationMode, code, appointId, isVisit, reason, outPatientId);
    }

    @Override
    public void confirmTreatment(String step, String verificationMode, String code, String appointId,
                                 String isVisit, String reason, String outPatientId) {
        sendCode(step, verificationMode, code, appointId, isVisit, reason, outPatientId);
    }

    @Override
    public void loadOutpatientDetail(String outPatientId) {
        OutpatientDetailApi api = new OutpatientDetailApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            // An OK answer without a model counts as a failure and goes to fail with whatever
            // errorItem the result holds.
            if (result.isOkApi && result.model != null) {
                if (serviceView() != null) serviceView().showDetail(result.model);
            } else {
                fail(result, null);
            }
        });
        api.outPatientId = outPatientId;
        api.exec();
    }

    @Override
    public void deleteOutpatient(String outPatientId) {
        ReservationActionApi api = new ReservationActionApi(this, ReservationActionApi.DELETE_OUTPATIENT, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                // The view gets back the id it asked to delete.
                if (serviceView() != null) serviceView().onDeleteSuccess(outPatientId);
            } else {
                fail(result, null);
            }
        });
        api.params.put("outPatientId", outPatientId);
        api.exec();
    }

    @Override
    public void cancelOutpatient(String outPatientId, String reason) {
        ReservationActionApi api = new ReservationActionApi(this, ReservationActionApi.CANCEL_OUTPATIENT, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (result.isOkApi) {
                // The server may keep the cancelled schedule under a new id; without one it stays.
                String id = result.strArg1 == null || result.strArg1.isEmpty() ? outPatientId : result.strArg1;
                if (serviceView() != null) serviceView().onCancelSuccess(id);
            } else {
                fail(result, null);
            }
        });
        api.params.put("outPatientId", outPatientId);
        // A null reason is sent as an empty string.
        api.params.put("reason", reason == null ? "" : reason);
        api.exec();
    }

    /**
     * Both arrival-check calls send their request here. Their arguments go onto request fields
     * with other names: code to reservationCode, appointId to outPatientAppointId and reason to
     * notVisitReason.
     */
    private void sendCode(String step, String verificationMode, String code, String appointId,
                          String isVisit, String reason, String outPatientId) {
        ReservationCodeApi api = new ReservationCodeApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
                return;
            }
            // A ScanningView is tested first, so a view that is both a ScanningView and an
            // OutpatientServiceView gets only onCodeResult.
            if (view instanceof ScanningView) {
                ((ScanningView) view).onCodeResult(result);
            } else if (serviceView() != null) {
                serviceView().onConfirmFinished(result);
            }
        });
        api.step = step;
        api.verificationMode = verificationMode;
        api.reservationCode = code;
        api.outPatientAppointId = appointId;
        api.isVisit = isVisit;
        api.notVisitReason = reason;
        api.outPatientId = outPatientId;
        api.exec();
    }

    // Practice points and insurers: each view takes the results of the calls it makes.

    @Override
    public void loadPracticePoints() {
        // Only a PracticePointListView takes the list; other views get nothing on success.
        new PracticePointApi(this, PracticePointApi.LIST, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
            } else if (view instanceof PracticePointListView) {
                ((PracticePointListView) view).onPracticePointsLoaded(result);
            }
        }).exec();
    }

    @Override
    public void loadPracticePoint(String practicePointId, String practicePointName, String cityName) {
        PracticePointApi api = new PracticePointApi(this, PracticePointApi.DETAIL, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
            } else if (view instanceof PracticePointView) {
                PracticePointView v = (PracticePointView) view;
                // The editor first receives the result's data, then the point itself;
                // bindPracticePoint is skipped when the result carries no model.
                v.onPracticePointsLoaded(result.data);
                if (result.mPracticePointModel != null) v.bindPracticePoint(result.mPracticePointModel);
            }
        });
        api.practicePointId = practicePointId;
        api.practicePointName = practicePointName;
        api.cityName = cityName;
        api.exec();
    }

    @Override
    public void savePracticePoint(boolean isAdd, com.brivonex.doctor.api.model.PracticePointModel model) {
        // isAdd picks the ADD or UPDATE request and is handed back to onSubmitResult, so the view
        // knows which one succeeded.
        PracticePointApi api = new PracticePointApi(this, isAdd ? PracticePointApi.ADD : PracticePointApi.UPDATE, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
            } else if (view instanceof PracticePointView) {
                ((PracticePointView) view).onSubmitResult(isAdd);
            }
        });
        api.model = model;
        api.exec();
    }

    @Override
    public void deletePracticePoint(String practicePointId) {
        PracticePointApi api = new PracticePointApi(this, PracticePointApi.DELETE, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
            } else if (view instanceof PracticePointView) {
                ((PracticePointView) view).onDeleteSuccess();
            }
        });
        api.practicePointId = practicePointId;
        api.exec();
    }

    @Override
    public void loadInsuranceCompanies() {
        // The insurers go only to an InsurerListView, as result.data.
        new InsuranceCompanyApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
            } else if (view instanceof InsurerListView) {
                ((InsurerListView) view).onInsurersLoaded(result.data);
            }
        }).exec();
    }

    @Override
    public void queryHospitals(String provinceName, String cityName, String areaName,
                               String provinceCode, String cityCode, String areaCode) {
        // A one-element array lets the callback reach the request built in the same statement,
        // since a lambda cannot read a local variable within that variable's own initializer. The
        // hospitals are then read from the request object, not from the callback's result.
        HospitalQueryApi[] api = new HospitalQueryApi[1];
        api[0] = new HospitalQueryApi(this, HospitalQueryApi.HOSPITALS, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
            } else if (view instanceof PracticePointView) {
                ((PracticePointView) view).onHospitalsLoaded(api[0].hospitals);
            }
        });
        // All six area names and codes go into the request params as given; none is checked here.
        api[0].params.put("provinceName", provinceName);
        api[0].params.put("cityName", cityName);
        api[0].params.put("areaName", areaName);
        api[0].params.put("provinceCode", provinceCode);
        api[0].params.put("cityCode", cityCode);
        api[0].params.put("areaCode", areaCode);
        api[0].exec();
    }

    @Override
    public void queryPracticeInfoByHospital(String hospitalId) {
        // The whole result goes to a PracticePointView's onPracticeInfoLoaded.
        HospitalQueryApi api = new HospitalQueryApi(this, HospitalQueryApi.PRACTICE_INFO, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event)) return;
            if (!result.isOkApi) {
                fail(result, null);
            } else if (view instanceof PracticePointView) {
                ((PracticePointView) view).onPracticeInfoLoaded(result);
            }
        });
        api.params.put("hospitalId", hospitalId);
        api.exec();
    }
}
