/*
 * Handles a result dialog button. Pressing shrinks the view to 92% and releasing restores it. On a
 * release over the view that the owner does not reject with isTooSoon, it plays the rotate sound,
 * calls updateLevel, shows the next ad and then closes resultDialog.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener to dismiss dialog
 */
public class DismissDialogListener implements View.OnTouchListener{
    public final GameFragment owner;

    public DismissDialogListener(GameFragment fragment) {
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
                // The scale is reset before the early returns below, so a rejected release still
                // un-shrinks the button.
                v.setScaleX(1f);
                v.setScaleY(1f);

                if (GameFragment.isTouchOutsideFor(owner, event, v)) return true;
                if (owner.isTooSoon()) return true;

                // SoundPool.play takes equal left and right volume, priority 1, no looping (0) and
                // normal playback rate (1).
                owner.activity.soundPool.play(
                        owner.activity.lastRotateSoundId, owner.activity.soundVolume, owner.activity.soundVolume, 1, 0, 1);

                owner.updateLevel();

                GameFragment.showNextAd(owner);

                owner.resultDialog.dismiss();

                break;
        }

        // Returning true for every event, ACTION_DOWN included, keeps this view receiving the rest
        // of the gesture so that ACTION_UP arrives.
        return true;
    }
}
