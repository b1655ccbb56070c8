/*
 * Casts the input to zzaqx and passes b.a(request), a new ju0 holding that request and executor a
 * to kc1.a, returning its result.
 */
package c.c.b.b.g.a;

import com.google.android.gms.internal.ads.zzaqx;

import java.util.concurrent.Executor;

public final class ku0 implements wc1 {
    public Executor a;
    public nk0 b;

    public ku0(Executor executor, nk0 service) {
        this.a = executor;
        this.b = service;
    }

    @Override
    public final rd1 a(Object input) {
        final zzaqx request = (zzaqx) input;
        return kc1.a(b.a(request), new ju0(request), a);
    }
}
