/*
 * Registers the routes of the "app" group with the router. Each call to loadInto writes one
 * RouteMeta per route into the caller's atlas map, keyed by the path that navigation looks up. All
 * 32 entries are ACTIVITY routes with group "app" and priority -1. They differ only in target
 * class, an optional parameter-type map and the final extra value. The method keeps no state, so a
 * second call puts new RouteMeta objects built from the same arguments under the same keys, and
 * any entry the atlas already held under one of these keys is overwritten.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.doctor.app.GuideActivity;
import com.brivonex.doctor.app.MainActivity;
import com.brivonex.doctor.app.SplashActivity;
import com.brivonex.doctor.ui.consult.love.ActivityDetailsActivity;
import com.brivonex.doctor.ui.consult.love.DonationRecordActivity;
import com.brivonex.doctor.ui.consult.love.LoveDoctorDaySettingActivity;
import com.brivonex.doctor.ui.consult.love.LoveIndexActivity;
import com.brivonex.doctor.ui.consult.love.PublicWelfareGuideActivity;
import com.brivonex.doctor.ui.index.GuideArticleActivity;
import com.brivonex.doctor.ui.trading.TradingDetailsActivity;
import com.brivonex.doctor.ui.trading.TradingGuideActivity;
import com.brivonex.doctor.ui.trading.TradingIndexActivity;
import com.brivonex.doctor.ui.webview.DoctorWebViewActivity;
import com.brivonex.doctor.ui.account.WeiboAttestActivity;
import com.brivonex.doctor.ui.assistant.DoctorAssistantActivity;
import com.brivonex.doctor.ui.bloc.BlocArticleListActivity;
import com.brivonex.doctor.ui.bloc.BlocIntroductoryActivity;
import com.brivonex.doctor.ui.certification.AccountBindActivity;
import com.brivonex.doctor.ui.certification.ShowResultActivity;
import com.brivonex.doctor.ui.consult.ChooseArticleActivity;
import com.brivonex.doctor.ui.consult.ConsultEditShareWordActivity;
import com.brivonex.doctor.ui.consult.ConsultExchangeActivity;
import com.brivonex.doctor.ui.consult.ConsultUsefulExpressionsActivity;
import com.brivonex.doctor.ui.interview.InterviewHistoryActivity;
import com.brivonex.doctor.ui.newconsult.ConsultRefundActivity;
import com.brivonex.doctor.ui.protocol.ProtocolActivity;
import com.brivonex.doctor.ui.reservation.ConditionDescriptionActivity;
import com.brivonex.doctor.ui.reservation.PracticePointEditorActivity;
import com.brivonex.doctor.ui.reservation.ReservationGuideActivity;
import com.brivonex.doctor.ui.reservation.ReservationIndexActivity;
import com.brivonex.doctor.ui.setting.FeedbackActivity;
import com.brivonex.doctor.ui.webview.BrandCollegeWebViewActivity;

import java.util.Map;

/**
 * Implements IRouteGroup with no fields, so what loadInto writes depends only on the map passed
 * in.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes its arguments in this order: route type, target class, path, group,
    // parameter-type map, priority, extra. The map key keeps mixed case while the path argument is
    // lowercased, for example "/app/ActivityDetailsActivity" against
    // "/app/activitydetailsactivity". String keys match case-sensitively, so callers must use the
    // key spelling. -2147483648 is Integer.MIN_VALUE.
    atlas.put("/app/ActivityDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailsActivity.class, "/app/activitydetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DoctorWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorWebViewActivity.class, "/app/doctorwebviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DonationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, DonationRecordActivity.class, "/app/donationrecordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/guideactivity", "app", null, -1, -2147483648));
    atlas.put("/app/GuideArticleActivity", RouteMeta.build(RouteType.ACTIVITY, GuideArticleActivity.class, "/app/guidearticleactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LoveDoctorDaySettingActivity", RouteMeta.build(RouteType.ACTIVITY, LoveDoctorDaySettingActivity.class, "/app/lovedoctordaysettingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LoveIndexActivity", RouteMeta.build(RouteType.ACTIVITY, LoveIndexActivity.class, "/app/loveindexactivity", "app", null, -1, -2147483648));
    // MainActivity is the only route in this group with a parameter-type map. It declares one
    // parameter, router_bundle, with type code 10, in an anonymous HashMap subclass that is built
    // anew on every call. Its extra is 100 rather than Integer.MIN_VALUE.
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/app/PublicWelfareGuideActivity", RouteMeta.build(RouteType.ACTIVITY, PublicWelfareGuideActivity.class, "/app/publicwelfareguideactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TradingDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TradingDetailsActivity.class, "/app/tradingdetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TradingGuideActivity", RouteMeta.build(RouteType.ACTIVITY, TradingGuideActivity.class, "/app/tradingguideactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TradingIndexActivity", RouteMeta.build(RouteType.ACTIVITY, TradingIndexActivity.class, "/app/tradingindexactivity", "app", null, -1, -2147483648));
    // From here the extra also takes the values 199 and 299. The number is stored exactly as
    // given, and any meaning it has comes from whatever reads the route's extra, so changing it
    // changes how those readers treat the route.
    atlas.put("/app/BlocArticleListActivity", RouteMeta.build(RouteType.ACTIVITY, BlocArticleListActivity.class, "/app/blocarticlelistactivity", "app", null, -1, 199));
    atlas.put("/app/BlocIntroductoryActivity", RouteMeta.build(RouteType.ACTIVITY, BlocIntroductoryActivity.class, "/app/blocintroductoryactivity", "app", null, -1, 199));
    atlas.put("/app/BrandCollegeWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, BrandCollegeWebViewActivity.class, "/app/brandcollegewebviewactivity", "app", null, -1, 299));
    atlas.put("/app/ChooseArticleActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseArticleActivity.class, "/app/choosearticleactivity", "app", null, -1, 299));
    atlas.put("/app/ConditionDescriptionActivity", RouteMeta.build(RouteType.ACTIVITY, ConditionDescriptionActivity.class, "/app/conditiondescriptionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ConsultEditShareWordActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultEditShareWordActivity.class, "/app/consulteditsharewordactivity", "app", null, -1, 299));
    // The key "/app/ConsultExchange" lacks the Activity suffix that the class
    // ConsultExchangeActivity has, so lookups must use this shorter path. Renaming either the
    // class or the key leaves the other unchanged.
    atlas.put("/app/ConsultExchange", RouteMeta.build(RouteType.ACTIVITY, ConsultExchangeActivity.class, "/app/consultexchange", "app", null, -1, 299));
    atlas.put("/app/DoctorAssistantActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorAssistantActivity.class, "/app/doctorassistantactivity", "app", null, -1, 199));
    atlas.put("/app/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedbackactivity", "app", null, -1, -2147483648));
    atlas.put("/app/InterviewHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, InterviewHistoryActivity.class, "/app/interviewhistoryactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PracticePointEditorActivity", RouteMeta.build(RouteType.ACTIVITY, PracticePointEditorActivity.class, "/app/practicepointeditoractivity", "app", null, -1, -2147483648));
    atlas.put("/app/ProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/app/protocolactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReservationGuideActivity", RouteMeta.build(RouteType.ACTIVITY, ReservationGuideActivity.class, "/app/reservationguideactivity", "app", null, -1, 299));
    atlas.put("/app/ShowResultActivity", RouteMeta.build(RouteType.ACTIVITY, ShowResultActivity.class, "/app/showresultactivity", "app", null, -1, 199));
    atlas.put("/app/WeiboAttestActivity", RouteMeta.build(RouteType.ACTIVITY, WeiboAttestActivity.class, "/app/weiboattestactivity", "app", null, -1, 199));
    // Keys from here to the end of the method start with a lowercase letter after the group
    // segment. A caller using an uppercase first letter would not find these entries.
    atlas.put("/app/accountBindActivity", RouteMeta.build(RouteType.ACTIVITY, AccountBindActivity.class, "/app/accountbindactivity", "app", null, -1, -2147483648));
    // The key "/app/consultRefundsActivity" has an extra s that the class ConsultRefundActivity
    // does not, so navigation must match the exact key string, not the class name.
    atlas.put("/app/consultRefundsActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultRefundActivity.class, "/app/consultrefundsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/consultUsefulExpressionsActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultUsefulExpressionsActivity.class, "/app/consultusefulexpressionsactivity", "app", null, -1, 299));
    // This is the last put in the method, so it would replace any earlier entry with the same key.
    // None of the 32 keys here repeat.
    atlas.put("/app/reservationIndexActivity", RouteMeta.build(RouteType.ACTIVITY, ReservationIndexActivity.class, "/app/reservationindexactivity", "app", null, -1, 299));
  }
}
