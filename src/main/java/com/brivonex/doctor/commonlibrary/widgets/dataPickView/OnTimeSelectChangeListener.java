package com.brivonex.doctor.commonlibrary.widgets.dataPickView;

import java.util.Date;

/** The time the wheels show, each time one of them turns. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
