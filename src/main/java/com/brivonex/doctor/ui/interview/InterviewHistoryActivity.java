/*
 * Shows one past interview: its details (title, time, answer count, follower count, expandable
 * content) and a paged list of answered questions, loaded by the id in the "interview_id" intent
 * extra. initView must run before initData, because initData wires the adapter to views that
 * initView looks up and then asks the presenter for the first page. The presenter replies through
 * onLoaded or onError. onLoaded fills answerModels, chooses between the list with an inflated
 * header and a separate scroll view holding the same fields, and updates page and hasNext so that
 * onLoadMore fetches the following page. The lifecycle overrides wrap each superclass call in
 * performance-tracing hooks.
 */
package com.brivonex.doctor.ui.interview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.InterviewModel;
import com.brivonex.doctor.api.model.InterviewsQuestionModel;
import com.brivonex.doctor.api.model.PhonePostionModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.widgets.textview.ExpandableTextView;

import androidx.annotation.Nullable;

import com.brivonex.doctor.api.interview.InterviewResult;
import base.core.module.presenter.interview.contract.InterviewPresenter;
import base.core.module.presenter.interview.contract.InterviewView;
import base.core.module.presenter.interview.InterviewPresenterImpl;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.ui.adapter.InterviewHistoryAdapter;
import com.brivonex.doctor.ui.adapter.PatientItemCallback;
import com.brivonex.toast.comm.ToastUtils;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/InterviewHistoryActivity")
@NBSInstrumented
public class InterviewHistoryActivity extends BaseDoctorActivity implements PatientItemCallback.ActionListener, InterviewView, RefreshListView.IXListViewListener, AbsListView.OnScrollListener {
    private TextView timeText;
    private TextView problemNumberText;
    private TextView fansNumberText;
    private TextView headerTimeText;
    private TextView headerProblemNumberText;
    private TextView headerFansNumberText;
    private RefreshListView problemListView;
    private InterviewHistoryAdapter adapter;
    /**
     * The same instance is handed to the adapter in initData; onLoaded clears or appends to it in
     * place and then notifies the adapter.
     */
    private List<InterviewsQuestionModel> answerModels = new ArrayList<>();
    private InterviewPresenter presenter;
    private String interviewId;
    private LoadStatusView loadStatusView;

    /**
     * These standalone views sit inside scrollView and show the details only when no answers
     * exist.
     */
    private TextView titleText;
    private ExpandableTextView contentText;

    /**
     * These are copies of the fields above, living in the list header, and are filled only when
     * answers exist.
     */
    private TextView headerTitleText;
    private ExpandableTextView headerContentText;

    private ScrollView scrollView;
    private View headerView;
    @Override
    public void setPresenter(InterviewPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        // This class assigns presenter only in setPresenter, so that setter must have been called
        // by the time presenter is used a few lines below.
        new InterviewPresenterImpl(this);
        adapter = new InterviewHistoryAdapter(this, answerModels);
        adapter.setEditMode(false);
        adapter.setActionListener(this);
        problemListView.setAdapter(adapter);
        problemListView.setOnScrollListener(this);
        // If the extra is absent this is null, and it is passed to every load request unchanged.
        interviewId = getIntent().getStringExtra("interview_id");
        presenter.loadInterviewDetail(interviewId, page, LoadStatus.DataReqType.INIT);
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        // This message appears when onLoaded switches the status view to EMPTY.
        loadStatusView.updateEmptyDataMessage("本期未解答任何问题");
    }

    @Override
    public void onAction(int tag, Object object) {
        // Any other tag is ignored. Each handled tag expects a matching object type, otherwise the
        // cast throws.
        switch (tag) {
            case InterviewHistoryAdapter.ACTION_PHOTO:
                // The model carries both the image data and the tapped index, which are forwarded
                // together.
                PhonePostionModel model = (PhonePostionModel) object;
                goImageActivity(model.data, model.postion);
                break;
            case InterviewHistoryAdapter.ACTION_ARTICLE:
                openArticle((ArticleModel) object);
                break;
        }
    }

    @Override
    public void initView() {
        problemListView = (RefreshListView) findView(R.id.interview_problem_list);
        // Only pull-up loading is enabled; onLoaded turns it off once the server reports no more
        // pages.
        problemListView.setPullRefreshEnable(false);
        problemListView.setPullLoadEnable(true);
        problemListView.setXListViewListener(this);
        problemListView.setDivider(null);

        loadStatusView = (LoadStatusView) findViewById(R.id.interview_history_load);
        loadStatusView.setEmptyImage(R.mipmap.talk_k_13);
        // This tells the status view which content view to toggle as it moves between loading,
        // normal and empty.
        loadStatusView.mNormalDataView = problemListView;

        titleText = (TextView) findView(R.id.tv_title);
        timeText = (TextView) findView(R.id.interview_time);
        problemNumberText = (TextView) findView(R.id.tv_problem_number);
        fansNumberText = (TextView) findView(R.id.tv_fans_number);
        contentText = (ExpandableTextView) findView(R.id.edt_content);
        scrollView = (ScrollView) findView(R.id.scroll_all);

        // The header is inflated without a parent and reuses the activity layout's ids, so its
        // fields are found through headerView, not the activity.
        headerView = View.inflate(this, R.layout.head_history_interview_detail, null);
        headerTitleText = (TextView) headerView.findViewById(R.id.tv_title);
        headerTimeText = (TextView) headerView.findViewById(R.id.interview_time);
        headerProblemNumberText = (TextView) headerView.findViewById(R.id.tv_problem_number);
        headerFansNumberText = (TextView) headerView.findViewById(R.id.tv_fans_number);
        headerContentText = (ExpandableTextView) headerView.findViewById(R.id.edt_content);
        // The header is attached here, before initData sets the adapter.
        problemListView.addHeaderView(headerView);
    }

    @Override
    public void onError(ErrorItem item) {
        showError(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview_history;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the time spent there is counted.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleText("访谈详情");
        titleTextView.setTextColor(getResources().getColor(R.color.white));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onLoadMore() {
        // This requests whatever page the last onLoaded left. With reqType MORE, onLoaded appends
        // the new rows instead of clearing the old ones.
        presenter.loadInterviewDetail(interviewId, page, LoadStatus.DataReqType.MORE);

    }

    @Override
    public void onRefresh() {
        // Restarts paging; onLoaded moves page forward again only if more pages remain.
        page = 1;
        presenter.loadInterviewDetail(interviewId, page, LoadStatus.DataReqType.INIT);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            //判断是否滚动到底部
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                // hasNext holds the server's hasMore, so the toast appears only when nothing is
                // left to load.
                if (!hasNext) {
                    ToastUtils.show("已全部加载完毕");
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onLoaded(InterviewResult interviewResult, LoadStatus.DataReqType reqType) {
        // The status is set to NORMAL first; the emptiness check further down may replace it with
        // EMPTY.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        InterviewModel interviewModel = interviewResult.data;
        // MORE has no case, so rows already loaded are kept and the new page is added after them.
        switch (reqType) {
            case INIT:
                answerModels.clear();
                break;
            case REFRESH:
                answerModels.clear();
                break;
        }
        answerModels.addAll(interviewModel.getAnswerModels());
        // For example, INIT with 3 answers shows the list and fills the header. INIT with 0 shows
        // the scroll view instead. MORE adding 0 rows to 5 existing ones keeps the list, because
        // the size is still 5.
        if (answerModels.size() > 0) {
            problemListView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);


            headerTitleText.setText(interviewModel.getTitle());
            headerTimeText.setText(interviewModel.getTime());
            headerProblemNumberText.setText(interviewModel.getAnswerNum());
            // Concatenating with an empty string yields a String, so the text overload of setText
            // is used.
            headerFansNumberText.setText(interviewModel.getFollowFans() + "");
            // Content collapses to two lines until expanded.
            headerContentText.setMaxLinesOnShrink(2);
            headerContentText.setText(interviewModel.getContent());
        } else {
            problemListView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            titleText.setText(interviewModel.getTitle());
            timeText.setText(interviewModel.getTime());
            problemNumberText.setText(interviewModel.getAnswerNum());
            fansNumberText.setText(interviewModel.getFollowFans() + "");
            contentText.setMaxLinesOnShrink(2);
            contentText.setText(interviewModel.getContent());
        }

        // This repeats the else-branch condition, so an empty result both fills the standalone
        // views and marks the status view EMPTY.
        if (ListUtils.isEmpty(answerModels)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }

        // true here means another page exists.
        hasNext = interviewResult.hasMore;

        // page moves forward only when more remain. For example, after onRefresh sets 1 and
        // the reply reports more, the next onLoadMore requests page 2.
        if (hasNext) {
            page++;
            problemListView.setPullLoadEnable(true);
        } else {
            problemListView.setPullLoadEnable(false);
        }
        // This runs on every reply, after all changes to answerModels, so the list matches the
        // shared data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are recorded before normal handling, and the superclass result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks wrap the superclass restart, so its duration is measured; onResume
        // follows the same pattern.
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
        // Start and stop are reported to the application-state monitor, which uses them to track
        // whether the app is in the foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
    public NBSTraceUnit _nbs_trace;
}
