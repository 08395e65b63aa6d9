package com.brivonex.doctor.sdk.net.okhttp;

/** A legacy request whose resources are released after its last event. */
public interface IRequest {
    void release();
}
