/*
 * Builds the level-select menu in code and keeps the same view tree across view recreation.
 * initView runs once. It creates a gradient root holding a reversed vertical list of levels from
 * LevelNewAdapter, a bottom row of round buttons and the activity's banner. Later onCreateView
 * calls detach that root from its old container and return it again. Every button's touch listener
 * uses the same press-scale feedback and the same gate, isOutterUp then isFastTouch, with one
 * shared lastClickTime. The settings dialog writes music and sound volume into MenuActivity as the
 * bars move, and setCurrentNum scrolls the list to a level.
 */
package com.obvivio.waterflower;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AssetDecoder;
import app.game.AppPrefs;

public class MenuFragment extends Fragment {
   /**
    * Set in onAttach by casting the context, so the hosting activity must be a MenuActivity or the
    * cast throws ClassCastException. Display metrics, sound pool, volumes, typeface and ad helper
    * are all read through it.
    */
   public MenuActivity menuActivity;
   /**
    * Created in initView; stays null until then, which is why setCurrentNum checks it.
    */
   public LevelNewAdapter levelNewAdapter;
   public LinearLayoutManager linearLayoutManager;
   /**
    * Created in initView and set INVISIBLE by hideClickLiner.
    */
   public ImageView ivNoAds;
   /**
    * Root of the whole menu, built once by initView; a non-null value is what tells onCreateView
    * that the tree already exists and only needs detaching.
    */
   public RelativeLayout parentRel;
   public LinearLayout clickLiner;

   /**
    * rvWidth holds the list's height in pixels as computed in initView, and setCurrentNum reuses
    * it for its scroll offset.
    */
   public int clickCellWidth,rvWidth;


   @Override
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      // Must come before onCreateView, since initView reads menuActivity on its first line.
      menuActivity = (MenuActivity) context;
   }

   /**
    * A View can have only one parent, and adding one that still has a parent throws
    * IllegalStateException. So a reused root is first removed from the container it had before the
    * fragment manager adds it to the new one.
    */
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

      if(parentRel!=null){
         ViewGroup parent = (ViewGroup) parentRel.getParent();
         if(parent!=null){
            parent.removeView(parentRel);
         }
      }else{
         initView();
      }
      return parentRel;
   }
   private void initView(){

      // Side of every round button. For example, if dpToPx(40) gives 120 px, the padding is 20, the
      // margins are 20 and the corner radius is 60.
      clickCellWidth = AssetDecoder.dpToPx(40);
      int cell = (menuActivity.displayMetrics.widthPixels / 11) / 13;

      parentRel = new RelativeLayout(menuActivity);
      parentRel.setId(View.generateViewId());

      GradientDrawable radialRg = new GradientDrawable();
      // Six opaque colours spread evenly along a linear gradient using GradientDrawable's default
      // top-to-bottom orientation; the settings panel repeats the same array.
      radialRg.setColors(new int[]{
              0xFFAF9C97,    // 原不透明 FF 色值,下同
              0xFF9CAA98,
              0xFFAEBDC7,
              0xFF8EA5A5,
              0xFFC5ACBD,
              0xFF7F9E98,
      });
      radialRg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

      parentRel.setBackground(radialRg);
      RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
      parentRel.setLayoutParams(parentParams);


      clickLiner = new LinearLayout(menuActivity);
      clickLiner.setId(View.generateViewId());
      clickLiner.setOrientation(LinearLayout.HORIZONTAL);
      // Wraps its content and is pinned bottom-centre, raised by half a button plus 90 dp; with
      // clickCellWidth 120 and dpToPx(90) giving 270, the bottom margin is 330 px.
      RelativeLayout.LayoutParams clickLinerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
      clickLinerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      clickLinerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      clickLinerParams.setMargins(0,0,0,clickCellWidth/2+AssetDecoder.dpToPx(90));
      clickLiner.setLayoutParams(clickLinerParams);

      // One drawable instance is set as the background of all five round buttons; a corner radius
      // of half the side turns the square into a circle.
      GradientDrawable solidRectDrawable = new GradientDrawable();
      solidRectDrawable.setColor(Color.parseColor("#5F7ABF"));
      solidRectDrawable.setCornerRadius(clickCellWidth/2);


      ImageView ivShare = new ImageView(menuActivity);
      ivShare.setId(View.generateViewId());
      ivShare.setImageResource(R.mipmap.share);
      // Leaves two thirds of the side for the icon: with a 120 px button, the icon area is 80 by
      // 80.
      ivShare.setPadding(clickCellWidth/6,clickCellWidth/6,clickCellWidth/6,clickCellWidth/6);
      ivShare.setBackground(solidRectDrawable);
      LinearLayout.LayoutParams ivShareParams = new LinearLayout.LayoutParams(clickCellWidth,clickCellWidth);
      ivShareParams.setMargins(clickCellWidth/6,0,0,0);
      ivShare.setLayoutParams(ivShareParams);
      // Down shrinks the button to 92 percent and up restores it. The action runs only if the
      // finger lifts inside the view and at least 300 ms after the last accepted tap. Returning
      // true claims the gesture so the later ACTION_UP is delivered here.
      ivShare.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  view.setScaleX(0.92f);
                  view.setScaleY(0.92f);

                  break;
               case MotionEvent.ACTION_UP:
                  view.setScaleX(1f);
                  view.setScaleY(1f);
                  // Because || short-circuits, isFastTouch runs, and stamps lastClickTime, only
                  // for releases inside the view; a release outside neither acts nor resets the
                  // 300 ms window.
                  if (MenuFragment.this.isOutterUp(event, view) || isFastTouch()) {
                     break;
                  }
                  // SoundPool.play arguments are sound id, left and right volume, priority 1, no
                  // loop and normal rate; the volume comes from soundVolume, so the settings
                  // slider changes later clicks.
                  menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume, menuActivity.soundVolume, 1, 0, 1);
                  menuActivity.shareApp();
                  break;
            }
            return true;

         }
      });

      ImageView ivStar = new ImageView(menuActivity);
      ivStar.setId(View.generateViewId());
      ivStar.setImageResource(R.mipmap.review);
      ivStar.setPadding(clickCellWidth/6,clickCellWidth/6,clickCellWidth/6,clickCellWidth/6);
      ivStar.setBackground(solidRectDrawable);
      LinearLayout.LayoutParams ivStarParams = new LinearLayout.LayoutParams(clickCellWidth,clickCellWidth);
      ivStarParams.setMargins(clickCellWidth/6,0,0,0);
      ivStar.setLayoutParams(ivStarParams);
      ivStar.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  view.setScaleX(0.92f);
                  view.setScaleY(0.92f);

                  break;
               case MotionEvent.ACTION_UP:
                  view.setScaleX(1f);
                  view.setScaleY(1f);
                  if (MenuFragment.this.isOutterUp(event, view) || isFastTouch()) {
                     break;
                  }
                  menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume, menuActivity.soundVolume, 1, 0, 1);

                  menuActivity.rateApp();
                  break;
            }
            return true;

         }
      });

      ImageView ivMore = new ImageView(menuActivity);
      ivMore.setId(View.generateViewId());
      ivMore.setImageResource(R.mipmap.more_game);
      ivMore.setPadding(clickCellWidth/6,clickCellWidth/6,clickCellWidth/6,clickCellWidth/6);
      ivMore.setBackground(solidRectDrawable);
      LinearLayout.LayoutParams ivMoreParams = new LinearLayout.LayoutParams(clickCellWidth,clickCellWidth);
      ivMoreParams.setMargins(clickCellWidth/6,0,0,0);
      ivMore.setLayoutParams(ivMoreParams);
      ivMore.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  view.setScaleX(0.92f);
                  view.setScaleY(0.92f);

                  break;
               case MotionEvent.ACTION_UP:
                  view.setScaleX(1f);
                  view.setScaleY(1f);
                  if (MenuFragment.this.isOutterUp(event, view) || isFastTouch()) {
                     break;
                  }
                  menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume, menuActivity.soundVolume, 1, 0, 1);
                  break;
            }
            return true;

         }
      });

      ImageView ivExtra = new ImageView(menuActivity);
      ivExtra.setId(View.generateViewId());
      ivExtra.setImageResource(2131427342);
      ivExtra.setPadding(clickCellWidth/6,clickCellWidth/6,clickCellWidth/6,clickCellWidth/6);
      ivExtra.setBackground(solidRectDrawable);
      LinearLayout.LayoutParams ivExtraParams = new LinearLayout.LayoutParams(clickCellWidth,clickCellWidth);
      ivExtraParams.setMargins(clickCellWidth/6,0,0,0);
      ivExtra.setLayoutParams(ivExtraParams);
      ivExtra.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  view.setScaleX(0.92f);
                  view.setScaleY(0.92f);

                  break;
               case MotionEvent.ACTION_UP:
                  view.setScaleX(1f);
                  view.setScaleY(1f);
                  if (MenuFragment.this.isOutterUp(event, view) || isFastTouch()) {
                     break;
                  }
                  menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume, menuActivity.soundVolume, 1, 0, 1);
                  break;
            }
            return true;

         }
      });

      // Despite the name, releasing this button opens the settings dialog with the volume sliders.
      ImageView ivAbout = new ImageView(menuActivity);
      ivAbout.setId(View.generateViewId());
      ivAbout.setImageResource(R.mipmap.setting);
      ivAbout.setPadding(clickCellWidth/6,clickCellWidth/6,clickCellWidth/6,clickCellWidth/6);
      ivAbout.setBackground(solidRectDrawable);
      LinearLayout.LayoutParams ivAboutParams = new LinearLayout.LayoutParams(clickCellWidth,clickCellWidth);
      ivAboutParams.setMargins(clickCellWidth/6,0,0,0);
      ivAbout.setLayoutParams(ivAboutParams);
      ivAbout.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  view.setScaleX(0.92f);
                  view.setScaleY(0.92f);

                  break;
               case MotionEvent.ACTION_UP:
                  view.setScaleX(1f);
                  view.setScaleY(1f);
                  if (MenuFragment.this.isOutterUp(event, view) || isFastTouch()) {
                     break;
                  }
                  menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume, menuActivity.soundVolume, 1, 0, 1);
                   showSettingDialog();
                  break;
            }
            return true;

         }
      });


      // Same colour as the round buttons, but its own drawable because the corners differ.
      GradientDrawable solidRectDrawable2 = new GradientDrawable();
      solidRectDrawable2.setColor(Color.parseColor("#5F7ABF"));

      // The array holds radius pairs for top-left, top-right, bottom-right and bottom-left, so
      // only the right side is rounded; the flat left edge sits on the screen edge through
      // ALIGN_PARENT_LEFT.
      solidRectDrawable2.setCornerRadii(new float[]{0, 0, clickCellWidth/2, clickCellWidth/2, clickCellWidth/2, clickCellWidth/2, 0, 0});



      ivNoAds = new ImageView(menuActivity);
      ivNoAds.setId(View.generateViewId());
      ivNoAds.setImageResource(R.mipmap.no_ads);
      // The extra half-cell of left padding balances the extra half-cell of width: at 120 px the
      // tab is 180 wide, and 180 minus 80 left and 20 right padding leaves an 80 px icon, the same
      // as the round buttons.
      ivNoAds.setPadding(clickCellWidth/6+clickCellWidth/2,clickCellWidth/6,clickCellWidth/6,clickCellWidth/6);
      ivNoAds.setBackground(solidRectDrawable2);
      RelativeLayout.LayoutParams ivNoAdsParams = new RelativeLayout.LayoutParams(clickCellWidth+clickCellWidth/2,clickCellWidth);
      // Same bottom margin as the button row, so the tab lines up with it vertically.
      ivNoAdsParams.setMargins(0,0,0,clickCellWidth/2+AssetDecoder.dpToPx(90));
      ivNoAdsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      ivNoAdsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      ivNoAds.setLayoutParams(ivNoAdsParams);
      ivNoAds.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  view.setScaleX(0.92f);
                  view.setScaleY(0.92f);

                  break;
               case MotionEvent.ACTION_UP:
                  view.setScaleX(1f);
                  view.setScaleY(1f);
                  if (MenuFragment.this.isOutterUp(event, view) || isFastTouch()) {
                     break;
                  }
                  menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume, menuActivity.soundVolume, 1, 0, 1);
                  break;
            }
            return true;

         }
      });

      linearLayoutManager = new LinearLayoutManager(menuActivity);
      linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
      // Reverse layout places adapter position 0 at the bottom, so the list grows upward from just
      // above the button row.
      linearLayoutManager.setReverseLayout(true);

      RecyclerView rv = new RecyclerView(menuActivity);
      rv.setId(View.generateViewId());
      rv.setLayoutManager(linearLayoutManager);
      // Space kept free below the list: one and a half buttons, 90 dp and 25 px. With
      // clickCellWidth 120 and a density of 3 that is 120 + 60 + 270 + 25 = 475.
      float hh = clickCellWidth + clickCellWidth/2f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,90, WApplication.instance.getResources().getDisplayMetrics()) + 25f;
      // list height rounded down to a multiple of 10 px, the remainder goes to the bottom margin
      rvWidth = (int)((menuActivity.displayMetrics.heightPixels - hh)/10f) * 10;
      // Full screen width. For a 2000 px tall screen, (2000 - 475) / 10 = 152.5 truncates to 152,
      // giving a 1520 px list.
      RelativeLayout.LayoutParams rvParams = new RelativeLayout.LayoutParams(menuActivity.displayMetrics.widthPixels,rvWidth);
      // The bottom margin gets back the remainder lost to rounding: 1525 % 10 = 5, plus 475 is
      // 480, and 1520 + 480 fills the 2000 px screen exactly.
      rvParams.setMargins(0,0,0, (int) ((menuActivity.displayMetrics.heightPixels - hh)%10f+hh));
      rv.setLayoutParams(rvParams);
      levelNewAdapter = new LevelNewAdapter(menuActivity,menuActivity.displayMetrics.widthPixels);
      rv.setAdapter(levelNewAdapter);


      // Level n maps to adapter position (n - 1) / 2 with integer division, so levels 1 and 2 give
      // 0 and levels 3 and 4 give 1. With the default 0, Java truncates -1 / 2 toward zero, which
      // also gives 0.
      int p = (AppPrefs.getIntPref("sp_max_level", 0) -1) /2;
      // The target row is placed a third of the list height from the layout's start edge; for a
      // 1520 px list the offset is 506 px.
      linearLayoutManager.scrollToPositionWithOffset(p, rvWidth /3);

      // The row holds share, rate and settings, left to right, each with a left margin of a sixth
      // of a button.
      clickLiner.addView(ivShare,ivShareParams);
      clickLiner.addView(ivStar,ivStarParams);
      clickLiner.addView(ivAbout,ivAboutParams);

      parentRel.addView(clickLiner);
      // The list is added after the row; its large bottom margin, not a layout rule, keeps it
      // clear of the row.
      parentRel.addView(rv);

      // Added last, so the banner draws above the list and the row.
      attachBanner(parentRel);

      // With ad removal already bought, the banner is hidden on first build, straight after
      // attachBanner has added it.
      if(AppPrefs.getBoolPref("sp_is_buy_remove_ads",false)){
         hideClickLiner();
      }

   }
   /**
    * Hides the banner (hideBanner sets it GONE) and the no-ads tab. INVISIBLE keeps the tab's
    * layout space. The button row gets fresh params with the same rules and margin as in initView.
    */
   public void hideClickLiner(){

      menuActivity.adHelper.hideBanner();
      ivNoAds.setVisibility(View.INVISIBLE);

      RelativeLayout.LayoutParams clickLinerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
      clickLinerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      clickLinerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

      clickLinerParams.setMargins(0,0,0, clickCellWidth/2+AssetDecoder.dpToPx(90));
      // Assigning new params requests a new layout of the row.
      clickLiner.setLayoutParams(clickLinerParams);


   }

   /**
    * One value is shared by every button listener, including the dialog's close button, so an
    * accepted tap on any of them blocks all the others for 300 ms.
    */
   public long lastClickTime = 0;
   /**
    * 判断两次快速点击的时间间隔
    *
    * @return true表示太快
    */
   private boolean isFastTouch() {
      // Uptime is monotonic and unaffected by wall-clock changes, so a user changing the clock
      // cannot break the interval check.
      long time = SystemClock.uptimeMillis();
      long timeD = time - lastClickTime;

      // A rejected tap does not move lastClickTime, so the window counts from the last accepted
      // tap. Taps at 1000, 1200 and 1350 ms are accepted, rejected and accepted. Starting from 0,
      // the first tap passes once uptime is past 300 ms.
      if (timeD < 300) {

         return true;
      }
      lastClickTime = time;
      return false;
   }

   /**
    * 判断手指离开的时候是否在控件内部
    *
    * @return true 表示手指已经离开了控件
    */
   private boolean isOutterUp(MotionEvent event, View v) {
      float x = event.getX();
      float y = event.getY();
      float width = v.getWidth();
      float height = v.getHeight();
      // Coordinates are relative to the view, and the bounds are inclusive: a release exactly at x
      // == width still counts as inside.
      if (x < 0 || x > width || y < 0 || y > height) {
         return true;
      }
      return false;
   }

   private void showSettingDialog(){
      // The dialog is measured in elevenths of the screen width; 1080 px gives a unit of 98.
      int unit = menuActivity.displayMetrics.widthPixels/11;
      final Dialog setDialog = new Dialog(menuActivity);
      // A transparent window background leaves only the rounded gradient panel and the close
      // button visible.
      setDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      setDialog.setCancelable(true);
      setDialog.setCanceledOnTouchOutside(true);
      RelativeLayout dRel = new RelativeLayout(menuActivity);
      RelativeLayout.LayoutParams dRelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);

      RelativeLayout dSetRel = new RelativeLayout(menuActivity);
      // The outer frame is 7.5 units square and centred. The 7-unit panel sits bottom-left inside
      // it, and the one-unit close button at the top-right overhangs the panel's corner by half a
      // unit each way. At unit 98 that is a 735 px frame and a 686 px panel.
      RelativeLayout.LayoutParams dSetRelParams = new RelativeLayout.LayoutParams(unit*7+unit/2, unit*7+unit/2);
      dSetRelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      dSetRel.setLayoutParams(dSetRelParams);


      RelativeLayout dParentRel = new RelativeLayout(menuActivity);
      GradientDrawable radialRg1 = new GradientDrawable();
      radialRg1.setColors(new int[]{
              0xFFAF9C97,    // 原不透明 FF 色值,下同
              0xFF9CAA98,
              0xFFAEBDC7,
              0xFF8EA5A5,
              0xFFC5ACBD,
              0xFF7F9E98,
      });
      radialRg1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
      radialRg1.setCornerRadius(unit/2);
      dParentRel.setBackground(radialRg1);

      RelativeLayout.LayoutParams dParentRelParams = new RelativeLayout.LayoutParams(unit*7, unit*7);
      dParentRelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

      TextView tvTittle = new TextView(menuActivity);
      tvTittle.setId(View.generateViewId());
      tvTittle.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
      // The title row is one unit tall; the one-pixel divider below it is anchored to the title's
      // generated id.
      RelativeLayout.LayoutParams tvTittleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,unit);
      tvTittle.setTextColor(getResources().getColor(R.color.status_img_true));
      tvTittle.setTypeface(menuActivity.typeface);
      tvTittle.setGravity(Gravity.CENTER);
      tvTittleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

      View viewD = new View(menuActivity);
      viewD.setId(View.generateViewId());
      viewD.setBackgroundColor(getResources().getColor(R.color.status_img_true));
      RelativeLayout.LayoutParams viewDParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,1);
      viewDParams.addRule(RelativeLayout.BELOW,tvTittle.getId());


      // seekBar
      ImageView iv1 = new ImageView(menuActivity);
      iv1.setId(View.generateViewId());
      iv1.setImageResource(R.mipmap.music_on);
      // Integer division comes first: 120 / 3 * 2 = 80. Multiplying first would give the same here
      // but can differ by a pixel for other sizes.
      RelativeLayout.LayoutParams iv1Params = new RelativeLayout.LayoutParams(clickCellWidth/3*2,clickCellWidth/3*2);
      iv1Params.setMargins(unit/2,0,unit/2,unit/2);

      SeekBar skB1 = new SeekBar(menuActivity);
      skB1.setId(View.generateViewId());
      skB1.setMax(100);
      // Volume 0.0 to 1.0 maps to 0 to 100, truncated. The listener is attached after this call,
      // so setting the initial value triggers no write-back.
      skB1.setProgress((int) (menuActivity.musicVolume*100));
      skB1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Any exception from setVolume, for example a null player, is swallowed, and
            // musicVolume keeps the new value even if it never reached the player.
            try {
               menuActivity.musicVolume = progress/100f;

               menuActivity.musicPlayer.setVolume(menuActivity.musicVolume, menuActivity.musicVolume);
               String message = "mMusicVolume="+menuActivity.musicVolume;
            }catch (Exception e){

            }

         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {

         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            float value = seekBar.getProgress()/100f;
            // Saved only when a drag ends, as a fraction of 100, while the live value above
            // changes on every step.
            AppPrefs.putFloatPref("sp_music_volume", value);
         }
      });
      // Each seek bar gets its own white drawable with 5 dp corners.
      GradientDrawable solidRectDrawable21 = new GradientDrawable();
      solidRectDrawable21.setColor(ContextCompat.getColor(menuActivity,R.color.text_white));
      solidRectDrawable21.setCornerRadius(AssetDecoder.dpToPx(5));
      skB1.setBackground(solidRectDrawable21);


      // Four buttons wide and as tall as the icon, placed right of the music icon.
      RelativeLayout.LayoutParams skB1Params = new RelativeLayout.LayoutParams(clickCellWidth*4,clickCellWidth/3*2);
      skB1Params.addRule(RelativeLayout.RIGHT_OF,iv1.getId());
      skB1Params.setMargins(0,0,unit/2,unit/2);

      ImageView iv2 = new ImageView(menuActivity);
      iv2.setImageResource(R.mipmap.sound_on);
      RelativeLayout.LayoutParams iv2Params = new RelativeLayout.LayoutParams(clickCellWidth/3*2,clickCellWidth/3*2);
      iv2Params.setMargins(unit/2,0,unit/2,0);
      // The sound row has no id of its own; it hangs below the music icon, and its bar is placed
      // using the music icon's and the music bar's ids.
      iv2Params.addRule(RelativeLayout.BELOW,iv1.getId());

      SeekBar skB2 = new SeekBar(menuActivity);
      skB2.setMax(100);
      skB2.setProgress((int) (menuActivity.soundVolume*100));
      GradientDrawable solidRectDrawable22 = new GradientDrawable();
      solidRectDrawable22.setColor(ContextCompat.getColor(menuActivity,R.color.text_white));
      solidRectDrawable22.setCornerRadius(AssetDecoder.dpToPx(5));
      skB2.setBackground(solidRectDrawable22);
      RelativeLayout.LayoutParams skB2Params = new RelativeLayout.LayoutParams(clickCellWidth*4,clickCellWidth/3*2);
      // RIGHT_OF the music icon plus BELOW the music bar keeps both bars in one column.
      skB2Params.addRule(RelativeLayout.RIGHT_OF,iv1.getId());
      skB2Params.addRule(RelativeLayout.BELOW,skB1.getId());
      skB2Params.setMargins(0,0,unit/2,0);
      skB2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Only changes the field; later soundPool.play calls read it, so sounds already
            // playing keep their old volume.
            menuActivity.soundVolume = progress/100f;
            String message = "mSoundVolume="+menuActivity.soundVolume;
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {

         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            float value = seekBar.getProgress()/100f;
            AppPrefs.putFloatPref("sp_sound_volume", value);
         }
      });


      RelativeLayout rlMusic = new RelativeLayout(menuActivity);
      RelativeLayout.LayoutParams rlMusicParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
      rlMusicParams.addRule(RelativeLayout.BELOW,viewD.getId());
      // Centres the two rows vertically under the divider, then moves them up half a unit. At unit
      // 98 with 80 px icons, (588 - 1 - 160 - 49) / 2 - 49 = 140 px.
      rlMusicParams.setMargins(0,(unit*6-1-(clickCellWidth/3*2)*2-unit/2)/2-unit/2,0,0);


      rlMusic.addView(iv1,iv1Params);
      rlMusic.addView(skB1,skB1Params);
      rlMusic.addView(iv2,iv2Params);
      rlMusic.addView(skB2,skB2Params);

      ImageView ivClose = new ImageView(menuActivity);
      ivClose.setImageResource(R.mipmap.close);
      ivClose.setId(View.generateViewId());
      ivClose.setPadding(unit/4,unit/4,unit/4,unit/4);

      GradientDrawable solidRectDrawable23 = new GradientDrawable();
      solidRectDrawable23.setColor(Color.parseColor("#5F7ABF"));
      solidRectDrawable23.setCornerRadius(unit/2);
      ivClose.setBackground(solidRectDrawable23);

      // A one-unit square pinned to the frame's top-right, with quarter-unit padding and half-unit
      // corners, so it is a circle.
      RelativeLayout.LayoutParams ivCloseParams = new RelativeLayout.LayoutParams(unit,unit);
      ivCloseParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      ivClose.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  view.setScaleX(0.92f);
                  view.setScaleY(0.92f);

                  break;
               case MotionEvent.ACTION_UP:
                  view.setScaleX(1f);
                  view.setScaleY(1f);
                  if (MenuFragment.this.isOutterUp(event, view) || isFastTouch()) {
                     break;
                  }
                  // Same gate as the menu buttons, but the click sound is played at priority 3
                  // instead of 1.
                  menuActivity.soundPool.play(menuActivity.lastRotateSoundId, menuActivity.soundVolume, menuActivity.soundVolume, 3, 0, 1);
                  setDialog.dismiss();
                  break;
            }
            return true;

         }
      });

      tvTittle.setText(getString(R.string.setting));
      // The title must be added with its id set before the divider, whose BELOW rule names that
      // id.
      dParentRel.addView(tvTittle,tvTittleParams);
      dParentRel.addView(viewD,viewDParams);
      dParentRel.addView(rlMusic,rlMusicParams);
      dSetRel.addView(dParentRel,dParentRelParams);
      dSetRel.addView(ivClose,ivCloseParams);
      dRel.addView(dSetRel);
      // The dialog content fills the window; centring the frame inside it is left to
      // CENTER_IN_PARENT.
      setDialog.setContentView(dRel,dRelParams);
      setDialog.show();
   }

   @Override
   public void onDestroyView() {
      if(parentRel!=null){
         // Detaches the root, children kept, from the container being destroyed so that a later
         // onCreateView can add it again.
         ViewGroup parent = (ViewGroup) parentRel.getParent();
         String message = "onDestroyView==getParent=="+parent;
         if(parent!=null){
            parent.removeView(parentRel);

         }

      }

      super.onDestroyView();
   }

   /**
    * Attaches the activity's banner, when its ad helper has made one, to the parent: it is first
    * detached from any earlier parent, then loaded.
    */
   private void attachBanner(ViewGroup parent){
      // When the ad helper has no banner, nothing is attached and the menu shows no banner.
      if(menuActivity.adHelper.bannerAd!=null){
         ViewGroup bannerParent = (ViewGroup) menuActivity.adHelper.bannerAd.getParent();
         if(bannerParent!=null){
            bannerParent.removeView(menuActivity.adHelper.bannerAd);
         }
         // loadBanner runs on every attach: on first build and each time the fragment is shown
         // again.
         menuActivity.adHelper.loadBanner();
         parent.addView(menuActivity.adHelper.bannerAd);
      }
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      String message = "hidden=="+hidden;
      if(!hidden&&parentRel!=null){
         parentRel.setVisibility(View.VISIBLE);

         // Re-attaching moves the banner from whatever parent holds it back under this root and
         // loads it again.
         attachBanner(parentRel);
      }else if(parentRel!=null){
         // Reached only when hidden is true and the root exists; GONE also removes the root from
         // layout.
         parentRel.setVisibility(View.GONE);
      }
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }

   /**
    * Uses the same (n - 1) / 2 mapping as initView, so currentNum 7 scrolls to position 3. The
    * adapter's maximum is reread from the stored preference rather than taken from currentNum.
    * Before initView both fields are null and the call does nothing.
    */
   public void setCurrentNum(int currentNum){
      int p = (currentNum-1)/2;

      if(linearLayoutManager!=null){
         linearLayoutManager.scrollToPositionWithOffset(p, rvWidth /3);
      }
      if (levelNewAdapter!=null){
         levelNewAdapter.setMaxLevel(AppPrefs.getIntPref("sp_max_level", 0));
      }
   }


}
