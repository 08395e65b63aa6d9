package doctor.operations.video.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;

import doctor.operations.video.R;

import e.b.j0;

@NBSInstrumented
public abstract class BaseVideoActivity extends BaseCommonActivity implements View.OnClickListener {

    @Override
    public void onCreate(@j0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h.a.a.a.c.a.j().l(this);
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
