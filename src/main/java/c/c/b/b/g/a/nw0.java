/*
 * On each get(), wraps the clock from its holder in a new a51. It passes that a51 to
 * c.c.b.b.d.l.p.b with a null-check message before returning it.
 */
package c.c.b.b.g.a;

public final class nw0 implements hs1 {
  public final rs1<c.c.b.b.d.o.a_2> a;

  public nw0(rs1<c.c.b.b.d.o.a_2> clockProvider) {
    super();
    this.a = clockProvider;
  }

  @Override
  public final Object get() {
    a51 result = new a51(this.a.get());
    c.c.b.b.d.l.p.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
