package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.util.GeometryUtils;

public class CornerMask {
	
	public Bitmap bitmap;
	public float frameCount=20f;
	public float ringWidth;
	
	public CornerMask(float cellSize,Paint paint) {
        // Square mask, one cell per side, with cellSize truncated to whole pixels.
        bitmap = Bitmap.createBitmap((int)cellSize, (int)cellSize, Bitmap.Config.ARGB_8888);        
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));        
        // For example, a 150 pixel cell gives ringWidth 20.
        ringWidth = (float)bitmap.getWidth()/3f*0.4f;
        // This oval is centred on the bitmap's top-left corner with radius width/2 + ringWidth/2,
        // which is 85 for a 150 pixel cell. The 0 to 90 degree wedge drawn next fills only the
        // quarter inside the bitmap.
        float left=(-1f*((float)bitmap.getWidth())/2f-ringWidth/2f);
        float top=(-1f*((float)bitmap.getHeight())/2f-ringWidth/2f);
        float right=((float)bitmap.getWidth()/2f+ringWidth/2f);
        float bottom=((float)bitmap.getHeight()/2f+ringWidth/2f);
    	canvas.drawArc(left, top, right, bottom, 0, 90f, true, paint);
        Paint paint2=new Paint();
        paint2.setColor(0x00000000);
        // CLEAR ignores the colour and makes every covered pixel fully transparent.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clear an inner quarter circle out of the filled one.
        left=GeometryUtils.innerStart(ringWidth, 2f, -(float)bitmap.getWidth()/2f, ringWidth);
        top=GeometryUtils.innerStart(ringWidth, 2f, -(float)bitmap.getHeight()/2f, ringWidth);
        right=GeometryUtils.innerEnd(ringWidth, 2f, (float)bitmap.getWidth()/2f, ringWidth);
        bottom=GeometryUtils.innerEnd(ringWidth, 2f, (float)bitmap.getHeight()/2f, ringWidth);
        canvas.drawArc(left, top, right, bottom, 0, 90f, true, paint2);
	}
}
