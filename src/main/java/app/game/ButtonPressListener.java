/*
 * Touch handler for a menu button: a press shrinks the view to 92%, a release restores full size,
 * and a release inside the view that host.isDebounced() does not block plays the host activity's
 * sound and then calls rateApp.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

public class ButtonPressListener implements View.OnTouchListener {
    public final MenuFragment host;

    public ButtonPressListener(MenuFragment host) {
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
                        host.activity.soundPool.play(host.activity.lastRotateSoundId, host.activity.soundVolume, host.activity.soundVolume, 1,0,1.0f);
                        host.activity.rateApp();
                    }
                }
            }
        } else {
            v.setScaleX(0.92f);
            v.setScaleY(0.92f);
        }
        // Consuming every event keeps this view receiving the UP that follows its DOWN.
        return true;
    }
}
