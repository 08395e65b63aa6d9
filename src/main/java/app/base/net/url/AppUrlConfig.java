package app.base.net.url;

import com.brivonex.basenet.BaseBuildConfig;

/** H5 pages of the doctor-friend part, on the app's H5 domain. */
public class AppUrlConfig {
    /** 医友互推 guide page */
    public static String getFriendGuideUrl() {
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/friend/guide";
    }

    /** What intimacy (亲密度) means and how it grows */
    public static String getIntimacyUrl() {
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/friend/intimacy";
    }
}
