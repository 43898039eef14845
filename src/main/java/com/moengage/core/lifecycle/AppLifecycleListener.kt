package com.moengage.core.lifecycle

import android.content.Context
import androidx.annotation.WorkerThread

/**
 * Listener for app life cycle events: [AppLifecycleListener.onAppOpen] for app open and
 * [AppLifecycleListener.onLogout] for logout.
 */
interface AppLifecycleListener {
    /**
     * app open listener
     * @param context [Context]
     */
    fun onAppOpen(context: Context)

    /**
     * logout listener
     * @param context [Context]
     */
    @WorkerThread
    fun onLogout(context: Context)
}
