/*
 * Exercises DataStoreModule's getItem, setItem and removeItem in three setups. The first uses the
 * module in the running app. The second uses a fresh Preferences DataStore that runs
 * UserDataStoreMigration over the old "user" SharedPreferences. The third uses a hand-written
 * DataStore whose first read throws. Every read goes through awaitItem, which asks again with a
 * new PromiseImpl each time and idles the main looper while it waits.
 */
package im.toss.dream.datastore

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import im.toss.dream.MainActivity
import im.toss.dream.TossApplication
import im.toss.dream.util.UserDataStoreMigration
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataStoreModuleTest {
    private val app = RuntimeEnvironment.getApplication() as TossApplication

    @Test
    fun setsGetsAndRemovesInTheRunningApp() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val module = app.reactNativeHost.reactInstanceManager.nativeModules.first { it is DataStoreModule } as DataStoreModule
        module.setItem("a", "1")
        module.setItem("b", "2")
        assertEquals("1", module.awaitItem("a", "1"))
        assertEquals("2", module.awaitItem("b", "2"))
        // Removing "a" must leave "b" in place; "a" then reads as null.
        module.removeItem("a")
        assertEquals(null, module.awaitItem("a", null))
        assertEquals("2", module.awaitItem("b", "2"))
    }

    // The app's store is made once a process; here a store on another file with the same migrations.
    @Test
    fun readsAValueTheOldPreferencesHeldUnderTheHashedKey() {
        // The old entry is stored under hashKey("old"), while the module is asked for plain "old".
        // commit writes synchronously, so the entry exists before the store is created.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(hashKey("old"), "kept").commit()
        val store = PreferenceDataStoreFactory.create(migrations = UserDataStoreMigration(app)) {
            File(app.filesDir, "migrated.preferences_pb")
        }
        val module = DataStoreModule(ReactApplicationContext(app), Dispatchers.IO, store)
        assertEquals("kept", module.awaitItem("old", "kept"))
    }

    @Test
    fun aReadThatFailsLeavesLaterReadsWorking() {
        // failures counts down from 1. The first collection of data throws IOException, and every
        // later one emits the hashed entry for "k".
        var failures = 1
        val store = object : DataStore<Preferences> {
            override val data = flow {
                if (failures-- > 0) throw IOException("disk")
                emit(preferencesOf(stringPreferencesKey(hashKey("k")) to "v"))
            }
            // updateData applies the transform to the current data and returns the result without
            // keeping it, which is enough because this test only reads.
            override suspend fun updateData(transform: suspend (Preferences) -> Preferences) = transform(data.first())
        }
        val module = DataStoreModule(ReactApplicationContext(app), Dispatchers.IO, store)
        // awaitItem asks again after the failed first read, so "v" must come from a later read of
        // the same module.
        assertEquals("v", module.awaitItem("k", "v"))
    }

    /** getItem until it gives [expected] (writes land in the background) or 5 s pass; the last answer. */
    private fun DataStoreModule.awaitItem(key: String, expected: String?): Any? {
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            val promise = PromiseImpl()
            getItem(key, promise)
            while (!promise.isSettled && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
            // At the deadline the last answer is returned: the promise's error if it was rejected,
            // otherwise its value, so a failed assertEquals shows what came back.
            if (promise.value == expected || System.currentTimeMillis() > deadline) return promise.error ?: promise.value
        }
    }
}
