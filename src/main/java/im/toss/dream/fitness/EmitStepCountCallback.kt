/*
 * Emits each step count it receives to JavaScript as a "pedometerTodayData" event through the
 * module's React context.
 */
package im.toss.dream.fitness

import com.facebook.react.modules.core.RCTNativeAppEventEmitter

internal class EmitStepCountCallback(private val module: GoogleFitnessModule) : (Int) -> Unit {
    override fun invoke(value: Int) {
        module.reactApplicationContext.getJSModule(RCTNativeAppEventEmitter::class.java)
            .emit("pedometerTodayData", value)
    }
    
}
