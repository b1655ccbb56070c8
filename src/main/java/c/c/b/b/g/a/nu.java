/*
 * Forwards t10 lifecycle calls to a u51. A t51 from any of these calls is logged and not rethrown.
 */
package c.c.b.b.g.a;

import android.content.Context;

public final class nu implements t10 {
  public final u51 b;

  public nu(u51 mediationAdapter) {
    super();
    this.b = mediationAdapter;
  }

  @Override
  public final void b(Context context) {
    try {
      this.b.f();
      // A null context skips only the second call; f() still runs.
      if (context != null) {
        this.b.a(context);
      }
    }
    catch (t51 e) {
      c.c.b.b.d.l.p.c("Cannot invoke onResume for the mediation adapter.", e);
    }
  }

  @Override
  public final void c(Context context) {
    try {
      this.b.e();
    }
    catch (t51 e) {
      c.c.b.b.d.l.p.c("Cannot invoke onPause for the mediation adapter.", e);
    }
  }

  @Override
  public final void d(Context context) {
    try {
      this.b.a();
    }
    catch (t51 e) {
      c.c.b.b.d.l.p.c("Cannot invoke onDestroy for the mediation adapter.", e);
    }
  }
}
