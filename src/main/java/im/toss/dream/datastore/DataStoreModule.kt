/*
 * Bridges string get, set and remove calls from React Native to a Preferences DataStore, passing
 * every key through hashKey before it becomes a preference name. All work runs in coroutineScope
 * on the injected dispatcher. getItem reads one snapshot through HashedKeyFlow and resolves its
 * promise on the main thread. setItem and removeItem start an edit and return at once, so callers
 * cannot await a write or learn that it failed.
 */
package im.toss.dream.datastore

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import im.toss.dream.TossNativeModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Preferences DataStore 기반 로컬 저장소 모듈입니다.
 */
public class DataStoreModule(
    reactContext: ReactApplicationContext,
    dataStoreDispatcher: CoroutineDispatcher,
    private val dataStoreProvider: DataStore<Preferences>,
) : TossNativeModule(reactContext, MODULE_NAME) {
    /**
     * SupervisorJob keeps one failed job from cancelling the scope or its other jobs; the handler
     * only logs failures from launches that bring no handler of their own.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + dataStoreDispatcher + CoroutineExceptionHandler { _, e -> Log.e(TAG, "DataStore work failed", e) }
    )

    init {
        // DataStore 를 lazy 로딩하지 않고 미리 로딩합니다.
        coroutineScope.launch {
            // The value is discarded, and a failure here is only logged.
            dataStoreProvider.data.first()
        }
    }

    /**
     * key에 대응하는 값을 가져옵니다.
     * @param key 조회할 키
     */
    @ReactMethod
    public fun getItem(key: String, promise: Promise) {
        // This handler replaces the logging one for this job, so a read failure rejects the
        // promise instead.
        coroutineScope.launch(PromiseRejectHandler(promise)) {
            // first() takes the current snapshot and stops collecting; an absent key yields null,
            // which resolves as null.
            val value = HashedKeyFlow(dataStoreProvider.data, key).first()

            withContext(
                Dispatchers.Main
            ) {
                promise.resolve(value)
            }
        }
    }

    /**
     * key에 대응하는 값을 삭제합니다.
     * @param key 삭제할 키
     */
    @ReactMethod
    public fun removeItem(key: String) {
        // Removing an absent key leaves the data unchanged; failures are only logged.
        coroutineScope.launch {
            dataStoreProvider.edit { preferences ->
                preferences.remove(stringPreferencesKey(hashKey(key)))
            }
        }
    }

    /**
     * key에 대응하는 값을 설정합니다.
     * @param key 설정할 키
     * @param value 설정할 값
     */
    @ReactMethod
    public fun setItem(key: String, value: String) {
        coroutineScope.launch {
            dataStoreProvider.edit { preferences ->
                preferences[stringPreferencesKey(hashKey(key))] = value
            }
        }
    }

    companion object {
        const val TAG = "DataStoreModule"
        /**
         * The bridge name is the same string as TAG.
         */
        const val MODULE_NAME = TAG
    }
}
