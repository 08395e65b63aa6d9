/*
 * Robolectric tests for the more menu on an article row, and for the one-time re-share tip. Rows
 * are forced into existence by measuring and laying out a RecyclerView at a fixed 1080x1920 px.
 * The menu's content is reached by reflection into the latest popup window, and a menu entry only
 * takes effect once its confirm dialog is accepted, after which the recorded backend requests are
 * checked. List and count fixtures come from ArticleListTest, so both test classes share endpoint
 * paths and row shapes.
 */
package com.brivonex.article.ui.list;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.article.R;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The list's more menu withdraws and deletes an article; the re-share tip is dismissed for good. */
@RunWith(RobolectricTestRunner.class)
public class ArticleManageTest {
    /**
     * Every test answers CONFIGURE with hasErrorTips false; the request bodies sent to CANCEL and
     * DELETE are inspected.
     */
    static final String CANCEL = "d/app/v1/article/cancelPublish";
    static final String DELETE = "d/app/v1/article/deleteArticle";
    static final String CONFIGURE = "d/app/v1/configure/getDoctorConfigure";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    static View row(RecyclerView list, int position) {
        // The list is scrolled, then measured and laid out by hand with EXACTLY specs, so the
        // holder for the position exists without waiting for a frame; idle() drains queued work
        // before the lookup.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position was not laid out, for example because it is out of
        // range; the failure message names the position.
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    static RecyclerView openMoreMenu(RecyclerView articles) {
        row(articles, 0).findViewById(R.id.iv_hs_more).performClick();
        idle();
        // The menu's entries are a RecyclerView with id rv_list inside the popup content.
        RecyclerView entries = inLatestPopup(R.id.rv_list);
        assertNotNull("the more menu's entries", entries);
        return entries;
    }

    /** The view with this id in the content of the popup (razerdp BasePopupWindow) shown last. */
    @SuppressWarnings("unchecked")
    static <T extends View> T inLatestPopup(int id) {
        // The shadow application records the PopupWindow shown most recently; null means no popup
        // has been shown.
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null) return null;
        try {
            // The chain mBasePopupContextWrapper, then helper, then mPopupWindow leads from the
            // platform window to the library popup that owns the content view; if any private
            // field is renamed, this throws and the catch turns it into an AssertionError.
            Object wrapper = field(window, "mBasePopupContextWrapper");
            Object helper = field(wrapper, "helper");
            razerdp.basepopup.BasePopupWindow popup = (razerdp.basepopup.BasePopupWindow) field(helper, "mPopupWindow");
            return (T) popup.getContentView().findViewById(id);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Walks up from the runtime class because getDeclaredField sees only the fields of the
        // exact class, while the field may be declared on a superclass.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only after the loop has passed Object and its null superclass.
        throw new NoSuchFieldException(name);
    }

    static String title(RecyclerView entries, int position) {
        return ((TextView) row(entries, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aPublishedArticleIsWithdrawnAndThenDeletedFromItsMoreMenu() {
        BackendStandIn backend = logIn();
        JsonObject count = new JsonObject();
        count.addProperty("totalPublished", 1);
        backend.reply(ArticleListTest.COUNT, count);
        backend.reply(ArticleListTest.LIST, ArticleListTest.page(ArticleListTest.article("a-1", "门诊日记一则", "AVAILABLE")));
        JsonObject configure = new JsonObject();
        configure.addProperty("hasErrorTips", false);
        backend.reply(CONFIGURE, configure);
        backend.reply(CANCEL, new JsonObject());
        backend.reply(DELETE, new JsonObject());

        ArticleActivity screen = open("/article_new/ArticleActivity");
        RecyclerView articles = screen.findViewById(R.id.recycler_view);
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 1, "the article list");

        RecyclerView entries = openMoreMenu(articles);
        // A published article's menu has four entries, with withdraw at index 2.
        assertEquals(4, entries.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.article_more_cancel_publish), title(entries, 2));
        // The reload after withdrawing is answered with the same article as a DRAFT, and the
        // current request count is saved so the reload shows up as that count growing.
        backend.reply(ArticleListTest.LIST, ArticleListTest.page(ArticleListTest.article("a-1", "门诊日记一则", "DRAFT")));
        int listRequests = backend.requests(ArticleListTest.LIST).size();
        row(entries, 2).performClick();
        idle();
        // The withdraw request goes out only after the confirm dialog is accepted.
        clickInLatestDialog(screen.getString(R.string.article_dialog_sure));
        waitFor(() -> backend.lastRequest(CANCEL) != null, "the withdraw request");
        assertEquals("a-1", backend.lastRequest(CANCEL).json.getAsJsonObject().get("articleId").getAsString());
        waitFor(() -> backend.requests(ArticleListTest.LIST).size() > listRequests, "the list reloaded");
        settle();
        // Withdrawing must not also delete.
        assertNull(backend.lastRequest(DELETE));

        pauseBetweenTaps();
        entries = openMoreMenu(articles);
        // Now that the row is a draft, the menu has two entries, with delete at index 1.
        assertEquals(2, entries.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.article_more_delete), title(entries, 1));
        row(entries, 1).performClick();
        idle();
        clickInLatestDialog(screen.getString(R.string.article_dialog_sure));
        waitFor(() -> backend.lastRequest(DELETE) != null, "the delete request");
        assertEquals("a-1", backend.lastRequest(DELETE).json.getAsJsonObject().get("articleId").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aRowShowsItsMoreButtonAndATapOpensTheMenu() {
        BackendStandIn backend = logIn();
        backend.reply(ArticleListTest.LIST, ArticleListTest.page(ArticleListTest.article("a-1", "门诊日记一则", "AVAILABLE")));
        JsonObject configure = new JsonObject();
        configure.addProperty("hasErrorTips", false);
        backend.reply(CONFIGURE, configure);

        ArticleActivity screen = open("/article_new/ArticleActivity");
        RecyclerView articles = screen.findViewById(R.id.recycler_view);
        // The wait also covers the holder, because the more button is read straight from the bound
        // row view rather than through row().
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 1
                && articles.findViewHolderForAdapterPosition(0) != null, "the article list");
        ImageView more = articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_hs_more);
        // The button must show as an image on the window before it is clicked.
        com.brivonex.login.ScreenCheck.assertImageOnWindow(more, "the row's more button");
        more.performClick();
        idle();
        RecyclerView entries = inLatestPopup(R.id.rv_list);
        assertNotNull("the more menu did not open", entries);
        assertEquals(screen.getString(R.string.article_more_cancel_publish), title(entries, 2));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theReShareTipShowsOnceUntilItIsClosedAndTheGearOpensTheReShareSettings() {
        BackendStandIn backend = logIn();
        JsonObject configure = new JsonObject();
        configure.addProperty("hasErrorTips", false);
        backend.reply(CONFIGURE, configure);
        backend.reply(ArticleListTest.LIST, ArticleListTest.page());
        ArticleActivity screen = open("/article_new/ArticleActivity");
        // The flag starts false, so the tip is due on this first open.
        assertFalse(DataUtil.INSTANCE.getBoolean("HAS_SHOW_ARTICLE_SHARE", false));
        // the first-run tip about re-sharing: closing it stores that it was seen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View close = inLatestPopup(R.id.iv_close);
        assertNotNull("the re-share tip", close);
        close.performClick();
        idle();
        // Closing the tip stores HAS_SHOW_ARTICLE_SHARE as true, which is what marks it as seen.
        assertTrue(DataUtil.INSTANCE.getBoolean("HAS_SHOW_ARTICLE_SHARE", false));

        // the gear the tip points at: the re-share settings page
        ImageView gear = screen.findViewById(R.id.iv_setting);
        com.brivonex.login.ScreenCheck.assertImageOnWindow(gear, "the re-share gear");
        forgetStartedActivities();
        pauseBetweenTaps();
        com.brivonex.login.ScreenCheck.tap(gear);
        android.content.Intent settings = com.brivonex.home.AppTestSupport.startedByApp();
        // The gear starts the shared web view screen with a non-null h5_url in the router bundle.
        assertEquals("com.brivonex.web.ui.CommWebViewActivity", settings.getComponent().getClassName());
        assertNotNull(settings.getBundleExtra("router_bundle").getString("h5_url"));

    }
}
