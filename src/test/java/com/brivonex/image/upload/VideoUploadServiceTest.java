/*
 * Runs VideoUploadService.onHandleIntent on the test thread and follows the upload through the
 * backend requests and the VideoUploadEvents it posts. A run asks for the secret with the token,
 * initialises the upload, and sends slices unless init reports a file the server already holds. It
 * then checks the file with findVideoFile. Success and failure both end in an event with that
 * state, which waitFor and ended() watch for. The events list is cleared with each new test
 * instance, and the EventBus registration lasts from setUp to tearDown.
 */
package com.brivonex.image.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import com.brivonex.host.BackendStandIn;
import com.brivonex.image.data.VideoUploadEvent;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.startup.ServiceInitializer;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.utils.toast.BigToast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sliced video upload: the service asks for the upload secret, initialises the
 * upload with the cover, sends the file in 2 MB slices and checks the file with the server, telling
 * the upload screen through VideoUploadEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadServiceTest {
    /**
     * Backend paths, one per step of the upload, in the order the service calls them.
     */
    private static final String SECRET = "video/api/getAccessKeySecret";
    private static final String INIT = "video/api/uploadInit";
    private static final String SLICE = "video/api/sliceUpload";
    private static final String FIND = "video/api/findVideoFile";

    private BackendStandIn backend;
    /**
     * A copy-on-write list, so the test can stream over events while events are still being added
     * from another thread.
     */
    private final List<VideoUploadEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onUploadEvent(VideoUploadEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the app services, config and toasts the upload service uses before any intent is
        // run.
        new ServiceInitializer().create(app);
        AppConfig.INSTANCE.init(app);
        BigToast.INSTANCE.initContext(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
        // reset clears answers and recorded requests left by another test, so request counts below
        // start at zero.
        backend = BackendStandIn.startFor(app).reset();
        VideoUploadService.Companion.cancelRequest(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without unregistering, this instance would stay subscribed and collect events from later
        // tests.
        EventBus.getDefault().unregister(this);
        backend.reset();
    }

    /**
     * Builds a real file of videoBytes zero bytes written in 64 KiB chunks; the last chunk is cut
     * by Math.min. For example, 1024 gives one 1024-byte write, and 3 MiB gives 48 full chunks.
     */
    private Intent uploadIntent(long videoBytes) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            byte[] chunk = new byte[64 * 1024];
            for (long written = 0; written < videoBytes; written += chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, videoBytes - written));
            }
        }
        File cover = new File(app.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // An 8x8 PNG cover is enough for the init step, which sends the cover with the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, VideoUploadService.class);
        intent.putExtra(VideoUploadService.FILE_PATH, video.getPath());
        // The duration 42 is expected to reach the server as playLength "42".
        intent.putExtra(VideoUploadService.VIDEO_DURATION, 42L);
        intent.putExtra(VideoUploadService.TOKEN, "upload-token");
        intent.putExtra(VideoUploadService.BitmapCoverPath, cover.getPath());
        return intent;
    }

    private void run(Intent intent) {
        // create() alone does not handle the intent, so onHandleIntent is called next, on the
        // calling thread.
        VideoUploadService service = Robolectric.buildIntentService(VideoUploadService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    /**
     * Polls for up to 8 seconds, running pending main-looper work every 20 ms, so events and
     * callbacks posted to the main thread can arrive. The final idle runs whatever was queued
     * after the last check.
     */
    private void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An upload has ended once either a success or a failure event exists, whichever comes first.
     */
    private boolean ended() {
        return events.stream().anyMatch(e -> VideoUploadEvent.UP_LOAD_SUC.equals(e.getUploadState())
                || VideoUploadEvent.UP_LOAD_FAILED.equals(e.getUploadState()));
    }

    /**
     * Fails with an index error if no event was posted, which is why aMissingVideoFileFailsAtOnce
     * checks for an empty list first.
     */
    private VideoUploadEvent last() {
        return events.get(events.size() - 1);
    }

    @Test
    public void uploadsTheVideoInSlicesAndReportsSuccess() throws Exception {
        backend.reply(SECRET, "{\"accessKeySecret\":\"key-1\",\"userId\":\"u-7\"}");
        backend.reply(INIT, "{\"fileId\":\"file-9\",\"status\":\"init\"}");
        backend.reply(FIND, "{\"sliceCnt\":2,\"uploadedSliceCnt\":2}");

        // A 3 MiB file is expected to be announced as sliceCnt 2 and sent as slices 1 and 2. FIND
        // then reports both slices uploaded, which allows success.
        run(uploadIntent(3L * 1024 * 1024));
        waitFor(this::ended);

        assertEquals("upload-token", backend.lastRequest(SECRET).param("token"));
        BackendStandIn.Request init = backend.lastRequest(INIT);
        assertEquals("2", init.param("sliceCnt"));
        assertEquals("key-1", init.param("accessKeySecret"));
        assertEquals("42", init.param("playLength"));
        // Slice numbers are sorted before comparing, so the order the slices were sent does not
        // matter.
        List<String> slices = backend.requests(SLICE).stream().map(r -> r.param("sliceNo")).sorted().collect(Collectors.toList());
        assertEquals(List.of("1", "2"), slices);
        assertNotNull(backend.lastRequest(FIND));
        assertEquals(VideoUploadEvent.UP_LOAD_SUC, last().getUploadState());
        assertEquals("file-9", last().getFileId());
        // The final success event reports the file id from init and a percent of 100.
        assertEquals(100, last().getPercent());
    }

    @Test
    public void aFileTheServerAlreadyHoldsIsNotSentAgain() throws Exception {
        backend.reply(SECRET, "{\"accessKeySecret\":\"key-1\",\"userId\":\"u-7\"}");
        // The status transcoding, instead of init, marks a file already held, so success must come
        // without any slice request.
        backend.reply(INIT, "{\"fileId\":\"file-5\",\"status\":\"transcoding\"}");

        run(uploadIntent(1024));
        waitFor(this::ended);

        assertEquals(VideoUploadEvent.UP_LOAD_SUC, last().getUploadState());
        assertEquals("file-5", last().getFileId());
        assertTrue(backend.requests(SLICE).isEmpty());
    }

    @Test
    public void missingUserIdInTheSecretFailsBeforeAnyUpload() throws Exception {
        // The secret reply has no userId, and the run must fail before the init request.
        backend.reply(SECRET, "{\"accessKeySecret\":\"key-1\"}");

        run(uploadIntent(1024));
        waitFor(this::ended);

        assertEquals(VideoUploadEvent.UP_LOAD_FAILED, last().getUploadState());
        assertTrue(backend.requests(INIT).isEmpty());
    }

    @Test
    public void aFinalErrorCodeFailsWithoutRetry() throws Exception {
        // An error status of 403 on the first request must end the run after exactly one SECRET
        // request.
        backend.replyError(SECRET, 403, "forbidden");

        run(uploadIntent(1024));
        waitFor(this::ended);

        assertEquals(VideoUploadEvent.UP_LOAD_FAILED, last().getUploadState());
        assertEquals(1, backend.requests(SECRET).size());
    }

    @Test
    public void aServerMissingSlicesFailsTheUpload() throws Exception {
        backend.reply(SECRET, "{\"accessKeySecret\":\"key-1\",\"userId\":\"u-7\"}");
        backend.reply(INIT, "{\"fileId\":\"file-9\",\"status\":\"init\"}");
        // A 1024-byte file is one slice, and the server reports 0 of 1 uploaded, so the check
        // after the single slice fails the upload.
        backend.reply(FIND, "{\"sliceCnt\":1,\"uploadedSliceCnt\":0}");

        run(uploadIntent(1024));
        waitFor(this::ended);

        assertEquals(1, backend.requests(SLICE).size());
        assertEquals(VideoUploadEvent.UP_LOAD_FAILED, last().getUploadState());
    }

    @Test
    public void aMissingVideoFileFailsAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoUploadService.class);
        // With an empty path the service fails at once, before any network call. The failure event
        // is posted during onHandleIntent, so no waitFor is needed.
        intent.putExtra(VideoUploadService.FILE_PATH, "");
        run(intent);
        assertFalse(events.isEmpty());
        assertEquals(VideoUploadEvent.UP_LOAD_FAILED, last().getUploadState());
        assertTrue(backend.requests(SECRET).isEmpty());
    }
}
