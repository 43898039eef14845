/*
 * Declares an empty interface with no members that types can implement.
 */
package viva.republica.toss.tossjni

interface RequiredBridge {
}
