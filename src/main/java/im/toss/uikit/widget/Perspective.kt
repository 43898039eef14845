package im.toss.uikit.widget

/**
 * Perspective
 */
enum class Perspective(val value: Float) {
    /**
     * none
     */
    NONE(0f),

    /**
     * weak
     */
    WEAK(6.0f * 16),

    /**
     * medium
     */
    MEDIUM(3.0f * 16),

    /**
     * strong
     */
    STRONG(1.5f * 16),
}
