package com.brivonex.doctor.commonlibrary.widgets.dataPickView;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.brivonex.doctor.commonlibrary.R;

/**
 * Builds the app's time picker: the wheels the type shows, and a bar where cancel closes the
 * picker, "publish now" hands the tap to the now listener and confirm reports the picked time;
 * each of the three closes the picker.
 */
public class TimePickerBuilder {
    private final PickerOptions options = new PickerOptions();
    private View.OnClickListener cancelListener;
    private View.OnClickListener nowListener;

    public TimePickerBuilder(Context context, final OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = (date, v) -> listener.onTimeSelect(date, v);
    }

    public TimePickerBuilder setTimeSelectChangeListener(final OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = date -> listener.onTimeSelectChanged(date);
        return this;
    }

    /** Which of year, month, day, hour, minute, second have a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /** Shown in a dialog of its own rather than over the activity's window. */
    public TimePickerBuilder setDialogMode(boolean dialogMode) {
        options.isDialog = dialogMode;
        return this;
    }

    public TimePickerBuilder setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setNowListener(View.OnClickListener listener) {
        nowListener = listener;
        return this;
    }

    public TimePickerView build() {
        final TimePickerView[] picker = new TimePickerView[1];
        options.layoutRes = R.layout.pickerview_publish_time;
        options.customListener = v -> {
            v.findViewById(R.id.tv_cancel).setOnClickListener(button -> {
                if (cancelListener != null) cancelListener.onClick(button);
                picker[0].dismiss();
            });
            v.findViewById(R.id.tv_now).setOnClickListener(button -> {
                if (nowListener != null) nowListener.onClick(button);
                picker[0].dismiss();
            });
            v.findViewById(R.id.tv_finish).setOnClickListener(button -> {
                picker[0].returnData();
                picker[0].dismiss();
            });
        };
        picker[0] = new TimePickerView(options);
        return picker[0];
    }
}
