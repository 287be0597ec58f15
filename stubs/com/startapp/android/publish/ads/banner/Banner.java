/** Stand-in for the StartApp ad SDK: only what UtilAd calls, no network. */
package com.startapp.android.publish.ads.banner;

public class Banner {
}
