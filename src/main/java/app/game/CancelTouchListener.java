/*
 * Handles touches on the rating dialog's close image. Pressing shrinks the view to 92% as
 * feedback; releasing restores full size and, if the finger is still over the view and the
 * fragment's isTooSoon check passes, plays the activity's lastRotateSoundId and dismisses the held
 * dialog.
 */
package app.game;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

public class CancelTouchListener implements View.OnTouchListener {

    public final GameFragment owner;
    public final Dialog dialog;

    public CancelTouchListener(final GameFragment owner, final Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {

            case MotionEvent.ACTION_DOWN:
                // finger touches the view
                v.setScaleX(0.92f);
                v.setScaleY(0.92f);
                break;

            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);
                // A release outside the view only undoes the scale, so sliding off the view
                // cancels the press.
                if(GameFragment.isTouchOutsideFor(this.owner, event, v)){
                }
                else {
                    // Check touch action too fast
                    if (!this.owner.isTooSoon()) {
                        // play & dismiss
                        this.owner.activity.soundPool.play(
                                this.owner.activity.lastRotateSoundId,
                                this.owner.activity.soundVolume,
                                this.owner.activity.soundVolume,
                                3,
                                0,
                                1f
                        );
                        this.dialog.dismiss();
                    }
                }
                break;
        }

        // Returning true for every event, including ACTION_DOWN, is what keeps the later ACTION_UP
        // coming to this listener.
        return true;
    }
}
