// Stand-in name for the Mobile Ads client singleton t6.q_2.
package adconfig;

import t6.q_2;

public final class AdSettings extends q_2 {

    public static final AdSettings instance = new AdSettings();

    public final Flags flags = c;
}
