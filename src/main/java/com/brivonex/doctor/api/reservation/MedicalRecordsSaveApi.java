/*
 * Sends an appointment's medical record and hands back its saved id. buildParams always puts the
 * three keys: a null text goes as an empty string, and the photos become one picIds value through
 * WeiboAttestSubmitApi.picIds.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.account.WeiboAttestSubmitApi;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.List;

/**
 * Action 267: saves the doctor's medical records of an appointment: the text and the ids of the
 * uploaded pictures (comma separated). The reply's data.id (strArg1) is the saved record.
 */
public class MedicalRecordsSaveApi extends BaseRequest<CommonResult> {

    public String outPatientAppointId;
    public String text;
    public List<PhotoModel> photos;

    public MedicalRecordsSaveApi(Object invoker, IReturnCallback<CommonResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/saveMedicalRecords";
    }

    @Override
    public String getAid() {
        return "267";
    }

    @Override
    public void buildParams() {
        // Sent as is, even when null, so the appointment id needs to be set before the request is
        // built.
        requestParam.put("outPatientAppointId", outPatientAppointId);
        requestParam.put("text", text == null ? "" : text);
        // Reuses the picture id joining of WeiboAttestSubmitApi; how a null photos list is handled
        // is decided there.
        requestParam.put("picIds", WeiboAttestSubmitApi.picIds(photos));
    }

    @Override
    public void parseData(CommonResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        if (data != null) {
            // Without data, strArg1 keeps the value the new CommonResult starts with.
            result.strArg1 = data.getString("id");
        }
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }
}
