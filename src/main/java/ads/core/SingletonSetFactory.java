/*
 * Each get() wraps the current tx from txProvider in a d60 paired with uk.f and returns it as a
 * one-element set.
 */
package ads.core;

import c.c.b.b.d.l.p;
import ads.core.d60;
import ads.core.hs1;
import ads.core.n20;
import ads.core.pv;
import ads.core.tx;
import ads.core.uk;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetFactory implements hs1 {
    public final Provider<tx> txProvider;

    public SingletonSetFactory(pv txSourceContainer, Provider<tx> txProvider) {
        this.txProvider = txProvider;
    }

    @Override
    public final Object get() {
        tx source = this.txProvider.get();
        // Collections.singleton gives an immutable set, so callers cannot add entries to it.
        Set<d60<n20>> singleton = Collections.singleton(new d60(source, uk.f));
        p.b((Object) singleton, "Cannot return null from a non-@Nullable @Provides method");
        return singleton;
    }
}
