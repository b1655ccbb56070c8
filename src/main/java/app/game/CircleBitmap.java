/*
 * Renders a square, transparent bitmap with a ring in its centre and a vertical stub that runs
 * from the top edge down into the ring, all in the caller's paint. The stub width and x position
 * use the same formulas as LineBitmap, so the pipes on the two tiles meet edge to edge.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Circle Bitmap Class. Draw circle pipe in the bitmap.
 */
public class CircleBitmap {
    public Bitmap bitmap;
    public String tag = CircleBitmap.class.getName();

    public CircleBitmap(float size, Paint paint) {
        bitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);

        // Pipe thickness is 40% of one third of the tile, so a size of 90 gives 12 px.
        float lineWidth = bitmap.getWidth() / 3f * 0.4f;

        Canvas canvas = new Canvas(bitmap);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        float inR = bitmap.getHeight() / 4f;

        float insX = (bitmap.getWidth() - lineWidth) / 2;
        float insY = 0;
        float ineX = insX + lineWidth;
        // The stub stops half a line width past the ring's outer edge. For size 90 the ring band
        // spans 22.5 to 34.5 from the top and the stub ends at 28.5, so it joins the band midway.
        float ineY = insY + lineWidth / 2 + inR;

        canvas.drawRect(insX, insY, ineX, ineY, paint);

        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, inR, paint);

        Paint eraserPaint = new Paint();
        eraserPaint.setColor(Color.TRANSPARENT);
        // CLEAR wipes pixels to transparent whatever the paint colour, which punches the inner
        // hole and leaves a ring lineWidth thick. It must come after the filled circle, or the
        // fill would cover the hole.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, inR - lineWidth, eraserPaint);

    }
}
