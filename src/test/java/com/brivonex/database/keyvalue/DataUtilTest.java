/*
 * Checks that DataUtil keeps each supported type in MMKV and returns the defaults for missing
 * keys. setUp initialises AppConfig with the test application and then clears all data, so every
 * test starts from an empty store and no keys carry over between tests. Each test writes values
 * and reads them back through the typed getters.
 */
package com.brivonex.database.keyvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivonex.service.app.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** DataUtil keeps each supported type through MMKV; reads of missing keys give the defaults. */
@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

    private final DataUtil data = DataUtil.INSTANCE;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        data.clearAllData();
    }

    @Test
    public void storesEachTypeAndReadsItBack() {
        data.setValue("t_string", "医生");
        data.setValue("t_int", 7);
        data.setValue("t_bool", true);
        data.setValue("t_long", 1234567890123L);
        data.setValue("t_float", 1.5f);
        data.setValue("t_double", 2.25d);

        assertEquals("医生", data.getString("t_string"));
        assertEquals(7, data.getInt("t_int"));
        assertTrue(data.getBoolean("t_bool"));
        assertEquals(1234567890123L, data.getLong("t_long"));
        assertEquals(1.5f, data.getFloat("t_float"), 0f);
        assertEquals(2.25d, data.getDouble("t_double"), 0d);
    }

    @Test
    public void missingKeysGiveDefaultsAndRemovedKeysAreGone() {
        // A null default comes back as an empty string for strings and as 0 for ints.
        assertEquals("", data.getString("absent", null));
        assertEquals("fallback", data.getString("absent", "fallback"));
        assertEquals(0, data.getInt("absent", null));
        assertFalse(data.getBoolean("absent"));
        assertEquals(3L, data.getLong("absent", 3L));

        data.setString("k", "v");
        data.removeValueByKey("k");
        // After removal, a read without a default gives an empty string, the same as a key never
        // set.
        assertEquals("", data.getString("k"));

        // A List is not among the stored types, so a string read of this key falls back to the
        // given default.
        data.setValue("list", Collections.singletonList("x"));
        assertEquals("none", data.getString("list", "none"));
    }
}
