// Stand-in for the ad SDK: logging helpers, written to android.util.Log.
package c.b.b.a.b.j;

import android.util.Log;

public final class j {

    private static final String TAG = "Ads";

    private j() {
    }

    public static void T2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void X2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void o3(String message) {
        Log.i(TAG, message);
    }
}
