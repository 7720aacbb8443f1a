// Stand-in for the Play services Task (abstract); t7.o_2 implements it.
package t7;

import java.util.concurrent.Executor;

import tasks.Continuation;
import tasks.Task;

public abstract class h_2 extends Task {

    /** continueWithTask. */
    public abstract o_2 e(Executor executor, Continuation continuation);
}
