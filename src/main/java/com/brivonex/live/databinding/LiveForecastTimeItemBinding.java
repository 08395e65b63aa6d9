/*
 * Binds the live_forecast_time_item layout, whose only required child is the tv_live_time text
 * view under a LinearLayout root. inflate creates the tree and hands it to bind, which looks the
 * child up and throws with its resource name if it is absent.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;

public final class LiveForecastTimeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvLiveTime;

    public LiveForecastTimeItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLiveTime) {
        this.rootView = rootView;
        this.tvLiveTime = tvLiveTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveForecastTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveForecastTimeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so parent only supplies layout params. Attachment needs a non-null
        // parent and happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.live_forecast_time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveForecastTimeItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_live_time;
            TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast fails otherwise, even when tv_live_time
            // exists.
            return new LiveForecastTimeItemBinding((LinearLayout) rootView, tvLiveTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
