/*
 * Robolectric tests of the application class. They check that first start loads every steel.json
 * row and stores "save" under sqlite2, and that getChannel returns official. They also check how
 * the preference helpers and the in-memory global-data helpers handle empty keys, null values and
 * mismatched types.
 */
package com.base.app;

import com.base.bean.SteelBean;
import com.orm.SugarRecord;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicatiomTest {
    private final BaseApplicatiom app = (BaseApplicatiom) RuntimeEnvironment.getApplication();

    @Test
    public void firstStartSeedsEveryRowOnce() throws Exception {
        // The expected count is the asset's array length, read the same way SQLiteManager reads
        // it.
        long rows = new JSONArray(new Scanner(app.getAssets().open("steel.json"), "UTF-8").useDelimiter("\\A").next()).length();
        assertEquals(rows, SugarRecord.count(SteelBean.class));
        assertEquals("save", app.getSharePreference("sqlite2"));
        // A second onCreate must leave the row count unchanged, so the data is not seeded twice.
        app.onCreate();
        assertEquals(rows, SugarRecord.count(SteelBean.class));
    }

    @Test
    public void channelComesFromManifest() {
        assertEquals("official", app.getChannel());
    }

    @Test
    public void sharePreferenceIgnoresEmptyKeyAndNullValue() {
        assertNull(app.getSharePreference("never"));
        app.saveToSharePreference("", "v");
        // An empty key is dropped without any write to the SubsideParamApplication preferences
        // file.
        assertFalse(app.getSharedPreferences("SubsideParamApplication", 0).contains(""));
        assertNull(app.getSharePreference(""));
        app.saveToSharePreference("k", "v");
        // A null value leaves the earlier value in place.
        app.saveToSharePreference("k", null);
        assertEquals("v", app.getSharePreference("k"));
    }

    @Test
    public void gloabDataKeepsTypesAndIgnoresNull() {
        app.saveGloabData("n", 5);
        app.saveGloabData("s", "x");
        app.saveGloabData("s", null);
        assertEquals(5, app.getGloabIntData("n"));
        // The typed getters fall back to 0 or the empty string when the key is empty or the stored
        // value has another type. getGloabData returns the empty string for an empty key but null
        // for an unknown one.
        assertEquals(0, app.getGloabIntData("s"));
        assertEquals(0, app.getGloabIntData(""));
        assertEquals("x", app.getGloabStrngData("s"));
        assertEquals("", app.getGloabStrngData("n"));
        assertEquals("", app.getGloabStrngData(""));
        assertEquals("x", app.getGloabData("s"));
        assertEquals("", app.getGloabData(""));
        assertNull(app.getGloabData("missing"));
    }
}
