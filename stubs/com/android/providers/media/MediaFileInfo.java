// Stand-in for what Android's media scanner reads from a media file: its kind (by extension), its
// duration, an MP3's title tag and a video's frame size. MP4 boxes are read by metadata-extractor,
// MP3 frames and tags by mp3agic.
package com.android.providers.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.drew.imaging.ImageMetadataReader;
import com.drew.lang.Rational;
import com.drew.metadata.Metadata;
import com.drew.metadata.mp4.Mp4Directory;
import com.drew.metadata.mp4.media.Mp4VideoDirectory;
import com.mpatric.mp3agic.Mp3File;

import java.io.File;
import java.util.Locale;

public final class MediaFileInfo {
    private MediaFileInfo() {
    }

    /** The MIME type of a media file by its extension, or null for any other file. */
    public static String mimeType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "mp4": case "m4v": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mkv": return "video/x-matroska";
            case "webm": return "video/webm";
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "wav": return "audio/x-wav";
            case "ogg": return "audio/ogg";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            // Only these extensions count; Android's media scanner also takes others, such as gif,
            // webp, flac and aac, which get null here and so stay out of the table.
            default: return null;
        }
    }

    /** The duration in milliseconds, or -1 when the file is missing or can't be read. */
    public static long durationMs(File file) {
        if (!file.isFile()) {
            return -1;
        }
        try {
            // An MPEG-4 file (its first box is ftyp) is read as one whatever its name says: the
            // converter writes the audio track it extracts under an .mp3 name.
            if (file.getName().toLowerCase(Locale.ROOT).endsWith(".mp3") && !isMp4(file)) {
                return new Mp3File(file.getPath()).getLengthInMilliseconds();
            }
            // Apart from MP3, only MPEG-4 boxes are read, so a WAV, Ogg, Matroska or WebM file
            // gives -1 and a null duration, where a device's scanner reports one.
            Mp4Directory mp4 = ImageMetadataReader.readMetadata(file).getFirstDirectoryOfType(Mp4Directory.class);
            Rational seconds = mp4 == null ? null : mp4.getRational(Mp4Directory.TAG_DURATION_SECONDS);
            return seconds == null ? -1 : Math.round(seconds.doubleValue() * 1000);
        } catch (Exception e) {
            return -1;
        }
    }

    /** The title: an MP3's ID3v2 title tag, else its ID3v1 one, else the file's name without its extension. */
    public static String title(File file) {
        try {
            if (file.getName().toLowerCase(Locale.ROOT).endsWith(".mp3") && !isMp4(file)) {
                Mp3File mp3 = new Mp3File(file.getPath());
                String tag = mp3.hasId3v2Tag() ? mp3.getId3v2Tag().getTitle() : null;
                if ((tag == null || tag.isEmpty()) && mp3.hasId3v1Tag()) {
                    tag = mp3.getId3v1Tag().getTitle();
                }
                if (tag != null && !tag.isEmpty()) {
                    return tag;
                }
            }
        } catch (Exception ignored) {
        }
        // Titles held in MPEG-4 or other tags are not read, unlike on a device's scanner, so such
        // files take their file name.
        String name = file.getName();
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    private static boolean isMp4(File file) throws java.io.IOException {
        byte[] head = new byte[8];
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            return in.read(head) == 8 && new String(head, 4, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("ftyp");
        }
    }

    /** A video's frame size {width, height}, or null if the file has no video track that can be read. */
    public static int[] videoSize(File file) {
        try {
            Mp4VideoDirectory video = ImageMetadataReader.readMetadata(file).getFirstDirectoryOfType(Mp4VideoDirectory.class);
            if (video != null && video.containsTag(Mp4VideoDirectory.TAG_WIDTH)) {
                return new int[]{video.getInt(Mp4VideoDirectory.TAG_WIDTH), video.getInt(Mp4VideoDirectory.TAG_HEIGHT)};
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** The file behind a path, a file: URI or a content: URI of the media store (its _data). */
    public static File fileOf(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                return c != null && c.moveToFirst() ? new File(c.getString(0)) : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return uri.getPath() == null ? null : new File(uri.getPath());
    }
}
