/*
 * Keeps two listener sets inside one shared b_2 held in the companion. c adds to one set, which d
 * returns. The other set is only read through f. e builds the instance lazily under a class lock.
 */
package com.moengage.core

class b_2 private constructor() {

    private val b = HashSet<com.moengage.core.f.b_2>()

    private val c = HashSet<com.moengage.core.f.a>()

    /**
     * A HashSet keeps a listener only once, so adding the same one again changes nothing.
     */
    fun c(listener: com.moengage.core.f.a) {
        c.add(listener)
    }

    fun d(): HashSet<com.moengage.core.f.a> = c

    fun f(): Set<com.moengage.core.f.b_2> = b

    companion object {

        private var a: b_2? = null

        @JvmStatic
        fun a() = a

        @JvmStatic
        fun b(a: b_2?) {
            this.a = a
        }

        // Returns the shared instance, creating and storing it under the lock when missing.
        @JvmStatic
        fun e(): b_2 =
            a()
                ?: synchronized(b_2::class.java) {
                    (a() ?: b_2()).also { b(it) }
                }
    }
}
