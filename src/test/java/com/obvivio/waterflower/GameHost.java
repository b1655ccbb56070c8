package com.obvivio.waterflower;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as its host does: the application, then MenuActivity through Robolectric's
 * activity controller. The media player's shadow is told that every sound source plays, as a
 * device's decoder would. The activity is never destroyed: its onDestroy ends the process.
 */
final class GameHost {

    static MenuActivity launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
