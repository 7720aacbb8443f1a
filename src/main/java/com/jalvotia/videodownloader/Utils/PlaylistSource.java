/*
 * Marker interface with no members; PlaylistDialog keeps its source as this type.
 */
package com.jalvotia.videodownloader.Utils;

public interface PlaylistSource {
}
