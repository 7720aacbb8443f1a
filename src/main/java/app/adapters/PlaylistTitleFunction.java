/*
 * Maps a PlaylistModel to its name field; any other input type throws ClassCastException.
 */
package app.adapters;

import com.jalvotia.videodownloader.Models.PlaylistModel;

import java.util.function.Function;

public final class PlaylistTitleFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((PlaylistModel) obj).name;
    }
}
