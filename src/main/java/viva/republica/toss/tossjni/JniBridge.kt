package viva.republica.toss.tossjni

/**
 * The Java side of the native bridge: one instance per process.
 */
class JniBridge private constructor() {
    companion object {
        private val instance = JniBridge()

        @JvmStatic
        fun getInstance(): JniBridge = instance
    }
}
