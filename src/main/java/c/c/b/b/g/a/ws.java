/*
 * Wires the constructor's modules and the providers exposed by the parent component in d2 into a
 * graph of rs1 providers, which a() and the child factory then draw on. The constructor builds the
 * providers one after another, combining them into sets with os1/qs1 builders and into a
 * name-keyed renderer map with js1/ls1. The no-argument a() calls get() on many of these providers
 * and assembles one ez result by hand, building its 28 signal sources directly rather than through
 * D0. b() and c() derive a Context and an xh from the shared j provider, the static accessors hand
 * out U and X0, and a(ty, f70) creates an at bound to this instance.
 */
package c.c.b.b.g.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import c.a.a.a.GeometryUtils;

import java.util.Map;
import java.util.Set;

public final class ws extends v70 {
    /**
     * Parent component; its provider fields (A, C, E, G, i, j, q and others) are read both while
     * the constructor wires the graph and later when a() calls get() on them.
     */
    public final gs d2;
    public final hz a;
    public final ii0 b;
    public final s00 c_4;
    public final g61 d;
    public final k51 e;
    public final x31 f;
    public final b31 g;
    public final s40 h;
    /**
     * Every rs1 field below is assigned once in the constructor and never reassigned; a() and the
     * static accessors read them afterwards.
     */
    public rs1<String> i;
    public rs1<e61> j;
    public rs1<Context> k;
    public rs1<uh> l;
    public rs1<a61> m;
    public rs1<d60<m10>> n;
    public rs1<String> o;
    public rs1<String> p_3;
    public rs1<q42> q;
    public rs1<x31> r;
    public rs1<ug0> s;
    public rs1<d60<m10>> t;
    public rs1<wh0> u;
    public rs1<mh0> v;
    public rs1<d60<m10>> w;
    public rs1<ri0> x;
    public rs1<Set<d60<m10>>> y;
    public rs1<Set<d60<m10>>> z;
    public rs1<kh0> A;
    public rs1<kh0> B;
    public rs1<Map<w81, kh0>> C;
    public rs1<ih0> D;
    public rs1<Set<d60<b91>>> E;
    public rs1 F;
    public rs1<yh0> G;
    public rs1<d60<b91>> H;
    public rs1<Set<d60<b91>>> I;
    public rs1<mm0> J;
    public rs1<rm0> K;
    public rs1<d60<b91>> L;
    public rs1<Set<d60<b91>>> M;
    public rs1 N;
    public rs1<v81> O;
    public rs1<Context> P;
    public rs1<ApplicationInfo> Q;
    public rs1<PackageInfo> R;
    public rs1<rd1<String>> S;
    public rs1<xh> T;
    public rs1<o51> U;
    public rs1<jh> V;
    public rs1<oz> W;
    public rs1<String> X;
    public rs1<pv0> Y;
    public rs1<av0> Z;
    public rs1<ru0> a0;
    public rs1<Set<String>> b0;
    public rs1<sx0> c0;
    public rs1<sw0> d0;
    public rs1 e0;
    public rs1<Bundle> f0;
    public rs1<ay0> g0;
    public rs1<mw0> h0;
    public rs1<vx0> i0;
    public rs1<hy0> j0;
    public rs1<zy0> k0;
    public rs1<gv0> l0;
    public rs1<yv0> m0;
    public rs1<rd1<String>> n0;
    public rs1<tu0> o0;
    public rs1<uy0> p0;
    public rs1<uz0> q0;
    public rs1<ax0> r0;
    public rs1<qy0> s0;
    public rs1<ww0> t0;
    public rs1<fx0> u0;
    public rs1<lv0> v0;
    public rs1<rs0> w0;
    public rs1<ly0> x0;
    public rs1<sv0> y0;
    public rs1<az0> z0;
    public rs1<b31> A0;
    public rs1<ew0> B0;
    public rs1<fy0> C0;
    public rs1<Set<kz0<? extends hz0<Bundle>>>> D0;
    public rs1<jz0<Bundle>> E0;
    public rs1<l00> F0;
    public rs1<em0> G0;
    public rs1<gm0> H0;
    public rs1<tm0> I0;
    public rs1<km0> J0;
    public rs1<d60<m10>> K0;
    public rs1<Set<d60<m10>>> L0;
    public rs1<k10> M0;
    public rs1<d60<t30>> N0;
    public rs1<e00> O0;
    public rs1<d60<t30>> P0;
    public rs1<d60<t30>> Q0;
    public rs1 R0;
    public rs1<d60<t30>> S0;
    public rs1<il0> T0;
    public rs1<hu> U0;
    public rs1<gq0> V0;
    public rs1<j51> W0;
    public rs1<i91> X0;
    public rs1<v70> Y0;
    public rs1<bp0> Z0;
    public rs1<or0> a1;
    public rs1<zm0<a70>> b1;
    public rs1<ap0> c1;
    public rs1<sr0<a70, u51, lo0>> d1;
    public rs1<l30> e1;
    public rs1<gf0> f1;
    public rs1<so0> g1;
    public rs1<p> h1;
    public rs1<os0> i1;
    public rs1<ds0<a70>> j1;
    public rs1<eo0> k1;
    public rs1<s00.a_2> l1;
    public rs1<ks0> m1;
    public rs1<s40> n1;
    public rs1<bq0> o1;
    public rs1<Map<String, zm0<a70>>> p1;
    public rs1<hy<a70>> q1;
    public rs1<d60<o40>> r1;
    public rs1<Set<d60<o40>>> s1;
    public rs1<f40> t1;
    public rs1<Set<d60<t10>>> u1;
    public rs1<Set<d60<t10>>> v1;
    public rs1<d60<h10>> w1;
    public rs1<Set<d60<h10>>> x1;
    public rs1<Set<d60<h10>>> y1;
    public rs1<v50> z1;
    public rs1<d60<h10>> A1;
    public rs1<d60<u10>> B1;
    public rs1<d60<u10>> C1;
    public rs1<Set<d60<u10>>> D1;
    public rs1<Set<d60<u10>>> E1;
    public rs1<Set<d60<m30>>> F1;
    public rs1<d60<w52>> G1;
    public rs1<d60<w52>> H1;
    public rs1<Set<d60<w52>>> I1;
    public rs1<Set<d60<w52>>> J1;
    public rs1<Set<d60<i60>>> K1;
    public rs1<d60<n20>> L1;
    public rs1<d60<n20>> M1;
    public rs1<d60<n20>> N1;
    public rs1<Set<d60<n20>>> O1;
    public rs1<Set<d60<n20>>> P1;
    public rs1<Set<d60<n20>>> Q1;
    public rs1<d60<n20>> R1;
    public rs1<Set<d60<c.c.b.b.a.p.a_2>>> S1;
    public rs1<Set<d60<c.c.b.b.a.p.a_2>>> T1;
    public rs1<Set<d60<c.c.b.b.a.p.a_2>>> U1;
    public rs1<e40> V1;
    public rs1<Set<d60<c.c.b.b.a.u.a.o>>> W1;
    public rs1<Set<d60<c.c.b.b.a.n.a_2>>> X1;
    public rs1<Set<d60<c.c.b.b.a.w.a_2>>> Y1;
    public rs1<Set<d60<c.c.b.b.a.w.a_2>>> Z1;
    public rs1<q20> a2;
    public rs1<Set<d60<q22>>> b2;
    public rs1<Set<d60<x30>>> c2;

    /**
     * Each provider is created only after every provider it takes as an argument, because the
     * field's current value is passed into the new object; moving a line above the one that
     * assigns its input would hand it null. For example i must exist before j at 187, and j before
     * k, l and T. scopeModule is accepted here but is not passed to anything below.
     */
    public ws(gs adsComponent, hz eventModule, y51 listenerModule, g00 loaderModule, ii0 listenerSetModule, s40 mainExecutor, s00 requestModule, g61 contextModule, ks0 customRendererModule, k51 targeting, x31 adConfig, b31 signalConfig, js scopeModule) {
        this.d2 = adsComponent;
        this.a = eventModule;
        this.b = listenerSetModule;
        this.c_4 = requestModule;
        this.d = contextModule;
        this.e = targeting;
        this.f = adConfig;
        this.g = signalConfig;
        this.h = mainExecutor;
        this.i = new t00(requestModule);
        this.j = is1.a(new i61(contextModule, this.d2.A, this.i));
        this.k = new l61(contextModule, this.j);
        this.l = new k61(contextModule, this.j);
        this.m = is1.a(new d61(this.k, this.l));
        this.n = new b61(listenerModule, this.m);
        this.o = new wj0(this.k);
        this.p_3 = is1.a(xj0.a);
        this.q = is1.a(ig0.a(this.d2.i, this.o, this.d2.j, z70.a, this.p_3));
        // Wraps the adConfig instance with ks1.b so it can be passed where an rs1 is expected; A0
        // at 268 does the same for signalConfig.
        this.r = ks1.b(adConfig);
        this.s = is1.a(new xg0(this.q, this.r));
        this.t = is1.a(new kg0(this.s, (rs1) x71.a));
        this.u = is1.a(new zh0(this.d2.q));
        this.v = is1.a(new ph0(this.u, this.d2.q));
        this.w = is1.a(new th0(this.v, (rs1) x71.a));
        this.x = is1.a(new ui0(this.d2.B, this.d2.w));
        this.y = new ki0(listenerSetModule, this.x, (rs1) x71.a);
        this.z = new c50(mainExecutor);
        this.A = is1.a(qg0.a);
        this.B = is1.a(sg0.a);
        // js1.a(2) is sized for the two entries added next, mapping w81.SIGNALS to A and
        // w81.RENDERER to B; nh0 then pairs that map with q.
        ls1 signalRendererMapBuilder = js1.a(2);
        signalRendererMapBuilder.a(w81.SIGNALS, this.A);
        signalRendererMapBuilder.a(w81.RENDERER, this.B);
        this.C = signalRendererMapBuilder.a();
        this.D = new nh0(this.q, this.C);
        this.E = is1.a(new rg0((rs1) x71.a, this.D));
        // os1.a takes two counts: the first matches the single providers added to the builder's a
        // list, the second the set providers added to its b list. Here one single provider, xh0.a,
        // and no sets.
        qs1 factorySetBuilder = os1.a(1, 0);
        factorySetBuilder.a.add(xh0.a);
        this.F = factorySetBuilder.a();
        this.G = is1.a(new ai0(this.u, this.F, this.d2.g));
        this.H = is1.a(new vh0(this.G, (rs1) x71.a));
        this.I = new si0(listenerSetModule, this.x, (rs1) x71.a);
        this.J = is1.a(om0.a);
        this.K = new qm0(this.J);
        this.L = is1.a(new fm0(this.K, (rs1) x71.a));
        qs1 signalListenerSetBuilder = os1.a(2, 2);
        signalListenerSetBuilder.b.add(this.E);
        signalListenerSetBuilder.a.add(this.H);
        signalListenerSetBuilder.b.add(this.I);
        signalListenerSetBuilder.a.add(this.L);
        this.M = signalListenerSetBuilder.a();
        this.N = new d91(this.M);
        this.O = is1.a(new e91(x71.a, this.d2.e, this.N));
        this.P = is1.a(new v00(requestModule, this.k));
        this.Q = new tj0(this.P);
        this.R = is1.a(new uj0(this.P, this.Q));
        this.S = is1.a(new rj0(this.O, this.P));
        this.T = new j61(contextModule, this.j);
        this.U = new a10(requestModule);
        this.V = is1.a(new mz(this.d2.g, this.l, this.U));
        this.W = is1.a(new nz(this.d2.g, this.V));
        // X, the string derived from W, feeds the pv0 signal source in Y and is later passed to
        // k91 when X0 is built.
        this.X = new x00(requestModule, this.W);
        this.Y = rv0.a(this.X, this.d2.n, this.W, this.m, this.U);
        this.Z = new dv0(this.d2.E, this.U, this.k, this.d2.y);
        this.a0 = new uu0(this.U);
        qs1 stringSetBuilder = os1.a(1, 0);
        stringSetBuilder.a.add(b80.a);
        this.b0 = stringSetBuilder.a();
        this.c0 = new ux0(this.d2.C, this.k, this.b0);
        // d0 through C0 are the remaining signal sources; several depend on providers built just
        // before them, such as g0 on f0, o0 on n0, x0 on w0 and B0 on A0.
        this.d0 = new uw0(this.P, x71.a);
        this.e0 = new ev0(this.b0);
        this.f0 = new u00(requestModule);
        this.g0 = new cy0(x71.a, this.f0);
        this.h0 = new qw0(this.k, x71.a);
        this.i0 = new yx0(this.Q, this.R);
        this.j0 = new jy0(this.d2.i, this.i);
        this.k0 = new bz0(this.r);
        this.l0 = new iv0(x71.a, this.U);
        this.m0 = new aw0(x71.a, this.k);
        this.n0 = is1.a(new oj0(this.d2.x, this.k, x71.a));
        this.o0 = new yu0(this.n0, (rs1) x71.a);
        this.p0 = new wy0(x71.a, this.k, this.d2.j);
        this.q0 = new wz0(x71.a, this.k);
        this.r0 = new cx0(x71.a);
        this.s0 = new sy0(this.d2.t, x71.a, this.k);
        this.t0 = new yw0(x71.a);
        this.u0 = new hx0(x71.a, this.d2.H);
        this.v0 = new mv0((rs1) x71.a, this.d2.y);
        this.w0 = is1.a(new us0(this.d2.h));
        this.x0 = oy0.a(x71.a, this.d2.e, b80.a, this.d2.l, this.P, this.U, this.w0);
        this.y0 = new wv0(this.k, this.d2.e, (rs1) x71.a);
        this.z0 = new iz0(x71.a, this.k);
        this.A0 = ks1.b(signalConfig);
        this.B0 = new gw0(this.A0);
        this.C0 = new dy0(this.p_3);
        // 28 singles and no sets: counting the adds below gives ten (Y to j0), ten more (k0 to s0,
        // including d2.E and d2.G) and eight (t0 to C0), so 28 in total. Adding a source means
        // raising the first count to match.
        qs1 signalSourceSetBuilder = os1.a(28, 0);
        signalSourceSetBuilder.a.add(this.Y);
        signalSourceSetBuilder.a.add(this.Z);
        signalSourceSetBuilder.a.add(this.a0);
        signalSourceSetBuilder.a.add(this.c0);
        signalSourceSetBuilder.a.add(this.d0);
        signalSourceSetBuilder.a.add(this.e0);
        signalSourceSetBuilder.a.add(this.g0);
        signalSourceSetBuilder.a.add(this.h0);
        signalSourceSetBuilder.a.add(this.i0);
        signalSourceSetBuilder.a.add(this.j0);
        signalSourceSetBuilder.a.add(this.k0);
        signalSourceSetBuilder.a.add(this.l0);
        signalSourceSetBuilder.a.add(this.m0);
        signalSourceSetBuilder.a.add(this.o0);
        signalSourceSetBuilder.a.add(this.p0);
        signalSourceSetBuilder.a.add(this.d2.E);
        signalSourceSetBuilder.a.add(this.q0);
        signalSourceSetBuilder.a.add(this.d2.G);
        signalSourceSetBuilder.a.add(this.r0);
        signalSourceSetBuilder.a.add(this.s0);
        signalSourceSetBuilder.a.add(this.t0);
        signalSourceSetBuilder.a.add(this.u0);
        signalSourceSetBuilder.a.add(this.v0);
        signalSourceSetBuilder.a.add(this.x0);
        signalSourceSetBuilder.a.add(this.y0);
        signalSourceSetBuilder.a.add(this.z0);
        signalSourceSetBuilder.a.add(this.B0);
        signalSourceSetBuilder.a.add(this.C0);
        this.D0 = signalSourceSetBuilder.a();
        // E0 combines x71.a with the 28-source set; F0 then gathers the request-related providers
        // plus E0, and reaches the listener graph only through I0, whose output J0 feeds both K0
        // and R1.
        this.E0 = new oz0<>((rs1) x71.a, this.D0);
        this.F0 = n00.a(this.O, this.d2.j, this.Q, this.o, vj0.a, this.R, this.S, this.T, this.p_3, this.E0);
        this.G0 = new hm0(this.k);
        this.H0 = new lm0(this.G0, this.d2.f);
        this.I0 = new um0(this.k, this.F0, this.J, this.H0);
        this.J0 = is1.a(new nm0(this.I0));
        this.K0 = is1.a(new dm0(this.J0, (rs1) x71.a));
        // Four singles (n, t, w, K0) and two sets (y, z), matching os1.a(4, 2); M0 then hands the
        // finished set to w40 together with mainExecutor.
        qs1 adListenerSetBuilder = os1.a(4, 2);
        adListenerSetBuilder.a.add(this.n);
        adListenerSetBuilder.a.add(this.t);
        adListenerSetBuilder.a.add(this.w);
        adListenerSetBuilder.b.add(this.y);
        adListenerSetBuilder.b.add(this.z);
        adListenerSetBuilder.a.add(this.K0);
        this.L0 = adListenerSetBuilder.a();
        this.M0 = is1.a(new w40(mainExecutor, this.L0));
        this.N0 = is1.a(new og0(this.s, (rs1) x71.a));
        this.O0 = is1.a(d00.a(this.k, this.U, this.d2.j, this.T, this.d2.s));
        this.P0 = is1.a(new f00(loaderModule, this.O0));
        this.Q0 = is1.a(new qh0(this.v, (rs1) x71.a));
        this.R0 = new uk0(this.k, this.d2.t);
        this.S0 = is1.a(new qj0(this.R0, (rs1) x71.a));
        this.T0 = yl0.a(this.d2.i, this.d2.c_4, es.a, this.d2.I, this.d2.J, this.d2.K);
        this.U0 = is1.a(new ku(this.T));
        this.V0 = is1.a(new o50(mainExecutor, this.d2.g));
        this.W0 = new w00(requestModule);
        this.X0 = is1.a(k91.a((rs1) x71.a, this.d2.p, this.V0, this.d2.j, this.X, this.d2.n, this.P, this.W0, this.d2.g, this.d2.x));
        // Gives providers built after this point a handle on this component as a v70; Z0, c1, g1,
        // i1 and k1 all receive Y0, so it has to be assigned before them.
        this.Y0 = ks1.a(this);
        this.Z0 = new fp0(this.P, this.Y0);
        this.a1 = new nr0(this.w0);
        this.b1 = new a80(this.O, this.d2.C, this.Z0, this.a1);
        this.c1 = new cp0(this.P, this.d2.j, this.Y0, (rs1) x71.a);
        this.d1 = new wr0<>(this.O, (rs1) this.d2.C, (rs1) this.d2.M, this.c1);
        this.e1 = new k00(this.d2.Q);
        this.f1 = is1.a(uf0.a(tt.a, this.P, this.U, this.d2.x, this.d2.j, this.d2.L, this.q, this.e1, b70.a));
        this.g1 = new xo0(this.P, this.d2.j, this.U, this.d2.c_4, this.Y0, this.f1);
        // customRendererModule supplies two providers: h1 feeds the CustomRenderer entry via j1,
        // and m1 feeds o1, the RecursiveRenderer entry.
        this.h1 = js0.a(customRendererModule);
        this.i1 = new ss0(this.P, this.Y0);
        this.j1 = new hs0<>(this.O, (rs1) this.d2.C, this.h1, this.i1);
        this.k1 = new fo0(this.P, this.d2.c_4, this.Y0, this.d2.H);
        this.l1 = new y00(requestModule);
        this.m1 = ms0.a(customRendererModule);
        this.n1 = new k50(mainExecutor);
        this.o1 = new fq0(this.d2.w, this.l1, this.m1, this.n1);
        // Renderers keyed by name
        ls1 rendererMapBuilder = js1.a(6);
        // js1.a(6) matches the six renderer names registered here: five are passed to
        // GeometryUtils.a together with the builder's map and their provider, and
        // RecursiveRenderer is put into that map directly after its key and provider have been
        // passed to p.b with their labels.
        GeometryUtils.a("RtbRendererInterstitial", "key", this.b1, "provider", rendererMapBuilder.a, "RtbRendererInterstitial", this.b1);
        GeometryUtils.a("ThirdPartyRenderer", "key", this.d1, "provider", rendererMapBuilder.a, "ThirdPartyRenderer", this.d1);
        GeometryUtils.a("FirstPartyRenderer", "key", this.g1, "provider", rendererMapBuilder.a, "FirstPartyRenderer", this.g1);
        GeometryUtils.a("CustomRenderer", "key", this.j1, "provider", rendererMapBuilder.a, "CustomRenderer", this.j1);
        GeometryUtils.a("CustomTabsRenderer", "key", this.k1, "provider", rendererMapBuilder.a, "CustomTabsRenderer", this.k1);
        c.c.b.b.d.l.p.b("RecursiveRenderer", "key");
        c.c.b.b.d.l.p.b(this.o1, "provider");
        rendererMapBuilder.a.put("RecursiveRenderer", this.o1);
        this.p1 = rendererMapBuilder.a();
        // The finished name-to-renderer map from p1 is wrapped by gy, and q1 is later read in a()
        // as one of the arguments of the p.a call that also takes O, V0, M0 and X0.
        this.q1 = is1.a(new gy<>(this.p1));
        this.r1 = is1.a(new mg0(this.s, (rs1) x71.a));
        // One single provider, r1, and no sets; t1 then wraps this set with p40 and is read in
        // a().
        qs1 loadListenerSetBuilder = os1.a(1, 0);
        loadListenerSetBuilder.a.add(this.r1);
        this.s1 = loadListenerSetBuilder.a();
        this.t1 = is1.a(new p40(this.s1));
        // Listener sets for t10, h10, u10, w52 and p.a_2 come in pairs, one from listenerSetModule
        // with x and one from mainExecutor. n20 gets one of the former and two of the latter,
        // while m30 and i60 get only a mainExecutor set.
        this.u1 = new ni0(listenerSetModule, this.x, (rs1) x71.a);
        this.v1 = new v40(mainExecutor);
        this.w1 = new iz(eventModule, this.W);
        this.x1 = new li0(listenerSetModule, this.x, (rs1) x71.a);
        this.y1 = new d50(mainExecutor);
        this.z1 = is1.a(u50.a());
        this.A1 = new x70(this.z1);
        this.B1 = new lz(eventModule, this.W);
        this.C1 = is1.a(new jg0(this.s, (rs1) x71.a));
        this.D1 = new pi0(listenerSetModule, this.x, (rs1) x71.a);
        this.E1 = new e50(mainExecutor);
        this.F1 = new i50(mainExecutor);
        this.G1 = new jz(eventModule, this.W);
        this.H1 = is1.a(new hg0(this.s, (rs1) x71.a));
        this.I1 = new qi0(listenerSetModule, this.x, (rs1) x71.a);
        this.J1 = new z40(mainExecutor);
        this.K1 = new m50(mainExecutor);
        // Like w1, B1 and G1, this provider is built from eventModule and W, but here the result
        // is wrapped with is1.a.
        this.L1 = is1.a(new kz(eventModule, this.W));
        this.M1 = is1.a(new lg0(this.s, (rs1) x71.a));
        this.N1 = is1.a(new sh0(this.v, (rs1) x71.a));
        this.O1 = new mi0(listenerSetModule, this.x, (rs1) x71.a);
        this.P1 = new g50(mainExecutor);
        this.Q1 = new y40(mainExecutor);
        this.R1 = is1.a(new cm0(this.J0, (rs1) x71.a));
        this.S1 = new oi0(listenerSetModule, this.x, (rs1) x71.a);
        this.T1 = new l50(mainExecutor);
        // No singles and two sets (S1 and T1), matching os1.a(0, 2); V1 wraps the merged set with
        // h40.
        qs1 appEventListenerSetBuilder = os1.a(0, 2);
        appEventListenerSetBuilder.b.add(this.S1);
        appEventListenerSetBuilder.b.add(this.T1);
        this.U1 = appEventListenerSetBuilder.a();
        this.V1 = is1.a(new h40(this.U1));
        this.W1 = new x40(mainExecutor);
        this.X1 = new r50(mainExecutor);
        this.Y1 = new f50(mainExecutor);
        // One set (Y1) and no singles, matching os1.a(0, 1); a2 wraps the result with s20.
        qs1 adEventListenerSetBuilder = os1.a(0, 1);
        adEventListenerSetBuilder.b.add(this.Y1);
        this.Z1 = adEventListenerSetBuilder.a();
        this.a2 = is1.a(new s20(this.Z1));
        this.b2 = new n50(mainExecutor);
        this.c2 = new a50(mainExecutor);
    }

    @Override
    public final ez<a70> a() {
        // pb1.f(6) matches the six calls that follow: five single additions through b and one
        // through a, which adds the value built from x and y71.a().
        ob1 listeners = pb1.f(6);
        listeners.b(c.c.b.b.d.l.p.a(this.W.get()));
        listeners.b(this.N0.get());
        listeners.b(this.P0.get());
        listeners.b(this.Q0.get());
        listeners.a(c.c.b.b.d.l.p.a(this.x.get(), y71.a()));
        listeners.b(this.S0.get());
        // a10.a(this.c_4) and y71.a() recur throughout; each occurrence is a separate call, and
        // b() likewise re-derives the Context from j on every use.
        return c.c.b.b.d.l.p.a(
                c.c.b.b.d.l.p.a(new s30(listeners.a()), a10.a(this.c_4), new hj0(c.c.b.b.d.l.p.e(), y71.a(), c.c.b.b.d.l.p.h(this.P.get()), is1.b(this.T0)), y71.a(), this.d2.e.get(), this.J.get()),
                new gk0(b(), yr.a(this.d2.b), a10.a(this.c_4), y71.a()),
                a10.a(this.c_4),
                this.O.get(),
                new fu(mb1.a("setCookie", new lu(this.P.get()), "setRenderInBrowser", new mu(this.d2.H.get()), "storeSetting", new ou(c()), "contentUrlOptedOutSetting",
                        this.U0.get(), "contentVerticalOptedOutSetting", new ju(c()))),
                c.c.b.b.d.l.p.a(this.O.get(), this.V0.get(), this.M0.get(), this.X0.get(), this.q1.get(), y71.a(), this.d2.e.get()),
                this.t1.get(),
                this.e,
                new wk0(y71.a(), new sk0(qr.a(this.d2.b)), is1.b(this.T0)),
                new l00(this.O.get(), yr.a(this.d2.b), tj0.a(this.P.get()), wj0.a(b()), sj0.a(), this.R.get(), is1.b(this.S), c(), this.p_3.get(),
                        new jz0<>(y71.a(), pb1.a(
                                new pv0(x00.a(this.W.get()), this.d2.n.get(), this.W.get(), this.m.get(), a10.a(this.c_4)),
                                new av0(this.d2.E.get(), a10.a(this.c_4), b(), this.d2.y.get()),
                                new ru0(a10.a(this.c_4)),
                                new sx0(this.d2.C.get(), b(), new ac1<>(y70.a())),
                                new sw0(this.P.get(), y71.a()),
                                new bv0(new ac1<>(y70.a())),
                                new kz0[]{
                                        new ay0(y71.a(), this.c_4.c),
                                        new mw0(b(), y71.a()),
                                        new vx0(tj0.a(this.P.get()), this.R.get()),
                                        new hy0(qr.a(this.d2.b), this.c_4.d),
                                        new zy0(this.f),
                                        new gv0(y71.a(), a10.a(this.c_4)),
                                        new yv0(y71.a(), b()),
                                        new tu0(this.n0.get(), y71.a()),
                                        new uy0(y71.a(), b(), yr.a(this.d2.b)),
                                        this.d2.E.get(),
                                        new uz0(y71.a(), b()),
                                        this.d2.G.get(),
                                        new ax0(y71.a()),
                                        new qy0(this.d2.t.get(), y71.a(), b()),
                                        new ww0(y71.a()),
                                        new fx0(y71.a(), this.d2.H.get()),
                                        new lv0(y71.a(), this.d2.y.get()),
                                        new ly0(y71.a(), this.d2.e.get(), y70.a(), this.d2.l.get(), this.P.get(), a10.a(this.c_4), this.w0.get()),
                                        new sv0(b(), this.d2.e.get(), y71.a()),
                                        new az0(y71.a(), b()),
                                        new ew0(this.g),
                                        new fy0(this.p_3.get())
                                }))),
                y71.a());
    }

    /**
     * Derives the Context with l61.a from j's current value, the same class the k provider is
     * built from.
     */
    public final Context b() {
        return l61.a(this.j.get());
    }

    /**
     * Derives the xh with j61.a from j's current value, the same class the T provider is built
     * from.
     */
    public final xh c() {
        return j61.a(this.j.get());
    }

    /**
     * Static accessor for the U provider; unlike the instance b(), it takes the component as a
     * parameter and reads only the field.
     */
    public static rs1 b(ws component) {
        return component.U;
    }

    @Override
    public final c70 a(ty module, f70 callbacks) {
        if (module == null) {
            throw new NullPointerException();
        }
        if (callbacks == null) {
            throw new NullPointerException();
        }
        return new at(this, module, callbacks, null);
    }

    /**
     * Static accessor that returns the X0 provider, the one built in the constructor from k91.a.
     */
    public static rs1 a(ws component) {
        return component.X0;
    }
}
