/*
 * Drives CasePublishActivity, which openPublish opens with an ArticleDetailData in the router
 * bundle. Backend replies are registered per path before the screen starts. The screen requests
 * its settings from INIT, and in the first test also share info. Tapping tv_publish sends PUBLISH,
 * whose JSON body the tests read back through lastRequest. waitFor polls until a condition holds,
 * and the form counts as loaded once the net-state view is GONE. A LEARNING article must get a
 * subject tag, chosen in AcademicTagActivity, before any publish request is sent.
 */
package com.brivonex.caseanalyse.ui;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.caseanalyse.R;
import com.brivonex.caseanalyse.ui.publish.AcademicTagActivity;
import com.brivonex.caseanalyse.ui.publish.CasePublishActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Publish the written case with its department and settings. */
@RunWith(RobolectricTestRunner.class)
public class CasePublishTest {
    /**
     * Relative request paths, used both to register replies and to look up the requests sent.
     */
    static final String PUBLISH = "d/app/v1/article/publish";
    static final String INIT = "d/app/v1/article/initPublish";
    static final String SHARE_INFO = "d/app/v1/article/getWeiboShareInfo";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    static CasePublishActivity openPublish(ArticleDetailData article) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("article_model_key", article);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CasePublishActivity.class);
        intent.putExtra("router_bundle", bundle);
        return (CasePublishActivity) start(intent);
    }

    /**
     * A DRAFT PATHOLOGICAL_ANALYSIS article with id a-5, a title and a department. Tests switch
     * the type to LEARNING where a tag is required.
     */
    static ArticleDetailData caseReview() {
        ArticleDetailData article = new ArticleDetailData();
        article.setArticleId("a-5");
        article.setTitle("牙龈出血病例回顾");
        article.setType("PATHOLOGICAL_ANALYSIS");
        article.setState("DRAFT");
        article.setDeptId(12600);
        article.setDept("口腔科");
        return article;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theCaseIsPublishedAvailableWithItsDepartmentAndTheTypedWeiboText() {
        BackendStandIn backend = logIn();
        JsonObject info = new JsonObject();
        info.addProperty("content", "牙龈出血的病例回顾");
        info.addProperty("weiboContent", "牙龈出血的病例回顾");
        // All three replies are registered before openPublish, since the screen sends its requests
        // as it starts.
        backend.reply(SHARE_INFO, info);
        JsonObject init = new JsonObject();
        init.addProperty("bindWeibo", true);
        backend.reply(INIT, init);
        JsonObject result = new JsonObject();
        result.addProperty("articleId", "a-5");
        backend.reply(PUBLISH, result);

        CasePublishActivity screen = openPublish(caseReview());
        waitFor(() -> backend.lastRequest(INIT) != null, "the publish settings");
        // The INIT request carries the article id taken from the bundle.
        assertEquals("a-5", backend.lastRequest(INIT).json.getAsJsonObject().get("articleId").getAsString());
        waitFor(() -> screen.getBaseRootDelegate().getNetStateManager().getVisibility() == android.view.View.GONE, "the publish form");
        // fieldsByHint maps each EditText's hint to the field, so the Weibo field is found by its
        // hint. The lookup is null if no field has that hint.
        android.widget.EditText weibo = ScreenCheck.fieldsByHint(screen.getWindow().getDecorView()).get("请输入分享到微博的内容");
        assertNotNull("no field says it takes the Weibo text", weibo);
        // the suggested text and the binding land before the doctor types over the text
        waitFor(() -> "牙龈出血的病例回顾".contentEquals(weibo.getText())
                && ((android.widget.CompoundButton) screen.findViewById(R.id.tb_select_share)).isChecked(), "the suggested Weibo text");
        // The typed text replaces the suggested one, and it is what the publish body must carry.
        weibo.setText("分享一例牙龈出血的病例回顾");
        pauseBetweenTaps();
        screen.findViewById(R.id.tv_publish).performClick();

        waitFor(() -> backend.lastRequest(PUBLISH) != null, "the publish request");
        JsonObject sent = backend.lastRequest(PUBLISH).json.getAsJsonObject();
        assertEquals("分享一例牙龈出血的病例回顾", sent.get("weiboContent").getAsString());
        // The article was DRAFT, but the publish request asks for state AVAILABLE.
        assertEquals("AVAILABLE", sent.get("state").getAsString());
        assertEquals("牙龈出血病例回顾", sent.get("title").getAsString());
        // The screen closes only after the publish reply has been handled.
        waitFor(screen::isFinishing, "the publish screen to close");
    }

    @Test
    public void anExpiredWeiboAuthorisationAsksToAuthoriseAgain() {
        BackendStandIn backend = logIn();
        // An empty INIT reply carries no Weibo binding flag.
        backend.reply(INIT, new JsonObject());
        // PUBLISH fails with code 5908051, and the screen answers with a dialog that offers
        // re-authorisation.
        backend.replyError(PUBLISH, 5908051, "微博授权已失效");
        CasePublishActivity screen = openPublish(caseReview());
        waitFor(() -> screen.getBaseRootDelegate().getNetStateManager().getVisibility() == android.view.View.GONE, "the publish form");
        pauseBetweenTaps();
        screen.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> latestDialogShows("去授权"), "the Weibo authorisation dialog");
        assertTrue(latestDialogShows("您的微博授权已失效"));
    }

    @Test
    public void aLearningArticleNeedsASubjectTagBeforePublishing() {
        BackendStandIn backend = logIn();
        ArticleDetailData article = caseReview();
        article.setType("LEARNING");
        CasePublishActivity screen = openPublish(article);
        pauseBetweenTaps();
        screen.findViewById(R.id.tv_publish).performClick();
        // No INIT reply is registered and the test does not wait for the form. The toast appears,
        // and lastRequest shows that PUBLISH was never sent.
        idle();
        assertEquals("请选择学科标签", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(PUBLISH));
    }

    @Test
    public void aLearningArticleIsPublishedWithTheSubjectTagChosen() {
        BackendStandIn backend = logIn();
        JsonObject tag = new JsonObject();
        tag.addProperty("id", "t-3");
        tag.addProperty("name", "牙周病学");
        JsonArray tags = new JsonArray();
        tags.add(tag);
        // One tag with id t-3, so the picker list should end up with exactly one row.
        backend.reply("d/app/v1/collect/findCollectTagListByCondition", tags);
        backend.reply(INIT, new JsonObject());
        JsonObject result = new JsonObject();
        result.addProperty("articleId", "a-5");
        backend.reply(PUBLISH, result);
        ArticleDetailData article = caseReview();
        article.setType("LEARNING");
        CasePublishActivity screen = openPublish(article);
        waitFor(() -> screen.getBaseRootDelegate().getNetStateManager().getVisibility() == android.view.View.GONE, "the publish form");

        pauseBetweenTaps();
        screen.findViewById(R.id.cl_academic_tag).performClick();
        // startNext returns the activity started by the tap, here the tag picker.
        AcademicTagActivity choose = startNext("the subject tags");
        RecyclerView list = choose.findViewById(R.id.rv_academic);
        waitFor(() -> list.getChildCount() == 1, "the subject tags");
        list.getChildAt(0).performClick();
        pauseBetweenTaps();
        choose.findViewById(R.id.tv_ensure).performClick();
        idle();
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is passed to the publish screen by hand.
        shadowOf(screen).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        idle();

        pauseBetweenTaps();
        screen.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> backend.lastRequest(PUBLISH) != null, "the publish request");
        // collectTagIds is a JSON array holding the chosen tag's id.
        assertEquals("[\"t-3\"]", backend.lastRequest(PUBLISH).json.getAsJsonObject().get("collectTagIds").toString());
    }
}
