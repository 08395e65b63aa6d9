/*
 * The 最新 article tab: it asks the server for the article list of type 1.
 */
package module.friend.mutually.ui.tab.fragment;

/** 医友互推, tab 最新 (type 1). */
public class NewTabFragment extends ArticleTabFragment {
    public static NewTabFragment newInstance() {
        return new NewTabFragment();
    }

    @Override
    public String listType() {
        return "1";
    }
}
