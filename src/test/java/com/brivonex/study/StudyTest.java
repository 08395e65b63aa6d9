package com.brivonex.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.database.prefs.PrefsHelper;
import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.study.ui.StudyConfigFragment;
import com.brivonex.study.ui.detail.ArticleDetailsActivity;
import com.brivonex.study.ui.meeting.MeetingListActivity;
import com.brivonex.study.ui.search.SearchActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Study: the configured learning feed, an article (read and like), the meeting list and the
 * search screen with its news tab and history.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.start();
        AppTestSupport.signIn("赵医生");
    }

    @Test
    public void learningFeedShowsTheServerEntries() throws Exception {
        backend.reply("v1/api/medic/app/tab/config/findHomeTabConfigInfo", "{\"iconTabContentInfos\":["
                + "{\"id\":1,\"name\":\"指南\",\"image\":\"\",\"skip\":true,\"url\":\"native://message/systemMsg\"},"
                + "{\"id\":2,\"name\":\"课程\",\"image\":\"\",\"skip\":true,\"url\":\"\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyConfigFragment fragment = StudyConfigFragment.newInstance(7, "心内科");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.refreshData();
        BackendStandIn.Request request = backend.awaitRequest("v1/api/medic/app/tab/config/findHomeTabConfigInfo", 5000);
        assertNotNull(request);
        assertEquals("7", request.param("subjectId"));
        RecyclerView entries = fragment.requireView().findViewById(R.id.rv_entry);
        AppTestSupport.waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 2);
        assertEquals(2, entries.getAdapter().getItemCount());
    }

    @Test
    public void anArticleIsReadAndLiked() throws Exception {
        backend.reply("v1/api/medic/app/article/getArticleDetail", "{\"id\":\"a1\",\"title\":\"高血压管理\",\"state\":127,"
                + "\"articleUrl\":\"https://medhost.example/article/a1\",\"isLike\":false,\"likeNum\":3,\"commentNum\":2}");
        Bundle bundle = new Bundle();
        bundle.putString("article_id", "a1");
        bundle.putString("article_flow_source", "推荐");
        ArticleDetailsActivity activity = AppTestSupport.open("/study/ArticleDetailsActivity", bundle);
        assertEquals("a1", backend.awaitRequest("v1/api/medic/app/article/getArticleDetail", 5000).param("id"));
        AppTestSupport.waitFor(() -> activity.getMArticleDetailData() != null);
        // the article shows, and its counts come with it
        assertEquals(View.GONE, activity.getBaseRootDelegate().getNetStateManager().getVisibility());
        assertEquals("https://medhost.example/article/a1", shadowOf(activity.mBinding.webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", activity.mBinding.tvCommentNum.getText().toString());

        activity.findViewById(R.id.iv_praise).performClick();
        BackendStandIn.Request like = backend.awaitRequest("v1/api/medic/app/article/AddArticleLike", 5000);
        assertNotNull(like);
        assertEquals("true", like.param("isLike"));
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.iv_praise).isSelected());
        assertTrue(activity.findViewById(R.id.iv_praise).isSelected());
    }

    @Test
    public void meetingsAreListed() throws Exception {
        backend.reply("v1/api/medic/app/meeting/getPageInfoByComIds", "{\"total\":2,\"pageNum\":1,\"totalPage\":1,\"rows\":["
                + "{\"id\":11,\"name\":\"心血管年会\",\"status\":1},{\"id\":12,\"name\":\"心衰论坛\",\"status\":1}]}");
        Bundle subject = new Bundle();
        subject.putInt("tag_id", 7);
        subject.putString("subject_name", "心内科");
        MeetingListActivity activity = AppTestSupport.open("/meeting/MeetingListActivity", subject);
        BackendStandIn.Request asked = backend.awaitRequest("v1/api/medic/app/meeting/getPageInfoByComIds", 5000);
        assertEquals("7", asked.param("subjectId"));
        assertEquals("心内科", asked.param("subjectLabel"));
        AppTestSupport.waitFor(() -> activity.getMMeetingList().size() == 2);
        assertEquals(2, activity.getMMeetingList().size());
    }

    @Test
    public void searchingKeepsHistoryAndAsksForNews() throws Exception {
        // The live tab of the search screen belongs to the live part; without it the screen cannot open.
        Assume.assumeNotNull(ARouter.getInstance().build("/live/SearchLiveFragment").navigation());
        PrefsHelper.INSTANCE.setString("search_history", null);
        SearchActivity activity = AppTestSupport.open("/study/SearchActivity", null);
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("心衰");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idle();
        assertEquals("心衰,", PrefsHelper.INSTANCE.getString("search_history", ""));
        // The news tab may first load on its own as it is shown; the search then asks with the keyword.
        String path = "v1/api/medic/app/article/getPageByCondition";
        AppTestSupport.waitFor(() -> backend.requests(path).stream().anyMatch(r -> "心衰".equals(r.param("keyword"))));
        assertTrue("the news tab did not search for the keyword",
                backend.requests(path).stream().anyMatch(r -> "心衰".equals(r.param("keyword"))));
    }
}
