/*
 * Defines a marker annotation that can be applied only to classes.
 */
package im.toss.uikit.annotation

@Target(AnnotationTarget.CLASS)
annotation class SnackbarHijacker
