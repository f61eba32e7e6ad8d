// Stand-in for the ad SDK: a callback target handed to the ads manager. Keeps nothing.
package c.b.b.a.e.a;

import android.content.Context;

public class yn2 {

    public yn2(zn2 settingManager, Context context) {
    }
}
