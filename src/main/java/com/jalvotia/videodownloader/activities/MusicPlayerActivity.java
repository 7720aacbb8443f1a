package com.jalvotia.videodownloader.activities;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import base.ActivityBase;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.Utils.PlaybackClickListener;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import listeners.BackButtonListener;
import seekbar.SeekBarListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Player screen bound to MusicService. The playlist arrives as JSON under "LIST" in "MyAppPref".
 * Views and state are static, so the listeners and the service can reach them.
 */
public class MusicPlayerActivity extends ActivityBase implements ServiceConnection {
    public static TextView songTitle, totalTime;
    public static SeekBar seekBar;
    public static ImageView pausePlayButton, nextButton, previousButton;
    public static ArrayList<MediaFiles> playlist;
    public static MediaFiles currentFile;
    public static MusicService musicService;
    public static LottieAnimationView playAnimation;
    public ImageView musicIconBig;
    public ImageView backButton;
    public TextView currentTimeView;
    public static boolean isNewIntent;

    /**
     * Milliseconds to mm:ss, with minutes wrapping at 60 so hours drop out. For example, "3725000"
     * is 62 min 5 s, giving "02:05". Non-numeric input throws NumberFormatException.
     */
    public static String formatDuration(String millis) {
        long duration = Long.parseLong(millis);
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1));
    }


    @SuppressLint("ResourceType")
    public static void playMusic() {
        currentFile = playlist.get(PlaybackState.currentIndex);
        songTitle.setText(currentFile.title);
        TextView textView = totalTime;
        String str = currentFile.duration;
        // The fallback "123" is 123 ms, which shows as "00:00".
        if (str == null) {
            str = "123";
        }
        textView.setText(formatDuration(str));
        pausePlayButton.setOnClickListener(new PlaybackClickListener(1));
        nextButton.setOnClickListener(new PlaybackClickListener(2));
        previousButton.setOnClickListener(new PlaybackClickListener(3));

        // The position is read before the current player is paused and reset, which would set it
        // back to 0; a new player is then created for the next source.
        long position = 0;
        if (MusicService.mediaPlayer != null) {
            position = MusicService.mediaPlayer.getCurrentPosition();
            MusicService.mediaPlayer.pause();
            MusicService.mediaPlayer.reset();
        }

        try {
            musicService.createMediaPlayer();
            musicService.setSource(currentFile.data);
            if (MusicService.mediaPlayer != null) {
                MusicService.mediaPlayer.prepare();
            }
            musicService.startPlayback();
            ProgressBar progressBar = seekBar;
            progressBar.setMax(MusicService.mediaPlayer != null ? MusicService.mediaPlayer.getDuration() : 0);

            // Only a launch with "newintent" seeks back to the saved position. The bar takes it
            // only if it lies inside the new track's duration.
            if (isNewIntent) {
                if (MusicService.mediaPlayer != null) {
                    MusicService.mediaPlayer.seekTo((int) position);
                }
                if (position < ((long) (MusicService.mediaPlayer != null ? MusicService.mediaPlayer.getDuration() : 0))) {
                    seekBar.setProgress((int) position);
                }
            } else {
                seekBar.setProgress(0);
            }

        } catch (IOException e) {
            Log.e("PlayerActivity", "playMusic: ", e);
        }
        // The first call sets purchaseChecked true, and every later call sets it false.
        // launchCount rises each time.
        if (MyApplication.launchCount == 0) {
            MyApplication.launchCount++;
            MyApplication.purchaseChecked = true;
        } else {
            MyApplication.launchCount++;
            MyApplication.purchaseChecked = false;
        }
        Log.e("completelog", "OnComplete");
        // The completion listener is attached again after each new player is started.
        if (MusicService.mediaPlayer != null) {
            MusicService.mediaPlayer.setOnCompletionListener(new MusicCompletionListener(musicService));
        }
    }

    /**
     * Swaps the source without creating a new player and always restarts the bar at 0. With no
     * player or service, only the texts change.
     */
    public static void reloadMusic() {
        currentFile = playlist.get(PlaybackState.currentIndex);
        songTitle.setText(currentFile.title);
        TextView textView = totalTime;
        String str = currentFile.duration;
        if (str == null) {
            str = "123";
        }
        textView.setText(formatDuration(str));

        try {
            if (MusicService.mediaPlayer != null && musicService != null) {
                long currentPosition = MusicService.mediaPlayer != null ? MusicService.mediaPlayer.getCurrentPosition() : 0;
                musicService.setSource(currentFile.data);

                if (MusicService.mediaPlayer != null) {
                    MusicService.mediaPlayer.prepare();
                }
                musicService.startPlayback();
                ProgressBar progressBar = seekBar;
                progressBar.setMax(MusicService.mediaPlayer != null ? MusicService.mediaPlayer.getDuration() : 0);

                seekBar.setProgress(0);
            }
        } catch (IOException e) {
            Log.e("PlayerActivity", "playMusic: ", e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsFunctionKt.logScreenOnce(this, "MusicPlayer");
        isNewIntent = false;
        Log.e("intlog", "intentbool: " + getIntent().getBooleanExtra("newintent", false));
        // Defaults to false when the extra is absent.
        isNewIntent = getIntent().getBooleanExtra("newintent", false);
        UtilsFunctionKt.applyTheme(this);
        setContentView(R.layout.activity_music_player);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(UtilsFunctionKt.getThemeAccentColor(this));

        // Flag 1 is BIND_AUTO_CREATE. Playback begins in onServiceConnected, not here.
        bindService(new Intent(MusicPlayerActivity.this, MusicService.class), this, BIND_AUTO_CREATE);
        backButton = findViewById(R.id.backAudio);
        songTitle = findViewById(R.id.song_title);
        currentTimeView = findViewById(R.id.current_time);
        totalTime = findViewById(R.id.total_time);
        seekBar = findViewById(R.id.seek_bar);
        pausePlayButton = findViewById(R.id.pause_play);
        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previous);
        musicIconBig = findViewById(R.id.music_icon_big);
        playAnimation = findViewById(R.id.music_play_animation);
        songTitle.setSelected(true);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<MediaFiles>>() {
        }.getType();
        SharedPreferences sharedPreferences = getSharedPreferences("MyAppPref", MODE_PRIVATE);
        String json = sharedPreferences.getString("LIST", "");

        sharedPreferences.edit().remove("LIST");

        // onServiceConnected reads playlist. Its callback is delivered on the main thread after
        // onCreate returns, so this assignment happens first.
        playlist = gson.fromJson(json, type);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Starting the service as well as binding it keeps it running after this screen unbinds.
        startService(new Intent(getApplicationContext(), MusicService.class));

        backButton.setOnClickListener(new BackButtonListener(this, 4));
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        unbindService(this);
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // An empty playlist leaves the screen idle. Any failure while starting shows a toast and
        // stops the service.
        if (playlist.size() > 0) {
            try {
                musicService = ((MusicServiceBinder) iBinder).service;
                musicService.sourceUri = Uri.parse(playlist.get(PlaybackState.currentIndex).data);
                playMusic();
                // Shows the animation and hides the static icon while music plays.
                playAnimation.setVisibility(View.VISIBLE);
                musicIconBig.setVisibility(View.GONE);
                playAnimation.setAnimation(R.raw.play_audio_animation);
                playAnimation.x.d.setRepeatCount(ValueAnimator.INFINITE);
                playAnimation.e();
                runOnUiThread(new MusicProgressRunnable(this, 1));
            } catch (Exception e) {
                Toast.makeText(musicService, "File is corrupt", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), MusicService.class);
                getApplicationContext().stopService(intent);
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Cleared so reloadMusic skips playback while unbound.
        musicService = null;
    }

    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
    }

    @Override // android.app.Activity
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // The new intent itself is not read. The progress runnable is posted after 5000 ms.
        super.onNewIntent(intent);
        UtilsFunctionKt.dialogShown = true;
        new Handler().postDelayed(new MusicProgressRunnable(this, 0), 5000);
    }
}
