/*
 * Requests the download address of one schedule's patient list. It sends outPatientId and time,
 * and copies downloadUrl from the reply's data into the result; when data is absent, the result
 * keeps its initial downloadUrl.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.reservation.data.DownPatientUrlResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/** Action 265: the address of the patient list file of one outpatient schedule (outPatientId, time). */
public class PatientListDownloadApi extends BaseRequest<DownPatientUrlResult> {

    public String outPatientId;
    public String time;

    public PatientListDownloadApi(Object invoker, IReturnCallback<DownPatientUrlResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getPatientListDownloadUrl";
    }

    @Override
    public String getAid() {
        return "265";
    }

    @Override
    public void buildParams() {
        requestParam.put("outPatientId", outPatientId);
        // A null time is sent as an empty string, while outPatientId goes as given.
        requestParam.put("time", time == null ? "" : time);
    }

    @Override
    public void parseData(DownPatientUrlResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        // Without a data object nothing is copied, so callers see whatever downloadUrl a new
        // DownPatientUrlResult holds.
        if (data != null) {
            result.downloadUrl = data.getString("downloadUrl");
        }
    }

    @Override
    public DownPatientUrlResult getResultObj() {
        return new DownPatientUrlResult();
    }
}
