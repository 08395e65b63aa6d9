/*
 * Turns one inflated layout into a single object that holds a typed reference to the root and to
 * each child view the screen code needs, so those views are looked up once rather than on every
 * access. The inflate overloads build the view tree from
 * R.layout.activty_consult_details_scrollview, optionally attach it to a parent, and then hand the
 * root to bind. bind resolves every required id under the root in a fixed sequence and builds the
 * binding only when all of them resolve. If any one is absent it throws at once and names that
 * resource, so callers never get a half-filled binding.
 */
package com.brivonex.doctor.databinding;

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

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.ui.widgets.EventRelativeLayout;
import com.brivonex.doctor.ui.widgets.textview.EllipsisComplexTextView;

/**
 * Each instance is immutable: all references are final and set once by the constructor, so a
 * binding stays tied to the view tree it was built from; inflating the layout again produces a new
 * binding instead of updating this one.
 */
public final class ActivtyConsultDetailsScrollviewBinding implements ViewBinding {
  /**
   * Holds the top of the inflated tree and is what getRoot returns; bind casts the view it
   * receives to LinearLayout, so the layout's outermost element has to be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every child reference below is marked non-null because bind only reaches the constructor after
   * each lookup has returned a view; a layout that lacks any of these ids never yields an
   * instance.
   */
  @NonNull
  public final TextView activityCloseInstructions;

  @NonNull
  public final LinearLayout activityCloseLayout;

  /**
   * The declared field type is the type bind asks the lookup to return, so the element with this
   * id in the layout has to be that class or a subclass of it, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ListViewInScrollView activityConsultList;

  @NonNull
  public final LinearLayout activityOngoingLayout;

  @NonNull
  public final LinearLayout activityOngoingShrinkageLayout;

  @NonNull
  public final LinearLayout activitySignUpLayout;

  @NonNull
  public final TextView consultActivityApply;

  @NonNull
  public final TextView consultActivityInstructionsOne;

  @NonNull
  public final TextView consultActivityInstructionsTwo;

  @NonNull
  public final TextView detailsContent;

  @NonNull
  public final ImageView detailsPic;

  @NonNull
  public final TextView detailsShrinkHint;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final TextView doctorAnswerTime;

  @NonNull
  public final LinearLayout doctorAnswerTimeLayout;

  @NonNull
  public final TextView donatePlatform;

  @NonNull
  public final EllipsisComplexTextView donateProjectContent;

  @NonNull
  public final TextView donateProjectName;

  @NonNull
  public final ImageView donateProjectPicture;

  @NonNull
  public final ImageView donateProjectPlatform;

  @NonNull
  public final EventRelativeLayout donationProjectLayout;

  @NonNull
  public final TextView experienceNum;

  @NonNull
  public final TextView exposureNum;

  @NonNull
  public final TextView goDonationRecord;

  @NonNull
  public final TextView goSettingBt;

  @NonNull
  public final LinearLayout goToApplyLayout;

  @NonNull
  public final TextView goToCurrentList;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final ListViewInScrollView listSponsor;

  @NonNull
  public final ListViewInScrollView listStar;

  @NonNull
  public final LinearLayout loveDoctorDaySettingLayout;

  /**
   * The field name keeps the same spelling as its id, R.id.mLoadStatusView, because the name is
   * taken from the id as written.
   */
  @NonNull
  public final LoadStatusView mLoadStatusView;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final TextView patientsNum;

  @NonNull
  public final TextView patientsQuestionsTime;

  @NonNull
  public final LinearLayout patientsQuestionsTimeLayout;

  @NonNull
  public final RelativeLayout rlDetailsPic;

  @NonNull
  public final RelativeLayout sceneDonationLayout;

  /**
   * Bound from R.id.textView4; its name follows that id exactly.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores its arguments and checks nothing itself; the non-null annotations are hints for
   * tools, so code that calls this directly instead of going through bind carries the
   * responsibility of passing the right, non-null views.
   */
  public ActivtyConsultDetailsScrollviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCloseInstructions, @NonNull LinearLayout activityCloseLayout,
      @NonNull ListViewInScrollView activityConsultList,
      @NonNull LinearLayout activityOngoingLayout,
      @NonNull LinearLayout activityOngoingShrinkageLayout,
      @NonNull LinearLayout activitySignUpLayout, @NonNull TextView consultActivityApply,
      @NonNull TextView consultActivityInstructionsOne,
      @NonNull TextView consultActivityInstructionsTwo, @NonNull TextView detailsContent,
      @NonNull ImageView detailsPic, @NonNull TextView detailsShrinkHint,
      @NonNull TextView detailsTitle, @NonNull TextView doctorAnswerTime,
      @NonNull LinearLayout doctorAnswerTimeLayout, @NonNull TextView donatePlatform,
      @NonNull EllipsisComplexTextView donateProjectContent,
      @NonNull TextView donateProjectName, @NonNull ImageView donateProjectPicture,
      @NonNull ImageView donateProjectPlatform,
      @NonNull EventRelativeLayout donationProjectLayout, @NonNull TextView experienceNum,
      @NonNull TextView exposureNum, @NonNull TextView goDonationRecord,
      @NonNull TextView goSettingBt, @NonNull LinearLayout goToApplyLayout,
      @NonNull TextView goToCurrentList, @NonNull LinearLayout layoutStatus,
      @NonNull ListViewInScrollView listSponsor, @NonNull ListViewInScrollView listStar,
      @NonNull LinearLayout loveDoctorDaySettingLayout, @NonNull LoadStatusView mLoadStatusView,
      @NonNull TextView moneyNum, @NonNull TextView patientsNum,
      @NonNull TextView patientsQuestionsTime,
      @NonNull LinearLayout patientsQuestionsTimeLayout, @NonNull RelativeLayout rlDetailsPic,
      @NonNull RelativeLayout sceneDonationLayout, @NonNull TextView textView4,
      @NonNull TextView tvSponsor, @NonNull TextView tvStar, @NonNull TextView tvStatus) {
    // Plain one-to-one assignments in parameter order; since every field is final, this is the
    // only place the references are ever set.
    this.rootView = rootView;
    this.activityCloseInstructions = activityCloseInstructions;
    this.activityCloseLayout = activityCloseLayout;
    this.activityConsultList = activityConsultList;
    this.activityOngoingLayout = activityOngoingLayout;
    this.activityOngoingShrinkageLayout = activityOngoingShrinkageLayout;
    this.activitySignUpLayout = activitySignUpLayout;
    this.consultActivityApply = consultActivityApply;
    this.consultActivityInstructionsOne = consultActivityInstructionsOne;
    this.consultActivityInstructionsTwo = consultActivityInstructionsTwo;
    this.detailsContent = detailsContent;
    this.detailsPic = detailsPic;
    this.detailsShrinkHint = detailsShrinkHint;
    this.detailsTitle = detailsTitle;
    this.doctorAnswerTime = doctorAnswerTime;
    this.doctorAnswerTimeLayout = doctorAnswerTimeLayout;
    this.donatePlatform = donatePlatform;
    this.donateProjectContent = donateProjectContent;
    this.donateProjectName = donateProjectName;
    this.donateProjectPicture = donateProjectPicture;
    this.donateProjectPlatform = donateProjectPlatform;
    this.donationProjectLayout = donationProjectLayout;
    this.experienceNum = experienceNum;
    this.exposureNum = exposureNum;
    this.goDonationRecord = goDonationRecord;
    this.goSettingBt = goSettingBt;
    this.goToApplyLayout = goToApplyLayout;
    this.goToCurrentList = goToCurrentList;
    this.layoutStatus = layoutStatus;
    this.listSponsor = listSponsor;
    this.listStar = listStar;
    this.loveDoctorDaySettingLayout = loveDoctorDaySettingLayout;
    this.mLoadStatusView = mLoadStatusView;
    this.moneyNum = moneyNum;
    this.patientsNum = patientsNum;
    this.patientsQuestionsTime = patientsQuestionsTime;
    this.patientsQuestionsTimeLayout = patientsQuestionsTimeLayout;
    this.rlDetailsPic = rlDetailsPic;
    this.sceneDonationLayout = sceneDonationLayout;
    this.textView4 = textView4;
    this.tvSponsor = tvSponsor;
    this.tvStar = tvStar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is what an activity passes to
    // setContentView or what a parent adds when inflating this layout for itself.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, suited to activity screens where the result becomes the
   * content view.
   */
  @NonNull
  public static ActivtyConsultDetailsScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for the root, so
    // the root's own layout_ attributes are not applied until something adds the root to a parent
    // later.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static ActivtyConsultDetailsScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the call returns the layout's own root
    // rather than the parent; the parent is still passed so the root gets layout params that fit
    // that container.
    View root = inflater.inflate(R.layout.activty_consult_details_scrollview, parent, false);
    // Attaching is done as a separate step so that the view handed to bind is always this layout's
    // root, whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so when a required view is missing the root may already
    // sit in the parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, for example one inflated elsewhere or
   * included in another screen; the argument must be the layout's root, not one of its children.
   */
  @NonNull
  public static ActivtyConsultDetailsScrollviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, and the error message can name it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with one
    // break, without nesting all the checks or repeating the throw.
    missingId: {
      id = R.id.activity_close_instructions;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this id but of an unrelated class fails here with a ClassCastException rather than
      // returning null.
      TextView activityCloseInstructions = ViewBindings.findChildViewById(rootView, id);
      if (activityCloseInstructions == null) {
        // Stops at the first id that is not found; later ids are not looked up, so only one
        // missing view is reported per call even when several are absent.
        break missingId;
      }

      id = R.id.activity_close_layout;
      LinearLayout activityCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCloseLayout == null) {
        break missingId;
      }

      id = R.id.activity_consult_list;
      ListViewInScrollView activityConsultList = ViewBindings.findChildViewById(rootView, id);
      if (activityConsultList == null) {
        break missingId;
      }

      id = R.id.activity_ongoing_layout;
      LinearLayout activityOngoingLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOngoingLayout == null) {
        break missingId;
      }

      id = R.id.activity_ongoing_shrinkage_layout;
      LinearLayout activityOngoingShrinkageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOngoingShrinkageLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_up_layout;
      LinearLayout activitySignUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignUpLayout == null) {
        break missingId;
      }

      id = R.id.consult_activity_apply;
      TextView consultActivityApply = ViewBindings.findChildViewById(rootView, id);
      if (consultActivityApply == null) {
        break missingId;
      }

      id = R.id.consult_activity_instructions_one;
      TextView consultActivityInstructionsOne = ViewBindings.findChildViewById(rootView, id);
      if (consultActivityInstructionsOne == null) {
        break missingId;
      }

      id = R.id.consult_activity_instructions_two;
      TextView consultActivityInstructionsTwo = ViewBindings.findChildViewById(rootView, id);
      if (consultActivityInstructionsTwo == null) {
        break missingId;
      }

      id = R.id.details_content;
      TextView detailsContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.details_pic;
      ImageView detailsPic = ViewBindings.findChildViewById(rootView, id);
      if (detailsPic == null) {
        break missingId;
      }

      id = R.id.details_shrink_hint;
      TextView detailsShrinkHint = ViewBindings.findChildViewById(rootView, id);
      if (detailsShrinkHint == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.doctor_answer_time;
      TextView doctorAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (doctorAnswerTime == null) {
        break missingId;
      }

      id = R.id.doctor_answer_time_layout;
      LinearLayout doctorAnswerTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorAnswerTimeLayout == null) {
        break missingId;
      }

      id = R.id.donate_platform;
      TextView donatePlatform = ViewBindings.findChildViewById(rootView, id);
      if (donatePlatform == null) {
        break missingId;
      }

      id = R.id.donate_project_content;
      // Same check as the others, but the variable's type is the custom EllipsisComplexTextView,
      // so the layout must declare that class for this id.
      EllipsisComplexTextView donateProjectContent = ViewBindings.findChildViewById(rootView, id);
      if (donateProjectContent == null) {
        break missingId;
      }

      id = R.id.donate_project_name;
      TextView donateProjectName = ViewBindings.findChildViewById(rootView, id);
      if (donateProjectName == null) {
        break missingId;
      }

      id = R.id.donate_project_picture;
      ImageView donateProjectPicture = ViewBindings.findChildViewById(rootView, id);
      if (donateProjectPicture == null) {
        break missingId;
      }

      id = R.id.donate_project_platform;
      ImageView donateProjectPlatform = ViewBindings.findChildViewById(rootView, id);
      if (donateProjectPlatform == null) {
        break missingId;
      }

      id = R.id.donation_project_layout;
      // The layout has to use the custom EventRelativeLayout for this id; a plain RelativeLayout
      // would not pass the cast.
      EventRelativeLayout donationProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (donationProjectLayout == null) {
        break missingId;
      }

      id = R.id.experience_num;
      TextView experienceNum = ViewBindings.findChildViewById(rootView, id);
      if (experienceNum == null) {
        break missingId;
      }

      id = R.id.exposure_num;
      TextView exposureNum = ViewBindings.findChildViewById(rootView, id);
      if (exposureNum == null) {
        break missingId;
      }

      id = R.id.go_donation_record;
      TextView goDonationRecord = ViewBindings.findChildViewById(rootView, id);
      if (goDonationRecord == null) {
        break missingId;
      }

      id = R.id.go_setting_bt;
      TextView goSettingBt = ViewBindings.findChildViewById(rootView, id);
      if (goSettingBt == null) {
        break missingId;
      }

      id = R.id.go_to_apply_layout;
      LinearLayout goToApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToApplyLayout == null) {
        break missingId;
      }

      id = R.id.go_to_current_list;
      TextView goToCurrentList = ViewBindings.findChildViewById(rootView, id);
      if (goToCurrentList == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.list_sponsor;
      ListViewInScrollView listSponsor = ViewBindings.findChildViewById(rootView, id);
      if (listSponsor == null) {
        break missingId;
      }

      id = R.id.list_star;
      ListViewInScrollView listStar = ViewBindings.findChildViewById(rootView, id);
      if (listStar == null) {
        break missingId;
      }

      id = R.id.love_doctor_day_setting_layout;
      LinearLayout loveDoctorDaySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveDoctorDaySettingLayout == null) {
        break missingId;
      }

      id = R.id.mLoadStatusView;
      // The lookup order only decides which id is reported when more than one is missing; for
      // example, if both this id and tv_status are absent, the message names R.id.mLoadStatusView,
      // since it is checked first.
      LoadStatusView mLoadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadStatusView == null) {
        break missingId;
      }

      id = R.id.money_num;
      TextView moneyNum = ViewBindings.findChildViewById(rootView, id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.patients_num;
      TextView patientsNum = ViewBindings.findChildViewById(rootView, id);
      if (patientsNum == null) {
        break missingId;
      }

      id = R.id.patients_questions_time;
      TextView patientsQuestionsTime = ViewBindings.findChildViewById(rootView, id);
      if (patientsQuestionsTime == null) {
        break missingId;
      }

      id = R.id.patients_questions_time_layout;
      LinearLayout patientsQuestionsTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientsQuestionsTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_details_pic;
      RelativeLayout rlDetailsPic = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailsPic == null) {
        break missingId;
      }

      id = R.id.scene_donation_layout;
      RelativeLayout sceneDonationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneDonationLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Last lookup; passing this check means every id in the sequence was found, and control
      // moves on to building the binding.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded; the arguments follow the
      // constructor's parameter order exactly, so reordering one side without the other would put
      // views in the wrong fields.
      return new ActivtyConsultDetailsScrollviewBinding((LinearLayout) rootView,
          activityCloseInstructions, activityCloseLayout, activityConsultList,
          activityOngoingLayout, activityOngoingShrinkageLayout, activitySignUpLayout,
          consultActivityApply, consultActivityInstructionsOne, consultActivityInstructionsTwo,
          detailsContent, detailsPic, detailsShrinkHint, detailsTitle, doctorAnswerTime,
          doctorAnswerTimeLayout, donatePlatform, donateProjectContent, donateProjectName,
          donateProjectPicture, donateProjectPlatform, donationProjectLayout, experienceNum,
          exposureNum, goDonationRecord, goSettingBt, goToApplyLayout, goToCurrentList,
          layoutStatus, listSponsor, listStar, loveDoctorDaySettingLayout, mLoadStatusView,
          moneyNum, patientsNum, patientsQuestionsTime, patientsQuestionsTimeLayout,
          rlDetailsPic, sceneDonationLayout, textView4, tvSponsor, tvStar, tvStatus);
    }
    // Only reached through a break, so id is the first missing view; getResourceName gives the
    // full name in package:type/entry form, such as one ending in id/details_title when that view
    // is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name in the message instead of returning a binding that has
    // null fields, turning a mismatch between layout and binding into a clear error when the
    // screen is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
