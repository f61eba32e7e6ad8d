// Stand-in for the ad SDK: an ad listener; callers override onAdClosed(). Never called by the stand-in.
package com.google.android.gms.ads;

public class AdListener {

    /** Called when the ad is closed. */
    public void onAdClosed() {
    }
}
