/*
 * Gives typed access to the views of the scene_activity_commonweal layout, whose root is a
 * LinearLayout holding a title bar, a picture and two text views. Callers use inflate or bind.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id, then either returns a binding with every field filled or throws an exception naming the
 * first id it could not find. All fields are final and set once, so a binding always refers to the
 * views of a single inflated tree.
 */
package doctor.operations.scene.databinding;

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

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.scene.R;

/**
 * 公益详情页
 */
public final class SceneActivityCommonwealBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DoctorTitleBar sceneMyResourcesTitle;

    @NonNull
    public final TextView scenePublicWelfareContent;

    @NonNull
    public final ImageView scenePublicWelfarePic;

    @NonNull
    public final TextView scenePublicWelfareTitle;

    /**
     * Only stores the views and checks nothing; bind is the route that guarantees none of them is
     * absent.
     */
    public SceneActivityCommonwealBinding(@NonNull LinearLayout rootView,
                                           @NonNull DoctorTitleBar sceneMyResourcesTitle, @NonNull TextView scenePublicWelfareContent,
                                           @NonNull ImageView scenePublicWelfarePic, @NonNull TextView scenePublicWelfareTitle) {
        this.rootView = rootView;
        this.sceneMyResourcesTitle = sceneMyResourcesTitle;
        this.scenePublicWelfareContent = scenePublicWelfareContent;
        this.scenePublicWelfarePic = scenePublicWelfarePic;
        this.scenePublicWelfareTitle = scenePublicWelfareTitle;
    }

    /**
     * Returns the same root passed to the constructor; this is the view to hand to setContentView
     * or to add to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent layout params are applied to the root and nothing is
     * attached.
     */
    @NonNull
    public static SceneActivityCommonwealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneActivityCommonwealBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the returned View is the layout's own root and not
        // the parent. The parent, when given, only supplies layout params, and attaching is done
        // by hand on the next lines.
        View root = inflater.inflate(R.layout.scene_activity_commonweal, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneActivityCommonwealBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: each lookup that returns null breaks out to the error code below the
        // block, with id still holding the id that failed. Reaching the return means all four
        // views were found. Lookups run in alphabetical order of id name, so if two views are
        // missing, the one reported is the first in that order.
        missingId:
        {
            // id is assigned before each lookup so that it names the view being searched at the
            // moment of the break.
            id = R.id.scene_my_resources_title;
            DoctorTitleBar sceneMyResourcesTitle = ViewBindings.findChildViewById(rootView, id);
            if (sceneMyResourcesTitle == null) {
                break missingId;
            }

            id = R.id.scene_public_welfare_content;
            TextView scenePublicWelfareContent = ViewBindings.findChildViewById(rootView, id);
            if (scenePublicWelfareContent == null) {
                break missingId;
            }

            id = R.id.scene_public_welfare_pic;
            ImageView scenePublicWelfarePic = ViewBindings.findChildViewById(rootView, id);
            if (scenePublicWelfarePic == null) {
                break missingId;
            }

            id = R.id.scene_public_welfare_title;
            TextView scenePublicWelfareTitle = ViewBindings.findChildViewById(rootView, id);
            if (scenePublicWelfareTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException here.
            return new SceneActivityCommonwealBinding((LinearLayout) rootView, sceneMyResourcesTitle,
                    scenePublicWelfareContent, scenePublicWelfarePic, scenePublicWelfareTitle);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the missing view, e.g. an entry of scene_public_welfare_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
