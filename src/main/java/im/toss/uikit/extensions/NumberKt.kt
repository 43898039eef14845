package im.toss.uikit.extensions

/**
 * bitString1.hasFlag(bitString2)
 *
 *   is bitString1 "has" (contains or includes) bitString2.
 *
 */
fun Int.hasFlag(flag: Int) = this and flag == flag

fun Int.addFlag(flag: Int) = this or flag

/**
 * Clears only the bits set in flag; for example 0b111.removeFlag(0b010) gives 0b101.
 */
fun Int.removeFlag(flag: Int) = this and flag.inv()
