/*
 * Base Application that works out whether it runs in the app's main process, and records timing
 * marks on a TimeTracer. A process counts as main when its name equals the package name.
 * processInfo is built lazily. Its start time is the platform process start on API 24 and up, and
 * otherwise the moment this instance was constructed.
 */
package im.toss.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import android.os.SystemClock
import androidx.annotation.CallSuper
import im.toss.core.utils.TimeTracer

open class CoreApplication : Application() {

    /**
     * Captured when the instance is constructed; used as the trace start only below API 24.
     */
    private val startTime = SystemClock.elapsedRealtime()
    private val isDebuggable by lazy {
        (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
    private val mainProcessFlag by lazy {
        packageName == mainProcessName
    }
    val isMainProcess: Boolean
        get() = mainProcessFlag
    private val isRemoteProcess by lazy {
        !isMainProcess
    }

    /**
     * On API 28 and up the name comes from getProcessName; below that it tries reflection on
     * ActivityThread, then the running-process entry whose pid matches Process.myPid(). Errors
     * from these lookups are swallowed, and if none finds a name it returns null, so isMainProcess
     * reads false.
     */
    private val mainProcessName: String?
        get() = run {
            var name: String? = null
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> name = getProcessName()
                else -> runCatching {
                    Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentProcessName")
                        .apply { isAccessible = true }
                        .invoke(null)
                }.getOrNull().let { value ->
                    if (value is String) name = value
                    else {
                        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                        runCatching { activityManager?.runningAppProcesses ?: listOf() }
                            .getOrElse { listOf() }
                            .find { it.pid == Process.myPid() }
                            ?.also { name = it.processName }
                    }
                }
            }
            name
        }

    val processInfo by lazy {
        TimeTracer("Process").also {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    it.setStartTime(Process.getStartElapsedRealtime())
                }
                else -> {
                    it.setStartTime(startTime)
                }
            }
        }
    }

    @CallSuper
    override fun onCreate() {

        // Each mark is recorded only when this check returns false. The onCreate mark is taken
        // before super.onCreate() runs.
        if (!com.guardsquare.dexguard.runtime.detection.c_2.b()) processInfo.mark("App.onCreate")
        super.onCreate()

        if (!com.guardsquare.dexguard.runtime.detection.c_2.b()) {
            if (isMainProcess) processInfo.mark("App.onInitMain")
            else processInfo.mark("App.onInitRemote")
        }
    }
}
