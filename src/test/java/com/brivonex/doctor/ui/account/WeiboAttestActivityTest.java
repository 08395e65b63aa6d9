package com.brivonex.doctor.ui.account;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Weibo attestation (/app/WeiboAttestActivity): the bound Weibo account and the
 * attestation sent before come from the stand-in; binding Weibo from here and sending the
 * attestation are legacy action requests.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboAttestActivityTest {

    static final String INFO = "action/account/getAccountAuthInfo";
    static final String WEIBO_USER = "action/thirdUser/getWeiboUserInfo";
    static final String BIND = "action/thirdUser/bindAccount";
    static final String SUBMIT = "action/account/submitWeiboAuth";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds the state reply; each picture id becomes an object with picId and a URL built from
     * that id, and no ids give an empty array.
     */
    private static JsonObject attest(boolean bound, String name, String status, String content, String... picIds) {
        JsonObject d = new JsonObject();
        d.addProperty("weiboBinding", bound);
        d.addProperty("weiboNickName", name);
        d.addProperty("authWeibo", status);
        d.addProperty("authWeiboInfo", content);
        JsonArray pics = new JsonArray();
        for (String id : picIds) {
            JsonObject p = new JsonObject();
            p.addProperty("picId", id);
            p.addProperty("url", "http://127.0.0.1/pic/" + id + ".jpg");
            pics.add(p);
        }
        d.add("weiBoAuthPics", pics);
        return d;
    }

    private WeiboAttestActivity openAttest() {
        // Waits for the state request and then settles, so the views show the reply before
        // anything is asserted.
        WeiboAttestActivity screen = open("/app/WeiboAttestActivity");
        waitFor(() -> backend.lastRequest(INFO) != null, "the attestation state");
        settle();
        return screen;
    }

    @Test
    public void sendsTheAttestationOfTheBoundWeiboAndCloses() {
        backend.reply(INFO, attest(true, "张医生微博", "N", "三甲医院主任医师", "p-1"));
        // A null body stands for a plain successful send.
        backend.reply(SUBMIT, null);
        WeiboAttestActivity screen = openAttest();
        assertEquals("张医生微博", ((TextView) screen.findViewById(R.id.mTvWeiboName)).getText().toString());
        // With a bound Weibo the bind button is hidden and sending is allowed.
        assertEquals(View.GONE, screen.findViewById(R.id.mBtnWeiboDo).getVisibility());
        assertTrue(screen.rightTextView.isEnabled());
        // the photo sent before comes back editable, with the "add" tile after it
        assertEquals(2, ((android.widget.GridView) screen.findViewById(R.id.mGvWrite)).getAdapter().getCount());

        LimitEditorTextView info = screen.findViewById(R.id.mEtInfo);
        // The new text replaces the earlier one; the send carries it as content, the nickname as
        // weiboName and the earlier photo's id as picIds.
        info.setText("微博认证：示例医院心内科");
        screen.rightTextView.performClick();
        waitFor(() -> backend.lastRequest(SUBMIT) != null, "the attestation");
        waitFor(screen::isFinishing, "the screen to close");

        BackendStandIn.Request sent = backend.lastRequest(SUBMIT);
        assertEquals("微博认证：示例医院心内科", sent.param("content"));
        assertEquals("张医生微博", sent.param("weiboName"));
        assertEquals("p-1", sent.param("picIds"));
        // The screen closes with RESULT_OK after a successful send.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aRefusedAttestationGivesTheAddTileBack() {
        backend.reply(INFO, attest(true, "张医生微博", "N", "三甲医院主任医师", "p-1"));
        // The send gets a 500 error, so the screen must stay open.
        backend.replyError(SUBMIT, 500, "认证提交失败");
        WeiboAttestActivity screen = openAttest();
        android.widget.GridView write = screen.findViewById(R.id.mGvWrite);
        assertEquals(2, write.getAdapter().getCount());

        screen.rightTextView.performClick();
        waitFor(() -> backend.lastRequest(SUBMIT) != null, "the attestation");
        settle();
        assertFalse(screen.isFinishing());
        // the photo stays, with the "add" tile after it to pick another
        waitFor(() -> write.getAdapter().getCount() == 2, "the add tile");
        assertTrue(((com.brivonex.commbean.PhotoModel) write.getAdapter().getItem(1)).getIsdefault());
    }

    @Test
    public void withoutAWeiboTheDoctorBindsOneHereAndEmptyTextIsRefused() {
        backend.reply(INFO, attest(false, null, null, null));
        JsonObject account = new JsonObject();
        account.addProperty("name", "张医生微博");
        backend.reply(WEIBO_USER, account);
        backend.reply(BIND, null);
        WeiboAttestActivity screen = openAttest();
        // Unbound: sending is disabled and the button offers to bind.
        assertFalse(screen.rightTextView.isEnabled());
        assertEquals("去绑定", ((TextView) screen.findViewById(R.id.mBtnWeiboDo)).getText().toString());

        // typing does not allow sending before a Weibo is bound
        ((LimitEditorTextView) screen.findViewById(R.id.mEtInfo)).setText("内容");
        assertFalse(screen.rightTextView.isEnabled());

        // The test auth is set to agree with a token for uid 7788 before the bind button is
        // tapped; the bind request then carries that uid.
        WeiboTestAuth.agreeWith(WeiboTestAuth.token("7788", "attest-token"));
        screen.findViewById(R.id.mBtnWeiboDo).performClick();
        waitFor(() -> backend.lastRequest(BIND) != null, "the bind request");
        // The bound name comes from the WEIBO_USER reply, shown once the bind completes.
        waitFor(() -> "张医生微博".contentEquals(((TextView) screen.findViewById(R.id.mTvWeiboName)).getText()), "the bound name");
        assertEquals("weiBo", backend.lastRequest(BIND).param("type"));
        assertEquals("7788", backend.lastRequest(BIND).param("uid"));
        assertEquals("7200", backend.lastRequest(BIND).param("expiresIn"));
        // After binding, the bind button hides and sending is allowed.
        assertEquals(View.GONE, screen.findViewById(R.id.mBtnWeiboDo).getVisibility());
        assertTrue(screen.rightTextView.isEnabled());

        // blank text is refused before anything is sent
        ((LimitEditorTextView) screen.findViewById(R.id.mEtInfo)).setText("   ");
        // Three spaces count as blank: a toast shows and nothing is sent.
        screen.rightTextView.performClick();
        settle();
        assertEquals("认证内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(SUBMIT));
    }

    @Test
    public void photosOfAnAttestationInReviewCanOnlyBeLookedAt() {
        // With this status and two photos, both photos go to the read-only grid.
        backend.reply(INFO, attest(true, "张医生微博", "W", "已提交", "p-1", "p-2"));
        WeiboAttestActivity screen = openAttest();
        assertEquals(2, ((android.widget.GridView) screen.findViewById(R.id.mGvRead)).getAdapter().getCount());
        // only the "add" tile is in the editable grid
        assertEquals(1, ((android.widget.GridView) screen.findViewById(R.id.mGvWrite)).getAdapter().getCount());
        // The earlier text is shown as it was sent.
        assertEquals("已提交", ((LimitEditorTextView) screen.findViewById(R.id.mEtInfo)).getText().toString());
    }
}
