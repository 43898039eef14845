/*
 * Runtime exception that wraps a cause; thrown for encryption failures.
 */
package im.toss.core.security

class EncodeException(t: Throwable) : RuntimeException(t)
