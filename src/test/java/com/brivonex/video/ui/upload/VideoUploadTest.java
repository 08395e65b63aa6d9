/*
 * Robolectric tests for the upload page: reaching it from the video list, following upload
 * progress events, saving the video and moving on to the publish settings, the checks before the
 * next step, and editing an existing video and its cover. Upload progress is fed in by posting
 * VideoUploadEvent objects on the default EventBus, and each post is followed by idle so the page
 * handles it. Backend replies for the cover upload and the save are registered first, and the
 * assertions then read the recorded request parameters and the next activity started.
 */
package com.brivonex.video.ui.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.image.data.VideoUploadEvent;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.video.VideoTestSupport;
import com.brivonex.video.ui.publish.VideoPublishAndSetActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The sliced upload service reports a finished upload to VideoUploadPageActivity, which uploads the
 * first-frame cover, saves the video with the file and cover ids and goes on to the publish settings.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Writes a few bytes to a new temporary file and returns its path. The content only gives the
     * cover upload a file to read.
     */
    private static String coverFile() throws IOException {
        File file = File.createTempFile("video-cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void finishedUploadSavesTheVideoAndOpensThePublishSettings() throws IOException {
        backend.reply("d/app/v1/upload/image", "{\"id\":\"cover-5\",\"url\":\"http://127.0.0.1/cover-5.jpg\"}");
        backend.reply("d/app/v1/videoArticle/saveContent", "{\"articleId\":\"v77\"}");
        // 我的视频's "+" (the title bar's right icon) opens the upload page
        com.brivonex.video.ui.VideoListActivity list = LoginTestSupport.open("/video1/ui/VideoListActivity");
        TextView plus = list.getBaseRootDelegate().getTitleBar().getRightView();
        // Index 2 of the relative compound drawables is the end drawable. Its bounds must be at
        // least 16dp, which is 32 px at the xhdpi density of 2.
        Drawable icon = plus.getCompoundDrawablesRelative()[2];
        assertTrue("the + is " + icon.getBounds().width() + " px wide",
                icon.getBounds().width() >= 16 * list.getResources().getDisplayMetrics().density);
        ScreenCheck.assertOnWindow(plus, "the +");
        // Clears earlier starts so that startNext returns the page opened by the + tap.
        LoginTestSupport.forgetStartedActivities();
        ScreenCheck.tap(plus);
        VideoUploadPageActivity activity = LoginTestSupport.startNext("the upload page");
        // the title field above the description, each with its hint
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(activity.getWindow().getDecorView());
        assertEquals(Arrays.asList("请输入视频标题", "请输入视频简介"), new ArrayList<>(fields.keySet()));
        ScreenCheck.assertOnWindow(fields.get("请输入视频简介"), "the description");
        fields.get("请输入视频标题").setText("高血压的日常管理");
        fields.get("请输入视频简介").setText("讲解血压的测量");
        // Setting the cover path directly gives the cover upload a file without going through the
        // cover picker.
        activity.setMVideoCoverPath(coverFile());

        // A success event at 100 with file id "file-77" sets the tip and stores the id in the
        // page's detail data.
        EventBus.getDefault().post(new VideoUploadEvent(100, VideoUploadEvent.UP_LOAD_SUC, "file-77"));
        LoginTestSupport.idle();
        assertEquals("上传成功", activity.mBinding.tvTip.getText().toString());
        assertEquals("file-77", activity.getMDetailData().getFileId());

        // The save sends the uploaded file id, the cover id from the image-upload reply
        // ("cover-5"), the title and the description.
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/videoArticle/saveContent") != null, "the save");
        BackendStandIn.Request save = backend.lastRequest("d/app/v1/videoArticle/saveContent");
        assertEquals("file-77", save.params().get("fileId").getAsString());
        assertEquals("cover-5", save.params().get("cover").getAsString());
        assertEquals("高血压的日常管理", save.params().get("title").getAsString());
        assertEquals("讲解血压的测量", save.params().get("description").getAsString());

        // The publish settings open with the article id from the save reply, "v77".
        VideoPublishAndSetActivity publish = LoginTestSupport.startNext("the publish settings");
        assertEquals("v77", publish.getMDetailData().getArticleId());
    }

    @Test
    public void nextStepWantsAnUploadedVideoAndATitleOfFiveCharacters() {
        VideoUploadPageActivity activity = LoginTestSupport.open("/video1/ui/VideoUploadPageActivity");
        // With no uploaded file, the next step is refused at once.
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        assertEquals("请先上传视频", ShadowToast.getTextOfLatestToast());

        // A loading event at 40 marks the upload as in progress. Even with a file id set by hand,
        // the next step is still refused.
        EventBus.getDefault().post(new VideoUploadEvent(40, VideoUploadEvent.UP_LOADING, null));
        LoginTestSupport.idle();
        activity.getMDetailData().setFileId("file-1");
        LoginTestSupport.pauseBetweenTaps();
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        assertEquals("视频正在上传中，请稍候", ShadowToast.getTextOfLatestToast());

        // After a failed event the tip changes. " 高血压 " is 5 characters with its spaces but 3 once
        // trimmed, so the title check refuses it.
        EventBus.getDefault().post(new VideoUploadEvent(100, VideoUploadEvent.UP_LOAD_FAILED, null));
        LoginTestSupport.idle();
        assertEquals("上传失败，请重试", activity.mBinding.tvTip.getText().toString());
        activity.mBinding.etName.setText(" 高血压 ");
        LoginTestSupport.pauseBetweenTaps();
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        assertEquals("视频标题不能少于5个字", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.settle();
        // The title check stops the flow before any sensitive-content check request is sent.
        assertNull(backend.lastRequest("d/app/v1/sensitive/safe/check"));
    }

    @Test
    public void editingAVideoLoadsItsInfo() {
        // The title and the description shown below both come from the detail JSON built by
        // VideoTestSupport.video.
        backend.reply("d/app/v1/videoArticle/detail", VideoTestSupport.video("v9", "糖尿病饮食指导", "DRAFT"));
        VideoUploadPageActivity activity = VideoTestSupport.open("/video1/ui/VideoUploadPageActivity",
                VideoTestSupport.bundle("VIDEO_ID", "v9"));
        LoginTestSupport.waitFor(() -> "糖尿病饮食指导".contentEquals(activity.mBinding.etName.getText()), "the title");
        assertEquals("讲解高血压的日常管理", activity.mBinding.etDescribe.getText().toString());
        assertNotNull(backend.lastRequest("d/app/v1/videoArticle/detail"));
        assertEquals("v9", backend.lastRequest("d/app/v1/videoArticle/detail").param("articleId"));
    }

    @Test
    public void aNewCoverForAPublishedVideoIsSentWithTheUpdate() throws IOException {
        // The replace inserts a "cover" of "cover-1" ahead of coverUrl, so the published video
        // already has a cover that the picked one replaces.
        backend.reply("d/app/v1/videoArticle/detail",
                VideoTestSupport.video("v9", "糖尿病饮食指导", "AVAILABLE").replace("\"coverUrl\"", "\"cover\":\"cover-1\",\"coverUrl\""));
        backend.reply("d/app/v1/upload/image", "{\"id\":\"cover-6\",\"url\":\"http://127.0.0.1/cover-6.jpg\"}");
        VideoUploadPageActivity activity = VideoTestSupport.open("/video1/ui/VideoUploadPageActivity",
                VideoTestSupport.bundle("VIDEO_ID", "v9"));
        LoginTestSupport.waitFor(() -> "糖尿病饮食指导".contentEquals(activity.mBinding.etName.getText()), "the title");
        LocalMedia picked = LocalMedia.create();
        picked.setPath(coverFile());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(picked);
        // what the cover picker hands back under its request code
        activity.onActivityResult(1888888, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection));
        // The new cover is uploaded, and its id, "cover-6", is sent with the update request.
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/videoArticle/update") != null, "the update");
        assertEquals("cover-6", backend.lastRequest("d/app/v1/videoArticle/update").params().get("cover").getAsString());
    }
}
