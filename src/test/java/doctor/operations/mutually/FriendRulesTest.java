/*
 * Checks the doctor-friend rules under Robolectric with a logged-in session. Paging decisions,
 * source labels and article ordering are checked as direct calls. The friend list and
 * friend-setting screens are driven by canned backend replies. setUp logs in before each test and
 * keeps the backend handle that tests use to script replies before opening a screen; tearDown ends
 * the session. Screen tests poll a condition with waitFor instead of sleeping a fixed time,
 * because the replies arrive asynchronously.
 */
package doctor.operations.mutually;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import doctor.operations.mutually.model.MutuallyArticleModel;
import doctor.operations.mutually.model.MutuallyFriendModel;
import doctor.operations.mutually.ui.friend.FriendFucSettingActivity;
import doctor.operations.mutually.ui.friend.FriendListActivity;
import module.mutual.core.utils.ArticleComparator;
import module.mutual.core.utils.FormatUtils;
import module.operation.mutual.presenter.friend.DoctorHomeHelper;

/** The rules the doctor-friend jobs rest on: paging, where doctors know each other from, article order, list events, errors. */
@RunWith(RobolectricTestRunner.class)
public class FriendRulesTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // logIn returns the backend handle, and the replies registered on it are what screens
        // opened later receive.
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void pagingFromNamesAndArticleOrder() {
        // Read as page, page size and total: page 1 of 10 with 11 in total leaves one row unshown;
        // 2 × 10 = 20 of 20 leaves none; a total of 0 never has more.
        assertTrue(DoctorHomeHelper.hasMore(1, 10, 11));
        assertFalse(DoctorHomeHelper.hasMore(2, 10, 20));
        assertFalse(DoctorHomeHelper.hasMore(1, 10, 0));

        // formatFrom turns a source code into a label, and a null code falls back to the 推荐 label
        // instead of failing.
        assertEquals("通讯录", FormatUtils.formatFrom("0"));
        assertEquals("同医院", FormatUtils.formatFrom("2"));
        assertEquals("推荐", FormatUtils.formatFrom(null));

        // Three time strings out of order. After sorting with ArticleComparator the latest must
        // come first and the earliest last, so the comparator orders from newest to oldest.
        List<MutuallyArticleModel> articles = new ArrayList<>();
        for (String time : Arrays.asList("2025-01-02", "2026-07-01", "2026-01-15")) {
            MutuallyArticleModel model = new MutuallyArticleModel();
            model.setTimeFormat(time);
            articles.add(model);
        }
        articles.sort(new ArticleComparator());
        assertEquals("2026-07-01", articles.get(0).getTimeFormat());
        assertEquals("2025-01-02", articles.get(2).getTimeFormat());
    }

    @Test
    public void friendListEventsAddNewFollowsFirstAndCountNewFollowers() {
        // One followed doctor and no followers, so the count of 2 checked later is exactly the
        // loaded doctor plus the added one.
        backend.reply("doFriendAction/followingList", "{\"friendList\":[{\"docId\":\"d1\",\"doctorName\":\"李医生\",\"friendRelation\":\"1\"}]}");
        backend.reply("doFriendAction/followerList", "{\"friendList\":[]}");
        FriendListActivity list = LoginTestSupport.open("/mutually/FriendListActivity");
        // Waits until the fragment holds the single loaded doctor, so the add event below does not
        // land before the initial load.
        LoginTestSupport.waitFor(() -> list.followingFragment.friendList.size() == 1, "the list I follow");

        MutuallyFriendModel added = new MutuallyFriendModel();
        added.setDocId("d7");
        // A CODE_ADD_FRIEND event puts the new doctor at index 0, ahead of the loaded one, and
        // raises the count text from 1 to 2.
        list.onEventReceived(added, FriendListActivity.CODE_ADD_FRIEND);
        assertEquals("d7", list.followingFragment.friendList.get(0).getDocId());
        assertEquals("2", list.followingFragment.countText.getText().toString());

        // An event with code 0 carries a new-follower number, and 3 must show as a visible badge
        // on the follower tab at index 1.
        list.onEventReceived(3, 0);
        View followerTab = ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).getCustomView();
        assertEquals(View.VISIBLE, ((RelativeLayout) followerTab.findViewById(R.id.layoutPoint)).getVisibility());
        assertEquals("3", ((TextView) followerTab.findViewById(R.id.textViewNumber)).getText().toString());
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the follower tab must hide its badge.
        assertEquals(View.GONE, followerTab.findViewById(R.id.layoutPoint).getVisibility());
    }

    @Test
    public void aFirstFollowJoinsTheEmptyListIFollowAndCountsOne() {
        backend.reply("doFriendAction/followingList", "{\"friendList\":[]}");
        backend.reply("doFriendAction/followerList", "{\"friendList\":[]}");
        FriendListActivity list = LoginTestSupport.open("/mutually/FriendListActivity");
        // emptyText is checked for null first because the fragment's views may not exist yet while
        // this polls.
        LoginTestSupport.waitFor(() -> list.followingFragment.emptyText != null
                && list.followingFragment.emptyText.getVisibility() == View.VISIBLE, "the empty list I follow");

        MutuallyFriendModel added = new MutuallyFriendModel();
        added.setDocId("d7");
        // Adding to an empty list must create the first row, set the count to 1 and hide the empty
        // hint.
        list.onEventReceived(added, FriendListActivity.CODE_ADD_FRIEND);
        assertEquals(1, list.followingFragment.friendList.size());
        assertEquals("1", list.followingFragment.countText.getText().toString());
        assertEquals(View.GONE, list.followingFragment.emptyText.getVisibility());
    }

    @Test
    public void aFailedSettingReadShowsTheServersMessageAndKeepsTheToggle() {
        // The setting read fails with status 500 and a server message, which the screen must show
        // as a toast while leaving the toggle unchecked.
        backend.replyError("doFriendAction/getFriendSetting", 500, "服务繁忙");
        FriendFucSettingActivity setting = LoginTestSupport.open("/mutually/FriendFucSettingActivity");
        // Waits for both the request and a toast; settle then runs any remaining queued work, so
        // the latest toast is the final one.
        LoginTestSupport.waitFor(() -> backend.lastRequest("doFriendAction/getFriendSetting") != null
                && ShadowToast.getTextOfLatestToast() != null, "the error");
        // Without this, a toast posted later could replace the one read below.
        LoginTestSupport.settle();
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertFalse(((ToggleButton) setting.findViewById(R.id.consult_setting_toggle_button)).isChecked());
    }
}
