/*
 * Handles a game-screen button. It shrinks the view on press and restores it on release. A release
 * over the view that passes the isTooSoon check plays the rotate sound, opens the menu page for
 * the current level and then asks the board to collectGarbage.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * Level Button Listener. Show menu when clicking corresponding button.
 */
public class LevelButtonListener implements View.OnTouchListener{
    public final GameFragment owner;

    public LevelButtonListener(GameFragment fragment) {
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

                // Ignores releases that end outside the pressed view, so sliding off a button
                // cancels it.
                if (GameFragment.isTouchOutsideFor(owner, event, v)) return true;
                if (owner.isTooSoon()) return true;

                owner.activity.soundPool.play(
                        owner.activity.lastRotateSoundId, owner.activity.soundVolume, owner.activity.soundVolume, 1, 0, 1);

                owner.activity.showMenuPage(owner.level);

                // Runs after the menu page is requested. This line needs owner.board to be
                // non-null.
                owner.board.collectGarbage();

                break;
        }
        // Consuming ACTION_DOWN is what lets the later ACTION_UP reach this listener.
        return true;
    }
}
