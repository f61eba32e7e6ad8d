// Stand-in for the ad SDK: an interstitial ad. Never loads an ad, so it is never shown.
package c.b.b.a.a;

import android.content.Context;

public class k {

    private String unitId;
    private c_2 listener;

    public k(Context context) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Loads an ad for the request: does nothing. */
    public void b(e_2 request) {
    }

    /** Sets the ad listener. */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Sets the ad unit id. */
    public void d(String unitId) {
        this.unitId = unitId;
    }

    /** Shows the loaded ad: does nothing, as nothing is ever loaded. */
    public void f() {
    }
}
