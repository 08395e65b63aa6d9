/*
 * Shows a paged, pull-to-refresh list of the forward records for one article id, with a header row
 * that states the total count. onCreate attaches a presenter through DoctorHomeHelper and asks it
 * for the first page. initListeners reads the key_type extra to choose the record mode and the
 * empty message, and it wires the header, title bar, row taps and paging callbacks. The presenter
 * answers through onForwardRecordLoaded or onError, which replace or extend the shared articles
 * list, advance pageNo and update the header count. Tapping a row opens the article detail screen
 * for that record's share id.
 */
package doctor.operations.mutually.ui.friend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.mutually.BaseMutuallyActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.api.friend.data.FriendForwardRecordResult;
import doctor.operations.mutually.model.MutuallyArticleModel;

import com.brivonex.utils.list.ListUtils;

import module.operation.mutual.adapter.friend.FriendForwardRecordAdapter;
import module.operation.mutual.presenter.friend.DoctorHomeHelper;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;
import module.operation.mutual.presenter.friend.contract.FriendForwardRecordView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mutually/FriendForwardRecordActivity")
@NBSInstrumented
public class FriendForwardRecordActivity extends BaseMutuallyActivity implements FriendForwardRecordView {

    private RefreshListView listView;
    private FriendForwardRecordAdapter adapter;
    private DoctorTitleBar titleBar;
    private LoadStatusView loadStatusView;
    private TextView headerCountView;

    /**
     * Screen type from the key_type extra: 4 selects the "my records" mode, empty message and
     * detail type. Only updateCountText treats 5 apart from the other non-4 values, by giving it
     * its own header prefix.
     */
    private int recordType = 0;
    private String articleId;
    /**
     * Mode string sent with every load request: "1" when recordType is 4 and "2" otherwise. Only
     * initListeners assigns it.
     */
    private String recordMode;

    /**
     * The adapter is built from this list, and onForwardRecordLoaded changes it in place before
     * calling notifyDataSetChanged.
     */
    private List<MutuallyArticleModel> articles = new ArrayList<>();
    private DoctorHomePresenter presenter;
    public NBSTraceUnit traceUnit;

    @Override
    public void initView() {
        listView = (RefreshListView) findView(R.id.listView);
        titleBar = (DoctorTitleBar) findView(R.id.doctorTitleBar);
        loadStatusView = (LoadStatusView) findView(R.id.loadView);
        loadStatusView.mNormalDataView = listView;
        loadStatusView.setEmptyImage(R.drawable.mutually_empty_forward_record);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_forward_record;
    }

    @Override
    public void initListeners() {

        // type 4 lists the records forwarded by me, any other type those of another doctor
        recordType = getIntent().getIntExtra("key_type", 0);
        if (4 == recordType) {
            recordMode = "1";
            loadStatusView.updateEmptyDataMessage(getResources().getString(R.string.mutually_empty_forward_record));
        } else {
            recordMode = "2";
            loadStatusView.updateEmptyDataMessage(getResources().getString(R.string.mutually_empty_forward_record_ta));
        }

        // The null check keeps the existing adapter if initListeners runs again.
        if (adapter == null) {
            adapter = new FriendForwardRecordAdapter(this, articles, recordType);
        }

        View headerView = View.inflate(context, R.layout.mutually_headview_record, null);
        headerCountView = headerView.findViewById(R.id.textView);
        // The header is added with isSelectable false, so it cannot be clicked as a row, and it is
        // added before setAdapter as ListView requires on older platform versions.
        listView.addHeaderView(headerView, null, false);

        listView.setAdapter(adapter);
        // Shows a provisional count of 1 until the first response supplies rs.total.
        updateCountText(1);

        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);

                // The item is read through the parent's adapter because position also counts the
                // header row, so indexing articles directly would be off by the header.
                MutuallyArticleModel article = (MutuallyArticleModel) parent.getAdapter().getItem(position);

                // 跳转至文章详情页
                int type = 4 == recordType ? 2 : 3;
                ARouter.getInstance().build("/mutually/FriendArticleDetailActivity")
                        .withString("key_id", article.getShareId())
                        .withInt("key_type", type).navigation();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        listView.setXListViewListener(new RefreshListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and the response then replaces the list instead of
                // appending to it.
                pageNo = 1;
                presenter.loadForwardRecords(LoadStatus.DataReqType.REFRESH, articleId, recordMode,
                        pageNo, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses pageNo, which onForwardRecordLoaded advanced after the previous
                // page reported more data.
                presenter.loadForwardRecords(LoadStatus.DataReqType.MORE, articleId, recordMode,
                        pageNo, pageSize);
            }
        });
    }

    // 刷新count标记
    private void updateCountText(int count) {
        // The text is prefix + count + suffix. Only types 4 and 5 get a prefix, so any other type
        // starts directly with the number.
        StringBuilder sb = new StringBuilder();
        String previous = "";
        if (4 == recordType) {
            previous = getResources().getString(R.string.mutually_record_label_forward_me_count);
            sb.append(previous);
        } else if (5 == recordType) {
            previous = getResources().getString(R.string.mutually_record_label_forward_other_count);
            sb.append(previous);
        }
        sb.append(count).append(getResources().getString(R.string.mutually_record_label_forward_end));
        headerCountView.setText(sb);

        // Colours just the digits of count. For example, with a 5-character prefix and a count of
        // 12, the span runs from 5 to 7. With no prefix it starts at 0.
        highlightText(headerCountView, previous.length(), previous.length() + String.valueOf(count).length(),
                getResources().getColor(R.color.common_c_333333));
    }

    @Override
    public void onForwardRecordLoaded(LoadStatus.DataReqType reqType, FriendForwardRecordResult rs, boolean hasMoreData) {

        // Stops any refresh or load-more indicator and marks the view normal. The empty check
        // below may still switch it to EMPTY.
        listView.stopLoad();
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);

        // INIT and REFRESH replace the list, and any other request type (load-more) appends the
        // new page.
        if (LoadStatus.DataReqType.INIT == reqType ||
                LoadStatus.DataReqType.REFRESH == reqType) {
            this.articles.clear();
            this.articles.addAll(rs.articleList);
        } else {
            this.articles.addAll(rs.articleList);
        }

        if (ListUtils.isEmpty(articles)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }

        // pageNo advances only when more data exists, and pull-to-load is enabled only then, so
        // load-more is offered only while the server reports further pages.
        if (hasMoreData) {
            pageNo++;
        }
        listView.setPullLoadEnable(hasMoreData);

        // The header shows the server's total rather than the number of rows loaded so far.
        updateCountText(rs.total);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(DoctorHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorItem rsp) {

        // Ends the refresh or load-more indicator so the list can be pulled again after a failure.
        listView.stopLoad();
        showError(rsp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The next call uses presenter, so constructing DoctorHomeHelper must leave it set through
        // setPresenter.
        new DoctorHomeHelper(this);

        articleId = getIntent().getStringExtra("key_id");
        // recordMode is assigned only in initListeners, which must have run before this request
        // for the mode to be set.
        presenter.loadForwardRecords(LoadStatus.DataReqType.INIT, articleId, recordMode, pageNo, pageSize);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and the lifecycle overrides below wrap the superclass call with tracing hooks and add
     * no screen behaviour of their own.
     */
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
