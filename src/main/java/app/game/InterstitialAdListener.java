/*
 * Keeps an interstitial queued for AdManager: after a failed load and after the ad is closed, it
 * schedules loadInterstitial two minutes (120000 ms) later. A shown interstitial cannot be shown
 * again, so without the reload after close isLoaded stays false and showInterstitial does nothing.
 */
package app.game;

import com.google.android.gms.ads.AdListener;

import android.os.Handler;

public class InterstitialAdListener extends AdListener {

    public final AdManager manager;

    public InterstitialAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(int errCode) {
        // new Handler() binds to the looper of the thread delivering this callback, so the reload
        // runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.loadInterstitial();
            }
        }, 120000L);
    }


    @Override
    public void onAdClosed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.loadInterstitial();
            }
        }, 120000L);

    }
}
