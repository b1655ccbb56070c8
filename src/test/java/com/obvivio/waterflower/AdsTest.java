/*
 * Robolectric tests for the game's ads, run on a simulated 360 by 640 dp xxhdpi screen. The two
 * shadows below stand in for the Google ads SDK: every interstitial reports loaded and closes as
 * soon as it is shown, and every loaded rewarded video grants 10 moves and closes. Each test
 * starts the app through GameHost, drives it with taps, and checks shared state:
 * activity.adShowCount, the stored "sp_interstitial_ads_time", logged analytics event names and
 * the moves score. That stored time gates ads for five minutes, so a test that needs a second ad
 * must first push it back, as lastAdSixMinutesAgo does.
 */
package com.obvivio.waterflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.game.AppPrefs;
import app.game.GameFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * instrumentedPackages makes Robolectric instrument the ads SDK classes, which lets the shadows
 * listed here replace their methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", instrumentedPackages = "com.google.android.gms.ads",
        shadows = {AdsTest.FilledInterstitialAd.class, AdsTest.FilledRewardedVideoAd.class})
public class AdsTest {

    /** Offline the ads SDK fills no ad: here every interstitial is loaded and plays to its end. */
    @Implements(InterstitialAd.class)
    public static class FilledInterstitialAd {
        /**
         * Kept so that show() can report the close; show() relies on setAdListener having run
         * first.
         */
        private AdListener listener;

        @Implementation
        protected void setAdListener(AdListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected boolean isLoaded() {
            // Always true, so any request for an interstitial finds one ready.
            return true;
        }

        @Implementation
        protected void show() {
            // The close callback runs synchronously inside show(), so a test can check its effects
            // straight after the tap.
            listener.onAdClosed();
        }
    }

    /** Likewise a rewarded video loads when asked, and a shown one earns its reward and closes. */
    @Implements(MobileAds.class)
    public static class FilledRewardedVideoAd {
        @Implementation
        protected static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
            // One-element arrays give the lambda mutable state despite its effectively-final
            // captures; each call builds a fresh proxy with its own listener and loaded flag.
            RewardedVideoAdListener[] listener = new RewardedVideoAdListener[1];
            boolean[] loaded = new boolean[1];
            return (RewardedVideoAd) Proxy.newProxyInstance(RewardedVideoAd.class.getClassLoader(),
                    new Class<?>[] {RewardedVideoAd.class}, (ad, method, args) -> {
                        // Calls are dispatched by method name; any method not listed does nothing
                        // and returns null.
                        switch (method.getName()) {
                            case "setRewardedVideoAdListener":
                                listener[0] = (RewardedVideoAdListener) args[0];
                                return null;
                            case "loadAd":
                                loaded[0] = true;
                                return null;
                            case "isLoaded":
                                return loaded[0];
                            case "show":
                                // Clearing the flag first means isLoaded turns true again only
                                // after a new loadAd, which assertRewarded checks.
                                loaded[0] = false;
                                // The reward item answers getAmount with 10 and every other method
                                // with "moves".
                                listener[0].onRewarded((RewardItem) Proxy.newProxyInstance(
                                        RewardItem.class.getClassLoader(), new Class<?>[] {RewardItem.class},
                                        (item, m, a) -> m.getName().equals("getAmount") ? 10 : "moves"));
                                listener[0].onRewardedVideoAdClosed();
                                return null;
                            default:
                                return null;
                        }
                    });
        }
    }

    /** The last ad between levels was shown six minutes ago. */
    private static void lastAdSixMinutesAgo() {
        // Six minutes is past the 300000 ms gap, so the next ad request is allowed.
        AppPrefs.putLongPref("sp_interstitial_ads_time", System.currentTimeMillis() - 6 * 60 * 1000);
    }

    /** The reward dialog shows "x 10", the moves grow by 10, Close shuts it, the next ad loads. */
    private static void assertRewarded(MenuActivity activity, int movesBefore) {
        GameFragment game = activity.gameFragment;
        assertEquals(movesBefore + 10, game.score);
        // The score label carries a ": " prefix before the number.
        assertEquals(": " + (movesBefore + 10), game.scoreText.getText().toString());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertNotNull(GameHost.find(GameHost.latestDialogView(), TextView.class, "x 10"));
        // Still true after the video was shown only if the app called loadAd again once the reward
        // came in.
        assertTrue(activity.adHelper.rewardedAd.isLoaded());
        GameHost.tap(GameHost.find(GameHost.latestDialogView(), TextView.class, "Close"));
        assertFalse(reward.isShowing());
    }

    @Test
    public void watchingAVideoFromTheBarUnderTheBoardGivesTenMoves() {
        MenuActivity activity = GameHost.launch();
        GameHost.openLevel(activity, 1);
        int moves = activity.gameFragment.score;

        GameHost.tap(activity.gameFragment.bottomBar);

        assertRewarded(activity, moves);
    }

    @Test
    public void theOutOfMovesDialogsViewButtonGivesTenMoves() {
        MenuActivity activity = GameHost.launch();
        GameHost.openLevel(activity, 1);
        GameFragment game = activity.gameFragment;
        // Taps the cell returned by spendAllMoves; the next line expects the result dialog to be
        // up after that tap.
        GameHost.tapCell(game.board, GameHost.spendAllMoves(activity));
        assertTrue(GameHost.showing(game.resultDialog));

        GameHost.tap(game.nextButton);

        assertFalse(GameHost.showing(game.resultDialog));
        // The base is 0 because every move was spent before the reward.
        assertRewarded(activity, 0);
    }

    @Test
    public void betweenLevelsAnInterstitialShowsAtMostOnceInFiveMinutes() throws Exception {
        MenuActivity activity = GameHost.playToResult(1);

        GameHost.tap(activity.gameFragment.nextButton);

        assertEquals(1, activity.adShowCount);
        // Each event name is followed by a space, as in "FC_AdmobAds ...", so startsWith matches
        // the name alone.
        assertTrue(GameHost.events().stream().anyMatch(e -> e.startsWith("FC_AdmobAds ")));
        long shownAt = AppPrefs.getLongPref("sp_interstitial_ads_time", 0L);
        // Allows 1000 ms of slack between the stored show time and the clock now.
        assertEquals(System.currentTimeMillis(), shownAt, 1000);
        // the next level, won at once: no second ad within five minutes
        GameHost.solve(activity);
        GameHost.tap(activity.gameFragment.retryButton);
        // Retrying within five minutes leaves both the count and the stored time as they were.
        assertEquals(1, activity.adShowCount);
        assertEquals(shownAt, AppPrefs.getLongPref("sp_interstitial_ads_time", 0L));
    }

    @Test
    public void everyTenthAdFromTheFifthIsAUnityVideoTheOthersInterstitials() {
        MenuActivity activity = GameHost.launch();
        GameFragment game = activity.gameFragment;
        // With a count of 5 a Unity video is chosen, and showing it raises the count to 6. With no
        // time stored yet, the five-minute check compares against 0 and passes.
        activity.adShowCount = 5;
        GameFragment.showNextAd(game);
        assertEquals(6, activity.adShowCount);
        assertTrue(GameHost.events().stream().anyMatch(e -> e.startsWith("FC_UnityAds ")));

        // The Unity show just stored the current time, so without pushing it back the next request
        // would be blocked.
        lastAdSixMinutesAgo();
        // A count of 14 is not on the 5, 15, 25 sequence, so an AdMob interstitial is chosen
        // instead.
        activity.adShowCount = 14;
        GameFragment.showNextAd(game);
        assertEquals(15, activity.adShowCount);
        assertTrue(GameHost.events().stream().anyMatch(e -> e.startsWith("FC_AdmobAds ")));

        // within five minutes neither helper shows anything
        GameFragment.showNextAd(game);
        // The time stored by the interstitial was not pushed back, so the count stays at 15.
        assertEquals(15, activity.adShowCount);
    }

    @Test
    public void boughtRemoveAdsHidesTheBannersAndStopsTheAdsBetweenLevels() {
        // Set before launch so that startup already sees the purchase.
        AppPrefs.putBoolPref("sp_is_buy_remove_ads", true);
        MenuActivity activity = GameHost.launch();

        assertEquals(View.GONE, activity.adHelper.bannerAd.getVisibility());
        assertEquals(View.GONE, activity.adHelper.bigBannerAd.getVisibility());
        activity.unityAdManager.maybeShowRewardedAd();
        activity.adHelper.showInterstitial();
        // Neither the Unity path nor its interstitial fallback may count an ad once remove-ads is
        // bought.
        assertEquals(0, activity.adShowCount);
    }

    @Test
    public void theBannerMovesToTheScreenShown() {
        MenuActivity activity = GameHost.launch();
        View banner = activity.adHelper.bannerAd;
        // The one banner view is re-parented into whichever screen is showing.
        assertSame(activity.menuFragment.rootLayout, banner.getParent());

        GameHost.openLevel(activity, 1);
        assertSame(activity.gameFragment.rootLayout, banner.getParent());

        GameHost.tap(activity.gameFragment.homeButton);
        assertSame(activity.menuFragment.rootLayout, banner.getParent());
    }

    @Test
    public void theResultBannerMovesWithTheDraggedPanelAndEasesBack() throws Exception {
        MenuActivity activity = GameHost.playToResult(1);
        GameFragment game = activity.gameFragment;
        View panel = game.dialogContent;
        View banner = activity.adHelper.bigBannerAd;
        assertSame(panel.getParent(), banner.getParent());

        long now = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A drag of (60, 30): the panel follows horizontally, and the banner follows on both axes.
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 160, 130, 0));
        assertEquals(60f, panel.getTranslationX(), 0.01f);
        assertEquals(60f, banner.getTranslationX(), 0.01f);
        assertEquals(30f, banner.getTranslationY(), 0.01f);
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 160, 130, 0));

        // Idles the looper until the ease-back animation clears isMoving; the extra idle flushes
        // the last frame.
        GameHost.waitFor(() -> {
            GameHost.idle();
            return !game.isMoving;
        });
        GameHost.idle();
        assertEquals(0f, panel.getTranslationX(), 0.01f);
        assertEquals(0f, banner.getTranslationX(), 0.01f);
        assertEquals(0f, banner.getTranslationY(), 0.01f);
    }

    @Test
    public void aUnityErrorReinitialisesWithTheListenersAsTheyWere() {
        GameHost.launch();
        // The number of Unity listeners registered after launch.
        int listeners = UnityAds.listeners.size();

        // Fires the error on the most recently added listener.
        UnityAds.listeners.get(listeners - 1).onUnityAdsError(UnityAds.UnityAdsError.NOT_INITIALIZED, "");
        // Twenty simulated seconds let any delayed reinitialisation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // reinitAds registers a fresh listener, so the count matches only if the listener that
        // reported the error is no longer registered.
        assertEquals(listeners, UnityAds.listeners.size());
    }
}
