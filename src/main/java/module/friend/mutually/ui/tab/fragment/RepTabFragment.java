package module.friend.mutually.ui.tab.fragment;

import doctor.operations.mutually.api.friend.data.FriendMutuallyResult;

/** 医友互推, tab 转发我的 (type 2); the screen hears whether something new came in (its red dot). */
public class RepTabFragment extends ArticleTabFragment {
    public static RepTabFragment newInstance() {
        return new RepTabFragment();
    }

    @Override
    public String listType() {
        return "2";
    }

    @Override
    public void showArticles(FriendMutuallyResult result) {
        super.showArticles(result);
        sendEvent(result != null && result.isNew, 0);
    }
}
