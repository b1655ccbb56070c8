package ads.core;

import android.content.Context;
import android.view.View;

import ads.common.CommonUtils;

import java.util.Set;

import org.json.JSONObject;

/**
 * Wires the per-ad listeners, emitters and handlers from the parent component, the context module
 * and the ad module. Several listener sets merge parent contributions with local ones.
 */
public final class AdServiceComponent extends BaseAdComponent
{
    public final EventBridgeModule eventBridge;
    public final DispatcherModule dispatcher;
    public final ParentAdComponent parentComponent;
    public final AdContextModule contextModule;
    public final AdModule moduleProvider;
    public final DataCacheModule dataCache;
    public final ImageCacheModule imageCache;
    /**
     * These fields are public and not final; they are assigned once, in the constructor.
     */
    public Provider<SessionInfo> sessionProvider;
    public Provider configHolder;
    public Provider<ListenerPair<DispatchListener>> dispatchProvider;
    public Provider<SizeInfo> sizeProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<TokenHolder> tokenProvider;
    public Provider<RewardHandler> rewardProvider;
    public Provider<FetchHandler> fetchProvider;
    public Provider<ResponseHandler> responseProvider;
    public Provider<Set<ListenerPair<DispatchListener>>> signalSetProvider;
    public Provider<AdWebView> bridgeProvider;
    public Provider<BridgeWrapper> wrapperProvider;
    public Provider<ListenerPair<DispatchListener>> sharedProvider;
    public Provider<Set<ListenerPair<DispatchListener>>> eventSetProvider;
    public Provider<DispatchEmitter> listProvider;
    public Provider<ContextInfo> contextProvider;
    public Provider<View> viewProvider;
    public Provider<ActiveViewTracker> activeViewProvider;
    public Provider<ListenerPair<ViewListener>> viewHolder;
    public Provider<Renderer> renderProvider;
    public Provider<ListenerPair<ClickListener>> scriptProvider;
    public Provider<Set<ListenerPair<ScriptListener>>> scriptSetProvider;
    public Provider<ScriptEmitter> scriptHolder;
    public Provider<ListenerPair<ClickListener>> loaderProvider;
    public Provider<ListenerPair<ClickListener>> clickProvider;
    public Provider<Set<ListenerPair<ClickListener>>> bannerProvider;
    public Provider<Set<ListenerPair<ClickListener>>> clickSetProvider;
    public Provider<ClickEmitter> reporterProvider;
    public Provider<ClickReporter> reporterHolder;
    public Provider<Set<ListenerPair<ViewListener>>> listenerSetProvider;
    public Provider<PingClient> pingProvider;
    public Provider<View> pingViewProvider;
    public Provider<PingRequest> requestProvider;
    public Provider<ListenerPair<ViewListener>> pingHolder;
    public Provider<Set<ListenerPair<ViewListener>>> reportSetProvider;
    public Provider<ViewEmitter> eventHolder;
    public Provider<ListenerPair<ActiveListener>> activeProvider;
    public Provider<Set<ListenerPair<ActiveListener>>> rewardSetHolder;
    public Provider<ActiveEmitter> adSignalProvider;
    public Provider<SignalCollector> signalHolder;
    public Provider<ListenerPair<SignalListener>> signalProvider;
    public Provider<Set<ListenerPair<SignalListener>>> signalSetHolder;
    public Provider<SignalEmitter> signalListHolder;
    public Provider<ListenerPair<MediaListener>> cacheProvider;
    public Provider<ListenerPair<MediaListener>> cacheHolder;
    public Provider<MediaTracker> mediaProvider;
    public Provider<ListenerPair<MediaListener>> mediaHolder;
    public Provider<ListenerPair<MediaListener>> mediaSetHolder;
    public Provider<Set<ListenerPair<MediaListener>>> mediaSetProvider;
    public Provider<MediaEmitter> mediaCollector;
    public Provider<MediaInfo> mediaInfoHolder;
    public Provider<ListenerPair<ads.api.formats.events.AppEventListener>> mediaSetInfo;
    public Provider<Set<ListenerPair<ads.api.formats.events.AppEventListener>>> loggerSetProvider;
    public Provider<ListenerPair<ads.api.formats.events.AppEventListener>> loggerHolder;
    public Provider<Set<ListenerPair<ads.api.formats.events.AppEventListener>>> loggerSetHolder;
    public Provider<AppEventEmitter> logProvider;
    public Provider<Set<ListenerPair<ads.api.mediation.MediationListener>>> logSetHolder;
    public Provider<MediationEmitter> logHolder;
    public Provider<ListenerPair<UrlListener>> urlHolder;
    public Provider<Set<ListenerPair<UrlListener>>> urlSetHolder;
    public Provider<UrlEmitter> urlSetProvider;
    public Provider<TokenCollector> tokenSetProvider;
    public Provider<Set<ListenerPair<TokenListener>>> tokenSetHolder;
    public Provider<Set<ListenerPair<TokenListener>>> tokenListHolder;
    public Provider<TokenEmitter> tokenListProvider;
    public Provider<TokenAggregator> combinedTokenProvider;
    public Provider<Set<ListenerPair<MetaListener>>> metaProvider;
    public Provider<Set<ListenerPair<MetaListener>>> metaSetHolder;
    public Provider<MetaEmitter> metaHolder;
    public Provider<TelemetryClient> telemetryHolder;
    public Provider<ads.api.formats.AdTelemetry> telemetryProvider;
    public Provider<ListenerPair<RendererListener>> rendererHolder;
    public Provider<Set<ListenerPair<RendererListener>>> rendererSetHolder;
    public Provider<RendererEmitter> rendererSetProvider;
    public Provider<SettingsController> settingsProvider;
    
    /**
     * Fields are assigned in dependency order. Each factory receives the current value of the
     * provider fields passed to it, so a field read before its own assignment is passed as null.
     * For example, tokenSetProvider needs listProvider, which is assigned earlier. Keep a new
     * provider below everything it takes.
     */
    public AdServiceComponent(final ParentAdComponent parentComponent, final AdContextModule contextModule, final AdModule moduleProvider, final AdComponentArgs componentArgs) {
        this.eventBridge = new EventBridgeModule();
        this.dispatcher = new DispatcherModule();
        this.parentComponent = parentComponent;
        this.contextModule = contextModule;
        this.moduleProvider = moduleProvider;
        this.dataCache = new DataCacheModule();
        this.imageCache = new ImageCacheModule();
        this.sessionProvider = new SessionInfoFactory(contextModule);
        this.configHolder = SingletonProvider.of(new ConfigHolderFactory(parentComponent.appContextProvider, this.sessionProvider, parentComponent.coreComponent.configSourceProvider));
        this.dispatchProvider = SingletonProvider.of(new DispatchListenerFactory(this.eventBridge, this.configHolder));
        this.sizeProvider = SingletonProvider.of(new SizeInfoFactory(parentComponent.coreComponent.sizeSourceProvider));
        this.jsonProvider = SingletonProvider.of(new JsonConfigFactory(this.sessionProvider));
        this.tokenProvider = SingletonProvider.of(new TokenHolderFactory(this.sessionProvider, parentComponent.coreComponent.versionInfoProvider, this.jsonProvider, ClockProviders.DEFAULT));
        this.rewardProvider = SingletonProvider.of(new RewardHandlerFactory(parentComponent.contextProvider, this.tokenProvider));
        this.fetchProvider = SingletonProvider.of(new FetchHandlerFactory(this.tokenProvider, this.sizeProvider, (Provider) IoExecutorProviders.DEFAULT));
        this.responseProvider = SingletonProvider.of(ResponseHandlerFactory.create(this.sizeProvider, this.rewardProvider, parentComponent.coreComponent.executorProvider, this.fetchProvider, parentComponent.coreComponent.clockProvider));
        this.signalSetProvider = SingletonProvider.of(new DispatchListenerSetFactory(this.responseProvider, (Provider) MainExecutorProviders.DEFAULT, this.jsonProvider));
        this.bridgeProvider = AdWebViewFactory.create(moduleProvider);
        this.wrapperProvider = new BridgeWrapperFactory(this.bridgeProvider);
        this.sharedProvider = new SharedDispatchListenerFactory(this.dispatcher, this.wrapperProvider);
        // Builder arguments: number of single providers, number of set providers
        final SetProviderBuilder eventSetBuilder = SetProviderFactory.builder(2, 3);
        // Two single providers (dispatchProvider, sharedProvider) and three set providers are
        // added, matching builder(2, 3). When adding or removing a contributor, keep both counts
        // in step with the adds.
        eventSetBuilder.collectionProviders.add(parentComponent.dispatchListenerSetProvider);
        eventSetBuilder.collectionProviders.add(parentComponent.extraDispatchListenerSetProvider);
        eventSetBuilder.individualProviders.add(this.dispatchProvider);
        eventSetBuilder.collectionProviders.add(this.signalSetProvider);
        eventSetBuilder.individualProviders.add(this.sharedProvider);
        this.eventSetProvider = eventSetBuilder.build();
        this.listProvider = SingletonProvider.of(new DispatchEmitterFactory(this.eventSetProvider));
        this.contextProvider = new ContextInfoFactory(contextModule);
        this.viewProvider = AdViewFactory.create(moduleProvider);
        this.activeViewProvider = SingletonProvider.of(ActiveViewTrackerFactory.create(parentComponent.contextProvider, this.contextProvider, this.sessionProvider, ParentAdComponent.getEnvironmentProvider(parentComponent), this.viewProvider, parentComponent.coreComponent.loggerProvider));
        // The same activeViewProvider also backs clickProvider, activeProvider and cacheHolder.
        // One tracker therefore joins the view, click, active and media listener sets, each time
        // paired with the main executor.
        this.viewHolder = new ActiveViewListenerFactory(this.activeViewProvider, (Provider) MainExecutorProviders.DEFAULT);
        this.renderProvider = SingletonProvider.of(new RendererFactory(parentComponent.renderConfigProvider, parentComponent.coreComponent.renderSettingsProvider, this.sessionProvider, parentComponent.contextProvider));
        // renderProvider is shared with urlHolder, so the renderer listens both for clicks and as
        // the only URL listener.
        this.scriptProvider = SingletonProvider.of(new RendererClickListenerFactory(this.renderProvider, (Provider) MainExecutorProviders.DEFAULT));
        final SetProviderBuilder scriptSetBuilder = SetProviderFactory.builder(0, 1);
        scriptSetBuilder.collectionProviders.add(parentComponent.scriptListenerSetProvider);
        this.scriptSetProvider = scriptSetBuilder.build();
        this.scriptHolder = SingletonProvider.of(new ScriptEmitterFactory(this.scriptSetProvider, this.sessionProvider));
        this.loaderProvider = new ScriptClickListenerFactory(this.scriptHolder, (Provider) MainExecutorProviders.DEFAULT);
        this.clickProvider = new ActiveViewClickListenerFactory(this.activeViewProvider, (Provider) MainExecutorProviders.DEFAULT);
        // responseProvider also feeds signalSetProvider, loggerSetProvider and metaProvider. The
        // same response handler contributes to the dispatch, click, app-event and meta sets.
        this.bannerProvider = SingletonProvider.of(new ResponseClickListenerSetFactory(this.responseProvider, (Provider) MainExecutorProviders.DEFAULT, this.jsonProvider));
        // Five single providers (two from the parent, then scriptProvider, loaderProvider and
        // clickProvider) and three set providers (two from the parent, then bannerProvider) are
        // added, matching builder(5, 3).
        final SetProviderBuilder clickSetBuilder = SetProviderFactory.builder(5, 3);
        clickSetBuilder.individualProviders.add(parentComponent.clickListenerProvider);
        clickSetBuilder.individualProviders.add(parentComponent.extraClickListenerProvider);
        clickSetBuilder.collectionProviders.add(parentComponent.clickListenerSetProvider);
        clickSetBuilder.collectionProviders.add(parentComponent.extraClickListenerSetProvider);
        clickSetBuilder.individualProviders.add(this.scriptProvider);
        clickSetBuilder.individualProviders.add(this.loaderProvider);
        clickSetBuilder.individualProviders.add(this.clickProvider);
        clickSetBuilder.collectionProviders.add(this.bannerProvider);
        this.clickSetProvider = clickSetBuilder.build();
        this.reporterProvider = SingletonProvider.of(new ClickEmitterFactory(this.clickSetProvider));
        this.reporterHolder = SingletonProvider.of(ClickReporterFactory.create(this.reporterProvider, this.sessionProvider));
        this.listenerSetProvider = ClickReporterListenerSetFactory.create(moduleProvider, this.reporterHolder);
        this.pingProvider = PingClientFactory.create(moduleProvider, parentComponent.contextProvider, ParentAdComponent.getConnectivityProvider(parentComponent));
        this.pingViewProvider = PingViewFactory.create(moduleProvider);
        this.requestProvider = SingletonProvider.of(PingRequestFactory.create(this.pingProvider, parentComponent.contextProvider, parentComponent.coreComponent.pingSettingsProvider, this.pingViewProvider, TimerProviders.DEFAULT));
        this.pingHolder = PingListenerFactory.create(moduleProvider, this.requestProvider, (Provider) MainExecutorProviders.DEFAULT);
        // Four single providers (viewListener, extraViewListener, viewHolder, pingHolder) and
        // three set providers are added, matching builder(4, 3).
        final SetProviderBuilder viewSetBuilder = SetProviderFactory.builder(4, 3);
        viewSetBuilder.individualProviders.add(parentComponent.viewListenerProvider);
        viewSetBuilder.collectionProviders.add(parentComponent.viewListenerSetProvider);
        viewSetBuilder.collectionProviders.add(parentComponent.extraViewListenerSetProvider);
        viewSetBuilder.individualProviders.add(parentComponent.extraViewListenerProvider);
        viewSetBuilder.individualProviders.add(this.viewHolder);
        viewSetBuilder.collectionProviders.add(this.listenerSetProvider);
        viewSetBuilder.individualProviders.add(this.pingHolder);
        this.reportSetProvider = viewSetBuilder.build();
        this.eventHolder = SingletonProvider.of(new ViewEmitterFactory(this.reportSetProvider));
        this.activeProvider = new ActiveViewActiveListenerFactory(this.activeViewProvider, (Provider) MainExecutorProviders.DEFAULT);
        // Three single providers (two from the parent, then activeProvider) and two parent set
        // providers are added, matching builder(3, 2).
        final SetProviderBuilder activeSetBuilder = SetProviderFactory.builder(3, 2);
        activeSetBuilder.individualProviders.add(parentComponent.activeListenerProvider);
        activeSetBuilder.individualProviders.add(parentComponent.extraActiveListenerProvider);
        activeSetBuilder.collectionProviders.add(parentComponent.activeListenerSetProvider);
        activeSetBuilder.collectionProviders.add(parentComponent.extraActiveListenerSetProvider);
        activeSetBuilder.individualProviders.add(this.activeProvider);
        this.rewardSetHolder = activeSetBuilder.build();
        this.adSignalProvider = SingletonProvider.of(new ActiveEmitterFactory(this.rewardSetHolder));
        this.signalHolder = SingletonProvider.of(new SignalCollectorFactory(this.sessionProvider, ParentAdComponent.getEnvironmentProvider(parentComponent)));
        this.signalProvider = new SignalListenerFactory(this.signalHolder, (Provider) MainExecutorProviders.DEFAULT);
        final SetProviderBuilder signalSetBuilder = SetProviderFactory.builder(1, 1);
        signalSetBuilder.collectionProviders.add(parentComponent.signalListenerSetProvider);
        signalSetBuilder.individualProviders.add(this.signalProvider);
        this.signalSetHolder = signalSetBuilder.build();
        this.signalListHolder = SingletonProvider.of(new SignalEmitterFactory(this.signalSetHolder));
        this.cacheProvider = SingletonProvider.of(new CacheListenerFactory(this.eventBridge, this.configHolder));
        this.cacheHolder = new ActiveViewMediaListenerFactory(this.activeViewProvider, (Provider) MainExecutorProviders.DEFAULT);
        this.mediaProvider = SingletonProvider.of(MediaTrackerFactory.create(parentComponent.contextProvider, this.bridgeProvider, this.sessionProvider, parentComponent.coreComponent.versionInfoProvider, TimerProviders.DEFAULT));
        this.mediaHolder = MediaTrackerListenerFactory.create(moduleProvider, this.mediaProvider);
        this.mediaSetHolder = MediaSetListenerFactory.create(moduleProvider, parentComponent.appContextProvider, parentComponent.coreComponent.versionInfoProvider, this.sessionProvider, ParentAdComponent.getConnectivityProvider(parentComponent));
        // Eight single providers (four from the parent, then cacheProvider, cacheHolder,
        // mediaHolder and mediaSetHolder) and three parent set providers are added, matching
        // builder(8, 3).
        final SetProviderBuilder mediaSetBuilder = SetProviderFactory.builder(8, 3);
        mediaSetBuilder.individualProviders.add(parentComponent.mediaListenerProvider);
        mediaSetBuilder.individualProviders.add(parentComponent.secondaryMediaListenerProvider);
        mediaSetBuilder.individualProviders.add(parentComponent.tertiaryMediaListenerProvider);
        mediaSetBuilder.collectionProviders.add(parentComponent.mediaListenerSetProvider);
        mediaSetBuilder.collectionProviders.add(parentComponent.secondaryMediaListenerSetProvider);
        mediaSetBuilder.collectionProviders.add(parentComponent.tertiaryMediaListenerSetProvider);
        mediaSetBuilder.individualProviders.add(parentComponent.extraMediaListenerProvider);
        mediaSetBuilder.individualProviders.add(this.cacheProvider);
        mediaSetBuilder.individualProviders.add(this.cacheHolder);
        mediaSetBuilder.individualProviders.add(this.mediaHolder);
        mediaSetBuilder.individualProviders.add(this.mediaSetHolder);
        this.mediaSetProvider = mediaSetBuilder.build();
        this.mediaCollector = SingletonProvider.of(new MediaEmitterFactory(this.mediaSetProvider));
        this.mediaInfoHolder = SingletonProvider.of(new MediaInfoFactory(this.eventHolder));
        this.mediaSetInfo = new MediaInfoListenerFactory(this.eventBridge, this.mediaInfoHolder);
        this.loggerSetProvider = SingletonProvider.of(ResponseAppEventListenerSetFactory.create(this.responseProvider, (Provider) MainExecutorProviders.DEFAULT, this.jsonProvider));
        // mediaProvider is shared with mediaHolder, so the tracker joins both the media and the
        // app-event sets.
        this.loggerHolder = MediaTrackerAppEventListenerFactory.create(moduleProvider, this.mediaProvider);
        final SetProviderBuilder appEventSetBuilder = SetProviderFactory.builder(2, 2);
        appEventSetBuilder.collectionProviders.add(parentComponent.appEventListenerSetProvider);
        appEventSetBuilder.individualProviders.add(this.mediaSetInfo);
        appEventSetBuilder.collectionProviders.add(this.loggerSetProvider);
        appEventSetBuilder.individualProviders.add(this.loggerHolder);
        this.loggerSetHolder = appEventSetBuilder.build();
        this.logProvider = SingletonProvider.of(new AppEventEmitterFactory(this.loggerSetHolder));
        final SetProviderBuilder mediationSetBuilder = SetProviderFactory.builder(0, 1);
        mediationSetBuilder.collectionProviders.add(parentComponent.mediationListenerSetProvider);
        this.logSetHolder = mediationSetBuilder.build();
        this.logHolder = SingletonProvider.of(new MediationEmitterFactory(this.logSetHolder));
        this.urlHolder = SingletonProvider.of(new RendererUrlListenerFactory(this.renderProvider, (Provider) MainExecutorProviders.DEFAULT));
        // There is one single provider and no set provider, so the URL set holds only the renderer
        // listener and whatever that factory yields.
        final SetProviderBuilder urlSetBuilder = SetProviderFactory.builder(1, 0);
        urlSetBuilder.individualProviders.add(this.urlHolder);
        this.urlSetHolder = urlSetBuilder.build();
        this.urlSetProvider = SingletonProvider.of(new UrlEmitterFactory(this.urlSetHolder));
        // The token collector is built from the dispatch emitter, so listProvider must be assigned
        // before this line.
        this.tokenSetProvider = SingletonProvider.of(TokenCollectorFactory.create(this.listProvider));
        this.tokenSetHolder = TokenListenerSetFactory.create(this.tokenSetProvider);
        final SetProviderBuilder tokenSetBuilder = SetProviderFactory.builder(0, 1);
        tokenSetBuilder.collectionProviders.add(this.tokenSetHolder);
        this.tokenListHolder = tokenSetBuilder.build();
        this.tokenListProvider = SingletonProvider.of(TokenEmitterFactory.create(this.tokenListHolder));
        this.combinedTokenProvider = SingletonProvider.of(TokenAggregatorFactory.create(this.logProvider, this.tokenListProvider));
        this.metaProvider = SingletonProvider.of(new ResponseMetaListenerSetFactory(this.responseProvider, (Provider) MainExecutorProviders.DEFAULT, this.jsonProvider));
        final SetProviderBuilder metaSetBuilder = SetProviderFactory.builder(0, 2);
        metaSetBuilder.collectionProviders.add(parentComponent.metaListenerSetProvider);
        metaSetBuilder.collectionProviders.add(this.metaProvider);
        this.metaSetHolder = metaSetBuilder.build();
        this.metaHolder = SingletonProvider.of(new MetaEmitterFactory(parentComponent.appContextProvider, this.metaSetHolder, this.sessionProvider));
        this.telemetryHolder = SingletonProvider.of(TelemetryClientFactory.create(this.imageCache, parentComponent.appContextProvider, parentComponent.coreComponent.versionInfoProvider, this.sessionProvider, parentComponent.coreComponent.telemetrySettingsProvider));
        this.telemetryProvider = SingletonProvider.of(new AdTelemetryFactory(this.dataCache, parentComponent.appContextProvider, this.telemetryHolder));
        this.rendererHolder = RendererListenerFactory.create(moduleProvider, parentComponent.coreComponent.executorProvider);
        final SetProviderBuilder rendererSetBuilder = SetProviderFactory.builder(1, 1);
        rendererSetBuilder.collectionProviders.add(parentComponent.rendererListenerSetProvider);
        rendererSetBuilder.individualProviders.add(this.rendererHolder);
        this.rendererSetHolder = rendererSetBuilder.build();
        this.rendererSetProvider = SingletonProvider.of(new RendererEmitterFactory(this.rendererSetHolder));
        // This comes last because it takes thirteen providers built above, including some from the
        // parent and core components.
        this.settingsProvider = SingletonProvider.of(SettingsControllerFactory.create(this.adSignalProvider, this.eventHolder, parentComponent.adLoadEmitterProvider, this.logProvider, parentComponent.adMetadataEmitterProvider, parentComponent.coreComponent.executorProvider, this.metaHolder, this.responseProvider, this.telemetryProvider, this.listProvider, this.telemetryHolder, parentComponent.coreComponent.loggerProvider, this.rendererSetProvider));
    }
    
    @Override
    public final DispatchEmitter getDispatchEmitter() {
        return this.listProvider.get();
    }
    
    @Override
    public final ActiveEmitter getActiveEmitter() {
        return this.adSignalProvider.get();
    }
    
    @Override
    public final ClickEmitter getClickEmitter() {
        return this.reporterProvider.get();
    }
    
    /**
     * This takes the same eight emitters, in the same order, as createAdEventGroup. Keep the two
     * argument lists matching when either changes.
     */
    @Override
    public final AdEventBundle createAdEventBundle() {
        return new AdEventBundle(this.adSignalProvider.get(), this.reporterProvider.get(), this.eventHolder.get(), this.mediaCollector.get(), this.parentComponent.adMetadataEmitterProvider.get(), this.logProvider.get(), this.logHolder.get(), this.urlSetProvider.get());
    }
    
    @Override
    public final AdEventGroup createAdEventGroup() {
        return new AdEventGroup(this.adSignalProvider.get(), this.reporterProvider.get(), this.eventHolder.get(), this.mediaCollector.get(), this.parentComponent.adMetadataEmitterProvider.get(), this.logProvider.get(), this.logHolder.get(), this.urlSetProvider.get());
    }
    
    @Override
    public final SettingsController getSettingsController() {
        return this.settingsProvider.get();
    }
    
    @Override
    public final AdLoader createAdLoader() {
        // The context and session values come straight from contextModule through the static
        // provide calls, not through the provider fields. The session value is fetched twice, once
        // for the request and once for the session id.
        final AdRequestInfo requestInfo = new AdRequestInfo(ContextInfoFactory.provide(this.contextModule), SessionInfoFactory.provide(this.contextModule), this.listProvider.get(), this.mediaCollector.get(), this.parentComponent.mainExecutor.scheduler, new SessionIdInfo(SessionInfoFactory.provide(this.contextModule), SessionIdFactory.provide(this.contextModule)));
        final Context context = this.parentComponent.appContextProvider.get();
        // The web view is read directly from moduleProvider rather than through bridgeProvider.
        final AdWebView webView = this.moduleProvider.webView;
        // This ping listener uses AdExecutors.defaultExecutor, while pingHolder pairs its request
        // with the main executor.
        final ListenerPair pingListener = new ListenerPair<>(this.requestProvider.get(), AdExecutors.defaultExecutor);
        CommonUtils.checkNotNull(pingListener, "Cannot return null from a non-@Nullable @Provides method");
        final PingListenerSource pingListeners = new PingListenerSource(ListenerSet.of(pingListener));
        final AdConfig adConfig = this.moduleProvider.adConfig;
        CommonUtils.checkNotNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
        return new AdLoader(requestInfo, context, webView, pingListeners, adConfig, this.mediaInfoHolder.get(), this.parentComponent.coreComponent.eventReporterProvider.get());
    }
}
