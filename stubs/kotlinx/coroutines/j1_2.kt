// Stand-in for kotlinx.coroutines.Job under its shrunk name: the real Job of a launched coroutine, with
// b = cancel(cause).
package kotlinx.coroutines

class j1_2(job: Job) : Job by job {
    fun b(cause: CancellationException?) = cancel(cause)
}
