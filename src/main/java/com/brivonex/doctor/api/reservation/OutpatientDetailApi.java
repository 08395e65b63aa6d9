/*
 * Fetches one schedule by outPatientId and builds its full OutpatientServiceModel. parseDetail
 * starts from OutpatientListApi.parseModel, so the detail always carries the list fields, and then
 * adds the detail-only fields on top. It is static and takes only a ResultItem, so any reply item
 * with the same shape can be parsed without a request.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.commbean.DepartmentsModel;
import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.model.TimeLineModel;
import com.brivonex.doctor.api.reservation.data.OutpatientDetailsResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Action 260: the details of one outpatient schedule (outPatientId): the list fields plus the
 * department, shift and periods, fee and bond, treatment range and notice and the time slots.
 */
public class OutpatientDetailApi extends BaseRequest<OutpatientDetailsResult> {

    public String outPatientId;

    public OutpatientDetailApi(Object invoker, IReturnCallback<OutpatientDetailsResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getOutPatientDetail";
    }

    @Override
    public String getAid() {
        return "260";
    }

    @Override
    public void buildParams() {
        requestParam.put("outPatientId", outPatientId);
    }

    @Override
    public void parseData(OutpatientDetailsResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        // A reply without data sets model to null rather than to an empty schedule.
        result.model = data == null ? null : parseDetail(data);
    }

    /** A schedule with every field the details and the patient list show. */
    public static OutpatientServiceModel parseDetail(ResultItem item) {
        OutpatientServiceModel model = OutpatientListApi.parseModel(item);
        // appointType and bond are set only when present, so the model keeps its own defaults for
        // them; the fields after them are overwritten even with null.
        String appointType = item.getString("appointType");
        if (appointType != null) model.setAppointType(appointType);
        String bond = item.getString("bond");
        if (bond != null) model.setBond(bond);
        model.setBondAmount(item.getString("bondAmount"));
        model.setShift(item.getString("shift"));
        model.setPeriodOfTime(item.getString("periodOfTime"));
        model.setPeriodOfTime2(item.getString("periodOfTime2"));
        model.setPeriodOfTime3(item.getString("periodOfTime3"));
        model.setTreatmentRange(item.getString("treatmentRange"));
        model.setTreatmentNotice(item.getString("treatmentNotice"));
        // A department is built only when the reply has one; otherwise the model's department is
        // left untouched.
        ResultItem department = item.getItem("department");
        if (department != null) {
            DepartmentsModel d = new DepartmentsModel();
            d.setId(department.getString("id"));
            d.setName(department.getString("name"));
            model.setDepartment(d);
        }
        // The slot list is always set and is empty when accurateTimes is absent, so callers get no
        // null here. For example, two slots give a list of two TimeLineModel entries in reply
        // order.
        List<TimeLineModel> times = new ArrayList<>();
        List<ResultItem> slots = item.getItems("accurateTimes");
        if (slots != null) {
            for (ResultItem slot : slots) {
                TimeLineModel t = new TimeLineModel();
                t.setTime(slot.getString("time"));
                t.setReservationNum(slot.getString("reservationNum"));
                times.add(t);
            }
        }
        model.setAccurateTimes(times);
        return model;
    }

    @Override
    public OutpatientDetailsResult getResultObj() {
        return new OutpatientDetailsResult();
    }
}
