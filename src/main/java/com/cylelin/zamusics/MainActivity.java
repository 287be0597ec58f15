package com.cylelin.zamusics;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: offers an interstitial of a configured type when the app opens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on each creation, so recreating the activity asks for an ad again.
        new UtilAd(this).showIntAd("default");
    }
}
