/*
 * Builds the free subject-promotion home page: three counters at the top, a list of current tasks
 * and a link to the task history. onCreate creates a SubjectPresenter, which hands itself back
 * through setPresenter, then sends two separate requests. getIndexData is answered by onSuccess
 * with the counters, and getTaskList is answered by onSuccessTaskList with the tasks.
 * Pull-to-refresh repeats both requests, while loading more is disabled, so onLoadMore does
 * nothing. The load-status view sits inside the scrolling content and governs only the task list;
 * the counters stay visible.
 */
package doctor.operations.scene.ui.subject.free;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.adapter.SubjectTaskAdapter;
import doctor.operations.scene.model.SubjectIndexModel;
import doctor.operations.scene.model.SubjectTaskModel;
import doctor.operations.scene.presenter.subject.SubjectContract;
import doctor.operations.scene.presenter.subject.SubjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 宣教营销首页
 */
@Route(path = "/scene/FreeIndexActivity")
public class FreeIndexActivity extends BaseSceneActivity implements SubjectContract.View,RefreshScrollView.IXScrollViewListener{

    public DoctorTitleBar titleBar;
    public TextView scriptWaiting;
    public TextView scriptSuccess;
    public TextView exposure;
    public LinearLayout promote_index_look_history;
    public RefreshScrollView mRefreshScrollView;
    /**
     * The list bound to the adapter; each non-empty task-list response replaces its contents
     * completely.
     */
    public List<SubjectTaskModel> data = new ArrayList<>();
    public SubjectTaskAdapter mAdapter;
    public ListViewInScrollView mListView;
    public LoadStatusView mLoadStatusView;

    /**
     * Null until the SubjectPresenter constructor calls setPresenter; onCreate and onRefresh rely
     * on that having happened.
     */
    public SubjectContract.Presenter mPresenter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 构造时通过 setPresenter 回填 mPresenter
        new SubjectPresenter(this);
        mPresenter.getIndexData();
        mPresenter.getTaskList();
    }

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_free_index;
    }

    @Override
    public void initView() {
        titleBar= (DoctorTitleBar) getView(R.id.titleBar);
        //下拉刷新入口
        mRefreshScrollView = (RefreshScrollView) getView(R.id.mScrollView);
        // The page has no paging, so pull-to-load is turned off and only pull-to-refresh is
        // active.
        mRefreshScrollView.setPullLoadEnable(false);
        // The content is inflated separately and handed to the refresh scroll view, so its child
        // views are looked up on view rather than through getView.
        View view = View.inflate(this,R.layout.scene_content_subject_free,null);
        mRefreshScrollView.setView(view);
        mLoadStatusView = (LoadStatusView)view.findViewById(R.id.promote_index_load);
        mListView = (ListViewInScrollView) view.findViewById(R.id.promote_index_list);
        promote_index_look_history=(LinearLayout)view.findViewById(R.id.promote_index_look_history);
        // The status view switches between the task list and its loading or empty displays; the
        // counters are outside its control.
        mLoadStatusView.mNormalDataView = mListView;
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        mLoadStatusView.updateEmptyDataMessage(getResources().getString(R.string.scene_not_new_active));
        scriptWaiting = (TextView)view.findViewById(R.id.scene_scriptWaiting);
        scriptSuccess = (TextView)view.findViewById(R.id.scene_scriptSuccess);
        exposure = (TextView)view.findViewById(R.id.scene_exposure);
        mRefreshScrollView.setIXScrollViewListener(this);
    }

    @Override
    public void initData() {
        //进入首页时清除“已参加免费宣教”标记
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        // The flag is changed on the LoginData object and then saved back with updateLoginData.
        LoginData loginData = loginService.getLoginData();
        loginData.setHasJoinFreeSubject(false);
        loginService.updateLoginData(loginData);


        // Only the left button finishes the page; taps on the title itself do nothing.
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft(){
                FreeIndexActivity.this.finish();
            }
            @Override
            public void onClick(View view){
            }
        });
        titleBar.getIvAbout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the guide page in its subject-guide mode with its guide button hidden.
                ARouter.getInstance().build("/scene/GuidePageActivity").withString("guide_page_type"
                        , "scene_subject_guide").withBoolean("isShow_guideButton"
                        , false).navigation();
            }
        });
        promote_index_look_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the paged history list of this feature.
                ARouter.getInstance().build("/scene/FreeHistoryActivity").navigation();
            }
        });
        titleBar.getIvAbout().setVisibility(View.VISIBLE);
        titleBar.getIvAbout().setImageResource(R.drawable.common_index_top_logo);
        // The null check keeps a single adapter bound to data if initData runs again.
        if (mAdapter == null) {
            mAdapter = new SubjectTaskAdapter(this, data);
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //点击的行为
                if(parent.getAdapter().getItem(position) instanceof SubjectTaskModel){
                    // Reached only when the row's item is a SubjectTaskModel, so the cast cannot
                    // fail; the task id goes to the detail page under intent_key_scene_subject_id.
                    SubjectTaskModel taskModel = (SubjectTaskModel) parent.getAdapter().getItem(position);
                    ARouter.getInstance().build("/scene/FreeSubjectDetailActivity")
                            .withString("intent_key_scene_subject_id",taskModel.getTaskId()).navigation();
                    //变成已读状态
                    taskModel.setRedPoint(1);
                    // Redraws so the row shows the in-memory read mark set just above.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void getError(ErrorItem errorItem) {
        // Stops the pull-to-refresh indicator and leaves the counters and the list as they were.
        mRefreshScrollView.onFinish();
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        handleErrorAction(errorItem);
    }

    @Override
    public void onSuccess(SubjectIndexModel s) {
        if(BeanUtils.isNotEmpty(s)){
            // String.valueOf turns the counts into text, so setText never gets a number it would
            // read as a resource id; the exposure value is set as given.
            scriptWaiting.setText(String.valueOf(s.getScriptWaiting()));
            scriptSuccess.setText(String.valueOf(s.getScriptSuccess()));
            exposure.setText(s.getExposureData());
        }else if (data.isEmpty()) {
            mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }

    }

    @Override
    public void onSuccessTaskList(List<SubjectTaskModel> subjectTaskModelList) {
        // Only the task-list response and getError end the refresh indicator; the index response
        // does not.
        mRefreshScrollView.onFinish();
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        // A non-empty result replaces data; an empty or null one sets EMPTY and leaves data
        // untouched. Example: after 3 tasks are shown, a refresh that returns none keeps the 3
        // items in data while the status view shows the empty message.
        if (BeanUtils.isNotEmpty(subjectTaskModelList)) {
            data.clear();
            this.data.addAll(subjectTaskModelList);
        } else {
            mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(SubjectContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onRefresh() {
        // The same two requests as onCreate; each is answered through its own callback.
        mPresenter.getIndexData();
        mPresenter.getTaskList();
    }

    /**
     * Empty because pull-to-load was disabled in initView.
     */
    @Override
    public void onLoadMore() {
    }
}
