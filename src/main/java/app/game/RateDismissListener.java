/*
 * Runs when the dialog it is attached to is dismissed. It reloads the big banner, then on level 30
 * and on multiples of 100 builds and shows a rating dialog in code, unless the static
 * GameFragment.rateDialogPending flag is already cleared or the sp_is_jump_rate pref says the user
 * chose to rate. The dialog sizes every part from one unit, one eleventh of the screen width, and
 * its rate button and close image get RateNowTouchListener and CancelTouchListener, which dismiss
 * it. On six other listed levels it only clears GameFragment.customRatePending.
 */
package app.game;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.GeometryUtils;
import com.obvivio.waterflower.R;

public class RateDismissListener implements DialogInterface.OnDismissListener {

    public final GameFragment owner;

    public RateDismissListener(final GameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The big banner is reloaded on every dismissal, before any level check.
        this.owner.activity.adHelper.loadBigBanner();
        final int level = this.owner.level;
        /**
         * custom rating
         */
        final boolean customRateLevel = ((level == 150) || (level == 250) || (level == 450) || (level == 650) || (level == 850) || (level == 1000));
        // Examples: 30 and 200 pass, as does 0; 150 fails here and falls to the custom branch
        // below.
        if ( (this.owner.level % 100 == 0) || (this.owner.level == 30) ) {
            /**
             * show dialog
             */
            if (GameFragment.rateDialogPending && !AppPrefs.getBoolPref("sp_is_jump_rate", false)) {
                // The layout unit: on a 1080 px wide screen, 1080 / 11 = 98 px after integer
                // division.
                final int margin = this.owner.activity.displayMetrics.widthPixels / 11;
                final Dialog alertDialog = new Dialog(this.owner.activity);
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // With both flags off, neither back nor an outside tap closes the dialog, so only
                // its two buttons dismiss it.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);

                // setting layout
                // Set alertDialog layout
                final RelativeLayout containerLayout = new RelativeLayout(this.owner.activity);
                final RelativeLayout.LayoutParams containerLayoutParam = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // Set wrapper layout
                final RelativeLayout wrapperLayout = new RelativeLayout(this.owner.activity);
                // For margin 98, the center panel is 7 * 98 = 686 px square and the wrapper is 686
                // + 49 = 735 px square; the center panel is bottom-aligned, leaving a strip above
                // it for the cancel image.
                final int wrapperSize = (7 * margin);
                final int wrapperMaxSize = wrapperSize + (margin / 2);
                final RelativeLayout.LayoutParams wrapperLayoutParam = new RelativeLayout.LayoutParams(wrapperMaxSize, wrapperMaxSize);
                wrapperLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                wrapperLayout.setLayoutParams(wrapperLayoutParam);

                // Set center layout
                final RelativeLayout centerLayout = new RelativeLayout(this.owner.activity);
                final GradientDrawable centerLayoutBackground = new GradientDrawable();
                centerLayoutBackground.setColor( this.owner.theme.colorValue );
                centerLayoutBackground.setCornerRadius(this.owner.cellSize / 2);
                centerLayout.setBackground(centerLayoutBackground);
                final ViewGroup.LayoutParams centerLayoutParam = GeometryUtils.paramsWithRule(wrapperSize, wrapperSize, RelativeLayout.ALIGN_PARENT_BOTTOM);

                // Setting element in layout
                final TextView title = new TextView(this.owner.activity);
                title.setId(View.generateViewId());
                title.setText(this.owner.getString(R.string.rating));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                // The title row is one margin tall and the 1 px line sits directly below it.
                final RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin);
                title.setTextColor(this.owner.getResources().getColor(R.color.status_img_true));
                title.setTypeface(this.owner.activity.typeface);
                title.setGravity(Gravity.CENTER);
                titleParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

                final View line = new View(this.owner.activity);
                line.setId(View.generateViewId());
                line.setBackgroundColor(this.owner.getResources().getColor(R.color.status_img_true));
                final RelativeLayout.LayoutParams horizontalLineParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                //add title rule
                horizontalLineParam.addRule(RelativeLayout.BELOW, title.getId());

                final RelativeLayout contentWrapper = new RelativeLayout(this.owner.activity);
                contentWrapper.setId(View.generateViewId());
                final RelativeLayout.LayoutParams contentWrapperLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentWrapperLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The content block is centered in the panel and stacks the message text, the logo
                // below it and the star image below the logo.
                contentWrapper.setLayoutParams(contentWrapperLayoutParam);

                final TextView content = new TextView(this.owner.activity);
                content.setId(View.generateViewId());
                content.setText(this.owner.getString(R.string.rating_content));
                content.setTypeface(this.owner.activity.typeface);
                content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                content.setTextColor(this.owner.getResources().getColor(R.color.status_img_true));
                final RelativeLayout.LayoutParams contentParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentParam.setMargins(0, 0, 0, 25);
                contentParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                content.setLayoutParams(contentParam);

                final ImageView logo = new ImageView(this.owner.activity);
                logo.setId(View.generateViewId());
                logo.setImageResource(R.mipmap.logo);
                logo.setScaleType(ImageView.ScaleType.FIT_XY);
                // The logo is 2 margins square, 196 px for margin 98, and FIT_XY stretches the
                // image to that square.
                final RelativeLayout.LayoutParams logoParam = new RelativeLayout.LayoutParams(margin*2, margin*2);
                logoParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                logoParam.addRule(RelativeLayout.BELOW, content.getId());
                logo.setLayoutParams(logoParam);

                final ImageView stars = new ImageView(this.owner.activity);
                stars.setId(View.generateViewId());
                stars.setImageResource(R.mipmap.five_star);
                // Five margins wide by one tall, 490 x 98 px for margin 98, with 25 px above and
                // below.
                final RelativeLayout.LayoutParams starsParam = new RelativeLayout.LayoutParams(5*margin, margin);
                starsParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                starsParam.setMargins(0,25,0,25);
                starsParam.addRule(RelativeLayout.BELOW, logo.getId());

                stars.setLayoutParams(starsParam);

                contentWrapper.addView(content);
                contentWrapper.addView(logo);
                contentWrapper.addView(stars);

                // Rate it now button
                final TextView rateButton = new TextView(this.owner.activity);
                rateButton.setId(View.generateViewId());
                rateButton.setText( this.owner.getString(R.string.rate_it_now) );
                rateButton.setTypeface( this.owner.activity.typeface);
                rateButton.setGravity(Gravity.CENTER);
                // set color text
                rateButton.setTextColor(ContextCompat.getColor(this.owner.activity, R.color.c_f7f4f0));
                rateButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                // set background
                final GradientDrawable buttonYesLayoutBackground = new GradientDrawable();
                buttonYesLayoutBackground.setColor(Color.parseColor( this.owner.theme.strokeHex ));
                buttonYesLayoutBackground.setCornerRadius( this.owner.cellSize / 2 );
                rateButton.setBackground(buttonYesLayoutBackground);
                // Width is three and a half margins: 98 * 3 + 98 / 2 = 294 + 49 = 343 px, one
                // margin tall.
                final RelativeLayout.LayoutParams rateButtonParam = new RelativeLayout.LayoutParams(margin*3 + (margin/2), margin);

                rateButtonParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rateButtonParam.setMargins(0,0,0,25);
                // Pinned to the bottom of the center panel with a 25 px gap under it.
                rateButtonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                rateButton.setLayoutParams(rateButtonParam);
                // The dialog is passed in so the listener can dismiss it after the tap.
                rateButton.setOnTouchListener( new RateNowTouchListener(this.owner, alertDialog) );

                final ImageView cancelButton = new ImageView(this.owner.activity);
                cancelButton.setImageResource(R.mipmap.close);
                cancelButton.setId(View.generateViewId());
                // A quarter-margin padding on each side shrinks the drawn icon: 98 - 2 * 24 = 50
                // px inside a 98 px square.
                cancelButton.setPadding( margin/4, margin/4, margin/4, margin/4 );
                final GradientDrawable cancelButtonBackground = new GradientDrawable();
                cancelButtonBackground.setColor(Color.parseColor( this.owner.theme.strokeHex ));
                cancelButtonBackground.setCornerRadius( this.owner.cellSize / 2 );
                cancelButton.setBackground(cancelButtonBackground);
                final ViewGroup.LayoutParams cancelButtonParams = GeometryUtils.paramsWithRule(
                        margin,
                        margin,
                        RelativeLayout.ALIGN_PARENT_RIGHT
                );

                cancelButton.setOnTouchListener( new CancelTouchListener(this.owner, alertDialog) );

                // Add alertDialog box element to wrapper
                centerLayout.addView(title, titleParam);
                centerLayout.addView(line, horizontalLineParam);
                centerLayout.addView(contentWrapper);
                centerLayout.addView(rateButton);

                wrapperLayout.addView( centerLayout, centerLayoutParam);
                wrapperLayout.addView( cancelButton, cancelButtonParams );
                // The container fills the dialog window and the wrapper is centered inside it.
                containerLayout.addView(wrapperLayout);

                alertDialog.setContentView(containerLayout, containerLayoutParam);
                // The pending flag below is cleared right after show, so a later qualifying level
                // skips the dialog.
                alertDialog.show();

                // show the rating dialog only once
                GameFragment.rateDialogPending = false;
            }
        }
        else if(customRateLevel) {
            // mute effect
            if(GameFragment.customRatePending){

                // Nothing is displayed on these levels; the flag is just cleared the first time
                // one is reached.
                GameFragment.customRatePending = false;
            }
        }
    }
}
