/*
 * Base of the article tabs: a subclass only supplies the list type, and this class inflates the
 * list, fetches that type's articles once the view exists, and refills the shared articleList that
 * the adapter reads. A tap on a row opens the article detail route by its share id. A tap on a
 * row's forward button goes to sendEvent with the share id and the forward request code. A failed
 * request leaves the rows as they were and shows the server's message when there is one.
 */
package module.friend.mutually.ui.tab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import doctor.operations.mutually.R;
import doctor.operations.mutually.api.MutuallyApi;
import doctor.operations.mutually.api.MutuallyRequest;
import doctor.operations.mutually.api.MutuallyResult;
import doctor.operations.mutually.api.friend.data.FriendMutuallyResult;
import doctor.operations.mutually.model.MutuallyArticleModel;
import doctor.operations.mutually.ui.friend.FriendMutuallyActivity;
import lib.base.common.view.adapter.TaskContract;
import module.mutual.core.adapter.article.ArticleListAdapter;
import shared.base.common.ui.tab.FriendTabFragment;

/**
 * A tab of 医友互推: articles of the doctors I follow (type "1" new, "2" forwarded to me, "3"
 * others). A row opens the article; its forward button asks the screen to forward it to Weibo.
 */
public abstract class ArticleTabFragment extends FriendTabFragment {
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list here would not reach the adapter.
     */
    public List<MutuallyArticleModel> articleList = new ArrayList<>();
    public ArticleListAdapter adapter;
    public ListView listView;
    public TextView emptyText;

    /** The list's type, as the request names it. */
    public abstract String listType();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mutually_fragment_article_list, container, false);
        listView = view.findViewById(R.id.listView);
        emptyText = view.findViewById(R.id.textViewEmpty);
        adapter = new ArticleListAdapter(getActivity(), articleList);
        listView.setAdapter(adapter);
        adapter.setFlowDetailCallback(new TaskContract.FlowDetailCallback() {
            @Override
            public void onForwardClick(int type, Object item) {
                sendEvent(((MutuallyArticleModel) item).getShareId(), FriendMutuallyActivity.REQUEST_CODE_FORWARD);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The item comes from the adapter, which returns articleList's element at that
                // position; the adapter disables year rows, so only article rows reach this
                // listener.
                MutuallyArticleModel model = (MutuallyArticleModel) parent.getAdapter().getItem(position);
                ARouter.getInstance().build("/mutually/FriendArticleDetailActivity")
                        .withString("key_id", model.getShareId())
                        .navigation();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists, because showArticles touches adapter and emptyText,
        // which are only set in onCreateView.
        load();
    }

    public void load() {
        Map<String, String> params = new HashMap<>();
        params.put("type", listType());
        new MutuallyRequest<>(this, MutuallyApi.FRIEND_ARTICLES, params, FriendMutuallyResult.class,
                new IReturnCallback<MutuallyResult<FriendMutuallyResult>>() {
                    @Override
                    public void onReturn(Object invoker, ResponseEvent event, MutuallyResult<FriendMutuallyResult> result) {
                        // Drops progress events and any answer that arrives after the fragment has
                        // left its activity, when its views no longer belong to a shown screen.
                        if (!ResponseEvent.isFinish(event) || !isAdded()) {
                            return;
                        }
                        if (result.isOkApi) {
                            showArticles(result.data);
                        } else if (result.errorItem != null) {
                            ToastUtils.show(result.errorItem.getErrorMessage());
                        }
                    }
                }).exec();
    }

    /**
     * Replaces the rows with the answer's list; a null answer or a null list leaves no rows and
     * shows the empty text. Example: three articles in give three rows and hide emptyText.
     */
    public void showArticles(FriendMutuallyResult result) {
        articleList.clear();
        if (result != null && result.articleList != null) {
            articleList.addAll(result.articleList);
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(articleList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
