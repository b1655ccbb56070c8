/*
 * Each get() takes a fresh xh from the provider and returns a new hu wrapping it.
 */
package c.c.b.b.g.a;

public final class ku implements hs1 {
    public final rs1<xh> a;

    public ku(rs1<xh> provider) {
        this.a = provider;
    }

    @Override
    public final Object get() {
        xh s = this.a.get();
        return new hu(s);
    }
}
