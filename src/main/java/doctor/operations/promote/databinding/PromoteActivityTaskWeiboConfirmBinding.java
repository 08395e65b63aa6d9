/*
 * Binds the task weibo confirm layout: a root LinearLayout and fourteen child views, among them
 * text views, a photo grid, an ExpandableTextView, a RecyclerView for chosen photos, a title bar
 * and a LimitEditorView. Each child is a public final field set once by the constructor. bind
 * resolves all fourteen by id in a fixed order and returns only when none is null. inflate creates
 * the layout and delegates to bind, adding the root to a parent first when asked.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;

import doctor.operations.promote.R;
import com.brivonex.doctor.ui.widgets.textview.ExpandableTextView;

public final class PromoteActivityTaskWeiboConfirmBinding implements ViewBinding {
  /**
   * The inflated layout's top view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView promoteBlogTvTime;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View promoteTaskChoosePhotoLine;

  @NonNull
  public final GridViewInScrollView promoteTaskConfirmBlogPhoto;

  @NonNull
  public final TextView promoteTaskConfirmBlogReason;

  @NonNull
  public final TextView promoteTaskConfirmBlogTvEffect;

  @NonNull
  public final ExpandableTextView promoteTaskConfirmBlogWenzi;

  @NonNull
  public final LinearLayout promoteTaskConfirmBlogZhuanfa;

  @NonNull
  public final TextView promoteTaskConfirmMBtnWeiBoDo;

  @NonNull
  public final TextView promoteTaskConfirmMTvWeibo;

  @NonNull
  public final TextView promoteTaskConfirmWeiboName;

  @NonNull
  public final TextView promoteTaskConfirmWeiboTitle;

  @NonNull
  public final RecyclerView promoteTaskWeiboChoosePhoto;

  @NonNull
  public final DoctorTitleBar promoteTaskWeiboConfirm;

  @NonNull
  public final LimitEditorView promoteTaskWeiboMLimitLayout;

  /**
   * Parameter order must match the positional call in bind; many arguments share the TextView
   * type, so swapping two of them still compiles but binds the wrong views.
   */
  public PromoteActivityTaskWeiboConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promoteBlogTvTime, @NonNull View promoteTaskChoosePhotoLine,
      @NonNull GridViewInScrollView promoteTaskConfirmBlogPhoto,
      @NonNull TextView promoteTaskConfirmBlogReason,
      @NonNull TextView promoteTaskConfirmBlogTvEffect,
      @NonNull ExpandableTextView promoteTaskConfirmBlogWenzi,
      @NonNull LinearLayout promoteTaskConfirmBlogZhuanfa,
      @NonNull TextView promoteTaskConfirmMBtnWeiBoDo, @NonNull TextView promoteTaskConfirmMTvWeibo,
      @NonNull TextView promoteTaskConfirmWeiboName,
      @NonNull TextView promoteTaskConfirmWeiboTitle,
      @NonNull RecyclerView promoteTaskWeiboChoosePhoto,
      @NonNull DoctorTitleBar promoteTaskWeiboConfirm,
      @NonNull LimitEditorView promoteTaskWeiboMLimitLayout) {
    // Fields are final and assigned once, so a binding always points at the views of one
    // inflation.
    this.rootView = rootView;
    this.promoteBlogTvTime = promoteBlogTvTime;
    this.promoteTaskChoosePhotoLine = promoteTaskChoosePhotoLine;
    this.promoteTaskConfirmBlogPhoto = promoteTaskConfirmBlogPhoto;
    this.promoteTaskConfirmBlogReason = promoteTaskConfirmBlogReason;
    this.promoteTaskConfirmBlogTvEffect = promoteTaskConfirmBlogTvEffect;
    this.promoteTaskConfirmBlogWenzi = promoteTaskConfirmBlogWenzi;
    this.promoteTaskConfirmBlogZhuanfa = promoteTaskConfirmBlogZhuanfa;
    this.promoteTaskConfirmMBtnWeiBoDo = promoteTaskConfirmMBtnWeiBoDo;
    this.promoteTaskConfirmMTvWeibo = promoteTaskConfirmMTvWeibo;
    this.promoteTaskConfirmWeiboName = promoteTaskConfirmWeiboName;
    this.promoteTaskConfirmWeiboTitle = promoteTaskConfirmWeiboTitle;
    this.promoteTaskWeiboChoosePhoto = promoteTaskWeiboChoosePhoto;
    this.promoteTaskWeiboConfirm = promoteTaskWeiboConfirm;
    this.promoteTaskWeiboMLimitLayout = promoteTaskWeiboMLimitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout-typed root so callers can add it to a hierarchy without a cast.
    return rootView;
  }

  @NonNull
  public static PromoteActivityTaskWeiboConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityTaskWeiboConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.promote_activity_task_weibo_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityTaskWeiboConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.promote_blog_tv_time;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id but of another class throws ClassCastException here rather than reaching the null check
      // and the named error below.
      TextView promoteBlogTvTime = ViewBindings.findChildViewById(rootView, id);
      if (promoteBlogTvTime == null) {
        break missingId;
      }

      id = R.id.promote_task_choose_photo_line;
      View promoteTaskChoosePhotoLine = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskChoosePhotoLine == null) {
        break missingId;
      }

      id = R.id.promote_task_confirm_blog_photo;
      // GridViewInScrollView and the other custom widgets must be the classes the layout declares
      // for these ids, or the same ClassCastException applies.
      GridViewInScrollView promoteTaskConfirmBlogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmBlogPhoto == null) {
        break missingId;
      }

      id = R.id.promote_task_confirm_blog_reason;
      TextView promoteTaskConfirmBlogReason = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmBlogReason == null) {
        break missingId;
      }

      id = R.id.promote_task_confirm_blog_tv_effect;
      TextView promoteTaskConfirmBlogTvEffect = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmBlogTvEffect == null) {
        break missingId;
      }

      id = R.id.promote_task_confirm_blog_wenzi;
      ExpandableTextView promoteTaskConfirmBlogWenzi = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmBlogWenzi == null) {
        break missingId;
      }

      id = R.id.promote_task_confirm_blog_zhuanfa;
      LinearLayout promoteTaskConfirmBlogZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmBlogZhuanfa == null) {
        break missingId;
      }

      // Ids keep their mixed case as declared, such as mBtnWeiBoDo here and the capital W in
      // promote_task_Weibo_choose_photo, so each R.id reference must match that exact spelling.
      id = R.id.promote_task_confirm_mBtnWeiBoDo;
      TextView promoteTaskConfirmMBtnWeiBoDo = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmMBtnWeiBoDo == null) {
        break missingId;
      }

      id = R.id.promote_task_confirm_mTvWeibo;
      TextView promoteTaskConfirmMTvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmMTvWeibo == null) {
        break missingId;
      }

      id = R.id.promote_task_confirm_weibo_name;
      TextView promoteTaskConfirmWeiboName = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmWeiboName == null) {
        break missingId;
      }

      id = R.id.promote_task_confirm_weibo_title;
      TextView promoteTaskConfirmWeiboTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskConfirmWeiboTitle == null) {
        break missingId;
      }

      id = R.id.promote_task_Weibo_choose_photo;
      RecyclerView promoteTaskWeiboChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskWeiboChoosePhoto == null) {
        break missingId;
      }

      id = R.id.promote_task_weibo_confirm;
      DoctorTitleBar promoteTaskWeiboConfirm = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskWeiboConfirm == null) {
        break missingId;
      }

      id = R.id.promote_task_weibo_mLimitLayout;
      LimitEditorView promoteTaskWeiboMLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskWeiboMLimitLayout == null) {
        break missingId;
      }

      // All fourteen lookups have passed here; the cast needs the layout root to be a
      // LinearLayout, and the arguments follow the constructor's order exactly.
      return new PromoteActivityTaskWeiboConfirmBinding((LinearLayout) rootView,
          promoteBlogTvTime, promoteTaskChoosePhotoLine, promoteTaskConfirmBlogPhoto,
          promoteTaskConfirmBlogReason, promoteTaskConfirmBlogTvEffect,
          promoteTaskConfirmBlogWenzi, promoteTaskConfirmBlogZhuanfa, promoteTaskConfirmMBtnWeiBoDo,
          promoteTaskConfirmMTvWeibo, promoteTaskConfirmWeiboName, promoteTaskConfirmWeiboTitle,
          promoteTaskWeiboChoosePhoto, promoteTaskWeiboConfirm, promoteTaskWeiboMLimitLayout);
    }
    // Only the first failure is reported: if both promote_task_confirm_blog_reason and
    // promote_task_weibo_confirm are missing, id stops at the blog reason id, and the title bar
    // gap surfaces only after the first one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
