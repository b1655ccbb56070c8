package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map that drops its eldest entry once it holds more entries than the given maximum.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    public int maxSize;

    public LruMap(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
