/*
 * Shows the detail of one forward, identified by the doctor id in the "key_id" intent extra.
 * onCreate constructs a DoctorHomeHelper for this view and then asks the presenter to load the
 * detail. The presenter therefore has to be set through setPresenter by then. The presenter
 * answers through the view callbacks: showDetail fills the page and stores the result,
 * showLoadError shows the error state, and showFollowedState switches the page to its followed
 * layout after a follow request. The stored result supplies the doctor id to both buttons, so the
 * buttons rely on showDetail having run.
 */
package doctor.operations.mutually.ui.friend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.mutually.BaseMutuallyActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.api.friend.data.FriendForwardDetailResult;

import lib.base.common.utils.image.ImageLoader;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import module.operation.mutual.presenter.friend.DoctorHomeHelper;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;
import feature.friend.core.home.forward.contract.ForwardDetailView;
import module.mutual.core.utils.FormatUtils;

@Route(path = "/mutually/FriendForwardDetailActivity")
@NBSInstrumented
public class FriendForwardDetailActivity extends BaseMutuallyActivity implements ForwardDetailView {
    private DoctorTitleBar titleBar;
    private LoadStatusView loadStatusView;
    private ScrollView scrollView;
    private TextView forwardValueView;
    private TextView nameView;
    private TextView intimacyView;
    private TextView timeView;
    private TextView fromView;
    private CircleImageView headPictureView;
    private TextView feedView;
    private TextView weiboContentView;

    private RelativeLayout toutiaoLayout;
    private RelativeLayout iaskLayout;

    private ImageView iaskCoverView;
    private ImageView toutiaoImageView;
    private TextView toutiaoContentView;
    private TextView iaskTitleView;
    private TextView iaskContentView;


    private TextView followButton;
    private TextView forwardButton;

    /**
     * Null until showDetail runs. The follow and forward click handlers and showFollowedState all
     * read it without a check.
     */
    private FriendForwardDetailResult result;
    /**
     * Set through setPresenter. onCreate and onRestart call it directly.
     */
    private DoctorHomePresenter presenter;
    /**
     * Read from the intent in onCreate. onRestart reuses it to reload, and only does so when it is
     * not empty.
     */
    private String doctorId;
    public NBSTraceUnit traceUnit;


    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_forward_detail;
    }

    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) findView(R.id.doctorTitleBar);
        loadStatusView = (LoadStatusView) findView(R.id.loadView);
        scrollView = (ScrollView) findView(R.id.scrollView);
        // Registers the scroll view as the content that the load status view switches to when
        // showDetail sets the NORMAL status.
        loadStatusView.mNormalDataView = scrollView;

        forwardValueView = (TextView) findView(R.id.textViewForwardValue);
        nameView = (TextView) findView(R.id.textViewName);
        intimacyView = (TextView) findView(R.id.textViewIntimacy);
        timeView = (TextView) findView(R.id.textViewTime);
        fromView = (TextView) findView(R.id.textViewFrom);
        feedView = (TextView) findView(R.id.textViewFeed);

        headPictureView = (CircleImageView) findView(R.id.imageViewHeadPicture);
        weiboContentView = (TextView) findView(R.id.weiboContent);

        toutiaoLayout = (RelativeLayout) findView(R.id.layoutTypeToutiao);
        iaskLayout = (RelativeLayout) findView(R.id.typeIask);

        iaskCoverView = (ImageView) findView(R.id.imageViewCoverIask);
        toutiaoImageView = (ImageView) findView(R.id.imageToutiao);

        toutiaoContentView = (TextView) findView(R.id.textViewContentToutiao);
        iaskTitleView = (TextView) findView(R.id.textViewTitleIask);
        iaskContentView = (TextView) findView(R.id.textViewContentIask);


        followButton = (TextView) findView(R.id.textViewFollow);
        forwardButton = (TextView) findView(R.id.textViewForward);
    }

    @Override
    public void initEvent() {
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

        // Shows a loading state, then asks the presenter to follow the doctor of the loaded
        // forward. showFollowedState is the callback that dismisses the loading state.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                showLoading();
                presenter.followDoctor(result.getDoctorId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Opens the doctor home screen for the same doctor, passing the id under "key_id", the
        // same extra this screen reads.
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ARouter.getInstance().build("/mutually/FriendDoctorHomeActivity")
                        .withString("key_id", result.getDoctorId()).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }




    /**
     * Puts the page into the same layout as the non-"0"/"2" branch of showDetail: intimacy label
     * and value, the intimacy-added tip, no follow button and a filled red forward button.
     */
    @Override
    public void showFollowedState() {
        dismissLoading();
        ToastUtils.show(getResources().getString(R.string.mutually_action_follow_label_followed));
        fromView.setText(getResources().getString(R.string.mutually_forwarded_intimacy));
        intimacyView.setText(result.getIntimacy());

        String tip = getResources().getString(R.string.mutually_forward_detail_tip);
        String tipCount = result.getIntimacyAdd();
        forwardValueView.setText(tip + tipCount);
        // The highlight runs from the last character of the tip to the end of the text. For
        // example, with a 6-character tip and an added value of "12", the text is 8 long and the
        // range is 5 to 8.
        highlightText(forwardValueView,tip.length() - 1, forwardValueView.getText().length(), getResources().getColor(R.color.common_c_ff5a00));


        followButton.setVisibility(View.GONE);

        forwardButton.setBackgroundResource(R.drawable.common_shape_red_ellipse);
        forwardButton.setTextColor(getResources().getColor(R.color.common_white));

    }

    /**
     * Friend relation "0" or "2" gets the not-yet-followed layout, with a source line, a forward
     * count and the follow button shown. Any other value, including null, gets the followed layout
     * with intimacy values.
     */
    @Override
    public void showDetail(FriendForwardDetailResult result) {
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);

        this.result = result;

        ImageLoader.loadImage(result.getHeadPicture(), headPictureView);
        nameView.setText(result.getDoctorName());


        //from 或 forwarded
        if ("2".equals(result.getFriendRelation()) || "0".equals(result.getFriendRelation())) {
            String tip = getResources().getString(R.string.mutually_from);
            String tipValue = FormatUtils.formatFrom(result.getFrom());
            fromView.setText(tip + " " + tipValue);

            String forwardTip = getResources().getString(R.string.mutually_activity_friendmutually_report_me);
            String forwardCount = String.valueOf(result.getForwardNumber());
            String countTip = getResources().getString(R.string.mutually_count);
            forwardValueView.setText(forwardTip + forwardCount + countTip);
            // The range starts right after the tip and stops one short of the end, which leaves
            // out the last character. For example, a 4-character tip, a count of "12" and a
            // 1-character suffix give 7 characters and a range of 4 to 6, which covers "12".
            highlightText(forwardValueView,forwardTip.length(), forwardValueView.getText().length() - 1, getResources().getColor(R.color.common_c_333333));


            followButton.setVisibility(View.VISIBLE);
            followButton.setBackgroundResource(R.drawable.common_shape_red_ellipse);
            followButton.setTextColor(getResources().getColor(R.color.common_white));

            forwardButton.setVisibility(View.VISIBLE);

            forwardButton.setBackgroundResource(R.drawable.common_shape_transparent_radius_red_selector);
            forwardButton.setTextColor(getResources().getColor(R.color.common_c_423BB8));

            // Clears any intimacy value that an earlier load may have left, since onRestart can
            // run showDetail again on the same views.
            intimacyView.setText("");
        } else {
            String tip = getResources().getString(R.string.mutually_forwarded_intimacy);
            fromView.setText(tip);
            intimacyView.setText(result.getIntimacy());


            String forwardIntimacy = getResources().getString(R.string.mutually_forward_detail_tip);
            String forwardIntimacyValue = result.getIntimacyAdd();
            forwardValueView.setText(forwardIntimacy + forwardIntimacyValue);
            // Same range rule as in showFollowedState: the tip's last character plus the appended
            // value.
            highlightText(forwardValueView,forwardIntimacy.length() - 1, forwardValueView.getText().length(), getResources().getColor(R.color.common_c_ff5a00));


            followButton.setVisibility(View.GONE);

            forwardButton.setBackgroundResource(R.drawable.common_shape_red_ellipse);
            forwardButton.setTextColor(getResources().getColor(R.color.common_white));
        }

        // Time and description are set in both branches before the feed check, so they show even
        // when there is no feed.
        timeView.setText(result.getForwardTime());

        feedView.setText(result.getDesc());

        // Without a feed, the content and card views keep whatever they held before.
        if (result.getFeed() == null) {
            return;
        }

        //微博内容
        setHtmlText(weiboContentView, result.getFeed().getFeed());

        // Share card type "1" shows the cover, title and description card, and hides the other
        // card. Any other type, including null, shows the image-and-title card instead.
        if ("1".equals(result.getFeed().getShareCardType())) {
            iaskLayout.setVisibility(View.VISIBLE);
            toutiaoLayout.setVisibility(View.GONE);

            ImageLoader.loadImage(result.getFeed().getCoverPicture(), iaskCoverView);
            iaskTitleView.setText(result.getFeed().getTitle());
            // This card shows the forward's own description, the same text already set in
            // feedView, rather than a field of the feed.
            iaskContentView.setText(result.getDesc());
        } else {
            iaskLayout.setVisibility(View.GONE);
            toutiaoLayout.setVisibility(View.VISIBLE);

            ImageLoader.loadImage(result.getFeed().getCoverPicture(), toutiaoImageView);
            toutiaoContentView.setText(result.getFeed().getTitle());
        }


    }

    @Override
    public void setPresenter(DoctorHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors are passed to the inherited error display.
     */
    @Override
    public void showLoadError(ErrorItem item) {
        showErrorStatus(item);
    }


    /**
     * The presenter is set while DoctorHomeHelper is being constructed, before loadForwardDetail
     * is called, which is why the helper is created right after super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        new DoctorHomeHelper(this);

        this.doctorId = getIntent().getStringExtra("key_id");
        // When the id is missing, the screen stays open with only a toast and never loads. The end
        // marker is still recorded on this early-return path.
        if (StringUtils.isEmpty(doctorId)) {
            ToastUtils.show(getResources().getString(R.string.common_error_push_id_empty));
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        presenter.loadForwardDetail(doctorId);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reloads the detail each time the activity comes back from the stopped state, so the page
     * reflects changes made elsewhere, such as a follow.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        if (StringUtils.isNotEmpty(doctorId)) {
            presenter.loadForwardDetail(doctorId);
        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves the handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Begin and end markers around super.onResume time the resume step.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the activity as started to the state monitor before the base start runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the activity as stopped to the state monitor before the base stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
