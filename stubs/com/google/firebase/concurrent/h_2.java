// Stand-in for FirebaseExecutors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class h_2 {

    /** directExecutor: runs the command on the calling thread. */
    public static Executor a() {
        return Runnable::run;
    }
}
