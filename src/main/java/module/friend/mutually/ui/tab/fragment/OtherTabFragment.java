/*
 * The 其他 article tab: it asks the server for the article list of type 3.
 */
package module.friend.mutually.ui.tab.fragment;

/** 医友互推, tab 其他 (type 3). */
public class OtherTabFragment extends ArticleTabFragment {
    public static OtherTabFragment newInstance() {
        return new OtherTabFragment();
    }

    @Override
    public String listType() {
        return "3";
    }
}
