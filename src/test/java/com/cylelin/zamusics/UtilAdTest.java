/*
 * Exercises the ad helper's daily limits against a real activity under Robolectric: each ad
 * appears as a dialog counted through ShadowDialog, and the counters live in the APP_DATA
 * preferences. Tests cover the shown-ad cap, the click cap, the reset when the stored day differs,
 * and how an ad type is chosen.
 */
package com.cylelin.zamusics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilAdTest {

    private Activity activity;
    private UtilAd utilAd;
    private SharedPreferences appData;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        utilAd = new UtilAd(activity);
        appData = activity.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
    }

    /**
     * Limits come from string resources, so the tests follow whatever values are configured rather
     * than fixed numbers.
     */
    private int limit(int id) {
        return Integer.parseInt(activity.getString(id));
    }

    @Test
    public void stopsAtShownLimit() {
        int maxAds = limit(R.string.max_ads);
        for (int i = 0; i < maxAds; i++) {
            utilAd.showIntAd("default");
        }
        assertEquals(maxAds, ShadowDialog.getShownDialogs().size());
        // One call past the cap must show no new dialog and leave the counter at the cap.
        utilAd.showIntAd("default");
        assertEquals(maxAds, ShadowDialog.getShownDialogs().size());
        assertEquals(maxAds, appData.getInt("startapp_max_int", 0));
    }

    @Test
    public void clicksCountAndStopAtClickLimit() {
        int maxClicks = limit(R.string.max_ads_clicked);
        for (int i = 1; i <= maxClicks; i++) {
            utilAd.showIntAd("default");
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(i, appData.getInt("startapp_clicked", 0));
        }
        assertFalse(utilAd.startAppStatus());
        utilAd.showIntAd("default");
        assertEquals(maxClicks, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void newDayResetsDailyCounters() {
        // An old date with both counters at their caps means only a day reset can let the next ad
        // through.
        appData.edit().putInt("date_ads", 20000101).putInt("startapp_max_int", limit(R.string.max_ads))
                .putInt("startapp_clicked", limit(R.string.max_ads_clicked)).apply();
        utilAd.showIntAd("default");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, appData.getInt("startapp_max_int", 0));
        assertEquals(0, appData.getInt("startapp_clicked", -1));
        assertTrue(appData.getInt("date_ads", 0) > 20000101);
    }

    @Test
    public void adTypeKeepsPageOrPicksConfiguredType() {
        assertEquals("OFFERWALL", utilAd.getAdType("OFFERWALL"));
        String types = activity.getString(R.string.startapp_ad_type);
        // The configured types form a comma list, and the split trims spaces around each comma.
        assertTrue(Arrays.asList(types.split("\\s*,\\s*")).contains(utilAd.getAdType("default")));
    }
}
