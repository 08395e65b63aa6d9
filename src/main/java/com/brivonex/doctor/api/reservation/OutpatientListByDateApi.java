/*
 * Asks for one day's outpatient schedules, reusing OutpatientListApi's parameters and reply
 * parsing, and changes only the path and the action id it reports.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.reservation.data.OutPatientResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/** Action 259: the outpatient schedules of one day (date yyyy-MM-dd), not paged. */
public class OutpatientListByDateApi extends OutpatientListApi {

    public OutpatientListByDateApi(Object invoker, IReturnCallback<OutPatientResult> callback) {
        super(invoker, callback);
    }

    /**
     * Only the path and the action id differ from the parent; the parent still builds the
     * parameters and parses the reply.
     */
    @Override
    public String getTypeURL() {
        return "/getOutPatientListByDate";
    }

    @Override
    public String getAid() {
        return "259";
    }
}
