/*
 * Renders a square bitmap holding two quarter-circle ring segments, one centred on the top-left
 * corner and one on the top-right, which meet at the middle of the top edge. Each segment is first
 * drawn as a filled 90° pie wedge with the given paint. A smaller wedge with the same centre is
 * then cleared, leaving a band ringWidth thick around radius width / 2.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class QuarterRingBitmap {
   public Bitmap bitmap;
   public float frameCount = 20.0F;
   public float ringWidth;

   public QuarterRingBitmap(float size, Paint paint) {
      this.bitmap = Bitmap.createBitmap((int)size, (int)size, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(this.bitmap);
      canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      // ringWidth is 0.4 of a third of the width. For size 90 it is 12, which gives an outer
      // radius of 45 + 6 = 51 and an inner radius of 45 - 6 = 39.
      this.ringWidth = (float)this.bitmap.getWidth() / 3.0F * 0.4F;
      float x = (float)(-this.bitmap.getWidth()) / 2.0F - this.ringWidth / 2.0F;
      float y = (float)(-this.bitmap.getHeight()) / 2.0F - this.ringWidth / 2.0F;
      float xx = (float)this.bitmap.getWidth() / 2.0F + this.ringWidth / 2.0F;
      float yy = (float)this.bitmap.getHeight() / 2.0F + this.ringWidth / 2.0F;
      // The oval is centred at (0, 0). Android measures angles clockwise from the positive x axis,
      // so the sweep from 0° to 90° is the quarter that falls inside the bitmap.
      canvas.drawArc(x, y, xx, yy, 0.0F, 90.0F, true, paint);
      Paint outPaint = new Paint();
      outPaint.setColor(Color.TRANSPARENT);
      // CLEAR mode writes transparent pixels whatever the paint's colour, so drawing with it after
      // the fill erases the inner wedge; done in the reverse order, the fill would cover the hole
      // again.
      outPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      x = (float)(-this.bitmap.getWidth()) / 2.0F - this.ringWidth / 2.0F + this.ringWidth;
      y = (float)(-this.bitmap.getHeight()) / 2.0F - this.ringWidth / 2.0F + this.ringWidth;
      xx = (float)this.bitmap.getWidth() / 2.0F + this.ringWidth / 2.0F - this.ringWidth;
      yy = (float)this.bitmap.getHeight() / 2.0F + this.ringWidth / 2.0F - this.ringWidth;
      canvas.drawArc(x, y, xx, yy, 0.0F, 90.0F, true, outPaint);
      x = (float)this.bitmap.getWidth() / 2.0F - this.ringWidth / 2.0F;
      y = (float)(-this.bitmap.getHeight()) / 2.0F - this.ringWidth / 2.0F;
      // This oval is centred at (width, 0), so the sweep from 90° to 180°, pointing down and then
      // left, is the quarter inside the bitmap.
      xx = (float)this.bitmap.getWidth() * 1.5F + this.ringWidth / 2.0F;
      yy = (float)this.bitmap.getHeight() / 2.0F + this.ringWidth / 2.0F;
      canvas.drawArc(x, y, xx, yy, 90.0F, 90.0F, true, paint);
      Paint outPaint2 = new Paint();
      outPaint2.setColor(Color.TRANSPARENT);
      outPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      x = (float)this.bitmap.getWidth() / 2.0F - this.ringWidth / 2.0F + this.ringWidth;
      y = (float)(-this.bitmap.getHeight()) / 2.0F - this.ringWidth / 2.0F + this.ringWidth;
      xx = (float)this.bitmap.getWidth() * 1.5F + this.ringWidth / 2.0F - this.ringWidth;
      yy = (float)this.bitmap.getHeight() / 2.0F + this.ringWidth / 2.0F - this.ringWidth;
      canvas.drawArc(x, y, xx, yy, 90.0F, 90.0F, true, outPaint2);
   }
}
