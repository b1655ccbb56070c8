/*
 * Renders a square bitmap with a ring centred in the image, its outer radius a quarter of the
 * height, plus a bar of ring thickness running down from the top edge into the ring. The ring
 * starts as a filled circle whose middle is then erased with a CLEAR-mode circle, leaving a
 * transparent hole.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class RingBitmap {
   public Bitmap bitmap;
   public String tag = RingBitmap.class.getName();

   public RingBitmap(float size, Paint paint) {
      this.bitmap = Bitmap.createBitmap((int)size, (int)size, Bitmap.Config.ARGB_8888);
      float ringWidth = (float)this.bitmap.getWidth() / 3.0F * 0.4F;
      Canvas canvas = new Canvas(this.bitmap);
      canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      float inH = (float)this.bitmap.getHeight() / 4.0F;
      float insX = ((float)this.bitmap.getWidth() - ringWidth) / 2.0F;
      float insY = 0.0F;
      float ineX = insX + ringWidth;
      // For size 90: ringWidth is 12, the outer radius 22.5 and the hole radius 10.5. The bar
      // spans x 39 to 51 and y 0 to 28.5, ending in the middle of the ring's top band, which runs
      // from 22.5 to 34.5.
      float ineY = inH + ringWidth / 2.0F;
      canvas.drawRect(insX, insY, ineX, ineY, paint);
      canvas.drawCircle((float)this.bitmap.getWidth() / 2.0F, (float)this.bitmap.getHeight() / 2.0F, inH, paint);
      Paint inCircle = new Paint();
      inCircle.setColor(Color.TRANSPARENT);
      inCircle.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      canvas.drawCircle((float)this.bitmap.getWidth() / 2.0F, (float)this.bitmap.getHeight() / 2.0F, inH - ringWidth, inCircle);
   }
}
