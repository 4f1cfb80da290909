// Stand-in for Crashlytics' workers: each worker runs its tasks on the given executor (in order when it is serial).
package o7

import java.util.concurrent.Executor

class Worker(private val executor: Executor) {
    /**
     * Hands the task straight to the executor; the Crashlytics worker chains tasks so each starts
     * after the previous one ends.
     */
    fun submit(task: Runnable) = executor.execute(task)

    fun a(task: Runnable) = submit(task)
}

class Workers(executor: Executor) {
    @JvmField val a = Worker(executor)
    @JvmField val diskWriter = Worker(executor)
}
