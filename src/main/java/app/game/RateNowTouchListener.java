/*
 * Handles the rating dialog's rate button. Pressing shrinks it to 92%; releasing inside the view
 * when the fragment's isTooSoon check passes plays the activity's lastRotateSoundId, calls the
 * activity's rateApp, dismisses the dialog and stores sp_is_jump_rate as true. RateDismissListener
 * checks that pref and stops offering the rating dialog once it is set.
 */
package app.game;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

public class RateNowTouchListener implements View.OnTouchListener {

    public final GameFragment owner;
    public final Dialog dialog;

    public RateNowTouchListener(final GameFragment owner, final Dialog dialog){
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
                // A release outside the button only restores its scale; no sound, redirect or pref
                // change happens.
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
                        // Redirect to rate page
                        this.owner.activity.rateApp();
                        // The pref is written after the redirect and dismissal, and only on this
                        // path; the close image's listener does not set it.
                        this.dialog.dismiss();
                        // set pref
                        AppPrefs.putBoolPref("sp_is_jump_rate", true);
                    }
                }
                break;
        }

        // Returning true for every event keeps ACTION_UP delivered to this listener after
        // ACTION_DOWN.
        return true;
    }
}
