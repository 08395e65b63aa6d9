/*
 * Single-method listener through which data results arrive, each tagged with an event id.
 */
package com.brivonex.doctor.sdk.base.ui;

import com.brivonex.doctor.sdk.base.model.UIData;

public interface UICallback {
    void OnDataResponse(int eventId, UIData uiData);
}
