package com.brivonex.doctor.sdk.net.okhttp;

import java.util.Map;

/**
 * The app's hooks into the legacy network layer (set on BrivoNexConfig): common headers and
 * params added to every request, the log switch and the handling of parsed errors.
 */
public interface IRequestHelperListener {

    void prepareHeader(Map<String, String> headers);

    void prepareRequest(Map<String, String> params);

    boolean isLog();

    /** Called with the error item of a failed reply, or null when the reply could not be read. */
    void onParseResponseEnd(ErrorItem errorItem);
}
