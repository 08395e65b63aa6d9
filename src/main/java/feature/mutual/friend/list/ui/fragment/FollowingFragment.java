/*
 * Lists the doctors the user follows from the following endpoint with the base's empty parameters.
 * Loading, count and follow toggling come from FriendListFragment.
 */
package feature.mutual.friend.list.ui.fragment;

import doctor.operations.mutually.api.MutuallyApi;

/** 我关注的: the doctors I follow. */
public class FollowingFragment extends FriendListFragment {
    public static FollowingFragment newInstance() {
        return new FollowingFragment();
    }

    @Override
    public String listName() {
        return MutuallyApi.FOLLOWING_LIST;
    }
}
