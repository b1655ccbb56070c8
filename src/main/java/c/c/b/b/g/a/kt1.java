/*
 * Fills the fields a and b of builder e, and optionally zzgw, from an int array returned by the
 * reflected method f_2 called with b.a.
 */
package c.c.b.b.g.a;

import java.lang.reflect.InvocationTargetException;

public final class kt1 extends hu1 {
    public kt1(us1 scheduleSource, String stripedThreadType, String processFilePath,
            a30.b_2 stats, int stripedThreadPriority) {
        super(scheduleSource, stripedThreadType, processFilePath, stats, stripedThreadPriority, 5);
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // Both values are set to -1 first, so if invoke throws they stay -1.
        this.e.a(-1L);
        this.e.b(-1L);
        final int[] values = (int[]) f_2.invoke(null, b.a);
        synchronized (this.e) {
            this.e.a(values[0]);
            this.e.b(values[1]);
            // Integer.MIN_VALUE marks that there is no third value, and zzgw and bit 0x200000 are
            // then left unchanged.
            if (values[2] != Integer.MIN_VALUE) {
                tn1.a_2 builder = this.e;
                long value = values[2];
                // When d is set, h() runs and d is cleared before the message in c_4 is written.
                if (builder.d) {
                    builder.h();
                    builder.d = false;
                }
                a30 instance = (a30) builder.c_4;
                instance.zzex |= 0x200000;
                instance.zzgw = value;
            }
        }
    }
}
