// Stand-in for FirebaseRemoteConfigSettings (fetch timeout and minimum fetch interval, in seconds).
package androidx.emoji2.text;

public final class x_2 {

    public long a = 60;
    public long b = ha.h_2.i;
}
