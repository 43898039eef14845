/*
 * Declares an empty interface in package o, with no methods or constants.
 */
package o;

public interface setSupportProgress {
}
