/*
 * Writes timing values into a shared a30 builder. The value comes from invoking f_2 statically.
 */
package c.c.b.b.g.a;

import java.lang.reflect.InvocationTargetException;

public final class nt1 extends hu1 {
  /**
   * Start timestamp; 0 means none, and then only the current value is written.
   */
  public long i;

  public nt1(us1 label, String type, String detail, a30.b_2 protoBuilder, long startTimestamp, int style) {
    super(label, type, detail, protoBuilder, style, 25);
    this.i = startTimestamp;
  }

  @Override
  public final void a() throws IllegalAccessException, InvocationTargetException {
    // f_2 is invoked with a null receiver. Its result is unboxed, so a null return throws
    // NullPointerException.
    long longValue = (Long) f_2.invoke(null);
    synchronized (this.e) {
      tn1.a_2 builder = this.e;
      // This check runs before every write to the message, each time the builder is touched.
      if (builder.d) {
        builder.h();
        builder.d = false;
      }
      a30 message = (a30) builder.c_4;
      message.zzey |= 0x800;
      message.zzhs = longValue;
      // The elapsed value is the current value minus i. For example, i = 1000 and a current value
      // of 1500 store 500 in zzfo and 1000 in zzft.
      if (this.i != 0L) {
        builder = this.e;
        long elapsed = longValue - this.i;
        if (builder.d) {
          builder.h();
          builder.d = false;
        }
        message = (a30) builder.c_4;
        message.zzdl |= 0x10000;
        message.zzfo = elapsed;
        builder = this.e;
        long startTimestamp = this.i;
        if (builder.d) {
          builder.h();
          builder.d = false;
        }
        message = (a30) builder.c_4;
        message.zzdl |= 0x200000;
        message.zzft = startTimestamp;
      }
    }
  }
}
