/*
 * Forwards ad clicks to a listener set through a(); both methods lock this object, and a
 * RemoteException is passed to p.c instead of being rethrown.
 */
package c.c.b.b.g.a;

import android.os.RemoteException;

public final class kt0 implements w52 {
    public v62 b;

    public final synchronized void a(v62 listener) {
        this.b = listener;
    }

    @Override
    public final synchronized void onAdClicked() {
        if (b != null) {
            try {
                b.onAdClicked();
            } catch (RemoteException remoteException) {
                c.c.b.b.d.l.p.c("Remote Exception at onAdClicked.", remoteException);
            }
        }
    }
}
