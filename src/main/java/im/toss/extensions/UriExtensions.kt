/*
 * Parses strings into Uri values, mapping null and empty input to null; the regexes are created
 * lazily.
 */
package im.toss.extensions

import android.net.Uri

/**
 * Passing the enum constant works because RegexSupplier implements () -> Regex, the type lazy
 * expects.
 */
private val nonDigitRegex by lazy(RegexSupplier.NON_DIGIT_PATTERN)

private val nonDigitOrDotRegex by lazy(RegexSupplier.NON_DIGIT_DOT_PATTERN)

private val emptyRegex by lazy(RegexSupplier.EMPTY_PATTERN)

fun parseUri(input: String?): Uri? = if (input.isNullOrEmpty()) null else Uri.parse(input)
