/*
 * Wires an object graph for one host on top of a parent component. The constructor turns the root
 * dt, the host ty and the module ue0 into a chain of rs1 providers stored in fields, and each
 * chain is built from providers assigned before it. Several fields gather many providers into a
 * single Set provider through os1 builders. Objects such as u, S, H, P, d0 and I0 are then made
 * from those sets. The overridden accessors call get() on the finished providers, while d(), e()
 * and g() build new objects from several providers on every call.
 */
package c.c.b.b.g.a;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzazo;

import java.util.Set;

import org.json.JSONObject;

/* Generated dependency component: the constructor builds the whole provider
   graph once, and the overridden accessors hand out the objects it provides. */
public final class ct extends ve0 {
  /**
   * Module objects created with the component and handed to factories: a goes into c00, b00 and
   * xz, e into vz, b into ag0, and f into d10.
   */
  public final yz a = new yz();
  public final wz e = new wz();
  public final xf0 b = new xf0();
  public final e10 f = new e10();
  /**
   * Constructor arguments kept for the accessors. c_4 feeds the static uy, sy and vy helpers in
   * g(), and d supplies token and source there. K0 lets d(), e() and g() reach root providers such
   * as T1, P, Z1 and c2.T directly.
   */
  public final ty c_4;
  public final ue0 d;
  public final dt K0;

  /**
   * Each provider field is assigned exactly once in the constructor, and always before any later
   * factory reads it.
   */
  public rs1<c51> g;
  public rs1 h;
  public rs1<d60<t10>> i;
  public rs1<t8> j;
  public rs1<JSONObject> k;
  public rs1<m22> l;
  public rs1<yu> m;
  public rs1<ru> n;
  public rs1<bv> o;
  public rs1<Set<d60<t10>>> p_3;
  public rs1<bp> q;
  public rs1<vf0> r;
  public rs1<d60<t10>> s;
  public rs1<Set<d60<t10>>> t;
  public rs1<w10> u;
  public rs1<k51> v;
  public rs1<View> w;
  public rs1<pu> x;
  public rs1<d60<h10>> y;
  public rs1<oh0> z;
  public rs1<d60<u10>> A;
  public rs1<Set<d60<m30>>> B;
  public rs1<h30> C;
  public rs1<d60<u10>> D;
  public rs1<d60<u10>> E;
  public rs1<Set<d60<u10>>> F;
  public rs1<Set<d60<u10>>> G;
  public rs1<p10> H;
  public rs1<f80> I;
  public rs1<Set<d60<h10>>> J;
  public rs1<fg> K;
  public rs1<View> L;
  public rs1<j80> M;
  public rs1<d60<h10>> N;
  public rs1<Set<d60<h10>>> O;
  public rs1<d20> P;
  public rs1<d60<w52>> Q;
  public rs1<Set<d60<w52>>> R;
  public rs1<g10> S;
  public rs1<l60> T;
  public rs1<d60<i60>> U;
  public rs1<Set<d60<i60>>> V;
  public rs1<h60> W;
  public rs1<d60<n20>> X;
  public rs1<d60<n20>> Y;
  public rs1<d80> Z;
  public rs1<d60<n20>> a0;
  public rs1<d60<n20>> b0;
  public rs1<Set<d60<n20>>> c0;
  public rs1<m20> d0;
  public rs1<xy> e0;
  public rs1<d60<c.c.b.b.a.u.a.o>> f0;
  public rs1<Set<d60<c.c.b.b.a.u.a.o>>> g0;
  public rs1<d60<c.c.b.b.a.u.a.o>> h0;
  public rs1<Set<d60<c.c.b.b.a.u.a.o>>> i0;
  public rs1<v20> j0;
  public rs1<Set<d60<c.c.b.b.a.n.a_2>>> k0;
  public rs1<r60> l0;
  public rs1<d60<b40>> m0;
  public rs1<Set<d60<b40>>> n0;
  public rs1<a40> o0;
  public rs1<Set<d60<q10>>> p0;
  public rs1<l10> q0;
  public rs1<h80> r0;
  public rs1<Set<d60<w50>>> s0;
  public rs1<Set<d60<w50>>> t0;
  public rs1<z50> u0;
  public rs1<u70> v0;
  public rs1<re0> w0;
  public rs1<d60<a5>> x0;
  public rs1<Set<d60<a5>>> y0;
  public rs1<n60> z0;
  public rs1<Set<d60<q22>>> A0;
  public rs1<Set<d60<q22>>> B0;
  public rs1<c60> C0;
  public rs1<dg> D0;
  public rs1<c.c.b.b.a.u.d_2> E0;
  public rs1<d60<x30>> F0;
  public rs1<Set<d60<x30>>> G0;
  public rs1<w30> H0;
  public rs1<if0> I0;
  public rs1<sq0> J0;

  /**
   * Fields are read here as plain Java reads, so a factory given a field that is not yet assigned
   * would receive null. For example, h is set before i reads it, and o is set before p_3, F, g0,
   * A0 and I0 read it. New wiring must go below every field it uses.
   */
  public ct(dt root, ty host, ue0 module, js options) {
    this.K0 = root;
    this.c_4 = host;
    this.d = module;

    // g wraps the host and supplies the c51 provider that thirteen later factories read: h, k, l,
    // x, z, C, I, T, Z, b0, w0, C0 and D0.
    this.g = new sy(host);

    rs1<Context> applicationContextCandidate0 = root.P;
    rs1<c51> resolvedClock1 = g;
    rs1<vc> node2 = root.c2.N;
    this.h =
        is1.a(new m00(applicationContextCandidate0, resolvedClock1, node2));

    // i and X both come from module a and this same h provider, but through different factories,
    // c00 and b00.
    rs1 h1 = h;
    this.i = is1.a(new c00(a, h1));

    rs1<l8> node3 = root.c2.O;
    this.j = is1.a(new gv(node3));

    rs1<c51> resolvedClock2 = g;
    this.k = is1.a(new ov(resolvedClock2));

    rs1<c51> v4 = g;
    rs1<zzazo> appName6 = root.c2.j;
    rs1<JSONObject> config7 = k;
    af0 error8 = df0.a;
    this.l = is1.a(new hv(v4, appName6, config7, error8));

    rs1<Context> applicationContextCandidate9 = root.k;
    rs1<m22> v10 = l;
    this.m = is1.a(new xu(applicationContextCandidate9, v10));

    rs1<m22> v12 = l;
    rs1<t8> appId13 = j;
    w71 error14 = v71.a;
    // w71 is cast to the raw rs1 so it matches the factory parameter; every x71.a argument below
    // is cast the same way.
    this.n = is1.a(new fv(v12, appId13, ((rs1)error14)));

    rs1<t8> appId15 = j;
    rs1<yu> adUnitId16 = m;
    gs v17 = root.c2;
    rs1 audience18 = v17.c_4;
    rs1<ru> parser19 = n;
    rs1 v20 = v17.g;
    // o feeds five consumers: p_3, F, g0, A0 and I0. Each of p_3, F, g0 and A0 pairs o with x71.a
    // and k.
    this.o =
        is1.a(cv.a(appId15, adUnitId16, audience18, parser19, v20));

    rs1<bv> result23 = o;
    y71 error24 = x71.a;
    rs1<JSONObject> config25 = k;
    this.p_3 =
        is1.a(new jv(result23, ((rs1)error24), config25));

    // q and w come straight from static helpers taking the module and are not wrapped by is1.a. q
    // then feeds r and Z.
    this.q = (s70.a(module));

    rs1<bp> ad26 = q;
    this.r = new yf0(ad26);

    xf0 helper27 = b;
    rs1<vf0> val28 = r;
    this.s = new ag0(helper27, val28);

    // The two os1.a arguments equal the counts later added to list a and list b. Here os1.a(2,3)
    // matches two a adds (i, s) and three b adds (s1, t1, p_3). Single d60 providers such as i and
    // s go into a, whole Set providers such as p_3 go into b, and session2.a() yields the combined
    // Set stored in t.
    qs1 session2 = os1.a(2, 3);
    rs1 item0 = root.s1;
    session2.b.add(item0);
    rs1 item1 = root.t1;
    session2.b.add(item1);
    rs1 item2 = i;
    session2.a.add(item2);
    rs1 item3 = p_3;
    session2.b.add(item3);
    rs1 item4 = s;
    session2.a.add(item4);
    this.t = session2.a();

    // u aggregates the t10 set. It is returned by a() and is also read by r0, I0 and g().
    rs1<Set<d60<t10>>> config28 = t;
    this.u = is1.a(new z10(config28));

    this.v = new uy(host);

    this.w = (q70.a(module));

    rs1<Context> applicationContextCandidate29 = root.k;
    rs1<k51> deviceIdentifier30 = v;
    rs1<c51> resolvedClock31 = g;
    rs1 v32 = dt.b(root);
    rs1<View> v33 = w;
    rs1 v34 = root.c2.x;
    this.x = is1.a(su.a(applicationContextCandidate29, deviceIdentifier30, resolvedClock31, v32, v33, v34));

    rs1<pu> sdkVersion35 = x;
    y71 error36 = x71.a;
    // y, E, Q and Y are four different factories, all built on the same x provider, each paired
    // with x71.a.
    this.y = new sz(sdkVersion35, ((rs1)error36));

    rs1<wh0> v37 = root.u;
    rs1<di0> appName38 = root.c2.q;
    rs1<c51> resolvedClock39 = g;
    rs1<Context> applicationContextCandidate40 = root.k;
    this.z = is1.a(new rh0(v37, appName38, resolvedClock39, applicationContextCandidate40));

    rs1<oh0> controller41 = z;
    y71 error42 = x71.a;
    this.A = is1.a(new zz(controller41, ((rs1)error42)));

    // os1.a(0,1) means no single entries and one set, root.D1, so B holds only what that root set
    // provides.
    qs1 session43 = os1.a(0, 1);
    rs1 item44 = root.D1;
    session43.b.add(item44);
    this.B = session43.a();

    rs1<Set<d60<m30>>> v45 = B;
    rs1<c51> resolvedClock46 = g;
    this.C = is1.a(new j30(v45, resolvedClock46));

    rs1<h30> interceptor47 = C;
    y71 error48 = x71.a;
    this.D = new cz(interceptor47, ((rs1)error48));

    rs1<pu> sdkVersion49 = x;
    y71 error50 = x71.a;
    this.E = new rz(sdkVersion49, ((rs1)error50));

    rs1<bv> result51 = o;
    y71 error52 = x71.a;
    rs1<JSONObject> config53 = k;
    this.F = is1.a(new ev(result51, ((rs1)error52), config53));

    // os1.a(5,3) matches five single providers (z1, A1, A, D, E) and three sets (B1, C1, F).
    // Together they form G, which H aggregates.
    qs1 session54 = os1.a(5, 3);
    rs1 item55 = root.z1;
    session54.a.add(item55);
    rs1 item56 = root.A1;
    session54.a.add(item56);
    rs1 item57 = root.B1;
    session54.b.add(item57);
    rs1 item58 = root.C1;
    session54.b.add(item58);
    rs1 item59 = A;
    session54.a.add(item59);
    rs1 item60 = D;
    session54.a.add(item60);
    rs1 item61 = E;
    session54.a.add(item61);
    rs1 item62 = F;
    session54.b.add(item62);
    this.G = session54.a();

    rs1<Set<d60<u10>>> v64 = G;
    this.H = is1.a(new r10(v64));

    rs1<c51> resolvedClock65 = g;
    rs1<p10> configObject66 = H;
    this.I = is1.a(i80.a(configObject66, resolvedClock65));

    rs1<f80> configObject67 = I;
    this.J = i70.a(module, configObject67);

    rs1<Context> applicationContextCandidate68 = root.k;
    rs1 v69 = dt.c(root);
    this.K = n70.a(module, applicationContextCandidate68, v69);

    this.L = (g70.a(module));

    rs1<fg> screenSession72 = K;
    rs1<Context> applicationContextCandidate70 = root.k;
    rs1 v75 = root.c2.t;
    rs1<View> screenView73 = L;
    // bf0.a is passed without a cast, as it is again for Z.
    this.M =
        is1.a(m80.a(screenSession72, applicationContextCandidate70, v75, screenView73, bf0.a));

    rs1<j80> configObject77 = M;
    y71 error78 = x71.a;
    this.N = p70.a(module, configObject77, ((rs1)error78));

    // Four singles (u1, y1, y, N) and three sets (v1, w1, J) make up O, which P aggregates and
    // which e0, w0 and I0 later read through P.
    qs1 session79 = os1.a(4, 3);
    rs1 item80 = root.u1;
    session79.a.add(item80);
    rs1 item81 = root.v1;
    session79.b.add(item81);
    rs1 item82 = root.w1;
    session79.b.add(item82);
    rs1 item83 = root.y1;
    session79.a.add(item83);
    rs1 item84 = y;
    session79.a.add(item84);
    rs1 item85 = J;
    session79.b.add(item85);
    rs1 item86 = N;
    session79.a.add(item86);
    this.O = session79.a();

    rs1<Set<d60<h10>>> v87 = O;
    this.P = is1.a(new i20(v87));

    rs1<pu> sdkVersion88 = x;
    y71 error89 = x71.a;
    this.Q = new pz(sdkVersion88, ((rs1)error89));

    // Three singles (E1, F1, Q) and two sets (G1, H1) form R, whose aggregate S is returned by
    // b().
    qs1 session90 = os1.a(3, 2);
    rs1 item91 = root.E1;
    session90.a.add(item91);
    rs1 item92 = root.F1;
    session90.a.add(item92);
    rs1 item93 = root.G1;
    session90.b.add(item93);
    rs1 item94 = root.H1;
    session90.b.add(item94);
    rs1 item95 = Q;
    session90.a.add(item95);
    this.R = session90.a();

    rs1<Set<d60<w52>>> adState96 = R;
    this.S = is1.a(new i10(adState96));

    rs1<c51> resolvedClock97 = g;
    rs1 v98 = dt.b(root);
    this.T = is1.a(new k60(resolvedClock97, v98));

    rs1<l60> adState99 = T;
    y71 error100 = x71.a;
    this.U = new qz(adState99, ((rs1)error100));

    // One set (I1) and one single (U) form V, whose aggregate W is not read anywhere in the wiring
    // shown.
    qs1 session101 = os1.a(1, 1);
    rs1 item102 = root.I1;
    session101.b.add(item102);
    rs1 item103 = U;
    session101.a.add(item103);
    this.V = session101.a();

    rs1<Set<d60<i60>>> v104 = V;
    this.W = is1.a(new j60(v104));

    rs1 h2 = h;
    this.X = is1.a(new b00(a, h2));

    rs1<pu> sdkVersion105 = x;
    y71 error106 = x71.a;
    this.Y = new uz(sdkVersion105, ((rs1)error106));

    rs1<Context> applicationContextCandidate107 = root.k;
    rs1<bp> token108 = q;
    rs1<c51> resolvedClock109 = g;
    rs1<zzazo> appName110 = root.c2.j;
    this.Z = is1.a(g80.a(applicationContextCandidate107, token108, resolvedClock109, appName110, bf0.a));

    rs1<d80> screenView112 = Z;
    this.a0 = k70.a(module, screenView112);

    rs1<Context> applicationContextCandidate113 = root.P;
    gs v114 = root.c2;
    rs1<zzazo> appName115 = v114.j;
    rs1<c51> resolvedClock116 = g;
    rs1 v117 = dt.c(root);
    this.b0 =
        j70.a(module, applicationContextCandidate113, appName115, resolvedClock116, v117);

    // The largest set: eight singles, including the local X, Y, a0 and b0, plus three root sets
    // (M1, N1, O1). Together they become d0, which d(), e(), g() and J0 read.
    qs1 session118 = os1.a(8, 3);
    rs1 item119 = root.J1;
    session118.a.add(item119);
    rs1 item120 = root.K1;
    session118.a.add(item120);
    rs1 item121 = root.L1;
    session118.a.add(item121);
    rs1 item122 = root.M1;
    session118.b.add(item122);
    rs1 item123 = root.N1;
    session118.b.add(item123);
    rs1 item124 = root.O1;
    session118.b.add(item124);
    rs1 item125 = root.P1;
    session118.a.add(item125);
    rs1 item126 = X;
    session118.a.add(item126);
    rs1 item127 = Y;
    session118.a.add(item127);
    rs1 item128 = a0;
    session118.a.add(item128);
    rs1 item129 = b0;
    session118.a.add(item129);
    this.c0 = session118.a();

    rs1<Set<d60<n20>>> v130 = c0;
    this.d0 = is1.a(new o20(v130));

    rs1<d20> adState131 = P;
    this.e0 = is1.a(new wy(adState131));

    rs1<xy> data132 = e0;
    this.f0 = new xz(a, data132);

    rs1<bv> result133 = o;
    y71 error134 = x71.a;
    rs1<JSONObject> config135 = k;
    this.g0 =
        is1.a(lv.a(result133, ((rs1)error134), config135));

    rs1<d80> screenView136 = Z;
    this.h0 = m70.a(module, screenView136);

    // Two sets (U1, g0) and two singles (f0, h0) form i0. Its aggregate j0 is shared by v0, I0,
    // J0, d() and e().
    qs1 session137 = os1.a(2, 2);
    rs1 item138 = root.U1;
    session137.b.add(item138);
    rs1 item139 = f0;
    session137.a.add(item139);
    rs1 item140 = g0;
    session137.b.add(item140);
    rs1 item141 = h0;
    session137.a.add(item141);
    this.i0 = session137.a();

    rs1<Set<d60<c.c.b.b.a.u.a.o>>> v142 = i0;
    this.j0 = is1.a(new i30(v142));

    qs1 session143 = os1.a(0, 1);
    rs1 item144 = root.V1;
    session143.b.add(item144);
    this.k0 = session143.a();

    rs1<Set<d60<c.c.b.b.a.n.a_2>>> v145 = k0;
    this.l0 = is1.a(new w60(v145));

    rs1<oh0> controller146 = z;
    y71 error147 = x71.a;
    this.m0 = is1.a(new a00(controller146, ((rs1)error147)));

    // os1.a(1,0) takes one single and no sets, so n0 contains only m0's entry.
    qs1 session148 = os1.a(1, 0);
    rs1 item149 = m0;
    session148.a.add(item149);
    this.n0 = session148.a();

    rs1<Set<d60<b40>>> v150 = n0;
    this.o0 = is1.a(new c40(v150));

    qs1 session151 = os1.a(0, 1);
    rs1 item152 = root.W1;
    session151.b.add(item152);
    this.p0 = session151.a();

    rs1<Set<d60<q10>>> v153 = p0;
    this.q0 = is1.a(new n10(v153));

    rs1<w10> configObject154 = u;
    this.r0 = is1.a(k80.a(configObject154));

    rs1<h80> contextInfo155 = r0;
    // s0 already has a Set type, so t0 takes it as its only b entry before u0 aggregates it.
    this.s0 = o70.a(contextInfo155);

    qs1 session156 = os1.a(0, 1);
    rs1 item157 = s0;
    session156.b.add(item157);
    this.t0 = session156.a();

    rs1<Set<d60<w50>>> app158 = t0;
    this.u0 = is1.a(a60.a(app158));

    rs1<v20> appName159 = j0;
    rs1<z50> clientId160 = u0;
    this.v0 = is1.a(t70.a(appName159, clientId160));

    rs1<d20> adState161 = P;
    rs1<c51> resolvedClock162 = g;
    this.w0 = is1.a(new qe0(adState161, resolvedClock162));

    rs1<re0> configObject163 = w0;
    this.x0 = new l70(module, configObject163);

    // y0 holds only x0, which the module builds from w0; z0 aggregates it and is returned by h().
    qs1 session164 = os1.a(1, 0);
    rs1 item165 = x0;
    session164.a.add(item165);
    this.y0 = session164.a();

    rs1<Set<d60<a5>>> v166 = y0;
    this.z0 = is1.a(new q60(v166));

    rs1<bv> result167 = o;
    y71 error168 = x71.a;
    rs1<JSONObject> config169 = k;
    this.A0 = is1.a(new iv(result167, ((rs1)error168), config169));

    // Two sets, root.a2 and the local A0, form B0, which C0 combines with root.P and g.
    qs1 session170 = os1.a(0, 2);
    rs1 item171 = root.a2;
    session170.b.add(item171);
    rs1 item172 = A0;
    session170.b.add(item172);
    this.B0 = session170.a();

    rs1<Context> applicationContextCandidate173 = root.P;
    rs1<Set<d60<q22>>> v174 = B0;
    rs1<c51> resolvedClock175 = g;
    this.C0 =
        is1.a(new e60(applicationContextCandidate173, v174, resolvedClock175));

    // D0 is built by a static factory taking module f, and E0 then wraps D0 with module e and
    // root.P.
    e10 appName176 = f;
    rs1<Context> applicationContextCandidate177 = root.P;
    rs1<zzazo> v178 = root.c2.j;
    rs1<c51> resolvedClock179 = g;
    rs1 v180 = root.c2.P;
    this.D0 =
        is1.a(d10.a(appName176, applicationContextCandidate177, v178, resolvedClock179, v180));

    wz events181 = e;
    rs1<Context> applicationContextCandidate182 = root.P;
    rs1<dg> screenSession183 = D0;
    this.E0 = is1.a(new vz(events181, applicationContextCandidate182, screenSession183));

    rs1 h3 = root.c2.c_4;
    this.F0 = r70.a(module, h3);

    // One set (b2) and one single (F0) form G0, which y30 turns into H0 for I0.
    qs1 session184 = os1.a(1, 1);
    rs1 item185 = root.b2;
    session184.b.add(item185);
    rs1 item186 = F0;
    session184.a.add(item186);
    this.G0 = session184.a();

    rs1<Set<d60<x30>>> v187 = G0;
    this.H0 = is1.a(new y30(v187));

    // I0 combines thirteen providers, including dt.a(root), the root's T1 and two values from
    // root.c2. f() returns its current value.
    rs1<g10> adapter188 = S;
    rs1<d20> adState189 = P;
    rs1 h4 = dt.a(root);
    rs1<v20> appName190 = j0;
    rs1<e40> log191 = root.T1;
    rs1 v192 = root.c2.c_4;
    rs1<c60> items193 = C0;
    rs1<bv> info194 = o;
    rs1<c.c.b.b.a.u.d_2> screenSession195 = E0;
    rs1<w10> configObject196 = u;
    rs1<dg> v197 = D0;
    rs1 appName198 = root.c2.x;
    rs1<w30> description199 = H0;
    this.I0 = is1.a(rf0.a(adapter188, adState189, h4, appName190, log191, v192, items193, info194, screenSession195, configObject196, v197, appName198, description199));

    rs1<g10> adapter200 = S;
    rs1<p10> configObject201 = H;
    rs1<d20> adState202 = P;
    rs1<m20> info203 = d0;
    rs1<l10> urlProvider204 = q0;
    rs1<e40> log205 = root.T1;
    rs1<r60> loggerTask206 = l0;
    rs1<v20> appName207 = j0;
    rs1<n60> mediaInfo208 = z0;
    rs1<a40> cookie209 = o0;
    // J0 receives the same eight providers that d() and e() pass, in the same order, with q0 and
    // z0 inserted among them.
    this.J0 = is1.a(new vq0(adapter200, configObject201, adState202, info203, urlProvider204, log205, loggerTask206, appName207, mediaInfo208, cookie209));
  }

  /**
   * Each plain accessor here and below returns get() on the matching field.
   */
  @Override
  public final w10 a() {
    return (u).get();
  }

  @Override
  public final g10 b() {
    return (S).get();
  }

  @Override
  public final p10 c() {
    return (H).get();
  }

  /**
   * Each call builds a new vr0 from eight current provider values. T1 is read from the root rather
   * than through a field of this component.
   */
  @Override
  public final vr0 d() {
    return new vr0((S).get(),
        (H).get(),
        (P).get(),
        (d0).get(),
        (K0.T1).get(),
        (j0).get(),
        (l0).get(),
        (o0).get());
  }

  /**
   * Takes the same eight values in the same order as d(), but builds a pr0.
   */
  @Override
  public final pr0 e() {
    return new pr0((S).get(),
        (H).get(),
        (P).get(),
        (d0).get(),
        (K0.T1).get(),
        (j0).get(),
        (l0).get(),
        (o0).get());
  }

  @Override
  public final if0 f() {
    return (I0).get();
  }

  @Override
  public final te0 g() {
    // cy combines host values from the static uy, sy and vy helpers with u, d0 and the root's h.k.
    // sy.a(c_4) is called three times in g(): twice here and once more as a te0 argument.
    cy combined = new cy(uy.a(c_4), sy.a(c_4), (u).get(), (d0).get(), (K0.h).k, new c10(sy.a(c_4), vy.a(c_4)));
    Context context = (K0.P).get();
    // this.d is read through its f70 type to get b and a. source and listener are each passed to
    // c.c.b.b.d.l.p.b with the @Provides null message before use.
    f70 moduleInstance = this.d;
    bp token = moduleInstance.b;
    e80 source = moduleInstance.a;
    c.c.b.b.d.l.p.b(source, "Cannot return null from a non-@Nullable @Provides method");
    // listener pairs M's current j80 with uk.f, then is wrapped by pb1.a and q50 before going to
    // te0.
    d60 listener = new d60<>((M).get(), uk.f);
    c.c.b.b.d.l.p.b(listener, "Cannot return null from a non-@Nullable @Provides method");
    return new te0(combined,
        context,
        token,
        source,
        new q50(pb1.a(listener)),
        (q0).get(),
        (K0.Z1).get(),
        (e0).get(),
        sy.a(c_4),
        (K0.c2.T).get());
  }

  @Override
  public final n60 h() {
    return (z0).get();
  }
}
