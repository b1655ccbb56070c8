/*
 * Returns on every get() the one instance it was built with; a rejects null with a message, while
 * b accepts it.
 */
package c.c.b.b.g.a;

public final class ks1<T> implements ds1<T>, hs1<T> {
    public static final ks1<Object> b = new ks1<>(null);
    public final T a;

    public ks1(T instance) {
        this.a = instance;
    }

    public static <T> hs1<T> a(T instance) {
        c.c.b.b.d.l.p.b(instance, "instance cannot be null");
        return new ks1<>(instance);
    }

    /**
     * Null input returns the static b, so every null wrapper is the same object.
     */
    public static <T> hs1<T> b(T instance) {
        if (instance == null) {
            return (hs1<T>) b;
        }
        return new ks1<>(instance);
    }

    @Override
    public final T get() {
        return a;
    }
}
