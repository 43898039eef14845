package im.toss.uikit.extensions

/**
 * Replaces the spaces inside every match of [wrap] with non-breaking spaces.
 */
fun CharSequence.wrapWord(wrap: String): CharSequence = wrap.toRegex().replace(this, wrap.replace(" ", "\u00a0"))
