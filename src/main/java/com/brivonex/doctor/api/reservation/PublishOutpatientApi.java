package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.reservation.data.ReleaseOutpatientResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * Action 257: publishes a saved outpatient schedule (pushModel "1" now, "2" at a set time;
 * isBatchHandle "1" for all occurrences of a repeating schedule). The reply's success is false
 * with a message when the schedule must be changed first (e.g. its time has passed).
 */
public class PublishOutpatientApi extends BaseRequest<ReleaseOutpatientResult> {

    public OutpatientServiceModel model;

    public PublishOutpatientApi(Object invoker, IReturnCallback<ReleaseOutpatientResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/publishOutPatient";
    }

    @Override
    public String getAid() {
        return "257";
    }

    @Override
    public void buildParams() {
        requestParam.put("outPatientId", model.getId());
        requestParam.put("pushModel", model.getPushModel());
        requestParam.put("isBatchHandle", model.getIsBatchHandle());
    }

    @Override
    public void parseData(ReleaseOutpatientResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        if (data != null) {
            result.success = data.getBooleanValue("success");
            result.id = data.getString("outPatientId");
            result.strArg1 = data.getString("message");
        }
    }

    @Override
    public ReleaseOutpatientResult getResultObj() {
        return new ReleaseOutpatientResult();
    }
}
