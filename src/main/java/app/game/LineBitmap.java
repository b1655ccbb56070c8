/*
 * Renders a square, transparent bitmap with a vertical bar that runs its full height, centred
 * horizontally and drawn in the caller's paint. The canvas, the bar width and the bar's left and
 * right x stay on public fields for other code to read or draw on.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

/**
 * Line Bitmap Class to draw line pipe in the bitmap
 */
public class LineBitmap {
    public Bitmap bitmap;
    public Canvas canvas;
    public String tag = LineBitmap.class.getName();

    public float frameCount = 20;
    public float lineWidth;
    public float startX;
    public float endX;

    public LineBitmap(float size, Paint paint) {
        bitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // Uses the same formula as CircleBitmap: a size of 90 gives 12 px.
        lineWidth = bitmap.getWidth() / 3f * 0.4f;

        // Centres the bar: (90 - 12) / 2 = 39, so for size 90 it spans x 39 to 51.
        startX = (bitmap.getWidth() - lineWidth) / 2;

        float sY = 0;

        endX = startX + lineWidth;

        float eY = bitmap.getHeight();

        canvas.drawRect(startX, sY, endX, eY, paint);

        // Pushes the canvas's current matrix and clip onto its save stack; nothing in this
        // constructor restores it.
        canvas.save();
    }
}
