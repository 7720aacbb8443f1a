/*
 * Builds a new MediaProvider under the "media" authority and gives Robolectric's MediaPlayer
 * shadow a lookup from each player's data source to a file and its duration. The static provider
 * is the only shared state, and each install shuts down the previous one.
 */
package host;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.android.providers.media.MediaFileInfo;
import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The device's media: the media store provider (authority "media") over external storage, and
 * Android's MediaPlayer playing those files for their real durations. Call once after the
 * Application starts; files added later are seen too.
 */
public final class DeviceMedia {
    /**
     * Kept between calls only so the next install can shut it down.
     */
    private static MediaProvider provider;

    private DeviceMedia() {
    }

    public static void install(Application app) {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        if (provider != null) {
            provider.shutdown();
        }
        provider = Robolectric.buildContentProvider(MediaProvider.class).create(info).get();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Reads the source's dataSource field by reflection, parses it as a Uri and resolves
            // it to a file through the app.
            File file = MediaFileInfo.fileOf(app, Uri.parse(ReflectionHelpers.getField(source, "dataSource")));
            long ms = file == null ? -1 : MediaFileInfo.durationMs(file);
            // An unresolved file or negative duration returns null, so that source gets no media
            // info. Otherwise the duration becomes the MediaInfo length with zero preparation
            // delay.
            return ms < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) ms, 0);
        });
    }
}
