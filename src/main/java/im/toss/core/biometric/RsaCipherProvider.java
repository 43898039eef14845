/*
 * Package-private cipher provider subtype that adds no members to its base class.
 */
package im.toss.core.biometric;

class RsaCipherProvider extends CipherProviderBase {
}
