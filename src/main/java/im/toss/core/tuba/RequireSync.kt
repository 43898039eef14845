/*
 * Marker annotation for fields, kept at runtime for reflective inspection.
 */
package im.toss.core.tuba

@kotlin.annotation.Retention
@kotlin.annotation.Target(AnnotationTarget.FIELD)
annotation class RequireSync
