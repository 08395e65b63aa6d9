/*
 * Drives the community screens against a backend whose replies each test sets and whose received
 * requests it reads. setUp starts the app support and signs a doctor in before every test. The
 * class-circle tests take the fragment's WebView and use Robolectric's WebView shadow for two
 * things: to read the last loaded URL, and to call the page's chrome client directly in place of
 * an HTML file input. The picker's answer then comes back through the host activity's result. The
 * news-by-subject test queues both replies before adding the fragment, so they already exist when
 * its requests arrive.
 */
package com.brivonex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.web_export.event.CustomUrlEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Community: the class-circle tab (an H5 page, /community/CommunityWebFragment) that a custom URL
 * from the environment screen can replace, and the news-by-subject screen that first checks the
 * doctor's identity and subjects.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Returned by AppTestSupport.start. Tests register replies on it by path and then look up the
     * requests it received on that path.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.start();
        AppTestSupport.signIn("王医生");
    }

    @Test
    public void classCircleTabLoadsItsPageAndACustomUrl() {
        CommunityWebFragment fragment = (CommunityWebFragment) AppTestSupport.showFragment("/community/CommunityWebFragment");
        WebView web = fragment.requireView().findViewById(R.id.web_view);
        // The shadow reports the last URL passed to the WebView. Null means nothing was loaded,
        // hence the null check before contains.
        String first = shadowOf(web).getLastLoadedUrl();
        assertNotNull(first);
        // The URL is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(first, first.contains("h5/app/community/manager"));

        // The event goes through the default EventBus. The test idles before reading the URL
        // again, so main-thread work the event sets off has a chance to run.
        EventBus.getDefault().post(new CustomUrlEvent("https://medhost.example/circle/test"));
        AppTestSupport.idle();
        assertEquals("https://medhost.example/circle/test", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void classCircleFileInputOpensTheFilePickerAndGivesThePageTheFile() {
        CommunityWebFragment fragment = (CommunityWebFragment) AppTestSupport.showFragment("/community/CommunityWebFragment");
        WebView web = fragment.requireView().findViewById(R.id.web_view);
        List<Uri[]> answers = new ArrayList<>();
        // answers::add serves as the ValueCallback, so each result handed to the page adds one
        // array. The params describe a single-file open of PDFs with capture off. createIntent
        // returns null, but the assertions below still expect an ACTION_GET_CONTENT picker.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        AppTestSupport.idle();

        ShadowActivity host = shadowOf(fragment.requireActivity());
        // Takes the first activity started for a result. Null means no picker was opened.
        ShadowActivity.IntentForResult picker = host.getNextStartedActivityForResult();
        assertNotNull("no file picker opened", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri file = Uri.parse("content://com.android.providers.downloads.documents/document/12");
        // Delivers RESULT_OK with the chosen URI as the result data, which must reach the page's
        // callback.
        host.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        AppTestSupport.idle();
        // Exactly one answer is required: a missing answer and a second answer both fail the test.
        assertEquals(1, answers.size());
        assertEquals(file, answers.get(0)[0]);
    }

    @Test
    public void newsBySubjectChecksIdentityThenLoadsTheSubscribedSubjects() throws Exception {
        // The identity check reports that both identity and subjects are already chosen, and the
        // subscription list is then expected to be fetched.
        backend.reply("v1/api/medic/app/user/check/userSubjectAndIdentity",
                "{\"hasSelectIdentity\":true,\"hasSelectSubject\":true}");
        backend.reply("v1/api/medic/app/user/getUserTagSubscriptionList",
                "{\"userTagSubscribedList\":[{\"id\":3,\"name\":\"心内科\"},{\"id\":5,\"name\":\"儿科\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFragment fragment = new CommunityFragment();
        // The fragment is added directly with commitNow into a plain FragmentActivity, not opened
        // through a route.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppTestSupport.idle();

        // Waits up to 5000 ms for the identity-check request. A null result fails the assertion.
        assertNotNull(backend.awaitRequest("v1/api/medic/app/user/check/userSubjectAndIdentity", 5000));
        // Polls until both subjects from the reply are in the list. The list keeps the reply's
        // order, so 心内科 comes first.
        AppTestSupport.waitFor(() -> fragment.getMSubjectList().size() == 2);
        assertEquals(2, fragment.getMSubjectList().size());
        assertEquals("心内科", fragment.getMSubjectList().get(0).getName());
        // The login data read through LoginService must carry hasSelectSubject from the
        // identity-check reply.
        LoginData saved = ARouter.getInstance().navigation(LoginService.class).getLoginData();
        assertEquals(Boolean.TRUE, saved.getHasSelectSubject());
    }
}
