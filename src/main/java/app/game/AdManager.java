package app.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.core.af;
import ads.core.b92;
import app.util.AssetDecoder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivio.waterflower.MenuActivity;
import com.obvivio.waterflower.R;
import com.obvivio.waterflower.WApplication;

/**
 * Owns the four ad objects. Every load method is null-guarded, so a load does nothing before its
 * ad object exists.
 */
public class AdManager {

    public String tag = AdManager.class.getName();

    public String bannerId;
    public String bigBannerId;
    public String interstitialId;
    public String rewardedId;
    public c.c.b.b.a.f bannerAd;
    public c.c.b.b.a.f bigBannerAd;
    public c.c.b.b.a.i interstitialAd;
    public c.c.b.b.a.w.b_2 rewardedAd;
    public MenuActivity activity;

    /**
     * [ set ads ]
     */
    public AdManager(final MenuActivity activity) {
        this.activity = activity;

        // Unit ids must be read before the init calls below, which hand them to the ad objects.
        bannerId = WApplication.instance.getString(R.string.bannerad_90_id);

        bigBannerId = WApplication.instance.getString(R.string.bannerad_250_id);

        interstitialId = WApplication.instance.getString(R.string.interstitialad_id);

        rewardedId = WApplication.instance.getString(R.string.rewardvideoad_id);

        final String admobID = WApplication.instance.getString(R.string.admob_id);
        // Runs before any ad object is created.
        b92.a().a(WApplication.instance, admobID, null);

        initBannerAd();

        initBigBannerAd();

        // hide bannerAd and bigBannerAd if buy remove ads
        if (AppPrefs.getBoolPref("sp_is_buy_remove_ads", false)) {
            this.hideBanner();
            this.hideBigBanner();
        }

        initInterstitialAd();

        initRewardedAd();
    }

    // initialize bannerAd
    private void initBannerAd() {
        bannerAd = new c.c.b.b.a.f(WApplication.instance);
        bannerAd.setId(View.generateViewId());
        bannerAd.setAdSize(c.c.b.b.a.e.m);
        bannerAd.setAdUnitId(bannerId);
        loadBanner();
        bannerAd.setAdListener(new BannerAdListener(this));

        // adjust size of banner
        ViewGroup.LayoutParams bannerAdParams = new
                RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                AssetDecoder.dpToPx(90.0F));
        ((RelativeLayout.LayoutParams) bannerAdParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The banner is aligned to the bottom of whatever RelativeLayout it is added to.
        bannerAd.setLayoutParams(bannerAdParams);
    }

    // initialize bigBannerAd
    private void initBigBannerAd() {
        bigBannerAd = new c.c.b.b.a.f(WApplication.instance);
        bigBannerAd.setId(View.generateViewId());
        bigBannerAd.setAdSize(c.c.b.b.a.e.k);
        bigBannerAd.setAdUnitId(bigBannerId);
        loadBigBanner();
        bigBannerAd.setAdListener(new BigBannerAdListener(this));

        ViewGroup.LayoutParams bigBannerAdParams = new
                RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                AssetDecoder.dpToPx(255.0F));
        ((RelativeLayout.LayoutParams) bigBannerAdParams).setMargins(0, 0, 0, 25);
        // The 25 px bottom margin is raw pixels, not dp.
        bigBannerAd.setLayoutParams(bigBannerAdParams);
    }

    // initialize InterstitialAd
    private void initInterstitialAd() {
        interstitialAd = new c.c.b.b.a.i(WApplication.instance);
        interstitialAd.a(interstitialId);
        loadInterstitial();
        interstitialAd.a(new InterstitialAdListener(this));
    }

    // initialize rewardedAd & rewardedAdCallback
    private void initRewardedAd() {
        rewardedAd = b92.a().a(WApplication.instance);
        loadRewardedAd();
        RewardedAdListener rCallback = new RewardedAdListener(this);
        ((af) rewardedAd).a(rCallback);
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
        // All three gates must pass: a.b() is true, remove ads was not bought, and more than
        // 5*60*1000 = 300000 ms (five minutes) have passed since the stored time. The default of 0
        // lets the first call pass the time check.
        if (this.interstitialAd != null && this.interstitialAd.a.b()) {
            if (!AppPrefs.getBoolPref("sp_is_buy_remove_ads", false)) {
                // record sessions Ads time
                long interstitialAdsTime = AppPrefs.getLongPref("sp_interstitial_ads_time", 0L);
                if ((System.currentTimeMillis() - interstitialAdsTime) > 5 * 60 * 1000) {
                    // The time is stored before c() is called, so the five-minute spacing starts
                    // from this attempt.
                    AppPrefs.putLongPref("sp_interstitial_ads_time", System.currentTimeMillis());
                    // analytic
                    this.activity.adShowCount++;
                    // show ads
                    this.interstitialAd.a.c();

                    Bundle bundle = new Bundle();
                    bundle.putString("date", AssetDecoder.dateText());
                    FirebaseAnalytics.getInstance(WApplication.instance).logEvent("FC_AdmobAds", bundle);
                }
            }
        }
    }

    // show video rewarded
    public void showRewardedVideo() {
        // Unlike showInterstitial, this is not gated by the remove-ads pref or any time interval.
        if (this.rewardedAd != null && ((af) this.rewardedAd).a()) {
            ((af) this.rewardedAd).b();
            Bundle bundle = new Bundle();
            bundle.putString("date", AssetDecoder.dateText());
            FirebaseAnalytics.getInstance(WApplication.instance).logEvent("FC_AdmobAdsRewardVideo", bundle);
        }
    }

    // load big banner
    public void loadBigBanner() {
        if (this.bigBannerAd != null) {
            c.c.b.b.a.d_2 bannerAdRequest = new c.c.b.b.a.d_2.a_2().a();
            this.bigBannerAd.a(bannerAdRequest);
        }
    }

    // load interstitial ads
    public void loadInterstitial() {
        if (this.interstitialAd != null) {
            c.c.b.b.a.d_2 interstitialAdRequest = new c.c.b.b.a.d_2.a_2().a();
            this.interstitialAd.a.a(interstitialAdRequest.a);
        }
    }

    // load banner
    public void loadBanner() {
        if (this.bannerAd != null) {
            c.c.b.b.a.d_2 bannerAdRequest = new c.c.b.b.a.d_2.a_2().a();
            this.bannerAd.a(bannerAdRequest);
        }
    }

    // load video reward ads
    public void loadRewardedAd() {
        if (this.rewardedAd != null) {
            String adUnitId = this.rewardedId;
            // Each load builds a fresh request and passes the unit id again.
            c.c.b.b.a.d_2 adRequest = new c.c.b.b.a.d_2.a_2().a();
            ((af) this.rewardedAd).a(adUnitId, adRequest);
        }
    }
}
