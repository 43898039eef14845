package im.toss.uikit.widget.list.v2

/**
 * Declaration order matters: the disabledType XML integer indexes values(), so 0 is TYPE1.
 */
enum class DisabledType {

    TYPE1,

    TYPE2,

    /**
     *  아무 처리도 하지 않음
     */
    NONE
}
