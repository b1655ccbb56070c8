package c.c.b.b.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the mobile-ads SDK's interstitial ad (under the name the game calls). A load makes
 * it ready; a show of a ready ad closes at once and tells the listener, as a finished ad would.
 */
public class i {
    public final Loader a = new Loader();
    public String unitId;
    public b_2 listener;

    public i(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        public boolean loaded;

        public void a(Bundle request) {
            loaded = true;
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            if (loaded) {
                loaded = false;
                if (listener != null) {
                    listener.a();
                }
            }
        }
    }
}
