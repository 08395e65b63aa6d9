/*
 * Writes messages to Android's Log. The static d, e and log methods write under one fixed default
 * tag. tag() and its three aliases return a new Logger bound to the caller's tag, falling back to
 * the default tag for null. Every method turns the message into text with String.valueOf, so a
 * null message is logged as "null" rather than throwing. A Logger holds nothing but its tag.
 */
package com.brivonex.utils.log;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug logging: LogUtils.tag(TAG) (also with/withTag/getLogger) gives a logger for that tag;
 * the static d/e/log write under the default tag.
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "Doctor";

    private LogUtils() {
    }

    public static Logger tag(String tag) {
        // A new Logger is made on every call, so callers may keep one in a field or create one per
        // use; both behave the same.
        return new Logger(tag == null ? DEFAULT_TAG : tag);
    }

    public static Logger with(String tag) {
        return tag(tag);
    }

    public static Logger withTag(String tag) {
        return tag(tag);
    }

    public static Logger getLogger(String tag) {
        return tag(tag);
    }

    public static void d(Object message) {
        Log.d(DEFAULT_TAG, String.valueOf(message));
    }

    public static void e(Object message) {
        Log.e(DEFAULT_TAG, String.valueOf(message));
    }

    public static void log(Object... messages) {
        // A null array logs "null". One argument is logged on its own. More than one is logged as
        // an array, e.g. log("a", 1) gives "[a, 1]".
        Log.d(DEFAULT_TAG, messages == null ? "null"
                : messages.length == 1 ? String.valueOf(messages[0]) : Arrays.toString(messages));
    }

    /** Writes messages under one tag. */
    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void d(Object message) {
            Log.d(tag, String.valueOf(message));
        }

        public void debug(Object message) {
            d(message);
        }

        public void log(Object message) {
            d(message);
        }

        public void i(Object message) {
            Log.i(tag, String.valueOf(message));
        }

        public void info(Object message) {
            i(message);
        }

        public void w(Object message) {
            Log.w(tag, String.valueOf(message));
        }

        public void e(Object message) {
            Log.e(tag, String.valueOf(message));
        }

        /**
         * Unlike the other methods, this overload passes the throwable to Log.e, so its stack
         * trace is written under the message.
         */
        public void e(String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }
    }
}
