/*
 * Exposes the nine child views of the scene_item_article layout, plus its RelativeLayout root, as
 * typed final fields. inflate loads the layout and calls bind. bind looks each child up by id in a
 * fixed order, stops at the first one missing and throws with its resource name, and otherwise
 * passes every view to the constructor. Callers that already hold an inflated scene_item_article
 * view can call bind directly.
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

import doctor.operations.scene.R;

public final class SceneItemArticleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView sceneArticleImage;

    @NonNull
    public final RelativeLayout sceneArticleLayout;

    @NonNull
    public final TextView sceneArticleText;

    @NonNull
    public final TextView sceneArticleTitle;

    @NonNull
    public final TextView sceneButtonNo;

    @NonNull
    public final TextView sceneButtonYes;

    @NonNull
    public final LinearLayout sceneIsFlog;

    /**
     * Typed as plain View, so bind accepts any view class under scene_place_white; only View
     * methods are available on it without a cast.
     */
    @NonNull
    public final View scenePlaceWhite;

    @NonNull
    public final ImageView sceneStatus;

    /**
     * Keeps the references exactly as given, with no lookups or null checks; of the code shown,
     * only bind guarantees that all nine are present.
     */
    public SceneItemArticleBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView sceneArticleImage, @NonNull RelativeLayout sceneArticleLayout,
                                    @NonNull TextView sceneArticleText, @NonNull TextView sceneArticleTitle,
                                    @NonNull TextView sceneButtonNo, @NonNull TextView sceneButtonYes,
                                    @NonNull LinearLayout sceneIsFlog, @NonNull View scenePlaceWhite,
                                    @NonNull ImageView sceneStatus) {
        this.rootView = rootView;
        this.sceneArticleImage = sceneArticleImage;
        this.sceneArticleLayout = sceneArticleLayout;
        this.sceneArticleText = sceneArticleText;
        this.sceneArticleTitle = sceneArticleTitle;
        this.sceneButtonNo = sceneButtonNo;
        this.sceneButtonYes = sceneButtonYes;
        this.sceneIsFlog = sceneIsFlog;
        this.scenePlaceWhite = scenePlaceWhite;
        this.sceneStatus = sceneStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root comes back detached and the layout params from the XML
     * are not turned into real params until it is added somewhere.
     */
    @NonNull
    public static SceneItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneItemArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is what comes back for bind; attaching
        // afterwards by hand still honours attachToParent, which needs a non-null parent when
        // true.
        View root = inflater.inflate(R.layout.scene_item_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked before the next one runs, so the first missing id in list order wins:
     * if scene_button_no and scene_status are both absent, the break happens at scene_button_no
     * and that name is reported.
     */
    @NonNull
    public static SceneItemArticleBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.scene_article_image;
            ImageView sceneArticleImage = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleImage == null) {
                break missingId;
            }

            id = R.id.scene_article_layout;
            RelativeLayout sceneArticleLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleLayout == null) {
                break missingId;
            }

            id = R.id.scene_article_text;
            TextView sceneArticleText = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleText == null) {
                break missingId;
            }

            id = R.id.scene_article_title;
            TextView sceneArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleTitle == null) {
                break missingId;
            }

            id = R.id.scene_button_no;
            TextView sceneButtonNo = ViewBindings.findChildViewById(rootView, id);
            if (sceneButtonNo == null) {
                break missingId;
            }

            id = R.id.scene_button_yes;
            TextView sceneButtonYes = ViewBindings.findChildViewById(rootView, id);
            if (sceneButtonYes == null) {
                break missingId;
            }

            id = R.id.scene_is_flog;
            LinearLayout sceneIsFlog = ViewBindings.findChildViewById(rootView, id);
            if (sceneIsFlog == null) {
                break missingId;
            }

            id = R.id.scene_place_white;
            // A View lookup accepts any widget under this id, unlike the typed lookups above,
            // where a view of the wrong class throws ClassCastException at assignment instead of
            // taking the missing-id path.
            View scenePlaceWhite = ViewBindings.findChildViewById(rootView, id);
            if (scenePlaceWhite == null) {
                break missingId;
            }

            id = R.id.scene_status;
            ImageView sceneStatus = ViewBindings.findChildViewById(rootView, id);
            if (sceneStatus == null) {
                break missingId;
            }

            // Casting the root, which bind never looked up, throws ClassCastException if the
            // layout's root is not a RelativeLayout.
            return new SceneItemArticleBinding((RelativeLayout) rootView, sceneArticleImage,
                    sceneArticleLayout, sceneArticleText, sceneArticleTitle, sceneButtonNo,
                    sceneButtonYes, sceneIsFlog, scenePlaceWhite, sceneStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
