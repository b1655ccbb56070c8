package app.game;

import com.google.android.gms.ads.AdListener;

public class BigBannerAdListener extends AdListener {

    public final AdManager m;

    public BigBannerAdListener(AdManager manager) {
        m = manager;
    }

    @Override
    public void onAdFailedToLoad(int errCode) {
        // Retries the big banner load after 120000 ms (two minutes), queued through that view.
        m.bigBannerAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                m.loadBigBanner();
            }
        }, 120000L);
    }
}
