package com.brivonex.doctor.commonlibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A local broadcast receiver that hands the action of each broadcast to its listener, in one of
 * the two listener forms the screens use (setOnReceiveListener or setListener).
 */
public class CommonReceiver extends BroadcastReceiver {

    /** Screens implement onReceive or, for the avatar broadcast, onAvatarChanged. */
    public interface OnReceiveListener {
        default void onReceive(String action) {
            onAvatarChanged(action);
        }

        default void onAvatarChanged(String action) {
        }
    }

    public interface BroadcastListener {
        void onBroadcastReceived(String broadcastAction);
    }

    private OnReceiveListener onReceiveListener;
    private BroadcastListener broadcastListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (onReceiveListener != null) {
            onReceiveListener.onReceive(action);
        }
        if (broadcastListener != null) {
            broadcastListener.onBroadcastReceived(action);
        }
    }

    public void setOnReceiveListener(OnReceiveListener listener) {
        this.onReceiveListener = listener;
    }

    public void setListener(BroadcastListener listener) {
        this.broadcastListener = listener;
    }
}
