package app.game;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.AssetDecoder;
import com.obvivio.waterflower.MenuActivity;
import com.obvivio.waterflower.R;
import com.obvivio.waterflower.WApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

public class GameFragment extends Fragment {

    public String tag = GameFragment.class.getName();
    public MenuActivity activity;
    public DisplayMetrics displayMetrics;
    public int cellSize;
    public int gap;

    public boolean soundEnabled;
    public RelativeLayout scoreBar;
    public TextView levelText;
    public ImageView homeButton;
    public TextView scoreText;
    public RelativeLayout bottomBar;
    public BoardView logic;
    public RelativeLayout rootLayout;
    public RelativeLayout historyLayout;
    public Typeface typeface;

    public ImageView leftImage;
    public ImageView rightImage;
    public ImageView titleImage;
    public int level = 1;
    public int levelIndex;
    public int score;
    public int extraCount;
    public RelativeLayout.LayoutParams homeParams;
    public boolean isSkipped = false;
    public ColorPalette theme;
    public int stepValue = 10;
    public GradientDrawable bottomBarBackground;
    public long lastActionTime;
    public Dialog resultDialog;
    public RelativeLayout dialogContent;
    public TextView retryButton;
    public TextView nextButton;
    public boolean isFailed;
    public ImageView previewImage;
    public RelativeLayout resultDialogRow;
    public boolean isMoving;
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the fragment, and handleMessage changes views on that thread.
     */
    public Handler moveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // one step of easing the dragged views back to rest
                case 103:
                    // The message object must be an Object[] of at least nine entries. Views sit
                    // at 0 to 2 and step sizes at 3 to 5, each a boxed Float; a Double there
                    // throws ClassCastException on the cast. An optional second view sits at 6,
                    // and its two steps at 7 and 8 are read only when index 6 is non-null.
                    Object[] object = (Object[]) msg.obj;
                    View isoView = (View) object[0];
                    View lView = (View) object[1];
                    View rView = (View) object[2];
                    float avg = (float) object[3];
                    float avgY = (float) object[4];
                    float avgR = (float) object[5];
                    float tX = 0;
                    float tY = 0;
                    View anotherView = null;
                    float avgX1R = 0;
                    float avgX2R = 0;
                    if(object[6] != null){
                        anotherView = (View) object[6];
                        avgX1R = (float) object[7];
                        avgX2R = (float) object[8];
                    }

                    // Each message moves the offset one step toward zero and clamps at zero
                    // instead of overshooting: a translation of 25 with a step of 10 goes 25, 15,
                    // 5, 0.
                    if(isoView.getTranslationX() != 0){
                        if(isoView.getTranslationX() > 0){
                            if(isoView.getTranslationX() - avg < 0){
                                tX = 0;
                            }else{
                                tX = isoView.getTranslationX() - avg;
                            }
                        }else{
                            if(isoView.getTranslationX() + avg > 0){
                                tX = 0;
                            }else{
                                tX = isoView.getTranslationX() + avg;
                            }
                        }
                    }

                    if(isoView.getTranslationY() != 0){
                        if(isoView.getTranslationY() > 0){
                            if(isoView.getTranslationY() - avgY < 0){
                                tY = 0;
                            }else{
                                tY = isoView.getTranslationY() - avgY;
                            }
                        }else{
                            if(isoView.getTranslationY() + avgY > 0){
                                tY = 0;
                            }else{
                                tY = isoView.getTranslationY() + avgY;
                            }
                        }
                    }

                    // The optional second view eases on its own steps, X by object[7] and Y by
                    // object[8], with the same clamp at zero.
                    float tX2 = 0;
                    float tY2 = 0;
                    if (anotherView != null && anotherView.getTranslationX() != 0){
                        if(anotherView.getTranslationX() > 0){
                            if(anotherView.getTranslationX() - avgX1R < 0){
                                tX2 = 0;
                            }else{
                                tX2 = anotherView.getTranslationX() - avgX1R;
                            }
                        }else{
                            if(anotherView.getTranslationX() + avgX1R > 0){
                                tX2 = 0;
                            }else{
                                tX2 = anotherView.getTranslationX() + avgX1R;
                            }
                        }
                    }

                    if (anotherView != null && anotherView.getTranslationY() != 0){
                        if(anotherView.getTranslationY() > 0){
                            if(anotherView.getTranslationY() - avgX2R < 0){
                                tY2 = 0;
                            }else{
                                tY2 = anotherView.getTranslationY() - avgX2R;
                            }
                        }else{
                            if(anotherView.getTranslationY() + avgX2R > 0){
                                tY2 = 0;
                            }else{
                                tY2 = anotherView.getTranslationY() + avgX2R;
                            }
                        }
                    }

                    // Rotation is read from lView only and the result is applied to both side
                    // views, so the two must be kept at the same angle.
                    float rD = 0;
                    if(lView.getRotation() != 0){
                        if(lView.getRotation() > 0){
                            if(lView.getRotation() - avgR < 0){
                                rD = 0;
                            }else{
                                rD = lView.getRotation() - avgR;
                            }
                        }else{
                            if(lView.getRotation() + avgR > 0){
                                rD = 0;
                            }else{
                                rD = lView.getRotation() + avgR;
                            }
                        }
                    }

                    isoView.setTranslationX(tX);
                    isoView.setTranslationY(tY);
                    if (anotherView != null){
                        anotherView.setTranslationX(tX2);
                        anotherView.setTranslationY(tY2);
                    }

                    // The side views drop their horizontal offset at once but take the first
                    // view's new vertical offset, so they stay level with it while it settles.
                    lView.setTranslationX(0);
                    lView.setTranslationY(tY);
                    rView.setTranslationX(0);
                    rView.setTranslationY(tY);

                    lView.setRotation(rD);
                    rView.setRotation(rD);

                    // Only the first view's offsets decide isMoving; the second view and the
                    // rotation can still be nonzero when it turns false.
                    isMoving = !(tX == 0 && tY == 0);

                    break;
            }
        }

        ;
    };

    public static boolean musicOn = true;
    public static boolean effectOn = true;

    public MediaPlayer mediaPlayer;

    public static boolean isTouchOutsideFor(GameFragment fragment, MotionEvent event, View view) {
        return fragment.isTouchOutside(event, view);
    }

    /**
     * Returns the value it stores, so a caller can use the assignment inside an expression.
     */
    public static boolean setSoundEnabled(GameFragment fragment, boolean enabled) {
        fragment.soundEnabled = enabled;
        return enabled;
    }

    @Override
    public void onPause() {
        // When sound is disabled the player is left as it is, both here and in onResume.
        if (this.mediaPlayer != null && this.soundEnabled) {
            this.mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (this.mediaPlayer != null && this.soundEnabled) {
            this.mediaPlayer.start();
        }
        super.onResume();
    }

    /**
     * This only sets the source and prepares; playback starts through start(), as in onResume.
     * prepare() is synchronous and blocks the calling thread until the asset is ready. It is meant
     * for a player in the Idle state: a second call without reset() throws IllegalStateException,
     * which the catch swallows after closing the asset.
     */
    public final void playBackgroundMusic() {
        AssetFileDescriptor afd = null;
        try {
            mediaPlayer.setVolume(activity.musicVolume, activity.musicVolume);
            afd = this.activity.getAssets().openFd("dp9.aac");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });
            afd.close();
        } catch (Exception localException) {
            try {
                if (afd != null) {
                    afd.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Debounces taps: returns true when called again within 300 ms.
     */
    public final boolean isTooSoon() {
        // uptimeMillis is monotonic, so changing the wall clock cannot open or close the window.
        final long now = SystemClock.uptimeMillis();
        if (now - lastActionTime < 300) {
            return true;
        }
        // The timestamp moves only on accepted taps. With taps at 0, 200 and 400 ms, the second is
        // rejected and the third is accepted, because it is 400 ms after the last accepted one.
        lastActionTime = now;
        return false;
    }

    public final void updateLevel() {
        Map<String, String> levelData = AppPrefs.queryAds(level);
        // Integer.valueOf throws NumberFormatException when "n" is absent or not a decimal number;
        // nothing here catches it.
        levelIndex = Integer.valueOf(
                levelData.get("n"));
        // levelIndex is stored even without a board; the level itself is started only when a board
        // exists.
        if (logic != null) {
            logic.collectGarbage();

            // Rounds level up to the next multiple of ten: levels 1 to 10 give 1, 11 to 20 give 2,
            // 21 gives 3, and level 0 gives 0.
            int finalCount = (level / 10);
            finalCount = level % 10 > 0 ? (finalCount + 1) : finalCount;
            // A skipped level keeps the palette already in use instead of selecting the one for
            // its group.
            if (!isSkipped) {
                theme.selectPalette(finalCount);
            }
            logic.startLevel(level, levelIndex,
                    levelData.get("l"), theme, finalCount);
            // Runs after startLevel so the bars pick up the palette selected above.
            refreshColors();

        }
    }

    /**
     * Returns the value it stores, so a caller can use the assignment inside an expression.
     */
    public static boolean setFailed(GameFragment fragment, boolean failed) {
        fragment.isFailed = failed;
        return failed;
    }

    public static void playStepSound(GameFragment fragment) {
        // Counts 5, 15, 25 and so on go to adManager, and all others go to the interstitial. A
        // negative count never matches, because Java's % keeps the sign: -5 % 10 is -5.
        if (fragment.activity.adShowCount % 10 == 5) {
            fragment.activity.adManager.maybeShowRewardedAd();
        } else {
            fragment.activity.adHelper.showInterstitial();
        }

    }

    public void showScoreDialog() {
        String tS = "x " + stepValue;
        // Same grid unit as cellSize. On a 1080-pixel-wide screen w is 98, g is 7, and the dialog
        // panel is 588 by 588.
        int w = displayMetrics.widthPixels / 11;
        int g = w / 13;
        final Dialog scoreDialog = new Dialog(activity);
        scoreDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // Back and outside touches also close this dialog, not only the close button.
        scoreDialog.setCancelable(true);
        scoreDialog.setCanceledOnTouchOutside(true);
        RelativeLayout rl = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GradientDrawable gd = new GradientDrawable();
        final RelativeLayout dialogLr = new RelativeLayout(activity);
        gd.setAlpha(220);

        gd.setColor(getResources().getColor(R.color.background));
        gd.setCornerRadius(AssetDecoder.dpToPxFloat(10));

        GradientDrawable gdd = new GradientDrawable();
        gdd.setColor(theme.colorValue);
        gdd.setCornerRadius(cellSize / 2);
        dialogLr.setBackground(gdd);
        RelativeLayout.LayoutParams dialogContentParams = new RelativeLayout.LayoutParams(w * 6, w * 6);
        dialogContentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogLr.setLayoutParams(dialogContentParams);

        ImageView dialogTitle = new ImageView(activity);
        dialogTitle.setId(View.generateViewId());
        dialogTitle.setImageResource(R.mipmap.hd_txt);
        dialogTitle.setScaleType(ImageView.ScaleType.FIT_XY);
        dialogTitle.setPadding(0, 15, 0, 15);
        RelativeLayout.LayoutParams dialogTitleParams = new RelativeLayout.LayoutParams(w * 3, w);
        dialogTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogTitle.setLayoutParams(dialogTitleParams);

        View view = new View(activity);
        view.setId(View.generateViewId());
        view.setBackgroundColor(getResources().getColor(R.color.status_img_true));
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        viewParams.addRule(RelativeLayout.BELOW, dialogTitle.getId());
        view.setLayoutParams(viewParams);

        RelativeLayout dialogContentRow = new RelativeLayout(activity);
        RelativeLayout.LayoutParams dialogContentRowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogContentRowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogContentRow.setLayoutParams(dialogContentRowParams);


        ImageView neIv = new ImageView(activity);
        neIv.setId(View.generateViewId());
        neIv.setPadding(g * 2, g * 2, g * 2, g * 2);
        // mutate() gives this drawable its own state, so the color filter does not tint other uses
        // of the same resource.
        Drawable dd = getResources().getDrawable(R.mipmap.route_2).mutate();
        // With cellSize 98 and gap 7 the icon is drawn 77 pixels square.
        dd.setBounds(0, 0, cellSize - gap * 3, cellSize - gap * 3);
        dd.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.c_f7f4f0), PorterDuff.Mode.SRC_ATOP));
        neIv.setImageDrawable(dd);
        RelativeLayout.LayoutParams iLp = new RelativeLayout.LayoutParams(w, w);
        iLp.setMargins(0, g * 4, 0, g * 4);
        neIv.setLayoutParams(iLp);

        TextView tv = new TextView(activity);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.c_white));
        tv.setId(View.generateViewId());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTypeface(typeface);
        SpannableString spannableString = new SpannableString(tS);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_white));
        // Spans start at index 1, so the "x" keeps the 16 sp size and only the space and the
        // number are drawn at 20 sp.
        spannableString.setSpan(foregroundColorSpan, 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, WApplication.instance.getResources().getDisplayMetrics()));
        spannableString.setSpan(absoluteSizeSpan, 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        RelativeLayout.LayoutParams tLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tLp.addRule(RelativeLayout.RIGHT_OF, neIv.getId());
        tLp.setMargins(g*2, 0, 0, 0);
        tLp.addRule(RelativeLayout.CENTER_VERTICAL);
        tv.setLayoutParams(tLp);


        dialogContentRow.addView(neIv);
        dialogContentRow.addView(tv);

        TextView closeView = new TextView(activity);
        closeView.setId(View.generateViewId());
        closeView.setGravity(Gravity.CENTER);
        closeView.setText(getString(R.string.colse));
        closeView.setTextColor(getResources().getColor(R.color.text_white));
        closeView.setTypeface(typeface);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(w * 3, w);
        closeLp.setMargins(0, AssetDecoder.dpToPx(5), 0, AssetDecoder.dpToPx(5));
        closeLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        closeLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        closeView.setLayoutParams(closeLp);
        GradientDrawable gdbi = new GradientDrawable();
        gdbi.setColor(Color.parseColor(theme.strokeHex));
        gdbi.setCornerRadius(cellSize / 2);
        closeView.setBackground(gdbi);
        closeView.setOnTouchListener(new CloseTouchListener(this, scoreDialog));

        dialogLr.addView(dialogTitle);
        dialogLr.addView(view);
        dialogLr.addView(dialogContentRow);
        dialogLr.addView(closeView);
        rl.addView(dialogLr);

        scoreDialog.setContentView(rl, layoutParams);
        scoreDialog.show();
        // Priority 4, loop 0 (play once), rate 1 (normal speed).
        activity.soundPool.play(
                activity.ygSoundId, activity.soundVolume, activity.soundVolume, 4, 0, 1);
        // The award is added when the dialog opens, not when it closes, so each call adds
        // stepValue exactly once however the dialog is dismissed.
        score += stepValue;
        scoreText.setText(": " + score);
    }

    public final void refreshColors() {
        // strokeHex must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws IllegalArgumentException. This needs the views built in onCreateView, so it
        // cannot run before the first view build.
        levelText.setTextColor(Color.parseColor(theme.strokeHex));
        scoreText.setTextColor(Color.parseColor(theme.strokeHex));

        Drawable drawable = getResources().getDrawable(R.mipmap.route_2);
        // With cellSize 98 and gap 7 the score icon is 63 pixels square.
        drawable.setBounds(0, 0, cellSize - gap * 5, cellSize - gap * 5);
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(theme.strokeHex), PorterDuff.Mode.SRC_ATOP));
        scoreText.setCompoundDrawables(drawable, null, null, null);

        // Reuses the drawable from onCreateView, so the one-sided corner radii set there are kept
        // and only the color changes.
        bottomBarBackground.setColor(Color.parseColor(theme.strokeHex));
        bottomBar.setBackground(bottomBarBackground);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(theme.strokeHex));
        gd.setCornerRadius(cellSize / 2);
        homeButton.setBackground(gd);

        rootLayout.setBackgroundColor(theme.colorValue);

    }

    /**
     * Releases the music player and the board when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            // reset() comes before release(), and the player cannot be used after release.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        if (logic != null) {
            // The board's listener is cleared before the board is cleaned up.
            logic.clearListener();
            logic.collectGarbage();
        }
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {

        // The root is detached from its parent with its children kept; onCreateView hands this
        // same instance back, and a view can have only one parent.
        if (rootLayout != null) {
            ViewGroup vg = (ViewGroup) rootLayout.getParent();

            if (vg != null) {
                vg.removeView(rootLayout);
            }
        }

        super.onDestroyView();
    }

    /**
     * getX and getY are relative to the view that received the event, so the event must have been
     * delivered to the view passed here. Edges count as inside: x equal to width returns false.
     */
    public final boolean isTouchOutside(MotionEvent event, View view) {
        float x = event.getX();
        float y = event.getY();
        float width = view.getWidth();
        float height = view.getHeight();
        return x < 0 || x > width || y < 0 || y > height;
    }


    /**
     * Here we pop up the dialog signalling that the player has completed
     * a level and can choose to replay or move onward.
     */
    public static void showResultDialog(final GameFragment externalLevelBoard) {
        // The dialog tree is built only on the first call. Later calls restyle and relabel the
        // same views, so anything one branch below sets must be reset by the other.
        if (externalLevelBoard.resultDialog == null) {
            externalLevelBoard.resultDialog = new Dialog(
                    externalLevelBoard.activity);
            // Back and outside touches are ignored, leaving the retry and next buttons as the ways
            // out.
            externalLevelBoard.resultDialog.setCancelable(false);
            externalLevelBoard.resultDialog.setCanceledOnTouchOutside(false);
            externalLevelBoard.resultDialog.getWindow()
                    .setBackgroundDrawableResource(android.R.color.transparent);
            externalLevelBoard.resultDialog.getWindow().setGravity(Gravity.TOP);
            externalLevelBoard.resultDialog.getWindow().setWindowAnimations(R.style.dialog_animation);

            RelativeLayout rl = new RelativeLayout(externalLevelBoard.activity);
            RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(
                    externalLevelBoard.displayMetrics.widthPixels,
                    externalLevelBoard.displayMetrics.heightPixels);

            View view = new View(externalLevelBoard.activity);
            view.setId(View.generateViewId());
            RelativeLayout.LayoutParams vLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AssetDecoder.dpToPx(255));
            vLp.setMargins(0, 0, 0, 25);
            view.setLayoutParams(vLp);

            externalLevelBoard.dialogContent = new RelativeLayout(externalLevelBoard.activity);
            externalLevelBoard.dialogContent.setId(View.generateViewId());
            // Sized on the cellSize grid: at cellSize 98 the panel is 686 by 588.
            RelativeLayout.LayoutParams dCLp = new RelativeLayout.LayoutParams(
                    externalLevelBoard.cellSize * 7,
                    externalLevelBoard.cellSize * 6
            );
            dCLp.addRule(RelativeLayout.BELOW, view.getId());
            dCLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            externalLevelBoard.dialogContent.setLayoutParams(dCLp);

            externalLevelBoard.leftImage = new ImageView(externalLevelBoard.activity);
            externalLevelBoard.leftImage.setId(View.generateViewId());
            externalLevelBoard.leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams lLp = new RelativeLayout.LayoutParams(
                    (int) (externalLevelBoard.cellSize * 0.2),
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            // Each strip is cellSize * 0.2 wide (19 pixels at cellSize 98). The left one ends at a
            // third of the screen width and the right one starts at two thirds. The negative top
            // margin lifts it half a screen, and the negative bottom margin of cellSize * 6 pulls
            // it down across the panel.
            lLp.setMargins((externalLevelBoard.displayMetrics.widthPixels / 3) - (int) (externalLevelBoard.cellSize * 0.2f),
                    -externalLevelBoard.displayMetrics.heightPixels / 2,
                    0,
                    -externalLevelBoard.cellSize * 6);
            lLp.addRule(RelativeLayout.ABOVE, externalLevelBoard.dialogContent.getId());
            externalLevelBoard.leftImage.setLayoutParams(lLp);

            externalLevelBoard.rightImage = new ImageView(externalLevelBoard.activity);
            externalLevelBoard.rightImage.setId(View.generateViewId());
            externalLevelBoard.rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams rLpi = new RelativeLayout.LayoutParams(
                    (int) (externalLevelBoard.cellSize * 0.2),
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            rLpi.setMargins((externalLevelBoard.displayMetrics.widthPixels / 3) * 2,
                    -externalLevelBoard.displayMetrics.heightPixels / 2,
                    0,
                    -externalLevelBoard.cellSize * 6);
            rLpi.addRule(RelativeLayout.ABOVE, externalLevelBoard.dialogContent.getId());
            externalLevelBoard.rightImage.setLayoutParams(rLpi);

            externalLevelBoard.titleImage = new ImageView(externalLevelBoard.activity);
            externalLevelBoard.titleImage.setId(View.generateViewId());
            externalLevelBoard.titleImage.setScaleType(ImageView.ScaleType.FIT_XY);
            externalLevelBoard.titleImage.setPadding(0, 15, 0, 15);
            RelativeLayout.LayoutParams tLp = new RelativeLayout.LayoutParams(
                    externalLevelBoard.cellSize * 4,
                    externalLevelBoard.cellSize);
            tLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            externalLevelBoard.titleImage.setLayoutParams(tLp);

            RelativeLayout resultDialogCenter = new RelativeLayout(externalLevelBoard.activity);
            RelativeLayout.LayoutParams cLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cLp.addRule(RelativeLayout.BELOW, externalLevelBoard.titleImage.getId());
            cLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cLp.setMargins(0, 0, 0, externalLevelBoard.cellSize +
                    externalLevelBoard.cellSize / 6 + 25);
            resultDialogCenter.setLayoutParams(cLp);

            RelativeLayout rrl = new RelativeLayout(externalLevelBoard.activity);
            rrl.setId(View.generateViewId());
            RelativeLayout.LayoutParams rrlLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rrlLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            rrl.setLayoutParams(rrlLp);

            externalLevelBoard.previewImage = new ImageView(externalLevelBoard.activity);
            externalLevelBoard.previewImage.setId(View.generateViewId());
            RelativeLayout.LayoutParams pLp = new RelativeLayout.LayoutParams(
                    externalLevelBoard.cellSize * 2 + externalLevelBoard.cellSize / 2,
                    externalLevelBoard.cellSize * 2 + externalLevelBoard.cellSize / 2
            );
            pLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            externalLevelBoard.previewImage.setLayoutParams(pLp);

            externalLevelBoard.resultDialogRow = new RelativeLayout(externalLevelBoard.activity);
            RelativeLayout.LayoutParams rdrLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rdrLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            externalLevelBoard.resultDialogRow.setLayoutParams(rdrLp);

            TextView textView0 = new TextView(externalLevelBoard.activity);
            textView0.setId(View.generateViewId());
            textView0.setText(externalLevelBoard.getString(R.string.view) + " ");
            textView0.setGravity(Gravity.CENTER);
            textView0.setTypeface(externalLevelBoard.typeface);
            textView0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView0.setTextColor(externalLevelBoard.getResources().getColor(R.color.c_f7f4f0));
            textView0.setPadding(2 * externalLevelBoard.gap,
                    0, 2 * externalLevelBoard.gap, 0);
            Drawable drawableView0 = externalLevelBoard.getResources().getDrawable(R.mipmap.view_ads);
            drawableView0.setBounds(0, 0, externalLevelBoard.cellSize - externalLevelBoard.gap * 5, externalLevelBoard.cellSize - externalLevelBoard.gap * 5);
            textView0.setCompoundDrawables(null, null, drawableView0, null);
            RelativeLayout.LayoutParams tWlp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView0.setLayoutParams(tWlp2);

            TextView textView1 = new TextView(externalLevelBoard.activity);
            textView1.setId(View.generateViewId());
            textView1.setText(" = ");
            textView1.setGravity(Gravity.CENTER);
            textView1.setTypeface(externalLevelBoard.typeface);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView1.setTextColor(externalLevelBoard.getResources().getColor(R.color.c_f7f4f0));
            textView1.setPadding(2 * externalLevelBoard.gap,
                    0, 2 * externalLevelBoard.gap, 0);
            RelativeLayout.LayoutParams tWlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tWlp.addRule(RelativeLayout.RIGHT_OF, textView0.getId());
            textView1.setLayoutParams(tWlp);

            TextView textView = new TextView(externalLevelBoard.activity);
            textView.setId(View.generateViewId());
            textView.setText(" + " + externalLevelBoard.stepValue);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(externalLevelBoard.typeface);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(externalLevelBoard.getResources().getColor(R.color.c_f7f4f0));
            textView.setPadding(2 * externalLevelBoard.gap,
                    0, 2 * externalLevelBoard.gap, 0);

            Drawable drawable = externalLevelBoard.getResources().getDrawable(R.mipmap.route_2).mutate();
            drawable.setBounds(0, 0,
                    externalLevelBoard.cellSize - externalLevelBoard.gap * 5,
                    externalLevelBoard.cellSize - externalLevelBoard.gap * 5);
            drawable.setColorFilter(new PorterDuffColorFilter(externalLevelBoard.getResources().getColor(R.color.c_f7f4f0), PorterDuff.Mode.SRC_ATOP));
            textView.setCompoundDrawables(drawable, null, null, null);

            RelativeLayout.LayoutParams tLp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tLp2.addRule(RelativeLayout.RIGHT_OF, textView1.getId());
            textView.setLayoutParams(tLp2);

            externalLevelBoard.resultDialogRow.addView(textView0);
            externalLevelBoard.resultDialogRow.addView(textView1);
            externalLevelBoard.resultDialogRow.addView(textView);

            rrl.addView(externalLevelBoard.previewImage);
            rrl.addView(externalLevelBoard.resultDialogRow);

            resultDialogCenter.addView(rrl);

            externalLevelBoard.retryButton = new TextView(externalLevelBoard.activity);
            externalLevelBoard.retryButton.setId(View.generateViewId());
            externalLevelBoard.retryButton.setGravity(Gravity.CENTER);
            externalLevelBoard.retryButton.setTextColor(ContextCompat.getColor(externalLevelBoard.activity, R.color.c_f7f4f0));
            externalLevelBoard.retryButton.setTypeface(externalLevelBoard.typeface);
            externalLevelBoard.retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            RelativeLayout.LayoutParams rBLp = new RelativeLayout.LayoutParams(externalLevelBoard.cellSize / 2 + externalLevelBoard.cellSize * 2,
                    externalLevelBoard.cellSize);
            // At cellSize 98 each button is 245 wide. The leftover 686 - 490 = 196 is split in
            // thirds, giving 65 on each outer side and 66 between the buttons.
            rBLp.setMargins((externalLevelBoard.cellSize * 7 - (externalLevelBoard.cellSize / 2 + externalLevelBoard.cellSize * 2) * 2) / 3,
                    0, 0, 25);
            rBLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            externalLevelBoard.retryButton.setLayoutParams(rBLp);
            externalLevelBoard.retryButton.setOnTouchListener(new DismissDialogListener(
                    externalLevelBoard));

            externalLevelBoard.nextButton = new TextView(externalLevelBoard.activity);
            externalLevelBoard.nextButton.setId(View.generateViewId());
            externalLevelBoard.nextButton.setGravity(Gravity.CENTER);
            externalLevelBoard.nextButton.setTextColor(ContextCompat.getColor(externalLevelBoard.activity, R.color.c_f7f4f0));
            externalLevelBoard.nextButton.setTypeface(externalLevelBoard.typeface);
            externalLevelBoard.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            RelativeLayout.LayoutParams nBLp = new RelativeLayout.LayoutParams(externalLevelBoard.cellSize / 2 + externalLevelBoard.cellSize * 2,
                    externalLevelBoard.cellSize);
            nBLp.setMargins(0, 0,
                    (externalLevelBoard.cellSize * 7 - (externalLevelBoard.cellSize / 2 + externalLevelBoard.cellSize * 2) * 2) / 3, 25);
            nBLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            nBLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            externalLevelBoard.nextButton.setLayoutParams(nBLp);
            externalLevelBoard.nextButton.setOnTouchListener(new NextLevelListener(
                    externalLevelBoard));

            externalLevelBoard.dialogContent.addView(externalLevelBoard.titleImage);
            externalLevelBoard.dialogContent.addView(resultDialogCenter);

            externalLevelBoard.dialogContent.addView(externalLevelBoard.retryButton);
            externalLevelBoard.dialogContent.addView(externalLevelBoard.nextButton);
            externalLevelBoard.dialogContent.setOnTouchListener(new DragTouchListener(
                    externalLevelBoard));

            rl.addView(externalLevelBoard.leftImage);
            rl.addView(externalLevelBoard.rightImage);

            // A view can have only one parent, so the banner is removed from its current parent
            // first; addView would otherwise throw IllegalStateException.
            if (externalLevelBoard.activity.adHelper.bigBannerAd != null) {
                ViewGroup viewGroup = (ViewGroup) externalLevelBoard.activity.adHelper.bigBannerAd.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(externalLevelBoard.activity.adHelper.bigBannerAd);
                }
                rl.addView(externalLevelBoard.activity.adHelper.bigBannerAd);
            }
            // Later children draw on top, so the panel, added last, covers the strips and the
            // banner.
            rl.addView(view);
            rl.addView(externalLevelBoard.dialogContent);
            externalLevelBoard.resultDialog.setContentView(rl, rLp);
            externalLevelBoard.resultDialog.setOnDismissListener(new RateDismissListener(
                    externalLevelBoard));
        }

        GradientDrawable gdr = new GradientDrawable();
        gdr.setColor(externalLevelBoard.theme.colorValue);
        gdr.setCornerRadius(externalLevelBoard.cellSize / 2);

        GradientDrawable gdrr = new GradientDrawable();
        gdrr.setColor(Color.parseColor(externalLevelBoard.theme.strokeHex));
        gdrr.setCornerRadius(externalLevelBoard.cellSize / 2);

        externalLevelBoard.leftImage.setBackgroundColor(Color.parseColor(externalLevelBoard.theme.strokeHex));
        externalLevelBoard.rightImage.setBackgroundColor(Color.parseColor(externalLevelBoard.theme.strokeHex));

        externalLevelBoard.retryButton.setBackground(gdrr);
        externalLevelBoard.nextButton.setBackground(gdrr);
        if (externalLevelBoard.isFailed) {
            // Level 1000 gets its own title image and a different label on the next button.
            int res = externalLevelBoard.level == 1000 ?
                    R.mipmap.sll_txt : R.mipmap.hkl_txt;
            externalLevelBoard.titleImage.setImageResource(res);

            externalLevelBoard.dialogContent.setBackground(gdr);
            String txt = externalLevelBoard.getString(externalLevelBoard.level == 1000 ?
                    R.string.history : R.string.next);
            externalLevelBoard.retryButton.setText(externalLevelBoard.getString(R.string.retry));
            externalLevelBoard.nextButton.setText(txt);
            // Clears the icon and padding that the success branch puts on this same reused button.
            externalLevelBoard.nextButton.setCompoundDrawables(null, null, null, null);
            externalLevelBoard.nextButton.setPadding(0, 0, 0, 0);

            // Preview and reward row swap visibility, so only one of them shows for each outcome.
            externalLevelBoard.previewImage.setVisibility(View.VISIBLE);
            externalLevelBoard.resultDialogRow.setVisibility(View.INVISIBLE);

            int level = externalLevelBoard.level;
            // Same round-up as in updateLevel: level 37 loads the preview asset with suffix 4.
            int finalCount = (level / 10);
            finalCount = level % 10 > 0 ? (finalCount + 1) : finalCount;
            // Any failure to read or decode the preview is swallowed, and the image from the
            // previous call stays.
            try {
                byte[] buffer = AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + (finalCount)));
                Bitmap bm = AppPrefs.decodeScaledBitmap(buffer,
                        externalLevelBoard.cellSize * (2) + externalLevelBoard.cellSize / 2);
                Bitmap preBm = Bitmap.createScaledBitmap(bm, externalLevelBoard.cellSize * 2 + externalLevelBoard.cellSize / 2,
                        externalLevelBoard.cellSize * 2 + externalLevelBoard.cellSize / 2, true);
                bm.recycle();
                externalLevelBoard.previewImage.setImageBitmap(preBm);
            } catch (Exception ex) {

            }
        } else {
            externalLevelBoard.titleImage.setImageResource(R.mipmap.kyl_txt);

            externalLevelBoard.dialogContent.setBackground(gdr);
            externalLevelBoard.retryButton.setText(externalLevelBoard.getString(R.string.retry));
            externalLevelBoard.nextButton.setText(externalLevelBoard.getString(R.string.view));
            externalLevelBoard.nextButton.setPadding(3 * externalLevelBoard.gap,
                    0, 3 * externalLevelBoard.gap, 0);
            Drawable drawable = externalLevelBoard.getResources().getDrawable(R.mipmap.view_ads);
            drawable.setBounds(0, 0, externalLevelBoard.cellSize - externalLevelBoard.gap * 5, externalLevelBoard.cellSize - externalLevelBoard.gap * 5);
            externalLevelBoard.nextButton.setCompoundDrawables(drawable, null, null, null);
            externalLevelBoard.previewImage.setVisibility(View.INVISIBLE);
            externalLevelBoard.resultDialogRow.setVisibility(View.VISIBLE);

        }

        // Posted through rootLayout, so the task runs on the UI thread 900 ms after this call,
        // after show() below has run.
        externalLevelBoard.rootLayout.postDelayed(new ToggleButtonsTask(externalLevelBoard), 900);
        externalLevelBoard.resultDialog.show();

    }


    @Override
    public void onAttach(Context context) {
        // The host must be a MenuActivity; any other host fails here with ClassCastException.
        activity = (MenuActivity) context;
        super.onAttach(context);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown, the ad container is taken from its current parent and
        // appended to rootLayout, since a view can have only one parent.
        if (!hidden && rootLayout != null) {
            rootLayout.setVisibility(View.VISIBLE);
            if (activity.adHelper.bannerAd != null) {
                ViewGroup vg = (ViewGroup) activity.adHelper.bannerAd.getParent();
                if (vg != null) {
                    vg.removeView(activity.adHelper.bannerAd);
                }
                activity.adHelper.loadBanner();
                rootLayout.addView(activity.adHelper.bannerAd);
            }
        } else if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built once per fragment instance; later calls only detach the existing
        // root so it can be returned again.
        if (rootLayout != null) {
            ViewGroup vg = (ViewGroup) rootLayout.getParent();
            if (vg != null) {
                vg.removeView(rootLayout);
            }
        } else {
            theme = new ColorPalette();
            String filePath = WApplication.instance.getFilesDir().getAbsolutePath();
            String dbPath = filePath + "/ad";
            // Any failure in the copy or the open is swallowed, and AppPrefs.adDatabase is then
            // not assigned by this call.
            try {
                File file1 = new File(filePath);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                // Any earlier copy is deleted first, so the database opened below always starts
                // from the packaged asset.
                File file = new File(dbPath);
                if (file.exists()) {
                    file.delete();
                }
                InputStream myInput = WApplication.instance.getAssets().open("ad");
                FileOutputStream myOutput = new FileOutputStream(dbPath);
                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[400000];
                int length;
                // read returns -1 at the end of the stream, and the > 0 test stops the loop there.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.close();
                myInput.close();
                AppPrefs.adDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            } catch (Exception ex) {

            }

            mediaPlayer = new MediaPlayer();

            rootLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams rLp = new RelativeLayout.
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(rLp);

            displayMetrics = activity.displayMetrics;
            typeface = activity.typeface;
            // Everything is sized from this grid. A 1080-pixel-wide screen gives cellSize 98 and
            // gap 7; a 720-pixel screen gives 65 and 5.
            cellSize = displayMetrics.widthPixels / 11;
            gap = cellSize / 13;

            historyLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams hLp = new RelativeLayout.
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            historyLayout.bringToFront();
            historyLayout.setLayoutParams(hLp);

            final ImageView historyBg = new ImageView(activity);
            historyBg.setImageResource(R.mipmap.history);
            historyBg.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams hLp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            historyBg.setLayoutParams(hLp2);


            final TextView seeYouText = new TextView(activity);
            seeYouText.setId(View.generateViewId());
            seeYouText.setText(getString(R.string.see_you));
            seeYouText.setTypeface(typeface);
            seeYouText.setGravity(Gravity.CENTER);
            seeYouText.setTextColor(ContextCompat.getColor(activity, R.color.text_white));
            seeYouText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            GradientDrawable gdl = new GradientDrawable();

            gdl.setCornerRadius(cellSize / 2);
            gdl.setColor(Color.parseColor("#5F7ABF"));
            seeYouText.setBackground(gdl);
            RelativeLayout.LayoutParams sLp = new RelativeLayout.LayoutParams(
                    cellSize * 2 + cellSize / 2, cellSize);
            sLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            sLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            sLp.setMargins(0, 0, 0, AssetDecoder.dpToPx(10));
            seeYouText.setLayoutParams(sLp);
            seeYouText.setOnTouchListener(new QuitButtonListener(this));

            final TextView congratulations = new TextView(activity);
            AppPrefs.getStringPref("sp_display_name", "");
            congratulations.setText(getString(R.string.congratulations));
            congratulations.setTypeface(typeface);
            congratulations.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            congratulations.setTextColor(ContextCompat.getColor(activity, R.color.text_white));
            RelativeLayout.LayoutParams cLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cLp.setMargins(0, 0, 0, AssetDecoder.dpToPx(10));
            cLp.addRule(RelativeLayout.ABOVE, seeYouText.getId());
            congratulations.setLayoutParams(cLp);

            historyLayout.addView(historyBg);
            historyLayout.addView(congratulations);
            historyLayout.addView(seeYouText);


            scoreBar = new RelativeLayout(activity);
            scoreBar.setId(View.generateViewId());

            homeButton = new ImageView(activity);
            homeButton.setId(View.generateViewId());
            homeButton.setImageResource(R.mipmap.home);
            homeButton.setPadding(2 * gap, 2 * gap, 2 * gap, 2 * gap);
            homeParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
            homeParams.setMargins(0, 0, 0, 0);
            homeButton.setLayoutParams(homeParams);
            homeButton.setOnTouchListener(new LevelButtonListener(this));


            levelText = new TextView(activity);
            levelText.setId(View.generateViewId());
            levelText.setText("#: " + level);
            levelText.setGravity(Gravity.CENTER);
            levelText.setTypeface(typeface);
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            levelText.setTextColor(getResources().getColor(R.color.c_f7f4f0));
            RelativeLayout.LayoutParams dLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, cellSize);

            dLp.setMargins(cellSize, 0, 0, 0);
            dLp.addRule(RelativeLayout.RIGHT_OF, homeButton.getId());
            levelText.setLayoutParams(dLp);

            scoreText = new TextView(activity);
            scoreText.setId(View.generateViewId());
            scoreText.setText(": " + score);
            scoreText.setGravity(Gravity.CENTER);
            scoreText.setTypeface(typeface);
            scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            scoreText.setTextColor(getResources().getColor(R.color.c_f7f4f0));
            scoreText.setPadding(0, 0, 2 * gap, 0);
            RelativeLayout.LayoutParams dLp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, cellSize);

            dLp2.setMargins(cellSize, 0, 0, 0);
            dLp2.addRule(RelativeLayout.RIGHT_OF, levelText.getId());
            scoreText.setLayoutParams(dLp2);

            scoreBar.addView(homeButton);
            scoreBar.addView(levelText);
            scoreBar.addView(scoreText);

            bottomBar = new RelativeLayout(activity);
            bottomBar.setPadding(5, 10, 5, 10);
            RelativeLayout.LayoutParams bLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            bLp.addRule(RelativeLayout.ABOVE, scoreBar.getId());
            bLp.setMargins(0, 0, 0, cellSize / 2);

            bottomBar.setLayoutParams(bLp);
            bottomBar.setOnTouchListener(new ShowMenuListener(this));
            bottomBarBackground = new GradientDrawable();
            bottomBarBackground.setColor(getResources().getColor(R.color.c_coffee));
            // Radii come in pairs for top-left, top-right, bottom-right and bottom-left. Only the
            // left corners are rounded, matching a bar aligned to the right edge.
            bottomBarBackground.setCornerRadii(new float[]{cellSize / 2, cellSize / 2, 0, 0, 0, 0, cellSize / 2, cellSize / 2});
            bottomBar.setBackground(bottomBarBackground);

            final TextView textView1 = new TextView(activity);
            textView1.setId(View.generateViewId());
            textView1.setGravity(Gravity.CENTER);
            textView1.setTypeface(typeface);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView1.setTextColor(getResources().getColor(R.color.c_f7f4f0));
            textView1.setPadding(2 * gap, 0, 0, 0);
            Drawable drawable = getResources().getDrawable(R.mipmap.view_ads);
            drawable.setBounds(0, 0, cellSize - gap * 6, cellSize - gap * 6);
            textView1.setCompoundDrawables(drawable, null, null, null);
            RelativeLayout.LayoutParams t1Lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView1.setLayoutParams(t1Lp);

            final TextView textView2 = new TextView(activity);
            textView2.setId(View.generateViewId());
            textView2.setText("+" + stepValue);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTypeface(typeface);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView2.setTextColor(getResources().getColor(R.color.c_f7f4f0));
            textView2.setPadding(2 * gap, 0, 2 * gap, 0);

            Drawable drawable2 = getResources().getDrawable(R.mipmap.route_2).mutate();
            drawable2.setBounds(0, 0, cellSize - gap * 6, cellSize - gap * 6);
            drawable2.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.c_f7f4f0), PorterDuff.Mode.SRC_ATOP));
            textView2.setCompoundDrawables(drawable2, null, null, null);

            RelativeLayout.LayoutParams t2Lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            t2Lp.addRule(RelativeLayout.RIGHT_OF, textView1.getId());
            textView2.setLayoutParams(t2Lp);

            bottomBar.addView(textView1);
            bottomBar.addView(textView2);

            // Hidden until needed. It is added first below, so the score and bottom bars draw over
            // it.
            historyLayout.setVisibility(View.GONE);

            rootLayout.addView(historyLayout);
            rootLayout.addView(scoreBar);
            rootLayout.addView(bottomBar);


            // When the purchase flag is set, the ads are removed and the banner is hidden, on the
            // first build only.
            if (AppPrefs.getBoolPref("sp_is_buy_remove_ads", false)) {
                activity.adHelper.hideBanner();
                if (activity.adHelper.bigBannerAd != null) {
                    activity.adHelper.bigBannerAd.setVisibility(View.GONE);
                }
            }
        }

        return rootLayout;
    }


}
