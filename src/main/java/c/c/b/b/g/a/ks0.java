/*
 * Keeps the p given at construction in final field a.
 */
package c.c.b.b.g.a;

public class ks0 {
    public final p a;

    public ks0(p provider) {
        this.a = provider;
    }
}
