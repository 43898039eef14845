package im.toss.uikit

object Fail {
    /** An index counted past Int.MAX_VALUE. */
    @JvmStatic
    fun fail(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
