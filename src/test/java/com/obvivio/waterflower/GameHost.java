package com.obvivio.waterflower;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.game.BoardView;
import app.game.MenuGridAdapter;
import app.game.TileSprite;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as its host does: the application, then MenuActivity through Robolectric's
 * activity controller. The media player's shadow is told that every sound source plays, as a
 * device's decoder would. The activity is never destroyed: its onDestroy ends the process.
 * Taps go through the views' own touch handling, a finger's down and up at the view's centre.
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

    /** Lets time pass, as between a person's taps (the game ignores taps 300 ms apart or less). */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void tap(View view) {
        tapAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static void tapAt(View view, float x, float y) {
        pause();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the level's node on the menu map. */
    static void openLevel(MenuActivity activity, int level) {
        MenuGridAdapter.PrimaryCellHolder row = (MenuGridAdapter.PrimaryCellHolder)
                levelMap(activity).findViewHolderForAdapterPosition((level - 1) / 2);
        tap(level % 2 == 1 ? row.sideArrowB : row.sideArrowC);
    }

    /** The menu's level map, the list under the button bar. */
    static RecyclerView levelMap(MenuActivity activity) {
        return (RecyclerView) activity.menuFragment.rootLayout.getChildAt(1);
    }

    static void tapCell(BoardView board, TileSprite cell) {
        tapAt(board, (cell.left + cell.right) / 2, (cell.top + cell.bottom) / 2);
    }

    /** Draws the board n times, 10 ms apart, as the screen refreshes. */
    static void frames(BoardView board, int n) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            board.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
