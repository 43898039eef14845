/*
 * Shorthand constructors. Like the constructors they call, both copy the source chars.
 */
@file:JvmName("SecureStringKt")

package im.toss.uikit.utils

inline fun CharSequence.toSecureString() = SecureString(this)

inline fun CharArray.toSecureString() = SecureString(this)
