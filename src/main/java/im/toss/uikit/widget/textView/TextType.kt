package im.toss.uikit.widget.textView

/** What a text is for, as the UX-writing check reads it. */
enum class TextType { TITLE, DESCRIPTION }
