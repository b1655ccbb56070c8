/*
 * Runnable that wraps up a cleared level, and only when board.listener is set. It zeroes
 * extraCount and shuts down the screen's background MediaPlayer, then turns sound off. It raises
 * the stored best level and logs an analytics event, marks the level cleared and shows the result
 * dialog. It then plays a finishing sound and clears board.canReset.
 */
package app.game;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivio.waterflower.WApplication;

/**
 * 延迟执行的任务：停止背景音乐、记录最大关卡并播放音效
 */
public class GameResetTask implements Runnable{
    public final BoardView board;

    public GameResetTask(BoardView board) {
        this.board = board;
    }

    @Override
    public void run() {
        if(board.listener != null) {
            // The listener must be a ScreenBinding; any other listener type makes this cast throw
            // ClassCastException.
            ScreenBinding binding = (ScreenBinding) board.listener;
            binding.screen.extraCount = 0;
            //停止并重置背景音乐
            binding.screen.mediaPlayer.pause();
            binding.screen.mediaPlayer.stop();
            // Per the MediaPlayer lifecycle, reset() leaves the player idle, so it needs a new
            // data source and prepare before it can play again.
            binding.screen.mediaPlayer.reset();
            GameFragment.setSoundEnabled(binding.screen, false);
            //记录最大关卡数
            if (binding.screen.level > AppPrefs.getIntPref("sp_max_level", 0)) {
                AppPrefs.putLongPref("sp_max_level", binding.screen.level);
                Bundle bundle = new Bundle();
                bundle.putString("character", AppPrefs.getStringPref("sp_display_name", ""));
                bundle.putLong("level", binding.screen.level);
                FirebaseAnalytics.getInstance(WApplication.instance).logEvent("level_up", bundle);
            }
            GameFragment.setLevelCleared(binding.screen, true);
            GameFragment.showResultDialog(binding.screen);
            //播放音效，第1000关用另一个音效
            if (binding.screen.level == 1000) {
                binding.screen.activity.soundPool.play(binding.screen.activity.historySoundId, binding.screen.activity.soundVolume, binding.screen.activity.soundVolume, 1, 0, 1);
            } else {
                binding.screen.activity.soundPool.play(binding.screen.activity.winSoundId, binding.screen.activity.soundVolume, binding.screen.activity.soundVolume, 1, 0, 1);
            }
            board.canReset = false;
        }
    }
}
