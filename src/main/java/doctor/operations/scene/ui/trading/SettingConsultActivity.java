/*
 * Edits the doctor's settings for one trading activity: the daily number of consultations and two
 * weibo share switches with their texts. initData creates the presenter, which reaches mPresenter
 * through setPresenter, and loads a SettingResult. setSettingData copies that result into the
 * editable fields and picks sign-up or save mode through isJoined. Clicks change only these local
 * fields until the submit button sends them through mPresenter.setting as SIGN_UP or SETTING, or
 * the cancel button sends CANCEL_SIGN. Each success callback ends in done, which finishes with
 * RESULT_OK so the details screen reloads, and the share texts are edited in ShareEditActivity and
 * come back through onActivityResult.
 */
package doctor.operations.scene.ui.trading;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.api.trading.ActivitySettingSubmitApi;
import doctor.operations.scene.api.trading.data.SettingResult;
import doctor.operations.scene.model.PublicWelFareSettingMode;
import doctor.operations.scene.presenter.trading.TradingContract;
import doctor.operations.scene.presenter.trading.TradingPresenter;
import doctor.operations.scene.widgets.dialog.NumberScelectDialog;

/**
 * 商业活动报名与咨询设置：每日可接咨询数，报名时和活动中两条微博分享（开关与分享语）。
 * 未报名时提交即报名，已报名时保存设置或取消报名；成功后以 RESULT_OK 返回活动详情。
 */
@Route(path = "/scene/SettingConsultActivity")
public class SettingConsultActivity extends BaseSceneActivity implements TradingContract.SetttingView, View.OnClickListener {

    /** Request code of the share text editor; share_type 1 is the sign-up text, 2 the ongoing one. */
    public static final int REQUEST_SHARE_EDIT = 47;
    /** Largest number of consultations a day the wheel offers (the wheel shows 1..MAX-1). */
    public static final int MAX_CONSULT_NUM = 11;

    /**
     * Taken from the "trading_id" extra and passed to every presenter request.
     */
    public String tradingId;
    public TradingContract.Presenter mPresenter;
    /**
     * Null until setSettingData; while it is null the submit button does nothing and isJoined is
     * false.
     */
    public SettingResult mSetting;
    /**
     * The chosen count as text without the "条" suffix; while it is null or empty, submitting stops
     * with a toast.
     */
    public String consultNum;
    /**
     * These start empty and take the server texts in setSettingData, then any text returned by the
     * share editor.
     */
    public String shareContentStart = "";
    public String shareContentConduct = "";
    /**
     * The sign-up share switch and the in-progress share switch; they are loaded from the result,
     * flipped locally and sent only on submit.
     */
    public boolean isStart, isConduct;

    public TextView topHint, consultNumber, submitButton, cancelButton;
    public TextView shareStart, shareConduct, titleStart, titleConduct, cardContentStart, cardContentConduct;
    public ImageView loadImage, stateStart, stateConduct, cardImageStart, cardImageConduct;
    public View shareStartLayout, shareConductLayout;

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_setting_consult;
    }

    @Override
    public void initView() {
        tradingId = getIntent().getStringExtra("trading_id");
        mTitleBar = getView(R.id.scene_title_bar);
        mTitleBar.getCommonLeftIv().setOnClickListener(v -> finish());
        topHint = getView(R.id.scene_top_hint);
        consultNumber = getView(R.id.scene_consult_number);
        submitButton = getView(R.id.scene_button);
        cancelButton = getView(R.id.scene_cancel_application_bt);
        loadImage = getView(R.id.scene_load_image);
        titleStart = getView(R.id.scene_title_start);
        titleConduct = getView(R.id.scene_title_conduct);
        stateStart = getView(R.id.scene_state_image_start);
        stateConduct = getView(R.id.scene_state_image_conduct);
        shareStart = getView(R.id.scene_share_content_start);
        shareConduct = getView(R.id.scene_share_content_conduct);
        shareStartLayout = getView(R.id.scene_share_start);
        shareConductLayout = getView(R.id.scene_share_conduct);
        cardImageStart = getView(R.id.scene_card_image_start);
        cardImageConduct = getView(R.id.scene_card_image_conduct);
        cardContentStart = getView(R.id.scene_card_content_start);
        cardContentConduct = getView(R.id.scene_card_content_conduct);

        // The cancel button stays hidden until setSettingData finds the doctor already signed up.
        cancelButton.setVisibility(View.GONE);
        getView(R.id.scene_setting_number_layout).setOnClickListener(this);
        getView(R.id.scene_set_start).setOnClickListener(this);
        getView(R.id.scene_set_conduct).setOnClickListener(this);
        shareStart.setOnClickListener(this);
        shareConduct.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new TradingPresenter(this);
        // This single request fills the whole screen through setSettingData.
        mPresenter.getSettingData(tradingId);
    }

    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem errorItem) {
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

    /** Whether the doctor has signed up already (status JOINED): then the button saves, else it signs up. */
    private boolean isJoined() {
        // The status is turned into text before the comparison, so a numeric status matches JOINED
        // only when JOINED holds the same digits.
        return mSetting != null && String.valueOf(mSetting.status).equals(SettingResult.JOINED);
    }

    @Override
    public void setSettingData(SettingResult result) {
        mSetting = result;
        loadImage.setVisibility(View.GONE);
        consultNum = result.consultNum;
        // An empty count shows nothing; e.g. "5" shows as "5条".
        consultNumber.setText(StringUtils.isEmpty(consultNum) ? "" : consultNum + "条");
        shareContentStart = result.startShareContent;
        shareContentConduct = result.conductShareContent;
        shareStart.setText(shareContentStart);
        shareConduct.setText(shareContentConduct);
        // Each title shows the gold for its share, e.g. beforeGoldNum 10 gives "（+10金币）".
        titleStart.setText("报名成功后分享到微博（+" + result.beforeGoldNum + "金币）");
        titleConduct.setText("活动进行中分享到微博（+" + result.middleGoldNum + "金币）");
        cardContentStart.setText(result.cardTile);
        cardContentConduct.setText(result.cardTile);
        IAskImageLoader.displayImage(result.cardPic, cardImageStart);
        IAskImageLoader.displayImage(result.cardPic, cardImageConduct);
        // The switches come from the server and showShareState brings the icons and share layouts
        // in line with them.
        isStart = result.isBeforeShare;
        isConduct = result.isMiddleShare;
        showShareState();
        // The same check later picks SETTING or SIGN_UP when submitting, so the button text and
        // the request sent always agree.
        if (isJoined()) {
            topHint.setText("您已报名本次活动，可修改以下设置");
            submitButton.setText("保存设置");
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            topHint.setText("请完成以下设置后提交报名");
            submitButton.setText("提交报名");
            cancelButton.setVisibility(View.GONE);
        }
    }

    private void showShareState() {
        // Each switch sets its state icon and shows or hides its share text layout; it runs after
        // loading and after every toggle.
        stateStart.setImageResource(isStart ? R.mipmap.scene_state_used : R.mipmap.scene_state_no_used);
        stateConduct.setImageResource(isConduct ? R.mipmap.scene_state_used : R.mipmap.scene_state_no_used);
        shareStartLayout.setVisibility(isStart ? View.VISIBLE : View.GONE);
        shareConductLayout.setVisibility(isConduct ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.scene_setting_number_layout) {
            NumberScelectDialog dialog = new NumberScelectDialog(this);
            // The picked value reaches onClickOk as text and is stored as it is, replacing any
            // earlier choice.
            dialog.setMAX_NUM(MAX_CONSULT_NUM);
            dialog.setDialogClickListener(new NumberScelectDialog.NumDialogClickListener() {
                @Override
                public void onClickCancle() {
                    dialog.dismiss();
                }

                @Override
                public void onClickOk(String item) {
                    dialog.dismiss();
                    consultNum = item;
                    consultNumber.setText(item + "条");
                }
            });
            dialog.show();
        } else if (id == R.id.scene_set_start) {
            // A toggle changes only the local switch; nothing is sent until submit.
            isStart = !isStart;
            showShareState();
        } else if (id == R.id.scene_set_conduct) {
            isConduct = !isConduct;
            showShareState();
        } else if (id == R.id.scene_share_content_start) {
            // share_type tells the editor which text it is editing, and onActivityResult reads it
            // back to know which field to update.
            ARouter.getInstance().build("/scene/ShareEditActivity")
                    .withString("share_content", shareContentStart)
                    .withInt("share_type", 1)
                    .navigation(this, REQUEST_SHARE_EDIT);
        } else if (id == R.id.scene_share_content_conduct) {
            ARouter.getInstance().build("/scene/ShareEditActivity")
                    .withString("share_content", shareContentConduct)
                    .withInt("share_type", 2)
                    .navigation(this, REQUEST_SHARE_EDIT);
        } else if (id == R.id.scene_button) {
            // Ignores the button until the settings have loaded.
            if (mSetting == null) {
                return;
            }
            // Only the daily count is checked; empty share texts are sent as they are.
            if (StringUtils.isEmpty(consultNum)) {
                ToastUtils.show("请设置每日可接咨询数");
                return;
            }
            // The request is built from the screen's current values rather than from mSetting, so
            // edits made here are what gets sent.
            PublicWelFareSettingMode mode = new PublicWelFareSettingMode();
            mode.setDoctorDayConsultLimt(consultNum);
            mode.setJoinWeiboShareContent(shareContentStart);
            mode.setPlayingWeiboContent(shareContentConduct);
            mode.setBeforeShare(isStart);
            mode.setMiddleShare(isConduct);
            showCommonSubmitDialog();
            mPresenter.setting(mode, tradingId,
                    isJoined() ? ActivitySettingSubmitApi.SETTING : ActivitySettingSubmitApi.SIGN_UP);
        } else if (id == R.id.scene_cancel_application_bt) {
            showCommonSubmitDialog();
            // Cancelling sends no settings at all, only the activity id and the CANCEL_SIGN type.
            mPresenter.setting(null, tradingId, ActivitySettingSubmitApi.CANCEL_SIGN);
        }
    }

    /**
     * The three callbacks share this: on success a toast, RESULT_OK and finish; on failure the
     * screen stays open with the dialog closed so the doctor can try again.
     */
    private void done(boolean isOK, String okText) {
        dismissCommonSubmiDialog();
        if (isOK) {
            ToastUtils.show(okText);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show("提交失败，请稍后重试");
        }
    }

    @Override
    public void settingSucceed(boolean isOK) {
        done(isOK, "保存成功");
    }

    @Override
    public void cancelSignSucceed(boolean isOK) {
        done(isOK, "已取消报名");
    }

    @Override
    public void signUpSucceed(boolean isOK) {
        done(isOK, "报名成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; a missing share_type counts as 1, so anything but 2
        // updates the sign-up text, and a missing share_content sets that text to null.
        if (requestCode == REQUEST_SHARE_EDIT && resultCode == Activity.RESULT_OK && data != null) {
            String text = data.getStringExtra("share_content");
            if (data.getIntExtra("share_type", 1) == 2) {
                shareContentConduct = text;
                shareConduct.setText(text);
            } else {
                shareContentStart = text;
                shareStart.setText(text);
            }
        }
    }
}
