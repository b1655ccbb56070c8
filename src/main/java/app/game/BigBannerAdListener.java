package app.game;

public class BigBannerAdListener extends c.c.b.b.a.b_2 {

    public final AdManager m;

    public BigBannerAdListener(AdManager manager) {
        m = manager;
    }

    @Override
    public void a(int errCode) {
        // Retries the big banner load after 120000 ms (two minutes), queued through that view.
        m.bigBannerAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                m.loadBigBanner();
            }
        }, 120000L);
    }
}
