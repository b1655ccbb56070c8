/*
 * Each call to a() builds a new su0 from the stored o51 and hands it to p.e, returning the rd1 it
 * yields.
 */
package ads.core;

import c.c.b.b.d.l.p;
import ads.core.kz0;
import ads.core.o51;
import ads.core.rd1;
import ads.core.su0;

public final class SignalsFactory implements kz0<su0> {
    public final o51 contextHolder;

    public SignalsFactory(o51 context) {
        this.contextHolder = context;
    }

    @Override
    public final rd1<su0> a() {
        return p.e(new su0(this.contextHolder));
    }
}
