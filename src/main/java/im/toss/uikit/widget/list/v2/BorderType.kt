/*
 * Sets the footer border's left inset: 24dp for LEFT24, none for FULL.
 */
package im.toss.uikit.widget.list.v2

enum class BorderType {
    LEFT24,
    FULL
}
