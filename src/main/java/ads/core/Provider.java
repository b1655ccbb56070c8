/*
 * Minimal supplier interface whose get() returns a T, used as the dependency type across these
 * factories.
 */
package ads.core;

public interface Provider<T> {
    T get();
}
