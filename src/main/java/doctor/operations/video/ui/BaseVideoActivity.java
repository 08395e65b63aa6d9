package doctor.operations.video.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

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

    /** The loading dialog with a hint of what is going on (e.g. an upload). */
    public void showLoadingText(String text) {
        showCommonSubmitDialog(text);
    }

    public void hideLoading() {
        dismissCommonSubmiDialog();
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
