/*
 * Gives typed access to the views of the scene_activity_event_details_all layout, whose root is a
 * RelativeLayout holding a title bar, a pull-to-refresh scroll view, image views and a bottom area
 * with text and a button. inflate creates the view tree and then hands its root to bind. bind
 * looks up eleven required children by id and returns a fully filled binding, or throws an
 * exception naming the first missing id. Every field is final and non-null once bind returns, so
 * callers can use the views without null checks for the life of the binding.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.scene.R;

/**
 * 活动详情全部
 */
public final class SceneActivityEventDetailsAllBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound as a LinearLayout here, although the event details layout binds the same id
     * scene_all_bottom as a RelativeLayout; each layout decides the type, and a mismatch surfaces
     * as a ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout sceneAllBottom;

    @NonNull
    public final LinearLayout sceneBottom;

    @NonNull
    public final RelativeLayout sceneBottomLayout;

    @NonNull
    public final TextView sceneBottomText;

    @NonNull
    public final TextView sceneButton;

    @NonNull
    public final TextView sceneContent;

    @NonNull
    public final ImageView sceneImage;

    @NonNull
    public final ImageView sceneIvShadow;

    @NonNull
    public final ImageView sceneLoadingImage;

    /**
     * Pull-to-refresh scroll container from the SDK widgets, found under the id
     * scene_refreshScrollView, the only camel-case id in this layout.
     */
    @NonNull
    public final RefreshScrollView sceneRefreshScrollView;

    @NonNull
    public final DoctorTitleBar sceneTitleBar;

    /**
     * Stores the views as given, with no checks; bind is what ensures each one exists before this
     * is called.
     */
    public SceneActivityEventDetailsAllBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout sceneAllBottom, @NonNull LinearLayout sceneBottom,
            @NonNull RelativeLayout sceneBottomLayout, @NonNull TextView sceneBottomText,
            @NonNull TextView sceneButton, @NonNull TextView sceneContent,
            @NonNull ImageView sceneImage, @NonNull ImageView sceneIvShadow,
            @NonNull ImageView sceneLoadingImage, @NonNull RefreshScrollView sceneRefreshScrollView,
            @NonNull DoctorTitleBar sceneTitleBar) {
        this.rootView = rootView;
        this.sceneAllBottom = sceneAllBottom;
        this.sceneBottom = sceneBottom;
        this.sceneBottomLayout = sceneBottomLayout;
        this.sceneBottomText = sceneBottomText;
        this.sceneButton = sceneButton;
        this.sceneContent = sceneContent;
        this.sceneImage = sceneImage;
        this.sceneIvShadow = sceneIvShadow;
        this.sceneLoadingImage = sceneLoadingImage;
        this.sceneRefreshScrollView = sceneRefreshScrollView;
        this.sceneTitleBar = sceneTitleBar;
    }

    /**
     * Returns the root given at construction, narrowed to RelativeLayout so callers can use its
     * layout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate: no parent, so parent layout params are not applied and the tree is not
     * attached to anything.
     */
    @NonNull
    public static SceneActivityEventDetailsAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneActivityEventDetailsAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned View is the layout root itself; the parent
        // only supplies layout params, and attaching happens by hand next.
        View root = inflater.inflate(R.layout.scene_activity_event_details_all, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneActivityEventDetailsAllBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: a null from any lookup breaks out to the error code after the block, with
        // id holding the failing resource id. The return inside the block runs only when all
        // eleven views were found.
        missingId:
        {
            // Lookups run in alphabetical order of id name, from scene_all_bottom to
            // scene_title_bar. If several views are missing, the one reported is the first in that
            // order, not the first in the layout.
            id = R.id.scene_all_bottom;
            // Searches the children of rootView rather than the root itself, so the root's own id
            // is never matched here.
            LinearLayout sceneAllBottom = ViewBindings.findChildViewById(rootView, id);
            if (sceneAllBottom == null) {
                break missingId;
            }

            id = R.id.scene_bottom;
            LinearLayout sceneBottom = ViewBindings.findChildViewById(rootView, id);
            if (sceneBottom == null) {
                break missingId;
            }

            id = R.id.scene_bottom_layout;
            RelativeLayout sceneBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneBottomLayout == null) {
                break missingId;
            }

            id = R.id.scene_bottom_text;
            TextView sceneBottomText = ViewBindings.findChildViewById(rootView, id);
            if (sceneBottomText == null) {
                break missingId;
            }

            id = R.id.scene_button;
            TextView sceneButton = ViewBindings.findChildViewById(rootView, id);
            if (sceneButton == null) {
                break missingId;
            }

            id = R.id.scene_content;
            TextView sceneContent = ViewBindings.findChildViewById(rootView, id);
            if (sceneContent == null) {
                break missingId;
            }

            id = R.id.scene_image;
            ImageView sceneImage = ViewBindings.findChildViewById(rootView, id);
            if (sceneImage == null) {
                break missingId;
            }

            id = R.id.scene_iv_shadow;
            ImageView sceneIvShadow = ViewBindings.findChildViewById(rootView, id);
            if (sceneIvShadow == null) {
                break missingId;
            }

            id = R.id.scene_loading_image;
            ImageView sceneLoadingImage = ViewBindings.findChildViewById(rootView, id);
            if (sceneLoadingImage == null) {
                break missingId;
            }

            id = R.id.scene_refreshScrollView;
            RefreshScrollView sceneRefreshScrollView = ViewBindings.findChildViewById(rootView, id);
            if (sceneRefreshScrollView == null) {
                break missingId;
            }

            id = R.id.scene_title_bar;
            DoctorTitleBar sceneTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (sceneTitleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // a ClassCastException at this point.
            return new SceneActivityEventDetailsAllBinding((RelativeLayout) rootView, sceneAllBottom,
                    sceneBottom, sceneBottomLayout, sceneBottomText, sceneButton, sceneContent,
                    sceneImage, sceneIvShadow, sceneLoadingImage, sceneRefreshScrollView,
                    sceneTitleBar);
        }
        // Converts the failing numeric id into its resource name in package:type/entry form, so
        // the message names the view, e.g. the entry scene_iv_shadow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
