/*
 * Feeds a RecyclerView the level-select path: 500 rows, each holding two numbered level nodes, so
 * row p shows levels 2p + 1 and 2p + 2. The constructor draws the path pieces once into square
 * bitmaps a seventh of the grid width wide, in gray and blue. onCreateViewHolder builds each row
 * in code on a RelativeLayout and stores the generated view ids in adapter fields, which the
 * holder constructors read at once. onBindViewHolder compares each level with maxLevel to pick
 * gray or blue pieces and a level picture; pictures are loaded per block of ten levels and kept in
 * two caches. Node touch listeners open a level through the activity, gated by maxLevel and a
 * shared 300 ms debounce.
 */
package app.game;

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

import androidx.recyclerview.widget.RecyclerView;

import app.util.AssetDecoder;

import com.obvivio.waterflower.MenuActivity;
import com.obvivio.waterflower.WApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Even positions use the layout whose nodes sit in the outer columns 0 and 6. Odd positions use
 * the narrower one, with nodes in columns 1 and 5. getItemViewType and onCreateViewHolder must
 * agree on this 0/1 split, or the holder casts in onBindViewHolder throw ClassCastException.
 */
public class MenuGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public MenuActivity activity;
  public String className;
  /**
   * Level pictures for levels above maxLevel, keyed by block number ceil(level / 10) and loaded
   * from asset zys/un_<block> the first time a block is needed. Nothing in this class removes
   * entries, so a block that loads without error is decoded once and then shared by every row in
   * it.
   */
  public Map<Integer, Bitmap> dimmedCache;
  public int gridWidth;
  /**
   * Same scheme as dimmedCache, for levels at or below maxLevel, loaded from zys/h_<block>.
   */
  public Map<Integer, Bitmap> highlightCache;
  /**
   * Uptime in milliseconds of the last release that isTouchDebounced accepted. It starts at 0 and
   * is shared by all node listeners of all rows, so an accepted tap on any node blocks taps on
   * every node for the next 300 ms.
   */
  public long lastTouchTime;
  /**
   * Levels 1..maxLevel get blue pieces and the h_ picture. Level maxLevel + 1 is the one gray
   * level that still opens, and higher levels ignore taps. With the default 0, only level 1 opens.
   */
  public int maxLevel;
  public Typeface typeface;
  /**
   * Called with the block number before every picture lookup in onBindViewHolder; the adapter
   * reads nothing back from it.
   */
  public ColorPalette levelTracker;
  /**
   * Side of one square cell in pixels: gridWidth / 7 with integer division, so a width of 1080
   * gives 154 and leaves 2 px over. Every pre-drawn bitmap, every cell view and the row height
   * (two cells) derive from it.
   */
  public int cellSize;
  /**
   * Blue ring with a stem running up to the top edge. The first row's sideArrow shows it, and
   * cornerDrawable wraps it.
   */
  public Bitmap cornerBitmap;
  /**
   * Gray vertical bar, centered and spanning the full cell height; views rotated 90 degrees show
   * it lying across the cell.
   */
  public Bitmap lineBitmap;
  /**
   * Gray quarter ring centered on the cell's top-left corner, joining the middle of the top edge
   * to the middle of the left edge.
   */
  public Bitmap arcBitmap;
  /**
   * Gray piece made of two quarter rings, one centered on each top corner. Both start at the
   * middle of the top edge and end at the middles of the left and right edges.
   */
  public Bitmap quarterBitmap;
  /**
   * Gray twin of cornerBitmap (ring plus upward stem), wrapped in ringDrawable.
   */
  public Bitmap ringBitmap;
  /**
   * ringBitmap turned 180 degrees so the stem points down; wrapped in rotatedRingDrawable.
   */
  public Bitmap rotatedRingBitmap;
  /**
   * onBindViewHolder uses these four as node backgrounds. A row's first node gets
   * rotatedRingDrawable when above maxLevel and rotatedCornerDrawable otherwise. Its second node
   * gets ringDrawable or cornerDrawable by the same test.
   */
  public BitmapDrawable rotatedRingDrawable;
  public BitmapDrawable ringDrawable;
  public BitmapDrawable rotatedCornerDrawable;
  public BitmapDrawable cornerDrawable;
  /**
   * Blue counterpart of lineBitmap.
   */
  public Bitmap barBitmap;
  /**
   * Blue counterpart of arcBitmap.
   */
  public Bitmap quarterBitmapB;
  /**
   * Blue counterpart of quarterBitmap.
   */
  public Bitmap quarterBitmapC;
  /**
   * Ids from View.generateViewId. Every onCreateViewHolder call rewrites the fields for its row
   * type, and the holder constructors read them at once. At any moment the fields name only the
   * views of the row built last.
   */
  public int topLeftArrowId;
  public int topRightArrowId;
  public int bottomLeftArrowId;
  public int bottomRightArrowId;
  public int midLeftArrowId;
  public int midRightArrowId;
  public int midTopArrowId;
  public int midBottomArrowId;
  public int sideArrowId;
  public int sideArrowBId;
  public int sideArrowCId;
  public int paddedCellAId;
  public int paddedCellBId;
  public int titleLabelId;
  public int subtitleLabelId;
  public int cellFrameId;
  public int cellLeftId;
  public int cellRightId;
  public int cellCenterId;
  public int cellBottomId;
  public int cellTopId;
  public int cellFrameAId;
  public int cellFrameBId;
  public int paddedCellCId;
  public int paddedCellDId;
  public int labelAId;
  public int labelBId;

  /**
   * Holder for even positions. It looks up its views by the adapter's id fields when constructed,
   * so it must be created inside the same onCreateViewHolder call that generated those ids. Later
   * calls overwrite the fields but not the references this holder already keeps.
   */
  public class PrimaryCellHolder extends RecyclerView.ViewHolder {
    public TextView titleLabel;
    public TextView subtitleLabel;
    public ImageView topLeftArrow;
    public ImageView topRightArrow;
    public ImageView bottomLeftArrow;
    public ImageView midRightArrow;
    public ImageView bottomRightArrow;
    public ImageView midTopArrow;
    public ImageView midLeftArrow;
    public ImageView midBottomArrow;
    public ImageView sideArrow;
    public ImageView sideArrowB;
    public ImageView sideArrowC;
    public ImageView paddedCellA;
    public ImageView paddedCellB;

    public PrimaryCellHolder(View v) {
      super(v);
      // findViewById searches only this row's layout, so each reference lands on the view that was
      // given that id a moment earlier.
      titleLabel = v.findViewById(titleLabelId);
      subtitleLabel = v.findViewById(subtitleLabelId);
      topLeftArrow = v.findViewById(topLeftArrowId);
      topRightArrow = v.findViewById(topRightArrowId);
      bottomLeftArrow = v.findViewById(bottomLeftArrowId);
      midRightArrow = v.findViewById(midRightArrowId);
      bottomRightArrow = v.findViewById(bottomRightArrowId);
      midTopArrow = v.findViewById(midTopArrowId);
      midLeftArrow = v.findViewById(midLeftArrowId);
      midBottomArrow = v.findViewById(midBottomArrowId);
      sideArrow = v.findViewById(sideArrowId);
      sideArrowB = v.findViewById(sideArrowBId);
      sideArrowC = v.findViewById(sideArrowCId);
      paddedCellA = v.findViewById(paddedCellAId);
      paddedCellB = v.findViewById(paddedCellBId);
    }
  }

  /**
   * Holder for odd positions, built the same way from the second set of id fields. primaryLabel
   * and secondaryLabel come from labelAId and labelBId.
   */
  public class SecondaryCellHolder extends RecyclerView.ViewHolder {
    public TextView primaryLabel;
    public TextView secondaryLabel;
    public ImageView cellFrame;
    public ImageView cellLeft;
    public ImageView cellRight;
    public ImageView cellCenter;
    public ImageView cellBottom;
    public ImageView cellTop;
    public ImageView cellFrameA;
    public ImageView cellFrameB;
    public ImageView paddedCellC;
    public ImageView paddedCellD;


    public SecondaryCellHolder(View v) {
      super(v);
      primaryLabel = v.findViewById(labelAId);
      secondaryLabel = v.findViewById(labelBId);
      cellFrame = v.findViewById(cellFrameId);
      cellLeft = v.findViewById(cellLeftId);
      cellRight = v.findViewById(cellRightId);
      cellCenter = v.findViewById(cellCenterId);
      cellBottom = v.findViewById(cellBottomId);
      cellTop = v.findViewById(cellTopId);
      cellFrameA = v.findViewById(cellFrameAId);
      cellFrameB = v.findViewById(cellFrameBId);
      paddedCellC = v.findViewById(paddedCellCId);
      paddedCellD = v.findViewById(paddedCellDId);
    }
  }

  /**
   * Reads WApplication.instance for resources and assets, so the application instance must already
   * be set. The bitmaps depend only on width, and one adapter's bitmaps are shared by all its
   * rows.
   */
  public MenuGridAdapter(MenuActivity act, int width) {
    this.className = MenuGridAdapter.class.getName();
    this.highlightCache = new HashMap();
    this.dimmedCache = new HashMap();
    this.activity = act;
    this.gridWidth = width;
    // Widths below 7 give 0. Bitmap.createBitmap rejects a zero size, so the try below would throw
    // at its first bitmap and leave every bitmap and drawable field null.
    this.cellSize = this.gridWidth / 7;
    float lineWidth;
    Paint paint;
    Bitmap bitmapA;
    // pre-render the path pieces: gray ones for locked levels, blue ones for unlocked levels
    try {
      paint = new Paint();
      paint.setColor(Color.LTGRAY);
      Paint darkBluePaint = new Paint();
      darkBluePaint.setColor(Color.parseColor("#5F7ABF"));
      bitmapA = Bitmap.createBitmap(this.cellSize, this.cellSize, Bitmap.Config.ARGB_8888);
      // Stroke width is 0.4 of a third of the cell; for cellSize 154 that is 154 / 3 * 0.4 ≈ 20.5
      // px. Every piece uses this formula, so bars, rings and arcs have the same thickness where
      // they meet across cells.
      float lineAWidth = (bitmapA.getWidth() / 3.0f) * 0.4f;
      Canvas blueCanvas = new Canvas(bitmapA);
      // Sets anti-aliasing and bitmap filtering for every draw on this canvas, since the paints
      // here carry no anti-alias flag of their own; curved edges would otherwise be jagged.
      blueCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      // The ring's outer radius is a quarter of the cell, so for 154 px it is 38.5 around the
      // center at 77.
      float targetRadius = bitmapA.getHeight() / 4.0f;
      float rectTopY = 0.0f;
      // Centers the stem horizontally: for 154 px it spans x ≈ 66.7 to ≈ 87.3.
      float insX = (bitmapA.getWidth() - lineAWidth) / 2.0f;
      float ineX = insX + lineAWidth;
      // The stem runs from the top edge down to radius + half a stroke, 38.5 + 10.3 ≈ 48.8. That
      // is inside the ring band, which runs from 38.5 down to the hole at 77 − 18 = 59, so stem
      // and ring join without a gap and the stem stays out of the hole.
      float ineY = rectTopY + (lineAWidth / 2.0f) + targetRadius;
      blueCanvas.drawRect(insX, rectTopY, ineX, ineY, darkBluePaint);
      blueCanvas.drawCircle(bitmapA.getWidth() / 2.0f, bitmapA.getHeight() / 2.0f, targetRadius, darkBluePaint);
      Paint clearPaint = new Paint();
      clearPaint.setColor(Color.TRANSPARENT);
      clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      // CLEAR makes the inner disc of radius (outer radius − stroke) transparent, turning the
      // filled disc into a ring one stroke wide. It only works after the disc has been drawn.
      blueCanvas.drawCircle(bitmapA.getWidth() / 2.0f, bitmapA.getHeight() / 2.0f, targetRadius - lineAWidth, clearPaint);
      // Same ring and stem in light gray with identical geometry, later published as ringBitmap.
      Bitmap bitmapB = Bitmap.createBitmap(this.cellSize, this.cellSize, Bitmap.Config.ARGB_8888);
      float lineBWidth = (bitmapB.getWidth() / 3.0f) * 0.4f;
      Canvas grayCanvas = new Canvas(bitmapB);
      grayCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      float grayRadius = bitmapB.getHeight() / 4.0f;
      float grayInsX = (bitmapB.getWidth() - lineBWidth) / 2.0f;
      float grayIneX = grayInsX + lineBWidth;
      float grayIneY = rectTopY + (lineBWidth / 2.0f) + grayRadius;
      grayCanvas.drawRect(grayInsX, rectTopY, grayIneX, grayIneY, paint);
      grayCanvas.drawCircle(bitmapB.getWidth() / 2.0f, bitmapB.getHeight() / 2.0f, grayRadius, paint);
      Paint clearPaint2 = new Paint();
      clearPaint2.setColor(Color.TRANSPARENT);
      clearPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      grayCanvas.drawCircle(bitmapB.getWidth() / 2.0f, bitmapB.getHeight() / 2.0f, grayRadius - lineBWidth, clearPaint2);
      // Gray full-height bar using the same stroke and centering, later lineBitmap.
      Bitmap bitmapC = Bitmap.createBitmap(this.cellSize, this.cellSize, Bitmap.Config.ARGB_8888);
      Canvas grayLineCanvas = new Canvas(bitmapC);
      grayLineCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      float grayLineWidth = (bitmapC.getWidth() / 3.0f) * 0.4f;
      float grayLineInsX = (bitmapC.getWidth() - grayLineWidth) / 2.0f;
      float grayLineIneX = grayLineInsX + grayLineWidth;
      grayLineCanvas.drawRect(grayLineInsX, rectTopY, grayLineIneX, bitmapC.getHeight(), paint);
      grayLineCanvas.save();
      // Gray quarter ring, later arcBitmap. It is drawn as a filled wedge of an oval centered at
      // (0, 0) with radius cellSize/2 + stroke/2, then hollowed by a cleared wedge of radius
      // cellSize/2 − stroke/2. That leaves a band one stroke wide centered on radius cellSize/2.
      Bitmap bitmapG = Bitmap.createBitmap(this.cellSize, this.cellSize, Bitmap.Config.ARGB_8888);
      Canvas digitCanvas = new Canvas(bitmapG);
      digitCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      lineWidth = (bitmapG.getWidth() / 3.0f) * 0.4f;
      float digitInsX = -bitmapG.getWidth() / 2.0f;
      // A sweep of 0 to 90 degrees runs clockwise on screen from the +x axis to the +y axis, the
      // one quarter of that oval that lies inside the bitmap. useCenter true makes a solid wedge,
      // so the following clear can hollow it.
      digitCanvas.drawArc(digitInsX - (lineWidth / 2.0f), (-bitmapG.getHeight()) / 2.0f - (lineWidth / 2.0f), (bitmapG.getWidth() / 2.0f) + (lineWidth / 2.0f), (bitmapG.getHeight() / 2.0f) + (lineWidth / 2.0f), 0.0f, 90.0f, true, paint);
      Paint clearPaint3 = new Paint();
      clearPaint3.setColor(Color.TRANSPARENT);
      clearPaint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      digitCanvas.drawArc((-bitmapG.getWidth() / 2.0f) - (lineWidth / 2.0f) + lineWidth, (-bitmapG.getHeight()) / 2.0f - (lineWidth / 2.0f) + lineWidth, (bitmapG.getWidth() / 2.0f) + (lineWidth / 2.0f) - lineWidth, (bitmapG.getHeight() / 2.0f) + (lineWidth / 2.0f) - lineWidth, 0.0f, 90.0f, true, clearPaint3);
      // Gray two-ring piece, later quarterBitmap. It holds the same quarter ring as arcBitmap plus
      // a second one centered on the top-right corner.
      Bitmap bitmapF = Bitmap.createBitmap(this.cellSize, this.cellSize, Bitmap.Config.ARGB_8888);
      Canvas cornerCanvas2 = new Canvas(bitmapF);
      cornerCanvas2.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      lineWidth = (bitmapF.getWidth() / 3.0f) * 0.4f;
      float cornerInsX2 = -bitmapF.getWidth() / 2.0f;
      cornerCanvas2.drawArc(cornerInsX2 - (lineWidth / 2.0f), (-bitmapF.getHeight()) / 2.0f - (lineWidth / 2.0f), (bitmapF.getWidth() / 2.0f) + (lineWidth / 2.0f), (bitmapF.getHeight() / 2.0f) + (lineWidth / 2.0f), 0.0f, 90.0f, true, paint);
      Paint clearPaint4 = new Paint();
      clearPaint4.setColor(Color.TRANSPARENT);
      clearPaint4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      cornerCanvas2.drawArc((-bitmapF.getWidth() / 2.0f) - (lineWidth / 2.0f) + lineWidth, (-bitmapF.getHeight()) / 2.0f - (lineWidth / 2.0f) + lineWidth, (bitmapF.getWidth() / 2.0f) + (lineWidth / 2.0f) - lineWidth, (bitmapF.getHeight() / 2.0f) + (lineWidth / 2.0f) - lineWidth, 0.0f, 90.0f, true, clearPaint4);
      // The oval spans x from cellSize/2 − stroke/2 to 1.5 cellSize + stroke/2, so its center is
      // (cellSize, 0) with the same radius. A sweep of 90 to 180 degrees covers the quarter that
      // faces into the cell.
      cornerCanvas2.drawArc((bitmapF.getWidth() / 2.0f) - (lineWidth / 2.0f), (-bitmapF.getHeight()) / 2.0f - (lineWidth / 2.0f), (bitmapF.getWidth() * 1.5f) + (lineWidth / 2.0f), (bitmapF.getHeight() / 2.0f) + (lineWidth / 2.0f), 90.0f, 90.0f, true, paint);
      Paint clearPaint5 = new Paint();
      clearPaint5.setColor(Color.TRANSPARENT);
      clearPaint5.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      cornerCanvas2.drawArc((bitmapF.getWidth() / 2.0f) - (lineWidth / 2.0f) + lineWidth, (-bitmapF.getHeight()) / 2.0f - (lineWidth / 2.0f) + lineWidth, (1.5f * bitmapF.getWidth()) + (lineWidth / 2.0f) - lineWidth, (bitmapF.getHeight() / 2.0f) + (lineWidth / 2.0f) - lineWidth, 90.0f, 90.0f, true, clearPaint5);
      // The five fields are assigned only after all five bitmaps are drawn, so a throw anywhere
      // above leaves all of them null.
      this.cornerBitmap = bitmapA;
      this.lineBitmap = bitmapC;
      this.arcBitmap = bitmapG;
      this.quarterBitmap = bitmapF;
      this.ringBitmap = bitmapB;
      // Bitmap.createBitmap with a matrix shifts the rotated result back to the origin, so the
      // copy is the same size with its stem pointing down. rotatedCorner feeds only
      // rotatedCornerDrawable.
      Matrix rotateMatrix = new Matrix();
      rotateMatrix.setRotate(180.0f);
      Bitmap rotatedCorner = Bitmap.createBitmap(this.cornerBitmap, 0, 0, this.cellSize, this.cellSize, rotateMatrix, true);
      rotateMatrix.reset();
      Matrix rotateMatrix2 = new Matrix();
      rotateMatrix2.setRotate(180.0f);
      this.rotatedRingBitmap = Bitmap.createBitmap(this.ringBitmap, 0, 0, this.cellSize, this.cellSize, rotateMatrix2, true);
      rotateMatrix2.reset();
      // Blue bar, quarter ring and two-ring piece follow, drawn with darkBluePaint and the same
      // geometry as their gray twins.
      Bitmap bitmapG2 = Bitmap.createBitmap(this.cellSize, this.cellSize, Bitmap.Config.ARGB_8888);
      Canvas darkBlueLineCanvas = new Canvas(bitmapG2);
      darkBlueLineCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      float darkBlueLineWidth = (bitmapG2.getWidth() / 3.0f) * 0.4f;
      float darkBlueInsX = (bitmapG2.getWidth() - darkBlueLineWidth) / 2.0f;
      float darkBlueIneX = darkBlueInsX + darkBlueLineWidth;
      darkBlueLineCanvas.drawRect(darkBlueInsX, rectTopY, darkBlueIneX, bitmapG2.getHeight(), darkBluePaint);
      darkBlueLineCanvas.save();
      Bitmap bitmapH = Bitmap.createBitmap(this.cellSize, this.cellSize, Bitmap.Config.ARGB_8888);
      Canvas darkBlueDigitCanvas = new Canvas(bitmapH);
      darkBlueDigitCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      lineWidth = (bitmapH.getWidth() / 3.0f) * 0.4f;
      float darkBlueDigitInsX = -bitmapH.getWidth() / 2.0f;
      darkBlueDigitCanvas.drawArc(darkBlueDigitInsX - (lineWidth / 2.0f), (-bitmapH.getHeight()) / 2.0f - (lineWidth / 2.0f), (bitmapH.getWidth() / 2.0f) + (lineWidth / 2.0f), (bitmapH.getHeight() / 2.0f) + (lineWidth / 2.0f), 0.0f, 90.0f, true, darkBluePaint);
      Paint clearPaint6 = new Paint();
      clearPaint6.setColor(Color.TRANSPARENT);
      clearPaint6.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      darkBlueDigitCanvas.drawArc((-bitmapH.getWidth() / 2.0f) - (lineWidth / 2.0f) + lineWidth, (-bitmapH.getHeight()) / 2.0f - (lineWidth / 2.0f) + lineWidth, (bitmapH.getWidth() / 2.0f) + (lineWidth / 2.0f) - lineWidth, (bitmapH.getHeight() / 2.0f) + (lineWidth / 2.0f) - lineWidth, 0.0f, 90.0f, true, clearPaint6);
      Bitmap bitmapJ = Bitmap.createBitmap(this.cellSize, this.cellSize, Bitmap.Config.ARGB_8888);
      Canvas darkBlueCornerCanvas2 = new Canvas(bitmapJ);
      darkBlueCornerCanvas2.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      lineWidth = (bitmapJ.getWidth() / 3.0f) * 0.4f;
      float cornerInsX3 = -bitmapJ.getWidth() / 2.0f;
      darkBlueCornerCanvas2.drawArc(cornerInsX3 - (lineWidth / 2.0f), (-bitmapJ.getHeight()) / 2.0f - (lineWidth / 2.0f), (bitmapJ.getWidth() / 2.0f) + (lineWidth / 2.0f), (bitmapJ.getHeight() / 2.0f) + (lineWidth / 2.0f), 0.0f, 90.0f, true, darkBluePaint);
      Paint clearPaint7 = new Paint();
      clearPaint7.setColor(Color.TRANSPARENT);
      clearPaint7.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      darkBlueCornerCanvas2.drawArc((-bitmapJ.getWidth() / 2.0f) - (lineWidth / 2.0f) + lineWidth, (-bitmapJ.getHeight()) / 2.0f - (lineWidth / 2.0f) + lineWidth, (bitmapJ.getWidth() / 2.0f) + (lineWidth / 2.0f) - lineWidth, (bitmapJ.getHeight() / 2.0f) + (lineWidth / 2.0f) - lineWidth, 0.0f, 90.0f, true, clearPaint7);
      darkBlueCornerCanvas2.drawArc((bitmapJ.getWidth() / 2.0f) - (lineWidth / 2.0f), (-bitmapJ.getHeight()) / 2.0f - (lineWidth / 2.0f), (bitmapJ.getWidth() * 1.5f) + (lineWidth / 2.0f), (bitmapJ.getHeight() / 2.0f) + (lineWidth / 2.0f), 90.0f, 90.0f, true, darkBluePaint);
      Paint clearPaint8 = new Paint();
      clearPaint8.setColor(Color.TRANSPARENT);
      clearPaint8.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      darkBlueCornerCanvas2.drawArc((bitmapJ.getWidth() / 2.0f) - (lineWidth / 2.0f) + lineWidth, (-bitmapJ.getHeight()) / 2.0f - (lineWidth / 2.0f) + lineWidth, (1.5f * bitmapJ.getWidth()) + (lineWidth / 2.0f) - lineWidth, (bitmapJ.getHeight() / 2.0f) + (lineWidth / 2.0f) - lineWidth, 90.0f, 90.0f, true, clearPaint8);
      this.barBitmap = bitmapG2;
      this.quarterBitmapB = bitmapH;
      this.quarterBitmapC = bitmapJ;
      // Built with the application's Resources so the drawables take the display's density; each
      // instance is set as background on many node views.
      this.rotatedRingDrawable = new BitmapDrawable(WApplication.instance.getResources(), this.rotatedRingBitmap);
      this.ringDrawable = new BitmapDrawable(WApplication.instance.getResources(), this.ringBitmap);
      this.rotatedCornerDrawable = new BitmapDrawable(WApplication.instance.getResources(), rotatedCorner);
      this.cornerDrawable = new BitmapDrawable(WApplication.instance.getResources(), this.cornerBitmap);

    } catch (Exception e) {
    }
    // Runs even when drawing above threw, because that catch discards the exception. maxLevel is
    // read once from AppPrefs under key sp_max_level with default 0. A later change to that
    // preference shows only after a new adapter is made or this public field is reassigned.
    this.maxLevel = AppPrefs.getIntPref("sp_max_level", 0);
    // This call sits outside the try. If the font asset cannot be loaded, Typeface.createFromAsset
    // throws and the exception leaves the constructor.
    this.typeface = Typeface.createFromAsset(WApplication.instance.getResources().getAssets(), "Georgia-Bold.ttf");
    this.levelTracker = new ColorPalette();
  }


  // true while the previous accepted touch is less than 300 ms old
  public final boolean isTouchDebounced() {
    long currentTime = SystemClock.uptimeMillis();
    // Example: a release accepted at 1000 sets the window. A release at 1200 gives 200 < 300 and
    // is refused without moving lastTouchTime; one at 1350 gives 350 and is accepted. Refused
    // releases do not extend the window.
    if (currentTime - this.lastTouchTime < 300) {
      return true;
    }
    // Only accepted releases restart the window. Callers evaluate this only for releases inside
    // the node, so releases outside it never change the timestamp.
    this.lastTouchTime = currentTime;
    return false;
  }

  /**
   * Even positions get type 0 (PrimaryCellHolder) and odd ones type 1 (SecondaryCellHolder), so
   * the two row layouts alternate.
   */
  @Override
  public int getItemViewType(int position) {
    return position % 2 == 0 ? 0 : 1;
  }

  /**
   * Holders are recycled across positions, so each bind resets the images, backgrounds, rotations,
   * visibility, listeners and labels that depend on the row. Each level runs the same steps:
   * choose gray or blue by maxLevel, find its block picture, place the picture, and attach a
   * listener.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // Row p shows levels 2p + 1 and 2p + 2: position 3 gives levelOffset 6, so levels 7 and 8.
    // With 500 rows the last level is 1000.
    int levelOffset = position * 2;
    if (getItemViewType(position) == 0) {
      PrimaryCellHolder primary = (PrimaryCellHolder) holder;
      // sideArrow always gets the blue ring; whether it shows is decided just below.
      primary.sideArrow.setImageBitmap(this.cornerBitmap);
      // Only row 0 keeps topLeftArrow unrotated and makes sideArrow visible; other even rows turn
      // it 270 degrees and hide sideArrow with GONE. Both cases are set because a recycled holder
      // may come from row 0. The images set here are replaced in the branches below, so only
      // rotation and visibility last.
      if (position == 0) {
        primary.topLeftArrow.setImageBitmap(this.quarterBitmap);
        primary.topLeftArrow.setRotation(0.0f);
        primary.sideArrow.setVisibility(View.VISIBLE);
      } else {
        primary.topLeftArrow.setImageBitmap(this.quarterBitmap);
        primary.topLeftArrow.setRotation(270.0f);
        primary.sideArrow.setVisibility(View.GONE);
      }
      // First level n = levelOffset + 1 is above maxLevel: gray pieces, the gray stem-down ring as
      // node background, and a zys/un_ picture. The four pieces between this node and column 3
      // take the node's color. With maxLevel 4 and levelOffset 4, level 5 lands here.
      if (levelOffset + 1 > this.maxLevel) {
        primary.sideArrowB.setBackground(this.rotatedRingDrawable);
        primary.topLeftArrow.setImageBitmap(this.quarterBitmap);
        primary.bottomLeftArrow.setImageBitmap(this.lineBitmap);
        primary.bottomRightArrow.setImageBitmap(this.lineBitmap);
        primary.midLeftArrow.setImageBitmap(this.arcBitmap);
        // If the asset cannot be read or decoded, the catch skips the remaining assignments, and
        // sideArrowB and paddedCellA keep whatever images this holder had before.
        try {
          Bitmap newBitmap2;
          // one picture per block of ten levels
          int levelDiv = (levelOffset + 1) / 10;
          // Rounds up. Level 10 gives 1 with remainder 0, so block 1; level 11 gives 1 with
          // remainder 1, so block 2; level 1 gives 0 with remainder 1, so block 1.
          if ((levelOffset + 1) % 10 > 0) {
            levelDiv++;
          }
          this.levelTracker.selectPalette(levelDiv);
          Bitmap decoded3 = this.dimmedCache.get(levelDiv);
          // On a miss, decode the asset at cellSize, scale it to exactly cellSize square and cache
          // it. The picture is then read back from the cache below, so a hit and a miss end on the
          // same path.
          if (decoded3 == null) {
            Bitmap decoded4 = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/un_" + levelDiv)), this.cellSize);
            newBitmap2 = Bitmap.createScaledBitmap(decoded4, this.cellSize, this.cellSize, true);
            decoded4.recycle();
            this.dimmedCache.put(levelDiv, newBitmap2);
          }
          // Only level maxLevel + 1 counts as current. With maxLevel 4, level 5 yields 5 and its
          // picture goes full size into the node. Level 7 yields −1 and its picture goes into
          // paddedCellA, whose padding leaves only the middle third of the cell.
          int currentLevel = this.maxLevel + 1 == levelOffset + 1 ? levelOffset + 1 : -1;
          // One view gets the picture and the other is set to null, so a recycled holder does not
          // keep the other view's old picture.
          if (currentLevel != -1) {
            primary.sideArrowB.setImageBitmap(this.dimmedCache.get(levelDiv));
            primary.paddedCellA.setImageBitmap(null);
          } else {
            primary.sideArrowB.setImageBitmap(null);
            primary.paddedCellA.setImageBitmap(this.dimmedCache.get(levelDiv));
          }
        } catch (Exception e) {
        }
      } else {
        // Level n is at or below maxLevel: blue stem-down ring as background and the zys/h_
        // picture full size in the node.
        primary.sideArrowB.setBackground(this.rotatedCornerDrawable);
        try {
          Bitmap newBitmap4;
          int levelDiv2 = (levelOffset + 1) / 10;
          if ((levelOffset + 1) % 10 > 0) {
            levelDiv2++;
          }
          this.levelTracker.selectPalette(levelDiv2);
          Bitmap decoded5 = this.highlightCache.get(levelDiv2);
          if (decoded5 == null) {
            // On a miss, decode and scale as in the gray branch, show the new bitmap at once, then
            // cache it for the rest of the block.
            Bitmap decoded6 = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + levelDiv2)), this.cellSize);
            newBitmap4 = Bitmap.createScaledBitmap(decoded6, this.cellSize, this.cellSize, true);
            decoded6.recycle();
            primary.sideArrowB.setImageBitmap(newBitmap4);
            this.highlightCache.put(levelDiv2, newBitmap4);
          } else {
            primary.sideArrowB.setImageBitmap(decoded5);
          }
          // Clears the small overlay that an earlier gray bind of this holder may have left.
          primary.paddedCellA.setImageBitmap(null);
          // The blue pieces are assigned after the picture inside the same try. An asset failure
          // therefore leaves these four views with the pieces set earlier in this bind or by a
          // previous one.
          primary.topLeftArrow.setImageBitmap(this.quarterBitmapC);
          primary.bottomLeftArrow.setImageBitmap(this.barBitmap);
          primary.bottomRightArrow.setImageBitmap(this.barBitmap);
          primary.midLeftArrow.setImageBitmap(this.quarterBitmapB);
        } catch (Exception e2) {
        }
      }
      // Second level n = levelOffset + 2, handled the same way with sideArrowC, paddedCellB and
      // the four right-hand pieces. Its node backgrounds have the stem pointing up.
      if (levelOffset + 2 > this.maxLevel) {
        primary.sideArrowC.setBackground(this.ringDrawable);
        primary.topRightArrow.setImageBitmap(this.quarterBitmap);
        primary.midRightArrow.setImageBitmap(this.lineBitmap);
        primary.midTopArrow.setImageBitmap(this.lineBitmap);
        primary.midBottomArrow.setImageBitmap(this.arcBitmap);
        try {
          Bitmap newBitmap5;
          int levelDiv3 = (levelOffset + 2) / 10;
          if ((levelOffset + 2) % 10 > 0) {
            levelDiv3++;
          }
          this.levelTracker.selectPalette(levelDiv3);
          Bitmap decoded7 = this.dimmedCache.get(levelDiv3);
          if (decoded7 == null) {
            Bitmap decoded8 = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/un_" + levelDiv3)), this.cellSize);
            newBitmap5 = Bitmap.createScaledBitmap(decoded8, this.cellSize, this.cellSize, true);
            decoded8.recycle();
            this.dimmedCache.put(levelDiv3, newBitmap5);
          }
          // With maxLevel 5 and levelOffset 4, level 6 equals maxLevel + 1, so its picture goes
          // full size into sideArrowC and paddedCellB is cleared.
          int currentLevel2 = this.maxLevel + 1 == levelOffset + 2 ? levelOffset + 2 : -1;
          if (currentLevel2 != -1) {
            primary.sideArrowC.setImageBitmap(this.dimmedCache.get(levelDiv3));
            primary.paddedCellB.setImageBitmap(null);
          } else {
            primary.sideArrowC.setImageBitmap(null);
            primary.paddedCellB.setImageBitmap(this.dimmedCache.get(levelDiv3));
          }
        } catch (Exception e3) {
        }
      } else {
        primary.sideArrowC.setBackground(this.cornerDrawable);
        try {
          Bitmap newBitmap7;
          int levelDiv4 = (levelOffset + 2) / 10;
          if ((levelOffset + 2) % 10 > 0) {
            levelDiv4++;
          }
          this.levelTracker.selectPalette(levelDiv4);
          Bitmap decoded9 = this.highlightCache.get(levelDiv4);
          if (decoded9 == null) {
            Bitmap decoded10 = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + levelDiv4)), this.cellSize);
            newBitmap7 = Bitmap.createScaledBitmap(decoded10, this.cellSize, this.cellSize, true);
            decoded10.recycle();
            primary.sideArrowC.setImageBitmap(newBitmap7);
            this.highlightCache.put(levelDiv4, newBitmap7);
          } else {
            primary.sideArrowC.setImageBitmap(decoded9);
          }
          primary.paddedCellB.setImageBitmap(null);
          primary.topRightArrow.setImageBitmap(this.quarterBitmapC);
          primary.midRightArrow.setImageBitmap(this.barBitmap);
          primary.midTopArrow.setImageBitmap(this.barBitmap);
          primary.midBottomArrow.setImageBitmap(this.quarterBitmapB);

        } catch (Exception e4) {
        }
      }

      // A new listener per bind captures this row's levelOffset and replaces the one from the
      // holder's previous position; an old listener would open that position's level.
      primary.sideArrowB.setOnTouchListener(new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent e) {
          switch (e.getAction()) {
            // Press feedback: the node shrinks to 92% until release or cancel.
            case MotionEvent.ACTION_DOWN:
              v.setScaleX(0.92F);
              v.setScaleY(0.92F);
              break;

            // Cancel shares the release path so the node returns to full size. isOutsideView
            // treats cancel as outside, so a cancel opens no level.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
              v.setScaleX(1.0f);
              v.setScaleY(1.0f);
              boolean isOutside = isOutsideView(e, v);

              // Order matters: the debounce runs only for releases inside the node, and it runs
              // before the unlock test. A tap on a level that will not open still starts the 300
              // ms window.
              if (!isOutside && !isTouchDebounced()) {
                // Opens levels up to maxLevel + 1: with maxLevel 4, levels 1..5 open and level 6
                // does nothing.
                if (MenuGridAdapter.this.maxLevel + 1 >= levelOffset + 1) {
                  MenuGridAdapter.this.activity.soundPool.play(MenuGridAdapter.this.activity.lastRotateSoundId, MenuGridAdapter.this.activity.soundVolume, MenuGridAdapter.this.activity.soundVolume, 1, 0, 1.0f);
                  MenuGridAdapter.this.activity.showGamePage(levelOffset + 1);
                }
              }
              break;
            default:
              break;
          }
          // Returns true for every action, including ACTION_DOWN, so the view keeps receiving the
          // gesture through its release.
          return true;
        }
      });
      // Same press, debounce and unlock logic for the second node, opening levelOffset + 2.
      primary.sideArrowC.setOnTouchListener(new View.OnTouchListener() {

        public boolean onTouch(View v, MotionEvent e) {
          switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
              v.setScaleX(0.92F);
              v.setScaleY(0.92F);
              break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
              v.setScaleX(1.0f);
              v.setScaleY(1.0f);
              boolean isOutside = isOutsideView(e, v);
              if (!isOutside && !isTouchDebounced()) {
                if (MenuGridAdapter.this.maxLevel + 1 >= levelOffset + 2) {
                  MenuGridAdapter.this.activity.soundPool.play(MenuGridAdapter.this.activity.lastRotateSoundId, MenuGridAdapter.this.activity.soundVolume, MenuGridAdapter.this.activity.soundVolume, 1, 0, 1.0f);
                  MenuGridAdapter.this.activity.showGamePage(levelOffset + 2);
                }
              }
              break;
            default:
              break;
          }
          return true;

        }
      });

      // Labels show the row's two level numbers as decimal strings.
      primary.titleLabel.setText( "" + (levelOffset + 1) );
      primary.subtitleLabel.setText( "" + (levelOffset + 2) );
      // Stops here so the odd-row cast below is not reached for a PrimaryCellHolder.
      return;
    }
    // Odd rows apply the same per-level logic to other views: cellFrameA and cellFrameB are the
    // nodes, paddedCellC and paddedCellD the small overlays.
    SecondaryCellHolder secondary = (SecondaryCellHolder) holder;
    // Example: maxLevel 20 and position 11 give levels 23 and 24, both gray, both in block 3.
    // Neither equals 21, so both pictures go to the small overlays and neither node opens.
    if (levelOffset + 1 > this.maxLevel) {
      secondary.cellFrameA.setBackground(this.rotatedRingDrawable);
      secondary.cellFrame.setImageBitmap(this.quarterBitmap);
      secondary.cellRight.setImageBitmap(this.lineBitmap);
      secondary.cellBottom.setImageBitmap(this.arcBitmap);
      try {
        Bitmap newBitmap8;
        int levelDiv5 = (levelOffset + 1) / 10;
        if ((levelOffset + 1) % 10 > 0) {
          levelDiv5++;
        }
        this.levelTracker.selectPalette(levelDiv5);
        Bitmap decoded11 = this.dimmedCache.get(levelDiv5);
        if (decoded11 == null) {
          Bitmap decoded12 = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/un_" + levelDiv5)), this.cellSize);
          newBitmap8 = Bitmap.createScaledBitmap(decoded12, this.cellSize, this.cellSize, true);
          decoded12.recycle();
          this.dimmedCache.put(levelDiv5, newBitmap8);
        }
        int currentLevel3 = this.maxLevel + 1 == levelOffset + 1 ? levelOffset + 1 : -1;
        if (currentLevel3 != -1) {
          secondary.cellFrameA.setImageBitmap(this.dimmedCache.get(levelDiv5));
          secondary.paddedCellC.setImageBitmap(null);
        } else {
          secondary.cellFrameA.setImageBitmap(null);
          secondary.paddedCellC.setImageBitmap(this.dimmedCache.get(levelDiv5));
        }
      } catch (Exception e7) {
      }
    } else {
      // Blue first node of an odd row: cellFrame, cellRight and cellBottom take the blue pieces
      // after the picture, inside the same try.
      secondary.cellFrameA.setBackground(this.rotatedCornerDrawable);
      try {
        Bitmap newBitmap9;
        int levelDiv6 = (levelOffset + 1) / 10;
        if ((levelOffset + 1) % 10 > 0) {
          levelDiv6++;
        }
        this.levelTracker.selectPalette(levelDiv6);
        Bitmap decoded13 = this.highlightCache.get(levelDiv6);
        if (decoded13 == null) {
          Bitmap decoded14 = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + levelDiv6)), this.cellSize);
          newBitmap9 = Bitmap.createScaledBitmap(decoded14, this.cellSize, this.cellSize, true);
          decoded14.recycle();
          secondary.cellFrameA.setImageBitmap(newBitmap9);
          this.highlightCache.put(levelDiv6, newBitmap9);
        } else {
          secondary.cellFrameA.setImageBitmap(decoded13);
        }
        secondary.paddedCellC.setImageBitmap(null);
        secondary.cellFrame.setImageBitmap(this.quarterBitmapC);
        secondary.cellRight.setImageBitmap(this.barBitmap);
        secondary.cellBottom.setImageBitmap(this.quarterBitmapB);
      } catch (Exception e8) {
      }
    }
    // Second node of an odd row. cellLeft is set twice in this branch; the assignment inside the
    // position test decides.
    if (levelOffset + 2 > this.maxLevel) {
      secondary.cellFrameB.setBackground(this.ringDrawable);
      secondary.cellLeft.setImageBitmap(this.quarterBitmap);
      secondary.cellCenter.setImageBitmap(this.lineBitmap);
      secondary.cellTop.setImageBitmap(this.arcBitmap);
      // Position 499 is the last row (getItemCount is 500), holding levels 999 and 1000. Its
      // cellLeft gets the single quarter ring turned 180 degrees instead of the two-ring piece
      // turned 90. Rotation is set in both cases because holders are recycled.
      if (position == 499) {
        secondary.cellLeft.setImageBitmap(this.arcBitmap);
        secondary.cellLeft.setRotation(180.0f);
      } else {
        secondary.cellLeft.setImageBitmap(this.quarterBitmap);
        secondary.cellLeft.setRotation(90.0f);
      }
      try {
        Bitmap newBitmap10;
        int levelDiv7 = (levelOffset + 2) / 10;
        if ((levelOffset + 2) % 10 > 0) {
          levelDiv7++;
        }
        this.levelTracker.selectPalette(levelDiv7);
        Bitmap decoded15 = this.dimmedCache.get(levelDiv7);
        if (decoded15 == null) {
          Bitmap decoded16 = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/un_" + levelDiv7)), this.cellSize);
          newBitmap10 = Bitmap.createScaledBitmap(decoded16, this.cellSize, this.cellSize, true);
          decoded16.recycle();
          this.dimmedCache.put(levelDiv7, newBitmap10);
        }
        int currentLevel4 = this.maxLevel + 1 == levelOffset + 2 ? levelOffset + 2 : -1;
        if (currentLevel4 != -1) {
          secondary.cellFrameB.setImageBitmap(this.dimmedCache.get(levelDiv7));
          secondary.paddedCellD.setImageBitmap(null);
        } else {
          secondary.cellFrameB.setImageBitmap(null);
          secondary.paddedCellD.setImageBitmap(this.dimmedCache.get(levelDiv7));
        }
      } catch (Exception e9) {
      }
    } else {
      secondary.cellFrameB.setBackground(this.cornerDrawable);
      try {
        Bitmap newBitmap11;
        int levelDiv8 = (levelOffset + 2) / 10;
        if ((levelOffset + 2) % 10 > 0) {
          levelDiv8++;
        }
        this.levelTracker.selectPalette(levelDiv8);
        Bitmap decoded17 = this.highlightCache.get(levelDiv8);
        if (decoded17 == null) {
          Bitmap decoded18 = AppPrefs.decodeScaledBitmap(AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + levelDiv8)), this.cellSize);
          newBitmap11 = Bitmap.createScaledBitmap(decoded18, this.cellSize, this.cellSize, true);
          decoded18.recycle();
          secondary.cellFrameB.setImageBitmap(newBitmap11);
          this.highlightCache.put(levelDiv8, newBitmap11);
        } else {
          secondary.cellFrameB.setImageBitmap(decoded17);
        }
        secondary.paddedCellD.setImageBitmap(null);
        secondary.cellLeft.setImageBitmap(this.quarterBitmapC);
        secondary.cellCenter.setImageBitmap(this.barBitmap);
        secondary.cellTop.setImageBitmap(this.quarterBitmapB);
        // Blue version of the same last-row switch, using quarterBitmapB and quarterBitmapC.
        if (position == 499) {
          secondary.cellLeft.setImageBitmap(this.quarterBitmapB);
          secondary.cellLeft.setRotation(180.0f);
        } else {
          secondary.cellLeft.setImageBitmap(this.quarterBitmapC);
          secondary.cellLeft.setRotation(90.0f);
        }
      } catch (Exception e10) {
      }
    }
    // Odd-row node listeners, with the same press, debounce and unlock steps as the even-row ones.
    secondary.cellFrameA.setOnTouchListener(new View.OnTouchListener() {

      public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
          case MotionEvent.ACTION_DOWN:
            v.setScaleX(0.92F);
            v.setScaleY(0.92F);
            break;

          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            v.setScaleX(1.0f);
            v.setScaleY(1.0f);
            boolean isOutside = isOutsideView(e, v);
            if (!isOutside && !isTouchDebounced()) {
              if (MenuGridAdapter.this.maxLevel + 1 >= levelOffset + 1) {
                MenuGridAdapter.this.activity.soundPool.play(MenuGridAdapter.this.activity.lastRotateSoundId, MenuGridAdapter.this.activity.soundVolume, MenuGridAdapter.this.activity.soundVolume, 1, 0, 1.0f);
                MenuGridAdapter.this.activity.showGamePage(levelOffset + 1);
              }
            }
            break;
          default:
            break;
        }
        return true;
      }
    });
    secondary.cellFrameB.setOnTouchListener(new View.OnTouchListener() {

      public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
          case MotionEvent.ACTION_DOWN:
            v.setScaleX(0.92F);
            v.setScaleY(0.92F);
            break;

          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            v.setScaleX(1.0f);
            v.setScaleY(1.0f);
            boolean isOutside = isOutsideView(e, v);
            if (!isOutside && !isTouchDebounced()) {
              if (MenuGridAdapter.this.maxLevel + 1 >= levelOffset + 2) {
                MenuGridAdapter.this.activity.soundPool.play(MenuGridAdapter.this.activity.lastRotateSoundId, MenuGridAdapter.this.activity.soundVolume, MenuGridAdapter.this.activity.soundVolume, 1, 0, 1.0f);
                MenuGridAdapter.this.activity.showGamePage(levelOffset + 2);
              }
            }
            break;
          default:
            break;
        }
        return true;
      }
    });

    // Same two labels as on even rows, held here in primaryLabel and secondaryLabel.
    secondary.primaryLabel.setText( "" + (levelOffset + 1) );
    secondary.secondaryLabel.setText( "" + (levelOffset + 2) );
  }

  /**
   * Each call generates fresh ids and stores them in the id fields before building the holder that
   * reads them. Rules that name a sibling use these new ids, so a view must get its id before a
   * later rule refers to it.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Builds a row two cells high on a 7-column grid. Column positions follow from the
    // RelativeLayout rules.
    if (viewType == 0) {
      RelativeLayout primaryLayout = new RelativeLayout(this.activity);
      // The row is two cells high.
      primaryLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.cellSize * 2));
      // Columns below count 0 to 6 from the left, with column 3 the centered cell. topLeftArrow
      // sits in the bottom row, column 3.
      ImageView primaryArrowA = new ImageView(this.activity);
      this.topLeftArrowId = View.generateViewId();
      primaryArrowA.setId(this.topLeftArrowId);
      primaryArrowA.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowA.setRotation(270);
      RelativeLayout.LayoutParams arrowParamsA = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsA.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      arrowParamsA.addRule(RelativeLayout.CENTER_HORIZONTAL);
      primaryArrowA.setLayoutParams(arrowParamsA);

      // topRightArrow: top row, column 3, directly above topLeftArrow.
      ImageView primaryArrowB = new ImageView(this.activity);
      this.topRightArrowId = View.generateViewId();
      primaryArrowB.setId(this.topRightArrowId);
      primaryArrowB.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowB.setRotation(90);
      RelativeLayout.LayoutParams arrowParamsB = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsB.addRule(RelativeLayout.CENTER_HORIZONTAL);
      arrowParamsB.addRule(RelativeLayout.ABOVE, primaryArrowA.getId());
      primaryArrowB.setLayoutParams(arrowParamsB);

      // bottomLeftArrow: bottom row, column 2.
      ImageView primaryArrowC = new ImageView(this.activity);
      this.bottomLeftArrowId = View.generateViewId();
      primaryArrowC.setId(this.bottomLeftArrowId);
      primaryArrowC.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowC.setRotation(90);
      RelativeLayout.LayoutParams arrowParamsC = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsC.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      arrowParamsC.addRule(RelativeLayout.LEFT_OF, this.topLeftArrowId);
      primaryArrowC.setLayoutParams(arrowParamsC);

      // bottomRightArrow: bottom row, column 1.
      ImageView primaryArrowD = new ImageView(this.activity);
      this.bottomRightArrowId = View.generateViewId();
      primaryArrowD.setId(this.bottomRightArrowId);
      primaryArrowD.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowD.setRotation(90);
      RelativeLayout.LayoutParams arrowParamsD = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsD.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      arrowParamsD.addRule(RelativeLayout.LEFT_OF, this.bottomLeftArrowId);
      primaryArrowD.setLayoutParams(arrowParamsD);

      // midLeftArrow: bottom row, column 0, below the first node.
      ImageView primaryArrowE = new ImageView(this.activity);
      this.midLeftArrowId = View.generateViewId();
      primaryArrowE.setId(this.midLeftArrowId);
      primaryArrowE.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowE.setRotation(90);
      RelativeLayout.LayoutParams arrowParamsE = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsE.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      arrowParamsE.addRule(RelativeLayout.LEFT_OF, this.bottomRightArrowId);
      primaryArrowE.setLayoutParams(arrowParamsE);


      // midRightArrow: top row, column 4.
      ImageView primaryArrowF = new ImageView(this.activity);
      this.midRightArrowId = View.generateViewId();
      primaryArrowF.setId(this.midRightArrowId);
      primaryArrowF.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowF.setRotation(90);
      RelativeLayout.LayoutParams arrowParamsF = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsF.addRule(RelativeLayout.ABOVE, this.topLeftArrowId);
      arrowParamsF.addRule(RelativeLayout.RIGHT_OF, this.topRightArrowId);
      primaryArrowF.setLayoutParams(arrowParamsF);

      // midTopArrow: top row, column 5.
      ImageView primaryArrowG = new ImageView(this.activity);
      this.midTopArrowId = View.generateViewId();
      primaryArrowG.setId(this.midTopArrowId);
      primaryArrowG.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowG.setRotation(90);
      RelativeLayout.LayoutParams arrowParamsG = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsG.addRule(RelativeLayout.ABOVE, this.topLeftArrowId);
      arrowParamsG.addRule(RelativeLayout.RIGHT_OF, this.midRightArrowId);
      primaryArrowG.setLayoutParams(arrowParamsG);


      // midBottomArrow: top row, column 6, turned 270 degrees, above the second node.
      ImageView primaryArrowH = new ImageView(this.activity);
      this.midBottomArrowId = View.generateViewId();
      primaryArrowH.setId(this.midBottomArrowId);
      primaryArrowH.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowH.setRotation(270);
      RelativeLayout.LayoutParams arrowParamsH = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsH.addRule(RelativeLayout.ABOVE, this.topLeftArrowId);
      arrowParamsH.addRule(RelativeLayout.RIGHT_OF, this.midTopArrowId);
      primaryArrowH.setLayoutParams(arrowParamsH);

      // sideArrow: bottom row, column 4, beside topLeftArrow; only row 0 makes it visible.
      ImageView primaryArrowI = new ImageView(this.activity);
      this.sideArrowId = View.generateViewId();
      primaryArrowI.setId(this.sideArrowId);
      primaryArrowI.setScaleType(ImageView.ScaleType.FIT_XY);
      primaryArrowI.setRotation(270);
      RelativeLayout.LayoutParams arrowParamsI = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsI.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      arrowParamsI.addRule(RelativeLayout.RIGHT_OF, this.topLeftArrowId);
      primaryArrowI.setLayoutParams(arrowParamsI);


      // sideArrowB, the first node, sits in the top row, column 0: above midLeftArrow and left of
      // bottomRightArrow. No scale type is set, so ImageView's default FIT_CENTER applies to its
      // picture.
      ImageView primaryArrowJ = new ImageView(this.activity);
      this.sideArrowBId = View.generateViewId();
      primaryArrowJ.setId(this.sideArrowBId);
      RelativeLayout.LayoutParams arrowParamsJ = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsJ.addRule(RelativeLayout.ABOVE, this.midLeftArrowId);
      arrowParamsJ.addRule(RelativeLayout.LEFT_OF, this.bottomRightArrowId);
      primaryArrowJ.setLayoutParams(arrowParamsJ);

      // sideArrowC, the second node: bottom row, column 6.
      ImageView primaryArrowK = new ImageView(this.activity);
      this.sideArrowCId = View.generateViewId();
      primaryArrowK.setId(this.sideArrowCId);
      RelativeLayout.LayoutParams arrowParamsK = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsK.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      arrowParamsK.addRule(RelativeLayout.RIGHT_OF, this.midTopArrowId);
      primaryArrowK.setLayoutParams(arrowParamsK);

      // paddedCellA shares the first node's cell and is added after it, so it draws on top. A
      // padding of cellSize / 3 per side leaves the middle third: a 154 px cell gets 51 px padding
      // and a 52 px image area.
      ImageView primaryArrowL = new ImageView(this.activity);
      this.paddedCellAId = View.generateViewId();
      primaryArrowL.setId(this.paddedCellAId);
      primaryArrowL.setPadding(this.cellSize / 3, this.cellSize / 3, this.cellSize / 3, this.cellSize / 3);
      RelativeLayout.LayoutParams arrowParamsL = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsL.addRule(RelativeLayout.ABOVE, this.midLeftArrowId);
      arrowParamsL.addRule(RelativeLayout.LEFT_OF, this.bottomRightArrowId);
      primaryArrowL.setLayoutParams(arrowParamsL);

      // paddedCellB shares the second node's cell with the same padding.
      ImageView primaryArrowM = new ImageView(this.activity);
      this.paddedCellBId = View.generateViewId();
      primaryArrowM.setId(this.paddedCellBId);
      primaryArrowM.setPadding(this.cellSize / 3, this.cellSize / 3, this.cellSize / 3, this.cellSize / 3);
      RelativeLayout.LayoutParams arrowParamsM = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
      arrowParamsM.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      arrowParamsM.addRule(RelativeLayout.RIGHT_OF, this.midTopArrowId);
      primaryArrowM.setLayoutParams(arrowParamsM);

      TextView primaryTextView = new TextView(this.activity);
      this.titleLabelId = View.generateViewId();
      primaryTextView.setId(this.titleLabelId);
      primaryTextView.setTextColor(Color.RED);
      primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      primaryTextView.setGravity(Gravity.CENTER);
      primaryTextView.setTypeface(this.typeface);
      // The label sits in the top row, directly right of the first-level node.
      RelativeLayout.LayoutParams textParamsA = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, this.cellSize);
      textParamsA.addRule(RelativeLayout.ABOVE, this.midLeftArrowId);
      textParamsA.addRule(RelativeLayout.RIGHT_OF, this.sideArrowBId);
      textParamsA.setMargins(AssetDecoder.dpToPx(2.0f), 0, 0, 0);
      primaryTextView.setLayoutParams(textParamsA);

      // Same style as the title; it sits in the bottom row and ends where the second node begins.
      TextView primarySubTextView = new TextView(this.activity);
      this.subtitleLabelId = View.generateViewId();
      primarySubTextView.setId(this.subtitleLabelId);
      primarySubTextView.setTextColor(Color.RED);
      primarySubTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      primarySubTextView.setGravity(Gravity.CENTER);
      primarySubTextView.setTypeface(this.typeface);
      RelativeLayout.LayoutParams textParamsB = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, this.cellSize);
      textParamsB.addRule(RelativeLayout.BELOW, this.midBottomArrowId);
      textParamsB.addRule(RelativeLayout.LEFT_OF, this.sideArrowCId);
      // AssetDecoder.dpToPx(2.0f) becomes the right margin, mirroring the title's left margin.
      textParamsB.setMargins(0, 0, AssetDecoder.dpToPx(2.0f), 0);
      primarySubTextView.setLayoutParams(textParamsB);

      // Rules refer to siblings by id, so insertion order sets only drawing order: views added
      // later, such as the nodes and overlays at the end, draw over earlier ones.
      primaryLayout.addView(primaryArrowA);
      primaryLayout.addView(primaryArrowB);
      primaryLayout.addView(primaryArrowC);
      primaryLayout.addView(primaryArrowD);
      primaryLayout.addView(primaryArrowE);
      primaryLayout.addView(primaryArrowF);
      primaryLayout.addView(primaryArrowG);
      primaryLayout.addView(primaryArrowH);
      primaryLayout.addView(primaryArrowI);
      primaryLayout.addView(primaryTextView);
      primaryLayout.addView(primarySubTextView);
      primaryLayout.addView(primaryArrowJ);
      primaryLayout.addView(primaryArrowK);
      primaryLayout.addView(primaryArrowL);
      primaryLayout.addView(primaryArrowM);
      // Constructed only now, after every id field used by PrimaryCellHolder has been set for this
      // layout.
      return new PrimaryCellHolder(primaryLayout);
    }
    // Odd-row layout: the same construction, with the nodes moved one column inward.
    RelativeLayout secondaryLayout = new RelativeLayout(this.activity);
    secondaryLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.cellSize * 2));
    // cellFrame: bottom row, column 3.
    ImageView secondaryFrameA = new ImageView(this.activity);
    this.cellFrameId = View.generateViewId();
    secondaryFrameA.setId(this.cellFrameId);
    secondaryFrameA.setScaleType(ImageView.ScaleType.FIT_XY);
    secondaryFrameA.setRotation(270);
    RelativeLayout.LayoutParams frameParamsA = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsA.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    frameParamsA.addRule(RelativeLayout.CENTER_HORIZONTAL);
    secondaryFrameA.setLayoutParams(frameParamsA);

    // cellLeft: top row, column 3. Every bind sets both its image and its rotation.
    ImageView secondaryFrameB = new ImageView(this.activity);
    this.cellLeftId = View.generateViewId();
    secondaryFrameB.setId(this.cellLeftId);
    secondaryFrameB.setScaleType(ImageView.ScaleType.FIT_XY);
    secondaryFrameB.setRotation(90);
    RelativeLayout.LayoutParams frameParamsB = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsB.addRule(RelativeLayout.CENTER_HORIZONTAL);
    frameParamsB.addRule(RelativeLayout.ABOVE, secondaryFrameA.getId());
    secondaryFrameB.setLayoutParams(frameParamsB);


    // cellRight: bottom row, column 2.
    ImageView secondaryFrameC = new ImageView(this.activity);
    this.cellRightId = View.generateViewId();
    secondaryFrameC.setId(this.cellRightId);
    secondaryFrameC.setScaleType(ImageView.ScaleType.FIT_XY);
    secondaryFrameC.setRotation(90);
    RelativeLayout.LayoutParams frameParamsC = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsC.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    frameParamsC.addRule(RelativeLayout.LEFT_OF, this.cellFrameId);
    secondaryFrameC.setLayoutParams(frameParamsC);


    // cellBottom: bottom row, column 1, below the first node.
    ImageView secondaryFrameD = new ImageView(this.activity);
    this.cellBottomId = View.generateViewId();
    secondaryFrameD.setId(this.cellBottomId);
    secondaryFrameD.setScaleType(ImageView.ScaleType.FIT_XY);
    secondaryFrameD.setRotation(90);
    RelativeLayout.LayoutParams frameParamsD = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsD.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    frameParamsD.addRule(RelativeLayout.LEFT_OF, this.cellRightId);
    secondaryFrameD.setLayoutParams(frameParamsD);

    // cellCenter: top row, column 4.
    ImageView secondaryFrameE = new ImageView(this.activity);
    this.cellCenterId = View.generateViewId();
    secondaryFrameE.setId(this.cellCenterId);
    secondaryFrameE.setScaleType(ImageView.ScaleType.FIT_XY);
    secondaryFrameE.setRotation(90);
    RelativeLayout.LayoutParams frameParamsE = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsE.addRule(RelativeLayout.ABOVE, this.cellFrameId);
    frameParamsE.addRule(RelativeLayout.RIGHT_OF, this.cellLeftId);
    secondaryFrameE.setLayoutParams(frameParamsE);


    // cellTop: top row, column 5, turned 270 degrees, above the second node.
    ImageView secondaryFrameF = new ImageView(this.activity);
    this.cellTopId = View.generateViewId();
    secondaryFrameF.setId(this.cellTopId);
    secondaryFrameF.setScaleType(ImageView.ScaleType.FIT_XY);
    secondaryFrameF.setRotation(270);
    RelativeLayout.LayoutParams frameParamsF = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsF.addRule(RelativeLayout.ABOVE, this.cellFrameId);
    frameParamsF.addRule(RelativeLayout.RIGHT_OF, this.cellCenterId);
    secondaryFrameF.setLayoutParams(frameParamsF);

    // cellFrameA, the first node: top row, column 1.
    ImageView secondaryFrameG = new ImageView(this.activity);
    this.cellFrameAId = View.generateViewId();
    secondaryFrameG.setId(this.cellFrameAId);
    RelativeLayout.LayoutParams frameParamsG = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsG.addRule(RelativeLayout.ABOVE, this.cellBottomId);
    frameParamsG.addRule(RelativeLayout.LEFT_OF, this.cellRightId);
    secondaryFrameG.setLayoutParams(frameParamsG);


    // cellFrameB, the second node: bottom row, column 5.
    ImageView secondaryFrameH = new ImageView(this.activity);
    this.cellFrameBId = View.generateViewId();
    secondaryFrameH.setId(this.cellFrameBId);
    RelativeLayout.LayoutParams frameParamsH = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    frameParamsH.addRule(RelativeLayout.RIGHT_OF, this.cellCenterId);
    secondaryFrameH.setLayoutParams(frameParamsH);

    // paddedCellC overlays cellFrameA with a third-of-a-cell padding on each side.
    ImageView secondaryFrameI = new ImageView(this.activity);
    this.paddedCellCId = View.generateViewId();
    secondaryFrameI.setId(this.paddedCellCId);
    secondaryFrameI.setPadding(this.cellSize / 3, this.cellSize / 3, this.cellSize / 3, this.cellSize / 3);
    RelativeLayout.LayoutParams frameParamsI = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsI.addRule(RelativeLayout.ABOVE, this.cellBottomId);
    frameParamsI.addRule(RelativeLayout.LEFT_OF, this.cellRightId);
    secondaryFrameI.setLayoutParams(frameParamsI);


    // paddedCellD overlays cellFrameB with the same padding.
    ImageView secondaryFrameJ = new ImageView(this.activity);
    this.paddedCellDId = View.generateViewId();
    secondaryFrameJ.setId(this.paddedCellDId);
    secondaryFrameJ.setPadding(this.cellSize / 3, this.cellSize / 3, this.cellSize / 3, this.cellSize / 3);
    RelativeLayout.LayoutParams frameParamsJ = new RelativeLayout.LayoutParams(this.cellSize, this.cellSize);
    frameParamsJ.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    frameParamsJ.addRule(RelativeLayout.RIGHT_OF, this.cellCenterId);
    secondaryFrameJ.setLayoutParams(frameParamsJ);


    TextView secondaryLabelA = new TextView(this.activity);
    this.labelAId = View.generateViewId();
    secondaryLabelA.setId(this.labelAId);
    secondaryLabelA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
    secondaryLabelA.setGravity(Gravity.CENTER);
    secondaryLabelA.setTextColor(Color.RED);
    secondaryLabelA.setTypeface(this.typeface);
    // Top row, starting just right of the first node.
    RelativeLayout.LayoutParams labelParamsA = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, this.cellSize);
    labelParamsA.addRule(RelativeLayout.ABOVE, this.cellBottomId);
    labelParamsA.addRule(RelativeLayout.RIGHT_OF, this.cellFrameAId);
    labelParamsA.setMargins(AssetDecoder.dpToPx(2.0f), 0, 0, 0);
    secondaryLabelA.setLayoutParams(labelParamsA);

    TextView secondaryLabelB = new TextView(this.activity);
    this.labelBId = View.generateViewId();
    secondaryLabelB.setId(this.labelBId);
    secondaryLabelB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
    secondaryLabelB.setGravity(Gravity.CENTER);
    secondaryLabelB.setTextColor(Color.RED);
    secondaryLabelB.setTypeface(this.typeface);
    // Bottom row, ending just left of the second node.
    RelativeLayout.LayoutParams labelParamsB = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, this.cellSize);
    labelParamsB.addRule(RelativeLayout.BELOW, this.cellTopId);
    labelParamsB.addRule(RelativeLayout.LEFT_OF, this.cellFrameBId);
    labelParamsB.setMargins(0, 0, AssetDecoder.dpToPx(2.0f), 0);
    secondaryLabelB.setLayoutParams(labelParamsB);

    secondaryLayout.addView(secondaryFrameA);
    secondaryLayout.addView(secondaryFrameB);
    secondaryLayout.addView(secondaryFrameC);
    secondaryLayout.addView(secondaryFrameD);
    secondaryLayout.addView(secondaryFrameE);
    secondaryLayout.addView(secondaryFrameF);
    secondaryLayout.addView(secondaryLabelA);
    secondaryLayout.addView(secondaryLabelB);
    secondaryLayout.addView(secondaryFrameG);
    secondaryLayout.addView(secondaryFrameH);
    secondaryLayout.addView(secondaryFrameI);
    secondaryLayout.addView(secondaryFrameJ);

    // Constructed only after all ids read by SecondaryCellHolder are assigned.
    return new SecondaryCellHolder(secondaryLayout);
  }

  /**
   * Edges count as inside: a release exactly at x == width still opens the level. A cancel, as
   * when the list takes the gesture for a scroll, counts as outside.
   */
  public final boolean isOutsideView(MotionEvent event, View view) {
    float x = event.getX();
    float y = event.getY();
    float width = (float) view.getWidth();
    float height = (float) view.getHeight();
    // Coordinates are in the touched view's own frame. With a width of 100, a release at x = −1 or
    // x = 100.5 is outside, and any y between 0 and the height keeps it in vertically.
    return event.getAction() == MotionEvent.ACTION_CANCEL || x < 0.0f || x > width || y < 0.0f || y > height;
  }

  /**
   * Fixed at 500 rows, so levels run 1 to 1000; the position == 499 checks in onBindViewHolder
   * depend on this count.
   */
  @Override
  public int getItemCount() {
    return 500;
  }

  /**
   * A row's id is its position.
   */
  @Override
  public long getItemId(int position) {
    return (long) position;
  }
}
