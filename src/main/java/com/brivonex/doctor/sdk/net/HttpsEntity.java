package com.brivonex.doctor.sdk.net;

/**
 * HTTPS settings of a legacy request: when open_https is set, the call trusts the certificate in
 * cer_key (PEM text) instead of the system store.
 */
public class HttpsEntity {
    public boolean open_https;
    public String cer_key;

    public HttpsEntity() {
    }

    public HttpsEntity(boolean open_https, String cer_key) {
        this.open_https = open_https;
        this.cer_key = cer_key;
    }
}
