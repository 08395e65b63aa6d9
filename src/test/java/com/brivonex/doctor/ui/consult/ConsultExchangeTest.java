/*
 * Opens the old consult chat by route with a consult type and id, loads it from canned payloads,
 * and checks the requests it sends and the views it shows. Follow-up consults (type 2) load
 * through getConsultInfo and reply through replyConsultAdvice. One-reply consults (type 1) load
 * through getConsultDetail and reply through replyConsult. Pictures arrive through a camera
 * result: takePicture taps the menus, writes a real PNG where the image helper expects it and
 * returns RESULT_OK. The picture then sits in the strip ahead of the default entry. A reply with a
 * picture uploads it first and sends the reply only once the upload returns an id.
 */
package com.brivonex.doctor.ui.consult;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.ui.adapter.RecyclerPhotoAdapter;
import com.brivonex.doctor.ui.newconsult.ConsultPictureMosaicActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Old consult tools: the old consult chat (咨询交流, /app/ConsultExchange) on a consult
 * stored in the backend stand-in: loading it, replying with text and with a picture the doctor
 * mosaicked, and the rules its state codes and the send button follow.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultExchangeTest {

    /**
     * UPLOAD is the generic action path the picture upload goes through; the test reads its aid
     * parameter to tell it apart.
     */
    static final String INFO = "getConsultInfo";
    static final String DETAIL = "getConsultDetail";
    static final String ADVICE_REPLY = "replyConsultAdvice";
    static final String REPLY = "replyConsult";
    static final String SKIP = "skipConsult";
    static final String UPLOAD = "action/doAction";

    /**
     * Runs before each test, so the cache is empty before the chat first asks the file provider
     * for a content URI. It reaches a private static field by reflection, so a rename in the
     * library would fail every test here.
     */
    @Before
    public void forgetFileProviderRoots() {
        // the file provider keeps the folders it first saw, and each test has folders of its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /** A consult with follow-ups as the server keeps it: 张三's first question, state code and comment. */
    static JsonObject consult(String code) {
        JsonObject patient = new JsonObject();
        patient.addProperty("realName", "张三");
        patient.addProperty("mid", "m-3");
        JsonObject question = new JsonObject();
        question.addProperty("adapterModel", 2);
        question.addProperty("questionContent", "头痛三天了");
        question.addProperty("hopeHelp", "想知道吃什么药");
        question.addProperty("times", "09:30");
        JsonArray questions = new JsonArray();
        questions.add(question);
        JsonObject comments = new JsonObject();
        comments.addProperty("content", "");
        comments.addProperty("appealState", "20");
        JsonObject data = new JsonObject();
        data.add("patient", patient);
        data.add("questions", questions);
        data.add("comments", comments);
        // The price of 10 makes this a paid consult, which is what shows the refund button in the
        // state-code test.
        data.addProperty("questionType", 2);
        data.addProperty("price", 10);
        // The state code the tests vary. In these tests 000 leaves the input open, 52 closes it
        // with the patient-ended text, and 011 shows the skip bar.
        data.addProperty("consultTypeCode", code);
        data.addProperty("finished", false);
        return data;
    }

    /** Opens the chat by its route, as the app does, with the consult's type (1 one reply, 2 follow-ups). */
    static ConsultExchangeActivity openChat(int type, String consultId) {
        // The type and id travel inside a bundle under router_bundle, not as top-level extras.
        Bundle bundle = new Bundle();
        bundle.putInt("CONSULT_TYPE", type);
        bundle.putString("CONSULT_ID", consultId);
        forgetStartedActivities();
        ARouter.getInstance().build("/app/ConsultExchange").withBundle("router_bundle", bundle).navigation();
        return startNext("the consult chat");
    }

    /**
     * After a follow-up loads, the list holds the one question plus a trailing row, so the tests
     * wait for a count of 2. A one-reply consult shows just 1.
     */
    static ListView rows(ConsultExchangeActivity chat) {
        return chat.findViewById(R.id.exchange_show_list);
    }

    static void type(ConsultExchangeActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.exchange_edit)).setText(text);
    }

    static void send(ConsultExchangeActivity chat) {
        // idle runs the click's posted work, but the request may still be in flight, hence the
        // waitFor calls after each send.
        chat.findViewById(R.id.consult_chat_send).performClick();
        idle();
    }

    /** A small real PNG, as a camera leaves it. */
    static void writePicture(File file) throws IOException {
        // A 40 by 30 image at 8 bits per RGB channel. Each of the 30 rows is a filter byte plus 40
        // × 3 colour bytes, 121 bytes, so 3630 zero bytes in all, giving a black picture.
        int w = 40, h = 30;
        byte[] raw = new byte[h * (1 + w * 3)];
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[8192];
        // A single deflate call only gets everything while the compressed stream fits in buf.
        // All-zero input compresses to far less than 8192 bytes, but a larger or noisier image
        // would be cut short.
        int len = deflater.deflate(buf);
        // Creates the folder the image helper picked, which may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The PNG signature, then the header, data and end chunks in the order the format
            // requires.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            // Width, height, bit depth 8, colour type 2 (RGB), then compression, filter and
            // interlace methods, all 0.
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            byte[] idat = new byte[len];
            System.arraycopy(buf, 0, idat, 0, len);
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
        }
    }

    /**
     * A chunk is its data length, its type, the data, then a CRC over the type and data only. All
     * are big-endian, as ByteBuffer writes by default, and the int cast keeps the CRC's low 32
     * bits.
     */
    private static void chunk(FileOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Taps 图片 and 拍照, and the camera answers with a picture. */
    static void takePicture(ConsultExchangeActivity chat) throws IOException {
        // The image button opens a dialog whose camera entry starts the camera for result.
        chat.findViewById(R.id.exchange_choose_image).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.mTv_gocamera).performClick();
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(3333, camera.requestCode);
        // The picture is written where the helper said the camera would save it, before the result
        // comes back. The empty result intent matches a camera that writes to its output URI
        // instead of returning data.
        writePicture(new File(ImageSelectHelper.getHelper().imageFilePath));
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    static List<PhotoModel> strip(ConsultExchangeActivity chat) {
        // The strip's backing list, read straight from its adapter, so asserts see the entries the
        // chat keeps.
        return ((RecyclerPhotoAdapter) ((RecyclerView) chat.findViewById(R.id.exchange_add_image)).getAdapter()).data;
    }

    @Test
    public void theDoctorRepliesWithTextThenWithAMosaickedPicture() throws IOException {
        BackendStandIn backend = logIn();
        backend.reply(INFO, consult("000"));
        ConsultExchangeActivity chat = openChat(2, "c-7");
        waitFor(() -> rows(chat).getAdapter().getCount() == 2, "the consult to load");
        // The follow-up type sends the id to getConsultInfo, and the title shows the patient's
        // name from the payload.
        assertEquals("c-7", backend.lastRequest(INFO).param("consultId"));
        assertEquals("张三", chat.titleTextView.getText().toString());
        assertEquals("头痛三天了", ((QuestionModel) rows(chat).getAdapter().getItem(0)).getQuestionContent());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.bottom_layout).getVisibility());

        // a text reply, then the consult is loaded again
        type(chat, "多喝水，注意休息");
        send(chat);
        waitFor(() -> backend.lastRequest(ADVICE_REPLY) != null, "the reply");
        assertEquals("c-7", backend.lastRequest(ADVICE_REPLY).param("consultId"));
        assertEquals("多喝水，注意休息", backend.lastRequest(ADVICE_REPLY).param("content"));
        // After a text reply the chat asks for the consult again. settle lets that reload finish
        // before the check that the input was cleared.
        waitFor(() -> backend.requests(INFO).size() >= 2, "the consult to be reloaded");
        settle();
        assertEquals("", ((EditText) chat.findViewById(R.id.exchange_edit)).getText().toString());

        // a picture from the camera lands in the strip
        takePicture(chat);
        // The new picture comes first, then the default entry; the counter counts only real
        // pictures.
        assertEquals(2, strip(chat).size());
        assertEquals(PHOTOTYPE.SDCARD_PHOTO, strip(chat).get(0).getPhototype());
        assertEquals("1", ((TextView) chat.findViewById(R.id.exchange_photo_num)).getText().toString());

        // the doctor mosaics it on the mosaic page, which hands the list back
        ArrayList<PhotoModel> picked = new ArrayList<>(strip(chat).subList(0, 1));
        Intent mosaicIntent = new Intent(chat, ConsultPictureMosaicActivity.class).putExtra("intent_photolist_key", picked);
        forgetStartedActivities();
        // Started from the chat for result, so the list the page returns can be handed back with
        // the same intent.
        chat.startActivityForResult(mosaicIntent, 3335);
        ConsultPictureMosaicActivity mosaic = startNext("the mosaic page");
        // 1/1 means the first of one picture. Turning the mosaic on switches the toggle to its
        // cancel label.
        assertEquals("1/1", ((TextView) mosaic.findViewById(R.id.mosaic_count)).getText().toString());
        mosaic.findViewById(R.id.mosaic_toggle).performClick();
        assertEquals("取消马赛克", ((TextView) mosaic.findViewById(R.id.mosaic_toggle)).getText().toString());
        mosaic.findViewById(R.id.mosaic_back).performClick();
        idle();
        assertTrue(mosaic.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mosaic).getResultCode());
        // The finished page's result code and intent are handed to the chat through receiveResult.
        // Afterwards the picture's status must be the mosaic one.
        shadowOf(chat).receiveResult(mosaicIntent, shadowOf(mosaic).getResultCode(), shadowOf(mosaic).getResultIntent());
        idle();
        assertEquals(PhotoModel.STATUS_MOSAIC, strip(chat).get(0).getStatus());

        // the reply with the picture: uploaded first, then sent with its id, marked as mosaicked
        backend.reply(UPLOAD, "{\"picId\":\"pic-31\"}");
        type(chat, "见图中圈出的部位");
        pauseBetweenTaps();
        send(chat);
        waitFor(() -> backend.requests(ADVICE_REPLY).size() == 2, "the reply with the picture");
        assertEquals("115", backend.lastRequest(UPLOAD).param("aid"));
        BackendStandIn.Request reply = backend.lastRequest(ADVICE_REPLY);
        assertEquals("见图中圈出的部位", reply.param("content"));
        assertEquals("pic-31", reply.param("pics"));
        assertEquals("pic-31", reply.param("mosaicPics"));
        // After a sent reply the strip goes back to the default entry alone.
        waitFor(() -> strip(chat).size() == 1 && strip(chat).get(0).getIsdefault(), "the strip to be reset");
    }

    // ---- rules and error paths ----

    @Test
    public void theSendButtonWantsTextAndAFailedReplyKeepsTheDraft() throws IOException {
        BackendStandIn backend = logIn();
        backend.reply(INFO, consult("000"));
        ConsultExchangeActivity chat = openChat(2, "c-8");
        waitFor(() -> rows(chat).getAdapter().getCount() == 2, "the consult to load");

        // Empty input is refused first, then a picture without text. Neither reaches the backend,
        // as the null checks after settle show.
        send(chat);
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        takePicture(chat);
        pauseBetweenTaps();
        send(chat);
        assertEquals("不能够只发图片哦", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(backend.lastRequest(UPLOAD));
        assertNull(backend.lastRequest(ADVICE_REPLY));

        // A failed upload stops the send: no reply request goes out, and the typed draft stays in
        // the input.
        backend.replyError(UPLOAD, 500, "上传失败");
        type(chat, "请看图");
        pauseBetweenTaps();
        send(chat);
        waitFor(() -> backend.lastRequest(UPLOAD) != null, "the upload");
        settle();
        assertNull("nothing is sent when the picture cannot be uploaded", backend.lastRequest(ADVICE_REPLY));
        assertEquals("请看图", ((EditText) chat.findViewById(R.id.exchange_edit)).getText().toString());
    }

    @Test
    public void whenTheMediaStoreTakesNoEntryTheCameraStillGetsAContentUriForThePhoto() throws IOException {
        // the media store adds no entry for a file in the app's own picture folder, as on current Android
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        BackendStandIn backend = logIn();
        backend.reply(INFO, consult("000"));
        ConsultExchangeActivity chat = openChat(2, "c-9");
        waitFor(() -> rows(chat).getAdapter().getCount() == 2, "the consult to load");

        chat.findViewById(R.id.exchange_choose_image).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.mTv_gocamera).performClick();
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(3333, camera.requestCode);
        // The output URI is the one a camera app writes the photo through.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("a file uri makes the camera intent throw on Android 7 and later", "content", output.getScheme());

        // the camera writes through the uri, and the chat finds the photo at the kept path
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        writePicture(photo);
        // The PNG is written through the URI as a camera would. The length check then shows the
        // bytes reached the file the image helper keeps.
        try (OutputStream out = chat.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(photo.toPath()));
        }
        assertEquals(photo.length(), new File(ImageSelectHelper.getHelper().imageFilePath).length());
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
        // From here the result is handled as on the normal path: the picture first, the counter at
        // one.
        assertEquals(2, strip(chat).size());
        assertEquals(PHOTOTYPE.SDCARD_PHOTO, strip(chat).get(0).getPhototype());
        assertEquals("1", ((TextView) chat.findViewById(R.id.exchange_photo_num)).getText().toString());
    }

    @Test
    public void theStateCodeDecidesTheBarsAndASkipWaitsForReview() {
        BackendStandIn backend = logIn();
        // Code 52 hides the input bar and shows the patient-ended text; the price from consult()
        // makes the refund button show.
        backend.reply(INFO, consult("52"));
        ConsultExchangeActivity ended = openChat(2, "c-52");
        waitFor(() -> rows(ended).getAdapter().getCount() == 2, "the consult to load");
        assertEquals(View.GONE, ended.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("当前咨询患者已主动结束", ((TextView) ended.findViewById(R.id.consult_state_finish_result)).getText().toString());
        assertEquals("a paid consult offers the refund", View.VISIBLE, ended.findViewById(R.id.consult_refund).getVisibility());

        // Code 011 shows the skip bar. Confirming the skip sends the request, hides the bar and
        // marks the trailing row with type 41.
        backend.reply(INFO, consult("011"));
        backend.reply(SKIP, null);
        ConsultExchangeActivity followUp = openChat(2, "c-11");
        waitFor(() -> rows(followUp).getAdapter().getCount() == 2, "the consult to load");
        assertEquals(View.VISIBLE, followUp.findViewById(R.id.consult_chat_skip_layout).getVisibility());
        followUp.findViewById(R.id.chat_skip).performClick();
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(SKIP) != null, "the skip request");
        assertEquals("c-11", backend.lastRequest(SKIP).param("consultId"));
        waitFor(() -> followUp.findViewById(R.id.consult_chat_skip_layout).getVisibility() == View.GONE, "the skip bar to close");
        QuestionModel tip = (QuestionModel) rows(followUp).getAdapter().getItem(1);
        assertEquals("the trailing row waits for the review", "41", tip.getConsultType());
        assertEquals(View.GONE, followUp.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void aOneReplyConsultTakesOneReplyAndShowsItsReward() {
        BackendStandIn backend = logIn();
        // The shared consult plus the one-reply fields: not yet replied, and the reward, charity
        // and donation that fill the notice.
        JsonObject detail = consult("000");
        detail.addProperty("replied", false);
        detail.addProperty("reward", "30");
        detail.addProperty("charity", "春蕾计划");
        detail.addProperty("donation", "5");
        backend.reply(DETAIL, detail);
        // The reply's answer carries the questions again and the reward shown once the reply is
        // sent.
        JsonObject replied = new JsonObject();
        replied.add("questions", detail.get("questions"));
        replied.addProperty("reward", "30");
        replied.addProperty("timelyReward", "0");
        replied.addProperty("shareEnabled", false);
        backend.reply(REPLY, replied);

        ConsultExchangeActivity chat = openChat(1, "d-1");
        // A one-reply consult shows just the question, so a single row.
        waitFor(() -> rows(chat).getAdapter().getCount() == 1, "the consult to load");
        assertEquals("d-1", backend.lastRequest(DETAIL).param("consultId"));
        assertNull("a one-reply consult is read from its own request", backend.lastRequest(INFO));
        assertEquals(View.GONE, chat.findViewById(R.id.exchange_add_article).getVisibility());
        String notice = ((TextView) chat.findViewById(R.id.public_welfare_first_answer_hint)).getText().toString();
        // The notice is built from the reward of 30 and the donation of 5 together with the
        // charity's name.
        assertTrue(notice, notice.contains("回复咨询可获得30个爱心点") && notice.contains("春蕾计划公益项目5元捐款"));

        type(chat, "建议去医院检查");
        send(chat);
        waitFor(() -> backend.lastRequest(REPLY) != null, "the reply");
        assertEquals("建议去医院检查", backend.lastRequest(REPLY).param("content"));
        // The reward of 30 from the reply fills the finish notice.
        waitFor(() -> chat.findViewById(R.id.public_welfare_activity_finish_layout).getVisibility() == View.VISIBLE, "the reward notice");
        assertEquals("感谢您的回复，爱心点+30",
                ((TextView) chat.findViewById(R.id.public_welfare_activity_finish_hint)).getText().toString());
        assertEquals("the one reply closes the input", View.GONE, chat.findViewById(R.id.bottom_layout).getVisibility());
    }
}
