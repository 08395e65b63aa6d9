/*
 * Lets the user set how a prepared video is published: the distribution channels, an optional
 * Weibo share with its text and attached links, a publish type, and an immediate or scheduled
 * time. The request then goes through the publish presenter. initData wires the views and starts
 * the presenter loads, and results come back through the PublishView callbacks. onChannelLoaded
 * chains into the account load so that bound sina and weixin channels can be preselected. Weibo
 * authorization can start from the share checkbox or from the sina channel, and fromCheckbox
 * records which one. A publishing flag blocks repeat submissions until an error or failure
 * callback clears it.
 */
package doctor.operations.video.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.article_export.data.ChannelModel;
import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult;
import com.brivonex.doctor.commonlibrary.api.thirdpart.data.ThirdResult;
import com.brivonex.doctor.commonlibrary.entity.LinkShareModel;
import com.brivonex.doctor.commonlibrary.ui.LinkShareAdapter;
import com.brivonex.doctor.commonlibrary.utils.ShareTextUtils;
import com.brivonex.doctor.commonlibrary.utils.rx.RxCountDown;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.PublishSettingEditView;
import com.brivonex.doctor.commonlibrary.widgets.dataPickView.OnTimeSelectChangeListener;
import com.brivonex.doctor.commonlibrary.widgets.dataPickView.OnTimeSelectListener;
import com.brivonex.doctor.commonlibrary.widgets.dataPickView.TimePickerBuilder;
import com.brivonex.doctor.commonlibrary.widgets.dataPickView.TimePickerView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.TimeSelectorDialog;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.CheckUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.statistics.StatisticsUtil;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.weibo_export.service.WeiBoService;
import com.brivonex.weibo_export.service.WeiboAuthListener;
import com.brivonex.weibo_export.constant.WeiBoConst;

import doctor.operations.video.R;
import doctor.operations.video.adapter.ChannelAdapter;
import doctor.operations.video.api.video.data.ChannelCommetResult;
import doctor.operations.video.model.VideoInfoModel;
import doctor.operations.video.mvp.publish.PublishContract;
import doctor.operations.video.mvp.publish.PublishPresenterImpl;
import doctor.operations.video.ui.widgets.dialog.MiddleFunctionDialog;
import doctor.operations.video.ui.widgets.dialog.PublishTypeDialog;
import doctor.operations.video.utils.VideoUploadHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Other modules open this screen through ARouter under this path. Callers must pass a "video_info"
 * VideoInfoModel extra, because initData dereferences it at once.
 */
@Route(path = "/video/VideoRepleaseSettingActivity")
public class VideoRepleaseSettingActivity extends BaseVideoActivity implements PublishContract.PublishView {

    public NBSTraceUnit _nbs_trace;
    /**
     * Backing list of the channel grid. ChannelAdapter is built over this same list, so it is
     * cleared and refilled in place, and selection flags are toggled on its elements.
     */
    private List<ChannelModel> mChannelModels = new ArrayList<>();
    /**
     * Link entries offered for the share. The list is replaced by the adapter's new list when a
     * link is selected, and publish serializes it to JSON.
     */
    private List<LinkShareModel> linkShareModels = new ArrayList<>();
    private ChannelAdapter channelAdapter;
    private LinkShareAdapter linkShareAdapter;
    private GridViewInScrollView channelGrid, gridView;
    private CheckBox checkbox;
    private PublishSettingEditView editView;
    /**
     * Null until onAccountLoaded, and channel taps are ignored while it is null.
     */
    private AccountResult accountResult;
    private ChannelModel weiboChannelModel;
    /**
     * True when Weibo authorization was started from the share checkbox and false when it was
     * started from the sina channel. Only in the first case does updateWeiboState sync the
     * checkbox.
     */
    private boolean fromCheckbox;
    /**
     * Text of the selected link. publish appends it to the share text after the empty check.
     */
    private String extraText = "";
    private TimePickerView timeDialog;
    private TimeSelectorDialog timeSelectorDialog;
    private RelativeLayout timeSelectLayout;
    private TextView tvTime, switchTypeView, publishTypeText;
    private TextView tvTip;
    private RelativeLayout publishTypeLayout;
    private PublishTypeDialog publishTypeDialog;
    private Gson mGson;
    WeiBoService weiboService;

    /**
     * Scheduled publish time. A time value of 0 means publish immediately; initView sets it and
     * the picker's now button restores it.
     */
    private Date publishDate = new Date();
    private ImageView tipSelectImage;
    private TextView protocolText, weiboHintText;
    /**
     * Share text limit. The editor's limit is lowered by the length of a selected link title.
     */
    private int MAX_LENGTH = 1000;
    private VideoInfoModel videoInfo;
    private PublishContract.PublishPresenter presenter;
    /**
     * Blocks a second publish request while one is in flight. onError2 and onPublishFailed clear
     * it.
     */
    private boolean publishing = false;
    /**
     * Share mode sent with the publish: "card" or "feed" from the type dialog. It is empty or null
     * when the share checkbox is off, which also skips the share text check.
     */
    private String publishType;
    /**
     * A non-empty value hides scheduling and changes where onPublishSuccess navigates.
     */
    private String activityType = "";
    private int gradeId = 0;
    /**
     * Values stored under "type" in the failure dialog items and matched in onConfirm.
     */
    private static final int ACTION_PUBLISH = 1;
    private static final int ACTION_DRAFT = 2;
    private static final int FUC_CANCLE = 3;

    @Override
    public void setPresenter(PublishContract.PublishPresenter presenter) {
        // Accepts the presenter through CheckUtils.checkNotNull. initData calls the presenter
        // right after constructing PublishPresenterImpl, so this must have run by then.
        this.presenter = CheckUtils.checkNotNull(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_replease_setting;
    }

    @Override
    public void initView() {
        initTitleBar();
        tvTitle.setText("发布设置");
        // The right text works as the publish button; see onRightTextClick.
        setRightText("发布");
        timeSelectLayout = getView(R.id.mLayoutTimeSelect);
        switchTypeView = getView(R.id.tv_switch_type);
        tvTime = getView(R.id.mTvTime);
        channelGrid = getView(R.id.mGv);
        checkbox = getView(R.id.checkbox);
        editView = getView(R.id.share_weibo_text_sign);
        publishTypeText = getView(R.id.tv_publish_type);
        publishTypeLayout = getView(R.id.rl_publish_type);
        tipSelectImage = getView(R.id.mIvTipSelect);
        protocolText = getView(R.id.mTvProctol);
        weiboHintText = getView(R.id.tv_weibo_hint);
        gridView = getView(R.id.gridView);

        // These three views route to onClick below.
        switchTypeView.setOnClickListener(this);
        timeSelectLayout.setOnClickListener(this);
        protocolText.setOnClickListener(this);


        editView.setMaxLength(MAX_LENGTH);
        // Starts in immediate mode: publish sends 0 seconds, and onPublishSuccess shows the plain
        // success toast.
        publishDate.setTime(0);
        tvTip = getView(R.id.tv_tip);
    }

    @Override
    public void initData() {
        // Nothing else is done with this object here. The presenter field is set only by
        // setPresenter, so this construction must lead to that call before the loads below.
        new PublishPresenterImpl(this);
        videoInfo = (VideoInfoModel) getIntent().getSerializableExtra("video_info");
        activityType = getIntent().getStringExtra("community_activity_type");
        // Defaults to 0 when the caller passes no grade.
        gradeId = getIntent().getIntExtra("task_grade", 0);
        // Activity-linked publishing has no scheduling. The picker is never built, so timeDialog
        // stays null and onClick's null check skips it.
        if (StringUtils.isNotEmpty(activityType)) {
            timeSelectLayout.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        }else {
            timeSelectLayout.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            initTimeDialog();
        }
        // This runs before the checkbox listener is attached below, so this setChecked does not
        // trigger checkWeiboBinding. The card type and the editor are set directly instead.
        if (ARouter.getInstance().navigation(LoginService.class).isBindWeiBo()) {
            tipSelectImage.setVisibility(View.GONE);
            checkbox.setChecked(true);
            setCardPublishType();
            editView.setEditor_enabled(true);
        }
        presenter.loadTaskInfo(videoInfo.promoteTaskId, activityType);

        //初始化第三方分享扩展
        linkShareAdapter = new LinkShareAdapter(this, linkShareModels);
        // Link sharing starts enabled only if the checkbox was checked above.
        linkShareAdapter.setShareEnabled(checkbox.isChecked());
        linkShareAdapter.setOnLinkSelectListener(new LinkShareAdapter.OnLinkSelectListener() {
            @Override
            public void onSelected(int position, String title, String extraText, List<LinkShareModel> newModels) {
                VideoRepleaseSettingActivity.this.extraText = extraText;
                editView.setAddUrlText(title);
                // Keeps share text plus link title within MAX_LENGTH; for example, a 30-character
                // title leaves 970 characters for the editor.
                editView.setMaxLength(MAX_LENGTH - title.length());
                // The adapter's list replaces the field, so the JSON saved on publish reflects the
                // selection.
                linkShareModels = newModels;
            }
        });
        gridView.setAdapter(linkShareAdapter);
        presenter.loadArticleShareInfo(videoInfo.articleId);
        // The result arrives in onChannelLoaded, which then loads the account info.
        presenter.loadChannels();
        channelAdapter = new ChannelAdapter(this, mChannelModels);
        channelGrid.setAdapter(channelAdapter);
        channelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                ChannelModel channelModel = (ChannelModel) parent.getAdapter().getItem(position);
                // Taps before onAccountLoaded are dropped because the binding state is not yet
                // known.
                if (accountResult == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                if (channelModel.getType() != null) {
                    switch (channelModel.getType()) {
                        // 渠道选中状态的变更
                        case "weixin":
                            // weixin can be toggled only when already bound; binding it is not
                            // offered here.
                            if (accountResult.weixinPub) {
                                if (channelModel.isSelect()) {
                                    channelModel.setSelect(false);
                                } else {
                                    channelModel.setSelect(true);
                                }
                            } else {
                                ToastUtils.show("请移步至电脑端绑定");
                            }
                            break;
                        case "sina":
                            if (accountResult.weiboBinding) {
                                if (channelModel.isSelect()) {
                                    channelModel.setSelect(false);
                                } else {
                                    channelModel.setSelect(true);
                                }
                                channelAdapter.notifyDataSetChanged();
                            } else {
                                // Marks this as a channel-started bind, so the later
                                // updateWeiboState leaves the checkbox alone.
                                fromCheckbox = false;
                                bindSinaAccount();
                            }
                            break;
                        case "other":
                            if (channelModel.isSelect()) {
                                channelModel.setSelect(false);
                            } else {
                                channelModel.setSelect(true);
                            }
                            break;
                    }
                }
                channelAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // checkWeiboBinding may uncheck the box when Weibo is not bound, which re-enters
                // this listener with false. Reading isChecked afterwards gives the final state.
                if (checked) {
                    fromCheckbox = true;
                    checkWeiboBinding();
                    updateShareState(checkbox.isChecked());
                } else {
                    updateShareState(false);
                    // Clearing the type turns off the share, so publish then skips the empty share
                    // text check.
                    publishType = "";
                    editView.setEditor_enabled(false);
                    channelAdapter.notifyDataSetChanged();
                    publishTypeLayout.setVisibility(View.GONE);
                    tipSelectImage.setVisibility(View.VISIBLE);
                    weiboHintText.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    private void updateShareState(boolean open) {
        linkShareAdapter.setShareEnabled(open);
        linkShareAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftImageClick() {
        super.onLeftImageClick();
        finish();
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        HashMap<String, Object> map = StatisticsUtil.INSTANCE.getMap();
        map.put("content_category", "科普视频");
        map.put("content_deptid", "");
        // The statistics event is sent before the publish attempt, so it also counts taps that
        // validation or the publishing guard rejects.
        StatisticsUtil.INSTANCE.clickEvent("doc_content_publish", map);
        publish();
    }



    private void publish() {
        String editText = editView.getEditText();

        // Share text is required only when a share type is chosen. extraText is appended after
        // this check, so a selected link alone does not satisfy it.
        if (CheckUtils.isNotEmpty(publishType) &&
                CheckUtils.isEmpty(editText)) {
            ToastUtils.show("分享语不能为空");
            return;
        }

        editText += extraText;
        if (!publishing) {
            //发布
            publishing = true;
            // The loading indicator stays until onPublishSuccess, onError2 or the failure path
            // hides it.
            showLoading();
            String channelIds = getChannelIds();
            // The time is sent in seconds: a picked time of 1,700,000,000,000 ms goes out as
            // 1,700,000,000, and immediate mode sends 0. Channel ids go as one comma-separated
            // string.
            presenter.publish(
                    videoInfo.getArticleId(),
                    publishDate.getTime() / 1000,
                    publishType,
                    editText,
                    videoInfo.getPromoteTaskId(),
                    videoInfo.getPromoteResourceId(),
                    channelIds, activityType, gradeId);
            // Gson is created once and reused on later publish attempts.
            if (mGson == null) {
                mGson = new Gson();
            }
            // Link selections are saved alongside the publish call, without waiting for its
            // result.
            presenter.saveLinkShares(videoInfo.articleId,
                    !(mGson instanceof Gson) ? mGson.toJson(linkShareModels)
                            : NBSGsonInstrumentation.toJson(mGson, linkShareModels));
        } else {
            ToastUtils.show("正在发布中，请不要重复点击");
        }
    }

    /**
     * Joins the ids of selected, non-null channels in list order. For example, selected ids 3 and
     * 7 build "3,7,", and the trailing comma is cut to give "3,7". With none selected it returns
     * an empty string.
     */
    public String getChannelIds() {
        String channelIds = "";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mChannelModels.size(); i++) {
            ChannelModel channelModel = mChannelModels.get(i);
            if (channelModel != null && channelModel.isSelect()) {
                stringBuffer.append(channelModel.getId() + ",");
            }
        }
        channelIds = stringBuffer.toString();
        if (StringUtils.isNotEmpty(channelIds)) {
            channelIds = channelIds.substring(0, channelIds.length() - 1);
        }
        return channelIds;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        super.onClick(v);
        if (v.getId() == R.id.tv_switch_type) {
            showPublishTypeDialog();
        } else if (v.getId() == R.id.mLayoutTimeSelect) {
            if (timeDialog != null) {
                timeDialog.show();
            }
        } else if (v.getId() == R.id.mTvProctol) {
            ARouter.getInstance().build("/app/ProtocolActivity")
                    .withString("protocol_type", "content_protocol")
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Formats in the device's default time zone, and longDate adds seconds. This screen uses only
     * the minute form, for the time label.
     */
    private String formatDate(Date date, Boolean longDate) {
        if (longDate.booleanValue()) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        }
    }

    /**
     * Builds the bottom-sheet picker used for scheduled publishing. It is built only when
     * activityType is empty.
     */
    private void initTimeDialog() {
        timeDialog = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A past time is rejected with a toast, and publishDate keeps its previous value,
                // so the label and the mode stay unchanged.
                if (date.getTime() < System.currentTimeMillis()) {
                    ToastUtils.show("时间不能早于当前时间~");
                    return;
                }
                LogUtils.tag(TAG).i("发布模式:定时发布-4");
                tvTime.setText(formatDate(date, false));
                // publishDate now refers to the picker's Date object rather than the initial
                // instance.
                publishDate = date;
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{false, true, true, true, true, false})
                .setDialogMode(true)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setNowListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        LogUtils.tag(TAG).i("发布模式:立即发布-1");
                        tvTime.setText(getResources().getString(R.string.video_publish_now));
                        // Back to immediate mode; setTime changes whichever Date publishDate
                        // currently refers to.
                        publishDate.setTime(0);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).build();

        // Restyles the dialog as a full-width panel anchored to the bottom with a half dim. Both
        // lookups are null-checked before use.
        Dialog mDialog = timeDialog.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timeDialog.getDialogContainer().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.common_picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.5f);
            }
        }
    }

    /**
     * Default share type when Weibo is bound: shows the type row with the card label and hides the
     * feed hint.
     */
    private void setCardPublishType() {
        publishTypeLayout.setVisibility(View.VISIBLE);
        publishTypeText.setText(getResources().getText(R.string.video_type_iask));
        publishType = "card";
        weiboHintText.setVisibility(View.GONE);
    }

    /**
     * When bound, enables the share editor with the card type. When not bound, reverts the
     * checkbox and link sharing, then starts Weibo authorization. A successful token goes to
     * presenter.bindWeibo, and the loading indicator stays on until a later callback hides it.
     */
    private void checkWeiboBinding() {
        if (ARouter.getInstance().navigation(LoginService.class).isBindWeiBo()) {
            tipSelectImage.setVisibility(View.GONE);
            channelAdapter.notifyDataSetChanged();
            editView.setEditor_enabled(true);
            setCardPublishType();
        } else {
            showLoading();
            // Unchecks right away; on this path fromCheckbox is true, so updateWeiboState sets the
            // checkbox from the binding result.
            checkbox.setChecked(false);
            updateShareState(false);
            ToastUtils.show("请先绑定一个微博账号");
            weiboService.authorize(this, new WeiboAuthListener() {
                @Override
                public void onAuthEnd() {
                    hideLoading();
                }

                @Override
                public void onAuthInterrupt() {
                    hideLoading();
                }

                @Override
                public void onCancel() {
                    hideLoading();
                }

                @Override
                public void onFailure() {
                    hideLoading();
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                    ToastUtils.show(message);
                    checkbox.setChecked(false);
                    updateShareState(false);
                }

                @Override
                public void onSuccess(Oauth2AccessToken token) {
                    // The expiry is passed as the raw value here, while bindSinaAccount formats it
                    // through WeiBoConst first.
                    presenter.bindWeibo(token.getAccessToken(), token.getUid(), token.getRefreshToken(), String.valueOf(token.getExpiresTime()));
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the Weibo auth flow can finish and reach the listener passed to
        // authorize.
        weiboService.handleAuthResult(this, requestCode, resultCode, data);
    }

    List<ResultItem> data_function = new ArrayList<>();
    private MiddleFunctionDialog functionDialog;

    /**
     * Offers continue, save to drafts, or cancel after a failed publish. The item list is cleared
     * first so repeated failures do not stack entries. The dialog is created once, and its
     * listener is replaced on each show.
     */
    private void showPublishFailDialog() {
        data_function.clear();
        ResultItem item = new ResultItem();
        item.put("text", "继续发布");
        item.put("text_color", R.color.video_c_333333);
        item.put("type", ACTION_PUBLISH);
        data_function.add(item);
        ResultItem item2 = new ResultItem();
        item2.put("text", "保存至草稿箱");
        item2.put("text_color", R.color.video_c_333333);
        item2.put("type", ACTION_DRAFT);
        data_function.add(item2);
        ResultItem item3 = new ResultItem();
        item3.put("text", "取消");
        item3.put("text_color", R.color.video_c_333333);
        item3.put("type", FUC_CANCLE);
        data_function.add(item3);

        if (functionDialog == null) {
            functionDialog = new MiddleFunctionDialog(this, data_function, true);
        }
        functionDialog.setTitle("发布失败，请稍后重试！");
        functionDialog.show();
        functionDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onCancel(int position) {

            }

            @Override
            public void onConfirm(int position, Object object) {
                ResultItem item = (ResultItem) object;
                if (item != null) {
                    int type = item.getIntValue("type");
                    // Cancel (FUC_CANCLE) matches neither branch, so choosing it does nothing
                    // beyond what the dialog itself does.
                    if (ACTION_PUBLISH == type) {
                        // onPublishFailed has already reset publishing, so this retry is not
                        // blocked.
                        publish();
                    } else if (ACTION_DRAFT == type) {
                        // Draft choice shows a toast, opens the video list and closes this screen.
                        ToastUtils.show("保存成功");
                        ARouter.getInstance().build("/video1/ui/VideoListActivity").navigation();
                        finish();
                    }
                }

            }

        });
    }


    @Override
    public void onError2(ErrorItem error) {
        // Clears the guard so the user can publish again; handleError presents the error.
        publishing = false;
        hideLoading();
        handleError(error);
    }

    @Override
    public void onChannelLoaded(ChannelCommetResult data) {
        mChannelModels.clear();
        // Sorts in place by ChannelModel's natural order before copying into the adapter's list.
        Collections.sort(data.channelModels);
        mChannelModels.addAll(data.channelModels);
        weiboChannelModel = data.weiboChannelModel;
        channelAdapter.notifyDataSetChanged();
        // Account info is loaded only after channels, so onAccountLoaded can preselect bound
        // channels in a filled list.
        presenter.loadAccountInfo();
    }

    @Override
    public void onAccountLoaded(AccountResult result) {
        // Stored first, because channel taps and onWeiboBindSuccess read it.
        this.accountResult = result;
        updateWeiboState(result.weiboBinding);
        updateWeixinState(result.weixinPub);
    }

    @Override
    public void onThirdBind(ThirdResult event) {
        // Tags the result as a Weibo binding before passing it to the presenter.
        event.bindType = "weiBo";
        presenter.bindThirdAccount(event);
    }

    @Override
    public void onWeiboBindSuccess(ThirdResult thirdResult) {
        hideLoading();
        ToastUtils.show("绑定成功");
        // Marks the account as bound locally, so later sina taps toggle instead of starting
        // authorization again.
        accountResult.weiboBinding = true;
        updateWeiboState(true);

        // Writes the binding and nickname into the stored login data, so isBindWeiBo calls made
        // after this update return true.
        LoginService service = ARouter.getInstance().navigation(LoginService.class);
        LoginData loginData = service.getLoginData();
        loginData.setWeiboNickName(thirdResult.nickname);
        loginData.setBindWeiBo(true);
        service.updateLoginData(loginData);
    }

    @Override
    public void onPublishSuccess() {
        hideLoading();
        // A non-zero time means the publish is scheduled, and the toast repeats the label the
        // picker set.
        if (publishDate.getTime() != 0) {
            ToastUtils.show("视频将在" + tvTime.getText().toString() + "发布出去～");
        } else {
            ToastUtils.show("发布成功");
        }
        // Promotion flow: every screen in VideoUploadHelper.activityList is finished first.
        if (StringUtils.isNotEmpty(videoInfo.getPromoteTaskId()) || StringUtils.isNotEmpty(videoInfo.getPromoteResourceId())) {
            for (int i = 0; i <  VideoUploadHelper.activityList.size(); i++) {
                VideoUploadHelper.activityList.get(i).finish();
            }
            if (StringUtils.isNotEmpty(activityType)) {
                showLoading();
                // Counts 3 steps under loading, then opens the community activity details for the
                // task id and closes this screen.
                RxCountDown.countDown(3)
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((Integer) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                                ARouter.getInstance().build("/promote/CommunityActivityDetailsActivity")
                                        .withString("community_id", videoInfo.getPromoteTaskId())
                                        .navigation();
                                finish();
                            }

                            public void handleResult(Integer result) {

                            }
                        });
            } else {
                finish();
            }
        } else {
            // Outside the promotion flow, opens the video list and closes this screen.
            ARouter.getInstance().build("/video1/ui/VideoListActivity").navigation();
            finish();
        }

    }

    @Override
    public void onPublishFailed() {
        publishing = false;
        showPublishFailDialog();
    }

    @Override
    public void setShareText(String content) {
        // Fills the share editor from the video's subject and intro plus the content the presenter
        // supplies.
        editView.setEditText(ShareTextUtils.buildShareText(videoInfo.getSubject(), videoInfo.getIntro(), content));
    }

    @Override
    public void onLinkShareLoaded(List<LinkShareModel> data) {
        // Refills the list in place and refreshes the adapter.
        linkShareModels.clear();
        linkShareModels.addAll(data);
        linkShareAdapter.notifyDataSetChanged();
    }


    /**
     * Authorization started from a sina channel tap. On success it shows loading and binds with
     * the expiry formatted by WeiBoConst, and onWeiboBindSuccess then selects the sina channels.
     */
    private void bindSinaAccount() {
        ToastUtils.show("请先绑定一个新浪账号");
        weiboService.authorize(this, new WeiboAuthListener() {
            @Override
            public void onAuthEnd() {

            }

            @Override
            public void onAuthInterrupt() {

            }

            @Override
            public void onCancel() {
                hideLoading();
                ToastUtils.show("取消授权");
            }

            @Override
            public void onFailure() {
                hideLoading();
                ToastUtils.show("授权失败");
            }

            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(Oauth2AccessToken token) {
                showLoading();
                presenter.bindWeibo(token.getAccessToken(), token.getUid(), token.getRefreshToken(),
                        String.valueOf(WeiBoConst.INSTANCE.expiresTimeFormat(Long.valueOf(token.getExpiresTime()))));

            }
        });
    }

    /**
     * Only a checkbox-started bind syncs the checkbox and link sharing. Every sina channel's
     * selection follows the binding state, and the grid gets a new adapter over the same list.
     */
    private void updateWeiboState(boolean binding) {
        if (fromCheckbox) {
            checkbox.setChecked(binding);
            updateShareState(binding);
        }
        for (ChannelModel channelModel : mChannelModels) {
            if ("sina".equals(channelModel.getType())) {
                channelModel.setSelect(binding);
            }
        }
        channelAdapter = new ChannelAdapter(this, mChannelModels);
        channelGrid.setAdapter(channelAdapter);
    }

    /**
     * Preselects weixin channels when bound and deselects them otherwise.
     */
    private void updateWeixinState(boolean binding) {
        for (ChannelModel channelModel : mChannelModels) {
            if ("weixin".equals(channelModel.getType())) {
                channelModel.setSelect(binding);
            }
        }
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a new type dialog with the current type. "feed" shows the Weibo hint and "card" hides
     * it; any other value updates publishType but leaves the label as it was.
     */
    public void showPublishTypeDialog() {
        publishTypeDialog = new PublishTypeDialog(this, publishType, videoInfo, new PublishTypeDialog.OnPublishTypeListener() {
            @Override
            public void onTypeSelected(String type) {
                publishTypeLayout.setVisibility(View.VISIBLE);
                publishType = type;
                if ("feed".equals(type)) {
                    publishTypeText.setText(getResources().getText(R.string.video_type_weibo));
                    weiboHintText.setVisibility(View.VISIBLE);
                } else if ("card".equals(type)) {
                    publishTypeText.setText(getResources().getText(R.string.video_type_iask));
                    weiboHintText.setVisibility(View.GONE);
                }
            }
        });
        publishTypeDialog.show();
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass calls with tracing hooks.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
