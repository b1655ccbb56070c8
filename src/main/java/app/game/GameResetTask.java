package app.game;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivio.waterflower.WApplication;

/**
 * 延迟执行的任务：停止背景音乐、记录最大关卡并播放音效
 */
public class GameResetTask implements Runnable{
    /**
     * Runnable that tears down a finished level: it stops the music, records a new best level,
     * shows the result dialog and plays the ending sound.
     */
    public final BoardView game;

    public GameResetTask(BoardView game) {
        this.game = game;
    }

    @Override
    public void run() {
        // With no listener attached nothing happens, and canReset keeps its value.
        if(game.listener != null) {
            // Throws ClassCastException if the listener is not a ScreenBinding.
            ScreenBinding gameBinding = (ScreenBinding) game.listener;
            gameBinding.screen.extraCount = 0;
            //停止并重置背景音乐
            gameBinding.screen.mediaPlayer.pause();
            gameBinding.screen.mediaPlayer.stop();
            // After stop and reset the MediaPlayer is idle and must be prepared again before it
            // can play.
            gameBinding.screen.mediaPlayer.reset();
            GameFragment.setSoundEnabled(gameBinding.screen, false);
            //记录最大关卡数
            if (gameBinding.screen.level > AppPrefs.getIntPref("sp_max_level", 0)) {
                AppPrefs.putLongPref("sp_max_level", gameBinding.screen.level);
                Bundle bundle = new Bundle();
                bundle.putString("character", AppPrefs.getStringPref("sp_display_name", ""));
                bundle.putLong("level", gameBinding.screen.level);
                FirebaseAnalytics.getInstance(WApplication.instance).logEvent("level_up", bundle);
            }
            GameFragment.setLevelCleared(gameBinding.screen, true);
            GameFragment.showResultDialog(gameBinding.screen);
            //播放音效，第1000关用另一个音效
            if (gameBinding.screen.level == 1000) {
                gameBinding.screen.activity.soundPool.play(gameBinding.screen.activity.historySoundId, gameBinding.screen.activity.soundVolume, gameBinding.screen.activity.soundVolume, 1, 0, 1);
            } else {
                gameBinding.screen.activity.soundPool.play(gameBinding.screen.activity.winSoundId, gameBinding.screen.activity.soundVolume, gameBinding.screen.activity.soundVolume, 1, 0, 1);
            }
            game.canReset = false;
        }
    }
}
