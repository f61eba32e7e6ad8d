// Stand-in for the ad SDK: the shared mediation adapter initializer. Does nothing.
package c.b.b.a.e.a;

import android.content.Context;

public class wa {

    /** The shared instance, created by the caller on first use. */
    public static wa b;

    public void b(Context context, String appId) {
    }
}
