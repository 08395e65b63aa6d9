/*
 * Single callback raised when a question, identified by a nullable id, is published.
 */
package com.brivonex.live.third.live.listener;

import org.jetbrains.annotations.Nullable;

public interface DWLiveQAListener {
    void onPublishQuestion(@Nullable String qaId);
}
