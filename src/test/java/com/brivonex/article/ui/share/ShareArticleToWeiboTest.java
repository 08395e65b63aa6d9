/*
 * Robolectric tests for ShareArticleToWeiboActivity. storeArticle logs in and queues three
 * replies: the article detail, the Weibo share text with one link entry, and the doctor's Weibo
 * binding state. openShare then starts the activity with article_id a-7. The tests check the
 * filled form for a bound doctor and the bind flow for an unbound one. A third test holds back the
 * share-text reply until after the detail and checks that the card preview keeps the article
 * title.
 */
package com.brivonex.article.ui.share;

import com.brivonex.article.R;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.article.ui.share.ShareArticleToWeiboActivity;
import com.brivonex.doctor.ui.account.WeiboTestAuth;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sharing an article to Weibo, with the Weibo binding checked first. */
@RunWith(RobolectricTestRunner.class)
public class ShareArticleToWeiboTest {
    private static final String DETAIL = "d/app/v1/article/detail";
    private static final String SHARE_INFO = "d/app/v1/article/getWeiboShareInfo";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private static BackendStandIn storeArticle(boolean weiboBound) {
        BackendStandIn backend = logIn();
        JsonObject detail = new JsonObject();
        detail.addProperty("articleId", "a-7");
        detail.addProperty("title", "夜磨牙怎么办");
        detail.addProperty("type", "POPULAR_SCIENCE");
        detail.addProperty("state", "AVAILABLE");
        backend.reply(DETAIL, detail);
        JsonObject info = new JsonObject();
        info.addProperty("weiboContent", "转发一篇口腔科普");
        JsonArray links = new JsonArray();
        JsonObject link = new JsonObject();
        // A single link of type 3 described as 文章; the screen shows it in tv_share_link1 as that
        // description followed by 网页链接.
        link.addProperty("linkType", "3");
        link.addProperty("linkDescribe", "文章");
        links.add(link);
        info.add("loadProperties", links);
        backend.reply(SHARE_INFO, info);
        JsonObject binding = new JsonObject();
        binding.addProperty("hasBindWeiBo", weiboBound);
        // An unbound doctor gets an empty nickname.
        binding.addProperty("weiboNickName", weiboBound ? "牙医小王" : "");
        // BINDING_INFO is the binding endpoint path from the static LoginTestSupport import.
        backend.reply(BINDING_INFO, binding);
        return backend;
    }

    private static ShareArticleToWeiboActivity openShare() {
        Bundle bundle = new Bundle();
        bundle.putString("article_id", "a-7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareArticleToWeiboActivity.class);
        intent.putExtra("router_bundle", bundle);
        return (ShareArticleToWeiboActivity) start(intent);
    }

    @Test
    public void boundDoctorSeesTheWeiboTextLinksAndNickname() {
        BackendStandIn backend = storeArticle(true);
        ShareArticleToWeiboActivity activity = openShare();

        TextView name = activity.findViewById(R.id.tv_share_name);
        waitFor(() -> "牙医小王".contentEquals(name.getText()), "the Weibo nickname");
        EditText text = com.brivonex.login.ScreenCheck.fieldsByHint(activity.getWindow().getDecorView()).get("请输入分享到微博的内容");
        assertNotNull("no field says it takes the Weibo text", text);
        waitFor(() -> "转发一篇口腔科普".contentEquals(text.getText()), "the Weibo text");
        // The counter shows text length over the limit: the 8-character share text against 1000.
        assertEquals("8/1000", ((TextView) activity.findViewById(R.id.tv_share_num)).getText().toString());
        assertEquals("文章网页链接", ((TextView) activity.findViewById(R.id.tv_share_link1)).getText().toString());
        // When a binding exists, the bind row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_binding).getVisibility());
        // The share-info request carries the article id taken from the router bundle.
        assertEquals("a-7", backend.lastRequest(SHARE_INFO).json.getAsJsonObject().get("articleId").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void unboundDoctorIsAskedToBindWeibo() {
        BackendStandIn backend = storeArticle(false);
        ShareArticleToWeiboActivity activity = openShare();

        View bind = activity.findViewById(R.id.ll_binding);
        // Waits until the bind row is shown and its parent has a height, so that window positions
        // can be compared on a laid-out page.
        waitFor(() -> bind.isShown() && ((View) bind.getParent()).getHeight() > 0, "the bind prompt on the loaded page");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_share_name).getVisibility());
        // 绑定微博 lies in the row that asks to bind, and a tap there starts the binding
        View decor = activity.getWindow().getDecorView();
        TextView go = ScreenCheck.withText(decor, "绑定微博");
        assertNotNull("no 绑定微博 shown", go);
        // Compares window rectangles: the 绑定微博 text must lie inside the bind row.
        assertTrue("绑定微博 lies outside its row", ScreenCheck.onWindow(bind).contains(ScreenCheck.onWindow(go)));
        // The Weibo authorization is set to succeed with this token before the tap, and the bind
        // call and a now-bound binding reply are queued so that the screen can refresh.
        WeiboTestAuth.agreeWith(WeiboTestAuth.token("5566", "weibo-token"));
        backend.reply("thirdUser/user/appBindWeiBo", new JsonObject());
        backend.reply(BINDING_INFO, "{\"hasBindWeiBo\":true,\"weiboNickName\":\"牙医小王\"}");
        ScreenCheck.tap(go);
        clickInLatestDialog("确定");
        waitFor(() -> "牙医小王".contentEquals(((TextView) activity.findViewById(R.id.tv_share_name)).getText()), "the bound nickname");
        assertTrue(backend.lastRequest("thirdUser/user/appBindWeiBo").body.contains("\"token\":\"weibo-token\""));
        // expiresIn is compared as JSON text, so it must be sent as the number 7200; a quoted
        // string would print with quotes and fail.
        assertEquals("7200", backend.lastRequest("thirdUser/user/appBindWeiBo").json.getAsJsonObject().get("expiresIn").toString());
        // After binding, no 绑定微博 text remains anywhere in the window.
        assertNull("a bound doctor is still asked to bind", ScreenCheck.withText(decor, "绑定微博"));
    }

    @Test
    public void theCardPreviewShowsTheArticleTitleWhenTheWeiboTextLandsLast() {
        BackendStandIn backend = storeArticle(true);
        // Holding SHARE_INFO delays its reply until release(), so the detail reply lands first and
        // the title is drawn before the share text arrives.
        backend.hold(SHARE_INFO);
        ShareArticleToWeiboActivity activity = openShare();
        TextView title = activity.findViewById(R.id.tv_square_title);
        waitFor(() -> "夜磨牙怎么办".contentEquals(title.getText()), "the article title on the card");

        backend.release();
        TextView content = activity.findViewById(R.id.tv_square_content);
        waitFor(() -> "转发一篇口腔科普".contentEquals(content.getText()), "the Weibo text on the card");
        // The share text that lands later must fill the content view without overwriting the
        // title.
        assertEquals("夜磨牙怎么办", title.getText().toString());
    }
}
