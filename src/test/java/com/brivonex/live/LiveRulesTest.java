/*
 * Checks edge rules of the live screens against scripted backend answers, reusing LiveTest's
 * endpoint paths and its link, detail and fragment helpers. Each test signs in, scripts replies or
 * errors for the endpoints it touches, and opens a room or the live list. It then checks what the
 * screen shows, whether the screen finishes, and which requests went out.
 */
package com.brivonex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.live.ui.LiveActivity;
import com.brivonex.live.ui.detail.LivePlayingFragment;
import com.brivonex.live.ui.detail.activity.LivePlayActivity;
import com.brivonex.live.ui.detail.fragment.IntroduceFragment;
import com.brivonex.live.ui.livelist.fragment.ForecastFragment;
import com.brivonex.login.LoginTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the live screens rest on: bad room ids, sold-out lives, failed likes and favourites, repeat subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.start();
        AppTestSupport.signIn("孙医生");
    }

    @Test
    public void aRoomWithoutItsRoomIdClosesWithoutAsking() {
        Bundle bundle = new Bundle();
        // The bundle has a live id but no room id. The room finishes at once and shows a toast,
        // and the detail is never asked, which the null last request proves.
        bundle.putInt("live_id", 31);
        LivePlayActivity room = AppTestSupport.open("/live/LivePlayDetailActivity", bundle);
        assertTrue("the room stays open", room.isFinishing());
        assertEquals("直播信息有误，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.lastRequest(LiveTest.DETAIL));
    }

    @Test
    public void aSoldOutLiveSaysSoAndTheRoomCloses() throws Exception {
        // Only onShelfStatus changes, from 1 to 0; the rest of the scripted detail stays as
        // LiveTest builds it.
        backend.reply(LiveTest.DETAIL, LiveTest.detail(0).replace("\"onShelfStatus\":1", "\"onShelfStatus\":0"));
        LivePlayActivity room = LiveTest.openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        AppTestSupport.waitFor(() -> backend.lastRequest(LiveTest.DETAIL) != null);
        // The dialog is awaited by its button text, and clicking that button is what finishes the
        // room.
        AppTestSupport.waitFor(() -> LoginTestSupport.latestDialogShows("我知道了"));
        LoginTestSupport.clickInLatestDialog("我知道了");
        assertTrue("the room stays open", room.isFinishing());
    }

    @Test
    public void aRefusedLikeOrFavouriteLeavesTheIconsAsTheyWere() throws Exception {
        backend.reply(LiveTest.DETAIL, LiveTest.detail(1));
        // Both endpoints answer with error 500100, so each click reaches the server and is refused
        // there.
        backend.replyError("v1/api/medic/app/userLike/addUserLike", 500100, "点赞失败");
        backend.replyError("v1/api/medic/app/user/operateUserFavorite", 500100, "收藏失败");
        LivePlayActivity room = LiveTest.openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        IntroduceFragment intro = LiveTest.await(room, IntroduceFragment.class);
        AppTestSupport.waitFor(() -> intro.getMBinding().llBottomContainer.getVisibility() == View.VISIBLE);

        intro.getMBinding().llApprove.performClick();
        AppTestSupport.waitFor(() -> backend.lastRequest("v1/api/medic/app/userLike/addUserLike") != null);
        intro.getMBinding().llCollection.performClick();
        AppTestSupport.waitFor(() -> backend.lastRequest("v1/api/medic/app/user/operateUserFavorite") != null);
        // This condition never holds, so the whole wait passes, giving the refused answers time to
        // reach the icons before they are checked.
        AppTestSupport.waitFor(() -> false);
        assertFalse("a refused like shows as liked", intro.getMBinding().ivApprove.isSelected());
        assertFalse("a refused favourite shows as favourite", intro.getMBinding().ivCollection.isSelected());
        // The detail's own like flag stays false as well, not only the icon.
        assertFalse(intro.getMLiveDetailData().getHasLike());
    }

    @Test
    public void aLiveAlreadySubscribedShowsAsSubscribed() throws Exception {
        // startTime is in seconds: now in milliseconds over 1000, plus 26 hours (93,600 s). For
        // example 1,700,000,000 becomes 1,700,093,600, so the live is still to come and lands on
        // the forecast tab.
        long tomorrow = System.currentTimeMillis() / 1000 + 26 * 3600;
        backend.reply(LiveTest.LIST, "{\"total\":1,\"pageNum\":1,\"totalPage\":1,\"rows\":[{\"id\":32,\"roomId\":\"r-32\","
                + "\"title\":\"正畸新进展\",\"liveStatus\":0,\"startTime\":" + tomorrow + ",\"hasSubscribe\":false,"
                + "\"speakerDic\":\"李教授\",\"subjectLabel\":\"口腔\",\"communityId\":\"c-2\",\"communityName\":\"口腔社群\"}]}");
        // Error 25901 means the live is already subscribed. The row must still end as subscribed
        // and disabled, so this error is handled like a success for the row.
        backend.replyError("v1/api/medic/app/live/subscribe", 25901, "您已预约过该直播");
        LiveActivity activity = LiveTest.openLink("native://live/liveList");
        ForecastFragment forecast = LiveTest.await(activity, ForecastFragment.class);
        RecyclerView list = forecast.requireView().findViewById(R.id.recycler_view);
        // Two items means a date header row and then the live, which is why the checks read row 1.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        TextView subscribe = AppTestSupport.row(list, 1).findViewById(R.id.tv_subscribe);
        assertEquals("立即预约", subscribe.getText().toString());

        subscribe.performClick();
        assertNotNull(backend.awaitRequest("v1/api/medic/app/live/subscribe", 10_000));
        // Row 1 is fetched afresh on each check instead of reusing the earlier view, since the
        // adapter rebinds it after the answer.
        AppTestSupport.waitFor(() -> {
            View row = AppTestSupport.row(list, 1);
            return row != null && "预约成功".contentEquals(((TextView) row.findViewById(R.id.tv_subscribe)).getText());
        });
        TextView after = AppTestSupport.row(list, 1).findViewById(R.id.tv_subscribe);
        assertEquals("预约成功", after.getText().toString());
        assertFalse(after.isEnabled());
    }
}
