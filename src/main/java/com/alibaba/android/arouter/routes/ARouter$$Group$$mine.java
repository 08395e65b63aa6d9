/*
 * Registers the seven routes of the mine group, six activities and one fragment, into the given
 * route map. All carry the extra value 100 and priority -1 and declare no parameters, so no
 * parameter map is built here. Keys differ from the stored paths only in case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.mine.ui.MineFragment;
import com.brivonex.mine.ui.assistant.DoctorAssistant;
import com.brivonex.mine.ui.changePhone.ChangePhoneActivity;
import com.brivonex.mine.ui.changePhone.SecurityVerificationActivity;
import com.brivonex.mine.ui.feedback.FeedbackActivity;
import com.brivonex.mine.ui.setting.SettingActivity;
import com.brivonex.mine.ui.setting.UserAccountInfoActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key is upper-case, so its lower-cased stored path is /mine/change_phone_activity.
    // Callers must pass the key exactly as written, not a name derived from ChangePhoneActivity.
    atlas.put("/mine/CHANGE_PHONE_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/mine/change_phone_activity", "mine", null, -1, 100));
    atlas.put("/mine/DoctorAssistant", RouteMeta.build(RouteType.ACTIVITY, DoctorAssistant.class, "/mine/doctorassistant", "mine", null, -1, 100));
    atlas.put("/mine/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedbackactivity", "mine", null, -1, 100));
    // This is the only FRAGMENT route in this group. Navigating to it yields a fragment instance
    // instead of starting an activity.
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", null, -1, 100));
    // SecurityVerificationActivity and ChangePhoneActivity both pass null here, so neither
    // declares a typed parameter for values handed between them.
    atlas.put("/mine/SecurityVerificationActivity", RouteMeta.build(RouteType.ACTIVITY, SecurityVerificationActivity.class, "/mine/securityverificationactivity", "mine", null, -1, 100));
    atlas.put("/mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/settingactivity", "mine", null, -1, 100));
    atlas.put("/mine/UserAccountInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserAccountInfoActivity.class, "/mine/useraccountinfoactivity", "mine", null, -1, 100));
  }
}
