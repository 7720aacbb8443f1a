// Stand-in for the string-concatenation helpers that the shrinker outlined into this class.
package com.google.android.gms.internal.measurement;

public final class y1_2 {
    public static String z(String a, String b) {
        return a + b;
    }

    public static String g(String a, String b) {
        return a + b;
    }

    public static String A(String a, String b, String c) {
        return a + b + c;
    }

    public static String h(String a, String b, String c) {
        return a + b + c;
    }

    public static void x(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
