/*
 * Lets the user turn the activity-receiving switch on or off. The toggle starts from the
 * "trading_setting" boolean passed in, or false if it is absent. Save sends the toggle state
 * through the trading presenter behind a submit dialog, and a successful reply returns the state
 * as a RESULT_OK result and closes the screen. Cancel closes without setting a result, so the
 * caller sees RESULT_CANCELED; an error closes only the dialog and keeps the screen open.
 */
package com.brivonex.doctor.ui.trading;

import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import com.brivonex.doctor.R;
import com.brivonex.doctor.presenter.trading.TradingContract;
import com.brivonex.doctor.presenter.trading.TradingPresenter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.ui.BaseDoctorActivity;

/**
 * description:活动设置
 */
public class TradingSettingActivity extends BaseDoctorActivity implements TradingContract.SettingView {

    public ToggleButton toggleButton;
    /**
     * Status codes the index screen compares with the server's settingStatus; only TRADING_CLOSE
     * is checked there.
     */
    public static final String TRADING_OPEN = "0"; //开启
    public static final String TRADING_CLOSE = "1"; //关闭
    public TradingContract.Presenter mPresenter;

    @Override
    public void initView() {
        toggleButton = findViewById(R.id.trading_setting_toggle_button);
    }

    @Override
    public void initData() {
        initTopTitle("活动设置");
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
        new TradingPresenter(this);
        boolean check = getIntent().getBooleanExtra("trading_setting", false);
        toggleButton.setChecked(check);
    }

    @Override
    public void onLeftTvClick() {
        finish();
    }

    @Override
    public void onRightTvClick() {
        showCommonSubmitDialog();
        // The dialog is shown first, and both settingSuccess and getError dismiss it.
        mPresenter.tradingSetting(toggleButton.isChecked());
    }

    @Override
    public int getLayout_id() {
        return R.layout.activity_trading_set;
    }

    @Override
    public void settingSuccess(boolean isOpen) {
        dismissCommonSubmiDialog();
        Intent mIntent = new Intent();
        // Returns the value the presenter reports, not the toggle, as the saved state.
        mIntent.putExtra("trading_setting", isOpen);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem errorItem) {
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

}
