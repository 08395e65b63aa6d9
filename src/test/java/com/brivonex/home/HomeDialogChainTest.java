/*
 * Runs each home-screen dialog step by itself in a DialogChain attached to a bare
 * AppCompatActivity, followed by a second step that only sets handedOn, so the tests can tell
 * whether the step showed its dialog or passed control on. The backend is given a reply or an
 * error for the step's request before the chain is processed, and waitFor keeps idling the main
 * looper while network answers arrive on other threads. Dialogs are found by fragment tag, and
 * some tests tap a button and then wait for a follow-up request or for the hand-on. One test
 * instead shows the whole home fragment and inspects the studio guide overlay.
 */
package com.brivonex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commres.dialog.chain.DialogChain;
import com.brivonex.commres.dialog.chain.DialogInterceptor;
import com.brivonex.home.ui.dialog.BulletinBoardDialog;
import com.brivonex.home.ui.dialog.QualificationInvalidDialog;
import com.brivonex.home.ui.dialog.WeiBoInvalidDialog;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ScreenCheck;
import com.brivonex.service.app.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The home tab's startup dialogs, each run as a step of a DialogChain the way HomeFragment builds
 * it: a step either shows its dialog (and hands on when the doctor answers) or hands on at once,
 * driven by what the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogChainTest {

    /**
     * Request paths the backend answers; each step reads one of them, and READ and WEIBO_NOT_AGAIN
     * are sent after a tap in a dialog.
     */
    private static final String BULLETINS = "d/h5/announcement/findUnReadAnnouncementList";
    private static final String READ = "d/h5/announcement/readAnnouncement";
    private static final String WEIBO_CHECK = "d/app/v1/third/doctorPageIndexWeiboCheck";
    private static final String WEIBO_NOT_AGAIN = "d/app/v1/third/beNotInCheckWeiboTips";
    private static final String AUDIT = "d/app/v1/certification/getAuditExpire";

    private BackendStandIn backend;
    private AppCompatActivity activity;
    /**
     * Set only by the chain's second step, so true means the step under test passed control on
     * instead of stopping.
     */
    private boolean handedOn;

    @Before
    public void setUp() {
        // Starts each test with a backend whose earlier replies are cleared, so replies from one
        // test do not leak into the next.
        backend = AppTestSupport.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        handedOn = false;
    }

    private void run(DialogInterceptor step, String tag) {
        // The second step records the hand-on and does not call the chain again, so processing
        // ends there.
        DialogInterceptor next = chain -> handedOn = true;
        // attach binds the chain to the host activity the dialogs are shown in; the step under
        // test is added first, so it runs first.
        DialogChain.Companion.create(2).attach(activity).addInterceptor(step).addInterceptor(next).build().process();
        // Returns once the dialog appears under its tag or control has passed on, or when the
        // five-second limit runs out.
        waitFor(() -> shown(tag) != null || handedOn);
    }

    private Fragment shown(String tag) {
        // Pending transactions are run first; otherwise a dialog that was just committed would not
        // yet be found by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Polls like AppTestSupport.waitFor but with a five-second limit; an interrupt restores the
     * interrupt flag and polling continues until the deadline.
     */
    private void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One last idle so work posted during the final poll runs before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a one-element list as the bulletin answer; type and status decide the dialog's
     * behaviour, and id 7 is what the read request must send back.
     */
    private static String bulletin(String type, String status) {
        return "[{\"type\":\"" + type + "\",\"url\":\"https://medhost.example/notice/7\",\"id\":\"7\",\"status\":\"" + status + "\"}]";
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aNoticeTheDoctorMayCloseIsMarkedReadAndTheChainGoesOn() throws Exception {
        // A NON_MANDATORY notice with status EFFECTIVE is shown and can be dismissed.
        backend.reply(BULLETINS, bulletin("NON_MANDATORY", "EFFECTIVE"));
        run(new BulletinBoardDialog(), "BulletinBoardDialog");
        Fragment dialog = shown("BulletinBoardDialog");
        assertNotNull("the notice did not open", dialog);
        assertFalse(handedOn);
        View root = dialog.requireView();
        // only 我知道了 is offered
        assertFalse("退出登录 is offered", root.findViewById(R.id.tv_logout).isShown());
        assertFalse("联系客服 is offered", root.findViewById(R.id.tv_contact).isShown());
        ScreenCheck.assertReadable(root.findViewById(R.id.tv_confirm), "我知道了");

        // Tapping confirm sends the read request with the notice id, then passes control on.
        ScreenCheck.tap(root.findViewById(R.id.tv_confirm));
        // awaitRequest waits up to five seconds and returns null if the request never arrives.
        BackendStandIn.Request read = backend.awaitRequest(READ, 5000);
        assertNotNull("the notice was not marked read", read);
        assertEquals("7", read.param("id"));
        waitFor(() -> handedOn);
        assertTrue(handedOn);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aCompulsoryNoticeOffersOnlyContactOrLogout() {
        // A COMPULSORY notice holds the chain; contact and logout are its only buttons, and they
        // must not overlap on the window.
        backend.reply(BULLETINS, bulletin("COMPULSORY", "EFFECTIVE"));
        run(new BulletinBoardDialog(), "BulletinBoardDialog");
        Fragment dialog = shown("BulletinBoardDialog");
        assertNotNull(dialog);
        View root = dialog.requireView();
        assertFalse("a compulsory notice offers 我知道了", root.findViewById(R.id.tv_confirm).isShown());
        ScreenCheck.assertApartOnWindow(root.findViewById(R.id.tv_contact), root.findViewById(R.id.tv_logout));
        assertFalse("a compulsory notice must not hand on", handedOn);
    }

    @Test
    public void noticesThatAreNotInForceOrAFailedRequestHandOn() {
        // Status INVALID means no notice is shown and the chain continues; the server error that
        // follows has the same outcome.
        backend.reply(BULLETINS, bulletin("NON_MANDATORY", "INVALID"));
        run(new BulletinBoardDialog(), "BulletinBoardDialog");
        assertTrue(handedOn);
        assertNull(shown("BulletinBoardDialog"));

        // handedOn is reset so the second run is judged on its own.
        handedOn = false;
        backend.replyError(BULLETINS, 500, "服务异常");
        run(new BulletinBoardDialog(), "BulletinBoardDialog");
        assertTrue(handedOn);
    }

    @Test
    public void weiboAuthInvalidShowsTheBindPromptAndNotNowHandsOn() throws Exception {
        // This error code is the answer under which the step shows the Weibo prompt.
        backend.replyError(WEIBO_CHECK, 5908051, "微博授权失效");
        run(new WeiBoInvalidDialog(), "WeiBoInvalidDialog");
        Fragment dialog = shown("WeiBoInvalidDialog");
        assertNotNull("the Weibo prompt did not open", dialog);
        TextView negative = dialog.requireView().findViewById(R.id.tv_negative);
        assertEquals("暂不处理", negative.getText().toString());

        // Choosing not now sends WEIBO_NOT_AGAIN before the chain continues.
        negative.performClick();
        assertNotNull(backend.awaitRequest(WEIBO_NOT_AGAIN, 5000));
        waitFor(() -> handedOn);
        assertTrue(handedOn);
    }

    @Test
    public void weiboCheckWithAnyOtherAnswerHandsOnAtOnce() {
        // A success answer and a different error code both let the chain continue with no prompt.
        backend.reply(WEIBO_CHECK, null);
        run(new WeiBoInvalidDialog(), "WeiBoInvalidDialog");
        assertTrue(handedOn);
        assertNull(shown("WeiBoInvalidDialog"));

        handedOn = false;
        backend.replyError(WEIBO_CHECK, 5908050, "其他错误");
        run(new WeiBoInvalidDialog(), "WeiBoInvalidDialog");
        assertTrue(handedOn);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theStudioGuidePointsAtTheConsultRoomWithWords() {
        AppTestSupport.signIn("张医生");
        // Removing the stored flag makes the guide count as not yet shown.
        com.brivonex.database.keyvalue.DataUtil.INSTANCE.removeValueByKey("HAS_SHOW_STUDIO_GUIDE");
        // The test expects the guide when the home data carries fitmentProcessingData set to true.
        backend.reply("d/app/v1/home/page/getHomePageData", "{\"statisticsData\":{\"fitmentProcessingData\":true}}");
        Fragment home = AppTestSupport.showFragment("/home/HomeFragment");
        android.view.ViewGroup content = home.requireActivity().findViewById(android.R.id.content);
        // the guide lays its mask over the screen, with the tip in it
        waitFor(() -> content.getChildCount() > 1);
        // The last child is taken as the mask, since it is added after the fragment's own view.
        android.view.ViewGroup mask = (android.view.ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals("the guide shows one tip", 1, mask.getChildCount());
        View tip = mask.getChildAt(0);
        View room = home.requireView().findViewById(R.id.fl_consult_room);
        assertTrue("the consult room it points at has no size", room.getHeight() > 0);
        assertTrue("the tip has no size", tip.getWidth() > 0 && tip.getHeight() > 0);
        // The tip's right and bottom edges must lie within the content view's size.
        assertTrue("the tip lies outside the window", tip.getRight() <= content.getWidth() && tip.getBottom() <= content.getHeight());
        TextView words = (TextView) ((android.view.ViewGroup) tip).getChildAt(0);
        assertFalse("the tip has no words", words.getText().toString().isEmpty());
    }

    @Test
    public void qualificationExpiryIsShownOnlyWithAText() {
        // An answer with a non-empty auditExpireText shows that text in the dialog.
        backend.reply(AUDIT, "{\"auditExpireText\":\"您的执业资质将于7天后过期\",\"auditType\":\"EXPIRED\"}");
        run(new QualificationInvalidDialog(), "QualificationInvalidDialog");
        Fragment dialog = shown("QualificationInvalidDialog");
        assertNotNull("the expiry notice did not open", dialog);
        assertEquals("您的执业资质将于7天后过期",
                ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
        // The negative button closes the notice and the chain continues.
        dialog.requireView().findViewById(R.id.tv_negative).performClick();
        waitFor(() -> handedOn);
        assertTrue(handedOn);

        handedOn = false;
        // With an empty text the step passes control on without showing anything.
        backend.reply(AUDIT, "{\"auditExpireText\":\"\"}");
        // A new tag keeps a dialog left over from the first run from ending the wait early.
        run(new QualificationInvalidDialog(), "QualificationInvalidDialog2");
        assertTrue("an empty text must not stop the chain", handedOn);
    }
}
