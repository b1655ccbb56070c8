/*
 * Retries the medium-rectangle banner after a failed load by posting loadBigBanner on that view
 * two minutes (120000 ms) later, so retries repeat every two minutes while loading keeps failing.
 */
package app.game;

import com.google.android.gms.ads.AdListener;

public class BigBannerAdListener extends AdListener {

    public final AdManager manager;

    public BigBannerAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(int errCode) {
        manager.bigBannerAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.loadBigBanner();
            }
        }, 120000L);
    }
}
