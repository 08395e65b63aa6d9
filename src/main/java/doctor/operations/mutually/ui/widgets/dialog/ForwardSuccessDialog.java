/*
 * Shows a centred tip dialog after a forward succeeds. It holds a message built around a person's
 * name and a second line that carries an intimacy value. initView inflates the layout into the
 * inherited contentView and finds both text views. showTips then fills them from string resources
 * and shows that view through CommonDialog, and a tap anywhere on the view closes it. initView
 * must run before showTips, because the two text views and contentView are only assigned there.
 */
package doctor.operations.mutually.ui.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;

import doctor.operations.mutually.R;

public class ForwardSuccessDialog extends CommonDialog {
    private TextView tipText;
    private TextView intimacyText;

    public ForwardSuccessDialog(Context context) {
        super(context);
    }

    public ForwardSuccessDialog(Context context, int style) {
        super(context, style);
    }

    public ForwardSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ForwardSuccessDialog(Context context, double widthScale){
        super(context, widthScale);
    }

    /**
     * Hides the dialog through dismissDialog with DIALOG_CENTER, the same mode that showTips
     * passes to showDialog, so opening and closing go through matching calls.
     */
    @Override
    public void dismiss() {
        dismissDialog(CommonDialog.DIALOG_CENTER, contentView);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);

        contentView = View.inflate(context, R.layout.mutually_dialog_success, null);

        tipText = (TextView) contentView.findViewById(R.id.textViewName);
        intimacyText = (TextView) contentView.findViewById(R.id.textViewIntimacy);

        // Sets the background colour as a resource id that the base dialog reads, not as a colour
        // value.
        bg_color = R.color.common_dialog_bg;
        // The listener is on the whole content view, so a tap on any part of the dialog closes it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The NBS enter and exit calls bracket the handler, and the Sensors call between
                // them records the click after dismiss has run.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void showTips(String name, String intimacy) {
        String tips = context.getResources().getString(R.string.mutually_dialog_tip_one);
        String tipsOne = context.getResources().getString(R.string.mutually_dialog_tip_two);
        String tipsTwo = context.getResources().getString(R.string.mutually_dialog_tip_three);
        String tipsThree = context.getResources().getString(R.string.mutually_dialog_tip_four);

        // Puts the four resources around the name in a fixed order. For example, name "Li" gives
        // "<tip_one> <tip_two>Li<tip_three> <tip_four>". Java string concatenation shows a null
        // name as "null".
        tipText.setText(tips + " " + tipsOne + name + tipsTwo + " " + tipsThree);

        String intimacyTips = context.getResources().getString(R.string.mutually_forward_success_tip_plus);
        // The intimacy value is appended straight after the prefix resource with no separator, so
        // any spacing must come from the resource text itself.
        intimacyText.setText(intimacyTips + intimacy);

        showDialog(CommonDialog.DIALOG_CENTER, contentView);
    }
}
