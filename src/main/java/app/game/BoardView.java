/*
 * Runs a rotate-the-tiles pipe puzzle board as an Android View. startLevel reads the level JSON
 * for the current board size, centers the grid, builds the tile bitmaps and their pre-rotated
 * drawables, and has loadCells create one TileSprite (for drawing) and one Way (for connection
 * checks) per occupied cell, with shuffled angles and a tap budget. onTouchEvent turns each
 * accepted tap into a quarter turn and then checks every Way for connection. Once all connect, it
 * submits FlowTask to a single-thread executor and arms a three-second timeout. onDraw eases
 * rotating tiles toward their target angle in 15 degree steps, and while flowing is set it plays
 * the flow tier by tier before posting GameResetTask. loadCells builds cells and pipes in the same
 * order, so index i names the same grid position in both arrays.
 */
package app.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.obvivio.waterflower.MenuActivity;
import com.obvivio.waterflower.WApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardView extends View {
    /**
     * The delay in milliseconds between the last flow tier and GameResetTask.
     */
    private static final int STEP_DELAY = 300;
    /**
     * colorIndex that the tile bitmaps were last built for. applyColorScheme compares against it
     * and returns early when nothing changed.
     */
    public int lastSrcColorIndex;
    /**
     * colorIndex last handed to FlowFrameBuilder. updateFrameColor starts no new thread while
     * colorIndex still equals it.
     */
    public int lastFrameColorIndex;
    /**
     * The four angles that loadCells picks from at random for every tile kind except straight.
     */
    public int[] rotations;
    /**
     * Pixel position of the grid's top-left corner, computed by getLayout. loadCells builds every
     * cell's bounds from it.
     */
    public float gridStartX;
    public float gridStartY;
    public float gridEndX;
    public float gridEndY;
    public int levelNumber;
    /**
     * Number of columns. Rows number squareCount + 1, both in getLayout's height math and in
     * loadCells' inner loop.
     */
    public int squareCount;
    public float viewWidth;
    public float viewHeight;
    /**
     * Side of one tile in pixels. The tile factories, the flow frame crop in onDraw, and the cell
     * bounds all use this value.
     */
    public float cellSize;
    /**
     * Spacing added around and between cells in loadCells. The constructor sets it to 0, and
     * getLayout leaves it out when centering.
     */
    public float gridGap;
    /**
     * Pause in milliseconds between flow animation frames. startLevel sets it to 7 for boards
     * wider than 6, otherwise 8.
     */
    public long redrawDelayMs;
    /**
     * Drawable tiles, parallel to pipes. Each TileSprite keeps its screen bounds, its current
     * angle and target angle, and its flow frame index and tier.
     */
    public TileSprite[] cells;
    /**
     * Connection model used to decide a win. A tap updates degrees at the same index as the tapped
     * cell.
     */
    public Way[] pipes;
    public GameFragment game;
    public GameCallback listener;
    /**
     * True while any cell's angle has not yet reached its target. onTouchEvent ignores taps while
     * it is set, so a new turn cannot start mid-rotation.
     */
    public boolean animating;
    /**
     * Highest flow tier. onDraw raises currentStep one tier at a time until the two match.
     */
    public int totalSteps;
    public int currentStep;
    public float downX;
    public float downY;
    /**
     * Progress counter. startLevel and the solve timeout reset it to 0.
     */
    public int solveProgress;
    /**
     * Set when a tap leaves every Way connected. It blocks further turns and the out-of-taps
     * dialog, and it is one condition for posting GameResetTask.
     */
    public boolean solving;
    /**
     * While true, onDraw runs the flow animation. The solve timeout leaves the board alone once it
     * is set.
     */
    public boolean flowing;
    /**
     * Must be true for onDraw to post GameResetTask when the last flow tier ends.
     */
    public boolean canReset;
    /**
     * Makes the first accepted tap of a level call updateFrameColor.
     */
    public boolean firstTouch;
    public Context context;
    public RingBitmap flowerTileFactory;
    public CircleBitmap sourceTileFactory;
    public LineBitmap straightTileFactory;
    public QuarterRingBitmap teeTileFactory;
    public CornerMask cornerTileFactory;
    public Bitmap flowerBitmap;
    public Bitmap cornerBitmap;
    public Bitmap teeBitmap;
    public Bitmap sourceBitmap;
    public Bitmap straightBitmap;
    public Paint pipePaint;
    public Paint flowPaint;
    /**
     * Tiles of the flow tier being animated. onDraw refills it with all cells whose tier equals
     * currentStep.
     */
    public List<TileSprite> visibleCells;
    public String tag;
    /**
     * Flow frame sequences indexed by tile.index. cornerFrames' length sets how many frames every
     * sequence plays.
     */
    public Bitmap[] cornerFramesReversed;
    public Bitmap[] cornerFrames;
    public Bitmap[] straightFramesDown;
    public Bitmap[] straightFramesUp;
    public Bitmap[] teeFramesA;
    public Bitmap[] teeFramesB;
    public Bitmap[] teeFramesC;
    /**
     * Pre-rotated tile drawables keyed "kind_angle", for example "1_90". buildRotatedDrawables
     * fills it.
     */
    public Map<String, BitmapDrawable> drawableCache;
    /**
     * Created anew for each solved board and shut down by the solve timeout if the flow has not
     * started.
     */
    public ExecutorService solverExecutor;
    /**
     * Palette index for the current level. Both colour rebuilds compare it with their last-used
     * value.
     */
    public int colorIndex;

    /**
     * Stores the view size, tile size and owning game. The cellSize argument replaces the 0
     * assigned a few lines earlier. Per-level state is set again by startLevel.
     */
    public BoardView(Context context, GameFragment game, int width, int height, float cellSize) {
        super(context);
        this.cellSize = 0;
        this.gridGap = 0;
        this.totalSteps = 0;
        this.currentStep = 0;
        this.downX = 0;
        this.downY = 0;
        this.solveProgress = 0;
        this.solving = false;
        this.flowing = false;
        this.canReset = true;
        this.firstTouch = true;
        this.rotations = new int[]{0, 90, 180, 270};
        this.tag = BoardView.class.getName();
        this.context = context;
        this.viewWidth = width;
        this.viewHeight = height;
        this.cellSize = cellSize;
        this.game = game;
    }

    /**
     * Centers the grid. With viewWidth 1080, cellSize 200 and squareCount 4, gridStartX is (1080 -
     * 800) / 2 = 140. With viewHeight 1920 and 5 rows, gridStartY is (1920 - 1000) / 2 = 460.
     */
    private void getLayout() {
        float x = (this.viewWidth - this.cellSize * this.squareCount) / 2;
        this.gridStartX = x;
        x = (this.viewHeight - this.cellSize * (this.squareCount + 1)) / 2;
        this.gridStartY = x;
    }

    /**
     * Returns the first Way of type 0, the type that loadCells starts at tier 0. Returns null when
     * the level has none.
     */
    private Way getWayIn() {
        for (int i = 0; i < this.pipes.length; ++i) {
            if (this.pipes[i].type == 0) {
                return this.pipes[i];
            }
        }
        return null;
    }

    /**
     * Only requests a garbage collection from the runtime.
     */
    public void releaseMemory() {
        System.gc();
    }

    /**
     * Also only requests a garbage collection. onDraw calls it after the last flow tier, once the
     * tier list is cleared.
     */
    public void collectGarbage() {
        System.gc();
    }

    /**
     * With no listener, sounds, score updates, the result dialog and GameResetTask posting are all
     * skipped.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * Resets all per-level state and rebuilds the board. The paints must exist before
     * applyColorScheme, and getLayout must run before loadCells, which places cells from
     * gridStartX and gridStartY.
     */
    public void startLevel(int levelNumber, int squareCount, String levelJson, ColorPalette palette, int colorIndex) {
        this.levelNumber = levelNumber;
        this.squareCount = squareCount;
        // Larger boards redraw the flow slightly faster: squareCount 7 gives 7 ms, squareCount 6
        // gives 8 ms.
        this.redrawDelayMs = squareCount > 6 ? 7 : 8;
        this.totalSteps = 0;
        this.currentStep = 0;
        this.downX = 0;
        this.downY = 0;
        this.solveProgress = 0;
        this.solving = false;
        this.flowing = false;
        this.canReset = true;
        this.firstTouch = true;
        this.colorIndex = colorIndex;
        this.visibleCells = new ArrayList<>();
        // New paints are made on every call, but applyColorScheme only hands them to new factories
        // when colorIndex has changed.
        this.pipePaint = new Paint();
        this.pipePaint.setColor(Color.parseColor(palette.fillHex));
        this.flowPaint = new Paint();
        this.flowPaint.setColor(Color.parseColor(palette.strokeHex));
        JSONObject json = null;
        try {
            // The level JSON holds one object per board size, keyed by the size as text, such as
            // "5". If parsing fails, json stays null.
            json = new JSONObject(levelJson).getJSONObject("" + this.squareCount);
        } catch (JSONException ignored) {
        }
        getLayout();
        applyColorScheme(this.cellSize);
        loadCells(json);
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // While flowing, the flow animation runs here. Tiles of the current tier step through their
        // frame bitmaps one per frame, and the next tier starts only when all of them have
        // finished.
        if (this.flowing) {
            // Records whether any tile of the current tier moved to its next frame on this pass.
            // False means the whole tier has finished.
            boolean advanced = false;
            if (this.currentStep <= this.totalSteps) {
                for (int i = 0; i < this.visibleCells.size(); ++i) {
                    TileSprite tile = this.visibleCells.get(i);
                    // straight tiles only have two distinct orientations
                    int straightAngle;
                    if (tile.kind == 2 && tile.angle != 180) {
                        straightAngle = tile.angle == 270 ? 90 : tile.angle;
                    } else {
                        straightAngle = 0;
                    }
                    // The frame index is bounded by cornerFrames, so every other frame array
                    // indexed below must be at least that long.
                    if (tile.index < this.cornerFrames.length) {
                        int rotation = tile.angle;
                        Bitmap localBitmap;
                        // Picks a frame sequence from tile kind, angle, and the direction value
                        // the flow arrived with. Any combination not listed leaves localBitmap
                        // null, and no flow frame is drawn for that tile.
                        switch (tile.kind) {
                            case 1: {
                                switch (tile.angle) {
                                    case 0:
                                        localBitmap = tile.direction == 0 ? this.cornerFrames[tile.index]
                                                : tile.direction == 2 ? this.cornerFramesReversed[tile.index] : null;
                                        break;
                                    case 90:
                                        localBitmap = tile.direction == 0 ? this.cornerFramesReversed[tile.index]
                                                : tile.direction == 3 ? this.cornerFrames[tile.index] : null;
                                        break;
                                    case 180:
                                        localBitmap = tile.direction == 1 ? this.cornerFrames[tile.index]
                                                : tile.direction == 3 ? this.cornerFramesReversed[tile.index] : null;
                                        break;
                                    case 270:
                                        localBitmap = tile.direction == 1 ? this.cornerFramesReversed[tile.index]
                                                : tile.direction == 2 ? this.cornerFrames[tile.index] : null;
                                        break;
                                    default:
                                        localBitmap = null;
                                        break;
                                }
                                break;
                            }
                            case 2: {
                                if (straightAngle == 0) {
                                    localBitmap = tile.direction == 0 ? this.straightFramesDown[tile.index]
                                            : tile.direction == 1 ? this.straightFramesUp[tile.index] : null;
                                    // Straight frames are rotated only by 0 or 90, because straightAngle
                                    // already folded the other two angles.
                                    rotation = 0;
                                } else if (straightAngle == 90) {
                                    localBitmap = tile.direction == 2 ? this.straightFramesUp[tile.index]
                                            : tile.direction == 3 ? this.straightFramesDown[tile.index] : null;
                                    rotation = 90;
                                } else {
                                    localBitmap = null;
                                }
                                break;
                            }
                            // Tee tiles have three sequences. Each quarter turn of the tile shifts
                            // which sequence answers each direction value.
                            case 3: {
                                switch (tile.angle) {
                                    case 0:
                                        localBitmap = tile.direction == 0 ? this.teeFramesA[tile.index]
                                                : tile.direction == 2 ? this.teeFramesB[tile.index]
                                                : tile.direction == 3 ? this.teeFramesC[tile.index] : null;
                                        break;
                                    case 90:
                                        localBitmap = tile.direction == 0 ? this.teeFramesB[tile.index]
                                                : tile.direction == 1 ? this.teeFramesC[tile.index]
                                                : tile.direction == 3 ? this.teeFramesA[tile.index] : null;
                                        break;
                                    case 180:
                                        localBitmap = tile.direction == 1 ? this.teeFramesA[tile.index]
                                                : tile.direction == 2 ? this.teeFramesC[tile.index]
                                                : tile.direction == 3 ? this.teeFramesB[tile.index] : null;
                                        break;
                                    case 270:
                                        localBitmap = tile.direction == 0 ? this.teeFramesC[tile.index]
                                                : tile.direction == 1 ? this.teeFramesB[tile.index]
                                                : tile.direction == 2 ? this.teeFramesA[tile.index] : null;
                                        break;
                                    default:
                                        localBitmap = null;
                                        break;
                                }
                                break;
                            }
                            default: {
                                localBitmap = null;
                                break;
                            }
                        }
                        // Kind 0 draws nothing during the flow. Kind 4 redraws its drawable and
                        // grows its overlay each frame.
                        if (tile.kind != 0) {
                            if (tile.kind == 4) {
                                tile.drawable.draw(canvas);
                                Matrix matrix = new Matrix();
                                matrix.postTranslate(tile.left, tile.top);
                                // The overlay grows from the cell center: index 0 gives scale 0.3,
                                // and index 10 gives 0.3 + 0.64 = 0.94.
                                float scale = 0.3f + (float) tile.index * 0.064f;
                                matrix.postScale(scale, scale, tile.left + this.cellSize / 2, tile.top + this.cellSize / 2);
                                canvas.drawBitmap(tile.hintBitmap, matrix, null);
                                matrix.reset();
                                // Index 0 is the flower's first flow frame, so the sound plays as
                                // the flower starts opening.
                                if (tile.index == 0 && this.listener != null) {
                                    // The listener must be a ScreenBinding. Any other
                                    // implementation fails on this cast.
                                    MenuActivity activity = ((ScreenBinding) this.listener).screen.activity;
                                    SoundPool sp = activity.soundPool;
                                    float f = activity.soundVolume;
                                    sp.play(activity.zfSoundId, f, f, 1, 0, 1f);
                                }
                            } else if (localBitmap != null) {
                                // The frame is rotated into a new cellSize by cellSize bitmap on
                                // each draw, then recycled once drawn. Every frame bitmap must be
                                // at least cellSize on each side.
                                Matrix matrix = new Matrix();
                                matrix.setRotate(rotation);
                                int size = (int) this.cellSize;
                                Bitmap rotated = Bitmap.createBitmap(localBitmap, 0, 0, size, size, matrix, true);
                                BitmapDrawable tileDrawable = new BitmapDrawable(this.getResources(), rotated);
                                tileDrawable.setBounds((int) tile.left, (int) tile.top, (int) tile.right, (int) tile.bottom);
                                tileDrawable.draw(canvas);
                                matrix.reset();
                                rotated.recycle();
                                tileDrawable.clearColorFilter();
                                tileDrawable.setCallback(null);
                            }
                        }

                        // On the last frame the tile becomes visible and its index stays put. From
                        // then on, the static drawing below shows it and the tile no longer sets
                        // advanced.
                        if (tile.index == this.cornerFrames.length - 1) {
                            tile.visible = true;
                        } else {
                            ++tile.index;
                            advanced = true;
                        }
                    }
                }
            }
            // The tier is done. Move to the next tier and collect every cell tagged with it, then
            // redraw at once to start its first frames.
            if (!advanced && this.currentStep < this.totalSteps) {
                ++this.currentStep;
                this.visibleCells.clear();
                this.visibleCells.addAll(new ArrayList<TileSprite>() {
                    {
                        for (int i = 0; i < BoardView.this.cells.length; ++i) {
                            if (BoardView.this.cells[i].tier == BoardView.this.currentStep) {
                                this.add(BoardView.this.cells[i]);
                            }
                        }
                    }
                });
                this.invalidate();
            } else if (advanced) {
                // Frames are still pending, so the next frame comes after redrawDelayMs rather
                // than at once.
                this.postInvalidateDelayed(this.redrawDelayMs);
            } else if (this.listener != null && this.solving && this.canReset) {
                this.visibleCells.clear();
                this.collectGarbage();
                this.postDelayed(new GameResetTask(this), STEP_DELAY);
            }
        }

        int flowerIndex = -1;
        // Set again below while any cell is still rotating.
        this.animating = false;
        for (int i = 0; i < this.cells.length; ++i) {
            if (this.cells[i].angle != this.cells[i].initialAngle) {
                // angle chases initialAngle, which holds the target set by the last tap, by 15
                // degrees per frame. For target 90 from 0 it steps 15, 30 … 90 over six frames.
                // For target 0 from 270 it climbs to 360, which wraps to 0.
                int angle = this.cells[i].angle + 15;
                switch (this.cells[i].initialAngle) {
                    case 0:
                        if (angle >= 360) {
                            angle = 0;
                        }
                        break;
                    case 90:
                        if (angle >= 90) {
                            angle = 90;
                        }
                        break;
                    case 180:
                        if (angle >= 180) {
                            angle = 180;
                        }
                        break;
                    case 270:
                        if (angle >= 270) {
                            angle = 270;
                        }
                        break;
                    default:
                        break;
                }
                this.cells[i].angle = angle;
            }

            // After the loop, flowerIndex holds the last kind 4 cell, or -1 if there is none.
            if (this.cells[i].kind == 4) {
                flowerIndex = i;
            }

            // Cells whose flow has finished draw their own end drawable. A flower also draws its
            // lit overlay at the scale its last frame reached.
            if (this.cells[i].visible) {
                if (this.cells[i].kind == 0) {
                    StringBuilder sizeLog = new StringBuilder();
                    sizeLog.append(" wTileArr[i].endBD.length=");
                    sizeLog.append(this.cells[i].drawable.getBitmap().getByteCount());
                    sizeLog.toString();
                }
                this.cells[i].drawable.draw(canvas);
                if (this.cells[i].kind == 4) {
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(this.cells[i].left, this.cells[i].top);
                    matrix.postScale(0.3f + (float) this.cells[i].index * 0.064f,
                            0.3f + (float) this.cells[i].index * 0.064f,
                            this.cells[i].left + this.cellSize / 2,
                            this.cells[i].top + this.cellSize / 2);
                    canvas.drawBitmap(this.cells[i].hintBitmap, matrix, null);
                    matrix.reset();
                }
            } else if (this.cells[i].index == 0) {
                TileSprite cell;
                // At rest, a cell uses the shared cached drawable for its kind and angle. Cells of
                // the same kind and angle share one drawable, so its bounds must be set just
                // before each draw.
                if (this.cells[i].angle == this.cells[i].initialAngle) {
                    if (this.cells[i].kind != 4) {
                        cell = this.cells[i];
                        drawableCache.get(cell.kind + "_" + cell.angle).setBounds((int) this.cells[i].left, (int) this.cells[i].top,
                                (int) this.cells[i].right, (int) this.cells[i].bottom);
                        drawableCache.get(cell.kind + "_" + cell.angle).draw(canvas);
                    }
                } else {
                    // While rotating, the plain base bitmap is drawn through a matrix that turns
                    // it about the cell center.
                    Bitmap localBitmap;
                    switch (this.cells[i].kind) {
                        case 0:
                            localBitmap = this.sourceBitmap;
                            break;
                        case 1:
                            localBitmap = this.cornerBitmap;
                            break;
                        case 2:
                            localBitmap = this.straightBitmap;
                            break;
                        case 3:
                            localBitmap = this.teeBitmap;
                            break;
                        case 4:
                            localBitmap = this.flowerBitmap;
                            break;
                        default:
                            localBitmap = null;
                            break;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(this.cells[i].left, this.cells[i].top);
                    matrix.postRotate(this.cells[i].angle, this.cells[i].left + this.cellSize / 2, this.cells[i].top + this.cellSize / 2);
                    canvas.drawBitmap(localBitmap, matrix, null);
                    matrix.reset();
                }

                // An unlit flower draws its second overlay at scale 0.3, because its index is
                // still 0 here.
                if (this.cells[i].kind == 4 && this.cells[i].index == 0) {
                    if (this.cells[i].angle == this.cells[i].initialAngle) {
                        cell = this.cells[i];
                        drawableCache.get(cell.kind + "_" + cell.angle).setBounds((int) this.cells[i].left, (int) this.cells[i].top,
                                (int) this.cells[i].right, (int) this.cells[i].bottom);
                        drawableCache.get(cell.kind + "_" + cell.angle).draw(canvas);
                    }

                    Matrix matrix = new Matrix();
                    matrix.postTranslate(this.cells[i].left, this.cells[i].top);
                    matrix.postScale(0.3f + (float) this.cells[i].index * 0.07f,
                            0.3f + (float) this.cells[i].index * 0.07f,
                            this.cells[i].left + this.cellSize * 0.5f,
                            this.cells[i].top + this.cellSize * 0.5f);
                    canvas.drawBitmap(this.cells[i].unlitBitmap, matrix, null);
                    matrix.reset();
                }
            }

            // the lit flower tile is drawn last so it stays on top
            if (i == this.cells.length - 1 && flowerIndex != -1 && this.cells[flowerIndex].kind == 4 && this.cells[flowerIndex].visible) {
                try {
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(this.cells[flowerIndex].left, this.cells[flowerIndex].top);
                    matrix.postScale(0.3f + (float) this.cells[flowerIndex].index * 0.064f,
                            0.3f + (float) this.cells[flowerIndex].index * 0.064f,
                            this.cells[flowerIndex].left + this.cellSize / 2,
                            this.cells[flowerIndex].top + this.cellSize / 2);
                    canvas.drawBitmap(this.cells[flowerIndex].hintBitmap, matrix, null);
                    matrix.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A cell still rotating invalidates only its own rectangle, so onDraw runs again and
            // advances it by 15 degrees until it reaches its target.
            if (this.cells[i].angle != this.cells[i].initialAngle) {
                this.animating = true;
                invalidate((int) this.cells[i].left, (int) this.cells[i].top, (int) this.cells[i].right, (int) this.cells[i].bottom);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the up event of a gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if both the down and up points lie in the same cell and no
                // cell is rotating. The first matching cell in array order wins, because both
                // branches end with break.
                for (int i = 0; i < this.cells.length; ++i) {
                    if (this.cells[i] != null && this.isTouchInCell(this.downX, this.downY, this.cells[i])
                            && this.isTouchInCell(event.getX(), event.getY(), this.cells[i]) && !this.animating) {
                        if (this.firstTouch) {
                            this.updateFrameColor();
                            this.firstTouch = false;
                        }

                        // With no taps left, a tap shows the result dialog with levelCleared false
                        // and plays a sound instead of turning the tile.
                        if (this.game.score == 0 && !this.solving) {
                            if (this.listener != null) {
                                GameFragment fragment = ((ScreenBinding) this.listener).screen;
                                fragment.levelCleared = false;
                                GameFragment.showResultDialog(fragment);
                                MenuActivity activity = ((ScreenBinding) this.listener).screen.activity;
                                activity.soundPool.play(activity.goSoundId, activity.soundVolume, activity.soundVolume, 4, 0, 1f);
                            }
                            break;
                        }

                        if (this.game.score > 0 && !this.solving) {
                            // A quarter turn clockwise: 270 + 90 = 360 wraps to 0. Only the target
                            // changes here, and onDraw animates angle toward it.
                            int angle = this.cells[i].initialAngle + 90;
                            if (angle == 360) {
                                angle = 0;
                            }
                            cells[i].initialAngle = angle;
                            if (cells[i].kind == 2) {
                                // straight pipes: 180 matches 0 and 270 matches 90
                                if (angle == 180) {
                                    angle = 0;
                                } else if (angle == 270) {
                                    angle = 90;
                                }
                                // The Way gets the folded angle, while the tile keeps the full
                                // angle for drawing.
                                pipes[i].degrees = angle;
                            } else {
                                pipes[i].degrees = angle;
                            }
                            // Every Way is checked without stopping early. One unconnected Way
                            // makes the tap a non-win.
                            boolean isTouchWin = true;
                            for (Way pipe : pipes) {
                                if (!pipe.isConnectedTo(pipes)) {
                                    isTouchWin = false;
                                }
                            }
                            solving = isTouchWin;
                            if (solving) {
                                // Each win gets a fresh single-thread executor, and the flow
                                // search starts from the Way that getWayIn returns.
                                this.solverExecutor = Executors.newSingleThreadExecutor();
                                Way sourceCell = this.getWayIn();
                                runSolver(this, sourceCell);

                                // if the flow has not started within three seconds, undo the solving state
                                this.postDelayed(() -> ((MenuActivity) this.context).runOnUiThread(() -> {
                                    // If flowing is set by then, the flow has started and the
                                    // timeout leaves everything alone.
                                    if (BoardView.this.flowing) {
                                        return;
                                    }

                                    // Undoes partial search results on every non-source Way.
                                    // Source Ways keep the tier 0 that loadCells gave them.
                                    for (Way pipe : BoardView.this.pipes) {
                                        if (pipe.type != 0) {
                                            pipe.tier = -1;
                                            pipe.inDirection = 0;
                                        }
                                    }

                                    BoardView.this.solving = false;
                                    BoardView.this.solveProgress = 0;
                                    BoardView.this.totalSteps = 0;
                                    // shutdownNow interrupts a FlowTask still running, and
                                    // clearing the field lets the next win create its own
                                    // executor.
                                    if (BoardView.this.solverExecutor != null) {
                                        if (!BoardView.this.solverExecutor.isShutdown()) {
                                            BoardView.this.solverExecutor.shutdownNow();
                                            BoardView.this.solverExecutor = null;
                                        }
                                    }
                                }), 3000);
                            }


                            // Redrawing just this cell starts its rotation animation, because its
                            // angle now differs from its target.
                            invalidate((int) this.cells[i].left, (int) this.cells[i].top, (int) this.cells[i].right, (int) this.cells[i].bottom);
                            if (listener != null) {
                                int type = cells[i].kind;
                                ScreenBinding boardListener = (ScreenBinding) this.listener;
                                GameFragment fragment = boardListener.screen;
                                if (fragment.score > 0) {
                                    // The sound follows the parity of the kind: kinds 0, 2 and 4
                                    // use the first rotate sound, and kinds 1 and 3 use the
                                    // second.
                                    int soundId = type % 2 == 0 ? fragment.activity.rotateSound1Id : fragment.activity.rotateSound2Id;
                                    MenuActivity activity = boardListener.screen.activity;
                                    activity.soundPool.play(soundId, activity.soundVolume, activity.soundVolume, 4, 0, 1f);
                                    // Each accepted turn spends one tap from the screen's score,
                                    // and the label shows the new count.
                                    fragment.score--;
                                    fragment.scoreText.setText(": " + boardListener.screen.score);
                                }
                            }
                        }
                        break;
                    }
                }
        }
        return true;
    }

    /**
     * Bounds are inclusive. With gridGap 0, a point on a shared edge lies in both neighbouring
     * cells, and onTouchEvent takes the first one.
     */
    public final boolean isTouchInCell(float x, float y, TileSprite c) {
        boolean b;
        if (x < c.left || x > c.right || y < c.top || y > c.bottom) {
            b = false;
        } else {
            b = true;
        }

        return b;
    }

    /**
     * onTouchEvent, onDraw and loadCells cast the listener to ScreenBinding before using it.
     */
    public void setMainViewStateChangeListener(GameCallback listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds all five tile bitmaps and their rotated drawables with new factories, but only when
     * colorIndex differs from the value used last time.
     */
    public void applyColorScheme(float size) {
        if (this.colorIndex == this.lastSrcColorIndex) {
            return;
        }

        this.lastSrcColorIndex = this.colorIndex;

        // Source tiles use flowPaint (strokeHex). All other factories share pipePaint
        // (fillHex).
        this.sourceTileFactory = new CircleBitmap(size, this.flowPaint);
        this.flowerTileFactory = new RingBitmap(size, this.pipePaint);
        this.straightTileFactory = new LineBitmap(size, this.pipePaint);
        this.cornerTileFactory = new CornerMask(size, this.pipePaint);
        this.teeTileFactory = new QuarterRingBitmap(size, this.pipePaint);
        this.sourceBitmap = sourceTileFactory.bitmap;
        this.straightBitmap = straightTileFactory.bitmap;
        this.cornerBitmap = cornerTileFactory.bitmap;
        this.teeBitmap = teeTileFactory.bitmap;
        this.flowerBitmap = flowerTileFactory.bitmap;

        // List order sets the cache key prefix: 0 sourceBitmap, 1 cornerBitmap, 2 straightBitmap, 3
        // teeBitmap, 4 flowerBitmap. The switch on kind in onDraw uses the same mapping.
        buildRotatedDrawables(new ArrayList<Bitmap>() {
            {
                this.add(sourceBitmap);
                this.add(cornerBitmap);
                this.add(straightBitmap);
                this.add(teeBitmap);
                this.add(flowerBitmap);
            }
        });
    }

    /**
     * Makes four drawables per bitmap, for 0, 90, 180 and 270 degrees. Five bitmaps give 20
     * entries, the same as the LruMap capacity passed here. No bounds are set, so onDraw sets them
     * before each draw.
     */
    public void buildRotatedDrawables(List<Bitmap> images) {
        drawableCache = new LruMap<>(20);

        for (int i = 0; i < images.size(); i++) {
            Bitmap bitmap = images.get(i);
            BitmapDrawable bitmapDrawableOld = new BitmapDrawable(WApplication.instance.getResources(), bitmap);
            Matrix matrix = new Matrix();
            matrix.setRotate(90);
            Bitmap rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            BitmapDrawable bitmapDrawable90 = new BitmapDrawable(WApplication.instance.getResources(), rotateBmp);
            matrix.reset();
            matrix = new Matrix();
            matrix.setRotate(180);
            rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            BitmapDrawable bitmapDrawable180 = new BitmapDrawable(WApplication.instance.getResources(), rotateBmp);
            // The straight bitmap at index 2 looks the same after a half turn, so 180 reuses the 0
            // drawable and 270 reuses the 90 drawable.
            if (i == 2) {
                bitmapDrawable180 = bitmapDrawableOld;
            }
            matrix.reset();
            matrix = new Matrix();
            matrix.setRotate(270);
            rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            BitmapDrawable bitmapDrawable270 = new BitmapDrawable(WApplication.instance.getResources(), rotateBmp);
            if (i == 2) {
                bitmapDrawable270 = bitmapDrawable90;
            }
            matrix.reset();
            drawableCache.put(
                    i + "_0", bitmapDrawableOld);
            drawableCache.put(
                    i + "_90", bitmapDrawable90);
            drawableCache.put(
                    i + "_180", bitmapDrawable180);
            drawableCache.put(
                    i + "_270", bitmapDrawable270);
        }
    }

    /**
     * Starts FlowFrameBuilder for this view on a new thread and returns without waiting for it.
     */
    public void updateFrameColor() {
        if (colorIndex == this.lastFrameColorIndex) {
            return;
        }
        this.lastFrameColorIndex = colorIndex;

        // Each change of colorIndex starts its own thread for FlowFrameBuilder.
        Thread thread = new Thread(new FlowFrameBuilder(this));
        thread.start();
    }

    /**
     * Reads one cell per key "i_j", where i is the column from 0 to squareCount - 1 and j is the
     * row from 0 to squareCount. Each value is "type_degrees". Absent keys leave a hole, and the
     * quarter turns needed to solve every cell are summed into moveCount.
     */
    public void loadCells(JSONObject jsonObject) {
        Random r = new Random();
        List<TileSprite> tiles = new ArrayList<>();
        List<Way> pipeArr = new ArrayList<>();
        int moveCount = 0;
        Way pipe;
        int i;
        int j;
        for (i = 0; i < squareCount; i++) {
            for (j = 0; j < squareCount + 1; j++) {
                String content = jsonObject.optString(i + "_" + j, null);
                if (content != null) {
                    String[] p = content.split("_");
                    int defaultType = Integer.valueOf(p[0]);
                    int defaultDegrees = Integer.valueOf(p[1]);
                    int randomDegrees;
                    // A straight tile always starts in the other orientation: solved 0 starts at
                    // 90, and any other solved angle starts at 0.
                    if (defaultType == 2) {
                        randomDegrees = defaultDegrees == 0 ? 90 : 0;
                    } else {
                        randomDegrees = rotations[r.nextInt(4)];
                    }
                    // With gridStartX 140, gridGap 0 and cellSize 200, column 2 spans 540 to 740.
                    float left = gridStartX + gridGap + i * (cellSize + gridGap);
                    float top = gridStartY + gridGap + j * (cellSize + gridGap);
                    float right = left + cellSize;
                    float bottom = top + cellSize;
                    // quarter turns needed to bring the tile back to its solved angle
                    int tmpMoveCount;
                    switch (defaultDegrees) {
                        case 0:
                            if (defaultType == 2) {
                                tmpMoveCount = 1;
                            } else {
                                // Clockwise quarter turns back to the solved angle. Solved 0 from
                                // 90 takes 3 turns (90, 180, 270, 0), and from 270 it takes 1.
                                tmpMoveCount = randomDegrees == 90 ? 3 : (randomDegrees == 180) ? 2 : randomDegrees == 270 ? 1 : 0;
                            }
                            break;
                        case 90:
                            if (defaultType == 2) {
                                tmpMoveCount = 1;
                            } else {
                                // Solved 90 from 180 takes 3 turns (180, 270, 0, 90), and from 0
                                // it takes 1.
                                tmpMoveCount = randomDegrees == 0 ? 1 : (randomDegrees == 180) ? 3 : randomDegrees == 270 ? 2 : 0;
                            }
                            break;
                        case 180:
                            tmpMoveCount = randomDegrees == 0 ? 2 : randomDegrees == 90 ? 1 : (randomDegrees == 270) ? 3 : 0;
                            break;
                        case 270:
                            tmpMoveCount = randomDegrees == 0 ? 3 : randomDegrees == 90 ? 2 : (randomDegrees == 180) ? 1 : 0;
                            break;
                        default: {
                            tmpMoveCount = 0;
                            break;
                        }
                    }
                    moveCount += tmpMoveCount;

                    TileSprite tileSprite = new TileSprite(i, j, defaultType, randomDegrees, left, top, right, bottom, cellSize, this.levelNumber);
                    tiles.add(tileSprite);
                    // Source Ways start at tier 0. Other Ways keep whatever tier the Way
                    // constructor gives them.
                    if (defaultType == 0) {
                        pipe = new Way(defaultType, randomDegrees, i, j);
                        pipe.tier = 0;
                        pipeArr.add(pipe);
                    } else {
                        pipe = new Way(defaultType, randomDegrees, i, j);
                        pipeArr.add(pipe);
                    }
                }
            }
        }
        // Both arrays are sized to the cells actually present, so a missing key shortens them
        // rather than leaving null entries.
        tiles.toArray(this.cells = new TileSprite[tiles.size()]);
        pipeArr.toArray(this.pipes = new Way[pipeArr.size()]);
        if (this.listener != null) {
            ScreenBinding boardListener = (ScreenBinding) this.listener;
            // The spare taps depend on the screen's squareCount, not this view's field.
            int squareCount = boardListener.screen.squareCount;
            int extra = 15;
            if (squareCount == 3 || squareCount == 4) {
                extra = 5;
            } else if (squareCount == 5 || squareCount == 6) {
                extra = 10;
            }
            GameFragment v = boardListener.screen;
            // The score is the number of taps allowed. With moveCount 12 on squareCount 3 it is 12
            // + 5 = 17. Board sizes outside 3 to 6 get 15 spare taps.
            v.score = moveCount + extra;
            v.scoreText.setText(": " + boardListener.screen.score);
            boardListener.screen.levelText.setText("#: " + boardListener.screen.level);
        }
    }

    /**
     * solverExecutor must exist before this call. onTouchEvent creates it just before, so FlowTask
     * runs on that executor's single thread and off the UI thread.
     */
    public static void runSolver(BoardView view, Way wayIn) {
        view.solverExecutor.execute(new FlowTask(view, wayIn));
    }
}
