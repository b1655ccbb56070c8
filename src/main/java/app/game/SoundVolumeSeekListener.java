/*
 * Maps a seek bar's progress to the activity's sound volume as progress / 100, so 50 gives 0.5.
 * The volume updates on every change, but sp_sound_volume is written to AppPrefs only when a drag
 * ends.
 */
package app.game;

import android.widget.SeekBar;

public class SoundVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final MenuFragment fragment;

   public SoundVolumeSeekListener(MenuFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.fragment.activity.soundVolume = (float)progress / 100.0F;
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      AppPrefs.putFloatPref("sp_sound_volume", (float)seekBar.getProgress() / 100.0F);
   }
}
