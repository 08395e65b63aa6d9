/*
 * Covers the video home tabs and the video-set screens under Robolectric, storing each list reply
 * in the backend before the screen that loads it. Builders shape the article and set replies and
 * the VideoClassifyModel that screens pass to each other. Helpers start activities by Intent, find
 * a tab's fragment, and read or tap list rows offset by their header views. Bottom-sheet entries
 * are read back as one space-joined string, so a test can check which actions a set offers. A
 * screen opened by a tap is either taken with startNext or, when only the request matters,
 * inspected as the next started Intent without being launched.
 */
package doctor.operations.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.base.model.ResultItem;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import doctor.operations.video.model.VideoClassifyModel;
import doctor.operations.video.ui.VideoAddClassifyActivity;
import doctor.operations.video.ui.VideoArticleDetailActivity;
import doctor.operations.video.ui.VideoClassifyDetailActivity;
import doctor.operations.video.ui.VideoClassifyListActivity;
import doctor.operations.video.ui.VideoHomeActivity;
import doctor.operations.video.ui.VideoSelectVideoClassifyActivity;
import doctor.operations.video.ui.VideoUploadActivity;
import doctor.operations.video.ui.fragment.ArticleFragment;
import doctor.operations.video.ui.fragment.DraftsFragment;
import doctor.operations.video.ui.fragment.TimingSendFragment;

/**
 * The home and series half of the legacy video flow: 我的视频 (VideoHomeActivity) with
 * its three tabs (published, timed, drafts), and the video sets: list, create, detail. The screens
 * talk to the legacy video API on the content host (/articles/list, /series/*). Nothing in the app
 * starts VideoHomeActivity or VideoClassifyListActivity, so the tests start them by Intent; the set
 * screens reach each other by their /video routes as the app builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeSeriesTest {
    /**
     * These are the list and set request keys the backend matches and records; each tab switch and
     * each reload sends a new request under them.
     */
    private static final String ARTICLES = "articles/list";
    private static final String SERIES = "series/list";
    private static final String CREATE = "series/create";
    private static final String UPDATE = "series/update";
    private static final String DELETE = "series/delete";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    // ---- data stored in the backend stand-in ----

    private static JsonObject article(String id, String subject) {
        // play_length is in seconds, so 95 is shown as 1:35 in a row; the two times feed the timed
        // row and the draft row.
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("subject", subject);
        a.addProperty("publish_time", "2027-01-10 19:00");
        a.addProperty("update_time", "2027-01-09 10:00");
        a.addProperty("read_count", 120);
        a.addProperty("comment_count", 2);
        JsonObject file = new JsonObject();
        file.addProperty("id", "F" + id);
        file.addProperty("cover_image_url", "");
        file.addProperty("play_length", 95);
        file.addProperty("status", "uploaded");
        a.add("file", file);
        return a;
    }

    private static JsonObject articles(JsonObject... items) {
        JsonArray list = new JsonArray();
        for (JsonObject a : items) list.add(a);
        JsonObject data = new JsonObject();
        data.add("article_list", list);
        return data;
    }

    private static JsonObject set(String id, String name, int files) {
        // file_count feeds the row's video count text and, in the set list, decides whether delete
        // is offered; the intro is derived from the name so edit forms can be checked against it.
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("name", name);
        s.addProperty("intro", name + "的简介");
        s.addProperty("cover_image_url", "");
        s.addProperty("file_count", files);
        return s;
    }

    private static JsonObject sets(JsonObject... items) {
        JsonArray list = new JsonArray();
        for (JsonObject s : items) list.add(s);
        JsonObject data = new JsonObject();
        data.add("series_list", list);
        return data;
    }

    private static VideoClassifyModel model(String id, String name, int files) {
        // Has the same shape as set(), but as the model that screens receive in extras under
        // classify_mode.
        VideoClassifyModel m = new VideoClassifyModel();
        m.id = id;
        m.name = name;
        m.intro = name + "的简介";
        m.cover_image_url = "";
        m.file_count = files;
        return m;
    }

    // ---- screens ----

    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        // The caller's Intent keeps its extras and gets its target class set here; the cast is
        // unchecked because start returns a plain Activity.
        extras.setClass(RuntimeEnvironment.getApplication(), screen);
        @SuppressWarnings("unchecked")
        T activity = (T) LoginTestSupport.start(extras);
        return activity;
    }

    private static DoctorTitleBar titleBar(Activity activity) {
        return activity.findViewById(R.id.title_bar);
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first attached fragment of the given type, or null when that tab has not
        // been created yet, which the lazy-tab test relies on.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The rows of a list (headers and footers left out). */
    private static int rows(ListView list) {
        // A list with no adapter yet counts as empty, so waits can poll it before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static ListView articleList(Fragment fragment) {
        return fragment.getView().findViewById(R.id.lv_article);
    }

    private static String rowText(ListView list, int row, int viewId) {
        // Header views come first in the adapter, so row 0 sits at the header count.
        int position = row + list.getHeaderViewsCount();
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    /** Taps the "more" button of a set row in the list. */
    private static void tapMore(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        // The more icon sits inside the row view, so it is clicked on a fresh row view from the
        // adapter; tapping the list item would not reach it.
        list.getAdapter().getView(position, null, list).findViewById(R.id.iv_classify_more).performClick();
        LoginTestSupport.idle();
    }

    private static void tapRow(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        // The adapter position is passed as both position and id for the item click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        LoginTestSupport.idle();
    }

    /** The entries the bottom sheet shown last offers. */
    private static String sheetEntries() {
        // The entries' text fields are joined with spaces and trimmed; a set with no videos gives
        // "编辑 删除 取消".
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = sheet.findViewById(com.brivonex.doctor.commonlibrary.R.id.mLv);
        ListAdapter adapter = list.getAdapter();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ResultItem) texts.append(((ResultItem) item).getString("text")).append(' ');
        }
        return texts.toString().trim();
    }

    private static void tapSheet(String entry) {
        // Matches entries the same way as sheetEntries and fails the test if none matches.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = sheet.findViewById(com.brivonex.doctor.commonlibrary.R.id.mLv);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ResultItem && entry.equals(((ResultItem) item).getString("text"))) {
                list.performItemClick(adapter.getView(i, null, list), i, i);
                LoginTestSupport.idle();
                return;
            }
        }
        throw new AssertionError("the sheet offers no " + entry);
    }

    /** The screen a tap asked for (not started here). */
    private static Intent nextStarted() {
        // Idles first so the tap's startActivity has run; the Intent is consumed from the
        // application shadow, so a later call sees the next one.
        LoginTestSupport.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String count(Activity activity) {
        // The total label shows the count of loaded rows, which drops after a delete.
        return ((TextView) activity.findViewById(R.id.tv_all_num)).getText().toString();
    }

    // ---- the job ----

    @Test
    public void videoHomeTabsAndTheSeriesListCreateDetailChoose() {
        // 我的视频: the published tab first, then the timed and the drafts tabs
        backend.reply(ARTICLES, articles(article("A1", "高血压的居家管理"), article("A2", "糖尿病饮食")));
        // The published tab comes first and loads page 1 with status published.
        VideoHomeActivity home = start(VideoHomeActivity.class, new Intent());
        ArticleFragment published = fragment(home, ArticleFragment.class);
        LoginTestSupport.waitFor(() -> rows(articleList(published)) == 2, "the published videos");
        assertEquals("published", backend.lastRequest(ARTICLES).param("status"));
        assertEquals("1", backend.lastRequest(ARTICLES).param("page"));
        assertEquals("高血压的居家管理", rowText(articleList(published), 0, R.id.tv_article_title));
        assertEquals("1:35", rowText(articleList(published), 0, R.id.tv_article_duration));
        assertEquals("阅读 120 · 评论 2", rowText(articleList(published), 0, R.id.tv_article_info));
        LoginTestSupport.forgetStartedActivities();
        // Tapping a published row asks for the article detail with page type 108 and the row's
        // article id.
        tapRow(articleList(published), 0);
        Intent opened = nextStarted();
        assertEquals(VideoArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(108, opened.getIntExtra("page_type", 0));
        assertEquals("A1", opened.getStringExtra("article_id"));

        // Each tab switch sends its own list request, so the reply for the next tab is stored
        // first.
        backend.reply(ARTICLES, articles(article("A3", "冬季养生")));
        home.findViewById(R.id.timing_send_button).performClick();
        LoginTestSupport.idle();
        TimingSendFragment timed = fragment(home, TimingSendFragment.class);
        LoginTestSupport.waitFor(() -> timed.getView() != null && rows(articleList(timed)) == 1, "the timed videos");
        assertEquals("timing", backend.lastRequest(ARTICLES).param("status"));
        // A timed row shows its scheduled publish time, and switching tabs hides the published
        // fragment.
        assertEquals("定时发布：2027-01-10 19:00", rowText(articleList(timed), 0, R.id.tv_article_time));
        assertTrue(published.isHidden());

        backend.reply(ARTICLES, articles());
        home.findViewById(R.id.drafts_button).performClick();
        LoginTestSupport.idle();
        DraftsFragment drafts = fragment(home, DraftsFragment.class);
        // An empty drafts reply shows the status view in place of the list.
        LoginTestSupport.waitFor(() -> drafts.getView() != null && "draft".equals(backend.lastRequest(ARTICLES).param("status")), "the drafts");
        LoginTestSupport.waitFor(() -> drafts.getView().findViewById(R.id.article_load_status_view).getVisibility() == View.VISIBLE, "the empty drafts page");
        assertEquals(View.GONE, articleList(drafts).getVisibility());

        // the video sets: one set stored
        backend.reply(SERIES, sets(set("S1", "慢病讲堂", 2)));
        VideoClassifyListActivity list = start(VideoClassifyListActivity.class, new Intent());
        ListView setRows = list.findViewById(R.id.lv_classify);
        LoginTestSupport.waitFor(() -> rows(setRows) == 1, "the sets");
        assertEquals("1", count(list));
        assertEquals("慢病讲堂", rowText(setRows, 0, R.id.tv_classify_name));
        assertEquals("2个视频", rowText(setRows, 0, R.id.tv_classify_count));

        // create a set
        LoginTestSupport.forgetStartedActivities();
        // The list's right button opens the form in create mode.
        titleBar(list).getCommonRightTv().performClick();
        VideoAddClassifyActivity add = LoginTestSupport.startNext("新建视频集");
        assertEquals("新建视频集", titleBar(add).getCommon_tilte_text().getText().toString());
        ((EditText) add.findViewById(R.id.et_classify_name)).setText("儿童保健");
        ((LimitEditorView) add.findViewById(R.id.et_classify_describe)).setEditText("常见病的家庭护理");
        backend.reply(SERIES, sets(set("S1", "慢病讲堂", 2), set("S2", "儿童保健", 0)));
        titleBar(add).getCommonRightTv().performClick();
        LoginTestSupport.waitFor(add::isFinishing, "the new set to be saved");
        BackendStandIn.Request created = backend.lastRequest(CREATE);
        assertEquals("儿童保健", created.param("name"));
        assertEquals("常见病的家庭护理", created.param("intro"));
        // After the create request the form finishes with RESULT_OK; on resume the list reloads
        // and gets the two stored sets.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        LoginTestSupport.controllerOf(list).pause().resume();
        LoginTestSupport.waitFor(() -> rows(setRows) == 2, "the new set in the list");
        assertEquals("2", count(list));

        // a set's detail: its videos
        backend.reply(ARTICLES, articles(article("A1", "高血压的居家管理"), article("A2", "糖尿病饮食")));
        LoginTestSupport.forgetStartedActivities();
        // Tapping a set opens its detail, which loads that set's videos by series_id and titles
        // itself with the set name.
        tapRow(setRows, 0);
        VideoClassifyDetailActivity detail = LoginTestSupport.startNext("视频集详情");
        ListView videos = detail.findViewById(R.id.lv_classify_detail);
        LoginTestSupport.waitFor(() -> rows(videos) == 2, "the set's videos");
        assertEquals("S1", backend.lastRequest(ARTICLES).param("series_id"));
        assertEquals("慢病讲堂", titleBar(detail).getCommon_tilte_text().getText().toString());
        assertEquals("2", count(detail));
        assertEquals("糖尿病饮食", rowText(videos, 1, R.id.tv_article_title));

        // choose a set for a video (as the upload screen asks, page type 101)
        VideoSelectVideoClassifyActivity choose = start(VideoSelectVideoClassifyActivity.class, new Intent().putExtra("page_type", 101));
        ListView choices = choose.findViewById(R.id.lv_classify);
        LoginTestSupport.waitFor(() -> rows(choices) == 2, "the sets to choose from");
        choices.getAdapter().getView(1, null, choices).performClick();
        LoginTestSupport.idle();
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Intent chosen = shadowOf(choose).getResultIntent();
        assertEquals(VideoUploadActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals("S2", ((VideoClassifyModel) chosen.getSerializableExtra("classify")).id);
    }

    // ---- the home's tabs ----

    @Test
    public void theHomeOpensTheTabItIsAskedForAndEachTabLoadsOnce() {
        backend.reply(ARTICLES, articles(article("D1", "未完成的草稿")));
        // article_position 2 opens the drafts tab directly, so only that fragment is created and a
        // single list request is sent.
        VideoHomeActivity home = start(VideoHomeActivity.class, new Intent().putExtra("article_position", 2));
        DraftsFragment drafts = fragment(home, DraftsFragment.class);
        LoginTestSupport.waitFor(() -> rows(articleList(drafts)) == 1, "the drafts");
        assertNull("only the drafts tab is created", fragment(home, ArticleFragment.class));
        assertEquals("最后编辑：2027-01-09 10:00", rowText(articleList(drafts), 0, R.id.tv_article_time));
        assertEquals(1, backend.requests(ARTICLES).size());
        assertEquals("draft", backend.lastRequest(ARTICLES).param("status"));
        LoginTestSupport.forgetStartedActivities();
        tapRow(articleList(drafts), 0);
        Intent reopened = nextStarted();
        assertEquals("a draft reopens in the upload screen", VideoUploadActivity.class.getName(), reopened.getComponent().getClassName());
        // A draft reopens the upload screen in mode 103, with local_url set to success.
        assertEquals(103, reopened.getIntExtra("video_uploadOrUpdate", 0));
        assertEquals("its video is on the server", "success", reopened.getStringExtra("local_url"));

        // back to a tab already made: the same fragment is shown again and reloads
        home.findViewById(R.id.article_sent_button).performClick();
        LoginTestSupport.idle();
        ArticleFragment published = fragment(home, ArticleFragment.class);
        home.findViewById(R.id.drafts_button).performClick();
        LoginTestSupport.idle();
        assertTrue(published.isHidden());
        assertFalse(drafts.isHidden());
        assertEquals(drafts, fragment(home, DraftsFragment.class));
        LoginTestSupport.waitFor(() -> backend.requests(ARTICLES).size() == 3, "the drafts to reload");
    }

    @Test
    public void aFullPageOffersTheNextOneAndAFailedLoadShowsTheErrorPage() {
        // Ten articles make a full page, so a footer offering the next page is added.
        JsonObject[] page = new JsonObject[10];
        for (int i = 0; i < 10; i++) page[i] = article("A" + i, "视频" + i);
        backend.reply(ARTICLES, articles(page));
        VideoHomeActivity home = start(VideoHomeActivity.class, new Intent());
        ArticleFragment published = fragment(home, ArticleFragment.class);
        LoginTestSupport.waitFor(() -> rows(articleList(published)) == 10, "the first page");
        assertEquals(1, articleList(published).getFooterViewsCount());

        backend.reply(ARTICLES, articles(article("A10", "视频10")));
        // onLoadMore asks for page 2; its single article makes a short page, so the footer is
        // removed.
        published.onLoadMore();
        LoginTestSupport.waitFor(() -> rows(articleList(published)) == 11, "the second page");
        assertEquals("2", backend.lastRequest(ARTICLES).param("page"));
        assertEquals("a short page is the last one", 0, articleList(published).getFooterViewsCount());

        // a tab whose first load fails shows the error page
        backend.replyError(ARTICLES, 500, "服务器繁忙");
        home.findViewById(R.id.timing_send_button).performClick();
        LoginTestSupport.idle();
        TimingSendFragment timed = fragment(home, TimingSendFragment.class);
        LoginTestSupport.waitFor(() -> timed.getView() != null
                && timed.getView().findViewById(R.id.ll_load_data_error).getVisibility() == View.VISIBLE, "the error page");
        assertEquals(0, rows(articleList(timed)));
    }

    // ---- the set list's rules ----

    @Test
    public void onlyAnEmptySetCanBeDeletedAndAFailedDeleteKeepsIt() {
        backend.reply(SERIES, sets(set("S1", "慢病讲堂", 2), set("S2", "儿童保健", 0)));
        VideoClassifyListActivity list = start(VideoClassifyListActivity.class, new Intent());
        ListView setRows = list.findViewById(R.id.lv_classify);
        LoginTestSupport.waitFor(() -> rows(setRows) == 2, "the sets");

        // The first set holds 2 videos, so its sheet lacks delete; tapping cancel closes the
        // sheet.
        tapMore(setRows, 0);
        assertEquals("a set holding videos is only edited", "编辑 取消", sheetEntries());
        tapSheet("取消");

        // The failed delete keeps both rows in the list.
        backend.replyError(DELETE, 500, "删除失败");
        tapMore(setRows, 1);
        assertEquals("编辑 删除 取消", sheetEntries());
        tapSheet("删除");
        LoginTestSupport.waitFor(() -> backend.lastRequest(DELETE) != null, "the delete");
        LoginTestSupport.settle();
        assertEquals(2, rows(setRows));

        // An empty object reply lets the delete succeed, so the row goes, a toast confirms it and
        // the total drops to 1.
        backend.reply(DELETE, new JsonObject());
        LoginTestSupport.pauseBetweenTaps();
        tapMore(setRows, 1);
        tapSheet("删除");
        LoginTestSupport.waitFor(() -> rows(setRows) == 1, "the set to go");
        assertEquals("S2", backend.lastRequest(DELETE).param("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("慢病讲堂", rowText(setRows, 0, R.id.tv_classify_name));
        assertEquals("1", count(list));
    }

    @Test
    public void anEmptyListShowsTheEmptyPageAndEditingOpensTheFormWithTheSet() {
        backend.reply(SERIES, sets(set("S1", "慢病讲堂", 2)));
        VideoClassifyListActivity list = start(VideoClassifyListActivity.class, new Intent());
        ListView setRows = list.findViewById(R.id.lv_classify);
        LoginTestSupport.waitFor(() -> rows(setRows) == 1, "the sets");

        LoginTestSupport.forgetStartedActivities();
        tapMore(setRows, 0);
        // Edit opens the same form in edit mode, filled from the set in that row.
        tapSheet("编辑");
        VideoAddClassifyActivity edit = LoginTestSupport.startNext("修改视频集");
        assertEquals("修改视频集", titleBar(edit).getCommon_tilte_text().getText().toString());
        assertEquals("慢病讲堂", ((EditText) edit.findViewById(R.id.et_classify_name)).getText().toString());

        // An empty set reply on resume swaps the list for the empty page.
        backend.reply(SERIES, sets());
        LoginTestSupport.controllerOf(list).pause().resume();
        LoginTestSupport.waitFor(() -> list.findViewById(R.id.article_load_status_view).getVisibility() == View.VISIBLE, "the empty page");
        assertEquals(View.GONE, setRows.getVisibility());
    }

    @Test
    public void theChooserCreatesASetAndShowsItWhenBack() {
        backend.reply(SERIES, sets());
        // Page type 110 with no sets shows the empty page; the right button creates a set, and
        // resuming the chooser reloads it and shows the new set.
        VideoSelectVideoClassifyActivity choose = start(VideoSelectVideoClassifyActivity.class, new Intent().putExtra("page_type", 110));
        ListView choices = choose.findViewById(R.id.lv_classify);
        LoginTestSupport.waitFor(() -> choose.findViewById(R.id.article_load_status_view).getVisibility() == View.VISIBLE, "the empty page");

        LoginTestSupport.forgetStartedActivities();
        titleBar(choose).getCommonRightTv().performClick();
        VideoAddClassifyActivity add = LoginTestSupport.startNext("新建视频集");
        ((EditText) add.findViewById(R.id.et_classify_name)).setText("儿童保健");
        backend.reply(SERIES, sets(set("S2", "儿童保健", 0)));
        titleBar(add).getCommonRightTv().performClick();
        LoginTestSupport.waitFor(add::isFinishing, "the new set to be saved");
        LoginTestSupport.controllerOf(choose).pause().resume();
        LoginTestSupport.waitFor(() -> rows(choices) == 1, "the new set to choose");
        assertEquals(View.VISIBLE, choices.getVisibility());
    }

    // ---- the set form's rules ----

    @Test
    public void theFormNeedsANameAndEditingSendsTheSetKeepingItsCover() {
        VideoAddClassifyActivity add = start(VideoAddClassifyActivity.class, new Intent().putExtra("classify_addOrUpdate", 104));
        // Both an empty name and a name of only spaces get the same toast, send no create request
        // and keep the form open.
        titleBar(add).getCommonRightTv().performClick();
        assertEquals("请输入视频集名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_classify_name)).setText("   ");
        LoginTestSupport.pauseBetweenTaps();
        titleBar(add).getCommonRightTv().performClick();
        assertEquals("请输入视频集名称", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(CREATE));
        assertFalse(add.isFinishing());

        // Mode 105 with a model fills the form for editing; saving sends an update with the set id
        // and the new name, and sends no cover_image.
        Intent intent = new Intent().putExtra("classify_addOrUpdate", 105).putExtra("classify_mode", model("S1", "慢病讲堂", 2));
        VideoAddClassifyActivity edit = start(VideoAddClassifyActivity.class, intent);
        assertEquals("慢病讲堂的简介", ((LimitEditorView) edit.findViewById(R.id.et_classify_describe)).getEditText());
        ((EditText) edit.findViewById(R.id.et_classify_name)).setText("慢病大讲堂");
        titleBar(edit).getCommonRightTv().performClick();
        LoginTestSupport.waitFor(edit::isFinishing, "the change to be saved");
        BackendStandIn.Request updated = backend.lastRequest(UPDATE);
        assertEquals("S1", updated.param("id"));
        assertEquals("慢病大讲堂", updated.param("name"));
        assertNull("no new cover is sent", updated.param("cover_image"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoResultAfterTheFormWasRecreatedKeepsItOpen() {
        VideoAddClassifyActivity add = start(VideoAddClassifyActivity.class, new Intent().putExtra("classify_addOrUpdate", 104));
        // The form is recreated and the image helper released, so nothing is waiting for a photo;
        // a result with request code 3333 arriving then must not close the form.
        VideoAddClassifyActivity again = (VideoAddClassifyActivity) LoginTestSupport.controllerOf(add).recreate().get();
        ImageSelectHelper.getHelper().release();
        again.onActivityResult(3333, Activity.RESULT_OK, new Intent());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aFailedSaveKeepsTheFormOpen() {
        // The create request fails with an error reply, so the form must stay open once the
        // request is seen.
        backend.replyError(CREATE, 500, "视频集名称已存在");
        VideoAddClassifyActivity add = start(VideoAddClassifyActivity.class, new Intent().putExtra("classify_addOrUpdate", 104));
        ((EditText) add.findViewById(R.id.et_classify_name)).setText("慢病讲堂");
        titleBar(add).getCommonRightTv().performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(CREATE) != null, "the save");
        LoginTestSupport.settle();
        assertFalse(add.isFinishing());
    }

    // ---- the set detail's rules ----

    @Test
    public void anEmptySetShowsItsEmptyPageAndCanBeDeletedWhichClosesIt() {
        backend.reply(ARTICLES, articles());
        // A name longer than five characters is cut in the title to its first five characters plus
        // an ellipsis.
        Intent intent = new Intent().putExtra("classify_mode", model("S9", "常见慢性病管理", 0)).putExtra("classify_addOrUpdate", 105);
        VideoClassifyDetailActivity detail = start(VideoClassifyDetailActivity.class, intent);
        assertEquals("a long name is cut to five characters", "常见慢性病...", titleBar(detail).getCommon_tilte_text().getText().toString());
        LoginTestSupport.waitFor(() -> detail.findViewById(R.id.article_load_status_view).getVisibility() == View.VISIBLE, "the empty page");

        // Deleting from the detail finishes it with RESULT_OK and sends the set id.
        backend.reply(DELETE, new JsonObject());
        titleBar(detail).getCommonRightIv().performClick();
        LoginTestSupport.idle();
        assertEquals("编辑 删除 取消", sheetEntries());
        tapSheet("删除");
        LoginTestSupport.waitFor(detail::isFinishing, "the detail to close");
        assertEquals("S9", backend.lastRequest(DELETE).param("id"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aSetWithVideosOffersNoDelete() {
        backend.reply(ARTICLES, articles(article("A1", "高血压的居家管理")));
        // The model says the set has no files, but one video loads; the sheet follows the loaded
        // videos, so it offers no delete.
        Intent intent = new Intent().putExtra("classify_mode", model("S1", "慢病讲堂", 0));
        VideoClassifyDetailActivity detail = start(VideoClassifyDetailActivity.class, intent);
        ListView videos = detail.findViewById(R.id.lv_classify_detail);
        LoginTestSupport.waitFor(() -> rows(videos) == 1, "the set's videos");
        titleBar(detail).getCommonRightIv().performClick();
        LoginTestSupport.idle();
        assertEquals("the loaded videos count, not the count the list had", "编辑 取消", sheetEntries());
    }
}
