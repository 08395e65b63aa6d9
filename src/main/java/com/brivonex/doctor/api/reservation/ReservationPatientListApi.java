/*
 * Loads one outpatient schedule's patient page and fills the result with the schedule, two patient
 * lists and two display flags. parseData hands the schedule item to
 * OutpatientDetailApi.parseDetail and each patient array to parsePatients, which always returns a
 * list, empty when the array is missing. The public parsePatient also parses single appointments
 * for TreatmentInformationApi. parseDescription turns the description and record items into
 * DescriptionModel objects with their pictures.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.commbean.DescriptionModel;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.model.ReservationPatientModel;
import com.brivonex.doctor.api.reservation.data.ReservationPatientListResult;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Action 263: the patients of one outpatient schedule (outPatientId): the schedule itself, the
 * reserved patients, the applications still waiting to be accepted, and whether the download and
 * the arrival-confirmation entries show.
 */
public class ReservationPatientListApi extends BaseRequest<ReservationPatientListResult> {

    /**
     * The only parameter sent; set it before the request is built.
     */
    public String outPatientId;

    public ReservationPatientListApi(Object invoker, IReturnCallback<ReservationPatientListResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getOutPatientPatientList";
    }

    @Override
    public String getAid() {
        return "263";
    }

    @Override
    public void buildParams() {
        requestParam.put("outPatientId", outPatientId);
    }

    @Override
    public void parseData(ReservationPatientListResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        // With no data nothing is set, so the lists are whatever a new
        // ReservationPatientListResult holds, rather than the empty lists parsePatients would
        // give.
        if (data == null) return;
        ResultItem outpatient = data.getItem("outPatient");
        // A missing schedule is stored as an explicit null.
        result.outpatientServiceModel = outpatient == null ? null : OutpatientDetailApi.parseDetail(outpatient);
        result.reservationData = parsePatients(data.getItems("reservationData"));
        result.noReservationData = parsePatients(data.getItems("noReservationData"));
        result.showDown = data.getBooleanValue("showDown");
        result.showDoctorConfirmButton = data.getBooleanValue("showDoctorConfirmButton");
    }

    private static List<ReservationPatientModel> parsePatients(List<ResultItem> items) {
        List<ReservationPatientModel> list = new ArrayList<>();
        if (items != null) {
            for (ResultItem item : items) {
                list.add(parsePatient(item));
            }
        }
        return list;
    }

    /** One reserved patient, with the description, the records and the comment when sent. */
    public static ReservationPatientModel parsePatient(ResultItem item) {
        ReservationPatientModel model = new ReservationPatientModel();
        model.setId(item.getString("id"));
        model.setRealName(item.getString("realName"));
        model.setSex(item.getString("sex"));
        model.setAge(item.getString("age"));
        model.setHeadimage(item.getString("headimage"));
        model.setTime(item.getString("time"));
        model.setOutPatientAppointId(item.getString("outPatientAppointId"));
        model.setUserState(item.getString("userState"));
        model.setOutpatientState(item.getString("outpatientState"));
        model.setHasAppointed(item.getBooleanValue("hasAppointed"));
        model.setHasCreatedDrRelationShip(item.getBooleanValue("hasCreatedDrRelationShip"));
        model.setEvaluation(item.getBooleanValue("isEvaluation"));
        String bond = item.getString("bond");
        // bond is set only when sent, so the model's own default survives an absent field; the
        // other strings are copied even when null.
        if (bond != null) model.setBond(bond);
        model.setDescription(parseDescription(item.getItem("description")));
        model.setMedicalRecords(parseDescription(item.getItem("medicalRecords")));
        // A CommentsModel is attached even without a comment item, so callers get an empty comment
        // object rather than null.
        CommentsModel comment = new CommentsModel();
        ResultItem c = item.getItem("comment");
        if (c != null) {
            comment.setId(c.getString("id"));
            comment.setContent(c.getString("content"));
            comment.setCommentStart(c.getIntValue("commentStart"));
            comment.setAppraise(c.getString("appraise"));
            comment.setAppeals(c.getString("appeals"));
        }
        model.setCommentsModel(comment);
        return model;
    }

    /** A text with its pictures (urls); an absent one is empty. */
    private static DescriptionModel parseDescription(ResultItem item) {
        DescriptionModel model = new DescriptionModel();
        // A null item gives an empty model rather than null, so setDescription and
        // setMedicalRecords always receive an object.
        if (item == null) return model;
        // id and text are overwritten only when present; otherwise DescriptionModel's defaults
        // stay.
        if (item.getString("id") != null) model.setId(item.getString("id"));
        if (item.getString("text") != null) model.setText(item.getString("text"));
        List<ResultItem> images = item.getItems("image");
        if (images != null) {
            for (ResultItem image : images) {
                PhotoModel photo = new PhotoModel();
                photo.setPhototype(PHOTOTYPE.WEB_PHOTO);
                photo.setPic_Id(image.getString("id"));
                // Each picture arrives with one url, which is reused for every size the PhotoModel
                // holds.
                photo.setUrl(image.getString("url"));
                photo.setUrl_large(image.getString("url"));
                photo.setUrl_small(image.getString("url"));
                photo.setUrl_medium(image.getString("url"));
                // Appends to the model's own image list instead of setting a new one.
                model.getImage().add(photo);
            }
        }
        return model;
    }

    @Override
    public ReservationPatientListResult getResultObj() {
        return new ReservationPatientListResult();
    }
}
