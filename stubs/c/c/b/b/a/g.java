package c.c.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile-ads SDK's ad view base (under the name the game calls); no ad service is
 * reached. A loaded banner shows as a plain grey box.
 */
public class g extends FrameLayout {
    public boolean paused;

    public g(Context context) {
        super(context);
    }

    /** Loads: the box is shown. */
    public void a(d_2 request) {
        setBackgroundColor(Color.LTGRAY);
    }

    /** Destroys the ad. */
    public void a() {
        removeAllViews();
    }

    public void b() {
        paused = true;
    }

    public void c() {
        paused = false;
    }
}
