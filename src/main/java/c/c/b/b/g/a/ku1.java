package c.c.b.b.g.a;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ku1<T> {
    public final Map<String, AtomicReference<T>> a = new HashMap<>();

    /**
     * Entries are created on first request and never removed; check, put and get share the lock,
     * so one key never gets two references.
     */
    public final AtomicReference<T> a(String key) {
        synchronized (this) {
            if (!a.containsKey(key)) {
                AtomicReference<T> atomic = new AtomicReference<>();
                a.put(key, atomic);
            }
            return a.get(key);
        }
    }
}
