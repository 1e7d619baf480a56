package com.home.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.home.base.manager.BaseSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The base library's settings store, in the app's preferences under the Application from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingsTest {
    @Test
    public void storesNativeTypesAndDoublesAndKeepsTheUuid() {
        BaseSettings settings = BaseSettings.get();
        settings.put("count", 7);
        settings.put("lat", 21.0285);
        assertEquals(Integer.valueOf(7), settings.get("count", 0));
        // A Double is not a preference type: it is written as JSON and read back through Gson.
        assertEquals(21.0285, settings.get("lat", 0.0), 1e-9);
        String uuid = settings.UUID();
        assertFalse(uuid.isEmpty());
        assertEquals(uuid, BaseSettings.get().UUID());
    }
}
