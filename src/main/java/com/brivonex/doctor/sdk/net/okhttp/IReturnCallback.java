package com.brivonex.doctor.sdk.net.okhttp;

/**
 * Receives the events of a legacy BaseRequest on the main thread: START (null result), then one
 * of SUCCESS, ERROR or CANCEL with the request's result object.
 */
public interface IReturnCallback<T extends CommonResult> {

    enum ResponseEvent {
        START, SUCCESS, ERROR, CANCEL;

        /** True for the last event of a request: SUCCESS, ERROR or CANCEL. */
        public static boolean isFinish(ResponseEvent event) {
            return event != null && event != START;
        }
    }

    void onReturn(Object invoker, ResponseEvent event, T result);
}
