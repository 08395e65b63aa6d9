/*
 * Gives FriendListFragment the add-list endpoint and type 5. The base loads and shows the list
 * once the view is created.
 */
package feature.friend.core.ui.add.tab;

import java.util.HashMap;
import java.util.Map;

import doctor.operations.mutually.api.MutuallyApi;
import feature.mutual.friend.list.ui.fragment.FriendListFragment;

/** 添加医友, tab 同城: doctors to add found by 同城 (type 5). */
public class CityTabFragment extends FriendListFragment {
    public static CityTabFragment newInstance() {
        return new CityTabFragment();
    }

    @Override
    public String listName() {
        return MutuallyApi.ADD_LIST;
    }

    @Override
    public Map<String, String> listParams() {
        // A new map is built on each call, so changing one never affects the next load.
        Map<String, String> params = new HashMap<>();
        params.put("type", "5");
        return params;
    }
}
