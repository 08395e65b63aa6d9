/*
 * Gives FriendListFragment the add-list endpoint with type 2. The base runs the request, lists the
 * doctors and handles follow taps.
 */
package feature.friend.core.ui.add.tab;

import java.util.HashMap;
import java.util.Map;

import doctor.operations.mutually.api.MutuallyApi;
import feature.mutual.friend.list.ui.fragment.FriendListFragment;

/** 添加医友, tab 微博: doctors to add found by 微博 (type 2). */
public class WeiboTabFragment extends FriendListFragment {
    public static WeiboTabFragment newInstance() {
        return new WeiboTabFragment();
    }

    @Override
    public String listName() {
        return MutuallyApi.ADD_LIST;
    }

    @Override
    public Map<String, String> listParams() {
        Map<String, String> params = new HashMap<>();
        // A new map per call, holding only the type.
        params.put("type", "2");
        return params;
    }
}
