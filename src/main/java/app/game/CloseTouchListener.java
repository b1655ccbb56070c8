/*
 * Gives a touched view press feedback and closes a dialog. Touch-down shrinks the view to 92%;
 * release restores it and, when the finger is still over the view and the fragment's isTooSoon
 * check passes, plays the activity's lastRotateSoundId at priority 1 and dismisses the held
 * dialog.
 */
package app.game;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

public class CloseTouchListener implements View.OnTouchListener {

    public final GameFragment owner;
    public final Dialog dialog;

    public CloseTouchListener(final GameFragment owner, final Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {

            case MotionEvent.ACTION_DOWN:
                // finger touches the screen
                v.setScaleX(0.92f);
                v.setScaleY(0.92f);
                break;

            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);
                // Releasing outside the view only restores the scale, letting the user back out of
                // the press.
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
                                1,
                                0,
                                1f
                        );
                        this.dialog.dismiss();
                    }
                }
                break;
        }

        // Consuming every event keeps the touch stream, and so ACTION_UP, routed to this listener.
        return true;
    }
}
