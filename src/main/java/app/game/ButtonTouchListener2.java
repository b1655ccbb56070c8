package app.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * Small change in dimension of the menu buttons when pressing them, with a click sound on release.
 */
public class ButtonTouchListener2 implements View.OnTouchListener {

	public final MenuFragment menu;

	public ButtonTouchListener2(MenuFragment agent) {
		menu = agent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    // Returning true consumes every event, so the view's own click handling never runs. The
	    // sound plays only on a release inside the view that is not debounced.
	    switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setScaleX(0.92f);
			v.setScaleY(0.92f);
            break;
		case MotionEvent.ACTION_UP:
			v.setScaleX(1f);
			v.setScaleY(1f);
        	if (!MenuFragment.isTouchOutside(menu, event, v) && !menu.isDebounced()) {
        		menu.activity.soundPool.play(menu.activity.lastRotateSoundId, menu.activity.soundVolume, menu.activity.soundVolume, 1, 0, 1f);
        	}
			break;
		}
		return true;
	}

}
