/*
 * Holds process-wide doctor-app settings in a lazily created singleton. init stores the
 * application Context in a static field, derives the app-private data path from the package name,
 * and writes the screen width and installed version code to shared preferences through
 * BrivoNexConfig. The version and config-path getters, and getDoctorAppConfigModel when its model
 * is not yet loaded, read mContext, so init must run first. getDoctorAppConfigModel loads a saved
 * config object from the cache directory once and keeps it in memory. The nested interfaces only
 * name Intent extra keys and preference keys.
 */
package com.brivonex.doctor.commonlibrary.common;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brivonex.doctor.commonlibrary.entity.DoctorAppConfigModel;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.utils.ActivityUtils;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.FileUtils;
import com.brivonex.doctor.sdk.utils.PackageUtils;

/**
 * 医我版全局应用数值
 */
public class DoctorConfig {

    public static DoctorConfig mInstance;
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    /**
     * Empty until init replaces it with the package's data directory path.
     */
    public static String AppPrivatePath = "";

    public boolean drHasPracticePoint;//是否坐诊
    /**
     * Cache for getDoctorAppConfigModel; it stays null until the first call.
     */
    public DoctorAppConfigModel mDoctorAppConfigModel;

    /**
     * synchronized makes the null check and the creation one step, so concurrent first callers get
     * the same instance.
     */
    public static synchronized DoctorConfig getInstance() {
        if (mInstance == null) {
            mInstance = new DoctorConfig();
        }
        return mInstance;
    }

    @SuppressLint("SdCardPath")
    public void init(Context context) {
        mContext = context;
        // For a package named com.example.app, this yields /data/data/com.example.app.
        AppPrivatePath = "/data/data/" + mContext.getPackageName();
        setScreenWidth(ActivityUtils.getDisplayPixelWidth(context));
        // Because this runs on every init, the stored version code is always overwritten with the
        // installed one.
        initPackage();
    }

    public DoctorAppConfigModel getDoctorAppConfigModel() {
        // The file is read only on the first call; later calls return the cached model even if the
        // file has changed since.
        if (null == mDoctorAppConfigModel) {
            Object obj = FileUtils.getSaveObject(getAppConfigPath());
            // A missing or empty saved object yields a fresh default model, which is not written
            // back to disk here.
            if (BeanUtils.isEmpty(obj)) {
                mDoctorAppConfigModel = new DoctorAppConfigModel();
            } else {
                // If the file holds an object of another type, this cast throws
                // ClassCastException.
                mDoctorAppConfigModel = (DoctorAppConfigModel) obj;
            }
        }
        return mDoctorAppConfigModel;
    }

    public String getAppConfigPath() {
        // Uses mContext, so calling this before init throws NullPointerException.
        return mContext.getCacheDir().getAbsolutePath() + "/appConfig.obj";
    }

    /**
     * 获取当前屏幕宽度
     */
    public int getScreenWidth() {
        // Returns 720 when no width has been stored yet.
        return BrivoNexConfig.getInt(ConfigSPKey.SCREEN_WIDTH, 720);
    }

    /**
     * 存储当前屏幕宽度
     */
    public void setScreenWidth(int width) {
        BrivoNexConfig.setSPValue(ConfigSPKey.SCREEN_WIDTH, width);
    }

    /**
     * 存储当前宝贝版应用版本号
     */
    public void setPackateVersion(int versionCode) {
        BrivoNexConfig.setSPValue(ConfigSPKey.APP_VERSION_CODE, versionCode);
    }


    /**
     * 获取存储的版本号
     */
    public int getPacakgeVersion() {
        // A stored value of 0 counts as unset: the installed version is read, saved and returned.
        // Otherwise the stored value is read a second time and returned.
        if (BrivoNexConfig.getInt(ConfigSPKey.APP_VERSION_CODE) == 0) {
            int versionCode = PackageUtils.getVersionCode(mContext);
            setPackateVersion(versionCode);
            return versionCode;
        } else {
            return BrivoNexConfig.getInt(ConfigSPKey.APP_VERSION_CODE);
        }

    }

    /**
     * 初始化存储的版本号
     */

    public void initPackage() {
        setPackateVersion(PackageUtils.getVersionCode(mContext));
    }

    public Context getContext() {
        return mContext;
    }

    public interface ConfigIntentKey {
        String WEB_URL = "web_url";
        String WEB_TITLE = "web_title";
        String WEB_TITLE_CUSTOM = "titleCustom";

        String SHARE_TYPE = "share_type";
        String KEY_BOOLEAN = "KEY_BOOLEAN";
        String CONSULT_TYPE = "consult_type";
        String COMMUNITY_TYPE = "community_type";
        String COMMUNITY_ID = "community_id";
        String COMMUNITY_ACTIVITY_TYPE = "community_activity_type";
        String COMMUNITY_JUMP_TYPE = "community_jump_type";
        String CONSULT_ID = "consult_id";
        String AREAS_EXPERTISE = "areas_expertise";
        //活动ID key
        String ACTIVITY_DONATION_TYPE = "look_donation_type";
        String PUBLIC_WELFARE_PROJECTS_ID = "public_welfare_projects_ID";
        String PUBLIC_WELFARE_PROJECTS_NAME = "public_welfare_projects_NAME";
        String PUBLIC_WELFARE_PROJECTS_MODEL = "public_welfare_projects_model";
        String PUBLIC_WELFARE_SHARE_LIST_TYPE = "public_welfare_share_list_type";//百科分享VIP

        /**
         * 选中图片标识
         */
        String INTENT_PHOTO_FLAG_DELETE = "intent_photo_flag_delete";

        /**
         * Has the same value, share_type, as SHARE_TYPE, so the two keys cannot hold different
         * values in one Bundle.
         */
        String SET_SHARE_TYPE = "share_type";
        String SET_SHARE_CONTENT = "share_content";


        String CONSULT_NUM = "consult_num";

        //广告URL
        String ARTICLE_ID = "article_id";
        String ARTICLE_MODEL = "article_model";//文章实体大对象

        String ACTIVITY_SETTING_SING = "activity_setting_sign";
        String TRADING_STATUS = "trading_states";

        String TRADING_SETTING = "trading_setting";

        //guideWeb
        String GUIDE_PAGE_TYPE = "guide_page_type";
        //reservationAddress
        String RESERVATION_ADDRESS = "reservation_address";

        String RESOURCES_ID = "resource_id";

        //consult分享编辑
        String BRAND_EDIT = "brand_share_edit";
        String BRAND_IMAGE_URL = "brand_share_image_url";
        String BRAND_HINT = "brand_share_hint";
        String BRAND_TITLE = "brand_share_title";
        String BRAND_ARTICLE_ID = "brand_share_article_id";

        String ISSHOW_GUIDEBUTTON = "isShow_guideButton";
        /**
         * 场景详情id
         */
        String INTENT_KEY_SCENE_SUBJECT_ID = "intent_key_scene_subject_id";

    }

    /**
     * SharedPreferences
     * key
     */
    public interface ConfigSPKey {

        /**
         * 当前用户信息
         */
        String USER_ACCOUNT = "i_ask_user_name";
        String USER_PASSWORD = "i_ask_user_password";


        /**
         * 当前屏幕宽度
         */
        String SCREEN_WIDTH = "screen_width_key";

        /**
         * 进入前台的时间
         */
        String FORE_GROUND_TIME = "fore_ground_time";

        /**
         * 退入后台的时间
         */
        String BACK_GROUND_TIME = "back_ground_time";

        /**
         * 宝贝版版本号
         */
        String APP_VERSION_CODE = "app_version_code";


        /**
         * 应用内首页爱宝贝关闭曝光时间
         */
        String TIME_CLOSE_LOVEINDEX_TIP = "key_time_close_loveindex_tip";


    }
}
