/*
 * Lets the user pick one article from a paged, pull-to-refresh list and confirm it for promotion.
 * initView wires the views and listeners, then initData reads choose_type and asks the presenter
 * for the first page. The presenter answers through onDataLoaded or onLoadError, which fill the
 * articles list the adapter displays. Tapping a row records selectedIndex and enables the put-on
 * button, which asks the presenter to check the article's mid; onArticleChecked then opens a
 * bottom popup previewing that article. Confirming in the popup either routes to the promotion
 * information page with the article or returns it to the caller as the activity result, depending
 * on chooseType.
 */
package doctor.operations.promote.ui.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.model.PutOnArticleModel;

import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.screen.ScreenUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import doctor.operations.promote.adapter.ChooseArticleAdapter;
import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.FlowDetailView;

/***
 * 流量扶持 --> 文章选择
 **/
@Route(path = "/promote/FlowChoiceArticle", extras = 299)
@NBSInstrumented
public class FlowChoiceArticleActivity extends BaseOperationsActivity implements FlowDetailView, RefreshListView.IXListViewListener {
    /** 上个页面传入的选择类型：1 跳转推广信息页，其他 返回所选文章 */
    private int chooseType = 1;

    /**
     * Created on the first showChoosePopup call and reused after that; its content view is
     * replaced each time the popup opens.
     */
    private PopupWindow popupWindow;
    private DoctorTitleBar titleBar;
    private TextView putOnButton;
    private ChooseArticleAdapter adapter;
    private RefreshListView listView;
    private LoadStatusView loadStatusView;
    /**
     * Assigned only in setPresenter; every load and the article check go through it.
     */
    private FlowDetailPresenter presenter;
    public NBSTraceUnit _nbs_trace;
    public static final int CHOOSE_TYPE_ONE = 1;
    public static final int CHOOSE_TYPE_TWO = 2;
    /**
     * The same list instance is handed to the adapter in initData, so changes made here show once
     * notifyDataSetChanged runs.
     */
    private List<PutOnArticleModel> articles = new ArrayList<>();
    /**
     * Index into articles of the chosen row, or -1 when nothing is chosen; a load that replaces
     * the list resets it to -1.
     */
    private int selectedIndex = -1;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_choice_article;
    }

    @Override
    public void initData() {
        // The new instance is not kept here. The presenter field is filled only by setPresenter,
        // which has to have run before loadArticles below. putOnButton and listView come from
        // initView, so initView must run before this method.
        new FlowDetailPresenterImpl(this);
        // A missing extra falls back to CHOOSE_TYPE_ONE, which routes to the promotion information
        // page on confirm.
        chooseType = getIntent().getIntExtra("choose_type", CHOOSE_TYPE_ONE);
        // Stays disabled until a row tap sets selectedIndex.
        putOnButton.setEnabled(false);
        adapter = new ChooseArticleAdapter(this, articles);
        listView.setAdapter(adapter);
        // Requests the first page; the result arrives in onDataLoaded with INIT.
        presenter.loadArticles(LoadStatus.DataReqType.INIT, page, pageSize);
    }

    /**
     * Runs after the article check succeeds. It closes the waiting dialog opened by the put-on
     * button and shows the preview popup for selectedIndex.
     */
    @Override
    public void onArticleChecked() {
        dismissCommonSubmiDialog();
        showChoosePopup();
    }

    @Override
    public void initView() {
        titleBar = getView(R.id.promote_choose_article_title);
        listView = getView(R.id.promote_choose_article_list);
        // Load-more stays off until a loaded page reports hasMore.
        listView.setPullLoadEnable(false);
        putOnButton = getView(R.id.promote_choose_article_put_on_button);
        loadStatusView = getView(R.id.promote_choose_article_load);
        loadStatusView.mNormalDataView = listView;
        titleBar.setCommonLeftText("取消");
        // Replaces the back arrow with a text cancel action that only finishes the activity.
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented

            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Pull-to-refresh and load-more gestures call onRefresh and onLoadMore.
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // List positions run one ahead of articles indexes, so position 1 selects
                // articles.get(0).
                selectedIndex = position - 1;
                // The adapter marks the chosen row; the notify redraws every row with the new
                // selection.
                adapter.setSelectPosition(selectedIndex);
                adapter.notifyDataSetChanged();
                putOnButton.setEnabled(true);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        putOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Acts only when a row has been chosen and its article is present.
                if (ListUtils.isNotNull(articles) && selectedIndex != -1 && ListUtils.isNotNull(articles.get(selectedIndex))) {
                    // The check needs the article's mid. Without it, a toast says no related post
                    // was found and no request is sent.
                    if (StringUtils.isNotEmpty(articles.get(selectedIndex).getMid())) {
                        // The waiting dialog stays up until onArticleChecked or onLoadError
                        // dismisses it.
                        showCommonSubmitDialog();
                        presenter.checkArticle(articles.get(selectedIndex).getMid());
                    } else {
                        ToastUtils.show("找不到文章发布的相关微博信息，无法推荐!");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Text shown when the first load or a refresh returns no articles.
        loadStatusView.updateEmptyTitleDataMessage("您最近没有写文章哦，快去写一篇吧~");
    }

    /**
     * Shared failure path for page loads and the article check. It stops the refresh or load-more
     * indicator, closes any waiting dialog and hands the error item to handleErrorAction.
     */
    @Override
    public void onLoadError(ErrorItem errorItem) {
        listView.stopLoad();
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

    @Override
    public void onDataLoaded(List<PutOnArticleModel> datas, LoadStatus.DataReqType dataReqType, boolean hasMore) {
        listView.stopLoad();
        // Set to NORMAL first so the empty branch below can override it with EMPTY.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        // An empty page returns early and leaves the list and page unchanged. An empty next page
        // only ends load-more; otherwise the status view shows the empty text.
        if (ListUtils.isEmpty(datas) || datas.size() <= 0) {
            if (dataReqType == LoadStatus.DataReqType.MORE) {
                listView.setPullLoadEnable(false);
            } else {
                loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
            }
            return;
        }
        // INIT and REFRESH replace the list and clear the selection. MORE appends to it.
        if (dataReqType == LoadStatus.DataReqType.INIT ||
                dataReqType == LoadStatus.DataReqType.REFRESH) {
            articles.clear();
            articles.addAll(datas);
            selectedIndex = -1;
            adapter.setSelectPosition(selectedIndex);
            putOnButton.setEnabled(false);
        } else if (dataReqType == LoadStatus.DataReqType.MORE) {
            articles.addAll(datas);
        }
        // page always points at the next page to fetch. After a refresh, page 1 with hasMore
        // moves it to 2, so the next onLoadMore asks for page 2.
        if (hasMore) {
            page++;
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
        // One redraw covers both the replace and the append case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // page already holds the next page number, advanced by the last load that reported
        // hasMore.
        presenter.loadArticles(LoadStatus.DataReqType.MORE, page, pageSize);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the REFRESH result replace the list and count pages again from
        // there.
        page = 1;
        presenter.loadArticles(LoadStatus.DataReqType.REFRESH, page, pageSize);
    }


    /**
     * Dims or restores the whole activity window behind the popup: 0.7 when the popup opens, 1.0
     * when PopupDismissListener fires. FLAG_DIM_BEHIND is added on every call, including the
     * restore.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void setPresenter(FlowDetailPresenter flowDetailPresenter) {
        this.presenter = ListUtils.checkNotNull(flowDetailPresenter);
    }

    private void showChoosePopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated fresh on each call, so the texts and listeners below are bound to the article
        // selected at that moment.
        View view = layoutInflater.inflate(R.layout.promote_layout_choose_article_popup, null);
        view.findViewById(R.id.promote_choose_article_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView hintText = view.findViewById(R.id.promote_choose_article_popup_hint);
        ImageView image = view.findViewById(R.id.promote_choose_article_popup_image);
        TextView articleText = view.findViewById(R.id.promote_choose_article_popup_title);
        LinearLayout oneTypeLayout = view.findViewById(R.id.promote_choose_article_popup_one_type);
        LinearLayout twoTypeLayout = view.findViewById(R.id.promote_choose_article_popup_two_type);
        ImageView twoTypeImage = view.findViewById(R.id.promote_choose_article_popup_two_image);
        TextView twoTypeText = view.findViewById(R.id.promote_choose_article_popup_two_title);
        TextView topText = view.findViewById(R.id.promote_title_text);
        TextView bottomHint = view.findViewById(R.id.promote_not_delete);
        // This local shadows the activity's putOnButton field; it is the popup's confirm button.
        TextView putOnButton = view.findViewById(R.id.promote_choose_article_popup_put_bt);
        topText.setText("您将要推广的是这条微博：");
        bottomHint.setText("选择后请勿删除此条微博");
        putOnButton.setText("确认选择");
        // selectedIndex was already checked by the put-on button before the check request, so it
        // is used directly here.
        if (ListUtils.isNotNull(articles) && ListUtils.isNotNull(articles.get(selectedIndex))) {
            // Share content is parsed as HTML, then rewritten as plain text with an "@nickname: "
            // prefix. For example, nickname doc and content <b>Hi</b> show as "@doc: Hi".
            hintText.setText(Html.fromHtml(articles.get(selectedIndex).getShareContent()));
            hintText.setText("@" + articles.get(selectedIndex).getNickName() + ": " + hintText.getText().toString());
            if (articles.get(selectedIndex).getShareCardType() != null) {
                // Card type "1" shows the two_type layout and "2" the one_type layout. Any other
                // value, or null, leaves both layouts as inflated.
                switch (articles.get(selectedIndex).getShareCardType()) {
                    case "1":
                        twoTypeLayout.setVisibility(View.VISIBLE);
                        IAskImageLoader.displayImage(articles.get(selectedIndex).getArticlePic(), twoTypeImage);
                        twoTypeText.setText(articles.get(selectedIndex).getPaperTitle());
                        break;
                    case "2":
                        oneTypeLayout.setVisibility(View.VISIBLE);
                        // Image height is two fifths of the screen width minus 24dp. On a
                        // 1080px-wide screen where 24dp is 72px, this gives (1080 - 72) * 2 / 5 =
                        // 403px.
                        int width = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 24)) * 2 / 5;
                        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) image.getLayoutParams();
                        imageParams.height = width;
                        image.setLayoutParams(imageParams);
                        IAskImageLoader.displayImage(articles.get(selectedIndex).getArticlePic(), image);
                        articleText.setText(articles.get(selectedIndex).getPaperTitle());
                        break;
                    default:
                        break;
                }
            }
            // The confirm listener is bound only when the selected article is present.
            putOnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    popupWindow.dismiss();
                    // CHOOSE_TYPE_ONE opens the promotion information page with edit_type 1 and
                    // the article, and leaves this activity open.
                    if (chooseType == CHOOSE_TYPE_ONE) {
                        ARouter.getInstance().build(
                                "/promote/PromotionInformation")
                                .withInt("edit_type", 1)
                                .withSerializable("put_article_model", (Serializable) articles.get(selectedIndex))
                                .navigation();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("put_article_model", (Serializable) articles.get(selectedIndex));
                        // Any other type returns the chosen article to the calling activity as
                        // RESULT_OK and closes this page.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // Focus together with a non-null background lets the popup take input and be dismissed by
        // touching outside it.
        popupWindow.setFocusable(true);
        Drawable drawable1 = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(drawable1);
        popupWindow.setAnimationStyle(R.style.promote_AnimBottomInBottomOut);
        popupWindow.setContentView(view);

        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenHeight = point.y;
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // measure(0, 0) passes unspecified specs, so the measured height is the content's natural
        // height. Content shorter than the screen wraps; otherwise it is capped at 70%. For
        // example, 2400px of content on a 2000px screen gets 1400px.
        popupWindow.getContentView().measure(0, 0);
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        if (popupHeight < screenHeight) {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setHeight(screenHeight * 7 / 10);
        }
        LogUtils.tag(TAG).d("popupWindow height = " + popupHeight);
        // close listener
        popupWindow.setOnDismissListener(new PopupDismissListener());
        // background alpha
        setWindowAlpha(0.7f);
        // titleBar serves only as the window anchor; Gravity.BOTTOM with zero offsets places the
        // popup on the bottom edge.
        popupWindow.showAtLocation(titleBar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭popup时恢复原来的透明度
     */
    public class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Undoes the 0.7 dimming applied when the popup was shown.
            setWindowAlpha(1.0f);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured create time includes the base class
        // setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, resume and start hooks bracket each super call so its duration is measured.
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
        // Reports the stop to the app state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
