/*
 * Shows a friend's article in a WebView beside the author's doctor card and a paged list of
 * forward records, with buttons to follow, forward and open related screens. onCreate reads the
 * article id and type from the intent and asks the presenter for the article detail and the first
 * page of forwards. The presenter answers through onArticleDetailLoaded, onForwardListLoaded,
 * onFollowResult and onError. The article HTML is wrapped into a full page. Once the WebView
 * finishes loading, long non-video content is collapsed to 50 dp until the expand bar is tapped,
 * using the shared maxHeight, minHeight and expanded fields. Returning from the forward screen
 * with request code 1 shows a success dialog that dismisses itself after two seconds.
 */
package doctor.operations.mutually.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.mutually.BaseMutuallyActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.api.friend.data.FriendArticleDetailResult;
import doctor.operations.mutually.api.friend.data.FriendDoctorInfoResult;
import doctor.operations.mutually.api.friend.data.FriendForwardResult;
import doctor.operations.mutually.model.ForwardRecordModel;
import doctor.operations.mutually.ui.widgets.MutuallyWebView;
import doctor.operations.mutually.ui.widgets.dialog.ForwardSuccessDialog;

import com.brivonex.utils.log.LogUtils;
import lib.base.common.view.adapter.TaskContract;
import com.foundation.sdk.base.html.HtmlUtils;
import com.brivonex.utils.list.ListUtils;
import lib.base.common.utils.image.ImageLoader;
import com.brivonex.toast.comm.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.mutually.module.adapter.friend.ForwardRecordAdapter;
import module.operation.mutual.presenter.friend.DoctorHomeHelper;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;
import app.mutually.module.presenter.friend.contract.FriendArticleDetailView;
import module.mutual.core.utils.FormatUtils;

/**
 * Registered under this route path so other screens can open it through ARouter, passing the
 * extras "key_id" and "key_type" that onCreate reads.
 */
@Route(path = "/mutually/FriendArticleDetailActivity")
@NBSInstrumented
public class FriendArticleDetailActivity extends BaseMutuallyActivity implements FriendArticleDetailView {

    // 总数据源

    private List<ForwardRecordModel> forwardRecords = new ArrayList<>();
    /**
     * Built once in onCreate over forwardRecords, so this activity and the adapter share one list;
     * onForwardListLoaded and onFollowResult edit it in place and then call notifyDataSetChanged.
     */
    private ForwardRecordAdapter adapter;

    private DoctorTitleBar titleBar;
    private RefreshScrollView refreshScrollView;
    private CircleImageView headPicture;
    private TextView forwardToMeText;
    private TextView forwardWeiboView;
    private LoadStatusView loadStatusView;
    private CardView cardView;

    private TextView forwardNumberText;

    private ListViewInScrollView listView;

    // 区分是否已关注，显示来源还是亲密度

    private View lineView;
    /**
     * fromLayout holds the source text and the follow button; showDoctorInfo and onFollowResult
     * swap it with the intimacy row depending on the relation.
     */
    private RelativeLayout fromLayout;
    private TextView followText;

    private TextView nameText;
    private TextView titleText;
    private TextView addressText;
    private TextView departmentText;

    private TextView fromText;

    private TextView intimacyText;
    private TextView intimacyTitleText;

    private TextView articleTitleText;
    private TextView articleTimeText;
    private MutuallyWebView webView;

    private LinearLayout infoLayout;

    /**
     * Assigned only through setPresenter; onCreate, onRestart and the listeners call it directly,
     * so it must be set before they run.
     */
    private DoctorHomePresenter presenter;
    private DoctorHomeHelper pageHelper;

    /**
     * Holds the last detail response; the follow and info click handlers, setWebViewHeight and the
     * delayed page-finished task all read it.
     */
    private FriendArticleDetailResult articleResult;

    private String articleId;

    private TextView feedText;

    private LinearLayout expandLayout;

    /**
     * Pixel heights for the collapse logic, both starting at 150. maxHeight is the full content
     * height restored on expand. minHeight is the threshold from the WebView height listener:
     * content taller than it is collapsed.
     */
    private int maxHeight = 150;
    private int minHeight = 150;

    // 展开还是收起

    private boolean expanded;

    /**
     * Created on the first successful forward and reused for later ones.
     */
    private ForwardSuccessDialog forwardDialog;

    /**
     * Article kind; onCreate overwrites this 1 with the "key_type" extra, defaulting to 0. Type 2
     * hides the card and the doctor info, types 2 and 4 make forward rows clickable, and every
     * presenter request receives it as a string.
     */
    private int type = 1;

    private TextView articleTimeTitleText;

    public NBSTraceUnit nbsTraceUnit;

    @Override
    public void onResume() {
        // The begin and end instrumentation calls bracket the resume, so the early return must
        // also reach activityResumeEndIns.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (webView == null) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        // 通过反射调用 WebView 的 onResume
        try {
            Class webViewClass = webView.getClass();
            Method method = webViewClass.getMethod("onResume");
            method.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView == null) {
            return;
        }
        // 通过反射调用 WebView 的 onPause
        try {
            Class webViewClass = webView.getClass();
            Method method = webViewClass.getMethod("onPause");
            // Mirrors onResume: the WebView's public onPause is found by name and invoked with no
            // arguments, and any failure is printed and ignored.
            method.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        // Coming back to this screen reloads from page 1. Both the detail and the first forward
        // page are requested again, and the INIT type makes onForwardListLoaded drop the old
        // records.
        setRefreshPage(1);
        presenter.loadArticleDetail(String.valueOf(type), articleId);
        presenter.loadForwardList(LoadStatus.DataReqType.INIT, articleId, page, pageSize, String.valueOf(type));
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the navigation from forwardWeiboView. Only an OK result counts. A
        // null Intent gets just the toast, because the dialog needs the returned doctor name and
        // intimacy extras.
        if (RESULT_OK == resultCode && 1 == requestCode) {
            ToastUtils.show("转发成功");
            if (null != data) {
                String value = data.getStringExtra("key_value_string");
                String name = data.getStringExtra("key_doctor_name");
                LogUtils.tag(tag).info("亲密度:" + value);
                LogUtils.tag(tag).info("医生姓名:" + name);
                showForwardSuccess(name, value);
            }
        }
    }

    @Override
    public void onError(ErrorItem info) {
        showError(info);
    }

    private void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    private void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }


    private void setRefreshPage(int page) {
        this.page = page;
    }

    /**
     * One dialog is reused. Each call shows the new tips and schedules a dismissal 2000 ms later,
     * which is skipped if the activity is already finishing.
     */
    private void showForwardSuccess(String name, String value) {
        if (forwardDialog == null) {
            forwardDialog = new ForwardSuccessDialog(this);
        }

        forwardDialog.showTips(name, value);

        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (forwardDialog != null) {
                        forwardDialog.dismiss();
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void onForwardListLoaded(LoadStatus.DataReqType dataType, FriendForwardResult result, boolean isMore) {
        // Stops the refresh indicator first, so it ends whichever request type has just completed.
        refreshScrollView.stopRefresh();

        // INIT and REFRESH replace the list, while MORE appends to it.
        if (LoadStatus.DataReqType.INIT == dataType || LoadStatus.DataReqType.REFRESH == dataType) {
            forwardRecords.clear();
        }

        // The user's own forwards are flagged as mine and added before everyone else's. Example: a
        // refresh with 2 mine and 8 other gives 10 records, with the first 2 flagged.
        if (ListUtils.isNotEmpty(result.mine)) {
            for (ForwardRecordModel model : result.mine) {
                model.setMine(true);
            }
            forwardRecords.addAll(result.mine);
        }
        if (ListUtils.isNotEmpty(result.other)) {
            forwardRecords.addAll(result.other);
        }
        ListUtils.isEmptyList(forwardRecords);

        // page advances only when the server reports more data. After a refresh at page 1 with
        // isMore true, the next onLoadMore asks for page 2. When isMore is false, pull-to-load is
        // switched off.
        if (isMore) {
            page++;
        }

        refreshScrollView.setPullLoadEnable(isMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(DoctorHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onArticleDetailLoaded(String tag, FriendArticleDetailResult result) {
        this.articleResult = result;
        // The forward counts are filled in before the article check, so they appear even when the
        // response carries no article.
        forwardToMeText.setText(String.valueOf(result.getForwardToMe()));
        forwardNumberText.setText(String.valueOf(articleResult.getForwardNumber()));

        // Without an article, the title, body, feed and doctor card keep their previous contents.
        if (articleResult.getArticle() == null) {
            return;
        }

        articleTitleText.setText(articleResult.getArticle().getArticleTitle());

        articleTimeText.setText(articleResult.getArticle().getFeedTime());

        // paperType 10 hides the expand bar and appends a video element after two line breaks.
        // Other types load the plain content and render the feed summary as HTML in feedText.
        if (articleResult.getArticle().getPaperType() == 10) {
            //视频推文
            expandLayout.setVisibility(View.GONE);
            loadArticleContent(articleResult.getArticle().getContent()
                    + "</br></br>"
                    + buildVideoHtml(articleResult.getArticle().getVideoUrl()
                    , articleResult.getArticle().getCoverPicture()));
        } else {
            loadArticleContent(articleResult.getArticle().getContent());

            feedText.setText(Html.fromHtml(articleResult.getArticle().getFeed()));
        }

        setWebViewHeightTagHolder(feedText, articleResult.getArticle().getFeed());

        // Reached only when an article is present, because of the early return above.
        showDoctorInfo(result.getDoctorInfo());

    }

    /**
     * Builds an HTML5 video element with a fixed 305 by 305 size, controls and no preload, using
     * the cover as poster and the URL as an mp4 source. Both values are inserted as given inside
     * single-quoted attributes.
     */
    private String buildVideoHtml(String url, String coverPath) {
        StringBuilder builder = new StringBuilder();
        builder.append(" <video width=\"305\" height=\"305\" controls=\"controls\" preload=\"none\"  poster='");
        builder.append(coverPath);
        builder.append("'>");
        builder.append(" <source src='");
        builder.append(url);
        builder.append("'");
        builder.append(" type=\"video/mp4\">");
        builder.append("</video>");
        LogUtils.tag(tag).info("视频标签:" + builder.toString());
        return builder.toString();
    }

    @Override
    public void onFollowResult(String result, String docId, String value) {
        // The followed toast appears for every result; the result string then decides which part
        // of the screen is updated.
        ToastUtils.show(getResources().getString(R.string.mutually_action_follow_label_followed));
        // Result "2" marks every record with a matching doctor id as relation "1", stores the
        // returned intimacy gain and redraws the list. Result "1" swaps the header's source row
        // for the intimacy row. The list callback passes "2" as the first argument to
        // followDoctor, and the header button passes "1".
        if ("2".equals(result)) {
            // 关注成功
            for (ForwardRecordModel model : forwardRecords) {
                if (docId.equals(model.getDoctorId())) {
                    model.setFriendRelation("1");
                    model.setIntimacyAdd(value);
                }
            }
            adapter.notifyDataSetChanged();
        } else if ("1".equals(result)) {
            fromLayout.setVisibility(View.GONE);
            // 更新亲密度
            intimacyTitleText.setVisibility(View.VISIBLE);
            // The intimacy shown comes from the stored detail response, not from value.
            intimacyText.setText(articleResult.getDoctorInfo().getIntimacy());
        }
    }

    private void showDoctorInfo(FriendDoctorInfoResult result) {
        // Type 2 hides the whole doctor card; any other type fills it from the response.
        if (type == 2) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            ImageLoader.load(result.getHeadPicture(), headPicture);
            nameText.setText(result.getDoctorName());
            titleText.setText(result.getJobTitle());
            addressText.setText(result.getHospital());
            departmentText.setText(result.getDepartment());

            // Relation "1" or "3" counts as already related and shows intimacy. Any other value
            // shows the follow row, whose text is the localized from label, a space, then
            // FormatUtils.formatFrom of the source.
            if ("1".equals(articleResult.getFriendRelation())
                    || "3".equals(articleResult.getFriendRelation())) {
                fromLayout.setVisibility(View.GONE);

                // 更新亲密度
                intimacyTitleText.setVisibility(View.VISIBLE);
                intimacyText.setText(articleResult.getDoctorInfo().getIntimacy());
            } else {
                fromLayout.setVisibility(View.VISIBLE);

                intimacyTitleText.setVisibility(View.GONE);
                intimacyText.setText("");
                String tag = getResources().getString(R.string.mutually_from);
                String value = FormatUtils.formatFrom(result.getFrom());
                fromText.setText(tag + " " + value);
            }

        }
    }

    @Override
    public void initListeners() {
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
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

        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Follows the article author with "1" and "2"; the reply arrives in
                // onFollowResult.
                presenter.followDoctor("1"
                        , "2"
                        , articleResult.getDoctorInfo().getDocId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Only types 2 and 4 open a forward's detail by its repost id. The item comes from
                // the parent's adapter because position counts the header row; that row yields
                // null, which the check skips.
                if (type == 2 || type == 4) {
                    ForwardRecordModel record = (ForwardRecordModel) parent.getAdapter().getItem(position);
                    if (record != null) {
                        ARouter.getInstance()
                                .build("/mutually/FriendForwardDetailActivity")
                                .withString("key_id", record.getRepostId())
                                .navigation();
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // The WebView client is installed here, before any content loads, because its
        // onPageFinished drives the collapse.
        initWebView();

        webView.setWebViewHeightListener(new MutuallyWebView.OnWebViewHeightListener() {
            @Override
            public void onHeightChanged(int height, int minHeight) {

                LogUtils.tag(tag).info("setWebViewHeightListener回调:height" + height);
                LogUtils.tag(tag).info("setWebViewHeightListener回调:minHeight" + minHeight);
                // maxHeight only grows here. A reported 900 against 150 gives 900, and a later 600
                // leaves 900. minHeight takes the reported value as the collapse threshold.
                setMaxHeight(height > maxHeight ? height : maxHeight);
                setMinHeight(minHeight);

                LogUtils.tag(tag).info("setWebViewHeightListener回调:maxHeight：" + maxHeight);
            }
        });

        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LogUtils.tag(tag).info("点击展开前，maxHeight:" + maxHeight);
                // Setting expanded stops the page-finished task from collapsing again; the view
                // then takes the full maxHeight and the bar is hidden.
                expanded = true;
                setWebViewHeight(maxHeight);
                expandLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        forwardWeiboView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opened with request code 1, so the result reaches onActivityResult and triggers
                // the success toast and dialog.
                ARouter.getInstance()
                        .build("/mutually/FriendForwardWeiboActivity")
                        .withString("key_id", articleId)
                        .navigation(FriendArticleDetailActivity.this, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the author's home screen by doctor id from the stored detail response.
                ARouter.getInstance()
                        .build("/mutually/FriendDoctorHomeActivity")
                        .withString("key_id", articleResult.getDoctorInfo().getDocId())
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        refreshScrollView.setIXScrollViewListener(new RefreshScrollView.IXScrollViewListener() {
            @Override
            public void onLoadMore() {

                // Load more reuses the current page, which onForwardListLoaded advanced after the
                // last reply that reported more data.
                presenter.loadForwardList(LoadStatus.DataReqType.MORE
                        , articleId
                        , getLoadMorePage()
                        , getLoadMorePageSize()
                        , String.valueOf(type));
            }

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; the REFRESH type makes the reply replace the list.
                setRefreshPage(1);
                presenter.loadForwardList(LoadStatus.DataReqType.REFRESH
                        , articleId
                        , getRefreshPage()
                        , getRefreshPageSize()
                        , String.valueOf(type));
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5 + 0.5 = 138 px.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);//四舍五入取整
    }

    /**
     * 更新webview高度
     */
    private void setWebViewHeight(int height) {
        if (webView == null) {
            return;
        }
        LogUtils.tag(tag).info("准备更新高度：" + height);
        // Video articles keep their layout height; only other types are resized, so collapse and
        // expand have no effect on videos.
        if (articleResult.getArticle().getPaperType() != 10) {
            ViewGroup.LayoutParams params = webView.getLayoutParams();
            params.height = height;
            webView.setLayoutParams(params);
        }
    }

    /**
     * 将HTML加载到webview中
     */
    private void loadArticleContent(String sourceHtml) {
        //判断HTML是否为空
        if (ListUtils.isEmpty(sourceHtml)) {
            // Empty HTML is replaced by a fixed welcome text, so the page always has a body.
            sourceHtml = "晨光诊所欢迎您";
        }

        sourceHtml = HtmlUtils.format(sourceHtml);

        StringBuffer html = new StringBuffer();

		html.append("<html>");
		html.append("<head>");
		html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">");
		html.append(" <style>");
		// The viewport and style rules fit the page to the device width, scale images and iframes
		// down to the container, and break long words so the text does not scroll sideways.
		html.append("img{max-width: 100%; width:auto; height:auto;}");
		html.append(" iframe{max-width: 100%; width:auto; height:auto; }");
		html.append("</style>");
		html.append("</head>");
		html.append("<body>");
		html.append("<div  style=\"word-break:break-all; word-wrap:break-word;\">");
		html.append(sourceHtml);
		html.append("</div>");
		html.append("</body>");
		html.append("</html>");


        LogUtils.tag(tag).info("完整HTML：" + html.toString());

        // The page is built and logged even after the WebView is gone, but it is loaded only while
        // the view exists.
        if (webView == null) {
            return;
        }

        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "charset=UTF-8", null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView,null,html.toString(), "text/html", "charset=UTF-8", null);
    }


    private void initWebView() {
        if (webView == null) {
            return;
        }
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // TEXT_AUTOSIZING is available from KitKat on; older versions use the NORMAL layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webView.setWebViewClient(new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.tag(tag).info("onPageFinished---->");
                // Measuring waits 500 ms after the page finishes so the height reflects the
                // rendered content. The task stops early if the WebView was destroyed in the
                // meantime.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.tag(tag).info("主线程：" + ListUtils.isMainThread());
                        if (webView == null) {
                            return;
                        }
                        LogUtils.tag(tag).info("getContentHeight:" + webView.getContentHeight());
                        LogUtils.tag(tag).info("getHeight:" + webView.getHeight());

                        //如果paperType = 10不展开
                        if (articleResult.getArticle().getPaperType() == 10) {
                            expandLayout.setVisibility(View.GONE);
                        } else {
                            // Records the rendered height as the full height. Example: 1200 px
                            // rendered, minHeight 300 and not expanded, so the view shrinks to 50
                            // dp and the bar appears; a later expand restores 1200.
                            setMaxHeight(webView.getHeight());

                            // 内容高于折叠高度且未展开时，折叠并显示展开按钮
                            if (maxHeight > minHeight && !expanded) {
                                setWebViewHeight(dpToPx(context, 50));
                                expandLayout.setVisibility(View.VISIBLE);
                            } else {
                                expandLayout.setVisibility(View.GONE);
                            }
                        }

                        // The status view switches to normal data only after this measurement, so
                        // the first visible state is already collapsed or expanded.
                        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
                    }
                }, 500);
            }
        });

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    // 销毁webview
    @Override
    public void onDestroy() {
        // The WebView is cleared, destroyed and nulled, so the reflection calls, the delayed
        // measuring task and loadArticleContent all see it as gone.
        if (webView == null) {
            return;
        }
        webView.removeAllViews();

        webView.destroyDrawingCache();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_article_detail;
    }

    /**
     * Refresh and load more read the same inherited page and pageSize; the separate getters only
     * name which request uses them.
     */
    private int getRefreshPage() {
        return page;
    }

    private int getRefreshPageSize() {
        return pageSize;
    }

    private int getLoadMorePage() {
        return page;
    }

    private int getLoadMorePageSize() {
        return pageSize;
    }


    @Override
    public void initView() {
        // The title bar, scroll view, forward button and status view come from the activity
        // layout. The article, doctor card and list live in a separately inflated content view.
        titleBar = (DoctorTitleBar) findView(R.id.doctorTitleBar);
        refreshScrollView = (RefreshScrollView) findView(R.id.scrollView);
        forwardWeiboView = (TextView) findView(R.id.textViewForward);
        loadStatusView = (LoadStatusView) findView(R.id.loadView);
        // Registers the refresh scroll view as the status view's normal-data view, so the NORMAL
        // status set after measuring refers to it.
        loadStatusView.mNormalDataView = refreshScrollView;
        cardView = (CardView) findView(R.id.cardView);
        forwardToMeText = (TextView) findView(R.id.textViewForwardNumberBottom);

        View contentView = View.inflate(context, R.layout.mutually_content_article_detail, null);
        listView = (ListViewInScrollView) contentView.findViewById(R.id.listView);
        lineView = contentView.findViewById(R.id.viewLine);
        fromLayout = (RelativeLayout) contentView.findViewById(R.id.layoutFrom);
        followText = (TextView) contentView.findViewById(R.id.textViewFollow);
        nameText = (TextView) contentView.findViewById(R.id.textViewName);
        titleText = (TextView) contentView.findViewById(R.id.textViewTitle);
        intimacyText = (TextView) contentView.findViewById(R.id.textViewIntimacy);
        intimacyTitleText = (TextView) contentView.findViewById(R.id.textViewIntimacyTitle);
        addressText = (TextView) contentView.findViewById(R.id.textViewAddress);
        departmentText = (TextView) contentView.findViewById(R.id.textViewDepartMent);
        fromText = (TextView) contentView.findViewById(R.id.textViewFrom);
        articleTitleText = (TextView) contentView.findViewById(R.id.textViewArticleTitle);
        articleTimeText = (TextView) contentView.findViewById(R.id.textViewArticleTime);
        feedText = (TextView) contentView.findViewById(R.id.textViewFeed);
        headPicture = (CircleImageView) contentView.findViewById(R.id.imageViewHeadPicture);
        webView = (MutuallyWebView) contentView.findViewById(R.id.webview);
        expandLayout = (LinearLayout) contentView.findViewById(R.id.layoutExpand);
        infoLayout = (LinearLayout) contentView.findViewById(R.id.layoutInfo);
        articleTimeTitleText = (TextView) contentView.findViewById(R.id.textViewArticleTimeTitle);

        // The header with the forward count is added here, before onCreate calls setAdapter on the
        // list.
        View headerView = View.inflate(context, R.layout.mutually_headview_record_single, null);
        forwardNumberText = (TextView) headerView.findViewById(R.id.textViewForwardNumber);
        listView.addHeaderView(headerView);

        // The inflated content view becomes the scrollable body of the refresh scroll view.
        refreshScrollView.setView(contentView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // cardView, articleTimeTitleText and listView are used below, so they must already be
        // bound by initView, and presenter must be set, when super.onCreate returns.
        super.onCreate(savedInstanceState);
        pageHelper = new DoctorHomeHelper(this);
        articleId = getIntent().getStringExtra("key_id");
        type = getIntent().getIntExtra("key_type", 0);
        LogUtils.tag(tag).info("type:" + type);
        // Requests the detail and the first forward page, passing the type as a string.
        presenter.loadArticleDetail(String.valueOf(type), articleId);
        presenter.loadForwardList(LoadStatus.DataReqType.INIT, articleId, page, pageSize, String.valueOf(type));

        if (type == 2) {
            cardView.setVisibility(View.GONE);
            articleTimeTitleText.setVisibility(View.VISIBLE);
        }

        // The adapter is created once, over the shared record list and the current type.
        if (adapter == null) {
            adapter = new ForwardRecordAdapter(this, forwardRecords, type);
        }
        listView.setAdapter(adapter);
        // A row's follow action follows that record's doctor with "2" and "3"; the reply updates
        // the matching rows in onFollowResult.
        adapter.setCallback(new TaskContract.FlowDetailCallback() {
            @Override
            public void onCallback(int position, Object obj) {
                ForwardRecordModel model = (ForwardRecordModel) obj;
                presenter.followDoctor("2", "3", model.getDoctorId());
            }
        });

        NBSAppInstrumentation.activityCreateEndIns();
    }

}
