/*
 * Shrinks a pressed view to 92% of its size on ACTION_DOWN and restores it on ACTION_UP. On
 * release it plays the activity's click sound, but only if the finger lifted inside the view and
 * screen.isDebounced() returns false.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * 通用的按钮点击监听器
 */
public class ButtonTouchListener implements View.OnTouchListener {

    public final MenuFragment screen;

    public ButtonTouchListener(MenuFragment screen) {
        this.screen = screen;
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
                //点击音效
                if (!MenuFragment.isTouchOutside(screen, event, v) && !screen.isDebounced()) {
                    screen.activity.soundPool.play(screen.activity.lastRotateSoundId, screen.activity.soundVolume, screen.activity.soundVolume, 1, 0, 1);
                }
                break;
        }
        // Returning true consumes the gesture, so this view keeps getting the later events of the
        // touch, including the ACTION_UP that restores its scale.
        return true;
    }

}
