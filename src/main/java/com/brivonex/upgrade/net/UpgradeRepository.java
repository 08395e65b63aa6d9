/*
 * Builds the client for the upgrade server and asks it whether a newer app version exists. The
 * constructor configures one RxHttp request with the upgrade base URL, 30-second timeouts, an
 * UpgradeInterceptor and retry on connection failure, then creates the UpgradeApi from it.
 * checkUpgrade sends a query map built from the app's channel, its version name, the fixed
 * platform "android" and an app id chosen by whether the running app is the doctor app.
 */
package com.brivonex.upgrade.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;
import com.brivonex.upgrade.data.AppUpgradeResponse;
import com.brivonex.upgrade.data.UpgradeData;
import com.brivonex.utils.os.AndroidUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;

public final class UpgradeRepository {
    @NotNull
    public final UpgradeApi appUpgradeApi;

    @NotNull
    public final Observable<AppUpgradeResponse<UpgradeData>> checkUpgrade() {
        return this.appUpgradeApi.checkUpgrade(this.getCheckUpGradeMap());
    }


    /**
     * Rebuilt on each call, so it reflects the channel and version at that moment; the app id is
     * always one of two fixed strings.
     */
    public final HashMap<String, String> getCheckUpGradeMap() {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        String channel = AndroidUtil.Companion.get().getChannel(AppConfig.INSTANCE.getApplication());
        String versionName = AndroidUtil.Companion.get().getAppVersionName(AppConfig.INSTANCE.getApplication());
        if (BaseBuildConfig.INSTANCE.isDoctorApp(AppConfig.INSTANCE.getApplication())) {
            dataMap.put("appId", "aiwen-doctor");
        } else {
            dataMap.put("appId", "aiwen-feldsher");
        }
        dataMap.put("version", versionName);
        dataMap.put("platform", "android");
        dataMap.put("channelCode", channel);
        return dataMap;
    }

    public UpgradeRepository() {

        Interceptor interceptor = new UpgradeInterceptor();
        String baseUrl = BaseBuildConfig.INSTANCE.getUpgradeBaseUrl();
        BaseRequest request = RxHttp.get().request(baseUrl);
        request.setHttpLog(false);
        request.setConnectTimeout(30);
        request.setReadTimeout(30);
        request.setWriteTimeout(30);
        request.setInterceptors(new Interceptor[]{interceptor});
        request.context(AppConfig.INSTANCE.getApplication());
        request.setRetryOnConnectionFailure(true);
        // The API field is assigned only here, so it is ready before checkUpgrade can run.
        this.appUpgradeApi = request.createApi(UpgradeApi.class);
    }
}
