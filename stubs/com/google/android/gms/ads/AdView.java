// Stand-in for the ad SDK: a banner ad view that inflates from a layout. Never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request: does nothing. */
    public void loadAd(AdRequest request) {
    }
}
