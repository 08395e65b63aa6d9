/*
 * Holds two string constants whose values equal their own names, one per live tab.
 */
package com.brivonex.live_export.event;

import org.jetbrains.annotations.NotNull;

public final class CheckLiveTabEventKt {
    @NotNull
    public static final String LIVE_TAB_FORECAST = "LIVE_TAB_FORECAST";
    @NotNull
    public static final String LIVE_TAB_REVIEW = "LIVE_TAB_REVIEW";
}
