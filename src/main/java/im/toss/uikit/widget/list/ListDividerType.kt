package im.toss.uikit.widget.list

/**
 * List divider type
 */
enum class ListDividerType {
    /**
     * Divider가 없을 때 사용합니다.
     */
    NONE,

    /**
     * Declaration order sets each constant's ordinal, so inserting or reordering shifts those
     * ordinals.
     */
    THIN,

    BOTTOM,

    HEADER,

    FOOTER,

    THICK,
}
