/*
 * Covers what the menu's three round buttons start, the settings volumes, the rating dialogs, the
 * ending after the last level, the back key and the first-start grant. Started intents are read
 * through the activity's shadow, saved values through AppPrefs, and dialogs through
 * ShadowDialog.getLatestDialog, whose views are searched with GameHost.find, which returns the
 * topmost match. Saved prefs outlive a launch within one test, so a second GameHost.launch stands
 * for the next start, and a test can preset sp_max_level so that a high level can be opened from
 * the menu.
 */
package com.obvivio.waterflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.game.AppPrefs;
import app.game.GameFragment;
import app.game.RateDismissListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MenuActionsTest {

    /** The menu's round button: 0 share, 1 rate, 2 settings. */
    private static View menuButton(MenuActivity activity, int index) {
        // The index is the child order in the button bar, so reordering those buttons breaks these
        // tests.
        return activity.menuFragment.buttonBar.getChildAt(index);
    }

    /**
     * Maps the fraction onto the track between the paddings: for a 600 px bar with 30 px padding
     * on each side, 0.2 gives x = 30 + 0.2 * 540 = 138. Unlike GameHost.press, it neither pauses
     * nor idles the looper, so the progress is read right after the touch.
     */
    private static void slide(SeekBar bar, float fraction) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theSettingsSlidersSetTheVolumesAndKeepThemForTheNextStart() {
        MenuActivity activity = GameHost.launch();
        GameHost.tap(menuButton(activity, 2));
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        SeekBar sound = GameHost.find(GameHost.latestDialogView(), SeekBar.class, null);
        // The music bar is taken as child 1 of the sound bar's parent, so this relies on both bars
        // sharing one parent in that order.
        SeekBar music = (SeekBar) ((ViewGroup) sound.getParent()).getChildAt(1);

        slide(music, 0.2f);
        slide(sound, 0.8f);

        assertEquals(music.getProgress() / 100f, activity.musicVolume, 0.001f);
        assertEquals(sound.getProgress() / 100f, activity.soundVolume, 0.001f);
        // The exact progress depends on how the bar maps the touch, so only the side of the middle
        // is checked.
        assertTrue(music.getProgress() < 50 && sound.getProgress() > 50);
        assertEquals(activity.musicVolume, AppPrefs.getFloatPref("sp_music_volume", 0.5f), 0.001f);
        assertEquals(activity.soundVolume, AppPrefs.getFloatPref("sp_sound_volume", 0.5f), 0.001f);
        // GameHost.find returns the last-drawn ImageView, which is the dialog's close button.
        GameHost.tap(GameHost.find(GameHost.latestDialogView(), ImageView.class, null));
        assertFalse(settings.isShowing());

        // The second launch in the same test reads the saved volumes, as the next start would.
        MenuActivity next = GameHost.launch();
        assertEquals(activity.musicVolume, next.musicVolume, 0.001f);
        assertEquals(activity.soundVolume, next.soundVolume, 0.001f);
    }

    @Test
    public void shareOpensAChooserTitledShareTo() {
        MenuActivity activity = GameHost.launch();
        GameHost.tap(menuButton(activity, 0));

        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share to", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
    }

    @Test
    public void rateOpensTheStorePageAndAMissingStoreIsSwallowed() {
        MenuActivity activity = GameHost.launch();
        GameHost.tap(menuButton(activity, 1));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.obvivio.waterflower", store.getData().toString());

        // With checkActivities(true), startActivity throws when nothing resolves the intent, as on
        // a device without the store; the second tap must catch that, leaving nothing recorded and
        // the activity running.
        shadowOf(activity.getApplication()).checkActivities(true);
        GameHost.tap(menuButton(activity, 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void afterLevelThirtyTheRatingDialogsRateItNowOpensTheStore() throws Exception {
        // Presetting 29 lets level 30 open from the menu; the rating dialog then comes after the
        // result dialog closes.
        AppPrefs.putIntPref("sp_max_level", 29);
        MenuActivity activity = GameHost.playToResult(30);
        GameHost.tap(activity.gameFragment.retryButton);

        Dialog rating = ShadowDialog.getLatestDialog();
        assertNotEquals(activity.gameFragment.resultDialog, rating);
        assertTrue(rating.isShowing());
        GameHost.tap(GameHost.find(GameHost.latestDialogView(), TextView.class, "Rate it now"));

        assertFalse(rating.isShowing());
        // Choosing to rate saves sp_is_jump_rate, which keeps the dialog from showing again.
        assertTrue(AppPrefs.getBoolPref("sp_is_jump_rate", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.obvivio.waterflower", store.getData().toString());
    }

    @Test
    public void theRatingDialogShowsAtLevelThirtyAndEachHundredthOnceARunUnlessRated() {
        MenuActivity activity = GameHost.launch();
        GameHost.openLevel(activity, 1);
        GameFragment game = activity.gameFragment;
        // The dismiss listener is called straight, with a null dialog, so any level can be tried
        // without playing it; launch has set rateDialogPending back to true.
        RateDismissListener rate = new RateDismissListener(game);
        // None of 31, 150 and 99 is 30 or a multiple of 100, and no dialog has shown yet in this
        // test, so the latest dialog stays null.
        for (int level : new int[]{31, 150, 99}) {
            game.level = level;
            rate.onDismiss(null);
            assertNull("no rating dialog after " + level, ShadowDialog.getLatestDialog());
        }
        game.level = 30;
        rate.onDismiss(null);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        GameHost.tap(GameHost.find(GameHost.latestDialogView(), ImageView.class, null));
        assertFalse(rating.isShowing());
        // Closing with the close button does not count as rating.
        assertFalse(AppPrefs.getBoolPref("sp_is_jump_rate", false));

        game.level = 100;
        rate.onDismiss(null);
        // Level 100 qualifies, but the dialog has already shown in this run, so the latest dialog
        // is still the first one.
        assertEquals("once a run", rating, ShadowDialog.getLatestDialog());

        // Resetting the flag acts as a new run; the saved rating alone must now keep the dialog
        // away.
        GameFragment.rateDialogPending = true;
        AppPrefs.putBoolPref("sp_is_jump_rate", true);
        rate.onDismiss(null);
        assertEquals("not once rated", rating, ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearingLevelOneThousandLeadsToTheEndingAndSeeYouClosesTheApp() throws Exception {
        AppPrefs.putIntPref("sp_max_level", 999);
        // After level 1000 the result's next button reads History, not Next.
        MenuActivity activity = GameHost.playToResult(1000);
        GameFragment game = activity.gameFragment;
        assertEquals("History", game.nextButton.getText().toString());

        GameHost.tap(game.nextButton);

        assertEquals(View.VISIBLE, game.historyLayout.getVisibility());
        assertEquals(View.INVISIBLE, game.board.getVisibility());
        assertTrue(GameHost.find(game.historyLayout, TextView.class, "Congratulations") != null);
        // Tapping See you finishes the activity.
        GameHost.tap(GameHost.find(game.historyLayout, TextView.class, "See you"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheMenuGoesHomeAndOnTheGameScreenFinishes() {
        MenuActivity activity = GameHost.launch();
        // On the menu, back starts the home screen and does not finish the activity.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());

        GameHost.openLevel(activity, 1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFirstStartGrantsTenMovesOnceAndEachStartIsLogged() {
        // The first start grants 10 moves and clears sp_is_first_play; the second start, with the
        // count set to 3, leaves it at 3, so the grant happens only once.
        GameHost.launch();
        assertEquals(10, AppPrefs.getIntPref("sp_buy_move_count", 0));
        assertFalse(AppPrefs.getBoolPref("sp_is_first_play", true));
        AppPrefs.putIntPref("sp_buy_move_count", 3);

        GameHost.launch();

        assertEquals(3, AppPrefs.getIntPref("sp_buy_move_count", 0));
        // Each start logs exactly one analytics event; the first start's event starts with a
        // different prefix from a later start's.
        List<String> events = GameHost.events();
        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("FC_N_U_35_robolectric "));
        assertTrue(events.get(1).startsWith("FC_U_A_35_robolectric "));
    }
}
