/*
 * An Exception whose only content is the cause it wraps.
 */
package im.toss.core.throwables

class DialogShowException(cause: Throwable) : Exception(cause)
