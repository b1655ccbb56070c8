/*
 * Root dependency graph. The constructor assigns each provider field from the modules it receives,
 * wrapping many factories in CachedProvider or SingleCachedProvider. Others are stored bare, so
 * each get goes back to the factory. A factory receives provider fields, not values, so each field
 * must be assigned before any factory that takes it. The getters return its executors, and each
 * new…Session method builds a subcomponent around this object.
 */
package ads.core;

import android.content.Context;

import ads.api.request.RequestInfo;
import ads.common.time.TimeSource;

import com.google.android.gms.internal.ads.zzazo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AdsComponent extends BaseAdsComponent {

  /**
   * Bare factory over the context module; most providers below take it as an argument.
   */
  public Provider<Context> contextProvider;
  public Provider<zzazo> zzazoProvider;
  /**
   * Cached device signal paired with the time source; it is built from the bare device signal
   * source provider.
   */
  public Provider<TimedSignal<DeviceSignal>> deviceSignalProvider;
  public Provider<RequestInfo> requestInfoProvider;
  public Provider<AdSignalSource> adSignalSourceProvider;
  public Provider<FormatRegistry> formatRegistryProvider;
  public Provider<RenderHelper> renderHelperProvider;
  /**
   * Holds this component itself so that factories can reach the whole graph.
   */
  public Provider<BaseAdsComponent> lightweightProvider;
  public Provider deviceSignalSourceProvider;
  public Provider<TimeSource> measureProvider;
  public Provider<RenderSettings> renderSettingsProvider;
  public Provider<ConnectionInfo> connectionInfoProvider;
  public Provider<BackgroundWorker> backgroundWorkerProvider;
  public Provider<LoaderContext> loaderContextProvider;
  public Provider<AdapterRegistry<AdapterConfig, AdapterHandle>> adapterHandleRegistryProvider;
  public Provider<ScheduledTimer> scheduledTimerProvider;
  public Provider<TaskExecutor> taskExecutorProvider;
  public Provider<Executor> executor;
  public Provider<ThreadFactory> threadFactory;
  public Provider<ScheduledExecutorService> scheduledExecutor;
  public Provider<TimedSignal<AppSignal>> appSignalProvider;
  public Provider<AppSignalSource> appSignalSourceProvider;
  public Provider<AdapterStore> adapterStoreProvider;
  public Provider<SignalBridge> signalBridgeProvider;
  public Provider<PackageInfoHelper> packageInfoHelperProvider;
  public Provider<Telemetry> telemetryProvider;
  public Provider<AppInfo> appInfoProvider;
  /**
   * Context module passed to the constructor; many context-derived factories below also receive it
   * directly.
   */
  public final ContextModule module;
  public Provider<LoaderHub> loaderHubProvider;
  public Provider<AdapterRegistry<AdapterConfig, AdapterEntry>> adapterEntryRegistryProvider;
  public Provider<ServiceConnector> serviceConnectorProvider;
  public Provider<RequestTracker> requestTrackerProvider;
  public Provider<TimingTracker> timingTrackerProvider;
  public Provider<StoreAccessor> storeAccessorProvider;
  public Provider<String> keyProvider;
  public Provider<WeakReference<Context>> weakContextProvider;
  public Provider<SessionInfo> sessionInfoProvider;
  public Provider<TaskExecutor> auxiliaryTaskExecutorProvider;
  public Provider<AdRuntime> adRuntimeProvider;
  public Provider<String> idProvider;
  public Provider<HashMap<String, AdRecord>> adRecordMapProvider;
  public Provider<KeyedStore> keyedStoreProvider;
  public Provider<PersistentStore> persistentStoreProvider;
  public Provider contextSignalProvider;
  public Provider<DeviceInfo> deviceInfoProvider;

  public AdsComponent(
      ContextModule lightweightContextModule,
      SessionModule sessionHolder,
      SignalModule signalHolder,
      ConnectionModule connectionModule,
      AdTypeModule adTypeHolder,
      AuxiliaryModule auxiliaryModule) {
    // Executor providers come first because the scheduled executor, loader context and scheduled
    // timer factories take them as arguments.
    this.module = lightweightContextModule;
    this.executor = CachedProvider.of(ExecutorFactory.INSTANCE);
    this.threadFactory = CachedProvider.of(ThreadFactoryFactory.INSTANCE);
    // Reads the threadFactory field assigned just above; moving this line earlier would pass null
    // into the factory.
    this.scheduledExecutor =
        CachedProvider.of(new ScheduledExecutorFactory(this.threadFactory));

    // The task executor, time source and adapter store are set up here, before the registries and
    // trackers that depend on them.
    this.taskExecutorProvider = CachedProvider.of(TaskExecutorFactory.INSTANCE);
    this.measureProvider = CachedProvider.of(new TimeSourceFactory(adTypeHolder));
    this.adapterStoreProvider = CachedProvider.of(AdapterStoreFactory.INSTANCE);
    // The context and zzazo providers are bare factories over the context module, and the cached
    // providers below share them.
    this.contextProvider = new ContextFactory(lightweightContextModule);
    this.zzazoProvider = new SdkInfoFactory(lightweightContextModule);
    // The adapter handle registry needs the adapter store provider, so it follows the adapter
    // store assignment.
    this.adapterHandleRegistryProvider =
        CachedProvider.of(
            new AdapterHandleRegistryFactory(
                lightweightContextModule,
                this.adapterStoreProvider));
    // The request tracker, persistent store, loader context and background worker all receive the
    // shared executor holder singleton through a raw Provider cast.
    this.requestTrackerProvider =
        CachedProvider.of(
            new RequestTrackerFactory(
                (Provider) SharedExecutorFactoryHolder.INSTANCE));

    this.weakContextProvider = new WeakContextFactory(lightweightContextModule);
    // Id and key providers both come from the context module; the key provider must exist before
    // the keyed store that reads it.
    this.idProvider =
        CachedProvider.of(new IdFactory(lightweightContextModule));
    this.keyProvider =
        CachedProvider.of(new KeyFactory(lightweightContextModule));
    // The keyed store alone uses SingleCachedProvider rather than CachedProvider.
    this.keyedStoreProvider =
        SingleCachedProvider.of(
            new KeyedStoreFactory(this.keyProvider));

    // The persistent store needs the keyed store and context providers, and the store accessor
    // below needs it in turn, so these assignments must keep this order.
    this.persistentStoreProvider =
        CachedProvider.of(
            new PersistentStoreFactory(
                (Provider) SharedExecutorFactoryHolder.INSTANCE,
                this.keyedStoreProvider,
                this.contextProvider));

    this.storeAccessorProvider =
        CachedProvider.of(
            new StoreAccessorFactory(
                this.idProvider,
                this.persistentStoreProvider));

    // The loader context takes eight providers, all assigned above: executor, context, weak
    // context, shared executor holder, adapter store, scheduled executor, store accessor and
    // zzazo.
    this.loaderContextProvider =
        CachedProvider.of(
            new LoaderContextFactory(
                this.executor,
                this.contextProvider,
                this.weakContextProvider,
                (Provider) SharedExecutorFactoryHolder.INSTANCE,
                this.adapterStoreProvider,
                this.scheduledExecutor,
                this.storeAccessorProvider,
                this.zzazoProvider));

    this.connectionInfoProvider =
        CachedProvider.of(new ConnectionInfoFactory(connectionModule));

    this.backgroundWorkerProvider =
        CachedProvider.of(
            new BackgroundWorkerFactory((Provider) SharedExecutorFactoryHolder.INSTANCE));

    // The loader hub draws on eight providers built above, including the adapter handle registry,
    // request tracker, loader context, connection info and background worker.
    this.loaderHubProvider =
        CachedProvider.of(
            new LoaderHubFactory(
                this.contextProvider,
                this.zzazoProvider,
                this.adapterStoreProvider,
                this.adapterHandleRegistryProvider,
                this.requestTrackerProvider,
                this.loaderContextProvider,
                this.connectionInfoProvider,
                this.backgroundWorkerProvider));

    // Wraps this component as a provider, which the startup task and ad signal source factories
    // then receive.
    this.lightweightProvider = InstanceFactory.of(this);
    this.serviceConnectorProvider =
        CachedProvider.of(new ServiceConnectorFactory(lightweightContextModule));

    CachedProvider.of(
        new StartupTaskFactory(
            this.lightweightProvider,
            this.contextProvider,
            this.serviceConnectorProvider,
            this.zzazoProvider));

    this.deviceInfoProvider =
        CachedProvider.of(new DeviceInfoFactory(lightweightContextModule));

    // The context signal and ad runtime depend only on context-level providers and the device info
    // assigned just before.
    this.contextSignalProvider =
        CachedProvider.of(
            new ContextSignalFactory(this.contextProvider));

    this.adRuntimeProvider =
        CachedProvider.of(
            new AdRuntimeFactory(
                this.contextProvider,
                this.zzazoProvider,
                this.deviceInfoProvider));

    this.timingTrackerProvider =
        CachedProvider.of(new TimingTrackerFactory(this.measureProvider));
    this.auxiliaryTaskExecutorProvider = CachedProvider.of(AuxiliaryTaskExecutorFactory.INSTANCE);
    // The device signal source is stored bare and feeds a cached factory together with the time
    // source; the app signal pair below follows the same pattern.
    this.deviceSignalSourceProvider =
        new DeviceSignalSourceFactory(
            SharedExecutorFactoryHolder.INSTANCE,
            this.contextProvider);

    this.deviceSignalProvider =
        CachedProvider.of(
            new DeviceSignalCacheFactory(
                this.deviceSignalSourceProvider,
                this.measureProvider));

    this.appSignalSourceProvider =
        new AppSignalSourceFactory(
            SharedExecutorFactoryHolder.INSTANCE,
            this.contextProvider);

    this.appSignalProvider =
        CachedProvider.of(
            new AppSignalCacheFactory(
                this.appSignalSourceProvider,
                this.measureProvider));

    this.renderSettingsProvider =
        CachedProvider.of(new RenderSettingsFactory(this.measureProvider));
    // The ad signal source is bare and built from the context module and this component's own
    // provider.
    this.adSignalSourceProvider =
        new AdSignalSourceFactory(lightweightContextModule, this.lightweightProvider);

    this.renderHelperProvider =
        new RenderHelperFactory(this.contextProvider);

    this.adRecordMapProvider = CachedProvider.of(AdRecordMapFactory.INSTANCE);

    // Request, app and session info are bare factories over sessionHolder. For app info, each get
    // asks the session module's delegate again.
    this.requestInfoProvider = new RequestInfoFactory(sessionHolder);

    this.adapterEntryRegistryProvider =
        CachedProvider.of(
            new AdapterEntryRegistryFactory(lightweightContextModule, this.adapterStoreProvider));

    this.appInfoProvider =
        new AppInfoFactory(sessionHolder);

    // The signal bridge is the only provider built from signalHolder; it also takes the context
    // and zzazo providers.
    this.signalBridgeProvider =
        CachedProvider.of(
            new SignalBridgeFactory(
                signalHolder,
                this.contextProvider,
                this.zzazoProvider));

    this.sessionInfoProvider =
        new SessionInfoFactory(sessionHolder);

    // The scheduled timer is bare, so each get builds from the cached scheduled executor and time
    // source.
    this.scheduledTimerProvider =
        new ScheduledTimerFactory(
            this.scheduledExecutor,
            this.measureProvider);

    this.formatRegistryProvider =
        CachedProvider.of(FormatRegistryFactory.INSTANCE);

    this.telemetryProvider =
        CachedProvider.of(TelemetryFactory.INSTANCE);
    this.packageInfoHelperProvider =
        CachedProvider.of(
            new PackageInfoHelperFactory(this.contextProvider));
  }

  @Override
  public final Executor getExecutor() {
    return this.executor.get();
  }

  @Override
  public final Executor getSharedExecutor() {
    // Unlike getExecutor, this takes the shared executor from a static factory method rather than
    // from a field of this component.
    return SharedExecutorFactory.executor();
  }

  @Override
  public final AdSessionComponent newAdSession() {
    // Each call builds a fresh subcomponent around this object and passes null as the second
    // argument; the other session methods below do the same.
    return new AdSessionComponent(this, null);
  }

  @Override
  public final SessionComponent newSession() {
    return new SessionComponent(this, null);
  }

  @Override
  public final ConfigSessionComponent newConfigSession() {
    return new ConfigSessionComponent(this, null);
  }

  @Override
  public final EventSessionComponent newEventSession() {
    return new EventSessionComponent(this, null);
  }

  @Override
  public final TrackingSessionComponent newTrackingSession() {
    return new TrackingSessionComponent(this, null);
  }

  @Override
  public final RenderSessionComponent newRenderSession() {
    return new RenderSessionComponent(this, null);
  }

  @Override
  public final LoadSessionComponent newLoadSession() {
    return new LoadSessionComponent(this, null);
  }

  @Override
  public final RequestSessionComponent newRequestSession() {
    return new RequestSessionComponent(this, null);
  }

  /**
   * Static accessor that hands out the raw telemetry provider of the given component.
   */
  public static Provider getTelemetryProvider(AdsComponent component) {
    return component.telemetryProvider;
  }
}
