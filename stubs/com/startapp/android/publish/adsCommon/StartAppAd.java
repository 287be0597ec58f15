/** Stand-in for the StartApp ad SDK: only what UtilAd calls, no network. */
package com.startapp.android.publish.adsCommon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode { VIDEO, AUTOMATIC, OFFERWALL, REWARDED_VIDEO }

    private Context context;
    private AdMode mode;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Calls the listener before returning, unlike StartApp, which loads over the network and calls
     * back later.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        if (StartAppSDK.appId == null) {
            errorMessage = "StartAppSDK.init was not called";
            listener.onFailedToReceiveAd(this);
        } else {
            this.mode = mode;
            listener.onReceiveAd(this);
        }
    }

    /** Shows the ad as a full-screen dialog with the mode's name; a click on it closes it. */
    public void showAd(final AdDisplayListener listener) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText(mode.name());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.adClicked(StartAppAd.this);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.adHidden(StartAppAd.this);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        listener.adDisplayed(this);
    }

    public void setVideoListener(VideoListener listener) {
        // The stand-in plays no video, so the listener is never called.
    }
}
