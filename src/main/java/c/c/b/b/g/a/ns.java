/*
 * Builds a child dependency graph under the parent ls. The constructor turns the ad, view and
 * event modules and the parent's fields into rs1 holders, gathers d60 entries into sets, and
 * builds one holder from each set (w10 from e, d20 from k, g10 from n, p10 from x, m20 from F, and
 * so on). The getters only call get() on stored holders, and d() and e() fill vr0 and pr0 from the
 * same eight of them. Each holder is built after its inputs, except g0.
 */
package c.c.b.b.g.a;

import android.view.View;

import java.util.Set;

public final class ns extends da0 {
  /**
   * Parent component. Its fields and the static ls helpers supply shared holders and the parent's
   * set entries.
   */
  public final ls n0;
  /**
   * One yz shared by the c00, b00 and xz holders, so all three receive the same instance.
   */
  public final yz a = new yz();
  public rs1<c51> b;
  public rs1 c_4;
  public rs1<d60<t10>> d;
  public rs1<Set<d60<t10>>> e;
  public rs1<w10> f;
  public rs1<k51> g;
  public rs1<View> h;
  public rs1<pu> i;
  public rs1<d60<h10>> j;
  public rs1<Set<d60<h10>>> k;
  public rs1<d20> l;
  public rs1<d60<w52>> m;
  public rs1<Set<d60<w52>>> n;
  public rs1<g10> o;
  public rs1<oh0> p;
  public rs1<d60<u10>> q;
  public rs1<it0> r;
  public rs1<d60<m30>> s;
  public rs1<Set<d60<m30>>> t;
  public rs1<h30> u;
  public rs1<d60<u10>> v;
  public rs1<d60<u10>> w;
  public rs1<Set<d60<u10>>> x;
  public rs1<p10> y;
  public rs1<l60> z;
  public rs1<d60<i60>> A;
  public rs1<Set<d60<i60>>> B;
  public rs1<h60> C;
  public rs1<d60<n20>> D;
  public rs1<d60<n20>> E;
  public rs1<Set<d60<n20>>> F;
  public rs1<m20> G;
  public rs1<xy> H;
  public rs1<d60<c.c.b.b.a.u.a.o>> I;
  public rs1<Set<d60<c.c.b.b.a.u.a.o>>> J;
  public rs1<v20> K;
  public rs1<ba0> L;
  public rs1<pe0> M;
  public rs1<d60<c.c.b.b.a.n.a_2>> N;
  public rs1<Set<d60<c.c.b.b.a.n.a_2>>> O;
  public rs1<r60> P;
  public rs1<d60<b40>> Q;
  public rs1<Set<d60<b40>>> R;
  public rs1<a40> S;
  public rs1<String> T;
  public rs1<c10> U;
  public rs1<cy> V;
  public rs1<y9> W;
  public rs1<z9> X;
  public rs1<fa> Y;
  public rs1<rb0> Z;
  public rs1<ka0> a0;
  public rs1<ga0> b0;
  public rs1<ib0> c0;
  public rs1<o90> d0;
  public rs1<w90> e0;
  public rs1<ya0> f0;
  public rs1<q90> g0;
  public rs1<sd0> h0;
  public rs1<qd0> i0;
  public rs1<vd0> j0;
  public rs1<md0> k0;
  public rs1<ud0> l0;
  public rs1<fg> m0;

  /**
   * Each assignment reads only fields assigned on earlier lines. Moving a line above one of its
   * inputs would pass a still-null field into a constructor.
   */
  public ns(ls parentComponent, ty adModule, oa0 viewModule, tb0 eventModule, js extraModule) {
    super();
    this.n0 = parentComponent;
    this.b = new sy(adModule);
    this.c_4 = is1.a(new m00(this.n0.E, this.b, this.n0.l2.N));
    this.d = is1.a(new c00(this.a, this.c_4));
    // In every builder here, the first os1.a count equals the number of a.add calls and the second
    // equals the number of b.add calls. Here (1, 2) means one a.add and two b.add. Keep both
    // counts in step when adding entries.
    qs1 setBuilder = os1.a(1, 2);
    setBuilder.b.add(ls.f(this.n0));
    setBuilder.b.add(ls.e(this.n0));
    setBuilder.a.add(this.d);
    this.e = setBuilder.a();
    this.f = is1.a(new z10(this.e));
    this.g = new uy(adModule);
    this.h = ra0.a(viewModule);
    this.i = is1.a(su.a(this.n0.o, this.g, this.b, this.n0.a1, this.h, this.n0.l2.x));
    // j, m, w and E all wrap the same pu holder i, so one pu feeds four different sets.
    this.j = new sz(this.i, (rs1) x71.a);
    setBuilder = os1.a(2, 2);
    setBuilder.a.add(ls.i(this.n0));
    setBuilder.b.add(ls.h(this.n0));
    setBuilder.b.add(ls.g(this.n0));
    setBuilder.a.add(this.j);
    this.k = setBuilder.a();
    this.l = is1.a(new i20(this.k));
    this.m = new pz(this.i, (rs1) x71.a);
    setBuilder = os1.a(3, 2);
    setBuilder.a.add(ls.m(this.n0));
    setBuilder.a.add(ls.l(this.n0));
    setBuilder.b.add(ls.k(this.n0));
    setBuilder.b.add(ls.j(this.n0));
    setBuilder.a.add(this.m);
    this.n = setBuilder.a();
    this.o = is1.a(new i10(this.n));
    this.p = is1.a(new rh0(ls.n(this.n0), this.n0.l2.q, this.b, this.n0.o));
    this.q = is1.a(new zz(this.p, (rs1) x71.a));
    this.r = is1.a(na0.a());
    this.s = pa0.a(this.r, (rs1) x71.a);
    setBuilder = os1.a(1, 1);
    setBuilder.b.add(ls.o(this.n0));
    setBuilder.a.add(this.s);
    this.t = setBuilder.a();
    this.u = is1.a(new j30(this.t, this.b));
    this.v = new cz(this.u, (rs1) x71.a);
    this.w = new rz(this.i, (rs1) x71.a);
    // Five a entries (ls.s, ls.r, q, v, w) and two b entries. The p10 built from them feeds Z and
    // the d() and e() results.
    setBuilder = os1.a(5, 2);
    setBuilder.a.add(ls.s(this.n0));
    setBuilder.a.add(ls.r(this.n0));
    setBuilder.b.add(ls.q(this.n0));
    setBuilder.b.add(ls.p(this.n0));
    setBuilder.a.add(this.q);
    setBuilder.a.add(this.v);
    setBuilder.a.add(this.w);
    this.x = setBuilder.a();
    this.y = is1.a(new r10(this.x));
    this.z = is1.a(new k60(this.b, this.n0.a1));
    this.A = new qz(this.z, (rs1) x71.a);
    setBuilder = os1.a(1, 1);
    setBuilder.b.add(ls.t(this.n0));
    setBuilder.a.add(this.A);
    this.B = setBuilder.a();
    this.C = is1.a(new j60(this.B));
    this.D = is1.a(new b00(this.a, this.c_4));
    this.E = new uz(this.i, (rs1) x71.a);
    // Six a entries (four from the parent plus D and E) and three b entries, all gathered for m20.
    setBuilder = os1.a(6, 3);
    setBuilder.a.add(ls.A(this.n0));
    setBuilder.a.add(ls.z(this.n0));
    setBuilder.a.add(ls.y(this.n0));
    setBuilder.b.add(ls.x(this.n0));
    setBuilder.b.add(ls.w(this.n0));
    setBuilder.b.add(ls.v(this.n0));
    setBuilder.a.add(ls.u(this.n0));
    setBuilder.a.add(this.D);
    setBuilder.a.add(this.E);
    this.F = setBuilder.a();
    this.G = is1.a(new o20(this.F));
    this.H = is1.a(new wy(this.l));
    this.I = new xz(this.a, this.H);
    setBuilder = os1.a(1, 1);
    setBuilder.b.add(ls.a(this.n0));
    setBuilder.a.add(this.I);
    this.J = setBuilder.a();
    this.K = is1.a(new i30(this.J));
    this.L = ua0.a(viewModule);
    this.M = new oe0(this.L);
    this.N = new zb0(eventModule, this.M, this.n0.l2.c_4);
    setBuilder = os1.a(1, 1);
    setBuilder.b.add(ls.b(this.n0));
    setBuilder.a.add(this.N);
    this.O = setBuilder.a();
    this.P = is1.a(new w60(this.O));
    this.Q = is1.a(new a00(this.p, (rs1) x71.a));
    setBuilder = os1.a(1, 0);
    setBuilder.a.add(this.Q);
    this.R = setBuilder.a();
    this.S = is1.a(new c40(this.R));
    this.T = new vy(adModule);
    this.U = new b10(this.b, this.T);
    // V combines g, b, the t10-set holder f, the n20-set holder G, a parent entry and U. It
    // reaches the rest of the graph only as an input of the g0 target.
    this.V = tz.a(this.g, this.b, this.f, this.G, ls.c(this.n0), this.U);
    this.W = new vb0(eventModule);
    this.X = new yb0(eventModule);
    this.Y = new ac0(eventModule);
    // Z joins the three event-module holders with the p10 and g10 holders y and o and parent
    // fields. a0 then wraps Z for the event module.
    this.Z = is1.a(new ub0(this.W, this.X, this.Y, this.y, this.o, this.n0.E, this.b, this.n0.l2.j, this.n0.l));
    this.a0 = new wb0(eventModule, this.Z);
    this.b0 = is1.a(new ia0(this.b));
    this.c0 = new xb0(eventModule);
    this.d0 = r90.a(this.L);
    this.e0 = is1.a(z90.a(this.d0));
    this.f0 = cb0.a(this.n0.E, ls.d(this.n0), this.n0.l, this.b0, this.L, this.c0, this.n0.l2.c_4, (rs1) x71.a, this.e0);
    // Delegated provider, filled in at the end because the providers below depend on it.
    this.g0 = new gs1<>();
    this.h0 = is1.a(rd0.a(this.T, this.g0, this.L));
    this.i0 = is1.a(pd0.a(this.T, this.g0, this.L));
    this.j0 = is1.a(yd0.a(this.T, this.g0, this.L));
    this.k0 = is1.a(nd0.a(this.g0, this.L));
    this.l0 = is1.a(wd0.a(this.n0.o, this.L, this.f0, this.g0));
    this.m0 = sa0.a(viewModule, this.n0.o, this.n0.l);
    // Closes the cycle. The x90 target takes h0 to l0, which were built with the still empty g0,
    // so g0 can only receive its target after them, as the last step.
    gs1.a(this.g0, is1.a(x90.a(this.V, this.n0.l2.c_4, this.L, this.a0, this.f0, this.b0, this.n0.l0, this.h0, this.i0, this.j0, this.k0, this.l0, this.m0, this.n0.l2.x, this.n0.l2.j, this.n0.o, this.e0, this.r)));
  }

  /**
   * a(), b(), c() and f() return whatever the stored holder's get() yields, with no extra work.
   */
  @Override
  public final w10 a() {
    return f.get();
  }

  @Override
  public final g10 b() {
    return o.get();
  }

  @Override
  public final p10 c() {
    return y.get();
  }

  /**
   * Each call makes a new vr0 and calls get() on all eight holders. e() passes the same values in
   * the same order to pr0, so argument changes must be made in both.
   */
  @Override
  public final vr0 d() {
    return new vr0(o.get(), y.get(), l.get(), G.get(), n0.d2.get(), K.get(), P.get(), S.get());
  }

  @Override
  public final pr0 e() {
    return new pr0(o.get(), y.get(), l.get(), G.get(), n0.d2.get(), K.get(), P.get(), S.get());
  }

  /**
   * g0 is the delegated holder, so this relies on gs1.a having run at the end of the constructor.
   */
  @Override
  public final q90 f() {
    return g0.get();
  }
}
