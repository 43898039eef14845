/*
 * Declares an empty class whose companion object holds no members.
 */
package im.toss.core.biometric

class RxBiometric {
    companion object {}
}
