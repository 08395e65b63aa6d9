/*
 * Walks the case-review path from CaseIndexActivity to CaseListActivity, then to
 * CaseDetailsActivity, whose tv_next starts the editor with an ArticleDetailData in
 * "router_bundle". Replies are registered per path before each screen opens, and each test checks
 * the request the screen sent. CaseDetailsActivity given article_case_id and caseDetailsType asks
 * QUESTION for that id and type. Given an article in article_model_key, it reads DETAIL instead
 * and sends no QUESTION request. row() forces a layout pass so that RecyclerView rows exist to
 * click.
 */
package com.brivonex.caseanalyse.ui;

import com.brivonex.caseanalyse.R;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.caseanalyse.ui.CaseIndexActivity;
import com.brivonex.caseanalyse.ui.analysis.CaseDetailsActivity;
import com.brivonex.caseanalyse.ui.analysis.CaseListActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pick a consult case from the lists, read it and go on to write the review. */
@RunWith(RobolectricTestRunner.class)
public class CaseReviewTest {
    static final String CONSULT_PAGE = "d/app/v1/article/listConsultPage";
    static final String QUESTION = "d/app/v1/article/getQuestion";
    static final String DETAIL = "d/app/v1/article/detail";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds the paged reply shape, with rows and a total equal to the number of rows. For
     * example, page(consult) gives total 1.
     */
    static JsonObject page(JsonObject... rows) {
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        page.add("rows", list);
        page.addProperty("total", rows.length);
        return page;
    }

    /**
     * Question q-1 with title, content, need and answer. Tests add picture fields to it or nest it
     * under diseaseData.
     */
    static JsonObject question() {
        JsonObject q = new JsonObject();
        q.addProperty("questionId", "q-1");
        q.addProperty("qtitle", "刷牙时牙龈出血");
        q.addProperty("qcontent", "最近一周刷牙时牙龈出血");
        q.addProperty("qneed", "想知道是否需要洗牙");
        q.addProperty("acontent", "建议先做一次龈上洁治");
        return q;
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out. An exact 1080x1920 pass
     * followed by idle creates the holders. If the requested position still has no holder, an
     * AssertionError names that position.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    @Test
    public void aConsultCasePickedFromTheListOpensItsDetails() {
        BackendStandIn backend = logIn();
        JsonObject consult = new JsonObject();
        consult.addProperty("questionId", "q-1");
        consult.addProperty("realName", "张先生");
        consult.addProperty("title", "刷牙时牙龈出血");
        consult.addProperty("repContent", "最近一周刷牙时牙龈出血");
        backend.reply(CONSULT_PAGE, page(consult));
        backend.reply(QUESTION, question());

        // open starts a screen by its router path.
        CaseIndexActivity index = open("/case/CaseIndexActivity");
        pauseBetweenTaps();
        index.findViewById(R.id.tv_choose_case).performClick();
        CaseListActivity list = startNext("the case list");

        RecyclerView cases = list.findViewById(R.id.recycler_view);
        waitFor(() -> cases.getAdapter() != null && cases.getAdapter().getItemCount() == 1, "the consult cases");
        // The list's first request asks for page 1.
        assertEquals(1, backend.lastRequest(CONSULT_PAGE).json.getAsJsonObject().get("pageNum").getAsInt());

        row(cases, 0).performClick();
        CaseDetailsActivity details = startNext("the case details");
        waitFor(() -> backend.lastRequest(QUESTION) != null, "the question request");
        JsonObject sent = backend.lastRequest(QUESTION).json.getAsJsonObject();
        assertEquals("q-1", sent.get("questionId").getAsString());
        // A case picked from the list is requested as type CONSULT.
        assertEquals("CONSULT", sent.get("questionType").getAsString());
        RecyclerView content = details.findViewById(R.id.ry_case_list);
        waitFor(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0, "the question shown");
    }

    @Test
    public void goingOnFromTheDetailsHandsTheCaseToTheEditor() {
        BackendStandIn backend = logIn();
        backend.reply(QUESTION, question());
        Bundle bundle = new Bundle();
        bundle.putString("article_case_id", "q-1");
        // The type given in the bundle is sent unchanged as questionType, as the check below
        // confirms.
        bundle.putString("caseDetailsType", "COMMONWEAL");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseDetailsActivity.class);
        intent.putExtra("router_bundle", bundle);
        CaseDetailsActivity details = (CaseDetailsActivity) start(intent);
        RecyclerView content = details.findViewById(R.id.ry_case_list);
        waitFor(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0, "the question shown");
        assertEquals("COMMONWEAL", backend.lastRequest(QUESTION).json.getAsJsonObject().get("questionType").getAsString());

        // Clears the record of started activities so that startNext below returns the screen
        // started by tv_next.
        forgetStartedActivities();
        details.findViewById(R.id.tv_next).performClick();
        android.app.Activity editor = startNext("the rich-text editor");
        Bundle passed = editor.getIntent().getBundleExtra("router_bundle");
        ArticleDetailData article = (ArticleDetailData) passed.getSerializable("article_model_key");
        // The editor receives type 5, isWriteCase 0, and the question's content inside
        // diseaseData.
        assertEquals(5, article.getTypeToInt());
        assertEquals(Integer.valueOf(0), article.isWriteCase());
        assertEquals("最近一周刷牙时牙龈出血", article.getDiseaseData().getQcontent());
    }

    @Test
    public void aPhotoShownAgainGoesToTheEditorWithItsOwnAddress() {
        BackendStandIn backend = logIn();
        JsonObject q = question();
        JsonArray urls = new JsonArray();
        urls.add("https://img.example.com/platform/p1.jpg");
        q.add("picUrls", urls);
        JsonArray ids = new JsonArray();
        ids.add("p-1");
        q.add("picIds", ids);
        backend.reply(QUESTION, q);
        Bundle bundle = new Bundle();
        bundle.putString("article_case_id", "q-1");
        bundle.putString("caseDetailsType", "COMMONWEAL");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseDetailsActivity.class);
        intent.putExtra("router_bundle", bundle);
        CaseDetailsActivity details = (CaseDetailsActivity) start(intent);
        RecyclerView content = details.findViewById(R.id.ry_case_list);
        waitFor(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0, "the question shown");

        // the photos come masked; the doctor shows this one
        RecyclerView photos = row(content, 0).findViewById(R.id.consultingImages);
        // The nested photo list needs its own layout pass before getChildAt(0) returns a view.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 400);
        photos.getChildAt(0).findViewById(R.id.iv_mosaic_btn).performClick();
        idle();

        forgetStartedActivities();
        details.findViewById(R.id.tv_next).performClick();
        android.app.Activity editor = startNext("the rich-text editor");
        ArticleDetailData article = (ArticleDetailData) editor.getIntent().getBundleExtra("router_bundle")
                .getSerializable("article_model_key");
        // The editor receives the photo's url and id exactly as the question reply gave them,
        // paired at index 0.
        assertEquals("https://img.example.com/platform/p1.jpg", article.getDiseaseData().getPicUrls().get(0));
        assertEquals("p-1", article.getDiseaseData().getPicIds().get(0));
    }

    @Test
    public void anArticleAlreadyWrittenIsReadFromItsDetail() {
        BackendStandIn backend = logIn();
        JsonObject detail = new JsonObject();
        detail.addProperty("articleId", "a-9");
        // The DETAIL reply nests the question under diseaseData.
        detail.add("diseaseData", question());
        backend.reply(DETAIL, detail);
        ArticleDetailData article = new ArticleDetailData();
        article.setArticleId("a-9");
        Bundle bundle = new Bundle();
        bundle.putSerializable("article_model_key", article);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseDetailsActivity.class);
        intent.putExtra("router_bundle", bundle);
        CaseDetailsActivity details = (CaseDetailsActivity) start(intent);
        RecyclerView content = details.findViewById(R.id.ry_case_list);
        waitFor(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0, "the stored case shown");
        // articleId travels as a request parameter, read with param, not in a JSON body.
        assertEquals("a-9", backend.lastRequest(DETAIL).param("articleId"));
        assertNull(backend.lastRequest(QUESTION));
    }
}
