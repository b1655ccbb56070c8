/*
 * Creates, loads and shows the four ad units the menu activity uses: a bottom banner, a larger
 * medium-rectangle banner, a full-screen interstitial and a rewarded video. The constructor reads
 * each unit id from string resources, initializes the Mobile Ads SDK, then builds each ad in turn.
 * Each init method creates its ad, issues the first load and attaches a listener from this
 * package; the listener holds this manager and calls its load methods again to retry or reload.
 * The show methods only act when the ad reports isLoaded, and they log a Firebase Analytics event
 * after showing.
 */
package app.game;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.AssetDecoder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivio.waterflower.MenuActivity;
import com.obvivio.waterflower.R;
import com.obvivio.waterflower.WApplication;

public class AdManager {

    public String tag = AdManager.class.getName();

    /**
     * Ad unit ids filled in by the constructor; they must be set before the init methods run,
     * because those pass them to setAdUnitId or, for the rewarded video, to every loadAd call.
     */
    public String bannerId;
    public String bigBannerId;
    public String interstitialId;
    public String rewardedId;
    /**
     * Ad objects created by the init methods; every load, hide and show method here checks its ad
     * for null first, so calling them before init does nothing.
     */
    public AdView bannerAd;
    public AdView bigBannerAd;
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedAd;
    /**
     * Receives the interstitial show count and lets RewardedAdListener reach the game fragment.
     */
    public MenuActivity activity;

    /**
     * [ set ads ]
     */
    public AdManager(final MenuActivity activity) {
        this.activity = activity;

        bannerId = WApplication.instance.getString(R.string.bannerad_90_id);

        bigBannerId = WApplication.instance.getString(R.string.bannerad_250_id);

        interstitialId = WApplication.instance.getString(R.string.interstitialad_id);

        rewardedId = WApplication.instance.getString(R.string.rewardvideoad_id);

        final String admobID = WApplication.instance.getString(R.string.admob_id);
        // The SDK is initialized before any ad object below is created or loaded.
        MobileAds.initialize(WApplication.instance, admobID);

        // The banners are built before the remove-ads check, because hideBanner and hideBigBanner
        // do nothing while their fields are still null.
        initBannerAd();

        initBigBannerAd();

        // hide bannerAd and bigBannerAd if buy remove ads
        if (AppPrefs.getBoolPref("sp_is_buy_remove_ads", false)) {
            // Hidden banners stay created and loaded; only their visibility becomes GONE, and the
            // interstitial and rewarded ads are still set up below.
            this.hideBanner();
            this.hideBigBanner();
        }

        initInterstitialAd();

        initRewardedAd();
    }

    // initialize bannerAd
    private void initBannerAd() {
        bannerAd = new AdView(WApplication.instance);
        bannerAd.setId(View.generateViewId());
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        bannerAd.setAdUnitId(bannerId);
        loadBanner();
        bannerAd.setAdListener(new BannerAdListener(this));

        // adjust size of banner
        RelativeLayout.LayoutParams bannerAdParams = new
                RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                AssetDecoder.dpToPx(90.0F));
        // Full width and 90 dp tall (converted to pixels by AssetDecoder.dpToPx), aligned to the
        // parent's bottom; this class never adds the view to a parent, so the rule takes effect
        // wherever the activity places it.
        bannerAdParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerAd.setLayoutParams(bannerAdParams);
    }

    // initialize bigBannerAd
    private void initBigBannerAd() {
        bigBannerAd = new AdView(WApplication.instance);
        bigBannerAd.setId(View.generateViewId());
        bigBannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bigBannerAd.setAdUnitId(bigBannerId);
        loadBigBanner();
        bigBannerAd.setAdListener(new BigBannerAdListener(this));

        // Full width and 255 dp tall with a 25 px bottom margin (setMargins takes pixels);
        // MEDIUM_RECTANGLE ads are 250 dp tall, so the height leaves a little room around the ad.
        RelativeLayout.LayoutParams bigBannerAdParams = new
                RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                AssetDecoder.dpToPx(255.0F));
        bigBannerAdParams.setMargins(0, 0, 0, 25);
        bigBannerAd.setLayoutParams(bigBannerAdParams);
    }

    // initialize InterstitialAd
    private void initInterstitialAd() {
        interstitialAd = new InterstitialAd(WApplication.instance);
        interstitialAd.setAdUnitId(interstitialId);
        loadInterstitial();
        // The listener reloads two minutes after a failed load and two minutes after the ad is
        // closed.
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    // initialize rewardedAd & rewardedAdCallback
    private void initRewardedAd() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(WApplication.instance);
        loadRewardedAd();
        RewardedAdListener rCallback = new RewardedAdListener(this);
        // The listener reloads after each close and retries one minute after a failed load.
        rewardedAd.setRewardedVideoAdListener(rCallback);
    }

    /* hide bigBannerAd & bannerAd */
    public void hideBanner() {
        if (this.bannerAd != null) {
            this.bannerAd.setVisibility(View.GONE);
        }
    }

    public void hideBigBanner() {
        if (this.bigBannerAd != null) {
            this.bigBannerAd.setVisibility(View.GONE);
        }
    }

    /* ********** interstitial ads ************ */
    // show full sessions banner ad
    public void showInterstitial() {
        // All three gates must pass: the interstitial is loaded, remove ads was not bought, and
        // more than 5*60*1000 = 300000 ms (five minutes) have passed since the stored time. The
        // default of 0 lets the first call pass the time check.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            if (!AppPrefs.getBoolPref("sp_is_buy_remove_ads", false)) {
                // record sessions Ads time
                long interstitialAdsTime = AppPrefs.getLongPref("sp_interstitial_ads_time", 0L);
                // Example: if the stored time is 1,000,000 and now is 1,250,000, the difference is
                // 250000, not above 300000, so nothing is shown and the stored time is left
                // unchanged.
                if ((System.currentTimeMillis() - interstitialAdsTime) > 5 * 60 * 1000) {
                    // The time is stored before show() is called, so the five-minute spacing starts
                    // from this attempt.
                    AppPrefs.putLongPref("sp_interstitial_ads_time", System.currentTimeMillis());
                    // analytic
                    this.activity.adShowCount++;
                    // show ads
                    this.interstitialAd.show();

                    // The event carries only the current date text and is logged once per call
                    // that reached show().
                    Bundle bundle = new Bundle();
                    bundle.putString("date", AssetDecoder.dateText());
                    FirebaseAnalytics.getInstance(WApplication.instance).logEvent("FC_AdmobAds", bundle);
                }
            }
        }
    }

    // show video rewarded
    public void showRewardedVideo() {
        // Unlike the interstitial, no remove-ads or time gate applies here; whether a reward is
        // granted is handled by RewardedAdListener.
        if (this.rewardedAd != null && this.rewardedAd.isLoaded()) {
            this.rewardedAd.show();
            Bundle bundle = new Bundle();
            bundle.putString("date", AssetDecoder.dateText());
            FirebaseAnalytics.getInstance(WApplication.instance).logEvent("FC_AdmobAdsRewardVideo", bundle);
        }
    }

    // load big banner
    public void loadBigBanner() {
        // Each load method builds a fresh default AdRequest; the listeners call these methods
        // again to retry or reload.
        if (this.bigBannerAd != null) {
            AdRequest bannerAdRequest = new AdRequest.Builder().build();
            this.bigBannerAd.loadAd(bannerAdRequest);
        }
    }

    // load interstitial ads
    public void loadInterstitial() {
        if (this.interstitialAd != null) {
            AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(interstitialAdRequest);
        }
    }

    // load banner
    public void loadBanner() {
        if (this.bannerAd != null) {
            AdRequest bannerAdRequest = new AdRequest.Builder().build();
            this.bannerAd.loadAd(bannerAdRequest);
        }
    }

    // load video reward ads
    public void loadRewardedAd() {
        if (this.rewardedAd != null) {
            // The rewarded video takes its unit id on every load call, while the other ads keep
            // theirs from setAdUnitId.
            String adUnitId = this.rewardedId;
            AdRequest adRequest = new AdRequest.Builder().build();
            this.rewardedAd.loadAd(adUnitId, adRequest);
        }
    }
}
