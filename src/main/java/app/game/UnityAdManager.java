/*
 * Wraps the Unity Ads SDK for MenuActivity. The constructor and reinitAds both initialize the SDK
 * with a fixed game ID in non-test mode and register a fresh UnityAdsCallbacks, which calls
 * reinitAds after an error. maybeShowRewardedAd throttles ads with a timestamp kept in AppPrefs,
 * shows the Unity placement when allowed and ready, and otherwise hands off to the activity's
 * AdManager.
 */
package app.game;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivio.waterflower.MenuActivity;
import com.obvivio.waterflower.WApplication;
import com.unity3d.ads.UnityAds;

import app.util.AssetDecoder;

public class UnityAdManager {
    public String logTag = UnityAdManager.class.getName();
    public MenuActivity activity;

    public UnityAdManager(MenuActivity activity) {
        this.activity = activity;
        UnityAds.initialize(this.activity, "3615475", false);
        UnityAds.setDebugMode(false);
        UnityAds.addListener(new UnityAdsCallbacks(this));
    }


    public final void reinitAds() {
        UnityAds.initialize(this.activity, "3615475", false);
        UnityAds.setDebugMode(false);
        UnityAds.addListener(new UnityAdsCallbacks(this));
    }


    // Shows an ad at most once every five minutes; falls back to the other ad helper
    public void maybeShowRewardedAd() {
        long currentTime = System.currentTimeMillis();
        long lastShowTime = AppPrefs.getLongPref("sp_interstitial_ads_time", 0L);

        // Example: shown at T, a call at T + 300000 ms still does nothing, and only T + 300001 or
        // later passes. The timestamp is updated only on the Unity path.
        if (((currentTime - lastShowTime) > 300000L)) {
            if (!AppPrefs.getBoolPref("sp_is_buy_remove_ads", false)) {
                if (UnityAds.isReady("rewardedVideo")) {
                    AppPrefs.putLongPref("sp_interstitial_ads_time", System.currentTimeMillis());
                    this.activity.adShowCount++;
                    UnityAds.show(this.activity, "rewardedVideo");

                    Bundle bundle = new Bundle();
                    bundle.putString("date", AssetDecoder.dateText());
                    FirebaseAnalytics.getInstance(WApplication.instance).logEvent("FC_UnityAds", bundle);
                    return;
                }
            }
            this.activity.adHelper.showInterstitial();
        }
    }
}
