/*
 * Exercises the article editor, opened through ARouter with an ArticleDetailData draft whose type
 * selects the article kind. The tests cover bold and heading styles and the live word count. They
 * cover publishing: the sensitive-text check, then publish, then the publish screen receiving the
 * returned id. They also cover uploading an image picked through PictureSelector, the permission
 * prompt before the picker, the input rules that stop sending, the leave dialog on back, and
 * Ctrl+Z undo. The endpoint paths are package constants that the case test reuses.
 */
package com.brivonex.richedit.ui;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.richedit.R;
import com.brivonex.richedit.aztec.RichEditAztecToolbarExt;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.wordpress.aztec.AztecText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Write an article in the rich-text editor (styles, word count) and publish it. */
@RunWith(RobolectricTestRunner.class)
public class RichEditTest {
    static final String CHECK = "d/app/v1/sensitive/safe/check";
    static final String PUBLISH = "d/app/v1/article/publish";
    static final String BODY = "夜磨牙多与精神紧张、咬合不良有关，长期磨牙会磨损牙釉质，还可能引起颞下颌关节不适，建议及早就诊并佩戴咬合垫。";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Opens the editor the way the app routes to it. The draft travels serialized under
     * article_model_key inside a bundle passed as router_bundle. Its type is the only field set,
     * so each test picks the editor's mode by that string alone.
     */
    static RichEditActivity openEditor(String type) {
        ArticleDetailData article = new ArticleDetailData();
        article.setType(type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("article_model_key", article);
        forgetStartedActivities();
        ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle).navigation();
        return startNext("the rich-text editor");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aNewArticleIsWrittenSavedAsHtmlAndHandedToPublishing() {
        BackendStandIn backend = logIn();
        backend.reply(CHECK, new JsonObject());
        JsonObject saved = new JsonObject();
        saved.addProperty("articleId", "a-new");
        backend.reply(PUBLISH, saved);
        RichEditActivity editor = openEditor("POPULAR_SCIENCE");

        // the body and the title, each saying what it takes (the HTML source view stays hidden)
        java.util.Map<String, EditText> fields = ScreenCheck.fieldsByHint(editor.getWindow().getDecorView());
        // The keys are compared as a list, so both the count and the order matter: the body field
        // first, then the title.
        assertEquals(Arrays.asList("请输入健康科普内容", "请输入标题（至少4个字）"), new ArrayList<>(fields.keySet()));
        fields.get("请输入标题（至少4个字）").setText("夜磨牙怎么办");
        AztecText text = editor.findViewById(R.id.at_aztec_text);
        RichEditAztecToolbarExt toolbar = editor.findViewById(R.id.at_new_aztec_toolbar);
        // Bold is switched on before the first word and off before the body, so only those three
        // characters end up inside <b>.
        toolbar.worldStyleClick("STYLE_BOLD", true);
        text.append("夜磨牙");
        toolbar.worldStyleClick("STYLE_BOLD", false);
        text.append(BODY);
        String count = ((TextView) editor.findViewById(R.id.tv_word_number)).getText().toString();
        // The counter counts characters: 3 for the bold word plus each character of BODY, followed
        // by the 字 suffix; styling adds nothing to the count.
        assertEquals((3 + BODY.length()) + "字", count);

        forgetStartedActivities();
        editor.findViewById(R.id.tv_next).performClick();
        android.app.Activity publish = startNext("the publish screen");
        assertEquals("com.brivonex.caseanalyse.ui.publish.CasePublishActivity", publish.getClass().getName());

        JsonObject sent = backend.lastRequest(PUBLISH).json.getAsJsonObject();
        assertEquals("夜磨牙怎么办", sent.get("title").getAsString());
        assertEquals("POPULAR_SCIENCE", sent.get("type").getAsString());
        assertEquals("<p><b>夜磨牙</b>" + BODY + "</p>", sent.get("content").getAsString());
        // The publish screen gets the draft back carrying the article id from the publish reply
        // queued at the top.
        ArticleDetailData handed = (ArticleDetailData) publish.getIntent().getBundleExtra("router_bundle")
                .getSerializable("article_model_key");
        assertEquals("a-new", handed.getArticleId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedImageIsUploadedAndShownInTheArticle() throws Exception {
        BackendStandIn backend = logIn();
        JsonObject uploaded = new JsonObject();
        uploaded.addProperty("url", "https://img.example.org/article/molar.png");
        backend.reply("d/app/v1/upload/image", uploaded);
        RichEditActivity editor = openEditor("DIARY");
        // A real 64 by 48 PNG is written into the cache directory so the upload has a file to
        // send; the form field checked below carries that file's name.
        File image = new File(editor.getCacheDir(), "molar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = LocalMedia.create();
        picked.setPath(image.getPath());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(picked);
        // what the picker hands back under its request code
        editor.onActivityResult(188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection));
        AztecText text = editor.findViewById(R.id.at_aztec_text);
        // Upload and insertion finish later, so the test polls until the uploaded URL shows up in
        // the article's plain HTML.
        waitFor(() -> text.toPlainHtml(false).contains("https://img.example.org/article/molar.png"), "the uploaded image in the article");
        assertEquals("molar.png", backend.lastRequest("d/app/v1/upload/image").form.get("file"));
    }

    @Test
    public void theImageButtonOpensThePickerOnceThePhotosAreAllowed() throws Exception {
        logIn();
        RichEditActivity editor = openEditor("DIARY");
        // a phone has been up far longer than the 600 ms from boot that the picker's double-tap guard measures
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        editor.findViewById(R.id.iv_insert_image).performClick();
        idle();
        // The image button first shows a dialog; its authorize button leads to the system
        // permission request.
        clickInLatestDialog("去授权");
        // the system asks the doctor for the permissions the app declares (others it refuses at once); the doctor allows
        Intent ask = startedForResult(editor, "android.content.pm.action.REQUEST_PERMISSIONS");
        List<String> declared = Arrays.asList(editor.getPackageManager()
                .getPackageInfo(editor.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String permission : ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")) {
            if (declared.contains(permission)) shadowOf(editor.getApplication()).grantPermissions(permission);
        }
        // Permissions are granted before the result is delivered, so the editor sees them allowed
        // when it handles the request's outcome.
        shadowOf(editor).receiveResult(ask, Activity.RESULT_OK, null);
        idle();
        // A null action selects the picker by its class name; the permission request was already
        // taken off the queue, so this search only sees later starts.
        Intent picker = startedForResult(editor, null);
        assertNotNull("no picker opened", picker);
        assertNotNull("the system finds no picker", editor.getPackageManager().resolveActivity(picker, 0));
        // The picker's activity is really started and must not finish right away.
        assertFalse(start(picker).isFinishing());
    }

    /** What the editor started for a result with this action (null: the image picker); the host lists other starts too. */
    private static Intent startedForResult(Activity from, String action) {
        ShadowActivity.IntentForResult next;
        // Each call takes entries off the shadow's queue of started-for-result intents. Entries
        // before the match are dropped, and when nothing matches the queue is left empty and null
        // is returned.
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
            // With an action, the intent's action must equal it. Without one, the intent must name
            // the picker activity as its component; an intent with no component does not match.
            if (action != null ? action.equals(next.intent.getAction()) : next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity")) {
                return next.intent;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aShortTitleOrATooShortScienceTextIsNotSentAndBackAsksBeforeLeaving() {
        BackendStandIn backend = logIn();
        backend.reply(CHECK, new JsonObject());
        RichEditActivity editor = openEditor("POPULAR_SCIENCE");
        AztecText text = editor.findViewById(R.id.at_aztec_text);

        ((EditText) editor.findViewById(R.id.et_title)).setText("磨牙");
        text.append(BODY);
        // A two-character title is below the four-character minimum, so the title toast shows even
        // though the body is long enough.
        editor.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals(editor.getString(R.string.richedit_title_edit_abnormal), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.et_title)).setText("夜磨牙怎么办");
        // Clearing and appending leaves a short body. For a POPULAR_SCIENCE draft this is refused
        // with the content toast, while the title now passes.
        text.setText("");
        text.append("磨牙要看医生");
        pauseBetweenTaps();
        editor.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals(editor.getString(R.string.richedit_content_edit_abnormal), ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the network: no check request and no publish request were
        // recorded.
        assertNull(backend.lastRequest(CHECK));
        assertNull(backend.lastRequest(PUBLISH));

        android.widget.ImageView back = editor.findViewById(R.id.iv_back);
        ScreenCheck.assertImageOnWindow(back, "the back");
        pauseBetweenTaps();
        ScreenCheck.tap(back);
        // Back with written text asks first; only choosing 离开 finishes the editor.
        clickInLatestDialog("离开");
        assertTrue(editor.isFinishing());
    }

    @Test
    public void undoTakesBackTheLastEditAndHeadingsAreWrittenAsHeadings() {
        logIn();
        RichEditActivity editor = openEditor("DIARY");
        AztecText text = editor.findViewById(R.id.at_aztec_text);
        RichEditAztecToolbarExt toolbar = editor.findViewById(R.id.at_new_aztec_toolbar);
        text.append("门诊小记");
        // The heading is applied while the cursor is still on the first line, so that line alone
        // becomes <h1> and the text after the newline starts a plain paragraph.
        toolbar.worldStyleClick("STYLE_HEADER_ONE", true);
        text.append("\n今天接诊了三位患者");
        assertEquals("<h1>门诊小记</h1><p>今天接诊了三位患者</p>", text.toPlainHtml(false));
        // Ctrl+Z reaches the toolbar as a key-up with the Ctrl meta flag. It removes the whole
        // last append, newline included, in one step and leaves the heading.
        toolbar.onKeyUp(android.view.KeyEvent.KEYCODE_Z,
                new android.view.KeyEvent(0, 0, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_Z, 0,
                        android.view.KeyEvent.META_CTRL_ON));
        assertEquals("<h1>门诊小记</h1>", text.toPlainHtml(false));
    }
}
