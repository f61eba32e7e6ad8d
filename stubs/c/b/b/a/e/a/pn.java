// Stand-in for the ad SDK: holds the main-thread handler.
package c.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class pn {

    public static final Handler b = new Handler(Looper.getMainLooper());

    private pn() {
    }
}
