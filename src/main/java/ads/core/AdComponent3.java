/*
 * Wires the dependency graph for one ad component on top of the application-level component os, a
 * per-ad config source and an event sink. The constructor builds every provider in dependency
 * order. Each qs1 builder gathers single and set providers from the app component together with
 * locally made ones into a merged set provider, and that set then feeds an aggregate provider such
 * as configProvider, tokenProvider, signalsProvider or eventBusProvider. The overridden accessors
 * read from these providers. d and e each assemble a new object from the same eight dependencies.
 */
package ads.core;

import android.view.View;

import ads.core.*;

import java.util.Set;

import org.json.JSONObject;

public final class AdComponent3 extends qv {
    public final os appComponent;
    /**
     * One yz instance per component, handed to the c00, b00 and xz factories so adRequestProvider,
     * adapterFactory and statusListener all work against the same object.
     */
    public final yz dependencyCache = new yz();
    public final ty adConfigSource;
    public final pv eventSink;
    /**
     * Created in the constructor and passed only to the vz factory behind trackerHolder.
     */
    public final wz cacheHolder;
    /**
     * Created in the constructor and passed only to the d10 factory behind trackerProvider.
     */
    public final e10 idleTracker;
    /**
     * Reads from adConfigSource and is the common input to many providers below, so it is assigned
     * before any of them.
     */
    public Provider<c51> contextProvider;
    public Provider contextProviderHolder;
    public Provider<d60<t10>> adRequestProvider;
    public Provider<t8> signalProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<m22> requestProvider;
    public Provider<yu> loaderProvider;
    public Provider<HashCodeMatcher> listenerProvider;
    public Provider<bv> responseProvider;
    public Provider<Set<d60<t10>>> adapterSetProvider;
    public Provider<Set<d60<t10>>> adapterSetHolder;
    public Provider<w10> configProvider;
    public Provider<k51> sessionProvider;
    public Provider<View> viewProvider;
    public Provider<pu> eventProvider;
    public Provider<d60<h10>> rewardProvider;
    public Provider<Set<d60<h10>>> rewardSetProvider;
    public Provider<d20> tokenProvider;
    public Provider<d60<w52>> interstitialProvider;
    public Provider<Set<d60<w52>>> interstitialSetProvider;
    public Provider<g10> signalsProvider;
    public Provider<oh0> consentProvider;
    public Provider<d60<u10>> overlayProvider;
    public Provider<Set<d60<m30>>> overlaySetProvider;
    public Provider<h30> settingsProvider;
    public Provider<d60<u10>> bannerProvider;
    public Provider<d60<u10>> appOpenProvider;
    public Provider<Set<d60<u10>>> nativeProvider;
    public Provider<Set<d60<u10>>> nativeSetProvider;
    public Provider<p10> eventBusProvider;
    public Provider<l60> clockProvider;
    public Provider<d60<i60>> pingProvider;
    public Provider<Set<d60<i60>>> pingSetProvider;
    public Provider<h60> pingHolder;
    public Provider<d60<w20>> rewardedProvider;
    public Provider<Set<d60<w20>>> rewardedSetProvider;
    public Provider<r20> schedulerProvider;
    public Provider<tx> txProvider;
    public Provider<Set<d60<n20>>> txSetProvider;
    public Provider<d60<n20>> adapterFactory;
    public Provider<d60<n20>> adapterListFactory;
    public Provider<Set<d60<n20>>> adapterSetHolder2;
    public Provider<m20> statusProvider;
    public Provider<xy> statusHolder;
    public Provider<d60<c.c.b.b.a.u.a.o>> statusListener;
    public Provider<Set<d60<c.c.b.b.a.u.a.o>>> statusSetProvider;
    public Provider<v20> statusHolder2;
    public Provider<Set<d60<c.c.b.b.a.n.a_2>>> sessionSetProvider;
    public Provider<r60> cacheProvider;
    public Provider<d60<b40>> logProvider;
    public Provider<Set<d60<b40>>> logSetProvider;
    public Provider<a40> logHolder;
    public Provider<Set<d60<q22>>> urlProvider;
    public Provider<Set<d60<q22>>> urlHolder;
    public Provider<Set<d60<q22>>> urlSetProvider;
    public Provider<c60> loggerProvider;
    public Provider<dg> trackerProvider;
    public Provider<c.c.b.b.a.u.d_2> trackerHolder;
    public Provider<Set<d60<x30>>> linkSetProvider;
    public Provider<w30> linkProvider;
    public Provider<if0> rootProvider;

    @Override
    public final w10 a() {
        // configProvider was built from adapterSetHolder, the merged set of one local single
        // provider and three set providers.
        return this.configProvider.get();
    }

    @Override
    public final g10 b() {
        return this.signalsProvider.get();
    }

    @Override
    public final p10 c() {
        return this.eventBusProvider.get();
    }

    @Override
    public final vr0 d() {
        // Builds a fresh vr0 on each call. e() passes the identical eight arguments in the same
        // order to pr0, so both argument lists have to change together to keep the two built from
        // one set of dependencies.
        return new vr0(this.signalsProvider.get(), this.eventBusProvider.get(), this.tokenProvider.get(), this.statusProvider.get(), this.appComponent.H1.get(), this.statusHolder2.get(), this.cacheProvider.get(), this.logHolder.get());
    }

    @Override
    public final pr0 e() {
        // Same eight dependencies and order as d(), but yields a new pr0 each call.
        return new pr0(this.signalsProvider.get(), this.eventBusProvider.get(), this.tokenProvider.get(), this.statusProvider.get(), this.appComponent.H1.get(), this.statusHolder2.get(), this.cacheProvider.get(), this.logHolder.get());
    }

    @Override
    public final if0 f() {
        // rootProvider is the last provider assembled in the constructor and takes thirteen
        // inputs.
        return this.rootProvider.get();
    }

    /**
     * Order matters here: each factory captures the current value of the fields it receives, and a
     * field that is still unassigned would be passed as null. For example, rootProvider is built
     * last because it takes signalsProvider, tokenProvider, statusHolder2, loggerProvider,
     * trackerHolder and others assigned earlier.
     */
    public AdComponent3(os appComponent, ty adConfigSource, pv eventSink, js modules) {
        // cacheHolder and idleTracker must exist before the vz and d10 factories further down
        // receive them.
        this.cacheHolder = new wz();
        this.idleTracker = new e10();
        this.appComponent = appComponent;
        this.adConfigSource = adConfigSource;
        this.eventSink = eventSink;
        this.contextProvider = new sy(adConfigSource);
        // contextProviderHolder combines appComponent.P, contextProvider and P1.N. Together with
        // dependencyCache it feeds both adRequestProvider and adapterFactory.
        this.contextProviderHolder = is1.a(new m00(this.appComponent.P, this.contextProvider, this.appComponent.P1.N));
        this.adRequestProvider = is1.a(new c00(this.dependencyCache, this.contextProviderHolder));
        this.signalProvider = is1.a(new gv(this.appComponent.P1.O));
        this.jsonProvider = is1.a(new ov(this.contextProvider));
        this.requestProvider = is1.a(new hv(this.contextProvider, this.appComponent.P1.j, this.jsonProvider, aw.a));
        this.loaderProvider = is1.a(new xu(this.appComponent.k, this.requestProvider));
        this.listenerProvider = is1.a(new fv(this.requestProvider, this.signalProvider, (Provider) v71.a));
        // responseProvider is shared by adapterSetProvider, nativeProvider, urlHolder and
        // rootProvider. The first three are each built as (responseProvider, x71.a, jsonProvider).
        this.responseProvider = is1.a(cv.a(this.signalProvider, this.loaderProvider, this.appComponent.P1.c_4, this.listenerProvider, this.appComponent.P1.g));
        this.adapterSetProvider = is1.a(new jv(this.responseProvider, (Provider) x71.a, this.jsonProvider));
        // Builder sized for its single providers (a) and its set providers (b)
        qs1 adapterSetBuilder = os1.a(1, 3);
        adapterSetBuilder.b.add(this.appComponent.h1);
        adapterSetBuilder.b.add(this.appComponent.i1);
        adapterSetBuilder.a.add(this.adRequestProvider);
        adapterSetBuilder.b.add(this.adapterSetProvider);
        // Worked check: one single provider (adRequestProvider) and three set providers (h1, i1,
        // adapterSetProvider) match the sizes 1 and 3 given to os1.a. Every builder below keeps
        // its add counts equal to the sizes it was created with.
        this.adapterSetHolder = adapterSetBuilder.a();
        this.configProvider = is1.a(new z10(this.adapterSetHolder));
        this.sessionProvider = new uy(adConfigSource);
        this.viewProvider = new sv(eventSink);
        // eventProvider feeds four local providers, each paired with x71.a: rewardProvider,
        // interstitialProvider, appOpenProvider and adapterListFactory.
        this.eventProvider = is1.a(su.a(this.appComponent.k, this.sessionProvider, this.contextProvider, os.a(this.appComponent), this.viewProvider, this.appComponent.P1.x));
        this.rewardProvider = new sz(this.eventProvider, (Provider) x71.a);
        // Sizes 2 and 2: singles j1 and rewardProvider, sets k1 and l1.
        qs1 rewardSetBuilder = os1.a(2, 2);
        rewardSetBuilder.a.add(this.appComponent.j1);
        rewardSetBuilder.b.add(this.appComponent.k1);
        rewardSetBuilder.b.add(this.appComponent.l1);
        rewardSetBuilder.a.add(this.rewardProvider);
        this.rewardSetProvider = rewardSetBuilder.a();
        // tokenProvider is read by d(), e(), statusHolder and rootProvider.
        this.tokenProvider = is1.a(new i20(this.rewardSetProvider));
        this.interstitialProvider = new pz(this.eventProvider, (Provider) x71.a);
        // Sizes 3 and 2: singles m1, n1 and interstitialProvider, sets o1 and p1.
        qs1 interstitialSetBuilder = os1.a(3, 2);
        interstitialSetBuilder.a.add(this.appComponent.m1);
        interstitialSetBuilder.a.add(this.appComponent.n1);
        interstitialSetBuilder.b.add(this.appComponent.o1);
        interstitialSetBuilder.b.add(this.appComponent.p1);
        interstitialSetBuilder.a.add(this.interstitialProvider);
        this.interstitialSetProvider = interstitialSetBuilder.a();
        // signalsProvider backs b(), d(), e() and rootProvider.
        this.signalsProvider = is1.a(new i10(this.interstitialSetProvider));
        this.consentProvider = is1.a(new rh0(this.appComponent.u, this.appComponent.P1.q, this.contextProvider, this.appComponent.k));
        // consentProvider is shared by overlayProvider here and by logProvider further down.
        this.overlayProvider = is1.a(new zz(this.consentProvider, (Provider) x71.a));
        // The only contribution is app-level u1. overlayProvider, built just above, goes into
        // nativeSetBuilder instead.
        qs1 overlaySetBuilder = os1.a(0, 1);
        overlaySetBuilder.b.add(this.appComponent.u1);
        this.overlaySetProvider = overlaySetBuilder.a();
        this.settingsProvider = is1.a(new j30(this.overlaySetProvider, this.contextProvider));
        this.bannerProvider = new cz(this.settingsProvider, (Provider) x71.a);
        this.appOpenProvider = new rz(this.eventProvider, (Provider) x71.a);
        this.nativeProvider = is1.a(new ev(this.responseProvider, (Provider) x71.a, this.jsonProvider));
        // Sizes 5 and 3: singles q1, r1, overlayProvider, bannerProvider and appOpenProvider, sets
        // s1, t1 and nativeProvider.
        qs1 nativeSetBuilder = os1.a(5, 3);
        nativeSetBuilder.a.add(this.appComponent.q1);
        nativeSetBuilder.a.add(this.appComponent.r1);
        nativeSetBuilder.b.add(this.appComponent.s1);
        nativeSetBuilder.b.add(this.appComponent.t1);
        nativeSetBuilder.a.add(this.overlayProvider);
        nativeSetBuilder.a.add(this.bannerProvider);
        nativeSetBuilder.a.add(this.appOpenProvider);
        nativeSetBuilder.b.add(this.nativeProvider);
        this.nativeSetProvider = nativeSetBuilder.a();
        // eventBusProvider backs c(), d() and e(), and is an input to txProvider.
        this.eventBusProvider = is1.a(new r10(this.nativeSetProvider));
        this.clockProvider = is1.a(new k60(this.contextProvider, os.a(this.appComponent)));
        this.pingProvider = new qz(this.clockProvider, (Provider) x71.a);
        qs1 pingSetBuilder = os1.a(1, 1);
        pingSetBuilder.b.add(this.appComponent.v1);
        pingSetBuilder.a.add(this.pingProvider);
        this.pingSetProvider = pingSetBuilder.a();
        this.pingHolder = is1.a(new j60(this.pingSetProvider));
        this.rewardedProvider = bz.a(this.settingsProvider, (Provider) x71.a);
        qs1 rewardedSetBuilder = os1.a(1, 1);
        rewardedSetBuilder.b.add(this.appComponent.D1);
        rewardedSetBuilder.a.add(this.rewardedProvider);
        this.rewardedSetProvider = rewardedSetBuilder.a();
        this.schedulerProvider = is1.a(t20.a(this.rewardedSetProvider));
        // txProvider needs both eventBusProvider and schedulerProvider, so it comes after them.
        // Its output reaches txSetProvider and urlProvider.
        this.txProvider = is1.a(wx.a(this.contextProvider, this.eventBusProvider, this.schedulerProvider));
        this.txSetProvider = new SingletonSetFactory(eventSink, this.txProvider);
        this.adapterFactory = is1.a(new b00(this.dependencyCache, this.contextProviderHolder));
        this.adapterListFactory = new uz(this.eventProvider, (Provider) x71.a);
        // Sizes 6 and 4: singles w1, x1, y1, C1, adapterFactory and adapterListFactory, sets z1,
        // A1, B1 and txSetProvider.
        qs1 adapterListBuilder = os1.a(6, 4);
        adapterListBuilder.a.add(this.appComponent.w1);
        adapterListBuilder.a.add(this.appComponent.x1);
        adapterListBuilder.a.add(this.appComponent.y1);
        adapterListBuilder.b.add(this.appComponent.z1);
        adapterListBuilder.b.add(this.appComponent.A1);
        adapterListBuilder.b.add(this.appComponent.B1);
        adapterListBuilder.a.add(this.appComponent.C1);
        adapterListBuilder.b.add(this.txSetProvider);
        adapterListBuilder.a.add(this.adapterFactory);
        adapterListBuilder.a.add(this.adapterListFactory);
        this.adapterSetHolder2 = adapterListBuilder.a();
        this.statusProvider = is1.a(new o20(this.adapterSetHolder2));
        this.statusHolder = is1.a(new wy(this.tokenProvider));
        // statusListener uses the same dependencyCache as adRequestProvider and adapterFactory.
        this.statusListener = new xz(this.dependencyCache, this.statusHolder);
        qs1 statusSetBuilder = os1.a(1, 1);
        statusSetBuilder.b.add(this.appComponent.I1);
        statusSetBuilder.a.add(this.statusListener);
        this.statusSetProvider = statusSetBuilder.a();
        this.statusHolder2 = is1.a(new i30(this.statusSetProvider));
        qs1 sessionSetBuilder = os1.a(0, 1);
        sessionSetBuilder.b.add(this.appComponent.J1);
        this.sessionSetProvider = sessionSetBuilder.a();
        this.cacheProvider = is1.a(new w60(this.sessionSetProvider));
        this.logProvider = is1.a(new a00(this.consentProvider, (Provider) x71.a));
        // Sizes 1 and 0: this set holds only the local logProvider, with no app-level
        // contribution.
        qs1 logSetBuilder = os1.a(1, 0);
        logSetBuilder.a.add(this.logProvider);
        this.logSetProvider = logSetBuilder.a();
        this.logHolder = is1.a(new c40(this.logSetProvider));
        this.urlProvider = new uv(eventSink, this.txProvider);
        this.urlHolder = is1.a(new iv(this.responseProvider, (Provider) x71.a, this.jsonProvider));
        // Sizes 0 and 3: app-level N1, urlProvider and urlHolder all contribute sets.
        qs1 urlSetBuilder = os1.a(0, 3);
        urlSetBuilder.b.add(this.appComponent.N1);
        urlSetBuilder.b.add(this.urlProvider);
        urlSetBuilder.b.add(this.urlHolder);
        this.urlSetProvider = urlSetBuilder.a();
        this.loggerProvider = is1.a(new e60(this.appComponent.P, this.urlSetProvider, this.contextProvider));
        // trackerProvider must exist before trackerHolder, which wraps it. Both are passed to
        // rootProvider.
        this.trackerProvider = is1.a(d10.a(this.idleTracker, this.appComponent.P, this.appComponent.P1.j, this.contextProvider, this.appComponent.P1.P));
        this.trackerHolder = is1.a(new vz(this.cacheHolder, this.appComponent.P, this.trackerProvider));
        qs1 linkSetBuilder = os1.a(0, 1);
        linkSetBuilder.b.add(this.appComponent.O1);
        this.linkSetProvider = linkSetBuilder.a();
        this.linkProvider = is1.a(new y30(this.linkSetProvider));
        this.rootProvider = is1.a(rf0.a(this.signalsProvider, this.tokenProvider, this.appComponent.M1, this.statusHolder2, this.appComponent.H1, this.appComponent.P1.c_4, this.loggerProvider, this.responseProvider, this.trackerHolder, this.configProvider, this.trackerProvider, this.appComponent.P1.x, this.linkProvider));
    }
}
