/*
 * Shows the details of one promotion resource, whose id comes from the launch intent extra
 * "resource_id", and offers ways to put that resource to use. A presenter arrives through
 * setPresenter. It is asked to load the details on every resume, on every new intent, and after
 * the article picker returns successfully, and it answers through showResources or showError.
 * showResources first hides every status-dependent view and then reveals the subset chosen by the
 * status string. It also rebuilds the article field that the article-row click handler reads. The
 * go-use button opens a two-level bottom menu, and each route it launches carries the current
 * resource id.
 */
package doctor.operations.promote.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.model.PromoteResourcesModel;

import common.core.ui.toast.ToastUtils;
import common.core.utils.helper.data.ListUtils;
import common.core.utils.helper.data.StringUtils;
import common.core.utils.helper.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.promote.resources.details.ActivityBinder;
import app.promote.resources.details.contract.PromotePresenter;
import app.promote.resources.details.contract.PromoteResourceView;

/**
 * @Destription 我的资源详情
 */
@Route(path = "/promote/resourcesDetails", extras = 299)
@NBSInstrumented
public class ResourcesDetailsActivity extends BaseOperationsActivity implements PromoteResourceView {

    /**
     * 资源id
     */
    private String resourceId;
    /**
     * 加载状态
     */
    private LoadStatusView loadStatusView;
    /**
     * 数据布局
     */
    private LinearLayout dataLayout;
    /**
     * 名称栏
     */
    private DoctorTitleBar titleBar;
    /**
     * 资源名称
     */
    private TextView resourceNameView;
    /**
     * 有效期
     */
    private TextView validPeriodView;
    /**
     * 有效期布局
     */
    private LinearLayout validPeriodLayout;
    /**
     * 资源来源布局
     */
    private LinearLayout sourceLayout;
    /**
     * 资源来源
     */
    private TextView resourceSourceView;
    /**
     * 投放时间
     */
    private TextView putTimeView;
    /**
     * 资源状态
     */
    private ImageView statusImage;
    /**
     * 投放文章标签
     */
    private ImageView putArticleStatusImage;
    /**
     * 投放时间布局
     */
    private LinearLayout putTimeLayout;
    /**
     * 文章布局
     */
    private RelativeLayout putArticleLayout;
    /**
     * 资源文章图标
     */
    private ImageView articleImage;
    /**
     * 文章标题
     */
    private TextView putArticleTitleView;
    /**
     * 失败原因
     */
    private TextView failureCauseView;
    /**
     * 待审核提示
     */
    private TextView reviewHintView;
    /**
     * 查看审核详情
     */
    private TextView reviewButton;
    /**
     * 过期提示信息
     */
    private TextView expiredHintView;
    /**
     * 去使用按钮
     */
    private TextView goUseButton;
    /**
     * 文章模型
     */
    private ArticleModel article;
    /**
     * 资源介绍链接
     */
    private String introductionLink;
    /**
     * 资源详情p层
     */
    private PromotePresenter presenter;

    public NBSTraceUnit traceUnit;

    @Override
    public int getLayoutId() {
        // Layout resource for the base activity; every id looked up in initView has to exist in
        // it.
        return R.layout.promote_activity_resources_details;
    }

    @Override
    public void initData() {
        // The binder instance is not kept, and the presenter field is filled only by setPresenter;
        // onResume dereferences it, so setPresenter must have run before the first resume.
        new ActivityBinder(this);
        // Read once here and replaced only in onNewIntent; every loadResourceDetails call passes
        // this value, and it is null when the extra is missing.
        resourceId = getIntent().getStringExtra("resource_id");
    }

    @Override
    public void showResources(PromoteResourcesModel promoteResourcesModel) {
        // A null model returns before hideLoading, so whatever loading state was showing stays on
        // screen.
        if (promoteResourcesModel == null) {
            return;
        }
        hideLoading();
        // Kept for the title-bar info click, which navigates only when this is non-empty.
        introductionLink = promoteResourcesModel.getIntroductonLink();
        // A fresh model is built on every call, so the article-row click always reads the latest
        // response; its status is fixed at 1 whatever the resource status is.
        article = new ArticleModel();
        article.setId(promoteResourcesModel.getPopScienceId());
        article.setArticleType(promoteResourcesModel.getContentType());
        article.setTitle(promoteResourcesModel.getPopTitle());
        article.setArticlStatus(1);
        // The resource name fills both the title bar and the name row.
        titleBar.setTitle(promoteResourcesModel.getResourceName());
        resourceNameView.setText(promoteResourcesModel.getResourceName());
        resourceSourceView.setText(promoteResourcesModel.getResourceFrom());
        // Every status-dependent view is hidden first, so a reload that returns a different status
        // leaves nothing visible from the previous status; the source row is never toggled here.
        validPeriodLayout.setVisibility(View.GONE);
        expiredHintView.setVisibility(View.GONE);
        goUseButton.setVisibility(View.GONE);
        putArticleLayout.setVisibility(View.GONE);
        putTimeLayout.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
        reviewHintView.setVisibility(View.GONE);
        reviewButton.setVisibility(View.GONE);
        failureCauseView.setVisibility(View.GONE);
        // An empty or null status skips the switch, and an unknown value falls to default, so only
        // the name and source are shown in either case.
        if (StringUtils.isNotEmpty(promoteResourcesModel.getResourceStatus())) {
            switch (promoteResourcesModel.getResourceStatus()) {
                // Status "1" shows the validity row, the expiry hint and the go-use button. The
                // hint text is replaced only when an end time is present: for an over-time text X
                // it becomes X followed by "，请尽快使用"; otherwise the hint keeps its earlier text.
                case "1":
                    //资源有效期
                    validPeriodLayout.setVisibility(View.VISIBLE);
                    // The validity view receives the start-time string exactly as the model
                    // supplies it.
                    validPeriodView.setText(promoteResourcesModel.getValidStartTime());
                    //即将过期、已过期
                    expiredHintView.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(promoteResourcesModel.getValidEndTime())) {
                        String beforeText = promoteResourcesModel.getOverTime();
                        expiredHintView.setText(beforeText + "，请尽快使用");
                    }
                    //去使用按钮
                    goUseButton.setVisibility(View.VISIBLE);
                    break;
                // Status "2" shows the validity row plus the status stamp label_09, with no action
                // button.
                case "2":
                    //资源有效期
                    validPeriodLayout.setVisibility(View.VISIBLE);
                    validPeriodView.setText(promoteResourcesModel.getValidStartTime());
                    //状态图片
                    statusImage.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(R.mipmap.promote_label_09);
                    break;
                // Status "3" shows the article row with title, cover and label_05, together with
                // the review hint and the review button.
                case "3":
                    //待审核文章
                    putArticleLayout.setVisibility(View.VISIBLE);
                    putArticleTitleView.setText(promoteResourcesModel.getPopTitle());
                    ImageLoader.loadImage(promoteResourcesModel.getPopPic(), articleImage);
                    putArticleStatusImage.setImageResource(R.mipmap.promote_label_05);
                    reviewHintView.setVisibility(View.VISIBLE);
                    reviewButton.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    // "1".equals is null-safe, so a null resource type takes the else branch: a
                    // standalone status stamp instead of the article row. Both branches use
                    // label_07.
                    if ("1".equals(promoteResourcesModel.getResourceType())) {
                        putArticleLayout.setVisibility(View.VISIBLE);
                        putArticleTitleView.setText(promoteResourcesModel.getPopTitle());
                        ImageLoader.loadImage(promoteResourcesModel.getPopPic(), articleImage);
                        putArticleStatusImage.setImageResource(R.mipmap.promote_label_07);
                    } else {
                        //状态图片
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setImageResource(R.mipmap.promote_label_07);
                    }
                    //失败原因
                    if (StringUtils.isNotEmpty(promoteResourcesModel.getDeliveryFailReason())) {
                        failureCauseView.setVisibility(View.VISIBLE);
                        StringBuffer stringBuffer = new StringBuffer()
                                .append(getResources().getString(R.string.promote_due_to))
                                .append(promoteResourcesModel.getDeliveryFailReason())
                                .append(",").append(getResources().getString(R.string.promote_resource_failure))
                                .append("!");
                        failureCauseView.setText(stringBuffer);
                    }

                    break;
                case "5":
                    // Status "5" with type "1" puts label_03 on the article row; any other type
                    // shows the put-time row and the same label as a standalone stamp.
                    if ("1".equals(promoteResourcesModel.getResourceType())) {
                        putArticleLayout.setVisibility(View.VISIBLE);
                        putArticleTitleView.setText(promoteResourcesModel.getPopTitle());
                        ImageLoader.loadImage(promoteResourcesModel.getPopPic(), articleImage);
                        putArticleStatusImage.setImageResource(R.mipmap.promote_label_03);
                    } else {
                        //资源投放时间
                        putTimeLayout.setVisibility(View.VISIBLE);
                        putTimeView.setText(promoteResourcesModel.getPutTime());
                        //状态图片
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setImageResource(R.mipmap.promote_label_03);
                    }
                    break;
                default:
                    break;
            }
        }
        // Set after the views are filled, whichever branch ran, so the data layout is revealed
        // only once it is populated.
        loadStatusView.setDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void initView() {
        // All lookups must finish before showResources runs, because it dereferences these fields
        // without null checks.
        titleBar = findView(R.id.promote_resource_details_title);
        resourceNameView = findView(R.id.promote_resource_details_name);
        validPeriodView = findView(R.id.promote_resource_valid_period);
        validPeriodLayout = findView(R.id.promote_resource_valid_period_layout);
        sourceLayout = findView(R.id.promote_resource_source_layout);
        resourceSourceView = findView(R.id.promote_resource_source);
        putTimeLayout = findView(R.id.promote_resource_put_time_layout);
        putTimeView = findView(R.id.promote_resource_put_time);
        statusImage = findView(R.id.promote_resource_details_status);
        putArticleStatusImage = findView(R.id.promote_resource_put_article_status);
        putArticleLayout = findView(R.id.promote_resource_put_article_layout);
        articleImage = findView(R.id.promote_resource_article_image);
        putArticleTitleView = findView(R.id.promote_resource_put_article_title);
        failureCauseView = findView(R.id.promote_resource_details_failure_cause);
        reviewHintView = findView(R.id.promote_resource_details_review_hint_text);
        reviewButton = findView(R.id.promote_resource_details_review_button);
        expiredHintView = findView(R.id.promote_resource_expired_hint);
        goUseButton = findView(R.id.promote_resource_details_go_use_button);
        dataLayout = findView(R.id.promote_resource_details_data_layout);
        loadStatusView = findView(R.id.promote_resource_details_load);
        // Hands the data layout to the load status view as the content it reveals when
        // setDataStatus(NORMAL) is called.
        loadStatusView.contentView = dataLayout;
        //名称栏
        titleBar.setCommonLeftIv(R.drawable.common_nav_back);
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                // The left icon closes the page with no confirmation.
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap on the title bar itself only reports to the two trackers; the info-link
                // handler is attached separately below.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //去使用按钮
        goUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A new menu is built on every tap. Its positions are handled 1-based against this
                // list: 1 publishes something new, 2 picks something already published, 3 cancels.
                List<String> strings = new ArrayList<>();
                strings.add("新发布一篇文章/视频");
                strings.add("选择已发布的文章/视频");
                strings.add("取消");
                BottomFunctionDialog functionDialog = new BottomFunctionDialog(ResourcesDetailsActivity.this, strings);
                functionDialog.setOnItemClickListener(new BaseDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object o) {
                        switch (position) {
                            case 1:
                                // This shadows the outer list and outer position. Its five entries
                                // map to positions 1 to 5 in the inner switch: video, diary,
                                // popular science, case analysis, cancel.
                                List<String> strings = new ArrayList<>();
                                strings.add("发布视频");
                                strings.add("发布诊间日记");
                                strings.add("发布健康科普");
                                strings.add("发布病例分析");
                                strings.add("取消");
                                final BottomFunctionDialog dialog = new BottomFunctionDialog(ResourcesDetailsActivity.this, strings);
                                dialog.setOnItemClickListener(new BaseDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, Object o) {
                                        // A fresh data object is created per tap; only entries 2
                                        // to 4 fill it and send it.
                                        ArticleDetailData articleData = new ArticleDetailData();
                                        switch (position) {
                                            case 1:
                                                // The video upload screen gets the resource id and
                                                // the relation type "BRAND_TASK" in the router
                                                // bundle, with no article data.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("VIDEO_RESOURCE_ID", getResourceId(ResourcesDetailsActivity.this));
                                                bundle.putString("VIDEO_RELATION_TYPE", "BRAND_TASK");
                                                ARouter.getInstance()
                                                        .build("/video1/ui/VideoUploadPageActivity")
                                                        .withBundle("router_bundle", bundle)
                                                        .navigation();
                                                break;
                                            case 2:
                                                // The diary entry opens the rich editor with type
                                                // DIARY. The brand task id is an empty string, the
                                                // resource id is stored on the data, and the bundle
                                                // also carries task_id "" and the resource id.
                                                articleData.setType("DIARY");
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putSerializable("article_model_key", articleData);
                                                articleData.setBrandTaskId("");
                                                articleData.setResourceId(getResourceId(ResourcesDetailsActivity.this));
                                                bundle1.putString("task_id", "");
                                                bundle1.putString("resource_id", getResourceId(ResourcesDetailsActivity.this));
                                                ARouter.getInstance().build("/richedit/RichEditActivity")
                                                        .withBundle("router_bundle", bundle1)
                                                        .navigation();
                                                break;
                                            case 3:
                                                // Popular science uses the same editor route as the
                                                // diary but sends no task_id key.
                                                articleData.setType("POPULAR_SCIENCE");
                                                Bundle bundle2 = new Bundle();
                                                articleData.setBrandTaskId("");
                                                articleData.setResourceId(getResourceId(ResourcesDetailsActivity.this));
                                                bundle2.putSerializable("article_model_key", articleData);
                                                bundle2.putString("resource_id", getResourceId(ResourcesDetailsActivity.this));
                                                ARouter.getInstance().build("/richedit/RichEditActivity")
                                                        .withBundle("router_bundle", bundle2)
                                                        .navigation();
                                                break;
                                            case 4:
                                                // Case analysis sends the same data shape but opens
                                                // the case list screen instead of the editor.
                                                articleData.setType("PATHOLOGICAL_ANALYSIS");
                                                Bundle bundle3 = new Bundle();
                                                articleData.setBrandTaskId("");
                                                articleData.setResourceId(getResourceId(ResourcesDetailsActivity.this));
                                                bundle3.putSerializable("article_model_key", articleData);
                                                bundle3.putString("resource_id", getResourceId(ResourcesDetailsActivity.this));
                                                ARouter.getInstance().build("/case/CaseListActivity").withBundle("router_bundle", bundle3).navigation();
                                                break;
                                            case 5:
                                                // In the code shown, only the cancel entry dismisses
                                                // the dialog.
                                                dialog.dismiss();
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onItemSelected(int position) {
                                    }
                                });
                                dialog.show();
                                break;
                            case 2:
                                // Started for a result with request code 1001, which
                                // onActivityResult matches in order to reload the details.
                                ARouter.getInstance()
                                        .build("/promote/chooseServeArticle")
                                        .withString("resource_id", getResourceId(ResourcesDetailsActivity.this))
                                        .navigation(ResourcesDetailsActivity.this, 1001);
                                break;
                            case 3:
                                functionDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onItemSelected(int position) {
                    }
                });
                functionDialog.show();
                // The click is reported only after the menu is shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //文章点击
        putArticleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The article is null until the first successful showResources, so taps before
                // that only reach tracking.
                if (ListUtils.isNotNull(getArticle(ResourcesDetailsActivity.this))) {
                    // Article type 0 shows a toast instead of navigating. Type 10 opens the video
                    // detail screen; for example, a model with type 10 sends its popScienceId as
                    // VIDEO_ID with the brand source tag. Any other type opens the article detail
                    // screen by id.
                    if (getArticle(ResourcesDetailsActivity.this).getArticleType() == 0) {
                        ToastUtils.showToast("视频审核尚未通过，请稍后再试");
                    } else if (String.valueOf(getArticle(ResourcesDetailsActivity.this).getArticleType()).equals("10")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("VIDEO_ID", getArticle(ResourcesDetailsActivity.this).getId());
                        bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_BRAND");
                        ARouter.getInstance().build("/video1/ui/VideoDetailActivity").withBundle("router_bundle", bundle).navigation();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("article_id", getArticle(ResourcesDetailsActivity.this).getId());
                        ARouter.getInstance().build("/article_new/ArticleDetailsActivity").withBundle("router_bundle", bundle).navigation();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //资源说明
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.common_btn_i);
        if (drawable != null) {
            // setCompoundDrawables draws the drawable with its own bounds, so without this call it
            // would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleBar.getCommon_tilte_text().setCompoundDrawables(null, null, drawable, null);
            titleBar.getCommon_tilte_text().setCompoundDrawablePadding(10);
            titleBar.getCommon_tilte_text().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // The link is null before the first load and can stay empty after it, and in
                    // both cases the tap does nothing but track.
                    if (StringUtils.isNotEmpty(introductionLink)) {
                        ARouter.getInstance().build("/promote/web")
                                .withString("web_url", introductionLink)
                                .withString("web_title","资源介绍")
                                .navigation();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

    @Override
    public void setPresenter(PromotePresenter presenter) {
        // Used by onResume, onNewIntent and onActivityResult to ask for a reload.
        this.presenter = presenter;
    }

    @Override
    public void showError(ErrorItem errorItem) {
        // Loading is cleared before the base error view is shown.
        hideLoading();
        showErrorView(errorItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker launched with request code 1001 reloads; a
        // cancelled pick leaves the page as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            showLoading();
            presenter.loadResourceDetails(resourceId);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The id is replaced before loading, so this load and later resumes all use the new
        // resource.
        showLoading();
        resourceId = intent.getStringExtra("resource_id");
        presenter.loadResourceDetails(resourceId);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The details are reloaded on every resume, so coming back from the upload, editor or case
        // screens refreshes the shown status.
        presenter.loadResourceDetails(resourceId);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super so that the create timing covers the base activity setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is logged, then default handling, including back, proceeds.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart is wrapped by begin and end timing marks around super.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The tracker learns of the start before super runs, and the end mark follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super; no end mark is recorded for it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * 资源id
     */
    public static String getResourceId(ResourcesDetailsActivity resourcesDetailsActivity) {
        // These static accessors let the anonymous listeners read the private fields through an
        // explicit instance; each read returns the current value, not one captured when the
        // listener was created.
        return resourcesDetailsActivity.resourceId;
    }

    /**
     * 获取文章
     */
    public static ArticleModel getArticle(ResourcesDetailsActivity resourcesDetailsActivity) {
        // Returns the model built by the most recent showResources call, or null before the first
        // one.
        return resourcesDetailsActivity.article;
    }

    public static String getIntroductionLink(ResourcesDetailsActivity resourcesDetailsActivity) {
        // Returns the link last stored by showResources, or null before any load.
        return resourcesDetailsActivity.introductionLink;
    }
}
