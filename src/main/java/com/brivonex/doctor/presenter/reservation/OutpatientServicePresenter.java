package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/** The old outpatient reservation's requests. */
public interface OutpatientServicePresenter {

    /** A page of the schedules; date (yyyy-MM-dd) narrows to one day when not empty. */
    void getOutpatientList(LoadStatus.DataReqType dataReqType, boolean isAll, int page, int pageSize, String date);

    /** The schedules of one day (yyyy-MM-dd). */
    void getOutpatientListByDate(String date);

    /** The calendar dots of a month (yyyy-MM). */
    void getOutpatientMarks(String month);

    /** The screen came to the front: its share data is read again. */
    void onViewResume();

    void loadShareImage(String shareType, int scene);

    void closeTopHint(String type);

    void publishOutpatient(OutpatientServiceModel model);

    void loadGuide();

    void loadHistory(LoadStatus.DataReqType dataReqType, int page, int pageSize);

    /**
     * The arrival check: step "1" verifies code for outPatientId; step "2" records for
     * appointId whether the patient came (isVisit) and the no-show reason.
     */
    void verifyReservationCode(String step, String verificationMode, String code, String appointId,
                               String isVisit, String reason, String outPatientId);

    void confirmTreatment(String step, String verificationMode, String code, String appointId,
                          String isVisit, String reason, String outPatientId);

    /** The details of one schedule. */
    void loadOutpatientDetail(String outPatientId);

    void deleteOutpatient(String outPatientId);

    /** Cancels a schedule in reservation with the doctor's reason. */
    void cancelOutpatient(String outPatientId, String reason);

    // Practice points and their insurers (the practice-point list, choice and editor, the insurer list).

    void loadPracticePoints();

    /** One point to edit, by id (name and city sent with it). */
    void loadPracticePoint(String practicePointId, String practicePointName, String cityName);

    /** Adds (isAdd) or changes a practice point. */
    void savePracticePoint(boolean isAdd, com.brivonex.doctor.api.model.PracticePointModel model);

    void deletePracticePoint(String practicePointId);

    void loadInsuranceCompanies();

    /** The hospitals of an area, by the names and codes of its province, city and county. */
    void queryHospitals(String provinceName, String cityName, String areaName,
                        String provinceCode, String cityCode, String areaCode);

    void queryPracticeInfoByHospital(String hospitalId);
}
