package com.brivonex.doctor.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragmentActivity;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/**
 * Base of the app module's legacy screens that hold fragments (addFragmentContent): as BaseDoctorActivity, the common base (layout from getLayoutId or
 * getLayout_id, then initView and initData), a title bar above the layout (shown once a title is
 * set; back arrow, left and right texts with their click hooks), and loading and error helpers.
 */
public abstract class BaseDoctorFragmentActivity extends BaseCommonFragmentActivity {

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

    private DoctorTitleHelper titleHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
            rightImageView.setOnClickListener(v -> {
                onRightIvClick();
                onRightClick();
                onRightButtonClick();
                onTitleRightClick();
            });
            backButton.setOnClickListener(v -> onLeftIvClick());
            leftTextView.setOnClickListener(v -> {
                onLeftClick();
                onLeftTvClick();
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
        onBackPressedAction();
    }

    /** The right image of the title bar. */
    public void onRightIvClick() {
    }

    public void onLeftClick() {
    }

    public void onLeftTvClick() {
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

    public void goImageActivity(java.util.List<com.brivonex.commbean.PhotoModel> photos, int position, boolean delete) {
        DoctorScreens.goImageActivity(this, photos, position, delete);
    }

    public void goImageActivity(java.util.List<com.brivonex.commbean.PhotoModel> photos, int position, boolean delete, boolean flagDelete) {
        DoctorScreens.goImageActivity(this, photos, position, delete, flagDelete);
    }

    public void goActivityShareActivity(String listType, String activityId) {
        DoctorScreens.goActivityShareActivity(this, listType, activityId);
    }

    /** Shows a fragment added with addFragmentContent; a fragment not created yet is skipped. */
    public void showFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /** Hides a fragment added with addFragmentContent; a fragment not created yet is skipped. */
    public void hideFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }
}
