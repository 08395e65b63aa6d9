/*
 * A promotion-task screen where a doctor reviews and publishes a Weibo post. initData reads the
 * task id, and the presenter's getWeiboOperation answer arrives in getWeiboOperationSucceed. That
 * answer sets the title, the length limits, the preview and the layout for task types 1 to 4. The
 * 发布 button first asks CommonRepository whether Weibo is bound. shareToWeibo then either posts
 * directly or uploads photos first, and presenter callbacks finish or report errors. photoList is
 * shared between the picker strip, the image results in onActivityResult and publishing, and holds
 * the user's photos plus at most one trailing "add" placeholder.
 */
package doctor.operations.promote.ui.others;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.dialog.comm.IDialog;
import com.brivonex.doctor.commonlibrary.net.CommonRepository;
import com.brivonex.doctor.commonlibrary.ui.PhotoAdapter;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.FileUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.image.utils.ImageUtil;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.weibo_export.service.AccessTokenListener;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.RecyclerPhotoAdapter;
import doctor.operations.promote.api.task.data.WeiBoOperationDescriptionData;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;
import com.brivonex.doctor.ui.widgets.textview.ExpandableTextView;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the presenter's TaskWeiboView and as the click listener of the photo strip adapter
 * created in getWeiboOperationSucceed.
 */
@Route(path = "/promote/taskWeiboConfirm", extras = 100)
public class TaskWeiboConfirmActivity extends BaseOperationsActivity implements PromoteContract.TaskWeiboView,RecyclerPhotoAdapter.RecycleOnItemClick {

    public DoctorTitleBar mDoctorTitleBar;
    public ExpandableTextView tvZhedie;
    /**
     * Holds only the user's own text, which is what MicroBlog receives. blogDisplay shows it
     * wrapped in prefix and suffix as a preview.
     */
    public LimitEditorView edBlog;
    public TextView tvName;
    public TextView blogDisplay;
    public GridView gridView;
    public TextView tvTime;
    public TextView tvReason;
    public LinearLayout zhuanfa;
    public TextView mTvWeibo;
    public TextView mBtnWeiBoDo;
    /**
     * Task id from the "task_id" intent extra, used both to load the task and to publish it.
     */
    public String blogId;
    public PromoteContract.Presenter mPresenter;

    @Override
    public void initView() {
        mDoctorTitleBar = getView(R.id.promote_task_weibo_confirm);
        tvZhedie = getView(R.id.promote_task_confirm_blog_wenzi);
        tvZhedie.setMaxLinesOnShrink(3);
        edBlog = getView(R.id.promote_task_weibo_mLimitLayout);
        tvName = getView(R.id.promote_task_confirm_weibo_name);
        blogDisplay = getView(R.id.promote_task_confirm_blog_tv_effect);
        gridView = getView(R.id.promote_task_confirm_blog_photo);
        tvTime = getView(R.id.promote_blog_tv_time);
        tvReason = getView(R.id.promote_task_confirm_blog_reason);
        zhuanfa = getView(R.id.promote_task_confirm_blog_zhuanfa);
        mTvWeibo = getView(R.id.promote_task_confirm_mTvWeibo);
        mBtnWeiBoDo = getView(R.id.promote_task_confirm_mBtnWeiBoDo);
        photoLine = getView(R.id.promote_task_choose_photo_line);
        mRecyclerView = getView(R.id.promote_task_Weibo_choose_photo);
        // Starting line limit; setAlls later sets it to 5 or 20 depending on the task type.
        edBlog.setLimitMaxLines(5);
        // Starts empty; setImageShow replaces it with the task's images, and the grid click
        // handler indexes into it.
        photoModels = new ArrayList<>();
        edBlog.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The preview is rebuilt on every edit from the prefix and suffix last stored by
                // setPrefix.
                String str = prefix + edBlog.getEditText() + suffix;
                displayBlogStyle(str);
                // Empty text disables 发布 and resets the preview to the placeholder sentence
                // through setPrefix, overwriting the preview just drawn above.
                if (TextUtils.isEmpty(edBlog.getEditText())) {
                    mDoctorTitleBar.getCommonRightTv().setEnabled(false);
                    // result is still null until getWeiboOperationSucceed has run, so the reset is
                    // skipped before the task loads.
                    if (null != result) {
                        setPrefix(result.getPrefixContent(),result.getSuffixContent());
                    }
                } else {
                    mDoctorTitleBar.getCommonRightTv().setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches photoModels because the grid's PhotoAdapter was built from that
                // same list.
                goImageActivity(photoModels, position);
            }
        });
        mBtnWeiBoDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindWeibo();
            }
        });

        // The back icon is swapped for a 取消 text button that just finishes, discarding the draft.
        mDoctorTitleBar.getCommonLeftIv().setVisibility(View.GONE);
        //取消
        mDoctorTitleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        mDoctorTitleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        mDoctorTitleBar.setCommonLeftText("取消");
        mDoctorTitleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDoctorTitleBar.setCommonRightText("发布");
        mDoctorTitleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing always goes through the binding check; only a bound account reaches
                // shareToWeibo.
                checkWeiboStatus();
            }
        });
    }

    /*
     *判断是否微博授权
     */
    private void checkWeiboStatus() {
        Observable observable = new CommonRepository().doctorWeiboCheck();
        NetHelper.INSTANCE.toSubscribe(observable, new RxObserver<Boolean>() {
            @Override
            public void onSucceed(@Nullable Boolean item) {
                // A null or false answer ends here with no dialog and no post.
                if (item == null) return;
                if (item) {
                    //已绑定
                    shareToWeibo();
                }

            }

            @Override
            public void onError(int errno, @Nullable String error) {
                super.onError(errno, error);
                // Each of the two handled codes opens the binding dialog, with the flag choosing
                // its wording. Any other code gets only the base handling from super.onError.
                if (errno == 5908050) {
                    showWeiboDialog(false);
                } else if (errno == 5908051) {
                    //token过期
                    showWeiboDialog(true);
                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void shareToWeibo() {
        showCommonSubmitDialog("发布中");
        // Works on a copy so that removing the placeholder does not change photoList, which the
        // strip still shows.
        List<PhotoModel> photoModes = new ArrayList<>();
        photoModes.addAll(photoList);
        delDefaultPhoto(photoModes);

        // Without photos the post is sent at once with an empty image code. Otherwise the photos
        // are uploaded first, and submitPhotoSuccess sends the post with the returned code. The
        // "发布中" dialog is closed in onMicroBlogSuccess, or in getError when a step fails.
        if (BeanUtils.isEmpty(photoModes)) {
            mPresenter.MicroBlog(blogId, edBlog.getEditText(), "");
        } else {
            mPresenter.submitPhotographs(photoModes);
        }
    }

    private void showWeiboDialog(Boolean isTokenOverdue) {
        String title;
        String content;
        String positiveText;

        // true gives the re-authorize wording, false gives the first-binding wording; both lead to
        // bindWeibo.
        if (isTokenOverdue) {
            title = "您的微博授权已失效";
            content = "授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权";
            positiveText = "去授权";
        } else {
            title = "您尚未绑定微博";
            content = "分享内容至微博需先绑定微博";
            positiveText = "去绑定";
        }
        new CommDialog.Builder(TaskWeiboConfirmActivity.this)
                .setTitle(title)
                .setContent(content)
                .setNegativeButton("暂不处理", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog iDialog) {
                        iDialog.dismiss();
                    }
                })
                .setPositiveButton(positiveText, new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog iDialog) {
                        // The dialog closes before bindWeibo opens its own progress dialog.
                        iDialog.dismiss();
                        bindWeibo();
                    }
                })
                .show();
    }

    /**
     * Shows str in blogDisplay, with each "[weblinks]" replaced by 网页链接 and the first three of
     * them coloured blue.
     */
    public final void displayBlogStyle(String str) {
        // Each replacement is 4 characters in place of 10, so every earlier replacement shifts
        // later positions left by 6. Span positions are computed from indexes in str and then
        // corrected by that shift.
        String blogStr = str.replace("[weblinks]", "网页链接");

        SpannableStringBuilder builder = new SpannableStringBuilder(blogStr);
        int index = 0;
        int index1 = str.indexOf("[weblinks]");
        if (index1 != -1) {
            ForegroundColorSpan weblinksSpan = new ForegroundColorSpan(Color.parseColor("#0099FF"));
            // For "a[weblinks]b[weblinks]": index1 = 1, so characters 1 to 5 of "a网页链接b网页链接" are
            // coloured.
            builder.setSpan(weblinksSpan, index1, index1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            index = index1 + 10;
            int index2 = str.indexOf("[weblinks]", index);

            if (index2 != -1) {
                ForegroundColorSpan weblinksSpan1 = new ForegroundColorSpan(Color.parseColor("#0099FF"));
                // In the same example index2 = 12 in str, which is 12 - 6 = 6 after one
                // replacement, so characters 6 to 10 are coloured.
                builder.setSpan(weblinksSpan1, index2 - 6, index2 - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                index = index2 + 10;
                int index3 = str.indexOf("[weblinks]", index);

                if (index3 != -1) {
                    ForegroundColorSpan weblinksSpan2 = new ForegroundColorSpan(Color.parseColor("#0099FF"));
                    // After two replacements the shift is 12. A fourth or later marker is still
                    // replaced but stays uncoloured.
                    builder.setSpan(weblinksSpan2, index3 - 12, index3 - 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        blogDisplay.setText(builder);
    }

    @Override
    public void initData() {
        // mPresenter is assigned only through setPresenter, and the next lines call it, so it must
        // be set by this point.
        new PromotePresenter(this);
        // 发布 stays disabled until the text watcher sees non-empty text.
        mDoctorTitleBar.getCommonRightTv().setEnabled(false);

        blogId = getIntent().getStringExtra("task_id");
        mPresenter.getWeiboOperation(blogId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding state is re-read on every resume, so the row updates after the user returns from
        // authorization or after bindWeibo's refresh callback.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        if (loginService.isBindWeiBo()) {
            mTvWeibo.setVisibility(View.GONE);
            mBtnWeiBoDo.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            XLog.d("------>" + loginService.getWeiBoNickName());
            tvName.setText(loginService.getWeiBoNickName());
        } else {
            mTvWeibo.setVisibility(View.VISIBLE);
            mBtnWeiBoDo.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        }
    }

    /**
     * 微博的前缀与后缀
     *  前缀和后缀自动设置
     *      如果不存在也不产生任何效果,
     */
    public String prefix;
    public String suffix;
    /**
     * Stores the prefix and suffix, with null or empty turned into "", and shows the placeholder
     * preview.
     */
    public void setPrefix(String prefixContent,String suffixContent){
        if(StringUtils.isNotEmpty(prefixContent))
            prefix=prefixContent;
        else
            prefix="";
        if(StringUtils.isNotEmpty(suffixContent))
            suffix=suffixContent;
        else
            suffix="";
        // The sample sentence stands in for the user's text until something is typed.
        String str = prefix+"您输入的文字在这里..." + suffix;
        displayBlogStyle(str);
    }


    /**
     * Last task description, kept so the text watcher can restore the preview; it is set even when
     * the data is empty.
     */
    public WeiBoOperationDescriptionData result;

    @Override
    public void getError(ErrorItem error) {
        // Closes any "发布中" dialog so a failed load, upload or post does not leave it showing.
        dismissCommonSubmiDialog();
        handleErrorAction(error);
    }

    @Override
    public void getWeiboOperationSucceed(WeiBoOperationDescriptionData datas) {
        this.result = datas;
        if (BeanUtils.isEmpty(datas)) {
            return;
        }
        setPrefix(datas.getPrefixContent(),datas.getSuffixContent());
        setAlls(datas);

        // A taskType outside 1 to 4 still gets the prefix and the limits from setAlls, but no
        // layout-specific setup.
        switch (datas.getTaskType()) {
            case 1:
                setShowA(datas);
                break;
            case 2:
                setShowB(datas);
                break;
            case 3:
                setShowC(datas);
                // The photo picker strip appears only for type 3 tasks that have no preset images.
                if(BeanUtils.isEmpty(datas.getImgs())) {
                    photoLine.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    // photoAdapter is created only here and holds the same photoList instance, so
                    // changes to photoList followed by notifyDataSetChanged update the strip.
                    photoAdapter = new RecyclerPhotoAdapter(this, this.photoList);
                    photoAdapter.setListener(this);
                    mRecyclerView.setAdapter(photoAdapter);
                    addDefaultPhoto();
                }
                break;
            case 4:
                setShowD(datas);
                break;
        }
    }
    /**
     * Types 1 and 2 are titled as forwards, the rest as new posts. Fixed-text types 2 and 4 allow
     * 1000 characters, 20 lines and a hidden counter. Editable types use 5 lines and a visible
     * counter.
     */
    public void setAlls(WeiBoOperationDescriptionData weiBoOperationDescriptionData){
        if(weiBoOperationDescriptionData.getTaskType() == 1 || weiBoOperationDescriptionData.getTaskType() == 2)
            mDoctorTitleBar.setTitle("转发微博");
        else
            mDoctorTitleBar.setTitle("发布微博");

        int maxCount = 1000;

        if(weiBoOperationDescriptionData.getTaskType() == 2 || weiBoOperationDescriptionData.getTaskType() == 4) {
            edBlog.setMaxLength(maxCount);
            edBlog.setLimitMaxLines(20);
            blogDisplay.setText(weiBoOperationDescriptionData.getSendContent());
            edBlog.setLimitVisible_Text(View.GONE);
        }else{
            String prefixContentApp = weiBoOperationDescriptionData.getPrefixContentApp();
            String suffixContentApp = weiBoOperationDescriptionData.getSuffixContentApp();
            weiBoOperationDescriptionData.getForwardConetntsendContent();
            //转发时最大长度=1000-前缀长度-后缀长度
            if(weiBoOperationDescriptionData.getTaskType() == 1) {
                maxCount-=calculateNumber(prefixContentApp);
                maxCount-=calculateNumber(suffixContentApp);
            } else if(weiBoOperationDescriptionData.getTaskType() == 3)
                maxCount=140;
            // Clamps the limit at 0 when the prefix and suffix alone exceed 1000.
            if(maxCount<0) maxCount=0;
            edBlog.setMaxLength(maxCount);
            edBlog.setLimitMaxLines(5);
            edBlog.setLimitVisible_Text(View.VISIBLE);
        }
    }
    //计算长度，每个网页链接按10个字计算
    public final int calculateNumber(String text){
        if (text == null) return 0;
        String regex = "(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)]+)";
        int number = 0;
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // replace removes every copy of the matched link, but the matcher still walks the
            // original string, so a repeated link is counted once per occurrence.
            text = text.replace(matcher.group(), "");
            number++;
        }
        return text.length() + number*10;
    }
    //计算微博字数，英文字符按半个字计算
    public int weiboLength(CharSequence s){
        double valueLength = 0;
        for (int i = 0; i < s.length(); i++) {
            final char a = s.charAt(i);
            if (a < 0x7f && a > 0x00)//判断是否为英文字符
                valueLength += 0.5;
            else
                valueLength += 1;
        }
        return (int) Math.ceil(valueLength);
    }

    /**
     * 设置转发的微博内容，冒号及之前的部分置灰
     * @param zhuanText
     */
    public void setTvZhedie(String zhuanText) {
        if (StringUtils.isNotEmpty(zhuanText)) {
            // Only an ASCII ':' is found. For "Bob: hi" the result is 4, so "Bob:" is greyed; with
            // no colon the result is 0 and no span is added.
            int itemLength = zhuanText.indexOf(':') + 1;
            tvZhedie.setMaxLinesOnShrink(3);
            SpannableStringBuilder builder = new SpannableStringBuilder(zhuanText);
            ForegroundColorSpan weblinksSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            if (itemLength > 0)
                builder.setSpan(weblinksSpan, 0, itemLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvZhedie.setText(builder);
        }
    }

    //转发任务可编辑页面
    public void setShowA(WeiBoOperationDescriptionData datas) {
        setImageShow(datas);
        setTimeShow(datas);

        edBlog.setEnableds(true);
        zhuanfa.setVisibility(View.VISIBLE);
        tvReason.setVisibility(View.VISIBLE);
        edBlog.setEditor_hint("输入您要转发的理由，系统会自动为您添加前缀和后缀");
        tvReason.setText("*您要转发的是下面这条微博哦~");

        setTvZhedie(datas.getForwardConetntsendContent());
    }

    //转发任务不可编辑页面
    public void setShowB(WeiBoOperationDescriptionData datas) {
        setImageShow(datas);
        setTimeShow(datas);

        edBlog.setEnableds(false);
        edBlog.setEditText(datas.getSendContent());
        blogDisplay.setText(datas.getSendContent());
        zhuanfa.setVisibility(View.VISIBLE);
        tvReason.setVisibility(View.VISIBLE);
        tvReason.setText("*本条微博不可更改，请直接点击发布");

        setTvZhedie(datas.getForwardConetntsendContent());
    }

    //非转发自己可编辑页面
    public void setShowC(WeiBoOperationDescriptionData datas) {
        setImageShow(datas);
        setTimeShow(datas);

        edBlog.setEnableds(true);
        edBlog.setEditor_hint("输入您要发布的微博，系统会自动为您添加前缀和后缀。");
        zhuanfa.setVisibility(View.GONE);
        tvReason.setVisibility(View.GONE);
    }

    //非转发不可编辑页面
    public void setShowD(WeiBoOperationDescriptionData datas) {
        setImageShow(datas);
        setTimeShow(datas);

        edBlog.setEnableds(false);
        edBlog.setEditText(datas.getSendContent());
        blogDisplay.setText(datas.getSendContent());
        zhuanfa.setVisibility(View.GONE);
        tvReason.setVisibility(View.VISIBLE);
        tvReason.setText("*本条微博不可更改，请直接点击发布");
    }

    /**
     * Only sendType "0" hides the line and "1" shows the scheduled time. Other values leave
     * visibility as the layout set it.
     */
    public void setTimeShow(WeiBoOperationDescriptionData datas){
        if (StringUtils.isNotEmpty(datas.getSendType())) {
            switch (datas.getSendType()) {
                case "0"://立即发布
                    tvTime.setVisibility(View.GONE);
                    break;
                case "1"://定时自动发布
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("本条微博定时于" + datas.getSendTime() + "自动发布");
                    break;
            }
        }
    }
    public void setImageShow(WeiBoOperationDescriptionData datas){
        if (BeanUtils.isNotEmpty(datas.getImgs())) {
            gridView.setVisibility(View.VISIBLE);
            // Every image is switched to MODE_TWO layout before the grid adapter is built.
            photoModels = datas.getImgs();
            for (int i = 0; i < photoModels.size(); i++) {
                photoModels.get(i).setMODE_Layout(PhotoModel.MODE_TWO);
            }
            PhotoAdapter photoAdapter = new PhotoAdapter(this, photoModels);
            gridView.setAdapter(photoAdapter);
        } else {
            gridView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_task_weibo_confirm;
    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onMicroBlogSuccess() {
        dismissCommonSubmiDialog();
        ToastUtils.show("发布成功");
        // Reports RESULT_OK to the screen that started this one before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitPhotoSuccess(String compressCode) {
        // The text is read when the upload finishes, so edits made during the upload are included.
        mPresenter.MicroBlog(blogId, edBlog.getEditText(), compressCode);
    }


    public RecyclerPhotoAdapter photoAdapter;
    public List<PhotoModel> photoModels;

    /**
     * User photos in order, followed by one DRAWABLE_PHOTO placeholder while there are fewer than
     * MAX_PHOTO_NUMBER entries.
     */
    public List<PhotoModel> photoList = new ArrayList<>();
    public PhotoSelectDialog photoSelectDialog;
    public int MAX_PHOTO_NUMBER = 9;
    @Override
    public void checkClick(int checkId, Object Obj, int KEY_INDEX) {
        if (checkId == 0) {
            PhotoModel photo = (PhotoModel) Obj;
            if (PHOTOTYPE.DRAWABLE_PHOTO == photo.getPhototype()) {
                photoSelectDialog = new PhotoSelectDialog(this);
                photoSelectDialog.show();
            } else {
                goImageActivity(photoList, KEY_INDEX, true);
            }
        }
    }
    /**
     * Appends the "add" placeholder only while the list is below MAX_PHOTO_NUMBER, but refreshes
     * the adapter in every case.
     */
    private void addDefaultPhoto() {
        PhotoModel defaultPhoto = new PhotoModel();
        defaultPhoto.setMODE_Layout(PhotoModel.MODE_TWO);
        defaultPhoto.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        defaultPhoto.setDrawable_id(R.drawable.common_defatul_add_photo);
        defaultPhoto.setIsdefault(true);

        if (photoList.size() < MAX_PHOTO_NUMBER) {
            photoList.add(defaultPhoto);
        }
        photoAdapter.notifyDataSetChanged();
    }
    public RecyclerView mRecyclerView;
    public View photoLine;


    /**
     * The progress dialog is closed in every callback except onSuccessOauth. A successful refresh
     * re-runs onResume to update the binding row.
     */
    private void bindWeibo() {
        showCommonSubmitDialog();
        weiBoSer.bindWeiBo(this, new AccessTokenListener() {
            @Override
            public void onSuccessOauth(@Nullable Oauth2AccessToken oauth2AccessToken) {

            }

            @Override
            public void onSuccessRefresh() {
                dismissCommonSubmiDialog();
                onResume();
            }


            @Override
            public void onCancel() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onFailedOauth() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onFailedRefresh(@Nullable String s) {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onNotMatch() {
                dismissCommonSubmiDialog();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and failed picks are ignored entirely.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case ImageSelectHelper.REQUEST_CAMERA://用户从相机返回,拍照成功
                if (ImageSelectHelper.getHelper().imageFileUri != null && !StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {
                    PhotoModel photo = new PhotoModel();
                    photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                    photo.setSd_path(ImageSelectHelper.getHelper().imageFilePath);
                    XLog.tag(TAG).d(" photo.sd_path=" + photo.getSd_path());

                    // The existence check only logs; processing continues either way.
                    if (FileUtils.isFileExist(photo.getSd_path())) {
                        XLog.tag(TAG).e("文件存在=" + photo.getSd_path());
                    } else {
                        XLog.tag(TAG).e("文件不存在");
                    }
                    // 压缩图片返回图片文件
                    File sourceFile = new File(photo.getSd_path());
                    File resultFile = ImageUtil.Companion.get().resizeBitmapFile(this, sourceFile);
                    // If resizing returns null, the photo is dropped without a message.
                    if (resultFile != null) {
                        //将图文件添加到列表中并刷新列表
                        photo.setSd_path(resultFile.getAbsolutePath());
                        XLog.tag(TAG).d(" new photo.sd_path=" + photo.getSd_path());

                        addPhoto(photo);
                    }
                }
                break;
            case ImageSelectHelper.REQUEST_GALLERY://从相册返回：选取照片 成功

                // Missing gallery data ends handling without changing the list.
                if (data == null || data.getData() == null)
                    return;

                try {
                    Uri originalUri = ImageSelectHelper.getHelper().getPictureUri(data, this);
                    XLog.tag(TAG).e("originalUri=" + originalUri);
                    String picPath = ImageSelectHelper.getHelper().getImageFilePath(this, originalUri);

                    PhotoModel photo = new PhotoModel();
                    photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                    photo.setSd_path(picPath);
                    XLog.tag(TAG).d(" photo.sd_path=" + photo.getSd_path());

                    // 压缩图片返回图片文件
                    File sourceFile = new File(picPath);
                    File resultFile = ImageUtil.Companion.get().resizeBitmapFile(this, sourceFile);
                    if (resultFile != null) {
                        //将图文件添加到列表中并刷新列表
                        photo.setSd_path(resultFile.getAbsolutePath());
                        XLog.tag(TAG).d(" new photo.sd_path=" + photo.getSd_path());

                        addPhoto(photo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (photoSelectDialog != null) {
                        photoSelectDialog.dismiss();
                    }
                    ToastUtils.show("图片处理失败");
                }
                break;

            // Request code 3335 returns the whole edited list under "intent_photolist_key", which
            // replaces photoList.
            case 3335:
                if (data != null) {
                    List<PhotoModel> resultList = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                    photoList.clear();
                    photoList.addAll(resultList);
                    // The returned list has no placeholder, so one is added back while below the
                    // limit.
                    if (resultList.size() < MAX_PHOTO_NUMBER) {
                        addDefaultPhoto();
                    }
                    photoAdapter.notifyDataSetChanged();
                }

                break;
        }
    }
    /**
     * Photos arrive only through picker results started from photoSelectDialog; a recreated
     * activity may not have one.
     */
    private void addPhoto(PhotoModel photo) {
        if (photoSelectDialog != null) {
            photoSelectDialog.dismiss();
        }

        // Photos added here show a delete mark and use MODE_TWO layout, like the task's own
        // images.
        photo.setDel_show(true);
        photo.setMODE_Layout(PhotoModel.MODE_TWO);
        photoList.add(photo);
        //去除默认添加图标(加号)
        for (int i1 = photoList.size() - 1; i1 >= 0; i1--) {
            PhotoModel singlePhoto = photoList.get(i1);
            if (PHOTOTYPE.DRAWABLE_PHOTO == singlePhoto.getPhototype()) {
                photoList.remove(i1);
                break;
            }
        }
        // With 8 photos and the placeholder, a ninth photo leaves 9 entries, so no placeholder
        // comes back and the limit holds.
        if (photoList.size() < MAX_PHOTO_NUMBER) {
            addDefaultPhoto();
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        photoAdapter.notifyDataSetChanged();

        // Scrolls to the last entry, which is the placeholder when present, or otherwise the
        // newest photo.
        mRecyclerView.getLayoutManager().scrollToPosition(photoList.size() - 1);
    }

    /**
     * Removes only the last DRAWABLE_PHOTO, scanning from the end, and changes the list that was
     * passed in.
     */
    private void delDefaultPhoto(List<PhotoModel> photoModels) {
        //去除默认添加图标(加号)
        for (int i1 = photoModels.size() - 1; i1 >= 0; i1--) {
            PhotoModel singlePhoto = photoModels.get(i1);
            if (PHOTOTYPE.DRAWABLE_PHOTO == singlePhoto.getPhototype()) {
                photoModels.remove(i1);
                break;
            }
        }
    }
}
