/*
 * Each get() reads one string from the wrapped provider and returns a qk built from it.
 */
package ads.core;

import c.c.b.b.d.l.p;
import ads.core.hs1;
import ads.core.qk;

public final class StringSupplierFactory implements hs1 {
    public final Provider<String> stringSupplier;

    public StringSupplierFactory(Provider<String> stringSupplier) {
        this.stringSupplier = stringSupplier;
    }

    @Override
    public final Object get() {
        String str = this.stringSupplier.get();
        // A new qk is made per call, so two calls yield distinct objects even for the same string.
        qk value = new qk(str);
        p.b((Object) value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
