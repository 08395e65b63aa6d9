/*
 * Shows one trading task (subject) and lets the current doctor act on it: publish an article for
 * it, answer invitations for submitted articles, share it, or open sponsors and articles. initView
 * binds the views and click handlers and registers a local broadcast receiver. initData reads the
 * task id from the intent, asks the presenter for details and attaches the three list adapters.
 * The presenter answers through detailsData, which fills the lists and calls refreshUIStatus to
 * pick visibilities from the activity type and the doctor's status. Share or refuse results,
 * broadcasts and new intents all reload through getTradeDtails.
 */
package doctor.operations.scene.ui.subject;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.adapter.StarSponsorAdapter;
import doctor.operations.scene.adapter.SubjectArticleListAdapter;
import doctor.operations.scene.adapter.SubjectRewardAdapter;
import doctor.operations.scene.model.ArticleTypeModel;
import doctor.operations.scene.model.StarSponsorModel;
import doctor.operations.scene.model.SubjectArticleModel;
import doctor.operations.scene.model.SubjectRewardModel;
import doctor.operations.scene.model.SubjectTradeDatailsModel;
import doctor.operations.scene.presenter.subject.SubjectContract;
import doctor.operations.scene.presenter.subject.SubjectPresenter;
import doctor.operations.scene.receiver.SceneReceiver;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/scene/SubjectDetailsActivity")
public class SubjectDetailsActivity extends BaseSceneActivity implements BaseDoctorAdapter.ActivityAndAdapterListener,
        SubjectContract.TradeDetailsView, SceneReceiver.Message {
    /**
     * View fields are public and bound once in initView; every later method assumes they are
     * non-null.
     */
    public TextView exposureNum, endTime, subjectContent, mTitle,
            title, articlContent, submitButton, tvEndBottom, closeReason, rightLook, rightShare,
            tvSponsor, articleTypeContent;
    public ImageView ivEndBottom, leftIv, articleImage, articleImageStatus, imageState;
    public ListViewInScrollView sponsorList, articleList, rewardList;
    public SubjectArticleListAdapter articleAdapter;
    /**
     * Each backing list is created once and handed to its adapter in initData, so reloads must
     * clear and refill these same instances rather than replace them, or the adapters would keep
     * showing the old objects.
     */
    public List<SubjectArticleModel> subjectArticleModels = new ArrayList<>();
    public View view;
    public LinearLayout layoutBottom, layoutOff, layoutReward, layoutExposure;
    public RelativeLayout rlBottom, sigupLayout, layoutEnd, layoutRight, layouShrinkHint,
            layoutTitle, layoutNewArticle;
    public StarSponsorAdapter sponsorAdapter;
    public List<StarSponsorModel> sponsorModels = new ArrayList<>();
    public SubjectRewardAdapter rewardAdapter;
    public List<SubjectRewardModel> rewardRuleModels = new ArrayList<>();
    public RefreshScrollView mScrollView;
    public LocalBroadcastManager localBroadcastManager;
    public SceneReceiver localReceiver;
    public BottomFunctionDialog mBottomFunctionDialog;
    /**
     * Set by refreshUIStatus: true when any article of the task has status "2", which together
     * with isPublishSubject decides whether look, share and exposure are shown.
     */
    public boolean isUsedArticle;
    public LoadStatusView mLoadStatusView;
    /**
     * Starts as the "trading_id" intent extra, then is overwritten by the task id in each details
     * response; every reload, share, refuse and draft request uses the latest value.
     */
    public String tradingId;
    /**
     * Id of the first article in the task's list, stored only in the actType 1 branch of
     * refreshUIStatus and opened by the "my article" row click.
     */
    public String articleId;
    /**
     * Last non-empty details response; the look button, the article type chooser and
     * refreshUIStatus all read from it, so it stays null until the first successful load.
     */
    public SubjectTradeDatailsModel mSubjectTaskModel;
    public ArticleModel mArticleModel;
    public SubjectContract.Presenter mPresenter;
    /**
     * Scroll distance in pixels at which the floating title reaches full opacity; for example, y =
     * 150 gives alpha 150 / 300 = 0.5.
     */
    public static final float MAX = 300.0f;
    /**
     * Once true, showLayout and hintLayout stop changing the reward area and description height,
     * so a reload keeps whatever expand state the user has. Only onActivityResult and getMsg set
     * it, and nothing in this class resets it.
     */
    public boolean isRefresh;


    @Override
    public void initView() {
        //注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The receiver is unregistered in onDestroy. Any local broadcast with this action makes
        // getMsg reload the details.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("brivonex_doctor_scene_SUBJECT_RECEIVER");
        localReceiver = new SceneReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        localReceiver.setMessage(this);

        // mPresenter is assigned only in setPresenter, so the next line relies on the presenter's
        // constructor passing itself back through setPresenter.
        new SubjectPresenter(this);
        mPresenter.start();

        mScrollView = (RefreshScrollView) getView(R.id.scene_refreshScrollView);
        rlBottom = (RelativeLayout) getView(R.id.scene_all_bottom);
        submitButton = (TextView) getView(R.id.scene_button);
        layoutBottom = (LinearLayout) getView(R.id.scene_bottom);
        ivEndBottom = (ImageView) getView(R.id.scene_image);
        tvEndBottom = (TextView) getView(R.id.scene_content);
        sigupLayout = (RelativeLayout) getView(R.id.scene_bottom_layout);
        mTitle = (TextView) getView(R.id.common_tilte_text);
        leftIv = (ImageView) getView(R.id.common_iv_left);
        layoutRight = (RelativeLayout) getView(R.id.scene_layout_right);
        layoutTitle = (RelativeLayout) getView(R.id.common_top_layout);
        mLoadStatusView = (LoadStatusView) getView(R.id.scene_mLoadStatusView);
        rightLook = (TextView) getView(R.id.common_tv_right_look);
        rightShare = (TextView) getView(R.id.common_tv_right_share);

        // The scrolling content comes from a separately inflated layout handed to the refresh
        // scroll view, so its children are looked up on this view and not through getView.
        view = View.inflate(this, R.layout.scene_scroll_subject_details, null);
        mScrollView.setView(view);
        //赞助方
        tvSponsor = (TextView) view.findViewById(R.id.scene_tv_sponsor);
        sponsorList = (ListViewInScrollView) view.findViewById(R.id.scene_list_sponsor);
        //参与的文章列表,与我的文章
        articleList = (ListViewInScrollView) view.findViewById(R.id.scene_list_article);
        //专题奖励
        rewardList = (ListViewInScrollView) view.findViewById(R.id.scene_rule_list);
        //专题标题
        title = (TextView) view.findViewById(R.id.scene_subject_title);
        //收起布局
        layouShrinkHint = (RelativeLayout) view.findViewById(R.id.scene_layout_shrink_hint);
        //奖励layout
        layoutReward = (LinearLayout) view.findViewById(R.id.scene_layout_rule);
        //专题简介
        subjectContent = (TextView) view.findViewById(R.id.scene_subject_content);
        //暴露量布局
        layoutExposure = (LinearLayout) view.findViewById(R.id.layout_exposure);
        //暴露量
        exposureNum = (TextView) view.findViewById(R.id.scene_exposure_number);
        //结束时间
        endTime = (TextView) view.findViewById(R.id.scene_time);
        //活动状态
        imageState = (ImageView) view.findViewById(R.id.scene_image_active_state);
        //结束布局
        layoutEnd = (RelativeLayout) view.findViewById(R.id.scene_layout_end);
        //与我相关的专题===>我的文章
        layoutNewArticle = (RelativeLayout) view.findViewById(R.id.scene_layout_new_article);
        //文章标题
        articlContent = (TextView) view.findViewById(R.id.scene_article_text);
        //封面
        articleImage = (ImageView) view.findViewById(R.id.scene_article_image);
        //文章状态
        articleImageStatus = (ImageView) view.findViewById(R.id.scene_image_status);
        //暂停布局
        layoutOff = (LinearLayout) view.findViewById(R.id.scene_layout_off);
        //关闭原因
        closeReason = (TextView) view.findViewById(R.id.scene_close_reason);
        // Heading above the article area; refreshUIStatus sets its text to either the "edit
        // article" or the "submitted articles" string, depending on actType.
        articleTypeContent = (TextView) view.findViewById(R.id.scene_content_title);
        //设置加载状态
        mLoadStatusView.mNormalDataView = view;
        // mNormalDataView must be set first so the status view knows which content to swap for the
        // loading state; detailsData switches it back to NORMAL.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);

        // The title width is fixed before any text is set, so a long task title stays centered
        // between the back icon and the right-hand buttons.
        setTitleWidth();
        // The title starts transparent and only fades in through the scroll listener installed in
        // initData, while the in-page title shows the same text.
        mTitle.setAlpha(0);
        // Pull to load and pull to refresh are both turned off; the view still needs onFinish from
        // detailsData and getError to end its own state.
        mScrollView.setPullLoadEnable(false);
        mScrollView.setPullRefreshEnable(false);

        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //查看全部
        layouShrinkHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same expanded state that showLayout applies: rewards shown, hint hidden,
                // description allowed up to 100 lines.
                layoutReward.setVisibility(View.VISIBLE);
                layouShrinkHint.setVisibility(View.GONE);
                subjectContent.setMaxLines(100);
            }
        });
        //去发文
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing starts with a draft lookup. draftArticle opens the type chooser only
                // when the presenter returns no draft.
                mPresenter.getDraftArticle(tradingId);
            }
        });

        //分享
        rightShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 3; a RESULT_OK return from the share screen reloads the details in
                // onActivityResult.
                ARouter.getInstance()
                        .build("/scene/SubjectShareActivity")
                        .withString("intent_key_scene_subject_id", tradingId)
                        .withInt("subject_type", 2)
                        .navigation(SubjectDetailsActivity.this, 3);
            }
        });
        //查看
        rightLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the task's Weibo URL in the in-app web page with an empty title; this
                // button is only visible when refreshUIStatus finds an adopted article and a
                // published subject.
                goDoctorH5("", mSubjectTaskModel.getWeiboUrl(), false);
            }
        });
        sponsorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped sponsor model is sent whole to the charity details screen as a
                // Serializable extra.
                if (BeanUtils.isNotEmpty(sponsorAdapter)) {
                    StarSponsorModel sponsorModel = sponsorAdapter.getItem(i);
                    if (BeanUtils.isNotEmpty(sponsorModel)) {
                        ARouter.getInstance()
                                .build("/scene/CommonwealDetailsActivity")
                                .withSerializable("public_welfare_projects_model", sponsorModel)
                                .navigation();
                    }
                }
            }
        });

        layoutNewArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The article id is wrapped in a bundle under "router_bundle" because the article
                // details route reads its arguments from that bundle and not from top-level
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("article_id", articleId);
                ARouter.getInstance()
                        .build("/article_new/ArticleDetailsActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation();
            }
        });

        articleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps straight into the adapter, which shares subjectArticleModels,
                // so the tapped row and the opened article always match.
                SubjectArticleModel articleModel = articleAdapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("article_id", articleModel.getArticleId());
                ARouter.getInstance()
                        .build("/article_new/ArticleDetailsActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null if the extra is absent, and that null is then passed to the
        // details request unchanged.
        tradingId = intent.getStringExtra("trading_id");
        mPresenter.getTradeDtails(tradingId);
        mScrollView.setScrollViewListener(new RefreshScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(RefreshScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Alpha grows linearly with the vertical offset: y = 0 gives 0, and y = 300 gives
                // 1.
                float f = y / MAX;
                mTitle.setAlpha(f);
            }
        });

        // The adapters are created over the shared backing lists, so detailsData and
        // refreshUIStatus update them by changing those lists and calling notifyDataSetChanged.
        rewardAdapter = new SubjectRewardAdapter(this, rewardRuleModels);
        articleAdapter = new SubjectArticleListAdapter(this, subjectArticleModels);
        // The article adapter reports agree and refuse taps back through checkClickListener.
        articleAdapter.setListener(this);
        sponsorAdapter = new StarSponsorAdapter(this, sponsorModels);
        // The sponsor adapter is put into its sponsor display mode; the same adapter class also
        // takes other type values.
        sponsorAdapter.setType(StarSponsorAdapter.SPONSOR_TYPE);
        rewardList.setAdapter(rewardAdapter);
        articleList.setAdapter(articleAdapter);
        sponsorList.setAdapter(sponsorAdapter);

        // Nothing is loaded yet at this point, so these notifications only render the empty lists.
        rewardAdapter.notifyDataSetChanged();
        articleAdapter.notifyDataSetChanged();
        sponsorAdapter.notifyDataSetChanged();
    }


    @Override
    public void checkClickListener(int position, Object data) {
        // The position argument is an action code compared with AGREE or REFUSE, not a list row.
        // Agree shows the submit dialog and posts join status "1" with type 2; onAgreeSuccess or
        // getError dismisses that dialog. Refuse opens the reason picker with request code 4, and
        // a RESULT_OK return reloads the details.
        SubjectArticleModel articleModel = (SubjectArticleModel) data;
        if (position == SubjectArticleListAdapter.AGREE) {

            showCommonSubmitDialog();
            //同意参与
            mPresenter.isSubjectJoin(2, "1", null, tradingId, articleModel.getArticleId());
        } else if (position == SubjectArticleListAdapter.REFUSE) {
            // 拒绝参与
            ARouter.getInstance()
                    .build("/scene/RefuseReasonSelectActivity")
                    .withString("intent_key_scene_subject_id", tradingId)
                    .withInt("subject_type", 2)
                    .withString("article_id", articleModel.getArticleId())
                    .navigation(this, 4);

        }

    }

    /**
     * 设置中间标题的宽度
     */
    public final void setTitleWidth() {
        // UNSPECIFIED specs let the two side views report their natural width before layout has
        // run.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layoutRight.measure(w, h);
        leftIv.measure(w, h);
        int layoutWidth = layoutRight.getMeasuredWidth();
        int leftWidth = leftIv.getMeasuredWidth();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
        // The title takes the screen width minus twice the wider side, so it stays centered. For
        // example, a 1080 px screen with a 200 px right group and a 120 px back icon gives 1080 -
        // 2 * 200 = 680 px.
        if (layoutWidth >= leftWidth) {
            params.width = screenWidth - layoutWidth * 2;
        } else {
            params.width = screenWidth - leftWidth * 2;
        }
        mTitle.setLayoutParams(params);
    }

    /**
     * 展示下拉图文类型
     */
    public final void showFunctionListDialog() {
        // With no loaded task or no allowed article types there is nothing to offer, so the method
        // returns without opening any editor.
        if (BeanUtils.isEmpty(mSubjectTaskModel) || BeanUtils.isEmpty(mSubjectTaskModel.getArticleType())) {
            return;
        }

        // A single allowed type skips the chooser and goes straight to that type's editor; two or
        // more types build the bottom dialog in the else branch.
        if (mSubjectTaskModel.getArticleType().size() == 1) {
            // contentType is a numeric string; 1 is popular science, 2 is a case diary and 5 is
            // pathological analysis. Any other value reaches default, so nothing opens.
            int type = Integer.parseInt(mSubjectTaskModel.getArticleType().get(0).getContentType());
            mArticleModel = new ArticleModel();
            mArticleModel.setSubjectId(tradingId);
            //2代表交易
            mArticleModel.setSubjectTaskType(2);
            //草稿状态
            mArticleModel.setArticlStatus(ArticleModel.STATUS_DRAFT);
            ArticleDetailData articleDetailData = new ArticleDetailData();
            articleDetailData.setState("DRAFT");
            articleDetailData.setTopicTaskId(tradingId);
            articleDetailData.setTaskType(2);
            // Types 1 and 2 share the rich editor route and differ only in the type string. Type 5
            // goes to the case list instead.
            switch (type) {
                case 1:
                    //科普
                    articleDetailData.setType("POPULAR_SCIENCE");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("article_model_key", articleDetailData);
                    ARouter.getInstance().build("/richedit/RichEditActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation();
                    break;
                case 2:
                    //病例讲述
                    articleDetailData.setType("DIARY");
                    Bundle diaryBundle = new Bundle();
                    diaryBundle.putSerializable("article_model_key", articleDetailData);
                    ARouter.getInstance().build("/richedit/RichEditActivity")
                            .withBundle("router_bundle", diaryBundle)
                            .navigation();
                    break;
                case 5:
                    //病理分析
                    articleDetailData.setType("PATHOLOGICAL_ANALYSIS");
                    // Pathological analysis is the only case that overrides the topic id with the
                    // task id and sets task type 1 instead of 2.
                    articleDetailData.setTopicTaskId(mSubjectTaskModel.getTaskId());
                    articleDetailData.setTaskType(1);

                    Bundle caseBundle = new Bundle();
                    caseBundle.putSerializable("article_model_key", articleDetailData);
                    ARouter.getInstance()
                            .build("/case/CaseListActivity")
                            .withBundle("router_bundle", caseBundle)
                            .navigation();
                    break;
                default:
                    break;
            }
        } else {
            // One row per allowed type, each holding the display text, the text color resource and
            // the parsed content type under "type"; the dialog callback reads that key back.
            List<ResultItem> lists = new ArrayList();
            for (int i = 0; i < mSubjectTaskModel.getArticleType().size(); i++) {
                ArticleTypeModel articleTypeModel = mSubjectTaskModel.getArticleType().get(i);
                ResultItem resultItem = new ResultItem();
                // The row label is the "publish" string followed by the type name.
                resultItem.put("text", getResources().getString(R.string.scene_publish) + articleTypeModel.getName());
                resultItem.put("text_color", R.color.common_c_333333);
                resultItem.put("type", Integer.parseInt(articleTypeModel.getContentType()));
                lists.add(resultItem);
            }

            // The final cancel row has no "type" entry, so it cannot match any publishing case in
            // the callback.
            ResultItem resultItemO = new ResultItem();
            resultItemO.put("text_color", R.color.common_c_333333);
            resultItemO.put("text", getResources().getString(R.string.scene_cancel));
            lists.add(resultItemO);

            // The dialog is built once with the first list it receives and reused on later calls;
            // only the padding, title and callback are set again each time.
            if (mBottomFunctionDialog == null) {
                mBottomFunctionDialog = new BottomFunctionDialog(this, lists, false);
            }
            mBottomFunctionDialog.setDialogPadding(0);
            mBottomFunctionDialog.setTitle(getResources().getString(R.string.scene_select_publish_article_type));
            mBottomFunctionDialog.show();
            // The callback is set after show, which still works when the user taps because the
            // listener is read at tap time. It repeats the single-type routing using the "type"
            // value stored in the tapped row.
            mBottomFunctionDialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int position, Object data) {
                    ResultItem resultItem = (ResultItem) data;
                    if (BeanUtils.isEmpty(resultItem)) {
                        return;
                    }

                    // The type comes from the tapped row. The cancel row has no type, so it
                    // matches no case and falls to default.
                    int type = resultItem.getIntValue("type");
                    mArticleModel = new ArticleModel();
                    mArticleModel.setSubjectId(tradingId);
                    //2代表交易
                    mArticleModel.setSubjectTaskType(2);
                    //草稿状态
                    mArticleModel.setArticlStatus(ArticleModel.STATUS_DRAFT);
                    ArticleDetailData articleDetailData = new ArticleDetailData();
                    articleDetailData.setState("DRAFT");
                    articleDetailData.setTopicTaskId(tradingId);
                    articleDetailData.setTaskType(2);
                    switch (type) {
                        case 1:
                            //科普
                            articleDetailData.setType("POPULAR_SCIENCE");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("article_model_key", articleDetailData);
                            ARouter.getInstance().build("/richedit/RichEditActivity")
                                    .withBundle("router_bundle", bundle)
                                    .navigation();
                            break;
                        case 2:
                            //病例讲述
                            articleDetailData.setType("DIARY");
                            Bundle diaryBundle = new Bundle();
                            diaryBundle.putSerializable("article_model_key", articleDetailData);
                            ARouter.getInstance().build("/richedit/RichEditActivity")
                                    .withBundle("router_bundle", diaryBundle)
                                    .navigation();
                            break;
                        case 5:
                            //病理分析
                            articleDetailData.setType("PATHOLOGICAL_ANALYSIS");
                            articleDetailData.setTopicTaskId(mSubjectTaskModel.getTaskId());
                            articleDetailData.setTaskType(1);

                            Bundle caseBundle = new Bundle();
                            caseBundle.putSerializable("article_model_key", articleDetailData);
                            ARouter.getInstance()
                                    .build("/case/CaseListActivity")
                                    .withBundle("router_bundle", caseBundle)
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onCancel(int position) {
                }
            });
        }
    }

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_subject_details;
    }


    @Override
    public void setPresenter(SubjectContract.Presenter presenter) {
        // The presenter registers itself here; this is the only assignment of mPresenter.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }


    @Override
    public void getError(ErrorItem error) {
        // Every failed request ends the scroll view's refresh state and closes the submit dialog
        // that the agree action may have opened.
        mScrollView.onFinish();
        handleErrorAction(error);
        dismissCommonSubmiDialog();
    }

    @Override
    public void draftArticle(ArticleModel articleModel) {
        // An empty result means no draft exists for this task, so the type chooser opens. A
        // non-empty draft leaves the screen unchanged.
        if (BeanUtils.isEmpty(articleModel)) {
            showFunctionListDialog();
        }
    }

    @Override
    public void detailsData(SubjectTradeDatailsModel data) {
        mScrollView.onFinish();

        // The loading view is cleared before the empty check, so an empty response still leaves
        // the normal content showing.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);

        if (BeanUtils.isEmpty(data)) {
            return;
        }
        mSubjectTaskModel = data;
        // The server's task id replaces the intent value, so later reloads and share or refuse
        // requests use the id from the response.
        tradingId = data.getTaskId();
        title.setText(data.getTaskTitle());
        mTitle.setText(data.getTaskTitle());
        exposureNum.setText(data.getExposureData());
        endTime.setText(data.getTaskEndTime());
        subjectContent.setText(data.getTaskDescription());
        // The closed message is set on every load but only appears when refreshUIStatus shows
        // layoutOff, which happens for doctor status 8.
        closeReason.setText("本专题因【" + data.getCloseReason() + "】已被关闭");

        // Sponsors are always cleared, so an empty or missing list empties the section and hides
        // its header.
        sponsorModels.clear();
        if (BeanUtils.isNotEmpty(data.getSponsorModels()) && data.getSponsorModels().size() > 0) {
            sponsorModels.addAll(data.getSponsorModels());
            tvSponsor.setVisibility(View.VISIBLE);
        } else {
            tvSponsor.setVisibility(View.GONE);
        }

        // Rewards are replaced only when the response has some; an empty reward list keeps the
        // previously shown rules.
        if (BeanUtils.isNotEmpty(data.getReward())) {
            rewardRuleModels.clear();
            rewardRuleModels.addAll(data.getReward());
        }


        rewardAdapter.notifyDataSetChanged();
        sponsorAdapter.notifyDataSetChanged();

        // Runs only after a non-empty response, so refreshUIStatus can assume data and
        // mSubjectTaskModel are set.
        refreshUIStatus(data);
    }

    @Override
    public void onAgreeSuccess() {
        dismissCommonSubmiDialog();

        // The list is reloaded after agreeing so the article statuses and buttons reflect the new
        // participation state.
        mPresenter.getTradeDtails(tradingId);
    }

    public final void refreshUIStatus(SubjectTradeDatailsModel data) {
        // An empty doctor status defaults to 1, which no case in either switch handles, so the
        // section visibilities keep their previous state.
        int doctorStatus = 1;
        if (StringUtils.isNotEmpty(data.getDoctorStatus())) {
            doctorStatus = Integer.parseInt(data.getDoctorStatus());
        }

        // actType 1 is the single-article mode: the article list is hidden and the doctor's own
        // first article appears in layoutNewArticle. Any other actType shows the full article list
        // with agree and refuse actions.
        if (data.getActType() == 1) {
            articleList.setVisibility(View.GONE);
            articleTypeContent.setText(getResources().getString(R.string.scene_subject_edit_article));
            layoutOff.setVisibility(View.GONE);
            // Each status sets the whole group of sections. For example, 2 shows the sign-up
            // button with rewards expanded, 3 to 6 show the article and result message with
            // rewards collapsed, 7 shows the finished message, and 8 shows only the closed notice.
            switch (doctorStatus) {
                case 2:

                    layoutNewArticle.setVisibility(View.GONE);
                    layoutEnd.setVisibility(View.GONE);
                    showLayout();
                    sigupLayout.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.GONE);
                    break;
                case 3:
                    layoutNewArticle.setVisibility(View.VISIBLE);
                    layoutEnd.setVisibility(View.VISIBLE);
                    hintLayout();
                    sigupLayout.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.GONE);
                    tvEndBottom.setText(getResources().getString(R.string.scene_subject_complete_wait_confirm));
                    break;
                case 4:
                    //未完成
                    layoutNewArticle.setVisibility(View.VISIBLE);
                    layoutEnd.setVisibility(View.VISIBLE);
                    hintLayout();
                    sigupLayout.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setImageResource(R.mipmap.scene_no_mark);
                    tvEndBottom.setText("很遗憾，您由于【" + data.getNoCompleteReason() + "】未完成本次活动，不能获取相应奖励，请知悉！");
                    break;
                case 5:
                    layoutNewArticle.setVisibility(View.VISIBLE);
                    layoutEnd.setVisibility(View.VISIBLE);
                    hintLayout();
                    sigupLayout.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.GONE);
                    tvEndBottom.setText(getResources().getString(R.string.scene_subject_balance_content));
                    break;
                case 6:

                    layoutNewArticle.setVisibility(View.VISIBLE);
                    layoutEnd.setVisibility(View.VISIBLE);
                    hintLayout();
                    sigupLayout.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setImageResource(R.mipmap.scene_trading_ic_state);
                    tvEndBottom.setText(getStyle(data));
                    break;
                case 7:

                    layoutNewArticle.setVisibility(View.GONE);
                    layoutEnd.setVisibility(View.GONE);
                    showLayout();
                    sigupLayout.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.GONE);
                    tvEndBottom.setText(getResources().getString(R.string.scene_subject_trade_over_content));
                    break;
                case 8:
                    layoutNewArticle.setVisibility(View.GONE);
                    layoutEnd.setVisibility(View.GONE);
                    hintLayout();
                    sigupLayout.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.GONE);
                    layoutOff.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }

            // Only the first article is shown in this mode. Its id is kept for the row click, and
            // its title, cover and status icon fill the row.
            if (BeanUtils.isNotEmpty(data.getArticleList()) && data.getArticleList().size() > 0) {
                articleId = data.getArticleList().get(0).getArticleId();
                articlContent.setText(data.getArticleList().get(0).getArticleTitle());
                IAskImageLoader.displayImage(data.getArticleList().get(0).getArticleCover(), articleImage);
                // An empty status matches no case, so the article status icon keeps its previous
                // state while the task-state icon and look/share/exposure toggles below still update.
                String firstStatus = data.getArticleList().get(0).getStatus();
                switch (StringUtils.isEmpty(firstStatus) ? "" : firstStatus) {
                    case "1":
                        //待确认
                        articleImageStatus.setImageResource(R.mipmap.scene_to_be_confirmed);
                        break;
                    case "2":
                        //已采用
                        articleImageStatus.setImageResource(R.mipmap.scene_state_used);
                        break;
                    case "3":
                        //未采用
                        articleImageStatus.setImageResource(R.mipmap.scene_state_no_used);
                        break;
                    default:
                        break;
                }
            }

        } else {
            // In list mode the my-article row and sign-up button are always hidden and the end
            // section shown, before the status switch hides parts of it for 7 and 8.
            articleList.setVisibility(View.VISIBLE);
            layoutNewArticle.setVisibility(View.GONE);
            layoutEnd.setVisibility(View.VISIBLE);
            sigupLayout.setVisibility(View.GONE);
            articleTypeContent.setText(getResources().getString(R.string.scene_subject_been_article));
            layoutOff.setVisibility(View.GONE);
            // There is no case 3 here, so status 3 in list mode keeps the previous reward and
            // bottom bar state.
            switch (doctorStatus) {
                case 2:
                    showLayout();
                    layoutBottom.setVisibility(View.GONE);
                    break;
                case 4:

                    hintLayout();
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setImageResource(R.mipmap.scene_no_mark);
                    tvEndBottom.setText("很遗憾，您由于【" + data.getNoCompleteReason() + "】未完成本次活动，不能获取相应奖励，请知悉！");

                    break;
                case 5:
                    hintLayout();
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.GONE);
                    tvEndBottom.setText(getResources().getString(R.string.scene_subject_balance_content));
                    break;
                case 6:
                    hintLayout();
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setImageResource(R.mipmap.scene_trading_ic_state);
                    tvEndBottom.setText(getStyle(data));
                    break;
                case 7:

                    articleList.setVisibility(View.GONE);
                    layoutEnd.setVisibility(View.GONE);
                    showLayout();
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivEndBottom.setVisibility(View.GONE);
                    tvEndBottom.setText(getResources().getString(R.string.scene_subject_trade_over_content));
                    break;
                case 8:

                    articleList.setVisibility(View.GONE);
                    layoutEnd.setVisibility(View.GONE);
                    hintLayout();
                    layoutBottom.setVisibility(View.GONE);
                    layoutOff.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
            // The article list is refilled only when the response has articles; an empty list
            // keeps the rows from the last load.
            if (BeanUtils.isNotEmpty(mSubjectTaskModel.getArticleList())) {
                subjectArticleModels.clear();
                subjectArticleModels.addAll(mSubjectTaskModel.getArticleList());
                articleAdapter.notifyDataSetChanged();
            }
        }


        // Task status 2, 3 and 4 each pick a state icon; any other value leaves the current icon
        // unchanged.
        if ("2".equals(data.getDocTaskStatus())) {
            imageState.setImageResource(R.mipmap.icon_subject_proceeing);

        } else if ("3".equals(data.getDocTaskStatus())) {
            imageState.setImageResource(R.mipmap.scene_end_state);

        } else if ("4".equals(data.getDocTaskStatus())) {
            imageState.setImageResource(R.mipmap.scene_off_state);
        }


        // Reset before the scan so a reload where no article is adopted any more hides look, share
        // and exposure again.
        isUsedArticle = false;
        if (BeanUtils.isNotEmpty(mSubjectTaskModel.getArticleList())) {
            for (int i = 0; i < mSubjectTaskModel.getArticleList().size(); i++) {
                if ("2".equals(mSubjectTaskModel.getArticleList().get(i).getStatus())) {
                    isUsedArticle = true;
                }
            }
        }
        // Look and share become INVISIBLE rather than GONE, so they keep their space and the title
        // width from setTitleWidth stays valid.
        if (isUsedArticle && mSubjectTaskModel.isPublishSubject()) {
            rightLook.setVisibility(View.VISIBLE);
            rightShare.setVisibility(View.VISIBLE);
            layoutExposure.setVisibility(View.VISIBLE);
        } else {
            rightLook.setVisibility(View.INVISIBLE);
            rightShare.setVisibility(View.INVISIBLE);
            layoutExposure.setVisibility(View.GONE);
        }

    }

    /**
     * Expanded state used for statuses 2 and 7: reward rules visible, hint hidden, description up
     * to 100 lines. It does nothing once isRefresh is true.
     */
    private void showLayout() {
        if (!isRefresh) {
            layoutReward.setVisibility(View.VISIBLE);
            layouShrinkHint.setVisibility(View.GONE);
            subjectContent.setMaxLines(100);
        }
    }

    /**
     * Collapsed state used for the other statuses: rewards hidden, the view-all hint shown,
     * description cut to 2 lines. It does nothing once isRefresh is true.
     */
    private void hintLayout() {
        if (!isRefresh) {
            layoutReward.setVisibility(View.GONE);
            layouShrinkHint.setVisibility(View.VISIBLE);
            subjectContent.setMaxLines(2);
        }
    }

    public final String getStyle(SubjectTradeDatailsModel data) {
        StringBuilder builder = new StringBuilder();
        // The message lists each reward in brackets and then the total. For example, rewards "A"
        // and "B" with total 100 give "...本次活动【A】【B】被确认完成，结算金额【100】已打入...".
        builder.append("恭喜您，经业务人员确认，您在本次活动");
        if (BeanUtils.isNotEmpty(data.getRewardList())) {
            for (int i = 0; i < data.getRewardList().size(); i++) {
                builder
                        .append("【")
                        .append(data.getRewardList().get(i).getReward())
                        .append("】");
            }
        }
        // The total is appended with StringBuilder.append, so a null total shows as the text
        // "null".
        builder
                .append("被确认完成，结算金额")
                .append("【").append(data.getTotalGold()).append("】")
                .append("已打入您的钱包账户，请注意查收");

        return builder.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reload. Cancelling the share or refuse screen leaves the page
        // unchanged.
        if (resultCode == RESULT_OK) {
            // Request code 3 comes from the share screen and 4 from the refuse reason screen.
            // isRefresh is set so the reload does not reset the user's expand state.
            if (requestCode == 3 || requestCode == 4) {
                isRefresh = true;
                mPresenter.getTradeDtails(tradingId);
            }
        }
    }

    @Override
    public void getMsg(String msg) {
        // The broadcast text is ignored; any message with the registered action just reloads the
        // current task while keeping the expand state.
        isRefresh = true;
        mPresenter.getTradeDtails(tradingId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so getIntent returns the new intent and the page loads the newly
        // requested task instead of the one it started with.
        setIntent(intent);
        tradingId = getIntent().getStringExtra("trading_id");
        mPresenter.getTradeDtails(tradingId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; without it the local broadcast manager would keep
        // a reference to this finished activity through the receiver.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }
}
