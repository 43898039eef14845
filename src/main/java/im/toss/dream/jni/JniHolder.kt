package im.toss.dream.jni

import viva.republica.toss.tossjni.TossJNI

/**
 * lazy is synchronized by default, so concurrent first access builds only one TossJNI.
 */
private val jniLazy = lazy { TossJNI() }

/**
 * Shared TossJni instance, created on first access.
 */
object JniHolder { val jni get() = jniLazy.value }
