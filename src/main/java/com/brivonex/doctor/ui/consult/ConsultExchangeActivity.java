/*
 * Shows one patient consultation as a chat list and lets the doctor reply with text plus up to
 * three photos, switching the input bar, finished panel, appeal, refund, skip and Weibo-share
 * areas to match the state the server reports. initData constructs ConsultRefundPresenterImpl,
 * which hands itself back through setPresenter. onCreate then starts loadConsultDetail for
 * consultType 1 or loadConsult for consultType 2, and results come back through the
 * ConsultRefundView callbacks such as onConsultDetailLoaded, onConsultInfoLoaded and
 * onQuestionListLoaded. questionList and photoList are the same list objects the chat and photo
 * adapters hold, so each change is followed by notifyDataSetChanged. For consultType 2 a
 * self-reposting runnable reloads the consultation every five seconds between onStart and onStop,
 * and results of screens it launches come back through onActivityResult.
 */
package com.brivonex.doctor.ui.consult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.clinic.base.model.consult.detail.ConsultInfo;
import com.clinic.base.model.question.result.ConsultDetail;
import com.clinic.base.model.question.result.ReplyResult;
import com.brivonex.doctor.api.account.data.BindResult;
import com.clinic.base.module.consult.ConsultRefundPresenterImpl;
import com.clinic.base.module.consult.contract.ConsultRefundPresenter;
import com.clinic.base.module.consult.contract.ConsultRefundView;
import com.brivonex.doctor.ui.adapter.RecyclerPhotoAdapter;
import com.brivonex.doctor.ui.adapter.ChatDetailAdapter;
import com.brivonex.doctor.ui.adapter.StarRatingAdapter;
import com.clinic.base.util.ArticleLinkUtils;
import com.brivonex.utils.image.ImageCompressUtils;
import com.brivonex.utils.keyboard.KeyboardChangeListener;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.dialog.comm.IDialog;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.weibo_export.service.WeiboAuthListener;
import com.brivonex.weibo_export.constant.WeiBoConst;
import com.brivonex.toast.comm.ToastUtils;
import com.garlelin.consult.data.DiseaseData;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PatientModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.commbean.QuestionModel;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.UsefulExpressionModel;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.net.AppRepository;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.ui.widgets.dialog.PhotoSelectDialog;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.utils.json.JsonUtil;
import com.brivonex.weibo_export.service.WeiBoService;

import io.reactivex.Observable;
import kotlin.jvm.JvmField;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 咨询交流对话
 */
@Route(path = "/app/ConsultExchange", extras = 299)
@NBSInstrumented
public class ConsultExchangeActivity extends BaseDoctorActivity implements View.OnClickListener, ChatDetailAdapter.ActivityAndAdapterListener, RecyclerPhotoAdapter.RecycleOnItemClick, ConsultRefundView, CompoundButton.OnCheckedChangeListener, KeyboardChangeListener.KeyBoardListener {

    // 咨询自动刷新间隔
    private static final long REFRESH_INTERVAL_MILLIS = 5000L;

    //=================================编辑框==================================
    // 编辑框
    private LimitEditorTextView editText;
    // 添加功能按钮
    private ImageView addFunctionButton;
    // 用于显示聊天记录列表
    private ListView showList;
    //========================添加面板布局==============================
    //添加面板布局
    private LinearLayout addPanelLayout;
    // 键盘监听
    private KeyboardChangeListener keyboardHelper;
    //输入法管理器
    private InputMethodManager inputMethodManager;
    //===========================患者===================================
    //病例入口
    private RelativeLayout goToCaseLayout;

    //========================================数据===========================
    // 问题列表适配器
    private ChatDetailAdapter questionAdapter;
    // 问题列表
    private List<QuestionModel> questionList = new ArrayList<QuestionModel>();
    // 评论星级显示
    private RecyclerView commentStartView;
    // 评论星级适配器
    private StarRatingAdapter commentStartAdapter;
    //申诉
    private PopupWindow appealPopup;
    //======================================================================
    //图片
    private RecyclerView imageListView;
    /**
     * Adapter built in initData over the same photoList instance, so edits to photoList only
     * appear after its notifyDataSetChanged; addPlaceholderPhoto calls that and so cannot run
     * before the adapter exists.
     */
    private RecyclerPhotoAdapter photoAdapter;
    /**
     * Badge with the number of real photos chosen for the next reply; updatePhotoCount hides it
     * when only the placeholder is left, and every load callback hides it after clearing the
     * draft.
     */
    private TextView photoNumView;
    /**
     * Photos for the next reply. Real photos come first and a DRAWABLE_PHOTO "add" placeholder
     * sits at the end while there is room; initData seeds it with the placeholder alone, so a size
     * of 1 means nothing has been picked yet.
     */
    private List<PhotoModel> photoList = new ArrayList<PhotoModel>();
    /**
     * Cap on entries in photoList including the placeholder: with 3 the list holds at most two
     * real photos plus the placeholder, or three real photos and no placeholder.
     */
    private int maxPhotoCount = 3;

    /**
     * Camera/gallery picker; addSelectedPhoto dismisses it once a picked photo arrives.
     */
    private PhotoSelectDialog photoSelectDialog;

    /**
     * Read from the router bundle's "CONSULT_TYPE" in initData, default 1. In the three hint
     * builders 0 selects the coin wording and 1 the love-point wording; any other value leaves the
     * hint text unset. In onConsultDetailLoaded 0 also forces the first-answer banner for
     * unreplied consultations.
     */
    private int answerMode = 1;
    /**
     * 1 loads with loadConsultDetail and sends text with sendReply; 2 loads with loadConsult, runs
     * the five-second refresh, shows the article button and the share bar. Set in onCreate from
     * the router bundle and overwritten by every onConsultInfoLoaded with info.questionType.
     */
    private int consultType = 1;

    //追问跳过布局
    private LinearLayout consultChatSkipLayout;

    //追问结束布局
    private LinearLayout consultOverLayout;
    //聊天框布局
    private LinearLayout bottomLayout;

    //追问结束状态申诉布局
    private RelativeLayout goToAppealLayout;
    /**
     * Refund entry; onConsultInfoLoaded shows it only when questionType is not 1 and the price is
     * non-zero, and detail loads always hide it.
     */
    private LinearLayout refundLayout;
    //追问结束状态申诉文字内容
    private TextView goToAppealView;
    /**
     * Patient of the loaded consultation; null until the first load callback, which is why
     * onRightIvClick checks it before opening patient info.
     */
    private PatientModel patient;
    /**
     * Rating and comment of the patient. onConsultInfoLoaded calls getCommentStart and getContent
     * on it directly, and the appeal popup and onAppealStarted rely on it having been set by a
     * load.
     */
    private CommentsModel comments;
    private TextView commentText;
    private LoadStatusView loadStatusView;
    /**
     * Body text of the skip confirmation; only the "011" state code sets it, which is also the
     * only code that shows the skip bar.
     */
    private String skipDialogContent;
    /**
     * Copied from ConsultDetail.commentable; when closing the share banner it decides whether the
     * comment area comes with the appeal entry.
     */
    private boolean isCommentable;
    /**
     * Set by setPresenter while initData constructs the presenter; every load, send, bind, share
     * and appeal request goes through it.
     */
    private ConsultRefundPresenter presenter;

    /**
     * Taken from the intent extra "consult_id" in initData, replaced by the router bundle's
     * "CONSULT_ID" in onCreate when a bundle is present, and by the new intent's extra in
     * onNewIntent.
     */
    private String consultId;
    /**
     * Written by the generated injector from the intent's "router_bundle" parcelable; stays null
     * when the activity is launched without it, which both readers check.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    public Bundle routerBundle;
    private LinearLayout rootLayout;
    /**
     * Status panel under the chat; visible while a loaded consultation is unfinished, then hidden
     * again by several state codes in onConsultInfoLoaded.
     */
    private LinearLayout consultStateLayout;
    /**
     * Text in the status panel; only state code "52" rewrites it, with the patient-ended message.
     */
    private TextView consultStateFinishResult;
    /**
     * Share option bar; for consultType 2 it appears with the soft keyboard and is hidden through
     * message 1 about 30 ms after the keyboard closes.
     */
    private LinearLayout shareLayout;
    /**
     * When checked at reply time, onReplySent asks the presenter to share the consultation and
     * unchecks it. onCheckedChanged will not let it stay checked unless the account is bound to
     * Weibo.
     */
    private CheckBox shareCheckBox;
    /**
     * Banner about the single reply allowed in activity consultations; shown only for unreplied
     * details and hidden by a reply result, its close button or, for non-2 types, the keyboard
     * opening.
     */
    private LinearLayout firstAnswerLayout;
    private TextView publicWelfareFirstAnswerHint;
    private LinearLayout publicWelfareActivityFinishLayout;
    private TextView publicWelfareActivityFinishHint;
    /**
     * Post-reply banner inviting the doctor to share to Weibo; its close button falls back to the
     * comment and finished state.
     */
    private LinearLayout shareWeiBoLayout;
    private TextView replyAddLovePoint;
    /**
     * Copied from ConsultDetail.activityConsult; in showShareWeiBoHint mode 1 only a true value
     * builds the love-point and share-reward text, otherwise the plain thank-you is shown.
     */
    private boolean isSharedToWeiBo;
    /**
     * Injected in onCreate; starts Weibo authorization in showUnbindWeiBoDialog and receives
     * activity results that match no other request code.
     */
    @Autowired
    @JvmField
    public WeiBoService weiBoService;
    /**
     * Insert-article entry; onCreate shows it only for consultType 2 and hides it for 1.
     */
    private LinearLayout addArticleLayout;
    /**
     * Set from each loaded ConsultDetail and sent as the ArticleModel id when the Weibo share
     * button is tapped.
     */
    private String shareId;
    /**
     * Share text from the loaded detail, passed as the ArticleModel content for the Weibo share.
     */
    private String shareContent;
    public NBSTraceUnit traceUnit;

    // 每5秒刷新一次咨询
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.with(tag).debug("刷新一次");
            // Both flags are true here; in onConsultInfoLoaded a true isRefresh keeps the draft
            // text and photos, and a true hideBottomLayout skips the jump to the newest row and
            // the share-box reset.
            presenter.loadConsult(consultId, true, true);
            // Re-posts itself, so the single post in onStart keeps a reload every five seconds
            // until onStop or state "61" removes it from the UI handler.
            getUiHandler().postDelayed(this, 5000L);
        }
    };

    /**
     * Receives the presenter that initData constructs; it must be set before onCreate's first
     * load, since every later request calls the stored instance without a null check.
     */
    @Override
    public void setPresenter(ConsultRefundPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    /**
     * 重新加载当前咨询
     */
    @Override
    public void reloadConsult() {
        // Full reload with both flags false, so onConsultInfoLoaded resets the draft, scrolls to
        // the newest row and presets the share box.
        presenter.loadConsult(consultId, false, false);
    }

    /**
     * Tags the bind data as a Weibo account before sending it; the progress shown here is closed
     * by onBindSuccess or onError.
     */
    @Override
    public void onBindInfoReady(BindResult bindResult) {
        bindResult.type = "weiBo";
        presenter.bindAccount(bindResult);
        showProgress();
    }

    /**
     * Runs after the presenter reports a reply as sent. A checked share box triggers shareConsult
     * with the argument 2 and is unchecked right away, so later replies are not shared unless the
     * doctor checks it again.
     */
    @Override
    public void onReplySent() {
        if (shareCheckBox.isChecked()) {
            presenter.shareConsult(consultId, 2);
            shareCheckBox.setChecked(false);
        }
    }

    /**
     * Applies a consultType 1 detail. It clears the draft, records patient, share and comment
     * data, resets to answering, then picks panels: a replied but unsettled consultation gets an
     * extra CHAT_OVER row; a replied, settled one shows the share banner (detail type 1 with
     * sharing enabled) or the finished state with comment and appeal when commentable with
     * comments; an unreplied one keeps the input bar and may show the first-answer banner. Finally
     * it replaces the rows and scrolls to the newest.
     */
    @Override
    public void onConsultDetailLoaded(ConsultDetail detail) {
        closeProgress();
        editText.setText("");
        photoList.clear();
        // The list was just emptied, so the add placeholder must go back in for the picker cell
        // and for the photo-count logic that assumes it is last.
        addPlaceholderPhoto();
        photoNumView.setVisibility(View.GONE);

        patient = detail.patient;
        shareId = detail.shareId;
        // detail.patient must be non-null; getRealName is called on it without a check.
        setTitleText(patient.getRealName());

        // Patient-info icon, hidden in initView until a patient is known; onRightIvClick handles
        // its taps.
        rightImageView.setVisibility(View.VISIBLE);
        refundLayout.setVisibility(View.GONE);

        // Shows the input bar and hides the finished, skip and appeal panels; the branches below
        // hide or show them again as the state needs.
        showAnswerState();

        shareWeiBoLayout.setVisibility(View.GONE);
        isCommentable = detail.commentable;
        comments = detail.comments;
        isSharedToWeiBo = detail.activityConsult;
        if (detail.replied) {
            bottomLayout.setVisibility(View.GONE);
            if (!detail.settled) {
                consultOverLayout.setVisibility(View.GONE);
                // A replied but unsettled consultation gets a synthetic row appended to the
                // server's list: adapter model CHAT_OVER, state "51" and the free question type,
                // so the chat adapter renders an end row.
                QuestionModel questionModel = new QuestionModel();
                questionModel.setAdapterModel(ChatDetailAdapter.CHAT_OVER);
                questionModel.setConsultType("51");
                questionModel.setQuestionType(QuestionModel.FREE_TYPE);
                detail.questions.add(questionModel);
            } else {
                // This compares detail.consultType, not the activity field of the same name.
                if (detail.consultType != 1) {
                    // Commentable with comments: the stars and text are bound and the appeal entry
                    // shown; otherwise only the finished state appears without the appeal entry.
                    if (isCommentable && ListUtils.isNotNull(detail.comments)) {
                        comments = detail.comments;
                        commentStartAdapter = new StarRatingAdapter(this, comments.getCommentStart());
                        commentStartView.setAdapter(commentStartAdapter);
                        commentText.setText(comments.getContent());
                        goToAppealLayout.setVisibility(View.VISIBLE);
                        showConsultOverState();
                    } else {
                        goToAppealLayout.setVisibility(View.GONE);
                        showConsultOverState();
                    }
                } else {
                    // Sharing enabled: the share banner replaces the comment area for now; tapping
                    // its close button later runs the same commentable check as the branch below.
                    if (detail.shareEnabled) {
                        shareWeiBoLayout.setVisibility(View.VISIBLE);
                        showShareWeiBoHint(detail.reward, detail.timelyReward);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        if (isCommentable && ListUtils.isNotNull(detail.comments)) {
                            comments = detail.comments;
                            commentStartAdapter = new StarRatingAdapter(this, comments.getCommentStart());
                            commentStartView.setAdapter(commentStartAdapter);
                            commentText.setText(comments.getContent());
                            goToAppealLayout.setVisibility(View.VISIBLE);
                            showConsultOverState();
                        } else {
                            goToAppealLayout.setVisibility(View.GONE);
                            showConsultOverState();
                        }
                    }
                }
            }
        } else {
            // Not replied yet: the input bar stays so the doctor can answer.
            bottomLayout.setVisibility(View.VISIBLE);
            if (detail.activityConsult) {
                firstAnswerLayout.setVisibility(View.VISIBLE);
            }
            // Mode 0 shows the banner even when the consultation is not an activity consultation.
            if (answerMode == 0) {
                firstAnswerLayout.setVisibility(View.VISIBLE);
            }
            // The banner text is built every time with "50" as the second reward, even if the
            // banner stays hidden.
            showPublicWelfareFirstAnswerHint(detail.reward, "50", detail.charity, detail.donation, detail.activityId);
        }
        shareContent = detail.shareContent;
        questionList.clear();
        questionList.addAll(detail.questions);
        questionAdapter.notifyDataSetChanged();
        // Scrolls so the newest row, usually the appended end row, is in view.
        showList.setSelection(questionList.size() - 1);
        // Switches the load view from its loading state to the chat list.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void onQuestionListLoaded(ReplyResult result) {
        // Applies the result of a reply: the rows are replaced and the draft text and photos
        // cleared, then the input bar and first-answer banner are hidden.
        questionList.clear();
        questionList.addAll(result.questions);
        questionAdapter.notifyDataSetChanged();

        photoList.clear();
        addPlaceholderPhoto();
        editText.setText("");
        photoNumView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        firstAnswerLayout.setVisibility(View.GONE);
        // With sharing enabled the share banner appears; otherwise a reward notice shows and is
        // swapped for the finished state about three seconds later.
        if (result.shareEnabled) {
            showShareWeiBoHint(result.reward, result.timelyReward);
            shareWeiBoLayout.setVisibility(View.VISIBLE);
        } else {
            showPublicWelfareFinishHint(result.reward, result.timelyReward);
            publicWelfareActivityFinishLayout.setVisibility(View.VISIBLE);
            // Sleeps off the UI thread and then sends message 2 to the UI handler, since
            // handleMessage runs where views may be changed; case 2 hides the notice and shows the
            // finished state.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getUiHandler().sendEmptyMessage(2);
                }
            }).start();
        }
        closeProgress();
    }

    /**
     * Applies a consultType 2 consultation. Draft text and photos survive a refresh and are reset
     * otherwise. The rows are rebuilt with an appended CHAT_OVER tip carrying the state code and
     * question type, consultType takes info.questionType, then panels follow from the finished
     * flag, the state-code switch and, last of all, whether the comment has content.
     */
    @Override
    public void onConsultInfoLoaded(ConsultInfo info, boolean isRefresh, boolean hideBottomLayout) {
        closeProgress();

        // The periodic refresh passes isRefresh true, so what the doctor is typing is not wiped
        // every five seconds.
        if (!isRefresh) {
            editText.setText("");
            photoList.clear();
            addPlaceholderPhoto();
            photoNumView.setVisibility(View.GONE);
        }

        patient = info.patient;
        // info.patient must be non-null; getRealName is called on it directly.
        setTitleText(patient.getRealName());

        rightImageView.setVisibility(View.VISIBLE);
        comments = info.comments;
        // info.comments must be non-null here, since both getCommentStart and getContent are
        // called on it without a check.
        commentStartAdapter = new StarRatingAdapter(this, comments.getCommentStart());
        commentStartView.setAdapter(commentStartAdapter);
        commentText.setText(comments.getContent());

        // Example: questionType 2 with price 30 shows the refund entry; questionType 1, or any
        // type with price 0, hides it.
        if (info.questionType != 1 && info.price != 0) {
            refundLayout.setVisibility(View.VISIBLE);
        } else {
            refundLayout.setVisibility(View.GONE);
        }

        showAnswerState();

        questionList.clear();
        // Changes the field onCreate set, which also changes later choices in onStart (refresh),
        // onActivityResult (sending an article) and the referral and appeal texts.
        this.consultType = info.questionType;
        // The tip row uses the server's state code, so the chat adapter can draw the end row to
        // match; onConsultFinishedByPatient and the refund result later edit this same last row.
        QuestionModel tip = new QuestionModel();
        tip.setAdapterModel(ChatDetailAdapter.CHAT_OVER);
        tip.setConsultType(info.consultTypeCode);
        tip.setQuestionType(info.questionType);
        info.questions.add(tip);
        questionList.addAll(info.questions);
        questionAdapter.notifyDataSetChanged();
        // A refresh keeps the scroll position so the list does not jump while the doctor is
        // reading.
        if (!hideBottomLayout) {
            showList.setSelection(questionList.size() - 1);
        }

        // Finished consultations show the finished panel instead of the status panel; the switch
        // below may still change both.
        if (info.finished) {
            consultOverLayout.setVisibility(View.VISIBLE);
            consultStateLayout.setVisibility(View.GONE);
        } else {
            consultOverLayout.setVisibility(View.GONE);
            consultStateLayout.setVisibility(View.VISIBLE);
        }

        String consultTypeCode = info.consultTypeCode;
        // A null consultTypeCode makes this string switch throw NullPointerException. Groups: 20,
        // 21, 23, 24 show the finished state with appeal; 22 without it; 25 finished state only;
        // 31 and 51 hide input and status; 41 to 43 hide input; 52 hides input and writes the
        // patient-ended text; 61 also stops the refresh; 000 keeps input and presets the share
        // box; 011 shows the skip bar; 012 and 013 hide status; any other code hides the input
        // bar.
        switch (consultTypeCode) {
            case "20":
            case "21":
            case "23":
            case "24":
                goToAppealLayout.setVisibility(View.VISIBLE);
                showConsultOverState();
                break;
            case "22":
                goToAppealLayout.setVisibility(View.GONE);
                showConsultOverState();
                break;
            case "25":
                showConsultOverState();
                break;
            case "31":
            case "51":
                bottomLayout.setVisibility(View.GONE);
                consultStateLayout.setVisibility(View.GONE);
                break;
            case "41":
            case "42":
            case "43":
                bottomLayout.setVisibility(View.GONE);
                break;
            case "52":
                bottomLayout.setVisibility(View.GONE);
                String cancel = "当前咨询患者已主动结束";
                consultStateFinishResult.setText(cancel);
                break;
            case "61":
                bottomLayout.setVisibility(View.GONE);
                consultStateLayout.setVisibility(View.GONE);
                //停止每5秒一次的咨询刷新
                getUiHandler().removeCallbacks(refreshRunnable);
                break;
            case "000":
                consultStateLayout.setVisibility(View.GONE);
                if (!hideBottomLayout) {
                    // The share box defaults to the account's Weibo binding, only on non-refresh
                    // loads so a periodic refresh does not undo the doctor's choice.
                    if (ARouter.getInstance().navigation(LoginService.class).isBindWeiBo()) {
                        shareCheckBox.setChecked(true);
                    } else {
                        shareCheckBox.setChecked(false);
                    }
                }
                break;
            case "011":
                consultChatSkipLayout.setVisibility(View.VISIBLE);
                // questionType 2 takes the dialog text from resources; any other type gets the
                // inline text.
                if (info.questionType == 2) {
                    skipDialogContent = getResources().getString(R.string.skip_dialog_content);
                } else {
                    skipDialogContent = "跳过后医生助理将审核用户追问，如为正常追问，将结束咨询";
                }
                consultStateLayout.setVisibility(View.GONE);
                break;
            case "012":
            case "013":
                consultStateLayout.setVisibility(View.GONE);
                break;
            default:
                bottomLayout.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch, so an empty comment always hides the appeal entry and any comment
        // text always shows it, whatever the state code chose.
        if (StringUtils.isEmpty(comments.getContent())) {
            goToAppealLayout.setVisibility(View.GONE);
        } else {
            goToAppealLayout.setVisibility(View.VISIBLE);
        }
        // Switches the load view from loading to the chat list.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void onRightIvClick() {
        // Before any load patient is null, so the tap only shows the network-error toast; with a
        // patient, info opens only when its mid is non-empty.
        if (ListUtils.isNull(patient)) {
            ToastUtils.show("网络错误");
            return;
        }
        if (StringUtils.isNotEmpty(patient.getMid())) {
            openPatientInfo(patient);
        }
    }

    /**
     * Marks the cached login data as Weibo-bound before checking the share box, so
     * onCheckedChanged sees the binding and lets the box stay checked; later non-refresh loads
     * also preset it from this flag.
     */
    @Override
    public void onBindSuccess() {
        closeProgress();
        ToastUtils.show("绑定成功");
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        LoginData loginData = loginService.getLoginData();
        loginData.setBindWeiBo(true);
        loginService.updateLoginData(loginData);
        shareCheckBox.setChecked(true);
    }

    /**
     * Closes any progress shown by a bind or reload before the shared error handling runs.
     */
    @Override
    public void onError(ErrorItem error) {
        closeProgress();
        handleErrorAction(error);
    }

    /**
     * Handles row actions from ChatDetailAdapter: referral confirmation, patient info, image
     * preview and article opening; other actions are ignored.
     */
    @Override
    public void checkClickListener(int action, Object object) {
        switch (action) {
            case ChatDetailAdapter.TRABSFER:
                // The referral text mentions refunding the patient's fee only when consultType is
                // not 1.
                String textContent = consultType == 1
                        ? "转诊后，医生助理将根据问题类型推送给其他医生作答。"
                        : "转诊后，医生助理将根据问题类型推送给其他医生作答，同时系统会将诊疗费用退还给患者。";
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定要转诊？", textContent);
                confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(int id, Object object) {
                        presenter.referConsult(consultId);
                    }

                    @Override
                    public void onCancel(int id) {

                    }
                });
                confirmDialog.show();
                break;
            case ChatDetailAdapter.LOOK_PATIENT_DATA:
                openPatientInfo(patient);
                break;

            case ChatDetailAdapter.LOOK_IMAGE:
                // The adapter passes a LookAdapterImage with the photos of the row and the tapped
                // index; any other object here would make the cast throw.
                ChatDetailAdapter.LookAdapterImage itemData = (ChatDetailAdapter.LookAdapterImage) object;
                goImageActivity(itemData.photoModelList, itemData.position);
                break;
            case ChatDetailAdapter.LOOK_ARTICLE:
                ArticleModel articleModel = (ArticleModel) object;
                // Article type 3 opens as a case article by id; any other type is marked published
                // on the model before opening.
                if (articleModel.getArticleType() == 3) {
                    openCaseArticle(articleModel.getId());
                } else {
                    articleModel.setArticlStatus(ArticleModel.STATUS_PUBLISHED);
                    openArticle(articleModel);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConsultFinishedByPatient() {
        // Hides the input and skip bars and rewrites the last row, the appended end tip, to state
        // "41", one of the codes for which onConsultInfoLoaded hides the input bar. The list must
        // hold at least one row, or get throws.
        bottomLayout.setVisibility(View.GONE);
        consultChatSkipLayout.setVisibility(View.GONE);
        QuestionModel questionModel = questionList.get(questionList.size() - 1);
        questionModel.setConsultType("41");
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAppealStarted() {
        // showAnswerState is called first only to reset the panels; the finished state then hides
        // the input bar again. Setting the cached appeal state to "21" makes the next appeal popup
        // show the in-progress label without a reload.
        showAnswerState();
        goToAppealLayout.setVisibility(View.VISIBLE);
        showConsultOverState();
        comments.setAppealState("21");
    }

    /**
     * 图片显示布局
     */
    @Override
    public void checkClick(int action, Object object, int position) {
        // Only action 0, a tap on a photo cell, is handled: the placeholder opens a new picker
        // dialog, while a real photo opens the preview at its position with deletion allowed.
        if (action == 0) {
            PhotoModel model = (PhotoModel) object;
            if (PHOTOTYPE.DRAWABLE_PHOTO == model.getPhototype()) {
                //选择图片
                photoSelectDialog = new PhotoSelectDialog(this);
                photoSelectDialog.show();
            } else {
                //查看
                previewPhotos(photoList, position, true);//true，可以删除状态
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_exchange;
    }

    /**
     * Creates the presenter, both adapters and the first placeholder, then reads the consult id
     * and answer mode. It uses views found in initView, so initView must run first, and the
     * presenter must exist before onCreate's first load.
     */
    @Override
    public void initData() {
        // 构造时会通过 setPresenter 回传给当前页面
        new ConsultRefundPresenterImpl(this);

        //输入框最大长度
        editText.setMaxLength(5000);

        // The chat adapter holds questionList itself, so the load callbacks clear and refill that
        // list rather than replacing it.
        questionAdapter = new ChatDetailAdapter(this, questionList);
        questionAdapter.setActivityAndAdapterListener(this);
        showList.setAdapter(questionAdapter);

        // Stars of the patient's rating are laid out in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commentStartView.setLayoutManager(layoutManager);

        LinearLayoutManager imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageListView.setLayoutManager(imageLayoutManager);

        // The placeholder is added inline rather than through addPlaceholderPhoto because that
        // method calls notifyDataSetChanged on photoAdapter, which is created only below.
        PhotoModel model = new PhotoModel();
        model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        model.setDrawable_id(R.mipmap.defatul_add_photo);
        model.setMODE_Layout(PhotoModel.MODE_TWO);
        model.setIsdefault(true);
        photoList.add(model);

        photoAdapter = new RecyclerPhotoAdapter(this, photoList);
        photoAdapter.setListener(this);
        imageListView.setAdapter(photoAdapter);
        // May be replaced by the router bundle's "CONSULT_ID" in onCreate.
        consultId = getIntent().getStringExtra("consult_id");
        if (null != routerBundle) {
            // Reads the same "CONSULT_TYPE" key that onCreate reads into consultType, with 1 as
            // the default when the key is missing.
            answerMode = routerBundle.getInt("CONSULT_TYPE", 1);
        }
        // Attached after the share box exists; a later setChecked from code also reaches
        // onCheckedChanged.
        shareCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        // Finds every view and wires the click listeners that onClick dispatches on; initData and
        // the presenter callbacks use these fields, so this must run before them.
        setTitleText("");
        rightTextView.setText("");
        rightImageView.setImageResource(R.mipmap.patients_image);
        // The patient-info icon stays hidden until a load callback has a patient.
        rightImageView.setVisibility(View.GONE);
        editText = (LimitEditorTextView) findViewById(R.id.exchange_edit);
        addFunctionButton = (ImageView) findViewById(R.id.exchange_add_function);
        addFunctionButton.setOnClickListener(this);
        //选择图片
        findViewById(R.id.exchange_choose_image).setOnClickListener(this);
        //病例
        goToCaseLayout = (RelativeLayout) findViewById(R.id.go_to_case);
        goToCaseLayout.setOnClickListener(this);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        showList = (ListView) findViewById(R.id.exchange_show_list);
        addPanelLayout = (LinearLayout) findViewById(R.id.exchange_add_layout);
        commentStartView = (RecyclerView) findViewById(R.id.exchange_comment_start);
        goToAppealView = (TextView) findViewById(R.id.go_to_appeal);

        // 添加文章布局
        addArticleLayout = (LinearLayout) findViewById(R.id.exchange_add_article);
        addArticleLayout.setOnClickListener(this);
        //选择常用语
        findViewById(R.id.exchange_add_useful_expression).setOnClickListener(this);

        //图片
        imageListView = (RecyclerView) findViewById(R.id.exchange_add_image);
        photoNumView = (TextView) findViewById(R.id.exchange_photo_num);

        //追问跳过布局
        consultChatSkipLayout = (LinearLayout) findViewById(R.id.consult_chat_skip_layout);
        findViewById(R.id.chat_skip).setOnClickListener(this);

        consultOverLayout = (LinearLayout) findViewById(R.id.exchange_over_layout);
        //申诉入口
        goToAppealLayout = (RelativeLayout) findViewById(R.id.go_to_appeal_layout);
        goToAppealLayout.setOnClickListener(this);

        //申请退款
        refundLayout = (LinearLayout) findViewById(R.id.consult_refund);
        refundLayout.setOnClickListener(this);

        commentText = (TextView) findViewById(R.id.exchange_comment_text);

        loadStatusView = (LoadStatusView) findViewById(R.id.consult_load_view);
        // The load view shows showList as its normal content when set to NORMAL.
        loadStatusView.mNormalDataView = showList;
        //发送
        findViewById(R.id.consult_chat_send).setOnClickListener(new ConsultSendClickListener());
        consultStateLayout = (LinearLayout) findViewById(R.id.consult_state_layout);
        consultStateFinishResult = (TextView) findViewById(R.id.consult_state_finish_result);
        rootLayout = (LinearLayout) findViewById(R.id.consult_root_layout);
        shareLayout = (LinearLayout) findViewById(R.id.consult_share_layout);
        shareCheckBox = (CheckBox) findViewById(R.id.consult_share_check);
        firstAnswerLayout = (LinearLayout) findViewById(R.id.public_welfare_first_answer_layout);
        publicWelfareFirstAnswerHint = (TextView) findViewById(R.id.public_welfare_first_answer_hint);
        findViewById(R.id.public_welfare_first_answer_close).setOnClickListener(this);
        publicWelfareActivityFinishLayout = (LinearLayout) findViewById(R.id.public_welfare_activity_finish_layout);
        publicWelfareActivityFinishHint = (TextView) findViewById(R.id.public_welfare_activity_finish_hint);
        shareWeiBoLayout = (LinearLayout) findViewById(R.id.share_weiBo_layout);
        findViewById(R.id.activity_share_weiBo).setOnClickListener(this);
        findViewById(R.id.close_share_weiBo_layout).setOnClickListener(this);
        replyAddLovePoint = (TextView) findViewById(R.id.reply_add_love_point);
        // Tapping the edit box closes the image bar and the add panel through onClick.
        editText.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injects the router fields, installs keyboard and list-touch handling, then starts the
        // first load for the consult type. presenter and the views are used right after
        // super.onCreate, so they must be set up by then.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Fills routerBundle and weiBoService through the generated injector.
        ARouter.getInstance().inject(this);
        keyboardHelper = new KeyboardChangeListener(this);
        keyboardHelper.setKeyBoardListener(this);
        // Touching the chat list closes the add panel, the keyboard and the image bar.
        showList.setOnTouchListener((view, event) -> onEditTouch(view, event));
        keyboardHelper = new KeyboardChangeListener(this);
        keyboardHelper.setKeyBoardListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A bundle overrides type and id. getInt without a default gives 0 when "CONSULT_TYPE" is
        // missing, and 0 matches neither branch below, so no load starts.
        if (routerBundle != null) {
            consultType = routerBundle.getInt("CONSULT_TYPE");
            consultId = routerBundle.getString("CONSULT_ID");
        }
        if (consultType == 1) {
            presenter.loadConsultDetail(consultId);
            addArticleLayout.setVisibility(View.GONE);
        } else if (consultType == 2) {
            presenter.loadConsult(consultId, false, false);
            addArticleLayout.setVisibility(View.VISIBLE);
        }
        // The load view stays in its loading state until a load callback sets NORMAL.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keeps the new intent so later getIntent calls see it, then reloads the new consultation
        // with loadConsult whatever consultType is.
        super.onNewIntent(intent);
        setIntent(intent);
        consultId = intent.getStringExtra("consult_id");
        presenter.loadConsult(consultId, false, false);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Only consultType 2 refreshes; the first reload comes five seconds after the activity
        // becomes visible.
        if (2 == consultType) {
            getUiHandler().postDelayed(refreshRunnable, 5000L);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        // No reloads run while the activity is not visible; onStart starts them again.
        getUiHandler().removeCallbacks(refreshRunnable);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 首次进入时显示引导
        if (!DataUtil.INSTANCE.getBoolean("consult_patient_guide")) {
            showFirstGuidePopup();
            DataUtil.INSTANCE.setBoolean("consult_patient_guide", true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only adds tracing around the default key handling.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // For consultType 2 the share bar follows the keyboard; for other types opening the
        // keyboard only hides the first-answer banner.
        if (isShow) {
            if (consultType == 2) {
                shareLayout.setVisibility(View.VISIBLE);
            } else {
                firstAnswerLayout.setVisibility(View.GONE);
            }
        } else {
            if (consultType == 2) {
                // Hides the share bar 30 ms after the keyboard closes by sleeping off the UI
                // thread and sending message 1 to the UI handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        getUiHandler().sendEmptyMessage(1);
                    }
                }).start();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 hides the share bar after the keyboard closes; message 2 ends the reward
        // notice from onQuestionListLoaded and shows the finished state without the appeal entry.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                shareLayout.setVisibility(View.GONE);
                break;
            case 2:
                publicWelfareActivityFinishLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                goToAppealLayout.setVisibility(View.GONE);
                showConsultOverState();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.with(tag).debug("requestCode=" + requestCode + " resultCode=" + resultCode);
        // Every result other than RESULT_OK is ignored, including Weibo authorization results,
        // because the default branch sits inside this check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    //文章处理
                    ArticleModel articleModel = (ArticleModel) data.getSerializableExtra("article_model_key");
                    // Builds an HTML link for the reply. With title T and article url U the text
                    // is "&nbsp;" plus the fixed prompt, "&nbsp;<a
                    // href=\"U\"target=\"_blank\">《T》</a>&nbsp;".
                    StringBuffer sb = new StringBuffer();
                    sb.append("&nbsp;请参考我发布的文章&nbsp;<a href=\"");
                    sb.append(ArticleLinkUtils.getArticleUrl(articleModel));
                    sb.append("\"target=\"_blank\">《");
                    sb.append(articleModel.getTitle());
                    sb.append("》</a>&nbsp;");
                    // Type 2 sends through sendAdviceReply with no photos and the last argument
                    // true; other types use sendReply with null photos.
                    if (consultType == 2) {
                        presenter.sendAdviceReply(null, consultId, sb.toString(), true);
                    } else {
                        presenter.sendReply(consultId, sb.toString(), null);
                    }
                    break;
                case 4:
                    //常用语
                    UsefulExpressionModel useful = (UsefulExpressionModel) data.getSerializableExtra("consult_useful");
                    // The phrase is appended at the end of the current text, not at the cursor.
                    String textContent = editText.getText().toString() + useful.getContent();
                    editText.setText(textContent);
                    break;
                //申请退款返回
                case 17:
                    showAnswerState();
                    bottomLayout.setVisibility(View.GONE);
                    // Marks the first row's skip and the last row's state as "31", the code for
                    // which onConsultInfoLoaded hides the input bar and status panel, so the list
                    // matches the refund without reloading.
                    questionList.get(0).setSkip("31");
                    QuestionModel lastQuestion = questionList.get(questionList.size() - 1);
                    lastQuestion.setConsultType("31");
                    questionAdapter.notifyDataSetChanged();
                    showList.setSelection(questionList.size() - 1);
                    break;
                case 32:
                    // Only consultType 1 reloads its detail here, hiding the share banner first;
                    // the shown progress is closed by the load callback.
                    if (consultType == 1) {
                        shareWeiBoLayout.setVisibility(View.GONE);
                        presenter.loadConsultDetail(consultId);
                        showProgress();
                    }
                    break;
                //打开系统相机
                case ImageSelectHelper.REQUEST_CAMERA:
                    // Needs both the file uri and path the helper recorded for the camera shot.
                    // The compressed copy replaces the path; a null compression result drops the
                    // photo silently.
                    if (ImageSelectHelper.getHelper().imageFileUri != null && !StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                        photoModel.setSd_path(ImageSelectHelper.getHelper().imageFilePath);
                        //压缩图片
                        File compressFile = ImageCompressUtils.compress(new File(photoModel.getSd_path()));
                        if (compressFile != null) {
                            photoModel.setSd_path(compressFile.getAbsolutePath());
                            addSelectedPhoto(photoModel);
                            updatePhotoCount();
                        }
                    }
                    break;
                //打开本地相册
                case ImageSelectHelper.REQUEST_GALLERY:
                    // Resolves the picked uri to a file path and adds a compressed copy. Any
                    // exception is printed and the photo skipped, but the count is still
                    // refreshed.
                    if (data != null && data.getData() != null) {
                        try {
                            Uri orginUri = ImageSelectHelper.getHelper().getPictureUri(data, this);
                            LogUtils.with(tag).info("originalUri=" + orginUri);
                            String path = ImageSelectHelper.getHelper().getImageFilePath(this, orginUri);
                            PhotoModel model = new PhotoModel();
                            model.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            model.setSd_path(path);
                            File imageSdFile = ImageCompressUtils.compressPicked(true, new File(path));
                            if (imageSdFile != null) {
                                model.setSd_path(imageSdFile.getAbsolutePath());
                                addSelectedPhoto(model);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        updatePhotoCount();
                    }
                    break;
                case 3335:
                    if (data != null) {
                        // The returned list replaces photoList, and a placeholder is appended when
                        // it has fewer than maxPhotoCount entries, e.g. two photos A, B become A,
                        // B, placeholder.
                        List<PhotoModel> photo_list = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                        //先清空
                        photoList.clear();
                        photoList.addAll(photo_list);
                        if (photo_list.size() < maxPhotoCount) {
                            addPlaceholderPhoto();
                        }
                        photoAdapter.notifyDataSetChanged();
                        updatePhotoCount();
                    }
                    break;
                case 3336:
                    break;
                default:
                    // Codes not matched above are handed to the Weibo service's authorization
                    // handling.
                    weiBoService.handleAuthResult(this, requestCode, resultCode, data);
                    break;
            }
        }
    }

    //-----------------------------------------图片-------------------------------------------------

    /**
     * 添加默认占位图片
     */
    private void addPlaceholderPhoto() {
        // Appends the add placeholder only while photoList has fewer than maxPhotoCount entries,
        // and refreshes the adapter either way. No existing placeholder is looked for, so callers
        // must empty the list or remove the placeholder first.
        PhotoModel model = new PhotoModel();
        model.setMODE_Layout(PhotoModel.MODE_TWO);
        model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        model.setDrawable_id(R.mipmap.defatul_add_photo);
        model.setIsdefault(true);
        if (photoList.size() < maxPhotoCount) {
            photoList.add(model);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 添加用户选择的图片
     */
    private void addSelectedPhoto(PhotoModel model) {
        //关闭选择对话框
        if (photoSelectDialog != null) {
            // A photo has arrived, so the picker is no longer needed.
            photoSelectDialog.dismiss();
        }

        // Marks the photo deletable, appends it, then moves the placeholder to the end by removing
        // the last DRAWABLE_PHOTO and re-adding one if room remains. Trace with max 3: A, P plus B
        // gives A, P, B, then A, B, then A, B, P; adding C gives A, B, P, C, then A, B, C with no
        // placeholder.
        model.setDel_show(true);
        model.setMODE_Layout(PhotoModel.MODE_TWO);
        photoList.add(model);

        //去除占位图片
        for (int i = photoList.size() - 1; i >= 0; i--) {
            PhotoModel temp = photoList.get(i);
            if (PHOTOTYPE.DRAWABLE_PHOTO == temp.getPhototype()) {
                photoList.remove(i);
                break;
            }
        }

        //如果没达到上限值，则重新添加占位元素
        if (photoList.size() < maxPhotoCount) {
            addPlaceholderPhoto();
        }

        //拍照完成添加到图片栏
        imageListView.setVisibility(View.VISIBLE);
        photoAdapter.notifyDataSetChanged();
        // Scrolls the image bar to its last cell so the new photo, or the placeholder after it, is
        // visible.
        imageListView.getLayoutManager().scrollToPosition(photoList.size() - 1);
    }

    /**
     * 更新照片计数
     */
    private void updatePhotoCount() {
        // Shows the number of real photos: the list size minus one when the last entry is the
        // placeholder, else the size. A, B, P shows 2 and A, B, C shows 3; only the placeholder
        // hides the badge.
        if (hasNoRealPhotos()) {
            photoNumView.setVisibility(View.GONE);
        } else {
            photoNumView.setVisibility(View.VISIBLE);
            PhotoModel lastPhoto = photoList.get(photoList.size() - 1);
            if (PHOTOTYPE.DRAWABLE_PHOTO == lastPhoto.getPhototype()) {
                photoNumView.setText("" + (photoList.size() - 1));
            } else {
                photoNumView.setText("" + photoList.size());
            }
        }
    }

    /**
     * 判断是否有真实的图片
     *
     * @return true：没有真实图片 false：有真实图片
     */
    private boolean hasNoRealPhotos() {
        // Counts entries that are not DRAWABLE_PHOTO; returns true for a list holding only the
        // placeholder and for an empty list.
        boolean noRealPhoto;
        int realCount = 0;
        for (int i = 0; i < photoList.size(); i++) {
            PhotoModel temp = photoList.get(i);
            if (PHOTOTYPE.DRAWABLE_PHOTO != temp.getPhototype()) {
                realCount += 1;
            }
        }
        noRealPhoto = realCount == 0;
        return noRealPhoto;
    }

    /**
     * 去除占位图片
     */
    private void removePlaceholderPhoto(List<PhotoModel> modelList) {
        // Removes only the last placeholder, scanning from the end; sendMessage calls it so the
        // add cell is not sent with the reply.
        for (int i = modelList.size() - 1; i >= 0; i--) {
            PhotoModel temp = modelList.get(i);
            if (PHOTOTYPE.DRAWABLE_PHOTO == temp.getPhototype()) {
                modelList.remove(i);
                break;
            }
        }
    }

    //------------------------------------------------------------------------------------------------
    private void showConsultOverState() {
        // Hides the input bar and shows the finished panel; callers set the appeal entry's
        // visibility themselves.
        bottomLayout.setVisibility(View.GONE);
        consultOverLayout.setVisibility(View.VISIBLE);
    }

    private void showAnswerState() {
        // Puts the screen back in answering mode: input bar on, finished, skip and appeal panels
        // off.
        bottomLayout.setVisibility(View.VISIBLE);
        consultOverLayout.setVisibility(View.GONE);
        consultChatSkipLayout.setVisibility(View.GONE);
        goToAppealLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the reward notice after a reply and colours numbers with c_ff5a00 using fixed offsets
     * into the fixed Chinese prefix. Mode 0: the prefix is 11 characters, so floatTime "20" is
     * coloured at 11 to 13. Mode 1: with floatTime "5" and dictatePoint "3" the spans are 10 to 12
     * and 22 to 24, each covering the plus sign and its number. Changing the wording means
     * recounting these offsets.
     */
    private void showPublicWelfareFinishHint(String floatTime, String dictatePoint) {
        StringBuffer sb = new StringBuffer();
        switch (answerMode) {
            case 0:
                sb.append("感谢您的回复，获得奖励");
                sb.append(floatTime).append("金币");
                SpannableString coinSpannable = new SpannableString(sb);
                if (StringUtils.isNotEmpty(floatTime)) {
                    coinSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 11, 11 + floatTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                publicWelfareActivityFinishHint.setText(coinSpannable);
                break;
            case 1:
                sb.append("感谢您的回复，爱心点+");
                sb.append(floatTime);
                SpannableString spannable;
                // A non-numeric dictatePoint makes parseInt throw NumberFormatException; "0" or
                // empty skips the second line.
                if (StringUtils.isNotEmpty(dictatePoint) && (Integer.parseInt(dictatePoint) != 0)) {
                    sb.append("\n回复时效奖励爱心点+");
                    sb.append(dictatePoint);
                    spannable = new SpannableString(sb);
                    if (StringUtils.isNotEmpty(floatTime)) {
                        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 10, 11 + floatTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 12 + floatTime.length() + 9, 12 + floatTime.length() + 10 + dictatePoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    spannable = new SpannableString(sb);
                    if (StringUtils.isNotEmpty(floatTime)) {
                        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 10, 11 + floatTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                publicWelfareActivityFinishHint.setText(spannable);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the first-answer banner from a fixed prefix, the reward floatTime and, in mode 1,
     * charge as a second reward. The donation clause uses the sponsor wording when activityId and
     * charity are both non-empty, the fixed wording when activityId is empty, and is left out
     * otherwise. start, secondStart and moneyStart are taken from the buffer length while
     * appending, so spans follow the real text lengths.
     */
    private void showPublicWelfareFirstAnswerHint(String floatTime, String charge, String charity, String money, String activityId) {
        StringBuffer sb = new StringBuffer();
        sb.append("尊敬的医生，活动中的咨询您只有一次回复的机会，回复咨询可获得");
        int start = sb.length();
        int moneyStart = 0;
        switch (answerMode) {
            case 0:
                sb.append(floatTime);
                if (StringUtils.isNotEmpty(activityId) && StringUtils.isNotEmpty(charity)) {
                    sb.append("金币。高质量的回复，得到患者好评后，还可以获得赞助商以您名义捐赠给");
                    sb.append(charity);
                    sb.append("公益项目");
                    moneyStart = sb.length();
                    sb.append(money);
                    sb.append("元捐款");
                } else if (StringUtils.isEmpty(activityId)) {
                    sb.append("金币。高质量的回复，得到患者好评后，还可以获得星河健康以您名义捐赠给");
                    sb.append(charity);
                    sb.append("公益项目");
                    moneyStart = sb.length();
                    sb.append(money);
                    sb.append("元捐款");
                } else {
                    sb.append("金币");
                }
                SpannableString coinSpannable = new SpannableString(sb);
                // floatTime is coloured only when charge is also non-empty; the only caller here
                // passes "50".
                if (StringUtils.isNotEmpty(floatTime) && StringUtils.isNotEmpty(charge)) {
                    coinSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), start, start + floatTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // moneyStart stays 0 when no donation clause was appended, which skips the
                // donation span.
                if (moneyStart > 0) {
                    coinSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), moneyStart, moneyStart + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                publicWelfareFirstAnswerHint.setText(coinSpannable);
                break;
            case 1:
                sb.append(floatTime);
                sb.append("个爱心点。高质量的回复，得到患者好评后，还可以获得");
                int secondStart = sb.length();
                sb.append(charge);
                if (StringUtils.isNotEmpty(activityId) && StringUtils.isNotEmpty(charity)) {
                    sb.append("个爱心点以及赞助商以您名义捐赠给");
                    sb.append(charity);
                    sb.append("公益项目");
                    moneyStart = sb.length();
                    sb.append(money);
                    sb.append("元捐款");
                } else if (StringUtils.isEmpty(activityId)) {
                    sb.append("个爱心点以及星河健康以您名义捐赠给");
                    sb.append(charity);
                    sb.append("公益项目");
                    moneyStart = sb.length();
                    sb.append(money);
                    sb.append("元捐款");
                } else {
                    sb.append("个爱心点");
                }
                SpannableString spannable = new SpannableString(sb);
                if (StringUtils.isNotEmpty(floatTime) && StringUtils.isNotEmpty(charge)) {
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), start, start + floatTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), secondStart, secondStart + charge.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (moneyStart > 0) {
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), moneyStart, moneyStart + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                publicWelfareFirstAnswerHint.setText(spannable);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the text above the Weibo share button. Mode 0 colours floatTime after an 11-character
     * prefix. Mode 1 with isSharedToWeiBo true and floatTime "5", dictatePoint "3" colours 10 to
     * 12 ("+5"), 22 to 24 ("+3") and 36 to 39 (the share reward figure); with dictatePoint "0" or
     * empty it colours the reward figure at 11 plus floatTime length plus 12. With isSharedToWeiBo
     * false only the thank-you is shown.
     */
    private void showShareWeiBoHint(String floatTime, String dictatePoint) {
        StringBuffer sb = new StringBuffer();
        sb.append("感谢您的回复");
        switch (answerMode) {
            case 0:
                sb.append("，获得奖励").append(floatTime).append("金币分享至微博让更多的患者向您提问吧～");
                SpannableString coinSpannable = new SpannableString(sb);
                if (StringUtils.isNotEmpty(floatTime)) {
                    coinSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 11, 11 + floatTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                replyAddLovePoint.setText(coinSpannable);
                break;
            case 1:
                if (isSharedToWeiBo) {
                    sb.append("，爱心点+");
                    sb.append(floatTime);
                    SpannableString spannable;
                    if (StringUtils.isNotEmpty(dictatePoint) && (Integer.parseInt(dictatePoint) != 0)) {
                        sb.append("\n回复时效奖励爱心点+");
                        sb.append(dictatePoint).append("\n分享活动至微博可再获得200爱心点");
                        spannable = new SpannableString(sb);
                        if (StringUtils.isNotEmpty(floatTime)) {
                            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 10, 11 + floatTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 11 + floatTime.length() + 10, 11 + floatTime.length() + 11 + dictatePoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 11 + floatTime.length() + 11 + dictatePoint.length() + 12, 11 + floatTime.length() + 11 + dictatePoint.length() + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        sb.append("\n分享活动至微博可再获得200爱心点");
                        spannable = new SpannableString(sb);
                        // In this branch spans are added only when both values are non-empty, so
                        // an empty dictatePoint leaves the text uncoloured.
                        if (StringUtils.isNotEmpty(floatTime) && StringUtils.isNotEmpty(dictatePoint)) {
                            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 10, 11 + floatTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 11 + floatTime.length() + 12, 11 + floatTime.length() + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    replyAddLovePoint.setText(spannable);
                } else {
                    replyAddLovePoint.setText(sb.toString());
                }
                break;
            default:
                break;
        }
    }

    private boolean onEditTouch(View view, MotionEvent event) {
        // Closes the add panel, keyboard and image bar on the first touch; returning false lets
        // the list still scroll.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            addPanelLayout.setVisibility(View.GONE);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            imageListView.setVisibility(View.GONE);
        }
        return false;
    }

    private void showFirstGuidePopup() {
        // Full-screen popup placed under the title bar on a black background at alpha 204 of 255
        // (80% opaque); tapping its layout dismisses it.
        PopupWindow guidePopup = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.popup_consult_first_show, null);
        ((LinearLayout) view.findViewById(R.id.popup_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (guidePopup != null) {
                    guidePopup.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        guidePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        guidePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        guidePopup.setFocusable(true);
        guidePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        guidePopup.getBackground().setAlpha(204);
        guidePopup.setContentView(view);
        guidePopup.showAsDropDown(titleBar);
    }

    /**
     * Blocks checking the share box while the account has no Weibo binding: it shows the bind
     * prompt and unchecks the box, which calls this listener again with isChecked false, doing
     * nothing more.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        if (isChecked && !loginService.isBindWeiBo()) {
            showUnbindWeiBoDialog();
            shareCheckBox.setChecked(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Bind prompt: confirming starts Weibo authorization, and on success the token, uid, refresh
     * token and formatted expiry go to presenter.bindWeiBo; failure and cancel close any progress
     * and show a toast.
     */
    private void showUnbindWeiBoDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, "该账号未绑定微博", "", "取消", "去绑定");
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(int id, Object object) {
                weiBoService.authorize(ConsultExchangeActivity.this, new WeiboAuthListener() {
                    @Override
                    public void onSuccess(Oauth2AccessToken accessToken) {
                        // The formatted expiry is turned into a String by concatenating an empty
                        // string.
                        String expiresIn = WeiBoConst.INSTANCE.expiresTimeFormat(accessToken.getExpiresTime()) + "";
                        String uid = accessToken.getUid();
                        String token = accessToken.getAccessToken();
                        String refreshToken = accessToken.getRefreshToken();
                        presenter.bindWeiBo(token, uid, refreshToken, expiresIn);
                    }

                    @Override
                    public void onFailure() {
                        closeProgress();
                        ToastUtils.show(getResources().getString(R.string.login_authorization_failure));
                    }

                    @Override
                    public void onCancel() {
                        closeProgress();
                        ToastUtils.show(getResources().getString(R.string.login_authorization_cancel));
                    }

                    @Override
                    public void onAuthInterrupt() {

                    }

                    @Override
                    public void onError(String err) {

                    }

                    @Override
                    public void onAuthEnd() {

                    }
                });
            }

            @Override
            public void onCancel(int id) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One handler for every view wired in initView and for the appeal popup's close button; each
     * path ends with the same tracing calls.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.chat_skip:
                // Uses the text prepared for state "011"; that code also shows the skip bar, so
                // the text is set whenever this button is visible.
                ConfirmDialog skipDialog = new ConfirmDialog(this, getResources().getString(R.string.skip_dialog_title), skipDialogContent);
                // The dialog can only be closed through its buttons, not by back or an outside
                // touch.
                skipDialog.setCancelable(false);
                skipDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(int id, Object object) {
                        presenter.skipConsult(consultId);
                    }

                    @Override
                    public void onCancel(int id) {

                    }
                });
                skipDialog.show();
                break;
            case R.id.activity_share_weiBo:
                // Reuses ArticleModel to carry the share: content from the detail, shareId as id,
                // consultId in commentNum and "answeredShare" as a marker, then shares with type
                // 12.
                ArticleModel articleModel = new ArticleModel();
                articleModel.setContent(shareContent);
                articleModel.setId(shareId);
                articleModel.setCommentNum(consultId);
                articleModel.setJson("answeredShare");
                shareArticle(12, articleModel);
                break;
            case R.id.close_share_weiBo_layout:
                shareWeiBoLayout.setVisibility(View.GONE);
                // Same choice as in onConsultDetailLoaded: with comments and commentable the
                // stars, text and appeal entry are shown with the finished state, otherwise the
                // finished state alone.
                if (isCommentable && ListUtils.isNotNull(comments)) {
                    commentStartAdapter = new StarRatingAdapter(this, comments.getCommentStart());
                    commentStartView.setAdapter(commentStartAdapter);
                    commentText.setText(comments.getContent());
                    goToAppealLayout.setVisibility(View.VISIBLE);
                    showConsultOverState();
                } else {
                    goToAppealLayout.setVisibility(View.GONE);
                    showConsultOverState();
                }
                break;
            case R.id.public_welfare_first_answer_close:
                firstAnswerLayout.setVisibility(View.GONE);
                break;
            case R.id.consult_refund:
                // Opens the refund flow with request code 17, whose OK result onActivityResult
                // applies to the list.
                applyRefund(consultId, 17);
                break;
            case R.id.exchange_add_article:
                selectArticle();
                break;
            case R.id.exchange_add_useful_expression:
                selectUsefulExpression();
                break;
            //调用功能
            case R.id.exchange_add_function:
                // 隐藏输入法
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                // 打开添加功能界面
                addPanelLayout.setVisibility(View.VISIBLE);
                imageListView.setVisibility(View.GONE);
                break;
            case R.id.go_to_case:
                // Asks the server whether a case review is already linked to this consultation. If
                // so, the doctor must confirm resetting it before the case screen opens with the
                // linked article_id; if not, it opens directly. Both pass consultId and the type
                // "QUESTION"; a null result does nothing.
                HashMap<String, Object> postBody = new HashMap<>();
                postBody.put("questionId", consultId);
                postBody.put("questionType", "QUESTION");
                AppRepository repository = new AppRepository();
                Observable observable = repository.checkDiseaseBind(JsonUtil.toJson(postBody));
                NetHelper.INSTANCE.toSubscribe(observable, new RxObserver<DiseaseData>() {
                    @Override
                    public void onSucceed(@Nullable DiseaseData disease) {
                        if (disease != null) {
                            if (disease.getBindArticle()) {
                                new CommDialog.Builder(ConsultExchangeActivity.this)
                                        .setTitle("确定更新你的病例回顾吗？")
                                        .setMessage("您已编辑过此咨询案例，如确定更新，您的病例回顾历史数据将会被重置")
                                        .setNegativeButton("取消", new IDialog.OnClickListener() {
                                            @Override
                                            public void onClick(IDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        }).setPositiveButton("确定", new IDialog.OnClickListener() {
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("article_case_id", consultId);
                                        bundle.putString("caseDetailsType", "QUESTION");
                                        bundle.putString("article_id", disease.getArticleId());
                                        ARouter.getInstance().build("/case/CaseDetailsActivity")
                                                .withBundle("router_bundle", bundle)
                                                .navigation();
                                    }
                                }).show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("article_case_id", consultId);
                                bundle.putString("caseDetailsType", "QUESTION");
                                ARouter.getInstance().build("/case/CaseDetailsActivity")
                                        .withBundle("router_bundle", bundle)
                                        .navigation();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, @Nullable String errMsg) {
                        super.onError(code, errMsg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
                break;

            //申诉
            case R.id.go_to_appeal_layout:
                // A new popup is built on every tap, with the label set by the cached appeal
                // state: 20 is appealable and clickable, 21 in progress, 23 failed, 24 hides the
                // label, and any other value keeps the inflated text.
                appealPopup = new PopupWindow();
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.popupwindow_go_complaint, null);

                TextView textView = (TextView) view.findViewById(R.id.popup_go_appeal);
                switch (comments.getAppealState()) {
                    // 可申诉
                    case "20":
                        textView.setText("差评申诉");
                        textView.setTextColor(getResources().getColor(R.color.common_c_423BB8));
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                if (appealPopup != null) {
                                    appealPopup.dismiss();
                                    ConfirmDialog confirmDialog = new ConfirmDialog(ConsultExchangeActivity.this, "确定要申诉吗？", "如您认为用户恶意差评，您可以确定申诉。申诉被审核通过，平台将删除该评论", "取消", "确定");
                                    confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm(int id, Object object) {
                                            // The appeal kind depends on consultType: "dr_advice"
                                            // for 2, "dr_day_advice" for anything else.
                                            if (2 == consultType) {
                                                presenter.appealComment(consultId, "dr_advice");
                                            } else {
                                                presenter.appealComment(consultId, "dr_day_advice");
                                            }
                                        }

                                        @Override
                                        public void onCancel(int id) {

                                        }
                                    });
                                    confirmDialog.show();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        break;
                    // 申诉中
                    case "21":
                        textView.setText("差评申诉中");
                        textView.setTextColor(getResources().getColor(R.color.c_ed6c15));
                        textView.setBackgroundResource(R.color.app_bg);
                        break;
                    // 申述失败
                    case "23":
                        textView.setText("差评申诉失败");
                        textView.setTextColor(getResources().getColor(R.color.common_app_red));
                        textView.setBackgroundResource(R.color.app_bg);
                        break;
                    //申诉结束
                    case "24":
                        textView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                //全部评价
                TextView contentView = (TextView) view.findViewById(R.id.popup_all_evaluate);
                contentView.setText(comments.getContent());

                RecyclerView startView = (RecyclerView) view.findViewById(R.id.popup_show_start);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                startView.setLayoutManager(layoutManager);
                startView.setAdapter(new StarRatingAdapter(this, comments.getCommentStart()));

                //关闭按钮
                view.findViewById(R.id.complaint_delete).setOnClickListener(this);
                appealPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                appealPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                //弹出窗体可获取焦点
                appealPopup.setFocusable(true);
                ColorDrawable color = new ColorDrawable(Color.parseColor("#ffffff"));
                appealPopup.setBackgroundDrawable(color);
                appealPopup.setAnimationStyle(R.style.AnimBottomInBottomOut);
                appealPopup.setContentView(view);
                // addPanelLayout only supplies the window; the popup is placed at its top-left
                // corner and fills the screen.
                appealPopup.showAtLocation(addPanelLayout, Gravity.NO_GRAVITY, 0, 0);
                break;

            case R.id.exchange_choose_image:
                //没有已选图片时弹出选择对话框，否则显示图片栏
                if (photoList.size() == 1) {
                    if (photoSelectDialog == null) {
                        photoSelectDialog = new PhotoSelectDialog(this);
                    }
                    photoSelectDialog.show();
                } else {
                    imageListView.setVisibility(View.VISIBLE);
                }
                addPanelLayout.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                break;
            case R.id.exchange_edit:
                // Tapping into the text box closes the image bar and add panel so they do not sit
                // under the keyboard.
                imageListView.setVisibility(View.GONE);
                addPanelLayout.setVisibility(View.GONE);
                break;
            //关闭申诉弹窗
            case R.id.complaint_delete:
                if (appealPopup != null) {
                    appealPopup.dismiss();
                }
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Send button handler: text is required, so photos alone are refused, and a tap within 1000 ms
     * of the last accepted send only shows the sending toast.
     */
    @NBSInstrumented
    public class ConsultSendClickListener implements View.OnClickListener {
        /**
         * Minimum gap between accepted sends; the check below needs strictly more than this many
         * milliseconds.
         */
        private int minSendIntervalMillis = 1000;
        /**
         * Starts at 0, so the first tap always passes the interval check.
         */
        private long lastSendTimeMillis = 0;

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // 隐藏输入法
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            String editString = editText.getText().toString();
            //输入框发送内容判断
            if (StringUtils.isEmpty(editString.trim()) && hasNoRealPhotos()) {
                ToastUtils.show("发送内容不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (StringUtils.isEmpty(editString.trim())) {
                ToastUtils.show("不能够只发图片哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            long currentSendTime = Calendar.getInstance().getTimeInMillis();
            // Example: sends at time t and t + 600 ms, the second is refused; at t + 1001 ms it is
            // accepted and becomes the new reference.
            if (currentSendTime - lastSendTimeMillis > minSendIntervalMillis) {
                lastSendTimeMillis = currentSendTime;
                sendMessage(v, editString);
            } else {
                ToastUtils.show("消息发送中");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * 发送消息
         */
        public void sendMessage(View view, String editText) {
            //去除占位图片
            removePlaceholderPhoto(photoList);
            // Removes the placeholder, flags each photo with consult "1" and copies the list for
            // the presenter. With no photos, type 2 sends through sendAdviceReply and others
            // through sendReply; with photos, sendReplyWithPhotos takes consultType.
            List<PhotoModel> photo_list = new ArrayList<PhotoModel>();
            for (PhotoModel model : photoList) {
                model.setConsult("1");
            }
            photo_list.addAll(photoList);

            if (photoList.size() == 0) {
                if (consultType == 2) {
                    presenter.sendAdviceReply(photo_list, consultId, editText, false);
                } else {
                    //单独文本发送
                    presenter.sendReply(consultId, editText, photo_list);
                }
            } else {
                //文本+图片
                presenter.sendReplyWithPhotos(photo_list, consultId, editText, consultType);
            }
            // Shows the sending indicator; the placeholder is then put back so the picker cell
            // returns after the send.
            showLoading("发送中");
            //补回占位图片
            addPlaceholderPhoto();
        }
    }
}
