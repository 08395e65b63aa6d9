package com.brivonex.doctor.sdk.base.model;

/** Data handed to a UICallback with an event id (UICallback.OnDataResponse). */
public class UIData {
    public Object data;
    public String message;

    public UIData() {
    }

    public UIData(Object data) {
        this.data = data;
    }
}
