/*
 * Lets the user pick or record a video, upload it in the background with visible progress, and
 * fill in a series, subject, intro and, for community tasks, a content grade before submitting,
 * saving a draft or updating an existing article. The intent's page type picks the starting state
 * and which actions the title bar buttons lead to. A chosen file is probed on a worker thread for
 * its duration and a cover frame, then handed to the presenter. The presenter's onUploadInit reply
 * either marks the file as already on the server or stores a local record and starts
 * VideoUploadManager. Progress arrives through a broadcast receiver registered in onCreate and
 * removed in onDestroy, and the uploadFinished flag it sets gates submission.
 */
package doctor.operations.video.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.brivonex.basenet.NetCallback;
import com.brivonex.basenet.NetClient;
import com.brivonex.dialog.comm.BaseCommDialog;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.dialog.comm.manager.ScreenUtil;
import com.brivonex.doctor.commonlibrary.api.data.RoleCheckResult;
import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.base.app.AppContext;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.FileUtils;
import com.brivonex.doctor.sdk.utils.NetworkUtils;
import com.brivonex.doctor.sdk.utils.ObjectUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.json.JsonUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import doctor.operations.video.R;
import doctor.operations.promote.adapter.CaseGradeAdapter;
import doctor.operations.video.api.community.CommunityApi;
import doctor.operations.video.api.db.VideoFactory;
import doctor.operations.video.api.video.data.VideoUploadInitData;
import doctor.operations.promote.model.GradeData;
import doctor.operations.video.model.VideoArticlesModel;
import doctor.operations.video.model.VideoClassifyModel;
import doctor.operations.video.model.VideoInfoModel;
import doctor.operations.video.mvp.publish.PublishContract;
import doctor.operations.video.mvp.publish.PublishPresenterImpl;
import doctor.operations.video.upload.VideoUploadManager;
import doctor.operations.video.utils.VideoSelectHelper;
import doctor.operations.video.utils.VideoUploadHelper;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频上传
 */
public class VideoUploadActivity extends BaseVideoActivity implements View.OnClickListener, PublishContract.UploadView {
    public NBSTraceUnit _nbs_trace;
    /**
     * Set only through setPresenter; initData passes this view to a new PublishPresenterImpl.
     * onCreate calls checkRole on it right after super.onCreate, so it must already be assigned by
     * then.
     */
    private PublishContract.PublishPresenter presenter;
    //view
    private NiceVideoPlayer videoPlayer;
    private TxVideoPlayerController playerController;
    private LinearLayout progressLayout;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView classifyNameText;
    private TextView replaceVideoText;
    private RelativeLayout selectVideoLayout;
    private RelativeLayout showVideoLayout;
    private RelativeLayout selectClassifyLayout;
    private EditText subjectEdit;
    private LimitEditorView introEditor;
    private LinearLayout videoHintLayout;
    private RelativeLayout videoLayout;
    //数据
    private VideoInfoModel videoInfo;
    /**
     * Mode read from the intent extra "video_uploadOrUpdate". setupByPageType, onLeftTextClick,
     * onRightTextClick, fillArticleData and the wifi prompt branch on 99, 101, 102 and 103; the
     * default 0 matches none of them in setupByPageType.
     */
    private int pageType;
    /**
     * File returned by the camera helper when recording is chosen; onActivityResult uploads it
     * when the shot request comes back OK.
     */
    private File recordFile;
    /**
     * Created lazily on the worker thread in processVideo and reused for later picks; released in
     * onDestroy.
     */
    private MediaMetadataRetriever metadataRetriever;
    private UploadStatusReceiver uploadReceiver;
    //功能dialog
    private static final int ITEM_DRAFT_SAVE = 1;
    private static final int ITEM_DRAFT_DISCARD = 2;
    private static final int FUC_CANCLE = 3;
    private static final int FUC_UPDATE = 4;
    private static final int ITEM_CONFIRM_PUBLISH = 5;
    private static final int ITEM_PHOTOGRAPHY = 6;
    private static final int ITEM_LOCAL_VIDEO = 7;
    /**
     * Built once from data_function and reused by all three bottom menus; each menu clears and
     * refills that list and replaces the listener before use.
     */
    private BottomFunctionDialog functionDialog;
    /**
     * Item list behind functionDialog. It must stay the same list object, since the dialog is
     * constructed from it only once.
     */
    List<ResultItem> data_function = new ArrayList<>();
    //提示Dialog
    private static final int DIALOG_VIDEO_TOO_LONG = 1;
    private static final int DIALOG_WIFI_CONFIRM = 2;
    private static final int DIALOG_VIDEO_MISSING = 3;
    private static final int DIALOG_SHARE_ERROR = 4;
    private static final int DIALOG_VIDEO_TOO_LARGE = 5;
    /**
     * One ConfirmDialog reused for every prompt. showConfirmDialog resets its type and right
     * button on each call, so settings from the wifi prompt do not carry over into later prompts.
     */
    private ConfirmDialog mConfirmDialog;

    /**
     * Local store of upload records keyed by the server file id. onUploadInit creates or reuses a
     * record, and resumeUpload re-reads it before starting.
     */
    private VideoFactory videoFactory;
    /**
     * Record handed to VideoUploadManager; replaced in onUploadInit and refreshed from
     * videoFactory in resumeUpload.
     */
    private VideoDB videoDb = new VideoDB();
    /**
     * Becomes true when onUploadInit reports "uploaded", when a success broadcast arrives, or when
     * the article is opened with local_url "success" or "publish". processVideo sets it back to
     * false for each new file, and validateInput refuses to submit while it is false.
     */
    private boolean uploadFinished = false;
    private boolean firstPublish = true;//第一次发表，会将id清空
    /**
     * 社区相关
     */
    private String communityId = "";
    private String communityActivityType = "";//社区活动标识

    /**
     * Filled asynchronously by the grade request in initView and shown by the grade dialog's
     * adapter. It stays empty if the request has not returned yet or fails.
     */
    private ArrayList<GradeData> gradeList = new ArrayList<>();
    /**
     * Grade id from the intent, used only as a parameter of the grade list request.
     */
    private int gradeId = 0;
    /**
     * 0 means nothing picked yet. A tap in the grade dialog replaces it, and it is sent with
     * submit and draft save and passed on to the next page.
     */
    private int selectedGradeId = 0;//选中等级id
    private TextView gradeText;

    /**
     * The receiver is registered before any upload can start, so no progress broadcast is missed.
     * The loading dialog covers the role check, and onRoleCheckResult dismisses it.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        uploadReceiver = new UploadStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("doctor.operations.video.common.upload.status");
        registerReceiver(uploadReceiver, filter);
        showLoadingDialog();
        presenter.checkRole("2");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_upload;
    }

    @Override
    public void initView() {
        // Reads the intent extras, binds the views and wires the grade picker. communityId keeps
        // its default "" when its extra is missing, while communityActivityType becomes null in
        // that case.
        pageType = getIntent().getIntExtra("video_uploadOrUpdate", 0);
        if (getIntent().getStringExtra("task_community_id") != null) {
            communityId = getIntent().getStringExtra("task_community_id");
        }
        gradeId = getIntent().getIntExtra("task_grade", 0);
        communityActivityType = getIntent().getStringExtra("community_activity_type");
        selectVideoLayout = (RelativeLayout) getView(R.id.rl_select_video);
        videoPlayer = (NiceVideoPlayer) getView(R.id.nice_video_player);
        videoPlayer.setPlayerType(111);
        showVideoLayout = (RelativeLayout) getView(R.id.rl_show_video);
        selectClassifyLayout = (RelativeLayout) getView(R.id.rl_select_classify);
        replaceVideoText = (TextView) getView(R.id.tv_replace_video);
        classifyNameText = (TextView) getView(R.id.tv_classify_name);
        subjectEdit = (EditText) getView(R.id.et_subject);
        introEditor = (LimitEditorView) getView(R.id.et_intro);
        videoHintLayout = (LinearLayout) getView(R.id.ll_video_hint);
        progressBar = (ProgressBar) getView(R.id.progressbar);
        progressLayout = (LinearLayout) getView(R.id.ll_progress);
        progressText = (TextView) getView(R.id.tv_progress);
        gradeText = (TextView) getView(R.id.tv_grade);
        videoLayout = (RelativeLayout) getView(R.id.video);

        selectVideoLayout.setOnClickListener(this);
        selectClassifyLayout.setOnClickListener(this);
        replaceVideoText.setOnClickListener(this);
        introEditor.setMaxLength(200);

        // Only community tasks show the grade row. For them the grade list is fetched right away,
        // so it can be ready before the user opens the picker.
        if (!TextUtils.isEmpty(communityId)) {
            videoLayout.setVisibility(View.VISIBLE);
            HashMap<String, Object> params = new HashMap<>();
            params.put("communityId", communityId);
            params.put("gradeId", gradeId);
            Observable<ArrayList<GradeData>> gradeRequest = new CommunityApi().getGradeList(JsonUtils.INSTANCE.toRequestBody(params));
            NetClient.INSTANCE.request(gradeRequest, new NetCallback<ArrayList<GradeData>>() {
                @Override
                public void onSuccess(ArrayList<GradeData> baseResult) {
                    // The list is cleared before adding, so a reply replaces any earlier contents;
                    // a null reply leaves it empty.
                    gradeList.clear();
                    if (baseResult != null) {
                        gradeList.addAll((baseResult));
                    }
                }

                @Override
                public void onFinish() {

                }
            });

        } else {
            videoLayout.setVisibility(View.GONE);
        }

        // Opens a bottom sheet listing gradeList. Tapping an item shows its name in gradeText in a
        // dark color, stores its id in selectedGradeId and closes the sheet.
        gradeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                new CommDialog.Builder(VideoUploadActivity.this)
                        .setLayoutId(R.layout.video_grade_dialog)
                        .setAnimStyle(R.style.bottom_anim_dialog)
                        .setConvertListener(new BaseCommDialog.ViewConvertListener() {
                            @Override
                            public void convertView(final BaseCommDialog dialog, View view, int dialogPos) {
                                final RecyclerView gradeRecyclerView = (RecyclerView) view.findViewById(R.id.rv_grade);
                                // 列表过高时限制为屏幕高度的 70%
                                gradeRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (gradeRecyclerView.getAdapter() == null) {
                                            return;
                                        }
                                        View item = gradeRecyclerView.getChildAt(0);
                                        if (item == null) {
                                            return;
                                        }
                                        // Estimates the full height from the first row. For
                                        // example, 120 px rows × 20 items = 2400 px; on a 2000 px
                                        // screen the cap is 1400 px, so the list is set to 1400 px
                                        // and scrolls. Shorter lists keep their own height.
                                        int allHeight = item.getHeight() * gradeRecyclerView.getAdapter().getItemCount();
                                        int recyclerHeight = (int) (ScreenUtil.getScreenHeight(VideoUploadActivity.this) * 0.7);
                                        if (allHeight >= recyclerHeight) {
                                            ViewGroup.LayoutParams layoutParams = gradeRecyclerView.getLayoutParams();
                                            layoutParams.height = recyclerHeight;
                                            gradeRecyclerView.setLayoutParams(layoutParams);
                                        }
                                    }
                                });
                                // The adapter is given gradeList itself, so the dialog shows
                                // whatever the grade request has filled in by the time it opens.
                                CaseGradeAdapter gradeAdapter = new CaseGradeAdapter(R.layout.video_grade_item, gradeList);
                                gradeRecyclerView.setAdapter(gradeAdapter);
                                gradeAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        gradeText.setText(gradeList.get(position).getName());
                                        gradeText.setTextColor(Color.parseColor("#333333"));
                                        selectedGradeId = gradeList.get(position).getId();
                                        dialog.dismiss();
                                    }
                                });

                                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        dialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                            }
                        })
                        .setCancelable(true)
                        .setGravity(Gravity.BOTTOM)
                        .setScreenWidthP(1.0f)
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public void initData() {
        // Creates the presenter, the local upload store, an empty VideoInfoModel and the player
        // controller before applying the page mode. The controller must exist before any preview
        // or upload path uses it.
        new PublishPresenterImpl(this);
        videoFactory = new VideoFactory(this);
        videoInfo = new VideoInfoModel();
        playerController = new TxVideoPlayerController(this);
        setupByPageType();
    }

    /**
     * Sets the title bar texts and the starting state for each mode. 101 and 99 open the video
     * source menu. 102 shows the hint, hides video replacement and loads the article. 103 loads
     * the article.
     */
    private void setupByPageType() {
        initTitleBar();
        setLeftText("关闭");
        if (pageType == 101) {
            setRightText("下一步");
            postShowVideoSourceDialog();
        } else if (pageType == 102) {
            setRightText("完成");
            videoHintLayout.setVisibility(View.VISIBLE);
            replaceVideoText.setVisibility(View.GONE);
            fillArticleData();
        } else if (pageType == 103) {
            setRightText("下一步");
            fillArticleData();
        } else if (pageType == 99) {
            setRightText("下一步");
            // Mode 99 also adds this activity to the helper's shared activityList and keeps the
            // promote task and resource ids from the intent on videoInfo.
            VideoUploadHelper.activityList.add(this);
            String promoteTaskId = this.getIntent().getStringExtra("task_id");
            String promoteResourceId = this.getIntent().getStringExtra("resource_id");
            videoInfo.setPromoteTaskId(promoteTaskId);
            videoInfo.setPromoteResourceId(promoteResourceId);
            postShowVideoSourceDialog();
        }
    }

    /**
     * Restores an existing article from the "articles_model" extra and decides what to do about
     * its video from "local_url". "success" marks it uploaded with a full bar, and "publish" marks
     * it uploaded without showing progress. "notFind" shows the missing-video prompt, and any
     * other non-empty value is treated as a local path and uploaded. An empty value opens the
     * source menu except in mode 102.
     */
    private void fillArticleData() {
        final VideoArticlesModel articlesModel = (VideoArticlesModel) this.getIntent().getSerializableExtra("articles_model");
        final String localUrl = this.getIntent().getStringExtra("local_url");
        if ("success".equals(localUrl)) {
            uploadFinished = true;
            videoInfo.setFile_id(articlesModel.getFile().id);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(100);
            progressText.setText(getString(R.string.video_upload_finish));
            showVideoPreview(articlesModel);
        } else if ("publish".equals(localUrl)) {
            uploadFinished = true;
            videoInfo.setFile_id(articlesModel.getFile().id);
            showVideoPreview(articlesModel);
        } else if ("notFind".equals(localUrl)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showConfirmDialog(DIALOG_VIDEO_MISSING);
                }
            }, 800);
        } else if (ObjectUtils.isNotEmpty(localUrl)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startUpload(localUrl, "");
                }
            }, 800);
        } else {
            if (pageType != 102) {
                postShowVideoSourceDialog();
            }
        }
        // Each field is copied only when present, so empty article fields leave the defaults from
        // initData untouched.
        if (ObjectUtils.isNotEmpty(articlesModel.getSeries())) {
            videoInfo.setSeries_id(articlesModel.getSeries().id);
            classifyNameText.setText(articlesModel.getSeries().name);
        }
        if (ObjectUtils.isNotEmpty(articlesModel.getSubject())) {
            subjectEdit.setText(articlesModel.getSubject());
            videoInfo.setSubject(articlesModel.getSubject());
        }
        if (ObjectUtils.isNotEmpty(articlesModel.getIntro())) {
            introEditor.setEditText(articlesModel.getIntro());
            videoInfo.setIntro(articlesModel.getIntro());
        }
        if (ObjectUtils.isNotEmpty(articlesModel.getId())) {
            videoInfo.setArticleId(articlesModel.getId());
        }

    }

    /**
     * Mode 102 closes without offering a draft. Other modes read the inputs first, so handleBack
     * sees freshly typed text.
     */
    @Override
    public void onLeftTextClick() {
        super.onLeftTextClick();
        if (pageType == 102) {
            finish();
        } else {
            readInputs();
            handleBack();
        }
    }

    /**
     * Mode 102 goes to the update/publish menu, and other modes submit directly. The loading
     * dialog is shown before the community grade check and dismissed again when that check fails.
     */
    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        if (validateInput()) {
            if (pageType == 102) {
                showPublishDialog();
            } else {
                showLoadingDialog();
                if (selectedGradeId == 0 && !TextUtils.isEmpty(communityId)) {
                    dismissLoadingDialog();
                    ToastUtils.show("请选择内容等级");
                    return;
                }

                presenter.submitArticle(videoInfo.getArticleId(), videoInfo.getSeries_id(),
                        videoInfo.getSubject(), videoInfo.getIntro(), videoInfo.getFile_id(),
                        communityActivityType,
                        videoInfo.getPromoteTaskId(), selectedGradeId);
            }
        }
    }

    /**
     * Refreshes the inputs, then checks in order and toasts the first failure: no file id and no
     * finished upload, empty subject, upload still running. For example, a video at 60% with a
     * subject typed gets the unfinished message. Series and intro are not checked here.
     */
    private boolean validateInput() {
        readInputs();
        if (ObjectUtils.isEmpty(videoInfo.getFile_id()) && !uploadFinished) {
            ToastUtils.show(getString(R.string.video_upload_select_title));
        } else if (ObjectUtils.isEmpty(videoInfo.getSubject())) {
            ToastUtils.show(getString(R.string.video_upload_input_title));
        } else if (!uploadFinished) {
            ToastUtils.show(getString(R.string.video_upload_unfinish));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        super.onClick(view);
        // Both the empty picker area and the replace link open the same source menu. The series
        // picker is started for result with request code 10003, which onActivityResult handles.
        if (view.getId() == R.id.rl_select_video) {
            showVideoSourceDialog();
        } else if (view.getId() == R.id.tv_replace_video) {
            showVideoSourceDialog();
        } else if (view.getId() == R.id.rl_select_classify) {
            ARouter.getInstance().build("/video/VideoSelectVideoClassifyActivity")
                    .withInt("page_type", 101)
                    .navigation(this, 10003);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three OK results. A picked local video is uploaded with source "app". The series
        // picker (10003) stores the id and shows the name. A recording is uploaded from recordFile
        // with source "rec". Uploads start after an 800 ms delay on a main-thread Handler; results
        // that are not OK only reach super.
        if (resultCode == RESULT_OK) {
            if (requestCode == VideoSelectHelper.REQUEST_VIDEO_LIST) {
                Uri uri = data.getData();
                String path = VideoSelectHelper.getHelper().getPath(this, uri);

                if (uri == null) {
                    ToastUtils.show("获取文件失败，请重新选取");
                } else {
                    // An empty resolved path does nothing; only a null uri shows the retry toast.
                    if (!TextUtils.isEmpty(path)) {
                        Log.d("TAG", path);
                        final String finalPath = path;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startUpload(finalPath, "app");
                            }
                        }, 800);

                    }

                }

            } else if (requestCode == 10003) {
                VideoClassifyModel classifyModel = (VideoClassifyModel) data.getSerializableExtra("classify");
                classifyNameText.setText(classifyModel.name);
                videoInfo.setSeries_id(classifyModel.id);
            } else if (requestCode == VideoSelectHelper.REQUEST_VIDEO_SHOT) {
                LogUtils.tag("video_upload").d(recordFile.getAbsolutePath());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startUpload(recordFile.getAbsolutePath(), "rec");
                    }
                }, 800);


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示已上传视频的预览
     */
    private void showVideoPreview(VideoArticlesModel articlesModel) {
        selectVideoLayout.setVisibility(View.GONE);
        showVideoLayout.setVisibility(View.VISIBLE);

        // Points the player at the server play URL and cover. play_length is in seconds and is
        // scaled to milliseconds for the controller. The 15 minute flag also works in seconds: 901
        // sets it, 900 does not.
        videoPlayer.setUp(articlesModel.getFile().play_url, null);
        playerController.setTitle("");
        playerController.setLenght(articlesModel.getFile().play_length * 1000);
        ImageLoader.loadImage(articlesModel.getFile().cover_image_url, playerController.imageView());
        videoPlayer.setController(playerController);
        if (articlesModel.getFile().play_length > 15 * 60) {
            videoInfo.setTime15(true);
        } else {
            videoInfo.setTime15(false);
        }
        videoInfo.setCoverImage(articlesModel.getFile().cover_image_url);
    }

    /**
     * If an upload is flagged as running, it is stopped and the flag cleared before the new file
     * is handled. The probing then runs on a new thread, because reading metadata, grabbing a
     * frame and hashing the file can be slow.
     */
    private void startUpload(final String path, final String source) {
        if (VideoUploadHelper.isUploading.get()) {
            cancelUpload();
            progressText.setText("视频上传中...");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                processVideo(path, source);
            }
        }).start();
    }

    /**
     * Runs on the worker thread. It reads the size and duration, takes the closest sync frame at
     * the helper's cover time, saves it as the cover and formats the size. An unreadable source or
     * a missing frame toasts the type error and returns before any upload starts.
     */
    private void processVideo(final String path, String source) {
        File file = new File(path);
        final long fileSize = VideoUploadHelper.getVideoFileSize(path);
        if (metadataRetriever == null) {
            metadataRetriever = new MediaMetadataRetriever();
        }
        try {
            metadataRetriever.setDataSource(path);

        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.show(getString(R.string.video_upload_type_error));
            return;
        }
        final String duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long time = VideoUploadHelper.getCoverImageTime(duration);
        final Bitmap bitmap = metadataRetriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (bitmap == null) {
            ToastUtils.show(getString(R.string.video_upload_type_error));
            return;
        }
        final String coverPath = VideoUploadHelper.saveBitmap(bitmap);
        final String fileSizeStr = FileUtils.formatFileSize(fileSize);
        // UI changes go back to the main thread. uploadFinished is reset so submit is blocked, the
        // bar starts at 0, and the local file is previewed with the grabbed frame as cover and the
        // duration in milliseconds.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadFinished = false;
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                progressText.setText(getString(R.string.video_upload_loading));
                selectVideoLayout.setVisibility(View.GONE);
                showVideoLayout.setVisibility(View.VISIBLE);
                videoPlayer.setUp(path, null);
                playerController.setTitle("");
                playerController.setLenght(Long.parseLong(duration));
                playerController.imageView().setImageBitmap(bitmap);
                videoPlayer.setController(playerController);

            }
        });
        // The duration is in milliseconds and integer division drops the rest. For example,
        // "905400" gives 905 s, which is above 900, so the long-video prompt is shown; the upload
        // still goes ahead below.
        int timeInt = Integer.parseInt(duration) / 1000;
        if (timeInt > 15 * 60) {
            //视频时长大于15分钟，提示并开始上传
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showConfirmDialog(DIALOG_VIDEO_TOO_LONG);
                }
            });
            videoInfo.setTime15(true);
        } else {
            videoInfo.setTime15(false);
        }
        // Sends the file MD5, cover path, length in whole seconds and source tag to the presenter,
        // whose reply arrives in onUploadInit. That reply reads videoInfo's video path, which is
        // set just after this call.
        presenter.initUpload(FileUtils.getFileMd5(file), coverPath, timeInt, source);
        videoInfo.setVideoPath(path);
        videoInfo.setCoverImage(coverPath);
        videoInfo.setVideoSize(fileSizeStr);

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first; the page closes only when the manager does
        // not consume it.
        if (com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The first back key event is consumed here. It leaves full screen if the player is in it,
        // otherwise it goes to handleBack. Repeated events and other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().onBackPressd()) return true;
            // readInputs runs before handleBack, so typed text decides between closing and the
            // draft menu.
            readInputs();
            handleBack();
            return true;
        }
        return false;
    }

    /**
     * Offers save draft, discard and cancel. Save applies the same community grade check as submit
     * and calls saveDraft, whose success closes the page in onSaveSuccess. Discard closes without
     * saving, and cancel has no branch here.
     */
    private void showDraftDialog() {
        data_function.clear();
        ResultItem result = new ResultItem();
        result.put("text", getString(R.string.video_upload_draft_save));
        result.put("text_color", R.color.video_c_333333);
        result.put("type", ITEM_DRAFT_SAVE);
        data_function.add(result);

        result = new ResultItem();
        result.put("text", getString(R.string.video_upload_draft_unsave));
        result.put("text_color", R.color.common_c_423BB8);
        result.put("type", ITEM_DRAFT_DISCARD);
        data_function.add(result);

        result = new ResultItem();
        result.put("text", getString(R.string.video_upload_cancel));
        result.put("text_color", R.color.video_c_333333);
        result.put("type", FUC_CANCLE);
        data_function.add(result);

        if (functionDialog == null) {
            functionDialog = new BottomFunctionDialog(this, data_function, true);
        }
        functionDialog.show();
        functionDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onConfirm(int dialogId, Object item) {
                ResultItem result = (ResultItem) item;
                int type = result.getIntValue("type");
                if (ITEM_DRAFT_SAVE == type) {
                    showLoadingDialog();
                    if (selectedGradeId == 0 && !TextUtils.isEmpty(communityId)) {
                        dismissLoadingDialog();
                        ToastUtils.show("请选择内容等级");
                        return;
                    }
                    presenter.saveDraft(videoInfo.getArticleId(), videoInfo.getSeries_id(), videoInfo.getSubject(),
                            videoInfo.getIntro(), videoInfo.getFile_id(),selectedGradeId);
                } else if (ITEM_DRAFT_DISCARD == type) {
                    finish();
                }
            }

            @Override
            public void onCancel(int dialogId) {

            }
        });
    }


    /**
     * Menu for mode 102. Update keeps the article id and calls updateArticle, confirm publish
     * calls submitArticle, and cancel closes the page.
     */
    private void showPublishDialog() {
        data_function.clear();
        ResultItem result = new ResultItem();
        result.put("text", getString(R.string.video_upload_confirm));
        result.put("text_color", R.color.video_c_333333);
        result.put("type", FUC_UPDATE);
        data_function.add(result);

        result = new ResultItem();
        result.put("text", getString(R.string.video_upload_confirm_publish));
        result.put("text_color", R.color.video_c_333333);
        result.put("type", ITEM_CONFIRM_PUBLISH);
        data_function.add(result);
        result = new ResultItem();
        result.put("text", getString(R.string.video_upload_cancel));
        result.put("text_color", R.color.video_c_333333);
        result.put("type", FUC_CANCLE);
        data_function.add(result);

        if (functionDialog == null) {
            functionDialog = new BottomFunctionDialog(this, data_function, true);
        }
        functionDialog.show();
        functionDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onConfirm(int dialogId, Object item) {
                ResultItem result = (ResultItem) item;
                int type = result.getIntValue("type");
                if (FUC_UPDATE == type) {
                    showLoadingDialog();
                    presenter.updateArticle(videoInfo.getArticleId(), videoInfo.getSeries_id(), videoInfo.getSubject(),
                            videoInfo.getIntro(), videoInfo.getFile_id());
                } else if (ITEM_CONFIRM_PUBLISH == type) {
                    // For example, while editing article "A1", the first publish sends "" so a new
                    // article is created. onArticleCreated then stores the returned id "B2", and a
                    // second tap sends "B2" instead of clearing it again.
                    if (firstPublish) {
                        videoInfo.setArticleId("");
                        firstPublish = false;
                    }
                    showLoadingDialog();
                    presenter.submitArticle(videoInfo.getArticleId(), videoInfo.getSeries_id(), videoInfo.getSubject(),
                            videoInfo.getIntro(), videoInfo.getFile_id(),communityActivityType,videoInfo.getPromoteTaskId(),selectedGradeId);

                } else if (FUC_CANCLE == type) {
                    finish();
                }
            }

            @Override
            public void onCancel(int dialogId) {

            }
        });
    }

    /**
     * Shows the source menu after 500 ms on a main-thread Handler instead of directly from setup
     * or fillArticleData.
     */
    private void postShowVideoSourceDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showVideoSourceDialog();
            }
        }, 500);
    }

    /**
     * Offers recording or picking a local file. Recording keeps the file the helper returns in
     * recordFile for the shot result. Picking starts the helper's video list, which comes back as
     * REQUEST_VIDEO_LIST in onActivityResult.
     */
    private void showVideoSourceDialog() {
        data_function.clear();
        ResultItem result = new ResultItem();
        result.put("text", getString(R.string.video_upload_photography));
        result.put("text_color", R.color.video_c_333333);
        result.put("type", ITEM_PHOTOGRAPHY);
        data_function.add(result);

        result = new ResultItem();
        result.put("text", getString(R.string.video_upload_video_local));
        result.put("text_color", R.color.video_c_333333);
        result.put("type", ITEM_LOCAL_VIDEO);
        data_function.add(result);

        result = new ResultItem();
        result.put("text", getString(R.string.video_upload_cancel));
        result.put("text_color", R.color.video_c_333333);
        result.put("type", FUC_CANCLE);
        data_function.add(result);

        if (functionDialog == null) {
            functionDialog = new BottomFunctionDialog(this, data_function, true);
        }
        functionDialog.show();
        functionDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onConfirm(int dialogId, Object item) {
                ResultItem result = (ResultItem) item;
                int type = result.getIntValue("type");
                if (ITEM_PHOTOGRAPHY == type) {
                    recordFile = VideoSelectHelper.getHelper().goToVideoShot(VideoUploadActivity.this);
                } else if (ITEM_LOCAL_VIDEO == type) {
                    VideoSelectHelper.getHelper().getVideoList(VideoUploadActivity.this);
                }
            }

            @Override
            public void onCancel(int dialogId) {

            }
        });
    }

    /**
     * Configures the shared dialog for one prompt. Each call starts as a one-button dialog with
     * the same right button. Only the wifi case switches to two buttons and blocks outside taps;
     * in mode 101 it also appends the video size to the title.
     */
    private void showConfirmDialog(final int dialogType) {
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(mContext);
        }
        mConfirmDialog.setType_dialog(ConfirmDialog.TYPE_ONE);
        mConfirmDialog.setRightButton(getString(R.string.video_upload_know));
        if (dialogType == DIALOG_VIDEO_TOO_LONG) {
            mConfirmDialog.setTitle(getString(R.string.video_upload_tip_video_time_max));
        } else if (dialogType == DIALOG_WIFI_CONFIRM) {
            mConfirmDialog.setType_dialog(ConfirmDialog.TYPE_TWO);
            mConfirmDialog.setCanceledOnTouchOutside(false);
            mConfirmDialog.setLeftButton(getString(R.string.video_upload_tip_video_cancel));
            mConfirmDialog.setRightButton(getString(R.string.video_upload_tip_video_loading));
            if (pageType == 101) {
                mConfirmDialog.setTitle(getString(R.string.video_upload_tip_video_wifi_one) + videoInfo.getVideoSize() + "。");
            } else {
                mConfirmDialog.setTitle(getString(R.string.video_upload_tip_video_wifi_two));
            }
        } else if (dialogType == DIALOG_VIDEO_MISSING) {
            mConfirmDialog.setTitle(getString(R.string.video_upload_tip_video_unexist));
        } else if (dialogType == DIALOG_SHARE_ERROR) {
            mConfirmDialog.setTitle(getString(R.string.video_upload_tip_video_share_error));
        } else if (dialogType == DIALOG_VIDEO_TOO_LARGE) {
            mConfirmDialog.setTitle(getString(R.string.video_upload_tip_video_size_max));
        }
        mConfirmDialog.show();
        // The listener is replaced on every call, so the buttons act on this call's dialogType.
        // Confirm resumes the upload for the wifi prompt; for the share error it opens the share
        // page with videoInfo and closes this one. Cancel from any prompt shows the upload-failed
        // text.
        mConfirmDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onConfirm(int dialogId, Object item) {
                if (dialogType == DIALOG_WIFI_CONFIRM) {
                    resumeUpload();
                } else if (dialogType == DIALOG_SHARE_ERROR) {
                    ARouter.getInstance().build("/video/VideoShareActivity")
                            .withInt("page_type", 102)
                            .withSerializable("video_info", videoInfo)
                            .navigation();
                    finish();
                }
            }

            @Override
            public void onCancel(int dialogId) {
                progressText.setText(getString(R.string.video_upload_tip_video_fail));
            }
        });

    }

    private void handleBack() {
        // Closes at once only when file id, series, subject and intro are all empty. Anything
        // filled in, including an upload that already has a file id, brings up the draft menu.
        if (ObjectUtils.isEmpty(videoInfo.getFile_id())
                && ObjectUtils.isEmpty(videoInfo.getSeries_id())
                && ObjectUtils.isEmpty(videoInfo.getSubject())
                && ObjectUtils.isEmpty(videoInfo.getIntro())) {
            finish();
        } else {
            showDraftDialog();
        }
    }

    private void readInputs() {
        // The subject is trimmed and the intro is taken as the editor returns it. Both overwrite
        // videoInfo, so this must run before any check or request that reads them.
        String subject = subjectEdit.getText().toString().trim();
        String intro = introEditor.getEditText();
        videoInfo.setSubject(subject);
        videoInfo.setIntro(intro);
    }

    @Override
    public void setPresenter(PublishContract.PublishPresenter presenter) {
        this.presenter = ObjectUtils.checkNotNull(presenter);
    }

    @Override
    public void onRequestError(ErrorItem error) {
        // Any failed presenter request closes the loading dialog before the error goes to
        // handleError.
        dismissLoadingDialog();
        handleError(error);
    }

    @Override
    public void onUploadError() {
        progressText.setText(getString(R.string.video_upload_tip_video_fail));
    }

    @Override
    public void onRoleCheckResult(String role, RoleCheckResult result) {
        dismissLoadingDialog();
        if ("2".equals(role) && "2".equals(result.role)) {
            handleError(new ErrorItem(String.valueOf(1115)));
        }
    }

    @Override
    public void onUploadInit(VideoUploadInitData initData) {
        videoInfo.setFile_id(initData.file_id);
        if ("uploaded".equals(initData.status)) {
            progressBar.setProgress(100);
            progressText.setText(getString(R.string.video_upload_finish));
            uploadFinished = true;
            videoFactory.deleteOneVideo(initData.file_id);
        } else {
            VideoDB db = videoFactory.findOneVideo(initData.file_id);
            if (db == null) {
                videoDb = new VideoDB();
                videoDb.setVideoId(initData.file_id);
                videoDb.setVideoPath(videoInfo.getVideoPath());
                videoDb.setNowUploadNum(0);
                videoDb.setAllUploadNum(VideoUploadHelper.getVideoUploadTotal(videoInfo.getVideoPath()));
                videoFactory.insertOneVideo(videoDb);
            } else {
                videoDb = db;
            }
            if (NetworkUtils.isWiFiConnected(AppContext.mContext)) {
                resumeUpload();
            } else {
                showConfirmDialog(DIALOG_WIFI_CONFIRM);
            }
        }
    }

    private void resumeUpload() {
        // Re-reads the record by id so the manager gets the stored counts. If the record is gone,
        // the page only shows the finished text.
        videoDb = videoFactory.findOneVideo(videoDb.getVideoId());
        if (videoDb != null) {
            VideoUploadManager.getInstance().startUpload(videoDb);
        } else {
            progressText.setText(getString(R.string.video_upload_finish));
        }
    }

    private void cancelUpload() {
        // Stops the manager and clears the shared running flag that startUpload and onDestroy
        // check.
        VideoUploadManager.getInstance().stopUpload();
        VideoUploadHelper.isUploading.set(false);
    }

    @Override
    public void onArticleCreated(String articleId) {
        dismissLoadingDialog();
        videoInfo.setArticleId(articleId);
        ARouter.getInstance().build("/video/VideoRepleaseSettingActivity")
                .withSerializable("video_info", videoInfo)
                .withInt("task_grade", selectedGradeId)
                .withString("community_activity_type", communityActivityType)
                .navigation();
    }

    @Override
    public void onSaveSuccess() {
        // A successful draft save closes the page after the toast.
        dismissLoadingDialog();
        ToastUtils.show(getString(R.string.video_upload_tip_save_success));
        finish();
    }

    /**
     * 发布失败时弹出提示
     */
    @Override
    public void onPublishFailed(String message) {
        // The message is not shown; the share-error prompt appears instead, and its confirm opens
        // the share page.
        dismissLoadingDialog();
        showConfirmDialog(DIALOG_SHARE_ERROR);
    }

    /**
     * Applies status broadcasts only after a file id is known. For percentage 42 the text becomes
     * the loading label plus "42%". A success status then replaces that text and sets
     * uploadFinished; a failure status shows the fail text.
     */
    class UploadStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("doctor.operations.video.common.upload.status".equals(intent.getAction())) {
                if (StringUtils.isNotEmpty(videoInfo.getFile_id())) {
                    int percentage = intent.getIntExtra("percentage", 0);
                    int uploadType = intent.getIntExtra("upload_status", 0);
                    progressBar.setProgress(percentage);
                    progressText.setText(getString(R.string.video_upload_tip_upload_loading) + percentage + "%");
                    if (uploadType == VideoUploadHelper.STATUS_SUCCESS) {
                        uploadFinished = true;
                        progressText.setText(getString(R.string.video_upload_tip_upload_success));
                    } else if (uploadType == VideoUploadHelper.STATUS_FAILED) {
                        progressText.setText(getString(R.string.video_upload_tip_video_fail));
                    }
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(uploadReceiver);
        if (metadataRetriever != null) {
            try {
                metadataRetriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        //页面销毁时取消正在进行的上传
        if (VideoUploadHelper.isUploading.get()) {
            cancelUpload();
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
