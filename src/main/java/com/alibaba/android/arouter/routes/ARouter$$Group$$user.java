/*
 * Registers nineteen "user" routes, covering login, settings and profile-data screens, into the
 * caller's route map. loadInto passes null parameter types and priority -1 for every entry. The
 * extra is 100 only for BusinessCardActivity, 299 only for MyQrCodeActivity, and -2147483648
 * (Integer.MIN_VALUE) for the other seventeen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import doctor.user.module.ui.BusinessCardActivity;
import doctor.user.module.ui.doctordata.DoctorDataActivity;
import doctor.user.module.ui.doctordata.EditDataActivity;
import doctor.user.module.ui.doctordata.GoodAtDiseaseActivity;
import doctor.user.module.ui.doctordata.ModifyDataActivity;
import doctor.user.module.ui.doctordata.ModifySuccessActivity;
import doctor.user.module.ui.doctordata.personagedata.MyQrCodeActivity;
import doctor.user.module.ui.doctordata.personagedata.achievement.AddAchievementActivity;
import doctor.user.module.ui.doctordata.personagedata.achievement.AddScientificPayoffsActivity;
import doctor.user.module.ui.doctordata.personagedata.achievement.PersonageAchievementActivity;
import doctor.user.module.ui.doctordata.personagedata.honor.PersonalHonorActivity;
import doctor.user.module.ui.doctordata.personagedata.majorexperience.AddExperienceActivity;
import doctor.user.module.ui.doctordata.personagedata.majorexperience.MajorExperienceActivity;
import doctor.user.module.ui.login.BasicInformationActivity;
import doctor.user.module.ui.login.CertifiedIdentityActivity;
import doctor.user.module.ui.login.CertifiedJobTitleActivity;
import doctor.user.module.ui.login.ReviewStatusActivity;
import doctor.user.module.ui.setting.UserPhoneUpdateActivity;
import doctor.user.module.ui.setting.UserVerificationCodeActivity;

import java.util.Map;

/**
 * The group argument is "user" for every entry, matching the first segment of each key. The keys
 * are flat, so deep packages such as personagedata.achievement do not show up in the path.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/BusinessCardActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessCardActivity.class, "/user/businesscardactivity", "user", null, -1, 100));
    // The extra in this file is spelled as the literal -2147483648. It is the same int as the
    // Integer.MIN_VALUE used in other groups, so swapping one spelling for the other changes
    // nothing.
    atlas.put("/user/AddAchievementActivity", RouteMeta.build(RouteType.ACTIVITY, AddAchievementActivity.class, "/user/addachievementactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AddScientificPayoffsActivity", RouteMeta.build(RouteType.ACTIVITY, AddScientificPayoffsActivity.class, "/user/addscientificpayoffsactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CertifiedJobTitleActivity", RouteMeta.build(RouteType.ACTIVITY, CertifiedJobTitleActivity.class, "/user/certifiedjobtitleactivity", "user", null, -1, -2147483648));
    atlas.put("/user/MajorExperienceActivity", RouteMeta.build(RouteType.ACTIVITY, MajorExperienceActivity.class, "/user/majorexperienceactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ModifySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ModifySuccessActivity.class, "/user/modifysuccessactivity", "user", null, -1, -2147483648));
    // MyQrCodeActivity carries extra 299, the only such value in this group and the same value the
    // flow routes of the promote group use.
    atlas.put("/user/MyQrCodeActivity", RouteMeta.build(RouteType.ACTIVITY, MyQrCodeActivity.class, "/user/myqrcodeactivity", "user", null, -1, 299));
    atlas.put("/user/PersonageAchievementActivity", RouteMeta.build(RouteType.ACTIVITY, PersonageAchievementActivity.class, "/user/personageachievementactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PersonalHonorActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalHonorActivity.class, "/user/personalhonoractivity", "user", null, -1, -2147483648));
    atlas.put("/user/ReviewStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ReviewStatusActivity.class, "/user/reviewstatusactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserPhoneUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, UserPhoneUpdateActivity.class, "/user/userphoneupdateactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserVerificationCodeActivity", RouteMeta.build(RouteType.ACTIVITY, UserVerificationCodeActivity.class, "/user/userverificationcodeactivity", "user", null, -1, -2147483648));
    // The key "/user/editBasicInformationActivity" targets BasicInformationActivity. Like
    // certifiedIdentityActivity below, its key starts in lower case, and the stored path
    // lowercases all of it: "/user/editbasicinformationactivity".
    atlas.put("/user/editBasicInformationActivity", RouteMeta.build(RouteType.ACTIVITY, BasicInformationActivity.class, "/user/editbasicinformationactivity", "user", null, -1, -2147483648));
    atlas.put("/user/certifiedIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, CertifiedIdentityActivity.class, "/user/certifiedidentityactivity", "user", null, -1, -2147483648));
    // Every key in this method is distinct, so the order of the put calls does not change which
    // RouteMeta a key resolves to. These last entries can sit anywhere in the list.
    atlas.put("/user/DoctorDataActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorDataActivity.class, "/user/doctordataactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ModifyDataActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyDataActivity.class, "/user/modifydataactivity", "user", null, -1, -2147483648));
    atlas.put("/user/EditDataActivity", RouteMeta.build(RouteType.ACTIVITY, EditDataActivity.class, "/user/editdataactivity", "user", null, -1, -2147483648));
    atlas.put("/user/GoodAtDiseaseActivity", RouteMeta.build(RouteType.ACTIVITY, GoodAtDiseaseActivity.class, "/user/goodatdiseaseactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AddExperienceActivity", RouteMeta.build(RouteType.ACTIVITY, AddExperienceActivity.class, "/user/addexperienceactivity", "user", null, -1, -2147483648));
  }
}
