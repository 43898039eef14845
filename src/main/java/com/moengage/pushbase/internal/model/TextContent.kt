package com.moengage.pushbase.internal.model

/**
 * A class containing the various properties connected to the text content for any push notification
 * payload.
 *
 * @property title [CharSequence] notification title.
 * @property message [CharSequence] body of the push notification.
 * @property summary [CharSequence] summary of the push notification.
 */
internal data class TextContent(
    val title: CharSequence,
    val message: CharSequence,
    val summary: CharSequence
)
