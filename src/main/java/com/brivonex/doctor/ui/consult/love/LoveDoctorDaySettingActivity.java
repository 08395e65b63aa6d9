/*
 * Screen where a doctor turns the doctor day on or off, sets a daily consultation limit, and picks
 * which of four scenes (before work, in consultation, after work, night) share a text to Weibo.
 * initView binds the views and draws defaults. initData builds the title bar, creates the
 * presenter, which hands itself back through setPresenter, and requests the saved settings.
 * getSettingDataSucceed copies those settings into the four is* flags and four shareContent*
 * strings, which clicks and the share editor's results then change. Save may check Weibo binding
 * before shareToWeibo packs the state into a model for the presenter, and settingSucceed writes
 * the saved state into the login data and closes the screen.
 */
package com.brivonex.doctor.ui.consult.love;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.dialog.comm.IDialog;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.PublicWelfareSettingModel;
import com.brivonex.doctor.net.AppRepository;
import com.brivonex.doctor.presenter.consult.love.PublicGuideOpenContract;
import com.brivonex.doctor.presenter.consult.love.PublicGuideOpenPresenter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.ui.widgets.dialog.NumberSelectorDialog;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.weibo_export.service.WeiBoService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

@Route(path = "/app/LoveDoctorDaySettingActivity")
public class LoveDoctorDaySettingActivity extends BaseDoctorActivity implements View.OnClickListener, PublicGuideOpenContract.DoctorDaySettingView {
    /**
     * Master switch; its checked state at save time decides whether the full scene settings go out
     * with state "1" or only the limit goes out with state "0".
     */
    public ToggleButton doctorSwitch;
    public TextView switchHint;
    public LinearLayout openLayout, closeLayout;
    public TextView loveDoctorDayIntroduction;
    public ImageView loadImage;
    /**
     * Holds the limit followed by a one-character suffix, which shareToWeibo removes by dropping
     * the last character before sending.
     */
    public TextView advisoryNumber;//单日咨询条数

    /**
     * Each scene pairs a clickable row that toggles its flag with a share row that is visible only
     * while that flag is true.
     */
    public RelativeLayout rlStart, rlShareStart;//医生上班前
    public RelativeLayout rlConduct, rlShareConduct;//医生接诊中
    public RelativeLayout rlEnd, rlShareEnd;//医生下班后
    public RelativeLayout rlNight, rlShareNight;//夜间

    public TextView tvLoveStart, tvLoveConduct, tvLoveEnd;//获取爱心点内容

    public TextView shareStart, shareConduct, shareEnd, shareNight;//分享语

    public ImageView checkBoxStart, checkBoxConduct, checkBoxEnd, checkBoxNight;//是否选中

    /**
     * Filled in initData with a single drawable-backed picture and passed to goImageActivity when
     * the card image is tapped.
     */
    public List<PhotoModel> photoModels;
    /**
     * Index 0 is the image for an unselected scene and index 1 the image for a selected one; the
     * set* helpers pick between them.
     */
    public int[] checkBoxs = {R.mipmap.set_checkbox_10, R.mipmap.set_checkbox_07};

    /**
     * Null until the settings load or the share editor returns. shareToWeibo refuses to save while
     * a selected scene's text is empty.
     */
    public String shareContentStart;//上班前分享内容
    public String shareContentConduct;//接诊中分享内容
    public String shareContentEnd;//下班后分享内容
    public String shareContentNight;//夜间分享内容

    public ImageView cardImageStart;
    public ImageView cardImageConduct;
    public ImageView cardImageEnd;
    public ImageView cardImage;
    public TextView cardTextStart;
    public TextView cardTextConduct;
    public TextView cardTextEnd;

    /**
     * Set through setPresenter while initData constructs the presenter; loading and saving both go
     * through it.
     */
    public PublicGuideOpenContract.Presenter mPresenter;
    /**
     * Selection flags for the four scenes. Row clicks toggle them, loaded settings overwrite them,
     * and the dialog's decline button clears them; the matching set* helper redraws each one.
     */
    public boolean isStart, isConduct, isEnd, isNight;

    /**
     * Stays null until ARouter.inject in initView runs; used for Weibo activity results and for
     * binding in binWeibo.
     */
    @Autowired
    @JvmField
    public WeiBoService weiBoSer;
    /**
     * Injected the same way; settingSucceed reads its login data and writes the saved state back
     * through it.
     */
    @Autowired
    @JvmField
    public LoginService loginSer;

    public TextView mLoveSet;

    @Override
    public int getLayout_id() {
        return R.layout.activity_love_doctor_day_setting;
    }

    @Override
    public void initView() {
        // Must come before any use of weiBoSer or loginSer, because those fields are only filled
        // by the generated injector.
        ARouter.getInstance().inject(this);

        doctorSwitch = getView(R.id.open_love_doctor_day_button);
        switchHint = getView(R.id.open_love_doctor_day_hint);
        openLayout = getView(R.id.switch_open_layout);
        closeLayout = getView(R.id.switch_close_layout);
        loveDoctorDayIntroduction = getView(R.id.love_doctor_day_introduction);
        advisoryNumber = getView(R.id.love_doctor_day_number);

        loadImage = getView(R.id.load_image);

        //爱心日设置
        mLoveSet = getView(R.id.mLoveSet);
        // The resource text is expected to contain "1000", which getStyle colours orange.
        mLoveSet.setText(getStyle(getResources().getString(R.string.love_medicine_day_bottom)));

        findViewById(R.id.love_doctor_day_number_layout).setOnClickListener(this);

        // Only swaps which of the two panels is visible and the hint text; the saved state is read
        // from isChecked when Save is pressed.
        doctorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openLayout.setVisibility(View.VISIBLE);
                    closeLayout.setVisibility(View.GONE);
                    switchHint.setText("已开启");
                } else {
                    closeLayout.setVisibility(View.VISIBLE);
                    openLayout.setVisibility(View.GONE);
                    switchHint.setText("未开启");
                }
            }
        });

        rlStart = getView(R.id.scene_set_start);
        rlShareStart = getView(R.id.scene_share_start);

        rlConduct = getView(R.id.scene_set_conduct);
        rlShareConduct = getView(R.id.scene_share_conduct);

        rlEnd = getView(R.id.scene_set_end);
        rlShareEnd = getView(R.id.scene_share_end);

        rlNight = getView(R.id.scene_set_night);
        rlShareNight = getView(R.id.scene_share_night);

        checkBoxNight = getView(R.id.scene_image_night);
        checkBoxStart = getView(R.id.scene_image_start);
        checkBoxConduct = getView(R.id.scene_image_conduct);
        checkBoxEnd = getView(R.id.scene_image_end);

        tvLoveStart = getView(R.id.scene_content_start);
        tvLoveConduct = getView(R.id.scene_content_conduct);
        tvLoveEnd = getView(R.id.scene_content_end);

        shareNight = getView(R.id.scene_share_content_night);
        shareStart = getView(R.id.scene_share_content_start);
        shareConduct = getView(R.id.scene_share_content_conduct);
        shareEnd = getView(R.id.scene_share_content_end);

        cardImageStart = getView(R.id.scene_card_image_start);
        cardImageConduct = getView(R.id.scene_card_image_conduct);
        cardImageEnd = getView(R.id.scene_card_image_end);

        cardTextStart = getView(R.id.scene_card_content_start);
        cardTextConduct = getView(R.id.scene_card_content_conduct);

        cardImage = getView(R.id.scene_card_image_end);

        // Defaults before the settings arrive: every scene unselected and every share row hidden,
        // matching all four flags being false.
        checkBoxStart.setImageResource(checkBoxs[0]);
        checkBoxConduct.setImageResource(checkBoxs[0]);
        checkBoxEnd.setImageResource(checkBoxs[0]);
        checkBoxNight.setImageResource(checkBoxs[0]);

        rlShareStart.setVisibility(View.GONE);
        rlShareConduct.setVisibility(View.GONE);
        rlShareEnd.setVisibility(View.GONE);
        rlShareNight.setVisibility(View.GONE);

        // Fixed point amounts for three scenes; the night scene has no such label.
        tvLoveStart.setText(getLovePotrStyle("200"));
        tvLoveConduct.setText(getLovePotrStyle("600"));
        tvLoveEnd.setText(getLovePotrStyle("200"));



        // The share strings are still null here, so each row shows only the optional @nickname
        // prefix and the edit label until getSettingDataSucceed redraws it.
        shareStart.setText(getShareContentStyle(shareContentStart));
        shareConduct.setText(getShareContentStyle(shareContentConduct));
        shareEnd.setText(getShareContentStyle(shareContentEnd));
        shareNight.setText(getShareContentStyle(shareContentNight));

        // 点击事件
        rlStart.setOnClickListener(this);
        rlConduct.setOnClickListener(this);
        rlEnd.setOnClickListener(this);
        rlNight.setOnClickListener(this);

        // Tapping a share text opens the editor for that scene, while tapping the rows above only
        // toggles the scene.
        shareStart.setOnClickListener(this);
        shareConduct.setOnClickListener(this);
        shareEnd.setOnClickListener(this);
        cardImage.setOnClickListener(this);
        shareNight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initTopTitle("爱医日设置");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        // Holds one drawable model, so the image screen opened from the card always receives
        // exactly one entry.
        photoModels = new ArrayList<>();

        PhotoModel photoModel = new PhotoModel();
        photoModel.setDrawable_id(R.mipmap.consult_default_billboard);
        photoModel.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        photoModels.add(photoModel);

        // 由 Presenter 通过 setPresenter 回设 mPresenter
        new PublicGuideOpenPresenter(this);


        // Colours characters 36 to 45 of the layout's introduction text (end index 46 is
        // exclusive), so that text must be at least 46 characters long.
        String text = loveDoctorDayIntroduction.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 36, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loveDoctorDayIntroduction.setText(spannableString);

        // Depends on mPresenter having been set by the presenter constructor just above; called
        // earlier, mPresenter would still be null.
        mPresenter.getDoctorDaySettingData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.love_doctor_day_number_layout:
                // A new dialog is built on every tap; the chosen number replaces the limit text
                // with the suffix appended, which shareToWeibo later strips.
                NumberSelectorDialog numberSelectorDialog = new NumberSelectorDialog(this);
                numberSelectorDialog.setMAX_NUM(11);
                numberSelectorDialog.show();
                numberSelectorDialog.setDialogClickListener(new NumberSelectorDialog.NumDialogClickListener() {
                    @Override
                    public void onClickCancle() {
                        numberSelectorDialog.dismiss();
                    }

                    @Override
                    public void onClickOk(String num) {
                        numberSelectorDialog.dismiss();
                        advisoryNumber.setText(num + "条");
                    }
                });
                break;
            // Each scene row flips its flag and redraws it; for example a false isStart becomes
            // true, the checkbox switches to the selected image and rlShareStart becomes visible.
            case R.id.scene_set_start:
                isStart = !isStart;
                setStart();
                break;
            case R.id.scene_set_conduct:
                isConduct = !isConduct;
                setConduct();
                break;
            case R.id.scene_set_end:
                isEnd = !isEnd;
                setEnd();
                break;
            case R.id.scene_set_night:
                isNight = !isNight;
                setNight();
                break;
            // Each share text opens the editor with its current text and a type from 1 to 4 under
            // request code 47; onActivityResult reads the type back to know which scene's string
            // to replace.
            case  R.id.scene_share_content_start://分享语-上班前
                ARouter.getInstance().build("/scene/ShareEditActivity")
                        .withString("share_content", shareContentStart)
                        .withInt("share_type",1)
                        .navigation(this, 47);
                break;
            case  R.id.scene_share_content_conduct://分享语-接诊中
                ARouter.getInstance().build("/scene/ShareEditActivity")
                        .withString("share_content", shareContentConduct)
                        .withInt("share_type",2)
                        .navigation(this, 47);
                break;
            case  R.id.scene_share_content_end://分享语-下班后
                ARouter.getInstance().build("/scene/ShareEditActivity")
                        .withString("share_content", shareContentEnd)
                        .withInt("share_type",3)
                        .navigation(this, 47);
                break;
            // Opens the image screen with the single default picture built in initData.
            case  R.id.scene_card_image_end:
                goImageActivity(photoModels);
                break;
            case  R.id.scene_share_content_night://分享语-夜间
                ARouter.getInstance().build("/scene/ShareEditActivity")
                        .withString("share_content", shareContentNight)
                        .withInt("share_type",4)
                        .navigation(this, 47);
                break;
        }
    }

    @Override
    public void onLeftTvClick() {
        // Cancel closes without saving and plays the bottom slide animation.
        finish();
        overridePendingTransition(R.anim.commres_activity_bottom_in,
                R.anim.commres_activity_bottom_out);
    }

    /**
     * 保存
     */
    @Override
    public void onRightTvClick() {
        super.onRightTvClick();

        // With no scene selected there is nothing to share on Weibo, so the binding check is
        // skipped and the settings are saved directly; otherwise saving waits on checkWeiboStatus.
        if (!isStart && !isConduct && !isEnd && !isNight) {
            shareToWeibo();

            return;
        }
        //检测微博授权状态
        checkWeiboStatus();
    }

    private void checkWeiboStatus() {
        // Asks the server whether Weibo is usable; only a true result goes on to save, and a false
        // or null result leaves the screen unchanged.
        Observable observableBoolean = new AppRepository().doctorWeiboCheck();
        NetHelper.INSTANCE.toSubscribe(observableBoolean, new RxObserver<Boolean>() {
            @Override
            public void onCompleted() {

            }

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
            public void onError(int errorCode, @Nullable String errorMsg) {
                super.onError(errorCode, errorMsg);
                // Two error codes open the dialog, one for no bound account (flag false) and one
                // for expired authorization (flag true); any other code gets only the
                // super.onError call.
                if (5908050 == errorCode) {
                    //未绑定微博
                    showWeiboDialog(false);
                } else if (5908051 == errorCode) {
                    //微博授权失效
                    showWeiboDialog(true);
                }
            }
        });
    }

    /**
     * flag true means the authorization expired and false means no account is bound; only the
     * title, content and button label differ.
     */
    private void showWeiboDialog(Boolean flag) {
        String title;
        String content;
        String positiveLabel;
        if (flag) {
            //微博授权失效
            title = "您的微博授权已失效";
            content = "授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权";
            positiveLabel = "去授权";
        } else {
            //未绑定微博
            title = "您尚未绑定微博";
            content = "分享内容至微博需先绑定微博";
            positiveLabel = "去绑定";
        }

        new CommDialog.Builder(this)
                .setTitle(title)
                .setContent(content)
                .setNegativeButton("暂不处理", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog iDialog) {
                        iDialog.dismiss();

                        // Declining clears all four scene selections and redraws them, so the next
                        // Save skips the Weibo check and saves directly.
                        isStart = false;
                        isConduct = false;
                        isEnd = false;
                        isNight = false;
                        setStart();
                        setConduct();
                        setEnd();
                        setNight();
                    }
                })
                .setPositiveButton(positiveLabel, new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog iDialog) {
                        iDialog.dismiss();
                        // Binding does not save; none of the bindWeibo callbacks calls
                        // shareToWeibo, so the user presses Save again afterwards.
                        bindWeibo();
                    }
                })
                .show();
    }

    private void bindWeibo() {
        // Only onFailedRefresh reacts, toasting its message or a fixed fallback when the message
        // is null or empty.
        ARouter.getInstance().navigation(WeiBoService.class).bindWeiBo(this, new AccessTokenListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailedOauth() {

            }

            @Override
            public void onSuccessOauth(@Nullable Oauth2AccessToken oauth2AccessToken) {
            }

            @Override
            public void onSuccessRefresh() {

            }

            @Override
            public void onFailedRefresh(@Nullable String errorMessage) {
                if (TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.show("刷新失败");
                } else {
                    ToastUtils.show(errorMessage);
                }
            }

            @Override
            public void onNotMatch() {

            }
        });
    }

    /**
     * 分享到微博
     */
    private void shareToWeibo() {
        // The switch decides the payload: when on, every selected scene must have share text and
        // all scene fields go out with state "1"; when off, only the limit goes out with state
        // "0".
        boolean isDoctorDay = doctorSwitch.isChecked();
        PublicWelfareSettingModel publicWelfareSettingModel = new PublicWelfareSettingModel();

        if (isDoctorDay) {
            // Checked in scene order, stopping at the first selected scene with empty text, so
            // only one toast shows and nothing is sent.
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
            String notFormat = advisoryNumber.getText().toString();//单日咨询条数
            // Drops the one-character suffix, e.g. "5条" becomes "5"; the text must be non-empty,
            // since substring(0, -1) throws.
            String number = notFormat.substring(0, notFormat.length() - 1);
            publicWelfareSettingModel.setDoctorDayConsultLimt(number);
            // All four texts are sent even for unselected scenes; the boolean flags below mark
            // which scenes are active.
            publicWelfareSettingModel.setJoinWeiboShareContent(shareContentStart);//上班前
            publicWelfareSettingModel.setPlayingWeiboContent(shareContentConduct);//接诊中
            publicWelfareSettingModel.setEndWeiboShareContent(shareContentEnd);//下班后
            publicWelfareSettingModel.setNightWeiboShareContent(shareContentNight);//夜间
            publicWelfareSettingModel.setBeforeShare(isStart);//上班前
            publicWelfareSettingModel.setMiddleShare(isConduct);//接诊中
            publicWelfareSettingModel.setAfterShare(isEnd);//下班后
            publicWelfareSettingModel.setNightShare(isNight);//夜间
            publicWelfareSettingModel.setJoinDoctorDayState("1");

        } else {
            String notFormat = advisoryNumber.getText().toString();//单日咨询条数
            String number = notFormat.substring(0, notFormat.length() - 1);
            publicWelfareSettingModel.setDoctorDayConsultLimt(number);
            publicWelfareSettingModel.setJoinDoctorDayState("0");
        }
        // The progress dialog is dismissed by getError when the save fails; on success
        // settingSucceed finishes the screen.
        showCommonSubmitDialog("保存中...");
        mPresenter.DoctorDaySetting(publicWelfareSettingModel);
    }

    @Override
    public void getError(ErrorItem item) {
        dismissCommonSubmiDialog();
        handleErrorAction(item);
    }

    @Override
    public void getSettingDataSucceed(PublicWelfareSettingModel publicWelfareSettingModel) {
        // Any state other than "1", including null, turns the switch off and forces all four share
        // flags false in the model before they are copied, so no scene starts selected.
        if ("1".equals(publicWelfareSettingModel.getJoinDoctorDayState())) {
            doctorSwitch.setChecked(true);
        } else {
            doctorSwitch.setChecked(false);
            publicWelfareSettingModel.setBeforeShare(false);
            publicWelfareSettingModel.setMiddleShare(false);
            publicWelfareSettingModel.setAfterShare(false);
            publicWelfareSettingModel.setNightShare(false);
        }

        // Appends the suffix that shareToWeibo strips later; a null limit would show as "null条" by
        // string concatenation.
        advisoryNumber.setText(publicWelfareSettingModel.getDoctorDayConsultLimt() + "条");

        //分享语
        shareContentStart = publicWelfareSettingModel.getJoinWeiboShareContent();
        shareContentConduct = publicWelfareSettingModel.getPlayingWeiboContent();
        shareContentEnd = publicWelfareSettingModel.getEndWeiboShareContent();
        shareContentNight = publicWelfareSettingModel.getNightWeiboShareContent();

        shareStart.setText(getShareContentStyle(shareContentStart));
        shareConduct.setText(getShareContentStyle(shareContentConduct));
        shareEnd.setText(getShareContentStyle(shareContentEnd));
        shareNight.setText(getShareContentStyle(shareContentNight));

        // The flags are assigned before the set* calls because each helper only reads its own
        // flag.
        isStart = publicWelfareSettingModel.isBeforeShare();
        isConduct = publicWelfareSettingModel.isMiddleShare();
        isEnd = publicWelfareSettingModel.isAfterShare();
        isNight = publicWelfareSettingModel.isNightShare();
        setStart();
        setConduct();
        setEnd();
        setNight();

        // The loading image is hidden only here, so after a load error it stays visible.
        loadImage.setVisibility(View.GONE);
    }

    @Override
    public void settingSucceed(PublicWelfareSettingModel publicWelfareSettingModel) {
        ToastUtils.show("保存成功");

        //更新登录信息中的是否参加爱心日字段
        LoginData loginData = loginSer.getLoginData();
        loginData.setJoinDoctorDayState(publicWelfareSettingModel.getJoinDoctorDayState());
        loginSer.updateLoginData(loginData);

        finish();
        overridePendingTransition(R.anim.commres_activity_bottom_in,
                R.anim.commres_activity_bottom_out);
    }

    @Override
    public void setPresenter(PublicGuideOpenContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request code 47 belongs to the share editor, and
        // every other code is passed to the Weibo service.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 47:
                    if (data != null) {
                        String shareText = data.getStringExtra("share_content");
                        // A missing share_type defaults to 1, so the text goes to the before-work
                        // scene; types outside 1 to 4 are ignored.
                        switch (data.getIntExtra("share_type",1)) {
                            case 1:
                                shareContentStart = shareText;
                                shareStart.setText(getShareContentStyle(shareText));
                                break;
                            case 2:
                                shareContentConduct = shareText;
                                shareConduct.setText(getShareContentStyle(shareText));
                                break;
                            case 3:
                                shareContentEnd = shareText;
                                shareEnd.setText(getShareContentStyle(shareText));
                                break;
                            case 4:
                                shareContentNight = shareText;
                                shareNight.setText(getShareContentStyle(shareText));
                                break;
                        }
                    }
                    break;
                default:
                    weiBoSer.onWeiBoActivityResult(this, requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the screen closes with the same bottom slide animation
        // used by Cancel and Save.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.commres_activity_bottom_in,
                R.anim.commres_activity_bottom_out);
    }

    /**
     * Colours the first "1000" in content orange; e.g. for "up to 1000 pts" start is 6 and end is
     * 10.
     */
    public final SpannableStringBuilder getStyle(String content) {
        int start = content.indexOf("1000");
        int end = start + "1000".length() ;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff5a00"));
        builder.setSpan(blackSpan,start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    /**
     * Draws one scene from its flag: selected image and visible share row when true, unselected
     * image and hidden row when false; setConduct, setEnd and setNight follow the same pattern.
     */
    private void setStart(){
        if (isStart) {
            checkBoxStart.setImageResource(checkBoxs[1]);
            rlShareStart.setVisibility(View.VISIBLE);
        } else {
            checkBoxStart.setImageResource(checkBoxs[0]);
            rlShareStart.setVisibility(View.GONE);
        }
    }

    private void setConduct(){
        if (isConduct) {
            checkBoxConduct.setImageResource(checkBoxs[1]);
            rlShareConduct.setVisibility(View.VISIBLE);
        } else {
            checkBoxConduct.setImageResource(checkBoxs[0]);
            rlShareConduct.setVisibility(View.GONE);
        }
    }

    private void setEnd(){
        if (isEnd) {
            checkBoxEnd.setImageResource(checkBoxs[1]);
            rlShareEnd.setVisibility(View.VISIBLE);
        } else {
            checkBoxEnd.setImageResource(checkBoxs[0]);
            rlShareEnd.setVisibility(View.GONE);
        }
    }

    private void setNight(){
        if (isNight) {
            checkBoxNight.setImageResource(checkBoxs[1]);
            rlShareNight.setVisibility(View.VISIBLE);
        } else {
            checkBoxNight.setImageResource(checkBoxs[0]);
            rlShareNight.setVisibility(View.GONE);
        }
    }

    private SpannableStringBuilder getLovePotrStyle(String content) {
        // Builds the fixed prefix, the amount and the points suffix, then colours the amount; e.g.
        // "200" starts at index 9, the prefix length, and ends at 12.
        String str = "分享成功即可再获得" + content + "爱心点";
        int start = str.indexOf(content);
        int end = start + content.length() ;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff5a00"));
        builder.setSpan(blackSpan,start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    /**
     * 醒目显示“@昵称:”
     */
    public final SpannableStringBuilder getShareContentStyle(String content) {
        // Builds an optional "@nickname: " prefix when Weibo is bound, then content if it is not
        // empty, then the fixed edit label. E.g. nickname "abc" and content "Hi" give "@abc:
        // Hi修改分享语", with the grey prefix spanning 0 to 6 and the purple label spanning 8 to 13.
        StringBuilder stringBuilder = new StringBuilder();
        // Stays 0 when no Weibo account is bound, which makes the grey span empty.
        int showLength = 0;
        LoginService loginSer = ARouter.getInstance().navigation(LoginService.class);
        if (loginSer.isBindWeiBo()) {
            //已经绑定了微博
            stringBuilder.append("@").append(loginSer.getWeiBoNickName()).append(": ");
            showLength = stringBuilder.length();
        }
        if (StringUtils.isNotEmpty(content)) {
            stringBuilder.append(content);
        }
        final String fixStr = "修改分享语";
        stringBuilder.append(fixStr);

        // indexOf finds the first match, so content that itself contains the label text would move
        // the purple span onto that earlier copy.
        int start = stringBuilder.indexOf(fixStr);
        int end = start + fixStr.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder);

        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.setSpan(blackSpan, 0, showLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan purpleSpan = new ForegroundColorSpan(Color.parseColor("#423bb8"));
        builder.setSpan(purpleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    private void binWeibo(){
        // Confirm-then-bind flow: confirming shows a progress dialog and starts binding through
        // weiBoSer, and every callback closes that dialog. Only onSuccessRefresh also redraws the
        // four share texts, so they pick up the current binding state and nickname.
        ConfirmDialog confirmDialog = new ConfirmDialog(this,
                "请先绑定微博", "", "去绑定");
        confirmDialog.setCallback(new BaseDialog.IDialogCallback() {
            @Override
            public void onConfirm(int mode, Object obj) {
                showCommonSubmitDialog();
                weiBoSer.bindWeiBo(LoveDoctorDaySettingActivity.this, new AccessTokenListener() {

                    @Override
                    public void onSuccessOauth(Oauth2AccessToken oauth2AccessToken) {
                        dismissCommonSubmiDialog();
                    }

                    @Override
                    public void onSuccessRefresh() {
                        dismissCommonSubmiDialog();

                        shareStart.setText(getShareContentStyle(shareContentStart));
                        shareConduct.setText(getShareContentStyle(shareContentConduct));
                        shareEnd.setText(getShareContentStyle(shareContentEnd));
                        shareNight.setText(getShareContentStyle(shareContentNight));
                    }

                    @Override
                    public void onFailedOauth() {
                        dismissCommonSubmiDialog();
                    }

                    @Override
                    public void onFailedRefresh(String errorMessage) {
                        dismissCommonSubmiDialog();
                    }

                    @Override
                    public void onCancel() {
                        dismissCommonSubmiDialog();
                    }

                    @Override
                    public void onNotMatch() {
                        dismissCommonSubmiDialog();
                    }
                });
            }

            @Override
            public void onCancel(int mode) {

            }
        });
        confirmDialog.show();
    }
}
