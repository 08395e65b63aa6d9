package com.brivonex.doctor.commonlibrary.widgets.dataPickView;

import android.view.View;

import java.util.Date;

/** The time picked when the picker's confirm is tapped. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
