package ads.core;

import android.content.Context;

public final class AdInfoProvider implements SignalSource<AdInfoSignal>
{
    public final SignalSource<DependencySignal> dependencySource;
    public final AdSettings settings;
    public final Context context;
    public final SignalConfig signalConfig;
    
    public AdInfoProvider(final CachedSignalSource<DependencySignal> dependencySource, final AdSettings settings, final Context context, final SignalConfig signalConfig) {
        this.dependencySource = dependencySource;
        this.settings = settings;
        this.context = context;
        this.signalConfig = signalConfig;
    }
    
    @Override
    public final AdFuture<AdInfoSignal> fetch() {
        // Each fetch calls the dependency source again and maps its result on the default
        // executor. AdInfoTransform receives this provider to read its fields.
        return AdFutures.transform(this.dependencySource.fetch(), new AdInfoTransform(this), AdExecutors.defaultExecutor);
    }
}
