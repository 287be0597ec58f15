/** Stand-in for the StartApp ad SDK: only what UtilAd calls, no network. */
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
