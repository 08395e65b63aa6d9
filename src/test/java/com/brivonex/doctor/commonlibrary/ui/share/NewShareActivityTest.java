package com.brivonex.doctor.commonlibrary.ui.share;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.app_export.router.AppRouterPath;
import com.brivonex.doctor.ui.webview.BrandCollegeWebViewActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing to Weibo with the share editor (/common/newShareActivity), opened as
 * the brand college opens it: an article's share dialog, "微博". The Weibo check is the Retrofit API,
 * the share itself the legacy doctorShareWeibo request, both answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewShareActivityTest {

    static final String SHARE_DATA = "getBrandSchoolShareInfo";
    static final String WEIBO_CHECK = "d/app/v1/third/doctorWeiboCheck";
    static final String SHARE = "doctorShareWeibo";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // The binding marks phone and Weibo as bound and gives a nickname, which the editor later
        // shows in weiBoName.
        JsonObject binding = new JsonObject();
        binding.addProperty("hasBindPhone", true);
        binding.addProperty("hasBindWeiBo", true);
        binding.addProperty("weiboNickName", "张医生微博");
        backend = logIn(doctor(), binding);
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /** The brand college's share dialog for article 123, then its Weibo item. */
    private NewShareActivity openEditorFromTheCollege() {
        JsonObject share = new JsonObject();
        share.addProperty("articleTitle", "如何做好患者随访");
        share.addProperty("articleUrl", "http://127.0.0.1/h5/article/123");
        share.addProperty("articleDetail", "随访要点");
        share.addProperty("shareContent", "推荐阅读：如何做好患者随访");
        // The article reply is stubbed before any navigation, so it is already in place when the
        // college page or the editor asks for it; the editor's title and text assertions trace
        // back to articleTitle and shareContent here.
        backend.reply(SHARE_DATA, share);

        // Clears the record of started activities so that startNext returns the college page this
        // navigation opens, not an earlier screen.
        forgetStartedActivities();
        Bundle bundle = new Bundle();
        bundle.putString("web_url", "http://127.0.0.1/h5/app/brandCollege/index?type=1");
        ARouter.getInstance().build(AppRouterPath.BRAND_COLLEGE).withBundle("router_bundle", bundle).navigation();
        BrandCollegeWebViewActivity college = startNext(AppRouterPath.BRAND_COLLEGE);
        WebView web = college.findViewById(com.brivonex.doctor.R.id.mWebView);
        // Simulates the page following an article link; the share request later carries
        // brandArticleId 123, so this link is what tells the college which article is shared.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "rrcc://article_123");
        college.findViewById(com.brivonex.doctor.R.id.shareBt).performClick();
        // waitFor polls until the condition holds and names the awaited thing in its failure; the
        // dialog must be showing and already hold its Weibo item before it is clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.brivonex.doctor.commonlibrary.R.id.common_share_weibo) != null,
                "the share dialog");

        // Cleared again so that startNext returns the editor the Weibo tap starts, not the college
        // page.
        forgetStartedActivities();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.brivonex.doctor.commonlibrary.R.id.common_share_weibo).performClick();
        return startNext("the Weibo share editor");
    }

    @Test
    public void sharesTheArticleToTheBoundWeibo() {
        backend.reply(WEIBO_CHECK, true);
        // A null body stands for a plain success reply to the share.
        backend.reply(SHARE, null);
        NewShareActivity editor = openEditorFromTheCollege();
        assertEquals(NewShareActivity.BRAND_SHARE_TYPE, editor.type);
        assertEquals("如何做好患者随访", editor.doctorTitle.getText().toString());
        assertEquals("推荐阅读：如何做好患者随访", editor.mEditView.getEditText());
        assertEquals("张医生微博", editor.weiBoName.getText().toString());

        // The title bar's right text is the send action; the share is sent asynchronously, so the
        // test waits first for the request and then for the editor to finish.
        editor.mTitleBar.getCommonRightTv().performClick();
        waitFor(() -> backend.lastRequest(SHARE) != null, "the share");
        waitFor(editor::isFinishing, "the editor to close");
        BackendStandIn.Request sent = backend.lastRequest(SHARE);
        // These are the exact form values the editor posted: the text is the prefilled share text,
        // unchanged, and the article id comes from the link fed in at the start.
        assertEquals("5", sent.param("shareType"));
        assertEquals("推荐阅读：如何做好患者随访", sent.param("shareText"));
        assertEquals("123", sent.param("brandArticleId"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** A promotion task's 分享 opens the editor as a clinic share, with neither a title nor a text. */
    @Test
    public void aClinicShareWithoutTitleOrTextStartsWithoutNull() {
        forgetStartedActivities();
        // Routed directly with only the share type set, so the editor gets no title and no text.
        ARouter.getInstance().build("/common/newShareActivity").withString("share_type", NewShareActivity.CLINIC_SHARE_TYPE)
                .navigation();
        NewShareActivity editor = startNext("the Weibo share editor");
        // With both absent, the text is the bracket pair with nothing between them, rather than
        // any literal "null".
        assertEquals("【】", editor.mEditView.getEditText());
    }

    @Test
    public void anEmptyShareTextIsNotSent() {
        backend.reply(WEIBO_CHECK, true);
        NewShareActivity editor = openEditorFromTheCollege();
        // The Weibo check still goes out after the text is cleared (the test waits for it), so the
        // empty-text refusal happens after the check; settle lets the toast post before it is
        // read.
        editor.mEditView.clearEditText();
        editor.mTitleBar.getCommonRightTv().performClick();
        waitFor(() -> backend.lastRequest(WEIBO_CHECK) != null, "the Weibo check");
        settle();
        assertEquals("分享语不得为空", ShadowToast.getTextOfLatestToast());
        // Nothing is shared and the editor stays open, so the doctor can type a text and send
        // again.
        assertNull(backend.lastRequest(SHARE));
        assertFalse(editor.isFinishing());
    }
}
