/*
 * Handles the game screen's quit button. It shrinks on press and restores on release. A release
 * over the view that passes the isTooSoon check plays the rotate sound and then finishes the
 * hosting activity.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * Game fragment's quit button listener.
 */
public class QuitButtonListener implements View.OnTouchListener{
    public final GameFragment owner;

    public QuitButtonListener(GameFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // finger pressed, deflate the button
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.92f);
                v.setScaleY(0.92f);
                break;
            // finger released, restore the button and handle the click
            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);

                // Both checks come after the scale reset, so the button always regains its size
                // even when the quit is rejected.
                if (GameFragment.isTouchOutsideFor(owner, event, v)) return true;
                if (owner.isTooSoon()) return true;

                // The sound is started before finish, through the pool that the activity holds.
                owner.activity.soundPool.play(
                        owner.activity.lastRotateSoundId, owner.activity.soundVolume, owner.activity.soundVolume, 1, 0, 1);
                owner.activity.finish();

                break;
        }

        // Returning true on every event, ACTION_DOWN included, keeps the gesture's ACTION_UP
        // coming to this listener.
        return true;
    }

}
