// Stand-in for the ad SDK: an interstitial ad. Never loads an ad, so it is never shown.
package c.b.b.a.a;

import android.content.Context;

public class k {

    public k(Context context) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Loads an ad for the request: does nothing. */
    public void b(e_2 request) {
    }

    /** Sets the ad listener: keeps nothing, as no ad ever closes. */
    public void c(c_2 listener) {
    }

    /** Sets the ad unit id: keeps nothing, as no ad is ever requested. */
    public void d(String unitId) {
    }

    /** Shows the loaded ad: does nothing, as nothing is ever loaded. */
    public void f() {
    }
}
