// Stand-in for the ad SDK: the feature flags. Initialization is reported available, so callers take the plain path.
package c.b.b.a.e.a;

import android.content.Context;

public final class a0 {

    public static final p<Boolean> y2 = new p<>(Boolean.TRUE);

    private a0() {
    }

    /** Loads the flags: does nothing, every flag keeps its default. */
    public static void a(Context context) {
    }
}
