// Stand-in for Play services Continuation (used as continueWithTask).
package tasks;

public interface Continuation {

    /** Called with the finished previous task; a returned Task is chained, any other value is the result. */
    Object then(Task task) throws Exception;
}
