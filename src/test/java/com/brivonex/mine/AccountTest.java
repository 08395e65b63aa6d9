package com.brivonex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.mine.ui.changePhone.ChangePhoneActivity;
import com.brivonex.mine.ui.changePhone.SecurityVerificationActivity;
import com.brivonex.mine.ui.setting.UserAccountInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Account: the WeChat/Weibo binding rows and unbinding, and changing the phone number after the
 * password check (SecurityVerificationActivity → ChangePhoneActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.start();
        AppTestSupport.signIn("吴医生");
    }

    @Test
    public void bindingRowsFollowTheServerAndUnbindingWeixinIsSent() throws Exception {
        backend.reply("d/app/v1/third/doctorThirdUserInfo",
                "{\"hasBindWeiBo\":true,\"weiboNickName\":\"吴医生的微博\",\"hasBindWeiXin\":false}");
        UserAccountInfoActivity activity = AppTestSupport.open("/mine/UserAccountInfoActivity", null);
        TextView weibo = activity.findViewById(R.id.tv_mine_weibo_name);
        AppTestSupport.waitFor(() -> "吴医生的微博".contentEquals(weibo.getText()));
        assertEquals("吴医生的微博", weibo.getText().toString());
        assertEquals("点击绑定", ((TextView) activity.findViewById(R.id.tv_mine_wx_name)).getText().toString());

        activity.unBindingAccount(UserAccountInfoActivity.WEIXIN);
        assertNotNull("the unbind was not sent", backend.awaitRequest("thirdUser/unBind/weixin", 5000));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aCorrectPasswordLeadsToTheNewPhoneScreenWhereTheNewPhoneIsBound() throws Exception {
        // 安全验证 opens on the code page: the phone, 获取验证码, then the code field by its hint
        SecurityVerificationActivity check = AppTestSupport.open("/mine/SecurityVerificationActivity", null);
        // above the pages, the notice's trumpet and what the check is for
        ScreenCheck.assertImageOnWindow(check.findViewById(R.id.iv_trumpet), "the notice's trumpet");
        TextView tip = check.findViewById(R.id.tv_tip);
        assertEquals("为了您的账号安全，更换手机号前请先完成安全验证", tip.getText().toString());
        ScreenCheck.assertReadable(tip, "the notice");
        View codePage = check.mCodeVerificationFragment.requireView();
        assertEquals(List.of("请输入验证码"), new ArrayList<>(ScreenCheck.fieldsByHint(codePage).keySet()));
        assertTrue("获取验证码 stands below the code field", ScreenCheck.onWindow(codePage.findViewById(R.id.tv_sms_code)).top
                < ScreenCheck.onWindow(codePage.findViewById(R.id.et_code_edit)).top);
        // 密码验证 turns to the password page, whose field says what it takes
        ScreenCheck.tap(codePage.findViewById(R.id.tv_password));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the pager moves as it is drawn, which the host never does: the frame a display draws next
        ((ViewPager) check.findViewById(R.id.view_pager)).computeScroll();
        View pwdPage = check.mPwdVerificationFragment.requireView();
        Map<String, EditText> pwd = ScreenCheck.fieldsByHint(pwdPage);
        assertEquals(List.of("请输入登录密码"), new ArrayList<>(pwd.keySet()));
        pwd.get("请输入登录密码").setText("abc12345");
        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(pwdPage.findViewById(R.id.tv_next));
        assertNotNull(backend.awaitRequest("userInfo/checkPwd", 5000));
        Intent next = AppTestSupport.startedByApp();
        assertNotNull("the new phone screen did not open", next);
        assertEquals(ChangePhoneActivity.class.getName(), next.getComponent().getClassName());

        // the new phone, its code and 确定, typed by the hints a user reads top to bottom
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next).setup().get();
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(change.getWindow().getDecorView());
        assertEquals(List.of("请输入新手机号", "请输入验证码"), new ArrayList<>(fields.keySet()));
        fields.get("请输入新手机号").setText("13900139000");
        change.findViewById(R.id.tv_sms_code).performClick();
        AppTestSupport.idle();
        LoginTestSupport.passCaptcha();
        assertEquals("13900139000", backend.awaitRequest("pubuserInfo/v2/sendSmsNew", 5000).param("phone"));
        LoginTestSupport.settle(); // the answer empties the code field for the new code
        fields.get("请输入验证码").setText("246810");
        change.findViewById(R.id.tv_sure).performClick();
        BackendStandIn.Request bind = backend.awaitRequest("pubuserInfo/doctor/bindPhone", 5000);
        assertEquals("13900139000", bind.param("phone"));
        assertEquals("246810", bind.param("checkNum"));
    }
}
