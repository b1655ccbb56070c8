package app.game;

public class BannerAdListener extends c.c.b.b.a.b_2 {

    public final AdManager m;

    public BannerAdListener(AdManager manager) {
        m = manager;
    }

    @Override
    public void a(int errCode) {
        // Retries the banner load after 120000 ms (two minutes), queued through the banner view.
        m.bannerAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                m.loadBanner();
            }
        }, 120000L);
    }
}
