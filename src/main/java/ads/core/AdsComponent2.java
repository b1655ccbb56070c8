/*
 * Wires the object graph for one ad request. The constructor links provider objects so that each
 * builds its value from the providers handed to it, mixing app-wide pieces from appComponent with
 * per-request pieces from requestModule and contextModule. ProviderSetBuilder blocks merge single
 * and collection providers from both scopes into sets that feed one factory each, for example the
 * click set that feeds dispatcherProvider. The public methods pull finished objects out of this
 * graph on demand, and the constructor itself calls get on none of the providers. buildAdSlots and
 * createOverlayView assemble their results inline from the modules, and both request factories
 * call buildAdSlots anew on each call.
 */
package ads.core;

import android.content.Context;
import android.view.View;

import ads.api.client.LogClient;
import ads.api.client.overlay.OverlayListener;
import ads.api.events.AdEventListener;
import ads.common.util.Preconditions;

import com.google.android.gms.internal.ads.zzazo;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class AdsComponent2 extends ComponentBase {

    /**
     * App-wide component; many sets below combine its providers (renderA, clickA, bannerA and the
     * like) with ones built here, and several factories take its context, executor and sdk info
     * providers.
     */
    public final AdComponent1 appComponent;
    public final ContextModule contextModule;
    public final RequestModule requestModule;
    /**
     * One instance per component, handed to EventDispatcherFactory2, ImpressionFactory and
     * TimerEventFactory, so all three share it.
     */
    public final EventDispatcherFactory eventDispatcher = new EventDispatcherFactory();
    /**
     * Only passed to AdCoordinatorFactory, which makes it the click-related state behind
     * adCoordinatorProvider.
     */
    public final SignalCollector clickHandler = new SignalCollector();
    /**
     * Created per component and consumed only by LogFactory below.
     */
    public final SessionTracker sessionTracker;
    /**
     * Created per component and consumed only by CookieStoreFactory below.
     */
    public final ViewabilityTracker viewabilityTracker;
    /**
     * Request config source read from requestModule and passed to most factories; buildAdSlots and
     * createOverlayView get the same kind of value by calling
     * ConfigSourceFactory.provide(requestModule) directly.
     */
    public Provider<ConfigSource> inputProvider;
    /**
     * Declared as a raw Provider; it holds the cached RootContextFactory and is passed to both
     * EventDispatcherFactory2 and ImpressionFactory.
     */
    public Provider webViewFactory;
    public Provider<Keyed<SlotItem>> adSlotProvider;
    public Provider<RequestFactory> adConfigProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<SessionHolder> adResponseProvider;
    public Provider<AdSessionFactory> clientInfoProvider;
    public Provider<AdResponse> bannerProvider;
    public Provider<AdRequestFactory> adCacheProvider;
    public Provider<Set<Keyed<SlotItem>>> adSignalsProvider;
    public Provider<ProviderInfo> trackingProvider;
    public Provider<AdSlotHolder> renderProvider;
    public Provider<Keyed<SlotItem>> adCoordinatorProvider;
    public Provider<Set<Keyed<SlotItem>>> bidderSetProvider;
    public Provider<TokenSource> loaderProvider;
    public Provider<ViewFactory> settingsProvider;
    public Provider<View> viewProvider;
    public Provider<ViewBinder> webViewProvider;
    public Provider<Keyed<ImpressionItem>> interstitialProvider;
    public Provider<Set<Keyed<ImpressionItem>>> interstitialSetProvider;
    public Provider<ImpressionTracker> rewardProvider;
    public Provider<Keyed<BannerItem>> bannerViewProvider;
    public Provider<Set<Keyed<BannerItem>>> bannerSetProvider;
    public Provider<RequestSource> eventProvider;
    public Provider<AdListenerSource> adLoaderProvider;
    public Provider<Keyed<ClickItem>> mediaProvider;
    public Provider<LoaderFactory> preloadProvider;
    public Provider<Keyed<ClickItem>> preloadAdProvider;
    public Provider<Set<Keyed<FormatItem>>> rewardSetProvider;
    public Provider<FormatSet> overlayProvider;
    public Provider<Keyed<ClickItem>> playerProvider;
    public Provider<Keyed<ClickItem>> playerViewProvider;
    public Provider<Set<Keyed<ClickItem>>> signalProvider;
    public Provider<Set<Keyed<ClickItem>>> signalSetProvider;
    public Provider<AdHolder> dispatcherProvider;
    public Provider<EventSource> pluginProvider;
    public Provider<Keyed<EventItem>> pluginAdapterProvider;
    public Provider<Set<Keyed<EventItem>>> eventItemSetProvider;
    public Provider<EventHolder> sinkProvider;
    public Provider<Keyed<TrackingItem>> sinkAdapterProvider;
    public Provider<Set<Keyed<TrackingItem>>> sinkSetProvider;
    public Provider<TrackingSet> scheduleProvider;
    public Provider<ViewTracker> sessionProvider;
    public Provider<Keyed<RenderItem>> impressionProvider;
    public Provider<AdSource> timerProvider;
    public Provider<Keyed<OverlayListener>> timerEventProvider;
    public Provider<Set<Keyed<OverlayListener>>> tokenSetProvider;
    public Provider<TokenRegistry> tokenProvider;
    public Provider<Set<Keyed<AdEventListener>>> bannerTokenSetProvider;
    public Provider<EventReceiver> cacheProvider;
    public Provider<Keyed<RewardItem>> trackerProvider;
    public Provider<Set<Keyed<RewardItem>>> trackerSetProvider;
    public Provider<RewardBundle> bundleProvider;
    public Provider<Set<Keyed<RenderItem>>> listenerSetProvider;
    public Provider<Keyed<RenderItem>> listenerProvider;
    public Provider<Keyed<RenderItem>> tokenCollectionProvider;
    public Provider<Keyed<RenderItem>> reportProvider;
    public Provider<Set<Keyed<RenderItem>>> reportSetProvider;
    public Provider<RenderManager> mapProvider;
    public Provider<String> keyProvider;
    public Provider<CacheKey> cacheKeyProvider;
    public Provider<LoaderState> loaderStateProvider;
    public Provider<ViewHolderModule> stateProvider;
    public Provider<ProviderHolder> storageProvider;
    /**
     * Typed as a plain provider but holds a DeferredProvider that gets its delegate only near the
     * end of the constructor.
     */
    public Provider<SessionState> sessionStateProvider;
    public Provider eventReceiverProvider;
    public Provider<OverlayView> listenerCollectionProvider;
    public Provider<Set<Keyed<ListenerItem>>> consentProvider;
    public Provider<ConsentSet> consentSetProvider;
    public Provider<ConsentListener> consentListenerProvider;
    public Provider<Keyed<ListenerItem>> consentCollectionProvider;
    public Provider<Set<Keyed<ListenerItem>>> cookieSetProvider;
    public Provider<Set<Keyed<ListenerItem>>> cookieProvider;
    public Provider<CookieManager> cookieManagerProvider;
    public Provider<CookieStore> cookieStoreProvider;
    public Provider<LogClient> logProvider;
    public Provider<Keyed<LogItem>> logSetProvider;
    public Provider<Set<Keyed<LogItem>>> logLevelProvider;
    public Provider<Renderer> rendererProvider;
    public Provider<AdPipeline> pipelineProvider;

    /**
     * Each field is assigned after every provider it is passed to, because a factory receives the
     * field's current value; moving an assignment above its inputs would hand that factory null.
     * sessionStateProvider is the one exception, and DeferredProvider covers it.
     */
    public AdsComponent2(
            AdComponent1 appComponent,
            RequestModule requestModule,
            ContextModule contextModule,
            ComponentOptions options) {
        this.appComponent = appComponent;
        this.contextModule = contextModule;
        this.requestModule = requestModule;
        this.sessionTracker = new SessionTracker();
        this.viewabilityTracker = new ViewabilityTracker();

        // Root of the request-specific chain, built straight from requestModule and not wrapped in
        // Providers.cached, unlike most factories here.
        inputProvider = new ConfigSourceFactory(requestModule);
        webViewFactory =
                Providers.cached(
                        new RootContextFactory(appComponent.applicationContext, inputProvider, appComponent.adsComponent.adsNetwork));
        adSlotProvider = Providers.cached(new EventDispatcherFactory2(eventDispatcher, webViewFactory));
        adConfigProvider = Providers.cached(new RequestFactoryImpl(appComponent.adsComponent.adsData));
        // jsonProvider is built from the config source and reused by ResponseFactory and by the
        // three keyed sets that hang off adCacheProvider.
        jsonProvider = Providers.cached(new JsonFactory(inputProvider));
        adResponseProvider =
                Providers.cached(
                        new ResponseFactory(
                                inputProvider,
                                appComponent.adsComponent.sdkInfoProvider,
                                jsonProvider,
                                ComponentProviderUtil.instance));
        // Chain from here to adCacheProvider: adResponseProvider feeds both ClientInfoFactory and
        // AdResponseFactory, and those two results plus adConfigProvider, the app executor and
        // timer go into AdCacheFactory.
        clientInfoProvider =
                Providers.cached(
                        new ClientInfoFactory(
                                appComponent.context,
                                adResponseProvider));
        bannerProvider =
                Providers.cached(
                        new AdResponseFactory(adResponseProvider, adConfigProvider, NullProvider.instance));
        // adCacheProvider is shared by adSignalsProvider, signalProvider and cookieSetProvider,
        // each pairing it with ProviderIdentity.instance and jsonProvider, and it is also passed
        // to the pipeline.
        adCacheProvider =
                Providers.cached(
                        AdCacheFactory.create(
                                adConfigProvider,
                                clientInfoProvider,
                                appComponent.adsComponent.executor,
                                bannerProvider,
                                appComponent.adsComponent.timer));
        adSignalsProvider =
                Providers.cached(new AdSignalsFactory(adCacheProvider, ProviderIdentity.instance, jsonProvider));
        // These three are uncached and built from contextModule: the slot config feeds the slot
        // holder, which feeds the coordinator item that joins the slot set below.
        trackingProvider = new SlotConfigProvider(contextModule);
        renderProvider = new AdSlotHolderFactory(trackingProvider);
        adCoordinatorProvider = new AdCoordinatorFactory(clickHandler, renderProvider);

        // The arguments match what is added below, two single providers and three collection
        // providers; keep them in step when adding or removing an entry.
        ProviderSetBuilder slotBuilder = ProviderSets.builder(2, 3);

        slotBuilder.collectionProviders.add(AdComponent1.primarySlotItemSets(appComponent));

        slotBuilder.collectionProviders.add(AdComponent1.secondarySlotItemSets(appComponent));

        slotBuilder.individualProviders.add(adSlotProvider);

        slotBuilder.collectionProviders.add(adSignalsProvider);

        slotBuilder.individualProviders.add(adCoordinatorProvider);
        // The merged slot set feeds TokenFactory; the resulting loaderProvider backs getAdLoader,
        // both loader states and the pipeline.
        bidderSetProvider = slotBuilder.build();
        loaderProvider = Providers.cached(new TokenFactory(bidderSetProvider));
        settingsProvider = new SettingsFactory(requestModule);
        viewProvider = new ViewProviderImpl(contextModule);
        // This view binder feeds four adapters, interstitialProvider, bannerViewProvider,
        // playerViewProvider and reportProvider, and buildAdSlots reads it directly.
        webViewProvider =
                Providers.cached(
                        WebViewFactory.create(
                                appComponent.context,
                                settingsProvider,
                                inputProvider,
                                AdComponent1.viewStateProvider(appComponent),
                                viewProvider,
                                appComponent.adsComponent.webView));
        interstitialProvider = new ViewBinderProvider(webViewProvider, ProviderIdentity.instance);
        // Two single providers (impressionA, interstitialProvider) and two collections
        // (impressionB, impressionC), matching the builder arguments.
        ProviderSetBuilder impressionBuilder = ProviderSets.builder(2, 2);

        impressionBuilder.individualProviders.add(appComponent.impressionA);

        impressionBuilder.collectionProviders.add(appComponent.impressionB);

        impressionBuilder.collectionProviders.add(appComponent.impressionC);

        impressionBuilder.individualProviders.add(interstitialProvider);
        interstitialSetProvider = impressionBuilder.build();
        // rewardProvider is the impression tracker; it goes into both request objects, the timer
        // factory and the pipeline.
        rewardProvider = Providers.cached(new ImpressionTrackerFactory(interstitialSetProvider));
        bannerViewProvider = new ViewBinderProvider2(webViewProvider, ProviderIdentity.instance);
        // Three single providers (bannerA, bannerB, bannerViewProvider) and two collections
        // (bannerC, bannerD).
        ProviderSetBuilder bannerBuilder = ProviderSets.builder(3, 2);

        bannerBuilder.individualProviders.add(appComponent.bannerA);

        bannerBuilder.individualProviders.add(appComponent.bannerB);

        bannerBuilder.collectionProviders.add(appComponent.bannerC);

        bannerBuilder.collectionProviders.add(appComponent.bannerD);

        bannerBuilder.individualProviders.add(bannerViewProvider);
        bannerSetProvider = bannerBuilder.build();
        // eventProvider is what getEventSink returns and the first argument of both request
        // objects and the pipeline.
        eventProvider = Providers.cached(new BannerFactory(bannerSetProvider));
        // The ad listener source is shared by mediaProvider and listenerProvider, and buildAdSlots
        // keys it to the secondary executor pool itself.
        adLoaderProvider =
                Providers.cached(
                        new AdLoaderFactory(
                                appComponent.context,
                                trackingProvider,
                                inputProvider,
                                appComponent.adsComponent.sdkInfoProvider));
        mediaProvider = new MediaFactory(contextModule, adLoaderProvider);
        // preloadProvider feeds both preloadAdProvider for the click set and trackerProvider for
        // the reward bundle.
        preloadProvider =
                Providers.cached(
                        new PreloadFactory(
                                appComponent.webViewHolder,
                                appComponent.adsComponent.deviceInfo,
                                inputProvider,
                                appComponent.context));
        preloadAdProvider =
                Providers.cached(new PreloadAdFactory(preloadProvider, ProviderIdentity.instance));
        // Zero single providers and one collection: the format set comes only from
        // appComponent.formatSet.
        ProviderSetBuilder formatBuilder = ProviderSets.builder(0, 1);

        formatBuilder.collectionProviders.add(appComponent.formatSet);
        rewardSetProvider = formatBuilder.build();
        // overlayProvider is read twice, by playerProvider for the click set and by
        // TrackingAdapter for the tracking set.
        overlayProvider = Providers.cached(new FormatSetFactory(rewardSetProvider, inputProvider));
        playerProvider = new PlayerFactory(overlayProvider, ProviderIdentity.instance);
        playerViewProvider = new PlayerViewFactory(webViewProvider, ProviderIdentity.instance);
        signalProvider =
                Providers.cached(
                        new SignalFactory(adCacheProvider, ProviderIdentity.instance, jsonProvider));
        // Six single providers (clickA, clickB, media, preloadAd, player, playerView) and three
        // collections (clickC, clickD, signalProvider).
        ProviderSetBuilder clickBuilder = ProviderSets.builder(6, 3);

        clickBuilder.individualProviders.add(appComponent.clickA);

        clickBuilder.individualProviders.add(appComponent.clickB);

        clickBuilder.collectionProviders.add(appComponent.clickC);

        clickBuilder.collectionProviders.add(appComponent.clickD);

        clickBuilder.individualProviders.add(mediaProvider);

        clickBuilder.individualProviders.add(preloadAdProvider);

        clickBuilder.individualProviders.add(playerProvider);

        clickBuilder.individualProviders.add(playerViewProvider);

        clickBuilder.collectionProviders.add(signalProvider);
        signalSetProvider = clickBuilder.build();
        // dispatcherProvider backs getDispatcher, both request objects and ScheduleFactory.
        dispatcherProvider = Providers.cached(new DispatcherFactory(signalSetProvider));
        pluginProvider = Providers.cached(new PluginFactory(inputProvider, AdComponent1.viewStateProvider(appComponent)));
        pluginAdapterProvider = new PluginAdapterFactory(pluginProvider, ProviderIdentity.instance);
        // One collection from the app component plus this component's plugin adapter; the set
        // feeds sinkProvider, which is passed to eventReceiverProvider and, through a direct get,
        // to createOverlayView.
        ProviderSetBuilder eventBuilder = ProviderSets.builder(1, 1);

        eventBuilder.collectionProviders.add(appComponent.eventItems);

        eventBuilder.individualProviders.add(pluginAdapterProvider);
        eventItemSetProvider = eventBuilder.build();
        sinkProvider = Providers.cached(new SinkFactory(eventItemSetProvider));
        // Same one-plus-one pattern: the app's tracking items plus an adapter over
        // overlayProvider, merged into scheduleProvider.
        sinkAdapterProvider = TrackingAdapter.create(overlayProvider, ProviderIdentity.instance);
        ProviderSetBuilder trackingBuilder = ProviderSets.builder(1, 1);

        trackingBuilder.collectionProviders.add(appComponent.trackingItems);

        trackingBuilder.individualProviders.add(sinkAdapterProvider);
        sinkSetProvider = trackingBuilder.build();
        scheduleProvider = Providers.cached(TrackingSetFactory.create(sinkSetProvider));
        // sessionProvider combines the config source, the dispatcher and the tracking set;
        // listenerSetProvider, consentProvider and buildAdSlots all read it.
        sessionProvider =
                Providers.cached(
                        ScheduleFactory.create(inputProvider, dispatcherProvider, scheduleProvider));
        impressionProvider =
                Providers.cached(new ImpressionFactory(eventDispatcher, webViewFactory));
        // Timer chain: the impression tracker feeds TimerFactory, its result is keyed with
        // eventDispatcher, and that item joins the app's renderers in the set behind
        // tokenProvider.
        timerProvider = Providers.cached(new TimerFactory(rewardProvider));
        timerEventProvider = new TimerEventFactory(eventDispatcher, timerProvider);
        ProviderSetBuilder overlayBuilder = ProviderSets.builder(1, 1);

        overlayBuilder.collectionProviders.add(appComponent.adRenderers);

        overlayBuilder.individualProviders.add(timerEventProvider);
        tokenSetProvider = overlayBuilder.build();
        tokenProvider = Providers.cached(new TokenProviderFactory(tokenSetProvider));
        // Zero single providers and one collection: banner tokens come only from the app component
        // and feed cacheProvider.
        ProviderSetBuilder bannerTokenBuilder = ProviderSets.builder(0, 1);

        bannerTokenBuilder.collectionProviders.add(appComponent.bannerTokens);
        bannerTokenSetProvider = bannerTokenBuilder.build();
        cacheProvider = Providers.cached(new BannerTokenFactory(bannerTokenSetProvider));
        trackerProvider = Providers.cached(new TrackerFactory(preloadProvider, ProviderIdentity.instance));
        // One single provider and no collections: the set holds only this component's tracker
        // item.
        ProviderSetBuilder trackerBuilder = ProviderSets.builder(1, 0);

        trackerBuilder.individualProviders.add(trackerProvider);
        trackerSetProvider = trackerBuilder.build();
        bundleProvider = Providers.cached(new BundleFactory(trackerSetProvider));
        // Unlike its neighbours, listenerSetProvider yields a set and is added to renderBuilder as
        // a collection.
        listenerSetProvider = new ListenerSetFactory(contextModule, sessionProvider);
        listenerProvider = new ListenerFactory(contextModule, adLoaderProvider);
        tokenCollectionProvider =
                new TokenCollectionFactory(
                        contextModule,
                        appComponent.applicationContext,
                        appComponent.adsComponent.sdkInfoProvider,
                        inputProvider,
                        appComponent.adRendererProvider);
        reportProvider = new ReportFactory(webViewProvider, ProviderIdentity.instance);
        // Eight single providers and four collections, twelve contributions in all; buildAdSlots
        // rebuilds the same twelve in the same order with capacity 12, so a change here needs a
        // matching change there.
        ProviderSetBuilder renderBuilder = ProviderSets.builder(8, 4);

        renderBuilder.individualProviders.add(appComponent.renderA);

        renderBuilder.individualProviders.add(appComponent.renderB);

        renderBuilder.individualProviders.add(appComponent.renderC);

        renderBuilder.collectionProviders.add(AdComponent1.primaryRenderItemSets(appComponent));

        renderBuilder.collectionProviders.add(AdComponent1.secondaryRenderItemSets(appComponent));

        renderBuilder.collectionProviders.add(AdComponent1.tertiaryRenderItemSets(appComponent));

        renderBuilder.individualProviders.add(appComponent.renderD);

        renderBuilder.collectionProviders.add(listenerSetProvider);

        renderBuilder.individualProviders.add(listenerProvider);

        renderBuilder.individualProviders.add(tokenCollectionProvider);

        renderBuilder.individualProviders.add(impressionProvider);

        renderBuilder.individualProviders.add(reportProvider);
        reportSetProvider = renderBuilder.build();
        // The render manager provider built from contextModule over the twelve-entry render set;
        // it feeds loaderStateProvider.
        mapProvider = new MapFactory(contextModule, reportSetProvider);
        keyProvider = new KeyFactory(requestModule);
        // The cache key combines the config source with the request key from requestModule, the
        // same pair createOverlayView passes to new CacheKey.
        cacheKeyProvider = new CacheKeyFactory(inputProvider, keyProvider);
        // Six inputs: settings, config, loader, render manager, the app's loader config and the
        // cache key; createOverlayView builds a LoaderState from the same kinds of inputs without
        // this provider.
        loaderStateProvider =
                ProviderStates.create(
                        settingsProvider,
                        inputProvider,
                        loaderProvider,
                        mapProvider,
                        AdComponent1.loaderConfigProvider(appComponent),
                        cacheKeyProvider);
        stateProvider = new StateFactory(contextModule);
        storageProvider = new StorageFactory(contextModule);
        // Bound further down, once the overlay view provider that depends on it exists.
        sessionStateProvider = new DeferredProvider<>();
        // Receives sessionStateProvider while it is still unbound; this is safe only because
        // nothing calls get during construction.
        eventReceiverProvider =
                new EventReceiverFactory(
                        loaderStateProvider,
                        appComponent.applicationContext,
                        stateProvider,
                        viewProvider,
                        trackingProvider,
                        storageProvider,
                        appComponent.interactionProvider,
                        sinkProvider,
                        sessionStateProvider,
                        appComponent.adsComponent.executor);
        // The overlay view provider closes a loop: session state needs it, it needs
        // eventReceiverProvider, and that needs session state.
        listenerCollectionProvider = new ListenerCollectionFactory(contextModule, eventReceiverProvider);
        // Binds the deferred provider after listenerCollectionProvider exists, since the delegate
        // takes it as an argument; the loop could not be built in plain assignment order.
        DeferredProvider.setDelegate(
                sessionStateProvider,
                new SessionStateFactory(
                        appComponent.applicationContext,
                        appComponent.sessionConfigProvider,
                        appComponent.adRendererProvider,
                        listenerCollectionProvider));
        // Consent sources are built from contextModule and, for consentProvider, the session
        // tracker from sessionProvider.
        consentProvider = new ConsentFactory(contextModule, sessionProvider);
        consentSetProvider =
                new ConsentSetFactory(
                        contextModule, appComponent.context, appComponent.adRendererProvider);
        consentListenerProvider = Providers.cached(new ConsentListenerFactory(consentSetProvider));
        consentCollectionProvider =
                new ConsentCollectionFactory(
                        contextModule, consentListenerProvider, ProviderIdentity.instance);
        cookieSetProvider =
                Providers.cached(new CookieSetFactory(adCacheProvider, ProviderIdentity.instance, jsonProvider));
        // One single provider (consentCollectionProvider) and three collections (cookieItems,
        // consentProvider, cookieSetProvider).
        ProviderSetBuilder listenerBuilder = ProviderSets.builder(1, 3);

        listenerBuilder.collectionProviders.add(appComponent.cookieItems);

        listenerBuilder.collectionProviders.add(consentProvider);

        listenerBuilder.individualProviders.add(consentCollectionProvider);

        listenerBuilder.collectionProviders.add(cookieSetProvider);
        cookieProvider = listenerBuilder.build();
        cookieManagerProvider =
                Providers.cached(
                        new CookieManagerFactory(
                                appComponent.applicationContext, cookieProvider, inputProvider));
        // cookieStoreProvider feeds LogFactory and the pipeline, and it is the only consumer of
        // viewabilityTracker.
        cookieStoreProvider =
                Providers.cached(
                        CookieStoreFactory.create(
                                viewabilityTracker,
                                appComponent.applicationContext,
                                appComponent.adsComponent.sdkInfoProvider,
                                inputProvider,
                                appComponent.adsComponent.storeConfig));
        logProvider =
                Providers.cached(
                        new LogFactory(
                                sessionTracker, appComponent.applicationContext, cookieStoreProvider));
        logSetProvider = new LogSetFactory(contextModule, appComponent.logLevel);
        // One collection from the app's log items plus this component's log set entry, merged for
        // RendererFactory.
        ProviderSetBuilder logBuilder = ProviderSets.builder(1, 1);

        logBuilder.collectionProviders.add(appComponent.logItems);

        logBuilder.individualProviders.add(logSetProvider);
        logLevelProvider = logBuilder.build();
        rendererProvider = Providers.cached(new RendererFactory(logLevelProvider));
        // The pipeline combines thirteen inputs, several of them shared with the request objects,
        // and is read only by getRenderer.
        pipelineProvider =
                Providers.cached(
                        RenderFactoryBuilder.create(
                                eventProvider,
                                rewardProvider,
                                appComponent.queueFactory,
                                tokenProvider,
                                appComponent.priorityHolder,
                                appComponent.adsComponent.executor,
                                cookieManagerProvider,
                                adCacheProvider,
                                logProvider,
                                loaderProvider,
                                cookieStoreProvider,
                                appComponent.adsComponent.webView,
                                rendererProvider));
    }

    /**
     * Returns whatever the token source provider yields; with Providers.cached around
     * TokenFactory, repeated calls go through that same wrapper.
     */
    @Override
    public final TokenSource getAdLoader() {
        return loaderProvider.get();
    }

    @Override
    public final RequestSource getEventSink() {
        return eventProvider.get();
    }

    @Override
    public final AdHolder getDispatcher() {
        return dispatcherProvider.get();
    }

    /**
     * Seven of the eight arguments come from providers, while buildAdSlots builds a fresh render
     * manager, and a new TokenCollection inside it, on every call.
     */
    @Override
    public final PrimaryRequest createPrimaryRequest() {
        return new PrimaryRequest(
                eventProvider.get(),
                dispatcherProvider.get(),
                rewardProvider.get(),
                buildAdSlots(),
                appComponent.priorityHolder.get(),
                tokenProvider.get(),
                cacheProvider.get(),
                bundleProvider.get());
    }

    /**
     * Takes exactly the same eight arguments in the same order as createPrimaryRequest; only the
     * class constructed differs.
     */
    @Override
    public final SecondaryRequest createSecondaryRequest() {
        return new SecondaryRequest(
                eventProvider.get(),
                dispatcherProvider.get(),
                rewardProvider.get(),
                buildAdSlots(),
                appComponent.priorityHolder.get(),
                tokenProvider.get(),
                cacheProvider.get(),
                bundleProvider.get());
    }

    @Override
    public final AdPipeline getRenderer() {
        return pipelineProvider.get();
    }

    @Override
    public final OverlayView createOverlayView() {
        // Parallels loaderStateProvider but builds from direct calls: buildAdSlots stands in for
        // mapProvider and componentConfig.loaderOptions for the app's loader config provider.
        LoaderState loaderState =
                new LoaderState(
                        SettingsFactory.provide(requestModule),
                        ConfigSourceFactory.provide(requestModule),
                        loaderProvider.get(),
                        buildAdSlots(),
                        appComponent.componentConfig.loaderOptions,
                        new CacheKey(
                                ConfigSourceFactory.provide(requestModule),
                                KeyFactory.provide(requestModule)));
        // The context, view holder, view and provider holder are read straight from the modules;
        // each required one is null-checked before use so a missing module value fails here with a
        // clear message.
        Context context = appComponent.applicationContext.get();
        ViewHolderModule viewHolder = contextModule.viewHolder;
        Preconditions.checkNotNull(viewHolder, "Cannot return null from a non-@Nullable @Provides method");
        View view = contextModule.view;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        ContextModule contextModule = this.contextModule;
        ProviderInfo providerInfo = contextModule.providerInfo;
        ProviderHolder providerHolder = contextModule.providerHolder;
        Preconditions.checkNotNull(providerHolder, "Cannot return null from a non-@Nullable @Provides method");
        // Arguments follow the same order as eventReceiverProvider's constructor; session state
        // goes in wrapped in Providers.lazy rather than through get, so it is not requested while
        // the view is being built, the same role the deferred provider plays in the constructor's
        // loop.
        OverlayViewImpl overlayView =
                EventReceiverFactory.newInstance(
                        loaderState,
                        context,
                        viewHolder,
                        view,
                        providerInfo,
                        providerHolder,
                        InteractionModules.provideInteraction(appComponent.interactionModule),
                        sinkProvider.get(),
                        Providers.lazy(sessionStateProvider),
                        appComponent.adsComponent.executor.get());
        Preconditions.checkNotNull(overlayView, "Cannot return null from a non-@Nullable @Provides method");
        return overlayView;
    }

    // Gathers every render item listener together with its executor into one render manager.
    public final RenderManager buildAdSlots() {
        // Local copy of the field, read again only at the final createRenderManager call.
        ContextModule contextModule = this.contextModule;
        // Capacity 12 equals eight single add calls plus four addAll calls below, the same split
        // as renderBuilder's eight and four.
        FixedSetBuilder builder = FixedSet.builderWithCapacity(12);
        builder.add(appComponent.renderA.get());
        builder.add(appComponent.renderB.get());
        builder.add(appComponent.renderC.get());
        // Listeners from the app's listener source, paired with ExecutorFactory.executor(), take
        // the place of the first collection in renderBuilder.
        Set listenerSet = ListenerSetModule.provideListeners(appComponent.listenerSourceProvider.get(), ExecutorFactory.executor());
        Preconditions.checkNotNull(listenerSet, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(listenerSet);
        Set<Keyed<RenderItem>> renderItems = appComponent.componentConfig.renderItems;
        Preconditions.checkNotNull(renderItems, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(renderItems);
        ComponentConfig componentConfig = appComponent.componentConfig;
        // Adds nothing; it fills the position that the third collection provider holds in
        // renderBuilder.
        Set emptySet = Collections.emptySet();
        Preconditions.checkNotNull(emptySet, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(emptySet);
        builder.add(appComponent.renderD.get());
        ViewTracker viewTracker = sessionProvider.get();
        // The session view tracker is wrapped as a one-element set keyed to the primary pool,
        // matching its role as a collection contribution.
        Set viewTrackerSet = Collections.singleton(new Keyed<>(viewTracker, ExecutorPool.primary));
        Preconditions.checkNotNull(viewTrackerSet, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(viewTrackerSet);
        AdListenerSource adListenerSource = adLoaderProvider.get();
        // The ad listener source is keyed to the secondary pool, so its callbacks run on a
        // different executor from the view tracker.
        Keyed adListenerItem = new Keyed<>(adListenerSource, ExecutorPool.secondary);
        Preconditions.checkNotNull(adListenerItem, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(adListenerItem);
        Context context = appComponent.applicationContext.get();
        zzazo sdkInfo = SdkInfoFactory.provide(appComponent.adsComponent.sdkInfoModule);
        ConfigSource configSource = ConfigSourceFactory.provide(requestModule);
        DeviceInfo deviceInfo = DeviceInfoFactory.provide(appComponent.deviceInfoModule);
        // A new TokenCollection is built on each call from the context, sdk info, config source
        // and device info, all fetched just above.
        Keyed tokenCollectionItem = new Keyed<>(new TokenCollection(context, sdkInfo, configSource, deviceInfo), ExecutorPool.primary);
        Preconditions.checkNotNull(tokenCollectionItem, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(tokenCollectionItem);
        builder.add(impressionProvider.get());
        // The view binder is paired with the executor from ExecutorFactory.executor(), the same
        // call used for the listener set.
        ViewBinder viewBinder = webViewProvider.get();
        AdExecutor executor = ExecutorFactory.executor();
        Keyed viewBinderItem = new Keyed<>(viewBinder, executor);
        Preconditions.checkNotNull(viewBinderItem, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(viewBinderItem);
        // All twelve contributions go to contextModule, which builds the render manager; a null
        // result fails the check below.
        RenderManager renderManager = contextModule.createRenderManager(builder.build());
        Preconditions.checkNotNull(renderManager, "Cannot return null from a non-@Nullable @Provides method");
        return renderManager;
    }
}
