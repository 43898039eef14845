package im.toss.core.cache

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Serves the value stored in the cache store, and only when it holds none subscribes to the
 * source and stores its value.
 */
class RxSingleCache<T>(
    private val source: Single<T>,
    private val store: CacheStore<T> = MemoryCacheStore()
) {

    interface CacheStore<T> {
        fun get(): T?
        fun put(value: T)
    }

    /**
     * Private, so outside code sees only the CacheStore interface.
     */
    private class MemoryCacheStore<T> : CacheStore<T> {
        @Volatile
        private var value: T? = null

        override fun get(): T? = value

        override fun put(value: T) {
            this.value = value
        }
    }

    fun get(): Single<T> =
        Maybe.fromCallable<T> { store.get() }.switchIfEmpty(source.doOnSuccess { store.put(it) })

    companion object {

    }
}
