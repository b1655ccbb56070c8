package ads.core;

import android.content.Context;

public final class ContextualProviderFactory implements ProviderFactory
{
    public final Provider<ListeningExecutor> executorProvider;
    public final Provider<Context> contextProvider;
    
    public ContextualProviderFactory(final Provider<ListeningExecutor> executorProvider, final Provider<Context> contextProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
    }
    
    /**
     * Each call reads both providers and builds a new ContextSignalSource, so there is no instance
     * reuse between calls.
     */
    @Override
    public final Object get() {
        return new ContextSignalSource(this.executorProvider.get(), this.contextProvider.get());
    }
}
