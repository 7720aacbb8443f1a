// Stand-in for Play services Tasks.forResult.
package util;

import t7.o_2;
import tasks.Task;

public final class Checks {

    /** A task already completed with the value. */
    public static Task completedTask(Object value) {
        o_2 task = new o_2();
        task.setResult(value);
        return task;
    }
}
