/*
 * Gives a dialog button press feedback by shrinking it to 92% while it is held. A release inside
 * the button, outside the fragment's 300 ms debounce window, plays the activity's
 * lastRotateSoundId at soundVolume and dismisses the dialog; any other release only restores the
 * scale.
 */
package app.game;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

public class PressPlayDismissListener implements View.OnTouchListener {
   public final Dialog dialog;
   public final MenuFragment fragment;

   public PressPlayDismissListener(MenuFragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Returning true for every event keeps the whole gesture with this listener.
      switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
         v.setScaleX(0.92F);
         v.setScaleY(0.92F);
         break;
      case MotionEvent.ACTION_UP:
         v.setScaleX(1.0F);
         v.setScaleY(1.0F);
         if(!MenuFragment.isTouchOutside(this.fragment, event, v) && !this.fragment.isDebounced()) {
            // SoundPool.play arguments here are both channels at soundVolume, priority 3, no loop
            // and normal rate.
            this.fragment.activity.soundPool.play(this.fragment.activity.lastRotateSoundId, this.fragment.activity.soundVolume, this.fragment.activity.soundVolume, 3, 0, 1.0F);
            this.dialog.dismiss();
         }
      }

      return true;
   }
}
