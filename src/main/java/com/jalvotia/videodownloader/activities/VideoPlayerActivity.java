package com.jalvotia.videodownloader.activities;

import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.o2_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.IconModel;
import com.jalvotia.videodownloader.Models.MediaFiles;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

import app.adapters.MultiViewAdapter;
import app.bookmark.MenuItemClickHandler;
import app.equalizer.EqualizerFragment;
import app.navigation.TypedDelegate;
import base.ActivityBase;
import recycler.BaseRecyclerAdapter;

/**
 * The video player. It plays the list that the lists store as JSON in "MyAppPref"/"videoArrayList",
 * from the intent's "position", one item at a time on the static player, so that each end reaches
 * PlaybackCompletionListener and PlayerErrorListener. A tap shows or hides the controller, a double
 * tap pauses or plays, and vertical swipes set brightness (left half) or volume (right half).
 */
public class VideoPlayerActivity extends ActivityBase implements View.OnClickListener {
    /** The one player, which the lists stop before they open a screen of their own. */
    public static o2_2 exoPlayer;
    public static EqualizerFragment equalizerFragment;

    public final ArrayList<MediaFiles> mediaFiles = new ArrayList<>();
    /** The same list, under the name the menu reads. */
    public final ArrayList<MediaFiles> videoList = mediaFiles;
    public final ArrayList<String> videoSizes = new ArrayList<>();
    public int currentIndex;
    /**
     * PlayerErrorListener's index, kept equal to currentIndex: at an end both listeners step their
     * own index once and load the same next item, so one end moves on once.
     */
    public int playlistPosition;
    public LocalDateTime startTime;
    public String startTimeText;
    public Bitmap thumbnail;

    public PlayerView playerView;
    public TextView titleView;
    public View nextButton, controlsLayout, zoomIndicator, nightOverlay, equalizerContainer;
    public ImageView resizeButton, playPauseButton;
    public View.OnClickListener fullscreenClickListener, zoomClickListener, fitClickListener;
    public ScaleGestureDetector scaleDetector;
    public boolean controlsVisible, controllerShown, brightnessGesture, volumeGesture;
    public int screenWidth, brightness, initialVolume, volumeSensitivity;
    public float touchStartX, touchStartY;
    public long deltaX, deltaY;
    public ContentResolver contentResolver;
    public Window window;
    public AudioManager audioManager;
    public View brightnessOverlay, brightnessInfoLayout, volumeOverlay, volumeInfoLayout;
    public ProgressBar brightnessBar, volumeBar;
    public ImageView brightnessIcon, volumeIcon;
    public TextView brightnessText, volumeText;

    public final ArrayList<IconModel> menuItems = new ArrayList<>();
    public BaseRecyclerAdapter menuAdapter;
    public boolean secondaryMenuShown, nightMode, muted;
    public PictureInPictureParams.Builder pipParamsBuilder = new PictureInPictureParams.Builder();
    public float playbackSpeed = 1f;
    public PlaybackParameters playbackParameters;
    /** The speed dialog's checked item (1 = normal speed). */
    public int speedIndex = 1;
    public v3.a filePickerProperties = new v3.a();
    public x3.b_2 filePickerDialog;
    private o2_2 ownPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        playerView = findViewById(R.id.player_view);
        getLayoutInflater().inflate(R.layout.video_player_controller, playerView.z, true);
        titleView = findViewById(R.id.video_title);
        nextButton = findViewById(R.id.video_next);
        playPauseButton = findViewById(R.id.video_play_pause);
        resizeButton = findViewById(R.id.video_resize);
        controlsLayout = findViewById(R.id.controls_layout);
        zoomIndicator = findViewById(R.id.zoom_indicator);
        nightOverlay = findViewById(R.id.night_overlay);
        equalizerContainer = findViewById(R.id.equalizer_container);
        brightnessOverlay = findViewById(R.id.brightness_overlay);
        brightnessInfoLayout = findViewById(R.id.brightness_info);
        brightnessBar = findViewById(R.id.brightness_bar);
        brightnessIcon = findViewById(R.id.brightness_icon);
        brightnessText = findViewById(R.id.brightness_text);
        volumeOverlay = findViewById(R.id.volume_overlay);
        volumeInfoLayout = findViewById(R.id.volume_info);
        volumeBar = findViewById(R.id.volume_bar);
        volumeIcon = findViewById(R.id.volume_icon);
        volumeText = findViewById(R.id.volume_text);
        for (int id : new int[]{R.id.video_back, R.id.video_more, R.id.video_prev, R.id.video_next, R.id.video_play_pause}) {
            findViewById(id).setOnClickListener(this);
        }

        // Each resize listener applies its mode and hands the button to the next: fit, fill, zoom, fit.
        fitClickListener = new ResizeModeListener(this, 0);
        fullscreenClickListener = new ResizeModeListener(this, 1);
        zoomClickListener = new ResizeModeListener(this, 2);
        resizeButton.setOnClickListener(fitClickListener);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // A swipe over the whole height moves the volume over its whole range.
        volumeSensitivity = metrics.heightPixels / 2;
        contentResolver = getContentResolver();
        window = getWindow();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(this));
        playerView.setOnTouchListener(new SwipeControlListener(this, this));

        menuItems.add(new IconModel(R.drawable.ic_right, ""));
        menuItems.add(new IconModel(R.drawable.night_mode, "Night"));
        menuItems.add(new IconModel(R.drawable.minimize_video, "Popup"));
        menuItems.add(new IconModel(R.drawable.equalizer, "Equalizer"));
        menuItems.add(new IconModel(R.drawable.rotate, "Rotate"));
        MultiViewAdapter adapter = new MultiViewAdapter(this, menuItems);
        adapter.extra = new TypedDelegate(this, 1);
        menuAdapter = adapter;
        RecyclerView iconStrip = findViewById(R.id.icon_strip);
        iconStrip.setLayoutManager(new GridLayoutManager(this, 7));
        iconStrip.setAdapter(adapter);

        filePickerDialog = new x3.b_2(this);

        String json = getSharedPreferences("MyAppPref", MODE_PRIVATE).getString("videoArrayList", null);
        ArrayList<MediaFiles> stored = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<MediaFiles>>() {}.getType());
        if (stored != null) {
            mediaFiles.addAll(stored);
        }
        for (MediaFiles file : mediaFiles) {
            videoSizes.add(file.size);
        }
        currentIndex = playlistPosition = getIntent().getIntExtra("position", 0);
        if (currentIndex < 0 || currentIndex >= mediaFiles.size()) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("video_title");
        titleView.setText(title != null ? title : mediaFiles.get(currentIndex).displayName);

        releasePlayer();
        exoPlayer = ownPlayer = new o2_2(this);
        ownPlayer.addListener(new PlaybackCompletionListener(this, 0));
        ownPlayer.addListener(new PlayerErrorListener(this));
        // play/pause shows what the player does, whatever paused or played it
        ownPlayer.addListener(new d2_2() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady) {
                playPauseButton.setImageResource(playWhenReady ? R.drawable.ic_pause : R.drawable.video_play_btn);
            }
        });
        playerView.setPlayer(ownPlayer);
        prepareCurrentItem();
        startTime = LocalDateTime.now();
        startTimeText = startTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        playerView.f(playerView.e());
    }

    /** Loads mediaFiles[currentIndex] alone into the player and plays it; past the end get throws. */
    public void prepareCurrentItem() {
        com.google.android.gms.internal.consent_sdk.c_2 itemBuilder = new com.google.android.gms.internal.consent_sdk.c_2();
        itemBuilder.b = Uri.parse(mediaFiles.get(currentIndex).data);
        exoPlayer.S(ImmutableList.of(itemBuilder.a()));
        exoPlayer.b();
        exoPlayer.d(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.video_back) {
            finish();
        } else if (id == R.id.video_more) {
            PopupMenu menu = new PopupMenu(this, view);
            menu.getMenuInflater().inflate(R.menu.video_player_menu, menu.getMenu());
            menu.setOnMenuItemClickListener(new MenuItemClickHandler(this, 2));
            menu.show();
        } else if (id == R.id.video_play_pause) {
            exoPlayer.d(!exoPlayer.getPlayWhenReady());
        } else if (id == R.id.video_next) {
            playItem(currentIndex + 1, "No Next Video");
        } else if (id == R.id.video_prev) {
            playItem(currentIndex - 1, "No Previous Video");
        }
    }

    private void playItem(int index, String noItemText) {
        if (index < 0 || index >= mediaFiles.size()) {
            Toast.makeText(this, noItemText, Toast.LENGTH_SHORT).show();
            return;
        }
        currentIndex = playlistPosition = index;
        prepareCurrentItem();
        titleView.setText(mediaFiles.get(index).displayName);
    }

    /** Drops the current item from the stored list, so that a player started afresh goes on with the rest. */
    public void forgetCurrentItem() {
        mediaFiles.remove(currentIndex);
        SharedPreferences.Editor editor = getSharedPreferences("MyAppPref", MODE_PRIVATE).edit();
        editor.putString("videoArrayList", new Gson().toJson(mediaFiles)).commit();
    }

    /** Back closes the equalizer first. */
    @Override
    public void onBackPressed() {
        if (equalizerContainer.getVisibility() == View.VISIBLE) {
            equalizerContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player started afresh over this one keeps its own.
        if (exoPlayer == ownPlayer) {
            releasePlayer();
        } else if (ownPlayer != null) {
            ownPlayer.release();
        }
    }

    /** Stops and releases the player, if there is one. */
    public static void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    public static void stopPlayback() {
        releasePlayer();
    }

    public static void release() {
        releasePlayer();
    }
}
