/*
 * Keeps eight rs1 holders. On each get() it reads every one and passes the values to a new it.
 */
package c.c.b.b.g.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazo;

public final class nt implements hs1 {
  public final rs1<Context> a;
  public final rs1<zzazo> b;
  public final rs1<no0> c;
  public final rs1<en0<u51, oo0>> d;
  public final rs1<ts0> e;
  public final rs1<ti0> f;
  public final rs1<ig> g;
  public final rs1<zf0> h;

  public nt(rs1<Context> contextProvider, rs1<zzazo> zzazoProvider, rs1<no0> settingsProvider, rs1<en0<u51, oo0>> adapterProvider, rs1<ts0> tsProvider, rs1<ti0> tiProvider, rs1<ig> igProvider, rs1<zf0> zfProvider) {
    super();
    this.a = contextProvider;
    this.b = zzazoProvider;
    this.c = settingsProvider;
    this.d = adapterProvider;
    this.e = tsProvider;
    this.f = tiProvider;
    this.g = igProvider;
    this.h = zfProvider;
  }

  @Override
  public final Object get() {
    // Each call creates a fresh it and calls get() on all eight holders again. The argument order
    // must match it's constructor.
    return new it(this.a.get(), this.b.get(), this.c.get(), this.d.get(), this.e.get(), this.f.get(), this.g.get(), this.h.get());
  }
}
