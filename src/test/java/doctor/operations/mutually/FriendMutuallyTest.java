/*
 * Exercises the doctor-friend screens one job at a time, each opened through an ARouter path with
 * backend replies prepared for the doFriendAction endpoints. Each test drives taps, text and
 * dialogs, then checks the screen, the saved app config and the request parameters the backend
 * captured. setUp signs in and saves three config values, so each test starts with the guide
 * unseen, on a first search, with mutuallyFriendNewFriend at 0; tearDown undoes the login. The
 * first two tests rely on those flags: the guide must set one to true and the follow must clear
 * the other.
 */
package doctor.operations.mutually;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.app.context.AppContextHolder;
import com.brivonex.doctor.commonlibrary.entity.DoctorAppConfigModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.base.common.core.config.AppConfigManager;
import doctor.operations.mutually.ui.friend.FriendDoctorHomeActivity;
import doctor.operations.mutually.ui.friend.FriendForwardRecordActivity;
import doctor.operations.mutually.ui.friend.FriendForwardWeiboActivity;
import doctor.operations.mutually.ui.friend.FriendFucSettingActivity;
import doctor.operations.mutually.ui.friend.FriendGuideActivity;
import doctor.operations.mutually.ui.friend.FriendListActivity;
import doctor.operations.mutually.ui.friend.FriendMutuallyActivity;
import doctor.operations.mutually.ui.friend.FriendSearchActivity;
import doctor.operations.mutually.ui.friend.FriendSearchSuccessActivity;
import doctor.operations.mutually.ui.friend.FriendUserSearchActivity;
import module.friend.mutually.ui.tab.fragment.NewTabFragment;

/** The six jobs of 医友互推 (doctor friends), each from the route the app uses, on data stored in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendMutuallyTest {

    /**
     * Prefix of every friend endpoint; it is joined with the action name both to set a reply and
     * to look up the request the screen sent.
     */
    static final String A = "doFriendAction/";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
        // The config is read, changed and saved back through the manager, so screens that read it
        // see these values and tests can check afterwards what a screen changed.
        DoctorAppConfigModel config = AppConfigManager.getInstance().getConfig();
        config.isGuideMutuallyFriend = false;
        config.mutuallyFriendFirstSearch = true;
        config.mutuallyFriendNewFriend = 0;
        AppConfigManager.getInstance().saveConfig(config);
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * The generic return lets callers assign straight to the concrete activity; keyId and type
     * travel as the key_id and key_type extras, and the path doubles as the description in
     * startNext's failure message.
     */
    static <T extends Activity> T openWith(String path, String keyId, int type) {
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build(path).withString("key_id", keyId).withInt("key_type", type).navigation();
        return LoginTestSupport.startNext(path);
    }

    /** The guide marks itself seen and goes on to find friends; the home shows the friends' articles and the reply tab's dot. */
    @Test
    public void guideLeadsToFriendSearchAndHomeShowsFriendsArticles() {
        FriendGuideActivity guide = LoginTestSupport.open("/mutually/FriendGuideActivity");
        // Cleared before the click so that startNext reports the screen this click starts.
        LoginTestSupport.forgetStartedActivities();
        guide.findViewById(R.id.textViewAction).performClick();
        // The seen flag is already saved right after the click, before the next screen is
        // examined.
        assertTrue(AppConfigManager.getInstance().getConfig().isGuideMutuallyFriend);
        Activity next = LoginTestSupport.startNext("the friend search");
        assertTrue(next instanceof FriendSearchActivity);
        assertTrue(guide.isFinishing());

        // The same reply answers every tab's article request; the test expects the reply tab's dot
        // to show while isNew is true.
        backend.reply(A + "friendArticleList", "{\"articleList\":[{\"shareId\":\"s1\",\"articleTitle\":\"高血压的日常管理\","
                + "\"docName\":\"王医生\",\"timeFormat\":\"2026-12-01\"}],\"isNew\":true}");
        FriendMutuallyActivity home = LoginTestSupport.open("/mutually/FriendMutuallyActivity");
        // The tab fragments are only reachable through the fragment manager, so the loop finds the
        // NewTabFragment by type and waits for its one article.
        LoginTestSupport.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewTabFragment && ((NewTabFragment) f).articleList.size() == 1) return true;
            }
            return false;
        }, "the friends' articles on the 最新 tab");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Tab 1 is the reply tab; its dot is a view inside the tab's custom view.
        LoginTestSupport.waitFor(() -> tabs.getTabAt(1).getCustomView().findViewById(R.id.imageViewPoint).getVisibility() == View.VISIBLE,
                "the reply tab's dot");
        // the 最新 and 转发我的 tabs ask at the same time, in either order
        assertTrue(backend.requests(A + "friendArticleList").stream().anyMatch(r -> "1".equals(r.param("type"))));
    }

    /** Matched doctors are all chosen, followed together, and the home opens; the user search keeps its history. */
    @Test
    public void matchedDoctorsAreFollowedTogetherAndTheUserSearchFindsDoctors() {
        // Granted before the search screen opens, so it starts with contacts access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        backend.reply(A + "matchFindFriend", "{\"contactList\":[],\"WeiboList\":[],\"recommendList\":["
                + "{\"docId\":\"d1\",\"doctorName\":\"李医生\"},{\"docId\":\"d2\",\"doctorName\":\"赵医生\"}]}");
        backend.reply(A + "matchFollowFriend", "{\"intimacy\":\"2\"}");
        FriendSearchActivity search = LoginTestSupport.open("/mutually/FriendSearchActivity");
        // The main looper's clock is moved forward so work the search screen posted with a delay
        // runs before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        ListView recommend = search.findViewById(R.id.listview_recommend);
        LoginTestSupport.waitFor(() -> recommend.getAdapter().getCount() == 2, "the recommended doctors");
        TextView follow = search.findViewById(R.id.textViewFollow);
        assertEquals("一键关注", follow.getText().toString());
        LoginTestSupport.forgetStartedActivities();
        follow.performClick();
        Activity next = LoginTestSupport.startNext("the friend home");
        assertTrue(next instanceof FriendMutuallyActivity);
        // The one-tap follow sends every recommended id in list order, joined by a comma: d1 then
        // d2 gives d1,d2.
        assertEquals("d1,d2", backend.lastRequest(A + "matchFollowFriend").param("docIds"));
        assertFalse(AppConfigManager.getInstance().getConfig().mutuallyFriendFirstSearch);

        // Removing the stored history first means the saved value afterwards can only come from
        // this search.
        AppContextHolder.remove("key_mutually_search_history");
        backend.reply(A + "searchFriendUser", "{\"friendList\":[{\"docId\":\"d9\",\"doctorName\":\"孙医生\",\"friendRelation\":\"0\"}],\"total\":1}");
        FriendUserSearchActivity userSearch = LoginTestSupport.open("/mutually/FriendUserSearchActivity");
        EditText input = userSearch.findViewById(R.id.et_user_search);
        input.setText("孙");
        LoginTestSupport.forgetStartedActivities();
        // Triggers the keyboard's search action on the field, which is what starts the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FriendSearchSuccessActivity result = LoginTestSupport.startNext("the search result");
        RecyclerView users = result.findViewById(R.id.rv_user);
        LoginTestSupport.waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1, "the doctor found");
        assertEquals("孙", backend.lastRequest(A + "searchFriendUser").param("searchKey"));
        // With the history cleared, a single search leaves exactly its key as the saved string.
        assertEquals("孙", AppContextHolder.getString("key_mutually_search_history", ""));
    }

    /** Unfollowing from the search result: 已关注 asks 确定不再关注该医生吗？, 是 unfollows and the row offers 关注 again. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDoctorFoundBySearchIsUnfollowedByYes() {
        // friendRelation 1 makes the found row show its followed label, the one tapped below.
        backend.reply(A + "searchFriendUser", "{\"friendList\":[{\"docId\":\"d9\",\"doctorName\":\"孙医生\",\"friendRelation\":\"1\"}],\"total\":1}");
        LoginTestSupport.forgetStartedActivities();
        // The result screen is opened straight with its search key extra, skipping the input
        // screen.
        ARouter.getInstance().build("/mutually/FriendSearchSuccessActivity").withString("mutually_router_search_key", "孙").navigation();
        FriendSearchSuccessActivity result = LoginTestSupport.startNext("the search result");
        RecyclerView users = result.findViewById(R.id.rv_user);
        LoginTestSupport.waitFor(() -> users.findViewHolderForAdapterPosition(0) != null, "the doctor found");
        ScreenCheck.tap(users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_followed));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定不再关注该医生吗？", ((TextView) confirm.findViewById(R.id.common_dialog_title)).getText().toString());
        TextView yes = confirm.findViewById(R.id.common_confirm_dialog_determine);
        // The button ids need not match their labels, so the test taps whichever of the two reads
        // 是.
        if (!"是".contentEquals(yes.getText())) yes = confirm.findViewById(R.id.common_confirm_dialog_cancel);
        ScreenCheck.tap(yes);
        LoginTestSupport.waitFor(() -> backend.lastRequest(A + "cancelFollowFriend") != null, "the unfollow");
        assertEquals("d9", backend.lastRequest(A + "cancelFollowFriend").param("docId"));
        // The row is fetched again on each poll because the refresh after unfollowing can rebind
        // it; it must then show tv_follow.
        LoginTestSupport.waitFor(() -> users.findViewHolderForAdapterPosition(0) != null
                && users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow).isShown(), "the row's 关注");
    }

    /** Following and followers; cancelling a mutual follow drops the doctor from the list I follow and marks him a follower only. */
    @Test
    public void cancellingAMutualFollowUpdatesBothLists() {
        // d1 is followed only (relation 1); d2 appears in both lists with relation 3, shown as
        // 互相关注.
        backend.reply(A + "followingList", "{\"friendList\":[{\"docId\":\"d1\",\"doctorName\":\"李医生\",\"friendRelation\":\"1\"},"
                + "{\"docId\":\"d2\",\"doctorName\":\"赵医生\",\"friendRelation\":\"3\"}],\"total\":2}");
        backend.reply(A + "followerList", "{\"friendList\":[{\"docId\":\"d2\",\"doctorName\":\"赵医生\",\"friendRelation\":\"3\"}],\"total\":1}");
        FriendListActivity list = LoginTestSupport.open("/mutually/FriendListActivity");
        LoginTestSupport.waitFor(() -> list.followingFragment != null && list.followingFragment.friendList.size() == 2
                && list.followerFragment != null && list.followerFragment.friendList.size() == 1, "both lists");
        ListView following = list.followingFragment.listView;
        // getView builds the row for position 1, d2, directly from the adapter, with no layout
        // pass of the ListView.
        View row = list.followingFragment.adapter.getView(1, null, following);
        assertEquals("互相关注", ((TextView) row.findViewById(R.id.textViewItemFollow)).getText().toString());
        row.findViewById(R.id.textViewItemFollow).performClick();
        // Cancelling d2 leaves one doctor followed, so the count text reads 1, and the same doctor
        // in the follower list turns from relation 3 to 2.
        LoginTestSupport.waitFor(() -> list.followingFragment.friendList.size() == 1, "the unfollowed doctor to leave the list");
        assertEquals("d2", backend.lastRequest(A + "cancelFollowFriend").param("docId"));
        assertEquals("1", list.followingFragment.countText.getText().toString());
        assertEquals("2", list.followerFragment.friendList.get(0).getFriendRelation());
    }

    /** A doctor's home page with his articles by year; following him shows the intimacy. */
    @Test
    public void doctorHomeShowsArticlesByYearAndFollows() {
        // Two articles listed older first, with forwardToMe 3, which the left counter must show.
        backend.reply(A + "doctorHome", "{\"doctorInfo\":{\"docId\":\"d1\",\"doctorName\":\"李医生\",\"jobTitle\":\"主任医师\","
                + "\"hospital\":\"协和医院\",\"department\":\"心内科\",\"from\":\"2\",\"friendRelation\":\"0\"},\"forwardToMe\":3,"
                + "\"forwardToFriend\":1,\"articleList\":[{\"shareId\":\"a2\",\"articleTitle\":\"旧文\",\"timeFormat\":\"2025-05-01\"},"
                + "{\"shareId\":\"a1\",\"articleTitle\":\"新文\",\"timeFormat\":\"2026-03-01\"}],\"total\":2}");
        backend.reply(A + "followFriend", "{\"intimacy\":\"5\"}");
        FriendDoctorHomeActivity home = openWith("/mutually/FriendDoctorHomeActivity", "d1", 0);
        TextView name = home.findViewById(R.id.textViewName);
        LoginTestSupport.waitFor(() -> "李医生".contentEquals(name.getText()), "the doctor's name");
        assertEquals("d1", backend.lastRequest(A + "doctorHome").param("docId"));
        assertEquals("3", ((TextView) home.findViewById(R.id.textViewNumberLeft)).getText().toString());
        ListView articles = home.findViewById(R.id.listView);
        // Two articles give three entries: the newer article first, then an entry of itemtype 1
        // that precedes the older article from an earlier year.
        assertEquals(3, articles.getAdapter().getCount());
        assertEquals("新文", ((doctor.operations.mutually.model.MutuallyArticleModel) articles.getAdapter().getItem(0)).getArticleTitle());
        assertEquals(1, ((doctor.operations.mutually.model.MutuallyArticleModel) articles.getAdapter().getItem(1)).itemtype);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutunFollow).getVisibility());

        // Following sends followFriend, whose intimacy 5 must appear in the followed layout.
        home.findViewById(R.id.layoutunFollow).performClick();
        LoginTestSupport.waitFor(() -> home.findViewById(R.id.layoutFollowed).getVisibility() == View.VISIBLE, "the followed state");
        assertEquals("5", ((TextView) home.findViewById(R.id.textViewIntimacy)).getText().toString());
    }

    /** Forwarding an article to Weibo returns the intimacy it added; the forward records count what was forwarded. */
    @Test
    public void forwardToWeiboAndForwardRecords() {
        backend.reply(A + "getWeiboFeed", "{\"doctName\":\"李医生\",\"title\":\"高血压\",\"desc\":\"日常管理\",\"feed\":\"好文推荐\","
                + "\"shareCardType\":\"1\",\"isFollow\":false}");
        backend.reply(A + "forwardArticle", "{\"intimacy\":\"3\"}");
        // Opened for article a1 with type 1.
        FriendForwardWeiboActivity forward = openWith("/mutually/FriendForwardWeiboActivity", "a1", 1);
        TextView name = forward.findViewById(R.id.textViewName);
        LoginTestSupport.waitFor(() -> "李医生".contentEquals(name.getText()), "the Weibo card");
        DoctorTitleBar titleBar = forward.findViewById(R.id.doctorTitleBar);
        // The send action stays disabled while the input is empty and enables once text is
        // entered.
        assertFalse(titleBar.getCommonRightTv().isEnabled());
        ((EditText) forward.findViewById(R.id.editTextInput)).setText("值得一读");
        assertTrue(titleBar.getCommonRightTv().isEnabled());
        titleBar.getCommonRightTv().performClick();
        LoginTestSupport.waitFor(forward::isFinishing, "the forward to finish");
        BackendStandIn.Request sent = backend.lastRequest(A + "forwardArticle");
        assertEquals("值得一读", sent.param("content"));
        // Besides the typed content, the forward request must carry needFlag 1.
        assertEquals("1", sent.param("needFlag"));
        assertEquals(Activity.RESULT_OK, shadowOf(forward).getResultCode());
        // The intimacy from the forward reply comes back to the caller under key_value_string with
        // RESULT_OK.
        assertEquals("3", shadowOf(forward).getResultIntent().getStringExtra("key_value_string"));

        backend.reply(A + "forwardRecordList", "{\"articleList\":[{\"shareId\":\"a1\",\"articleTitle\":\"高血压\"},"
                + "{\"shareId\":\"a3\",\"articleTitle\":\"糖尿病\"}],\"total\":2}");
        // Records for d1 with type 4; the header must count the two articles in the reply, and the
        // request must go with mode 1.
        FriendForwardRecordActivity records = openWith("/mutually/FriendForwardRecordActivity", "d1", 4);
        TextView header = records.findViewById(R.id.textView);
        LoginTestSupport.waitFor(() -> "TA共转发我2篇文章".contentEquals(header.getText()), "the record count");
        assertEquals("1", backend.lastRequest(A + "forwardRecordList").param("mode"));
    }

    /** The function setting turns the friend page off after a confirmation. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingTurnsVisibilityOffAfterConfirming() {
        // A stored visible of 0 must show the toggle checked, and switching it off must send 1, so
        // the value and the toggle run opposite ways.
        backend.reply(A + "getFriendSetting", "{\"visible\":\"0\"}");
        FriendFucSettingActivity setting = LoginTestSupport.open("/mutually/FriendFucSettingActivity");
        ToggleButton toggle = setting.findViewById(R.id.consult_setting_toggle_button);
        LoginTestSupport.waitFor(toggle::isChecked, "the saved setting");
        toggle.performClick();
        // Idle lets the confirmation dialog appear before it is read.
        LoginTestSupport.idle();
        // the confirm dialog (ConfirmDialog) asks its question with 取消 and 确定 on the window
        Dialog confirm = ShadowDialog.getLatestDialog();
        ScreenCheck.assertReadable(confirm.findViewById(R.id.common_dialog_title), "the question");
        ScreenCheck.assertReadable(confirm.findViewById(R.id.common_dialog_content), "the tip");
        View ok = confirm.findViewById(R.id.common_confirm_dialog_determine);
        // Cancel and OK must sit apart on the window before OK is tapped.
        ScreenCheck.assertApartOnWindow(confirm.findViewById(R.id.common_confirm_dialog_cancel), ok);
        ScreenCheck.tap(ok);
        // Waits for both the request and the toggle to turn off, so a reply arriving late cannot
        // pass.
        LoginTestSupport.waitFor(() -> backend.lastRequest(A + "updateFriendVisible") != null && !toggle.isChecked(), "the change saved");
        assertEquals("1", backend.lastRequest(A + "updateFriendVisible").param("visible"));
    }
}
