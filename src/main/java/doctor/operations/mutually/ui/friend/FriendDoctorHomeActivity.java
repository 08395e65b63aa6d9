/*
 * Shows another doctor's home page: a blurred and a sharp copy of their head picture, job and
 * hospital details, follow controls driven by a relation code, two forward counters, and a paged
 * article list broken up by year headers. onCreate reads the doctor id from the "key_id" extra and
 * asks the presenter for the first page. The presenter answers through showData, onFollowSuccess,
 * onUnfollowSuccess and onError. showData rebuilds articleList in place, moves page forward only
 * when more data exists, and keeps the result in doctorResult. The follow callbacks later edit the
 * relation code stored in doctorResult. The per-article forward screen is opened for result with
 * request code 2, so onActivityResult can show a success dialog.
 */
package doctor.operations.mutually.ui.friend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.commonlibrary.widgets.pop.PopWindowDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus.DataReqType;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus.DataStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.mutually.BaseMutuallyActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.api.friend.data.FriendDoctorHomeResult;
import doctor.operations.mutually.model.MutuallyArticleModel;
import doctor.operations.mutually.ui.widgets.PinnedSectionListView;
import doctor.operations.mutually.ui.widgets.dialog.ForwardSuccessDialog;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import lib.base.common.utils.image.ImageLoader;
import lib.base.common.view.adapter.TaskContract;
import app.base.net.url.AppUrlConfig;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import module.mutual.core.adapter.article.ArticleListAdapter;
import module.operation.mutual.presenter.friend.DoctorHomeHelper;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;
import module.mutual.core.mvp.home.contract.DoctorHomeView;
import module.mutual.core.utils.ArticleComparator;
import module.mutual.core.utils.FormatUtils;

/**
 * Registered with ARouter under this path, so other screens open it by path and pass the doctor id
 * as the "key_id" string extra.
 */
@Route(path = "/mutually/FriendDoctorHomeActivity")
@NBSInstrumented
public class FriendDoctorHomeActivity extends BaseMutuallyActivity implements DoctorHomeView {
    private DoctorTitleBar titleBar;
    private RelativeLayout flagLayout;
    /**
     * Height in pixels of flagLayout, captured once after its first layout. It stays 0 until then,
     * and the title-bar fade uses it as the scroll distance over which the bar becomes opaque.
     */
    private int scrollRange;
    /**
     * Status view from the activity layout; its normal content is scrollView.
     */
    private LoadStatusView mainLoadStatusView;
    private RefreshScrollView scrollView;
    private RelativeLayout forwardLeftLayout;
    private RelativeLayout forwardRightLayout;
    private CircleImageView headPicture;
    private ImageView dividerLine;
    private TextView nameText;
    private TextView titleText;
    private TextView fromText;
    private TextView hospitalText;
    private TextView departmentText;
    private TextView intimacyText;
    private LinearLayout intimacyLayout;
    private LinearLayout followMutuallyLayout;
    private LinearLayout followedLayout;
    private LinearLayout unfollowLayout;
    private TextView forwardToMeText;
    private TextView forwardToFriendText;
    private PinnedSectionListView articleListView;
    /**
     * Status view found inside contentView under the same id as mainLoadStatusView; it switches
     * between the article list and an empty-article placeholder.
     */
    private LoadStatusView articleLoadStatusView;
    private ImageView blurredView;

    /**
     * Supplied from outside through setPresenter; every load, follow and unfollow request goes
     * through it.
     */
    private DoctorHomePresenter presenter;
    private DoctorHomeHelper doctorHomeHelper;

    /**
     * Latest result passed to showData. onFollowSuccess and onUnfollowSuccess read and change its
     * relation code, so a result with non-null doctorInfo must have arrived before either runs.
     */
    private FriendDoctorHomeResult doctorResult;
    /**
     * Holds both articles and year header items (itemtype 1). showData edits it in place and then
     * notifies the adapter that was built from it.
     */
    private List<MutuallyArticleModel> articleList = new ArrayList<>();
    private ArticleListAdapter articleAdapter;
    /**
     * The three dialog fields are created on first use and reused afterwards.
     */
    private BottomFunctionDialog bottomFunctionDialog;
    private ForwardSuccessDialog forwardSuccessDialog;
    private PopWindowDialog popWindowDialog;
    private View contentView;
    /**
     * Doctor id from the "key_id" extra; loads, follow calls and forward-record navigation read
     * this field at the moment they run.
     */
    private String keyId;
    public NBSTraceUnit nbsTraceUnit;

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_doctor_home;
    }

    @Override
    public void initView() {
        scrollView = findView(R.id.scrollView);
        mainLoadStatusView = findView(R.id.loadView);
        titleBar = findView(R.id.doctorTitleBar);
        // Tells the main status view which view holds normal data; the scroll view stays hidden
        // until showData receives doctor info.
        mainLoadStatusView.mNormalDataView = scrollView;
        scrollView.setVisibility(View.GONE);

        // Header and list live in a separately inflated layout handed to the refresh scroll view,
        // so the views below are looked up in contentView rather than in the activity layout.
        contentView = View.inflate(this, R.layout.mutually_content_doctor_home, null);
        scrollView.setView(contentView);

        flagLayout = findRequiredView(contentView, R.id.layoutFlag);
        // Same id as mainLoadStatusView, but the lookup is scoped to contentView, so this is the
        // status view placed inside the inflated content.
        articleLoadStatusView = findRequiredView(contentView, R.id.loadView);
        forwardLeftLayout = findRequiredView(contentView, R.id.layoutForwardLeft);
        forwardRightLayout = findRequiredView(contentView, R.id.layoutForwardRight);
        articleListView = findRequiredView(contentView, R.id.listView);
        dividerLine = findRequiredView(contentView, R.id.imageViewLine);
        headPicture = findRequiredView(contentView, R.id.imageViewHeadPicture);
        intimacyLayout = findRequiredView(contentView, R.id.layoutIntimacy);
        nameText = findRequiredView(contentView, R.id.textViewName);
        followMutuallyLayout = findRequiredView(contentView, R.id.layoutFollowMutually);
        followedLayout = findRequiredView(contentView, R.id.layoutFollowed);
        unfollowLayout = findRequiredView(contentView, R.id.layoutunFollow);
        titleText = findRequiredView(contentView, R.id.textViewTitle);
        fromText = findRequiredView(contentView, R.id.textViewFrom);
        hospitalText = findRequiredView(contentView, R.id.textHospital);
        intimacyText = findRequiredView(contentView, R.id.textViewIntimacy);
        departmentText = findRequiredView(contentView, R.id.textViewDepartMent);
        forwardToMeText = findRequiredView(contentView, R.id.textViewNumberLeft);
        forwardToFriendText = findRequiredView(contentView, R.id.textViewNumberRight);

        // The article status view swaps between the list and an empty-article image with its
        // message.
        articleLoadStatusView.mNormalDataView = articleListView;
        articleLoadStatusView.setEmptyImage(R.drawable.common_empty_article);
        articleLoadStatusView.updateEmptyDataMessage(getResources().getString(R.string.mutually_empty_ta_article));

        blurredView = contentView.findViewById(R.id.blurred_view);
    }

    @Override
    public void initListeners() {
        // The adapter is created only once, so running this setup again reuses it with the same
        // articleList.
        if (articleAdapter == null) {
            articleAdapter = new ArticleListAdapter(this, articleList);
        }
        articleListView.setAdapter(articleAdapter);
        // Forwarding an article opens the forward screen for result with request code 2, which
        // onActivityResult checks; the type reported by the adapter is passed on as key_type.
        articleAdapter.setFlowDetailCallback(new TaskContract.FlowDetailCallback() {
            @Override
            public void onForwardClick(int type, Object item) {
                MutuallyArticleModel articleModel = (MutuallyArticleModel) item;
                ARouter.getInstance().build("/mutually/FriendForwardWeiboActivity")
                        .withString("key_id", articleModel.getShareId())
                        .withInt("key_type", type)
                        .navigation(FriendDoctorHomeActivity.this, 2);
            }
        });

        // Fades the title bar in while the header scrolls out of view
        scrollView.setScrollViewListener(new RefreshScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(RefreshScrollView scrollView, int i, int t, int i2, int t1) {
                // Maps scroll offset to background alpha: at or above the top the bar is
                // transparent, within scrollRange alpha grows linearly, beyond it the bar is
                // opaque white. With scrollRange 400 and t 100, scale is 0.25 and alpha 63.75,
                // cast to 63. While scrollRange is still 0, any positive t fails the middle test,
                // so no division by zero happens and the bar turns opaque at once.
                if (t <= 0) {
                    titleBar.setBackgroundColor(Color.TRANSPARENT);
                } else if (t > 0 && t <= scrollRange) {
                    float scale = (float) t / scrollRange;
                    float alpha = (255 * scale);
                    titleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });

        flagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the height is read only once
                // and only after flagLayout has been measured; reading getHeight directly during
                // setup would give 0.
                flagLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                scrollRange = flagLayout.getHeight();
            }
        });

        forwardLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both counters open the same forward record screen and differ only in key_type: 4
                // for the left counter and 5 for the right one.
                ARouter.getInstance()
                        .build("/mutually/FriendForwardRecordActivity")
                        .withInt("key_type", 4)
                        .withString("key_id", keyId)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        forwardRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ARouter.getInstance()
                        .build("/mutually/FriendForwardRecordActivity")
                        .withInt("key_type", 5)
                        .withString("key_id", keyId)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                // Only the left title action does anything beyond click tracking: it closes this
                // screen.
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        intimacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showPopWindow(AppUrlConfig.getIntimacyUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        articleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The model is read from the adapter at the clicked position, and its share id
                // opens the article detail screen.
                MutuallyArticleModel articleModel = (MutuallyArticleModel) parent.getAdapter().getItem(position);
                ARouter.getInstance().build("/mutually/FriendArticleDetailActivity")
                        .withString("key_id", articleModel.getShareId())
                        .navigation();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        scrollView.setIXScrollViewListener(new RefreshScrollView.IXScrollViewListener() {
            @Override
            public void onLoadMore() {
                // Requests the current page number, which showData has already moved past the last
                // loaded page when more data was reported.
                presenter.loadDoctorHome(DataReqType.MORE, keyId, page, pageSize);
            }

            @Override
            public void onRefresh() {
                // Refresh restarts from page 1; showData then clears the list because the request
                // type is REFRESH.
                page = 1;
                presenter.loadDoctorHome(DataReqType.REFRESH, keyId, page, pageSize);
            }
        });

        unfollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Following runs without a confirmation step; onFollowSuccess hides the loading
                // indicator when it succeeds.
                showLoading();
                presenter.follow(keyId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        followedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both followed states ask for confirmation through the bottom dialog before
                // unfollowing.
                showUnfollowDialog(keyId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        followMutuallyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showUnfollowDialog(keyId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void setPresenter(DoctorHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showData(DataReqType dataReqType, FriendDoctorHomeResult homeResult, boolean hasMore) {
        // Ends any pull-to-refresh state first, whatever the request type.
        scrollView.stopRefresh();
        doctorResult = homeResult;
        // Header fields are filled only when doctor info is present. Without it the header keeps
        // its previous contents and scrollView keeps its visibility, while the article list below
        // is still updated.
        if (homeResult.doctorInfo != null) {
            // The head picture is loaded twice: blurred with radius 25 and sampling 3 into the
            // background view, and unblurred into the round avatar.
            Glide.with(this)
                    .load(homeResult.doctorInfo.getHeadPicture())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(blurredView);
            scrollView.setVisibility(View.VISIBLE);
            mainLoadStatusView.updateDataStatus(DataStatus.NORMAL);

            ImageLoader.loadImage(homeResult.doctorInfo.getHeadPicture(), headPicture);
            // The divider next to the job title is shown only when a job title exists. The from
            // branch below sets it again from the same job-title check.
            if (StringUtils.isEmpty(homeResult.doctorInfo.getJobTitle())) {
                dividerLine.setVisibility(View.GONE);
                titleText.setText("");
            } else {
                dividerLine.setVisibility(View.VISIBLE);
                titleText.setText(homeResult.doctorInfo.getJobTitle());
            }
            nameText.setText(homeResult.doctorInfo.getDoctorName());

            String fromString = FormatUtils.getFromName(homeResult.doctorInfo.getFrom());

            StringBuilder builder = new StringBuilder();
            // Only a from code of "0" produces a label. The label is the localized prefix, a
            // space, and the name FormatUtils gives for the code. Any other code leaves fromText
            // empty.
            if ("0".equals(homeResult.doctorInfo.getFrom())) {
                builder.append(getResources().getString(R.string.mutually_from));
                builder.append(" ");
                builder.append(fromString);
                if (StringUtils.isNotEmpty(homeResult.doctorInfo.getJobTitle())) {
                    dividerLine.setVisibility(View.VISIBLE);
                }
            } else if (StringUtils.isEmpty(homeResult.doctorInfo.getJobTitle())) {
                dividerLine.setVisibility(View.GONE);
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }
            fromText.setText(builder.toString());

            hospitalText.setText(homeResult.doctorInfo.getHospital());
            departmentText.setText(homeResult.doctorInfo.getDepartment());

            // Codes "0" and "2" show only the follow button, "1" shows intimacy with the followed
            // button, and "3" shows intimacy with the follow-mutually button. Any other code
            // leaves all four controls as they were.
            if ("0".equals(homeResult.doctorInfo.getFriendRelation()) || "2".equals(homeResult.doctorInfo.getFriendRelation())) {
                intimacyText.setText("");
                intimacyLayout.setVisibility(View.GONE);
                followMutuallyLayout.setVisibility(View.GONE);
                followedLayout.setVisibility(View.GONE);
                unfollowLayout.setVisibility(View.VISIBLE);
            } else if ("1".equals(homeResult.doctorInfo.getFriendRelation())) {
                intimacyText.setText(homeResult.doctorInfo.getIntimacy());
                intimacyLayout.setVisibility(View.VISIBLE);
                followMutuallyLayout.setVisibility(View.GONE);
                followedLayout.setVisibility(View.VISIBLE);
                unfollowLayout.setVisibility(View.GONE);
            } else if ("3".equals(homeResult.doctorInfo.getFriendRelation())) {
                intimacyText.setText(homeResult.doctorInfo.getIntimacy());
                intimacyLayout.setVisibility(View.VISIBLE);
                followMutuallyLayout.setVisibility(View.VISIBLE);
                followedLayout.setVisibility(View.GONE);
                unfollowLayout.setVisibility(View.GONE);
            }

            // Applies the same code-to-controls mapping through the shared helper, with the
            // intimacy value from the result.
            updateFriendRelation(homeResult.doctorInfo.getIntimacy(), homeResult.doctorInfo.getFriendRelation());

            // The two totals from the result fill the counters whose layouts open the forward
            // record screen.
            forwardToMeText.setText(String.valueOf(homeResult.forwardToMe));
            forwardToFriendText.setText(String.valueOf(homeResult.forwardToFriend));
        }
        // Both status views are set to normal before the list is rebuilt; the article view
        // switches to empty below if nothing remains.
        mainLoadStatusView.updateDataStatus(DataStatus.NORMAL);
        articleLoadStatusView.updateDataStatus(DataStatus.NORMAL);

        // INIT and REFRESH replace the list, while MORE appends the new page to what is already
        // shown.
        if (DataReqType.INIT == dataReqType || DataReqType.REFRESH == dataReqType) {
            articleList.clear();
        }
        if (ListUtils.isNotEmpty(homeResult.articleList)) {
            articleList.addAll(homeResult.articleList);
        }
        // Emptiness is judged after merging, so a MORE page with no articles keeps the earlier
        // ones visible.
        if (ListUtils.isEmpty(articleList)) {
            articleLoadStatusView.updateDataStatus(DataStatus.EMPTY);
        }

        // Drop the year header items from the previous pass before regrouping
        Iterator<MutuallyArticleModel> iterator = articleList.iterator();
        // Removal goes through the iterator, so the list can shrink while it is being walked
        // without a ConcurrentModificationException.
        while (iterator.hasNext()) {
            MutuallyArticleModel model = iterator.next();
            if (model.itemtype == 1) {
                iterator.remove();
            }
        }
        // Sorting happens after the headers are removed, so only real articles are ordered; the
        // order itself comes from ArticleComparator.
        Collections.sort(articleList, new ArticleComparator());

        // Years are read from this copy while headers are inserted into articleList, so inserts
        // never shift the indices being walked. headerCount turns a copy index into the matching
        // articleList position.
        List<MutuallyArticleModel> mList = new ArrayList<>();
        mList.addAll(articleList);

        // Insert a year header item wherever the year changes between articles
        int yearDefault = 2018;
        int headerCount = 0;
        // Each year is the part of getTimeFormat before the first "-", and it must parse as an
        // integer or parseInt throws. Take years 2020, 2020, 2019, 2019, 2018 for articles A to E.
        // Index 2 differs from 2020, so a header goes in at 2+0 and headerCount becomes 1. Index 4
        // differs from 2019, so a header goes in at 4+1. The result is A, B, header 2019, C, D,
        // header 2018, E.
        for (int i = 0; i < mList.size(); i++) {
            MutuallyArticleModel model = mList.get(i);
            String[] split = model.getTimeFormat().split("-");
            int year = Integer.parseInt(split[0]);

            // The first item only logs, and its year becomes the comparison base, so the starting
            // value of yearDefault is never compared and the first article never gets a header.
            if (i == 0) {
                LogUtils.with(logTag).debug("yearDefault:" + year);
            } else {
                LogUtils.with(logTag).debug("yearDefault:" + yearDefault + ", year:" + year);
                if (yearDefault != year) {
                    // A header is a bare model with itemtype 1 and the time format of the article
                    // that starts the new year; it is inserted just before that article.
                    MutuallyArticleModel dateModel = new MutuallyArticleModel();
                    dateModel.itemtype = 1;
                    dateModel.setTimeFormat(model.getTimeFormat());
                    articleList.add(i + headerCount, dateModel);
                    headerCount++;
                } else {
                    yearDefault = year;
                    continue;
                }
            }
            yearDefault = year;
        }

        // Logs each item's type after regrouping; no state changes here.
        for (int i = 0; i < articleList.size(); i++) {
            LogUtils.with(logTag).debug("data:" + articleList.get(i).itemtype);
        }

        // The adapter is notified once, after every insert, so the redraw sees the headers in
        // place.
        articleAdapter.notifyDataSetChanged();
        // page moves forward only when more data exists, so onLoadMore asks for the next page;
        // load-more is enabled or disabled to match.
        if (hasMore) {
            page++;
        }

        scrollView.setPullLoadEnable(hasMore);

    }


    @Override
    public void onFollowSuccess(String intimacy) {
        hideLoading();
        // Following turns relation code "2" into "3" and any other code into "1". Combined with
        // onUnfollowSuccess, "0" goes to "1" and back to "0", and "2" goes to "3" and back to "2".
        // The intimacy returned by the presenter replaces the shown value.
        if ("2".equals(doctorResult.doctorInfo.getFriendRelation())) {
            doctorResult.doctorInfo.setFriendRelation("3");
        } else {
            doctorResult.doctorInfo.setFriendRelation("1");
        }
        updateFriendRelation(intimacy, doctorResult.doctorInfo.getFriendRelation());
    }

    @Override
    public void onUnfollowSuccess(String unFollowId) {
        hideLoading();
        ToastUtils.show(getString(R.string.mutually_follow_un_follow));
        // Unfollowing turns "1" into "0" and any other code into "2", and clears the intimacy text
        // by passing an empty value.
        if ("1".equals(doctorResult.doctorInfo.getFriendRelation())) {
            doctorResult.doctorInfo.setFriendRelation("0");
        } else {
            doctorResult.doctorInfo.setFriendRelation("2");
        }
        updateFriendRelation("", doctorResult.doctorInfo.getFriendRelation());
    }

    @Override
    public void onError(ErrorItem errorItem) {
        showError(errorItem);
    }

    /**
     * The dialog is built once, but its click listener is replaced on every call, so it captures
     * the keyId passed in this time. Only a click reported with index 1 shows loading and calls
     * unfollow; other indexes and cancel do nothing.
     */
    private void showUnfollowDialog(final String keyId) {
        List<String> categoryList = new ArrayList<>();
        categoryList.add(context.getString(R.string.mutually_follow_fuc_cancle));
        categoryList.add(context.getString(R.string.common_cancel));
        if (bottomFunctionDialog == null) {
            bottomFunctionDialog = new BottomFunctionDialog(context, categoryList);
        }
        bottomFunctionDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onItemClick(int i, Object o) {
                if (i == 1) {
                    showLoading();
                    presenter.unfollow(keyId);
                }
            }

            @Override
            public void onCancel(int i) {

            }
        });
        bottomFunctionDialog.setTitleText(getResources().getString(R.string.mutually_follow_fuc_title));
        bottomFunctionDialog.show();
    }

    /**
     * Shows the tips with the name and relation value returned by the forward screen, then
     * dismisses the dialog after 2000 ms.
     */
    private void showForwardSuccessDialog(String doctorName, String dochterRelaion) {
        if (forwardSuccessDialog == null) {
            forwardSuccessDialog = new ForwardSuccessDialog(this);
        }
        forwardSuccessDialog.showTips(doctorName, dochterRelaion);
        getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed dismiss is skipped when the activity is already finishing.
                if (!FriendDoctorHomeActivity.this.isFinishing() && forwardSuccessDialog != null) {
                    forwardSuccessDialog.dismiss();
                }
            }
        }, 2000);
    }

    /**
     * The pop window is created once and reused; it shows the given URL anchored to the article
     * list.
     */
    private void showPopWindow(String url) {
        if (popWindowDialog == null) {
            popWindowDialog = new PopWindowDialog(this);
        }
        popWindowDialog.showUrl(articleListView, url);
    }

    /**
     * Applies a relation code to the intimacy text and the three follow controls; value is shown
     * only for codes "1" and "3".
     */
    private void updateFriendRelation(String value, String relation) {
        if ("0".equals(relation) || "2".equals(relation)) {
            intimacyText.setText("");
            intimacyLayout.setVisibility(View.GONE);
            followMutuallyLayout.setVisibility(View.GONE);
            followedLayout.setVisibility(View.GONE);
            unfollowLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(relation)) {
            intimacyText.setText(value);
            intimacyLayout.setVisibility(View.VISIBLE);
            followMutuallyLayout.setVisibility(View.GONE);
            followedLayout.setVisibility(View.VISIBLE);
            unfollowLayout.setVisibility(View.GONE);
        } else if ("3".equals(relation)) {
            intimacyText.setText(value);
            intimacyLayout.setVisibility(View.VISIBLE);
            followMutuallyLayout.setVisibility(View.VISIBLE);
            followedLayout.setVisibility(View.GONE);
            unfollowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker comes last, so the traced span
        // covers the whole create step.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        doctorHomeHelper = new DoctorHomeHelper(this);
        // keyId is read before the first load; the click listeners read the field when clicked, so
        // they see this value.
        keyId = getIntent().getStringExtra("key_id");
        // The first request uses INIT with the current page. presenter must already be non-null
        // here, set through setPresenter, or this call throws NullPointerException.
        presenter.loadDoctorHome(DataReqType.INIT, keyId, page, pageSize);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the screen opened with request code 2 counts. The toast
        // shows even without result data, but the dialog needs the returned extras.
        if (Activity.RESULT_OK == resultCode && 2 == requestCode) {
            ToastUtils.show("转发成功");
            if (data != null) {
                String dochterRelaion = data.getStringExtra("key_value_string");
                String doctorName = data.getStringExtra("key_doctor_name");
                LogUtils.with(logTag).info("亲密度:" + dochterRelaion);
                LogUtils.with(logTag).info("医生姓名:" + doctorName);
                showForwardSuccessDialog(doctorName, dochterRelaion);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the monitoring agent, then keeps the default handling and its
        // return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The lifecycle overrides only bracket the super call with the monitoring agent's begin
        // and end markers.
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
        // Reports the stop to the monitoring agent before the default handling runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
