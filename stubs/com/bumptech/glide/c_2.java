// Stand-in for the Play Billing log-entry builder (named in Glide's package; Glide has no c_2 here).
package com.bumptech.glide;

import u2.f_2;

public final class c_2 {

    /** A log entry for a billing call that ended with result. */
    public static String H(int reason, int operation, f_2 result) {
        return "billing operation " + operation + " reason " + reason + ": " + result;
    }
}
