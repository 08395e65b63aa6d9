/*
 * Base of the doctor-list tabs. A subclass names the endpoint and may add parameters, while the
 * base inflates the list, loads it once its view exists and handles follow toggles. load posts a
 * MutuallyRequest. A finished, successful reply goes to showList, which refills friendList and
 * refreshes the count and empty text. toggleFollow picks follow or unfollow from the relation
 * code, updates the model in place and reports the change through sendEvent.
 */
package feature.mutual.friend.list.ui.fragment;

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
import doctor.operations.mutually.api.friend.data.FriendAddListResult;
import doctor.operations.mutually.api.friend.data.FriendMutuallyCommonResult;
import doctor.operations.mutually.model.MutuallyFriendModel;
import doctor.operations.mutually.ui.friend.FriendListActivity;
import lib.base.common.view.adapter.TaskContract;
import module.mutually.core.adapter.list.MutuallyFriendAdapter;
import shared.base.common.ui.tab.FriendTabFragment;

/**
 * A tab listing doctors (followed, followers, or doctors to add), with their count. A row opens
 * the doctor's home page; its button follows the doctor or cancels the follow, and the screen
 * holding the tab hears the change (FriendListActivity's event codes).
 */
public abstract class FriendListFragment extends FriendTabFragment {
    /**
     * Handed to the adapter when the view is made, and afterwards only cleared and refilled in
     * place, never reassigned.
     */
    public List<MutuallyFriendModel> friendList = new ArrayList<>();
    public MutuallyFriendAdapter adapter;
    public TextView countText;
    public ListView listView;
    public TextView emptyText;

    /** The endpoint the tab's list comes from. */
    public abstract String listName();

    /** The parameters of the list request. */
    public Map<String, String> listParams() {
        // By default no extra parameters, and a new map on each call.
        return new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mutually_fragment_friend_list, container, false);
        countText = view.findViewById(R.id.textViewCount);
        listView = view.findViewById(R.id.listView);
        emptyText = view.findViewById(R.id.textViewEmpty);
        adapter = new MutuallyFriendAdapter(getActivity(), friendList, MutuallyFriendAdapter.MODE_FOLLOW);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The row model comes from the adapter by position, and its docId is passed as
                // key_id to the doctor home route.
                MutuallyFriendModel model = (MutuallyFriendModel) parent.getAdapter().getItem(position);
                ARouter.getInstance().build("/mutually/FriendDoctorHomeActivity")
                        .withString("key_id", model.getDocId())
                        .navigation();
            }
        });
        // Button taps the adapter reports here toggle the follow of that row's model; the position
        // is not used.
        adapter.setFlowDetailCallback(new TaskContract.FlowDetailCallback() {
            @Override
            public void onCallback(int position, Object item) {
                toggleFollow((MutuallyFriendModel) item);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view loads the list again.
        load();
    }

    public void load() {
        // Reads listParams so a subclass's type or phones go out. ContractTabFragment overrides
        // this method to check a permission first.
        load(listParams());
    }

    public void load(Map<String, String> params) {
        new MutuallyRequest<>(this, listName(), params, FriendAddListResult.class,
                new IReturnCallback<MutuallyResult<FriendAddListResult>>() {
                    @Override
                    public void onReturn(Object invoker, ResponseEvent event, MutuallyResult<FriendAddListResult> result) {
                        // Unfinished events are ignored, and so is any reply arriving when the
                        // fragment is no longer added.
                        if (!ResponseEvent.isFinish(event) || !isAdded()) {
                            return;
                        }
                        // A failed reply with no errorItem ends silently and leaves the current
                        // list on screen.
                        if (result.isOkApi) {
                            showList(result.data);
                        } else if (result.errorItem != null) {
                            ToastUtils.show(result.errorItem.getErrorMessage());
                        }
                    }
                }).exec();
    }

    public void showList(FriendAddListResult result) {
        friendList.clear();
        // A null result or null list leaves the tab empty, with count 0 and the empty text shown.
        if (result != null && result.friendList != null) {
            friendList.addAll(result.friendList);
        }
        adapter.notifyDataSetChanged();
        // The count shown is what the adapter reports after the refresh.
        countText.setText(String.valueOf(adapter.getCount()));
        emptyText.setVisibility(friendList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Follows a doctor not followed (relation 0 becomes 1, 2 becomes 3) or cancels the follow of
     * one followed (1 becomes 0, 3 becomes 2).
     */
    public void toggleFollow(final MutuallyFriendModel model) {
        // Only relations 1 and 3 count as followed; any other code, including null, takes the
        // follow path.
        final boolean following = "1".equals(model.getFriendRelation()) || "3".equals(model.getFriendRelation());
        Map<String, String> params = new HashMap<>();
        params.put("docId", model.getDocId());
        // Only docId is sent. following is captured at tap time, so the reply acts on the state
        // the user saw.
        new MutuallyRequest<>(this, following ? MutuallyApi.UNFOLLOW : MutuallyApi.FOLLOW, params, FriendMutuallyCommonResult.class,
                new IReturnCallback<MutuallyResult<FriendMutuallyCommonResult>>() {
                    @Override
                    public void onReturn(Object invoker, ResponseEvent event, MutuallyResult<FriendMutuallyCommonResult> result) {
                        if (!ResponseEvent.isFinish(event) || !isAdded()) {
                            return;
                        }
                        if (!result.isOkApi) {
                            if (result.errorItem != null) {
                                ToastUtils.show(result.errorItem.getErrorMessage());
                            }
                            return;
                        }
                        if (following) {
                            // Unfollow success turns 3 into 2 and anything else (here 1) into 0,
                            // and clears intimacy.
                            model.setFriendRelation("3".equals(model.getFriendRelation()) ? "2" : "0");
                            model.setIntimacy("");
                            adapter.notifyDataSetChanged();
                            // Two events go out for the one docId: remove first, then update
                            // relation.
                            sendEvent(model.getDocId(), FriendListActivity.CODE_REMOVE_FRIEND);
                            sendEvent(model.getDocId(), FriendListActivity.CODE_UPDATE_RELATION);
                        } else {
                            // Follow success turns 2 into 3 and anything else (0, null or unknown)
                            // into 1. Intimacy comes from the reply, or is empty when the reply
                            // has no data.
                            model.setFriendRelation("2".equals(model.getFriendRelation()) ? "3" : "1");
                            model.setIntimacy(result.data == null ? "" : result.data.intimacy);
                            adapter.notifyDataSetChanged();
                            // On follow, the whole model is sent, not just its docId.
                            sendEvent(model, FriendListActivity.CODE_ADD_FRIEND);
                        }
                    }
                }).exec();
    }
}
