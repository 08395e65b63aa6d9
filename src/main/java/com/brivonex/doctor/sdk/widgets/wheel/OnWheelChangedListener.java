package com.brivonex.doctor.sdk.widgets.wheel;

/** Told when a wheel's current item changes. */
public interface OnWheelChangedListener {
    void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue);
}
