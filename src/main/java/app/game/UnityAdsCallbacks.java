/*
 * Listens to Unity Ads events for one UnityAdManager. Ready, start and finish are ignored. An
 * error makes it unregister itself and schedule ReinitAdsTask, which calls that manager's
 * reinitAds.
 */
package app.game;

import android.os.Handler;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsCallbacks implements IUnityAdsListener {
    public final UnityAdManager unityAdManager;

    public UnityAdsCallbacks(UnityAdManager unityAdManager) {
        this.unityAdManager = unityAdManager;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
    }

    /**
     * new Handler() binds to the looper of the thread delivering this callback, so the retry runs
     * on that thread.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
        // reinitAds registers a new listener in place of this one
        UnityAds.removeListener(this);
        // retry initialization after 20 seconds
        new Handler().postDelayed(new ReinitAdsTask(this), 20000L);
    }
}
