/*
 * Touch handler for a settings button. It uses the same 92% press scaling and inside-the-view,
 * debounced click sound as the plain button listener. On a valid release it builds a settings
 * Dialog entirely in code. The dialog is a centered panel holding a rounded gradient box with a
 * title, a divider, icon-plus-SeekBar rows for music and sound volume, and a close button on the
 * top-right corner. Sizes come from unit, a fraction of the screen width, and from
 * screen.buttonSize. Slider changes go to MusicVolumeSeekListener and SoundVolumeSeekListener, and
 * the close button gets a PressPlayDismissListener built with this dialog.
 */
package app.game;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AssetDecoder;
import app.util.GeometryUtils;
import com.obvivio.waterflower.R;

public class SettingsDialogListener implements View.OnTouchListener{

    public final MenuFragment screen;

    public SettingsDialogListener(MenuFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.92f);
                v.setScaleY(0.92f);
                break;
            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);
                //点击音效
                if (!MenuFragment.isTouchOutside(screen, event, v) && !screen.isDebounced()) {
                    screen.activity.soundPool.play(screen.activity.lastRotateSoundId, screen.activity.soundVolume, screen.activity.soundVolume, 1, 0, 1);
                    int screenWidth = screen.activity.displayMetrics.widthPixels;
                    // Integer division. A 1080 px wide screen gives 1080 / 11 = 98, so every size
                    // below is a multiple or fraction of 98 px.
                    int unit = screenWidth / 11;
                    final Dialog dialog = new Dialog(screen.activity);
                    // A transparent window background leaves only the rounded panel visible
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(true);
                    // The back key and taps outside the panel both dismiss the dialog.
                    dialog.setCanceledOnTouchOutside(true);
                    RelativeLayout parent = new RelativeLayout(screen.activity);
                    RelativeLayout.LayoutParams parentLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    /*panel*/
                    RelativeLayout panelRL = new RelativeLayout(screen.activity);
                    // The panel is half a unit larger than the content box, 735 px against 686 px
                    // when unit is 98. The content is bottom-aligned, which leaves spare room
                    // above and to the right for the close button to overhang the corner.
                    RelativeLayout.LayoutParams panelRLLp = new RelativeLayout.LayoutParams(7 * unit + unit / 2, 7 * unit + unit / 2);
                    panelRLLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    panelRL.setLayoutParams(panelRLLp);
                    /*content*/
                    RelativeLayout contentRL = new RelativeLayout(screen.activity);
                    GradientDrawable drawable = new GradientDrawable();
                    // These six colors blend along GradientDrawable's default top-to-bottom
                    // orientation.
                    drawable.setColors(new int[]{-5268329, -6509928, -5325369, -7428699, -3822403, -8413544});
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    drawable.setCornerRadius(unit / 2);
                    contentRL.setBackground(drawable);
                    RelativeLayout.LayoutParams contentRLLp = GeometryUtils.paramsWithRule(7 * unit, 7 * unit, RelativeLayout.ALIGN_PARENT_BOTTOM);
                    /*标题*/
                    TextView settingTv = new TextView(screen.activity);
                    // A generated id lets RelativeLayout rules point at this view; the divider
                    // below uses it with BELOW.
                    settingTv.setId(View.generateViewId());
                    settingTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    RelativeLayout.LayoutParams settingLparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, unit);
                    settingTv.setTextColor(screen.getResources().getColor(R.color.status_img_true));
                    settingTv.setTypeface(screen.activity.typeface);
                    settingTv.setGravity(Gravity.CENTER);
                    settingLparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    //一条分割线
                    View line = new View(screen.activity);
                    line.setId(View.generateViewId());
                    line.setBackgroundColor(screen.getResources().getColor(R.color.status_img_true));
                    // The divider is exactly 1 px tall, and the volume block's top margin
                    // subtracts that 1 px.
                    RelativeLayout.LayoutParams lineLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                    lineLP.addRule(RelativeLayout.BELOW, settingTv.getId());
                    /*音乐音量*/
                    ImageView musicIv = new ImageView(screen.activity);
                    musicIv.setId(View.generateViewId());
                    musicIv.setImageResource(R.mipmap.music_on);
                    // Division runs before multiplication. A buttonSize of 150 gives a 100 px
                    // icon, while 100 gives 33 * 2 = 66 px.
                    RelativeLayout.LayoutParams musicIvLP = new RelativeLayout.LayoutParams(screen.buttonSize / 3 * 2, screen.buttonSize / 3 * 2);
                    musicIvLP.setMargins(unit / 2, 0, unit / 2, unit / 2);
                    SeekBar musicSb = new SeekBar(screen.activity);
                    musicSb.setId(View.generateViewId());
                    musicSb.setMax(100);
                    // The volume is assumed to lie in 0..1 and is scaled to the 0..100 range, with
                    // truncation: 0.755 shows as 75.
                    musicSb.setProgress((int) (screen.activity.musicVolume * 100));
                    musicSb.setOnSeekBarChangeListener(new MusicVolumeSeekListener(screen));
                    GradientDrawable seekDrawable = new GradientDrawable();
                    seekDrawable.setColor(ContextCompat.getColor(screen.activity, R.color.text_white));
                    seekDrawable.setCornerRadius(AssetDecoder.dpToPx(5.0F));
                    musicSb.setBackground(seekDrawable);
                    RelativeLayout.LayoutParams musicSbLP = new RelativeLayout.LayoutParams(screen.buttonSize * 4, screen.buttonSize / 3 * 2);
                    musicSbLP.addRule(RelativeLayout.RIGHT_OF, musicIv.getId());
                    musicSbLP.setMargins(0, 0, unit / 2, unit / 2);
                    /*声音音量*/
                    ImageView soundIv = new ImageView(screen.activity);
                    soundIv.setImageResource(R.mipmap.sound_on);
                    RelativeLayout.LayoutParams soundIvLP = new RelativeLayout.LayoutParams(screen.buttonSize / 3 * 2, screen.buttonSize / 3 * 2);
                    soundIvLP.setMargins(unit / 2, 0, unit / 2, 0);
                    soundIvLP.addRule(RelativeLayout.BELOW, musicIv.getId());
                    SeekBar soundSb = new SeekBar(screen.activity);
                    soundSb.setMax(100);
                    soundSb.setProgress((int) (screen.activity.soundVolume * 100));
                    GradientDrawable seekDrawable2 = new GradientDrawable();
                    seekDrawable2.setColor(ContextCompat.getColor(screen.activity, R.color.text_white));
                    seekDrawable2.setCornerRadius(AssetDecoder.dpToPx(5.0F));
                    soundSb.setBackground(seekDrawable2);
                    RelativeLayout.LayoutParams soundSbLP = new RelativeLayout.LayoutParams(screen.buttonSize * 4, screen.buttonSize / 3 * 2);
                    // This slider sits right of musicIv rather than soundIv, which has no id. Both
                    // icons share width and side margins, so the sliders still line up in one
                    // column.
                    soundSbLP.addRule(RelativeLayout.RIGHT_OF, musicIv.getId());
                    soundSbLP.addRule(RelativeLayout.BELOW, musicSb.getId());
                    soundSbLP.setMargins(0, 0, unit / 2, 0);
                    soundSb.setOnSeekBarChangeListener(new SoundVolumeSeekListener(screen));
                    //音量控件容器
                    RelativeLayout sfxRL = new RelativeLayout(screen.activity);
                    RelativeLayout.LayoutParams sfxLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    sfxLP.addRule(RelativeLayout.BELOW, line.getId());
                    // Centers the two rows in the space under the divider, then lifts them by half
                    // a unit. That space is 6 units minus the 1 px line; from it come two icon
                    // heights and the half-unit gap between rows. With unit 98 and 100 px icons:
                    // (588 - 1 - 200 - 49) / 2 - 49 = 120 px.
                    sfxLP.setMargins(0, ((unit * 6 - 1 - screen.buttonSize / 3 * 2 * 2 - unit / 2) / 2) - unit / 2, 0, 0);
                    sfxRL.addView(musicIv, musicIvLP);
                    sfxRL.addView(musicSb, musicSbLP);
                    sfxRL.addView(soundIv, soundIvLP);
                    sfxRL.addView(soundSb, soundSbLP);
                    /*关闭按钮*/
                    ImageView closeIv = new ImageView(screen.activity);
                    closeIv.setImageResource(R.mipmap.close);
                    closeIv.setId(View.generateViewId());
                    closeIv.setPadding(unit / 4, unit / 4, unit / 4, unit / 4);
                    GradientDrawable cbotdrawable = new GradientDrawable();
                    cbotdrawable.setColor(Color.parseColor("#5F7ABF"));
                    // A unit-square view with a corner radius of unit / 2 draws as a circle. The
                    // quarter-unit padding keeps the icon inside it.
                    cbotdrawable.setCornerRadius(unit / 2);
                    closeIv.setBackground(cbotdrawable);
                    RelativeLayout.LayoutParams closeBtnLP = GeometryUtils.paramsWithRule(unit, unit, RelativeLayout.ALIGN_PARENT_RIGHT);
                    // The listener is handed this dialog instance, which exists only inside this
                    // touch event.
                    closeIv.setOnTouchListener(new PressPlayDismissListener(screen, dialog));
                    settingTv.setText(screen.getString(R.string.setting));
                    //显示
                    contentRL.addView(settingTv, settingLparam);
                    contentRL.addView(line, lineLP);
                    contentRL.addView(sfxRL, sfxLP);
                    // closeIv is added after contentRL so it draws on top of the content box's
                    // corner.
                    panelRL.addView(contentRL, contentRLLp);
                    panelRL.addView(closeIv, closeBtnLP);
                    parent.addView(panelRL);
                    // The MATCH_PARENT root lets CENTER_IN_PARENT center the panel within the
                    // dialog window.
                    dialog.setContentView(parent, parentLp);
                    dialog.show();
                }
                break;
        }
        return true;
    }

}
