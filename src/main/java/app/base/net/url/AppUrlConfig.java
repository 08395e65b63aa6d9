package app.base.net.url;

import com.brivonex.basenet.BaseBuildConfig;

/** H5 pages on the app's H5 domain: the doctor-friend part and the live-lesson pages. */
public class AppUrlConfig {
    /** 医友互推 guide page */
    public static String getFriendGuideUrl() {
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/friend/guide";
    }

    /** What intimacy (亲密度) means and how it grows */
    public static String getIntimacyUrl() {
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/friend/intimacy";
    }

    /** The live-lesson part's "about" page (the logo in the live index's title bar) */
    public static String getAboutUrl() {
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/video/live/about";
    }

    /** How to broadcast a live lesson (the guide before the agreement) */
    public static String getLiveGuideUrl() {
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/video/live/guide";
    }

    /** A lesson's page, where listeners sign up and listen (what sharing a lesson links to) */
    public static String getLiveLessonUrl(String lessonId) {
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/video/live/lesson?lessonId=" + lessonId;
    }

    /** The live-lesson service agreement the doctor agrees to before broadcasting */
    public static String getLiveAgreementUrl() {
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/chart/agreement/videoLive";
    }
}
