/*
 * Reacts to rewarded video events for AdManager. onRewarded marks a reward, and when the video
 * closes a marked reward opens the game fragment's score dialog if a fragment exists. Every close
 * loads the next video, and a failed load retries one minute (60000 ms) later. The other callbacks
 * are left empty.
 */
package app.game;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedAdListener implements RewardedVideoAdListener {

    public final AdManager adManager;
    /**
     * Set by onRewarded and cleared in onRewardedVideoAdClosed, so each reward shows the score
     * dialog at most once.
     */
    public boolean reward = false;

    public RewardedAdListener(final AdManager adManager){
        this.adManager = adManager;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The score dialog waits for the close event, so it opens once the video is no longer
        // showing.
        if(reward){
            if(this.adManager.activity.gameFragment != null){
                this.adManager.activity.gameFragment.showScoreDialog();
            }
            reward = false;
        }
        // Reloads on every close, rewarded or not, so the next showRewardedVideo finds a loaded
        // ad.
        this.adManager.loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        reward = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The bottom banner view serves only as a handler for postDelayed; it is non-null because
        // AdManager creates the banner before the rewarded ad.
        this.adManager.bannerAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                adManager.loadRewardedAd();
            }
        }, 60000L);
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
