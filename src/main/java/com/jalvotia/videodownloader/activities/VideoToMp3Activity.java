package com.jalvotia.videodownloader.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import base.ActivityClickListener;
import io.paperdb.Paper;
import ui.media.ConvertedMp3Fragment;
import views.ViewLookup;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.Job;

/**
 * Picks a video with the system picker, previews it on a SurfaceView and sets the MP3 name and
 * path under the shared output folder.
 */
public class VideoToMp3Activity extends AppCompatActivity implements IndexCallback {
    public static final int defaultCode;


    /**
     * Read under the same key that ConvertDialogListener writes back after each conversion.
     * ConvertDialogListener unboxes it, so the key must hold a value by then.
     */
    public Integer converterCount = Paper.book().read("mp3ConverterCount");
    public Dialog loadingDialog;
    public MediaPlayer mediaPlayer;
    public SurfaceView surfaceView;
    public LinearLayout controlsLayout;
    public CardView surfaceWrapper, playCard, convertCard, pickCard;
    public ConstraintLayout rootView, convertingLayout;
    public TextView noFileText, playPauseText;
    public String selectedPath, outputFileName;
    public ImageView imageView;
    public String videoPath;
    /**
     * Starts true and is cleared at most once: on a pick where the "purchase" preference is false.
     */
    public Boolean adPending = true;
    public File outputFile;

    static {
        defaultCode = 0;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.reset();
        }
        finish();
    }

    /**
     * Returns a filesystem path for a picked URI, or null. Media-provider documents are looked up
     * by row id in the video table. Other content URIs read the data column from the URI itself.
     * File URIs give their own path. Any other document URI gives null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String filePath = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);

            if (Objects.equals(uri.getAuthority(), "com.android.providers.media.documents")) {
                // Document ids here have the form "type:rowId", so "video:42" gives row id "42".
                // An id without a colon makes the [1] below throw.
                String id = documentId.split(":")[0];
                String selection = MediaStore.Video.Media._ID + "=?";
                String[] selectionArgs = {documentId.split(":")[1]};
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                Cursor cursor = context.getContentResolver().query(contentUri, null, selection, selectionArgs, null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws if the provider returns no data column.
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    }
                    cursor.close();
                }
            }
        } else if (Objects.equals(uri.getScheme(), "content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // A provider without a data column, such as another app's file provider, gives null.
                if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                    // Images.Media.DATA has the same column name as Video.Media.DATA, so this also
                    // reads video rows.
                    filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
        } else if (uri.getScheme() != null && uri.getScheme().equals("file")) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsFunctionKt.applyTheme(this);
        MyApplication.videoToMp3Opened = Boolean.TRUE;
        UtilsFunctionKt.logScreenOnce(this, "VideoTo_MP");
        setContentView(R.layout.fragment_video_to_mp3);

        // Loading Dialog
        loadingDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.loadingdilaog, null, false);
        // The loading layout must contain its required children
        int missingId = R.id.linearLayout4;
        if ((ConstraintLayout) ViewLookup.findChild(view, R.id.linearLayout4) != null) {
            missingId = R.id.loading_text;
            if ((TextView) ViewLookup.findChild(view, R.id.loading_text) != null) {
                missingId = R.id.progressBar2;
                if ((ProgressBar) ViewLookup.findChild(view, R.id.progressBar2) != null) {
                    // The loading layout's root must be a CardView or this cast throws.
                    CardView dialogRoot = (CardView) view;
                    loadingDialog.setContentView(dialogRoot);
                    loadingDialog.setCancelable(false);

                    surfaceView = findViewById(R.id.surfaceView);
                    controlsLayout = findViewById(R.id.linearLayout2);
                    surfaceWrapper = findViewById(R.id.surface_viewwrapper);
                    rootView = findViewById(R.id.rootview);
                    convertingLayout = findViewById(R.id.convertinglayout);
                    UtilsFunctionKt.setBackgroundImage(this, rootView);
                    noFileText = findViewById(R.id.noFileSelected);
                    imageView = findViewById(R.id.imageView2);
                    pickCard = findViewById(R.id.pick);
                    playCard = findViewById(R.id.play);
                    playPauseText = findViewById(R.id.playpausebtn);
                    convertCard = findViewById(R.id.convert);
                    // Output folder for every MP3 path built below:
                    // Downloads/VideoPlayerAllFormats.
                    MyApplication.mp3OutputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + File.separator + "VideoPlayerAllFormats";

                    Dialog dialog = new Dialog(this);
                    // Pause the video if it is already playing
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playPauseText.setText("Play");
                    }

                    // Launch file picker to select a video file
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
                    // The result comes back through onActivityResult, which does not check this
                    // request code.
                    startActivityForResult(intent, 355);

                    // Default video path
                    videoPath = "/storage/emulated/0/music.mp4";

                    // Generate output file name for the MP3
                    int maxIndex = getMaxConvertedIndex(ConvertedMp3Fragment.mp3Files);
                    outputFileName = "Converted" + (maxIndex + 1) + ".mp3";
                    File directory = new File(MyApplication.mp3OutputDir);
                    String outputPath = MyApplication.mp3OutputDir + File.separator + outputFileName;
                    Log.d("audio name", "onViewCreated: " + outputPath);
                    outputFile = new File(outputPath);
                    // mkdirs creates the folder, not the file, and does nothing if the folder
                    // exists.
                    if (!outputFile.exists()) {
                        Log.d("folder creation", "onCreate: directory created: " + outputFile);
                        // Create the directory and any necessary parent directories
                        directory.mkdirs();
                    }

                    // Click listeners for UI elements
                    convertCard.setOnClickListener(new VideoToMp3ClickListener(this, 0));
                    pickCard.setOnClickListener(new VideoToMp3ClickListener(this, 1));
                    playCard.setOnClickListener(new VideoToMp3ClickListener(this, 2));
                    imageView.setOnClickListener(new ActivityClickListener(this, 15));
                    return;
                }
            }
        }
        // Reached only when a required child was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets up the preview for a picked URI. outputFileName becomes the file's name with its
     * extension replaced by ".mp3", so "clip.mkv" gives "clip.mp3". If no path resolves, the
     * earlier name and videoPath are kept but Convert is hidden, so they are not converted in the
     * picked video's place. Any exception, such as a player that could not be made for the file,
     * shows a toast and can leave the UI partly updated.
     */
    public final void loadVideo(final Uri uri, Intent intent) {
        try {
            // Get the file path from the URI
            selectedPath = getPathFromUri(getApplicationContext(), uri);

            // If path is found, set videoPath and generate output file name
            if (selectedPath != null) {
                String[] pathParts = selectedPath.split("/");
                outputFileName = pathParts[pathParts.length - 1];
                outputFileName = outputFileName.replaceAll("\\.[^.]*$", ".mp3");

                Log.d("audio name", "audio assigned: " + selectedPath + "\n" + outputFileName);
                videoPath = selectedPath;  // Store the path in videoPath
            }

            // Show the play control, and convert only for a file whose path is known
            playCard.setVisibility(View.VISIBLE);
            convertCard.setVisibility(selectedPath != null ? View.VISIBLE : View.GONE);
            surfaceView.setKeepScreenOn(true);
            Log.d("SurfaceView Data", "run: " + intent.getData());

            // Release the previous MediaPlayer instance (if any) to avoid memory leaks
            if (mediaPlayer != null) {
                // The old player is released before the field is replaced, freeing its decoder.
                mediaPlayer.release();
            }

            // Create a new MediaPlayer instance for the new video URI
            mediaPlayer = MediaPlayer.create(getApplicationContext(), intent.getData());

            // Set the SurfaceHolder for video playback
            SurfaceHolder holder = surfaceView.getHolder();

            // The display is attached here only once adPending is cleared. Otherwise
            // PlayerSurfaceCallback attaches it when the surface exists.
            if (!adPending) {
                mediaPlayer.setDisplay(holder);
            } else {
                Boolean hasAd = getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("purchase", false);
                if (!hasAd) {
                    adPending = false;
                }
            }

            // Start playing the video and pause it
            mediaPlayer.start();
            mediaPlayer.pause();
            playPauseText.setText("Play");  // Set the play/pause button text

            // Show SurfaceView and hide noFileText
            surfaceView.setVisibility(View.VISIBLE);
            surfaceWrapper.setVisibility(View.VISIBLE);
            noFileText.setVisibility(View.GONE);

            // Add the callback to handle surface changes
            holder.addCallback(new PlayerSurfaceCallback(this, 1));
        } catch (Exception ex) {
            ex.getMessage();
            Toast.makeText(this, "File may be corrupted", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if data contains the URI
        if (data != null) {
            final Uri uri = data.getData();

            if (uri != null) {
                if (adPending) {
                    Boolean hasAd = getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("purchase", false);
                    // This path prepares the player without attaching the display or showing a
                    // frame. PlayerSurfaceCallback index 0 does both once the surface is created.
                    if (!hasAd && com.google.gson.internal.b_2.f(this)) {
                        adPending = false;
                        getApplicationContext();

                        // Get video path from URI and extract file name
                        selectedPath = getPathFromUri(getApplicationContext(), uri);
                        if (selectedPath != null) {
                            String[] pathParts = selectedPath.split("/");
                            outputFileName = pathParts[pathParts.length - 1].replaceAll("\\.[^.]*$", ".mp3");
                            Log.d("audio name", "audio assigned: " + selectedPath + "\n" + outputFileName);
                            videoPath = selectedPath;
                        }

                        // Show controls for playback; convert only for a file whose path is known
                        playCard.setVisibility(View.VISIBLE);
                        convertCard.setVisibility(selectedPath != null ? View.VISIBLE : View.GONE);
                        surfaceView.setKeepScreenOn(true);

                        // Log intent data for debugging
                        Log.d("SurfaceView Data", "run: " + data.getData());

                        // Initialize MediaPlayer with the given URI
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), data.getData());

                        // Set the SurfaceHolder for video playback
                        SurfaceHolder holder = surfaceView.getHolder();
                        surfaceView.setVisibility(View.VISIBLE);
                        surfaceWrapper.setVisibility(View.VISIBLE);
                        noFileText.setVisibility(View.GONE);
                        holder.addCallback(new PlayerSurfaceCallback(this, 0));
                    } else {

                        // Get video path from URI and extract file name
                        loadVideo(uri, data);
                    }

                } else {
                    // Every pick after the first goes through loadVideo.
                    loadVideo(uri, data);
                }

            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        try {
            Job job = UtilsFunctionKt.audioExtractionJob;
            if (job != null) {
                job.cancel(null);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {

                Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Helper method to get the highest number from filenames like "Converted1", "Converted2", etc.
    public static int getMaxConvertedIndex(ArrayList<MediaFiles> files) {
        int maxIndex = Integer.MIN_VALUE;  // Start with the smallest possible value

        for (MediaFiles file : files) {
            // Ensure the title is not null and extract the number from the title
            String title = file.title;
            if (title != null) {
                // Assuming the format is "ConvertedX"
                String numberPart = title.replace("Converted", "");

                try {
                    // Parse the number and compare
                    int number = Integer.parseInt(numberPart.trim());
                    if (number > maxIndex) {
                        maxIndex = number;  // Update maxIndex with the highest number
                    }
                } catch (NumberFormatException e) {
                    // Log or handle invalid format
                    System.err.println("Invalid number format in: " + file);
                }
            }
        }

        // MIN_VALUE marks "none found"; a title carrying that exact value is also returned as 0.
        return maxIndex == Integer.MIN_VALUE ? 0 : maxIndex;  // Return 0 if no valid number is found
    }

    @Override
    public final void onIndex(int index) {

    }

}
