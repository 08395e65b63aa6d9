/*
 * Lets a doctor bind or unbind a Weibo account and unbind a WeChat public account, with each
 * platform shown as a bound label, a bind button and a name view. refreshBindState stores
 * accountInfo and toggles those views. Click handlers and the bind and unbind callbacks read and
 * change that same accountInfo and the session's LoginData, then redraw. Weibo binding is a chain:
 * the Weibo service authorizes, the token goes to presenter.submitWeiBoToken, bindWeiBo tags a
 * BindResult and passes it to presenter.bindAccount, and onBindSuccess either closes the page or
 * opens home, depending on the go_bind_type extra.
 */
package com.brivonex.doctor.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;
import com.brivonex.app_export.router.AppRouterPath;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.weibo_export.service.WeiBoService;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.api.account.data.AccountInfo;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.presenter.certification.AccountBindPresenterImpl;
import com.brivonex.doctor.presenter.certification.contract.AccountBindPresenter;
import com.brivonex.doctor.presenter.certification.contract.AccountBindView;
import com.brivonex.weibo_export.constant.WeiBoConst;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.toast.comm.ToastUtils;
import kotlin.jvm.JvmField;

@Route(path = "/app/accountBindActivity")
@NBSInstrumented
public class AccountBindActivity extends BaseDoctorActivity implements AccountBindView, View.OnClickListener {
    private TextView weiBoButton;
    private TextView weiBoBindView;
    private TextView weiBoNameView;
    private TextView weiXinPubButton;
    private TextView weiXinPubView;
    private TextView weiXinPubNameView;

    private AccountBindPresenter presenter;
    private ConfirmDialog errorDialog;

    /**
     * Filled by ARouter injection through the inject call below rather than by a constructor;
     * onClick and onActivityResult both dereference it.
     */
    @Autowired
    @JvmField
    public WeiBoService weiBoService;//微博登录
    /**
     * These hold the latest Weibo authorization values; they stay empty until onSuccessOauth sets
     * them.
     */
    private String uid = "";
    private String accessToken = "";
    private String expiresTime = "";


    /**
     * Type codes for showUnbindDialog; only these two values set the dialog content and trigger an
     * unbind on confirm.
     */
    public static final int TYPE_WEIBO = 1;
    public static final int TYPE_WEIXIN_PUB = 4;

    //认证绑定
    public static final String TYPE_CERTIFICATION_BIND = "certification_bind";
    //登录绑定
    public static final String TYPE_LOGIN_BIND = "login_bind";
    /**
     * Created lazily and reused for both platforms; its content is reset on each call.
     */
    private ConfirmDialog unbindDialog;
    /**
     * Null until refreshBindState first runs; the Weibo and WeChat click handlers and the bind and
     * unbind callbacks read it.
     */
    private AccountInfo accountInfo;
    /**
     * Holds the go_bind_type extra, which decides whether a skip button appears and where
     * onBindSuccess goes.
     */
    private String bindType;
    /**
     * The login_type of the current session; the value "weiBoLogin" blocks Weibo unbinding.
     */
    private String loginType;
    public NBSTraceUnit nbsTraceUnit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        // Runs ARouter field injection, which fills weiBoService through the Autowired helper.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // presenter is read right after super.onCreate, so setPresenter must already have assigned
        // it by this point; refreshBindState is the view callback that receives bind info.
        presenter.loadBindInfo();
        // Read once per creation and later compared with "weiBoLogin" in onClick.
        loginType = ARouter.getInstance().navigation(LoginService.class).getLoginData().getLogin_type();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setPresenter(AccountBindPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        new AccountBindPresenterImpl(this);
        setTitleText("账号绑定");
        // Replaces the back arrow with a "close" text button in the title bar.
        backButton.setVisibility(View.GONE);
        leftTextView.setText("关闭");
        leftTextView.setVisibility(View.VISIBLE);

        // Only TYPE_CERTIFICATION_BIND shows a skip button; TYPE_LOGIN_BIND and other values leave
        // the right text untouched.
        bindType = getIntent().getStringExtra("go_bind_type");
        switch (bindType) {
            case TYPE_CERTIFICATION_BIND: {
                rightTextView.setText("跳过");
                rightTextView.setVisibility(View.VISIBLE);
                break;
            }

        }
    }

    @Override
    public void initView() {
        weiBoButton = (TextView) findView(R.id.mBtnWeiBoDo);
        weiBoButton.setOnClickListener(this);
        weiBoBindView = (TextView) findView(R.id.mTvWeibo);
        weiBoNameView = (TextView) findView(R.id.mTvWeiboName);
        weiXinPubButton = (TextView) findView(R.id.mBtnWeixinPub);
        weiXinPubView = (TextView) findView(R.id.mTvWeixinPub);
        weiXinPubNameView = (TextView) findView(R.id.mTvWeixinPubName);

        // The bound labels also act as unbind triggers, while the buttons start the bind flow.
        weiBoBindView.setOnClickListener(this);
        weiXinPubView.setOnClickListener(this);

        findViewById(R.id.mTvWeiBoMore).setOnClickListener(this);
        findViewById(R.id.mTvweixinpublicMore).setOnClickListener(this);
    }


    @Override
    public void showError(ErrorItem error) {
        hideLoading();
        handleErrorAction(error);
    }

    //微博回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides loading first, then hands every result to the Weibo service so that its
        // authorization callback can fire.
        hideLoading();
        weiBoService.onAuthActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.mBtnWeiBoDo:
                // Loading is shown only once a token arrives; failure and cancel just hide it and
                // show a toast.
                weiBoService.getAccessToken(this, new AccessTokenListener() {
                    @Override
                    public void onFailedOauth() {
                        hideLoading();
                        ToastUtils.show(getResources().getString(R.string.login_authorization_failure));
                    }

                    @Override
                    public void onSuccessOauth(Oauth2AccessToken token) {
                        // The token's life is sent in seconds.
                        expiresTime = "" + WeiBoConst.INSTANCE.expiresTimeFormat(token.getExpiresTime());
                        uid = token.getUid();
                        accessToken = token.getAccessToken();
                        showLoading();
                        // Sends the token, uid, refresh token and formatted expiry; the loading
                        // indicator stays up until onBindSuccess or showError hides it.
                        presenter.submitWeiBoToken(accessToken, uid, token.getRefreshToken(), expiresTime);
                    }

                    @Override
                    public void onCancel() {
                        hideLoading();
                        ToastUtils.show(getResources().getString(R.string.login_authorization_cancel));
                    }

                    // Refresh and mismatch outcomes change nothing on this page.
                    @Override
                    public void onSuccessRefresh() {

                    }

                    @Override
                    public void onNotMatch() {

                    }
                });
                break;
            case R.id.mTvWeiBoMore://微博说明
                openIntroduce("weibobinding_indroduce");
                break;
            case R.id.mTvWeixinPub://微信
                // accountInfo is set only by refreshBindState, so a tap before bind info loads
                // finds it null. The flag is cleared in onUnbindSuccess, which redraws from
                // accountInfo.
                showUnbindDialog(TYPE_WEIXIN_PUB);
                break;
            case R.id.mTvWeibo://微博
                // An account signed in through Weibo cannot drop that binding. The early return
                // repeats the tracking exits that the end of the method would otherwise run.
                if ("weiBoLogin".equals(loginType)) {
                    ToastUtils.show("当前账号为登录状态,不可解绑");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // weiBoAuthStatus "Y" (approved) and "W" (under review) block unbinding with a
                // one-button error dialog; any other value, null included, opens the unbind
                // dialog.
                if ("Y".equals(accountInfo.weiBoAuthStatus)) {
                    showErrorDialog("解绑失败", "您使用该微博提交微博认证已审核通过,不可解绑(有疑问请咨询医生助理)");

                } else if ("W".equals(accountInfo.weiBoAuthStatus)) {
                    showErrorDialog("解绑失败", "您使用该微博提交微博认证在审核中,不可解绑(有疑问请咨询医生助理)");

                } else {
                    showUnbindDialog(TYPE_WEIBO);
                }
                break;
            case R.id.mTvweixinpublicMore://微信说明
                openIntroduce("weixinbinding_indroduce");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showErrorDialog(String title, String content) {
        // Created once as a single-button dialog; title and content are replaced on every call.
        if (errorDialog == null) {
            errorDialog = new ConfirmDialog(this);
            errorDialog.setType_dialog(ConfirmDialog.TYPE_ONE);
        }
        errorDialog.setTitle(title);
        errorDialog.setContent(content);
        errorDialog.show();
    }

    private void showUnbindDialog(int type) {
        if (unbindDialog == null) {
            unbindDialog = new ConfirmDialog(this);
        }
        switch (type) {
            case TYPE_WEIBO:
                unbindDialog.setContent("解绑后,您在本平台产生的内容将不会被同步至该微博账号下");
                break;
            case TYPE_WEIXIN_PUB:
                unbindDialog.setContent("解绑后,您在本平台产生的内容将不会被同步至该微信公众号下");
                break;
        }
        unbindDialog.setTitle("确定解绑？");
        unbindDialog.show();
        // The listener is set after show and replaced on each call, so confirm acts on the type
        // captured from the latest request.
        unbindDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onCancel(int which) {
            }

            @Override
            public void onConfirm(int which, Object data) {
                switch (type) {
                    case TYPE_WEIBO:
                        // Weibo unbinding sends an empty name, while WeChat sends the bound
                        // public-account name from accountInfo.
                        presenter.unbindAccount("weiBo", "");
                        break;
                    case TYPE_WEIXIN_PUB:
                        presenter.unbindAccount("weixinPub", accountInfo.weiXinPubName);
                        break;
                }
            }
        });

    }

    /** The introduction of a binding (ProtocolActivity's page of that type). */
    private void openIntroduce(String protocolType) {
        ARouter.getInstance().build("/app/ProtocolActivity")
                .withString("protocol_type", protocolType)
                .navigation(this);
    }

    /** The home page, after binding at login. */
    private void goHomePage() {
        ARouter.getInstance().build(AppRouterPath.MAIN_ACTIVITY).navigation(this);
    }

    @Override
    public void finishPage() {
        this.finish();
    }

    //授权登录
    @Override
    public void bindWeiBo(BindResult user) {
        // Tags the result so that the switch on data.type in onBindSuccess takes the Weibo branch.
        user.type = "weiBo";
        presenter.bindAccount(user);
    }

    @Override
    public void onAuthStart() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_account_bind;
    }

    @Override
    public void refreshBindState(AccountInfo accountInfo) {
        // Stores the info for later clicks and callbacks, then shows for each platform either the
        // bound label with its name or the bind button, never both.
        this.accountInfo = accountInfo;
        if (accountInfo.weiBoBound) {
            weiBoBindView.setVisibility(View.VISIBLE);
            weiBoButton.setVisibility(View.GONE);
            weiBoNameView.setVisibility(View.VISIBLE);
            weiBoNameView.setText(accountInfo.weiBoName);
        } else {
            weiBoBindView.setVisibility(View.GONE);
            weiBoButton.setVisibility(View.VISIBLE);
            weiBoNameView.setVisibility(View.GONE);
        }

        if (accountInfo.weiXinPubBound) {
            weiXinPubView.setVisibility(View.VISIBLE);
            weiXinPubButton.setVisibility(View.GONE);
            weiXinPubNameView.setText(accountInfo.weiXinPubName);
            weiXinPubNameView.setVisibility(View.VISIBLE);
        } else {
            weiXinPubView.setVisibility(View.GONE);
            weiXinPubButton.setVisibility(View.VISIBLE);
            weiXinPubNameView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindSuccess(BindResult data) {
        hideLoading();
        ToastUtils.show("绑定成功");
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        LoginData user = loginService.getLoginData();

        // Only type "weiBo" changes state: the name and bound flag go into accountInfo, the views
        // are redrawn and the session's LoginData marks Weibo as bound; other types persist the
        // user unchanged.
        switch (data.type) {
            case "weiBo":
                accountInfo.weiBoName = data.nickName;
                accountInfo.weiBoBound = true;
                weiBoNameView.setText(accountInfo.weiBoName);
                refreshBindState(accountInfo);

                user.setBindWeiBo(true);//绑定微博

                break;

        }
        switch (data.type) {
            case "weiBo":
                accountInfo.weiBoName = data.nickName;
                accountInfo.weiBoBound = true;
                weiBoNameView.setText(accountInfo.weiBoName);
                refreshBindState(accountInfo);

                user.setBindWeiBo(true);//绑定微博

                break;

        }

        // Writes the modified LoginData back through the login service so the binding is visible
        // beyond this page.
        loginService.updateLoginData(user);

        // Certification binding just closes the page; login binding opens home first and then
        // closes; any other bindType stays on this page.
        switch (bindType) {
            case TYPE_CERTIFICATION_BIND:
                finish();
                break;
            case TYPE_LOGIN_BIND:
                goHomePage();
                finish();
                break;

        }
    }

    @Override
    public void onUnbindSuccess(String name) {
        ToastUtils.show("解绑成功");

        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        LoginData user = loginService.getLoginData();
        // The name is the same key that was passed to unbindAccount ("weiBo" or "weixinPub"); it
        // clears both the local flag and the session flag before the user is saved and the views
        // are redrawn.
        switch (name) {
            case "weiBo":
                accountInfo.weiBoBound = false;
                user.setBindWeiBo(false);
                break;
            case "weixinPub":
                accountInfo.weiXinPubBound = false;
                user.setBindWeiXinPub(false);
                break;
        }

        loginService.updateLoginData(user);
        refreshBindState(accountInfo);

    }

    @Override
    public void finish() {
        // Sets the bottom slide animations before super.finish; finishPage and the bind flow both
        // close through this override.
        overridePendingTransition(R.anim.commres_activity_bottom_in, R.anim.commres_activity_bottom_out);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with NBS begin and end hooks and adds no
        // other behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the NBS state monitor before super runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
