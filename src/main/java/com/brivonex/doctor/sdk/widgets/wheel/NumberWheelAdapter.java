package com.brivonex.doctor.sdk.widgets.wheel;

/** Wheel items for the numbers minValue..maxValue (inclusive), as NumericWheelAdapter. */
public class NumberWheelAdapter extends NumericWheelAdapter {

    public NumberWheelAdapter(int minValue, int maxValue) {
        super(minValue, maxValue);
    }
}
