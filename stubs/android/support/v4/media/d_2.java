// Stand-in for another class the shrinker outlined string concatenation into (the helpers are
// com.google.android.gms.internal.measurement.y1_2).
package android.support.v4.media;

import com.google.android.gms.internal.measurement.y1_2;

public final class d_2 {
    public static String m(String a, int b, String c) {
        return y1_2.A(a, String.valueOf(b), c);
    }
}
