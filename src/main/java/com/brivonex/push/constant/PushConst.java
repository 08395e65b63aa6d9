/*
 * Holds the push notification title and the integer step codes 1 to 6. MessageReceiver sends codes
 * 3 to 6 as the "step" extra of its test broadcasts.
 */
package com.brivonex.push.constant;

public final class PushConst {
    public static final PushConst INSTANCE = new PushConst();

    private PushConst() {

    }
    public static final String LOCAL_NOTIFICATION_TITLE = "localtest";
    /**
     * Each code is distinct, so a receiver can tell the six steps apart by value alone.
     */
    public static final int TEST_LOCAL_NOTIFICATION = 1;
    public static final int TEST_NOTIFICATION = 2;
    public static final int TEST_SET_TAG = 3;
    public static final int TEST_DEL_TAG = 4;
    public static final int TEST_SET_ACCOUNT = 5;
    public static final int TEST_DEL_ACCOUNT = 6;
}
