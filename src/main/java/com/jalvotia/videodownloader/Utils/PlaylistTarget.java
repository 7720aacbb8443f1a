/*
 * Marker interface with no members; PlaylistDialog keeps its target as this type.
 */
package com.jalvotia.videodownloader.Utils;

public interface PlaylistTarget {
}
