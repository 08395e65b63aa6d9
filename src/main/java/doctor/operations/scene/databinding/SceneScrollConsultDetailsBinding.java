/*
 * Holds typed references to the root RelativeLayout and thirty child views of the
 * scene_scroll_consult_details layout. Five of the children are ListViewInScrollView lists and one
 * is a LoadStatusView, both SDK widget types. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each child by id in one fixed order and constructs the holder
 * only once every lookup has succeeded. The first absent child aborts binding with a
 * NullPointerException naming its id, and a root that is not a RelativeLayout fails at the final
 * cast. All fields are final and assigned once in the constructor.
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

import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.scene.R;

public final class SceneScrollConsultDetailsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns this instance
   * and never a child.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.go_donation_record, the only id here that does not start with scene_, which is
   * why this is the only field without the scene prefix.
   */
  @NonNull
  public final TextView goDonationRecord;

  @NonNull
  public final ImageView sceneActivityOffImage;

  @NonNull
  public final LinearLayout sceneAlreadySignUp;

  @NonNull
  public final TextView sceneAnswerTime;

  @NonNull
  public final LinearLayout sceneAnswerTimeLayout;

  /**
   * One of five ListViewInScrollView fields, with sceneListDonation, sceneListSponsor,
   * sceneListStar and sceneRuleList. bind checks only that each of them exists in the tree.
   */
  @NonNull
  public final ListViewInScrollView sceneConsultList;

  @NonNull
  public final TextView sceneDetailsContent;

  @NonNull
  public final TextView sceneDetailsShrinkHint;

  @NonNull
  public final TextView sceneDetailsTitle;

  /**
   * The only RelativeLayout among the children. It shares its type with rootView, so exchanging
   * those two constructor arguments would still compile.
   */
  @NonNull
  public final RelativeLayout sceneDonation;

  @NonNull
  public final TextView sceneExperienceNum;

  @NonNull
  public final ImageView sceneImageActiveState;

  /**
   * Bound from R.id.scene_LL_reward. Resource names are case-sensitive, so the capitals must be
   * kept when searching the layout for this id; a lowercase scene_ll_reward will not match.
   */
  @NonNull
  public final LinearLayout sceneLLReward;

  @NonNull
  public final LinearLayout sceneLayoutRule;

  @NonNull
  public final ListViewInScrollView sceneListDonation;

  @NonNull
  public final ListViewInScrollView sceneListSponsor;

  @NonNull
  public final ListViewInScrollView sceneListStar;

  /**
   * Bound from R.id.scene_mLoadStatusView. The lowercase m after the underscore becomes the
   * capital M in this field name, so the id and the field name differ in case.
   */
  @NonNull
  public final LoadStatusView sceneMLoadStatusView;

  @NonNull
  public final TextView sceneMoneyNum;

  @NonNull
  public final TextView sceneOffInformation;

  @NonNull
  public final LinearLayout sceneOffLayout;

  @NonNull
  public final LinearLayout sceneOngoingLayout;

  @NonNull
  public final TextView scenePatientsNum;

  @NonNull
  public final TextView sceneQuestionsTime;

  @NonNull
  public final ListViewInScrollView sceneRuleList;

  @NonNull
  public final LinearLayout sceneShrinkageLayout;

  @NonNull
  public final LinearLayout sceneSignUpLayout;

  @NonNull
  public final LinearLayout sceneTimeLayout;

  @NonNull
  public final TextView sceneTvSponsor;

  @NonNull
  public final TextView sceneTvStar;

  public SceneScrollConsultDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goDonationRecord, @NonNull ImageView sceneActivityOffImage,
      @NonNull LinearLayout sceneAlreadySignUp, @NonNull TextView sceneAnswerTime,
      @NonNull LinearLayout sceneAnswerTimeLayout, @NonNull ListViewInScrollView sceneConsultList,
      @NonNull TextView sceneDetailsContent, @NonNull TextView sceneDetailsShrinkHint,
      @NonNull TextView sceneDetailsTitle, @NonNull RelativeLayout sceneDonation,
      @NonNull TextView sceneExperienceNum, @NonNull ImageView sceneImageActiveState,
      @NonNull LinearLayout sceneLLReward, @NonNull LinearLayout sceneLayoutRule,
      @NonNull ListViewInScrollView sceneListDonation,
      @NonNull ListViewInScrollView sceneListSponsor, @NonNull ListViewInScrollView sceneListStar,
      @NonNull LoadStatusView sceneMLoadStatusView, @NonNull TextView sceneMoneyNum,
      @NonNull TextView sceneOffInformation, @NonNull LinearLayout sceneOffLayout,
      @NonNull LinearLayout sceneOngoingLayout, @NonNull TextView scenePatientsNum,
      @NonNull TextView sceneQuestionsTime, @NonNull ListViewInScrollView sceneRuleList,
      @NonNull LinearLayout sceneShrinkageLayout, @NonNull LinearLayout sceneSignUpLayout,
      @NonNull LinearLayout sceneTimeLayout, @NonNull TextView sceneTvSponsor,
      @NonNull TextView sceneTvStar) {
    this.rootView = rootView;
    this.goDonationRecord = goDonationRecord;
    this.sceneActivityOffImage = sceneActivityOffImage;
    this.sceneAlreadySignUp = sceneAlreadySignUp;
    this.sceneAnswerTime = sceneAnswerTime;
    this.sceneAnswerTimeLayout = sceneAnswerTimeLayout;
    this.sceneConsultList = sceneConsultList;
    this.sceneDetailsContent = sceneDetailsContent;
    this.sceneDetailsShrinkHint = sceneDetailsShrinkHint;
    this.sceneDetailsTitle = sceneDetailsTitle;
    this.sceneDonation = sceneDonation;
    this.sceneExperienceNum = sceneExperienceNum;
    this.sceneImageActiveState = sceneImageActiveState;
    this.sceneLLReward = sceneLLReward;
    this.sceneLayoutRule = sceneLayoutRule;
    this.sceneListDonation = sceneListDonation;
    this.sceneListSponsor = sceneListSponsor;
    this.sceneListStar = sceneListStar;
    this.sceneMLoadStatusView = sceneMLoadStatusView;
    this.sceneMoneyNum = sceneMoneyNum;
    this.sceneOffInformation = sceneOffInformation;
    this.sceneOffLayout = sceneOffLayout;
    this.sceneOngoingLayout = sceneOngoingLayout;
    this.scenePatientsNum = scenePatientsNum;
    this.sceneQuestionsTime = sceneQuestionsTime;
    this.sceneRuleList = sceneRuleList;
    this.sceneShrinkageLayout = sceneShrinkageLayout;
    this.sceneSignUpLayout = sceneSignUpLayout;
    this.sceneTimeLayout = sceneTimeLayout;
    this.sceneTvSponsor = sceneTvSponsor;
    this.sceneTvStar = sceneTvStar;
  }

  /**
   * Declared to return RelativeLayout instead of ViewBinding's View, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's own layout_
   * attributes are not turned into layout params until it is added to a container.
   */
  @NonNull
  public static SceneScrollConsultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneScrollConsultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return parent
    // instead of the inflated root. bind would then search under parent and cast parent to
    // RelativeLayout. Passing parent still gives the root layout params built from that container.
    View root = inflater.inflate(R.layout.scene_scroll_consult_details, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is itself a RelativeLayout and whose descendants carry all thirty ids;
   * the view does not have to come from inflate.
   */
  @NonNull
  public static SceneScrollConsultDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step writes id before searching. When a lookup returns null, break leaves this labelled
    // block, skips the return, and reaches the throw with id still set to that step's value. Steps
    // run in field order. Example: with scene_mLoadStatusView and scene_tv_star both absent, the
    // error names scene_mLoadStatusView, because it is checked first and the search stops there.
    missingId: {
      id = R.id.go_donation_record;
      TextView goDonationRecord = ViewBindings.findChildViewById(rootView, id);
      if (goDonationRecord == null) {
        break missingId;
      }

      id = R.id.scene_activity_off_image;
      ImageView sceneActivityOffImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneActivityOffImage == null) {
        break missingId;
      }

      id = R.id.scene_already_sign_up;
      LinearLayout sceneAlreadySignUp = ViewBindings.findChildViewById(rootView, id);
      if (sceneAlreadySignUp == null) {
        break missingId;
      }

      id = R.id.scene_answer_time;
      TextView sceneAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (sceneAnswerTime == null) {
        break missingId;
      }

      id = R.id.scene_answer_time_layout;
      LinearLayout sceneAnswerTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneAnswerTimeLayout == null) {
        break missingId;
      }

      id = R.id.scene_consult_list;
      ListViewInScrollView sceneConsultList = ViewBindings.findChildViewById(rootView, id);
      if (sceneConsultList == null) {
        break missingId;
      }

      id = R.id.scene_details_content;
      TextView sceneDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (sceneDetailsContent == null) {
        break missingId;
      }

      id = R.id.scene_details_shrink_hint;
      TextView sceneDetailsShrinkHint = ViewBindings.findChildViewById(rootView, id);
      if (sceneDetailsShrinkHint == null) {
        break missingId;
      }

      id = R.id.scene_details_title;
      TextView sceneDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneDetailsTitle == null) {
        break missingId;
      }

      id = R.id.scene_donation;
      RelativeLayout sceneDonation = ViewBindings.findChildViewById(rootView, id);
      if (sceneDonation == null) {
        break missingId;
      }

      id = R.id.scene_experience_num;
      TextView sceneExperienceNum = ViewBindings.findChildViewById(rootView, id);
      if (sceneExperienceNum == null) {
        break missingId;
      }

      id = R.id.scene_image_active_state;
      ImageView sceneImageActiveState = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageActiveState == null) {
        break missingId;
      }

      id = R.id.scene_LL_reward;
      LinearLayout sceneLLReward = ViewBindings.findChildViewById(rootView, id);
      if (sceneLLReward == null) {
        break missingId;
      }

      id = R.id.scene_layout_rule;
      LinearLayout sceneLayoutRule = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutRule == null) {
        break missingId;
      }

      id = R.id.scene_list_donation;
      ListViewInScrollView sceneListDonation = ViewBindings.findChildViewById(rootView, id);
      if (sceneListDonation == null) {
        break missingId;
      }

      id = R.id.scene_list_sponsor;
      ListViewInScrollView sceneListSponsor = ViewBindings.findChildViewById(rootView, id);
      if (sceneListSponsor == null) {
        break missingId;
      }

      id = R.id.scene_list_star;
      ListViewInScrollView sceneListStar = ViewBindings.findChildViewById(rootView, id);
      if (sceneListStar == null) {
        break missingId;
      }

      id = R.id.scene_mLoadStatusView;
      LoadStatusView sceneMLoadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (sceneMLoadStatusView == null) {
        break missingId;
      }

      id = R.id.scene_money_num;
      TextView sceneMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (sceneMoneyNum == null) {
        break missingId;
      }

      id = R.id.scene_off_information;
      TextView sceneOffInformation = ViewBindings.findChildViewById(rootView, id);
      if (sceneOffInformation == null) {
        break missingId;
      }

      id = R.id.scene_off_layout;
      LinearLayout sceneOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneOffLayout == null) {
        break missingId;
      }

      id = R.id.scene_ongoing_layout;
      LinearLayout sceneOngoingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneOngoingLayout == null) {
        break missingId;
      }

      id = R.id.scene_patients_num;
      TextView scenePatientsNum = ViewBindings.findChildViewById(rootView, id);
      if (scenePatientsNum == null) {
        break missingId;
      }

      id = R.id.scene_questions_time;
      TextView sceneQuestionsTime = ViewBindings.findChildViewById(rootView, id);
      if (sceneQuestionsTime == null) {
        break missingId;
      }

      id = R.id.scene_rule_list;
      ListViewInScrollView sceneRuleList = ViewBindings.findChildViewById(rootView, id);
      if (sceneRuleList == null) {
        break missingId;
      }

      id = R.id.scene_shrinkage_layout;
      LinearLayout sceneShrinkageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneShrinkageLayout == null) {
        break missingId;
      }

      id = R.id.scene_sign_up_layout;
      LinearLayout sceneSignUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneSignUpLayout == null) {
        break missingId;
      }

      id = R.id.scene_time_layout;
      LinearLayout sceneTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneTimeLayout == null) {
        break missingId;
      }

      id = R.id.scene_tv_sponsor;
      TextView sceneTvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (sceneTvSponsor == null) {
        break missingId;
      }

      id = R.id.scene_tv_star;
      TextView sceneTvStar = ViewBindings.findChildViewById(rootView, id);
      if (sceneTvStar == null) {
        break missingId;
      }

      // Runs only after all thirty lookups return non-null. The RelativeLayout cast is the final
      // check, so a root of the wrong type surfaces as ClassCastException only when every child is
      // present.
      return new SceneScrollConsultDetailsBinding((RelativeLayout) rootView, goDonationRecord,
          sceneActivityOffImage, sceneAlreadySignUp, sceneAnswerTime, sceneAnswerTimeLayout,
          sceneConsultList, sceneDetailsContent, sceneDetailsShrinkHint, sceneDetailsTitle,
          sceneDonation, sceneExperienceNum, sceneImageActiveState, sceneLLReward, sceneLayoutRule,
          sceneListDonation, sceneListSponsor, sceneListStar, sceneMLoadStatusView, sceneMoneyNum,
          sceneOffInformation, sceneOffLayout, sceneOngoingLayout, scenePatientsNum,
          sceneQuestionsTime, sceneRuleList, sceneShrinkageLayout, sceneSignUpLayout,
          sceneTimeLayout, sceneTvSponsor, sceneTvStar);
    }
    // Reached only through a break, never after a successful return. getResourceName turns the int
    // id into its package:type/entry name, for example one ending in id/scene_tv_star, and concat
    // appends that name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
