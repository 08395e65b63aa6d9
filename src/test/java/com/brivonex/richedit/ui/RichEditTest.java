package com.brivonex.richedit.ui;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.richedit.R;
import com.brivonex.richedit.aztec.RichEditAztecToolbarExt;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.wordpress.aztec.AztecText;

/** richedit job 1: write an article in the rich-text editor (styles, word count) and publish it. */
@RunWith(RobolectricTestRunner.class)
public class RichEditTest {
    static final String CHECK = "d/app/v1/sensitive/safe/check";
    static final String PUBLISH = "d/app/v1/article/publish";
    static final String BODY = "夜磨牙多与精神紧张、咬合不良有关，长期磨牙会磨损牙釉质，还可能引起颞下颌关节不适，建议及早就诊并佩戴咬合垫。";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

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
    public void aNewArticleIsWrittenSavedAsHtmlAndHandedToPublishing() {
        BackendStandIn backend = logIn();
        backend.reply(CHECK, new JsonObject());
        JsonObject saved = new JsonObject();
        saved.addProperty("articleId", "a-new");
        backend.reply(PUBLISH, saved);
        RichEditActivity editor = openEditor("POPULAR_SCIENCE");

        ((EditText) editor.findViewById(R.id.et_title)).setText("夜磨牙怎么办");
        AztecText text = editor.findViewById(R.id.at_aztec_text);
        RichEditAztecToolbarExt toolbar = editor.findViewById(R.id.at_new_aztec_toolbar);
        toolbar.worldStyleClick("STYLE_BOLD", true);
        text.append("夜磨牙");
        toolbar.worldStyleClick("STYLE_BOLD", false);
        text.append(BODY);
        String count = ((TextView) editor.findViewById(R.id.tv_word_number)).getText().toString();
        assertEquals((3 + BODY.length()) + "字", count);

        forgetStartedActivities();
        editor.findViewById(R.id.tv_next).performClick();
        android.app.Activity publish = startNext("the publish screen");
        assertEquals("com.brivonex.caseanalyse.ui.publish.CasePublishActivity", publish.getClass().getName());

        JsonObject sent = backend.lastRequest(PUBLISH).json.getAsJsonObject();
        assertEquals("夜磨牙怎么办", sent.get("title").getAsString());
        assertEquals("POPULAR_SCIENCE", sent.get("type").getAsString());
        assertEquals("<p><b>夜磨牙</b>" + BODY + "</p>", sent.get("content").getAsString());
        ArticleDetailData handed = (ArticleDetailData) publish.getIntent().getBundleExtra("router_bundle")
                .getSerializable("article_model_key");
        assertEquals("a-new", handed.getArticleId());
    }

    @Test
    public void aShortTitleOrATooShortScienceTextIsNotSent() {
        BackendStandIn backend = logIn();
        backend.reply(CHECK, new JsonObject());
        RichEditActivity editor = openEditor("POPULAR_SCIENCE");
        AztecText text = editor.findViewById(R.id.at_aztec_text);

        ((EditText) editor.findViewById(R.id.et_title)).setText("磨牙");
        text.append(BODY);
        editor.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals(editor.getString(R.string.richedit_title_edit_abnormal), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.et_title)).setText("夜磨牙怎么办");
        text.setText("");
        text.append("磨牙要看医生");
        pauseBetweenTaps();
        editor.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals(editor.getString(R.string.richedit_content_edit_abnormal), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(CHECK));
        assertNull(backend.lastRequest(PUBLISH));
    }

    @Test
    public void undoTakesBackTheLastEditAndHeadingsAreWrittenAsHeadings() {
        logIn();
        RichEditActivity editor = openEditor("DIARY");
        AztecText text = editor.findViewById(R.id.at_aztec_text);
        RichEditAztecToolbarExt toolbar = editor.findViewById(R.id.at_new_aztec_toolbar);
        text.append("门诊小记");
        toolbar.worldStyleClick("STYLE_HEADER_ONE", true);
        text.append("\n今天接诊了三位患者");
        assertEquals("<h1>门诊小记</h1><p>今天接诊了三位患者</p>", text.toPlainHtml(false));
        toolbar.onKeyUp(android.view.KeyEvent.KEYCODE_Z,
                new android.view.KeyEvent(0, 0, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_Z, 0,
                        android.view.KeyEvent.META_CTRL_ON));
        assertEquals("<h1>门诊小记</h1>", text.toPlainHtml(false));
    }
}
