/*
 * Lets the user post a leaderboard image with an editable caption to Weibo for one activity.
 * initData reads the list type and activity id from the intent, builds the previous month's date
 * string and asks the presenter for the share image. getShareImageSucceed fills photoModels and
 * the caption, which the image preview and the share button then read. onResume re-checks Weibo
 * binding each time the screen comes back, and onRightTvClick refuses to share until an account is
 * bound and an image has loaded. A submit dialog is shown for each request and dismissed in that
 * request's success callback.
 */
package com.brivonex.doctor.ui.consult.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.love.data.ListSharePhotoResult;
import com.brivonex.doctor.presenter.love.ActivityListShareContract;
import com.brivonex.doctor.presenter.love.ActivityListSharePresenter;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.utils.DateUtil;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 爱心点 活动说说分享activity
 */
public class ActivityShareActivity extends BaseDoctorActivity implements View.OnClickListener, ActivityListShareContract.View {
    public ActivityListShareContract.Presenter mPresenter;
    public List<PhotoModel> photoModels = new ArrayList<>();//分享图片需要的数据集合
    public String listType;//榜单类型
    public String activityId;//活动id
    public String date;//榜单月份 分享图片和分享说说用同一个

    public LimitEditorView mLimitLayout;//分享说说输入框 默认显示服务器返回 可手动修改
    public TextView mBtnWeiBoDo;//未绑定微博时显示
    public TextView mTvWeiboName;//绑定微博后显示微博名字
    public TextView mTvWeibo;//微博字样 未绑定时显示
    public ImageView shareImage;//分享说说图

    @Override
    public void initView() {
        mLimitLayout = (LimitEditorView) findViewById(R.id.mLimitLayout);
        shareImage = (ImageView) findViewById(R.id.share_list_image);
        mBtnWeiBoDo = (TextView) findViewById(R.id.mBtnWeiBoDo);
        mTvWeiboName = (TextView) findViewById(R.id.mTvWeiboName);
        mTvWeibo = (TextView) findViewById(R.id.mTvWeibo);
        mBtnWeiBoDo.setOnClickListener(this);
        shareImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initTopTitle("分享榜单至微博");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("分享");
        backButton.setVisibility(View.GONE);
        leftTextView.setText("取消");
        leftTextView.setVisibility(View.VISIBLE);
        // mPresenter must be set through setPresenter before the getShareImage call below, since
        // that call uses it with no null check.
        new ActivityListSharePresenter(this);
        listType = getIntent().getStringExtra("public_welfare_share_list_type");
        activityId = getIntent().getStringExtra("public_welfare_projects_ID");
        // The caption editor accepts at most 1000 characters.
        mLimitLayout.setMaxLength(1000);
        mLimitLayout.setLimitEditorListener(new LimitEditorView.LimitEditorListener() {
            @Override
            public void afterTextChanged(String charSequence, int start, int before, int count) {
                // The share button is disabled while the listener reports a start of 0 and enabled
                // for any other value.
                if (start == 0)
                    rightTextView.setEnabled(false);
                else
                    rightTextView.setEnabled(true);
            }
        });

        //默认日期 当前时间的前一个月
        int year = DateUtil.getYear();
        int month = (DateUtil.getMonth());
        // January rolls back to December of the previous year. Any other month just subtracts one,
        // so month 7 gives the current year and 6.
        if (DateUtil.getMonth() == 1) {
            year = DateUtil.getYear() - 1;
            month = 12;
        } else {
            month = (DateUtil.getMonth() - 1);
        }
        // The month is appended as a plain int with no zero padding, for example a hyphen followed
        // by 6 rather than 06.
        date = new StringBuffer().append(year).append("-").append(month).toString();

        mPresenter.getShareImage(listType, date, activityId);
        // The dialog is closed in getShareImageSucceed.
        showCommonSubmitDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The login service is looked up through ARouter on every resume, so returning from the
        // binding screen opened in onClick shows the current binding state.
        LoginService mLoginService = ARouter.getInstance().navigation(LoginService.class);
        if (mLoginService.isBindWeiBo()) {
            mTvWeibo.setVisibility(View.GONE);
            mBtnWeiBoDo.setVisibility(View.GONE);
            mTvWeiboName.setText(mLoginService.getLoginData().getWeiboNickName());
        } else {
            mTvWeibo.setVisibility(View.VISIBLE);
            mBtnWeiBoDo.setVisibility(View.VISIBLE);
            mTvWeiboName.setText("");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnWeiBoDo:
                //跳转绑定微博界面
                ARouter.getInstance().build("/mine/UserAccountInfoActivity").navigation();
                break;
            case R.id.share_list_image:
                // The preview opens only after an image has loaded, starting at the first photo.
                if (BeanUtils.isNotEmpty(photoModels)) {
                    goImageActivity(photoModels, 0, false);
                }
                break;
        }
    }


    /**
     * 分享说说
     */
    @Override
    public void onRightTvClick() {
        LoginService mLoginService = ARouter.getInstance().navigation(LoginService.class);
        // Sharing is blocked until a Weibo account is bound; the toast asks the user to bind one
        // first.
        if (!mLoginService.isBindWeiBo()) {
            ToastUtils.show("请先绑定微博");
            return;
        }
        String content = mLimitLayout.getEditText();
        // An empty photoModels means no share image has arrived, so the share is refused with a
        // network-error toast.
        if (BeanUtils.isEmpty(photoModels)) {
            ToastUtils.show("网络错误");
            return;
        }
        // Only the first photo is used, since getShareImageSucceed keeps at most one entry.
        mPresenter.shareToWeiBo(listType, date, activityId, photoModels.get(0).getPic_Id(), content);
        // The dialog is closed in shareSucceed, which also finishes the screen.
        showCommonSubmitDialog();
    }


    /**
     * 取消
     */
    @Override
    public void onLeftTvClick() {
        finish();
    }

    @Override
    public void getShareImageSucceed(ListSharePhotoResult mShareModel) {
        dismissCommonSubmiDialog();
        // The list is replaced, not appended to, so a repeated load still leaves at most a single
        // photo for sharing and preview.
        photoModels.clear();
        if (BeanUtils.isNotEmpty(mShareModel.photoModel)) {
            photoModels.add(mShareModel.photoModel);
        }
        // The caption is overwritten with the server's text on every load, replacing anything the
        // user typed.
        mLimitLayout.setEditText(mShareModel.shareWord );

        // The image is loaded only when a photo came back; otherwise shareImage keeps its current
        // content.
        if (BeanUtils.isNotEmpty(mShareModel.photoModel)) {
            IAskImageLoader.displayImage(mShareModel.photoModel.getUrl(), shareImage, R.drawable.icon_default_ad);
        }
    }

    @Override
    public void shareSucceed() {
        dismissCommonSubmiDialog();
        ToastUtils.show("分享成功");
        finish();
    }

    @Override
    public void setPresenter(ActivityListShareContract.Presenter presenter) {
        // Rejects a null presenter through BeanUtils.checkNotNull instead of storing it.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }


    @Override
    public void getError(ErrorItem error) {
        handleErrorAction(error);
    }

    @Override
    public int getLayout_id() {
        return R.layout.activity_activity_share;
    }
}
