/*
 * Binds the item_notification layout. inflate creates the view tree and passes its root to bind,
 * which looks up four required children by id and stores them, with the root, in final fields.
 * getRoot returns the LinearLayout root, and bind fails with an exception that names the first
 * missing child.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView idClosePlay;

    @NonNull
    public final TextView idContent;

    @NonNull
    public final ImageView idNotificationIcon;

    @NonNull
    public final ImageView idPlayBtn;

    public ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView idClosePlay,
                                    @NonNull TextView idContent, @NonNull ImageView idNotificationIcon,
                                    @NonNull ImageView idPlayBtn) {
        this.rootView = rootView;
        this.idClosePlay = idClosePlay;
        this.idContent = idContent;
        this.idNotificationIcon = idNotificationIcon;
        this.idPlayBtn = idPlayBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand afterwards. A true attachToParent
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        // Each lookup assigns id before it searches, so when a child is absent, id still holds
        // that child's id. For example, with id_close_play present and id_content absent, the
        // break leaves id equal to R.id.id_content and the message names that resource.
        missingId:
        {
            id = R.id.id_close_play;
            ImageView idClosePlay = ViewBindings.findChildViewById(rootView, id);
            if (idClosePlay == null) {
                break missingId;
            }

            id = R.id.id_content;
            TextView idContent = ViewBindings.findChildViewById(rootView, id);
            if (idContent == null) {
                break missingId;
            }

            id = R.id.id_notification_icon;
            ImageView idNotificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (idNotificationIcon == null) {
                break missingId;
            }

            id = R.id.id_play_btn;
            ImageView idPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (idPlayBtn == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemNotificationBinding((LinearLayout) rootView, idClosePlay, idContent,
                    idNotificationIcon, idPlayBtn);
        }
        // Reached only through a break, because the success path returns inside the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
