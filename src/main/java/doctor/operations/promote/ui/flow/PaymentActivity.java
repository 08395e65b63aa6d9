/*
 * Takes payment for a promotion task by gold balance, Alipay, WeChat Pay, or gold combined with
 * one of the two. initView loads the task and registers a local receiver; showTaskInfo then
 * requests the gold balance, and that callback sets the default selection and the amount still
 * due. Submitting routes any payment that uses gold through a password or SMS-code check first,
 * while external-only payments go straight to an order request. Presenter callbacks then start the
 * Alipay SDK on a worker thread or hand WeChat parameters to the WeChat service. Each success path
 * closes the earlier promotion screens, opens the task details for taskId and broadcasts an index
 * refresh.
 */
package doctor.operations.promote.ui.flow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.brivonex.doctor.commonlibrary.entity.WeixinPayModel;
import com.brivonex.doctor.commonlibrary.receiver.CommonReceiver;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.InputAlertDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.wechat_export.service.WeChatService;

import com.brivonex.service.app.AppManager;
import doctor.operations.promote.utils.PayResult;
import com.brivonex.basenet.utils.RSAUtil;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.flow.data.FlowTaskInfoResult;
import doctor.operations.promote.widgets.PhoneVerificationDialog;
import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.PaymentView;

import java.util.Map;

@Route(path = "/promote/Payment", extras = 299)
public class PaymentActivity extends BaseOperationsActivity implements View.OnClickListener, PaymentView, CommonReceiver.OnReceiveListener {

    private TextView goldNumText;
    private TextView needPayText;
    private TextView goldDeductText;
    private TextView titleText;
    private TextView contentText;
    private TextView exposureNumText;
    private TextView quotedPriceText;
    private TextView departmentText;
    private TextView dateText;
    private TextView selectTypeText;
    private TextView goldDeductTitleText;
    private TextView submitButton;

    private RelativeLayout goldLayout;
    private RelativeLayout weixinLayout;
    private RelativeLayout alipayLayout;
    private RelativeLayout selectTypeLayout;

    private CheckBox goldCheckBox;
    private CheckBox alipayCheckBox;
    private CheckBox weixinCheckBox;

    private DoctorTitleBar titleBar;
    private LinearLayout needPayLayout;
    private View dividerView;

    private FlowDetailPresenter payPresenter;

    /**
     * Set by the balance callback; decides whether a gold payment is confirmed by password or by
     * SMS code.
     */
    private boolean hasPayPassword;
    /**
     * Balance as last reported by the presenter; stays 0 until it arrives, so the gold option
     * ignores taps until then.
     */
    private long goldBalance;
    /**
     * Task price from showTaskInfo, compared with goldBalance to decide whether gold alone covers
     * the payment.
     */
    private long price;
    /**
     * Read from the launching intent's "task_id" extra and passed to every order request and to
     * the details screen.
     */
    private String taskId = "";
    private PhoneVerificationDialog phoneVerificationDialog;
    private CommonReceiver commonReceiver;
    private LocalBroadcastManager broadcastManager;
    private static final int MSG_PAY_RESULT = 1;

    /**
     * Created as a field with the no-argument constructor while the activity is built, so it
     * handles messages on the main thread; startAlipay posts the SDK result here from its worker
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the map returned by payV2 in startAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" is the only status this code treats as success; any other value,
                    // including null, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        // navigateToTaskDetails finishes this activity, but the receiver is only
                        // unregistered in onDestroy, so broadcastManager is still usable for the
                        // refresh below.
                        navigateToTaskDetails();
                        Intent intent = new Intent("flow_index_refresh_PROMOTE_RECEIVER");
                        broadcastManager.sendBroadcast(intent);
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private InputAlertDialog passwordDialog;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_payment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // payPresenter is assigned only in setPayPresenter, so this construction has to deliver
        // the presenter through that callback before loadTaskInfo below can run.
        new FlowDetailPresenterImpl(this);
        titleBar = getView(R.id.promote_title);
        submitButton = getView(R.id.promote_submit_button);
        goldLayout = getView(R.id.promote_layout_gold);
        weixinLayout = getView(R.id.promote_layout_weixin);
        alipayLayout = getView(R.id.promote_layout_alipay);
        goldCheckBox = getView(R.id.promote_gold_checkbox);
        weixinCheckBox = getView(R.id.promote_weixin_checkbox);
        alipayCheckBox = getView(R.id.promote_alipay_checkbox);
        goldNumText = getView(R.id.promote_goldNum);
        needPayText = getView(R.id.promote_need_pay_money);
        needPayLayout = getView(R.id.promote_layout_need_pay);
        titleText = getView(R.id.promote_title_text);
        contentText = getView(R.id.promote_weibo_content);
        exposureNumText = getView(R.id.promote_exposureNum);
        quotedPriceText = getView(R.id.promote_quoted_price_number);
        departmentText = getView(R.id.promote_department_text);
        dateText = getView(R.id.promote_date_text);
        goldDeductText = getView(R.id.textview_glod);
        selectTypeText = getView(R.id.promote_select_type);
        selectTypeLayout = getView(R.id.promote_layout_select_type);
        dividerView = getView(R.id.promote_view_line);
        goldDeductTitleText = getView(R.id.promote_gold_text);
        submitButton.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        // The back arrow is replaced by a text "close" action that goes to task details instead of
        // returning to the previous screen.
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonLeftTv().setText("关闭");
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToTaskDetails();
            }
        });
        // Replaces the "" default; it is null if the extra is missing.
        taskId = getIntent().getStringExtra("task_id");
        payPresenter.loadTaskInfo(0, taskId);
        // The receiver registered here is released in onDestroy; its listener is this activity, so
        // pay broadcasts reach onReceive.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("brivonex.docotor.pay_PROMOTE_RECEIVER");
        commonReceiver = new CommonReceiver();
        broadcastManager.registerReceiver(commonReceiver, filter);
        commonReceiver.setOnReceiveListener(this);

    }

    @Override
    public void setPayPresenter(FlowDetailPresenter payPresenter) {
        this.payPresenter = ListUtils.checkNotNull(payPresenter);
    }

    @Override
    public void showTaskInfo(FlowTaskInfoResult flowTaskInfo) {
        // With no task info the balance is never requested, so gold stays unchecked and price
        // stays 0.
        if (ListUtils.isNull(flowTaskInfo)) {
            return;
        }
        // onGoldBalanceLoaded compares the balance against price, which is assigned just below.
        payPresenter.loadGoldBalance();
        price = flowTaskInfo.getPrice();
        titleText.setText(flowTaskInfo.getTitleFeed().getTitle());
        exposureNumText.setText(String.valueOf(flowTaskInfo.getBuyFlow()));
        quotedPriceText.setText(String.valueOf(flowTaskInfo.getPrice()));
        dateText.setText(flowTaskInfo.getEndTime());
        // The HTML is rendered, then read back as plain text and prefixed with the nickname, so
        // styling is dropped; for nickname "Ann" and content "<b>Hi</b>" the view ends up showing
        // "@Ann: Hi".
        contentText.setText(Html.fromHtml(flowTaskInfo.getTitleFeed().getShareContent()));
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotEmpty(flowTaskInfo.getTitleFeed().getNickName())) {
            builder.append("@")
                    .append(flowTaskInfo.getTitleFeed().getNickName())
                    .append(": ");
        }
        builder.append(contentText.getText().toString());
        contentText.setText(builder.toString());

        // Department wins over city; when both are empty the targeting row and its divider are
        // hidden.
        if (StringUtils.isNotEmpty(flowTaskInfo.getDepartment())) {
            selectTypeLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            selectTypeText.setText("指定科室");
            departmentText.setText(flowTaskInfo.getDepartment());
        } else if (StringUtils.isNotEmpty(flowTaskInfo.getCity())) {
            selectTypeLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            selectTypeText.setText("指定城市");
            departmentText.setText(flowTaskInfo.getCity());
        } else {
            selectTypeLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoldBalanceLoaded(int goldBalance, boolean hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
        this.goldBalance = goldBalance;
        // A positive balance pre-selects gold; when it covers the whole price the external methods
        // are dimmed, and onClick then ignores taps on them.
        if (goldBalance > 0) {
            goldCheckBox.setChecked(true);
            //余额大于价格不能支付宝和微信
            if (this.goldBalance >= price) {
                weixinCheckBox.setAlpha(0.5f);
                alipayCheckBox.setAlpha(0.5f);
            }
        } else {
            // A zero or negative balance dims gold, and onClick refuses to toggle it.
            goldCheckBox.setAlpha(0.5f);
            goldDeductTitleText.setVisibility(View.GONE);
        }
        goldNumText.setText(String.valueOf(goldBalance));
        // Recomputes the amount due and the deduction from the state just set.
        updatePaymentView();
    }

    private void submitPay() {
        // The due row is visible exactly when an external method has to pay something, e.g. price
        // 100 with gold unchecked, or with gold checked and balance 30; in that case Alipay or
        // WeChat must be ticked.
        if (needPayLayout.getVisibility() == View.VISIBLE && !alipayCheckBox.isChecked() && !weixinCheckBox.isChecked()) {
            ToastUtils.show("请勾选支付方式");
            return;
        }
        // Any use of gold is verified first: by password when the account has one, otherwise by
        // SMS code; onPasswordVerified and confirmPayment then choose the payment channel.
        if (goldCheckBox.isChecked() && hasPayPassword) {
            showPasswordDialog();
        } else if (goldCheckBox.isChecked() && !hasPayPassword) {
            showPhoneVerificationDialog();
        } else if (!goldCheckBox.isChecked() && alipayCheckBox.isChecked()) {
            // External-only payment sends the full price with 0 as the third argument, where mixed
            // payments pass goldBalance.
            showCommonSubmitDialog();
            payPresenter.requestAlipayOrder(taskId, price, 0);
        } else if (!goldCheckBox.isChecked() && weixinCheckBox.isChecked()) {
            WeChatService weChatService = (WeChatService) ARouter
                    .getInstance()
                    .build("/wechat/WeChatServiceImp")
                    .navigation();
            // The order is requested only when WeChat is installed, so no order is created that
            // could not be paid.
            if (weChatService.isInstalled()) {
                showCommonSubmitDialog();
                payPresenter.requestWeixinOrder(taskId, price, 0);
            } else {
                ToastUtils.show("未安装微信");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.promote_submit_button) {
            submitPay();
        } else if (v.getId() == R.id.promote_layout_gold) {
            // Without a balance the gold option cannot be selected at all.
            if (goldBalance <= 0) {
                return;
            }
            goldCheckBox.setChecked(!goldCheckBox.isChecked());
            //余额大于价格不能支付宝和微信
            if (goldCheckBox.isChecked() && goldBalance >= price) {
                alipayCheckBox.setChecked(false);
                weixinCheckBox.setChecked(false);
            }
            updatePaymentView();
        } else if (v.getId() == R.id.promote_layout_weixin) {
            // While gold covers the full price the external options are locked.
            if (goldCheckBox.isChecked() && goldBalance >= price) {
                return;
            }
            // The two external methods exclude each other: toggling one always unchecks the other.
            // These branches do not call updatePaymentView, since the amounts do not change.
            weixinCheckBox.setChecked(!weixinCheckBox.isChecked());
            alipayCheckBox.setChecked(false);
        } else if (v.getId() == R.id.promote_layout_alipay) {
            if (goldCheckBox.isChecked() && goldBalance >= price) {
                return;
            }
            alipayCheckBox.setChecked(!alipayCheckBox.isChecked());
            weixinCheckBox.setChecked(false);
        }
    }

    /**
     * Derives the visible amounts and enabled look of the options from the gold checkbox,
     * goldBalance and price.
     */
    private void updatePaymentView() {
        if (goldCheckBox.isChecked()) {
            goldDeductText.setVisibility(View.VISIBLE);
            goldDeductTitleText.setVisibility(View.VISIBLE);
            // Gold covers everything: with price 100 and balance 150 the due row is hidden and the
            // deduction shows "-100".
            if (goldBalance >= price) {
                needPayLayout.setVisibility(View.GONE);
                goldDeductText.setText("-" + price);
                alipayCheckBox.setAlpha(0.5f);
                weixinCheckBox.setAlpha(0.5f);
            } else {
                needPayLayout.setVisibility(View.VISIBLE);
                // Partial gold: with price 100 and balance 30 the due row shows "70" and the
                // deduction "-30".
                needPayText.setText(price - goldBalance + "");
                goldDeductText.setText("-" + goldBalance);
                // Alipay becomes the default whenever WeChat is not ticked, so exactly one
                // external method is selected while gold covers only part of the price.
                alipayCheckBox.setChecked(!weixinCheckBox.isChecked());
                alipayCheckBox.setAlpha(1f);
                weixinCheckBox.setAlpha(1f);
            }
        } else {
            // Gold unchecked: the full price is due and the deduction rows are hidden.
            needPayLayout.setVisibility(View.VISIBLE);
            needPayText.setText(price + "");
            goldDeductText.setVisibility(View.GONE);
            goldDeductTitleText.setVisibility(View.GONE);
            alipayCheckBox.setAlpha(1f);
            weixinCheckBox.setAlpha(1f);
        }
    }

    @Override
    public void confirmPayment() {
        phoneVerificationDialog.dismiss();
        if (alipayCheckBox.isChecked()) {
            showCommonSubmitDialog();
            payPresenter.requestAlipayOrder(taskId, price - goldBalance, goldBalance);
        } else if (weixinCheckBox.isChecked()) {
            showCommonSubmitDialog();
            payPresenter.requestWeixinOrder(taskId, price - goldBalance, goldBalance);
        } else {
            showCommonSubmitDialog();
            payPresenter.payWithGold(taskId, price);
        }
    }

    @Override
    public void startAlipay(final String orderInfo) {
        dismissCommonSubmiDialog();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipayTask = new PayTask(PaymentActivity.this);
                Map<String, String> result = alipayTask.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void startWeixinPay(WeixinPayModel weixinPay) {
        dismissCommonSubmiDialog();
        WeChatService weChatService = (WeChatService) ARouter
                .getInstance()
                .build("/wechat/WeChatServiceImp")
                .navigation();
        weChatService.payByWeChat(weixinPay.getAppId(), weixinPay.getPartnerid(), weixinPay.getPrepayid(),
                weixinPay.getNoncestr(), weixinPay.getTimestamp(), weixinPay.getPackageInfo(), weixinPay.getSign());
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void onPayError(ErrorItem errorItem) {
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

    @Override
    public void onPaySuccess() {
        dismissCommonSubmiDialog();
        ToastUtils.show("支付成功");
        navigateToTaskDetails();
        Intent intent = new Intent("flow_index_refresh_PROMOTE_RECEIVER");
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onReceive(String action) {
        if ("brivonex.docotor.pay_PROMOTE_RECEIVER".equals(action)) {
            AppManager.getInstance()
                    .finishActivity(PutTaskDetailsActivity.class);
            AppManager.getInstance()
                    .finishActivity(PromotionInformationActivity.class);
            AppManager.getInstance()
                    .finishActivity(FlowChoiceArticleActivity.class);

            ARouter
                    .getInstance()
                    .build("/promote/PutTaskDetails")
                    .withString("task_id", taskId)
                    .navigation();
            finish();
            Intent intent = new Intent("flow_index_refresh_PROMOTE_RECEIVER");
            broadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public void onPasswordVerified(boolean result) {
        if (result) {
            if (alipayCheckBox.isChecked()) {
                payPresenter.requestAlipayOrder(taskId, price - goldBalance, goldBalance);
            } else if (weixinCheckBox.isChecked()) {
                payPresenter.requestWeixinOrder(taskId, price - goldBalance, goldBalance);
            } else {
                payPresenter.payWithGold(taskId, price);
            }
        } else {
            ToastUtils.show("密码错误");
        }
    }

    /**
     * Finishes the three earlier flow activities if they are open, so the details screen is not
     * stacked on top of them, then opens details for taskId and finishes this screen.
     */
    public void navigateToTaskDetails() {
        AppManager.getInstance()
                .finishActivity(PutTaskDetailsActivity.class);
        AppManager.getInstance()
                .finishActivity(PromotionInformationActivity.class);
        AppManager.getInstance()
                .finishActivity(FlowChoiceArticleActivity.class);
        ARouter
                .getInstance()
                .build("/promote/PutTaskDetails")
                .withString("task_id", taskId)
                .withTransition(R.anim.promote_slide_in_left, R.anim.promote_slide_out_right)
                .navigation(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Used by the close button, by back presses and by every success path.
        navigateToTaskDetails();
        super.onBackPressed();
    }

    public void showPasswordDialog() {
        // The dialog is created once and reused, but its listener is set again on each call.
        if (passwordDialog == null) {
            passwordDialog = new InputAlertDialog(this);
            passwordDialog.setTitleText("为了您的账户安全，需要验证登录密码");
        }
        passwordDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onCancel(int action) {

            }

            @Override
            public void onConfirm(int action, Object param) {
                String password = (String) param;
                // The presenter receives the password twice: once transformed by RSAUtil and
                // converted by ListUtils, and once as entered.
                payPresenter.verifyPassword(ListUtils.convert(RSAUtil.getAuthorizationPwd(password)), password);
            }
        });
        passwordDialog.show();
    }

    public void showPhoneVerificationDialog() {
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        // The first code is sent only when the dialog is first created; later openings reuse it
        // and rely on the resend action for a new code.
        if (phoneVerificationDialog == null) {
            phoneVerificationDialog = new PhoneVerificationDialog(this);
            StringBuilder builder = new StringBuilder(loginService.getUserPhone());
            // Masks the middle four digits, e.g. "12345678901" becomes "123****8901"; the phone
            // must have at least 3 characters, or replace throws, and shorter numbers lose
            // everything after the third character.
            builder.replace(3, 7, "****");
            builder.insert(0, "为了您的账户安全，需要验证您的手机号码，验证码已发送至");
            phoneVerificationDialog.getTitleView().setText(builder.toString());
            payPresenter.sendVerificationCode(loginService.getUserPhone());
        }

        phoneVerificationDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onCancel(int action) {

            }

            @Override
            public void onConfirm(int action, Object param) {
                // Submit the entered code, or request a new code
                if (action != PhoneVerificationDialog.ACTION_SUBMIT) {
                    // Actions other than submit and resend are ignored.
                    if (action == PhoneVerificationDialog.ACTION_RESEND) {
                        payPresenter.sendVerificationCode(loginService.getUserPhone());
                    }
                } else {
                    String code = (String) param;
                    // A successful check is expected to return through confirmPayment, which
                    // dismisses this dialog.
                    payPresenter.verifyCode(loginService.getUserPhone(), code);
                }
            }
        });
        phoneVerificationDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (phoneVerificationDialog != null) {
            // Stops the dialog's countdown so it cannot keep running after the activity is gone.
            phoneVerificationDialog.getCountDownTimer().cancel();
            phoneVerificationDialog.cancel();
        }
        // Drops any queued Alipay result so it is not handled after destruction; the receiver
        // registered in initView is released next.
        payHandler.removeCallbacksAndMessages(null);
        broadcastManager.unregisterReceiver(commonReceiver);
    }
}
