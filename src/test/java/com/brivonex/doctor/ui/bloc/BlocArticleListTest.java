/*
 * Covers the intro page and the team list it opens, whose three tabs each ask the single LIST key
 * with listType 1, 2 or 3. Tests open the intro through ARouter, pick up each started screen with
 * startNext, and wait on adapter counts or the request log. The page reply also carries the
 * forward counts shown in the list's header, and the doctor card, the forward buttons and the
 * result handling are checked through row views built from the latest tab's adapter.
 */
package com.brivonex.doctor.ui.bloc;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import common.core.doctor.bloc.fragment.article.LatestArticleFragment;

/**
 * Group-doctor mutual promotion (团医互推). The intro page opens the team list, whose three
 * tabs (latest, forwarded by others, forwarded by the doctor) load BlocArticleListApi pages from the
 * backend stand-in, the last one also filling the forward counts.
 */
@RunWith(RobolectricTestRunner.class)
public class BlocArticleListTest {

    private static final String LIST = "getBlocArticleList";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * articleType 7 has no doctor card, and forwarded true means the row's forward button starts
     * nothing.
     */
    private static JsonObject article(String id, String title, String author, int type, boolean forwarded) {
        JsonObject a = new JsonObject();
        a.addProperty("blocArticleId", id);
        a.addProperty("blocArticleTitle", title);
        a.addProperty("personName", author);
        a.addProperty("personHospital", "协和口腔");
        a.addProperty("skill", "牙周病");
        a.addProperty("positions", "主任医师");
        a.addProperty("forwardNumber", "6");
        a.addProperty("articleType", type);
        a.addProperty("isForward", forwarded);
        return a;
    }

    /**
     * The counts are strings; the empty allForward is shown as "0".
     */
    private static JsonObject page(JsonObject... articles) {
        JsonObject d = new JsonObject();
        d.addProperty("hasMore", false);
        d.addProperty("dateBeenForward", "3");
        d.addProperty("allBeenForward", "12");
        d.addProperty("dateForward", "1");
        d.addProperty("allForward", "");
        JsonArray list = new JsonArray();
        for (JsonObject a : articles) list.add(a);
        d.add("articleList", list);
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fails the test with an AssertionError when no latest-articles fragment is attached.
     */
    private static ListView latestList(BlocArticleListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LatestArticleFragment) return f.requireView().findViewById(R.id.bloc_article_list);
        }
        throw new AssertionError("no latest-articles tab");
    }

    /** Opens the team list from the intro page's button, with the backend answering page. */
    private static BlocArticleListActivity openTeamList(BackendStandIn backend, JsonObject page) {
        backend.reply(LIST, page);
        // Clears earlier recorded starts so that startNext returns the intro and then the list,
        // not an older screen.
        forgetStartedActivities();
        // caseDetailsType 0 makes the intro show its button; opened without it, the intro shows
        // only the page (second test).
        ARouter.getInstance().build("/app/BlocIntroductoryActivity").withInt("caseDetailsType", 0).navigation();
        BlocIntroductoryActivity intro = startNext("the intro page");
        assertEquals("file:///android_asset/bloc_introductory.html",
                shadowOf((WebView) intro.findViewById(R.id.web_view)).getLastLoadedUrl());
        TextView button = intro.findViewById(R.id.tv_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        BlocArticleListActivity list = startNext("the team list");
        // Tapping the button starts the list and finishes the intro.
        assertTrue(intro.isFinishing());
        return list;
    }

    @Test
    public void theIntroOpensTheTeamListWithItsArticlesAndForwardCounts() {
        BackendStandIn backend = logIn();
        BlocArticleListActivity list = openTeamList(backend,
                page(article("b-1", "牙周病的早期信号", "李医生", 1, false), article("b-2", "种植牙护理", "王医生", 1, true)));

        waitFor(() -> "12".equals(text(list, R.id.all_been_forward)), "the forward counts");
        assertEquals("3", text(list, R.id.date_been_forward));
        assertEquals("1", text(list, R.id.date_forward));
        assertEquals("0", text(list, R.id.all_forward));
        Set<String> types = new HashSet<>();
        // Gathers listType from every LIST request, so all three tabs must have asked.
        for (BackendStandIn.Request r : backend.requests(LIST)) types.add(r.param("listType"));
        assertTrue(types.toString(), types.containsAll(java.util.Arrays.asList("1", "2", "3")));

        ListView latest = latestList(list);
        waitFor(() -> latest.getAdapter().getCount() == 2, "the latest articles");
        BlocArticleDetailsModel first = (BlocArticleDetailsModel) latest.getAdapter().getItem(0);
        assertEquals("牙周病的早期信号", first.blocArticleTitle);
        // Opening the team list clears the first-click-recommend flag in the app config.
        assertFalse(DoctorConfig.getInstance().getDoctorAppConfigModel().isFirstClickRecommend());
    }

    @Test
    public void theIntroOpenedWithoutAnEntryTypeShowsOnlyThePage() {
        BackendStandIn backend = logIn();
        BlocIntroductoryActivity intro = open("/app/BlocIntroductoryActivity");
        assertEquals(View.GONE, intro.findViewById(R.id.tv_button).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.iv_shadow).getVisibility());
        settle();
        // With no entry type no list is opened, so even after settling no LIST request exists.
        assertTrue(backend.requests(LIST).isEmpty());
    }

    @Test
    public void theDoctorCardShowsForTheAuthorUnlessTheArticleHasNoCardAndBackClosesItFirst() {
        BackendStandIn backend = logIn();
        BlocArticleListActivity list = openTeamList(backend,
                page(article("b-1", "牙周病的早期信号", "李医生", 1, false), article("b-7", "科普视频", "赵医生", 7, false)));
        ListView latest = latestList(list);
        waitFor(() -> latest.getAdapter().getCount() == 2, "the latest articles");
        // The doctor card starts hidden and stays hidden after a tap on the type-7 author.
        View cover = list.findViewById(R.id.rl_cover);
        assertEquals(View.GONE, cover.getVisibility());

        latest.getAdapter().getView(1, null, latest).findViewById(R.id.bloc_item_author).performClick();
        assertEquals(View.GONE, cover.getVisibility());

        latest.getAdapter().getView(0, null, latest).findViewById(R.id.bloc_item_author).performClick();
        assertEquals(View.VISIBLE, cover.getVisibility());
        // A tap on the type-1 author fills the card with the name, the hospital after "医院：" and
        // the skill after "擅长：".
        assertEquals("李医生", text(list, R.id.tv_person_name));
        assertEquals("医院：协和口腔", text(list, R.id.tv_doctor_address));
        assertEquals("擅长：牙周病", text(list, R.id.tv_specialty));

        // The first back only hides the card, and the second finishes the list.
        list.onBackPressed();
        assertEquals(View.GONE, cover.getVisibility());
        assertFalse(list.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void onlyAnArticleNotYetForwardedGoesToTheSharePageAndAChangedArticleReloadsTheLists() {
        BackendStandIn backend = logIn();
        BlocArticleListActivity list = openTeamList(backend,
                page(article("b-1", "牙周病的早期信号", "李医生", 1, false), article("b-2", "种植牙护理", "王医生", 1, true)));
        ListView latest = latestList(list);
        waitFor(() -> latest.getAdapter().getCount() == 2, "the latest articles");
        // Cleared so that the null check below sees only starts caused by the tap.
        forgetStartedActivities();

        latest.getAdapter().getView(1, null, latest).findViewById(R.id.bloc_item_forward).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The row's model goes to the share page in the "bloc_information" extra, and only b-1's
        // tap starts it.
        latest.getAdapter().getView(0, null, latest).findViewById(R.id.bloc_item_forward).performClick();
        Intent share = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("com.brivonex.doctor.ui.bloc.BlocArticleShareActivity", share.getComponent().getClassName());
        assertEquals("b-1", ((BlocArticleDetailsModel) share.getSerializableExtra("bloc_information")).blocArticleId);

        int before = backend.requests(LIST).size();
        // Only RESULT_OK together with isFlog true reloads: neither of the first two results adds
        // a request, and the third adds exactly two.
        list.onActivityResult(46, Activity.RESULT_OK, new Intent().putExtra("isFlog", false));
        list.onActivityResult(46, Activity.RESULT_CANCELED, new Intent().putExtra("isFlog", true));
        settle();
        assertEquals(before, backend.requests(LIST).size());
        list.onActivityResult(46, Activity.RESULT_OK, new Intent().putExtra("isFlog", true));
        waitFor(() -> backend.requests(LIST).size() == before + 2, "the latest and forwarded lists to reload");
    }
}
