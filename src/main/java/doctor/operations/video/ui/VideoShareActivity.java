/*
 * Composes and submits a Weibo share for one video article. initData reads the article from a
 * VideoInfoModel (page_type 102) or a VideoArticlesModel (page_type 108), fills the preview and
 * decides whether the video counts as long. It then asks the presenter for the article's link list
 * and default share text, which come back through onLinkListLoaded and onShareTextLoaded. onResume
 * re-checks the bound account through LoginService each time the screen shows. Tapping Share
 * validates binding, text and share type, sends the text plus any picked link text, and saves the
 * current link list as JSON; isSubmitting blocks a second submit until onError resets it.
 */
package doctor.operations.video.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.doctor.commonlibrary.entity.LinkShareModel;
import com.brivonex.doctor.commonlibrary.ui.LinkShareAdapter;
import com.brivonex.doctor.commonlibrary.utils.ShareTextUtils;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.PublishSettingEditView;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.CheckUtils;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoArticlesModel;
import doctor.operations.video.model.VideoInfoModel;
import doctor.operations.video.mvp.article.ArticleDetailPresenterImpl;
import doctor.operations.video.mvp.article.VideoShareContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享到微博
 */
@Route(path = "/video/VideoShareActivity")
public class VideoShareActivity extends BaseVideoActivity implements View.OnClickListener, VideoShareContract.VideoShareView {
    public NBSTraceUnit _nbs_trace;
    private DoctorTitleBar titleBar;
    private TextView weiboNameText;
    private TextView weiboTipText;
    private ImageView coverImage;
    private ImageView jiujiuImage;
    private CheckBox headCheckBox;
    private CheckBox jiujiuCheckBox;
    private TextView timeHintText;
    private PublishSettingEditView editView;
    private RelativeLayout headLayout;
    private RelativeLayout jiujiuLayout;
    private View greyView;
    private TextView jiujiuHeadText;
    private TextView jiujiuContentText;
    private TextView weiboHintText;
    private GridViewInScrollView linkGridView;
    private TextView weiboActionButton;
    private VideoShareContract.ArticleDetailPresenter presenter;
    private String articleId;
    private List<LinkShareModel> linkShareList = new ArrayList<>();
    private LinkShareAdapter linkAdapter;
    /**
     * Total character budget for the share text. When a link is picked, its URL length is
     * subtracted, so a 23-character URL leaves 977 for the editor.
     */
    private int MAX_LENGTH = 1000;
    /**
     * Text of the most recently picked link, appended to the share text on submit. It is null
     * until a link is chosen, and then the share text is sent alone.
     */
    private String linkText;
    private String subject;
    private String intro;
    /**
     * Set in initData: for page 102 it comes from isTime15, and for page 108 it is true when
     * play_length exceeds 900. A long video disables the head option and preselects the card
     * option.
     */
    private boolean isLongVideo;
    private int pageType;
    /**
     * Created lazily on the first submit and reused by later ones.
     */
    private Gson mGson;

    /**
     * Stops duplicate share requests. It is set when a share is sent and cleared only in onError;
     * on success the activity finishes instead.
     */
    private boolean isSubmitting = false;

    @Override
    public void setPresenter(VideoShareContract.ArticleDetailPresenter presenter) {
        this.presenter = CheckUtils.checkNotNull(presenter);
    }

    @Override
    public void onError(ErrorItem item) {
        // Resetting the flag here lets the user retry after a failed share. loadComplete dismisses
        // the loading view shown on submit or in initData.
        loadComplete();
        showError(item);
        isSubmitting = false;
    }

    @Override
    public void onShareSuccess() {
        loadComplete();
        ToastUtils.showToast("已分享");
        finish();
    }

    @Override
    public void onShareTextLoaded(String shareTxt) {
        // Runs when loadShareText returns and overwrites the editor, so it sets the initial share
        // text from subject, intro and the server text.
        loadComplete();
        editView.setEditText(ShareTextUtils.buildShareText(subject, intro, shareTxt));
    }

    @Override
    public void onLinkListLoaded(List<LinkShareModel> linkList) {
        // Refills the list instance given to the adapter and then notifies the adapter so the grid
        // redraws.
        linkShareList.clear();
        linkShareList.addAll(linkList);
        linkAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_share;
    }

    @Override
    public void initView() {
        titleBar = getView(R.id.title_bar);
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.setCommonTilteText("分享至微博");
        titleBar.setCommonLeftText("取消");
        titleBar.setCommonRightText("分享");
        titleBar.getCommonLeftTv().setOnClickListener(this);
        titleBar.getCommonRightTv().setOnClickListener(this);

        weiboNameText = getView(R.id.mTvWeiboName);
        weiboTipText = getView(R.id.mTvWeibo);
        coverImage = getView(R.id.iv_image);
        jiujiuImage = getView(R.id.iv_jiujiu_image);
        headCheckBox = getView(R.id.cb_head);
        jiujiuCheckBox = getView(R.id.cb_jiujiu);
        timeHintText = getView(R.id.tv_time_hint);
        editView = getView(R.id.share_weibo_text_sign);
        headLayout = getView(R.id.rl_head_all);
        jiujiuLayout = getView(R.id.rl_jiujiu_all);
        greyView = getView(R.id.v_grey);
        jiujiuHeadText = getView(R.id.tv_jiujiu_head);
        jiujiuContentText = getView(R.id.tv_jiujiu_content);
        weiboHintText = getView(R.id.tv_weibo_hint);
        linkGridView = getView(R.id.gridView);
        weiboActionButton = getView(R.id.mBtnWeiBoDo);
        // Starting limit with no link selected; onSelected lowers it by the picked URL's length.
        editView.setMaxLength(MAX_LENGTH);

        weiboActionButton.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        jiujiuLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new ArticleDetailPresenterImpl(this);

        pageType = getIntent().getIntExtra("page_type", 0);

        if (pageType == 102) {
            VideoInfoModel videoModel = (VideoInfoModel) getIntent().getSerializableExtra("video_info");
            ImageLoader.loadImage(videoModel.getCoverImage(), coverImage);
            ImageLoader.loadImage(videoModel.getCoverImage(), jiujiuImage);
            jiujiuHeadText.setText(videoModel.getSubject());
            jiujiuContentText.setText(videoModel.getIntro());
            isLongVideo = videoModel.isTime15();
            articleId = videoModel.articleId;
            intro = videoModel.getIntro();
            subject = videoModel.getSubject();
        } else if (pageType == 108) {
            VideoArticlesModel model = (VideoArticlesModel) getIntent().getSerializableExtra("articles_model");
            ImageLoader.loadImage(model.getFile().cover_image_url, coverImage);
            ImageLoader.loadImage(model.getFile().cover_image_url, jiujiuImage);
            jiujiuHeadText.setText(model.getSubject());
            jiujiuContentText.setText(model.getIntro());
            // For example, a play_length of 901 marks the video long, while 900 does not.
            if (model.getFile().play_length > 900) {
                isLongVideo = true;
            } else {
                isLongVideo = false;
            }
            articleId = model.getId();
            intro = model.getIntro();
            subject = model.getSubject();
        }
        // For a long video the head row stops taking taps, so its onClick branch never runs. A
        // grey overlay and a time hint appear, and card becomes the only checked option.
        if (isLongVideo) {
            headLayout.setClickable(false);
            timeHintText.setVisibility(View.VISIBLE);
            greyView.setVisibility(View.VISIBLE);
            headCheckBox.setChecked(false);
            jiujiuCheckBox.setChecked(true);
        } else {
            headLayout.setClickable(true);
            timeHintText.setVisibility(View.GONE);
            greyView.setVisibility(View.GONE);
        }
        // A single loading indicator covers the startup requests, and onShareTextLoaded dismisses
        // it through loadComplete.
        showLoading();
        presenter.loadLinkList(articleId);
        linkAdapter = new LinkShareAdapter(this, linkShareList);
        linkAdapter.setShareEnabled(true);
        linkAdapter.setOnLinkSelectListener(new LinkShareAdapter.OnLinkSelectListener() {
            @Override
            public void onSelected(int position, String url, String text, List<LinkShareModel> linkList) {
                // Keeps the picked link text for submit, shows the URL in the editor, and shrinks
                // the editor limit so text plus URL stay within MAX_LENGTH. The list passed back
                // replaces linkShareList, which saveLinkList later serializes.
                linkText = text;
                editView.setAddUrlText(url);
                editView.setMaxLength(MAX_LENGTH - url.length());
                linkShareList = linkList;
            }
        });
        linkGridView.setAdapter(linkAdapter);
        presenter.loadShareText(articleId);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Checked on every resume, so returning from the account screen opened by mBtnWeiBoDo
        // updates the bound nickname and hides the bind prompt.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        if (loginService.isBindWeiBo()) {
            // 已经绑定微博了
            weiboTipText.setVisibility(View.GONE);
            weiboActionButton.setVisibility(View.GONE);
            weiboNameText.setText(loginService.getWeiBoNickName());
        } else {
            weiboTipText.setVisibility(View.VISIBLE);
            weiboActionButton.setVisibility(View.VISIBLE);
            weiboNameText.setText("");
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        super.onClick(v);
        if (v.getId() == titleBar.getCommonLeftTv().getId()) {
            finish();
        } else if (v.getId() == R.id.mBtnWeiBoDo) {
            ARouter.getInstance().build("/mine/UserAccountInfoActivity")
                    .navigation();
        } else if (v.getId() == R.id.rl_head_all) {
            // Tapping the head row makes it the only selection and shows the hint, while tapping
            // an already selected row does nothing. Together with the jiujiu branch, this keeps
            // the two boxes acting as a radio pair.
            if (!headCheckBox.isChecked()) {
                headCheckBox.setChecked(true);
                jiujiuCheckBox.setChecked(false);
                weiboHintText.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.rl_jiujiu_all) {
            if (!jiujiuCheckBox.isChecked()) {
                weiboHintText.setVisibility(View.GONE);
                headCheckBox.setChecked(false);
                jiujiuCheckBox.setChecked(true);
            }
        } else if (v.getId() == titleBar.getCommonRightTv().getId()) {
            // Checks run in order: account bound, non-empty text, then a share type picked. The
            // first failure shows a toast, and nothing is sent.
            String shareTxt = editView.getEditText();
            LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
            if (!loginService.isBindWeiBo()) {
                ToastUtils.showToast("请先绑定微博");
            } else if (CheckUtils.isEmpty(shareTxt)) {
                ToastUtils.showToast("请输入分享语");
            } else if (!headCheckBox.isChecked() && !jiujiuCheckBox.isChecked()) {
                ToastUtils.showToast("请选择分享类型");
            } else {
                String type = "";
                // The head box maps to type feed and the jiujiu box to card; the validation above
                // ensures at least one of them is checked.
                if (headCheckBox.isChecked()) {
                    type = "feed";
                } else if (jiujiuCheckBox.isChecked()) {
                    type = "card";
                }
                // For example, share text "abc" with linkText "xyz" posts "abcxyz", and with no
                // link picked only "abc" is posted.
                String postValue = linkText == null ? shareTxt : shareTxt + linkText;
                if (!isSubmitting) {
                    isSubmitting = true;
                    showLoading();
                    presenter.shareArticle(articleId, type, postValue);
                    if (mGson == null) {
                        mGson = new Gson();
                    }
                    // The link list is saved alongside the share, serialized to JSON through the
                    // networkbench Gson wrapper.
                    presenter.saveLinkList(articleId, NBSGsonInstrumentation.toJson(mGson, linkShareList));
                } else {
                    // A second tap while a share is pending shows a hint instead of sending again.
                    ToastUtils.showToast(getString(R.string.video_sharing_hint));
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
