/*
 * Checks that launching the main activity at once shows an ad dialog and records exactly one shown
 * ad in the APP_DATA preferences.
 */
package com.cylelin.zamusics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsOneAd() {
        // setup() runs onCreate, where the ad request happens, so the dialog exists before the
        // assertions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, activity.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE)
                .getInt("startapp_max_int", 0));
    }
}
