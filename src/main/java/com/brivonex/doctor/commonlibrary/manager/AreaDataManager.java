package com.brivonex.doctor.commonlibrary.manager;

import android.content.Intent;

import com.brivonex.commlib.service.CommlibService;
import com.brivonex.service.app.AppConfig;

/**
 * The area dictionary (provinces, cities, counties) that the area pickers read from the stored
 * "CITY_DATA" JSON. requestAreaData asks the commlib service to fetch and store it again, as the
 * app does at start; the screens parse it on a later try.
 */
public class AreaDataManager {

    private static final AreaDataManager INSTANCE = new AreaDataManager();

    public static AreaDataManager getInstance() {
        return INSTANCE;
    }

    public void requestAreaData() {
        Intent intent = new Intent(AppConfig.application, CommlibService.class);
        intent.putExtra(CommlibService.BUSINESS_TYPE, CommlibService.GET_CITY_DATA);
        AppConfig.application.startForegroundService(intent);
    }
}
