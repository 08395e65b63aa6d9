/*
 * Maps wheel positions to consecutive integers: each index is offset from minValue and
 * zero-padded.
 */
package com.brivonex.doctor.sdk.widgets.wheel;

/** Wheel items for the numbers minValue..maxValue (inclusive), two digits with a leading zero. */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // For 1..12 this is 12; a maxValue below minValue gives 0, so no index is valid.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // With minValue 1, index 0 reads "01".
        return String.format(java.util.Locale.US, "%02d", minValue + index);
    }

    @Override
    public int getMaximumLength() {
        // At least 2, matching the padding; a minus sign counts.
        return Math.max(2, Math.max(String.valueOf(maxValue).length(), String.valueOf(minValue).length()));
    }
}
