/*
 * Carries one download between the queue file and the service. As a Serializable, it is written
 * whole inside QueuesFile's saved object.
 */
package com.jalvotia.videodownloader.DownloadFiles;

import java.io.Serializable;

/**
 * One queued download, as FoundVideoViewHolder puts it on the service intent. size is a decimal
 * byte count or null; the file is saved as name + "." + type.
 */
public final class DownloadVideo implements Serializable {
    public String size;
    public String type;
    public String link;
    public String name;
    public String page;
    public String website;
    public boolean chunked;
}
