/*
 * Shows the level map as a RecyclerView of 500 rows. Each row holds two levels, joined by a
 * winding track, and tapping a level's flower opens that level. The constructor sets the grid cell
 * to a seventh of the given width, paints every track piece once into shared bitmaps in two
 * paints, and reads the highest reached level from preferences. onCreateViewHolder builds one of
 * two alternating RelativeLayouts in code and wraps it in a holder that finds its children through
 * id fields the layout builder has just written. onBindViewHolder maps row r to levels 2r + 1 and
 * 2r + 2, picks reached or unreached pieces and images for each, and attaches touch listeners that
 * call the menu activity; setMaxLevel changes the reached level and rebinds everything.
 */
package com.obvivio.waterflower;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GeometryUtils;
import app.util.AssetDecoder;
import app.game.ColorPalette;
import app.game.AppPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps, drawables and the two image caches are built once and shared by every holder, so
 * binding a row only points views at existing objects. Only a first decode per group allocates.
 */
public class LevelNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives selectPalette with the group number of each level just before that level's image is
     * chosen.
     */
    public ColorPalette colorTools;
    /**
     * Width in pixels given to the constructor; the seven cells of a row share it.
     */
    public int pW;
    public Typeface typeface;
    /**
     * Side of one square grid cell, pW / 7 in integer division: pW 1080 gives 154, leaving 2
     * pixels unused. Every track bitmap, flower image and child view is this size, and a row is
     * two cells high.
     */
    public int cellSize;

    /**
     * Ring with a short stub rising from the top edge into it, in the reached paint. Shown
     * unrotated by the ring view of row 0 and wrapped as in0BD.
     */
    public Bitmap inBp;
    /**
     * Same ring and stub as inBp, in the unreached paint.
     */
    public Bitmap out0Bp;
    /**
     * out0Bp turned half a turn so the stub points down; wrapped as out180BD.
     */
    public Bitmap out180Bp;


    /**
     * Vertical bar one stroke wide over the full cell height, centered, so it meets neighbours at
     * the middle of the top and bottom edges.
     */
    public Bitmap lineBp;
    /**
     * Two quarter bends that both start at the middle of the top edge, one curving to the middle
     * of the left edge and one to the middle of the right edge.
     */
    public Bitmap sanBp;
    /**
     * One quarter bend from the middle of the top edge to the middle of the left edge.
     */
    public Bitmap wanBp;

    /**
     * The End pieces repeat lineBp, sanBp and wanBp in the reached paint; binding uses them for
     * levels already reached and the plain pieces for the rest.
     */
    public Bitmap lineEndBp;
    public Bitmap sanEndBp;
    public Bitmap wanEndBp;

    /**
     * Backgrounds behind the flower views: the in drawables for reached levels, the out drawables
     * for the others. The 180 versions point the stub down for the first flower of a row, which
     * sits in the top row; the 0 versions point it up for the second flower, in the bottom row.
     */
    public BitmapDrawable out180BD;
    public BitmapDrawable out0BD;
    public BitmapDrawable in180BD;
    public BitmapDrawable in0BD;

    /**
     * Final with constant initializers, so onCreateViewHolder can use them as case labels; even
     * rows get firstType, odd rows secondType.
     */
    public final int firstType = 0;
    public final int secondType = 1;

    /**
     * Context for every child view, and owner of the sound pool and of showGamePage, which the
     * touch listeners call.
     */
    public MenuActivity menuActivity;
    public String TAG = LevelNewAdapter.class.getName();

    /**
     * Paints every track piece into new cellSize squares. All pieces share one stroke width, a
     * third of the cell times 0.4. For cellSize 150 that is 20 pixels, so a centered bar spans x
     * 65 to 85, and pieces meet exactly at the middle of a cell edge. cellSize must already be
     * set.
     */
    private void initBitmap() {
        float inH;
        try {
            // Paint for the pieces of levels not yet reached: the plain bitmaps and the out ring.
            Paint blackPaint = new Paint();
            blackPaint.setColor(0xffcccccc);

            // Paint for reached levels: the End bitmaps and the in ring.
            Paint blackPaint1 = new Paint();
            blackPaint1.setColor(Color.parseColor("#5F7ABF"));

            // ARGB_8888 keeps an alpha channel, which the CLEAR passes below need in order to
            // leave transparent holes that the flower background and rotation rely on.
            Bitmap inBp = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
            float lineW = (inBp.getWidth() / 3f) * .4f;
            Canvas inCanvas = new Canvas(inBp);
            inCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // The ring's outer radius is a quarter of the cell: 37.5 for cellSize 150, centered at
            // 75.
            inH = inBp.getHeight() / 4f;
            // Stub from the top edge down to half a stroke past the ring's outer edge. For
            // cellSize 150 it covers x 65 to 85 and y 0 to 47.5, so it overlaps the ring band (y
            // 37.5 to 57.5) without reaching the hole.
            float insX = (inBp.getWidth() - lineW) / 2f;
            float insY = 0;
            float ineX = insX + lineW;
            float ineY = lineW / 2f + inH;

            String insXStr = "insX==" + insX + ",insY==" + insY + ",ineX==" + ineX + ",ineY==" + ineY + ",inH==" + inH;

            inCanvas.drawRect(insX, insY, ineX, ineY, blackPaint1);
            inCanvas.drawCircle(inBp.getWidth() / 2f, inBp.getHeight() / 2f, inH, blackPaint1);

            Paint inPaint = new Paint();
            inPaint.setColor(Color.TRANSPARENT);
            // CLEAR makes every covered pixel fully transparent whatever the paint colour. This
            // circle, one stroke smaller in radius, must be drawn after the disc, so that a ring
            // one stroke wide is left.
            inPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            inCanvas.drawCircle(inBp.getWidth() / 2f, inBp.getHeight() / 2f, inH - lineW, inPaint);


            // Second ring, same geometry in the unreached paint; it is later turned half a turn
            // into out180Bp.
            Bitmap outBp = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
            float lineW0 = (outBp.getWidth() / 3f) * .4f;
            Canvas outCanvas = new Canvas(outBp);
            outCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            float outH = outBp.getHeight() / 4f;
            float outsX = (outBp.getWidth() - lineW0) / 2f;
            float outsY = 0;
            float outeX = outsX + lineW0;
            float outeY = lineW0 / 2f + outH;

            String outsXStr = "insX==" + outsX + ",insY==" + outsY + ",ineX==" + outeX + ",ineY==" + outeY + ",inH==" + outH;

            outCanvas.drawRect(outsX, outsY, outeX, outeY, blackPaint);
            outCanvas.drawCircle(outBp.getWidth() / 2f, outBp.getHeight() / 2f, outH, blackPaint);

            Paint outPaint = new Paint();
            outPaint.setColor(Color.TRANSPARENT);
            outPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            outCanvas.drawCircle(outBp.getWidth() / 2f, outBp.getHeight() / 2f, outH - lineW0, outPaint);


            Bitmap lineBp = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
            Canvas lineCanvas = new Canvas(lineBp);
            lineCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // A view rotated 90 degrees turns this bar horizontal, so one bitmap serves both the
            // vertical and the horizontal stretches.
            float lineW1 = (lineBp.getWidth() / 3f) * .4f;
            float ssX = (lineBp.getWidth() - lineW1) / 2f;
            float ssY = 0;
            float seX = ssX + lineW1;
            float seY = lineBp.getHeight();

            String lineStr = "sX==" + ssX + ",sY==" + ssY + ",eX==" + seX + ",eY==" + seY + ",lineW==" + lineW1;

            lineCanvas.drawRect(ssX, ssY, seX, seY, blackPaint);

            lineCanvas.save();

            Bitmap wanBp = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
            Canvas wanCanvas = new Canvas(wanBp);
            wanCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            float arccW = (wanBp.getWidth() / 3f) * .4f;
            // Pie centered on the bitmap's top-left corner, sweeping 90 degrees clockwise from 3
            // o'clock, so only the quarter inside the bitmap is painted. Its radius is half a cell
            // plus half a stroke, 75 + 10 = 85 for cellSize 150, which puts the outer edge half a
            // stroke beyond the path through the top and left edge midpoints.
            wanCanvas.drawArc(-wanBp.getWidth() / 2f - (arccW / 2f), -wanBp.getHeight() / 2f - arccW / 2f, (wanBp.getWidth() / 2f) + (arccW / 2f), (wanBp.getHeight() / 2f) + (arccW / 2f), 0, 90, true, blackPaint);

            Paint wanPaint = new Paint();
            wanPaint.setColor(Color.TRANSPARENT);
            wanPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // A second wedge at the same angles is painted with CLEAR, erasing the part of the
            // first wedge it covers; the curved band is what remains. Its bounds come from
            // GeometryUtils, using the stroke width.
            wanCanvas.drawArc(GeometryUtils.innerStart(arccW, 2f, -wanBp.getWidth() / 2f, arccW), GeometryUtils.innerStart(arccW, 2f, -wanBp.getHeight() / 2f, arccW), GeometryUtils.innerEnd(arccW, 2f, wanBp.getWidth() / 2f, arccW), GeometryUtils.innerEnd(arccW, 2f, wanBp.getHeight() / 2f, arccW), 0, 90, true, wanPaint);


            Bitmap sanBp = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
            Canvas sanCanvas = new Canvas(sanBp);
            sanCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // Starts with the same corner bend as wanBp, then adds its mirror image on the
            // right-hand side.
            float arcW = (sanBp.getWidth() / 3f) * .4f;
            sanCanvas.drawArc(-sanBp.getWidth() / 2f - (arcW / 2f), -sanBp.getHeight() / 2f - arcW / 2f, (sanBp.getWidth() / 2f) + (arcW / 2f), (sanBp.getHeight() / 2f) + (arcW / 2f), 0, 90, true, blackPaint);

            Paint sanPaint = new Paint();
            sanPaint.setColor(Color.TRANSPARENT);
            sanPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            sanCanvas.drawArc(GeometryUtils.innerStart(arcW, 2f, -sanBp.getWidth() / 2f, arcW), GeometryUtils.innerStart(arcW, 2f, -sanBp.getHeight() / 2f, arcW), GeometryUtils.innerEnd(arcW, 2f, sanBp.getWidth() / 2f, arcW), GeometryUtils.innerEnd(arcW, 2f, sanBp.getHeight() / 2f, arcW), 0, 90, true, sanPaint);

            // Second pie, centered on the top-right corner. Its oval runs from half a cell minus
            // half a stroke to one and a half cells plus half a stroke: x 65 to 235 for cellSize
            // 150, centered at 150. Sweeping from 6 o'clock to 9 o'clock keeps the quarter inside
            // the bitmap.
            sanCanvas.drawArc(sanBp.getWidth() / 2f - (arcW / 2f), -sanBp.getHeight() / 2f - arcW / 2f, (sanBp.getWidth() * 1.5f) + (arcW / 2f), (sanBp.getHeight() / 2f) + (arcW / 2f), 90, 90, true, blackPaint);

            Paint sanPaint1 = new Paint();
            sanPaint1.setColor(Color.TRANSPARENT);
            sanPaint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // Clears the inside of the second pie, as the earlier pass did for the first, leaving
            // the bend from the top middle to the right middle.
            sanCanvas.drawArc(GeometryUtils.innerStart(arcW, 2f, sanBp.getWidth() / 2f, arcW), GeometryUtils.innerStart(arcW, 2f, -sanBp.getHeight() / 2f, arcW), GeometryUtils.innerEnd(arcW, 2f, sanBp.getWidth() * 1.5f, arcW), GeometryUtils.innerEnd(arcW, 2f, sanBp.getHeight() / 2f, arcW), 90, 90, true, sanPaint1);


            // The plain pieces are stored in the fields only after they have all been drawn.
            this.inBp = inBp;
            this.out0Bp = outBp;
            this.lineBp = lineBp;
            this.wanBp = wanBp;
            this.sanBp = sanBp;
            // A 180-degree rotation through createBitmap keeps the cellSize square, and filtering
            // set to true smooths the turned pixels. The result is the ring with its stub at the
            // bottom, used for in180BD.
            Matrix matrix1 = new Matrix();
            matrix1.setRotate(180);
            Bitmap inBp1 = Bitmap.createBitmap(inBp, 0, 0, cellSize, cellSize, matrix1, true);
            matrix1.reset();

            matrix1.setRotate(180);
            Bitmap outBp1 = Bitmap.createBitmap(outBp, 0, 0, cellSize, cellSize, matrix1, true);
            matrix1.reset();
            this.out180Bp = outBp1;


            // The End bar, single bend and double bend follow. Their geometry matches the plain
            // ones exactly; only the paint differs.
            Bitmap lineEndBp = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
            Canvas lineEndCanvas = new Canvas(lineEndBp);
            lineEndCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            float endLineW = (lineEndBp.getWidth() / 3f) * .4f;
            float endSsX = (lineEndBp.getWidth() - endLineW) / 2f;
            float endSsY = 0;
            float endSeX = endSsX + endLineW;
            float endSeY = lineEndBp.getHeight();

            String lineEndStr = "sX==" + endSsX + ",sY==" + endSsY + ",eX==" + endSeX + ",eY==" + endSeY + ",lineW==" + endLineW;

            lineEndCanvas.drawRect(endSsX, endSsY, endSeX, endSeY, blackPaint1);

            lineEndCanvas.save();

            Bitmap wanEndBp = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
            Canvas wanEndCanvas = new Canvas(wanEndBp);
            wanEndCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            float endArccW = (wanEndBp.getWidth() / 3f) * .4f;
            wanEndCanvas.drawArc(-wanEndBp.getWidth() / 2f - (endArccW / 2f), -wanEndBp.getHeight() / 2f - endArccW / 2f, (wanEndBp.getWidth() / 2f) + (endArccW / 2f), (wanEndBp.getHeight() / 2f) + (endArccW / 2f), 0, 90, true, blackPaint1);

            Paint wanEndPaint = new Paint();
            wanEndPaint.setColor(Color.TRANSPARENT);
            wanEndPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            wanEndCanvas.drawArc(GeometryUtils.innerStart(endArccW, 2f, -wanEndBp.getWidth() / 2f, endArccW), GeometryUtils.innerStart(endArccW, 2f, -wanEndBp.getHeight() / 2f, endArccW), GeometryUtils.innerEnd(endArccW, 2f, wanEndBp.getWidth() / 2f, endArccW), GeometryUtils.innerEnd(endArccW, 2f, wanEndBp.getHeight() / 2f, endArccW), 0, 90, true, wanEndPaint);


            Bitmap sanEndBp = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
            Canvas sanEndCanvas = new Canvas(sanEndBp);
            sanEndCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            float endArcW = (sanEndBp.getWidth() / 3f) * .4f;
            sanEndCanvas.drawArc(-sanEndBp.getWidth() / 2f - (endArcW / 2f), -sanEndBp.getHeight() / 2f - endArcW / 2f, (sanEndBp.getWidth() / 2f) + (endArcW / 2f), (sanEndBp.getHeight() / 2f) + (endArcW / 2f), 0, 90, true, blackPaint1);

            Paint sanEndPaint = new Paint();
            sanEndPaint.setColor(Color.TRANSPARENT);
            sanEndPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            sanEndCanvas.drawArc(GeometryUtils.innerStart(endArcW, 2f, -sanEndBp.getWidth() / 2f, endArcW), GeometryUtils.innerStart(endArcW, 2f, -sanEndBp.getHeight() / 2f, endArcW), GeometryUtils.innerEnd(endArcW, 2f, sanEndBp.getWidth() / 2f, endArcW), GeometryUtils.innerEnd(endArcW, 2f, sanEndBp.getHeight() / 2f, endArcW), 0, 90, true, sanEndPaint);

            sanEndCanvas.drawArc(sanEndBp.getWidth() / 2f - (endArcW / 2f), -sanEndBp.getHeight() / 2f - endArcW / 2f, (sanEndBp.getWidth() * 1.5f) + (endArcW / 2f), (sanEndBp.getHeight() / 2f) + (endArcW / 2f), 90, 90, true, blackPaint1);

            Paint sanEndPaint1 = new Paint();
            sanEndPaint1.setColor(Color.TRANSPARENT);
            sanEndPaint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            sanEndCanvas.drawArc(GeometryUtils.innerStart(endArcW, 2f, sanEndBp.getWidth() / 2f, endArcW), GeometryUtils.innerStart(endArcW, 2f, -sanEndBp.getHeight() / 2f, endArcW), GeometryUtils.innerEnd(endArcW, 2f, sanEndBp.getWidth() * 1.5f, endArcW), GeometryUtils.innerEnd(endArcW, 2f, sanEndBp.getHeight() / 2f, endArcW), 90, 90, true, sanEndPaint1);


            this.lineEndBp = lineEndBp;
            this.wanEndBp = wanEndBp;
            this.sanEndBp = sanEndBp;

            // Each bitmap is wrapped once with the application's resources. The same drawable
            // instances then serve as the background of every bound flower view rather than being
            // created per row.
            out180BD = new BitmapDrawable(WApplication.instance.getResources(), out180Bp);
            out0BD = new BitmapDrawable(WApplication.instance.getResources(), out0Bp);
            in180BD = new BitmapDrawable(WApplication.instance.getResources(), inBp1);
            in0BD = new BitmapDrawable(WApplication.instance.getResources(), inBp);
        } catch (Exception e) {
        }
    }

    /**
     * Highest level reached. Levels up to it count as reached, maxLevel + 1 is the current level,
     * and higher ones show a small image and cannot be opened. With 0, only level 1 opens.
     */
    public int maxLevel;
    /**
     * Reached-level flower images keyed by group number, the level divided by 10 and rounded up.
     * Each is decoded once and kept for the adapter's lifetime, shared by every row of that group.
     */
    public Map<Integer, Bitmap> hMap = new HashMap<>();
    /**
     * Unreached images under the same keys, shown full size for the current level and in the
     * padded small view for later ones.
     */
    public Map<Integer, Bitmap> unMap = new HashMap<>();

    /**
     * cellSize has to be set before initBitmap, which sizes every bitmap from it. With pW below 7
     * it is 0, createBitmap throws, and the catch leaves the bitmap fields null. The typeface is
     * created before any view holder exists, so the text views get it.
     */
    public LevelNewAdapter(MenuActivity menuActivity, int pW) {
        this.menuActivity = menuActivity;
        this.pW = pW;
        this.cellSize = this.pW / (7);
        initBitmap();
        // Reached level read from preferences, defaulting to 0 when nothing has been stored.
        maxLevel = AppPrefs.getIntPref("sp_max_level", 0);
        typeface = Typeface.createFromAsset(WApplication.instance.getResources().getAssets(), "Georgia-Bold.ttf");
        colorTools = new ColorPalette();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Alternates the two layouts by row parity: row 0 uses the first, and row 499, the last, uses
     * the second.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0)
            return firstType;
        else
            return secondType;
    }

    /**
     * The layout is built right before its holder because the holder constructor looks up children
     * through the id fields the builder has just set. Separating the two calls or swapping their
     * order would make findViewById miss. Every type other than firstType gets the second layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        String strI = "onCreateViewHolder=pW=" + pW + ",cellSize=" + cellSize + ",viewType=" + viewType;

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case firstType:
                RelativeLayout firstLayout = initFirstTypeLayout();
                viewHolder = new FirstTypeHolder(firstLayout);
                break;
            default:
                RelativeLayout secondLayout = initSecondTypeLayout();
                viewHolder = new SecondTypeHolder(secondLayout);
                break;
        }

        return viewHolder;
    }

    /**
     * Row r shows levels 2r + 1 and 2r + 2, so row 3 binds levels 7 and 8. Holders are reused
     * across rows, so every image, background, rotation and visibility that can differ is set on
     * each bind, in both branches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position1) {

        final int position = position1 * 2;
        String logStr = "onBindViewHolder=position=" + position1 + ",value=" + position + ",hMap.size==" + hMap.size() + ",unMap.size==" + unMap.size();

        // The type is recomputed from the row index so that it matches the holder
        // onCreateViewHolder made, and the cast below holds.
        int type = getItemViewType(position1);
        if (type == firstType) {
            FirstTypeHolder firstTypeHolder = (FirstTypeHolder) viewHolder;
            // Defaults before the level checks. A reached first level replaces the double bend
            // with sanEndBp.
            firstTypeHolder.inImage.setImageBitmap(inBp);
            firstTypeHolder.sanOne.setImageBitmap(sanBp);
            // Only row 0 shows the ring to the right of the bottom center and sets the double bend
            // upright. Other first-type rows hide the ring with GONE and restore the 270-degree
            // turn the layout gave.
            if (position1 == 0) {
                firstTypeHolder.sanOne.setRotation(0);
                firstTypeHolder.inImage.setVisibility(View.VISIBLE);
            } else {
                firstTypeHolder.sanOne.setRotation(270);
                firstTypeHolder.inImage.setVisibility(View.GONE);
            }

            // A reached level gets the stub-down ring in the reached paint, the reached image, and
            // End pieces on the track leading to it.
            int levelOne = position + 1;
            if (levelOne <= maxLevel) {
                firstTypeHolder.flowerOne.setBackground(in180BD);
                try {
                    // Group number is the level divided by 10, rounded up: level 10 gives 1, 11
                    // gives 2, 23 gives 3.
                    int res = levelOne / 10;
                    if (levelOne % 10 > 0) {
                        res += 1;
                    }

                    colorTools.selectPalette(res);

                    // On first use, the group's h_ asset is decoded near cellSize, scaled to
                    // exactly cellSize square, and the intermediate is recycled. The scaled result
                    // goes into hMap and is shared by later rows of the same group.
                    if (hMap.get(res) != null) {
                        firstTypeHolder.flowerOne.setImageBitmap(hMap.get(res));
                    } else {
                        Bitmap bitmap = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + res)), cellSize);
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, cellSize, cellSize, true);
                        bitmap.recycle();
                        firstTypeHolder.flowerOne.setImageBitmap(temp);

                        hMap.put(res, temp);
                    }

                    // A reached level shows only the big image, so the small view is emptied, in
                    // case a recycled holder had set it.
                    firstTypeHolder.smallFlowerOne.setImageBitmap(null);

                    firstTypeHolder.sanOne.setImageBitmap(sanEndBp);
                    firstTypeHolder.lineOne.setImageBitmap(lineEndBp);
                    firstTypeHolder.lineTwoOne.setImageBitmap(lineEndBp);
                    firstTypeHolder.wanOne.setImageBitmap(wanEndBp);
                } catch (Exception e) {

                }

            } else {
                // An unreached level gets the stub-down ring and the plain pieces in the unreached
                // paint.
                firstTypeHolder.flowerOne.setBackground(out180BD);

                firstTypeHolder.sanOne.setImageBitmap(sanBp);

                firstTypeHolder.lineOne.setImageBitmap(lineBp);
                firstTypeHolder.lineTwoOne.setImageBitmap(lineBp);
                firstTypeHolder.wanOne.setImageBitmap(wanBp);

                try {
                    int res = levelOne / 10;
                    if (levelOne % 10 > 0) {
                        res += 1;
                    }

                    colorTools.selectPalette(res);

                    // This only fills unMap; which of the two views shows the image is decided
                    // below.
                    if (unMap.get(res) == null) {
                        Bitmap bitmap = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/un_" + res)), cellSize);
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, cellSize, cellSize, true);
                        bitmap.recycle();

                        unMap.put(res, temp);
                    }

                    // The level right after the highest reached is the current one, and its image
                    // fills the flower view. Every later level shows the image in the small view,
                    // whose padding of cellSize / 3 per side shrinks it to the middle third (50 of
                    // 150 pixels). The other view is emptied each time.
                    int currentLevel = -1;
                    if ((maxLevel + 1) == levelOne) {
                        currentLevel = levelOne;
                    }

                    if (currentLevel != -1) {
                        firstTypeHolder.flowerOne.setImageBitmap(unMap.get(res));
                        firstTypeHolder.smallFlowerOne.setImageBitmap(null);
                    } else {
                        firstTypeHolder.flowerOne.setImageBitmap(null);
                        firstTypeHolder.smallFlowerOne.setImageBitmap(unMap.get(res));
                    }
                } catch (Exception e) {

                }

            }

            // The second level of the row mirrors the first, using the stub-up backgrounds in0BD
            // and out0BD and the views named Two.
            int levelTwo = position + 2;
            if (levelTwo <= maxLevel) {
                firstTypeHolder.flowerTwo.setBackground(in0BD);
                try {
                    int res = levelTwo / 10;
                    if (levelTwo % 10 > 0) {
                        res += 1;
                    }

                    colorTools.selectPalette(res);

                    if (hMap.get(res) != null) {
                        firstTypeHolder.flowerTwo.setImageBitmap(hMap.get(res));
                    } else {
                        Bitmap bitmap = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + res)), cellSize);
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, cellSize, cellSize, true);
                        bitmap.recycle();
                        firstTypeHolder.flowerTwo.setImageBitmap(temp);

                        hMap.put(res, temp);
                    }

                    firstTypeHolder.smallFlowerTwo.setImageBitmap(null);

                    firstTypeHolder.sanTwo.setImageBitmap(sanEndBp);
                    firstTypeHolder.lineTwo.setImageBitmap(lineEndBp);
                    firstTypeHolder.lineTwoTwo.setImageBitmap(lineEndBp);
                    firstTypeHolder.wanTwo.setImageBitmap(wanEndBp);
                } catch (Exception e) {

                }

            } else {
                firstTypeHolder.flowerTwo.setBackground(out0BD);

                firstTypeHolder.sanTwo.setImageBitmap(sanBp);

                firstTypeHolder.lineTwo.setImageBitmap(lineBp);
                firstTypeHolder.lineTwoTwo.setImageBitmap(lineBp);
                firstTypeHolder.wanTwo.setImageBitmap(wanBp);

                try {
                    int res = levelTwo / 10;
                    if (levelTwo % 10 > 0) {
                        res += 1;
                    }

                    colorTools.selectPalette(res);

                    if (unMap.get(res) == null) {
                        Bitmap bitmap = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/un_" + res)), cellSize);
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, cellSize, cellSize, true);
                        bitmap.recycle();

                        unMap.put(res, temp);
                    }

                    int currentLevel = -1;
                    if ((maxLevel + 1) == levelTwo) {
                        currentLevel = levelTwo;
                    }

                    if (currentLevel != -1) {
                        firstTypeHolder.flowerTwo.setImageBitmap(unMap.get(res));
                        firstTypeHolder.smallFlowerTwo.setImageBitmap(null);
                    } else {
                        firstTypeHolder.flowerTwo.setImageBitmap(null);
                        firstTypeHolder.smallFlowerTwo.setImageBitmap(unMap.get(res));
                    }
                } catch (Exception e) {

                }
            }

            // Listeners are set again on every bind so the captured position belongs to the row
            // now shown. Pressing shrinks the flower to 92 percent and release or cancel restores
            // it. The tap then counts only if it ended inside the view, was not within 300 ms of
            // the last accepted tap, and names a level no higher than maxLevel + 1.
            firstTypeHolder.flowerOne.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.setScaleX(0.92f);
                            v.setScaleY(0.92f);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:

                            v.setScaleX(1f);
                            v.setScaleY(1f);

                            // isOutterUp runs before isFastTouch, so a release outside the view or
                            // a cancel does not move the tap timer.
                            if (isOutterUp(event, v)) {
                                break;
                            }

                            if (isFastTouch()) {
                                break;
                            }

                            int newLevel = position + 1;
                            // Levels up to one past the highest reached open: with maxLevel 4,
                            // levels 1 to 5 open. Any other tap gives no sound and no page.
                            if (newLevel <= maxLevel + 1) {

                                menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume,
                                        menuActivity.soundVolume, 1, 0, 1f);

                                menuActivity.showGamePage(newLevel);
                            }
                            break;
                    }
                    // Returning true for every action, down included, makes the view keep
                    // receiving the gesture so the up event arrives here. The view's own click
                    // handling is then never reached.
                    return true;
                }
            });

            // Same handling for the row's second level, position + 2.
            firstTypeHolder.flowerTwo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.setScaleX(0.92f);
                            v.setScaleY(0.92f);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:

                            v.setScaleX(1f);
                            v.setScaleY(1f);

                            if (isOutterUp(event, v)) {
                                break;
                            }

                            if (isFastTouch()) {
                                break;
                            }

                            int newLevel = position + 2;
                            if (newLevel <= maxLevel + 1) {

                                menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume,
                                        menuActivity.soundVolume, 1, 0, 1f);

                                menuActivity.showGamePage(newLevel);
                            }
                            break;
                    }
                    return true;
                }
            });

            // Labels show the level numbers as plain decimal text.
            firstTypeHolder.levelTextOne.setText("" + levelOne);
            firstTypeHolder.levelTextTwo.setText("" + levelTwo);
        } else {
            // Same level logic as the first type, without the ring and with one bar on each side;
            // the double-bend views are called arrow here.
            SecondTypeHolder secondTypeHolder = (SecondTypeHolder) viewHolder;

            int levelOne = position + 1;
            if (levelOne <= maxLevel) {
                secondTypeHolder.flowerOne.setBackground(in180BD);
                try {
                    int res = levelOne / 10;
                    if (levelOne % 10 > 0) {
                        res += 1;
                    }

                    colorTools.selectPalette(res);

                    if (hMap.get(res) != null) {
                        secondTypeHolder.flowerOne.setImageBitmap(hMap.get(res));
                    } else {
                        Bitmap bitmap = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + res)), cellSize);
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, cellSize, cellSize, true);
                        bitmap.recycle();
                        secondTypeHolder.flowerOne.setImageBitmap(temp);

                        hMap.put(res, temp);
                    }

                    secondTypeHolder.smallFlowerOne.setImageBitmap(null);

                    secondTypeHolder.arrowOne.setImageBitmap(sanEndBp);
                    secondTypeHolder.lineOne.setImageBitmap(lineEndBp);
                    secondTypeHolder.wanOne.setImageBitmap(wanEndBp);
                } catch (Exception e) {

                }


            } else {
                secondTypeHolder.flowerOne.setBackground(out180BD);

                secondTypeHolder.arrowOne.setImageBitmap(sanBp);

                secondTypeHolder.lineOne.setImageBitmap(lineBp);
                secondTypeHolder.wanOne.setImageBitmap(wanBp);

                try {
                    int res = levelOne / 10;
                    if (levelOne % 10 > 0) {
                        res += 1;
                    }

                    colorTools.selectPalette(res);

                    if (unMap.get(res) == null) {
                        Bitmap bitmap = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/un_" + res)), cellSize);
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, cellSize, cellSize, true);
                        bitmap.recycle();

                        unMap.put(res, temp);
                    }

                    int currentLevel = -1;
                    if ((maxLevel + 1) == levelOne) {
                        currentLevel = levelOne;
                    }

                    if (currentLevel != -1) {
                        secondTypeHolder.flowerOne.setImageBitmap(unMap.get(res));
                        secondTypeHolder.smallFlowerOne.setImageBitmap(null);
                    } else {
                        secondTypeHolder.flowerOne.setImageBitmap(null);
                        secondTypeHolder.smallFlowerOne.setImageBitmap(unMap.get(res));
                    }
                } catch (Exception e) {

                }

            }

            int levelTwo = position + 2;
            if (levelTwo <= maxLevel) {
                secondTypeHolder.flowerTwo.setBackground(in0BD);
                try {
                    int res = levelTwo / 10;
                    if (levelTwo % 10 > 0) {
                        res += 1;
                    }

                    colorTools.selectPalette(res);

                    if (hMap.get(res) != null) {
                        secondTypeHolder.flowerTwo.setImageBitmap(hMap.get(res));
                    } else {
                        Bitmap bitmap = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + res)), cellSize);
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, cellSize, cellSize, true);
                        bitmap.recycle();
                        secondTypeHolder.flowerTwo.setImageBitmap(temp);

                        hMap.put(res, temp);
                    }

                    secondTypeHolder.smallFlowerTwo.setImageBitmap(null);

                    secondTypeHolder.arrowTwo.setImageBitmap(sanEndBp);
                    secondTypeHolder.lineTwo.setImageBitmap(lineEndBp);
                    secondTypeHolder.wanTwo.setImageBitmap(wanEndBp);
                    // The last row, 499 with levels 999 and 1000, ends the track. Its top-center
                    // piece becomes the single bend turned 180 degrees, joining only the piece
                    // below to the bar on its right, instead of the double bend turned 90.
                    if (position1 == getItemCount() - 1) {
                        secondTypeHolder.arrowTwo.setImageBitmap(wanEndBp);
                        secondTypeHolder.arrowTwo.setRotation(180f);
                    } else {
                        secondTypeHolder.arrowTwo.setImageBitmap(sanEndBp);
                        secondTypeHolder.arrowTwo.setRotation(90);
                    }
                } catch (Exception e) {

                }


            } else {
                secondTypeHolder.flowerTwo.setBackground(out0BD);

                secondTypeHolder.arrowTwo.setImageBitmap(sanBp);

                secondTypeHolder.lineTwo.setImageBitmap(lineBp);
                secondTypeHolder.wanTwo.setImageBitmap(wanBp);
                // Same end-of-track choice in the unreached paint, so the last row's shape does
                // not depend on progress.
                if (position1 == getItemCount() - 1) {
                    secondTypeHolder.arrowTwo.setImageBitmap(wanBp);
                    secondTypeHolder.arrowTwo.setRotation(180f);
                } else {
                    secondTypeHolder.arrowTwo.setImageBitmap(sanBp);
                    secondTypeHolder.arrowTwo.setRotation(90);
                }

                try {
                    int res = levelTwo / 10;
                    if (levelTwo % 10 > 0) {
                        res += 1;
                    }

                    colorTools.selectPalette(res);

                    if (unMap.get(res) == null) {
                        Bitmap bitmap = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/un_" + res)), cellSize);
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, cellSize, cellSize, true);
                        bitmap.recycle();

                        unMap.put(res, temp);
                    }

                    int currentLevel = -1;
                    if ((maxLevel + 1) == levelTwo) {
                        currentLevel = levelTwo;
                    }

                    if (currentLevel != -1) {
                        secondTypeHolder.flowerTwo.setImageBitmap(unMap.get(res));
                        secondTypeHolder.smallFlowerTwo.setImageBitmap(null);
                    } else {
                        secondTypeHolder.flowerTwo.setImageBitmap(null);
                        secondTypeHolder.smallFlowerTwo.setImageBitmap(unMap.get(res));
                    }
                } catch (Exception e) {

                }
            }

            // Both second-type listeners follow the same steps as the first type's, with the same
            // order of checks.
            secondTypeHolder.flowerOne.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.setScaleX(0.92f);
                            v.setScaleY(0.92f);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:

                            v.setScaleX(1f);
                            v.setScaleY(1f);

                            if (isOutterUp(event, v)) {
                                break;
                            }

                            if (isFastTouch()) {
                                break;
                            }

                            int newLevel = position + 1;
                            if (newLevel <= maxLevel + 1) {

                                menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume,
                                        menuActivity.soundVolume, 1, 0, 1f);

                                menuActivity.showGamePage(newLevel);
                            }
                            break;
                    }
                    return true;
                }
            });

            secondTypeHolder.flowerTwo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.setScaleX(0.92f);
                            v.setScaleY(0.92f);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:

                            v.setScaleX(1f);
                            v.setScaleY(1f);

                            if (isOutterUp(event, v)) {
                                break;
                            }

                            if (isFastTouch()) {
                                break;
                            }

                            int newLevel = position + 2;
                            if (newLevel <= maxLevel + 1) {

                                menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume,
                                        menuActivity.soundVolume, 1, 0, 1f);

                                menuActivity.showGamePage(newLevel);
                            }
                            break;
                    }
                    return true;
                }
            });

            // Second-type labels, set the same way.
            secondTypeHolder.levelTextOne.setText("" + levelOne);
            secondTypeHolder.levelTextTwo.setText("" + levelTwo);
        }

        String bindCStr = "onBindViewHolder=" + position1;
    }

    /**
     * Fixed at 500 rows, which covers levels 1 to 1000; the last row index is 499.
     */
    @Override
    public int getItemCount() {
        return 500;
    }

    /**
     * Every row's pieces, images and range of openable levels depend on the reached level, so all
     * rows are rebound. The cached images stay valid because they are keyed by group, separately
     * for reached and unreached.
     */
    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the children of a first-type row. It finds them through the adapter's id fields, so it
     * has to be constructed right after initFirstTypeLayout has set them.
     */
    public class FirstTypeHolder extends RecyclerView.ViewHolder {
        public TextView levelTextOne;
        public TextView levelTextTwo;

        /**
         * Ring piece to the right of the bottom center, shown only in row 0.
         */
        public ImageView inImage;

        /**
         * Double bends: sanOne at the bottom center, sanTwo above it.
         */
        public ImageView sanOne;
        public ImageView sanTwo;

        /**
         * Bars: lineOne and lineTwoOne run left of the bottom center, lineTwo and lineTwoTwo right
         * of the top center.
         */
        public ImageView lineOne;
        public ImageView lineTwo;

        public ImageView lineTwoOne;
        public ImageView lineTwoTwo;

        /**
         * Corner bends at the outer ends of the track, each next to a flower.
         */
        public ImageView wanOne;
        public ImageView wanTwo;

        public ImageView flowerOne;
        public ImageView flowerTwo;

        /**
         * Padded views over the same cells as the flowers, for levels past the current one.
         */
        public ImageView smallFlowerOne;
        public ImageView smallFlowerTwo;

        public FirstTypeHolder(@NonNull View itemView) {
            super(itemView);

            levelTextOne = itemView.findViewById(tvOneId);
            levelTextTwo = itemView.findViewById(tvTwoId);

            sanOne = itemView.findViewById(ivOneId);
            sanTwo = itemView.findViewById(ivTwoId);

            lineOne = itemView.findViewById(ivOneLineId);
            lineTwo = itemView.findViewById(ivTwoLineId);

            lineTwoOne = itemView.findViewById(ivOneLineTwoId);
            lineTwoTwo = itemView.findViewById(ivTwoLineTwoId);

            wanOne = itemView.findViewById(ivOneWanId);
            wanTwo = itemView.findViewById(ivTwoWanId);

            inImage = itemView.findViewById(ivInId);

            flowerOne = itemView.findViewById(ivOneFlowerId);
            flowerTwo = itemView.findViewById(ivTwoFlowerId);

            smallFlowerOne = itemView.findViewById(ivOneSmallFlowerId);
            smallFlowerTwo = itemView.findViewById(ivTwoSmallFlowerId);
        }
    }

    /**
     * Holds the children of a second-type row, which has one bar per side and no ring. It has to
     * be constructed right after initSecondTypeLayout.
     */
    public class SecondTypeHolder extends RecyclerView.ViewHolder {
        public TextView levelTextOne;
        public TextView levelTextTwo;

        public ImageView arrowOne;
        public ImageView arrowTwo;

        public ImageView lineOne;
        public ImageView lineTwo;

        public ImageView wanOne;
        public ImageView wanTwo;

        public ImageView flowerOne;
        public ImageView flowerTwo;

        public ImageView smallFlowerOne;
        public ImageView smallFlowerTwo;

        public SecondTypeHolder(@NonNull View itemView) {
            super(itemView);

            levelTextOne = itemView.findViewById(tvOneSecondId);
            levelTextTwo = itemView.findViewById(tvTwoSecondId);

            arrowOne = itemView.findViewById(ivOneSecondId);
            arrowTwo = itemView.findViewById(ivTwoSecondId);

            lineOne = itemView.findViewById(ivOneLineSecondId);
            lineTwo = itemView.findViewById(ivTwoLineSecondId);

            wanOne = itemView.findViewById(ivOneWanSecondId);
            wanTwo = itemView.findViewById(ivTwoWanSecondId);

            flowerOne = itemView.findViewById(ivOneFlowerSecondId);
            flowerTwo = itemView.findViewById(ivTwoFlowerSecondId);

            smallFlowerOne = itemView.findViewById(ivOneSmallFlowerSecondId);
            smallFlowerTwo = itemView.findViewById(ivTwoSmallFlowerSecondId);
        }
    }

    /**
     * Uptime of the last accepted tap, shared by every listener in every row, so a quick tap on
     * one flower also blocks a tap on another. It starts at 0.
     */
    public long lastClickTime;

    /**
     * Uses uptimeMillis, which does not jump when the wall clock is changed. A rejected tap leaves
     * the stored time alone, so quick repeats cannot stretch the block: accepted at 1000, rejected
     * at 1200, accepted at 1350.
     */
    private boolean isFastTouch() {
        long time = SystemClock.uptimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 300) {// ms
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * Event coordinates are relative to the view. A point exactly on an edge, such as x equal to
     * width, counts as inside. A cancel, as when the list takes the gesture for a scroll, counts as
     * outside.
     */
    private boolean isOutterUp(MotionEvent event, View v) {
        boolean isO = false;

        float x = event.getX();
        float y = event.getY();

        int width = v.getWidth();
        int height = v.getHeight();

        // A finger slid above the view, say y equal to -3, counts as outside, and so does x just
        // past the width, such as 150.5 on a 150-pixel view.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || x < 0 || x > width || y < 0 || y > height) {
            isO = true;

        }
        return isO;
    }

    /**
     * Ids of the most recently built layout of each type, written by the init methods and read by
     * the holder constructors. Each new layout overwrites them with fresh View.generateViewId
     * values; holders already built keep the views they found.
     */
    public int ivOneId;
    public int ivTwoId;

    public int ivOneLineId;
    public int ivOneLineTwoId;

    public int ivOneWanId;

    public int ivTwoLineId;
    public int ivTwoLineTwoId;
    public int ivTwoWanId;

    public int ivInId;

    public int tvOneId;
    public int tvTwoId;

    public int ivOneFlowerId;
    public int ivTwoFlowerId;

    public int ivOneSmallFlowerId;
    public int ivTwoSmallFlowerId;

    /**
     * Second-type ids, handled the same way by initSecondTypeLayout and SecondTypeHolder.
     */
    public int ivOneSecondId;
    public int ivTwoSecondId;

    public int ivOneLineSecondId;
    public int ivOneWanSecondId;
    public int ivTwoLineSecondId;
    public int ivTwoWanSecondId;

    public int tvOneSecondId;
    public int tvTwoSecondId;

    public int ivOneFlowerSecondId;
    public int ivTwoFlowerSecondId;

    public int ivOneSmallFlowerSecondId;
    public int ivTwoSmallFlowerSecondId;

    /**
     * Builds a first-type row. Counting columns from the center as 0, the bottom row holds a bend
     * at -3, bars at -2 and -1, the double bend at 0, the ring at +1, a label at +2 and flower two
     * at +3. The top row holds flower one at -3, its label at -2, a double bend at 0, bars at +1
     * and +2 and a bend at +3. Seven columns of cellSize span pW.
     */
    private RelativeLayout initFirstTypeLayout() {
        RelativeLayout rlMain = new RelativeLayout(menuActivity);
        // Two cells high; the width follows the parent.
        RelativeLayout.LayoutParams rlMainParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, cellSize * 2);
        rlMain.setLayoutParams(rlMainParam);

        ImageView ivOne = new ImageView(menuActivity);
        ivOneId = View.generateViewId();
        ivOne.setId(ivOneId);
        ivOne.setScaleType(ImageView.ScaleType.FIT_XY);
        // Rotations place the shared pieces: 90 degrees turns the vertical bar horizontal, and
        // each bend and double bend is turned so that its ends meet its neighbours.
        ivOne.setRotation(270);
        RelativeLayout.LayoutParams paramsOne = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsOne.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsOne.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivOne.setLayoutParams(paramsOne);

        ImageView ivTwo = new ImageView(menuActivity);
        ivTwoId = View.generateViewId();
        ivTwo.setId(ivTwoId);
        ivTwo.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTwo.setRotation(90);
        RelativeLayout.LayoutParams paramsTwo = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsTwo.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Rules name siblings by id, so each id is set before any params refer to it.
        paramsTwo.addRule(RelativeLayout.ABOVE, ivOne.getId());
        ivTwo.setLayoutParams(paramsTwo);

        ImageView ivOneLine = new ImageView(menuActivity);
        ivOneLineId = View.generateViewId();
        ivOneLine.setId(ivOneLineId);
        ivOneLine.setScaleType(ImageView.ScaleType.FIT_XY);
        ivOneLine.setRotation(90);
        RelativeLayout.LayoutParams paramsOneLine = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsOneLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsOneLine.addRule(RelativeLayout.LEFT_OF, ivOne.getId());
        ivOneLine.setLayoutParams(paramsOneLine);

        ImageView ivOneLineTwo = new ImageView(menuActivity);
        ivOneLineTwoId = View.generateViewId();
        ivOneLineTwo.setId(ivOneLineTwoId);
        ivOneLineTwo.setScaleType(ImageView.ScaleType.FIT_XY);
        ivOneLineTwo.setRotation(90);
        RelativeLayout.LayoutParams paramsOneLineTwo = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsOneLineTwo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsOneLineTwo.addRule(RelativeLayout.LEFT_OF, ivOneLine.getId());
        ivOneLineTwo.setLayoutParams(paramsOneLineTwo);

        ImageView ivOneWan = new ImageView(menuActivity);
        ivOneWanId = View.generateViewId();
        ivOneWan.setId(ivOneWanId);
        ivOneWan.setScaleType(ImageView.ScaleType.FIT_XY);
        ivOneWan.setRotation(90);
        RelativeLayout.LayoutParams paramsOneWan = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsOneWan.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsOneWan.addRule(RelativeLayout.LEFT_OF, ivOneLineTwo.getId());
        ivOneWan.setLayoutParams(paramsOneWan);

        ImageView ivTwoLine = new ImageView(menuActivity);
        ivTwoLineId = View.generateViewId();
        ivTwoLine.setId(ivTwoLineId);
        ivTwoLine.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTwoLine.setRotation(90);
        RelativeLayout.LayoutParams paramsTwoLine = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsTwoLine.addRule(RelativeLayout.ABOVE, ivOne.getId());
        paramsTwoLine.addRule(RelativeLayout.RIGHT_OF, ivTwo.getId());
        ivTwoLine.setLayoutParams(paramsTwoLine);

        ImageView ivTwoLineTwo = new ImageView(menuActivity);
        ivTwoLineTwoId = View.generateViewId();
        ivTwoLineTwo.setId(ivTwoLineTwoId);
        ivTwoLineTwo.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTwoLineTwo.setRotation(90);
        RelativeLayout.LayoutParams paramsTwoLineTwo = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsTwoLineTwo.addRule(RelativeLayout.ABOVE, ivOne.getId());
        paramsTwoLineTwo.addRule(RelativeLayout.RIGHT_OF, ivTwoLine.getId());
        ivTwoLineTwo.setLayoutParams(paramsTwoLineTwo);

        ImageView ivTwoWan = new ImageView(menuActivity);
        ivTwoWanId = View.generateViewId();
        ivTwoWan.setId(ivTwoWanId);
        ivTwoWan.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTwoWan.setRotation(270);
        RelativeLayout.LayoutParams paramsTwoWan = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsTwoWan.addRule(RelativeLayout.ABOVE, ivOne.getId());
        paramsTwoWan.addRule(RelativeLayout.RIGHT_OF, ivTwoLineTwo.getId());
        ivTwoWan.setLayoutParams(paramsTwoWan);

        ImageView ivIn = new ImageView(menuActivity);
        ivInId = View.generateViewId();
        ivIn.setId(ivInId);
        ivIn.setScaleType(ImageView.ScaleType.FIT_XY);
        ivIn.setRotation(270);
        RelativeLayout.LayoutParams paramsIn = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsIn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsIn.addRule(RelativeLayout.RIGHT_OF, ivOne.getId());
        ivIn.setLayoutParams(paramsIn);

        ImageView ivFlowerOne = new ImageView(menuActivity);
        ivOneFlowerId = View.generateViewId();
        ivFlowerOne.setId(ivOneFlowerId);
        RelativeLayout.LayoutParams paramsFlowerOne = new RelativeLayout.LayoutParams(cellSize, cellSize);
        // Flower one sits in the top row, above the bottom-left bend and in the same column.
        paramsFlowerOne.addRule(RelativeLayout.ABOVE, ivOneWan.getId());
        paramsFlowerOne.addRule(RelativeLayout.LEFT_OF, ivOneLineTwo.getId());
        ivFlowerOne.setLayoutParams(paramsFlowerOne);

        ImageView ivFlowerTwo = new ImageView(menuActivity);
        ivTwoFlowerId = View.generateViewId();
        ivFlowerTwo.setId(ivTwoFlowerId);
        RelativeLayout.LayoutParams paramsFlowerTwo = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsFlowerTwo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsFlowerTwo.addRule(RelativeLayout.RIGHT_OF, ivTwoLineTwo.getId());
        ivFlowerTwo.setLayoutParams(paramsFlowerTwo);

        ImageView ivSmallFlowerOne = new ImageView(menuActivity);
        ivOneSmallFlowerId = View.generateViewId();
        ivSmallFlowerOne.setId(ivOneSmallFlowerId);
        // Padding of a third of a cell on each side leaves the image only the middle third, 50 of
        // 150 pixels. This view covers the same cell as flower one.
        ivSmallFlowerOne.setPadding(cellSize / 3, cellSize / 3, cellSize / 3, cellSize / 3);
        RelativeLayout.LayoutParams paramsSmallFlowerOne = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsSmallFlowerOne.addRule(RelativeLayout.ABOVE, ivOneWan.getId());
        paramsSmallFlowerOne.addRule(RelativeLayout.LEFT_OF, ivOneLineTwo.getId());
        ivSmallFlowerOne.setLayoutParams(paramsSmallFlowerOne);

        ImageView ivSmallFlowerTwo = new ImageView(menuActivity);
        ivTwoSmallFlowerId = View.generateViewId();
        ivSmallFlowerTwo.setId(ivTwoSmallFlowerId);
        ivSmallFlowerTwo.setPadding(cellSize / 3, cellSize / 3, cellSize / 3, cellSize / 3);
        RelativeLayout.LayoutParams paramsSmallFlowerTwo = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsSmallFlowerTwo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsSmallFlowerTwo.addRule(RelativeLayout.RIGHT_OF, ivTwoLineTwo.getId());
        ivSmallFlowerTwo.setLayoutParams(paramsSmallFlowerTwo);

        TextView tvOne = new TextView(menuActivity);
        tvOneId = View.generateViewId();
        tvOne.setId(tvOneId);
        tvOne.setTextColor(Color.RED);
        tvOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvOne.setGravity(Gravity.CENTER);
        tvOne.setTypeface(typeface);
        RelativeLayout.LayoutParams paramsTvOne = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, cellSize);
        paramsTvOne.addRule(RelativeLayout.ABOVE, ivOneWan.getId());
        paramsTvOne.addRule(RelativeLayout.RIGHT_OF, ivFlowerOne.getId());
        // Small gap in dp, converted to pixels, between flower one and its number.
        paramsTvOne.setMargins(AssetDecoder.dpToPx(2f), 0, 0, 0);
        tvOne.setLayoutParams(paramsTvOne);

        TextView tvTwo = new TextView(menuActivity);
        tvTwoId = View.generateViewId();
        tvTwo.setId(tvTwoId);
        tvTwo.setTextColor(Color.RED);
        tvTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTwo.setGravity(Gravity.CENTER);
        tvTwo.setTypeface(typeface);
        RelativeLayout.LayoutParams paramsTvTwo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, cellSize);
        paramsTvTwo.addRule(RelativeLayout.BELOW, ivTwoWan.getId());
        paramsTvTwo.addRule(RelativeLayout.LEFT_OF, ivFlowerTwo.getId());
        paramsTvTwo.setMargins(0, 0, AssetDecoder.dpToPx(2f), 0);
        tvTwo.setLayoutParams(paramsTvTwo);

        // Children draw in the order they are added, so where views overlap the later ones draw on
        // top; the small flower views draw over the big ones in the same cells.
        rlMain.addView(ivOne);
        rlMain.addView(ivTwo);
        rlMain.addView(ivOneLine);
        rlMain.addView(ivOneLineTwo);
        rlMain.addView(ivOneWan);
        rlMain.addView(ivTwoLine);
        rlMain.addView(ivTwoLineTwo);
        rlMain.addView(ivTwoWan);
        rlMain.addView(ivIn);
        rlMain.addView(tvOne);
        rlMain.addView(tvTwo);

        rlMain.addView(ivFlowerOne);
        rlMain.addView(ivFlowerTwo);

        rlMain.addView(ivSmallFlowerOne);
        rlMain.addView(ivSmallFlowerTwo);

        return rlMain;
    }

    /**
     * Same scheme with one bar per side. The bottom row holds a bend at -2, a bar at -1, the
     * double bend at 0, a label at +1 and flower two at +2. The top row holds flower one at -2,
     * its label at -1, a double bend at 0, a bar at +1 and a bend at +2, leaving the outer columns
     * empty.
     */
    private RelativeLayout initSecondTypeLayout() {
        RelativeLayout rlMain = new RelativeLayout(menuActivity);
        RelativeLayout.LayoutParams rlMainParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, cellSize * 2);
        rlMain.setLayoutParams(rlMainParam);

        ImageView ivOne = new ImageView(menuActivity);
        ivOneSecondId = View.generateViewId();
        ivOne.setId(ivOneSecondId);
        ivOne.setScaleType(ImageView.ScaleType.FIT_XY);
        ivOne.setRotation(270);
        RelativeLayout.LayoutParams paramsOne = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsOne.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsOne.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivOne.setLayoutParams(paramsOne);

        ImageView ivTwo = new ImageView(menuActivity);
        ivTwoSecondId = View.generateViewId();
        ivTwo.setId(ivTwoSecondId);
        ivTwo.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTwo.setRotation(90);
        RelativeLayout.LayoutParams paramsTwo = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsTwo.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsTwo.addRule(RelativeLayout.ABOVE, ivOne.getId());
        ivTwo.setLayoutParams(paramsTwo);

        ImageView ivOneLine = new ImageView(menuActivity);
        ivOneLineSecondId = View.generateViewId();
        ivOneLine.setId(ivOneLineSecondId);
        ivOneLine.setScaleType(ImageView.ScaleType.FIT_XY);
        ivOneLine.setRotation(90);
        RelativeLayout.LayoutParams paramsOneLine = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsOneLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsOneLine.addRule(RelativeLayout.LEFT_OF, ivOne.getId());
        ivOneLine.setLayoutParams(paramsOneLine);

        ImageView ivOneWan = new ImageView(menuActivity);
        ivOneWanSecondId = View.generateViewId();
        ivOneWan.setId(ivOneWanSecondId);
        ivOneWan.setScaleType(ImageView.ScaleType.FIT_XY);
        ivOneWan.setRotation(90);
        RelativeLayout.LayoutParams paramsOneWan = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsOneWan.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsOneWan.addRule(RelativeLayout.LEFT_OF, ivOneLine.getId());
        ivOneWan.setLayoutParams(paramsOneWan);

        ImageView ivTwoLine = new ImageView(menuActivity);
        ivTwoLineSecondId = View.generateViewId();
        ivTwoLine.setId(ivTwoLineSecondId);
        ivTwoLine.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTwoLine.setRotation(90);
        RelativeLayout.LayoutParams paramsTwoLine = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsTwoLine.addRule(RelativeLayout.ABOVE, ivOne.getId());
        paramsTwoLine.addRule(RelativeLayout.RIGHT_OF, ivTwo.getId());
        ivTwoLine.setLayoutParams(paramsTwoLine);

        ImageView ivTwoWan = new ImageView(menuActivity);
        ivTwoWanSecondId = View.generateViewId();
        ivTwoWan.setId(ivTwoWanSecondId);
        ivTwoWan.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTwoWan.setRotation(270);
        RelativeLayout.LayoutParams paramsTwoWan = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsTwoWan.addRule(RelativeLayout.ABOVE, ivOne.getId());
        paramsTwoWan.addRule(RelativeLayout.RIGHT_OF, ivTwoLine.getId());
        ivTwoWan.setLayoutParams(paramsTwoWan);

        ImageView ivFlowerOne = new ImageView(menuActivity);
        ivOneFlowerSecondId = View.generateViewId();
        ivFlowerOne.setId(ivOneFlowerSecondId);
        RelativeLayout.LayoutParams paramsFlowerOne = new RelativeLayout.LayoutParams(cellSize, cellSize);
        // Flower one sits in the top row above the bottom-left bend, here in column -2.
        paramsFlowerOne.addRule(RelativeLayout.ABOVE, ivOneWan.getId());
        paramsFlowerOne.addRule(RelativeLayout.LEFT_OF, ivOneLine.getId());
        ivFlowerOne.setLayoutParams(paramsFlowerOne);

        ImageView ivFlowerTwo = new ImageView(menuActivity);
        ivTwoFlowerSecondId = View.generateViewId();
        ivFlowerTwo.setId(ivTwoFlowerSecondId);
        RelativeLayout.LayoutParams paramsFlowerTwo = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsFlowerTwo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsFlowerTwo.addRule(RelativeLayout.RIGHT_OF, ivTwoLine.getId());
        ivFlowerTwo.setLayoutParams(paramsFlowerTwo);

        ImageView ivSmallFlowerOne = new ImageView(menuActivity);
        ivOneSmallFlowerSecondId = View.generateViewId();
        ivSmallFlowerOne.setId(ivOneSmallFlowerSecondId);
        // Same middle-third padding as in the first type, over flower one's cell.
        ivSmallFlowerOne.setPadding(cellSize / 3, cellSize / 3, cellSize / 3, cellSize / 3);
        RelativeLayout.LayoutParams paramsSmallFlowerOne = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsSmallFlowerOne.addRule(RelativeLayout.ABOVE, ivOneWan.getId());
        paramsSmallFlowerOne.addRule(RelativeLayout.LEFT_OF, ivOneLine.getId());
        ivSmallFlowerOne.setLayoutParams(paramsSmallFlowerOne);

        ImageView ivSmallFlowerTwo = new ImageView(menuActivity);
        ivTwoSmallFlowerSecondId = View.generateViewId();
        ivSmallFlowerTwo.setId(ivTwoSmallFlowerSecondId);
        ivSmallFlowerTwo.setPadding(cellSize / 3, cellSize / 3, cellSize / 3, cellSize / 3);
        RelativeLayout.LayoutParams paramsSmallFlowerTwo = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsSmallFlowerTwo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsSmallFlowerTwo.addRule(RelativeLayout.RIGHT_OF, ivTwoLine.getId());
        ivSmallFlowerTwo.setLayoutParams(paramsSmallFlowerTwo);

        TextView tvOne = new TextView(menuActivity);
        tvOneSecondId = View.generateViewId();
        tvOne.setId(tvOneSecondId);
        tvOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvOne.setGravity(Gravity.CENTER);
        tvOne.setTextColor(Color.RED);
        tvOne.setTypeface(typeface);
        RelativeLayout.LayoutParams paramsTvOne = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, cellSize);
        paramsTvOne.addRule(RelativeLayout.ABOVE, ivOneWan.getId());
        paramsTvOne.addRule(RelativeLayout.RIGHT_OF, ivFlowerOne.getId());
        paramsTvOne.setMargins(AssetDecoder.dpToPx(2f), 0, 0, 0);
        tvOne.setLayoutParams(paramsTvOne);

        TextView tvTwo = new TextView(menuActivity);
        tvTwoSecondId = View.generateViewId();
        tvTwo.setId(tvTwoSecondId);
        tvTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTwo.setGravity(Gravity.CENTER);
        tvTwo.setTextColor(Color.RED);
        tvTwo.setTypeface(typeface);
        RelativeLayout.LayoutParams paramsTvTwo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, cellSize);
        paramsTvTwo.addRule(RelativeLayout.BELOW, ivTwoWan.getId());
        paramsTvTwo.addRule(RelativeLayout.LEFT_OF, ivFlowerTwo.getId());
        paramsTvTwo.setMargins(0, 0, AssetDecoder.dpToPx(2f), 0);
        tvTwo.setLayoutParams(paramsTvTwo);

        // The same add order as the first type, so the small flower views draw over the big ones.
        rlMain.addView(ivOne);
        rlMain.addView(ivTwo);
        rlMain.addView(ivOneLine);
        rlMain.addView(ivOneWan);
        rlMain.addView(ivTwoLine);
        rlMain.addView(ivTwoWan);
        rlMain.addView(tvOne);
        rlMain.addView(tvTwo);

        rlMain.addView(ivFlowerOne);
        rlMain.addView(ivFlowerTwo);

        rlMain.addView(ivSmallFlowerOne);
        rlMain.addView(ivSmallFlowerTwo);

        return rlMain;
    }
}
