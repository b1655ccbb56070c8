package app.game;

import android.media.MediaPlayer;

import com.obvivio.waterflower.MenuActivity;

/**
 * Music Looper to loop the game menu music.
 */
public class MusicLooper implements MediaPlayer.OnCompletionListener {

    public final MenuActivity activity;

    public MusicLooper(MenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Whenever the menu music finishes, start it again (loop)
     * @param mp the media player instance
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarts activity.musicPlayer rather than mp, so the loop works only when this listener
        // is set on that same player.
        activity.musicPlayer.start();
    }

}
