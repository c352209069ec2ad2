package com.renrovio.selldo.database

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 *
 *
 * Grouping tasks like this avoids the effects of task starvation (e.g. disk reads don't wait behind
 * webservice requests).
 */
class AppExecutors

/**
 * *Constructor.*
 *
 * @param diskIO      The {@link Executor} for disk IO (read data from RoomDatabase).
 * @param networkIO   The {@link Executor} for network IO.
 * @param mainThread  The {@link Executor} for posting any actions on the application thread.
 */
private constructor(
    private val diskIO: Executor, private val networkIO: Executor,
    private val mainThread: Executor
) {

    fun diskIO(): Executor {
        return diskIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    fun networkIO(): Executor {
        return networkIO
    }

    private class MainThreadExecutor internal constructor() : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Commands run on the UI thread in the order they are posted.
            mainThreadHandler.post(command)
        }
    }

    companion object {


        private val LOCK = Any()
        @Volatile
        private var sInstance: AppExecutors? = null

        /**
         * The pools are created on first access and shared by every caller.
         */
        val instance: AppExecutors
            get() {
                if (sInstance == null) {
                    synchronized(LOCK) {
                        if (sInstance == null) {
                            sInstance = AppExecutors(
                                Executors.newSingleThreadExecutor(),
                                Executors.newFixedThreadPool(3),
                                MainThreadExecutor()
                            )
                        }
                    }
                }
                return sInstance!!
            }
    }


}
