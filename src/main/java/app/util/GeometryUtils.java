package app.util;

import android.widget.RelativeLayout;

/**
 * Inset arithmetic for the drawn shapes, and layout shorthands.
 */
public class GeometryUtils {

    /** base - s / d + t: the start edge moved inwards. */
    public static float innerStart(float s, float d, float base, float t) {
        return base - s / d + t;
    }

    /** base + s / d - t: the end edge moved inwards. */
    public static float innerEnd(float s, float d, float base, float t) {
        return base + s / d - t;
    }

    public static RelativeLayout.LayoutParams paramsWithRule(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }
}
