// Stand-in for the ad SDK: the ads manager. Every call does nothing.
package c.b.b.a.e.a;

import android.os.RemoteException;

import c.b.b.a.c.b_2;

public class pm2 {

    public void C1(f_2 configuration) throws RemoteException {
    }

    public void C7(String appId, b_2<?> callbackTarget) throws RemoteException {
    }

    public void N0() throws RemoteException {
    }

    public void P3(zn2.a_2 listener) throws RemoteException {
    }

    public void W0(fb adapterCreator) throws RemoteException {
    }
}
