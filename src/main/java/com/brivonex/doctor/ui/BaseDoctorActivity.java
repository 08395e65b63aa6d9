package com.brivonex.doctor.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/**
 * Base of the app module's legacy screens: the common base (layout from getLayoutId or
 * getLayout_id, then initView and initData), a title bar above the layout (shown once a title is
 * set; back arrow, left and right texts with their click hooks), and loading and error helpers.
 */
public abstract class BaseDoctorActivity extends BaseCommonActivity {

    public ImageView backButton;
    public TextView leftTextView;
    public TextView titleTextView;
    public TextView rightTextView;
    /** The title with its arrow, for screens whose title opens a choice. */
    public View titleLayout;
    public TextView titleText;
    public ImageView titleArrow;
    public TextView rightText;
    /** The right image of the title bar (share, more); hidden until a screen shows it. */
    public ImageView rightImageView;
    /** The title bar itself (an anchor for popups below it). */
    public View titleBar;

    private DoctorTitleHelper titleHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    /** Screens that name their title here get it once their layout is set. */
    public void initTitle() {
    }

    /** Screens with nothing to load beyond their views leave this as it is. */
    @Override
    public void initData() {
    }

    /** The back arrow; by default the screen closes as onBackPressedAction does. */
    public void onBackClick() {
        onBackPressedAction();
    }

    /** The screen's layout; screens name it here or in getLayout_id. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayout_id() {
        return getLayoutId();
    }

    private DoctorTitleHelper title() {
        if (titleHelper == null) {
            titleHelper = new DoctorTitleHelper(this);
            backButton = titleHelper.backButton;
            leftTextView = titleHelper.leftTextView;
            titleTextView = titleHelper.titleTextView;
            titleText = titleHelper.titleTextView;
            titleLayout = titleHelper.titleLayout;
            titleArrow = titleHelper.titleArrow;
            rightTextView = titleHelper.rightTextView;
            rightText = titleHelper.rightTextView;
            rightImageView = titleHelper.rightImageView;
            titleBar = titleHelper.bar;
            rightImageView.setOnClickListener(v -> {
                onShareClick();
                onRightIvClick();
                onRightClick();
                onRightButtonClick();
                onTitleRightClick();
            });
            backButton.setOnClickListener(v -> onLeftIvClick());
            leftTextView.setOnClickListener(v -> {
                onLeftClick();
                onLeftTvClick();
                onCancel();
            });
            rightTextView.setOnClickListener(v -> {
                onRightClick();
                onRightTvClick();
                onRightButtonClick();
                onTitleRightClick();
            });
        }
        return titleHelper;
    }

    /** The layout goes under the title bar. */
    @Override
    public void setContentView(int layoutResID) {
        DoctorTitleHelper helper = title();
        LayoutInflater.from(this).inflate(layoutResID, helper.content, true);
        super.setContentView(helper.root);
    }

    @Override
    public void setContentView(View view) {
        if (titleHelper != null && view == titleHelper.root) {
            super.setContentView(view);
            return;
        }
        DoctorTitleHelper helper = title();
        helper.content.removeAllViews();
        helper.content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(helper.root);
    }

    /** Sets the title and shows the title bar. */
    public void setTitleText(CharSequence title) {
        title().setTitle(title);
    }

    public void initTopTitle(String title) {
        setTitleText(title);
    }

    public void setHeaderTitle(String title) {
        setTitleText(title);
    }

    /** The back arrow: closes the screen. */
    public void onBackPressedAction() {
        goBackOrFinish();
    }

    /** Closes the screen; a screen with its own history (a web page) steps back first. */
    public void goBackOrFinish() {
        finish();
    }

    /** The back arrow; by default the screen closes as onBackPressedAction does. */
    public void onLeftIvClick() {
        onBackClick();
    }

    /** The right image of the title bar. */
    public void onRightIvClick() {
    }

    /** The share image of the title bar (right image). */
    public void onShareClick() {
    }

    public void onLeftClick() {
    }

    public void onLeftTvClick() {
    }

    /** The left text of the title bar when it reads 取消. */
    public void onCancel() {
    }

    public void onRightClick() {
    }

    public void onRightTvClick() {
    }

    public void onRightButtonClick() {
    }

    public void onTitleRightClick() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void showLoading() {
        showCommonSubmitDialog();
    }

    public void showLoading(String text) {
        showCommonSubmitDialog(text);
    }

    public void showProgress() {
        showCommonSubmitDialog();
    }

    public void hideLoading() {
        dismissCommonSubmiDialog();
    }

    public void dismissLoading() {
        dismissCommonSubmiDialog();
    }

    /** A failed request: the loading dialog closes and the error is handled as everywhere else. */
    public void showError(ErrorItem errorItem) {
        hideLoading();
        handleErrorAction(errorItem);
    }

    /** A view of the layout, typed by the caller. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public <T extends View> T bindView(int id) {
        return findView(id);
    }

    public void showLoadingMessage(String text) {
        showLoading(text);
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void closeProgress() {
        hideLoading();
    }

    public void goLoveIndexActivity() {
        DoctorScreens.goLoveIndexActivity(this);
    }

    public void goLoveDoctorDaySettingActivity() {
        DoctorScreens.goLoveDoctorDaySettingActivity(this);
    }

    public void goActivityDetailsActivity(String activityId) {
        DoctorScreens.goActivityDetailsActivity(this, activityId);
    }

    public void goActivitySettingSignActivity(String activityId, String activityType) {
        DoctorScreens.goActivitySettingSignActivity(this, activityType, activityId);
    }

    public void goPublicWelfareProjectsDetailsActivity(java.io.Serializable projectsModel) {
        DoctorScreens.goPublicWelfareProjectsDetailsActivity(this, projectsModel);
    }

    public void goTradingIndexActivity() {
        DoctorScreens.goTradingIndexActivity(this);
    }

    public void goTradingDetailsActivity(String tradingId) {
        DoctorScreens.goTradingDetailsActivity(this, tradingId);
    }

    public void goTradingSettingActivity(boolean checked) {
        DoctorScreens.goTradingSettingActivity(this, checked);
    }

    public void goMicroblogActivity(String tradingId) {
        DoctorScreens.goMicroblogActivity(this, tradingId);
    }

    public void goCompleteConfirmationActivity(String tradingId) {
        DoctorScreens.goCompleteConfirmationActivity(this, tradingId);
    }

    public void goImageActivity(java.util.List<com.brivonex.commbean.PhotoModel> photos) {
        DoctorScreens.goImageActivity(this, photos);
    }

    /** Opens the photos at position for viewing only. */
    public void goImageActivity(java.util.List<com.brivonex.commbean.PhotoModel> photos, int position) {
        DoctorScreens.goImageActivity(this, photos, position, false);
    }

    public void goImageActivity(java.util.List<com.brivonex.commbean.PhotoModel> photos, int position, boolean delete) {
        DoctorScreens.goImageActivity(this, photos, position, delete);
    }

    public void goImageActivity(java.util.List<com.brivonex.commbean.PhotoModel> photos, int position, boolean delete, boolean flagDelete) {
        DoctorScreens.goImageActivity(this, photos, position, delete, flagDelete);
    }

    public void goActivityShareActivity(String listType, String activityId) {
        DoctorScreens.goActivityShareActivity(this, listType, activityId);
    }

    /**
     * Opens the photos at position in the viewer (with delete when delete); the add tile is left
     * out, and the list as the viewer leaves it comes back under request 3335.
     */
    public void previewPhotos(java.util.List<com.brivonex.commbean.PhotoModel> photos, int position, boolean delete) {
        java.util.ArrayList<com.brivonex.commbean.PhotoModel> shown = new java.util.ArrayList<>();
        for (com.brivonex.commbean.PhotoModel photo : photos) {
            if (!photo.getIsdefault() && photo.getPhototype() != com.brivonex.commbean.PHOTOTYPE.DRAWABLE_PHOTO) {
                shown.add(photo);
            }
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/ImageActivity")
                .withSerializable("intent_photolist_key", shown)
                .withInt("intent_photo_position", position)
                .withBoolean("intent_photo_delete", delete)
                .navigation(this, 3335);
    }

    /** The doctor's practice points (管理). */
    public void openManagePage() {
        startActivity(new android.content.Intent().setClassName(this, "com.brivonex.doctor.ui.reservation.PracticePointListActivity"));
    }

    /** The practice-point editor: a new point when addMode, else the given point. */
    public void openPracticePoint(boolean addMode, java.io.Serializable practicePoint) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/PracticePointEditorActivity")
                .withBoolean("practice_point_editro_type", addMode)
                .withSerializable("practice_point_MODEL", practicePoint)
                .navigation(this);
    }

    /** The practice-point editor for a new point. */
    public void openPublishPage(boolean addMode) {
        openPracticePoint(addMode, null);
    }

    /** The insurer list with the insurers chosen so far; the choice comes back under request 36. */
    public void openInsuranceSelect(java.util.List<? extends java.io.Serializable> selected) {
        startActivityForResult(new android.content.Intent()
                .setClassName(this, "com.brivonex.doctor.ui.reservation.InsurerListActivity")
                .putExtra("insure_select", new java.util.ArrayList<>(selected)), 36);
    }

    /** The screen's work is done: RESULT_OK for the screen that opened it. */
    public void setSuccessResult() {
        setResult(RESULT_OK);
    }

    // ---- the old consult chat (ConsultExchangeActivity) ----

    /** Log tag of the legacy screens. */
    public final String tag = getClass().getSimpleName();

    /** The main-thread handler; its messages arrive in handleMessage. */
    public android.os.Handler getUiHandler() {
        return getHandler();
    }

    @Override
    public void handleStateMessage(android.os.Message message) {
        super.handleStateMessage(message);
        handleMessage(message);
    }

    /** A message sent to getUiHandler(), on the main thread. */
    public void handleMessage(android.os.Message msg) {
    }

    /** The patient's record (a Flutter page) on its data tab. */
    public void openPatientInfo(com.brivonex.commbean.PatientModel patient) {
        com.brivonex.jump.flutter.JumpFlutter flutter = com.brivonex.jump.flutter.JumpFlutter.Companion.get();
        flutter.goToSomePage(flutter.goToPatientDataPage(patient.getMid(), "1"));
    }

    /** The article's detail page. */
    public void openArticle(com.brivonex.article_export.data.ArticleModel article) {
        openCaseArticle(article.getId());
    }

    /** The detail page of the article with this id (case articles too). */
    public void openCaseArticle(String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString("article_id", articleId);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                .withBundle("router_bundle", bundle).navigation(this);
    }

    /** The Weibo share editor with the article's text (shareType is the caller's kind of share). */
    public void shareArticle(int shareType, com.brivonex.article_export.data.ArticleModel article) {
        com.brivonex.weibo_export.data.WeiBoShareData data = new com.brivonex.weibo_export.data.WeiBoShareData();
        data.setShareType("SHARE_TEXT");
        data.setShareContent(article.getContent());
        Bundle bundle = new Bundle();
        bundle.putSerializable("SHARE_KEY", data);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/weibo/ShareToWeiboActivity")
                .withBundle("router_bundle", bundle).navigation(this);
    }

    /** Reporting the comment: it comes back with the reason (comment_model) under requestCode. */
    public void reportComment(com.brivonex.doctor.commonlibrary.entity.CommentsModel comment, int requestCode) {
        startActivityForResult(new android.content.Intent().setClassName(this, "com.brivonex.doctor.ui.patientsreadme.CommentInputActivity")
                .putExtra("comment_model", comment).putExtra("comment_report", true), requestCode);
    }

    /** Replying to the comment: the reply comes back (comment_model) under request 2. */
    public void replyComment(com.brivonex.doctor.commonlibrary.entity.CommentsModel comment) {
        startActivityForResult(new android.content.Intent().setClassName(this, "com.brivonex.doctor.ui.patientsreadme.CommentInputActivity")
                .putExtra("comment_model", comment), 2);
    }

    /** The refund page of the consult; its result comes back under requestCode. */
    public void applyRefund(String consultId, int requestCode) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/consultRefundsActivity")
                .withString("consult_id", consultId).navigation(this, requestCode);
    }

    /** Choosing one of the doctor's articles; it comes back under request 3 (article_model_key). */
    public void selectArticle() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ChooseArticleActivity").navigation(this, 3);
    }

    /** Choosing a useful expression; it comes back under request 4 (consult_useful). */
    public void selectUsefulExpression() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/consultUsefulExpressionsActivity").navigation(this, 4);
    }
}
