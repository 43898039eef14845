package com.linecorp.apng

/**
 * Callback that is told about repeats of an APNG animation.
 */
interface RepeatAnimationCallback {
    fun a(apngDrawable: a, repeatCount: Int)
    fun b(apngDrawable: a, repeatCount: Int)
}
