// Stand-in for the ad SDK: the mobile ads setting manager; keeps initialization state and listeners. Never loads an ad.
package c.b.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import c.b.b.a.a.p;
import c.b.b.a.a.x.b_2;
import c.b.b.a.a.x.c_2;

public class zn2 {

    private static final zn2 instance = new zn2();

    /** Listeners waiting for initialization. */
    public final List<c_2> a = new ArrayList<>();
    /** Lock guarding initialization. */
    public final Object b = new Object();
    /** The ads manager, created by d(Context). */
    public pm2 c_4;
    /** Whether initialization has started. */
    public boolean d;
    /** Whether initialization has completed. */
    public boolean e;
    /** The request configuration; both fields unset by default. */
    public p g = new p();
    public ao2 h;

    /** Returns the single setting manager. */
    public static zn2 e() {
        return instance;
    }

    /** Returns the initialization status. */
    public b_2 a() {
        return new b_2();
    }

    /** Returns the SDK version string. */
    public String b() {
        return "1.0.1";
    }

    /** Creates the ads manager. */
    public void d(Context context) {
        c_4 = new pm2();
    }

    /** Initialization listener registered with the ads manager. */
    public class a_2 {

        public a_2(Object unused) {
        }
    }
}
