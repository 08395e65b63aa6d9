/*
 * Callback contract for switching the live barrage display on and off.
 */
package com.brivonex.live.third.live.listener;

public interface DWLiveBarrageListener {
    void onBarrageOn();
    void onBarrageOff();
}
