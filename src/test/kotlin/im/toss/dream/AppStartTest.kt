/*
 * Starts the app from the launch intent its package declares and checks that the launched
 * activity, the React context, the native module list and the UI kit agree. The activity class
 * comes from the launch intent's component, not from a fixed name. Module names must be unique and
 * include SecurityModule. A JS-module call listener on the React context catches device-event
 * emits, so AppHelpers.emit is checked through to the JS side.
 */
package im.toss.dream

import android.app.Activity
import android.view.View
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.R
import im.toss.uikit.UIKit
import im.toss.uikit.widget.TDSRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: the README's start command runs this and prints what came up. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherStartsTheReactAppWithItsModules() {
        val app = RuntimeEnvironment.getApplication() as TossApplication
        // The !! fails the test at once if the package declares no launch activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

        val reactContext = AppHelpers.reactApplication(activity)?.let { AppHelpers.currentReactContext(it) }!!
        val modules = app.reactNativeHost.reactInstanceManager.nativeModules.map { it.name }
        println("Started ${app.javaClass.name}; in front: ${activity.javaClass.name}; modules: $modules")

        assertSame(app, UIKit.application)
        assertSame(activity, reactContext.currentActivity)
        // The list and the set have equal sizes only if no module name appears twice.
        assertEquals(modules.size, modules.toSet().size)
        assertTrue("SecurityModule" in modules)
        // the kit's theme swaps in its own views for layouts inflated here
        val selector = activity.layoutInflater.inflate(R.layout.bottom_sheet_selector, null)
        assertTrue(selector.findViewById<View>(R.id.recyclerView) is TDSRecyclerView)

        // Only RCTDeviceEventEmitter.emit calls are kept, each as an (event name, payload) pair
        // from its first two arguments.
        val events = mutableListOf<Pair<Any?, Any?>>()
        reactContext.addJSModuleCallListener { module, method, args ->
            if (module == DeviceEventManagerModule.RCTDeviceEventEmitter::class.java && method == "emit") {
                events += args[0] to args[1]
            }
        }
        AppHelpers.emit(reactContext, "started", "yes")
        assertEquals(listOf<Pair<Any?, Any?>>("started" to "yes"), events)
    }
}
