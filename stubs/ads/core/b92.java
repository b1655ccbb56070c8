package ads.core;

import android.content.Context;

import c.c.b.b.a.w.b_2;

/**
 * Stand-in for the mobile-ads SDK's entry point (under the name the game calls); no ad service is
 * reached.
 */
public class b92 {
    private static final b92 instance = new b92();
    public String appId;

    public static b92 a() {
        return instance;
    }

    /** Initialises the SDK with the app id. */
    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }

    /** The rewarded ad. */
    public b_2 a(Context context) {
        return new af();
    }
}
