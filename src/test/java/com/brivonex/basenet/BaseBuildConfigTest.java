/*
 * Robolectric tests for how BaseBuildConfig and H5UrlConfig derive server addresses from stored
 * values. setUp initializes AppConfig and the services, then removes CONFIG_ENV and CUSTOM_IP so
 * that each test starts with nothing stored. The tests then switch the environment through
 * EnvHelper or store CUSTOM_IP, and read the getters back. Since the same getters are read again
 * after each change, each one must reflect the values stored at the time of the call.
 */
package com.brivonex.basenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivonex.database.keyvalue.DataKey;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.startup.ServiceInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every server address comes from the stored environment (CONFIG_ENV), and a stored CUSTOM_IP
 * sends all of them (APIs and H5 pages) to that one address.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseBuildConfigTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Initialization runs before the two keys are removed through DataUtil.
        AppConfig.INSTANCE.init(app);
        new ServiceInitializer().create(app);
        DataUtil.INSTANCE.removeValueByKey(DataKey.CONFIG_ENV);
        DataUtil.INSTANCE.removeValueByKey(DataKey.CUSTOM_IP);
    }

    @Test
    public void nothingStoredMeansProduct() {
        // With neither key stored, the environment is product, which counts as neither dev nor
        // test.
        assertEquals("product", BaseBuildConfig.INSTANCE.getEnv());
        assertFalse(BaseBuildConfig.INSTANCE.isDevOrTestEnv());
        assertEquals("https://api.brivonex.example/", BaseBuildConfig.INSTANCE.getBaseUrl());
        assertEquals("https://h5.brivonex.example/", BaseBuildConfig.INSTANCE.getH5Domain());
    }

    @Test
    public void switchedEnvChoosesItsHosts() {
        EnvHelper.INSTANCE.switchEnv("test");
        assertEquals("test", EnvHelper.INSTANCE.getCurrentEnv());
        // test counts as a dev-or-test environment, while uat below does not.
        assertTrue(BaseBuildConfig.INSTANCE.isDevOrTestEnv());
        assertEquals("https://test-api.brivonex.example/", BaseBuildConfig.INSTANCE.getBaseUrl());
        assertEquals("https://test-medic.brivonex.example/", BaseBuildConfig.INSTANCE.getMedicBaseUrl());
        assertTrue(H5UrlConfig.INSTANCE.getWhatGold().startsWith("https://test-h5.brivonex.example/"));

        EnvHelper.INSTANCE.switchEnv("uat");
        assertFalse(BaseBuildConfig.INSTANCE.isDevOrTestEnv());
        assertEquals("https://uat-www.brivonex.example/", BaseBuildConfig.INSTANCE.getDomain());
        // getEnvName maps an environment key to its display name.
        assertEquals("预发布环境", EnvHelper.INSTANCE.getEnvName("uat"));
    }

    @Test
    public void customIpWinsOverEveryEnvAndGoesAwayWhenRemoved() {
        EnvHelper.INSTANCE.switchEnv("dev");
        // CUSTOM_IP is stored without a trailing slash, and every getter below returns it with a
        // slash added.
        DataUtil.INSTANCE.setValue(DataKey.CUSTOM_IP, "http://127.0.0.1:8080");

        String custom = "http://127.0.0.1:8080/";
        assertEquals(custom, BaseBuildConfig.INSTANCE.getBaseUrl());
        assertEquals(custom, BaseBuildConfig.INSTANCE.getDomain());
        assertEquals(custom, BaseBuildConfig.INSTANCE.getMedicBaseUrl());
        assertEquals(custom, BaseBuildConfig.INSTANCE.getMidAuthBaseUrl());
        assertEquals(custom, BaseBuildConfig.INSTANCE.getUpgradeBaseUrl());
        assertEquals(custom, BaseBuildConfig.INSTANCE.getH5Domain());
        // Composite URLs such as the prescription detail and article share links also start with
        // the custom address.
        assertTrue(BaseBuildConfig.INSTANCE.getPrescriptionDetailUrl().startsWith(custom));
        assertTrue(H5UrlConfig.INSTANCE.getArticleShareLink().startsWith(custom));

        // Removing the key brings back the dev hosts, because dev is still the stored environment.
        DataUtil.INSTANCE.removeValueByKey(DataKey.CUSTOM_IP);
        assertEquals("https://dev-api.brivonex.example/", BaseBuildConfig.INSTANCE.getBaseUrl());
    }
}
