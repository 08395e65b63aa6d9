/*
 * Shows the details of one promotion resource and drives what the user can do with it. initData
 * reads the resource id from the launch intent. onResume, onNewIntent and a successful return from
 * the choose-article screen each ask the presenter to load that id, and the answer comes back
 * through getResourcesDataSucceed or getError. A successful load rebuilds the page from the
 * resource status code and fills mArticleModel and introductionUrl, which the click handlers wired
 * in initView read later. The go-use button opens chained bottom dialogs that route, through
 * ARouter, to screens that publish new content or pick existing content for this resource id.
 */
package doctor.operations.promote.ui.others;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.model.PromoteResourcesModel;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源详情页面
 **/
@Route(path = "/promote/resourcesDetails", extras = 100)
public class ResourcesDetailsActivity extends BaseOperationsActivity implements PromoteContract.ResourcesDetailsView{
    //标题栏
    public DoctorTitleBar mTitleBar;
    //资源名称
    public TextView resourceNameTv;
    //有效期:开始日期
    public TextView validPeriodTime;
    //有效期:布局
    public LinearLayout validPeriodLayout;
    //资源来源:布局
    public LinearLayout sourceLayout;
    //资源来源
    public TextView sourceTv;
    //投放时间:布局
    public LinearLayout putTimeLayout;
    //投放时间
    public TextView putTimeTv;
    //状态图片
    public ImageView statusOneIv;
    //投放文章的状态图片
    public ImageView statusTwoIv;
    //投放文章:布局
    public RelativeLayout putArticleLayout;
    //投放文章:图片
    public ImageView putArticleIv;
    //投放文章:标题内容
    public TextView putArticleName;
    //失败原因
    public TextView failureCause;
    //审核提示文案
    public TextView reviewHintText;
    //审核按钮
    public TextView reviewButton;
    //过期提示文案
    public TextView expiredHint;
    //去使用按钮
    public TextView goUseButton;
    // 内容布局
    public LinearLayout dataLayout;
    // 状态页
    public LoadStatusView mLoadStatusView;

    /**
     * Assigned only in setPresenter. Every data request (onResume, onNewIntent, onActivityResult)
     * calls through this field, so it must be set before the first onResume.
     */
    public PromoteContract.Presenter mPresenter;

    /**
     * Stays null until the first successful load. Until then the article-row click handler does
     * nothing. It is rebuilt on every successful load.
     */
    public ArticleModel mArticleModel;
    /**
     * The resource id sent with every load request and every route built here. It comes from the
     * "resource_id" extra, first in initData and again in onNewIntent.
     */
    public String id;
    //使用介绍地址
    public String introductionUrl;

    /**
     * Supplies the layout that the base activity inflates; the ids looked up in initView must
     * exist in it.
     */
    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_resources_details;
    }

    /**
     * Binds every view by id, then wires the click handlers. The handlers read mArticleModel,
     * introductionUrl and id only when clicked, so they can be set up before any data arrives.
     */
    @Override
    public void initView() {
        mTitleBar=getView(R.id.promote_resource_details_title);
        resourceNameTv=getView(R.id.promote_resource_details_name);
        validPeriodTime=getView(R.id.promote_resource_valid_period);
        validPeriodLayout=getView(R.id.promote_resource_valid_period_layout);
        sourceLayout=getView(R.id.promote_resource_source_layout);
        sourceTv=getView(R.id.promote_resource_source);
        putTimeLayout=getView(R.id.promote_resource_put_time_layout);
        putTimeTv=getView(R.id.promote_resource_put_time);
        statusOneIv=getView(R.id.promote_resource_details_status);
        statusTwoIv=getView(R.id.promote_resource_put_article_status);
        putArticleLayout=getView(R.id.promote_resource_put_article_layout);
        putArticleIv=getView(R.id.promote_resource_article_image);
        putArticleName=getView(R.id.promote_resource_put_article_title);
        failureCause=getView(R.id.promote_resource_details_failure_cause);
        reviewHintText=getView(R.id.promote_resource_details_review_hint_text);
        reviewButton=getView(R.id.promote_resource_details_review_button);
        expiredHint=getView(R.id.promote_resource_expired_hint);
        goUseButton=getView(R.id.promote_resource_details_go_use_button);
        dataLayout = getView(R.id.promote_resource_details_data_layout);
        mLoadStatusView = getView(R.id.promote_resource_details_load);
        // Gives the status view the content layout. It is later switched with
        // updateDataStatus(NORMAL) once data has loaded.
        mLoadStatusView.mNormalDataView = dataLayout;
        initListener();
    }

    /**
     * Sets up the back button, the two-level publish dialog behind the go-use button, the click on
     * the placed-article row and the help icon beside the title.
     */
    private void initListener() {
        mTitleBar.setCommonLeftIv(R.drawable.common_nav_back);
        mTitleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClick(View view) {
            }
        });

        //去使用
        goUseButton.setOnClickListener(new View.OnClickListener() {
            // Each tap builds a fresh three-item dialog. The callback matches i against 1-based
            // positions in the list: 1 opens the publish-type dialog, 2 opens the picker and 3
            // dismisses.
            @Override
            public void onClick(View v) {
                //投放文章
                List<String> list = new ArrayList<>();
                list.add("新发布一篇文章/视频");
                list.add("选择已发布的文章/视频");
                list.add("取消");
                BottomFunctionDialog dialog = new BottomFunctionDialog(ResourcesDetailsActivity.this, list);
                dialog.setCallback(new BaseDialog.IDialogCallback() {
                    @Override
                    public void onConfirm(int i, Object o) {
                        // No other value of i is handled, so any other index leaves the dialog as
                        // it is.
                        switch (i){
                            case 1:
                                // This list and the i of the inner callback shadow the outer ones.
                                // Inside the inner callback, i refers to the five-item
                                // publish-type list.
                                List<String> list = new ArrayList<>();
                                list.add("发布视频");
                                list.add("发布诊间日记");
                                list.add("发布健康科普");
                                list.add("发布病例分析");
                                list.add("取消");
                                BottomFunctionDialog articleDialog = new BottomFunctionDialog(ResourcesDetailsActivity.this, list);
                                articleDialog.setCallback(new BaseDialog.IDialogCallback() {
                                    @Override
                                    public void onConfirm(int i, Object o) {
                                        // A new ArticleDetailData is built on every selection. Its
                                        // type tells the editor which kind of content to create,
                                        // and the resource id links the new content to this
                                        // resource.
                                        ArticleDetailData articleDetailData=new ArticleDetailData();
                                        String BRANDTASKID="";
                                        Bundle bundle;
                                        // Cases 1 to 4 route to a publishing screen and case 5
                                        // only dismisses. For example, choosing the third item
                                        // (popular science) sets type POPULAR_SCIENCE and opens
                                        // the rich editor with article_model_key and resource_id
                                        // in the router bundle.
                                        switch (i){
                                            case 1:
                                                //发布视频
                                                bundle = new Bundle();
                                                // The video path passes the resource id and a
                                                // BRAND_TASK relation type as plain strings instead
                                                // of an ArticleDetailData.
                                                bundle.putString("VIDEO_RESOURCE_ID", id);
                                                bundle.putString("VIDEO_RELATION_TYPE", "BRAND_TASK");
                                                ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity").withBundle("router_bundle", bundle).navigation();
                                                break;
                                            case 2:
                                                //发布诊间日记
                                                articleDetailData.setType("DIARY");
                                                bundle = new Bundle();
                                                bundle.putSerializable("article_model_key",articleDetailData);
                                                articleDetailData.setBrandTaskId(BRANDTASKID);
                                                articleDetailData.setResourceId(id);
                                                bundle.putString("task_id",BRANDTASKID);
                                                bundle.putString("resource_id",id);
                                                ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle).navigation();
                                                break;
                                            case 3:
                                                //发布健康科普
                                                articleDetailData.setType("POPULAR_SCIENCE");
                                                bundle = new Bundle();
                                                articleDetailData.setBrandTaskId(BRANDTASKID);
                                                bundle.putSerializable("article_model_key", articleDetailData);
                                                articleDetailData.setResourceId(id);
                                                bundle.putString("resource_id",id);
                                                ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle).navigation();
                                                break;
                                            case 4:
                                                //发布病例分析
                                                articleDetailData.setType("PATHOLOGICAL_ANALYSIS");
                                                bundle = new Bundle();
                                                articleDetailData.setBrandTaskId(BRANDTASKID);
                                                articleDetailData.setResourceId(id);
                                                bundle.putSerializable("article_model_key", articleDetailData);
                                                bundle.putString("resource_id",id);
                                                // Case analysis goes to the case list screen instead
                                                // of the rich editor, but it carries the same
                                                // article_model_key and resource_id bundle.
                                                ARouter.getInstance().build("/case/CaseListActivity").withBundle("router_bundle", bundle).navigation();
                                                break;
                                            case 5:
                                                //取消
                                                articleDialog.dismiss();
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onCancel(int i) {

                                    }
                                });
                                articleDialog.show();

                                break;
                            case 2:
                                //选择已发布的文章/视频
                                ARouter.getInstance().build("/promote/chooseServeArticle").withString("resource_id",id).navigation(ResourcesDetailsActivity.this,1001);
                                break;
                            case 3:
                                dialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onCancel(int i) {

                    }
                });
                dialog.show();
            }
        });
        //跳转投放的文章
        putArticleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a load has filled mArticleModel. For example, article type 10
                // opens the video detail page with PAGE_COME_SOURCE_BRAND, type 0 only shows a
                // toast saying the video review has not passed, and any other type opens the
                // article detail page.
                if (BeanUtils.isNotEmpty(mArticleModel)) {
                    if (mArticleModel.getArticleType() == 0) {
                        ToastUtils.show("视频审核尚未通过，请稍后再试");
                    } else if (String.valueOf(mArticleModel.getArticleType()).equals("10")) {
                        //跳转视频详情
                        Bundle bundle = new Bundle();
                        bundle.putString("VIDEO_ID", mArticleModel.getId());
                        bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_BRAND");
                        ARouter.getInstance().build("/video1/ui/VideoDetailActivity").withBundle("router_bundle", bundle).navigation();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("article_id", mArticleModel.getId());
                        ARouter.getInstance().build("/article_new/ArticleDetailsActivity").withBundle("router_bundle", bundle).navigation();
                    }
                }
            }
        });

        //资源介绍
        Drawable bRight = ContextCompat.getDrawable(mContext, R.drawable.common_btn_i);
        // Without this drawable the title gets no icon and no click handler, so the help page
        // cannot be opened.
        if (bRight != null) {
            // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set
            // here to its minimum size.
            bRight.setBounds(0, 0, bRight.getMinimumWidth(), bRight.getMinimumHeight());
            mTitleBar.getCommon_tilte_text().setCompoundDrawables(null, null, bRight, null);
            // Plain pixels, not dp, between the title text and the icon.
            mTitleBar.getCommon_tilte_text().setCompoundDrawablePadding(10);
            mTitleBar.getCommon_tilte_text().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // introductionUrl is filled only by a successful load, so taps before then, or
                    // when the link is empty, do nothing.
                    if(StringUtils.isNotEmpty(introductionUrl)){
                        ARouter.getInstance().build("/promote/web").
                                withString("web_url",introductionUrl).
                                withString("web_title","资源介绍").
                                navigation();
                    }
                }
            });
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Shows the submit dialog before the reload. getError or getResourcesDataSucceed then
        // dismisses it.
        showCommonSubmitDialog();
        // This reads the extra from the intent passed in, then reloads with
        // the resulting id and shows the submit dialog until a result arrives.
        id=intent.getStringExtra("resource_id");
        mPresenter.getResourcesData(id);

    }

    /**
     * Runs before onResume's first load, so the id is already read when the presenter is first
     * asked for data.
     */
    @Override
    public void initData() {
        // The new presenter is not kept here. mPresenter is filled only when setPresenter is
        // called.
        new PromotePresenter(this);
        id=getIntent().getStringExtra("resource_id");

    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    /**
     * Clears the loading dialog before the shared error handling, so a failed load does not leave
     * it on screen.
     */
    @Override
    public void getError(ErrorItem error) {
        dismissCommonSubmiDialog();
        handleErrorAction(error);
    }

    @Override
    public void getResourcesDataSucceed(PromoteResourcesModel promoteResourcesModel) {
        // A null model returns before the submit dialog is dismissed and before the status view
        // switches, so the page keeps its previous state.
        if(promoteResourcesModel==null){
            return;
        }
        dismissCommonSubmiDialog();
        introductionUrl=promoteResourcesModel.getIntroductonLink();

        // Turns the resource's linked content into an ArticleModel marked as published, so the
        // article-row click can route on its type.
        mArticleModel = new ArticleModel();
        mArticleModel.setId(promoteResourcesModel.getPopScienceId());
        mArticleModel.setArticleType(promoteResourcesModel.getContentType());
        mArticleModel.setTitle(promoteResourcesModel.getPopTitle());
        mArticleModel.setArticlStatus(ArticleModel.STATUS_PUBLISHED);
        mTitleBar.setTitle(promoteResourcesModel.getResourceName());
        resourceNameTv.setText(promoteResourcesModel.getResourceName());
        sourceTv.setText(promoteResourcesModel.getResourceFrom());
        // Hides every status-specific view first. Without this, a reload after a status change
        // would leave views from the old status visible. The switch below then shows only the
        // views for the current status.
        validPeriodLayout.setVisibility(View.GONE);
        expiredHint.setVisibility(View.GONE);
        goUseButton.setVisibility(View.GONE);
        putArticleLayout.setVisibility(View.GONE);
        putTimeLayout.setVisibility(View.GONE);
        statusOneIv.setVisibility(View.GONE);
        reviewHintText.setVisibility(View.GONE);
        reviewButton.setVisibility(View.GONE);
        failureCause.setVisibility(View.GONE);
        // An empty or unknown status leaves only the name and source visible.
        if(StringUtils.isNotEmpty(promoteResourcesModel.getResourceStatus())){

            switch (promoteResourcesModel.getResourceStatus()){
                // Status "1" shows the validity start, the expiry hint and the go-use button. The
                // hint text is replaced only when an end time exists. For example, an overTime of
                // "3天" gives "3天，请尽快使用".
                case "1":
                    validPeriodLayout.setVisibility(View.VISIBLE);
                    validPeriodTime.setText(promoteResourcesModel.getValidStartTime());
                    expiredHint.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(promoteResourcesModel.getValidEndTime())){
                        String overTime = promoteResourcesModel.getOverTime();//剩余天数
                        expiredHint.setText(overTime + "，请尽快使用");
                    }

                    goUseButton.setVisibility(View.VISIBLE);
                    break;
                // Status "2" shows the validity start and a status label, with no actions.
                case "2":
                    validPeriodLayout.setVisibility(View.VISIBLE);
                    validPeriodTime.setText(promoteResourcesModel.getValidStartTime());
                    statusOneIv.setVisibility(View.VISIBLE);
                    statusOneIv.setImageResource(R.mipmap.promote_label_09);
                    break;
                // Status "3" shows the placed article with its own label, plus the review hint and
                // review button.
                case "3":
                    putArticleLayout.setVisibility(View.VISIBLE);
                    putArticleName.setText(promoteResourcesModel.getPopTitle());
                    IAskImageLoader.displayImage(promoteResourcesModel.getPopPic(), putArticleIv);
                    statusTwoIv.setImageResource(R.mipmap.promote_label_05);
                    reviewHintText.setVisibility(View.VISIBLE);
                    reviewButton.setVisibility(View.VISIBLE);
                    break;
                // Status "4" shows its label either on the article row (resourceType "1") or as
                // the page status image. If a fail reason is present, the reason text is the
                // promote_due_to string, the reason, a comma, the promote_resource_failure string
                // and "!".
                case "4":
                    if("1".equals(promoteResourcesModel.getResourceType())){
                        putArticleLayout.setVisibility(View.VISIBLE);
                        putArticleName.setText(promoteResourcesModel.getPopTitle());
                        IAskImageLoader.displayImage(promoteResourcesModel.getPopPic(), putArticleIv);
                        statusTwoIv.setImageResource(R.mipmap.promote_label_07);
                    }else{
                        statusOneIv.setVisibility(View.VISIBLE);
                        statusOneIv.setImageResource(R.mipmap.promote_label_07);
                    }
                    if(StringUtils.isNotEmpty(promoteResourcesModel.getDeliveryFailReason())){
                        failureCause.setVisibility(View.VISIBLE);
                        StringBuffer failureTip=new StringBuffer();
                        failureTip.append(getResources().getString(R.string.promote_due_to)).
                                append(promoteResourcesModel.getDeliveryFailReason()).
                                append(",").
                                append(getResources().getString(R.string.promote_resource_failure)).
                                append("!");
                        failureCause.setText(failureTip);
                    }
                    break;
                // Status "5" uses the same split as status "4". Resources that are not type "1"
                // also show the placement time.
                case "5":
                    if("1".equals(promoteResourcesModel.getResourceType())){
                        putArticleLayout.setVisibility(View.VISIBLE);
                        putArticleName.setText(promoteResourcesModel.getPopTitle());
                        IAskImageLoader.displayImage(promoteResourcesModel.getPopPic(), putArticleIv);
                        statusTwoIv.setImageResource(R.mipmap.promote_label_03);
                    }else{
                        putTimeLayout.setVisibility(View.VISIBLE);
                        putTimeTv.setText(promoteResourcesModel.getPutTime());
                        statusOneIv.setVisibility(View.VISIBLE);
                        statusOneIv.setImageResource(R.mipmap.promote_label_03);
                    }
                    break;
                default:
                    break;
            }
        }


        // Reached on every non-null load, including an unknown status, so the content layout is
        // shown even when the switch matched nothing.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the choose-article screen (request 1001) triggers a reload
        // with the loading dialog.
        if(resultCode==RESULT_OK&&requestCode==1001){
            showCommonSubmitDialog();
            mPresenter.getResourcesData(id);
        }
    }

    /**
     * Reloads every time the page returns to the foreground, so changes made on the publishing
     * screens appear without an explicit result. This is also the first load after initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getResourcesData(id);
    }
}
