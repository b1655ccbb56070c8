/*
 * Extends av1 with two boolean queries and an accessor returning i12.
 */
package c.c.b.b.g.a;

public interface nv1 extends av1 {
  boolean b();

  i12 d();

  boolean m();
}
