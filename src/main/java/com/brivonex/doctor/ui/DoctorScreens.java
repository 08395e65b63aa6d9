/*
 * Opens the legacy screens from any Activity through static calls only. Screens with an ARouter
 * route are reached by building that path and adding extras to it. The others get an explicit
 * Intent, whose class name goScreen fills in before starting it. The photo viewer takes all its
 * arguments as one Bundle, and its shorter overloads pass defaults on to the longest one. No state
 * is kept between calls, so each call stands alone.
 */
package com.brivonex.doctor.ui;

/**
 * Navigation of the legacy app screens (public welfare, business activities, photos), shared by
 * BaseDoctorActivity and BaseDoctorFragmentActivity. Targets are named by route or class name, so
 * the bases compile without the screens.
 */
public final class DoctorScreens {

    /**
     * No instances: every member is static.
     */
    private DoctorScreens() {
    }

    /**
     * Sets the class name on the caller's Intent, using the Activity's own package, then starts
     * it, so the extras already put on that Intent travel with it. The Intent passed in is changed
     * in place. If no Activity of that name is declared, startActivity throws
     * ActivityNotFoundException.
     */
    static void goScreen(android.app.Activity a, String className, android.content.Intent extras) {
        extras.setClassName(a, className);
        a.startActivity(extras);
    }

    public static void goLoveIndexActivity(android.app.Activity a) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/LoveIndexActivity").navigation(a);
    }

    public static void goLoveDoctorDaySettingActivity(android.app.Activity a) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/LoveDoctorDaySettingActivity").navigation(a);
    }

    /**
     * The id goes under "public_welfare_projects_ID", the same key that
     * goActivitySettingSignActivity and goActivityShareActivity use for it.
     */
    public static void goActivityDetailsActivity(android.app.Activity a, String activityId) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ActivityDetailsActivity")
                .withString("public_welfare_projects_ID", activityId).navigation(a);
    }

    /**
     * Goes by class name rather than route; the type string is stored under
     * "activity_setting_sign" next to the project id.
     */
    public static void goActivitySettingSignActivity(android.app.Activity a, String activityType, String activityId) {
        goScreen(a, "com.brivonex.doctor.ui.consult.love.ActivitySettingSignActivity", new android.content.Intent()
                .putExtra("activity_setting_sign", activityType)
                .putExtra("public_welfare_projects_ID", activityId));
    }

    /**
     * The model travels as a Serializable extra, so the receiving screen must read it back under
     * the same key.
     */
    public static void goPublicWelfareProjectsDetailsActivity(android.app.Activity a, java.io.Serializable projectsModel) {
        goScreen(a, "com.brivonex.doctor.ui.consult.love.PublicWelfareProjectsDetailsActivity", new android.content.Intent()
                .putExtra("public_welfare_projects_model", projectsModel));
    }

    public static void goTradingIndexActivity(android.app.Activity a) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/TradingIndexActivity").navigation(a);
    }

    public static void goTradingDetailsActivity(android.app.Activity a, String tradingId) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/TradingDetailsActivity")
                .withString("trading_id", tradingId).navigation(a);
    }

    /**
     * The flag is passed as a boolean extra under "trading_setting".
     */
    public static void goTradingSettingActivity(android.app.Activity a, boolean checked) {
        goScreen(a, "com.brivonex.doctor.ui.trading.TradingSettingActivity", new android.content.Intent()
                .putExtra("trading_setting", checked));
    }

    /**
     * Uses the same "trading_id" key as the ARouter details route, here on an explicit Intent.
     */
    public static void goMicroblogActivity(android.app.Activity a, String tradingId) {
        goScreen(a, "com.brivonex.doctor.ui.trading.MicroblogActivity", new android.content.Intent()
                .putExtra("trading_id", tradingId));
    }

    public static void goCompleteConfirmationActivity(android.app.Activity a, String tradingId) {
        goScreen(a, "com.brivonex.doctor.ui.trading.CompleteConfirmationActivity", new android.content.Intent()
                .putExtra("trading_id", tradingId));
    }

    /** The photo viewer (/common/ImageActivity) at the first photo, without delete. */
    public static void goImageActivity(android.app.Activity a, java.util.List<com.brivonex.commbean.PhotoModel> photos) {
        // Delegates with position 0, delete false and flagDelete false.
        goImageActivity(a, photos, 0, false, false);
    }

    public static void goImageActivity(android.app.Activity a, java.util.List<com.brivonex.commbean.PhotoModel> photos, int position, boolean delete) {
        // Same as the five-argument form, with flagDelete false.
        goImageActivity(a, photos, position, delete, false);
    }

    public static void goImageActivity(android.app.Activity a, java.util.List<com.brivonex.commbean.PhotoModel> photos, int position, boolean delete, boolean flagDelete) {
        android.os.Bundle bundle = new android.os.Bundle();
        // The list is copied into an ArrayList because Bundle.putSerializable needs a
        // Serializable, and the List type does not promise one. A null list throws
        // NullPointerException here, before any navigation.
        bundle.putSerializable("intent_photolist_key", new java.util.ArrayList<>(photos));
        bundle.putInt("intent_photo_position", position);
        bundle.putBoolean("intent_photo_delete", delete);
        bundle.putBoolean("intent_photo_flag_delete", flagDelete);
        // All four values go to ARouter in one Bundle. For example, goImageActivity(a, photos, 2,
        // true) opens at the third photo with delete true and flagDelete false.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/ImageActivity").with(bundle).navigation(a);
    }

    public static void goActivityShareActivity(android.app.Activity a, String listType, String activityId) {
        goScreen(a, "com.brivonex.doctor.ui.consult.love.ActivityShareActivity", new android.content.Intent()
                .putExtra("public_welfare_share_list_type", listType)
                .putExtra("public_welfare_projects_ID", activityId));
    }
}
