/*
 * Records each r22 signal into the shared dv h. When f is set, it turns h into JSON with yu d and,
 * if b is not null, posts an mv task with that JSON on executor c_4.
 */
package c.c.b.b.g.a;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class kv implements q22 {
    public boolean f = false;
    public final yu d;
    public bp b;
    public boolean g = false;
    public dv h;
    public final c.c.b.b.d.o.a_2 e;
    public final Executor c_4;

    public kv(final Executor executor, final yu jsonBuilder, final c.c.b.b.d.o.a_2 clock) {
        this.h = new dv();
        this.c_4 = executor;
        this.d = jsonBuilder;
        this.e = clock;
    }

    @Override
    public final void a(final r22 signalInfo) {
        // Setting g forces h.a to false whatever the signal says: g true and j true give false.
        this.h.a = !this.g && signalInfo.j;
        this.h.c = ((c.c.b.b.d.o.c_2) this.e).b();
        this.h.e = signalInfo;
        if (this.f) {
            this.k();
        }
    }

    public final void k() {
        try {
            final JSONObject json = this.d.a(this.h);
            if (this.b != null) {
                this.c_4.execute(new mv(this, json));
            }
        } catch (JSONException e) {
            c.c.b.b.d.l.p.i();
        }
    }
}
