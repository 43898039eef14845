/*
 * Runtime exception that wraps a cause; thrown for decryption failures.
 */
package im.toss.core.security

class DecodeException(t: Throwable) : RuntimeException(t)
