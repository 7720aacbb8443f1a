// Stand-in name for the Mobile Ads client singleton t6.q_2.
package client;

import t6.q_2;

public final class AdConfig extends q_2 {

    public static final AdConfig INSTANCE = new AdConfig();

    public final Flags flags = c;
}
