/*
 * Reports a finished recording (its file name may be null) or a recording timeout.
 */
package com.brivonex.media.audio.listener;

import org.jetbrains.annotations.Nullable;

public interface RecorderHelperListener {

    void onFinishedRecord(@Nullable String recordFileName, int length);

    void recordingTimeoutEnd();
}
