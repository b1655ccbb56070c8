/*
 * Builds and runs the game screen in code. onCreateView copies a bundled SQLite database into app
 * storage and opens it for AppPrefs, then lays out a root view holding a hidden history panel, a
 * score bar (home button, level and score labels) and a side bar offering reward moves.
 * updateLevel reads the current level's row, picks a palette by the level's group of ten unless
 * isSkipped is set, and starts the level when a board is present; refreshColors then repaints the
 * bars in that palette. At the end of a level, showResultDialog builds a dialog once and reuses
 * it, switching its content between the cleared and failed states, while moveHandler eases the
 * dragged dialog views back to rest one step per message. The root view and the music player are
 * created on the first onCreateView; the root is kept across view destruction and handed back
 * again, and the player lives until onDestroy.
 */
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
    /**
     * Set in onAttach by casting the host context. The ad helpers, sound pool, volumes, display
     * metrics and typeface are all read through it, so it must be set before any of them are used.
     */
    public MenuActivity activity;
    public DisplayMetrics displayMetrics;
    /**
     * One eleventh of the screen width in pixels, set in onCreateView; gap is one thirteenth of
     * that. On a 1080 px wide screen cellSize is 1080 / 11 = 98 and gap is 98 / 13 = 7, both
     * rounded down by integer division. The bars, buttons and dialogs size themselves in multiples
     * of these two values.
     */
    public int cellSize;
    public int gap;

    /**
     * Only onPause and onResume read this flag here, to decide whether to pause and restart the
     * music player.
     */
    public boolean soundEnabled;
    public RelativeLayout scoreBar;
    public TextView levelText;
    public ImageView homeButton;
    public TextView scoreText;
    public RelativeLayout bottomBar;
    /**
     * updateLevel and onDestroy skip all of their board work while this is null.
     */
    public BoardView board;
    /**
     * Built once in onCreateView and kept for the fragment's whole life. Once it is non-null,
     * onCreateView no longer builds anything and only detaches and returns this instance.
     */
    public RelativeLayout rootLayout;
    /**
     * Full-screen panel with a background image, a congratulations line and a button at the
     * bottom. It is created with visibility GONE.
     */
    public RelativeLayout historyLayout;
    public Typeface typeface;

    /**
     * leftImage, rightImage and titleImage are created on the first showResultDialog call. The two
     * side strips get the palette's stroke colour again on every show.
     */
    public ImageView leftImage;
    public ImageView rightImage;
    public ImageView titleImage;
    /**
     * Levels are grouped in tens for palettes and preview images, rounding up: levels 1 to 10 form
     * group 1 and levels 11 to 20 form group 2. showResultDialog treats level 1000 as the final
     * level.
     */
    public int level = 1;
    /**
     * Parsed from the level row's n column in updateLevel and passed on to the board.
     */
    public int squareCount;
    /**
     * Shown as ": " followed by the number in scoreText. showScoreDialog adds rewardMoves to it
     * and updates the label.
     */
    public int score;
    public int extraCount;
    public RelativeLayout.LayoutParams homeParams;
    /**
     * When true, updateLevel keeps the current palette instead of selecting the one for the
     * level's group.
     */
    public boolean isSkipped = false;
    /**
     * Created in onCreateView. Its colorValue fills backgrounds directly, while its strokeHex
     * string is parsed with Color.parseColor for the bars, buttons and text, so strokeHex must be
     * in a format parseColor accepts or that call throws IllegalArgumentException.
     */
    public ColorPalette theme;
    /**
     * Moves granted by one reward. showScoreDialog adds it to score, and the side bar and the
     * result dialog copy its value into their labels when they are built.
     */
    public int rewardMoves = 10;
    public GradientDrawable bottomBarBackground;
    /**
     * Uptime in milliseconds of the last tap that isTooSoon accepted. Rejected taps do not update
     * it.
     */
    public long lastActionTime;
    /**
     * Built lazily on the first showResultDialog call and reused on every later call. Its child
     * views are kept in the fields below so that later shows can restyle them without rebuilding.
     */
    public Dialog resultDialog;
    public RelativeLayout dialogContent;
    public TextView retryButton;
    public TextView nextButton;
    /**
     * Selects the cleared layout or the failed layout of the result dialog. It is read each time
     * showResultDialog runs.
     */
    public boolean levelCleared;
    public ImageView previewImage;
    public RelativeLayout resultDialogRow;
    /**
     * Written by each handler step: it becomes false once the panel's translation is zero on both
     * axes and stays true otherwise. The rotation and the banner offsets are not part of this
     * test.
     */
    public boolean isMoving;
    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * constructs the fragment. That thread must be the UI thread, because every step sets view
     * properties. Each message moves the views by one step only, so several messages are needed to
     * bring them fully to rest.
     */
    public Handler moveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // one step of easing the dragged views back to rest
                case 103:
                    // msg.obj must be an Object[] in this order: the panel, the two side views,
                    // and the x, y and rotation steps as boxed Float values (other number types
                    // fail the cast). Index 6 holds either null or a banner view, and only a
                    // banner at index 6 causes its x and y steps to be read from indexes 7 and 8.
                    Object[] object = (Object[]) msg.obj;
                    View panel = (View) object[0];
                    View leftView = (View) object[1];
                    View rightView = (View) object[2];
                    float stepX = (float) object[3];
                    float stepY = (float) object[4];
                    float stepRotation = (float) object[5];
                    // Both values start at zero, so an axis that is already at rest stays at zero.
                    float tX = 0;
                    float tY = 0;
                    View bannerView = null;
                    float bannerStepX = 0;
                    float bannerStepY = 0;
                    if(object[6] != null){
                        bannerView = (View) object[6];
                        bannerStepX = (float) object[7];
                        bannerStepY = (float) object[8];
                    }

                    // The translation moves toward zero by stepX without crossing it. For example,
                    // an offset of 30 with a step of 12 goes to 18, then 6, then 0 rather than -6.
                    // Negative offsets mirror this case. The step must be positive, since a
                    // negative step would move the panel away from zero.
                    if(panel.getTranslationX() != 0){
                        if(panel.getTranslationX() > 0){
                            if(panel.getTranslationX() - stepX < 0){
                                tX = 0;
                            }else{
                                tX = panel.getTranslationX() - stepX;
                            }
                        }else{
                            if(panel.getTranslationX() + stepX > 0){
                                tX = 0;
                            }else{
                                tX = panel.getTranslationX() + stepX;
                            }
                        }
                    }

                    if(panel.getTranslationY() != 0){
                        if(panel.getTranslationY() > 0){
                            if(panel.getTranslationY() - stepY < 0){
                                tY = 0;
                            }else{
                                tY = panel.getTranslationY() - stepY;
                            }
                        }else{
                            if(panel.getTranslationY() + stepY > 0){
                                tY = 0;
                            }else{
                                tY = panel.getTranslationY() + stepY;
                            }
                        }
                    }

                    // Applies the same clamped stepping to the optional banner, using the banner's
                    // own step sizes. Without a banner, both values stay zero and are never
                    // applied.
                    float tX2 = 0;
                    float tY2 = 0;
                    if (bannerView != null && bannerView.getTranslationX() != 0){
                        if(bannerView.getTranslationX() > 0){
                            if(bannerView.getTranslationX() - bannerStepX < 0){
                                tX2 = 0;
                            }else{
                                tX2 = bannerView.getTranslationX() - bannerStepX;
                            }
                        }else{
                            if(bannerView.getTranslationX() + bannerStepX > 0){
                                tX2 = 0;
                            }else{
                                tX2 = bannerView.getTranslationX() + bannerStepX;
                            }
                        }
                    }

                    if (bannerView != null && bannerView.getTranslationY() != 0){
                        if(bannerView.getTranslationY() > 0){
                            if(bannerView.getTranslationY() - bannerStepY < 0){
                                tY2 = 0;
                            }else{
                                tY2 = bannerView.getTranslationY() - bannerStepY;
                            }
                        }else{
                            if(bannerView.getTranslationY() + bannerStepY > 0){
                                tY2 = 0;
                            }else{
                                tY2 = bannerView.getTranslationY() + bannerStepY;
                            }
                        }
                    }

                    // Rotation is read from leftView only and the result is applied to both side
                    // views, so the two must be kept at the same angle.
                    float rotation = 0;
                    // Uses the same clamping for rotation: for example, -7 degrees with a step of
                    // 3 goes to -4, then -1, then 0.
                    if(leftView.getRotation() != 0){
                        if(leftView.getRotation() > 0){
                            if(leftView.getRotation() - stepRotation < 0){
                                rotation = 0;
                            }else{
                                rotation = leftView.getRotation() - stepRotation;
                            }
                        }else{
                            if(leftView.getRotation() + stepRotation > 0){
                                rotation = 0;
                            }else{
                                rotation = leftView.getRotation() + stepRotation;
                            }
                        }
                    }

                    panel.setTranslationX(tX);
                    panel.setTranslationY(tY);
                    if (bannerView != null){
                        bannerView.setTranslationX(tX2);
                        bannerView.setTranslationY(tY2);
                    }

                    // The side views have their horizontal offset cleared immediately and take
                    // only the panel's vertical offset, so they follow the panel up and down but
                    // not sideways.
                    leftView.setTranslationX(0);
                    leftView.setTranslationY(tY);
                    rightView.setTranslationX(0);
                    rightView.setTranslationY(tY);

                    leftView.setRotation(rotation);
                    rightView.setRotation(rotation);

                    isMoving = !(tX == 0 && tY == 0);

                    break;
            }
        }

        ;
    };

    /**
     * Static, so both flags are shared by every instance of this fragment and hold their values
     * for as long as the class stays loaded.
     */
    public static boolean rateDialogPending = true;
    public static boolean customRatePending = true;

    /**
     * Created in onCreateView only when the root is first built, and reset and released in
     * onDestroy. playBackgroundMusic needs it to be non-null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Static form of isTouchOutside that takes the fragment explicitly.
     */
    public static boolean isTouchOutsideFor(GameFragment fragment, MotionEvent event, View view) {
        return fragment.isTouchOutside(event, view);
    }

    /**
     * Returns the value it stores, so the call can also be used as an expression.
     */
    public static boolean setSoundEnabled(GameFragment fragment, boolean enabled) {
        fragment.soundEnabled = enabled;
        return enabled;
    }

    @Override
    public void onPause() {
        // Uses the same condition as onResume, so a player paused here is the one that onResume
        // starts again.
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
            // Both channels take activity.musicVolume. MediaPlayer expects channel volumes between
            // 0.0 and 1.0.
            mediaPlayer.setVolume(activity.musicVolume, activity.musicVolume);
            afd = this.activity.getAssets().openFd("dp9.aac");
            // The start offset and the length limit playback to this asset's slice of the
            // application package. An asset descriptor points into the package file rather than
            // into a file of its own.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });
            // Closed after setDataSource and prepare have returned. The player does not use the
            // caller's descriptor after setDataSource.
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
        // uptimeMillis does not jump when the wall clock is changed, so the interval cannot turn
        // negative because of a clock adjustment.
        final long now = SystemClock.uptimeMillis();
        // Example: taps at 1000 ms and 1200 ms. The second tap is rejected and lastActionTime
        // stays at 1000, so a tap at 1300 passes, because 300 is not less than 300.
        if (now - lastActionTime < 300) {
            return true;
        }
        lastActionTime = now;
        return false;
    }

    public final void updateLevel() {
        // The n column must hold a decimal integer. If it is missing, Integer.valueOf receives
        // null and throws NumberFormatException; if the returned map itself is null, the get call
        // throws NullPointerException.
        Map<String, String> levelData = AppPrefs.queryLevel(level);
        squareCount = Integer.valueOf(
                levelData.get("n"));
        // squareCount is stored even without a board; the level itself is started only when a
        // board exists.
        if (board != null) {
            board.collectGarbage();

            // Groups levels by ten, rounding up. Level 10 gives 10 / 10 = 1 with no remainder, so
            // group 1. Level 11 gives 1 plus 1 for the remainder, so group 2. Level 20 is group 2
            // and level 21 is group 3.
            int levelGroup = (level / 10);
            levelGroup = level % 10 > 0 ? (levelGroup + 1) : levelGroup;
            // The palette has to be chosen before startLevel and refreshColors run, because both
            // of them read theme.
            if (!isSkipped) {
                theme.selectPalette(levelGroup);
            }
            // The l column is passed to the board unchanged, as a string, together with the
            // palette and the group.
            board.startLevel(level, squareCount,
                    levelData.get("l"), theme, levelGroup);
            // Runs after the palette is chosen, so the labels, bars, home button and background
            // take the new colours.
            refreshColors();

        }
    }

    public static boolean setLevelCleared(GameFragment fragment, boolean cleared) {
        fragment.levelCleared = cleared;
        return cleared;
    }

    public static void showNextAd(GameFragment fragment) {
        // Counts 5, 15, 25 and so on go to unityAdManager, and all others go to the interstitial. A
        // negative count never matches, because Java's % keeps the sign: -5 % 10 is -5.
        if (fragment.activity.adShowCount % 10 == 5) {
            fragment.activity.unityAdManager.maybeShowRewardedAd();
        } else {
            fragment.activity.adHelper.showInterstitial();
        }

    }

    /**
     * Builds a new dialog on every call, unlike the result dialog, which is reused. It shows the
     * dialog, plays a sound, and adds the reward to the score right away.
     */
    public void showScoreDialog() {
        String tS = "x " + rewardMoves;
        // w and g are computed the same way as cellSize and gap, from the screen width. On a 1080
        // px screen that gives 98 and 7, and the panel is then a 588 px square.
        int w = displayMetrics.widthPixels / 11;
        int g = w / 13;
        final Dialog scoreDialog = new Dialog(activity);
        scoreDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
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
        // The panel is filled with the palette colour, and its corner radius is half a cell.
        gdd.setColor(theme.colorValue);
        gdd.setCornerRadius(cellSize / 2);
        dialogLr.setBackground(gdd);
        RelativeLayout.LayoutParams dialogContentParams = new RelativeLayout.LayoutParams(w * 6, w * 6);
        dialogContentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogLr.setLayoutParams(dialogContentParams);

        ImageView dialogTitle = new ImageView(activity);
        // The title's id is generated so that the divider below can use it in its BELOW rule.
        // RelativeLayout rules refer to siblings by id.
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
        // mutate() gives this drawable its own state, so the colour filter set below does not tint
        // other users of the same resource.
        Drawable dd = getResources().getDrawable(R.mipmap.route_2).mutate();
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
        // The spans start at index 1, so the leading "x" keeps the TextView's 16 sp size and only
        // the rest of the text is drawn at 20 sp. With rewardMoves at 10, tS is "x 10", of length
        // 4, so the spans cover indices 1 to 4.
        SpannableString spannableString = new SpannableString(tS);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_white));
        spannableString.setSpan(foregroundColorSpan, 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan is given pixels here, so 20 sp is first converted using the
        // application's display metrics.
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

        // A button three cells wide, pinned to the panel's bottom edge. Back presses and touches
        // outside the panel also close the dialog, as set above.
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
        // The listener receives both this fragment and this particular dialog instance, because a
        // new dialog is created on each call.
        closeView.setOnTouchListener(new CloseTouchListener(this, scoreDialog));

        dialogLr.addView(dialogTitle);
        dialogLr.addView(view);
        dialogLr.addView(dialogContentRow);
        dialogLr.addView(closeView);
        rl.addView(dialogLr);

        // The outer layout fills the window, and the panel is centred inside it by its
        // CENTER_IN_PARENT rule.
        scoreDialog.setContentView(rl, layoutParams);
        scoreDialog.show();
        // The SoundPool arguments are priority 4, loop 0 (play once) and rate 1 (normal speed).
        activity.soundPool.play(
                activity.ygSoundId, activity.soundVolume, activity.soundVolume, 4, 0, 1);
        // The award is added when the dialog opens, not when it closes, so each call adds
        // rewardMoves exactly once however the dialog is dismissed.
        score += rewardMoves;
        scoreText.setText(": " + score);
    }

    /**
     * Repaints the level and score labels, the score icon, the side bar, the home button and the
     * root background from the current palette. It must run after onCreateView has built these
     * views; otherwise it throws NullPointerException on the first view that is still null.
     */
    public final void refreshColors() {
        levelText.setTextColor(Color.parseColor(theme.strokeHex));
        scoreText.setTextColor(Color.parseColor(theme.strokeHex));

        Drawable drawable = getResources().getDrawable(R.mipmap.route_2);
        // The icon is cellSize minus five gaps on each side, which is 98 - 35 = 63 px for a 98 px
        // cell. setCompoundDrawables needs its bounds set by hand.
        drawable.setBounds(0, 0, cellSize - gap * 5, cellSize - gap * 5);
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(theme.strokeHex), PorterDuff.Mode.SRC_ATOP));
        scoreText.setCompoundDrawables(drawable, null, null, null);

        // The shared bottomBarBackground keeps the corner radii given in onCreateView; only its
        // colour changes here.
        bottomBarBackground.setColor(Color.parseColor(theme.strokeHex));
        bottomBar.setBackground(bottomBarBackground);
        // The home button gets a new rounded drawable on each call instead of recolouring the
        // previous one.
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
            // reset() returns the player to the Idle state first. release() then frees its
            // resources, and the player must not be used after that.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        if (board != null) {
            board.clearListener();
            board.collectGarbage();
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
     * Event coordinates are relative to the view that received the event, so this check is only
     * valid for events delivered to that view. Points on the edge count as inside: for a 200 px
     * wide view, x = 200 is inside and 200.5 is outside.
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
    public static void showResultDialog(final GameFragment fragment) {
        // Everything in this block runs only on the first call for this fragment. Later calls go
        // straight to the restyling below, so the layout sizes stay fixed from the first call's
        // metrics.
        if (fragment.resultDialog == null) {
            fragment.resultDialog = new Dialog(
                    fragment.activity);
            // Back presses and touches outside do not close this dialog.
            fragment.resultDialog.setCancelable(false);
            fragment.resultDialog.setCanceledOnTouchOutside(false);
            fragment.resultDialog.getWindow()
                    .setBackgroundDrawableResource(android.R.color.transparent);
            fragment.resultDialog.getWindow().setGravity(Gravity.TOP);
            fragment.resultDialog.getWindow().setWindowAnimations(R.style.dialog_animation);

            RelativeLayout rl = new RelativeLayout(fragment.activity);
            RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(
                    fragment.displayMetrics.widthPixels,
                    fragment.displayMetrics.heightPixels);

            // An empty spacer 255 dp tall, with a 25 px bottom margin, pushes the panel down from
            // the top of the window, where the dialog is anchored.
            View view = new View(fragment.activity);
            view.setId(View.generateViewId());
            RelativeLayout.LayoutParams vLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AssetDecoder.dpToPx(255));
            vLp.setMargins(0, 0, 0, 25);
            view.setLayoutParams(vLp);

            fragment.dialogContent = new RelativeLayout(fragment.activity);
            fragment.dialogContent.setId(View.generateViewId());
            // The panel is seven cells wide and six tall. It is placed below the spacer and
            // centred horizontally.
            RelativeLayout.LayoutParams dCLp = new RelativeLayout.LayoutParams(
                    fragment.cellSize * 7,
                    fragment.cellSize * 6
            );
            dCLp.addRule(RelativeLayout.BELOW, view.getId());
            dCLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fragment.dialogContent.setLayoutParams(dCLp);

            fragment.leftImage = new ImageView(fragment.activity);
            fragment.leftImage.setId(View.generateViewId());
            fragment.leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams lLp = new RelativeLayout.LayoutParams(
                    (int) (fragment.cellSize * 0.2),
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            // The left strip's left margin is one third of the screen width minus the strip's own
            // width, so its right edge lands on the one-third line; the right strip starts at two
            // thirds. With a width of 1080 and a cell of 98, the strips are 19 px wide, with left
            // margins of 341 and 720. The negative top and bottom margins stretch the strips
            // beyond their normal area, above the window top and down by the panel's height.
            lLp.setMargins((fragment.displayMetrics.widthPixels / 3) - (int) (fragment.cellSize * 0.2f),
                    -fragment.displayMetrics.heightPixels / 2,
                    0,
                    -fragment.cellSize * 6);
            lLp.addRule(RelativeLayout.ABOVE, fragment.dialogContent.getId());
            fragment.leftImage.setLayoutParams(lLp);

            fragment.rightImage = new ImageView(fragment.activity);
            fragment.rightImage.setId(View.generateViewId());
            fragment.rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams rLpi = new RelativeLayout.LayoutParams(
                    (int) (fragment.cellSize * 0.2),
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            rLpi.setMargins((fragment.displayMetrics.widthPixels / 3) * 2,
                    -fragment.displayMetrics.heightPixels / 2,
                    0,
                    -fragment.cellSize * 6);
            rLpi.addRule(RelativeLayout.ABOVE, fragment.dialogContent.getId());
            fragment.rightImage.setLayoutParams(rLpi);

            fragment.titleImage = new ImageView(fragment.activity);
            fragment.titleImage.setId(View.generateViewId());
            fragment.titleImage.setScaleType(ImageView.ScaleType.FIT_XY);
            fragment.titleImage.setPadding(0, 15, 0, 15);
            RelativeLayout.LayoutParams tLp = new RelativeLayout.LayoutParams(
                    fragment.cellSize * 4,
                    fragment.cellSize);
            tLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fragment.titleImage.setLayoutParams(tLp);

            // The centre area's bottom margin is one cell, plus a sixth of a cell, plus 25 px.
            // This clears the buttons, which are one cell tall and sit 25 px above the bottom, and
            // leaves a gap of a sixth of a cell.
            RelativeLayout resultDialogCenter = new RelativeLayout(fragment.activity);
            RelativeLayout.LayoutParams cLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cLp.addRule(RelativeLayout.BELOW, fragment.titleImage.getId());
            cLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cLp.setMargins(0, 0, 0, fragment.cellSize +
                    fragment.cellSize / 6 + 25);
            resultDialogCenter.setLayoutParams(cLp);

            RelativeLayout rrl = new RelativeLayout(fragment.activity);
            rrl.setId(View.generateViewId());
            RelativeLayout.LayoutParams rrlLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rrlLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            rrl.setLayoutParams(rrlLp);

            fragment.previewImage = new ImageView(fragment.activity);
            fragment.previewImage.setId(View.generateViewId());
            // A square 2.5 cells on each side, which is 245 px for a 98 px cell. It shares the
            // centre area with the reward row, and only one of the two is visible at a time.
            RelativeLayout.LayoutParams pLp = new RelativeLayout.LayoutParams(
                    fragment.cellSize * 2 + fragment.cellSize / 2,
                    fragment.cellSize * 2 + fragment.cellSize / 2
            );
            pLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fragment.previewImage.setLayoutParams(pLp);

            // Three labels placed left to right with RIGHT_OF rules, shown only in the failed
            // state.
            fragment.resultDialogRow = new RelativeLayout(fragment.activity);
            RelativeLayout.LayoutParams rdrLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rdrLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            fragment.resultDialogRow.setLayoutParams(rdrLp);

            TextView viewText = new TextView(fragment.activity);
            viewText.setId(View.generateViewId());
            viewText.setText(fragment.getString(R.string.view) + " ");
            viewText.setGravity(Gravity.CENTER);
            viewText.setTypeface(fragment.typeface);
            viewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewText.setTextColor(fragment.getResources().getColor(R.color.c_f7f4f0));
            viewText.setPadding(2 * fragment.gap,
                    0, 2 * fragment.gap, 0);
            Drawable viewAdsIcon = fragment.getResources().getDrawable(R.mipmap.view_ads);
            viewAdsIcon.setBounds(0, 0, fragment.cellSize - fragment.gap * 5, fragment.cellSize - fragment.gap * 5);
            viewText.setCompoundDrawables(null, null, viewAdsIcon, null);
            RelativeLayout.LayoutParams viewTextParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewText.setLayoutParams(viewTextParams);

            TextView equalsText = new TextView(fragment.activity);
            equalsText.setId(View.generateViewId());
            equalsText.setText(" = ");
            equalsText.setGravity(Gravity.CENTER);
            equalsText.setTypeface(fragment.typeface);
            equalsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            equalsText.setTextColor(fragment.getResources().getColor(R.color.c_f7f4f0));
            equalsText.setPadding(2 * fragment.gap,
                    0, 2 * fragment.gap, 0);
            RelativeLayout.LayoutParams tWlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tWlp.addRule(RelativeLayout.RIGHT_OF, viewText.getId());
            equalsText.setLayoutParams(tWlp);

            TextView rewardText = new TextView(fragment.activity);
            rewardText.setId(View.generateViewId());
            // The reward amount is written once, at the first build, and later calls do not
            // refresh it.
            rewardText.setText(" + " + fragment.rewardMoves);
            rewardText.setGravity(Gravity.CENTER);
            rewardText.setTypeface(fragment.typeface);
            rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rewardText.setTextColor(fragment.getResources().getColor(R.color.c_f7f4f0));
            rewardText.setPadding(2 * fragment.gap,
                    0, 2 * fragment.gap, 0);

            Drawable drawable = fragment.getResources().getDrawable(R.mipmap.route_2).mutate();
            drawable.setBounds(0, 0,
                    fragment.cellSize - fragment.gap * 5,
                    fragment.cellSize - fragment.gap * 5);
            drawable.setColorFilter(new PorterDuffColorFilter(fragment.getResources().getColor(R.color.c_f7f4f0), PorterDuff.Mode.SRC_ATOP));
            rewardText.setCompoundDrawables(drawable, null, null, null);

            RelativeLayout.LayoutParams tLp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tLp2.addRule(RelativeLayout.RIGHT_OF, equalsText.getId());
            rewardText.setLayoutParams(tLp2);

            fragment.resultDialogRow.addView(viewText);
            fragment.resultDialogRow.addView(equalsText);
            fragment.resultDialogRow.addView(rewardText);

            rrl.addView(fragment.previewImage);
            rrl.addView(fragment.resultDialogRow);

            resultDialogCenter.addView(rrl);

            fragment.retryButton = new TextView(fragment.activity);
            fragment.retryButton.setId(View.generateViewId());
            fragment.retryButton.setGravity(Gravity.CENTER);
            fragment.retryButton.setTextColor(ContextCompat.getColor(fragment.activity, R.color.c_f7f4f0));
            fragment.retryButton.setTypeface(fragment.typeface);
            fragment.retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Each button is 2.5 cells wide. The side margin is one third of the panel width left
            // over after both buttons. For a 98 px cell: 7 * 98 = 686, the two buttons take 490,
            // the 196 left over divided by 3 gives 65, so retry sits 65 px from the left edge and
            // next sits 65 px from the right.
            RelativeLayout.LayoutParams rBLp = new RelativeLayout.LayoutParams(fragment.cellSize / 2 + fragment.cellSize * 2,
                    fragment.cellSize);
            rBLp.setMargins((fragment.cellSize * 7 - (fragment.cellSize / 2 + fragment.cellSize * 2) * 2) / 3,
                    0, 0, 25);
            rBLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            fragment.retryButton.setLayoutParams(rBLp);
            fragment.retryButton.setOnTouchListener(new DismissDialogListener(
                    fragment));

            fragment.nextButton = new TextView(fragment.activity);
            fragment.nextButton.setId(View.generateViewId());
            fragment.nextButton.setGravity(Gravity.CENTER);
            fragment.nextButton.setTextColor(ContextCompat.getColor(fragment.activity, R.color.c_f7f4f0));
            fragment.nextButton.setTypeface(fragment.typeface);
            fragment.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            RelativeLayout.LayoutParams nBLp = new RelativeLayout.LayoutParams(fragment.cellSize / 2 + fragment.cellSize * 2,
                    fragment.cellSize);
            nBLp.setMargins(0, 0,
                    (fragment.cellSize * 7 - (fragment.cellSize / 2 + fragment.cellSize * 2) * 2) / 3, 25);
            nBLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            nBLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            fragment.nextButton.setLayoutParams(nBLp);
            fragment.nextButton.setOnTouchListener(new NextLevelListener(
                    fragment));

            fragment.dialogContent.addView(fragment.titleImage);
            fragment.dialogContent.addView(resultDialogCenter);

            fragment.dialogContent.addView(fragment.retryButton);
            fragment.dialogContent.addView(fragment.nextButton);
            // The panel itself takes touch input, with the fragment passed to its listener.
            fragment.dialogContent.setOnTouchListener(new DragTouchListener(
                    fragment));

            rl.addView(fragment.leftImage);
            rl.addView(fragment.rightImage);

            // A view can have only one parent, so the shared big banner is first removed from any
            // earlier parent. Children draw in the order they are added, so the strips come first,
            // then the banner, with the spacer and the panel drawn on top.
            if (fragment.activity.adHelper.bigBannerAd != null) {
                ViewGroup viewGroup = (ViewGroup) fragment.activity.adHelper.bigBannerAd.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(fragment.activity.adHelper.bigBannerAd);
                }
                rl.addView(fragment.activity.adHelper.bigBannerAd);
            }
            rl.addView(view);
            rl.addView(fragment.dialogContent);
            fragment.resultDialog.setContentView(rl, rLp);
            fragment.resultDialog.setOnDismissListener(new RateDismissListener(
                    fragment));
        }

        // These drawables are created again on each show, so the current palette is used even
        // though the views themselves are reused.
        GradientDrawable gdr = new GradientDrawable();
        gdr.setColor(fragment.theme.colorValue);
        gdr.setCornerRadius(fragment.cellSize / 2);

        GradientDrawable gdrr = new GradientDrawable();
        gdrr.setColor(Color.parseColor(fragment.theme.strokeHex));
        gdrr.setCornerRadius(fragment.cellSize / 2);

        fragment.leftImage.setBackgroundColor(Color.parseColor(fragment.theme.strokeHex));
        fragment.rightImage.setBackgroundColor(Color.parseColor(fragment.theme.strokeHex));

        fragment.retryButton.setBackground(gdrr);
        fragment.nextButton.setBackground(gdrr);
        // Cleared state. At level 1000 the title image and the next button's label switch to their
        // final-level resources.
        if (fragment.levelCleared) {
            int res = fragment.level == 1000 ?
                    R.mipmap.sll_txt : R.mipmap.hkl_txt;
            fragment.titleImage.setImageResource(res);

            fragment.dialogContent.setBackground(gdr);
            String txt = fragment.getString(fragment.level == 1000 ?
                    R.string.history : R.string.next);
            fragment.retryButton.setText(fragment.getString(R.string.retry));
            fragment.nextButton.setText(txt);
            // Clears the icon and padding that the success branch puts on this same reused button.
            fragment.nextButton.setCompoundDrawables(null, null, null, null);
            fragment.nextButton.setPadding(0, 0, 0, 0);

            fragment.previewImage.setVisibility(View.VISIBLE);
            fragment.resultDialogRow.setVisibility(View.INVISIBLE);

            // Computes the group the same way as updateLevel; for example, level 25 gives group 3.
            // That group number selects which preview asset is loaded.
            int level = fragment.level;
            int levelGroup = (level / 10);
            levelGroup = level % 10 > 0 ? (levelGroup + 1) : levelGroup;
            try {
                byte[] buffer = AssetDecoder.readBytes(WApplication.instance.getAssets().open("zys/h_" + (levelGroup)));
                // The decoded bitmap is scaled to exactly 2.5 cells square before it is shown. Any
                // read or decode failure is swallowed and leaves whatever image previewImage
                // already held.
                Bitmap bm = AppPrefs.decodeScaledBitmap(buffer,
                        fragment.cellSize * 2 + fragment.cellSize / 2);
                Bitmap preBm = Bitmap.createScaledBitmap(bm, fragment.cellSize * 2 + fragment.cellSize / 2,
                        fragment.cellSize * 2 + fragment.cellSize / 2, true);
                bm.recycle();
                fragment.previewImage.setImageBitmap(preBm);
            } catch (Exception ex) {

            }
        } else {
            // Failed state. The next button becomes an ad button with an icon and extra padding,
            // the preview is hidden, and the reward row is shown.
            fragment.titleImage.setImageResource(R.mipmap.kyl_txt);

            fragment.dialogContent.setBackground(gdr);
            fragment.retryButton.setText(fragment.getString(R.string.retry));
            fragment.nextButton.setText(fragment.getString(R.string.view));
            fragment.nextButton.setPadding(3 * fragment.gap,
                    0, 3 * fragment.gap, 0);
            Drawable drawable = fragment.getResources().getDrawable(R.mipmap.view_ads);
            drawable.setBounds(0, 0, fragment.cellSize - fragment.gap * 5, fragment.cellSize - fragment.gap * 5);
            fragment.nextButton.setCompoundDrawables(drawable, null, null, null);
            fragment.previewImage.setVisibility(View.INVISIBLE);
            fragment.resultDialogRow.setVisibility(View.VISIBLE);

        }

        // Posted through the root view, so ToggleButtonsTask runs on the UI thread 900 ms after it
        // is posted, which happens just before the dialog is shown.
        fragment.rootLayout.postDelayed(new ToggleButtonsTask(fragment), 900);
        fragment.resultDialog.show();

    }


    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host is not a MenuActivity.
        activity = (MenuActivity) context;
        super.onAttach(context);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown, the root becomes visible and the shared banner is moved from
        // any earlier parent into this root after a banner load is requested. When it is hidden,
        // the whole root is set to GONE.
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
        // Calls after onDestroyView only detach the kept root and return it. Everything in the
        // else branch runs once per fragment instance, including the database copy and the
        // creation of the MediaPlayer.
        if (rootLayout != null) {
            ViewGroup vg = (ViewGroup) rootLayout.getParent();
            if (vg != null) {
                vg.removeView(rootLayout);
            }
        } else {
            theme = new ColorPalette();
            // Any earlier copy is deleted first, so each first build replaces the database file
            // with the bundled asset, and anything written to the old file does not survive.
            String filePath = WApplication.instance.getFilesDir().getAbsolutePath();
            String dbPath = filePath + "/ad";
            // Any failure in the copy or the open is swallowed, and AppPrefs.levelDatabase is then
            // not assigned by this call.
            try {
                File file1 = new File(filePath);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                File file = new File(dbPath);
                if (file.exists()) {
                    file.delete();
                }
                InputStream myInput = WApplication.instance.getAssets().open("ad");
                FileOutputStream myOutput = new FileOutputStream(dbPath);
                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[400000];
                int length;
                // Copies in chunks until read returns -1 at the end of the stream. Each write uses
                // only the number of bytes actually read.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                // The output stream is closed before the database is opened, so the file is
                // complete when SQLite reads it.
                myOutput.close();
                myInput.close();
                AppPrefs.levelDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            } catch (Exception ex) {

            }

            // Created here but not started. playBackgroundMusic has to prepare it before onResume
            // can play it.
            mediaPlayer = new MediaPlayer();

            rootLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams rLp = new RelativeLayout.
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(rLp);

            // The metrics and the typeface come from the activity, which onAttach has already set
            // by the time onCreateView runs. The cell size depends only on the screen width.
            displayMetrics = activity.displayMetrics;
            typeface = activity.typeface;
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
            // A fixed colour that does not come from the palette, so refreshColors leaves this
            // button unchanged.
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
            // The home button is one cell square. The level label sits one cell to its right, and
            // the score label one cell to the right of the level label.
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

            // Aligned to the right edge, placed with an ABOVE rule against the score bar, with a
            // bottom margin of half a cell.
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
            // The radii come in x,y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the two left corners are rounded. The right side stays
            // square against the screen edge.
            bottomBarBackground.setCornerRadii(new float[]{cellSize / 2, cellSize / 2, 0, 0, 0, 0, cellSize / 2, cellSize / 2});
            bottomBar.setBackground(bottomBarBackground);

            final TextView viewAdsText = new TextView(activity);
            viewAdsText.setId(View.generateViewId());
            viewAdsText.setGravity(Gravity.CENTER);
            viewAdsText.setTypeface(typeface);
            viewAdsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewAdsText.setTextColor(getResources().getColor(R.color.c_f7f4f0));
            viewAdsText.setPadding(2 * gap, 0, 0, 0);
            Drawable drawable = getResources().getDrawable(R.mipmap.view_ads);
            // These icons are six gaps smaller than a cell, which is 98 - 42 = 56 px for a 98 px
            // cell.
            drawable.setBounds(0, 0, cellSize - gap * 6, cellSize - gap * 6);
            viewAdsText.setCompoundDrawables(drawable, null, null, null);
            RelativeLayout.LayoutParams t1Lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewAdsText.setLayoutParams(t1Lp);

            final TextView rewardText = new TextView(activity);
            rewardText.setId(View.generateViewId());
            rewardText.setText("+" + rewardMoves);
            rewardText.setGravity(Gravity.CENTER);
            rewardText.setTypeface(typeface);
            rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rewardText.setTextColor(getResources().getColor(R.color.c_f7f4f0));
            rewardText.setPadding(2 * gap, 0, 2 * gap, 0);

            Drawable drawable2 = getResources().getDrawable(R.mipmap.route_2).mutate();
            drawable2.setBounds(0, 0, cellSize - gap * 6, cellSize - gap * 6);
            drawable2.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.c_f7f4f0), PorterDuff.Mode.SRC_ATOP));
            rewardText.setCompoundDrawables(drawable2, null, null, null);

            RelativeLayout.LayoutParams t2Lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            t2Lp.addRule(RelativeLayout.RIGHT_OF, viewAdsText.getId());
            rewardText.setLayoutParams(t2Lp);

            bottomBar.addView(viewAdsText);
            bottomBar.addView(rewardText);

            // Starts hidden. It is added to the root first, so when it becomes visible the score
            // bar and the side bar draw over it.
            historyLayout.setVisibility(View.GONE);

            rootLayout.addView(historyLayout);
            rootLayout.addView(scoreBar);
            rootLayout.addView(bottomBar);


            // Checked only on the first build. When the preference is set, the banner is hidden
            // and the big banner view is set to GONE.
            if (AppPrefs.getBoolPref("sp_is_buy_remove_ads", false)) {
                activity.adHelper.hideBanner();
                if (activity.adHelper.bigBannerAd != null) {
                    activity.adHelper.bigBannerAd.setVisibility(View.GONE);
                }
            }
        }

        // Always returns the same root instance for the life of the fragment.
        return rootLayout;
    }


}
