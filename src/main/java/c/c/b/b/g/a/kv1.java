/*
 * Unchecked exception whose constructor discards its source, index and position, leaving no
 * message.
 */
package c.c.b.b.g.a;

public final class kv1 extends IllegalStateException {
    public kv1(rv1 source, int index, long position) {
    }
}
