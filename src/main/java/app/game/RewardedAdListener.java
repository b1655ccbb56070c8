package app.game;

import ads.core.ye;

public class RewardedAdListener implements c.c.b.b.a.w.c_2 {

    public final AdManager adManager;
    /**
     * Set by a(ye) and cleared in E(), so each reward shows the score dialog at most once.
     */
    public boolean reward = false;

    public RewardedAdListener(final AdManager adManager){
        this.adManager = adManager;
    }

    @Override
    public void E() {
        if(reward){
            // When gameFragment is null the reward is still cleared, so it is dropped.
            if(this.adManager.activity.gameFragment != null){
                this.adManager.activity.gameFragment.showScoreDialog();
            }
            reward = false;
        }
        this.adManager.loadRewardedAd();
    }

    @Override
    public void a(ye rewardItem) {
        reward = true;
    }

    @Override
    public void o() {

    }

    @Override
    public void L() {

    }

    @Override
    public void b(int p0) {
        // Posted through the banner view, so bannerAd must be non-null here. The retry comes after
        // 60000 ms (one minute).
        this.adManager.bannerAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                adManager.loadRewardedAd();
            }
        }, 60000L);
    }

    @Override
    public void G() {

    }

    @Override
    public void p() {

    }

    @Override
    public void H() {

    }
}
