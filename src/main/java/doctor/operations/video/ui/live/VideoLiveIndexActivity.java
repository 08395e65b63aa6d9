/*
 * Shows the live-course home screen: statistics counters, a list of course-start notices and a
 * paged list of the user's single lessons, all inside one pull-to-refresh scroll view. initView
 * inflates the content layout into that scroll view and wires taps to ARouter routes. initData
 * builds the presenter and adapters, then asks for the statistics and the first page of courses.
 * The presenter answers through showStatistics and onLiveIndexLoaded, which change the two lists
 * the adapters were given and then notify the adapters. Pulling down resets paging and reloads
 * both; pulling up asks for the next page and appends it.
 */
package doctor.operations.video.ui.live;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.video.R;
import doctor.operations.video.api.videolive.index.LiveIndexResult;
import doctor.operations.video.model.VideoLiveCourseModel;
import doctor.operations.video.ui.BaseVideoActivity;

import app.base.net.url.AppUrlConfig;
import com.brivonex.utils.list.ListUtils;
import doctor.operations.video.adapter.VideoLiveCourseAdapter;
import doctor.operations.video.mvp.live.contract.CoursewarePresenter;
import doctor.operations.video.mvp.live.contract.VideoLiveIndexView;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.video.mvp.live.VideoLivePresenter;

@Route(extras = 299, path = "/video/VideoLive")
public class VideoLiveIndexActivity extends BaseVideoActivity implements VideoLiveIndexView, RefreshScrollView.IXScrollViewListener {
    private DoctorTitleBar titleBar;
    private ListView lessonNoticeList;
    private ListView classroomIndexList;
    private RefreshScrollView indexScroll;
    private CoursewarePresenter presenter;
    private TextView startClassNumText;
    private TextView signUpNumText;
    private TextView listenClassNumText;
    private TextView obtainGoldText;
    private VideoLiveCourseAdapter lessonNoticeAdapter;
    private VideoLiveCourseAdapter singleLessonAdapter;
    /**
     * These lists are passed to the adapters in initData; onLiveIndexLoaded changes them in place
     * and then calls notifyDataSetChanged on the matching adapter.
     */
    private List<VideoLiveCourseModel> lessonNotices = new ArrayList<>();
    private List<VideoLiveCourseModel> singleLessons = new ArrayList<>();
    private TextView lessonNoticeNumHintText;
    private TextView singleLessonNumHintText;
    private LinearLayout lessonNoticeLayout;
    private LoadStatusView classroomLoadStatus;
    private LoadStatusView mainLoadStatus;
    /**
     * Set by showStatistics and passed on to the create screen; it stays null until statistics
     * have arrived.
     */
    private String lecturerIntroduction;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_video_live_index;
    }

    @Override
    public void initView() {
        titleBar = findView(R.id.title_bar);
        indexScroll =  findView(R.id.indexScroll);
        mainLoadStatus = findView(R.id.loadStatus);

        indexScroll.setIXScrollViewListener(this);
        // Registers indexScroll as the view mainLoadStatus treats as normal data; showStatistics
        // later sets that status to NORMAL.
        mainLoadStatus.mNormalDataView = indexScroll;

        // Inflated with no parent and handed to indexScroll.setView at the end of this method, so
        // its child views are looked up through contentLayout rather than findView.
        View contentLayout = View.inflate(this, R.layout.video_layout_video_live_index, null);

        lessonNoticeList = contentLayout.findViewById(R.id.lessonNoticeList);
        classroomIndexList = contentLayout.findViewById(R.id.classroomIndexList);

        startClassNumText = contentLayout.findViewById(R.id.startClassNum);
        signUpNumText = contentLayout.findViewById(R.id.signUpNum);
        listenClassNumText = contentLayout.findViewById(R.id.listenClassNum);
        obtainGoldText = contentLayout.findViewById(R.id.obtainGold);

        lessonNoticeNumHintText = contentLayout.findViewById(R.id.lessonNoticeNumHint);
        singleLessonNumHintText = contentLayout.findViewById(R.id.singleLessonNumHint);
        lessonNoticeLayout = contentLayout.findViewById(R.id.lessonNoticeLayout);

        classroomLoadStatus = contentLayout.findViewById(R.id.classroomLoad);

        // Empty state for the lesson list only: onLiveIndexLoaded switches this status to EMPTY,
        // with this image and message, when no single lessons are held.
        classroomLoadStatus.mNormalDataView = classroomIndexList;
        classroomLoadStatus.setEmptyImage(R.mipmap.video_live_index_lesson_null);
        classroomLoadStatus.updateEmptyDataMessage("您还没有创建单次课程哦~");

        titleBar.getIvAbout().setImageResource(R.drawable.common_index_top_logo);
        titleBar.getIvAbout().setVisibility(View.VISIBLE);

        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // createBt is looked up on the activity, not on contentLayout, so it lives in the activity
        // layout; lecturerIntroduction may still be null if statistics have not loaded yet.
        findViewById(R.id.createBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/video/VideoLiveCreateActivity")
                        .withString("video_lecturer_introductions", lecturerIntroduction).navigation();
            }
        });

        // Both lists open the same details route with the tapped course's lesson id, read back
        // from the list's own adapter.
        lessonNoticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoLiveCourseModel course = (VideoLiveCourseModel) parent.getAdapter().getItem(position);
                ARouter.getInstance().build("/video/VideoLiveDetailsActivity")
                        .withString("video_live_id", course.getLessonId()).navigation();
            }
        });
        classroomIndexList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoLiveCourseModel course = (VideoLiveCourseModel) parent.getAdapter().getItem(position);
                ARouter.getInstance().build("/video/VideoLiveDetailsActivity")
                        .withString("video_live_id", course.getLessonId()).navigation();
            }
        });

        titleBar.getIvAbout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/DoctorH5Activity").withString("web_url", AppUrlConfig.getAboutUrl()).navigation();
            }
        });

        indexScroll.setView(contentLayout);

    }

    @Override
    public void initData() {
        // presenter is assigned only in setPresenter, and the loads at the end of this method use
        // it, so building the presenter must lead to that call before them.
        new VideoLivePresenter(this);

        indexScroll.setPullRefreshEnable(true);
        lessonNoticeAdapter = new VideoLiveCourseAdapter(this, lessonNotices);
        singleLessonAdapter = new VideoLiveCourseAdapter(this, singleLessons);

        lessonNoticeList.setAdapter(lessonNoticeAdapter);
        classroomIndexList.setAdapter(singleLessonAdapter);

        // Pull-up paging stays off until a response reports isHasNext.
        indexScroll.setPullLoadEnable(false);

        presenter.loadIndexInfo();
        // INIT makes onLiveIndexLoaded clear both lists before filling them.
        presenter.loadCourses(page, LoadStatus.DataReqType.INIT);
    }

    @Override
    public void onLoadError(ErrorItem error) {
        // Ends whichever refresh or load gesture is running so the scroll view stops its
        // indicator, then shows the error.
        indexScroll.stopLoading();
        hideLoading();
        showError(error);
    }

    @Override
    public void setPresenter(CoursewarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showStatistics(LiveIndexResult result) {
        // The main status leaves its loading state only once statistics arrive, even if the course
        // request succeeds first.
        mainLoadStatus.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        startClassNumText.setText(result.startClassNum);
        signUpNumText.setText(result.signUpNum);
        listenClassNumText.setText(result.listenClassNum);
        obtainGoldText.setText(result.getGoldNum);
        lecturerIntroduction = result.lecturerIntroduction;
    }

    /**
     * Handles first loads, refreshes and appended pages. For REFRESH or INIT both lists are
     * rebuilt; for MORE only singleLessons grows. E.g. page 1 with 3 notices and 10 lessons, then
     * page 2 with 10 more, leaves 3 notices and 20 lessons. The lesson header always shows
     * data.singleLessonNum from the latest response, not the list size.
     */
    @Override
    public void onLiveIndexLoaded(LiveIndexResult data, LoadStatus.DataReqType reqType) {
        indexScroll.stopRefresh();
        classroomLoadStatus.updateDataStatus(LoadStatus.DataStatus.NORMAL);

        switch (reqType) {
            case REFRESH:
            case INIT:
                singleLessons.clear();
                lessonNotices.clear();
                lessonNotices.addAll(data.lessonNotice);
                // With no notices the whole notice block is hidden and its adapter is not
                // notified.
                if (ListUtils.isEmpty(lessonNotices)) {
                    lessonNoticeLayout.setVisibility(View.GONE);
                } else {
                    lessonNoticeLayout.setVisibility(View.VISIBLE);
                    lessonNoticeAdapter.notifyDataSetChanged();
                    lessonNoticeNumHintText.setText("开课通知 " + lessonNotices.size());
                }
                indexScroll.smoothScrollTo(0, 20);
                break;
        }
        singleLessons.addAll(data.singleLesson);
        // The status was set to NORMAL above, so a refresh with no lessons shows the empty image
        // and a later non-empty load restores the list.
        if (ListUtils.isEmpty(singleLessons)) {
            classroomLoadStatus.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            singleLessonAdapter.notifyDataSetChanged();
        }
        singleLessonNumHintText.setText("我的课程 " + data.singleLessonNum);
        // Pull-up loading follows the flag in each response, so the last page turns it off.
        if (data.isHasNext) {
            indexScroll.setPullLoadEnable(true);
        } else {
            indexScroll.setPullLoadEnable(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increment sends the next page number, e.g. 2 after the initial page 1.
        presenter.loadCourses(++page, LoadStatus.DataReqType.MORE);
    }

    @Override
    public void onRefresh() {
        // Resets paging and also reloads statistics, since REFRESH makes onLiveIndexLoaded clear
        // the notice list as well as the lessons.
        page = 1;
        presenter.loadIndexInfo();
        presenter.loadCourses(page, LoadStatus.DataReqType.REFRESH);
    }
}
