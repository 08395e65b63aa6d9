package com.brivonex.commlib.startup;

/**
 * Error types the network layer reports by name in ErrorItem.errorCode before a numeric code is
 * known; DoctorHttpListener turns SESSION_TIMEOUT into the app's code 1006.
 */
public enum AppExceptionType {
    /** The login session has expired on the server. */
    SESSION_TIMEOUT
}
