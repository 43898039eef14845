/*
 * Builds one com.moengage.core.e.k.a from the first context given, and returns that same instance
 * on every later call.
 */
package com.moengage.core.startup

import android.content.Context

object b_2 {
    @JvmStatic
    fun a(context: Context): com.moengage.core.e.k.a = a
        ?: synchronized(b_2::class.java) {
            a ?: com.moengage.core.e.k.a(context).also { a = it }
        }

    private var a: com.moengage.core.e.k.a? = null

}
