/*
 * Declares one no-argument callback for changes to a time selection.
 */
package com.brivonex.doctor.commonlibrary.widgets.dataPickView;

/**
 * 时间选择器回调
 */

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
