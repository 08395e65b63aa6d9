/*
 * Keeps a shared interval, a last time value, a hash and a text string for toast handling, reached
 * through getters and setters on INSTANCE. All four fields are static, so every reference,
 * including INSTANCE, reads and writes the same single set of values. A setter call from one
 * caller is therefore seen by every other caller.
 */
package com.brivonex.utils.toast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SameToastDelay {

    public static int hash;
    /**
     * Defaults to 3000 and can be changed at runtime with setSPACE_TIME.
     */
    public static long SPACE_TIME = 3000;
    public static long lastClickTime;
    @Nullable
    public static String toastContent;


    @NotNull
    public static final SameToastDelay INSTANCE = new SameToastDelay();

    public final int getHash() {
        return this.hash;
    }

    public final void setHash(int hash) {
        SameToastDelay.hash = hash;
    }

    public final long getSPACE_TIME() {
        return this.SPACE_TIME;
    }

    public final void setSPACE_TIME(long spaceTime) {
        SameToastDelay.SPACE_TIME = spaceTime;
    }

    public final long getLastClickTime() {
        return this.lastClickTime;
    }

    public final void setLastClickTime(long lastClickTime) {
        SameToastDelay.lastClickTime = lastClickTime;
    }

    @Nullable
    public final String getToastContent() {
        return this.toastContent;
    }

    public final void setToastContent(@Nullable String toastContent) {
        SameToastDelay.toastContent = toastContent;
    }

}
