/*
 * Hosts the game in one full-screen activity. onCreate builds a root layout, creates the two ad
 * managers, adds a menu fragment and a game fragment with the game hidden, and loads background
 * music and sound effects from assets. showMenuPage and showGamePage swap which fragment is shown,
 * and the second builds the board view on first use. UnityAdManager reaches back into adShowCount
 * and adHelper, and other public fields hold state such as the typeface, volumes and sound IDs.
 * Lifecycle callbacks pause and resume banners and music, and onDestroy releases them before
 * ending the process.
 */
package com.obvivio.waterflower;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.AssetDecoder;
import app.game.AdManager;
import app.game.UnityAdManager;
import app.game.AppPrefs;
import app.game.BoardView;
import app.game.GameFragment;
import app.game.MenuFragment;
import app.game.MusicLooper;
import app.game.ScreenBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MenuActivity extends AppCompatActivity {
    public String logTag = MenuActivity.class.getName();
    public MediaPlayer musicPlayer;
    public SoundPool soundPool;
    /**
     * Sample IDs from soundPool.load in onCreate. Any ID stays 0 if loading stops before it is
     * reached.
     */
    public int winSoundId;
    public int rotateSound1Id;
    public int rotateSound2Id;
    public int historySoundId;
    public int zfSoundId;
    public int ygSoundId;
    public int goSoundId;


    /**
     * Both default to 0.5 from AppPrefs in onCreate. musicVolume is applied to musicPlayer there,
     * while soundVolume is only stored.
     */
    public float musicVolume;
    public float soundVolume;
    public AdManager adHelper;
    public UnityAdManager unityAdManager;
    public FragmentManager fragmentManager;
    public MenuFragment menuFragment;
    public GameFragment gameFragment;
    public RelativeLayout rootLayout;
    /**
     * Raised by UnityAdManager each time it shows a Unity ad, and never reset in this class.
     */
    public int adShowCount;
    public DisplayMetrics displayMetrics;

    public Typeface typeface;
    /**
     * Set to rotateSound2Id while the sounds load and not changed anywhere else in this class.
     */
    public int lastRotateSoundId;

    public MenuActivity() {
    }


    /**
     * Switches to the menu, hiding the game and showing the menu, the reverse of showGamePage.
     * gc() is only a request that the VM may ignore.
     */
    public void showMenuPage(int level) {
        Runtime.getRuntime().gc();
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        // The menu fragment gets the level right away, while commit only schedules the hide and
        // show, so the menu is updated before it becomes visible.
        this.menuFragment.updateLevel(level);
        fragmentTransaction.hide(this.gameFragment);
        fragmentTransaction.show(this.menuFragment);
        fragmentTransaction.commit();
    }

    public void showGamePage(int level) {
        Runtime.getRuntime().gc();
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        this.gameFragment.level = level;
        // the board view is created lazily on first use
        if (this.gameFragment.board == null) {

            // The width comes from the game fragment's own displayMetrics, not from this
            // activity's field.
            int baseWidth = this.gameFragment.displayMetrics.widthPixels;

            // Width minus a 50-pixel margin is divided by eight. At 1080 pixels wide, cellSize =
            // 1030 / 8f = 128.75 and boardSize = (int)(128.75 + 1080 + 20) = 1228, so the board is
            // one cell plus 20 pixels taller than it is wide.
            float cellSize = (baseWidth - 50) / 8f;
            int boardSize = (int) (cellSize + baseWidth + 20);
            this.gameFragment.board = new BoardView(this.gameFragment.activity, this.gameFragment, baseWidth, boardSize, cellSize);
            // A generated ID lets the score bar below use ABOVE to sit over the board.
            this.gameFragment.board.setId(View.generateViewId());

            // The height repeats the boardSize formula, so the layout box matches the size passed
            // to BoardView.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.gameFragment.displayMetrics.widthPixels, (int) (this.gameFragment.displayMetrics.widthPixels + cellSize + 20));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gameFragment.board.setLayoutParams(layoutParams);
            gameFragment.board.setMainViewStateChangeListener(new ScreenBinding(this.gameFragment));
            gameFragment.rootLayout.addView(gameFragment.board);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams2.addRule(RelativeLayout.ABOVE, gameFragment.board.getId());
            this.gameFragment.scoreBar.setLayoutParams(layoutParams2);
        }
        // updateLevel runs on every call, whether the board was just built or reused.
        this.gameFragment.updateLevel();
        fragmentTransaction.hide(this.menuFragment);
        fragmentTransaction.show(this.gameFragment);
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        // At the menu root the home screen is launched with FLAG_ACTIVITY_NEW_TASK, which leaves this activity alive in the background. Anywhere else the activity finishes.
        if (this.menuFragment.atRoot) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // getRealMetrics includes the areas under the system bars, matching the immersive mode set
        // in onWindowFocusChanged.
        displayMetrics = new DisplayMetrics();
        this.getWindowManager()
                .getDefaultDisplay()
                .getRealMetrics(displayMetrics);
        // Exceptions from the preference or analytics calls are swallowed so startup continues.
        // One thrown after sp_is_first_play is cleared loses the first-run event for good.
        try {
            // The first launch seeds the move allowance with 10 and clears the flag, so later
            // launches take the else branch. Event names embed the SDK level and
            // AssetDecoder.describe().
            if (AppPrefs.getBoolPref("sp_is_first_play", true)) {
                AppPrefs.putIntPref("sp_buy_move_count", 10);
                AppPrefs.putBoolPref("sp_is_first_play", false);
                Bundle bundle1 = new Bundle();
                bundle1.putString("FC_F_I_Time", AssetDecoder.dateText());
                FirebaseAnalytics.getInstance(WApplication.instance).logEvent("FC_N_U_" + Build.VERSION.SDK_INT + "_" + AssetDecoder.describe(), bundle1);
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString("FC_Play_Time", AssetDecoder.dateText());
                FirebaseAnalytics.getInstance(WApplication.instance).logEvent("FC_U_A_" + Build.VERSION.SDK_INT + "_" + AssetDecoder.describe(), bundle1);
            }

        } catch (Exception ignored) {
        }
        typeface = Typeface.createFromAsset(getResources().getAssets(), "ClearSans-Bold.ttf");

        // Fragments are added into a container by view ID, so the root layout needs a generated
        // one.
        rootLayout = new RelativeLayout(this);
        rootLayout.setId(View.generateViewId());
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        this.setContentView(rootLayout);
        // Both ad managers are built after setContentView. UnityAdManager initializes the SDK with
        // this activity as soon as it is constructed.
        this.adHelper = new AdManager(this);
        unityAdManager = new UnityAdManager(this);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        menuFragment = new MenuFragment();
        gameFragment = new GameFragment();
        // Both fragments stay in rootLayout for the activity's life. Page switches only hide and
        // show them, so neither is recreated.
        fragmentTransaction.add(rootLayout.getId(), this.menuFragment);
        fragmentTransaction.add(rootLayout.getId(), this.gameFragment);
        // add the transaction to the back stack without a name
        fragmentTransaction.addToBackStack(null);
        // The start state matches showMenuPage, which also hides gameFragment.
        fragmentTransaction.hide(this.gameFragment);
        fragmentTransaction.commit();

        musicVolume = AppPrefs.getFloatPref("sp_music_volume", 0.5f);
        soundVolume = AppPrefs.getFloatPref("sp_sound_volume", 0.5f);
        // prepare() is synchronous, so the player is ready when onResume calls start(). On any
        // exception the player still exists, but setup stops where it failed.
        musicPlayer = new MediaPlayer();
        musicPlayer.setVolume(musicVolume, musicVolume);
        try {
            AssetFileDescriptor file = this.getAssets().openFd("fc_bg_2.aac");
            musicPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            musicPlayer.prepare();
            musicPlayer.setOnCompletionListener(new MusicLooper(this));
            file.close();
        } catch (Exception ignored) {
        }
        // Effects play on the music stream, so media volume governs them, and no more than 8 sound
        // at once.
        AudioAttributes attributes = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build();
        soundPool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(attributes).build();
        // One try covers all seven loads, so if any openFd fails every later sound is skipped and
        // its ID stays 0.
        try {
            AssetFileDescriptor winSound = this.getAssets().openFd("win_4.aac");
            // load returns an ID at once but decodes in the background, so a sound may not play
            // until loading completes. The last argument is the priority.
            winSoundId = soundPool.load(winSound.getFileDescriptor(), winSound.getStartOffset(), winSound.getLength(), 3);
            winSound.close();
            AssetFileDescriptor rotateSound1 = this.getAssets().openFd("fc_rotate_i1.aac");
            rotateSound1Id = soundPool.load(rotateSound1.getFileDescriptor(), rotateSound1.getStartOffset(), rotateSound1.getLength(), 5);
            rotateSound1.close();
            AssetFileDescriptor rotateSound2 = this.getAssets().openFd("fc_rotate_i2.aac");
            rotateSound2Id = soundPool.load(rotateSound2.getFileDescriptor(), rotateSound2.getStartOffset(), rotateSound2.getLength(), 5);
            rotateSound2.close();
            lastRotateSoundId = rotateSound2Id;
            AssetFileDescriptor zfSound = this.getAssets().openFd("zf_4.aac");
            zfSoundId = soundPool.load(zfSound.getFileDescriptor(), zfSound.getStartOffset(), zfSound.getLength(), 6);
            zfSound.close();
            AssetFileDescriptor historySound = this.getAssets().openFd("history_04.aac");
            historySoundId = soundPool.load(historySound.getFileDescriptor(), historySound.getStartOffset(), historySound.getLength(), 8);
            historySound.close();
            AssetFileDescriptor ygSound = this.getAssets().openFd("yg_1.aac");
            ygSoundId = soundPool.load(ygSound.getFileDescriptor(), ygSound.getStartOffset(), ygSound.getLength(), 2);
            ygSound.close();
            AssetFileDescriptor goSound = this.getAssets().openFd("go_2.aac");
            goSoundId = soundPool.load(goSound.getFileDescriptor(), goSound.getStartOffset(), goSound.getLength(), 4);
            goSound.close();

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        // Ads are torn down and the interstitial listener cleared before the media objects are
        // released. After super.onDestroy, System.exit(0) ends the whole process and discards
        // static state such as WApplication.instance.
        AdManager adHelper = this.adHelper;
        AdView bannerAd = adHelper.bannerAd;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        AdView bigBanner = adHelper.bigBannerAd;
        if (bigBanner != null) {
            bigBanner.destroy();
        }
        InterstitialAd interstitialAd = adHelper.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
        }
        if (musicPlayer != null) {
            musicPlayer.reset();
            musicPlayer.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
        System.exit(0);
    }

    @Override
    public void onPause() {
        // Each banner field may be null, so each is checked before pausing. The music is paused
        // too, and onResume restarts it.
        AdView bannerAd = this.adHelper.bannerAd;
        if (bannerAd != null) {
            bannerAd.pause();
        }
        AdView bigBanner = adHelper.bigBannerAd;
        if (bigBanner != null) {
            bigBanner.pause();
        }
        if (this.musicPlayer != null) {
            musicPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        AdView bannerAd = adHelper.bannerAd;
        if (bannerAd != null) {
            bannerAd.resume();
        }
        AdView bigBanner = adHelper.bigBannerAd;
        if (bigBanner != null) {
            bigBanner.resume();
        }
        if (musicPlayer != null) {
            // start resumes from where onPause stopped. The first onResume after onCreate begins
            // playback from the beginning.
            musicPlayer.start();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The flags are reapplied on each focus gain because the system can clear them while
            // focus is away.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void rateApp() {
        try {
            // setPackage limits the market intent to one store app. If that app is absent,
            // startActivity throws and the exception is ignored, so the call does nothing.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.taptap");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public void shareApp() {
        // A chooser lets the user pick any app that accepts plain text. Its title comes from
        // R.string.share_to.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://www.taptap.com/app/182246");
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }
}
