// Stand-in for Remote Config's fetchAndActivate activation step (a SuccessContinuation).
package ga;

import tasks.Task;
import tasks.TaskContinuation;
import util.Checks;

public final class a implements TaskContinuation {

    public final b_2 remoteConfig;

    public a(b_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task toCompletedTask(Object input) {
        return Checks.completedTask(remoteConfig.activate());
    }
}
