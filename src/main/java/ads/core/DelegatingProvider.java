/*
 * Until setDelegate runs, get throws IllegalStateException. After that, every get forwards to the
 * delegate.
 */
package ads.core;

/* This is used as a simple forward reference for provider.*/
public final class DelegatingProvider<T> implements Factory<T> {
  public Provider<T> delegate;

  public static <T> void setDelegate(Provider<T> provider, Provider<T> delegate) {
    // The delegate can be set only once: null throws NullPointerException and a second assignment
    // throws IllegalStateException. The provider argument must be a DelegatingProvider or the cast
    // fails.
    if (delegate == null) {
      throw new NullPointerException();
    } else {
      DelegatingProvider<T> delegating = (DelegatingProvider<T>) provider;
      if (delegating.delegate != null) {
        throw new IllegalStateException();
      } else {
        delegating.delegate = delegate;
      }
    }
  }

  @Override
  public final T get() {
    Provider<T> localDelegate = this.delegate;
    if (localDelegate == null) {
      throw new IllegalStateException();
    }

    return localDelegate.get();
  }
}
