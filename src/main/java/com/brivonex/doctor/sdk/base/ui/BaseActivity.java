/*
 * Base activity that, on creation, registers itself as a data listener, builds a main-thread
 * handler that routes messages to handleStateMessage, and lets ARouter inject routed fields. On
 * destruction it unregisters itself, drops pending handler messages and releases the handler.
 * Subclasses override OnDataResponse and handleStateMessage, which are empty here.
 */
package com.brivonex.doctor.sdk.base.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.sdk.base.model.UIData;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements UICallback {
    public final String TAG = getClass().getSimpleName();
    public Handler mhanlder;
    public List<UICallback> mUICallbacks;

    public BaseActivity() {
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addUICallback(this);
        this.getHandler();
        ARouter.getInstance().inject(this);
    }

    public Handler getHandler() {
        if (this.mhanlder == null) {
            // The handler is bound to the main looper, so handleStateMessage runs on the UI thread
            // whichever thread posts the message.
            this.mhanlder = new Handler(this.getMainLooper()) {
                public void handleMessage(Message msg) {
                    BaseActivity.this.handleStateMessage(msg);
                }
            };
        }

        return this.mhanlder;
    }

    public void OnDataResponse(int eventId, UIData uiData) {
    }

    public void onDestroy() {
        super.onDestroy();
        this.removeUICallback(this);
        // A null token removes every pending message and runnable, so nothing reaches
        // handleStateMessage after destruction; a later getHandler call would build a new handler.
        this.getHandler().removeCallbacksAndMessages(null);
        this.mhanlder = null;
    }

    public void addUICallback(UICallback uiCallback) {
        // The list is created lazily, so addUICallback works even before onCreate; duplicates are
        // kept, and removeUICallback removes only the first match.
        if (this.mUICallbacks == null) {
            this.mUICallbacks = new ArrayList<>();
        }

        this.mUICallbacks.add(uiCallback);
    }

    public void removeUICallback(UICallback uiCallback) {
        if (this.mUICallbacks != null) {
            this.mUICallbacks.remove(uiCallback);
        }

    }

    public void handleStateMessage(Message message) {
    }
}
