package app.base.common.core.config;

import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.commonlibrary.entity.DoctorAppConfigModel;
import com.brivonex.doctor.sdk.utils.FileUtils;

/**
 * The app's saved settings (guides seen, friend counts): the DoctorAppConfigModel that DoctorConfig
 * loads from its file, saved back to that file.
 */
public class AppConfigManager {
    private static AppConfigManager instance;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    public DoctorAppConfigModel getConfig() {
        return DoctorConfig.getInstance().getDoctorAppConfigModel();
    }

    public void saveConfig(DoctorAppConfigModel model) {
        DoctorConfig.getInstance().mDoctorAppConfigModel = model;
        FileUtils.saveObject(DoctorConfig.getInstance().getAppConfigPath(), model);
    }
}
