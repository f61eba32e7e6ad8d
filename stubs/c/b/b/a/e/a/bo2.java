// Stand-in for the ad SDK: a task that tells an initialization listener the status.
package c.b.b.a.e.a;

import c.b.b.a.a.x.c_2;

public class bo2 implements Runnable {

    private final zn2 settingManager;
    private final c_2 listener;

    public bo2(zn2 settingManager, c_2 listener) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settingManager.a());
    }
}
