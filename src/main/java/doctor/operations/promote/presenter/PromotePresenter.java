/*
 * Presenter behind the promotion screens: it turns view requests into network calls and hands each
 * outcome back to the view it was built with. Each constructor binds one view contract and
 * registers itself with that view, so presenter and view refer to each other. Most methods build a
 * request object with a callback, fill its public fields and call exec(). The callback acts only
 * on the finishing event, passing a success payload or the result's errorItem to the view. The
 * last five methods use RetrofitHelper or PromoteRepository observers instead, and the upload
 * method uses ImageUploadHelper.
 */
package doctor.operations.promote.presenter;

import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.doctor.commonlibrary.utils.ActivityUtils;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageUploadHelper;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.retrofit.BaseObserver;
import com.brivonex.doctor.sdk.net.retrofit.RetrofitHelper;
import com.brivonex.doctor.sdk.net.retrofit.RxSubscriberUtils;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.ApiStore;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.article.ArticleListApi;
import doctor.operations.promote.api.article.CheckWeiBoShareApi;
import doctor.operations.promote.api.article.PutArticleApi;
import doctor.operations.promote.api.article.PutExposureArticleApi;
import doctor.operations.promote.api.index.IndexDataApi;
import doctor.operations.promote.api.index.IndexListDataApi;
import doctor.operations.promote.api.index.data.ActivityListData;
import doctor.operations.promote.api.index.data.NewIndexListData;
import doctor.operations.promote.api.lastmonth.LastMonthDetailsApi;
import doctor.operations.promote.api.packs.PacksDataApi;
import doctor.operations.promote.api.resources.ResourcesDetailsApi;
import doctor.operations.promote.api.resources.ResourcesListApi;
import doctor.operations.promote.api.submit.HistoryContentListApi;
import doctor.operations.promote.api.submit.SubmitListContentApi;
import doctor.operations.promote.api.submit.data.SubmitResult;
import doctor.operations.promote.api.task.ManyTaskDetailsApi;
import doctor.operations.promote.api.task.PromoteActivityDetailsApi;
import doctor.operations.promote.api.task.PromoteTaskDetailsApi;
import doctor.operations.promote.api.task.TaskOtherCompleteApi;
import doctor.operations.promote.api.task.WeiBoCompleteCApi;
import doctor.operations.promote.api.task.WeiBoOperationDescriptionApi;
import doctor.operations.promote.api.videoList.Pageable;
import doctor.operations.promote.api.videoList.VideoListResult;
import doctor.operations.promote.model.CommunityData;
import doctor.operations.promote.net.PromoteRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The class itself sets only the view field of the constructor that was called; all other view
 * fields stay null. A method that calls its view without a null check must only be called on a
 * presenter built with that view.
 */
public class PromotePresenter implements PromoteContract.Presenter {

    /**
     * Each constructor stores its view and then calls setPresenter(this), so the view can call
     * back into this instance. The overloads differ only in parameter type. This one feeds
     * getActivityListData, which checks the field for null.
     */
    public PromotePresenter(PromoteContract.ActivityBaseView mActivityBaseView) {
        this.mActivityBaseView = mActivityBaseView;
        mActivityBaseView.setPresenter(this);
    }

    /**
     * Bound view receives the result of getResourcesData.
     */
    public PromotePresenter(PromoteContract.ResourcesDetailsView mResourcesDetailsView) {
        this.mResourcesDetailsView = mResourcesDetailsView;
        mResourcesDetailsView.setPresenter(this);
    }

    /**
     * Bound view receives the results of putArticle, putExposureArticle and checkWeiboShare.
     */
    public PromotePresenter(PromoteContract.ChooseArticleView mChooseArticleView) {
        this.mChooseArticleView = mChooseArticleView;
        mChooseArticleView.setPresenter(this);
    }


    /**
     * Bound view receives the results of both getIndexData and getIndexList, through different
     * success methods.
     */
    public PromotePresenter(PromoteContract.IndexView mIndexView) {
        this.mIndexView = mIndexView;
        mIndexView.setPresenter(this);
    }

    /**
     * Bound view receives the result of getPacksDetails.
     */
    public PromotePresenter(PromoteContract.PacksView mPacksView) {
        this.mPacksView = mPacksView;
        mPacksView.setPresenter(this);
    }

    /**
     * Bound view is used by MicroBlog without a check, and by getWeiboOperation and
     * submitPhotographs behind null checks.
     */
    public PromotePresenter(PromoteContract.TaskWeiboView mTaskWeiboView) {
        this.mTaskWeiboView = mTaskWeiboView;
        mTaskWeiboView.setPresenter(this);
    }


    /**
     * Bound view is used by taskOtherComplete without a check, and by submitPhotographs behind a
     * null check.
     */
    public PromotePresenter(PromoteContract.TaskOtherView mTaskOtherView) {
        this.mTaskOtherView = mTaskOtherView;
        mTaskOtherView.setPresenter(this);
    }

    /**
     * Bound view is used by getManyTaskDetails and checkTaskStatus.
     */
    public PromotePresenter(PromoteContract.ManyTaskDetailsView mManyTaskDetailsView) {
        this.mManyTaskDetailsView = mManyTaskDetailsView;
        mManyTaskDetailsView.setPresenter(this);
    }

    /**
     * Bound view is used by getPromoteTaskDetails directly, and by getWeiboOperation behind a null
     * check.
     */
    public PromotePresenter(PromoteContract.TaskDetailsView mTaskDetailsView) {
        this.mTaskDetailsView = mTaskDetailsView;
        mTaskDetailsView.setPresenter(this);
    }


    public PromotePresenter(PromoteContract.LastMonthView mLastMonthView) {
        this.mLastMonthView = mLastMonthView;
        mLastMonthView.setPresenter(this);
    }

    public PromotePresenter(PromoteContract.ActivityListView mActivityListView) {
        this.mActivityListView = mActivityListView;
        mActivityListView.setPresenter(this);
    }


    /**
     * This view is stored in mFragmentView, which getArticleListData reports to.
     */
    public PromotePresenter(PromoteContract.ChooseArticleFragmentView mFragmentView) {
        this.mFragmentView = mFragmentView;
        mFragmentView.setPresenter(this);
    }

    public PromotePresenter(PromoteContract.ActivityDetailView mDetailView) {
        this.mDetailView = mDetailView;
        mDetailView.setPresenter(this);
    }

    public PromotePresenter(PromoteContract.HistoryPromoteView mHistoryPromoteView) {
        this.mHistoryPromoteView = mHistoryPromoteView;
        mHistoryPromoteView.setPresenter(this);
    }

    /**
     * Bound view receives the results of getHistoryContent and submitContent.
     */
    public PromotePresenter(PromoteContract.SubmitView mSubmitView) {
        this.mSubmitView = mSubmitView;
        mSubmitView.setPresenter(this);
    }

    /**
     * Bound view is reached only from submitPhotographs, which passes it the first uploaded photo
     * rather than an id string.
     */
    public PromotePresenter(PromoteContract.RecommendedView mRecommendedView) {
        this.mRecommendedView = mRecommendedView;
        mRecommendedView.setPresenter(this);
    }

    public PromotePresenter(PromoteContract.CommunityActivityTypeView mCommunityActivityTypeView) {
        this.mCommunityActivityTypeView = mCommunityActivityTypeView;
        mCommunityActivityTypeView.setPresenter(this);
    }

    public PromotePresenter(PromoteContract.CommunityListView mCommunityListView) {
        this.mCommunityListView = mCommunityListView;
        mCommunityListView.setPresenter(this);
    }

    public PromotePresenter(PromoteContract.CommunityDetailsView mCommunityDetailsView) {
        this.mCommunityDetailsView = mCommunityDetailsView;
        mCommunityDetailsView.setPresenter(this);
    }

    /**
     * Bound view receives the results of getSearchArticleList and getSearchVideoList.
     */
    public PromotePresenter(PromoteContract.CommunitySubmitArticleView mCommunitySubmitArticleView) {
        this.mCommunitySubmitArticleView = mCommunitySubmitArticleView;
        mCommunitySubmitArticleView.setPresenter(this);
    }

    /**
     * This view is stored in mResourcesView, which getResourcesList reports to.
     */
    public PromotePresenter(PromoteContract.MyResourcesView mResourcesView) {
        this.mResourcesView = mResourcesView;
        mResourcesView.setPresenter(this);
    }

    public PromoteContract.PacksView mPacksView;
    public PromoteContract.ResourcesDetailsView mResourcesDetailsView;
    public PromoteContract.ChooseArticleView mChooseArticleView;
    public PromoteContract.MyResourcesView mResourcesView;
    public PromoteContract.IndexView mIndexView;
    public PromoteContract.TaskDetailsView mTaskDetailsView;
    public PromoteContract.LastMonthView mLastMonthView;
    public PromoteContract.ActivityListView mActivityListView;
    public PromoteContract.ChooseArticleFragmentView mFragmentView;
    public PromoteContract.ActivityDetailView mDetailView;
    public PromoteContract.HistoryPromoteView mHistoryPromoteView;
    public PromoteContract.SubmitView mSubmitView;
    /**
     * Holds the simple class name, "PromotePresenter", and is used as the log tag in the upload
     * summary.
     */
    public String TAG = PromotePresenter.class.getSimpleName();
    public PromoteContract.TaskWeiboView mTaskWeiboView;
    public PromoteContract.TaskOtherView mTaskOtherView;
    public PromoteContract.ManyTaskDetailsView mManyTaskDetailsView;
    public PromoteContract.RecommendedView mRecommendedView;
    public PromoteContract.ActivityBaseView mActivityBaseView;
    public PromoteContract.CommunityActivityTypeView mCommunityActivityTypeView;
    public PromoteContract.CommunityListView mCommunityListView;
    public PromoteContract.CommunityDetailsView mCommunityDetailsView;
    public PromoteContract.CommunitySubmitArticleView mCommunitySubmitArticleView;


    /**
     * Does nothing, so no request starts until a view calls one of the methods below.
     */
    @Override
    public void start() {

    }

    /**
     * 获取首页数据
     */
    @Override
    public void getIndexData() {
        // The callback holds this presenter's view field, so the result goes to whatever
        // mIndexView is when the response finishes. A failure delivers the result's errorItem
        // rather than throwing.
        new IndexDataApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                // Events other than the finishing one are ignored here, so the view sees exactly
                // one success or error call per finished request. The same guard recurs in every
                // callback of this form.
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    // The result object is read without a null check, so this relies on the
                    // finishing event carrying a result.
                    if (s.isOkApi) {
                        mIndexView.getIndexDataSucceed(s.mIndexData);
                    } else {
                        mIndexView.getError(s.errorItem);
                    }
                }
            }
        }).exec();
    }

    /**
     * 获取红包详情
     *
     * @param giftId
     */
    @Override
    public void getPacksDetails(String giftId) {
        // The request object is built first, then its giftId is set, and only then is exec()
        // called. The same build, fill and exec order is used by every request method below.
        PacksDataApi dataApi = new PacksDataApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mPacksView.getDataSucceed(s.mPacksData);
                    } else {
                        mPacksView.getError(s.errorItem);
                    }
                }
            }
        });
        dataApi.giftId = giftId;
        dataApi.exec();
    }

    /**
     * 获取资源列表
     */
    @Override
    public void getResourcesList(String fragmentType, int pageNum, LoadStatus.DataReqType loadStatus) {
        // loadStatus is captured by the anonymous callback and handed back unchanged, so the view
        // can tell which kind of load this page answers.
        ResourcesListApi dataApi = new ResourcesListApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mResourcesView.getListDataSucceed(s.mResourcesListData, loadStatus);
                    } else {
                        mResourcesView.getError(s.errorItem);
                    }
                }
            }
        });
        // fragmentType is sent in the status field of the request.
        dataApi.status = fragmentType;
        // The int page number becomes its decimal string; for example, 3 becomes "3".
        dataApi.pageNumber = pageNum + "";
        dataApi.exec();
    }

    /**
     * 获取资源详情
     */
    @Override
    public void getResourcesData(String id) {
        ResourcesDetailsApi dataApi = new ResourcesDetailsApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mResourcesDetailsView.getResourcesDataSucceed(s.mResourcesDetails);
                    } else {
                        mResourcesDetailsView.getError(s.errorItem);
                    }
                }
            }
        });
        dataApi.resourceId = id;
        dataApi.exec();
    }

    /**
     * 获取文章列表数据
     *
     * @param resourceId
     * @param taskId
     * @param tableType
     * @param sectionId
     */
    @Override
    public void getArticleListData(String resourceId, String taskId, String tableType, String sectionId) {
        // Article list results go to mFragmentView, the ChooseArticleFragmentView, not to
        // mChooseArticleView.
        ArticleListApi articleListApi = new ArticleListApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mFragmentView.getArticleListDataSucceed(s.mArticleListData);
                    } else {
                        mFragmentView.getError(s.errorItem);
                    }
                }
            }


        });
        articleListApi.resourceId = resourceId;
        articleListApi.taskId = taskId;
        articleListApi.tableType = tableType;
        // The sectionId parameter is carried in the field named sourceType.
        articleListApi.sourceType = sectionId;
        articleListApi.exec();
    }

    /**
     * 获取推广任务详情
     */
    @Override
    public void getPromoteTaskDetails(String activityId) {
        // Reads mTaskDetails from the result. getManyTaskDetails reads the same field but sends it
        // to a different view.
        PromoteTaskDetailsApi detailsApi = new PromoteTaskDetailsApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mTaskDetailsView.getPromoteTaskDetailsSucceed(s.mTaskDetails);
                    } else {
                        mTaskDetailsView.getError(s.errorItem);
                    }
                }
            }
        });
        detailsApi.activityId = activityId;
        detailsApi.exec();
    }

    /**
     * 获取推广月报
     *
     * @param time
     */
    @Override
    public void getLastMonthData(String time) {
        // The time string is passed through as given, and the month report arrives in
        // mMonthDetailsData.
        LastMonthDetailsApi monthDetailsApi = new LastMonthDetailsApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mLastMonthView.getLastMonthDataSucceed(s.mMonthDetailsData);
                    } else {
                        mLastMonthView.getError(s.errorItem);
                    }
                }
            }
        });

        monthDetailsApi.time = time;
        monthDetailsApi.exec();
    }

    /**
     * 获取微博status，fansCount
     *
     * @param activityId
     */
    @Override
    public void getWeiboOperation(String activityId) {
        // Two screens share this call, so each view is null-checked and whichever one this
        // presenter was built with gets the data or error. If neither is set, the response is
        // dropped.
        WeiBoOperationDescriptionApi detailsApi = new WeiBoOperationDescriptionApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        if (null != mTaskDetailsView) {
                            mTaskDetailsView.getWeiboOperationSucceed(s.mWeiBoOperationDescriptionData);
                        }
                        if (null != mTaskWeiboView) {
                            mTaskWeiboView.getWeiboOperationSucceed(s.mWeiBoOperationDescriptionData);
                        }
                    } else {
                        if (null != mTaskDetailsView) {
                            mTaskDetailsView.getError(s.errorItem);
                        }
                        if (null != mTaskWeiboView) {

                            mTaskWeiboView.getError(s.errorItem);
                        }
                    }
                }
            }
        });

        detailsApi.activityId = activityId;
        detailsApi.exec();
    }

    /**
     * 微博任务完成
     *
     * @param taskId
     * @param sendContent
     * @param imgs
     */
    @Override
    public void MicroBlog(String taskId, String sendContent, String imgs) {
        // Uses the raw callback form, whose result is a CommonResult with no payload. Success is
        // reported as a bare onMicroBlogSuccess().
        WeiBoCompleteCApi dataApi = new WeiBoCompleteCApi(this, new IReturnCallback() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, CommonResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mTaskWeiboView.onMicroBlogSuccess();
                    } else {
                        mTaskWeiboView.getError(s.errorItem);
                    }
                }
            }
        });
        // taskId, text and image string are copied into the request before exec().
        dataApi.taskId = taskId;
        dataApi.sendContent = sendContent;
        dataApi.imgs = imgs;
        dataApi.exec();

    }

    /**
     * 头条文章选择
     *
     * @param type
     */
    @Override
    public void putArticle(String resourceId, String pspId, String type) {
        // putArticle and putExposureArticle both end in putArticleSucceed or getError on
        // mChooseArticleView. They differ in request class and in taking resourceId rather than
        // taskId.
        PutArticleApi dataApi = new PutArticleApi(this, new IReturnCallback() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, CommonResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mChooseArticleView.putArticleSucceed();
                    } else {
                        mChooseArticleView.getError(s.errorItem);
                    }
                }
            }
        });
        dataApi.resourceId = resourceId;
        dataApi.pspId = pspId;
        dataApi.type = type;
        dataApi.exec();
    }

    /**
     * 校验微博转发结果任务状态接口
     *
     * @param mid 微博id MID
     */
    @Override
    public void checkWeiboShare(String mid) {
        // Only the mid is sent. On success the view gets a bare checkWeiBoShareSuccess() with no
        // data from the result.
        CheckWeiBoShareApi dataApi = new CheckWeiBoShareApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mChooseArticleView.checkWeiBoShareSuccess();
                    } else {
                        mChooseArticleView.getError(s.errorItem);
                    }
                }
            }
        });
        dataApi.mid = mid;
        dataApi.exec();
    }

    /**
     * 上传图片
     */
    @Override
    public void submitPhotographs(final List<PhotoModel> models) {
        // Upload is delegated to the ImageUploadHelper singleton. The per-photo callbacks below
        // only log or do nothing, and views hear only from onAsyncImageAllFinish.
        ImageUploadHelper.getInstance().uploadImage(models, new ImageUploadHelper.ImageUploadingListener() {
            @Override
            public void onUploadingStarted(int currentIndex, PhotoModel photoModel) {
                // Logs the picture id of each photo as its upload starts, tagged by position
                // currentIndex.
                XLog.e("Started=" + photoModel.getPic_Id());
            }

            // Per-photo cancellations are not reported separately; the final success count in
            // onAsyncImageAllFinish reflects them.
            @Override
            public void onUploadingCancelled(int currentIndex, PhotoModel photo) {
            }

            // Per-photo failures are likewise left to the final count, where any failure sends the
            // error branch.
            @Override
            public void onUploadingFailed(int currentIndex, PhotoModel photo) {

            }

            @Override
            public void onUploadingComplete(int currentIndex, PhotoModel photo) {
                XLog.e("picId=" + photo.getPic_Id());
            }

            @Override
            public void onAsyncImageAllStarted(List<PhotoModel> photoList) {
                // 异步上传图片全部开始
                XLog.e("onAsyncImageAllStarted=" + photoList.size());
            }

            @Override
            public void onAsyncImageAllFinish(List<PhotoModel> photos, List<PhotoModel> successPhotos, List<PhotoModel> failPhotos) {
                // The summary logs total, succeeded and failed counts, for example 3, 2 and 1.
                XLog.tag(TAG).d("onAsyncImageAllFinish" + "  总共准备上传图片" + photos.size() +
                        "  实际上传成功" + successPhotos.size() + " 实际上传失败" + failPhotos.size());
                // Only a complete success is reported as such. If any photo failed, the non-null
                // views get the error instead; an empty list tells no view anything.
                if (photos.size() == successPhotos.size()) {
                    // With equal sizes, an empty success list means the photo list was empty too,
                    // and then no view is told anything.
                    if (BeanUtils.isNotEmpty(successPhotos)) {
                        StringBuffer url = new StringBuffer();

                        // The id string is built from the caller's models, in their order, rather
                        // than from successPhotos.
                        for (int i = 0; i < models.size(); i++) {
                            url.append(models.get(i).getPic_Id());
                            // A comma is added after every id except the last. Ids a, b and c give
                            // "a,b,c", and a single model gives just its id.
                            if (i < models.size() - 1) {
                                url.append(",");
                            }

                        }

                        // The same joined string goes to whichever task view is set.
                        if (null != mTaskWeiboView) {
                            mTaskWeiboView.submitPhotoSuccess(url.toString());
                        }
                        if (null != mTaskOtherView) {
                            mTaskOtherView.submitPhotoSuccess(url.toString());
                        }
                        // RecommendedView gets only the first successful PhotoModel, not the
                        // joined ids.
                        if (null != mRecommendedView) {
                            mRecommendedView.submitImageSuccess(successPhotos.get(0));
                        }
                    }
                } else {
                    // One ErrorItem with an empty code and the message "Image upload failed,
                    // please retry" is shared by every view notified below.
                    ErrorItem error = new ErrorItem("", "图片上传失败，请重试");
                    if (null != mTaskWeiboView) {
                        mTaskWeiboView.getError(error);
                    }
                    if (null != mTaskOtherView) {
                        mTaskOtherView.getError(error);
                    }
                    if (null != mRecommendedView) {
                        mRecommendedView.getError(error);
                    }
                }
            }
        });
    }

    /**
     * 其他类型任务提交
     *
     * @param taskId
     * @param sendContent
     * @param imgs
     */
    @Override
    public void taskOtherComplete(String taskId, String sendContent, String imgs) {
        // Mirrors MicroBlog with a different request class and view: a payload-free CommonResult
        // reported to mTaskOtherView.
        TaskOtherCompleteApi dataApi = new TaskOtherCompleteApi(this, new IReturnCallback() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, CommonResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mTaskOtherView.taskOtherCompleteSuccess();
                    } else {
                        mTaskOtherView.getError(s.errorItem);
                    }
                }
            }
        });
        // The imgs string is sent exactly as the view passes it.
        dataApi.taskId = taskId;
        dataApi.sendContent = sendContent;
        dataApi.imgs = imgs;
        dataApi.exec();

    }


    /**
     * 获取多任务详情
     */
    @Override
    public void getManyTaskDetails(String activityId) {
        // Same result field as getPromoteTaskDetails, but a different request class, and the
        // result goes to mManyTaskDetailsView.
        ManyTaskDetailsApi detailsApi = new ManyTaskDetailsApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mManyTaskDetailsView.getPromoteTaskDetailsSucceed(s.mTaskDetails);
                    } else {
                        mManyTaskDetailsView.getError(s.errorItem);
                    }
                }
            }
        });
        detailsApi.activityId = activityId;
        detailsApi.exec();
    }

    @Override
    public void checkTaskStatus(String taskId) {
        // No request is made and taskId is ignored. The view is told true at once, on the calling
        // thread, before this method returns.
        mManyTaskDetailsView.checkTaskStatusSucceed(true);
    }

    /**
     * 获取活动列表
     *
     * @param actType
     * @param isHistoryAct
     * @param pageNumber
     * @param dataReqStatus
     */
    @Override
    public void getActivityListData(String actType, String isHistoryAct, int pageNumber, LoadStatus.DataReqType dataReqStatus) {
        // Shared by the activity base screen and the history screen. Each is null-checked, so
        // either can drive it and both would be notified if both were set.
        final IndexListDataApi listDataApi = new IndexListDataApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        if (null != mActivityBaseView) {
                            mActivityBaseView.getActivityListSuccess(s.mListData, dataReqStatus);
                        }
                        if (null != mHistoryPromoteView) {
                            mHistoryPromoteView.getListDataSucceed(s.mListData, dataReqStatus);
                        }
                    } else {
                        if (null != mActivityBaseView) {
                            mActivityBaseView.getError(s.errorItem);
                        }
                        if (null != mHistoryPromoteView) {
                            mHistoryPromoteView.getError(s.errorItem);
                        }
                    }
                }
            }
        });
        // The page number is converted to a decimal string as in getResourcesList. pageSize,
        // actType and isHistoryAct are set before exec().
        listDataApi.pageNumber = pageNumber + "";
        listDataApi.pageSize = "";
        listDataApi.actType = actType;
        listDataApi.isHistoryAct = isHistoryAct;
        listDataApi.exec();
    }


    /**
     * 获取活动详情接口
     */
    @Override
    public void getActivityDetail(String taskId) {
        // Although the request is about an activity, its key is the taskId. The detail arrives in
        // detailResult.
        PromoteActivityDetailsApi activityDetailsApi = new PromoteActivityDetailsApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mDetailView.getActivityDetailSuccess(s.detailResult);
                    } else {
                        mDetailView.getError(s.errorItem);
                    }
                }
            }

        });
        activityDetailsApi.taskId = taskId;
        activityDetailsApi.exec();
    }

    /**
     * 头条曝光文章选择
     *
     * @param taskId
     * @param pspId
     * @param type
     */
    @Override
    public void putExposureArticle(String taskId, String pspId, String type) {
        PutExposureArticleApi articleApi = new PutExposureArticleApi(this, new IReturnCallback() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, CommonResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mChooseArticleView.putArticleSucceed();
                    } else {
                        mChooseArticleView.getError(s.errorItem);
                    }
                }
            }
        });
        articleApi.taskId = taskId;
        articleApi.pspId = pspId;
        articleApi.type = type;
        articleApi.exec();
    }


    /**
     * 投稿历史推文
     *
     * @param activityId       活动标识
     * @param listType         所属tab标识
     * @param pageNum          页码
     * @param loadDataReqType  加载类型
     * @param text             搜索关键字
     */
    @Override
    public void getHistoryContent(String activityId, String listType, String pageNum, LoadStatus.DataReqType loadDataReqType, String text) {
        // Uses SubmitResult instead of PromoteResult, and hands the whole result object to the
        // view rather than one field of it.
        HistoryContentListApi api = new HistoryContentListApi(this, new IReturnCallback<SubmitResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, SubmitResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        // The flag is worked out when the response arrives, from the captured
                        // search text: it is true when StringUtils finds the text empty. This lets
                        // the view tell a plain listing from a search result.
                        boolean flag = StringUtils.isEmpty(text);
                        mSubmitView.getHistoryDataSuccess(s, loadDataReqType, flag);
                    } else {
                        mSubmitView.getError(s.errorItem);
                    }
                }
            }
        });
        // pageNum is already a String here, so it is assigned without conversion. The search text
        // travels as keyWord.
        api.activityId = activityId;
        api.listType = listType;
        api.pageNumber = pageNum;
        api.keyWord = text;
        api.exec();

    }


    /**
     * 提交投稿内容
     *
     * @param contributeType 投稿类型
     * @param paperId
     * @param taskId
     */
    @Override
    public void submitContent(String contributeType, String paperId, String taskId) {
        // Only the contributeSucceed value of mSuccessResult reaches the view, and it is read
        // without a null check on mSuccessResult.
        SubmitListContentApi contentApi = new SubmitListContentApi(this, new IReturnCallback<PromoteResult>() {
            @Override
            public void onReturn(Object requestTaskId, IReturnCallback.ResponseEvent event, PromoteResult s) {
                if (IReturnCallback.ResponseEvent.isFinish(event)) {
                    if (s.isOkApi) {
                        mSubmitView.submitSuccess(s.mSuccessResult.contributeSucceed);
                    } else {
                        mSubmitView.getError(s.errorItem);
                    }
                }
            }


        });
        // The paperId and taskId parameters are passed in a different order from the one they are
        // stored in; the order of assignment has no effect.
        contentApi.contributeType = contributeType;
        contentApi.taskId = taskId;
        contentApi.paperId = paperId;
        contentApi.exec();
    }

    /**
     * Retrofit path: the ApiStore call goes through the shared RxSubscriberUtils transformer.
     * BaseObserver splits the outcome into onSuccess and onFailure, so no event filtering is
     * needed.
     */
    @Override
    public void getIndexList() {
        RetrofitHelper.getInstance().getService(ApiStore.class)
                .getIndexList()
                .compose(RxSubscriberUtils.<NewIndexListData>compose())
                .subscribe(new BaseObserver<NewIndexListData>() {
                    @Override
                    public void onSuccess(NewIndexListData newIndexListData) {
                        // Reports through getListDataSucceed, a different IndexView method from
                        // the getIndexDataSucceed used by getIndexData.
                        mIndexView.getListDataSucceed(newIndexListData);
                    }

                    @Override
                    public void onFailure(ErrorItem errorItem) {
                        mIndexView.getError(errorItem);
                    }
                });
    }

    @Override
    public void getActivityList(int pageNumber, String actType, final LoadStatus.DataReqType dataReqStatus) {
        // All values are strings. Page 2 of type T sends actType=T, pageNumber="2" and
        // pageSize="15".
        HashMap<String, String> params = new HashMap<>();
        params.put("actType", actType);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(15));
        RetrofitHelper.getInstance().getService(ApiStore.class)
                .getActivityList(params)
                .compose(RxSubscriberUtils.<ActivityListData>compose())
                .subscribe(new BaseObserver<ActivityListData>() {
                    @Override
                    public void onSuccess(ActivityListData activityListData) {
                        // The view gets the activity list, the response's own has-next flag and
                        // the unchanged load type, and uses them to decide whether to append or
                        // replace.
                        mActivityListView.getActivityListSuccess(activityListData.activityList, activityListData.isHasNext(), dataReqStatus);
                    }

                    @Override
                    public void onFailure(ErrorItem errorItem) {
                        mActivityListView.getError(errorItem);
                    }
                });
    }


    /**
     * 医生社区列表
     *
     * @param pageNum
     * @param dataReqStatus
     */
    @Override
    public void getDoctorCommunityList(int pageNum, final LoadStatus.DataReqType dataReqStatus) {
        // The map holds Object values, so pageNum stays an Integer until JsonUtil turns the whole
        // map into a JSON string for the repository call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // A fresh PromoteRepository is created on each call, and its observable is passed on
        // without a type argument.
        Observable observable = new PromoteRepository().pageDoctorCommunity(JsonUtil.parseMapToJson(params));
        // NetHelper subscribes the observable and reports through RxObserver. The rows, the
        // hasNext flag and the load type go straight to the community list view.
        NetHelper.INSTANCE.toSubscribe(observable, new RxObserver<BaseListData<CommunityData>>() {
            @Override
            public void onSucceed(BaseListData<CommunityData> baseListData) {
                mCommunityListView.getCommunityListSuccess(baseListData.getRows()
                        , baseListData.hasNext()
                        , dataReqStatus);
            }

            @Override
            public void onError(int code, @Nullable String s) {
                // The superclass handling runs first. The view then gets getError(null), so
                // neither the code nor the message reaches it, and its getError has to accept
                // null.
                super.onError(code, s);
                mCommunityListView.getError(null);
            }

            // Completion needs no action, because success and error already notified the view.
            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getSearchArticleList(String searchText, String articleType, int pageNumber, final LoadStatus.DataReqType loadStatus) {
        // Same key layout as getActivityList, plus searchText and articleType, with pageSize fixed
        // at "15".
        HashMap<String, String> params = new HashMap<>();
        params.put("searchText", searchText);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("articleType", articleType);
        params.put("pageSize", String.valueOf(15));
        RetrofitHelper.getInstance().getService(ApiStore.class)
                .getArticleList(params)
                .compose(RxSubscriberUtils.<ActivityListData>compose())
                .subscribe(new BaseObserver<ActivityListData>() {
                    @Override
                    public void onSuccess(ActivityListData articleListData) {
                        // The response is typed ActivityListData, but this call reads its
                        // articleList field and not activityList.
                        mCommunitySubmitArticleView.getArticleListSuccess(articleListData.articleList, articleListData.isHasNext(), loadStatus);
                    }

                    @Override
                    public void onFailure(ErrorItem errorItem) {
                        mCommunitySubmitArticleView.getError(errorItem);
                    }
                });
    }

    @Override
    public void getSearchVideoList(@NotNull String title, int pageNumber, final LoadStatus.DataReqType loadStatus) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("pageNumber", String.valueOf(pageNumber));
        // Always asks for the VIDEO table type. No pageSize key is sent, unlike the two other
        // search lists.
        params.put("tableType", "VIDEO");


        RetrofitHelper.getInstance().getService(ApiStore.class)
                .getVideoList(params)
                .compose(RxSubscriberUtils.<VideoListResult>compose())
                .subscribe(new BaseObserver<VideoListResult>() {
                    @Override
                    public void onSuccess(VideoListResult videoListResult) {
                        // The page info is rebuilt as nested ResultItems, "pageable" holding page
                        // and size beside "total". This is the shape ActivityUtils.pageableCount
                        // reads to decide the has-more flag.
                        Pageable pageable = videoListResult.getPageable();
                        
                        ResultItem resultItem = new ResultItem();
                        resultItem.addValue("page", pageable.getPage());
                        resultItem.addValue("size", pageable.getSize());
                        
                        ResultItem resultItem2 = new ResultItem();
                        resultItem2.addValue("pageable", resultItem);
                        resultItem2.addValue("total", videoListResult.getTotal());
                        // The flag from pageableCount is passed to the view together with the
                        // untouched result and load type.
                        boolean b = ActivityUtils.pageableCount(resultItem2);
                        mCommunitySubmitArticleView.getVideoListSuccess(videoListResult, b, loadStatus);
                    }

                    @Override
                    public void onFailure(ErrorItem errorItem) {
                        mCommunitySubmitArticleView.getError(errorItem);
                    }
                });


    }
}
