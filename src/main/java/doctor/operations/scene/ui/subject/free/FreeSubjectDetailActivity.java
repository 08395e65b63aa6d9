/*
 * Shows one subject task and lets the doctor act on it. It loads the task through a
 * SubjectContract presenter, lays the result out by task type and status, and routes to editors,
 * case lists, article pages and the share and refusal screens. Results from the presenter go to
 * onSuccess, which stores the model in mSubjectTaskModel and calls refreshUIStatus to switch
 * panels and icons; the click handlers later read that same field. Agree success, a RESULT_OK from
 * the share or refuse screen, a local broadcast and a new intent each lead to another
 * getTaskDetail call, so the screen is redrawn from a fresh model. Views are bound in initView,
 * listeners and the list adapter in initData, and the broadcast receiver stays registered from
 * initView until onDestroy.
 */
package doctor.operations.scene.ui.subject.free;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import doctor.operations.scene.adapter.SubjectArticleListAdapter;
import doctor.operations.scene.model.ArticleTypeModel;
import doctor.operations.scene.model.SubjectArticleModel;
import doctor.operations.scene.model.SubjectTaskModel;
import doctor.operations.scene.presenter.subject.SubjectContract;
import doctor.operations.scene.presenter.subject.SubjectPresenter;
import doctor.operations.scene.receiver.SceneReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path; callers pass the task id as the string extra
 * intent_key_scene_subject_id. It serves as the presenter's free-detail view, as the article
 * adapter's action listener and as the scene receiver's message target.
 */
@Route(path = "/scene/FreeSubjectDetailActivity")
public class FreeSubjectDetailActivity extends BaseSceneActivity implements SubjectContract.FreeDetailView, BaseDoctorAdapter.ActivityAndAdapterListener, SceneReceiver.Message {

    /**
     * Starts as an empty model so refreshUIStatus and the click handlers have an object before the
     * first load; onSuccess replaces it with each non-empty result.
     */
    public SubjectTaskModel mSubjectTaskModel = new SubjectTaskModel();
    public SceneReceiver localReceiver;
    public LoadStatusView mLoadStatusView;
    public RefreshScrollView scene_refreshScrollView;
    public ImageView common_iv_left, imageDelete, imageTriangle;
    public TextView common_tv_right_look, common_tv_right_share, subjectTitle, subjectTime, subjectContent, reasonContent, articlContent, exposureNum;
    public ListViewInScrollView scene_listviewscrollview;
    public LinearLayout layout_empty, layout_close, layoutTip, layoutExposure;
    public RelativeLayout layout_already;
    public ImageView scene_status, endImageView, articleImage, articleImageStatus, scene_image_active_state;
    public ArticleModel mArticleModel;
    /**
     * Id of the first article of a type-1 task, set in refreshUIStatus and opened by the
     * layout_already click. It stays null until such a task with at least one article has loaded.
     */
    public String articleId;
    public TextView scene_content_title, text_editor;
    public String taskId;
    public SubjectArticleListAdapter articleAdapter;
    /**
     * Backing list handed to the article adapter in initData. For type-2 tasks refreshUIStatus
     * clears and refills this same object rather than replacing it, so the adapter keeps seeing
     * the current rows.
     */
    public List<SubjectArticleModel> subjectArticleModels = new ArrayList<>();
    /**
     * Recomputed on each refreshUIStatus: true when any article of the task has status "2".
     */
    public boolean isUsedArticle;
    /**
     * Created on the first multi-type publish choice and reused on later ones.
     */
    public BottomFunctionDialog mBottomFunctionDialog;
    public LocalBroadcastManager localBroadcastManager;

    /**
     * Set only through setPresenter.
     */
    public SubjectContract.Presenter mPresenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is assigned only in setPresenter, so the calls below depend on the presenter
        // constructor handing itself back through that method.
        new SubjectPresenter(this);
        // taskId is assigned only in initView and onNewIntent, so this check finds a value only if
        // initView has already run by this point. With no id nothing is requested, and the load
        // status view keeps the LOADING state set in initView.
        if (StringUtils.isNotEmpty(taskId)) {
            mPresenter.start();
            mPresenter.getTaskDetail(taskId);
        }
    }

    @Override
    public void initView() {
        // onCreate, every click handler and every reload use this id.
        taskId = getIntent().getStringExtra("intent_key_scene_subject_id");
        scene_refreshScrollView = getView(R.id.scene_refreshScrollView);
        common_iv_left = getView(R.id.common_iv_left);
        common_tv_right_look = getView(R.id.common_tv_right_look);
        common_tv_right_share = getView(R.id.common_tv_right_share);
        layoutTip = getView(R.id.scene_layout_tip);
        imageDelete = getView(R.id.scene_iv_close);
        imageTriangle = getView(R.id.scene_image_triangle);
        mLoadStatusView = getView(R.id.scene_mLoadStatusView);
        // The detail body is inflated separately and registered as the load status view's
        // normal-data view, so it stays behind the loading state until onSuccess switches to
        // NORMAL. It is also placed in the refresh scroll view, where pull refresh and pull load
        // are both turned off, so that view only scrolls.
        View contentView = View.inflate(this, R.layout.scene_content_subject_free_detail, null);
        mLoadStatusView.mNormalDataView = contentView;
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        scene_refreshScrollView.setView(contentView);
        scene_refreshScrollView.setPullRefreshEnable(false);
        scene_refreshScrollView.setPullLoadEnable(false);
        scene_content_title = contentView.findViewById(R.id.scene_content_title);
        layout_empty = contentView.findViewById(R.id.layout_empty);
        layout_close = contentView.findViewById(R.id.layout_close);
        layout_already = contentView.findViewById(R.id.layout_already);
        text_editor = contentView.findViewById(R.id.text_editor);
        scene_image_active_state = contentView.findViewById(R.id.scene_image_active_state);
        scene_status = contentView.findViewById(R.id.scene_status);
        scene_listviewscrollview = contentView.findViewById(R.id.scene_listviewscrollview);
        subjectTitle = contentView.findViewById(R.id.scene_subject_title);
        subjectTime = contentView.findViewById(R.id.scene_time);
        subjectContent = contentView.findViewById(R.id.scene_subject_content);
        reasonContent = contentView.findViewById(R.id.scene_reason_text);
        layoutExposure = contentView.findViewById(R.id.layout_exposure);
        exposureNum = contentView.findViewById(R.id.scene_exposure_number);
        endImageView = contentView.findViewById(R.id.scene_image_state);
        articlContent = contentView.findViewById(R.id.scene_article_title);
        articleImage = contentView.findViewById(R.id.scene_article_image);
        // Uses the same id as scene_status, so articleImageStatus and scene_status are one view.
        // In refreshUIStatus the article-status switch runs after the task-status switch and can
        // replace the icon that switch set.
        articleImageStatus = contentView.findViewById(R.id.scene_status);
        // Listens for the local action added below. The receiver gets this activity as its message
        // target, so getMsg reloads the task; onDestroy undoes the registration.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("brivonex_doctor_scene_SUBJECT_RECEIVER");
        localReceiver = new SceneReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        localReceiver.setMessage(this);
    }

    @Override
    public void initData() {
        text_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter for a draft of this task. draftArticle then opens that
                // draft's editor, or the article type chooser when the model is empty.
                mPresenter.getDraftArticle(taskId);
            }
        });
        common_iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        common_tv_right_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the URL from getWeiboUrl in the in-app H5 page. The button is visible only
                // when refreshUIStatus finds a used article on a published subject.
                goDoctorH5("", mSubjectTaskModel.getWeiboUrl(), false);
            }
        });
        common_tv_right_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With request code 4, onActivityResult reloads the task when the share screen
                // returns RESULT_OK.
                ARouter.getInstance().build("/scene/SubjectShareActivity")
                        .withString("intent_key_scene_subject_id", taskId)
                        .withInt("subject_type", 1)
                        .navigation(FreeSubjectDetailActivity.this, 4);
            }
        });
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tip only until the next refreshUIStatus, which shows it again if the
                // task still has a used article and is published.
                imageTriangle.setVisibility(View.GONE);
                layoutTip.setVisibility(View.GONE);
            }
        });
        layout_already.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // layout_already is visible only for statuses 2, 3 and 4 of a type-1 task, so
                // articleId has been set from that task's first article.
                Bundle bundle = new Bundle();
                bundle.putString("article_id", articleId);
                ARouter.getInstance().build("/article_new/ArticleDetailsActivity").withBundle("router_bundle", bundle).navigation();
            }
        });
        scene_listviewscrollview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row opens its own article with the same route and bundle key as the
                // layout_already click.
                SubjectArticleModel model = articleAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("article_id", model.getArticleId());
                ARouter.getInstance().build("/article_new/ArticleDetailsActivity").withBundle("router_bundle", bundle).navigation();
            }
        });
        // The adapter is built once around subjectArticleModels; later updates go through
        // notifyDataSetChanged rather than a new adapter.
        if (articleAdapter == null) {
            articleAdapter = new SubjectArticleListAdapter(FreeSubjectDetailActivity.this, subjectArticleModels);
        }
        scene_listviewscrollview.setAdapter(articleAdapter);
        // Sends agree and refuse taps on a row to checkClickListener.
        articleAdapter.setListener(this);
    }

    /**
     * Maps mSubjectTaskModel onto the screen in three stages: panels chosen by task type and
     * status, then the header task-state icon, then the look, share and exposure controls. Type 1
     * shows one article in layout_already; type 2 lists all articles with agree and refuse
     * actions. A status missing from a switch leaves the affected views as the previous call left
     * them.
     */
    public final void refreshUIStatus() {

        // Example: a type-1 task with status 3 hides layout_empty and layout_close and shows
        // layout_already with the used icon.
        if (mSubjectTaskModel.getTaskType() == 1) {
            layout_already.setVisibility(View.GONE);
            scene_listviewscrollview.setVisibility(View.GONE);
            scene_content_title.setText(getResources().getString(R.string.scene_subject_edit_article));
            // Status 5 has no case, so layout_empty and layout_close keep their earlier
            // visibility.
            switch (mSubjectTaskModel.getStatus()) {
                case 1:
                    scene_status.setVisibility(View.GONE);
                    layout_empty.setVisibility(View.VISIBLE);
                    layout_close.setVisibility(View.GONE);
                    layout_already.setVisibility(View.GONE);
                    // For status 1 only the empty panel is shown, and the title set above is
                    // replaced with the publish text.
                    scene_content_title.setText(getResources().getString(R.string.scene_subject_publish_article));
                    break;
                case 2:
                    scene_status.setVisibility(View.VISIBLE);
                    scene_status.setImageResource(R.mipmap.scene_to_be_confirmed);
                    layout_empty.setVisibility(View.GONE);
                    layout_close.setVisibility(View.GONE);
                    layout_already.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    scene_status.setVisibility(View.VISIBLE);
                    scene_status.setImageResource(R.mipmap.scene_state_used);
                    layout_empty.setVisibility(View.GONE);
                    layout_close.setVisibility(View.GONE);
                    layout_already.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    scene_status.setVisibility(View.VISIBLE);
                    scene_status.setImageResource(R.mipmap.scene_state_no_used);
                    layout_empty.setVisibility(View.GONE);
                    layout_close.setVisibility(View.GONE);
                    layout_already.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    scene_status.setVisibility(View.GONE);
                    layout_empty.setVisibility(View.GONE);
                    layout_close.setVisibility(View.VISIBLE);
                    layout_already.setVisibility(View.GONE);
                    reasonContent.setText(getResources().getString(R.string.scene_subject_over_prompt));
                    endImageView.setImageResource(R.mipmap.scene_has_been_expired);
                    break;
                case 7:
                    scene_status.setVisibility(View.GONE);
                    layout_empty.setVisibility(View.GONE);
                    layout_close.setVisibility(View.VISIBLE);
                    layout_already.setVisibility(View.GONE);
                    // The model's close reason is placed inside a fixed sentence; a null reason
                    // would appear as the text "null".
                    reasonContent.setText("本专题因【" + mSubjectTaskModel.getCloseReason() + "】已被关闭！");
                    endImageView.setImageResource(R.mipmap.scene_subject_off);
                    scene_content_title.setText(getResources().getString(R.string.scene_subject_off_notice));
                    break;
            }

            // Only the first article is shown for type 1, and its id is kept in articleId for the
            // layout_already click.
            if (BeanUtils.isNotEmpty(mSubjectTaskModel.getArticle()) && mSubjectTaskModel.getArticle().size() > 0) {
                articleId = mSubjectTaskModel.getArticle().get(0).getArticleId();
                articlContent.setText(mSubjectTaskModel.getArticle().get(0).getArticleTitle());
                IAskImageLoader.displayImage(mSubjectTaskModel.getArticle().get(0).getArticleCover(), articleImage);
                // An empty article status matches no case below and leaves the status icon as it
                // is; the task-state icon and the header and exposure controls are still updated.
                String articleStatus = mSubjectTaskModel.getArticle().get(0).getStatus();
                switch (StringUtils.isEmpty(articleStatus) ? "" : articleStatus) {
                    case "1":
                        articleImageStatus.setImageResource(R.mipmap.scene_to_be_confirmed);
                        break;
                    case "2":
                        articleImageStatus.setImageResource(R.mipmap.scene_state_used);
                        break;
                    case "3":
                        articleImageStatus.setImageResource(R.mipmap.scene_state_no_used);
                        break;
                }
            }
        } else if (mSubjectTaskModel.getTaskType() == 2) {
            layout_already.setVisibility(View.GONE);
            scene_listviewscrollview.setVisibility(View.VISIBLE);
            // Only status 7 replaces this title.
            scene_content_title.setText(getResources().getString(R.string.scene_subject_been_article));
            layout_empty.setVisibility(View.GONE);
            switch (mSubjectTaskModel.getStatus()) {
                case 1:
                    layout_close.setVisibility(View.GONE);
                    scene_listviewscrollview.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    layout_close.setVisibility(View.GONE);
                    scene_listviewscrollview.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    layout_close.setVisibility(View.GONE);
                    scene_listviewscrollview.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    layout_close.setVisibility(View.VISIBLE);
                    scene_listviewscrollview.setVisibility(View.GONE);
                    reasonContent.setText(getResources().getString(R.string.scene_subject_over_prompt));
                    endImageView.setImageResource(R.mipmap.scene_has_been_expired);
                    break;
                case 7:
                    layout_close.setVisibility(View.VISIBLE);
                    scene_listviewscrollview.setVisibility(View.GONE);
                    reasonContent.setText("本专题因【" + mSubjectTaskModel.getCloseReason() + "】已被关闭！");
                    endImageView.setImageResource(R.mipmap.scene_subject_off);
                    scene_content_title.setText(getResources().getString(R.string.scene_subject_off_notice));
                    break;
            }
            // An empty article list skips the refill, so the list keeps the rows from the previous
            // load.
            if (BeanUtils.isNotEmpty(mSubjectTaskModel.getArticle())) {
                subjectArticleModels.clear();
                subjectArticleModels.addAll(mSubjectTaskModel.getArticle());
                articleAdapter.notifyDataSetChanged();
            }
        }

        // A task status other than 1 to 3 leaves the header icon unchanged.
        if (mSubjectTaskModel.getTaskStatus() == 1) {
            scene_image_active_state.setImageResource(R.mipmap.icon_subject_proceeing);
        } else if (mSubjectTaskModel.getTaskStatus() == 2) {
            scene_image_active_state.setImageResource(R.mipmap.scene_end_state);
        } else if (mSubjectTaskModel.getTaskStatus() == 3) {
            scene_image_active_state.setImageResource(R.mipmap.scene_off_state);
        }

        // Reset before the scan so that a reload with no status-"2" article turns the controls off
        // again. Example: statuses ["1","2","3"] set it true at index 1.
        isUsedArticle = false;
        if (BeanUtils.isNotEmpty(mSubjectTaskModel.getArticle())) {
            for (int i = 0; i < mSubjectTaskModel.getArticle().size(); i++) {
                if ("2".equals(mSubjectTaskModel.getArticle().get(i).getStatus())) {
                    isUsedArticle = true;
                }
            }
        }
        // Look, share, exposure, triangle and tip appear only when both conditions hold; otherwise
        // all five are hidden together.
        if (isUsedArticle && mSubjectTaskModel.isPublishSubject()) {
            common_tv_right_look.setVisibility(View.VISIBLE);
            common_tv_right_share.setVisibility(View.VISIBLE);
            layoutExposure.setVisibility(View.VISIBLE);
            imageTriangle.setVisibility(View.VISIBLE);
            layoutTip.setVisibility(View.VISIBLE);
        } else {
            common_tv_right_look.setVisibility(View.GONE);
            common_tv_right_share.setVisibility(View.GONE);
            layoutExposure.setVisibility(View.GONE);
            imageTriangle.setVisibility(View.GONE);
            layoutTip.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a new article for the task. With exactly one allowed article type it routes straight
     * to that type's screen; with several it fills a bottom dialog with one entry per type plus a
     * cancel entry, then routes on the chosen type. Content types go through Integer.parseInt, so
     * a non-numeric value throws NumberFormatException.
     */
    private void showFunctionListDialog() {
        if (BeanUtils.isEmpty(mSubjectTaskModel)
                || BeanUtils.isEmpty(mSubjectTaskModel.getArticleType())) {
            return;
        }
        // With a single type, content type 1 or 2 opens the rich editor as POPULAR_SCIENCE or
        // DIARY, and 5 opens the case list as PATHOLOGICAL_ANALYSIS. Types 3, 4, 6, 7 and any
        // other value do nothing.
        if (mSubjectTaskModel.getArticleType().size() == 1) {
            int categoryLevelFirst = Integer.parseInt(mSubjectTaskModel.getArticleType().get(0).getContentType());
            mArticleModel = new ArticleModel();
            ArticleDetailData articleDetailData = new ArticleDetailData();
            articleDetailData.setTopicTaskId(taskId);
            articleDetailData.setTaskType(2);
            // This direct path marks the data as a DRAFT with task type 2; the dialog path below
            // sets no state.
            articleDetailData.setState("DRAFT");
            switch (categoryLevelFirst) {
                case 1:
                    articleDetailData.setType("POPULAR_SCIENCE");
                    Bundle popularScienceBundle = new Bundle();
                    popularScienceBundle.putSerializable("article_model_key", articleDetailData);
                    ARouter.getInstance().build("/richedit/RichEditActivity")
                            .withBundle("router_bundle", popularScienceBundle).navigation();
                    break;
                case 2:
                    articleDetailData.setType("DIARY");
                    Bundle diaryBundle = new Bundle();
                    diaryBundle.putSerializable("article_model_key", articleDetailData);
                    ARouter.getInstance().build("/richedit/RichEditActivity")
                            .withBundle("router_bundle", diaryBundle).navigation();
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    articleDetailData.setType("PATHOLOGICAL_ANALYSIS");
                    Bundle caseBundle = new Bundle();
                    caseBundle.putSerializable("article_model_key", articleDetailData);
                    // The case list also gets the task id and subject_type 1 as separate bundle
                    // entries.
                    caseBundle.putString("intent_key_scene_subject_id", mSubjectTaskModel.getTaskId());
                    caseBundle.putInt("subject_type", 1);
                    ARouter.getInstance().build("/case/CaseListActivity")
                            .withBundle("router_bundle", caseBundle).navigation();
                    break;
                case 6:
                    break;
                case 7:
                    break;
            }
        } else {
            List<ResultItem> items = new ArrayList<>();
            if (BeanUtils.isNotEmpty(mSubjectTaskModel)
                    && BeanUtils.isNotEmpty(mSubjectTaskModel.getArticleType())) {
                // Every content type yields the same entry shape: the publish label plus the type
                // name, a fixed text colour, and the parsed type as an int under "type".
                for (int i = 0; i < mSubjectTaskModel.getArticleType().size(); i++) {
                    ArticleTypeModel item = mSubjectTaskModel.getArticleType().get(i);
                    ResultItem subItem = new ResultItem();
                    if (Integer.parseInt(item.getContentType()) == 2) {
                        subItem.put("text", getResources().getString(R.string.scene_publish) + item.getName());
                        subItem.put("text_color", R.color.common_c_333333);
                        subItem.put("type", Integer.parseInt(item.getContentType()));
                        items.add(subItem);
                    } else if (Integer.parseInt(item.getContentType()) == 1) {
                        subItem.put("text", getResources().getString(R.string.scene_publish) + item.getName());
                        subItem.put("text_color", R.color.common_c_333333);
                        subItem.put("type", Integer.parseInt(item.getContentType()));
                        items.add(subItem);
                    } else if (Integer.parseInt(item.getContentType()) == 5) {
                        subItem.put("text", getResources().getString(R.string.scene_publish) + item.getName());
                        subItem.put("text_color", R.color.common_c_333333);
                        subItem.put("type", Integer.parseInt(item.getContentType()));
                        items.add(subItem);
                    } else {
                        subItem.put("text", getResources().getString(R.string.scene_publish) + item.getName());
                        subItem.put("text_color", R.color.common_c_333333);
                        subItem.put("type", Integer.parseInt(item.getContentType()));
                        items.add(subItem);
                    }
                }
            }
            // The cancel entry goes last and carries only text and colour, with no "type" value.
            ResultItem resultItem = new ResultItem();
            resultItem.put("text_color", R.color.common_c_333333);
            resultItem.put("text", getResources().getString(R.string.scene_cancel));
            items.add(resultItem);

            // Later calls reuse the first dialog, so the items built on those calls never reach
            // it. Padding, title and callback are set on every call.
            if (mBottomFunctionDialog == null) {
                mBottomFunctionDialog = new BottomFunctionDialog(this, items, false);
            }
            mBottomFunctionDialog.setDialogPadding(0);
            mBottomFunctionDialog.setTitle(getResources().getString(R.string.scene_select_publish_article_type));
            mBottomFunctionDialog.show();
            // Replaced on every call. It reads taskId and mSubjectTaskModel from the activity at
            // the moment an entry is chosen.
            mBottomFunctionDialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int dialogId, Object params) {
                    ResultItem item = (ResultItem) params;
                    if (BeanUtils.isEmpty(item)) {
                        return;
                    }
                    // type is the parsed content type stored when the entry was built. Values 1, 2
                    // and 5 route as in the single-type path; other values do nothing.
                    int type = item.getIntValue("type");
                    ArticleDetailData articleDetailData = new ArticleDetailData();
                    articleDetailData.setTopicTaskId(taskId);
                    articleDetailData.setTaskType(2);
                    switch (type) {
                        case 1: // 新建科普文章页面
                            articleDetailData.setType("POPULAR_SCIENCE");
                            Bundle popularScienceBundle = new Bundle();
                            popularScienceBundle.putSerializable("article_model_key", articleDetailData);
                            ARouter.getInstance().build("/richedit/RichEditActivity")
                                    .withBundle("router_bundle", popularScienceBundle).navigation();
                            break;
                        case 2: // 新建日记文章页面
                            articleDetailData.setType("DIARY");
                            Bundle diaryBundle = new Bundle();
                            diaryBundle.putSerializable("article_model_key", articleDetailData);
                            ARouter.getInstance().build("/richedit/RichEditActivity")
                                    .withBundle("router_bundle", diaryBundle).navigation();
                            break;
                        case 3:
                            break;
                        case 4:
                            break;
                        case 5: // 病例文章页面
                            articleDetailData.setType("PATHOLOGICAL_ANALYSIS");
                            // For cases, the topic id comes from the model and the task type
                            // becomes 1, overriding the values set just above.
                            articleDetailData.setTopicTaskId(mSubjectTaskModel.getTaskId());
                            articleDetailData.setTaskType(1);
                            Bundle caseBundle = new Bundle();
                            caseBundle.putSerializable("article_model_key", articleDetailData);
                            ARouter.getInstance().build("/case/CaseListActivity")
                                    .withBundle("router_bundle", caseBundle).navigation();
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onCancel(int dialogId) {
                }
            });
        }
    }

    @Override
    public void getError(ErrorItem errorItem) {
        // Also dismisses the submit dialog that an agree action may have shown; the load status
        // view is left unchanged.
        handleErrorAction(errorItem);
        dismissCommonSubmiDialog();
    }

    @Override
    public void onSuccess(SubjectTaskModel model) {
        // Switched to NORMAL before the empty check, so an empty result still reveals the content
        // view with whatever the previous model put there.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        if (BeanUtils.isEmpty(model)) {
            return;
        }

        // Stored before refreshUIStatus because that method reads only the field, not the
        // parameter.
        mSubjectTaskModel = model;
        refreshUIStatus();

        subjectTitle.setText(model.getTaskTitle());
        subjectTime.setText(model.getTaskEndTime());
        subjectContent.setText(model.getTaskDescription());
        exposureNum.setText(mSubjectTaskModel.getExposureData());
    }

    @Override
    public void draftArticle(ArticleModel articleModel) {
        // With no draft, falls back to the type chooser. Otherwise it routes on the draft's
        // article type with the same mapping as showFunctionListDialog, and for type 5 it also
        // passes the task id and subject_type 1 to the case list.
        if (BeanUtils.isEmpty(articleModel)) {
            showFunctionListDialog();
        } else {
            // The subject fields are set on the draft model, but the bundle carries a new
            // ArticleDetailData built from taskId.
            articleModel.setSubjectId(taskId);
            articleModel.setSubjectTaskType(1);
            articleModel.setArticlStatus(ArticleModel.STATUS_DRAFT);
            ArticleDetailData articleDetailData = new ArticleDetailData();
            articleDetailData.setTopicTaskId(taskId);
            articleDetailData.setTaskType(2);
            articleDetailData.setState("DRAFT");
            switch (articleModel.getArticleType()) {
                case 1:
                    articleDetailData.setType("POPULAR_SCIENCE");
                    Bundle popularScienceBundle = new Bundle();
                    popularScienceBundle.putSerializable("article_model_key", articleDetailData);
                    ARouter.getInstance().build("/richedit/RichEditActivity")
                            .withBundle("router_bundle", popularScienceBundle).navigation();
                    break;
                case 2:
                    articleDetailData.setType("DIARY");
                    Bundle diaryBundle = new Bundle();
                    diaryBundle.putSerializable("article_model_key", articleDetailData);
                    ARouter.getInstance().build("/richedit/RichEditActivity")
                            .withBundle("router_bundle", diaryBundle).navigation();
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    articleDetailData.setType("PATHOLOGICAL_ANALYSIS");
                    articleDetailData.setTopicTaskId(mSubjectTaskModel.getTaskId());
                    articleDetailData.setTaskType(1);
                    Bundle caseBundle = new Bundle();
                    caseBundle.putSerializable("article_model_key", articleDetailData);
                    caseBundle.putString("intent_key_scene_subject_id", mSubjectTaskModel.getTaskId());
                    caseBundle.putInt("subject_type", 1);
                    ARouter.getInstance().build("/case/CaseListActivity")
                            .withBundle("router_bundle", caseBundle).navigation();
                    break;
                case 6:
                    break;
                case 7:
                    break;
            }
        }
    }

    @Override
    public void onAgreeSuccess() {
        // Runs after an agree request succeeds: it closes the submit dialog opened in
        // checkClickListener and reloads so the row states change.
        dismissCommonSubmiDialog();
        mPresenter.getTaskDetail(taskId);
    }

    @Override
    public void checkClickListener(int position, Object object) {
        // position carries the adapter's action code, compared with AGREE and REFUSE; object is
        // the row's SubjectArticleModel.
        SubjectArticleModel articleModel = (SubjectArticleModel) object;
        if (position == SubjectArticleListAdapter.AGREE) {
            showCommonSubmitDialog();
            // The submit dialog stays up until onAgreeSuccess or getError dismisses it.
            mPresenter.isSubjectJoin(1, "1", null, taskId, articleModel.getArticleId());
        } else if (position == SubjectArticleListAdapter.REFUSE) {
            // Refusal is completed on another screen; request code 4 reloads the task when it
            // returns RESULT_OK.
            ARouter.getInstance().build("/scene/RefuseReasonSelectActivity")
                    .withString("intent_key_scene_subject_id", taskId)
                    .withInt("subject_type", 1)
                    .withString("article_id", articleModel.getArticleId())
                    .navigation(FreeSubjectDetailActivity.this, 4);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share and refuse screens are both opened with code 4; a result other than RESULT_OK
        // causes no reload.
        if (resultCode == Activity.RESULT_OK && (requestCode == 3 || requestCode == 4)) {
            mPresenter.getTaskDetail(taskId);
        }
    }

    @Override
    public void getMsg(String bundle) {
        // Called through the local receiver registered in initView; reloads the current taskId.
        mPresenter.getTaskDetail(taskId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent returns the new intent. The new id is then
        // loaded without the empty check used in onCreate.
        setIntent(intent);
        taskId = getIntent().getStringExtra("intent_key_scene_subject_id");
        mPresenter.getTaskDetail(taskId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    // 布局ID
    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_free_subject_detail;
    }

    @Override
    public void setPresenter(SubjectContract.Presenter presenter) {
        // The only assignment of mPresenter, which every presenter call in this class depends on.
        this.mPresenter = presenter;
    }
}
