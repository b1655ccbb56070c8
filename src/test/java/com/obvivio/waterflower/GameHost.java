package com.obvivio.waterflower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.game.AppPrefs;
import app.game.BoardView;
import app.game.GameFragment;
import app.game.MenuGridAdapter;
import app.game.TileSprite;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as its host does: the application, then MenuActivity through Robolectric's
 * activity controller. The media player's shadow is told that every sound source plays, as a
 * device's decoder would. The activity is never destroyed: its onDestroy ends the process.
 * Taps go through the views' own touch handling, a finger's down and up at the view's centre.
 */
final class GameHost {

    static MenuActivity launch() {
        // a new process starts with the game's static flags fresh (onDestroy ends the process)
        GameFragment.rateDialogPending = true;
        GameFragment.customRatePending = true;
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
        press(view, x, y, MotionEvent.ACTION_UP);
    }

    /** A finger's down at (x, y), then the given end: a lift (ACTION_UP) or a cancel. */
    static void press(View view, float x, float y, int end) {
        pause();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, end, x, y, 0));
        idle();
    }

    /** Taps the level's node on the menu map. */
    static void openLevel(MenuActivity activity, int level) {
        int position = (level - 1) / 2;
        RecyclerView.ViewHolder row = levelMap(activity).findViewHolderForAdapterPosition(position);
        if (position % 2 == 0) {
            MenuGridAdapter.PrimaryCellHolder primary = (MenuGridAdapter.PrimaryCellHolder) row;
            tap(level % 2 == 1 ? primary.sideArrowB : primary.sideArrowC);
        } else {
            MenuGridAdapter.SecondaryCellHolder secondary = (MenuGridAdapter.SecondaryCellHolder) row;
            tap(level % 2 == 1 ? secondary.cellFrameA : secondary.cellFrameB);
        }
    }

    /** The menu's level map, the list under the button bar. */
    static RecyclerView levelMap(MenuActivity activity) {
        return (RecyclerView) activity.menuFragment.rootLayout.getChildAt(1);
    }

    /**
     * The last view under root, in drawing order, of the given class and whose text, if one is
     * given, starts so: the one on top (a dialog's close button is added last).
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (type.isInstance(root) && (text == null
                || ((TextView) root).getText().toString().startsWith(text))) {
            return type.cast(root);
        }
        return null;
    }

    /** The dialog shown last, and its view. */
    static View latestDialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The analytics events the stand-in logged. */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    static void tapCell(BoardView board, TileSprite cell) {
        tapAt(board, (cell.left + cell.right) / 2, (cell.top + cell.bottom) / 2);
    }

    /** How many taps turn the cell to its solved angle in the level's data. */
    static int turnsToSolve(MenuActivity activity, TileSprite cell) throws JSONException {
        GameFragment game = activity.gameFragment;
        JSONObject layout = new JSONObject(AppPrefs.queryLevel(game.level).get("l"))
                .getJSONObject("" + game.squareCount);
        int solved = Integer.parseInt(layout.getString(cell.column + "_" + cell.row).split("_")[1]);
        return ((solved - cell.initialAngle) / 90 + 4) % (cell.kind == 2 ? 2 : 4);
    }

    /**
     * Plays the open level to the win as a person does: taps each piece until it stands at its
     * solved angle, then watches the screen until the result dialog shows. Real time passes
     * between taps, so the board's worker threads finish their work as they would on a device.
     */
    static void solve(MenuActivity activity) throws Exception {
        BoardView board = activity.gameFragment.board;
        for (TileSprite cell : board.cells) {
            for (int n = turnsToSolve(activity, cell); n > 0; n--) {
                tapCell(board, cell);
                waitFor(() -> board.teeFramesC != null);
            }
        }
        waitFor(() -> board.flowing);
        for (int i = 0; i < 2000 && !showing(activity.gameFragment.resultDialog); i++) {
            frames(board, 1);
        }
        waitForButtons(activity);
    }

    /** Starts the game, opens the level from the menu and plays it to the result dialog. */
    static MenuActivity playToResult(int level) throws Exception {
        MenuActivity activity = launch();
        openLevel(activity, level);
        solve(activity);
        return activity;
    }

    /** Waits for the result dialog's buttons, which the game enables 900 ms after it shows. */
    static void waitForButtons(MenuActivity activity) throws InterruptedException {
        pause();
        pause();
        pause();
        waitFor(() -> {
            idle();
            return activity.gameFragment.homeButton.isEnabled();
        });
    }

    static boolean showing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Spends every move of the open level on one piece, and returns it. Level 1 has a straight,
     * which always starts turned away, so turning any other piece never solves the board.
     */
    static TileSprite spendAllMoves(MenuActivity activity) {
        GameFragment game = activity.gameFragment;
        TileSprite other = game.board.cells[0].kind == 2 ? game.board.cells[1] : game.board.cells[0];
        while (game.score > 0) {
            tapCell(game.board, other);
        }
        return other;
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
