/*
 * Package-private abstract base type for cipher providers; it declares no members.
 */
package im.toss.core.biometric;

abstract class CipherProviderBase {
}
