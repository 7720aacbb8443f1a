// Stand-in for Play services SuccessContinuation.
package tasks;

public interface TaskContinuation {

    /** Called with the successful result of the previous task; returns the next task. */
    Task toCompletedTask(Object input) throws Exception;
}
