/*
 * Plays levels through the real views under Robolectric: each test launches the game with
 * GameHost, opens a level from the menu map with a tap, and then checks the board, the move
 * budget, the result dialog or the saved progress. Tests that need a won board call
 * GameHost.playToResult, which turns every piece to its solved angle and waits for the result
 * dialog, then tap one of its buttons. The budget checks compare the score with taps(), the turns
 * still needed according to the level's JSON data, so the expected numbers follow from the data
 * and are not fixed in the tests.
 */
package com.obvivio.waterflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.game.AppPrefs;
import app.game.GameFragment;
import app.game.MenuGridAdapter;
import app.game.TileSprite;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LevelPlayTest {

    /**
     * Sums, over the open board's pieces, the taps each still needs to reach its solved angle,
     * using GameHost.turnsToSolve; for example, a piece at 90 that is solved at 0 adds ((0 - 90) /
     * 90 + 4) % 4 = 3, and a straight (kind 2) adds 1, since it counts modulo 2. It reads
     * gameFragment.level and squareCount, so it must be called after the board for that level is
     * built.
     */
    private static int taps(MenuActivity activity) throws Exception {
        int sum = 0;
        for (TileSprite cell : activity.gameFragment.board.cells) {
            sum += GameHost.turnsToSolve(activity, cell);
        }
        return sum;
    }

    @Test
    public void tappingAnOpenLevelShowsItsBoard() throws Exception {
        MenuActivity activity = GameHost.launch();
        GameHost.openLevel(activity, 1);

        GameFragment game = activity.gameFragment;
        assertTrue(game.isVisible());
        assertTrue(activity.menuFragment.isHidden());
        assertEquals("#: 1", game.levelText.getText().toString());
        assertEquals(": " + game.score, game.scoreText.getText().toString());
        // Level 1's layout sits under the key "3", its board size, and holds one entry per piece
        // keyed column_row, so its entry count must match the number of cells.
        JSONObject layout = new JSONObject(AppPrefs.queryLevel(1).get("l")).getJSONObject("3");
        assertEquals(layout.length(), game.board.cells.length);
        assertEquals(3, game.board.squareCount);
    }

    @Test
    public void aCancelledPressOnALevelOpensNothing() {
        // as when the list takes the gesture for a scroll
        MenuActivity activity = GameHost.launch();
        RecyclerView map = GameHost.levelMap(activity);
        // Level 1 is adapter position (1 - 1) / 2 = 0, an even position and so a primary row, and
        // an odd level, so openLevel would tap sideArrowB; here the same node is pressed by hand.
        View node = ((MenuGridAdapter.PrimaryCellHolder) map.findViewHolderForAdapterPosition(0)).sideArrowB;

        // The press ends with ACTION_CANCEL and not ACTION_UP, so it must not count as a click;
        // the game screen stays hidden and the node's scale is back at 1.
        GameHost.press(node, node.getWidth() / 2f, node.getHeight() / 2f, MotionEvent.ACTION_CANCEL);

        assertTrue(activity.gameFragment.isHidden());
        assertEquals(1f, node.getScaleX(), 0f);
    }

    @Test
    public void aTapTurnsAPieceAQuarterClockwiseForOneMove() {
        MenuActivity activity = GameHost.launch();
        GameHost.openLevel(activity, 1);
        GameFragment game = activity.gameFragment;
        TileSprite cell = game.board.cells[0];
        // initialAngle is the piece's current angle, not its starting one: the tap changes it, as
        // the assertion below shows.
        int angle = cell.initialAngle;
        int moves = game.score;

        GameHost.tapCell(game.board, cell);

        // The modulo wraps a full turn, so a piece at 270 reads 0 after one tap.
        assertEquals((angle + 90) % 360, cell.initialAngle);
        assertEquals(moves - 1, game.score);
        assertEquals(": " + (moves - 1), game.scoreText.getText().toString());
    }

    @Test
    public void theMoveBudgetIsTheTurnsNeededPlusSpareMovesBySize() throws Exception {
        MenuActivity activity = GameHost.launch();
        GameHost.openLevel(activity, 1);
        GameFragment game = activity.gameFragment;
        // Each row is level, board size, spare moves: level 1 gives 3 x 3 and 5 spare, 101 gives 5
        // x 5 and 10, and 401 gives 7 x 7 and 15. Setting level and calling updateLevel rebuilds
        // the board without the menu, so taps() then reads the new level's data.
        int[][] levelSizeSpare = {{1, 3, 5}, {101, 5, 10}, {401, 7, 15}};
        for (int[] row : levelSizeSpare) {
            game.level = row[0];
            game.updateLevel();
            assertEquals(row[1], game.board.squareCount);
            // For example, if level 1's pieces need 4 taps in all, the budget is 4 + 5 = 9.
            assertEquals(taps(activity) + row[2], game.score);
        }
    }

    @Test
    public void solvingALevelSavesProgressAndShowsTheResult() throws Exception {
        MenuActivity activity = GameHost.playToResult(1);

        GameFragment game = activity.gameFragment;
        // The highest cleared level is saved under sp_max_level; it reads 0 before any win.
        assertEquals(1, AppPrefs.getIntPref("sp_max_level", 0));
        assertTrue(GameHost.showing(game.resultDialog));
        assertTrue(game.levelCleared);
        assertEquals("Retry", game.retryButton.getText().toString());
        assertEquals("Next", game.nextButton.getText().toString());
        assertEquals(View.VISIBLE, game.previewImage.getVisibility());
        for (TileSprite cell : game.board.cells) {
            // the source is tier 0, where the flow starts
            assertTrue("flow did not reach " + cell.column + "_" + cell.row, cell.kind == 0 || cell.visible);
        }
    }

    @Test
    public void nextOpensTheFollowingLevel() throws Exception {
        MenuActivity activity = GameHost.playToResult(1);
        GameFragment game = activity.gameFragment;

        // GameHost.tap first waits 400 ms, so the game does not drop this tap as coming too soon
        // after the last one.
        GameHost.tap(game.nextButton);

        assertFalse(GameHost.showing(game.resultDialog));
        assertEquals(2, game.level);
        assertEquals("#: 2", game.levelText.getText().toString());
        assertFalse(game.board.solving);
        // Level 2 is still 3 x 3, so its spare count is the same 5 as level 1's.
        assertEquals(taps(activity) + 5, game.score);
    }

    @Test
    public void retryRestartsTheSameLevel() throws Exception {
        MenuActivity activity = GameHost.playToResult(1);
        GameFragment game = activity.gameFragment;

        GameHost.tap(game.retryButton);

        assertFalse(GameHost.showing(game.resultDialog));
        assertEquals(1, game.level);
        assertFalse(game.board.solving);
        assertEquals(taps(activity) + 5, game.score);
        // Shows the retried board is no longer at its solved angles, so the win is not kept.
        assertNotEquals(0, taps(activity));
    }

    @Test
    public void homeReturnsToTheMenuWithTheNextLevelOpen() throws Exception {
        MenuActivity activity = GameHost.playToResult(1);
        // Next goes to level 2 first, so home is tapped from a fresh board.
        GameHost.tap(activity.gameFragment.nextButton);

        GameHost.tap(activity.gameFragment.homeButton);

        assertTrue(activity.menuFragment.isVisible());
        assertTrue(activity.gameFragment.isHidden());
        // maxLevel 1 means level 1 is cleared: level 2 can open, level 3 cannot.
        assertEquals(1, activity.menuFragment.adapter.maxLevel);
        GameHost.openLevel(activity, 3);
        assertTrue("level 3 is still locked", activity.menuFragment.isVisible());
        GameHost.openLevel(activity, 2);
        assertTrue(activity.gameFragment.isVisible());
        assertEquals(2, activity.gameFragment.level);
    }

    @Test
    public void withNoMovesLeftATapOpensTheOutOfMovesDialog() throws Exception {
        MenuActivity activity = GameHost.launch();
        GameHost.openLevel(activity, 1);
        GameFragment game = activity.gameFragment;
        // The budget is spent on a piece that is not the straight, which starts turned away, so
        // the board never wins and score ends at 0.
        TileSprite other = GameHost.spendAllMoves(activity);
        int angle = other.initialAngle;

        // With no moves left this tap turns nothing and opens the result dialog in its
        // out-of-moves form.
        GameHost.tapCell(game.board, other);

        assertEquals(angle, other.initialAngle);
        assertTrue(GameHost.showing(game.resultDialog));
        assertFalse(game.levelCleared);
        assertEquals("View", game.nextButton.getText().toString());
        assertEquals(View.VISIBLE, game.resultDialogRow.getVisibility());
        // A failed level saves no progress.
        assertEquals(0, AppPrefs.getIntPref("sp_max_level", 0));
    }
}
