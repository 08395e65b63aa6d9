/*
 * Shows the doctor's articles of the subclass's type in a paged list and turns taps into picks.
 * onCreateView runs initView then initData; initData points the adapter at the host's list for
 * this tab and loads page 1, and load fetches one page and merges it into that list. Because the
 * list belongs to the host, ticks set on its models are what the host later reads.
 */
package app.core.doctor.article.choose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.consult.DoctorArticleListApi;
import com.brivonex.doctor.api.consult.data.DoctorArticleListResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.doctor.ui.consult.ChooseArticleActivity;

import java.util.List;

import app.core.doctor.article.ArticleTab;

/**
 * One tab of 选择文章: the doctor's articles of the tab's type, a page at a time (more as the list
 * is pulled up). With one pick the tapped article goes back at once (article_model_key); with
 * several each tap ticks or unticks the article, and the host's 确定 returns the ticked ones, at
 * most ChooseArticleActivity.MAX_SELECT_COUNT.
 */
public abstract class ArticleFragment extends ArticleTab implements RefreshListView.IXListViewListener {

    private RefreshListView listView;
    private LoadStatusView loadStatusView;
    private ArticleAdapter adapter;
    /**
     * The host's list for this tab, not a copy; the adapter and the click handler both read it.
     */
    private List<ArticleModel> articles;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_choose_article, container, false);
        // initView must come first: initData uses listView and loadStatusView, which initView
        // looks up.
        initView(null);
        initData();
        return mRootView;
    }

    @Override
    public void initView(String content) {
        listView = getView(R.id.choose_article_list);
        loadStatusView = getView(R.id.choose_article_load);
        loadStatusView.mNormalDataView = listView;
        loadStatusView.updateEmptyDataMessage("暂无文章");
        // Pull to refresh stays off; pull to load more is turned on only after a page reports
        // more.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions count header rows, so with one header row position 1 is article 0; taps on
            // headers or footers fall outside the range and are ignored.
            int index = position - listView.getHeaderViewsCount();
            if (index >= 0 && index < articles.size()) {
                onArticleTapped(articles.get(index));
            }
        });
    }

    @Override
    public void initData() {
        articles = hostArticles((ChooseArticleActivity) requireActivity());
        adapter = new ArticleAdapter();
        listView.setAdapter(adapter);
        // Page numbers start at 1; a first load that succeeds replaces whatever the host's list
        // held.
        page = 1;
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        load(LoadStatus.DataReqType.INIT);
    }

    private void onArticleTapped(ArticleModel article) {
        if (isMultiple()) {
            // Several picks: the tick lives on the model itself, and redrawing updates its
            // checkbox.
            article.setSelect(!article.isSelect());
            adapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent();
            intent.putExtra("article_model_key", article);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        }
    }

    private void load(final LoadStatus.DataReqType reqType) {
        DoctorArticleListApi api = new DoctorArticleListApi(this, new IReturnCallback<DoctorArticleListResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, DoctorArticleListResult result) {
                // Only the finishing event is handled, and nothing is done once the fragment is no
                // longer added.
                if (!ResponseEvent.isFinish(event) || !isAdded()) {
                    return;
                }
                listView.stopLoading();
                if (!result.isOkApi) {
                    // A failed load shows the error page only when nothing is listed yet;
                    // otherwise the rows already shown stay.
                    loadStatusView.updateDataStatus(articles.isEmpty() ? LoadStatus.DataStatus.ERROR : LoadStatus.DataStatus.NORMAL);
                    handleErrorAction(result.errorItem);
                    return;
                }
                // INIT and REFRESH replace the list; MORE appends.
                if (reqType != LoadStatus.DataReqType.MORE) {
                    articles.clear();
                }
                articles.addAll(result.list);
                hasNext = result.hasMore;
                // page advances only when more exist: after page 1 reports hasMore, page becomes 2
                // and the next onLoadMore asks for page 2; on the last page it stays and load more
                // is switched off.
                if (hasNext) {
                    page++;
                }
                listView.setPullLoadEnable(hasNext);
                adapter.notifyDataSetChanged();
                loadStatusView.updateDataStatus(articles.isEmpty() ? LoadStatus.DataStatus.EMPTY : LoadStatus.DataStatus.NORMAL);
            }
        });
        api.contentType = articleType();
        api.pageNumber = page;
        api.exec();
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1 and, on success, replaces the list.
        page = 1;
        load(LoadStatus.DataReqType.REFRESH);
    }

    @Override
    public void onLoadMore() {
        load(LoadStatus.DataReqType.MORE);
    }

    private class ArticleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public ArticleModel getItem(int position) {
            return articles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_article, parent, false);
            ArticleModel model = getItem(position);
            ((TextView) row.findViewById(R.id.choose_article_title)).setText(model.getTitle());
            ((TextView) row.findViewById(R.id.choose_article_time)).setText(model.getPublishTime());
            CheckBox check = row.findViewById(R.id.choose_article_check);
            // Visibility and checked state are set on every bind so a reused row never shows the
            // previous article's tick.
            check.setVisibility(isMultiple() ? View.VISIBLE : View.GONE);
            check.setChecked(model.isSelect());
            return row;
        }
    }
}
