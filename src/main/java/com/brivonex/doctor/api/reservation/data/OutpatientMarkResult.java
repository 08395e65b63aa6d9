/*
 * Response carrying the calendar beans used to mark days on a calendar.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.ui.widgets.calendar.CalendarBean;

import java.util.List;

/**
 * 日历打点实体
 */
public class OutpatientMarkResult extends CommonResult {
    public List<CalendarBean> data;
}
