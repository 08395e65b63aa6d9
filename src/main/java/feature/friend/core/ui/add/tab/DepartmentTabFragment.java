/*
 * Gives FriendListFragment the add-list endpoint and type 4. Loading, count, empty text and follow
 * toggling all come from the base.
 */
package feature.friend.core.ui.add.tab;

import java.util.HashMap;
import java.util.Map;

import doctor.operations.mutually.api.MutuallyApi;
import feature.mutual.friend.list.ui.fragment.FriendListFragment;

/** 添加医友, tab 同科室: doctors to add found by 同科室 (type 4). */
public class DepartmentTabFragment extends FriendListFragment {
    public static DepartmentTabFragment newInstance() {
        return new DepartmentTabFragment();
    }

    @Override
    public String listName() {
        return MutuallyApi.ADD_LIST;
    }

    @Override
    public Map<String, String> listParams() {
        Map<String, String> params = new HashMap<>();
        // Only the type differs among the add tabs, and each call builds a fresh map.
        params.put("type", "4");
        return params;
    }
}
