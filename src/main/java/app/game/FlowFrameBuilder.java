/*
 * Renders the animation frames that show flow filling a pipe tile, and stores them as seven bitmap
 * arrays on the BoardView. Each block reads one source tile from the board (a LineBitmap, a
 * CornerMask or a QuarterRingBitmap) and board.flowPaint. For frame i it draws on a fresh copy of
 * that tile, with flowPaint covering (i + 1) / frameCount of a strip or quarter ring, so the last
 * frame is fully covered. Frames are independent copies of the untouched source, not built on one
 * another. The tile factories and flowPaint must be set on the board before run is called. Each
 * block writes only its own board field, so the blocks' order does not matter.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.util.GeometryUtils;

/**
 * As a Runnable, run takes no arguments and returns nothing, so all input comes from board and all
 * output goes back into board's fields.
 */
public class FlowFrameBuilder implements Runnable {
    /**
     * Source of the tile bitmaps and paint, and destination of every frame array built here.
     */
    public final BoardView board;

    public FlowFrameBuilder(BoardView boardView) {
        this.board = boardView;
    }

    @Override
    public void run() {

        { // Rectangle growing down from the top edge
            // The straight tile's bitmap height is split into frameCount equal bands; frame i
            // fills bands 0 through i, counting from the top.
            LineBitmap sourceTile = this.board.straightTileFactory;
            Paint canvasPaint = this.board.flowPaint;
            // A zero frame count yields an empty array, since the loop never runs.
            float frameCount = sourceTile.frameCount;
            Bitmap[] frames = new Bitmap[(int) frameCount];
            // Example: a 90 px tall tile with 9 frames gives 10 px bands, so frame 0 fills y 0 to
            // 10 and frame 8 fills 0 to 90.
            float segmentHeight = sourceTile.bitmap.getHeight() / frameCount;

            for (int i = 0; i < sourceTile.frameCount; i++) {
                // A mutable ARGB_8888 copy lets a Canvas draw on it while the source tile stays
                // unchanged for the next frame.
                Bitmap frameBitmap = sourceTile.bitmap.copy(Bitmap.Config.ARGB_8888, true);


                Canvas frameCanvas = new Canvas(frameBitmap);
                // Clear bits 0 and set bits anti-alias plus bitmap filtering, turning both on for
                // every draw on this canvas whatever flowPaint's own flags are.
                frameCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
                // Only the span between the tile's startX and endX is filled, not the bitmap's
                // full width.
                frameCanvas.drawRect(sourceTile.startX, 0, sourceTile.endX, ((i * segmentHeight) + segmentHeight), canvasPaint);
                // The array holds a further copy of the drawn bitmap, not the canvas's bitmap
                // itself.
                frames[i] = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Set once, after every slot is filled.
            this.board.straightFramesDown = frames;
        }

        { // Rectangle growing up from the bottom edge
            LineBitmap sourceTile = this.board.straightTileFactory;
            Paint canvasPaint = this.board.flowPaint;
            float frameCount = sourceTile.frameCount;
            Bitmap[] frames = new Bitmap[(int) frameCount];
            float segmentHeight = sourceTile.bitmap.getHeight() / frameCount;

            for (int i = 0; i < sourceTile.frameCount; i++) {
                Bitmap frameBitmap = sourceTile.bitmap.copy(Bitmap.Config.ARGB_8888, true);


                Canvas frameCanvas = new Canvas(frameBitmap);
                frameCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
                // The same bands counted from the bottom: with a 90 px tile and 9 frames, frame 0
                // covers y 80 to 90 and frame 8 covers 0 to 90.
                frameCanvas.drawRect(sourceTile.startX, frameBitmap.getHeight() - ((i * segmentHeight) + segmentHeight), sourceTile.endX, frameBitmap.getHeight(), canvasPaint);
                frames[i] = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Same length as straightFramesDown, since both use the straight tile's frameCount.
            this.board.straightFramesUp = frames;
        }

        { // Arc growing from 0 degrees
            // Corner frames fill a quarter ring around the tile's top-left corner, clockwise from
            // the top edge; 0 degrees points right along y = 0.
            CornerMask sourceTile = this.board.cornerTileFactory;
            Paint canvasPaint = this.board.flowPaint;
            float frameCount = sourceTile.frameCount;
            // Sweep per frame; a frame count of 9 gives 10 degrees, so frame 0 sweeps 10 and the last
            // sweeps the full 90.
            float rotationIncrement = 90.0f / frameCount;
            Bitmap[] frames = new Bitmap[(int) frameCount];


            for (int i = 0; i < sourceTile.frameCount; i++) {
                Bitmap frameBitmap = sourceTile.bitmap.copy(Bitmap.Config.ARGB_8888, true);


                Canvas frameCanvas = new Canvas(frameBitmap);
                frameCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
                // The oval is centered on the bitmap's top-left corner and is ringWidth wider and
                // taller than the bitmap, so only its 0 to 90 degree quarter lands inside the
                // tile.
                frameCanvas.drawArc((-sourceTile.bitmap.getWidth() / 2.0f) - (sourceTile.ringWidth / 2.0f), (-sourceTile.bitmap.getHeight() / 2.0f) - (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getWidth() / 2.0f) + (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getHeight() / 2.0f) + (sourceTile.ringWidth / 2.0f), 0, (i * rotationIncrement) + rotationIncrement, true, canvasPaint);
                // Because useCenter is true, the fill is a pie wedge reaching the corner. This
                // CLEAR paint then erases a fixed 0 to 90 wedge whose bounds come from
                // GeometryUtils.innerStart and innerEnd, leaving only what lies outside it.
                Paint sidePaint = new Paint();
                sidePaint.setColor(Color.TRANSPARENT);
                // CLEAR writes transparent pixels over everything under the wedge, source tile
                // pixels included.
                sidePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // The erased wedge is the same in every frame; only the filled sweep changes.
                frameCanvas.drawArc(GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), 0, 90, true, sidePaint);
                frames[i] = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Length is the CornerMask frameCount; index i holds the arc after i + 1 steps.
            this.board.cornerFrames = frames;
        }

        { // Arc growing back from 90 degrees
            // Same corner, but the fill starts at the left edge (90 degrees points down along x =
            // 0) and grows back toward the top edge.
            CornerMask sourceTile = this.board.cornerTileFactory;
            Paint canvasPaint = this.board.flowPaint;
            float frameCount = sourceTile.frameCount;
            float rotationIncrement = 90.0f / frameCount;
            Bitmap[] frames = new Bitmap[(int) frameCount];


            for (int i = 0; i < sourceTile.frameCount; i++) {
                Bitmap frameBitmap = sourceTile.bitmap.copy(Bitmap.Config.ARGB_8888, true);


                Canvas frameCanvas = new Canvas(frameBitmap);
                frameCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
                // The pie starts at 90 - s with a fixed 90 degree sweep, and only its 90 - s to 90
                // part lies on the tile. With 9 frames, frame 0 starts at 80 and shows 80 to 90,
                // and the last frame starts at 0 and shows the full quarter.
                frameCanvas.drawArc((-sourceTile.bitmap.getWidth() / 2.0f) - (sourceTile.ringWidth / 2.0f), (-sourceTile.bitmap.getHeight() / 2.0f) - (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getWidth() / 2.0f) + (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getHeight() / 2.0f) + (sourceTile.ringWidth / 2.0f), 90 - ((i * rotationIncrement) + rotationIncrement), 90, true, canvasPaint);
                Paint sidePaint = new Paint();
                sidePaint.setColor(Color.TRANSPARENT);
                sidePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // Same erasing wedge as the forward corner, applied after the fill.
                frameCanvas.drawArc(GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), 0, 90, true, sidePaint);
                frames[i] = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Same length as cornerFrames, since both read cornerTileFactory.frameCount.
            this.board.cornerFramesReversed = frames;
        }

        { // Two arcs: left from 0 degrees, right back from 180 degrees
            // Tee frames draw two quarter rings: one around the top-left corner, as for corners,
            // and one around the top-right corner.
            QuarterRingBitmap sourceTile = this.board.teeTileFactory;
            Paint canvasPaint = this.board.flowPaint;
            // Frame count and step come from QuarterRingBitmap here, not CornerMask, so these three arrays can
            // differ in length from the ones above.
            float frameCount = sourceTile.frameCount;
            float rotationIncrement = 90.0f / frameCount;
            Bitmap[] frames = new Bitmap[(int) frameCount];


            for (int i = 0; i < sourceTile.frameCount; i++) {
                Bitmap frameBitmap = sourceTile.bitmap.copy(Bitmap.Config.ARGB_8888, true);


                Canvas frameCanvas = new Canvas(frameBitmap);
                frameCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
                // The left ring grows clockwise from the top edge, as in cornerFrames.
                frameCanvas.drawArc((-sourceTile.bitmap.getWidth() / 2.0f) - (sourceTile.ringWidth / 2.0f), (-sourceTile.bitmap.getHeight() / 2.0f) - (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getWidth() / 2.0f) + (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getHeight() / 2.0f) + (sourceTile.ringWidth / 2.0f), 0, (i * rotationIncrement) + rotationIncrement, true, canvasPaint);

                // The left ring's wedge is erased before the right ring is drawn, so this erase
                // cannot remove right-ring pixels.
                Paint clearPaint = new Paint();
                clearPaint.setColor(Color.TRANSPARENT);
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                frameCanvas.drawArc(GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), 0, 90, true, clearPaint);

                // The right oval spans w/2 - r/2 to 1.5w + r/2 horizontally, which centres it on
                // (w, 0), the top-right corner; for example, w 100 and r 20 give x bounds 40 and
                // 160. It starts at 180, which points left along the top edge, and a negative
                // sweep turns counterclockwise toward 90, so this ring also grows down from the
                // top edge.
                frameCanvas.drawArc((sourceTile.bitmap.getWidth() / 2.0f) - (sourceTile.ringWidth / 2.0f), (-sourceTile.bitmap.getHeight() / 2.0f) - (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getWidth() * 1.5f) + (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getHeight() / 2.0f) + (sourceTile.ringWidth / 2.0f), 180, -((i * rotationIncrement) + rotationIncrement), true, canvasPaint);
                // The right erasing wedge spans 90 to 180, the quarter of that circle that lies on
                // the tile.
                Paint rightClearPaint = new Paint();
                rightClearPaint.setColor(Color.TRANSPARENT);
                rightClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                frameCanvas.drawArc(GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() * 1.5f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), 90, 90, true, rightClearPaint);

                frames[i] = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Both rings in these frames start at the top edge and advance together by the same
            // step.
            this.board.teeFramesA = frames;
        }
        { // Two arcs: left back from 90 degrees, right back from 180 degrees
            QuarterRingBitmap sourceTile = this.board.teeTileFactory;
            Paint canvasPaint = this.board.flowPaint;
            float frameCount = sourceTile.frameCount;
            float rotationIncrement = 90.0f / frameCount;
            Bitmap[] frames = new Bitmap[(int) frameCount];


            for (int i = 0; i < sourceTile.frameCount; i++) {
                Bitmap frameBitmap = sourceTile.bitmap.copy(Bitmap.Config.ARGB_8888, true);


                Canvas frameCanvas = new Canvas(frameBitmap);
                frameCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
                // Same backward left arc as the cornerFramesReversed frames: only 90 - s to 90
                // lands on the tile.
                frameCanvas.drawArc((-sourceTile.bitmap.getWidth() / 2.0f) - (sourceTile.ringWidth / 2.0f), (-sourceTile.bitmap.getHeight() / 2.0f) - (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getWidth() / 2.0f) + (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getHeight() / 2.0f) + (sourceTile.ringWidth / 2.0f), 90 - ((i * rotationIncrement) + rotationIncrement), 90, true, canvasPaint);

                Paint clearPaint = new Paint();
                clearPaint.setColor(Color.TRANSPARENT);
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                frameCanvas.drawArc(GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), 0, 90, true, clearPaint);

                // The right ring is identical to teeFramesA, so only the left ring's direction
                // differs between the two arrays.
                frameCanvas.drawArc((sourceTile.bitmap.getWidth() / 2.0f) - (sourceTile.ringWidth / 2.0f), (-sourceTile.bitmap.getHeight() / 2.0f) - (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getWidth() * 1.5f) + (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getHeight() / 2.0f) + (sourceTile.ringWidth / 2.0f), 180, -((i * rotationIncrement) + rotationIncrement), true, canvasPaint);
                Paint rightClearPaint = new Paint();
                rightClearPaint.setColor(Color.TRANSPARENT);
                rightClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                frameCanvas.drawArc(GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() * 1.5f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), 90, 90, true, rightClearPaint);

                frames[i] = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Length comes from teeTileFactory.frameCount, matching teeFramesA and teeFramesC.
            this.board.teeFramesB = frames;
        }
        { // Two arcs: left from 0 degrees, right from 90 degrees
            QuarterRingBitmap sourceTile = this.board.teeTileFactory;
            Paint canvasPaint = this.board.flowPaint;
            float frameCount = sourceTile.frameCount;
            float rotationIncrement =  90.0f / frameCount;
            Bitmap[] frames = new Bitmap[(int) frameCount];


            for (int i = 0; i < sourceTile.frameCount; i++) {
                Bitmap frameBitmap = sourceTile.bitmap.copy(Bitmap.Config.ARGB_8888, true);


                Canvas frameCanvas = new Canvas(frameBitmap);
                frameCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
                frameCanvas.drawArc((-sourceTile.bitmap.getWidth() / 2.0f) - (sourceTile.ringWidth / 2.0f), (-sourceTile.bitmap.getHeight() / 2.0f) - (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getWidth() / 2.0f) + (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getHeight() / 2.0f) + (sourceTile.ringWidth / 2.0f), 0, (i * rotationIncrement) + rotationIncrement, true, canvasPaint);

                Paint clearPaint = new Paint();
                clearPaint.setColor(Color.TRANSPARENT);
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                frameCanvas.drawArc(GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), 0, 90, true, clearPaint);

                // The right ring starts at 90, pointing down along the right edge (x = w), and
                // sweeps clockwise toward 180, so it grows up toward the top edge while the left
                // ring grows down from it. With 9 frames, frame 0 covers 90 to 100.
                frameCanvas.drawArc((sourceTile.bitmap.getWidth() / 2.0f) - (sourceTile.ringWidth / 2.0f), (-sourceTile.bitmap.getHeight() / 2.0f) - (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getWidth() * 1.5f) + (sourceTile.ringWidth / 2.0f), (sourceTile.bitmap.getHeight() / 2.0f) + (sourceTile.ringWidth / 2.0f), 90, (i * rotationIncrement) + rotationIncrement, true, canvasPaint);
                Paint rightClearPaint = new Paint();
                rightClearPaint.setColor(Color.TRANSPARENT);
                rightClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // Same right erasing wedge as in the other tee arrays, drawn last so it trims the
                // ring just filled.
                frameCanvas.drawArc(GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerStart(sourceTile.ringWidth, 2.0f, (-sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getWidth() * 1.5f), sourceTile.ringWidth), GeometryUtils.innerEnd(sourceTile.ringWidth, 2.0f, (sourceTile.bitmap.getHeight() / 2.0f), sourceTile.ringWidth), 90, 90, true, rightClearPaint);

                frames[i] = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Last of the seven arrays; run returns once it is set.
            this.board.teeFramesC = frames;
        }
    }
}
