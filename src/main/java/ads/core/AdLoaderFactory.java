/*
 * Produces a SignalBundle future by submitting a LoaderCallable that holds this factory to the
 * task executor. The executor must be an AbstractTaskExecutor or the cast fails.
 */
package ads.core;

public final class AdLoaderFactory implements SignalLoader<SignalBundle> {

  public final TaskExecutor provider;
  public final AdRequestConfig config;

  public AdLoaderFactory(TaskExecutor provider, AdRequestConfig config) {
    this.provider = provider;
    this.config = config;
  }

  @Override
  public final TaskFuture<SignalBundle> load() {
    LoaderCallable provider = new LoaderCallable(this);
    return ((AbstractTaskExecutor) this.provider).submit(provider);
  }
}
