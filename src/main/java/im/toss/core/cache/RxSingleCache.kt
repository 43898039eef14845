package im.toss.core.cache

class RxSingleCache<T> {

    interface CacheStore<T> {

    }

    /**
     * Private, so outside code sees only the CacheStore interface.
     */
    private class MemoryCacheStore<T> : CacheStore<T> {

    }

    companion object {

    }
}
