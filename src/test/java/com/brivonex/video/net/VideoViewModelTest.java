/*
 * Calls VideoViewModel's request methods against a backend and reads back the captured requests to
 * check what each one sends. setUp initialises services and AppConfig, then starts the backend for
 * the application and resets it; tearDown resets it again. Each test waits for the LiveData the
 * model returns to hold a value before reading the last request sent to the matching path, so the
 * assertions see a finished request.
 */
package com.brivonex.video.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import com.brivonex.host.BackendStandIn;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.startup.ServiceInitializer;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The requests behind managing, publishing and deleting my videos as VideoViewModel
 * builds them: empty filters are left out, publishing falls back to the CARD share type and sends only the
 * fields given.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewModelTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Services and app config are set up before the backend is started, and reset drops
        // replies and requests left by earlier tests.
        new ServiceInitializer().create(app);
        AppConfig.INSTANCE.init(app);
        backend = BackendStandIn.startFor(app).reset();
    }

    @After
    public void tearDown() {
        backend.reset();
    }

    /**
     * Polls for up to 8 seconds, idling the main looper so LiveData posts are delivered, and
     * counts any non-null value as the answer; a timeout fails with "no answer".
     */
    private static <T> void await(MutableLiveData<T> data) {
        BooleanSupplier done = () -> data.getValue() != null;
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertNotNull("no answer", data.getValue());
    }

    @Test
    public void myVideoListLeavesEmptyFiltersOut() {
        VideoViewModel model = new VideoViewModel();
        // Empty seriesId and keyword are left out of the request rather than sent empty, while
        // state still goes.
        await(model.getVideoListData("PUBLISHED", 1, "", ""));
        BackendStandIn.Request plain = backend.lastRequest("d/app/v1/videoArticle/articles");
        assertEquals("PUBLISHED", plain.param("state"));
        assertFalse(plain.params().has("keyword"));
        assertFalse(plain.params().has("seriesId"));

        // With both filters set, each is sent, and the page number arrives as the string "2".
        await(model.getVideoListData("DRAFT", 2, "s-4", "牙"));
        BackendStandIn.Request filtered = backend.lastRequest("d/app/v1/videoArticle/articles");
        assertEquals("s-4", filtered.param("seriesId"));
        assertEquals("牙", filtered.param("keyword"));
        assertEquals("2", filtered.param("pageNum"));
    }

    @Test
    public void publishingFallsBackToTheCardShareType() {
        VideoViewModel model = new VideoViewModel();
        // Called with empty strings, a null and an empty list besides the article id:
        // shareCardType comes out as CARD, contentLevel is sent as 0, and publishTime, shareInfo
        // and shareContent are absent.
        await(model.publishVideoArticle("", "a-8", null, "", new ArrayList<>(), 0L));
        BackendStandIn.Request publish = backend.lastRequest("d/app/v1/videoArticle/publish");
        assertEquals("CARD", publish.param("shareCardType"));
        assertEquals("a-8", publish.param("articleId"));
        assertEquals("0", publish.param("contentLevel"));
        assertNull(publish.param("publishTime"));
        assertFalse(publish.params().has("shareInfo"));
        assertFalse(publish.params().has("shareContent"));
    }

    @Test
    public void deletingSendsTheArticle() {
        VideoViewModel model = new VideoViewModel();
        await(model.deleteVideoRequest("a-9"));
        assertEquals("a-9", backend.lastRequest("d/app/v1/videoArticle/delete").param("articleId"));
        // Deleting sends only the delete request; nothing reaches the publish endpoint.
        assertTrue(backend.requests("d/app/v1/videoArticle/publish").isEmpty());
    }
}
