package app.game;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {

    public final AdManager m;

    public BannerAdListener(AdManager manager) {
        m = manager;
    }

    @Override
    public void onAdFailedToLoad(int errCode) {
        // Retries the banner load after 120000 ms (two minutes), queued through the banner view.
        m.bannerAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                m.loadBanner();
            }
        }, 120000L);
    }
}
