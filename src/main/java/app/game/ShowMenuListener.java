/*
 * Handles a game screen button. It shrinks the view on press and restores it on release. A release
 * over the view that passes the isTooSoon check plays the rotate sound and asks the ad helper to
 * show a rewarded video; the code itself opens no menu.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * Show Menu Listener.
 */
public class ShowMenuListener implements View.OnTouchListener{
    public final GameFragment owner;

    public ShowMenuListener(GameFragment fragment) {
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

                // Releases that end off the view, or that the owner rejects as too soon, stop here
                // without sound or video.
                if (GameFragment.isTouchOutsideFor(owner, event, v)) return true;
                if (owner.isTooSoon()) return true;

                owner.activity.soundPool.play(
                        owner.activity.lastRotateSoundId, owner.activity.soundVolume, owner.activity.soundVolume, 1, 0, 1);

                owner.activity.adHelper.showRewardedVideo();

                break;
        }

        // Returning true for ACTION_DOWN as well keeps the following ACTION_UP on this view.
        return true;
    }

}
