/*
 * Gives the same press feedback as ButtonPressListener (92% scale on DOWN, full scale on UP), but
 * a release inside the view only plays the sound, and only when host.isDebounced() is false.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

public class ButtonSoundListener implements View.OnTouchListener {
    public final MenuFragment host;

    public ButtonSoundListener(MenuFragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                v.setScaleX(1);
                v.setScaleY(1);
                if (!MenuFragment.isTouchOutside(this.host, event, v)) {
                    if (!host.isDebounced()) {
                        // Equal left and right volume, priority 1 and loop count 0 play the sound
                        // once at normal rate.
                        host.activity.soundPool.play(host.activity.lastRotateSoundId, host.activity.soundVolume, host.activity.soundVolume, 1,0,1.0f);
                    }
                }
            }
        } else {
            v.setScaleX(0.92f);
            v.setScaleY(0.92f);
        }
        return true;
    }
}
