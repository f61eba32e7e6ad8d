// Stand-in for the ad SDK: the fallback initialization status holder of the setting manager. Keeps nothing.
package c.b.b.a.e.a;

public class ao2 {

    public ao2(zn2 settingManager) {
    }
}
