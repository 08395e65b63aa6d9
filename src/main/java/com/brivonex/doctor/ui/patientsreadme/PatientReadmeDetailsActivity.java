/*
 * Shows one readme article and two comment threads under it: doctor reviews and user comments.
 * onCreate reads the "readme_id" extra and asks the presenter for the article and both comment
 * lists, and the presenter answers through the ReadmeDetailsView callbacks (showArticle,
 * onCommentsLoaded, onCommentPosted, onCommentDeleted, onReportSubmitted, onRequestError). Each
 * thread has a backing list, an adapter and a load-status view, and the lists are edited in place
 * and then the adapter is notified. Comment counters live only as view text, so after each post or
 * delete they are parsed as integers and changed by one. Long-pressing a comment offers delete for
 * the user's own comments and report for anyone else's.
 */
package com.brivonex.doctor.ui.patientsreadme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.FunctionListDialog;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import app.core.main.data.entity.comment.CommentPageData;
import app.core.main.module.readme.ReadmeDetailsPresenterImpl;
import app.core.main.module.readme.contract.ReadmeDetailsPresenter;
import app.core.main.module.readme.contract.ReadmeDetailsView;
import com.brivonex.doctor.utils.DateUtil;
import com.brivonex.doctor.ui.adapter.CommentAdapter;
import com.brivonex.doctor.ui.adapter.PatientItemCallback;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 自述详情
 */
@NBSInstrumented
public class PatientReadmeDetailsActivity extends BaseDoctorActivity implements
        PatientItemCallback.ActionListener,
        View.OnClickListener,
        ReadmeDetailsView,
        RefreshScrollView.IXScrollViewListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Action codes that onAction matches against, next to CommentAdapter.ACTION_DETAIL, when an
     * adapter row reports a tap.
     */
    public static final int ACTION_LIKE = 1;
    public static final int ACTION_REPLY = 2;
    /**
     * Tags passed as the type argument of presenter.loadComments and handed back to
     * onCommentsLoaded, which uses them to pick the list to fill.
     */
    public static final String DR_COMMENT_TYPE = "drComment";
    public static final String USER_COMMENT_TYPE = "userComment";
    /**
     * Hosts the inflated content view and drives pull-to-refresh (onRefresh) and load-more
     * (onLoadMore).
     */
    private RefreshScrollView scrollView;
    private ListViewInScrollView doctorListView;
    private ListViewInScrollView friendListView;
    private CommentAdapter doctorAdapter;
    private CommentAdapter friendAdapter;
    /**
     * Rebuilt on every showCommentDetail call and kept so the popup's close button, handled in
     * onClick, can dismiss it.
     */
    private PopupWindow detailPopup;
    private PopupWindow replyPopup;
    private RelativeLayout editLayout;
    private LimitEditorTextView commentEditor;
    private ImageView commentDetailIcon;
    private DoctorWebView articleWebView;
    /**
     * Assigned only in setPresenter, and every server request goes through it.
     */
    private ReadmeDetailsPresenter presenter;
    /**
     * Read from the intent in onCreate, used for every presenter request and stamped onto each new
     * comment as its article id.
     */
    private String readmeId;
    private TextView readCountView;
    private TextView sendButton;
    private LoadStatusView doctorLoadStatus;
    private LoadStatusView friendLoadStatus;
    /**
     * Stays null until showArticle runs, and onShareClick passes it on as it is.
     */
    private ArticleModel article;
    private TextView titleView;
    private TextView timeView;
    private TextView praiseView;
    private TextView commentCountView;
    private LoadStatusView loadStatusView;

    /**
     * These exact list instances are given to the adapters in initData, so they are cleared and
     * refilled, never reassigned; a new list would not reach the adapter.
     */
    private List<CommentsModel> doctorComments = new ArrayList<>();
    private List<CommentsModel> userComments = new ArrayList<>();
    private TextView userCommentCountView;
    private TextView doctorCommentCountView;
    private boolean liked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_readme_details;
    }

    @Override
    public void onShareClick() {
        shareArticle(14, article);
    }

    @Override
    public void setPresenter(ReadmeDetailsPresenter presenter) {
        // The only place the presenter field is assigned.
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {

        // The result is not stored: the new presenter is given this view, and the field is filled
        // through setPresenter.
        new ReadmeDetailsPresenterImpl(this);
        doctorAdapter = new CommentAdapter(this, doctorComments);
        doctorAdapter.setActionListener(this);
        doctorListView.setAdapter(doctorAdapter);
        friendAdapter = new CommentAdapter(this, userComments);
        friendAdapter.setActionListener(this);
        friendListView.setAdapter(friendAdapter);
        // Load-more stays off until a user-comment page comes back with hasMore set.
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        // The editor carries two watchers: this one shows or hides the detail icon, and the one
        // added below enables or disables the send button.
        commentEditor.addTextChangedListener(new EditorTextWatcher());
        doctorListView.setOnItemLongClickListener(this);
        friendListView.setOnItemLongClickListener(this);

        // Placeholder image and text each status view shows when its list is empty ("no doctor
        // reviews yet" / "no user comments yet").
        doctorLoadStatus.setEmptyImage(R.mipmap.readme_no_comments);
        doctorLoadStatus.updateEmptyDataMessage("暂无医生点评");
        friendLoadStatus.setEmptyImage(R.mipmap.readme_no_comments);
        friendLoadStatus.updateEmptyDataMessage("暂无网友点评");
        // Pairs each status view with the list it stands in for.
        doctorLoadStatus.mNormalDataView = doctorListView;
        friendLoadStatus.mNormalDataView = friendListView;
        // Caps a comment at 1000 characters.
        commentEditor.setMaxLength(1000);
        commentEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables sending, even whitespace only; onClick rejects blank
                // input with a toast.
                if (s.length() > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }
        });
        // Setting empty text fires both watchers, so the send button starts disabled and the
        // detail icon starts hidden.
        commentEditor.setText("");
        initWebView();

    }

    /**
     * Sets up the web view to show the locally built HTML: JavaScript and DOM storage on, wide
     * viewport with overview mode so the page fits the screen width, and zoom allowed.
     */
    private void initWebView() {
        articleWebView.getSettings().setDefaultTextEncodingName("utf-8");
        articleWebView.getSettings().setSupportZoom(true);
        articleWebView.getSettings().setUseWideViewPort(true);
        articleWebView.getSettings().setJavaScriptEnabled(true);
        articleWebView.getSettings().setDomStorageEnabled(true);
        articleWebView.getSettings().setUseWideViewPort(true);
        articleWebView.getSettings().setLoadWithOverviewMode(true);
        articleWebView.getSettings().setUseWideViewPort(true);
        articleWebView.getSettings().setSupportZoom(true);
        articleWebView.getSettings().setBuiltInZoomControls(true);
        articleWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // TEXT_AUTOSIZING is only available from KitKat on; older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            articleWebView.getSettings()
                          .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            articleWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        articleWebView.setBackgroundColor(Color.TRANSPARENT);// 设置背景色
        articleWebView.getBackground().setAlpha(0);// 设置填充透明度 范围：0-255
        // Returning true without loading anything means taps on links inside the article do
        // nothing, and the view keeps showing the injected HTML.
        articleWebView.setWebViewClient(new NBSWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        articleWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    /**
     * Wraps the article body in a full HTML page: the viewport meta fits the device width, the img
     * rule scales images down to the screen, and the div breaks long words. Empty content is
     * replaced with a fixed welcome text, so the page is never blank.
     */
    private void loadArticleContent(String articleContent) {
        if (ListUtils.isEmpty(articleContent)) {
            articleContent = "示例应用欢迎您";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(articleContent);
        String data =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body><div  style=\"word-break:break-all; word-wrap:break-word;\">"
                + sb.toString() + "</div></body></html>";
        // A null base URL means relative links and images in the content have no base to resolve
        // against.
        articleWebView.loadDataWithBaseURL(null, data, "text/html", "charset=UTF-8", null);
        // Hands the same page and arguments to the auto-track helper.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(articleWebView, null, data, "text/html", "charset=UTF-8", null);
        // Clears the page-level LOADING state that onCreate set, showing the scroll view.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    /**
     * Builds a new full-screen, focusable, white popup each time, showing the full comment text.
     * editLayout serves only as the anchor for the window. The close button routes to the
     * comment_all_delete case in onClick.
     */
    private void showCommentDetail(String comment) {
        detailPopup = new PopupWindow(this);
        LayoutInflater inflater =
                (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View allCommentView =
                inflater.inflate(R.layout.popupwindow_comments_all, null);
        TextView titleView = (TextView) allCommentView.findViewById(R.id.comment_all_title);
        titleView.setText("评论详情");
        TextView commentContentView =
                (TextView) allCommentView.findViewById(R.id.comment_all_content);
        commentContentView.setText(comment);
        allCommentView.findViewById(R.id.comment_all_delete).setOnClickListener(this);
        detailPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        detailPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        detailPopup.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#ffffff"));
        detailPopup.setBackgroundDrawable(cd);
        detailPopup.setAnimationStyle(R.style.AnimBottomInBottomOut);
        detailPopup.setContentView(allCommentView);
        detailPopup.showAtLocation(editLayout, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void showArticle(ArticleModel articleModel, boolean success) {
        // The counters are set straight from the model, and onCommentPosted and onCommentDeleted
        // later parse commentCountView with Integer.parseInt, so its text must be a plain integer.
        loadArticleContent(articleModel.getContent());
        titleView.setText(articleModel.getTitle());
        timeView.setText(articleModel.getTime());
        readCountView.setText(articleModel.getReadNum());
        praiseView.setText(articleModel.getPraiseNum());
        commentCountView.setText(articleModel.getCommentNum());
        liked = articleModel.isHasLike();
        // The share icon appears only when the load succeeded; the model is still stored either
        // way.
        if (success) {
            rightImageView.setVisibility(View.VISIBLE);
        }
        article = articleModel;
    }

    /**
     * Hides the keyboard, clears the editor and adds one to the total counter, then puts the new
     * comment at the top of the matching list. For example, doctorComments [A, B] plus new C
     * becomes [C, A, B], and the doctor counter goes from "2" to "3".
     */
    @Override
    public void onCommentPosted(CommentsModel comment) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(commentEditor.getWindowToken(), 0);
        commentEditor.setText("");
        commentCountView.setText(
                "" + (Integer.parseInt(commentCountView.getText().toString()) + 1));
        List<CommentsModel> comments = new ArrayList<>();
        comments.add(comment);
        // README_COMMENT is the type onClick gives a new review, so it goes to the doctor list;
        // anything else, such as the REPLY_COMMENT built in onActivityResult, goes to the user
        // list.
        if (comment.getType() == CommentsModel.README_COMMENT) {
            ToastUtils.show("授权发布成功");
            comments.addAll(doctorComments);
            // Switches from the empty placeholder back to the list, in case this is the first
            // comment.
            doctorLoadStatus.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            doctorComments.clear();
            doctorComments.addAll(comments);
            doctorAdapter.notifyDataSetChanged();
            doctorCommentCountView.setText(
                    "" + (Integer.parseInt(doctorCommentCountView.getText().toString()) + 1));
        } else {
            ToastUtils.show("评论成功");
            comments.addAll(userComments);
            friendLoadStatus.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            userComments.clear();
            userComments.addAll(comments);
            friendAdapter.notifyDataSetChanged();
            userCommentCountView.setText(
                    "" + (Integer.parseInt(userCommentCountView.getText().toString()) + 1));
        }
    }

    /**
     * Stops the scroll view's refresh or load-more spinner, then fills the list named by type.
     * INIT and REFRESH replace the list and MORE appends to it. The counter is taken from the
     * server, not counted locally.
     */
    @Override
    public void onCommentsLoaded(CommentPageData data, LoadStatus.DataReqType reqType, String type) {
        scrollView.stopLoading();
        // type must not be null; callers pass one of the two tag constants.
        if (type.equals(USER_COMMENT_TYPE)) {
            friendLoadStatus.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            userCommentCountView.setText(data.userCount);
            switch (reqType) {
                case INIT:
                    userComments.clear();
                    userComments.addAll(data.userList);
                    friendAdapter.notifyDataSetChanged();
                    break;
                case REFRESH:
                    userComments.clear();
                    userComments.addAll(data.userList);
                    friendAdapter.notifyDataSetChanged();
                    break;
                case MORE:
                    userComments.addAll(data.userList);
                    friendAdapter.notifyDataSetChanged();
                    break;
            }
            // Status is set to NORMAL first and only turned to EMPTY here, after the merge, so an
            // empty MORE page does not hide rows already loaded.
            if (ListUtils.isEmpty(userComments)) {
                friendLoadStatus.updateDataStatus(LoadStatus.DataStatus.EMPTY);
            }
            // page moves forward only when more exists. After onRefresh sets page to 1, a reply
            // with hasMore makes it 2, so the next onLoadMore asks for page 2.
            if (data.hasMore) {
                scrollView.setPullLoadEnable(true);
                page++;
            } else {
                scrollView.setPullLoadEnable(false);
            }
        } else if (type.equals(DR_COMMENT_TYPE)) {
            doctorCommentCountView.setText(data.doctorCount);
            doctorLoadStatus.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            switch (reqType) {
                case INIT:
                    doctorComments.clear();
                    doctorComments.addAll(data.doctorList);
                    doctorAdapter.notifyDataSetChanged();
                    break;
                case REFRESH:
                    doctorComments.clear();
                    doctorComments.addAll(data.doctorList);
                    doctorAdapter.notifyDataSetChanged();
                    break;
            }
            if (ListUtils.isEmpty(doctorComments)) {
                doctorLoadStatus.updateDataStatus(LoadStatus.DataStatus.EMPTY);
            }
        }
    }

    @Override
    public void onReportSubmitted() {
        ToastUtils.show("感谢您的举报,我们会尽快处理");
    }

    /**
     * comment arrives as Object and is cast, so adapters must pass a CommentsModel. Liking is
     * refused with a toast saying doctors cannot like, a reply marks the model as REPLY_COMMENT
     * before handing it on, and detail opens the full-text popup.
     */
    @Override
    public void onAction(int action, Object comment) {
        CommentsModel model = (CommentsModel) comment;
        switch (action) {
            case ACTION_LIKE:
                ToastUtils.show("医生不可点赞");
                break;
            case ACTION_REPLY:
                model.setType(CommentsModel.REPLY_COMMENT);
                replyComment(model);
                break;
            case CommentAdapter.ACTION_DETAIL:
                showCommentDetail(model.getContent());
                break;
        }
    }

    /**
     * The top-level widgets come from the activity layout. The article, counters and both lists
     * come from a separately inflated content view that scrollView.setView then hosts, which is
     * why those lookups use content.findViewById.
     */
    @Override
    public void initView() {
        scrollView = (RefreshScrollView) findViewById(R.id.readme_details_mScrollView);
        commentDetailIcon = (ImageView) findViewById(R.id.comment_details_iv);
        commentEditor = (LimitEditorTextView) findViewById(R.id.edit_comments);
        sendButton = (TextView) findViewById(R.id.readme_send_comment);
        sendButton.setOnClickListener(this);
        loadStatusView = (LoadStatusView) findViewById(R.id.patient_loadView);
        // The page-level status view stands in for the whole scroll view while the article loads.
        loadStatusView.mNormalDataView = scrollView;

        View content = View.inflate(this, R.layout.patient_readme_details, null);
        doctorListView = (ListViewInScrollView) content.findViewById(R.id.comment_doctor_mListView);
        friendListView = (ListViewInScrollView) content.findViewById(R.id.comment_friend_mListView);

        titleView = (TextView) content.findViewById(R.id.patient_title);
        timeView = (TextView) content.findViewById(R.id.patient_time);

        articleWebView = (DoctorWebView) content.findViewById(R.id.readme_details_article);
        // Keeps 300 pixels of height for the article before its HTML arrives.
        articleWebView.setMinimumHeight(300);
        scrollView.setView(content);
        editLayout = (RelativeLayout) findViewById(R.id.readme_edit_comments_layout);

        readCountView = (TextView) content.findViewById(R.id.readme_comment_read);
        praiseView = (TextView) content.findViewById(R.id.readme_comment_praise);
        praiseView.setOnClickListener(this);
        commentCountView = (TextView) content.findViewById(R.id.readme_comment_comment);
        doctorCommentCountView = (TextView) content.findViewById(R.id.readme_doctor_comment_num);
        userCommentCountView = (TextView) content.findViewById(R.id.user_comment_num);
        userCommentCountView.setVisibility(View.VISIBLE);

        doctorLoadStatus =
                (LoadStatusView) content.findViewById(R.id.comment_doctor_load_status);
        friendLoadStatus = (LoadStatusView) content.findViewById(R.id.mLoadview);
    }

    @Override
    public void onRequestError(ErrorItem error) {
        handleErrorAction(error);
    }

    /**
     * Takes one off the total counter, then searches both lists for the id, since the comment
     * could sit in either. For example, userComments [X, Y] with X deleted becomes [Y], and the
     * user counter goes from "2" to "1". A list left empty switches to its placeholder, and its
     * own counter drops only if a match was removed.
     */
    @Override
    public void onCommentDeleted(String commentId) {
        ToastUtils.show("删除成功");
        commentCountView.setText(
                "" + (Integer.parseInt(commentCountView.getText().toString()) - 1));
        if (ListUtils.isNotEmpty(doctorComments)) {
            boolean removed = false;
            for (int i = 0; i < doctorComments.size(); i++) {
                if (commentId.equals(doctorComments.get(i).getId())) {
                    doctorComments.remove(i);
                    removed = true;
                }
            }
            if (doctorComments.size() == 0) {
                doctorLoadStatus.updateDataStatus(LoadStatus.DataStatus.EMPTY);
            }
            if (removed) {
                doctorCommentCountView.setText(
                        "" + (Integer.parseInt(doctorCommentCountView.getText().toString()) - 1));
            }
            doctorAdapter.notifyDataSetChanged();
        }
        if (ListUtils.isNotEmpty(userComments)) {
            boolean removed = false;
            for (int i = 0; i < userComments.size(); i++) {
                if (commentId.equals(userComments.get(i).getId())) {
                    userComments.remove(i);
                    removed = true;
                }
            }
            if (userComments.size() == 0) {
                friendLoadStatus.updateDataStatus(LoadStatus.DataStatus.EMPTY);
            }
            if (removed) {
                userCommentCountView.setText(
                        "" + (Integer.parseInt(userCommentCountView.getText().toString()) - 1));
            }
            friendAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Handles only RESULT_OK results. Code 24 is the request code showReportDialog passes to
     * reportComment; the returned model carries the id and report text, and the presenter answers
     * through onReportSubmitted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 24:
                    CommentsModel model =
                            (CommentsModel) data.getSerializableExtra("comment_model");
                    presenter.reportComment(model.getId(), model.getReportContent());
                    break;
                // Builds a reply from the returned model: article id, REPLY type, the logged-in
                // user's nickname and web avatar, a waiting status, zero likes and the current
                // time. Mycomment set to true means a long press on it offers delete instead of
                // report. Once posted, onCommentPosted puts it in the user list.
                case 2:
                    if (data == null) {
                        return;
                    }
                    CommentsModel newComment =
                            (CommentsModel) data.getSerializableExtra("comment_model");
                    newComment.setArticleId(readmeId);
                    newComment.setType(CommentsModel.REPLY_COMMENT);
                    LoginData loginData =
                            ARouter.getInstance().navigation(LoginService.class).getLoginData();
                    newComment.setName(loginData.getNickName());
                    PhotoModel photo = new PhotoModel();
                    photo.setPhototype(PHOTOTYPE.WEB_PHOTO);
                    photo.setUrl(loginData.getHeadImg());
                    newComment.setPhoto(photo);
                    newComment.setStatus(CommentsModel.STATUS_SEND_WAITING);
                    newComment.setGoodNum("0");
                    newComment.setTime(DateUtil.getNowTime());
                    newComment.setMycomment(true);
                    presenter.postComment(newComment);

                    break;
            }
        }
    }

    /**
     * Instrumentation enter and exit calls wrap the whole handler, so they run for every click,
     * including a rejected blank send.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.readme_send_comment:
                String input = commentEditor.getText().toString();
                // Blank input, including whitespace only, is refused here even though the send
                // button is enabled.
                if (StringUtils.isBlank(input)) {
                    ToastUtils.show("内容不能为空");
                    break;
                }
                // Marked README_COMMENT so that onCommentPosted files it under doctor reviews.
                // Mycomment true makes its long press offer delete.
                CommentsModel commentModel = new CommentsModel(CommentsModel.DOCTOR_COMMENT);
                commentModel.setContent(input);
                commentModel.setArticleId(readmeId);
                commentModel.setType(CommentsModel.README_COMMENT);
                LoginData loginData =
                        ARouter.getInstance().navigation(LoginService.class).getLoginData();
                commentModel.setName(loginData.getNickName());
                commentModel.setGoodNum("0");
                commentModel.setMycomment(true);
                commentModel.setTime(DateUtil.getNowTime());
                PhotoModel photo = new PhotoModel();
                photo.setPhototype(PHOTOTYPE.WEB_PHOTO);
                photo.setUrl(loginData.getHeadImg());
                commentModel.setPhoto(photo);
                commentModel.setStatus(CommentsModel.STATUS_SEND_WAITING);
                presenter.postComment(commentModel);
                break;
            // The detail popup's close button; the null check covers a click before any popup was
            // built.
            case R.id.comment_all_delete:
                if (detailPopup != null) {
                    detailPopup.dismiss();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Looks the row up through parent's adapter, so the same handler serves both lists. The user's
     * own comments offer delete and everyone else's offer report.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CommentsModel model = (CommentsModel) parent.getAdapter().getItem(position);
        if (!model.isMycomment()) {
            showReportDialog(model);
        } else {
            showDeleteDialog(model.getId(), readmeId);
        }
        return false;
    }

    /**
     * One-item menu. Tapping its single entry asks the presenter to delete, and success comes back
     * through onCommentDeleted. The readmeId parameter hides the field, but onItemLongClick passes
     * the field's value.
     */
    private void showDeleteDialog(final String id, final String readmeId) {
        List<String> menuStrings = new ArrayList<>();
        menuStrings.add("删除");
        FunctionListDialog dialog = new FunctionListDialog(this, menuStrings);
        dialog.setDialogWidth(150);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnItemClickListener(new BaseDialog.OnItemClickListener() {
            @Override
            public void onDismiss(int which) {
            }

            @Override
            public void onItemClick(int position, Object data) {
                presenter.deleteComment(id, readmeId);
            }
        });
    }

    /**
     * One-item menu whose entry starts the report flow with request code 24, which
     * onActivityResult matches to send the report.
     */
    private void showReportDialog(final CommentsModel comment) {
        List<String> menuStrings = new ArrayList<>();
        menuStrings.add("举报");
        FunctionListDialog dialog = new FunctionListDialog(this, menuStrings);
        dialog.setDialogWidth(150);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnItemClickListener(new BaseDialog.OnItemClickListener() {
            @Override
            public void onDismiss(int which) {
            }

            @Override
            public void onItemClick(int position, Object data) {
                reportComment(comment, 24);
            }
        });
    }

    /**
     * Only user comments page; this asks for the page that onCommentsLoaded last moved forward.
     */
    @Override
    public void onLoadMore() {
        presenter.loadComments(readmeId, page, LoadStatus.DataReqType.MORE, USER_COMMENT_TYPE);
    }

    /**
     * Resets paging to 1 and reloads both threads; each reply replaces its list because the type
     * is REFRESH.
     */
    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadComments(readmeId, 1, LoadStatus.DataReqType.REFRESH, DR_COMMENT_TYPE);
        presenter.loadComments(readmeId, page, LoadStatus.DataReqType.REFRESH, USER_COMMENT_TYPE);
    }

    /**
     * Shows the comment-detail icon only while the editor holds non-blank text that fits on one
     * line; blank text or a wrapped second line hides it.
     */
    public class EditorTextWatcher implements TextWatcher {

        private int lastCount;
        private int lastStart;
        private CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            lastText = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (StringUtils.isBlank(editable.toString())
                || commentEditor.getLineCount() > 1) {
                commentDetailIcon.setVisibility(View.GONE);
                return;
            }
            commentDetailIcon.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hiding the soft keyboard is set before super.onCreate so the editor does not pop it up on
     * entry. After super, the header is styled, the share icon is given its image but kept hidden
     * until showArticle succeeds, and the article plus both comment lists are requested. The page
     * shows LOADING until loadArticleContent sets it to NORMAL. Every presenter call here needs
     * presenter and the views to be set by the time super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {  NBSTraceEngine.startTracing(this.getClass().getName());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setHeaderTitle("自述详情");
        titleTextView.setTextColor(getResources().getColor(R.color.white));
        rightImageView.setVisibility(View.GONE);
        rightImageView.setImageResource(R.drawable.common_share_image);
        readmeId = getIntent().getStringExtra("readme_id");
        presenter.loadArticle(readmeId, 3);

        presenter.loadComments(readmeId, page, LoadStatus.DataReqType.INIT, DR_COMMENT_TYPE);
        presenter.loadComments(readmeId, page, LoadStatus.DataReqType.INIT, USER_COMMENT_TYPE);
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    public NBSTraceUnit traceUnit;
    /**
     * Reports the key press to the instrumentation, then keeps default handling, so back still
     * behaves normally.
     */
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        NBSActionInstrumentation.onKeyDownAction( keyCode ,this.getClass().getName());
        return super.onKeyDown( keyCode, event );
    }
    /**
     * The restart, resume, start and stop overrides only wrap the default lifecycle call with
     * instrumentation begin and end markers.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
