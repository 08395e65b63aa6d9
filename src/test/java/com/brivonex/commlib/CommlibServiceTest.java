/*
 * Tests CommlibService with the BackendStandIn replying to the config and city dictionary paths.
 * start builds the service with a BUSINESS_TYPE extra and runs one start command. await pumps the
 * main looper until the backend has recorded a request on a path, for up to five seconds, and
 * idleFor keeps pumping for a fixed time so that replies handled on the main thread land before
 * the asserts. The parsed results are read back from CommlibConst and the CityDataUtil singleton.
 */
package com.brivonex.commlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commlib.constant.CommlibConst;
import com.brivonex.commlib.service.CommlibService;
import com.brivonex.commlib.utils.CityDataUtil;
import com.brivonex.host.BackendStandIn;
import com.brivonex.service.app.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up service: START_APP fetches the login/splash config and the city tree, which the
 * pickers then read; GET_CITY_DATA fetches only the city tree.
 */
@RunWith(RobolectricTestRunner.class)
public class CommlibServiceTest {

    private static final String SPLASH = "login/config/findLoginConfigByBusinessCenter";
    private static final String CITIES = "basic/dict/getDictionaryTree";

    private Application app;
    private BackendStandIn backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = CommlibTestSupport.start();
        // The id 77 in this reply is checked later in the stored login config.
        backend.reply(SPLASH, "{\"configIdentify\":\"mobileDefault\",\"id\":77,\"title\":\"欢迎\",\"protocolInfoVos\":[]}");
        // Three levels, one entry each: one province, one city, one district.
        backend.reply(CITIES, "[{\"dictValue\":\"浙江省\",\"dictId\":\"33\",\"dictDesc\":\"浙江省\",\"list\":["
                + "{\"dictValue\":\"杭州市\",\"dictId\":\"3301\",\"list\":[{\"dictValue\":\"西湖区\",\"dictId\":\"330106\"}]}]}]");
    }

    private void start(String type) {
        Intent intent = new Intent(app, CommlibService.class).putExtra(CommlibService.BUSINESS_TYPE, type);
        // Flags 0 and start id 1, for a single start request.
        Robolectric.buildService(CommlibService.class, intent).create().startCommand(0, 1);
    }

    private BackendStandIn.Request await(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        BackendStandIn.Request req = null;
        // Returns null when nothing arrives in time, and the callers assert on that null.
        while (req == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            req = backend.lastRequest(path);
            if (req == null) Thread.sleep(20);
        }
        return req;
    }

    private void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void startAppLoadsConfigAndCities() throws Exception {
        start(CommlibService.START_APP);
        BackendStandIn.Request splash = await(SPLASH);
        assertNotNull("no config request", splash);
        assertEquals("mobileDefault", splash.json.getAsJsonObject().get("configIdentify").getAsString());
        // The service adds businessType "doctor" to the configIdentify it sends.
        assertEquals("doctor", splash.json.getAsJsonObject().get("businessType").getAsString());
        BackendStandIn.Request cities = await(CITIES);
        assertNotNull("no city request", cities);
        assertEquals("MAP", cities.json.getAsJsonObject().get("dictType").getAsString());

        // Gives the replies time to be parsed and stored before they are read.
        idleFor(300);
        assertEquals(Long.valueOf(77), CommlibConst.INSTANCE.getLoginConfigData().getId());
        // Each level is one list deeper: options1[0], then options2[0][0], then options3[0][0][0].
        assertTrue(CityDataUtil.Companion.get().parseCityJsonData());
        assertEquals("浙江省", CityDataUtil.Companion.get().getOptions1().get(0).getPickerViewText());
        assertEquals("杭州市", CityDataUtil.Companion.get().getOptions2().get(0).get(0));
        assertEquals("西湖区", CityDataUtil.Companion.get().getOptions3().get(0).get(0).get(0));
    }

    @Test
    public void theForegroundNotificationHasAnIcon() {
        Intent intent = new Intent(app, CommlibService.class).putExtra(CommlibService.BUSINESS_TYPE, CommlibService.GET_CITY_DATA);
        // Only create is run, so the foreground notification must be posted there, before any
        // start command.
        CommlibService service = Robolectric.buildService(CommlibService.class, intent).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull("no foreground notification", notification);
        assertNotNull("the system rejects a foreground notification without a small icon", notification.getSmallIcon());
    }

    @Test
    public void cityDataRequestFetchesOnlyCities() throws Exception {
        start(CommlibService.GET_CITY_DATA);
        assertNotNull(await(CITIES));
        // Waits a little longer, so that a late config request would also have been recorded
        // before the null check.
        idleFor(200);
        assertNull(backend.lastRequest(SPLASH));
    }
}
