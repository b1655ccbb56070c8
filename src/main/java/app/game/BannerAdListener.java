/*
 * Retries the big-free bottom banner after a failed load by posting loadBanner on the banner view
 * itself two minutes (120000 ms) later; a successful load needs no handling.
 */
package app.game;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {

    public final AdManager manager;

    public BannerAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(int errCode) {
        manager.bannerAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.loadBanner();
            }
        }, 120000L);
    }
}
