package doctor.operations.video.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.video.R;

import androidx.annotation.Nullable;

@NBSInstrumented
public abstract class BaseVideoActivity extends BaseCommonActivity implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    /**
     * The video screens name their layout, views, loading and errors in the form below; these join
     * them to the common base (getLayout_id, getView, the submit dialog and handleErrorAction).
     */
    public abstract int getLayoutId();

    @Override
    public int getLayout_id() {
        return getLayoutId();
    }

    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }

    public void showLoading() {
        showCommonSubmitDialog();
    }

    /** Same as showLoading / hideLoading (the upload and publish screens' names). */
    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    /** A failed request's error, handled as everywhere else (the loading dialog stays as it is). */
    public void handleError(ErrorItem errorItem) {
        handleErrorAction(errorItem);
    }

    /** The title of the title bar (common_top_layout), set by initTitleBar. */
    public TextView tvTitle;

    /**
     * Joins the title bar the layout includes (common_top_layout): its left and right texts and
     * the back image come to onClick, which hands them to the three hooks below.
     */
    public void initTitleBar() {
        tvTitle = getView(R.id.common_tilte_text);
        getView(R.id.common_tv_left).setOnClickListener(this);
        getView(R.id.common_tv_right).setOnClickListener(this);
        getView(R.id.common_iv_left).setOnClickListener(this);
    }

    /** A left text takes the place of the back image. */
    public void setLeftText(String text) {
        TextView left = getView(R.id.common_tv_left);
        left.setText(text);
        left.setVisibility(View.VISIBLE);
        getView(R.id.common_iv_left).setVisibility(View.GONE);
    }

    public void setRightText(String text) {
        TextView right = getView(R.id.common_tv_right);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
    }

    /** The loading dialog with a hint of what is going on (e.g. an upload). */
    public void showLoadingText(String text) {
        showCommonSubmitDialog(text);
    }

    public void hideLoading() {
        dismissCommonSubmiDialog();
    }

    /** The article detail's name for showLoading. */
    public void showLoadingView() {
        showLoading();
    }

    /** The article detail's name for hideLoading. */
    public void hideLoadingView() {
        hideLoading();
    }

    /** A request the screen waited for has ended: the loading dialog closes. */
    public void loadComplete() {
        hideLoading();
    }

    /**
     * Screens that only build their presenter (and what hangs on it) override initPresenter; it
     * runs as their initData, after initView.
     */
    @Override
    public void initData() {
        initPresenter();
    }

    protected void initPresenter() {
    }

    /** A failed request: the loading dialog closes and the error is handled as everywhere else. */
    public void showError(ErrorItem errorItem) {
        hideLoading();
        handleErrorAction(errorItem);
    }

    /**
     * Window.setStatusBarColor exists only from API 21. On older devices the call is skipped and
     * the colour stays unchanged.
     */
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter and exit calls must bracket the handler. An early return would skip the exit
        // and the Sensors tracking.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Ids other than these three reach only the tracking calls.
        if (view.getId() == R.id.common_tv_left) {
            onLeftTextClick();
        } else if (view.getId() == R.id.common_tv_right) {
            onRightTextClick();
        } else if (view.getId() == R.id.common_iv_left) {
            onLeftImageClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The three hooks do nothing by default. Subclasses override only those their title bar uses.
     */
    public void onLeftTextClick() {

    }

    public void onRightTextClick() {

    }

    public void onLeftImageClick() {

    }

}
