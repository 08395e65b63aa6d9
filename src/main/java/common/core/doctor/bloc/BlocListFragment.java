/*
 * Shows one list type of group articles in a ListView backed by the articles list. initData
 * creates the presenter for listType() and asks for the first page. onDataLoaded replaces or
 * extends articles depending on the request type, advances page while more pages exist, and
 * redraws. Taps become FriendListView.onDataResult calls on the host activity: a row with
 * rowKey(), the author with KEY_DOCTOR_INFO and the forward button with KEY_FORWARD_ARTICLE, each
 * carrying the model with its row index. updateCurrentPosition reloads from page 1 and scrolls
 * back to the given row once data arrives.
 */
package common.core.doctor.bloc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.bloc.BlocArticleListApi;
import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragment;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

import app.core.doctor.model.bloc.entity.BlocData;
import app.core.doctor.presenter.bloc.BlocIntroductoryPresenterImpl;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryPresenter;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryView;
import common.core.doctor.bloc.fragment.article.RefreshableFragment;
import common.core.doctor.support.view.list.contract.FriendListView;

/**
 * One article tab of the group-doctor page: a list of BlocArticleListApi's rows of one list type.
 * A tap on a row is handed to the hosting FriendListView with the tab's key; a tap on the author
 * hands up the doctor card, and the forward button the article to forward.
 */
public abstract class BlocListFragment extends BaseCommonFragment
        implements ScrollableHelper.ScrollableContainer, BlocIntroductoryView, RefreshableFragment {

    /** Keys of BlocArticleListActivity's onDataResult. */
    public static final int KEY_ARTICLE_DETAIL = 1;
    public static final int KEY_DOCTOR_INFO = 2;
    public static final int KEY_FORWARD_ARTICLE = 3;
    public static final int KEY_ARTICLE_SHARE = 4;
    public static final int KEY_FORWARD_STATS = 5;

    /**
     * Shared by the adapter and handUp; the positions handUp receives index into it.
     */
    protected final List<BlocArticleDetailsModel> articles = new ArrayList<>();
    protected ListView listView;
    private BlocIntroductoryPresenter presenter;
    private ArticleAdapter adapter;
    /**
     * Row to select after the next load; -1 means none.
     */
    private int keepPosition = -1;

    /** BlocArticleListApi's list type of this tab. */
    protected abstract int listType();

    /** The key a tap on a row is handed up with. */
    protected abstract int rowKey();

    /** Whether rows show the forward button. */
    protected boolean showsForward() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.bloc_fragment_article_list, container, false);
        // initView runs before initData so the adapter exists before a loaded page calls
        // notifyDataSetChanged.
        initView(null);
        initData();
        return mRootView;
    }

    @Override
    public void initView(String content) {
        listView = getView(R.id.bloc_article_list);
        adapter = new ArticleAdapter();
        listView.setAdapter(adapter);
        // Row taps use the subclass's rowKey(), e.g. KEY_ARTICLE_SHARE in the forwarded tab.
        listView.setOnItemClickListener((parent, view, position, id) -> handUp(position, rowKey()));
    }

    @Override
    public void initData() {
        // The new presenter isn't kept here; refreshData uses the one stored by setPresenter and
        // requests nothing while that is null.
        new BlocIntroductoryPresenterImpl(this, listType());
        refreshData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View getScrollableView() {
        return listView;
    }

    @Override
    public void setPresenter(BlocIntroductoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataLoaded(BlocData data, LoadStatus.DataReqType req) {
        // Requests other than MORE replace the rows; MORE appends to them.
        if (req != LoadStatus.DataReqType.MORE) {
            articles.clear();
        }
        articles.addAll(data.list);
        hasNext = data.hasMore;
        // page moves on only while the server reports more, e.g. page 1 with hasMore becomes 2.
        page = hasNext ? page + 1 : page;
        adapter.notifyDataSetChanged();
        // The row is restored only if it still exists: with keepPosition 12 and 10 rows loaded,
        // nothing is selected.
        if (keepPosition >= 0 && keepPosition < articles.size()) {
            listView.setSelection(keepPosition);
        }
        // Reset on every load so a later page or refresh doesn't jump again.
        keepPosition = -1;
    }

    @Override
    public void showError(ErrorItem error) {
        handleErrorAction(error);
    }

    @Override
    public void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateCurrentPosition(int position) {
        // Saved before the reload so onDataLoaded can bring the row back.
        keepPosition = position;
        refreshData();
    }

    @Override
    public void refreshData() {
        // A refresh always restarts at page 1, whatever page was reached.
        page = 1;
        if (presenter != null) {
            presenter.loadData(page, pageSize, LoadStatus.DataReqType.REFRESH);
        }
    }

    /** Hands the row at position up to the host screen with key. */
    protected void handUp(int position, int key) {
        BlocArticleDetailsModel model = articles.get(position);
        // The row index is stored on the model so the host knows which row was picked.
        model.position = position;
        // Outside a FriendListView host the tap is dropped.
        if (getActivity() instanceof FriendListView) {
            ((FriendListView) getActivity()).onDataResult(model, key);
        }
    }

    /** Hands a loaded page's summary up to the host screen with key. */
    protected void handUpData(Object data, int key) {
        if (getActivity() instanceof FriendListView) {
            ((FriendListView) getActivity()).onDataResult(data, key);
        }
    }

    private class ArticleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public BlocArticleDetailsModel getItem(int position) {
            return articles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one, else inflates a new one.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.bloc_item_article, parent, false);
            BlocArticleDetailsModel model = getItem(position);
            ((TextView) row.findViewById(R.id.bloc_item_title)).setText(model.blocArticleTitle);
            TextView author = row.findViewById(R.id.bloc_item_author);
            author.setText(model.personName);
            // Listeners are set again on every call, since a recycled row would otherwise report
            // the position it showed before.
            author.setOnClickListener(v -> handUp(position, KEY_DOCTOR_INFO));
            ((TextView) row.findViewById(R.id.bloc_item_forward_count)).setText(model.forwardNumber);
            TextView forward = row.findViewById(R.id.bloc_item_forward);
            // Only tabs that override showsForward show the button; GONE frees its space.
            forward.setVisibility(showsForward() ? View.VISIBLE : View.GONE);
            // The button text tells whether the article is already forwarded.
            forward.setText(model.isForward ? "已转发" : "转发");
            forward.setOnClickListener(v -> handUp(position, KEY_FORWARD_ARTICLE));
            return row;
        }
    }
}
