package com.jalvotia.videodownloader.activities;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.view.v1_2;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.PlaybackState;

import java.io.IOException;

import common.Checks;

/**
 * Playback state lives in statics (mediaPlayer, playing, PlaybackState.currentIndex). The static
 * helpers reach the running instance only through MusicPlayerActivity.musicService, and they do
 * nothing when it is null.
 */
public class MusicService extends Service  {
    public static MediaPlayer mediaPlayer;
    public Uri sourceUri;
    public final MusicServiceBinder binder = new MusicServiceBinder(this);
    public static boolean playing = true;

    public static void togglePlayPause() {
        if (MusicPlayerActivity.musicService!=null){
            if (isMediaPlaying()){
                if (MusicPlayerActivity.playlist != null) {
                    // Check if the current index is within the bounds of the playlist
                    if (PlaybackState.currentIndex <= MusicPlayerActivity.playlist.size() - 1) {
                        if (mediaPlayer != null) {
                            // Pause the audio
                            mediaPlayer.pause();

                            // Update UI and state variables
                            playing = false;
                            String title = MusicPlayerActivity.playlist.get(PlaybackState.currentIndex).title;
                            // At this point playing was just set to false, so the notification
                            // shows the play icon.
                            MusicPlayerActivity.musicService.showNotification(playing ? R.drawable.ic_pause : R.drawable.video_play_btn, title);
                        }
                    }
                }
                // This runs whether or not the pause happened, so playing follows the player.
                playing = isMediaPlaying();
            }
            else {
                // This starts the existing player as it is. No source is reloaded here.
                if (PlaybackState.currentIndex <= MusicPlayerActivity.playlist.size()- 1){
                    MusicPlayerActivity.musicService.startPlayback();
                    playing = isMediaPlaying();
                }


            }
        }


    }
    /**
     * At the last index this shows a toast and keeps the index. Otherwise it advances by one,
     * points sourceUri at the new item and reloads. Any exception is swallowed, so a failed reload
     * leaves currentIndex already advanced.
     */
    public static void playNext() {

        try {
            Context context = Checks.context;
            if (MusicPlayerActivity.playlist != null) {
                // There is no wrap-around: with 3 items, index 2 stops here. With an empty list
                // size() - 1 is -1, so the else branch runs and get throws into the catch.
                if (PlaybackState.currentIndex == MusicPlayerActivity.playlist.size() - 1) {
                    Toast.makeText(context, "No Next Audio", Toast.LENGTH_SHORT).show();
                    MusicPlayerActivity.playAnimation.c();

                } else {
                    // The index is incremented before the service check, so it moves even when no
                    // service is bound.
                    PlaybackState.currentIndex++;
                    if (MusicPlayerActivity.musicService !=null) {
                        MusicPlayerActivity.musicService.sourceUri = Uri.parse(MusicPlayerActivity.playlist.get(PlaybackState.currentIndex).data);
                        MusicPlayerActivity.reloadMusic();
                    }
                }
            } else {
                // Handle the case where the playlist is null
                Toast.makeText(context, "No Next Audio", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {

        }


    }

    /**
     * Exceptions propagate to the caller here, because there is no catch as in playNext.
     */
    public static void playPrevious() {
        if (PlaybackState.currentIndex == 0) {
            // The toast context comes from the previous button, so
            // MusicPlayerActivity.previousButton must be set even when this is triggered from the
            // notification.
            Toast.makeText(MusicPlayerActivity.previousButton.getContext(), "No Previous Audio", Toast.LENGTH_SHORT).show();
        } else {
            PlaybackState.currentIndex--;
            if (MusicPlayerActivity.musicService !=null) {
                MusicPlayerActivity.musicService.sourceUri = Uri.parse(MusicPlayerActivity.playlist.get(PlaybackState.currentIndex).data);
                MusicPlayerActivity.reloadMusic();
            }
        }
    }

    /**
     * This acts only while audio is playing. A paused player is not stopped, and the service keeps
     * running.
     */
    public static void stopMusic(Context context) {
        try {
            if (MusicPlayerActivity.musicService != null) {
                if (isMediaPlaying()) {
                    Intent serviceIntent = new Intent(context.getApplicationContext(), MusicService.class);
                    context.getApplicationContext().stopService(serviceIntent);

                    // Stop the media player
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }


                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This is false when no player exists, including after MediaPlayer.create returned null.
     */
    public static boolean isMediaPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }


    @Override
    public final IBinder onBind(Intent intent) {
        Log.e("Bind", "onBind: Method");
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            Log.d("current Index", "onCreate: " + PlaybackState.currentIndex);
            // The lookup only reports a null playlist or an out-of-range index as a toast. The
            // service is created either way.
            MediaFiles currentAudio = MusicPlayerActivity.playlist.get(PlaybackState.currentIndex);
        } catch (Exception e) {
            Toast.makeText(this, "Player Error", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Replaces the shared player with one built from sourceUri, then refreshes the notification.
     * MediaPlayer.create returns null on failure, which leaves mediaPlayer null. isMediaPlaying
     * and startPlayback tolerate that.
     */
    public final void createMediaPlayer() {
        try {
            // Create a new instance of MediaPlayer with the source Uri
            mediaPlayer = null; // Clear any existing MediaPlayer
            mediaPlayer = MediaPlayer.create(getBaseContext(), sourceUri);
            Log.d("isPlaying()", "createMediaPlayer: "+playing);
            String title = MusicPlayerActivity.playlist.get(PlaybackState.currentIndex).title;
            // The icon follows the playing flag, not the new player, which is not started here.
            showNotification(playing?R.drawable.ic_pause:R.drawable.video_play_btn,title);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no player exists. reset returns the player to idle so setDataSource is
     * accepted. The player must still be prepared before start.
     */
    public final void setSource(String source) throws IOException {
        // Reset the MediaPlayer to clear any existing source
        Log.d("MediaPlayerTrack", "setDataSource: source"+source);
        if (mediaPlayer!= null) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(getBaseContext(), Uri.parse(source));
        }
    }

    public final void startPlayback() {
        // Start playback only if the MediaPlayer is not null
        if (mediaPlayer != null ) {
            mediaPlayer.start();
            playing = true;
            String title = MusicPlayerActivity.playlist.get(PlaybackState.currentIndex).title;
            showNotification(playing?R.drawable.ic_pause:R.drawable.video_play_btn,title);

        }
    }

    /**
     * Rebuilds and reposts notification 101 on every call, and promotes the service to the
     * foreground with it.
     */
    public final void showNotification(int playPauseButton , String songName){

        @SuppressLint("ForegroundServiceType") NotificationChannel  channel = new NotificationChannel("Channel2", "Channel2", NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager notificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int flag;

        // From Android 12 (API 31) a PendingIntent needs an explicit mutability flag, so those
        // versions get FLAG_IMMUTABLE.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            flag = PendingIntent.FLAG_IMMUTABLE;
        }

        else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification);
        remoteViews.setTextViewText(R.id.title_notification, songName);
        remoteViews.setImageViewResource(R.id.pause_play_notification, playPauseButton);


        // Intent for Previous Button
        Intent previousIntent = new Intent(getApplicationContext(), NotificationReceiver.class).setAction("actionPrevious").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every button uses request code 0 and the same target activity. The PendingIntents stay
        // distinct only because their actions differ.
        PendingIntent previousPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, previousIntent, flag);
        remoteViews.setOnClickPendingIntent(R.id.previous_notification, previousPendingIntent);

        // Intent for Next Button
        Intent nextIntent = new Intent(getApplicationContext(), NotificationReceiver.class).setAction("actionNext").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent nextPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, nextIntent, flag);
        remoteViews.setOnClickPendingIntent(R.id.next_notification, nextPendingIntent);

        // Intent for Play Button
        Intent playIntent = new Intent(getApplicationContext(), NotificationReceiver.class).setAction("actionPlay").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent playPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, playIntent, flag);
        remoteViews.setOnClickPendingIntent(R.id.pause_play_notification, playPendingIntent);

        // Intent for Layout
        Intent layoutIntent = new Intent(getApplicationContext(), NotificationReceiver.class).setAction("actionLayout").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent layoutPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, layoutIntent, flag);
        remoteViews.setOnClickPendingIntent(R.id.layout_notification, layoutPendingIntent);

        // Intent for Close Button
        Intent closeIntent = new Intent(getApplicationContext(), NotificationReceiver.class).setAction("actionClose").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent closePendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, closeIntent, flag);
        remoteViews.setOnClickPendingIntent(R.id.close_notification, closePendingIntent);

        a0.q_2 builder = new a0.q_2(MusicService.this , "Channel2");
        builder.q.icon = R.drawable.musicicon;
        builder.m = remoteViews;
        builder.o = "Channel2";
        builder.r = true;
        builder.h = Notification.PRIORITY_MAX;
        builder.n = remoteViews;
        Notification notification = builder.a();

        // Creating "Channel2" again on each call is allowed, and an existing channel keeps its
        // user settings.
        notificationManager.createNotificationChannel(channel);
        // notify and startForeground share id 101, so both update one notification.
        notificationManager.notify(101, notification);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                v1_2.r(MusicService.this, notification); // Build.VERSION_CODES.Q = API29
            } else {
                startForeground(101, notification);
            }
        } catch (Exception e) {
            // A failed foreground promotion is only logged. The posted notification stays.
            Log.e("NOTIFICATION ERROR", "startNotification: Exception" + e);
        }
    }



    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent,flags,startId);
        // A null intent, as on a START_STICKY restart, becomes an empty action that matches no
        // case.
        String actionName = intent != null ? intent.getStringExtra("ActionName") : "";
        Log.d("Action:","Play"+actionName);
        if (actionName != null) {
            switch (actionName) {
                case "actionPrevious":
                    Log.d("Notification Previous", "Previous");
                    playPrevious();
                    break;
                case "actionPlay":
                    Log.d("Notification","Play");
                    togglePlayPause();
                    break;
                case "actionNext":
                    Log.d("Notification","Next");
                    playNext();
                    break;
                case "actionClose":
                    Intent serviceIntent = new Intent(getApplicationContext(), MusicService.class);
                        getApplicationContext().stopService(serviceIntent);

                        // Stop the media player
                        if (mediaPlayer != null) {
                          mediaPlayer.stop();
                        }

                    break;
            }
        }
        // After being killed, the system recreates the service and calls this again with a null
        // intent.
        return START_STICKY;
    }
}
