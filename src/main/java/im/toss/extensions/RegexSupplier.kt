/*
 * Each constant builds a new Regex when invoked, so it can serve as a lazy initializer.
 */
package im.toss.extensions

enum class RegexSupplier : kotlin.Function0<Regex> {
  EMPTY_PATTERN {
    override fun invoke(): Regex = Regex("^$")
  },

  NON_DIGIT_DOT_PATTERN {
    override fun invoke(): Regex = Regex("[^\\d.]")
  },

  NON_DIGIT_PATTERN {
    override fun invoke(): Regex = Regex("[^\\d]")
  },
}
