/*
 * Limits StartApp interstitial ads each day, using counters kept in the "APP_DATA" shared
 * preferences. startAppInt first runs startAppStatus, which stamps the current day, clears the
 * shown and clicked counters when the day changes, and refuses once clicks reach the configured
 * maximum. Then startAppMaxInt checks the shown count before the SDK is initialised and an ad is
 * loaded. When an ad arrives, the shown counter is raised before display, and each click raises
 * the clicked counter. Limits, the app id and the ad type list come from string resources read in
 * the constructor.
 */
package com.cylelin.zamusics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.FrameLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class UtilAd {

    private Context context;
    private SharedPreferences appData;
    private SharedPreferences.Editor appDataEditor;

    private FrameLayout StartAppBannerTopLayout;
    private FrameLayout.LayoutParams bannerParam;
    private Integer current_date, date_ads, max_ads_clicked;
    private Integer startapp_clicked, adtype_count, admob_clicked;

    private Boolean DOUBLE_ADS, MENU_ADS;
    private Integer MAX_ADS, MAX_ADS_CLICKED;
    private String STARTAPP;
    private Boolean STARTAPP_INT;
    private String STARTAPP_AD_TYPE;

    /**
     * Reads all limits and switches once. Integer.valueOf throws NumberFormatException on a
     * non-numeric max_ads or max_ads_clicked, and Boolean.valueOf yields true only for "true" in
     * any letter case.
     */
    public UtilAd(Context context) {
        this.context = context;

        MAX_ADS = Integer.valueOf(context.getString(R.string.max_ads));
        MAX_ADS_CLICKED = Integer.valueOf(context.getString(R.string.max_ads_clicked));
        DOUBLE_ADS = Boolean.valueOf(context.getString(R.string.double_ads));
        MENU_ADS = Boolean.valueOf(context.getString(R.string.menu_ads));

        STARTAPP = context.getString(R.string.startapp_id);
        STARTAPP_INT = Boolean.valueOf(context.getString(R.string.startapp_int));
        STARTAPP_AD_TYPE = context.getString(R.string.startapp_ad_type);

        appData = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
        // One editor is kept for every later write, and each put is committed with apply, so later
        // reads of the same preferences see the new values at once.
        appDataEditor = appData.edit();
    }

    /**
     * Passes page on unchanged: "default" picks a random configured type, and any other value is
     * used as the ad mode name.
     */
    public void showIntAd(String page) {
        startAppInt("null", page);
    }

    // [ BOF - MY START APP ADS SETTINGS ]
    public void startAppInitSDK() {
        // Creates a new StartAppAd and initialises the SDK on each call that passes the daily
        // status check and has a non-empty app id; startAppAd stays null until then.
        if (startAppStatus()) {
            if (!STARTAPP.isEmpty()) {
                startAppAd = new StartAppAd(context);
                StartAppSDK.init(context, STARTAPP, true);
            }
        }
    }

    private StartAppAd startAppAd;

    private Banner startAppBannerTop;

    private FrameLayout startAppBannerBottomLayout;
    private Banner startAppBannerBottom;
    private Banner startAppBannerMain;
    private Banner startAppBannerExit;

    public void startAppInt(String purpose, String page) {
        // Order matters: startAppStatus runs first and resets the daily counters on a new day,
        // before startAppMaxInt(false) reads the shown count without raising it.
        if (startAppStatus() && startAppMaxInt(false) && STARTAPP_INT && !STARTAPP.isEmpty()) {
            startAppInitSDK();
            // The page string is turned into an AdMode constant by name, so it must match one,
            // such as VIDEO or AUTOMATIC.
            startAppAd.loadAd(StartAppAd.AdMode.valueOf(getAdType(page)), new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    // Rechecks the limit and counts the ad as shown in one step, before showAd.
                    // With MAX_ADS 5 and a stored count of 4, the count becomes 5 and the ad
                    // shows; the next load is then refused.
                    if (startAppMaxInt(true)) {
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {}

                            @Override
                            public void adDisplayed(Ad ad) {}

                            @Override
                            public void adClicked(Ad ad) {
                                // Only clicks raise the counter that startAppStatus compares with
                                // MAX_ADS_CLICKED.
                                startAppClicked();
                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {
                                Log.e("startAppInt", "adNotDisplayed=" + ad.getErrorMessage());
                            }
                        });
                    }
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Log.e("startAppInt", "onFailedToReceiveAd=" + ad.getErrorMessage());
                }
            });
            startAppAd.setVideoListener(new VideoListener() {
                @Override
                public void onVideoCompleted() {}
            });
        } else {
            Log.e("startAppInt", "Limit=startAppStatus/startAppMaxInt");
        }
    }

    public String getAdType(String page) {
        String adType = "AUTOMATIC";
        // Any page other than "default" is returned as it is, without checking it against the
        // known types.
        if (!page.equals("default")) {
            adType = page;
        } else {
            //RANDOM AD TYPE
            String types = STARTAPP_AD_TYPE.trim();
            // Splits on commas with any surrounding spaces, so " VIDEO , OFFERWALL" becomes
            // [VIDEO, OFFERWALL]. An empty setting gives one empty entry, which then falls back to
            // AUTOMATIC.
            List<String> MY_AD_TYPE = Arrays.asList(types.split("\\s*,\\s*"));
            Random rand = new Random();
            adType = MY_AD_TYPE.get(rand.nextInt(MY_AD_TYPE.size()));
            //PROCESS RANDOM AD TYPE
            String[] TYPE = {"VIDEO", "AUTOMATIC", "OFFERWALL", "REWARDED_VIDEO"};
            // Counts matches of the random pick against the four supported modes; zero matches,
            // for an unsupported name such as BANNER, means the pick is replaced by AUTOMATIC.
            adtype_count = 0;
            for (String str : TYPE) {
                if (str.equals(adType)) {
                    adtype_count += 1;
                }
                Log.d("getAdType", "VAL=" + str + "|count=" + adtype_count);
            }
            if (adtype_count > 0) {
                Log.i("getAdType", "VALID=" + adType);
            } else {
                adType = "AUTOMATIC";
                Log.i("getAdType", "INVALID=" + adType);
            }
        }
        return adType;
    }

    /**
     * With point false, this only tests the shown count against MAX_ADS; with point true, it also
     * stores the count plus one when under the limit. The count is reset only by startAppStatus on
     * a new day.
     */
    public Boolean startAppMaxInt(Boolean point) {
        Integer startapp_max_int = appData.getInt("startapp_max_int", 0);
        Boolean result = false;
        if (startapp_max_int < MAX_ADS) {
            if (point) {
                startapp_max_int += 1;
                appDataEditor.putInt("startapp_max_int", startapp_max_int).apply();
            }
            result = true;
            Log.i("startAppMaxInt", "true=" + startapp_max_int);
        } else {
            result = false;
            Log.e("startAppMaxInt", "false=" + startapp_max_int);
        }
        return result;
    }

    public void startAppClicked() {
        // Reads, increments and writes back the stored click count; the field keeps a copy of the
        // stored value.
        startapp_clicked = appData.getInt("startapp_clicked", 0);
        startapp_clicked += 1;
        appDataEditor.putInt("startapp_clicked", startapp_clicked).apply();
        Log.e("startAppClicked", "count=" + startapp_clicked);
    }

    public Boolean startAppStatus() {
        Boolean result = false;
        //DATE
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
        Date nowDate = Calendar.getInstance().getTime();
        String strDate = sdfDate.format(nowDate);
        // The day as a yyyyMMdd integer, so two calls on the same local day compare equal and
        // calls on different days do not.
        current_date = Integer.parseInt(strDate);
        // Zero means no day is stored yet, so the first call stamps today and resets nothing.
        if (appData.getInt("date_ads", 0) == 0) {
            appDataEditor.putInt("date_ads", current_date).apply();
        }
        date_ads = appData.getInt("date_ads", 0);
        // Both branches set result to true; only the click check below decides the value returned.
        if (date_ads.equals(current_date)) {
            result = true;
        } else {
            // A new day: record it and start the daily counters again from 0.
            appDataEditor.putInt("date_ads", current_date).putInt("startapp_max_int", 0)
                    .putInt("startapp_clicked", 0).apply();
            result = true;
        }
        //CLICKED LIMIT
        startapp_clicked = appData.getInt("startapp_clicked", 0);
        max_ads_clicked = MAX_ADS_CLICKED;
        // Returns false once today's stored clicks reach MAX_ADS_CLICKED.
        if (startapp_clicked < max_ads_clicked) {
            result = true;
        } else {
            result = false;
        }
        //RESULT
        if (result) {
            Log.i("StartAppStatus", "true=" + startapp_clicked);
        } else {
            Log.e("StartAppStatus", "false=" + startapp_clicked);
        }
        return result;
    }
    // [ EOF - MY START APP ADS SETTINGS ]
}
