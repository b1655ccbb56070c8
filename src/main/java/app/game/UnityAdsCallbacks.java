package app.game;

import android.os.Handler;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Only onUnityAdsError acts. The other callbacks build a message string and do nothing else.
 */
public class UnityAdsCallbacks implements IUnityAdsListener {
    public final UnityAdManager unityAdManager;

    public UnityAdsCallbacks(UnityAdManager unityAdManager) {
        this.unityAdManager = unityAdManager;
    }

    @Override
    public void onUnityAdsReady(String s) {
    }

    @Override
    public void onUnityAdsStart(String s) {
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        // reinitAds registers a new listener in place of this one
        UnityAds.removeListener(this);
        // retry initialization after 20 seconds
        new Handler().postDelayed(new ReinitAdsTask(this), 20000L);
    }
}
