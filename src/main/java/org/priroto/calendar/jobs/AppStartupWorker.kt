package org.priroto.calendar.jobs

import android.content.Context
import org.priroto.calendar.extensions.scheduleDummyAlarm
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The calendar's start-up work, run when the Application finds the dummy alarm missing
 * (Context.hasDummyAlarm). The work ends by setting the dummy alarm, so the next start skips it.
 *
 * WorkManager is not available in this build, so the work runs on a single background thread of
 * its own instead of being enqueued as WorkManager work.
 */
class AppStartupWorker(private val context: Context) {

    fun doWork() {
        // The files of this module keep no reminders or syncs to re-register, so setting the
        // dummy alarm is the whole of the start-up work.
        context.scheduleDummyAlarm()
    }

    companion object {
        // One daemon thread runs the queued starts in order and never keeps the process alive.
        private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "AppStartupWorker").apply { isDaemon = true }
        }

        private val pending = AtomicBoolean(false)

        /**
         * Queues the start-up work. With [replace] false a run that is already queued or running is
         * kept and no second one is added; with true the work is queued again regardless.
         */
        fun start(context: Context, replace: Boolean) {
            if (!pending.compareAndSet(false, true) && !replace) {
                return
            }

            val appContext = context.applicationContext
            executor.execute {
                try {
                    AppStartupWorker(appContext).doWork()
                } finally {
                    pending.set(false)
                }
            }
        }
    }
}
