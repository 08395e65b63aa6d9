/*
 * Declares the interfaces through which promotion screens and one Presenter interface talk to each
 * other. A screen calls request methods on Presenter. Every one of them returns void, so results
 * can reach the screen only through the success callbacks declared by its own view interface.
 * Every view extends BaseView<Presenter>, so all screens are typed against this same Presenter.
 * Several list requests take a LoadStatus.DataReqType, and several list callbacks receive one
 * back, often beside a hasMore flag, so a screen can match a result to the kind of load it
 * started.
 */
package doctor.operations.promote.presenter;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.entity.SearchArticleModel;
import com.brivonex.doctor.commonlibrary.presenter.BasePresenter;
import com.brivonex.doctor.commonlibrary.presenter.BaseView;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.promote.api.article.data.ArticleListData;
import doctor.operations.promote.api.index.data.IndexData;
import doctor.operations.promote.api.index.data.IndexListData;
import doctor.operations.promote.api.index.data.NewIndexListData;
import doctor.operations.promote.api.lastmonth.data.LastMonthDetailsData;
import doctor.operations.promote.api.packs.data.PacksData;
import doctor.operations.promote.api.resources.data.ResourcesListData;
import doctor.operations.promote.api.submit.data.SubmitResult;
import doctor.operations.promote.api.task.data.ActivityDetailResult;
import doctor.operations.promote.api.task.data.WeiBoOperationDescriptionData;
import doctor.operations.promote.api.videoList.VideoListResult;
import doctor.operations.promote.model.CommunityActivityListResult;
import doctor.operations.promote.model.CommunityData;
import doctor.operations.promote.model.PromoteResourcesModel;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only nested interfaces and no members of its own, so it serves as a namespace and screens
 * refer to their view as PromoteContract.SomeView.
 */
public interface PromoteContract {

    /**
     * Every request here returns void, so any data or failure must be delivered to a view
     * asynchronously rather than to the caller.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取活动列表
         *
         * @param type           request参数
         */
        void getActivityList(int type, String keyWrok, LoadStatus.DataReqType loadStatusType);

        /**
         * 获取活动列表
         *
         * @param type           request参数
         */
        void getActivityListData(String type, String keyword, int page, LoadStatus.DataReqType loadStatusType);

        /**
         * 获取活动详情数据
         *
         * @param activityId 任务id
         */
        void getActivityDetail(String activityId);

        /**
         * 获取指南详情
         */
        void getPromoteTaskDetails(String taskId);
        /**
         * 去完成（微博转发或者一次微博任务的详情）
         */
        void getWeiboOperation(String operationType);

        /**
         * 提交图片
         */
        void submitPhotographs(List<PhotoModel> photoModels);

        /**
         * 任务完成（点击后调用）
         **/
        void taskOtherComplete(String imgUrl, String describeText, String taskId);

        /**
         * 发送微博
         **/
        void MicroBlog(String describeText, String activityId, String imgUrl);

        /**
         * 获取多任务详情
         **/
        void getManyTaskDetails(String activityId);

        /**
         * 任务状态更新
         **/
        void checkTaskStatus(String articleUrl);

        /**
         * 获取文章列表
         **/
        void getArticleListData(String key, String type, String order, String majorId);

        /**
         * 参与投稿
         **/
        void putArticle(String articleUrl, String major, String activityId);

        /**
         * 参与投稿 适配曝光量文章
         **/
        void putExposureArticle(String articleUrl, String major, String activityId);

        void getLastMonthData(String type);

        void getPacksDetails(String activityId);

        void getResourcesData(String resourceName);

        /**
         * The page number and the DataReqType travel separately, so a caller must keep the two
         * consistent with each other when it moves from a first load to a later page.
         */
        void getResourcesList(String type, int page, LoadStatus.DataReqType req);

        /**
         * startTime and endTime are both Strings with the request kind between them, so the
         * compiler cannot catch swapped or misplaced arguments and only their position tells them
         * apart.
         */
        void getHistoryContent(String type, String taskId, String startTime, LoadStatus.DataReqType req, String endTime);

        void submitContent(String imgUrl, String content, String activityId);

        void checkWeiboShare(String activityId);

        void getIndexList();

        void getIndexData();
        /**
         * 查询数科类社区列表
         *
         * @param type           ：状态
         * @param loadStatusType ：刷新大类型
         */
        void getDoctorCommunityList(int type,  LoadStatus.DataReqType loadStatusType);

        void getSearchVideoList(@NotNull String desc, int page, LoadStatus.DataReqType refresh);

        /**
         * Unlike getSearchVideoList, desc carries no annotation here, and the article search also
         * takes a type string.
         */
        void getSearchArticleList(String desc, String type, int page, LoadStatus.DataReqType refresh);
    }

    // 幸运值列表
    interface IndexView extends BaseView<Presenter> {

        /**
         * The header data and the list data arrive through separate callbacks, so a screen cannot
         * assume that one has arrived before the other.
         */
        void getIndexDataSucceed(IndexData result);

        /**
         * Shares its name with the getListDataSucceed methods in other views but takes different
         * parameters, so a class implementing several of these views gets overloads rather than
         * one method.
         */
        void getListDataSucceed(NewIndexListData result);
    }

    // 指南包列表
    interface PacksView extends BaseView<Presenter> {

        void getDataSucceed(PacksData result);
    }

    // 曝光量列表
    interface HistoryPromoteView extends BaseView<Presenter> {

        void getListDataSucceed(IndexListData result, LoadStatus.DataReqType loadStatusType);
    }

    // 资源转载列表
    interface MyResourcesView extends BaseView<Presenter> {

        void getListDataSucceed(ResourcesListData result, LoadStatus.DataReqType loadStatusType);
    }

    // 获取资源详情
    interface ResourcesDetailsView extends BaseView<Presenter> {

        void getResourcesDataSucceed(PromoteResourcesModel result);
    }

    // 选择文章投稿
    interface ChooseArticleView extends BaseView<Presenter> {
        /**
         * Carries no data, so the screen learns only that the check succeeded.
         */
        void checkWeiBoShareSuccess();
        void putArticleSucceed();
    }

    // 获取投稿任务列表
    interface ChooseArticleFragmentView extends BaseView<Presenter> {
        void getArticleListDataSucceed(ArticleListData result);
    }

    // 获取指南详情
    interface TaskDetailsView extends BaseView<Presenter> {
        /**
         * Has the same signature as ManyTaskDetailsView's method, so a class implementing both
         * views provides one method that serves both.
         */
        void getPromoteTaskDetailsSucceed(PromoteActivityModel activityModel);

        void getWeiboOperationSucceed(WeiBoOperationDescriptionData result);
    }

    /**
     * 新获取指南详情
     */
    interface ManyTaskDetailsView extends BaseView<Presenter> {
        /**
         * The same method can be called for single-task and multi-task details, so the
         * implementation cannot tell which request produced the model.
         */
        void getPromoteTaskDetailsSucceed(PromoteActivityModel activityModel);

        /**
         * 任务状态更新专用的(获取指南)
         **/
        void checkTaskStatusSucceed(boolean result);
    }

    // 查看上月详情
    interface LastMonthView extends BaseView<Presenter> {
        void getLastMonthDataSucceed(LastMonthDetailsData result);
    }

    // 微博操作
    interface TaskWeiboView extends BaseView<Presenter> {
        void getWeiboOperationSucceed(WeiBoOperationDescriptionData result);

        void onMicroBlogSuccess();

        /**
         * TaskOtherView declares the identical method, so one implementation covers both views,
         * and the String is the only data passed back after an upload.
         */
        void submitPhotoSuccess(String smallPhotoUrl);
    }

    // 其他操作
    interface TaskOtherView extends BaseView<Presenter> {
        void taskOtherCompleteSuccess();

        void submitPhotoSuccess(String smallPhotoUrl);
    }

    /**
     * 获取任务详情
     */
    interface ActivityDetailView extends BaseView<Presenter> {
        void getActivityDetailSuccess(ActivityDetailResult result);
    }

    /**
     * 获取活动列表页页面(基页面)
     */
    interface ActivityBaseView extends BaseView<Presenter> {
        /**
         * ActivityListView declares a method with this name that takes a List, a hasMore flag and
         * a DataReqType, so the two are overloads and not the same callback.
         */
        void getActivityListSuccess(IndexListData indexListData, LoadStatus.DataReqType loadStatusType);
    }


    /**
     * 提交历史页页面
     */
    interface SubmitView extends BaseView<Presenter> {
        //提交成功
        void submitSuccess(boolean show);

        //历史
        void getHistoryDataSuccess(SubmitResult submitHistoryResult, LoadStatus.DataReqType loadStatusType, boolean hasMore);
    }

    /**
     * 推荐页页面
     */
    interface RecommendedView extends BaseView<Presenter> {
        void submitImageSuccess(PhotoModel photoModel);
    }

    /**
     * 获取数科全部活动列表页页面
     */
    interface ActivityListView extends BaseView<Presenter> {
        /**
         * hasMore comes as its own flag and is not worked out from the list size, so an empty list
         * with hasMore true is possible in the signature.
         */
        void getActivityListSuccess(List<PromoteActivityModel> activityEntities, boolean hasMore, LoadStatus.DataReqType loadStatusType);
    }


    /**
     * 社区文章投稿
     */
    interface CommunitySubmitArticleView extends BaseView<Presenter> {
        /**
         * Takes a concrete ArrayList rather than List, so whoever calls this must hand over an
         * ArrayList instance.
         */
        void getArticleListSuccess(ArrayList<SearchArticleModel> list, boolean hasMore, LoadStatus.DataReqType loadStatusType);

        void submitArticleSucceed();

        void getVideoListSuccess(VideoListResult result, boolean hasMore, LoadStatus.DataReqType loadStatusType);
    }


    /**
     * 数科社区列表页
     */
    interface CommunityListView extends BaseView<Presenter> {
        /**
         * Paging state is passed in hasMore and loadStatusType, and the list holds only the
         * current result.
         */
        void getCommunityListSuccess(List<CommunityData> list, boolean hasMore, LoadStatus.DataReqType loadStatusType);

    }


    /**
     * 数科社区详情页
     */
    interface CommunityDetailsView extends BaseView<Presenter> {
        void getCommunityDetailsSuccess(PromoteActivityModel model);

        /**
         * Takes no arguments, so it can only tell the screen that loading has finished, whether or
         * not details were delivered.
         */
        void getCompleted();
    }


    /**
     * 社区活动分类详情页
     */
    interface CommunityActivityTypeView extends BaseView<Presenter> {
        /**
         * The whole result object is passed, and paging is signalled separately by hasMore and
         * loadStatusType.
         */
        void getCommunityActivityListSuccess(CommunityActivityListResult result, boolean hasMore, LoadStatus.DataReqType loadStatusType);


    }
}
