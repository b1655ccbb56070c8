package ads.core;

import c.c.b.b.a.d_2;
import c.c.b.b.a.w.b_2;
import c.c.b.b.a.w.c_2;

/**
 * Stand-in for the mobile-ads SDK's rewarded ad (under the name the game calls). A load makes it
 * ready; a show of a ready ad rewards and closes at once, as a watched ad would.
 */
public class af implements b_2 {
    public c_2 listener;
    public String unitId;
    public boolean loaded;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(String unitId, d_2 request) {
        this.unitId = unitId;
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded) {
            loaded = false;
            listener.a(new ye());
            listener.E();
        }
    }
}
