/*
 * Callback interface through which a popup reports a click, handing over a non-null
 * VideoClickStatus describing it.
 */
package com.brivonex.video.ui.morePop;

import com.brivonex.video.data.VideoClickStatus;

import org.jetbrains.annotations.NotNull;

public interface VideoPopClick {
    void onPopClick( @NotNull VideoClickStatus clickStatus);
}
