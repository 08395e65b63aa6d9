/*
 * Shows a dialog for entering a verification code, with a close icon, a submit button and a resend
 * label that doubles as a 60-second countdown. initView inflates the layout and routes each click
 * to dialogListener with one of the ACTION_ codes. show() displays the content and creates and
 * starts the countdown timer on its first call only. The same timer is then kept across dismissals
 * and restarted by the resend click. Getters let the caller change the title, read the code field
 * or reach the timer.
 */
package doctor.operations.promote.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;

import doctor.operations.promote.R;

import com.brivonex.doctor.sdk.utils.StringUtils;

public class PhoneVerificationDialog extends CommonDialog {

    /**
     * The countdown runs 60 seconds and ticks once a second. Each tick shows the whole seconds
     * left, so 59400 ms remaining becomes 59400 / 1000 = 59.
     */
    private static final long COUNTDOWN_MILLIS = 60 * 1000L;
    private static final long COUNTDOWN_TICK_MILLIS = 1 * 1000L;

    /**
     * These are passed as the first argument to dialogListener, so a single listener can tell
     * close, submit and resend apart.
     */
    public static final int ACTION_CLOSE = 0;
    public static final int ACTION_SUBMIT = 1;
    public static final int ACTION_RESEND = 2;

    private CountDownTimer countDownTimer;

    private TextView timeView;

    private EditText codeEdit;

    private TextView titleView;

    public PhoneVerificationDialog(Context context) {
        super(context);
    }

    public PhoneVerificationDialog(Context context, int theme) {
        super(context, theme);
    }

    public PhoneVerificationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView(Context context) {
        backgroundColorRes = R.color.transparent;
        super.initView(context);
        contentView = View.inflate(context, R.layout.promote_dialog_phone_verification, null);
        titleView = (TextView) contentView.findViewById(R.id.promote_title);
        codeEdit = (EditText) contentView.findViewById(R.id.promote_edit_text);
        timeView = (TextView) contentView.findViewById(R.id.promote_time_text);
        //关闭按钮
        contentView.findViewById(R.id.promote_off_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is told. Closing is reported through
                // onCancel, while submit and resend go through onConfirm.
                dismiss();
                dialogListener.onCancel(ACTION_CLOSE);
            }
        });
        //确定按钮
        contentView.findViewById(R.id.promote_submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so blank or whitespace-only input fires no callback and
                // leaves the dialog open. Submitting never dismisses the dialog, so closing it is
                // up to the caller.
                String code = codeEdit.getText().toString().trim();
                if (StringUtils.isNotEmpty(code)) {
                    dialogListener.onConfirm(ACTION_SUBMIT, code);
                }
            }
        });
        //重新获取按钮
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting the existing timer resets the countdown to the full 60 seconds. This
                // relies on show() having run first, because the timer is only created there.
                // Resend passes null as the payload.
                countDownTimer.start();
                dialogListener.onConfirm(ACTION_RESEND, null);
            }
        });
    }

    @Override
    public void show() {
        // Guarding on isShowing() keeps repeated show() calls from handing the content view over
        // again.
        if (!isShowing()) showView(2, contentView);
        // The timer is built only once. Showing the dialog again later does not restart it, so the
        // label reflects wherever the earlier countdown has got to.
        if(countDownTimer==null){
            countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, COUNTDOWN_TICK_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The label stays disabled while ticking so the resend click cannot fire
                    // mid-countdown, and onFinish enables it again.
                    timeView.setEnabled(false);
                    timeView.setText((millisUntilFinished / 1000) + "s重新获取");
                }

                @Override
                public void onFinish() {
                    timeView.setEnabled(true);
                    timeView.setText("重新获取");
                }
            }.start();
        }
    }

    @Override
    public void dismiss() {
        // The timer is not cancelled here, so it keeps counting while the dialog is hidden.
        super.dismiss();
    }

    public EditText getCodeEdit() {
        return codeEdit;
    }

    /**
     * This is null until show() has been called once.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
