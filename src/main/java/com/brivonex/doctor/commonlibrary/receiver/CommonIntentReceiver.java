/*
 * Broadcast receiver that reports each received intent to the analytics push helper and then
 * passes it to the single listener set through setListener. That listener must be set before any
 * broadcast arrives, because onReceive calls it without a null check.
 */
package com.brivonex.doctor.commonlibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CommonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        listener.onIntentReceived(intent);
    }

    public void setListener(OnIntentReceiveListener listener) {
        this.listener = listener;
    }

    public interface OnIntentReceiveListener {
        void onIntentReceived(Intent intent);
    }

    private OnIntentReceiveListener listener;
}
