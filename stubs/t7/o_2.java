// Stand-in for the Play services Task implementation (TaskImpl).
package t7;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskContinuation;

/** A task that completes once with a result or an exception, then runs its queued listeners. */
public final class o_2 extends h_2 {

    /** A listener waiting for the task to complete. */
    public interface Listener {
        void a(o_2 task);
    }

    /** The listener queue; entries wait until the task completes and n() or completion flushes them. */
    public static final class Queue {
        private final ArrayList<Listener> pending = new ArrayList<>();

        public synchronized void q(Listener listener) {
            pending.add(listener);
        }

        synchronized ArrayList<Listener> drain() {
            ArrayList<Listener> copy = new ArrayList<>(pending);
            pending.clear();
            return copy;
        }
    }

    public final Queue b = new Queue();
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        n();
    }

    public void setException(Exception error) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = error;
        }
        n();
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Returns null while incomplete or after a failure, whereas Play services' getResult throws
     * IllegalStateException or RuntimeExecutionException.
     */
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Runs the queued listeners if the task has completed. */
    public void n() {
        if (!isComplete()) {
            return;
        }
        for (Listener listener : b.drain()) {
            listener.a(this);
        }
    }

    @Override
    public o_2 e(Executor executor, Continuation continuation) {
        o_2 next = new o_2();
        b.q(task -> executor.execute(() -> {
            try {
                Object value = continuation.then(task);
                if (value instanceof o_2) {
                    next.follow((o_2) value);
                } else {
                    // Any other value, null included, becomes the result. Play services'
                    // continueWithTask instead fails the next task with NullPointerException when
                    // the continuation returns null.
                    next.setResult(value);
                }
            } catch (Exception error) {
                next.setException(error);
            }
        }));
        n();
        return next;
    }

    /** onSuccessTask: a failure passes on, a success runs the continuation and follows its task. */
    public o_2 j(Executor executor, TaskContinuation continuation) {
        o_2 next = new o_2();
        b.q(task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            executor.execute(() -> {
                try {
                    Task value = continuation.toCompletedTask(task.getResult());
                    if (value == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        next.follow((o_2) value);
                    }
                } catch (Exception error) {
                    next.setException(error);
                }
            });
        });
        n();
        return next;
    }

    private void follow(o_2 source) {
        source.b.q(task -> {
            if (task.isSuccessful()) {
                setResult(task.getResult());
            } else {
                setException(task.getException());
            }
        });
        source.n();
    }
}
