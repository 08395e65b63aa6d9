/*
 * Holds the settings for one HTTP request: timeouts, the Android Network to bind to, host, path,
 * cellular and proxy choices, and headers. Callers fill a nested Builder through chained setters,
 * and build() hands the builder to the constructor, which copies every value out through the
 * Builder's static getters. Timeouts are stored as given, and the fallback to 3000 is applied only
 * when they are read. Builder has no setter for mode or headers, so a config built here carries 0
 * and null for them.
 */
package cn.com.chinatelecom.account.api.request;

import android.net.Network;

import java.util.Map;

public class RequestConfig {
    //超时配置，未设置或不大于0时取3000
    private int connectTimeout;
    /**
     * Same rule as connectTimeout: unset or not positive reads back as 3000.
     */
    private int readTimeout;

    /**
     * These fields stay public and writable after build, so a caller can change a config in place.
     */
    public Network network;
    public int mode;
    public String host;
    public String path;

    public boolean useCellular;

    public boolean useProxy;
    public String proxyHost;
    public String proxyAuth;

    public Map<String, String> headers;

    /**
     * Takes each value through the Builder's static accessors, because the builder's fields are
     * private.
     */
    public RequestConfig(Builder builder) {
        connectTimeout = Builder.getConnectTimeout(builder);
        readTimeout = Builder.getReadTimeout(builder);
        network = Builder.getNetwork(builder);
        mode = Builder.getMode(builder);
        host = Builder.getHost(builder);
        path = Builder.getPath(builder);
        useCellular = Builder.getUseCellular(builder);
        useProxy = Builder.getUseProxy(builder);
        proxyHost = Builder.getProxyHost(builder);
        proxyAuth = Builder.getProxyAuth(builder);
        headers = Builder.getHeaders(builder);
    }

    public int getConnectTimeout() {
        // For example, setConnectTimeout(0) or setConnectTimeout(-5) yields 3000, while
        // setConnectTimeout(5000) yields 5000.
        return connectTimeout <= 0 ? 3000 : connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout <= 0 ? 3000 : readTimeout;
    }


    public static class Builder {
        private int connectTimeout;
        private int readTimeout;

        private Network network;
        private int mode;
        private String host;
        private String path;

        private boolean useCellular;

        private boolean useProxy;
        private String proxyHost;
        private String proxyAuth;

        private Map<String, String> headers;

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setNetwork(Network network) {
            this.network = network;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setUseCellular(boolean useCellular) {
            this.useCellular = useCellular;
            return this;
        }

        /**
         * Sets the flag, host and auth together, so a later call replaces all three at once.
         */
        public Builder setProxy(boolean useProxy, String proxyHost, String proxyAuth) {
            this.useProxy = useProxy;
            this.proxyHost = proxyHost;
            this.proxyAuth = proxyAuth;
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }

        public static int getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static int getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public static Network getNetwork(Builder builder) {
            return builder.network;
        }

        public static String getHost(Builder builder) {
            return builder.host;
        }

        public static String getPath(Builder builder) {
            return builder.path;
        }

        public static boolean getUseCellular(Builder builder) {
            return builder.useCellular;
        }

        public static boolean getUseProxy(Builder builder) {
            return builder.useProxy;
        }

        public static String getProxyHost(Builder builder) {
            return builder.proxyHost;
        }

        public static String getProxyAuth(Builder builder) {
            return builder.proxyAuth;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        /**
         * Returns a raw Map, which the constructor assigns to Map<String, String> through an
         * unchecked conversion.
         */
        public static Map getHeaders(Builder builder) {
            return builder.headers;
        }

    }
}
