/*
 * Builds the TLS socket factory together with the X509 trust manager it was initialised with,
 * which clients that need both must receive as a pair. The trust manager is taken from a
 * TrustManagerFactory fed either the platform store or a keystore made from the given
 * certificates. That same instance initialises the TLS context and is returned beside the
 * context's factory in one SSLParams holder.
 */
package com.brivonex.net.manager;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** SSL settings for BaseRequest.setSSL: a socket factory with the trust manager it uses. */
public final class SSLUtils {

    private SSLUtils() {
    }

    /**
     * Holder for the two results. Both fields are assigned together at the end of
     * getSslSocketFactory from the same trust manager.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Trusts the given certificates (PEM or DER streams); with none, the system's trust store.
     */
    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        SSLParams params = new SSLParams();
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null or empty varargs array falls back to init with a null KeyStore, which the JDK
            // treats as the platform's default trust store.
            if (certificates == null || certificates.length == 0) {
                tmf.init((KeyStore) null);
            } else {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty in-memory store, and entries cannot be added before
                // a store is loaded.
                keyStore.load(null);
                int index = 0;
                for (InputStream in : certificates) {
                    X509Certificate cert = (X509Certificate) cf.generateCertificate(in);
                    // Aliases are the running index as text ("0", "1", ...), so each stream gets
                    // its own entry in argument order.
                    keyStore.setCertificateEntry(Integer.toString(index++), cert);
                    // Each stream is closed here after it is parsed, so the caller hands over the
                    // streams and must not reuse them.
                    in.close();
                }
                tmf.init(keyStore);
            }
            X509TrustManager trustManager = null;
            // The first X509TrustManager the factory returns is used for both the context and the
            // returned params.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered, and a null SecureRandom
            // lets the provider choose its own.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
