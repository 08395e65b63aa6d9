/*
 * Lets the logged-in user edit a prefilled message and share it to Weibo, with the prefill chosen
 * by a share type passed in the launching intent. initView reads the intent extras and wires the
 * title bar, and initData uses them to fill the header, avatar and editor. Pressing the right
 * title button asks the server whether Weibo sharing is possible. A true answer leads to local
 * checks and a presenter call, and its outcome arrives through shareSucceed or getError. Binding
 * or re-authorizing runs through the Weibo service, and onResume redraws the binding views
 * whenever the screen returns or a token refresh succeeds.
 */
package com.brivonex.doctor.commonlibrary.ui.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.basenet.data.Response;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.dialog.comm.IDialog;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.entity.AddressModel;
import com.brivonex.doctor.commonlibrary.entity.LinkShareModel;
import com.brivonex.doctor.commonlibrary.net.CommonRepository;
import com.brivonex.doctor.commonlibrary.presenter.BasePresenter;
import com.brivonex.doctor.commonlibrary.presenter.share.ShareContract;
import com.brivonex.doctor.commonlibrary.presenter.share.SharePresenter;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;
import com.brivonex.doctor.commonlibrary.ui.LinkShareAdapter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.PublishSettingEditView;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.weibo_export.service.WeiBoService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享
 */
@Route(path = "/common/newShareActivity")
public class NewShareActivity extends BaseCommonActivity implements ShareContract.View {

    /**
     * Intent extra keys for the clinic share's title and content; when an extra is absent the
     * field stays null, and initData swaps null for an empty string only in the editor text.
     */
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_CONTENT = "SHARE_CONTENT";

    public DoctorTitleBar mTitleBar;
    public ShareContract.Presenter mPresenter;
    /**
     * Read again in initData and in every onResume, so shareToWeibo checks the binding flag from
     * the most recent resume rather than from creation.
     */
    public LoginData loginData;

    public TextView doctorTitle,doctorHint;
    public ImageView doctorImage;

    public PublishSettingEditView mEditView;

    public TextView noBindHint, goBindBt;
    public WeiBoService mWeiBoSer;
    public TextView weiBoName;
    public GridViewInScrollView mGridView;

    public RelativeLayout mGridLayout;
    /**
     * Filled from the "share_type" extra and used both to pick the prefill in initData and to pick
     * the code sent in shareToWeibo; a value matching none of the four constants below leaves the
     * editor unfilled and sends no share request.
     */
    public String type;
    public String areasOfExpertise;
    /**
     * Set only for the brand type, from "brand_share_article_id", and passed as the third argument
     * of shareWeiBo; the other types pass an empty string there.
     */
    public String id;
    public String mShareTitle;
    public String mShareContent;
    public LinkShareAdapter shareAdapter;
    public List<LinkShareModel> shareLinkModels = new ArrayList<>();
    public String shareLinkText;
    //1000字
    public int MAX_LENGTH = 1000;
    /**
     * Codes compared against type; shareToWeibo sends the same literal values to the presenter.
     */
    public static final String CLINIC_SHARE_TYPE = "1";
    public static final String CONSULT_SHARE_TYPE = "2";
    public static final String RESERVATION_SHARE_TYPE = "3";
    public static final String BRAND_SHARE_TYPE = "5";

    @Override
    public int getLayout_id() {
        return R.layout.common_activity_new_share;
    }

    @Override
    public void initView() {
        mTitleBar = (DoctorTitleBar) findViewById(R.id.shareTitle);
        mTitleBar.setTitle("分享至微博");
        mTitleBar.getCommonLeftIv().setVisibility(View.GONE);
        mTitleBar.setCommonLeftText("取消");
        mTitleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        mTitleBar.setCommonRightText("分享");
        mTitleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        // The left title button only closes the screen, with no confirmation and nothing saved.
        mTitleBar.getCommonLeftTv().setOnClickListener(v -> {
            finish();
        });
        mWeiBoSer = ARouter.getInstance().navigation(WeiBoService.class);

        // These extras must be read here because initData switches on type and uses mShareTitle
        // and mShareContent, so it depends on initView having run first.
        type = getIntent().getStringExtra("share_type");
        areasOfExpertise = getIntent().getStringExtra("areas_expertise");
        if (getIntent().hasExtra(SHARE_TITLE)) {
            mShareTitle = getIntent().getStringExtra(SHARE_TITLE);
        }
        if (getIntent().hasExtra(SHARE_CONTENT)) {
            mShareContent = getIntent().getStringExtra(SHARE_CONTENT);
        }
        // Share does not post directly: it first asks the server for the Weibo status, and only a
        // true reply goes on to shareToWeibo.
        mTitleBar.getCommonRightTv().setOnClickListener(v -> {
            checkWeiboStatus();
        });

        doctorImage = (ImageView) findViewById(R.id.doctorImage);
        doctorTitle = (TextView) findViewById(R.id.doctorTitle);
        doctorHint = (TextView) findViewById(R.id.doctorHint);
        mEditView = (PublishSettingEditView) findViewById(R.id.mEtShare);

        noBindHint = (TextView) findViewById(R.id.mTvWeibo);
        goBindBt = (TextView) findViewById(R.id.mBtnWeiBoDo);
        weiBoName = (TextView) findViewById(R.id.mTvWeiboName);
        mGridView = (GridViewInScrollView) findViewById(R.id.mGv);
        mGridLayout = (RelativeLayout) findViewById(R.id.gridViewLayout);
        // The inline bind button starts the same flow as the dialog's positive button.
        goBindBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindWeibo();
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // The new presenter is not stored here; mPresenter is assigned only in setPresenter, so
        // shareToWeibo relies on that callback having run.
        new SharePresenter(this);
        loginData = ARouter.getInstance().navigation(LoginService.class).getLoginData();
        // The user's avatar is shown for every type, and the brand case later replaces it with its
        // own image.
        IAskImageLoader.displayImage(loginData.getHeadImg(), doctorImage);
        if (StringUtils.isNotEmpty(type)) {
            switch (type) {
                case CLINIC_SHARE_TYPE:
                    mEditView.setMaxLength(1000);
                    doctorTitle.setText(mShareTitle);
                    doctorHint.setText(mShareContent);
                     // Example: title "T" and a null content give the editor text "【T】", while the
                     // header shows "T" and an empty hint.
                     mEditView.setEditText("【"+(mShareTitle == null ? "" : mShareTitle)+"】"+(mShareContent == null ? "" : mShareContent));
                    break;
                case CONSULT_SHARE_TYPE:
                    doctorTitle.setText(loginData.getRealName());
                    doctorTitle.append("的爱问医生诊室");
                    // Defaults to 0 when the extra is missing; a value of 3 yields
                    // "...还有3个咨询名额..." in both the editor and the hint.
                    int consultNum = getIntent().getIntExtra("consult_num",0);
                    // The grid layout is hidden for consult, reservation and brand shares; only
                    // the clinic share leaves it as laid out.
                    mGridLayout.setVisibility(View.GONE);
                    mEditView.setMaxLength(1000);
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("亲爱的朋友，我今天在#爱问诊室#还有");
                    buffer.append(consultNum);
                    buffer.append("个咨询名额，欢迎向我咨询，我会为您提供具体、专业的指导意见。");
                    mEditView.setEditText(buffer.toString());
                    doctorHint.setText(buffer);
                            break;
                case RESERVATION_SHARE_TYPE:
                    doctorTitle.setText(loginData.getRealName());
                    doctorTitle.append("医生近期出诊信息");
                    StringBuffer sb = new StringBuffer();
                    sb.append("我近期将在");

                    mGridLayout.setVisibility(View.GONE);
                    // At most two address names are written, with "..." when there are more. For
                    // example, addresses A, B and C give "我近期将在A,B...出诊...", and an empty or
                    // missing list gives "我近期将在出诊...".
                    List<AddressModel> list = (List<AddressModel>) getIntent().getSerializableExtra("reservation_address");
                    if (BeanUtils.isNotEmpty(list)) {
                        sb.append(list.get(0).getName());
                        if (list.size() > 1) {
                            sb.append("," + list.get(1).getName());
                        }
                        if (list.size() > 2) {
                            sb.append("...");
                        }
                    }
                    sb.append("出诊，现在即可在线预约，名额有限，先到先得！快来预约吧>>");
                    mEditView.setMaxLength(1000);
                    // The editor gets the tag and notice prefix, while the hint shows the sentence
                    // without it.
                    mEditView.setEditText("#爱问门诊预约#【出诊通知】"+sb.toString());
                    doctorHint.setText(sb);
                    break;
                case BRAND_SHARE_TYPE:
                    String title = getIntent().getStringExtra("brand_share_title");
                    String edit = getIntent().getStringExtra("brand_share_edit");
                    String hint = getIntent().getStringExtra("brand_share_hint");
                    String imageUrl = getIntent().getStringExtra("brand_share_image_url");
                    id = getIntent().getStringExtra("brand_share_article_id");
                    doctorTitle.setText(title);
                    mGridLayout.setVisibility(View.GONE);
                    mEditView.setMaxLength(1000);
                    mEditView.setEditText(edit);
                    // The brand hint is parsed as HTML, so its markup renders as styled text
                    // instead of showing literally.
                    doctorHint.setText(Html.fromHtml(hint, Html.FROM_HTML_MODE_COMPACT));
                    IAskImageLoader.displayImage(imageUrl,doctorImage);
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides the normal lifecycle, bindWeibo's onSuccessRefresh also calls this method, so a
        // successful token refresh updates the binding views and loginData at once.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        loginData = loginService.getLoginData();
        if (loginService.isBindWeiBo()) {
            weiBoName.setText(loginService.getWeiBoNickName());
            goBindBt.setVisibility(View.GONE);
            noBindHint.setVisibility(View.GONE);
            weiBoName.setVisibility(View.VISIBLE);
        } else {
            goBindBt.setVisibility(View.VISIBLE);
            noBindHint.setVisibility(View.VISIBLE);
            weiBoName.setVisibility(View.GONE);
        }
    }


    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast assumes the presenter implements ShareContract.Presenter; any other type throws
        // ClassCastException.
        mPresenter = (ShareContract.Presenter) presenter;
    }

    @Override
    public void getError(ErrorItem error) {
        // Both outcome callbacks close the submit dialog that shareToWeibo opened before calling
        // the presenter.
        dismissCommonSubmiDialog();
        handleErrorAction(error);
    }

    @Override
    public void shareSucceed() {
        dismissCommonSubmiDialog();
        ToastUtils.show("分享成功");
        // The screen closes after a successful share, so the edited text is not kept.
        finish();
    }

    private void checkWeiboStatus() {
        Observable<Response<Boolean>> post = new CommonRepository().doctorWeiboCheck();
        NetHelper.INSTANCE.toSubscribe(post, new RxObserver<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSucceed(@Nullable Boolean t) {
                // A null or false reply ends the flow with no message; only true proceeds to
                // sharing.
                if (t == null) {
                    return;
                }
                if (t) {//分享到微博
                    shareToWeibo();
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                // The two codes below choose a dialog variant: 5908050 gives the not-bound wording
                // and 5908051 the expired-authorization wording, and other codes get only the
                // superclass handling.
                super.onError(errorCode, errorMsg);
                if (errorCode == 5908050) {
                    showWeiboDialog(false);
                } else if (errorCode == 5908051) {
                    showWeiboDialog(true);
                }
            }
        });
    }

    /**
     * isOutOf true gives the re-authorize title, content and button, and false gives the bind
     * wording; in both cases the positive button calls bindWeibo. Because the parameter is a boxed
     * Boolean, passing null throws on unboxing.
     */
    public final void showWeiboDialog(Boolean isOutOf) {
        String title = isOutOf ? "您的微博授权已失效" : "您尚未绑定微博";
        String contentStr = isOutOf ? "授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权" : "分享内容至微博需先绑定微博";
        String buttonStr = isOutOf ? "去授权" : "去绑定";
        new CommDialog.Builder(NewShareActivity.this)
                .setTitle(title)
                .setContent(contentStr)
                .setNegativeButton("暂不处理", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(buttonStr, new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        bindWeibo();
                    }
                }).show();
    }

    /**
     * 绑定微博
     */
    private void bindWeibo() {
        // Only onSuccessRefresh reacts, by calling onResume to redraw the binding views; every
        // other outcome leaves the screen as it was.
        ARouter.getInstance().navigation(WeiBoService.class).bindWeiBo(NewShareActivity.this, new AccessTokenListener() {
            @Override
            public void onSuccessOauth(@Nullable Oauth2AccessToken token) {

            }

            @Override
            public void onSuccessRefresh() {

                onResume();
            }

            @Override
            public void onFailedOauth() {

            }

            @Override
            public void onFailedRefresh(@Nullable String token) {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onNotMatch() {

            }
        });
    }


    private void shareToWeibo() {

        // This local check uses the loginData cached at the last onResume, on top of the server
        // check that has already passed.
        if (!loginData.getBindWeiBo()) {
            ToastUtils.show("请先绑定微博");
            return;
        }
        // An empty message is refused here before any dialog or request, so the presenter never
        // gets empty text.
        if (StringUtils.isEmpty(mEditView.getEditText())) {
            ToastUtils.show("分享语不得为空");
            return;
        }
        // The submit dialog opens before the type switch, and only shareSucceed or getError
        // dismisses it.
        showCommonSubmitDialog();
        if (StringUtils.isNotEmpty(type)) {
            switch (type) {
                case CLINIC_SHARE_TYPE:
                    mPresenter.shareWeiBo("1", mEditView.getEditText(), "");
                    break;
                case CONSULT_SHARE_TYPE:
                    mPresenter.shareWeiBo("2", mEditView.getEditText(), "");
                    break;
                case RESERVATION_SHARE_TYPE:
                    mPresenter.shareWeiBo("3", mEditView.getEditText(), "");
                    break;
                case BRAND_SHARE_TYPE:
                    mPresenter.shareWeiBo("5", mEditView.getEditText(), id);
                    break;
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Weibo service so that the authorization started in
        // bindWeibo can complete and invoke its listener.
        ARouter.getInstance().navigation(WeiBoService.class).onWeiBoActivityResult(NewShareActivity.this,
                requestCode, resultCode, data);
    }


}
