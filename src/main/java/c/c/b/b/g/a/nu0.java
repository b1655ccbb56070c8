/*
 * Supplies an ou0 asynchronously by submitting a qu0 that receives this instance.
 */
package c.c.b.b.g.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class nu0 implements kz0<ou0> {
  public final qd1 a;
  public final Context b;
  public final o51 c;
  public final View d;

  public nu0(qd1 executor, Context context, o51 adDisplay, ViewGroup root) {
    super();
    this.a = executor;
    this.b = context;
    this.c = adDisplay;
    this.d = root;
  }

  @Override
  public final rd1<ou0> a() {
    // The cast requires the injected qd1 to be an lc1; any other type throws ClassCastException.
    return ((lc1) this.a).a(new qu0(this));
  }
}
