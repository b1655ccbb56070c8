/*
 * Returns the ay held in field a of the wrapped lw, passing it through p.b along with its message
 * first.
 */
package ads.core;

import c.c.b.b.d.l.p;
import ads.core.ay;
import ads.core.hs1;
import ads.core.lw;

public final class FieldProvider implements hs1 {
    public final lw provider;

    public FieldProvider(lw provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The field is read at call time, so a later change to provider.a shows up on the next
        // get().
        ay value = this.provider.a;
        p.b((Object) value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
