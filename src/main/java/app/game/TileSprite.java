/*
 * Holds one board cell's position, kind, angle and flow state, and builds its rotated drawable.
 * Kind 4 cells also load two level-group images from the assets, one in the constructor and one on
 * each buildDrawable call.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import com.obvivio.waterflower.WApplication;

import java.io.InputStream;

import app.util.AssetDecoder;

/**
 * Minimal representation of the pipe kind and state (angle, position etc.).
 */
public class TileSprite {

    /********************
     * CLASS PROPERTIES *
     ********************/

    public BitmapDrawable drawable;
    public Bitmap unlitBitmap;
    public Bitmap hintBitmap;

    public int direction;
    /**
     * Stays -1 until the solver copies a tier in.
     */
    public int tier=-1;
    public int index=0;
    public int column;
    public int row;
    public int kind;
    public int angle;
    public int initialAngle;

    public boolean visible;
    public float left, top, right, bottom;
    public float size;
    public int level;

    public TileSprite(int column, int row, int kind, int angle, float left, float top, float right, float bottom, float size, int level) {
    	this.column = column;
    	this.row = row;
    	this.kind = kind;
    	this.angle = angle;
    	initialAngle = angle;
    	this.size = size;
    	this.level = level;
    	this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    	if (kind==4) {
        	// Load the "un_" bitmap of this level's group (ten levels per group).
            try {
            	// The group is the level divided by ten, rounded up: level 10 gives 1, level 11
            	// gives 2, level 0 gives 0.
            	int group = this.level/10;
            	if ((this.level%10>0)) {
                	++group;
            	}
    			InputStream is = WApplication.instance.getAssets().open("zys/un_"+group);
    			byte[] byteArr = AssetDecoder.readBytes(is);
    			Bitmap raw = AppPrefs.decodeScaledBitmap(byteArr, size);
    			// The decoded bitmap is scaled to exactly size by size and the intermediate one
    			// recycled; any failure leaves unlitBitmap null.
    			unlitBitmap = Bitmap.createScaledBitmap(raw,(int)size,(int)size,true);
    			raw.recycle();
            } catch (Exception ee) {
            }
    	}
    }

    /**
     * Rotates the given bitmap by the specified degrees and wraps it in a drawable with this tile's bounds.
     */
    public void buildDrawable(int degrees, Bitmap bitmap) {
    	try {
        	// hintBitmap is reloaded on every call and replaces the earlier one; a failed load is
        	// ignored.
        	if (kind==4) {
            	// Load the "h_" bitmap of this level's group.
                try {
                	int group = this.level/10;
                	if ((this.level%10>0)) {
                    	++group;
                	}
        			InputStream is = WApplication.instance.getAssets().open("zys/h_"+group);
        			byte[] byteArr = AssetDecoder.readBytes(is);
        			Bitmap raw = AppPrefs.decodeScaledBitmap(byteArr, size);
        			hintBitmap = Bitmap.createScaledBitmap(raw,(int)size,(int)size,true);
        			raw.recycle();
                } catch (Exception ee) {
                }
        	}
        } catch (Exception e) {

        }
    	try {
	        Matrix matrix = new Matrix();
	        matrix.setRotate(degrees);
    		// Makes a rotated copy of the bitmap; a null bitmap or any failure leaves the previous
    		// drawable in place.
    		Bitmap bmp=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	        matrix.reset();
	        drawable = new BitmapDrawable(WApplication.instance.getResources(), bmp);
	        // Bounds are truncated to whole pixels.
	        drawable.setBounds((int)left, (int)top, (int)right, (int)bottom);
        } catch (Exception e) {

        }
    }

}
