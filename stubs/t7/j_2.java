// Stand-in for Play services TaskExecutors.
package t7;

import com.google.android.gms.internal.consent_sdk.q_2;

public final class j_2 {

    /** MAIN_THREAD: runs on the main looper. */
    public static final q_2 a = new q_2();
}
