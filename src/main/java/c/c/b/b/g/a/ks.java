/*
 * Builds a graph of providers in its constructor and serves their values through the accessor
 * methods. Each rs1 field is built from the parent ls (G0 and its l2), the module, adConfig,
 * settings or fields built before it. Sets are assembled with os1/qs1 builders from single
 * providers and provider collections, and each such set is passed to one provider: q to r, w to x,
 * z to A, G to H, N to O, R to S, V to W, Z to a0, b0 to c0, e0 to f0 and m0 to n0. The accessors
 * call get() on these fields, and e() and d() combine the same eight results.
 */
package c.c.b.b.g.a;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class ks extends ea0 {
    public final ls G0;
    public final yz a = new yz();
    public final oa0 b;
    public final e90 c_4;
    public rs1<t8> d;
    public rs1<c51> e;
    public rs1<JSONObject> f;
    public rs1<fa0> g;
    public rs1<ga0> h;
    public rs1<JSONObject> i;
    public rs1<m22> j;
    public rs1<yu> k;
    public rs1<ru> l;
    public rs1<bv> m;
    public rs1<Set<d60<t10>>> n;
    public rs1 o;
    public rs1<d60<t10>> p;
    public rs1<Set<d60<t10>>> q;
    public rs1<w10> r;
    public rs1<k51> s;
    public rs1<View> t;
    public rs1<pu> u;
    public rs1<d60<h10>> v;
    public rs1<Set<d60<h10>>> w;
    public rs1<d20> x;
    public rs1<d60<w52>> y;
    public rs1<Set<d60<w52>>> z;
    public rs1<g10> A;
    public rs1<Set<d60<u10>>> B;
    public rs1<oh0> C;
    public rs1<d60<u10>> D;
    public rs1<it0> E;
    public rs1<d60<m30>> F;
    public rs1<Set<d60<m30>>> G;
    public rs1<h30> H;
    public rs1<d60<u10>> I;
    public rs1<d60<u10>> J;
    public rs1<ba0> K;
    public rs1<pb0> L;
    public rs1<d60<u10>> M;
    public rs1<Set<d60<u10>>> N;
    public rs1<p10> O;
    public rs1<l60> P;
    public rs1<d60<i60>> Q;
    public rs1<Set<d60<i60>>> R;
    public rs1<h60> S;
    public rs1<d60<n20>> T;
    public rs1<d60<n20>> U;
    public rs1<Set<d60<n20>>> V;
    public rs1<m20> W;
    public rs1<xy> X;
    public rs1<d60<c.c.b.b.a.u.a.o>> Y;
    public rs1<Set<d60<c.c.b.b.a.u.a.o>>> Z;
    public rs1<v20> a0;
    public rs1<Set<d60<c.c.b.b.a.n.a_2>>> b0;
    public rs1<r60> c0;
    public rs1<d60<b40>> d0;
    public rs1<Set<d60<b40>>> e0;
    public rs1<a40> f0;
    public rs1<String> g0;
    public rs1<c10> h0;
    public rs1<cy> i0;
    public rs1<ae0> j0;
    public rs1<bb0> k0;
    public rs1<Set<d60<q22>>> l0;
    public rs1<Set<d60<q22>>> m0;
    public rs1<c60> n0;
    public rs1<b90> o0;
    public rs1<ka0> p0;
    public rs1<m22> q0;
    public rs1<kv> r0;
    public rs1<ib0> s0;
    public rs1<o90> t0;
    public rs1<w90> u0;
    public rs1<ya0> v0;
    public rs1<q90> w0;
    public rs1<sd0> x0;
    public rs1<qd0> y0;
    public rs1<vd0> z0;
    public rs1<md0> A0;
    public rs1<ud0> B0;
    public rs1<fg> C0;
    public rs1<je0> D0;
    public rs1<c60> E0;
    public rs1<dd0> F0;

    /**
     * Order matters here: a field read before its own assignment is still null, so each provider
     * must come after every field it takes; for example u must be set before v, y, J and U.
     */
    public ks(ls parent, ty module, oa0 adConfig, e90 settings, js scope) {
        G0 = parent;
        this.b = adConfig;
        this.c_4 = settings;
        this.d = is1.a(new gv(G0.l2.O));
        this.e = new sy(module);
        this.f = new g90(settings);
        this.g = is1.a(new ha0(this.e, this.f));
        this.h = new j90(settings, this.g);
        this.i = is1.a(new h90(settings, this.h));
        this.j = is1.a(new hv(this.e, G0.l2.j, this.i, w80.a));
        this.k = is1.a(new xu(G0.o, this.j));
        this.l = is1.a(new fv(this.j, this.d, (rs1) v71.a));
        this.m = is1.a(cv.a(this.d, this.k, G0.l2.c_4, this.l, G0.l2.g));
        // n, B and l0 are each built from m, x71.a and i; n goes into the set q, B into N and l0
        // into m0.
        this.n = is1.a(new jv(this.m, (rs1) x71.a, this.i));
        this.o = is1.a(new m00(G0.E, this.e, G0.l2.N));
        this.p = is1.a(new c00(this.a, this.o));
        // os1.a(singles, collections): sizes of the single-provider list a and the collection-provider list b
        qs1 setBuilder = os1.a(1, 3);
        // Three collections go to b and one single provider, p, goes to a, matching os1.a(1, 3).
        setBuilder.b.add(ls.f(G0));
        setBuilder.b.add(ls.e(G0));
        setBuilder.b.add(this.n);
        setBuilder.a.add(this.p);
        this.q = setBuilder.a();
        r = is1.a(new z10(this.q));
        s = new uy(module);
        t = ra0.a(adConfig);
        this.u = is1.a(su.a(G0.o, s, this.e, G0.a1, t, G0.l2.x));
        this.v = new sz(this.u, (rs1) x71.a);
        setBuilder = os1.a(2, 2);
        setBuilder.a.add(ls.i(G0));
        setBuilder.b.add(ls.h(G0));
        setBuilder.b.add(ls.g(G0));
        setBuilder.a.add(this.v);
        this.w = setBuilder.a();
        this.x = is1.a(new i20(this.w));
        this.y = new pz(this.u, (rs1) x71.a);
        setBuilder = os1.a(3, 2);
        setBuilder.a.add(ls.m(G0));
        setBuilder.a.add(ls.l(G0));
        setBuilder.b.add(ls.k(G0));
        setBuilder.b.add(ls.j(G0));
        setBuilder.a.add(this.y);
        this.z = setBuilder.a();
        A = is1.a(new i10(this.z));
        B = is1.a(new ev(this.m, (rs1) x71.a, this.i));
        C = is1.a(new rh0(ls.n(G0), G0.l2.q, this.e, G0.o));
        D = is1.a(new zz(C, (rs1) x71.a));
        E = is1.a(na0.a());
        F = pa0.a(E, (rs1) x71.a);
        setBuilder = os1.a(1, 1);
        setBuilder.b.add(ls.o(G0));
        setBuilder.a.add(F);
        G = setBuilder.a();
        H = is1.a(new j30(G, this.e));
        I = new cz(H, (rs1) x71.a);
        J = new rz(this.u, (rs1) x71.a);
        K = ua0.a(adConfig);
        L = is1.a(new sb0(K, this.h));
        M = new m90(settings, L);
        // Each builder gets as many adds to a and b as its two counts: os1.a(6, 3) here takes six
        // singles (s, r, D, I, J, M) and three collections (q, p, B).
        setBuilder = os1.a(6, 3);
        setBuilder.a.add(ls.s(G0));
        setBuilder.a.add(ls.r(G0));
        setBuilder.b.add(ls.q(G0));
        setBuilder.b.add(ls.p(G0));
        setBuilder.b.add(B);
        setBuilder.a.add(D);
        setBuilder.a.add(I);
        setBuilder.a.add(J);
        setBuilder.a.add(M);
        N = setBuilder.a();
        O = is1.a(new r10(N));
        P = is1.a(new k60(this.e, G0.a1));
        Q = new qz(P, (rs1) x71.a);
        setBuilder = os1.a(1, 1);
        setBuilder.b.add(ls.t(G0));
        setBuilder.a.add(Q);
        R = setBuilder.a();
        S = is1.a(new j60(R));
        T = is1.a(new b00(this.a, this.o));
        U = new uz(this.u, (rs1) x71.a);
        setBuilder = os1.a(6, 3);
        setBuilder.a.add(ls.A(G0));
        setBuilder.a.add(ls.z(G0));
        setBuilder.a.add(ls.y(G0));
        setBuilder.b.add(ls.x(G0));
        setBuilder.b.add(ls.w(G0));
        setBuilder.b.add(ls.v(G0));
        setBuilder.a.add(ls.u(G0));
        setBuilder.a.add(T);
        setBuilder.a.add(U);
        V = setBuilder.a();
        W = is1.a(new o20(V));
        X = is1.a(new wy(this.x));
        Y = new xz(this.a, X);
        setBuilder = os1.a(1, 1);
        setBuilder.b.add(ls.a(G0));
        setBuilder.a.add(Y);
        Z = setBuilder.a();
        this.a0 = is1.a(new i30(Z));
        // b0 has only the parent's ls.b collection and no single provider; e0 below is the
        // reverse, with one single and no collection.
        setBuilder = os1.a(0, 1);
        setBuilder.b.add(ls.b(G0));
        this.b0 = setBuilder.a();
        c0 = is1.a(new w60(this.b0));
        this.d0 = is1.a(new a00(C, (rs1) x71.a));
        setBuilder = os1.a(1, 0);
        setBuilder.a.add(this.d0);
        this.e0 = setBuilder.a();
        f0 = is1.a(new c40(this.e0));
        this.g0 = new vy(module);
        h0 = new b10(this.e, this.g0);
        this.i0 = tz.a(s, this.e, r, W, ls.c(G0), h0);
        this.j0 = new l90(settings);
        this.k0 = is1.a(new fb0(this.j0, G0.l2.g));
        this.l0 = is1.a(new iv(this.m, (rs1) x71.a, this.i));
        setBuilder = os1.a(0, 2);
        setBuilder.b.add(G0.h2);
        setBuilder.b.add(this.l0);
        this.m0 = setBuilder.a();
        this.n0 = is1.a(new e60(G0.E, this.m0, this.e));
        // o0 takes sixteen inputs, among them O and A, so the sets N and z must be complete before
        // this line.
        this.o0 = is1.a(new f90(G0.E, G0.l0, this.f, this.j0, K, G0.l2.x, O, A, this.e, G0.l2.j, G0.l, this.m,
                this.k0, G0.l2.g, this.n0, G0.a1));
        // p0 wraps o0 with settings, and both s0 and the x90 provider below take p0.
        this.p0 = new i90(settings, this.o0);
        this.q0 = is1.a(new n90(G0.l2.j, w80.a));
        this.r0 = is1.a(new p90(this.q0, G0.l2.c_4, G0.E, G0.l2.g));
        s0 = new nb0(G0.E, G0.q1, this.j0, this.r0, this.p0);
        t0 = r90.a(K);
        u0 = is1.a(z90.a(t0));
        v0 = cb0.a(G0.E, ls.d(G0), G0.l, this.h, K, s0, G0.l2.c_4, (rs1) x71.a, u0);
        // w0 is created empty so that x0 to B0 can take it before the provider behind f() exists.
        this.w0 = new gs1<>();
        x0 = is1.a(rd0.a(this.g0, this.w0, K));
        y0 = is1.a(pd0.a(this.g0, this.w0, K));
        z0 = is1.a(yd0.a(this.g0, this.w0, K));
        A0 = is1.a(nd0.a(this.w0, K));
        B0 = is1.a(wd0.a(G0.o, K, v0, this.w0));
        C0 = sa0.a(adConfig, G0.o, G0.l);
        // The x90 provider takes x0 to B0, which already hold w0, so the two refer to each other;
        // w0 is paired with that provider by gs1.a only after all of them are built.
        gs1.a(this.w0,
                is1.a(x90.a(this.i0, G0.l2.c_4, K, this.p0, v0, this.h, G0.l0, x0, y0, z0, A0, B0, C0, G0.l2.x,
                G0.l2.j, G0.o, u0, E)));
        D0 = is1.a(new ne0(A, this.x, G0.k2, this.a0, G0.d2));
        E0 = is1.a(new k90(G0.E, this.e));
        F0 = is1.a(new kd0(G0.l2.c_4, this.r0, E0));
    }

    /**
     * c, b, a and f return the current values of O, A, r and w0 unchanged.
     */
    @Override
    public final p10 c() {
        return O.get();
    }

    @Override
    public final g10 b() {
        return A.get();
    }

    @Override
    public final w10 a() {
        return r.get();
    }

    @Override
    public final q90 f() {
        return w0.get();
    }

    /**
     * Each call runs get() on eight providers, including the parent's d2, and returns a new pr0.
     */
    @Override
    public final pr0 e() {
        return new pr0(A.get(), O.get(), x.get(), W.get(), G0.d2.get(), a0.get(), c0.get(), f0.get());
    }

    /**
     * Passes the same eight values, in the same order as e(), to a new vr0.
     */
    @Override
    public final vr0 d() {
        return new vr0(A.get(), O.get(), x.get(), W.get(), G0.d2.get(), a0.get(), c0.get(), f0.get());
    }
}
