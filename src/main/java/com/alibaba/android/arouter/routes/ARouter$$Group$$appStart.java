package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.doctor.app.GuideActivity;
import com.brivonex.doctor.app.MainActivity;
import com.brivonex.doctor.app.SplashActivity;
import com.brivonex.doctor.ui.account.WeiboAttestActivity;
import com.brivonex.doctor.ui.assistant.DoctorAssistantActivity;
import com.brivonex.doctor.ui.bloc.BlocArticleListActivity;
import com.brivonex.doctor.ui.bloc.BlocIntroductoryActivity;
import com.brivonex.doctor.ui.certification.AccountBindActivity;
import com.brivonex.doctor.ui.certification.ShowResultActivity;
import com.brivonex.doctor.ui.consult.ConsultEditShareWordActivity;
import com.brivonex.doctor.ui.consult.ConsultUsefulExpressionsActivity;
import com.brivonex.doctor.ui.consult.love.ActivityDetailsActivity;
import com.brivonex.doctor.ui.consult.love.DonationRecordActivity;
import com.brivonex.doctor.ui.consult.love.LoveDoctorDaySettingActivity;
import com.brivonex.doctor.ui.consult.love.LoveIndexActivity;
import com.brivonex.doctor.ui.consult.love.PublicWelfareGuideActivity;
import com.brivonex.doctor.ui.index.GuideArticleActivity;
import com.brivonex.doctor.ui.newconsult.ConsultRefundActivity;
import com.brivonex.doctor.ui.protocol.ProtocolActivity;
import com.brivonex.doctor.ui.reservation.ReservationGuideActivity;
import com.brivonex.doctor.ui.reservation.ReservationIndexActivity;
import com.brivonex.doctor.ui.setting.FeedbackActivity;
import com.brivonex.doctor.ui.trading.TradingDetailsActivity;
import com.brivonex.doctor.ui.trading.TradingGuideActivity;
import com.brivonex.doctor.ui.trading.TradingIndexActivity;
import com.brivonex.doctor.ui.webview.BrandCollegeWebViewActivity;
import com.brivonex.doctor.ui.webview.DoctorWebViewActivity;

import java.util.Map;

/**
 * The app group's routes of the classes the build compiles so far (what arouter-compiler writes for them):
 * ARouter$$Group$$app names the whole app module, which is not all in the build yet.
 */
public class ARouter$$Group$$appStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/ActivityDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailsActivity.class, "/app/activitydetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DoctorWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorWebViewActivity.class, "/app/doctorwebviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DonationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, DonationRecordActivity.class, "/app/donationrecordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/guideactivity", "app", null, -1, -2147483648));
    atlas.put("/app/GuideArticleActivity", RouteMeta.build(RouteType.ACTIVITY, GuideArticleActivity.class, "/app/guidearticleactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LoveDoctorDaySettingActivity", RouteMeta.build(RouteType.ACTIVITY, LoveDoctorDaySettingActivity.class, "/app/lovedoctordaysettingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LoveIndexActivity", RouteMeta.build(RouteType.ACTIVITY, LoveIndexActivity.class, "/app/loveindexactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/app/PublicWelfareGuideActivity", RouteMeta.build(RouteType.ACTIVITY, PublicWelfareGuideActivity.class, "/app/publicwelfareguideactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TradingDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TradingDetailsActivity.class, "/app/tradingdetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TradingGuideActivity", RouteMeta.build(RouteType.ACTIVITY, TradingGuideActivity.class, "/app/tradingguideactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TradingIndexActivity", RouteMeta.build(RouteType.ACTIVITY, TradingIndexActivity.class, "/app/tradingindexactivity", "app", null, -1, -2147483648));
    atlas.put("/app/BlocArticleListActivity", RouteMeta.build(RouteType.ACTIVITY, BlocArticleListActivity.class, "/app/blocarticlelistactivity", "app", null, -1, 199));
    atlas.put("/app/BlocIntroductoryActivity", RouteMeta.build(RouteType.ACTIVITY, BlocIntroductoryActivity.class, "/app/blocintroductoryactivity", "app", null, -1, 199));
    atlas.put("/app/BrandCollegeWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, BrandCollegeWebViewActivity.class, "/app/brandcollegewebviewactivity", "app", null, -1, 299));
    atlas.put("/app/ConsultEditShareWordActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultEditShareWordActivity.class, "/app/consulteditsharewordactivity", "app", null, -1, 299));
    atlas.put("/app/DoctorAssistantActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorAssistantActivity.class, "/app/doctorassistantactivity", "app", null, -1, 199));
    atlas.put("/app/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedbackactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/app/protocolactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReservationGuideActivity", RouteMeta.build(RouteType.ACTIVITY, ReservationGuideActivity.class, "/app/reservationguideactivity", "app", null, -1, 299));
    atlas.put("/app/ShowResultActivity", RouteMeta.build(RouteType.ACTIVITY, ShowResultActivity.class, "/app/showresultactivity", "app", null, -1, 199));
    atlas.put("/app/WeiboAttestActivity", RouteMeta.build(RouteType.ACTIVITY, WeiboAttestActivity.class, "/app/weiboattestactivity", "app", null, -1, 199));
    atlas.put("/app/accountBindActivity", RouteMeta.build(RouteType.ACTIVITY, AccountBindActivity.class, "/app/accountbindactivity", "app", null, -1, -2147483648));
    atlas.put("/app/consultRefundsActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultRefundActivity.class, "/app/consultrefundsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/consultUsefulExpressionsActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultUsefulExpressionsActivity.class, "/app/consultusefulexpressionsactivity", "app", null, -1, 299));
    atlas.put("/app/reservationIndexActivity", RouteMeta.build(RouteType.ACTIVITY, ReservationIndexActivity.class, "/app/reservationindexactivity", "app", null, -1, 299));
  }
}
