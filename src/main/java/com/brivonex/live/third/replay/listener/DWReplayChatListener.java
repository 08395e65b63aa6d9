/*
 * Empty interface that declares no callback methods.
 */
package com.brivonex.live.third.replay.listener;

public interface DWReplayChatListener {
}
