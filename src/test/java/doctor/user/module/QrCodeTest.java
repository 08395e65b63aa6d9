/*
 * Robolectric tests for the doctor's QR code screens. Each test logs in, stores answers in the
 * BackendStandIn for the arrival-code and share-setting paths, then opens a screen by its route.
 * It then waits on recorded requests or on a drawn QR image before checking views. The replies
 * must be stored before open(), because the screens send their requests once they are shown.
 * shareSettings builds the share list the business card reads, page finds a tab's fragment, and
 * countOf counts views by id.
 */
package doctor.user.module;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.commlib.widget.netstate.BaseRootDelegate;
import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.share.ui.ShareDialog;
import com.brivonex.weibo.ui.ShareToWeiboActivity;
import com.brivonex.weibo_export.data.WeiBoShareData;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import doctor.user.module.ui.BusinessCardActivity;
import doctor.user.module.ui.doctordata.personagedata.ArrivalQrCodeFragment;
import doctor.user.module.ui.doctordata.personagedata.BusinessCardFragment;
import doctor.user.module.ui.doctordata.personagedata.MyQrCodeActivity;

/**
 * The QR codes page. Its first tab is the patient-arrival code of the signed-in doctor,
 * its second the business card whose code comes from the WEI_BO entry of the card's share settings.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    private static final String ARRIVAL_QR = "d/app/v1/patient/arrival/getArrivalQrCode";
    private static final String SHARE_SETTING = "d/app/v1/common/share/shareSetting";

    @After
    public void tearDown() {
        // JUnit runs this after every test, so the login setup of one test does not carry into the
        // next.
        LoginTestSupport.tearDown();
    }

    /**
     * Builds a two-entry list with WE_CHAT at index 0 and WEI_BO at index 1, and the Weibo test
     * relies on that order. Only the WEI_BO entry gets a shareCard.
     */
    private static JsonArray shareSettings(String weiboQrUrl) {
        JsonArray list = new JsonArray();
        JsonObject wechat = new JsonObject();
        wechat.addProperty("channelType", "WE_CHAT");
        list.add(wechat);
        JsonObject weibo = new JsonObject();
        weibo.addProperty("channelType", "WEI_BO");
        JsonObject card = new JsonObject();
        JsonObject content = new JsonObject();
        content.addProperty("QRCodeUrl", weiboQrUrl);
        // content goes in as JSON text, not a nested object, e.g. the string {"QRCodeUrl":"..."}
        // inside shareCard.
        card.addProperty("content", content.toString());
        weibo.add("shareCard", card);
        list.add(weibo);
        return list;
    }

    /**
     * Only fragments the manager holds at call time are searched. The first one of the type is
     * returned, and the AssertionError names the missing page so the test fails with that name.
     */
    private static <T extends Fragment> T page(MyQrCodeActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    @Test
    public void showsTheArrivalCodeThenTheBusinessCardOfTheDoctor() {
        BackendStandIn backend = logIn();
        JsonObject arrival = new JsonObject();
        arrival.addProperty("qrCodeImageUrl", "https://example.org/arrival-qr.png");
        backend.reply(ARRIVAL_QR, arrival);
        backend.reply(SHARE_SETTING, shareSettings("https://example.org/card/100861"));

        MyQrCodeActivity activity = open("/user/MyQrCodeActivity");
        // The name check below runs only once the arrival request has been recorded.
        waitFor(() -> backend.lastRequest(ARRIVAL_QR) != null, "the arrival code request");
        ArrivalQrCodeFragment arrivalPage = page(activity, ArrivalQrCodeFragment.class);
        assertEquals("张医生", ((TextView) arrivalPage.requireView().findViewById(R.id.tv_name)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The share-settings request is expected only after the switch to tab index 1, the
        // business card.
        waitFor(() -> backend.lastRequest(SHARE_SETTING) != null, "the card's share settings");
        BackendStandIn.Request request = backend.lastRequest(SHARE_SETTING);
        // param() looks in the form body, then a JSON object body, then the query, so this holds
        // however the app sends shareType.
        assertEquals("DR_PERSONAL_CARD", request.param("shareType"));
        assertEquals(USER_ID, request.param("businessId"));
        BusinessCardFragment cardPage = page(activity, BusinessCardFragment.class);
        ImageView qr = cardPage.requireView().findViewById(R.id.iv_qr_code);
        // The QR image is drawn some time after the WEI_BO QRCodeUrl is read, so it is polled
        // rather than asserted at once.
        waitFor(() -> qr.getDrawable() != null, "the card's QR code");
        assertEquals("欢迎进入我的在线诊室",
                ((TextView) cardPage.requireView().findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void theBusinessCardIsSavedAsAnImage() {
        BackendStandIn backend = logIn();
        // An empty arrival object gives the first tab nothing to show, so only the card tab
        // matters here.
        backend.reply(ARRIVAL_QR, new JsonObject());
        backend.reply(SHARE_SETTING, shareSettings("https://example.org/card/100861"));
        MyQrCodeActivity activity = open("/user/MyQrCodeActivity");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        ImageView qr = page(activity, BusinessCardFragment.class).requireView().findViewById(R.id.iv_qr_code);
        waitFor(() -> qr.getDrawable() != null, "the card's QR code");
        // The file is deleted first, so exists() below proves a fresh write rather than a leftover
        // from an earlier run.
        java.io.File saved = new java.io.File(com.brivonex.utils.file.AppDirConst.Companion.get().getImageDir(), "save_arrival_qr.jpg");
        saved.delete();

        activity.findViewById(R.id.tv_share).performClick();
        // Picks the dialog entry by its visible label.
        clickInLatestDialog("保存图片");
        waitFor(saved::exists, "the card's image");
        // A zero-length file would also exist, so its size is checked too.
        assertTrue(saved.length() > 0);
    }

    /**
     * The qualifiers fix xhdpi, where density is 2.0, so the 250dp check below needs at least 500
     * px.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theCardsWeiboShareOpensTheWeiboPageWithTheCardAndTheShareText() {
        BackendStandIn backend = logIn();
        JsonArray settings = shareSettings("https://example.org/card/100861");
        // Index 1 is the WEI_BO entry from shareSettings. The channel name, share type and text
        // are added to it in place.
        JsonObject weibo = settings.get(1).getAsJsonObject();
        weibo.addProperty("channelName", "新浪微博");
        weibo.addProperty("shareType", "DR_PERSONAL_CARD");
        weibo.addProperty("shareContent", "扫码进入张医生的在线诊室");
        backend.reply(SHARE_SETTING, settings);
        JsonObject uploaded = new JsonObject();
        uploaded.addProperty("id", "img-9");
        uploaded.addProperty("url", "https://example.org/card/100861.jpg");
        // The share data must carry this id and url, so the card image goes through this upload
        // before the Weibo page opens.
        backend.reply("d/app/v1/upload/image", uploaded);

        BusinessCardActivity card = open("/user/BusinessCardActivity");
        ImageView qr = card.findViewById(R.id.iv_qr_code);
        waitFor(() -> qr.getDrawable() != null, "the card's QR code");
        // the code is drawn at the size it is made for (250dp), on the window
        ScreenCheck.assertImageOnWindow(qr, "the card's QR code");
        // For example, at density 2.0 a 480 px wide image fails, since 250 × 2.0 = 500.
        assertTrue("the QR code is " + qr.getWidth() + " px wide", qr.getWidth() >= 250 * card.getResources().getDisplayMetrics().density);
        card.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        idle();
        ShareDialog sheet = (ShareDialog) card.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        RecyclerView channels = sheet.requireView().findViewById(com.brivonex.share.R.id.recycler_view);
        // Two rows are expected, WE_CHAT then WEI_BO, so row 1 is the Weibo channel.
        waitFor(() -> channels.getAdapter().getItemCount() == 2, "the share channels");
        AppTestSupport.row(channels, 1).performClick();

        ShareToWeiboActivity page = startNext("the Weibo share page");
        // The share data arrives as a Serializable under SHARE_KEY inside the router_bundle extra.
        WeiBoShareData shared = (WeiBoShareData) page.getIntent().getBundleExtra("router_bundle").getSerializable("SHARE_KEY");
        assertEquals("SHARE_IMG", shared.getShareType());
        assertEquals("img-9", shared.getShareImgId());
        assertEquals("https://example.org/card/100861.jpg", shared.getShareImgUrl());
        assertEquals("扫码进入张医生的在线诊室", page.getMBinding().etShareContent.getText().toString());
    }

    @Test
    public void noWeiboEntryLeavesTheCardWithoutACode() {
        BackendStandIn backend = logIn();
        backend.reply(ARRIVAL_QR, new JsonObject());
        // A list with only a WE_CHAT entry gives the card no QRCodeUrl to load.
        JsonArray onlyWechat = new JsonArray();
        JsonObject wechat = new JsonObject();
        wechat.addProperty("channelType", "WE_CHAT");
        onlyWechat.add(wechat);
        backend.reply(SHARE_SETTING, onlyWechat);

        MyQrCodeActivity activity = open("/user/MyQrCodeActivity");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> backend.lastRequest(SHARE_SETTING) != null, "the card's share settings");
        // A recorded request does not mean its answer has been handled. settle() runs first, so
        // the null drawable is checked after the answer rather than before it.
        settle();
        ImageView qr = page(activity, BusinessCardFragment.class).requireView().findViewById(R.id.iv_qr_code);
        assertNull(qr.getDrawable());
    }

    @Test
    public void theArrivalPageKeepsOneCopyOfItsContentWhenItsRootIsBuiltAgain() {
        BackendStandIn backend = logIn();
        backend.reply(ARRIVAL_QR, new JsonObject());
        MyQrCodeActivity activity = open("/user/MyQrCodeActivity");
        waitFor(() -> backend.lastRequest(ARRIVAL_QR) != null, "the arrival code request");
        BaseRootDelegate delegate = page(activity, ArrivalQrCodeFragment.class).getBaseRootDelegate();
        LinearLayout rootLayout = delegate.getRootView().findViewById(com.brivonex.commlib.R.id.root_layout);
        int children = rootLayout.getChildCount();

        // Runs the delegate's create step again with no saved state. The root layout must be
        // reused, with the same child count and a single tv_name.
        delegate.onCreate(null);
        assertEquals("the root is reused, so its content is not added again", children, rootLayout.getChildCount());
        assertEquals(1, countOf(rootLayout, R.id.tv_name));
    }

    /**
     * Depth-first count of descendants with this id. The group passed in is not counted itself,
     * only its children and their subtrees.
     */
    private static int countOf(android.view.ViewGroup group, int id) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child.getId() == id) n++;
            if (child instanceof android.view.ViewGroup) n += countOf((android.view.ViewGroup) child, id);
        }
        return n;
    }
}
