package com.brivonex.doctor.sdk.widgets.wheel;

import java.util.List;

/** Wheel items from a list of strings. */
public class BrivoNexStringWheelAdapter extends ArrayWheelAdapter<String> {

    public BrivoNexStringWheelAdapter(List<String> items) {
        super(items);
    }
}
