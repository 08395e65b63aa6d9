/*
 * Reuses all of OutpatientListApi, including its parameters, parsing and result, and changes only
 * the path and the action id.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.reservation.data.OutPatientResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/** Action 256: one page of the ended outpatient schedules (the history). */
public class OutpatientHistoryApi extends OutpatientListApi {

    /**
     * Takes the same callback type as the list, so one handler can serve both.
     */
    public OutpatientHistoryApi(Object invoker, IReturnCallback<OutPatientResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getOutPatientHistory";
    }

    @Override
    public String getAid() {
        return "256";
    }
}
