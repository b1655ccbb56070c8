/*
 * Maps an ArrayList to a new nv0, or to null when the list is empty; a is the shared instance.
 */
package c.c.b.b.g.a;

import java.util.ArrayList;

public final class kv0 implements wa1 {
    public static final wa1 a = new kv0();

    @Override
    public final Object a(final Object o) {
        final ArrayList list = (ArrayList) o;
        if (list.isEmpty()) {
            return null;
        }
        return new nv0(list);
    }
}
