package app.game;

import android.os.Handler;

public class InterstitialAdListener extends c.c.b.b.a.b_2 {

    public final AdManager m;

    public InterstitialAdListener(AdManager manager) {
        m = manager;
    }

    @Override
    public void a(int errCode) {
        // new Handler() binds to the calling thread's Looper. The reload runs there 120000 ms (two
        // minutes) later, and errCode is unused.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                m.loadInterstitial();
            }
        }, 120000L);
    }


    @Override
    public void a() {
        // Same two-minute delayed reload on the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                m.loadInterstitial();
            }
        }, 120000L);

    }
}
