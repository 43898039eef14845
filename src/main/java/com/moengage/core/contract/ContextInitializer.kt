/*
 * Contract for components that are initialized from an Android Context.
 */
package com.moengage.core.contract

import android.content.Context

interface ContextInitializer {
    fun initialize(context: Context)
}
