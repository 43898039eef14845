/*
 * Supplies the React Native host with the app's native modules. Each call to createNativeModules
 * builds a new set of nine modules, all bound to the given React context.
 */
package im.toss.dream

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import im.toss.dream.MoengageHelper.MoengageHelperModule
import im.toss.dream.alarm.AlarmModule
import im.toss.dream.biometric.BiometricModule
import im.toss.dream.datastore.DataStoreModule
import im.toss.dream.fitness.GoogleFitnessModule
import im.toss.dream.location.LocationModule
import im.toss.dream.secure.SecurityModule
import im.toss.dream.sms.SmsRetrieverModule
import im.toss.dream.util.userDataStore
import im.toss.dream.zalo.ZaloSDKModule
import kotlinx.coroutines.Dispatchers

/**
 * Creates the app's native modules.
 */
class TossReactPackage : ReactPackage {
    /**
     * Only the data store module takes more than the context: it is handed the IO dispatcher and
     * the user data store read from the same React context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        SecurityModule(reactContext),
        DataStoreModule(reactContext, Dispatchers.IO, reactContext.userDataStore),
        AlarmModule(reactContext),
        GoogleFitnessModule(reactContext),
        LocationModule(reactContext),
        SmsRetrieverModule(reactContext),
        BiometricModule(reactContext),
        ZaloSDKModule(reactContext),
        MoengageHelperModule(reactContext),
    )
}
