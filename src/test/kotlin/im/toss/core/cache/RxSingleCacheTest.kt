/*
 * Checks that RxSingleCache subscribes to its source Single once, serves the stored value after
 * that, and stores nothing when the source fails.
 */
package im.toss.core.cache

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class RxSingleCacheTest {
    @Test
    fun readsTheSourceOnceAndThenTheStore() {
        var calls = 0
        val cache = RxSingleCache(Single.fromCallable { ++calls; "value $calls" })
        assertEquals("value 1", cache.get().blockingGet())
        assertEquals("value 1", cache.get().blockingGet())
        // calls counts subscriptions to the source, so 1 means the second get was answered from
        // the store.
        assertEquals(1, calls)
    }

    @Test
    fun aFailedReadIsNotStored() {
        var fail = true
        val cache = RxSingleCache(Single.fromCallable { if (fail) throw IllegalStateException() else "ok" })
        cache.get().test().assertError(IllegalStateException::class.java)
        fail = false
        assertEquals("ok", cache.get().blockingGet())
    }
}
