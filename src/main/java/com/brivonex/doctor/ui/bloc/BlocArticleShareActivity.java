/*
 * Lets the doctor forward an article to Weibo with an editable comment of up to 85 characters. The
 * article arrives as the "bloc_information" extra, and initData asks the presenter to load the
 * share preview. The preview comes back in showArticleDetail, which fills the layout, shareType
 * and the prefilled text, or the request fails into handleError. onResume reads the Weibo binding
 * each time the screen returns and sets loggedIn. That flag decides whether the publish button
 * calls publishForward or only shows a toast. A successful forward ends with RESULT_OK, which
 * BlocArticleListActivity handles under request 32.
 */
package com.brivonex.doctor.ui.bloc;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;
import com.brivonex.login_export.service.LoginService;

import app.core.doctor.model.bloc.entity.BlocShareInfo;
import app.core.doctor.presenter.bloc.contract.BlocArticleShareView;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryPresenter;
import app.core.doctor.presenter.bloc.BlocIntroductoryPresenterImpl;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.weibo_export.service.WeiBoService;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;
@NBSInstrumented
public class BlocArticleShareActivity extends BaseDoctorActivity implements View.OnClickListener, TextWatcher, BlocArticleShareView {

    private LimitEditorView editorView;
    private TextView weiboTipText, weiboNameText, weiboButton, personNameText, forwardContentText, bigContentText;
    private TextView titleText, titleText2Placeholder;
    private LinearLayout typeOneLayout;
    private ImageView bigImage, coverImage, jiujiuImage;
    private RelativeLayout typeTwoLayout, noneLayout;
    private BlocIntroductoryPresenter presenter;
    private BlocArticleDetailsModel articleModel;
    /**
     * Set only in onResume from the login service's Weibo binding, and checked before any publish.
     */
    private boolean loggedIn;
    public NBSTraceUnit traceUnit;
    /**
     * The server share type of the loaded preview. Until showArticleDetail runs it holds
     * TYPE_ONE_WEIBO, which is 2.
     */
    private int shareType = TYPE_ONE_WEIBO;
    /**
     * TYPE_ONE_WEIBO is 2 and TYPE_TWO_WEIBO is 1. A server shareType of 1 selects the type_two
     * layout in showArticleDetail.
     */
    public final static int TYPE_ONE_WEIBO = 2;
    public final static int TYPE_TWO_WEIBO = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bloc_article_share;
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onRightTvClick() {
        if (loggedIn) {
            showLoading();
            // The value sent is the other constant. A shareType of 1 publishes with 2, and any
            // other shareType, including the default 2, publishes with 1, together with the typed
            // comment and the article id.
            if (shareType == TYPE_TWO_WEIBO) {
                presenter.publishForward(TYPE_ONE_WEIBO, editorView.getEditText(), articleModel.blocArticleId);
            } else {
                presenter.publishForward(TYPE_TWO_WEIBO, editorView.getEditText(), articleModel.blocArticleId);
            }
        } else {
            // Without a bound Weibo nothing is sent; only the R.string.bloc_binding_weibo toast
            // appears.
            ToastUtils.show(getResources().getString(R.string.bloc_binding_weibo));
        }
    }

    @Override
    public void onForwardResult(boolean result) {
        // This dismisses the loading shown by onRightTvClick whatever the outcome. On failure the
        // screen stays open with the comment intact, so publishing can be retried.
        dismissLoading();
        if (result) {
            ToastUtils.show("转发成功");
            // RESULT_OK is set before finishing so the list screen's request 32 handler refreshes
            // its pages.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show("转发失败");
        }
    }

    /**
     * Appends " 的微博" (4 characters, space included) and colors the part before it #333333.
     * Example: "Wang" gives "Wang 的微博", length 8, so the span runs from 0 to 4 and covers exactly
     * the name. A null name is first turned into "".
     */
    public SpannableStringBuilder buildWeiboTitle(String realData) {
        realData = StringUtils.isEmpty(realData) ? "" : realData;
        realData = realData + " 的微博";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(realData);
        int length = realData.length() - 4;
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;

    }

    @Override
    public void attachPresenter(BlocIntroductoryPresenter artilcePresenter) {
        presenter = ListUtils.checkNotNull(artilcePresenter);
    }

    @Override
    public void initData() {
        // The new presenter is not kept here; the presenter field is set only through
        // attachPresenter, so the loadArticle call below depends on that callback having run.
        new BlocIntroductoryPresenterImpl(this);
        // A missing extra leaves articleModel null, and the next line then throws
        // NullPointerException.
        articleModel = (BlocArticleDetailsModel) getIntent().getSerializableExtra("bloc_information");
        personNameText.setText(buildWeiboTitle(articleModel.personName));
        // The loading indicator stays up until showArticleDetail or handleError dismisses it.
        showLoading();
        presenter.loadArticle(articleModel.blocArticleId, articleModel.articleType);
        coverImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 图片高度按宽度的 2/5 设置
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
                // Integer division happens before the multiply: a width of 1080 gives 216 * 2 =
                // 432, and 1083 also gives 432. The listener is never removed, so it recomputes on
                // every layout pass.
                int height = coverImage.getWidth() / 5 * 2;
                params.height = height;
                coverImage.setLayoutParams(params);
            }
        });
        // afterTextChanged only reacts to later edits, so the publish button's starting state is
        // set here from the editor's current text.
        if (StringUtils.isEmpty(editorView.getEditText())) {
            rightTextView.setEnabled(false);
        } else {
            rightTextView.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the publish button enabled only while the editor holds text.
        if (StringUtils.isEmpty(s.toString())) {
            rightTextView.setEnabled(false);
        } else {
            rightTextView.setEnabled(true);
        }

    }

    @Override
    public void initView() {
        setTitleText("转发至微博");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("发布");
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        // coverImage and bigImage are bound to the same id, mTitlePageBig, so the height rule in
        // initData applies to the big preview image.
        coverImage = bindView(R.id.mTitlePageBig);
        editorView = bindView(R.id.mLimitLayout);
        weiboNameText = bindView(R.id.weibo_name);
        weiboTipText = bindView(R.id.mTvWeibo);
        weiboButton = bindView(R.id.mBtnWeiBoDo);
        editorView.setMaxLength(85);
        personNameText = bindView(R.id.tv_person_name);
        forwardContentText = bindView(R.id.tv_forward_centent);
        bigContentText = bindView(R.id.tv_big_content);
        titleText = bindView(R.id.tv_jiujiu_title);
        titleText2Placeholder = bindView(R.id.tv_content);
        bigImage = bindView(R.id.mTitlePageBig);
        jiujiuImage = bindView(R.id.iv_Jiujiu_image);
        typeOneLayout = bindView(R.id.type_one);
        typeTwoLayout = bindView(R.id.type_two);
        noneLayout = bindView(R.id.rl_none);
        // The "none" panel stays hidden unless handleError gets error code 1073 without aid 294.
        noneLayout.setVisibility(View.GONE);
        weiboButton.setOnClickListener(this);
        // The activity is its own TextWatcher; afterTextChanged drives the publish button state.
        editorView.addTextChangedListener(this);
    }

    @Override
    public void handleError(ErrorItem err) {
        dismissLoading();
        // Codes are compared as strings. Code 1073 with aid "294" shows a one-button dialog whose
        // confirm closes the screen. Code 1073 with any other aid hides the forwarded-text line
        // and shows the none panel instead. Every other error goes to handleErrorAction.
        if (String.valueOf(1073).equals(err.getErrorCode()) && "294".equals(err.getAid())) {
            ConfirmDialog dialog = new ConfirmDialog(BlocArticleShareActivity.this, "微博不存在了哦，可能已被博主删除！", "", "", "知道了");
            dialog.setType_dialog(ConfirmDialog.TYPE_ONE);
            dialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onCancel(int who) {
                }

                @Override
                public void onConfirm(int who, Object data) {
                    finish();
                }
            });
            dialog.show();
        } else if (String.valueOf(1073).equals(err.getErrorCode())) {
            forwardContentText.setVisibility(View.GONE);
            noneLayout.setVisibility(View.VISIBLE);
        } else {
            handleErrorAction(err);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the bind button is handled; clicks on other views are just tracked.
        if (v.getId() == R.id.mBtnWeiBoDo) {//微博的绑定
            bindWeibo();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /** Binds the doctor's Weibo; onResume reads the new binding when the doctor comes back. */
    private void bindWeibo() {
        // Of the listener callbacks, only onFailedRefresh acts, toasting the message or "刷新失败"
        // when the message is empty; the other outcomes leave the UI to onResume.
        ARouter.getInstance().navigation(WeiBoService.class).bindWeiBo(this, new AccessTokenListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFailedOauth() {
            }

            @Override
            public void onSuccessOauth(Oauth2AccessToken oauth2AccessToken) {
            }

            @Override
            public void onSuccessRefresh() {
            }

            @Override
            public void onFailedRefresh(String errorMessage) {
                ToastUtils.show(StringUtils.isEmpty(errorMessage) ? "刷新失败" : errorMessage);
            }

            @Override
            public void onNotMatch() {
            }
        });
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        LoginService serviceLogin = ARouter.getInstance().navigation(LoginService.class);
        // This is checked on every resume, so coming back from the binding flow swaps the bind
        // prompt and button for the nickname. Unbound, the prompt and button show, the name hides,
        // and publishing is refused.
        if (serviceLogin.isBindWeiBo()) {
            loggedIn = true;
            weiboTipText.setVisibility(View.GONE);
            weiboButton.setVisibility(View.GONE);
            weiboNameText.setVisibility(View.VISIBLE);
            String weiboName = serviceLogin.getWeiBoNickName();
            LogUtils.d("------>" + weiboName);
            weiboNameText.setText(weiboName);
        } else {
            loggedIn = false;
            weiboTipText.setVisibility(View.VISIBLE);
            weiboButton.setVisibility(View.VISIBLE);
            weiboNameText.setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void showArticleDetail(BlocShareInfo blocShareInfo) {
        dismissLoading();
        // When ListUtils.isValid rejects the info, the loading indicator is dismissed but the
        // preview, shareType and editor stay unchanged.
        if (ListUtils.isValid(blocShareInfo)) {
            // shareType 1 shows the type_two layout with title, content and a small image. Any
            // other value shows type_one with the title and the big image, using icon_default_load
            // as the placeholder.
            if (blocShareInfo.shareType == 1) {
                typeTwoLayout.setVisibility(View.VISIBLE);
                typeOneLayout.setVisibility(View.GONE);
                titleText.setText(blocShareInfo.title);
                titleText2Placeholder.setText(blocShareInfo.content);
                ImageLoader.loadImage(blocShareInfo.imageUrl, jiujiuImage);
            } else {
                typeTwoLayout.setVisibility(View.GONE);
                typeOneLayout.setVisibility(View.VISIBLE);
                bigContentText.setText(blocShareInfo.title);
                ImageLoader.loadImage(blocShareInfo.imageUrl, bigImage, R.mipmap.icon_default_load);
            }
            // Stored for onRightTvClick, which picks the publish type from it.
            shareType = blocShareInfo.shareType;
            // The forwarded line reads "@", then the doctor name, "：" and the Weibo text.
            forwardContentText.setText("@" + blocShareInfo.doctorName + "：" + blocShareInfo.weiboText);
            // Prefills the editor with the server's text; it can still be edited before
            // publishing.
            editorView.setEditText(blocShareInfo.editText);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // As in the list screen, each lifecycle override brackets the super call with the NBS
        // agent's begin and end hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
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
