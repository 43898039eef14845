/*
 * Lists four outcome statuses that an authentication result can report.
 */
package im.toss.core.biometric.data

enum class ResultStatus {
    SUCCEEDED,
    FAILED,
    SELECTED_INPUT,
    USER_CANCELLED,
}
