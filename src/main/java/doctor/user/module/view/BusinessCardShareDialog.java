/*
 * A bottom share dialog whose buttons each pass a share code to dialogListener.onConfirm, with 0
 * as the first argument. Cancel dismisses it. The buttons are wired in initView, and show displays
 * the inflated contentView only when the dialog is not already showing.
 */
package doctor.user.module.view;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;

import doctor.user.module.R;

/**
 * Desc: 分享窗口 UI
 */
public class BusinessCardShareDialog extends CommonDialog {

    /**
     * Codes passed as the second argument of onConfirm so the listener can tell which button was
     * pressed; 3 is not used.
     */
    public static final int SHARE_WEIBO = 0;
    public static final int SHARE_WEIXIN = 1;
    public static final int SHARE_WEIXIN_FRIEND = 2;
    public static final int SHARE_SAVE_IMAGE = 4;

    public BusinessCardShareDialog(Context context) {
        super(context);
    }

    public BusinessCardShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initView(final Context ctx) {
        // context is set before super.initView, and backgroundColorRes and contentView only
        // afterwards, so these values are set after the base setup has run.
        this.context = ctx;
        super.initView(ctx);

        backgroundColorRes = R.color.transparent;
        contentView = View.inflate(ctx, R.layout.user_dialog_business_card_share, null);
        contentView.findViewById(R.id.share_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With no listener the tap only records the click. None of the share handlers
                // dismiss the dialog themselves.
                if (dialogListener != null)
                    dialogListener.onConfirm(0, SHARE_WEIBO);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        contentView.findViewById(R.id.share_weiX).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (dialogListener != null)
                    dialogListener.onConfirm(0, SHARE_WEIXIN);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        contentView.findViewById(R.id.share_weiX_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (dialogListener != null)
                    dialogListener.onConfirm(0, SHARE_WEIXIN_FRIEND);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        contentView.findViewById(R.id.share_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Cancel is the only button here that closes the dialog; it does not call the
                // listener.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        contentView.findViewById(R.id.saveImage).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Save image uses code 4 and, like the share buttons, does nothing without a
                // listener.
                if (dialogListener != null)
                    dialogListener.onConfirm(0, SHARE_SAVE_IMAGE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // The isShowing guard keeps repeated show calls from displaying the content view a second
        // time.
        if (!isShowing()) {
            showView(3, contentView);
        }
    }


}
