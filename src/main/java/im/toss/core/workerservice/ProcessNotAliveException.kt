/*
 * Unchecked exception with no message or cause; the type alone signals the condition.
 */
package im.toss.core.workerservice

class ProcessNotAliveException : RuntimeException()
