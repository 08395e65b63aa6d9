package com.brivonex.doctor.commonlibrary.widgets.dataPickView;

import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The app's time picker: the picker library's wheels with the app's bar (cancel, "publish now",
 * confirm), built by TimePickerBuilder.
 */
public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    TimePickerView(PickerOptions options) {
        super(options);
    }

    /** The container of the picker in dialog mode (callers set its layout params). */
    public ViewGroup getDialogContainer() {
        return getDialogContainerLayout();
    }
}
