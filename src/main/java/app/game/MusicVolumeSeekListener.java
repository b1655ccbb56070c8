/*
 * Applies seek bar progress to the music player's volume as it moves and stores it as a preference
 * once the touch ends.
 */
package app.game;

import android.widget.SeekBar;

/**
 * SeekBar to change the game music volume.
 */
public class MusicVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

	public final MenuFragment menu;

	public MusicVolumeSeekListener(MenuFragment agent) {
		menu = agent;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		try {
			// Progress is divided by 100, so 50 gives volume 0.5 on both channels; any exception
			// is swallowed.
			menu.activity.musicVolume = progress/100f;
			menu.activity.musicPlayer.setVolume(menu.activity.musicVolume, menu.activity.musicVolume);
        } catch (Exception e) {

        }
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		AppPrefs.putFloatPref("sp_music_volume", seekBar.getProgress()/100f);
	}

}
