/*
 * Logs when the Remote Config fetch-and-activate task ends. Only when kind is 1 does it also hand
 * the config object to ExperimentTools, which fills the experiment variables. The task's result is
 * never read, so a failed fetch runs the same code as a successful one.
 */
package config;

import android.util.Log;

import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.exp.ExperimentTools;

import tasks.OnCompleteListener;
import tasks.Task;

/** Runs when Remote Config's fetch and activate finish. Kind 1 reads the experiment values. */
public final class RemoteConfigCompleteListener implements OnCompleteListener {

    public final MyApplication app;
    public final ga.b_2 remoteConfig;
    public final int kind;

    public RemoteConfigCompleteListener(MyApplication app, ga.b_2 remoteConfig, int kind) {
        this.app = app;
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        Log.d("MyApplication", "Remote Config fetch and activate done");
        if (kind == 1) {
            ExperimentTools.setUpExpVariables(remoteConfig);
        }
    }
}
