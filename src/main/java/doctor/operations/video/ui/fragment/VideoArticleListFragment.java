/*
 * Shows a paged list of one state's video articles; subclasses supply the server status, the row
 * type, the empty title and what a tap opens. onCreateView runs initView and then initData, which
 * wire the list and status view, attach the adapter over the articles list and show the loading
 * state. The first request is sent by onResume or onHiddenChanged, whichever finds the tab both
 * visible and resumed. Every request goes through load. Its callback either merges the page into
 * articles through showPage or reports the error. page and hasNext carry the paging state from one
 * load to the next onLoadMore.
 */
package doctor.operations.video.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragment;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.video.R;
import doctor.operations.video.adapter.ArticleListAdapter;
import doctor.operations.video.api.articlelist.VideoArticlesListApi;
import doctor.operations.video.api.articlelist.data.VideoArticlesListData;
import doctor.operations.video.model.VideoArticlesModel;
import doctor.operations.video.mvp.classify.ClassifyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of 我的视频 (VideoHomeActivity): the doctor's video articles of one state, ten a page,
 * pull to refresh and load more. The list reloads whenever the tab is shown again (returning from
 * a detail, an edit or another tab), so cancelled, published or deleted videos move at once.
 */
public abstract class VideoArticleListFragment extends BaseCommonFragment
        implements RefreshListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * Handed to the adapter in initData and afterwards only cleared and added to, never
     * reassigned, so the adapter and subclasses keep seeing the same list.
     */
    protected final List<VideoArticlesModel> articles = new ArrayList<>();
    private RefreshListView listView;
    private LoadStatusView loadStatusView;
    private ArticleListAdapter adapter;

    /** VideoArticlesListApi's status of this tab. */
    protected abstract String status();

    /** ArticleListAdapter's row type of this tab. */
    protected abstract int rowType();

    /** The empty page's title. */
    protected abstract String emptyTitle();

    /** Opens a tapped video. */
    protected abstract void openArticle(VideoArticlesModel article);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.video_fragment_article_list, container, false);
        // initView must run before initData, because initData uses listView and loadStatusView,
        // which initView looks up.
        initView(null);
        initData();
        return mRootView;
    }

    @Override
    public void initView(String content) {
        listView = getView(R.id.lv_article);
        loadStatusView = getView(R.id.article_load_status_view);
        loadStatusView.mNormalDataView = listView;
        loadStatusView.setEmptyImage(R.mipmap.video_empty_page_16);
        loadStatusView.updateEmptyTitleDataMessage(emptyTitle());
        loadStatusView.updateEmptyDataMessage(getString(R.string.vidhome_article_empty_hint));
        // Both the retry on the error page and the retry on the empty page start again from page
        // 1.
        loadStatusView.setOnLoadData(new LoadStatusView.OnLoadDataListener() {
            @Override
            public void onLoadData() {
                refresh();
            }

            @Override
            public void onEmptyReload() {
                refresh();
            }
        });
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        // Loading more stays off until showPage receives a full page.
        listView.setPullLoadEnable(false);
    }

    @Override
    public void initData() {
        adapter = new ArticleListAdapter(mContext, rowType(), articles);
        listView.setAdapter(adapter);
        // Only the loading state is set here; no request is sent until the tab is resumed and
        // visible.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab is resumed along with its host, but only the visible tab loads here; hidden
        // tabs reload when onHiddenChanged shows them.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isResumed check keeps this from loading a second time alongside onResume, and from
        // loading while the screen is in the background.
        if (!hidden && isResumed()) {
            refresh();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        if (hasNext) {
            load(page + 1);
        } else {
            // With no further page, the footer is only stopped, so its spinner does not hang.
            listView.onFinish();
        }
    }

    private void refresh() {
        load(1);
    }

    private void load(int pageNo) {
        VideoArticlesListApi api = new VideoArticlesListApi(this, new IReturnCallback<VideoArticlesListData>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, VideoArticlesListData result) {
                // Unfinished events are ignored, and so is any answer that arrives after the
                // fragment has lost its activity or been detached.
                if (!ResponseEvent.isFinish(event) || getActivity() == null || isDetached()) {
                    return;
                }
                // Stops the pull-to-refresh and load-more indicators on every finished answer,
                // whether it succeeded or failed.
                listView.onFinish();
                if (event == ResponseEvent.SUCCESS && result.isOkApi) {
                    showPage(pageNo, result.article_list);
                } else {
                    // On failure the rows already shown are kept; the error page replaces the list
                    // only when there is nothing to show.
                    handleErrorAction(ClassifyPresenter.errorOf(result));
                    if (articles.isEmpty()) {
                        loadStatusView.updateDataStatus(LoadStatus.DataStatus.ERROR);
                    }
                }
            }
        });
        api.status = status();
        api.page = pageNo;
        api.page_size = pageSize;
        api.exec();
    }

    /** Page 1 replaces the list, later pages add to it; a full page means there may be more. */
    private void showPage(int pageNo, List<VideoArticlesModel> list) {
        if (pageNo == 1) {
            articles.clear();
        }
        articles.addAll(list);
        page = pageNo;
        // With pageSize 10: page 2 returns 10 rows, so articles grows to 20 and hasNext is true;
        // page 3 then returns 4 rows, giving 24, and hasNext becomes false, which turns load-more
        // off.
        hasNext = list.size() >= pageSize;
        listView.setPullLoadEnable(hasNext);
        adapter.notifyDataSetChanged();
        // The empty page appears only when page 1 comes back with no rows.
        loadStatusView.updateDataStatus(articles.isEmpty() ? LoadStatus.DataStatus.EMPTY : LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's own headers come first, so the row is read through the wrapping adapter.
        Object item = parent.getAdapter().getItem(position);
        // Header and footer positions give an item that is not a model, and those taps are
        // skipped.
        if (item instanceof VideoArticlesModel) {
            openArticle((VideoArticlesModel) item);
        }
    }
}
