/*
 * Gives FriendListFragment the add-list endpoint and type 3. The base fetches and shows the list
 * when the view is created.
 */
package feature.friend.core.ui.add.tab;

import java.util.HashMap;
import java.util.Map;

import doctor.operations.mutually.api.MutuallyApi;
import feature.mutual.friend.list.ui.fragment.FriendListFragment;

/** 添加医友, tab 同医院: doctors to add found by 同医院 (type 3). */
public class HospitalTabFragment extends FriendListFragment {
    public static HospitalTabFragment newInstance() {
        return new HospitalTabFragment();
    }

    @Override
    public String listName() {
        return MutuallyApi.ADD_LIST;
    }

    @Override
    public Map<String, String> listParams() {
        Map<String, String> params = new HashMap<>();
        // Type is the only parameter, and each call returns a new map that a caller may change
        // freely.
        params.put("type", "3");
        return params;
    }
}
