package com.brivonex.doctor.sdk.widgets.wheel;

/** The items shown by a BrivoNexWheelView. */
public interface WheelAdapter {
    int getItemsCount();

    /** The text of the item at index, or null outside the range. */
    String getItem(int index);

    /** The widest item's length in characters, or -1 when unknown. */
    int getMaximumLength();
}
