// Stand-in for the ad SDK: an interstitial ad. Never loads an ad, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Loads an ad for the request: does nothing. */
    public void loadAd(AdRequest request) {
    }

    /** Sets the ad listener: keeps nothing, as no ad ever closes. */
    public void setAdListener(AdListener listener) {
    }

    /** Sets the ad unit id: keeps nothing, as no ad is ever requested. */
    public void setAdUnitId(String unitId) {
    }

    /** Shows the loaded ad: does nothing, as nothing is ever loaded. */
    public void show() {
    }
}
