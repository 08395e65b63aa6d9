/*
 * Shows one video article: a header with player, title, series, edit time and intro above a
 * refreshable comment list, plus read, like and comment counts. The integer page_type extra from
 * the launching intent sets which actions are offered. Those actions are sharing, editing, moving
 * to another series, deleting and unpublishing, offered both from the title bar's bottom dialog
 * and from an operating popup. Lifecycle and refresh callbacks ask the presenter for the article
 * and its comments. It answers through showArticle, showComments, onLoadError and the success
 * callbacks, and the shared article field feeds sharing and the move check.
 */
package doctor.operations.video.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ShareDialog;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.CheckUtils;
import com.brivonex.doctor.sdk.utils.DisplayUtils;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.imageloader.listener.ImageListener;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.wechat_export.service.WeChatService;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import doctor.operations.video.R;
import doctor.operations.video.adapter.ArticleCommentAdapter;
import doctor.operations.video.api.articlelist.data.VideoArticleCommentData;
import doctor.operations.video.api.articlelist.data.VideoArticleData;
import doctor.operations.video.mvp.article.ArticleDetailPresenterImpl;
import doctor.operations.video.mvp.article.VideoShareContract;
import doctor.operations.video.model.ArticleCommentModel;
import doctor.operations.video.model.VideoArticlesModel;
import doctor.operations.video.model.VideoClassifyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the pull-to-refresh listener of the comment list and as the view half of the
 * article-detail contract, so every presenter result lands back in this class.
 */
public class VideoArticleDetailActivity extends BaseVideoActivity implements RefreshListView.XListViewListener, VideoShareContract.ArticleDetailView {

    //底部操作弹窗的操作类型
    private static final int FUC_CANCLE = 4;
    /**
     * These values go into each bottom-dialog item under the "type" key and are matched again in
     * onConfirm, so they are item identities, not list positions; reordering the items needs no
     * change here.
     */
    private static final int FUC_DEL = 3;
    private static final int FUC_EDITOR = 6;
    private static final int FUC_SHARE = 1;
    private static final int FUC_MOVE = 2;
    private static final int FUC_UNPUBLISH = 5;

    /**
     * Read once from the intent in initView and passed unchanged to every presenter call and to
     * the reply route.
     */
    private String article_id;
    /**
     * Defaults to 0 when the intent has no page_type extra; the code checks 98, 108 and 109, and
     * any other value gets only the cancel item in the bottom dialog.
     */
    private int pageType;//进入页面的类型

    private DoctorTitleBar titleBar;//标题栏

    //内容视图
    private RefreshListView commentListView;
    private TextView commentNumText;//所有评论数量（见面的）
    private TextView likeNumText;//点赞数量
    private TextView readNumText;//播放/阅读数量

    //头布局内容
    private TextView articleTitleText;//标题
    private TextView articleClassifyText;//分类
    private TextView articleTimeText;//最后编辑时间
    private TextView articleContentText;//内容
    //当前用户添加的评论数量布局
    private LinearLayout commentNumLayout;
    private TextView userCommentNumText;

    private NiceVideoPlayer videoPlayer;//播放器

    private VideoShareContract.ArticleDetailPresenter presenter;

    @Override
    public void setPresenter(VideoShareContract.ArticleDetailPresenter presenter) {
        // The presenter field is assigned only here, and initData reads it right after
        // constructing ArticleDetailPresenterImpl with this view; checkNotNull rejects a null
        // presenter at this point rather than at the first load call.
        this.presenter = CheckUtils.checkNotNull(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the work done by the base activity during
        // creation falls inside the traced interval.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_article_detail;
    }

    @Override
    public void initView() {
        // The wait-time views are looked up here along with the main views, because showArticle
        // only toggles their visibility and text later.
        titleBar = getView(R.id.title_bar);
        commentListView = getView(R.id.lv_comments);
        commentNumText = getView(R.id.mTvComment);
        likeNumText = getView(R.id.mTvLike);
        readNumText = getView(R.id.mTvReadNum);
        waitTimeText = getView(R.id.tv_wait_time);
        waitTimeLayout = getView(R.id.rl_wait_time);
        // Only pull-to-refresh is used; paging is disabled, which matches the empty onLoadMore, so
        // the whole comment list comes back in one response.
        commentListView.setXListViewListener(this);
        commentListView.setPullLoadEnable(false);
        //头布局初始化
        View headView = View.inflate(this, R.layout.video_article_detail_head, null);
        // The article header is a list header, not a separate view, so the player and text scroll
        // together with the comments.
        commentListView.addHeaderView(headView);
        articleTitleText = headView.findViewById(R.id.article_title);
        articleClassifyText = headView.findViewById(R.id.article_classify);
        articleTimeText = headView.findViewById(R.id.article_time);
        articleContentText = headView.findViewById(R.id.article_content);
        videoPlayer = headView.findViewById(R.id.videoPlay);
        commentNumLayout = headView.findViewById(R.id.ll_all_comment_num);
        userCommentNumText = headView.findViewById(R.id.user_comment_num);

        // pageType has to be read before initOperatingPopup runs, because that method chooses
        // which popup rows are visible from it; swapping these lines would always build the popup
        // for page type 0.
        pageType = getIntent().getIntExtra("page_type", 0);
        article_id = getIntent().getStringExtra("article_id");

        //初始化 右上角的操作项弹窗
        initOperatingPopup();

        titleBar.setCommonTilteText("视频详情");
        titleBar.getCommonLeftIv().setOnClickListener(this);
        // Only page type 98 leaves the right icon unset and without a click listener, so it never
        // reaches showBottomDialog.
        if (pageType != 98) { //该类型页面不显示操作按钮
            titleBar.getCommonRightIv().setVisibility(View.VISIBLE);
            titleBar.setCommonRightIv(R.mipmap.common_nav_more);
            titleBar.getCommonRightIv().setOnClickListener(this);
        }

    }

    @Override
    public void initData() {
        new ArticleDetailPresenterImpl(this);
        // The adapter is given the comments list itself, and showComments clears and refills that
        // same list before notifying, so the list object must not be replaced.
        commentAdapter = new ArticleCommentAdapter(this, comments);
        commentListView.setAdapter(commentAdapter);
        commentAdapter.setListener(new BaseDoctorAdapter.ActivityAndAdapterListener() {
            @Override
            public void checkClickListener(int type, Object data) {
                // Both click types cast the payload to ArticleCommentModel; a reply opens the
                // comment screen addressed to the comment's author, with that author's id and
                // name.
                ArticleCommentModel commentData = (ArticleCommentModel) data;
                switch (type) {
                    case ArticleCommentAdapter.TYPE_REPLY://用户回复
                        //跳转回复页面，提示回复的人
                        ARouter.getInstance().build("/video/VideoConmentActivity")
                                .withString("article_id", article_id)
                                .withString("comment_to_user", commentData.from_user_id)
                                .withString("comment_to_user_name", commentData.from_user_name).navigation();
                        break;
                    // A platform reply only shows its text in the full-screen detail popup and
                    // starts no navigation.
                    case ArticleCommentAdapter.TYPE_DETAIL://平台回复
                        //展示平台回复内容窗口
                        String platform_reply_content = commentData.content;
                        //显示评论详情弹窗【PopupWindow】
                        showCommentDetail(platform_reply_content);
                        break;
                }
            }
        });

        // The loading view stays up until showArticle or onLoadError hides it; showComments does
        // not hide it.
        showLoadingView();
        presenter.loadArticleDetail(article_id);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Every return to the foreground reloads both article and comments, so counts and comments
        // added on a reply screen show up without a manual pull.
        presenter.loadArticleDetail(article_id);
        presenter.loadComments(article_id);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onRefresh() {
        // A pull reloads both requests; showComments or onLoadError calls onFinish to end the
        // refresh indicator.
        presenter.loadArticleDetail(article_id);
        presenter.loadComments(article_id);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        super.onClick(v);

        // The base class's onClick runs first, then the title bar icons are matched by view id:
        // left closes the screen, right opens the bottom action dialog.
        if (v.getId() == titleBar.getCommonLeftIv().getId()) {//返回
            finish();
        } else if (v.getId() == titleBar.getCommonRightIv().getId()) {//更多
            showBottomDialog();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();

    }

    //操作项弹窗
    private PopupWindow operatingPopup;
    private View operatingView;

    private void showOperatingPopup() {
        //展示 更多的操作项。编辑，移动，删除
        ImageView commonRightIv = titleBar.getCommonRightIv();
        // Offset lines the popup's right side up with the icon's centre, e.g. icon x 980, width
        // 80, screen width 1080 gives 980 + 40 - 1080 = -60, moving the popup 60 units left of the
        // icon's left edge.
        int widthPaddingDP = (int) (commonRightIv.getX() + commonRightIv.getWidth() / 2 - DisplayUtils.getDisplayPixelWidth(this));
        // The negative y offset lifts the popup by a quarter of the icon height, e.g. an icon 96
        // high gives -24, so it overlaps the title bar slightly.
        operatingPopup.showAsDropDown(commonRightIv, widthPaddingDP, -(commonRightIv.getHeight() / 4));
    }

    private void initOperatingPopup() {
        operatingView = LayoutInflater.from(mContext).inflate(R.layout.video_layout_details_operating, null);
        // The last argument makes the popup focusable, so it takes touches and back presses while
        // it is open.
        operatingPopup = new PopupWindow(operatingView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        TextView shareView = (TextView) operatingView.findViewById(R.id.shareTv);
        TextView editTv = (TextView) operatingView.findViewById(R.id.editTv);
        TextView moveTv = (TextView) operatingView.findViewById(R.id.moveTv);
        TextView deleteTv = (TextView) operatingView.findViewById(R.id.deleteTv);
        TextView unPublishTv = (TextView) operatingView.findViewById(R.id.unPublishTv);
        LinearLayout publishLl = (LinearLayout) operatingView.findViewById(R.id.publishLL);
        // Page type 108 shows the group of published-article rows and hides unpublish; every other
        // page type, not just 109, gets the unpublish row alone.
        if (pageType == 108) {
            //已发布
            publishLl.setVisibility(View.VISIBLE);
            unPublishTv.setVisibility(View.GONE);
        } else {
            //草稿箱
            publishLl.setVisibility(View.GONE);
            unPublishTv.setVisibility(View.VISIBLE);
        }
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //分享二级弹窗
                ShareDialog dialog = new ShareDialog(mContext);
                dialog.setShareTitle(getResources().getString(R.string.common_share_to));
                dialog.setAnimStyle(R.style.common_AnimBottomInBottomOut);
                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(int position, Object data) {
                        switch (position) {
                            //分享点击
                            case ShareDialog.TYPE_SINA:
                                // This share target does not go through WeChat; it opens the share
                                // screen with page type 108 and the whole loaded article model as
                                // a serializable extra.
                                ARouter.getInstance().build("/video/VideoShareActivity").withInt("page_type", 108).withSerializable("articles_model", article).navigation();
                                break;
                            case ShareDialog.TYPE_WECHAT://微信
                                shareArticle(WeChatService.SceneType.session);
                                break;
                            case ShareDialog.TYPE_FRIEND_CIRCLE://朋友圈
                                shareArticle(WeChatService.SceneType.timeline);
                                break;
                        }
                    }

                    @Override
                    public void onCancel(int position) {

                    }
                });
                // The dialog opens only once showArticle has set article, because both
                // shareArticle and the share-screen extra read it.
                if (article != null) dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //编辑操作
                operatingPopup.dismiss();
                // The edit route carries no extras, so the article id is not passed on from this
                // screen.
                ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        moveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //操作后，执行移动到其他视频集
                operatingPopup.dismiss();
                // Request code 10003 is the one onActivityResult checks before reading the chosen
                // series from the result intent.
                ARouter.getInstance().build("/video/VideoSelectVideoClassifyActivity").withInt("page_type", 110).navigation(VideoArticleDetailActivity.this, 10003);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //删除功能
                operatingPopup.dismiss();
                //展示确认删除弹窗
                deleteConfirmDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        unPublishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unpublish uses the same confirmation method as delete; that method picks its
                // wording and its presenter call from pageType, not from which row was tapped.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //取消发布功能
                operatingPopup.dismiss();
                //展示确认取消发布弹窗
                deleteConfirmDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    //底部操作弹窗
    List<ResultItem> data_function = new ArrayList<>();
    private BottomFunctionDialog functionDialog;

    private void showBottomDialog() {
        // The list is cleared and rebuilt on every open, so items from a previous open never pile
        // up.
        data_function.clear();
        if (pageType == 108) {//已发布- 0分享 1编辑 2移动 3删除
            ResultItem resultItem = new ResultItem();
            resultItem.put("text", "分享");
            resultItem.put("text_color", R.color.video_c_333333);
            resultItem.put("type", FUC_SHARE);
            data_function.add(resultItem);

            ResultItem resultItem1 = new ResultItem();
            resultItem1.put("text", "编辑");
            resultItem1.put("text_color", R.color.video_c_333333);
            resultItem1.put("type", FUC_EDITOR);
            data_function.add(resultItem1);

            ResultItem resultItem2 = new ResultItem();
            resultItem2.put("text", "移到其他视频集");
            resultItem2.put("text_color", R.color.video_c_333333);
            resultItem2.put("type", FUC_MOVE);
            data_function.add(resultItem2);

            ResultItem resultItem3 = new ResultItem();
            resultItem3.put("text", "删除");
            resultItem3.put("text_color", R.color.common_c_423BB8);
            resultItem3.put("type", FUC_DEL);
            data_function.add(resultItem3);

        } else if (pageType == 109) {//草稿箱
            ResultItem resultItem = new ResultItem();
            resultItem.put("text", "取消发布");
            resultItem.put("text_color", R.color.video_c_333333);
            resultItem.put("type", FUC_UNPUBLISH);
            data_function.add(resultItem);

        }

        // The cancel item is appended for every page type; its type FUC_CANCLE matches no branch
        // in onConfirm, so choosing it triggers no action.
        ResultItem resultItem = new ResultItem();
        resultItem.put("text", "取消");
        resultItem.put("text_color", R.color.video_c_333333);
        resultItem.put("type", FUC_CANCLE);
        data_function.add(resultItem);

        //打开二级弹窗
        if (functionDialog == null) {
            // The dialog is built once, on the first open, with the data_function list; later
            // opens reuse this instance after the list has been refilled.
            functionDialog = new BottomFunctionDialog(VideoArticleDetailActivity.this, data_function, true);
        }
        functionDialog.show();

        // The listener is installed again on every open, after show, replacing the previous one on
        // the same dialog instance.
        functionDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {

            @Override
            public void onConfirm(int position, Object data) {
                // Dispatch reads the item's "type" value instead of the click position, so the
                // same handler works for the five-item list under page type 108, the two-item list
                // under 109 and the cancel-only list.
                int type = ((ResultItem) data).getIntValue("type");
                if (FUC_SHARE == type) {
                    //分享二级弹窗
                    ShareDialog dialog = new ShareDialog(mContext);
                    dialog.setShareTitle(getResources().getString(R.string.common_share_to));
                    dialog.setAnimStyle(R.style.common_AnimBottomInBottomOut);
                    dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm(int position, Object data) {
                            switch (position) {
                                //分享点击
                                case ShareDialog.TYPE_SINA:
                                    ARouter.getInstance().build("/video/VideoShareActivity")
                                            .withInt("page_type", 108).withSerializable("articles_model", article).navigation();
                                    break;
                                case ShareDialog.TYPE_WECHAT://微信
                                    shareArticle(WeChatService.SceneType.session);
                                    break;
                                case ShareDialog.TYPE_FRIEND_CIRCLE://朋友圈
                                    shareArticle(WeChatService.SceneType.timeline);
                                    break;
                            }

                        }

                        @Override
                        public void onCancel(int position) {

                        }
                    });
                    if (article != null) dialog.show();
                } else if (FUC_DEL == type) {//删除
                    //执行删除操作
                    deleteConfirmDialog();

                } else if (FUC_MOVE == type) {//移动视频集
                    //操作后，执行移动到其他视频集
                    ARouter.getInstance().build("/video/VideoSelectVideoClassifyActivity").withInt("page_type", 110).navigation(VideoArticleDetailActivity.this, 10003);

                } else if (FUC_UNPUBLISH == type) {//取消发布
                    //取消发布功能
                    //展示确认取消发布弹窗
                    deleteConfirmDialog();


                } else if (FUC_EDITOR == type) {//编辑
                    ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity").navigation();

                }

            }

            @Override
            public void onCancel(int position) {

            }

        });
    }


    //分享文章，需传入需要分享的平台
    private void shareArticle(int mode) {
        //分享 文章到好友聊天/朋友圈
        //1.获取 文章标题、概要、视频链接
        String title = article.getSubject();
        // Reads subject, intro, video URL and file straight from article, so it relies on
        // showArticle having run; both share menus open the dialog only when article is non-null.
        String description = article.getIntro();
        String videoUrl = article.getVideoWebUrl();
        //image
        Bitmap thumb = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.common_logo_square);
        //2.获取 cover_image 封面图
        final WeChatService weChatService = (WeChatService) ARouter.getInstance().build("/wechat/WeChatServiceImp").navigation();
        // The share thumbnail starts as the bundled square logo decoded above; a cover image
        // replaces it only when its URL is non-empty and it loads.
        String image_url = article.getFile().cover_image_url;
        // With no cover URL the page is shared at once with the logo thumbnail, and no image
        // request is made.
        if (TextUtils.isEmpty(image_url)) {
            weChatService.shareH5ToWeChat(videoUrl, title, description, thumb, mode);
            return;
        }
        //SDK读取图片
        com.brivonex.image.loader.ImageLoader.INSTANCE.getBitmap(VideoArticleDetailActivity.this, image_url, new ImageListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Success goes through onBitmapLoaded so a null bitmap is handled in one place.
                onBitmapLoaded(bitmap);
            }

            @Override
            public void onFailed(Exception e) {
                // A failed cover download still shares, using the logo thumbnail, so the share
                // never stops at an image error.
                weChatService.shareH5ToWeChat(videoUrl, title, description, thumb, mode);
            }

            //图片 加载完毕
            public void onBitmapLoaded(Bitmap image_bitmap) {
                // Falls back to the logo when the loader reports success with a null bitmap.
                Bitmap shareThumb = image_bitmap == null ? thumb : image_bitmap;
                weChatService.shareH5ToWeChat(videoUrl, title, description, shareThumb, mode);
            }
        });
    }


    //视频删除弹窗
    private ConfirmDialog mConfirmDialog;

    /**
     * Builds the confirm dialog once; its title and message are chosen from pageType on the first
     * call and kept for the life of the activity.
     */
    private void deleteConfirmDialog() {
        if (mConfirmDialog == null) {
            // 108 gets the delete wording and 109 the unpublish wording; the same two values
            // select the presenter call on confirm.
            if (pageType==108) {
            mConfirmDialog = new ConfirmDialog(mContext, "确定删除?", "视频删除后，仅从本平台删除，已授权同步至第三方的视频可能无法同步删除。");
            }else if (pageType==109) {
            mConfirmDialog = new ConfirmDialog(mContext, "确定取消发布?", "取消后该视频将被移入草稿箱内，可进入草稿箱再次编辑发布。");
            }
        }

        mConfirmDialog.show();

        // Re-registered on every call; the confirm branch shows the loading view, and
        // onDeleteSuccess, onUnpublishSuccess or onLoadError hides it again.
        mConfirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(int position, Object data) {
                showLoadingView();
                // Both calls pass the same constant 110 as their first argument along with the
                // article id.
                if (pageType==108){
                    //删除功能
                    presenter.deleteArticle(110, article_id);
                }
                else if (pageType==109) {
                    presenter.unpublishArticle(110, article_id);
                }

            }

            @Override
            public void onCancel(int position) {

            }

        });
    }

    @Override
    public void onLoadError(ErrorItem error) {
        // Error path for the presenter's loads: it clears the loading view and ends any pull
        // refresh before the base class shows the error.
        hideLoadingView();
        commentListView.onFinish();
        showError(error);
    }

    //显示文章详情
    private VideoArticlesModel article;
    /**
     * Looked up in initView and made visible only in showArticle when page type is 109.
     */
    private TextView waitTimeText;
    private RelativeLayout waitTimeLayout;
    //播放器只在首次加载时初始化
    private boolean firstLoad = true;

    /**
     * Runs on each detail load, so the text views and counts follow the latest data, while the
     * player is only set up on the first load that has a file.
     */
    @Override
    public void showArticle(VideoArticleData data) {
        hideLoadingView();
        article = data.article;
        // For page type 109 the wait-time row shows the article's publish time; for other types it
        // keeps the visibility set by the layout.
        if (pageType==109){
            waitTimeLayout.setVisibility(View.VISIBLE);
            waitTimeText.setText(data.article.getPublish_time());
        }
        articleTitleText.setText(data.article.getSubject());
        // Falls back to the fixed "no series selected" label when the article's series is empty.
        if (CheckUtils.isNotEmpty(data.article.getSeries())) {
            articleClassifyText.setText(data.article.getSeries().name);
        } else {
            articleClassifyText.setText("未选择视频集");
        }
        articleTimeText.setText(data.article.getUpdate_time());
        if (CheckUtils.isNotEmpty(data.article.getIntro())) {
            articleContentText.setText(data.article.getIntro());
            articleContentText.setVisibility(View.VISIBLE);
        }else{
            articleContentText.setVisibility(View.GONE);
        }
        // All three counts come from the article's own counters, not from the size of the loaded
        // comment list.
        readNumText.setText(String.valueOf(data.article.getRead_count()));
        likeNumText.setText(String.valueOf(data.article.getFavorite_count()));
        commentNumText.setText(String.valueOf(data.article.getComment_count()));

        //设置播放器
        if (CheckUtils.isNotEmpty(data.article.getFile())) {
            //加载封面图，播放 视频
            if (firstLoad) {
                // Clearing the flag before setup means later calls from onResume or pull refresh
                // never reset the player or its controller, so playback is not interrupted.
                firstLoad = false;
                videoPlayer.setPlayerType(111);
                videoPlayer.setUp(data.article.getFile().play_url, null);
                TxVideoPlayerController controller = new TxVideoPlayerController(this);
                controller.setTitle("");
                // play_length is scaled by 1000 before it reaches the controller, e.g. 90 becomes
                // 90000.
                controller.setLenght(data.article.getFile().play_length * 1000);
                ImageLoader.loadImage(data.article.getFile().cover_image_url, controller.imageView());
                videoPlayer.setController(controller);
            }
        }
    }

    //评论
    private ArticleCommentAdapter commentAdapter;
    private List<ArticleCommentModel> comments = new ArrayList<>();

    @Override
    public void showComments(VideoArticleCommentData data) {
        // Ends the refresh indicator and replaces the whole adapter list, since paging is disabled
        // and each load returns the full set.
        commentListView.onFinish();
        comments.clear();
        comments.addAll(data.comments);
        commentAdapter.notifyDataSetChanged();
        // This number is the size of the loaded list, e.g. 7 comments show 7, and with none the
        // layout is hidden rather than showing 0.
        if (comments.size() > 0) {
            userCommentNumText.setText(String.valueOf(comments.size()));
            commentNumLayout.setVisibility(View.VISIBLE);
        } else {
            commentNumLayout.setVisibility(View.GONE);
        }
    }

    //回调 data
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the series picker opened with request 10003 is handled, and only when
        // it returned RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 10003) {
            //回调信息 ，执行移动操作
            VideoClassifyModel model = (VideoClassifyModel) data.getSerializableExtra("classify");

            //判断当前文章是否在 视频集中。在的话，给提示“您当前正在这个视频集中～”
            if (CheckUtils.isNotEmpty(article.getSeries()) && article.getSeries().id.equals(model.id)) {
                // Picking the article's current series, compared by id, only shows a toast and
                // sends no move request.
                ToastUtils.show("您当前正在这个视频集中～");
            } else {
                //调用接口，移动
                showLoadingView();
                // Loading stays visible until onMoveSuccess or onLoadError; the screen stays open
                // after a move.
                presenter.moveArticle(article_id, model.id);
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Delete and unpublish both close the screen once they succeed, since the article no
        // longer belongs where it was opened from.
        hideLoadingView();
        ToastUtils.show("视频已删除");
        finish();
    }

    @Override
    public void onUnpublishSuccess() {
        hideLoadingView();
        ToastUtils.show("已取消并移入草稿箱");
        finish();
    }

    @Override
    public void onMoveSuccess() {
        // Only hides the loading view and toasts; the series label updates when the detail is next
        // loaded.
        hideLoadingView();
        ToastUtils.show("移动到其它视频集成功");
    }

    private PopupWindow commentDetailPopup;

    /**
     * 显示 评论详情弹窗【PopupWindow】
     *
     * @param content 评论内容
     */
    @Deprecated
    private void showCommentDetail(String content) {
        // A new popup and view are built on every call, and the field keeps only the latest so the
        // close button dismisses that one.
        commentDetailPopup = new PopupWindow(VideoArticleDetailActivity.this);
        View commentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.video_popupwindow_comments_all, null);
        TextView commentContentText = commentView.findViewById(R.id.comment_all_content);
        TextView commentTitleText = commentView.findViewById(R.id.comment_all_title);
        commentContentText.setText(content);
        commentTitleText.setText("评论详情");
        commentView.findViewById(R.id.comment_all_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (commentDetailPopup != null) {
                    commentDetailPopup.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

        });

        // Full width and height with a white background make the popup cover the screen, and
        // setFocusable lets it take the back key.
        commentDetailPopup.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        commentDetailPopup.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        commentDetailPopup.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#ffffff"));
        commentDetailPopup.setBackgroundDrawable(dw);

        commentDetailPopup.setAnimationStyle(R.style.video_AnimBottomInBottomOut);
        commentDetailPopup.setContentView(commentView);
        // commentListView serves only as the parent that supplies the window; Gravity.NO_GRAVITY
        // with 0, 0 places the popup at the top-left corner.
        commentDetailPopup.showAtLocation(commentListView, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        // The shared player manager releases the player whenever the activity stops, so playback
        // does not go on in the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports it handled back, the activity stays open; otherwise
        // normal back handling closes it.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Records the key press for instrumentation, then leaves the key handling itself to the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
