/*
 * Requests one page of schedules and parses it into an OutPatientResult. The caller sets
 * pageNumber, pageSize, date, isAll and dataReqType; the last two are never sent and are only
 * copied back into the result unchanged. parseList and parseModel are static and shared:
 * OutpatientDetailApi builds on parseModel, and OutpatientHistoryApi inherits the whole class.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.model.PracticePointModel;
import com.brivonex.doctor.api.reservation.data.OutPatientResult;
import com.brivonex.doctor.commonlibrary.utils.ActivityUtils;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Action 250: one page of the doctor's outpatient schedules (all of them, newest first), with the
 * flags the reservation index reads (history, practice point, blacklist).
 */
public class OutpatientListApi extends BaseRequest<OutPatientResult> {

    public String pageNumber;
    public String pageSize;
    /** yyyy-MM-dd to list one day only; empty for all. */
    public String date;
    public boolean isAll;
    public LoadStatus.DataReqType dataReqType;

    public OutpatientListApi(Object invoker, IReturnCallback<OutPatientResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getOutPatientList";
    }

    @Override
    public String getAid() {
        return "250";
    }

    @Override
    public void buildParams() {
        // Page number and size go as given, null included; only date is turned from null into an
        // empty string.
        requestParam.put("pageNumber", pageNumber);
        requestParam.put("pageSize", pageSize);
        requestParam.put("date", date == null ? "" : date);
    }

    @Override
    public void parseData(OutPatientResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        result.data = parseList(data == null ? null : data.getItems("outPatientList"));
        // hasNext comes from ActivityUtils.pageableCount, which receives data even when it is
        // null.
        result.hasNext = ActivityUtils.pageableCount(data);
        result.isAll = isAll;
        result.dataReqType = dataReqType;
        // The three flags are read only when data exists; otherwise they keep the values the new
        // result starts with.
        if (data != null) {
            result.hasHistory = data.getBooleanValue("hasHistory");
            result.drHasPracticePoint = data.getBooleanValue("drHasPracticePoint");
            result.hasJoinOutPatientBlack = data.getBooleanValue("hasJoinOutPatientBlack");
        }
    }

    /** The outpatient schedules of a list reply; an absent list gives an empty one. */
    public static List<OutpatientServiceModel> parseList(List<ResultItem> items) {
        List<OutpatientServiceModel> list = new ArrayList<>();
        if (BeanUtils.isNotEmpty(items)) {
            for (ResultItem item : items) {
                list.add(parseModel(item));
            }
        }
        return list;
    }

    public static OutpatientServiceModel parseModel(ResultItem item) {
        OutpatientServiceModel model = new OutpatientServiceModel();
        model.setId(item.getString("outPatientId"));
        String type = item.getString("type");
        // type is set only when present, so the model's own default stays otherwise.
        if (type != null) model.setType(type);
        model.setTime(item.getString("time"));
        model.setSeeDoctorTime(item.getString("seeDoctorTime"));
        // Missing counts fall back to "0", so none of these five counts is null. For example, an
        // absent waitAcceptNum becomes "0", while "5" passes through.
        model.setAllReservationNum(valueOr(item.getString("allReservationNum"), "0"));
        model.setAlreadyReservationNum(valueOr(item.getString("alreadyReservationNum"), "0"));
        model.setHasVisitedNum(valueOr(item.getString("hasVisitedNum"), "0"));
        model.setNotVisitedNum(valueOr(item.getString("notVisitedNum"), "0"));
        model.setWaitAcceptNum(valueOr(item.getString("waitAcceptNum"), "0"));
        // The repeat flag and count use the ResultItem value readers rather than the "0" fallback.
        model.setRepeat(item.getBooleanValue("isRepeat"));
        model.setRepeatNumber(item.getIntValue("repeatNumber"));
        model.setHospitalFee(item.getString("hospitalFee"));
        // Only the id, name and address of the practice point are copied; without practicePoint,
        // the model's point is left as is.
        ResultItem point = item.getItem("practicePoint");
        if (point != null) {
            PracticePointModel practicePoint = new PracticePointModel();
            practicePoint.setId(point.getString("id"));
            practicePoint.setPracticePointName(point.getString("practicePointName"));
            practicePoint.setAddress(point.getString("address"));
            model.setPracticePoints(practicePoint);
        }
        return model;
    }

    /**
     * Only null is replaced; any other value is returned as is.
     */
    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    @Override
    public OutPatientResult getResultObj() {
        return new OutPatientResult();
    }
}
