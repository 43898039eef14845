/*
 * Names the cipher algorithms AES and RSA as enum constants.
 */
package im.toss.core.biometric;

public enum CipherAlgorithm {
  AES,
  RSA,
}
