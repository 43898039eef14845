/*
 * Marker interface for key information objects; it declares no methods.
 */
package crypto.keyinfo;

public interface KeyInfo {}
