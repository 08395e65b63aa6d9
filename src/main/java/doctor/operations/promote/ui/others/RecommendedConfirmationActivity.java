/*
 * Collects a Weibo share text and a share-card style for an article or video the user is
 * submitting to a promotion task, then publishes it. initData reads the submit model and task ids
 * from the Intent, draws the cover previews and loads suggested share text into the editor through
 * refreshUI. The confirm button runs a server-side Weibo binding check first, and only a true
 * result leads to shareToWeibo. shareToWeibo picks one of three paths: a video submission, an
 * image upload followed by an article submission, or an article submission with the existing
 * cover. selectType, mLocalMedia and mSubmitContentModel are shared state that the picker, toggle
 * and submit methods read and change, and contributeSuccess closes this screen together with
 * PromoteSubmitContentActivity.
 */
package doctor.operations.promote.ui.others;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.basic.PictureSelector;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.basenet.data.Response;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.dialog.comm.IDialog;
import com.brivonex.doctor.commonlibrary.net.CommonRepository;
import com.brivonex.doctor.commonlibrary.utils.ActivityUtils;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.PublishSettingEditView;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.image.data.UploadData;
import com.brivonex.image.net.ImageRepository;
import com.brivonex.image.picture.PicturePick;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppManager;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.device.DeviceUtil;
import com.brivonex.utils.json.JsonUtil;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.weibo_export.service.WeiBoService;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.model.BrandTaskShareData;
import doctor.operations.promote.model.ContributeArticleModel;
import doctor.operations.promote.model.ContributeVideoModel;
import doctor.operations.promote.model.RelationModel;
import doctor.operations.promote.model.ShareDataRelation;
import doctor.operations.promote.model.ShareDataRequest;
import doctor.operations.promote.model.SubmitContentModel;
import doctor.operations.promote.net.PromoteRepository;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registered as an ARouter route, and it expects the extras that initData reads ("submit_model",
 * "task_id", "VIDEO_RELATION_TYPE", "VIDEO_NEW_ACTIVITY_TASK_ID").
 */
@Route(path = "/promote/RecommendedConfirmationActivity",extras = 100)
public class RecommendedConfirmationActivity extends BaseOperationsActivity {
    /**
     * Taken from the Intent in initData and read by nearly every method, so any click that arrives
     * before initData has run would see null; uploadImage changes its cover fields in place.
     */
    public SubmitContentModel mSubmitContentModel;
    /**
     * Starts as the model's share card type and is flipped by setSelectType; it chooses the crop
     * ratio, the article card type (AIWEN_SCIENCE or WEIBO_TOUTIAO) and the video card type (CARD
     * or FEED).
     */
    public int selectType; //1:头条文章 2：爱问科普
    public String  taskId; //活动id
    public String mRelationType; //活动类型
    public String mActivityTaskId; // 分享时使用
    /**
     * Null until handPictureData stores the first picked image; while it holds a non-empty
     * compress path, shareToWeibo uploads it as a new cover before submitting the article.
     */
    public LocalMedia mLocalMedia;

    public DoctorTitleBar mTitleBar;
    public PublishSettingEditView mEtShare;
    public TextView mBtnWeiBoDo;
    public TextView mTvWeiboName;
    public TextView mTvWeibo;
    public RelativeLayout rlType;
    public RelativeLayout typeOne;
    public RelativeLayout typeTwo;
    public TextView tvSelectType;

    public ImageView ivHead;
    public ImageView ivJiujiu;
    public RelativeLayout rlHeadCut;

    public ImageView ivTishi;
    public TextView tvHeadTitle;
    public TextView tvJiujiuTitle;
    public TextView tvJiujiuContent;
    public ImageView videoIconOne;
    public ImageView videoIconTwo;

    public RelativeLayout chooseImageLayout;
    public TextView confirmationTv;

    public TextView mTvShareLink1;
    public TextView mTvShareLink2;


    /**
     * Passed to the share editor in initView to cap the length of the Weibo text.
     */
    public final int MAX_LENGTH = 1000;

    //  更改投稿形式
    public ImageView ivChange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Binds the views and wires their click handlers; the data-driven setup (cover images,
        // visibility by task type, selected card type) happens later in initData.
        ivChange = getView(R.id.iv_change);
        mTitleBar = getView(R.id.title_bar);
        mEtShare = getView(R.id.mEtShare);
        mEtShare.setMaxLength(MAX_LENGTH);
        mBtnWeiBoDo = getView(R.id.mBtnWeiBoDo);
        mTvWeiboName = getView(R.id.mTvWeiboName);
        mTvWeibo = getView(R.id.mTvWeibo);
        rlType = getView(R.id.rl_fengmian_type);
        typeOne = getView(R.id.type_one);
        typeTwo = getView(R.id.type_two);
        tvSelectType = getView(R.id.tv_fengmian_content);
        ivHead = getView(R.id.mTitlePageBig);
        ivJiujiu = getView(R.id.iv_small_image);
        rlHeadCut = getView(R.id.layout_big);


        ivTishi = getView(R.id.iv_tishi);
        tvHeadTitle = getView(R.id.tv_big_content);
        tvJiujiuTitle = getView(R.id.tv_jiujiu_title);
        tvJiujiuContent = getView(R.id.tv_content);
        videoIconOne = getView(R.id.videoIconOne);
        videoIconTwo = getView(R.id.videoIconTwo);
        chooseImageLayout = getView(R.id.chooseImageLayout);
        confirmationTv = getView(R.id.confirmationTv);

        mTvShareLink1 = getView(R.id.tv_share_link1);
        mTvShareLink2 = getView(R.id.tv_share_link2);
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between the two card styles; the next crop ratio and the submitted card
                // type follow the new selectType.
                setSelectType();
            }
        });
        ivTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTitleBar.getCommonLeftIv().setVisibility(View.VISIBLE);
        mTitleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnWeiBoDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the Weibo binding flow; onResume later refreshes the nickname and button
                // visibility.
                bindWeibo();
            }
        });

        chooseImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Task type "4" is a video submission whose cover comes from the submit model, so
                // image picking is ignored here as well as disabled in initData.
                if ("4".equals(mSubmitContentModel.getTaskType())) {
                    return;
                }
                showSelectImageDialog();
            }
        });
        rlHeadCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("4".equals(mSubmitContentModel.getTaskType())) {
                    return;
                }
                showSelectImageDialog();

            }
        });
        confirmationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission always goes through the server-side Weibo check first; shareToWeibo
                // runs only when that check returns true.
                checkWeiboStatus();
            }
        });
    }

    private void checkWeiboStatus() {
        // The result decides the path: true goes on to share, null or false does nothing, and the
        // two error codes open the binding dialog in its not-bound or authorization-expired form.
        Observable<Response<Boolean>> observable = new CommonRepository().doctorWeiboCheck();
        NetHelper.INSTANCE.toSubscribe(observable, new RxObserver<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSucceed(@Nullable Boolean aBoolean) {
                // A missing body is treated as "not allowed" and the submission stops without a
                // message.
                if (aBoolean == null) {
                    return;
                }
                Boolean success = aBoolean;
                if (success) {
                    shareToWeibo();
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                // 5908050 shows the "not yet bound" wording and 5908051 the "authorization
                // expired" wording; any other code gets only the base error handling.
                if (code == 5908050) {
                    showWeiboDialog(false);
                } else if (code == 5908051) {
                    showWeiboDialog(true);
                }
            }
        });
    }

    private void shareToWeibo() {
        // An empty share text stops the submission with a hint toast before any network call is
        // made.
        if (StringUtils.isEmpty(mEtShare.getEditText())) {
            ToastUtils.show(getResources().getString(R.string.common_hint_share));
            return;
        }
        // The local binding flag from LoginService is checked again here, even though the server
        // check passed, and the user is asked to sync to Weibo if it is false.
        boolean bindWeiBo = ARouter.getInstance().navigation(LoginService.class).isBindWeiBo();
        if (!bindWeiBo) {
            ToastUtils.show("参与活动需同步微博，请勾选同步至微博");
            return;
        }
        // Branch order matters: video tasks never upload an image, and an article uploads only
        // when a compressed path exists, so a picked image without one is submitted with the old
        // cover.
        if ("4".equals(mSubmitContentModel.getTaskType())) {
            contributeVideoArticle();
        } else if (mLocalMedia != null && mLocalMedia.getCompressPath() != null && !mLocalMedia.getCompressPath().isEmpty()) {
            uploadImage();
        } else {
            contributeArticle();
        }
    }

    private void showWeiboDialog(Boolean authFailed) {
        // true gives the expired-authorization text with a "re-authorize" button, false gives the
        // not-bound text with a "bind" button; both positive buttons run the same bindWeibo flow.
        String title = authFailed ? "您的微博授权已失效" : "您尚未绑定微博";
        String content = authFailed ? "授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权" : "分享内容至微博需先绑定微博";
        String button = authFailed ? "去授权" : "去绑定";
        new CommDialog.Builder(this).setTitle(title).setContent(content)
                .setNegativeButton("暂不处理", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(button, new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed before the Weibo flow starts, so coming back
                        // from authorization shows this screen without the dialog.
                        bindWeibo();
                    }
                })
                .show();

    }

    private void bindWeibo() {
        ARouter.getInstance().navigation(WeiBoService.class).bindWeiBo(this, new AccessTokenListener() {
            @Override
            public void onSuccessRefresh() {
                // A refreshed token re-runs onResume directly, so the binding row shows the new
                // nickname without the activity being restarted; the other callbacks do nothing.
                onResume();
            }

            @Override
            public void onSuccessOauth(@Nullable Oauth2AccessToken token) {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailedRefresh(@Nullable String reason) {

            }

            @Override
            public void onFailedOauth() {
            }

            @Override
            public void onNotMatch() {

            }
        });
    }


    /**
     * Bottom sheet with gallery, camera and cancel actions; each action closes the sheet first and
     * then opens the picker with a crop ratio that depends on the current selectType.
     */
    public final void showSelectImageDialog() {
        new CommDialog.Builder(this)
                .setDialogView(R.layout.common_dialog_photoselect)
                .setGravity(Gravity.BOTTOM)
                .setScreenWidthP(1.0f)
                .setAnimStyle(R.style.bottom_anim_dialog)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        TextView tvGoGallery = (TextView) view.findViewById(R.id.tv_go_gallery);
                        TextView tvGoCamera = (TextView) view.findViewById(R.id.tv_go_camera);
                        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
                        tvGoGallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // 全稿裁剪比例为1：1，其余为5：2
                                if (selectType == 2) {
                                    // REQUEST_CODE_CHOOSE is the code that onActivityResult
                                    // matches to hand the result to handPictureData; only one
                                    // image (count 1) is allowed.
                                    PicturePick.Companion.get().toSelectImage(RecommendedConfirmationActivity.this, true, 1, true, 1.0f, 1.0f, null, true, REQUEST_CODE_CHOOSE);
                                } else {
                                    PicturePick.Companion.get().toSelectImage(RecommendedConfirmationActivity.this, true, 1, true, 5.0f, 2.0f, null, true, REQUEST_CODE_CHOOSE);
                                }
                            }
                        });
                        tvGoCamera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (selectType == 2) {
                                    // The camera path uses the same ratio rule, 1:1 for selectType
                                    // 2 and 5:2 otherwise, but passes no request code of its own
                                    // here.
                                    PicturePick.Companion.get().goCamera(RecommendedConfirmationActivity.this, true, 1.0f, 1.0f, null);
                                } else {
                                    PicturePick.Companion.get().goCamera(RecommendedConfirmationActivity.this, true, 5.0f, 2.0f, null);
                                }
                            }
                        });
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }

    /**
     * 188 is passed to the gallery picker and matched in onActivityResult.
     */
    private final int REQUEST_CODE_CHOOSE = 188;

    public final void uploadImage() {
        // Uploads the compressed file rather than the original path that handPictureData displays,
        // so shareToWeibo must already have checked that the compress path is non-empty.
        File file = new File(mLocalMedia.getCompressPath());
        // Sent as a multipart form field named "file" with the image/jpg media type, whatever the
        // real file format is.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The progress dialog stays up until onCompleted; when the upload succeeds,
        // contributeArticle opens its own submit dialog next.
        showCommonSubmitDialog();
        Observable<Response<UploadData>> dataObservable = new ImageRepository().uploadImageOld(body);
        NetHelper.INSTANCE.toSubscribe(dataObservable, new RxObserver<UploadData>() {
            @Override
            public void onCompleted() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onSucceed(@Nullable UploadData uploadData) {
                // The uploaded URL and id overwrite the cover in the shared model before
                // contributeArticle runs, because contributeArticle reads the cover from that
                // model; this order is what makes the new image the submitted cover.
                mSubmitContentModel.setPaperCover2(uploadData.getUrl());
                mSubmitContentModel.setPaperCover2Id(uploadData.getId());
                contributeArticle();
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
            }
        });
    }

    /**
     * Builds the article submission from the shared model, the share text and selectType, then
     * posts it as JSON; on success, contributeSuccess closes the screens.
     */
    public final void contributeArticle() {
        ContributeArticleModel contributeArticleModel = new ContributeArticleModel();
        contributeArticleModel.setArticleId(mSubmitContentModel.getArticleId());
        contributeArticleModel.setBrandTaskId(taskId);

        ArrayList<String> mArrayList = new ArrayList<>();
        // The only share target listed is Weibo, and the state is always "AVAILABLE".
        mArrayList.add("sinaWeibo");
        contributeArticleModel.setShareInfo(mArrayList);
        contributeArticleModel.setState("AVAILABLE");
        contributeArticleModel.setWeiboContent(mEtShare.getEditText());
// "WEIBO_TOUTIAO"：微博头条文章类型
// "AIWEN_SCIENCE"：爱问科普类型
        if (selectType == 2) {
            // selectType 2 maps to AIWEN_SCIENCE; every other value, including 1, maps to
            // WEIBO_TOUTIAO.
            contributeArticleModel.setShareCardType("AIWEN_SCIENCE");
        } else {
            contributeArticleModel.setShareCardType("WEIBO_TOUTIAO");
        }

        //暂时兼容1,2,5
//        POPULAR_SCIENCE\科普, DIARY\日常, PATHOLOGICAL_ANALYSIS\疑难解答
        if (mSubmitContentModel.getContentType().equals("1")) {
            // Only content types "1", "2" and "5" are mapped; any other value leaves the type
            // field unset on the request.
            contributeArticleModel.setType("POPULAR_SCIENCE");
        } else if (mSubmitContentModel.getContentType().equals("2")) {
            contributeArticleModel.setType("DIARY");
        } else if (mSubmitContentModel.getContentType().equals("5")) {
            contributeArticleModel.setType("PATHOLOGICAL_ANALYSIS");
        }
        // This is either the original cover or, after uploadImage, the cover URL that was just
        // uploaded.
        contributeArticleModel.setCover(mSubmitContentModel.getPaperCover2());
        contributeArticleModel.setDeviceId(DeviceUtil.getUniqueDeviceId());

        // Shown with a patience message because the request may take a while; it is dismissed in
        // onCompleted.
        showCommonSubmitDialog("正在投稿，请耐心等待…");
        Observable<Response<Object>> objectObservable = new PromoteRepository().brandTaskPublishArticle(JsonUtil.INSTANCE.parseObjToJson(contributeArticleModel));
        NetHelper.INSTANCE.toSubscribe(objectObservable, new RxObserver<Object>() {
            @Override
            public void onCompleted() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onSucceed(@Nullable Object object) {
                contributeSuccess();
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
            }
        });
    }

    private void contributeVideoArticle() {
        // The video submission names its task through a relation object built from taskId,
        // mRelationType and mActivityTaskId, unlike the article path, which sets brandTaskId
        // directly.
        RelationModel relation = new RelationModel();
        relation.setRelationId(taskId);
        relation.setRelationType(mRelationType);
        relation.setActivityTaskId(mActivityTaskId);

        ContributeVideoModel contributeArticleModel = new ContributeVideoModel();
        contributeArticleModel.setArticleId(mSubmitContentModel.getArticleId());
        contributeArticleModel.setRelation(relation);
        contributeArticleModel.setShareContent(mEtShare.getEditText());

        // Same choice as for articles but with video values: selectType 2 gives "CARD", anything
        // else gives "FEED".
        if (selectType == 2) {
            contributeArticleModel.setShareCardType("CARD");
        } else {
            contributeArticleModel.setShareCardType("FEED");
        }

        showCommonSubmitDialog("正在投稿，请耐心等待…");
        Observable<Response<Object>> objectObservable = new PromoteRepository().brandTaskContributeVideoArticle(JsonUtil.INSTANCE.parseObjToJson(contributeArticleModel));
        NetHelper.INSTANCE.toSubscribe(objectObservable, new RxObserver<Object>() {
            @Override
            public void onCompleted() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onSucceed(@Nullable Object object) {
                contributeSuccess();
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
            }
        });
    }

    public final void contributeSuccess() {
        // BRAND_TASK submissions close at once with a "processed in 5 minutes" toast; every other
        // relation type, null included, keeps a dialog up for 3 × 1000 = 3000 ms before the
        // success toast and closing.
        if ("BRAND_TASK".equals(mRelationType)) {
            dismissCommonSubmiDialog();
            ToastUtils.show("投稿成功，系统处理中，5分钟后可查看投稿内容");
            // The submit-content screen is finished as well as this one, so the user goes back
            // past both.
            AppManager.Companion.getInstance().finishActivity(PromoteSubmitContentActivity.class);
            RecommendedConfirmationActivity.this.finish();
        } else {
            showCommonSubmitDialog("正在投稿，请耐心等待…");
            // The Handler is created on the calling thread, so the delayed close runs on the main
            // thread when this is reached from the main-thread success callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissCommonSubmiDialog();
                    ToastUtils.show(getResources().getString(R.string.promote_recommended_success));
                    AppManager.Companion.getInstance().finishActivity(PromoteSubmitContentActivity.class);
                    RecommendedConfirmationActivity.this.finish();
                }
            }, 3 * 1000);
        }

    }


    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_recommended_confirmation;
    }

    @Override
    public void initData() {
        // All four values come from Intent extras; the relation type and activity task id may be
        // null, and getPromoteVideoShareText checks for that before building a relation.
        mSubmitContentModel = (SubmitContentModel) getIntent().getSerializableExtra("submit_model");
        taskId = getIntent().getStringExtra("task_id");
        mRelationType = getIntent().getStringExtra("VIDEO_RELATION_TYPE");
        mActivityTaskId = getIntent().getStringExtra("VIDEO_NEW_ACTIVITY_TASK_ID");
        IAskImageLoader.displayImage(mSubmitContentModel.getPaperCover2(), ivHead);
        IAskImageLoader.displayImage(mSubmitContentModel.getPaperCover2(), ivJiujiu);
        // Keeps the large cover at a 5:2 shape: for example, a width of 1080 gives 1080 / 5 * 2 =
        // 432 px, and because of integer division 1084 also gives 432. The listener is not
        // removed, so this runs again on every layout pass.
        ivHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivHead.getLayoutParams();
                params.height = ivHead.getWidth() / 5 * 2;
                ivHead.setLayoutParams(params);

            }
        });
        tvHeadTitle.setText(mSubmitContentModel.getArticleTitle());
        tvJiujiuTitle.setText(mSubmitContentModel.getArticleTitle());
        // Shows a shortened form of the paper content made by getArticleSub; refreshUI later
        // replaces it with the full content.
        tvJiujiuContent.setText(ActivityUtils.getArticleSub(50, mSubmitContentModel.getPaperContent()));
        mBtnWeiBoDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindWeibo();
            }
        });
        // 凤头-1,全稿-2
        selectType = mSubmitContentModel.getShareCardType();
        // Only 1 selects the first card style; any other stored value shows the second style,
        // although setSelectType only flips the values 1 and 2.
        if (1 == selectType) {
            typeOne.setVisibility(View.VISIBLE);
            typeTwo.setVisibility(View.GONE);
            tvSelectType.setText(getResources().getString(R.string.common_share_article_headline_article));
        } else {
            typeOne.setVisibility(View.GONE);
            typeTwo.setVisibility(View.VISIBLE);
            tvSelectType.setText(getResources().getString(R.string.common_share_article_love_asks_science));
        }


        // Task type "4" (video) disables both cover pickers, shows the video icons and loads share
        // text from the video endpoint; every other type uses the article endpoint.
        if ("4".equals(mSubmitContentModel.getTaskType())) {
            videoIconOne.setVisibility(View.VISIBLE);
            videoIconTwo.setVisibility(View.VISIBLE);
            chooseImageLayout.setEnabled(false);
            rlHeadCut.setEnabled(false);
            getPromoteVideoShareText();
        } else {
            videoIconOne.setVisibility(View.GONE);
            videoIconTwo.setVisibility(View.GONE);
            getPromoteArticleShareText();

        }
    }

    public final void getPromoteVideoShareText() {
        ShareDataRequest shareDataRequest = new ShareDataRequest();
        shareDataRequest.setArticleId(mSubmitContentModel.getArticleId());
        shareDataRequest.setFromType("APP");
        // The relation is attached only when both the relation type and the task id are non-empty;
        // the activity task id may still be null inside it.
        if (mRelationType != null && !mRelationType.isEmpty() && taskId != null && !taskId.isEmpty()) {
            ShareDataRelation shareDataRelation = new ShareDataRelation();
            shareDataRelation.setRelationId(taskId);
            shareDataRelation.setRelationType(mRelationType);
            shareDataRelation.setActivityTaskId(mActivityTaskId);
            shareDataRequest.setRelation(shareDataRelation);
        }

        showCommonSubmitDialog();
        // The response goes into the same refreshUI as the article response, so both endpoints
        // return the same BrandTaskShareData shape.
        Observable<Response<BrandTaskShareData>> brandTaskShareData = new PromoteRepository().getVideoShareContent(JsonUtil.INSTANCE.parseObjToJson(shareDataRequest));
        NetHelper.INSTANCE.toSubscribe(brandTaskShareData, new RxObserver<BrandTaskShareData>() {
            @Override
            public void onCompleted() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onSucceed(@Nullable BrandTaskShareData brandTaskShareData) {
                refreshUI(brandTaskShareData);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);

            }
        });
    }

    public final void refreshUI(BrandTaskShareData data) {
        // Replaces whatever the user has typed with the suggested Weibo text from the server.
        mEtShare.setEditText(data.getWeiboContent());
        tvJiujiuTitle.setText(mSubmitContentModel.getArticleTitle());
        tvHeadTitle.setText(mSubmitContentModel.getArticleTitle());
        // Titles are set again and the content is now the full paper content instead of the
        // shortened form from initData.
        tvJiujiuContent.setText(mSubmitContentModel.getPaperContent());
        // 分享链接
        if (data.getLoadProperties() != null && data.getLoadProperties().size() > 1) {
            // Link labels are filled only when at least two load properties come back; the first
            // gets the "网页链接" suffix and any items beyond the second are ignored.
            mTvShareLink1.setText(data.getLoadProperties().get(0).getLinkDescribe() + "网页链接");
            mTvShareLink2.setText(data.getLoadProperties().get(1).getLinkDescribe());
        }

    }

    public final void getPromoteArticleShareText() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("articleId", mSubmitContentModel.getArticleId());
        // Sent as a plain map; activityTaskId is included even when the Intent did not provide it.
        mHashMap.put("activityTaskId", mActivityTaskId);

        showCommonSubmitDialog();
        Observable<Response<BrandTaskShareData>> objectObservable = new PromoteRepository().getArticleShareContent(JsonUtil.INSTANCE.parseMapToJson(mHashMap));
        NetHelper.INSTANCE.toSubscribe(objectObservable, new RxObserver<BrandTaskShareData>() {
            @Override
            public void onCompleted() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onSucceed(@Nullable BrandTaskShareData brandTaskShareData) {
                refreshUI(brandTaskShareData);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen and directly after a token refresh, so the binding
        // row always matches LoginService: bound hides the prompt and shows the nickname, unbound
        // shows the prompt and clears the name.
        LoginService navigation = ARouter.getInstance().navigation(LoginService.class);
        boolean bindWeiBo = navigation.isBindWeiBo();
        if (bindWeiBo) {
            mTvWeibo.setVisibility(View.GONE);
            mBtnWeiBoDo.setVisibility(View.GONE);
            String weiBoNickName = navigation.getWeiBoNickName();
            mTvWeiboName.setText(weiBoNickName);
        } else {
            mTvWeibo.setVisibility(View.VISIBLE);
            mBtnWeiBoDo.setVisibility(View.VISIBLE);
            mTvWeiboName.setText("");
        }
    }

    public void setSelectType() {
        // 凤头-1,全稿-2
        if (selectType == 1) {
            // Toggles 1 to 2 and 2 to 1; any other value is left as it is and falls into the else
            // branch below, showing the first style.
            selectType = 2;
        } else if (selectType == 2) {
            selectType = 1;
        }

        // The views are redrawn from the new value, so the picker ratio and submitted card type
        // stay consistent with what is on screen.
        if (selectType == 2) {
            typeOne.setVisibility(View.GONE);
            typeTwo.setVisibility(View.VISIBLE);
            tvSelectType.setText(getResources().getString(R.string.common_share_article_love_asks_science));
        } else {
            typeOne.setVisibility(View.VISIBLE);
            typeTwo.setVisibility(View.GONE);
            tvSelectType.setText(getResources().getString(R.string.common_share_article_headline_article));
        }

    }

    private void handPictureData(Intent data) {
        if (null != data) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Only the first selected item is kept; an empty list leaves the earlier mLocalMedia
            // and previews as they were.
            if (selectList.size() > 0) {
                mLocalMedia = selectList.get(0);
                // 图片选择结果回调
                IAskImageLoader.displayImage(new File(mLocalMedia.getPath()), ivHead);
                // Both previews show the original path, while uploadImage sends the compressed
                // path.
                IAskImageLoader.displayImage(new File(mLocalMedia.getPath()), ivJiujiu);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when the result is RESULT_OK; a cancelled pick keeps the
        // earlier image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 10000 is handled the same way as the gallery picker code.
                case 10000:
                case REQUEST_CODE_CHOOSE: // 图片、视频、音频选择结果回调
                    handPictureData(data);
                    break;
            }
        }
        // Every result, whatever its code or status, is also passed to the Weibo service so that
        // the binding flow started in bindWeibo can finish.
        ARouter.getInstance().navigation(WeiBoService.class).onWeiBoActivityResult(this, requestCode, resultCode, data);
    }
}
