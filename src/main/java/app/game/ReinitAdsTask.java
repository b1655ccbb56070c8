package app.game;

/**
 * Runnable posted by UnityAdsCallbacks to rerun UnityAdManager initialization.
 */
public class ReinitAdsTask implements Runnable {
    public final UnityAdsCallbacks callbacks;

    public ReinitAdsTask(UnityAdsCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.unityAdManager.reinitAds();
    }
}
