// Stand-in for the ad SDK: its entry point. Initialization never completes, so the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /** Initializes the SDK: does nothing, as no ad is ever loaded. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
