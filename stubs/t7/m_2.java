// Stand-in for the Play services queued OnCompleteListener entry.
package t7;

import java.util.concurrent.Executor;

import tasks.OnCompleteListener;

/** When its task completes, hands the task to the listener on the executor. */
public final class m_2 implements o_2.Listener {

    public final Executor executor;
    public final OnCompleteListener listener;

    public m_2(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(o_2 task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
