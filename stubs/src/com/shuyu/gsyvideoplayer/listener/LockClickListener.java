// Stand-in for GSYVideoPlayer's LockClickListener (not served): told when the fullscreen lock changes.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
