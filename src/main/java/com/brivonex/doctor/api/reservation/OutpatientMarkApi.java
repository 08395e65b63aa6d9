/*
 * Fetches the marked days of one month and turns each into a CalendarBean carrying its mark code.
 * buildParams sends only month, so month must be set before the request is built. parseData splits
 * each reply date on "-", keeps only entries with three numeric parts, and always sets result.data
 * to a list, empty when data or markList is missing.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.reservation.data.OutpatientMarkResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.ui.widgets.calendar.CalendarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Action 251: the calendar dots of one month (yyyy-MM): each day with an outpatient and its mark
 * (1 red dot: reservations waiting, 2 note dot: outpatient without news).
 */
public class OutpatientMarkApi extends BaseRequest<OutpatientMarkResult> {

    public String month;

    public OutpatientMarkApi(Object invoker, IReturnCallback<OutpatientMarkResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getOutPatientMarks";
    }

    @Override
    public String getAid() {
        return "251";
    }

    @Override
    public void buildParams() {
        requestParam.put("month", month);
    }

    @Override
    public void parseData(OutpatientMarkResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        List<CalendarBean> marks = new ArrayList<>();
        List<ResultItem> items = data == null ? null : data.getItems("markList");
        if (BeanUtils.isNotEmpty(items)) {
            for (ResultItem item : items) {
                // a day as yyyy-MM-dd
                String[] parts = String.valueOf(item.getString("date")).split("-");
                // A yyyy-MM-dd value gives three parts. Anything else is skipped, including a null
                // date, which String.valueOf turns into "null" and so gives one part.
                if (parts.length != 3) continue;
                try {
                    CalendarBean bean = new CalendarBean(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                    // The mark code is stored unchanged on the bean for the calendar to draw.
                    bean.point_mark = item.getIntValue("mark");
                    marks.add(bean);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        result.data = marks;
    }

    @Override
    public OutpatientMarkResult getResultObj() {
        return new OutpatientMarkResult();
    }
}
