/*
 * Registers the fourteen login-group routes into the map it is given: thirteen screens started as
 * activities and one provider. Apart from class and path, entries differ in two ways: whether they
 * declare the router_bundle parameter, and which of two extra values sits in the last argument.
 * Keys keep mixed case, while the stored path and group are lower-cased, so "/login/ForgetPwd" is
 * stored with path "/login/forgetpwd".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.login.service.LoginServiceImp;
import com.brivonex.login.ui.bind.BindPhoneActivity;
import com.brivonex.login.ui.login.LoginActivity;
import com.brivonex.login.ui.password.FirstInSettingPwd;
import com.brivonex.login.ui.password.ForgetPwd;
import com.brivonex.login.ui.password.SetNewPwd;
import com.brivonex.login.ui.password.SetPwdByOldPwd;
import com.brivonex.login.ui.password.SetPwdBySmsCode;
import com.brivonex.login.ui.quick.QuickLoginActivity;
import com.brivonex.login.ui.result.ShowResultActivity;
import com.brivonex.login.ui.unregister.StepFourActivity;
import com.brivonex.login.ui.unregister.StepOneActivity;
import com.brivonex.login.ui.unregister.StepThreeActivity;
import com.brivonex.login.ui.unregister.StepTwoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first six entries carry the extra -2147483648, which is Integer.MIN_VALUE with only the
    // sign bit set. The remaining eight carry 100, so getExtra() returns one of two values for
    // routes in this group.
    atlas.put("/login/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/bindphoneactivity", "login", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/login/FirstInSettingPwd", RouteMeta.build(RouteType.ACTIVITY, FirstInSettingPwd.class, "/login/firstinsettingpwd", "login", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/login/ForgetPwd", RouteMeta.build(RouteType.ACTIVITY, ForgetPwd.class, "/login/forgetpwd", "login", null, -1, -2147483648));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    // LoginServiceImp is registered as a PROVIDER, so navigating to this path yields an instance
    // of the class rather than starting a screen. It declares no typed parameters.
    atlas.put("/login/LoginServiceImp", RouteMeta.build(RouteType.PROVIDER, LoginServiceImp.class, "/login/loginserviceimp", "login", null, -1, -2147483648));
    atlas.put("/login/QuickLoginActivity", RouteMeta.build(RouteType.ACTIVITY, QuickLoginActivity.class, "/login/quickloginactivity", "login", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, -2147483648));
    // From here on the extra is 100. Moving a route between the two sets changes only what
    // getExtra() returns for it.
    atlas.put("/login/SetNewPwd", RouteMeta.build(RouteType.ACTIVITY, SetNewPwd.class, "/login/setnewpwd", "login", null, -1, 100));
    atlas.put("/login/SetPwdByOldPwd", RouteMeta.build(RouteType.ACTIVITY, SetPwdByOldPwd.class, "/login/setpwdbyoldpwd", "login", null, -1, 100));
    atlas.put("/login/SetPwdBySmsCode", RouteMeta.build(RouteType.ACTIVITY, SetPwdBySmsCode.class, "/login/setpwdbysmscode", "login", null, -1, 100));
    atlas.put("/login/ShowResultActivity", RouteMeta.build(RouteType.ACTIVITY, ShowResultActivity.class, "/login/showresultactivity", "login", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/login/StepFourActivity", RouteMeta.build(RouteType.ACTIVITY, StepFourActivity.class, "/login/stepfouractivity", "login", null, -1, 100));
    atlas.put("/login/StepOneActivity", RouteMeta.build(RouteType.ACTIVITY, StepOneActivity.class, "/login/steponeactivity", "login", null, -1, 100));
    atlas.put("/login/StepThreeActivity", RouteMeta.build(RouteType.ACTIVITY, StepThreeActivity.class, "/login/stepthreeactivity", "login", null, -1, 100));
    // StepTwoActivity is the only one of the four Step activities that declares router_bundle; the
    // other three pass null.
    atlas.put("/login/StepTwoActivity", RouteMeta.build(RouteType.ACTIVITY, StepTwoActivity.class, "/login/steptwoactivity", "login", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
  }
}
