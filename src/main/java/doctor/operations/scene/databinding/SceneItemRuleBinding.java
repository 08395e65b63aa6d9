/*
 * Binds the scene_item_rule layout to typed public fields: a LinearLayout root with four text
 * views, one image view and a nested LinearLayout. inflate loads the layout and defers to bind,
 * and bind may also be called on a root inflated elsewhere. Six lookups run in declaration order,
 * and the first failure ends binding with a NullPointerException naming that resource.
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

import doctor.operations.scene.R;

public final class SceneItemRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sceneGoldNumber;

  @NonNull
  public final TextView sceneGoldText;

  @NonNull
  public final ImageView sceneImageRule;

  @NonNull
  public final LinearLayout sceneLayoutGold;

  @NonNull
  public final TextView sceneRewardTitle;

  @NonNull
  public final TextView sceneTextRule;

  public SceneItemRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sceneGoldNumber, @NonNull TextView sceneGoldText,
      @NonNull ImageView sceneImageRule, @NonNull LinearLayout sceneLayoutGold,
      @NonNull TextView sceneRewardTitle, @NonNull TextView sceneTextRule) {
    this.rootView = rootView;
    this.sceneGoldNumber = sceneGoldNumber;
    this.sceneGoldText = sceneGoldText;
    this.sceneImageRule = sceneImageRule;
    this.sceneLayoutGold = sceneLayoutGold;
    this.sceneRewardTitle = sceneRewardTitle;
    this.sceneTextRule = sceneTextRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the XML root are not applied as layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root. Attaching by hand
    // afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scene_item_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemRuleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and falls through to the error path,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.scene_gold_number;
      TextView sceneGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (sceneGoldNumber == null) {
        break missingId;
      }

      id = R.id.scene_gold_text;
      TextView sceneGoldText = ViewBindings.findChildViewById(rootView, id);
      if (sceneGoldText == null) {
        break missingId;
      }

      id = R.id.scene_image_rule;
      ImageView sceneImageRule = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageRule == null) {
        break missingId;
      }

      // Example: if scene_layout_gold is absent, the two following lookups never run and the
      // exception names scene_layout_gold, even if those views are missing too.
      id = R.id.scene_layout_gold;
      LinearLayout sceneLayoutGold = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutGold == null) {
        break missingId;
      }

      id = R.id.scene_reward_title;
      TextView sceneRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneRewardTitle == null) {
        break missingId;
      }

      id = R.id.scene_text_rule;
      TextView sceneTextRule = ViewBindings.findChildViewById(rootView, id);
      if (sceneTextRule == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new SceneItemRuleBinding((LinearLayout) rootView, sceneGoldNumber, sceneGoldText,
          sceneImageRule, sceneLayoutGold, sceneRewardTitle, sceneTextRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
