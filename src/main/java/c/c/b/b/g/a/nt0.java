/*
 * Starts a remote load through an rt0 for a fixed ad unit id and reports the text held by the
 * stored n82.
 */
package c.c.b.b.g.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzuh;

public final class nt0 {
  public n82 c_4;
  public boolean d;
  public final rt0<dy> a;
  public final String b;

  public nt0(rt0<dy> remoteHolder, String adUnitId) {
    super();
    this.a = remoteHolder;
    this.b = adUnitId;
  }

  /**
   * Clearing c_4 first makes c() and a() return null until c_4 is set again. A qt0 holding this
   * instance is handed to the load.
   */
  public final synchronized void a(zzuh zzuh, int loadAttempt) {
    c_4 = null;
    this.a.a(zzuh, b, new wt0(loadAttempt), new qt0(this));
  }

  /**
   * Forwards to a.u() under this object's lock.
   */
  public final synchronized boolean b() {
    return a.u();
  }

  /**
   * Returns c_4.I(), or null when c_4 is unset. A RemoteException is logged and also yields null;
   * a() behaves the same.
   */
  public final synchronized String c() {
    try {
      if (false) {
        throw (RemoteException) null;
      }
      if (c_4 != null) {
        return c_4.I();
      }
      return null;
    } catch (RemoteException e) {
      c.c.b.b.d.l.p.d("#007 Could not call remote method.", e);
      return null;
    }
  }

  public final synchronized String a() {
    try {
      if (false) {
        throw (RemoteException) null;
      }
      if (c_4 != null) {
        return c_4.I();
      }
      return null;
    } catch (RemoteException e) {
      c.c.b.b.d.l.p.d("#007 Could not call remote method.", e);
      return null;
    }
  }
}
