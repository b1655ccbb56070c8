/*
 * Handles a menu screen button. It shrinks on press and restores on release. A release over the
 * view that passes the menu fragment's isDebounced check plays the rotate sound and then calls the
 * activity's shareApp.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * Menu fragment's share button listener.
 */
public class ReturnListener implements View.OnTouchListener{

    public final MenuFragment owner;

    public ReturnListener(MenuFragment fragment) {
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

                // Uses MenuFragment's own isTouchOutside and isDebounced checks, not
                // GameFragment's, because the owner is a menu fragment.
                if (MenuFragment.isTouchOutside(owner, event, v)) return true;
                if (owner.isDebounced()) return true;

                owner.activity.soundPool.play(
                        owner.activity.lastRotateSoundId, owner.activity.soundVolume, owner.activity.soundVolume, 1, 0, 1);

                owner.activity.shareApp();

                break;
        }

        // Consuming every event, ACTION_DOWN included, is what delivers the ACTION_UP handled
        // above.
        return true;
    }

}
