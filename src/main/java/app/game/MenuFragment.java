/*
 * The level-select menu screen is built entirely in code, and the view tree survives view
 * recreation. onCreateView lays out a gradient RelativeLayout holding a centred bar of round
 * buttons above the bottom edge, a reversed vertical RecyclerView of levels sized to the remaining
 * height, and the hosting MenuActivity's banner from adHelper. The tree is stored in rootLayout
 * and returned as is on later calls. The highest unlocked level, read from AppPrefs under
 * sp_max_level, sets both the adapter's maxLevel and the scroll position; updateLevel repeats both
 * steps. Touch listeners built here receive the fragment and use isDebounced and isTouchOutside to
 * filter taps.
 */
package app.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AssetDecoder;
import com.obvivio.waterflower.MenuActivity;
import com.obvivio.waterflower.R;

/**
 * Must be hosted by a MenuActivity, because view creation reads that activity's displayMetrics and
 * adHelper.
 */
public class MenuFragment extends Fragment {
   /**
    * Set in onAttach, before onCreateView and onHiddenChanged read it.
    */
   public MenuActivity activity;
   /**
    * The 40 dp button side in px; every button size, padding, corner radius and bottom margin
    * below is derived from it.
    */
   public int buttonSize;
   public LinearLayout buttonBar;
   /**
    * List height in px, always a multiple of 10; a third of it is the offset used when scrolling
    * to a level.
    */
   public int listHeight;
   /**
    * Uptime in ms of the last tap that isDebounced accepted; every listener using isDebounced
    * shares it.
    */
   public long lastClickTime;
   public ImageView noAdsButton;
   public MenuGridAdapter adapter;
   public LinearLayoutManager layoutManager;
   /**
    * Non-null once the view has been built, which makes onCreateView reuse it instead of building
    * again.
    */
   public RelativeLayout rootLayout;
   // True while the menu is the screen shown; MenuActivity.onBackPressed reads it.
   public boolean atRoot = true;

   // Returns true when called again within 300 ms of the last accepted call.
   public final boolean isDebounced() {
      long now = SystemClock.uptimeMillis();
      if(now - this.lastClickTime < 300L) {
         return true;
      } else {
         // Only accepted calls move the timestamp. With an accepted tap at 1000 ms, a tap at 1200
         // ms is rejected and one at 1350 ms is accepted, because 350 is not below 300.
         this.lastClickTime = now;
         return false;
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
   }

   /**
    * Scrolls so the row at position (level - 1) / 2 sits listHeight / 3 px from the bottom edge,
    * since the layout is reversed. Levels 1 and 2 map to position 0, and 5 and 6 to position 2;
    * level 0 also maps to 0 because integer division truncates toward zero. Both steps are skipped
    * while onCreateView has not yet created the manager or the adapter.
    */
   public void updateLevel(int level) {
      int targetPage = (level - 1) / 2;
      if(this.layoutManager != null) {
         this.layoutManager.scrollToPositionWithOffset(targetPage, this.listHeight / 3);
      }

      if(this.adapter != null) {
         int unlockedLevel = AppPrefs.getIntPref("sp_max_level", 0);
         this.adapter.maxLevel = unlockedLevel;
         // The adapter gets the stored maximum, not the level argument, and notifyDataSetChanged
         // rebinds every row with it.
         this.adapter.notifyDataSetChanged();
      }

   }

   @Override
   public void onDestroyView() {
      if(this.rootLayout != null) {
         // The root is detached but kept in the field with its children, and onCreateView returns
         // it again while it is non-null.
         ViewGroup viewgroup = (ViewGroup)this.rootLayout.getParent();
         if(viewgroup != null) {
            viewgroup.removeView(this.rootLayout);
         }
      }

      super.onDestroyView();
   }

   /**
    * The cast throws ClassCastException if the host is any other activity.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.activity = (MenuActivity)context;
   }

   /**
    * Called when a fragment transaction hides or shows this fragment, not at creation. Hiding only
    * sets the root GONE. Showing makes it visible again and moves the activity's single banner
    * view back into this root.
    */
   @Override
   public void onHiddenChanged(boolean hidden) {
      this.atRoot = !hidden;
      if(hidden || this.rootLayout == null) {
         if(this.rootLayout != null) {
            this.rootLayout.setVisibility(View.GONE);
         }
         return;
      }

      this.rootLayout.setVisibility(View.VISIBLE);
      // A View can have only one parent, so the banner is removed from its current parent first;
      // adding it while still attached would throw IllegalStateException.
      if(this.activity.adHelper.bannerAd != null) {
         ViewGroup parentView = (ViewGroup)this.activity.adHelper.bannerAd.getParent();
         if(parentView != null) {
            parentView.removeView(this.activity.adHelper.bannerAd);
         }

         this.activity.adHelper.loadBanner();
         // Added as the last child, so it draws above the list and the buttons.
         this.rootLayout.addView(this.activity.adHelper.bannerAd);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The existing tree is detached from its old container and returned, so the adapter, scroll
      // position and listeners carry over. All the measurements below are computed only on the
      // first call.
      if(this.rootLayout != null) {
         ViewGroup parent = (ViewGroup)this.rootLayout.getParent();
         if(parent != null) {
            parent.removeView(this.rootLayout);
         }

         return this.rootLayout;
      }

      this.buttonSize = AssetDecoder.dpToPx(40.0F);
      int columns = this.activity.displayMetrics.widthPixels / 11;
      int gridItemCount = columns / 13;
      this.rootLayout = new RelativeLayout(this.activity);
      this.rootLayout.setId(View.generateViewId());
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setColors(new int[]{-5268329, -6509928, -5325369, -7428699, -3822403, -8413544});
      // A linear gradient through the six colours above.
      gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
      this.rootLayout.setBackground(gradientDrawable);
      RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      this.rootLayout.setLayoutParams(rootLayoutParams);
      this.buttonBar = new LinearLayout(this.activity);
      this.buttonBar.setId(View.generateViewId());
      this.buttonBar.setOrientation(LinearLayout.HORIZONTAL);
      RelativeLayout.LayoutParams buttonBarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // The bar is pinned to the parent's bottom and centred horizontally.
      buttonBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      buttonBarLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      // The bar sits buttonSize / 2 + 90 dp above the bottom. With buttonSize at 120 px and 90 dp
      // at 270 px, that is 330 px.
      buttonBarLayoutParams.setMargins(0, 0, 0, this.buttonSize / 2 + AssetDecoder.dpToPx(90.0F));
      this.buttonBar.setLayoutParams(buttonBarLayoutParams);
      // One drawable is used as the background of every round button; a corner radius of half the
      // side turns each square buttonSize view into a circle.
      GradientDrawable buttonDrawable = new GradientDrawable();
      buttonDrawable.setColor(Color.parseColor("#5F7ABF"));
      buttonDrawable.setCornerRadius((float)(this.buttonSize / 2));
      ImageView shareButton = new ImageView(this.activity);
      shareButton.setId(View.generateViewId());
      shareButton.setImageResource(R.mipmap.share);
      // A padding of one sixth of the side on every edge insets the icon; with a 120 px side that
      // is 20 px, leaving 80 px for the icon.
      int paddingSize = this.buttonSize / 6;
      shareButton.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
      shareButton.setBackground(buttonDrawable);
      LinearLayout.LayoutParams shareButtonLayoutParams = new LinearLayout.LayoutParams(this.buttonSize, this.buttonSize);
      shareButtonLayoutParams.setMargins(this.buttonSize / 6, 0, 0, 0);
      shareButton.setLayoutParams(shareButtonLayoutParams);
      shareButton.setOnTouchListener(new ReturnListener(this));
      ImageView reviewButton = new ImageView(this.activity);
      reviewButton.setId(View.generateViewId());
      reviewButton.setImageResource(R.mipmap.review);
      int reviewPaddingSize = this.buttonSize / 6;
      reviewButton.setPadding(reviewPaddingSize, reviewPaddingSize, reviewPaddingSize, reviewPaddingSize);
      reviewButton.setBackground(buttonDrawable);
      LinearLayout.LayoutParams reviewButtonLayoutParams = new LinearLayout.LayoutParams(this.buttonSize, this.buttonSize);
      reviewButtonLayoutParams.setMargins(this.buttonSize / 6, 0, 0, 0);
      reviewButton.setLayoutParams(reviewButtonLayoutParams);
      reviewButton.setOnTouchListener(new ButtonPressListener(this));
      ImageView rankButton = new ImageView(this.activity);
      rankButton.setId(View.generateViewId());
      rankButton.setImageResource(R.mipmap.rank);
      int rankPaddingSize = this.buttonSize / 6;
      rankButton.setPadding(rankPaddingSize, rankPaddingSize, rankPaddingSize, rankPaddingSize);
      rankButton.setBackground(buttonDrawable);
      LinearLayout.LayoutParams rankButtonLayoutParams = new LinearLayout.LayoutParams(this.buttonSize, this.buttonSize);
      rankButtonLayoutParams.setMargins(this.buttonSize / 6, 0, 0, 0);
      rankButton.setLayoutParams(rankButtonLayoutParams);
      rankButton.setOnTouchListener(new ButtonSoundListener(this));
      ImageView moreGameButton = new ImageView(this.activity);
      moreGameButton.setId(View.generateViewId());
      moreGameButton.setImageResource(R.mipmap.more_game);
      int moreGamePaddingSize = this.buttonSize / 6;
      moreGameButton.setPadding(moreGamePaddingSize, moreGamePaddingSize, moreGamePaddingSize, moreGamePaddingSize);
      moreGameButton.setBackground(buttonDrawable);
      LinearLayout.LayoutParams moreGameButtonLayoutParams = new LinearLayout.LayoutParams(this.buttonSize, this.buttonSize);
      moreGameButtonLayoutParams.setMargins(this.buttonSize / 6, 0, 0, 0);
      moreGameButton.setLayoutParams(moreGameButtonLayoutParams);
      moreGameButton.setOnTouchListener(new ButtonTouchListener(this));
      ImageView settingButton = new ImageView(this.activity);
      settingButton.setId(View.generateViewId());
      settingButton.setImageResource(R.mipmap.setting);
      int settingPaddingSize = this.buttonSize / 6;
      settingButton.setPadding(settingPaddingSize, settingPaddingSize, settingPaddingSize, settingPaddingSize);
      settingButton.setBackground(buttonDrawable);
      LinearLayout.LayoutParams settingButtonLayoutParams = new LinearLayout.LayoutParams(this.buttonSize, this.buttonSize);
      settingButtonLayoutParams.setMargins(this.buttonSize / 6, 0, 0, 0);
      settingButton.setLayoutParams(settingButtonLayoutParams);
      settingButton.setOnTouchListener(new SettingsDialogListener(this));
      GradientDrawable noAdsDrawable = new GradientDrawable();
      noAdsDrawable.setColor(Color.parseColor("#5F7ABF"));
      // Radii come in x/y pairs from top-left clockwise. Only the right corners are rounded, so
      // the button sits flush against the left edge set by ALIGN_PARENT_LEFT.
      noAdsDrawable.setCornerRadii(new float[]{0.0F, 0.0F, (float)(this.buttonSize / 2), (float)(this.buttonSize / 2), (float)(this.buttonSize / 2), (float)(this.buttonSize / 2), 0.0F, 0.0F});
      this.noAdsButton = new ImageView(this.activity);
      this.noAdsButton.setId(View.generateViewId());
      this.noAdsButton.setImageResource(R.mipmap.no_ads);
      int noAdsPaddingSize = this.buttonSize / 6;
      // The extra buttonSize / 2 of left padding keeps the icon clear of the square left part.
      // With buttonSize 120 the view is 180 px wide, and the icon area runs from 80 px to 160 px.
      this.noAdsButton.setPadding(this.buttonSize / 2 + noAdsPaddingSize, noAdsPaddingSize, noAdsPaddingSize, noAdsPaddingSize);
      this.noAdsButton.setBackground(noAdsDrawable);
      RelativeLayout.LayoutParams noAdsButtonLayoutParams = new RelativeLayout.LayoutParams(this.buttonSize / 2 + this.buttonSize, this.buttonSize);
      // Same bottom margin and height as the button bar, so the bottoms of the two line up.
      noAdsButtonLayoutParams.setMargins(0, 0, 0, this.buttonSize / 2 + AssetDecoder.dpToPx(90.0F));
      noAdsButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      noAdsButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      this.noAdsButton.setLayoutParams(noAdsButtonLayoutParams);
      this.noAdsButton.setOnTouchListener(new ButtonTouchListener2(this));
      this.layoutManager = new LinearLayoutManager(this.activity);
      this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      // With reverse layout, position 0 is placed at the bottom and higher positions stack upward.
      this.layoutManager.setReverseLayout(true);
      RecyclerView levelGridView = new RecyclerView(this.activity);
      levelGridView.setId(View.generateViewId());
      levelGridView.setLayoutManager(this.layoutManager);
      float buttonSizeF = (float)this.buttonSize;
      // The space reserved below the list is 90 dp, plus 1.5 times buttonSize, plus 25 px. With 90
      // dp at 270 px and buttonSize at 120 px: 270 + 180 + 25 = 475.
      float bottomSpace = AssetDecoder.dpToPxFloat(90.0F) + (buttonSizeF / 2.0F + buttonSizeF) + 25.0F;
      DisplayMetrics displayMetrics = this.activity.displayMetrics;
      float availableHeight = (float)displayMetrics.heightPixels - bottomSpace;
      // List height is rounded down to a multiple of 10; the remainder goes into the bottom margin.
      this.listHeight = (int)(availableHeight / 10.0F);
      this.listHeight *= 10;
      RelativeLayout.LayoutParams levelGridViewLayoutParams = new RelativeLayout.LayoutParams(displayMetrics.widthPixels, this.listHeight);
      // On a 1920 px tall screen, continuing that example, 1445 px remain, so listHeight is 1440
      // and the bottom margin is 5 + 475 = 480; together they fill the height exactly.
      levelGridViewLayoutParams.setMargins(0, 0, 0, (int)(availableHeight % 10.0F + bottomSpace));
      levelGridView.setLayoutParams(levelGridViewLayoutParams);
      // The adapter receives the full screen width, the same width given to the list.
      this.adapter = new MenuGridAdapter(this.activity, this.activity.displayMetrics.widthPixels);
      levelGridView.setAdapter(this.adapter);
      int unlockedLevel = AppPrefs.getIntPref("sp_max_level", 0);
      int targetPage = (unlockedLevel - 1) / 2;
      // This uses the same position formula as updateLevel. With nothing saved, getIntPref returns
      // 0, which maps to position 0. The list has not been laid out yet, so the manager keeps the
      // request and applies it at the first layout.
      this.layoutManager.scrollToPositionWithOffset(targetPage, this.listHeight / 3);
      this.buttonBar.addView(shareButton, shareButtonLayoutParams);
      this.buttonBar.addView(reviewButton, reviewButtonLayoutParams);
      this.buttonBar.addView(settingButton, settingButtonLayoutParams);
      this.rootLayout.addView(this.buttonBar);
      this.rootLayout.addView(levelGridView);
      // The shared banner is detached from any earlier parent as in onHiddenChanged; being added
      // after the bar and the list, it draws on top of both.
      if(this.activity.adHelper.bannerAd != null) {
         ViewGroup bannerAdParent = (ViewGroup)this.activity.adHelper.bannerAd.getParent();
         if(bannerAdParent != null) {
            bannerAdParent.removeView(this.activity.adHelper.bannerAd);
         }

         this.rootLayout.addView(this.activity.adHelper.bannerAd);
      }

      // Once a remove-ads purchase is recorded under sp_is_buy_remove_ads, adHelper hides the
      // banner. The no-ads button becomes INVISIBLE, which keeps its space in the layout, unlike
      // GONE.
      if(AppPrefs.getBoolPref("sp_is_buy_remove_ads", false)) {
         this.activity.adHelper.hideBanner();
         this.noAdsButton.setVisibility(View.INVISIBLE);
         // The bar gets new params with the same centring, bottom alignment and bottom margin as
         // before.
         RelativeLayout.LayoutParams buttonBarNoAdLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         buttonBarNoAdLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
         buttonBarNoAdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
         buttonBarNoAdLayoutParams.setMargins(0, 0, 0, this.buttonSize / 2 + AssetDecoder.dpToPx(90.0F));
         this.buttonBar.setLayoutParams(buttonBarNoAdLayoutParams);
      }

      return this.rootLayout;
   }

   /**
    * When the event comes from this view's own touch listener, its coordinates are local to the
    * view, so the check is against 0..width and 0..height. Points on an edge count as inside: with
    * width 120, x = 120 is inside and x = 120.5 is outside.
    */
   public final boolean isOutsideView(MotionEvent motionEvent, View view) {
      float x = motionEvent.getX();
      float y = motionEvent.getY();
      float width = (float)view.getWidth();
      float height = (float)view.getHeight();
      return x < 0.0F || x > width || y < 0.0F || y > height;
   }

   /**
    * Static forwarder that listener classes such as PressPlayDismissListener use to reach
    * isOutsideView.
    */
   public static boolean isTouchOutside(MenuFragment fragment, MotionEvent motionEvent, View view) {
      return fragment.isOutsideView(motionEvent, view);
   }
}
