/*
 * Declares an empty marker interface with no members to implement.
 */
package im.toss.core.biometric

interface BiometricMarker
