/*
 * Supplies a shared e80 instance whose a(boolean, Context) does nothing.
 */
package c.c.b.b.g.a;

import android.content.Context;

public final class ns0 implements e80 {
  public static final e80 a = new ns0();

  @Override
  public final void a(boolean distribute, Context context) {
  }
}
