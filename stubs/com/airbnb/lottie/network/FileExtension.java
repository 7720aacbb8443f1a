// Stand-in for Lottie's network FileExtension: the extension of a cached animation file.
package com.airbnb.lottie.network;

/**
 * toString is not overridden, so it gives the constant's name, unlike Lottie's, which gives the
 * extension.
 */
public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }
}
