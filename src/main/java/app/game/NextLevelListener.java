/*
 * Handles the result dialog's continue button. If the level was cleared, it either ends the run at
 * level 1000 by showing the history layout or moves to the next level. Moving on loads that
 * level's data from AppPrefs, picks a palette of ten levels, restarts the board and shows an ad.
 * If the level was not cleared, it shows a rewarded video instead. The dialog is dismissed after
 * either path.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * Listener of flipping to next play level
 */
public class NextLevelListener implements View.OnTouchListener {
    public final GameFragment owner;

    public NextLevelListener(GameFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.92f);
                v.setScaleY(0.92f);
                break;
            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);

                if (GameFragment.isTouchOutsideFor(owner, event, v)) return true;
                if (owner.isTooSoon()) return true;

                owner.activity.soundPool.play(
                        owner.activity.lastRotateSoundId, owner.activity.soundVolume, owner.activity.soundVolume, 1, 0, 1);

                // When levelCleared is true, the level advances. Otherwise an ad is shown and the
                // level stays the same. The dialog is dismissed in both cases.
                if (owner.levelCleared) {

                    // At level 1000 the level is not changed and no ad is shown. The history view
                    // is raised on top, and the board, home button and level text are hidden.
                    if (owner.level == 1000) {
                        owner.historyLayout.setVisibility(View.VISIBLE);
                        owner.historyLayout.bringToFront();
                        owner.board.setVisibility(View.INVISIBLE);
                        owner.homeButton.setVisibility(View.INVISIBLE);
                        owner.levelText.setVisibility(View.INVISIBLE);
                    } else {
                        owner.level = owner.level + 1;

                        // Wraps any level past 1000 back to 1.
                        if (owner.level > 1000) owner.level = 1;

                        // The returned map must hold "n"; Integer.valueOf throws
                        // NumberFormatException if that value is missing or not numeric.
                        Map<String, String> levelMap = AppPrefs.queryLevel(owner.level);
                        owner.squareCount = Integer.valueOf(levelMap.get("n"));
                        owner.levelText.setText("#: " + owner.level);
                        // When board is null, only the level number and text change and no level
                        // starts, but the step sound still plays.
                        if (owner.board != null) {
                            // Clears the old level's board before the new one is started on it.
                            owner.board.collectGarbage();
                            int num = owner.level / 10;
                            int remainder = owner.level % 10;
                            // This is the level divided by ten, rounded up. Level 25 gives num 2
                            // and remainder 5, so index 3; level 30 gives num 3 and remainder 0,
                            // so index 3 as well.
                            int colorIndex = remainder > 0 ? num + 1 : num;
                            // The palette is chosen before startLevel because the same theme
                            // object is passed into it, and refreshColors runs afterwards.
                            owner.theme.selectPalette(colorIndex);
                            owner.board.startLevel(owner.level, owner.squareCount, levelMap.get("l"), owner.theme, colorIndex);
                            owner.refreshColors();
                        }
                        GameFragment.showNextAd(owner);
                    }

                } else {
                    owner.activity.adHelper.showRewardedVideo();
                }

                // Runs for both outcomes, the level-1000 case included.
                owner.resultDialog.dismiss();

                break;
        }

        return true;
    }

}
