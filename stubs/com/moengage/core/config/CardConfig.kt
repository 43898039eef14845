package com.moengage.core.config

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * Card options in [com.moengage.core.CoreConfig]: the two images (-1 for none), the date format of
 * a card's time, and whether the list refreshes on swipe.
 */
data class CardConfig(
    val placeHolderImage: Int,
    val inboxEmptyImage: Int,
    val cardsDateFormat: String,
    val isSwipeRefreshEnabled: Boolean
)
