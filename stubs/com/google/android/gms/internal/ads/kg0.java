// Stand-in for the Mobile Ads volley cache-directory supplier.
package com.google.android.gms.internal.ads;

import java.io.File;

public final class kg0 {

    public final File directory;

    public kg0(File directory, int kind, int flags) {
        this.directory = directory;
    }

    public File get() {
        return directory;
    }
}
