package feature.mutual.friend.list.ui.fragment;

import app.base.common.core.config.AppConfigManager;
import doctor.operations.mutually.api.MutuallyApi;
import doctor.operations.mutually.api.friend.data.FriendAddListResult;

/** 关注我的: the doctors who follow me; once loaded, the screen hears how many are new. */
public class FollowerFragment extends FriendListFragment {
    public static FollowerFragment newInstance() {
        return new FollowerFragment();
    }

    @Override
    public String listName() {
        return MutuallyApi.FOLLOWER_LIST;
    }

    @Override
    public void showList(FriendAddListResult result) {
        super.showList(result);
        sendEvent(AppConfigManager.getInstance().getConfig().mutuallyFriendNewFriend, 0);
    }
}
