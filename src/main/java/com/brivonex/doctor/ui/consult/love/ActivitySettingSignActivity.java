/*
 * Shows and edits a doctor's settings for a public-welfare activity: a daily consultation limit
 * and four Weibo share scenes (start, in progress, end, night), each with an on/off flag and a
 * share text. initData reads the mode and the activity id from the launching Intent and asks the
 * presenter for saved data. getSettingDataSucceed copies that data into the is* flags and
 * shareContent* strings, then redraws the views through setStart, setConduct, setEnd and setNight.
 * Taps either toggle a flag or open a share-text editor, whose result comes back through
 * onActivityResult. Sign-up, cancel and save each send a request through mPresenter.setting with
 * mode "1", "0" or "2", and the presenter answers through the SettingView callbacks. Scene changes
 * need a bound Weibo account, which is checked through LoginService.
 */
package com.brivonex.doctor.ui.consult.love;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.consult.data.ActivitySettingDataResult;
import com.brivonex.doctor.api.model.PublicWelfareSettingModel;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.net.AppRepository;
import com.brivonex.doctor.presenter.consult.love.PublicGuideOpenContract;
import com.brivonex.doctor.presenter.consult.love.PublicGuideOpenPresenter;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.widgets.dialog.NumberSelectorDialog;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.weibo_export.service.WeiBoService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

/**
 * 设置活动界面的详情
 */
public class ActivitySettingSignActivity extends BaseDoctorActivity implements PublicGuideOpenContract.SettingView, View.OnClickListener {

    /**
     * This field is assigned only in setPresenter, yet initData calls it right after constructing
     * the presenter, so that assignment must have happened by then.
     */
    public PublicGuideOpenContract.Presenter mPresenter;

    public TextView consultNumber;//咨询条数
    public TextView signBt;//报名
    public TextView cancelSignBt;//取消报名
    public TextView topHintTv;//banner上面的小标题

    public ImageView mIconImage;//A图标
    public RelativeLayout rlBottom;//设置完咨询条数距离banner的距离
    public ImageView ivShadow;//报名按钮的阴影

    public RelativeLayout rlStart, rlConduct, rlEnd;//活动开始 活动中 活动结束
    public RelativeLayout rlShareStart, rlShareConduct, rlShareEnd;//活动开始 活动中 活动结束 分享语输入
    public ImageView checkBoxStart, checkBoxConduct, checkBoxEnd;//活动开始 活动中 活动结束 复选框
    public ImageView stateImageStart, stateImageConduct, stateImageEnd;//活动开始 活动中 活动结束 已转发
    public TextView tvLoveStart, tvLoveConduct, tvLoveEnd;//活动开始 活动中 活动结束爱心点文案
    public TextView shareStart, shareConduct, shareEnd;//活动开始 活动中 活动结束 分享语
    public ImageView cardImageStart, cardImageConduct, cardImageEnd;//活动开始 活动中 活动结束 卡片图片
    public TextView cardTextStart, cardTextConduct;//活动开始 活动中 卡片文字
    public String activityType;
    public String activityId;
    /**
     * Index 1 is shown when a scene flag is true and index 0 when it is false; every checkbox
     * starts at index 0 in initView.
     */
    public int[] checkBoxs = {R.mipmap.set_checkbox_10, R.mipmap.set_checkbox_07};

    /**
     * Share texts for the four scenes, filled from the server in getSettingDataSucceed and
     * replaced by editor results in onActivityResult; they stay null until the first load.
     */
    public String shareContentStart;
    public String shareContentConduct;
    public String shareContentEnd;
    public String shareContentNight;

    /**
     * Whether each scene is switched on; the set* methods read only these flags to choose checkbox
     * images and share-row visibility, so they must be called after every change.
     */
    public boolean isStart;
    public boolean isConduct;
    public boolean isEnd;
    public boolean isNight;

    public LinearLayout shareTextLayout;
    /**
     * Values of the "activity_setting_sign" Intent extra that choose the screen mode; the same
     * value is passed on to the presenter and back into getSettingDataSucceed.
     */
    public static final String SIGN_UP = "sign_up";//报名
    public static final String SETTING = "setting";//设置
    /**
     * Holds one local drawable, built in initData, and is opened in the photo viewer when the end
     * card image is tapped.
     */
    public List<PhotoModel> photoModels;//图片列表
    public ImageView loadImage;
    public RelativeLayout rlNight;//夜间场景
    public RelativeLayout rlShareNight;//夜间场景分享语输入
    public ImageView checkBoxNight;//夜间场景复选框
    public TextView shareNight;//夜间场景分享文案
    public ImageView stateImageNight;//夜间场景，已发送到微博
    public ImageView cardImageNight;//夜间场景 卡片图片
    public TextView cardTextNight;//夜间场景卡片文字

    /**
     * Set by the ARouter injector when initView calls inject; used by binWeibo and by
     * onActivityResult for every request code other than 47.
     */
    @Autowired
    @JvmField
    public WeiBoService weiBoSer;

    @Override
    public int getLayout_id() {
        return R.layout.activity_activity_setting_sign;
    }

    @Override
    public void initView() {
        // Must run before any click or activity result can reach code that uses weiBoSer.
        ARouter.getInstance().inject(this);
        signBt = getView(R.id.sing_up_bt);
        cancelSignBt = getView(R.id.cancel_application_bt);
        consultNumber = getView(R.id.consult_number);
        topHintTv = getView(R.id.top_hint);
        rlBottom = getView(R.id.rl_bottom);
        ivShadow = getView(R.id.ivShadow);
        rlStart = getView(R.id.scene_set_start);
        rlShareStart = getView(R.id.scene_share_start);
        rlConduct = getView(R.id.scene_set_conduct);
        rlShareConduct = getView(R.id.scene_share_conduct);
        rlEnd = getView(R.id.scene_set_end);
        rlShareEnd = getView(R.id.scene_share_end);
        checkBoxStart = getView(R.id.scene_image_start);
        checkBoxConduct = getView(R.id.scene_image_conduct);
        checkBoxEnd = getView(R.id.scene_image_end);
        stateImageStart = getView(R.id.scene_state_image_start);
        stateImageConduct = getView(R.id.scene_state_image_conduct);
        stateImageEnd = getView(R.id.scene_state_image_end);
        tvLoveStart = getView(R.id.scene_content_start);
        tvLoveConduct = getView(R.id.scene_content_conduct);
        tvLoveEnd = getView(R.id.scene_content_end);
        shareStart = getView(R.id.scene_share_content_start);
        shareConduct = getView(R.id.scene_share_content_conduct);
        shareEnd = getView(R.id.scene_share_content_end);
        cardImageStart = getView(R.id.scene_card_image_start);
        cardImageConduct = getView(R.id.scene_card_image_conduct);
        cardImageEnd = getView(R.id.scene_card_image_end);
        cardTextStart = getView(R.id.scene_card_content_start);
        cardTextConduct = getView(R.id.scene_card_content_conduct);
        mIconImage = getView(R.id.scene_a_active_setting);
        mIconImage.setVisibility(View.GONE);
        // Default state: all scenes off with their share rows hidden, until saved data arrives and
        // the set* methods redraw them.
        checkBoxStart.setImageResource(checkBoxs[0]);
        checkBoxConduct.setImageResource(checkBoxs[0]);
        checkBoxEnd.setImageResource(checkBoxs[0]);
        rlShareStart.setVisibility(View.GONE);
        rlShareConduct.setVisibility(View.GONE);
        rlShareEnd.setVisibility(View.GONE);
        // Each label colours the three-character number it is given; see getLovePotrStyle.
        tvLoveStart.setText(getLovePotrStyle("200"));
        tvLoveConduct.setText(getLovePotrStyle("600"));
        tvLoveEnd.setText(getLovePotrStyle("200"));

        rlStart.setOnClickListener(this);
        rlConduct.setOnClickListener(this);
        rlEnd.setOnClickListener(this);
        shareStart.setOnClickListener(this);
        shareConduct.setOnClickListener(this);
        shareEnd.setOnClickListener(this);
        // Of the card views, only the end card image gets a click listener; it opens the photo
        // viewer.
        cardImageEnd.setOnClickListener(this);

        shareTextLayout = getView(R.id.share_text_layout);
        loadImage = getView(R.id.load_image);

        rlNight = getView(R.id.scene_set_night);
        rlShareNight = getView(R.id.scene_share_night);
        checkBoxNight = getView(R.id.scene_image_night);
        shareNight = getView(R.id.scene_share_content_night);
        stateImageNight = getView(R.id.scene_state_image_night);
        cardImageNight = getView(R.id.scene_card_image_night);
        cardTextNight = getView(R.id.scene_card_content_night);

        // The night-scene views get the same default state and click wiring as the other three
        // scenes.
        checkBoxNight.setImageResource(checkBoxs[0]);

        rlNight.setOnClickListener(this);
        shareNight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initTopTitle("活动设置");
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        // The gallery list for the end card holds a single local drawable rather than a remote
        // image.
        photoModels = new ArrayList<>();
        PhotoModel photoModel = new PhotoModel();
        photoModel.setDrawable_id(R.mipmap.consult_default_billboard);
        photoModel.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        photoModels.add(photoModel);
        // The new presenter is not stored here; mPresenter is filled only through setPresenter.
        new PublicGuideOpenPresenter(this);
        // If this extra is missing, the String switch below throws NullPointerException, so
        // callers must pass it; any value other than SIGN_UP or SETTING keeps the layout defaults.
        activityType = getIntent().getStringExtra("activity_setting_sign");
        activityId = getIntent().getStringExtra("public_welfare_projects_ID");
        switch (activityType) {
            // Sign-up mode shows the sign-up button, its shadow and the consultation-limit block.
            case SIGN_UP:
                signBt.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.VISIBLE);
                ivShadow.setVisibility(View.VISIBLE);
                break;
            // Setting mode labels the right title text as save, hides the bottom block and offers
            // cancelling.
            case SETTING:
                rightTextView.setText("保存");
                rlBottom.setVisibility(View.GONE);
                cancelSignBt.setVisibility(View.VISIBLE);
                break;
        }
        // Loads the saved settings; the answer arrives asynchronously in getSettingDataSucceed or
        // in getError.
        mPresenter.getActivitySettingData(activityId, activityType);
    }

    /**
     * Handles the consultation-limit selector and the cancel and sign-up buttons by view id; any
     * other id does nothing.
     */
    public void clickBt(View view) {
        switch (view.getId()) {
            case R.id.setting_number_layout://设置每天医生咨询条数
                NumberSelectorDialog numberSelectorDialog = new NumberSelectorDialog(this);
                // The chosen number is written back with the one-character suffix 条, which sign-up
                // and save strip off again before sending.
                numberSelectorDialog.setMAX_NUM(11);
                numberSelectorDialog.show();
                numberSelectorDialog.setDialogClickListener(new NumberSelectorDialog.NumDialogClickListener() {
                    @Override
                    public void onClickOk(String number) {
                        numberSelectorDialog.dismiss();
                        consultNumber.setText(number + "条");
                    }

                    @Override
                    public void onClickCancle() {
                        numberSelectorDialog.dismiss();
                    }
                });
                break;
            case R.id.cancel_application_bt://取消报名

                // Asks for confirmation first; nothing is sent if the user declines.
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定取消报名？", "取消报名后，您将无法获得报名时获得的1000个爱心点");
                confirmDialog.setCallback(new BaseDialog.IDialogCallback() {
                    @Override
                    public void onCancel(int which) {

                    }

                    @Override
                    public void onConfirm(int which, Object data) {
                        showCommonSubmitDialog("取消中...");
                        // Mode "0" cancels the sign-up and sends no settings model.
                        mPresenter.setting(null, activityId, "0");
                    }
                });
                confirmDialog.show();
                break;
            case R.id.sing_up_bt://报名
                // Each scene that is switched on must have a share text; the first empty one stops
                // the submission with a toast, while scenes that are off may stay empty.
                if (isStart && StringUtils.isEmpty(shareContentStart)) {
                    ToastUtils.show("分享语不得为空");
                    return;
                }
                if (isConduct && StringUtils.isEmpty(shareContentConduct)) {
                    ToastUtils.show("分享语不得为空");
                    return;
                }
                if (isEnd && StringUtils.isEmpty(shareContentEnd)) {
                    ToastUtils.show("分享语不得为空");
                    return;
                }
                if (isNight && StringUtils.isEmpty(shareContentNight)) {
                    ToastUtils.show("分享语不得为空");
                    return;
                }
                // Drops the last character, the 条 suffix, so "5条" becomes "5". This relies on the
                // text ending in that suffix, as set by the selector or by getSettingDataSucceed;
                // an empty text would throw.
                String textNumber = consultNumber.getText().toString();
                textNumber = textNumber.substring(0, textNumber.length() - 1);
                // The model carries all four texts and flags, including the texts of scenes that
                // are switched off.
                PublicWelfareSettingModel settingModel = new PublicWelfareSettingModel();
                settingModel.setDoctorDayConsultLimt(textNumber);
                settingModel.setJoinWeiboShareContent(shareContentStart);
                settingModel.setPlayingWeiboContent(shareContentConduct);
                settingModel.setEndWeiboShareContent(shareContentEnd);
                settingModel.setNightWeiboShareContent(shareContentNight);
                settingModel.setBeforeShare(isStart);
                settingModel.setMiddleShare(isConduct);
                settingModel.setAfterShare(isEnd);
                settingModel.setNightShare(isNight);
                showCommonSubmitDialog("报名中...");
                // Mode "1" signs up; the reply arrives in one of the SettingView callbacks, which
                // also close the progress dialog.
                mPresenter.setting(settingModel, activityId, "1");
                break;
            default:
                break;
        }
    }

    /**
     * Checks with the server that the Weibo binding is usable before saving. A true result
     * continues to shareToWeibo, while false or null leaves the screen unchanged.
     */
    private void checkWeiboStatus() {
        Observable observable = new AppRepository().doctorWeiboCheck();
        NetHelper.INSTANCE.toSubscribe(observable, new RxObserver<Boolean>() {
            @Override
            public void onSucceed(@Nullable Boolean result) {
                if (result == null) {
                    return;
                }
                if (result) {
                    shareToWeibo();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(int code, @Nullable String message) {
                // Keeps the base error handling, then maps two specific codes to the binding
                // dialog; other codes show nothing extra.
                super.onError(code, message);
                // Code 5908050 picks the not-yet-bound wording, and 5908051 picks the
                // expired-authorization wording.
                if (code == 5908050) {
                    showWeiboDialog(false);
                } else if (code == 5908051) {
                    showWeiboDialog(true);
                }
            }
        });
    }

    private void showWeiboDialog(Boolean isAuthorized) {
        // One flag chooses all three texts: true gives the expired-authorization wording, false
        // gives the not-yet-bound wording.
        String title = isAuthorized ? "您的微博授权已失效" : "您尚未绑定微博";
        String agreeContent = isAuthorized ? "授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权" : "分享内容至微博需先绑定微博";
        String agreeText = isAuthorized ? "去授权" : "去绑定";
        new CommDialog.Builder(this)
                .setTitle(title)
                .setContent(agreeContent)
                .setNegativeButton("暂不处理", (dialog) -> {
                    // Declining clears all four scene flags and redraws the scenes, so a later
                    // save sends every scene switched off.
                    dialog.dismiss();
                    isStart = false;
                    isConduct = false;
                    isEnd = false;
                    isNight = false;
                    setStart();
                    setConduct();
                    setEnd();
                    setNight();
                })
                .setPositiveButton(agreeText, (dialog) -> {
                    dialog.dismiss();
                    // Accepting starts the WeiBoService binding flow through bindWeibo.
                    bindWeibo();
                })
                .show();
    }

    /**
     * Save path for setting mode. It is called only from checkWeiboStatus after a true result,
     * repeats the sign-up checks and sends mode "2".
     */
    private void shareToWeibo() {
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        // If any scene is on and LoginService reports no binding, it shows the bind prompt instead
        // of saving; with all scenes off it saves without checking the binding.
        if ((isStart || isConduct || isEnd || isNight) && !loginService.isBindWeiBo()) {
            binWeibo();
            return;
        }
        if (isStart && StringUtils.isEmpty(shareContentStart)) {
            ToastUtils.show("分享语不得为空");
            return;
        }
        if (isConduct && StringUtils.isEmpty(shareContentConduct)) {
            ToastUtils.show("分享语不得为空");
            return;
        }
        if (isEnd && StringUtils.isEmpty(shareContentEnd)) {
            ToastUtils.show("分享语不得为空");
            return;
        }
        if (isNight && StringUtils.isEmpty(shareContentNight)) {
            ToastUtils.show("分享语不得为空");
            return;
        }
        String textNumber = consultNumber.getText().toString();
        // Same suffix removal as in the sign-up branch of clickBt, with the same requirement that
        // the text end in 条.
        textNumber = textNumber.substring(0, textNumber.length() - 1);
        PublicWelfareSettingModel settingModel = new PublicWelfareSettingModel();
        settingModel.setDoctorDayConsultLimt(textNumber);
        settingModel.setJoinWeiboShareContent(shareContentStart);
        settingModel.setPlayingWeiboContent(shareContentConduct);
        settingModel.setEndWeiboShareContent(shareContentEnd);
        settingModel.setNightWeiboShareContent(shareContentNight);
        settingModel.setBeforeShare(isStart);
        settingModel.setMiddleShare(isConduct);
        settingModel.setAfterShare(isEnd);
        settingModel.setNightShare(isNight);
        showCommonSubmitDialog("修改中...");
        mPresenter.setting(settingModel, activityId, "2");
    }

    @Override
    public void onRightTvClick() {
        // The right title text acts as save; it verifies the Weibo binding before anything is
        // sent.
        checkWeiboStatus();
    }

    @Override
    public void onLeftTvClick() {
        finish();
        // This bottom slide exit animation is reused on every path that closes the screen.
        overridePendingTransition(R.anim.commres_activity_bottom_in,
                R.anim.commres_activity_bottom_out);
    }


    @Override
    public void getError(ErrorItem error) {
        // Closes any progress dialog before the shared error handling, so a failed request does
        // not leave it on screen.
        dismissCommonSubmiDialog();
        handleErrorAction(error);
    }

    @Override
    public void setPresenter(PublicGuideOpenContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void signUpSucceed(boolean isSuc) {
        // Sign-up, cancel and save replies follow one pattern: the progress dialog is always
        // closed, and only on success does the screen show a toast and close; on failure it stays
        // open for another try.
        dismissCommonSubmiDialog();
        if (isSuc) {
            ToastUtils.show("已报名");
            finish();
            overridePendingTransition(R.anim.commres_activity_bottom_in,
                    R.anim.commres_activity_bottom_out);
        }
    }

    @Override
    public void cancelSignSucceed(boolean isSuc) {
        dismissCommonSubmiDialog();
        if (isSuc) {
            ToastUtils.show("已取消");
            finish();
            overridePendingTransition(R.anim.commres_activity_bottom_in,
                    R.anim.commres_activity_bottom_out);
        }
    }

    @Override
    public void settingSucceed(boolean isSuc) {
        dismissCommonSubmiDialog();
        if (isSuc) {
            ToastUtils.show("已保存");
            finish();
            overridePendingTransition(R.anim.commres_activity_bottom_in,
                    R.anim.commres_activity_bottom_out);
        }
    }

    @Override
    public void getSettingDataSucceed(final ActivitySettingDataResult activitySettingDataResult, String activityType) {
        // An empty result keeps the defaults and leaves the loading image visible, because that
        // image is hidden only at the end of this method.
        if (BeanUtils.isEmpty(activitySettingDataResult)) return;
        //设置每日咨询条数
        consultNumber.setText(activitySettingDataResult.dayConsultLimt + "条");

        //获取各场景的分享语
        shareContentStart = activitySettingDataResult.joinWeiboShareContent;
        shareContentConduct = activitySettingDataResult.playingWeiboContent;
        shareContentEnd = activitySettingDataResult.endWeiboShareContent;
        shareContentNight = activitySettingDataResult.nightWeiboShareContent;

        // The flags must be set before the set* calls below, which read them.
        isStart = activitySettingDataResult.isBeforeShare;
        isConduct = activitySettingDataResult.isMiddleShare;
        isEnd = activitySettingDataResult.isAfterShare;
        isNight = activitySettingDataResult.isNightShare;

        setStart();
        setConduct();
        setEnd();
        setNight();

        // The has* fields only ever reveal the shared markers; nothing here hides them again, so a
        // reload keeps markers that were already shown.
        if (activitySettingDataResult.hasBeforeShare) {
            stateImageStart.setVisibility(View.VISIBLE);
        }
        if (activitySettingDataResult.hasMiddleShare) {
            stateImageConduct.setVisibility(View.VISIBLE);
        }
        if (activitySettingDataResult.hasAfterShare) {
            stateImageEnd.setVisibility(View.VISIBLE);
        }
        if (activitySettingDataResult.hasNightShare) {
            stateImageNight.setVisibility(View.VISIBLE);
        }

        // Locking applies only in setting mode; in sign-up mode every share text gets the edit
        // link.
        if (SETTING.equals(activityType)) {
            // Any status other than 0 and -1 makes the screen read-only: scene rows, share texts
            // and the limit selector are disabled, checkboxes are dimmed, and the save and cancel
            // actions are hidden.
            if (activitySettingDataResult.activityStatus != 0 && -1 != activitySettingDataResult.activityStatus) {
                cancelSignBt.setVisibility(View.GONE);//隐藏取消活动按钮
                checkBoxStart.setAlpha(0.6f);
                rlStart.setEnabled(false);
                checkBoxConduct.setAlpha(0.6f);
                rlConduct.setEnabled(false);
                checkBoxEnd.setAlpha(0.6f);
                rlEnd.setEnabled(false);
                checkBoxNight.setAlpha(0.6f);
                rlNight.setEnabled(false);

                shareStart.setEnabled(false);
                shareConduct.setEnabled(false);
                shareEnd.setEnabled(false);
                shareNight.setEnabled(false);
                // Passing true leaves off the trailing edit link, so locked texts do not offer a
                // change.
                shareStart.setText(getShareContentStyle(shareContentStart, true));
                shareConduct.setText(getShareContentStyle(shareContentConduct, true));
                shareEnd.setText(getShareContentStyle(shareContentEnd, true));
                shareNight.setText(getShareContentStyle(shareContentNight, true));

                findViewById(R.id.setting_number_layout).setEnabled(false);
                leftTextView.setText("关闭");
                rightTextView.setVisibility(View.GONE);
                // Status 3 hides the top hint; every other locked status shows it.
                if (activitySettingDataResult.activityStatus == 3) {
                    topHintTv.setVisibility(View.GONE);
                } else {
                    topHintTv.setVisibility(View.VISIBLE);
                }
            } else {
                cancelSignBt.setVisibility(View.VISIBLE);
                rightTextView.setVisibility(View.VISIBLE);
                // Status 0 locks only the start scene; status -1 leaves all four scenes editable.
                if (activitySettingDataResult.activityStatus == 0) {
                    checkBoxStart.setAlpha(0.6f);
                    rlStart.setEnabled(false);
                    shareStart.setText(getShareContentStyle(shareContentStart, true));
                    shareStart.setEnabled(false);
                } else {
                    shareStart.setText(getShareContentStyle(shareContentStart, false));
                }

                shareConduct.setText(getShareContentStyle(shareContentConduct, false));
                shareEnd.setText(getShareContentStyle(shareContentEnd, false));
                shareNight.setText(getShareContentStyle(shareContentNight, false));
            }
        } else {
            shareStart.setText(getShareContentStyle(shareContentStart, false));
            shareConduct.setText(getShareContentStyle(shareContentConduct, false));
            shareEnd.setText(getShareContentStyle(shareContentEnd, false));
            shareNight.setText(getShareContentStyle(shareContentNight, false));
        }

        // Only the start, in-progress and night cards receive the server title and image; the end
        // card is not updated here.
        cardTextStart.setText(activitySettingDataResult.cardTitle);
        cardTextConduct.setText(activitySettingDataResult.cardTitle);
        cardTextNight.setText(activitySettingDataResult.cardTitle);
        IAskImageLoader.displayImage(activitySettingDataResult.cardPic, cardImageStart);
        IAskImageLoader.displayImage(activitySettingDataResult.cardPic, cardImageConduct);
        IAskImageLoader.displayImage(activitySettingDataResult.cardPic, cardImageNight);

        // The loading image is hidden only after a non-empty result has been applied.
        loadImage.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Uses the same exit animation as the other close paths.
        overridePendingTransition(R.anim.commres_activity_bottom_in,
                R.anim.commres_activity_bottom_out);
    }

    @Override
    public void onClick(View view) {
        // Each scene toggle and share-text tap first checks the Weibo binding through
        // LoginService; without a binding the bind prompt appears and nothing changes.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        switch (view.getId()) {
            case R.id.scene_set_start:
                if (loginService.isBindWeiBo()) {
                    isStart = !isStart;
                    setStart();
                } else {
                    binWeibo();
                }
                break;
            case R.id.scene_share_content_start:
                if (loginService.isBindWeiBo()) {
                    // Opens the share editor with the current text. share_type 1 to 4 names the
                    // scene, and request code 47 sends the result back to onActivityResult.
                    ARouter.getInstance()
                            .build("/scene/ShareEditActivity")
                            .withString("share_content", shareContentStart)
                            .withInt("share_type", 1)
                            .navigation(this, 47);
                } else {
                    binWeibo();
                }
                break;
            case R.id.scene_set_conduct:
                if (loginService.isBindWeiBo()) {
                    isConduct = !isConduct;
                    setConduct();
                } else {
                    binWeibo();
                }
                break;
            case R.id.scene_share_content_conduct:
                if (loginService.isBindWeiBo()) {
                    ARouter.getInstance()
                            .build("/scene/ShareEditActivity")
                            .withString("share_content", shareContentConduct)
                            .withInt("share_type", 2)
                            .navigation(this, 47);
                } else {
                    binWeibo();
                }
                break;
            case R.id.scene_set_end:
                if (loginService.isBindWeiBo()) {
                    isEnd = !isEnd;
                    setEnd();
                } else {
                    binWeibo();
                }
                break;
            case R.id.scene_share_content_end:
                if (loginService.isBindWeiBo()) {
                    ARouter.getInstance()
                            .build("/scene/ShareEditActivity")
                            .withString("share_content", shareContentEnd)
                            .withInt("share_type", 3)
                            .navigation(this, 47);
                } else {
                    binWeibo();
                }
                break;
            case R.id.scene_share_content_night:
                if (loginService.isBindWeiBo()) {
                    ARouter.getInstance()
                            .build("/scene/ShareEditActivity")
                            .withString("share_content", shareContentNight)
                            .withInt("share_type", 4)
                            .navigation(this, 47);
                } else {
                    binWeibo();
                }
                break;
            case R.id.scene_set_night:
                if (loginService.isBindWeiBo()) {
                    isNight = !isNight;
                    setNight();
                } else {
                    binWeibo();
                }
                break;
            case R.id.scene_card_image_end:
                // Tapping the card image needs no Weibo binding.
                goImageActivity(photoModels);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are dropped for every request code, including those that
        // would otherwise go to WeiBoService.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 47://分享语编辑回调
                if (data != null) {
                    String shareContent = data.getStringExtra("share_content");
                    // A missing share_type falls back to 1, the start scene; types outside 1 to 4
                    // are ignored.
                    int shareType = data.getIntExtra("share_type", 1);
                    switch (shareType) {
                        case 1://活动开始前
                            // Stores the new text and redraws it with the edit link appended.
                            shareContentStart = shareContent;
                            shareStart.setText(getShareContentStyle(shareContent, false));
                            break;
                        case 2://活动中
                            shareContentConduct = shareContent;
                            shareConduct.setText(getShareContentStyle(shareContent, false));
                            break;
                        case 3://活动结束后
                            shareContentEnd = shareContent;
                            shareEnd.setText(getShareContentStyle(shareContent, false));
                            break;
                        case 4://夜间场景
                            shareContentNight = shareContent;
                            shareNight.setText(getShareContentStyle(shareContent, false));
                            break;
                    }
                }
                break;
            default:
                // Any other request code is forwarded to WeiBoService together with this activity.
                weiBoSer.onWeiBoActivityResult(this, requestCode, resultCode, data);
                break;
        }

    }

    public final SpannableStringBuilder getShareContentStyle(String content, boolean isVisible) {
        StringBuilder shareContent = new StringBuilder();
        String stauts;
        int start;
        int end;

        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        // Example: nickname "doc", content "hi" and isVisible false give "@doc: hi修改分享语"; the grey
        // span covers 0 to 6 and the purple span 8 to 13.
        if (loginService.isBindWeiBo()) {
            shareContent.append("@");
            shareContent.append(loginService.getLoginData().getWeiboNickName());
            shareContent.append(": ");
            end = shareContent.length();
        } else {
            // When Weibo is not bound, end is 0, so the grey span is empty.
            end = 0;
        }

        if (StringUtils.isNotEmpty(content)) {
            shareContent.append(content);
        }
        // With isVisible true the suffix is empty, so indexOf returns 0 and len is 0, which gives
        // the purple span zero length.
        if (isVisible) {
            stauts = "";
        } else {
            stauts = "修改分享语";
        }
        shareContent.append(stauts);
        int len = stauts.length();
        start = shareContent.indexOf(stauts);

        SpannableStringBuilder shareStyle = new SpannableStringBuilder(shareContent);

        shareStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#423bb8")), start, len + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return shareStyle;
    }

    /**
     * Builds the points label and colours the number orange. end always spans three characters,
     * matching the three-digit values from initView: "200" in "分享成功即可再获得200爱心点" gives start 9 and
     * end 12.
     */
    public final SpannableStringBuilder getLovePotrStyle(String love) {
        String lovePotrContent = "分享成功即可再获得" + love + "爱心点";
        int start = lovePotrContent.indexOf(love);
        int end = start + 3;
        SpannableStringBuilder lovePotrStyle = new SpannableStringBuilder(lovePotrContent);
        lovePotrStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a00")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return lovePotrStyle;
    }

    /**
     * Redraws the start scene from isStart: checked image and visible share row when true,
     * unchecked image and hidden row when false. setConduct, setEnd and setNight do the same for
     * their own scenes.
     */
    public final void setStart() {
        if (isStart) {
            checkBoxStart.setImageResource(checkBoxs[1]);
            rlShareStart.setVisibility(View.VISIBLE);
        } else {
            checkBoxStart.setImageResource(checkBoxs[0]);
            rlShareStart.setVisibility(View.GONE);
        }
    }

    public final void setConduct() {
        if (isConduct) {
            checkBoxConduct.setImageResource(checkBoxs[1]);
            rlShareConduct.setVisibility(View.VISIBLE);
        } else {
            checkBoxConduct.setImageResource(checkBoxs[0]);
            rlShareConduct.setVisibility(View.GONE);
        }
    }

    public final void setEnd() {
        if (isEnd) {
            checkBoxEnd.setImageResource(checkBoxs[1]);
            rlShareEnd.setVisibility(View.VISIBLE);
        } else {
            checkBoxEnd.setImageResource(checkBoxs[0]);
            rlShareEnd.setVisibility(View.GONE);
        }
    }

    public final void setNight() {
        if (isNight) {
            checkBoxNight.setImageResource(checkBoxs[1]);
            rlShareNight.setVisibility(View.VISIBLE);
        } else {
            checkBoxNight.setImageResource(checkBoxs[0]);
            rlShareNight.setVisibility(View.GONE);
        }
    }

    /**
     * Prompt shown whenever a scene action needs a Weibo binding; confirming shows a progress
     * dialog and starts binding through the injected weiBoSer.
     */
    public final void binWeibo() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, "请先绑定微博", "", "去绑定");
        confirmDialog.setCallback(new BaseDialog.IDialogCallback() {
            @Override
            public void onCancel(int which) {

            }


            @Override
            public void onConfirm(int which, Object data) {
                showCommonSubmitDialog();
                //去绑定微博
                weiBoSer.bindWeiBo(ActivitySettingSignActivity.this, new AccessTokenListener() {
                    @Override
                    public void onSuccessOauth(Oauth2AccessToken oauth2AccessToken) {
                    }

                    @Override
                    public void onFailedOauth() {
                        dismissCommonSubmiDialog();
                    }

                    @Override
                    public void onSuccessRefresh() {
                        dismissCommonSubmiDialog();
                        // After a successful refresh the settings are reloaded, so
                        // getShareContentStyle rebuilds the labels with the bound nickname.
                        if (mPresenter != null) {
                            mPresenter.getActivitySettingData(activityId, activityType);
                        }
                    }

                    @Override
                    public void onNotMatch() {
                        dismissCommonSubmiDialog();

                    }

                    @Override
                    public void onFailedRefresh(String error) {
                        dismissCommonSubmiDialog();
                    }

                    @Override
                    public void onCancel() {
                        dismissCommonSubmiDialog();
                    }
                });
            }
        });
        confirmDialog.show();
    }

    /**
     * Fetches WeiBoService from ARouter on each call rather than using the injected field; none of
     * its callbacks changes this screen.
     */
    private void bindWeibo() {
        ARouter.getInstance().navigation(WeiBoService.class).bindWeiBo(this, new AccessTokenListener() {
            @Override
            public void onSuccessOauth(@Nullable Oauth2AccessToken oauth2AccessToken) {

            }

            @Override
            public void onFailedOauth() {

            }

            @Override
            public void onSuccessRefresh() {

            }

            @Override
            public void onNotMatch() {

            }

            @Override
            public void onFailedRefresh(@Nullable String error) {

            }

            @Override
            public void onCancel() {
            }
        });
    }
}
