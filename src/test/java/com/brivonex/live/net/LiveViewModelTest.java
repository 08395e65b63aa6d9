/*
 * Checks the request parameters LiveViewModel sends for its live lists, likes and subscriptions by
 * reading what the backend object recorded for each path once the answer LiveData has a value.
 * Each test sets up the service initializer and AppConfig on the Robolectric application. The
 * backend is reset before and after each test, so stored replies and recorded requests do not
 * carry over between tests. Requests finish off the main thread, so await keeps idling the main
 * looper until the LiveData is filled.
 */
package com.brivonex.live.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.host.BackendStandIn;
import com.brivonex.live_export.data.LiveListItemData;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.startup.ServiceInitializer;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live lists and the like/subscribe calls as LiveViewModel sends them: the
 * search, forecast and review lists share one server call told apart by "type" (0, 10, 20); liking and
 * cancelling a like send the live as businessId of type NCME_LIVE.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewModelTest {
    /**
     * All three lists use this one path, so only its type parameter shows which list a call asked
     * for, and lastRequest(LIST) reads the latest of them.
     */
    private static final String LIST = "v1/api/medic/app/live/getPageByLive";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        new ServiceInitializer().create(app);
        AppConfig.INSTANCE.init(app);
        // Resetting right after starting removes any replies an earlier test stored, before this
        // test stores its own.
        backend = BackendStandIn.startFor(app).reset();
    }

    @After
    public void tearDown() {
        backend.reset();
    }

    /**
     * Idles the main looper every 20 ms until done holds or 8 s pass. A timeout returns quietly
     * and leaves the check to the caller. The final idle runs callbacks posted at the last moment.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again instead of being dropped, and the loop keeps
                // polling until its deadline.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first non-null value; a call that never answers within 8 s fails here with "no
     * answer" rather than with a NullPointerException later.
     */
    private static <T> T await(MutableLiveData<T> data) {
        waitFor(() -> data.getValue() != null);
        assertNotNull("no answer", data.getValue());
        return data.getValue();
    }

    @Test
    public void theThreeListsAreToldApartByType() {
        // One stored reply serves all three list calls below; it has a single row, with id 31.
        backend.reply(LIST, "{\"total\":1,\"pageNum\":1,\"totalPage\":1,\"rows\":[{\"id\":31,\"roomId\":\"r-31\","
                + "\"title\":\"口腔种植直播\",\"liveStatus\":10,\"hasSubscribe\":false,\"speakerDic\":\"王教授\"}]}");
        LiveViewModel model = new LiveViewModel();

        // The forecast list sends type 10 with the subject id, and the title read back comes from
        // that row.
        Response<BaseListData<LiveListItemData>> forecast = await(model.getForecastLiveList(1, "s-1", "口腔"));
        assertEquals("10", backend.lastRequest(LIST).param("type"));
        assertEquals("s-1", backend.lastRequest(LIST).param("subjectId"));
        assertEquals("口腔种植直播", forecast.getData().getRows().get(0).getTitle());

        // The review list sends type 20 and passes the page number through, here 2.
        await(model.getReviewLiveList(2, "s-1", "口腔"));
        assertEquals("20", backend.lastRequest(LIST).param("type"));
        assertEquals("2", backend.lastRequest(LIST).param("pageNum"));

        // Search takes the keyword first and the page second, and sends type 0.
        await(model.searchLiveList("种植", 1));
        assertEquals("0", backend.lastRequest(LIST).param("type"));
        assertEquals("种植", backend.lastRequest(LIST).param("keyword"));
    }

    @Test
    public void likeAndCancelSendTheLiveAsBusinessId() {
        LiveViewModel model = new LiveViewModel();
        // The second argument, c-2, is not checked here; only the live id and the business type
        // are.
        await(model.addUserLike("31", "c-2"));
        BackendStandIn.Request like = backend.lastRequest("v1/api/medic/app/userLike/addUserLike");
        assertEquals("31", like.param("businessId"));
        assertEquals("NCME_LIVE", like.param("businessType"));

        await(model.cancelUserLike("31", "c-2"));
        // For cancelling, only businessId is checked.
        assertEquals("31", backend.lastRequest("v1/api/medic/app/userLike/cancelUserLike").param("businessId"));
    }

    @Test
    public void subscribingSendsTheLiveAndRoom() {
        LiveViewModel model = new LiveViewModel();
        // The numeric id 31 is sent as the text "31", next to the room id.
        await(model.subscribeLive(31, "r-31"));
        BackendStandIn.Request subscribe = backend.lastRequest("v1/api/medic/app/live/subscribe");
        assertEquals("31", subscribe.param("id"));
        assertEquals("r-31", subscribe.param("roomId"));
    }
}
