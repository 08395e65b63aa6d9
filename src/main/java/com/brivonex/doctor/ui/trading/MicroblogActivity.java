/*
 * Edits and publishes a Weibo post for one business activity whose id arrives as the "trading_id"
 * intent extra. initView asks the presenter for the activity; onInitSuccess stores it, sets prefix
 * and suffix, and picks one of four layouts from taskType. Typing rebuilds the styled preview and
 * turns the publish button on or off. Publishing first checks the Weibo binding on the server,
 * which either posts through the presenter or offers a bind/re-authorize dialog. Results return
 * through onMicroBlogSuccess or getError, and both close the progress dialog opened before
 * posting.
 */
package com.brivonex.doctor.ui.trading;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.dialog.comm.IDialog;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.trading.data.TradingBlogResult;
import com.brivonex.doctor.net.AppRepository;
import com.brivonex.doctor.presenter.trading.TradingContract;
import com.brivonex.doctor.presenter.trading.TradingPresenter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.ui.PhotoAdapter;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.ui.widgets.textview.ExpandableTextView;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.weibo_export.service.AccessTokenListener;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 微博编辑页面
 */
public class MicroblogActivity extends BaseDoctorActivity implements TextWatcher,
        TradingContract.MicroblogView, AdapterView.OnItemClickListener, View.OnClickListener {

    public TextView                        tvName;
    public TextView                        blogDisplay;
    public TextView                        tvTime;
    public TextView                        tvReason;
    public LinearLayout                    zhuanfa;
    public TextView                        mTvWeibo;
    public TextView                        mBtnWeiBoDo;
    public ExpandableTextView              tvZhedie;
    public LimitEditorView                 edBlog;
    public TradingPresenter                tradingPresenter;
    /**
     * Every presenter call in this class goes through this field, and it is assigned only in
     * setPresenter, so it must already be set when initView runs.
     */
    public TradingContract.Presenter mPresenter;

    public GridView          gridView;
    public List<PhotoModel>  photoModels;
    public TradingBlogResult result;//商业活动信息
    public String            blogId;//博客id
    /**
     * Kept as "" rather than null so the preview built in onTextChanged never contains the text
     * "null".
     */
    public String            prefix = "";//博客前缀前缀
    public String            suffix = "";//博客后缀

    @Override
    public int getLayout_id() {
        return R.layout.activity_micro_blog;
    }

    @Override
    public void initView() {
        // A missing extra leaves blogId null, and it is passed on unchanged to requestType and
        // MicroBlog.
        blogId = getIntent().getStringExtra("trading_id");
        tradingPresenter = new TradingPresenter(this);
        mPresenter.requestType(blogId);//查询商业活动
        tvZhedie = getView(R.id.blog_wenzi);//转发显示
        tvZhedie.setMaxLinesOnShrink(3);
        edBlog = getView(R.id.mLimitLayout);//博客编辑框
        tvName = getView(R.id.weibo_name);//微博名称
        blogDisplay = getView(R.id.blog_tv_effect);//博客显示
        gridView = getView(R.id.blog_photo);//图片
        tvTime = getView(R.id.blog_tv_time);//定时显示
        tvReason = getView(R.id.blog_reason);//转发原因
        zhuanfa = getView(R.id.blog_zhuanfa);//转发框
        mTvWeibo = getView(R.id.mTvWeibo);
        mBtnWeiBoDo = getView(R.id.mBtnWeiBoDo);

        edBlog.setLimitMaxLines(5);
        photoModels = new ArrayList<>();
        edBlog.addTextChangedListener(this);
        gridView.setOnItemClickListener(this);
        // The binding button is the only view wired to onClick, so onClick needs no id check.
        mBtnWeiBoDo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initTopTitle("");
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("发布");
        // Publishing stays disabled until onTextChanged sees non-empty text after the activity has
        // loaded.
        rightTextView.setEnabled(false);
    }

    /**
     * 刷新微博绑定状态的显示
     */
    @Override
    public void onResume() {
        // The binding state is re-read on every resume, so returning from the binding flow
        // refreshes the nickname or the bind prompt without extra wiring.
        super.onResume();
        final LoginService service = ARouter.getInstance().navigation(LoginService.class);
        if (service.isBindWeiBo()) {
            mTvWeibo.setVisibility(View.GONE);
            mBtnWeiBoDo.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            XLog.d("------>" + service.getWeiBoNickName());
            tvName.setText(service.getWeiBoNickName());
        } else {
            mTvWeibo.setVisibility(View.VISIBLE);
            mBtnWeiBoDo.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftTvClick() {
        super.onLeftTvClick();
        finish();
    }

    @Override
    public void onRightTvClick() {
        super.onRightTvClick();
        // Publishing is not started directly; it waits for the server-side authorization check.
        checkWeiboStatus();
    }

    /**
     * 检查微博授权状态
     */
    private void checkWeiboStatus() {
        Observable observable = new AppRepository().doctorWeiboCheck();
        NetHelper.INSTANCE.toSubscribe(observable, new RxObserver<Boolean>() {

            @Override
            public void onSucceed(@Nullable Boolean bean) {
                if (bean == null) return;
                // A false result ends the flow silently; only true starts the post.
                if (bean) shareToWeibo();//微博的授权信息存在发布微博
            }

            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                // Code 5908050 opens the "not bound" dialog and 5908051 the "authorization
                // expired" one; other codes get only the superclass handling.
                if (code == 5908050) showWeiboDialog(false);
                else if (code == 5908051) showWeiboDialog(true);

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void showWeiboDialog(Boolean bindState) {
        // true selects the expired-authorization texts and false the not-yet-bound texts; both
        // confirm buttons lead to bindWeibo.
        String title = bindState ? "您的微博授权已失效" : "您尚未绑定微博";
        String content = bindState ? "授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权" : "分享内容至微博需先绑定微博";
        String btnConfirm = bindState ? "去授权" : "去绑定";

        new CommDialog.Builder(MicroblogActivity.this)
                .setTitle(title)
                .setContent(content)
                .setNegativeButton("暂不处理", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(btnConfirm, new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        bindWeibo();
                    }
                })
                .show();
    }

    private void bindWeibo() {
        AccessTokenListener listener = new AccessTokenListener() {
            @Override
            public void onSuccessOauth(@Nullable Oauth2AccessToken weiBoAccessToken) {

            }

            @Override
            public void onNotMatch() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailedOauth() {

            }

            @Override
            public void onSuccessRefresh() {
                // Re-runs the visibility logic in onResume so the nickname replaces the bind
                // prompt at once; the other callbacks change nothing on screen.
                onResume();
            }

            @Override
            public void onFailedRefresh(@Nullable String info) {

            }
        };
        weiBoSer.bindWeiBo(this, listener);
    }

    /**
     * 发送微博
     */
    private void shareToWeibo() {
        // This progress dialog is closed by onMicroBlogSuccess or getError, whichever the
        // presenter calls.
        showCommonSubmitDialog("发布中");
        // Only the typed text is sent, without the prefix and suffix that are shown in the
        // preview.
        mPresenter.MicroBlog(blogId, edBlog.getEditText());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The preview is refreshed before the null check, so it updates even while the activity
        // has not loaded yet.
        String stringBlog = prefix + edBlog.getEditText() + suffix;
        mPresenter.displayBlogStyle(stringBlog);
        if (result == null) return;
        String editText = edBlog.getEditText();
        if (TextUtils.isEmpty(editText)) {
            rightTextView.setEnabled(false);
            // Emptying the field swaps the preview back to the placeholder text between prefix and
            // suffix, replacing the preview built just above.
            setPrefix(result.prefixContent, result.suffixContent);
        } else {
            rightTextView.setEnabled(true);
        }
    }

    /**
     * 根据活动显示内容
     */
    @Override
    public void onInitSuccess(TradingBlogResult blog) {
        if (blog == null) return;
        // Stored before the layout setters run, because onTextChanged returns early while result
        // is null and needs it to restore the prefix and suffix.
        result = blog;
        setPrefix(blog.prefixContent, blog.suffixContent);//先进行前后缀提取
        setAlls(blog);
        // Types 1 and 2 are reposts, 3 and 4 are new posts; 1 and 3 take user text, while 2 and 4
        // show fixed content. Other values get only the title and limits from setAlls.
        switch (blog.taskType) {
            case 1:  /**不可添加附加文字和图片*/
                setShowA(blog);
                break;
            case 2:  /**不可编辑*/
                setShowB(blog);
                break;
            case 3:  /**可添加附加文字和图片*/
                setShowC(blog);
                break;
            case 4:   /**不可编辑*/
                setShowD(blog);
                break;
        }
    }

    /**
     * 根据具体的显示进行显示
     */
    public void setAlls(TradingBlogResult blog) {
        if (blog == null) return;
        if (blog.taskType == 1 || blog.taskType == 2) {
            initTopTitle("转发微博");
        } else {
            initTopTitle("发布微博");
        }
        // For the fixed-content types the preview shows sendContent as is and the character
        // counter is hidden; both branches keep the same 1000-character limit.
        if (blog.taskType == 2 || blog.taskType == 4) {
            edBlog.setMaxLength(1000);
            edBlog.setLimitMaxLines(20);
            blogDisplay.setText(blog.sendContent);
            edBlog.setLimitVisible_Text(View.GONE);
        } else {
            edBlog.setMaxLength(1000);
            edBlog.setLimitMaxLines(5);
            edBlog.setLimitVisible_Text(View.VISIBLE);
        }
    }

    /**
     * 发布微博
     */
    @Override
    public void onMicroBlogSuccess(int result) {
        dismissCommonSubmiDialog();
        // 0 is the only success code; on success RESULT_OK lets the caller know a post was made
        // before this screen closes.
        if (result == 0) {
            ToastUtils.show("发布成功");
            setResult(RESULT_OK);
            finish();
        } else
            ToastUtils.show("发布失败");
    }

    @Override
    public void setDisplayBlog(SpannableStringBuilder stringBuilder) {
        blogDisplay.setText(stringBuilder);
    }

    /**
     * 转发时候显示
     */
    public void setTvZhedie(String result) {
        int len = 0;
        // Colors everything up to and including the first colon, e.g. "abc:hello" gives split part
        // "abc", len 4, so "abc:" turns gray. A null text gives len 0 and an empty span.
        if (result != null) len = result.split(":")[0].length() + 1;//计算显示的前缀
        tvZhedie.setMaxLinesOnShrink(3);
        SpannableStringBuilder span = new SpannableStringBuilder(result == null ? "" : result);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvZhedie.setText(span);
    }

    /**
     * 不可添加附加文字和图片
     * 首尾都显示，显示图片，显示可编辑，显示时间，转发原因提示，显示转发，转发的列表显示
     */
    public void setShowA(TradingBlogResult blog) {
        setImageShow(blog);
        setTimeShow(blog);
        // The user writes only the repost reason here; prefix and suffix are added around it in
        // the preview.
        edBlog.setEnableds(true);
        zhuanfa.setVisibility(View.VISIBLE);
        tvReason.setVisibility(View.VISIBLE);
        edBlog.setEditor_hint("输入您要转发的理由，系统会自动为您添加前缀和后缀");
        tvReason.setText("*您要转发的是下面这条微博哦~");
        setTvZhedie(blog.forwardConetntsendContent);//显示转发详情
    }

    /**
     * 不可添加附加文字和图片
     * 显示图片，显示时间，转发，转发的列表显示
     */
    public void setShowB(TradingBlogResult blog) {
        setImageShow(blog);
        setTimeShow(blog);
        edBlog.setEnableds(false);
        // The field is disabled and filled with the fixed content, which is then what shareToWeibo
        // sends.
        edBlog.setEditText(blog.sendContent);
        zhuanfa.setVisibility(View.VISIBLE);
        tvReason.setVisibility(View.VISIBLE);
        tvReason.setText("*本条微博不可更改，请直接点击发布");
        setTvZhedie(blog.forwardConetntsendContent);//显示转发详情
    }

    /**
     * 可添加附加文字和图片
     * 首尾都显示，显示图片，显示可编辑，显示时间，隐藏转发
     */
    public void setShowC(TradingBlogResult blog) {
        setImageShow(blog);
        setTimeShow(blog);
        edBlog.setEnableds(true);
        edBlog.setEditor_hint("输入您要发布的微博，系统会自动为您添加前缀和后缀。");
        zhuanfa.setVisibility(View.GONE);
        tvReason.setVisibility(View.GONE);
    }

    /**
     * 不可编辑
     * 显示图片，显示时间
     */
    public void setShowD(TradingBlogResult blog) {
        setImageShow(blog);
        setTimeShow(blog);
        edBlog.setEnableds(false);
        edBlog.setEditText(blog.sendContent);
        zhuanfa.setVisibility(View.GONE);
        tvReason.setVisibility(View.VISIBLE);
        tvReason.setText("*本条微博不可更改，请直接点击发布");
    }

    /**
     * 设置博客前后缀，设置博客显示
     */
    public void setPrefix(String prefixContent, String suffixContent) {
        // Null and empty are treated alike, so both fields always hold a string.
        if (prefixContent != null && !prefixContent.equals("")) prefix = prefixContent;
        else prefix = "";
        if (suffixContent != null && !suffixContent.equals("")) suffix = suffixContent;
        else suffix = "";
        String stringBlog = prefix + "您输入的文字在这里..." + suffix;
        mPresenter.displayBlogStyle(stringBlog);
    }

    /**
     * 设置时间显示
     */
    public void setTimeShow(TradingBlogResult blog) {
        // "1" shows the scheduled time and "0" hides the line; any other value leaves the
        // visibility as it was.
        switch (blog.sendType) {
            case "1":
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText("本条微博定时于" + blog.sendTime + "自动发布");
                break;
            case "0":
                tvTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置图片显示
     */
    public void setImageShow(TradingBlogResult blog) {
        if (blog.imgs != null && blog.imgs.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            // The list is replaced with the activity's images so the positions from onItemClick
            // match what the adapter shows.
            photoModels = blog.imgs;
            PhotoAdapter adapter = new PhotoAdapter(this, photoModels);
            gridView.setAdapter(adapter);
        } else {
            gridView.setVisibility(View.GONE);
        }
    }


    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem item) {
        // Runs before the null check so the progress dialog is closed on every error.
        dismissCommonSubmiDialog();
        if (item == null) return;
        // Error codes are compared as strings because getErrorCode is matched against String
        // values; 1070, 1069 and 1071 each show a one-button dialog whose confirm closes this
        // screen.
        if (String.valueOf(1070).equals(item.getErrorCode())) {
            ConfirmDialog dialog = new ConfirmDialog(this,
                    "发布失败！", "由于该微博为定时发送，当前已过定时发送的时间", "", "知道了");
            dialog.setType_dialog(ConfirmDialog.TYPE_ONE);
            dialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int code, Object value) {
                    finish();
                }

                @Override
                public void onCancel(int code) {
                }
            });
            dialog.show();
        } else if (String.valueOf(1069).equals(item.getErrorCode())) {
            ConfirmDialog dialog = new ConfirmDialog(this,
                    "发布失败！", "很抱歉，该活动已关闭，期待与您下次合作！", "", "知道了");
            dialog.setType_dialog(ConfirmDialog.TYPE_ONE);
            dialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int code, Object value) {
                    finish();
                }

                @Override
                public void onCancel(int code) {
                }
            });
            dialog.show();
        } else if (String.valueOf(1071).equals(item.getErrorCode())) {
            ConfirmDialog dialog = new ConfirmDialog(MicroblogActivity.this,
                    "发布失败！", "很遗憾，您由于【在设置时间前未发布原因】未完成本次活动，不能获取相应奖励，请知悉!", "", "知道了");
            dialog.setType_dialog(ConfirmDialog.TYPE_ONE);
            dialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int code, Object value) {
                    finish();
                }

                @Override
                public void onCancel(int code) {
                }
            });
            dialog.show();
        } else {
            // Any other code falls back to the base activity's generic error handling.
            handleErrorAction(item);
        }
    }

    @Override//图片的GirdView的监听
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes photoModels, which setImageShow set to the same list the adapter shows.
        goImageActivity(photoModels, position);
    }

    @Override
    public void onClick(View v) {
        bindWeibo();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 始终返回 true
     */
    public boolean isSupermarket(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:");
        try {
            formatter.parse("2005-06-09");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }
}
