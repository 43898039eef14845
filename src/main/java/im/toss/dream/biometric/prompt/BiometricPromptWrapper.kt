/*
 * Wraps androidx BiometricPrompt for a host that is a Fragment or a FragmentActivity. The host's
 * callbacks translate library error codes into the wrapper's callback events. Each authenticate
 * call installs a fresh authCallback that turns those events into an AuthenticationResult or an
 * AuthenticationException for the caller. Results arrive on a single background thread that all
 * wrappers share, not on the main thread. authenticate must run before the prompt can deliver any
 * callback, because authCallback is only assigned there.
 */
package im.toss.dream.biometric.prompt

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import im.toss.core.biometric.BiometricMarker
import im.toss.core.biometric.BiometricResultMapper
import im.toss.core.biometric.BiometricResultProvider
import im.toss.core.biometric.BiometricWrapper
import im.toss.core.biometric.data.AuthenticationException
import im.toss.core.biometric.data.AuthenticationResult
import im.toss.core.biometric.data.ResultData
import im.toss.core.biometric.data.ResultStatus
import java.util.concurrent.Executors

class BiometricPromptWrapper(
    authView: BiometricMarker,
    title: String,
    cancelCta: String
) {
    /**
     * Bound to the host once at construction; every authenticate and cancel call on this wrapper
     * uses it.
     */
    private val prompt: BiometricPrompt

    /**
     * Reassigned on each authenticate call, so library events always go to the most recent
     * caller's callbacks.
     */
    private lateinit var authCallback: BiometricWrapper.Callback

    private companion object {
        /**
         * One executor for all instances, so callbacks from every prompt run one at a time on the
         * same thread.
         */
        private val callbackExecutor = Executors.newSingleThreadExecutor()
    }

    init {
        // authView must also be a Fragment or a FragmentActivity; any other BiometricMarker makes
        // construction throw.
        prompt = when (authView) {
            is Fragment -> {
                // Callbacks run on a shared single-thread executor rather than the main thread, so
                // the result callbacks run off the main thread too.
                BiometricPrompt(
                    authView,
                    callbackExecutor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence
                        ) {
                            // A user cancel maps to onUserCancelled. The negative button and a
                            // temporary lockout map to onSelectedInput. A permanent lockout and
                            // every other code go to onAuthenticationError.
                            when (errorCode) {
                                BiometricPrompt.ERROR_USER_CANCELED -> {
                                    authCallback.onUserCancelled()
                                }
                                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                    // "사용자가 [사용자 정의 비밀번호] 버튼을 눌렀습니다." 와 같은 오류 메시지에 의존하는 대신
                                    // 이 오류 코드를 수신 대기할 수 있습니다.
                                    authCallback.onSelectedInput()
                                }
                                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                    errString.length
                                    authCallback.onAuthenticationError(errorCode, errString)
                                }
                                // A temporary lockout is treated like the user choosing the
                                // alternate input, not like an error.
                                BiometricPrompt.ERROR_LOCKOUT -> {
                                    authCallback.onSelectedInput()
                                }
                                else -> {
                                    authCallback.onAuthenticationError(errorCode, errString)
                                }
                            }
                        }

                        override fun onAuthenticationFailed() {
                            authCallback.onAuthenticationFailed()
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            authCallback.onAuthenticationSucceeded(result)
                        }
                    }
                )
            }
            is FragmentActivity -> {
                BiometricPrompt(
                    authView,
                    callbackExecutor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence
                        ) {
                            // Same error-code mapping as the Fragment branch, because only the
                            // host type differs.
                            when (errorCode) {
                                BiometricPrompt.ERROR_USER_CANCELED -> {
                                    authCallback.onUserCancelled()
                                }
                                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                    // "사용자가 [사용자 정의 비밀번호] 버튼을 눌렀습니다." 와 같은 오류 메시지에 의존하는 대신
                                    // 이 오류 코드를 수신 대기할 수 있습니다.
                                    authCallback.onSelectedInput()
                                }
                                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                    errString.length
                                    authCallback.onAuthenticationError(errorCode, errString)
                                }
                                BiometricPrompt.ERROR_LOCKOUT -> {
                                    authCallback.onSelectedInput()
                                }
                                else -> {
                                    authCallback.onAuthenticationError(errorCode, errString)
                                }
                            }
                        }

                        override fun onAuthenticationFailed() {
                            authCallback.onAuthenticationFailed()
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            authCallback.onAuthenticationSucceeded(result)
                        }
                    }
                )
            }
            else -> {
                throw IllegalStateException("Wrong type of AuthView is passed")
            }
        }
    }

    /**
     * A BiometricResultProvider delegate skips the prompt entirely and succeeds at once with its
     * stored data. Any other delegate shows the prompt, and its map turns a successful library
     * result into the returned data.
     */
    fun <T : ResultData?> authenticate(
        cipherDelegate: BiometricResultMapper<T>,
        title: String,
        cancelCta: String,
        resultCallback: (AuthenticationResult<T>) -> Unit,
        exceptionCallback: (AuthenticationException) -> Unit
    ) {
        if (cipherDelegate is BiometricResultProvider) {
            val result = cipherDelegate.resultData
            resultCallback.invoke(
                AuthenticationResult(
                    resultStatus = ResultStatus.SUCCEEDED,
                    resultData = result
                )
            )
            return
        }

        // The negative button shows cancelCta, and pressing it surfaces as ERROR_NEGATIVE_BUTTON,
        // which is reported as SELECTED_INPUT. With confirmation not required, a passive biometric
        // completes without an extra tap.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle("")
            .setDescription("")
            .setNegativeButtonText(cancelCta)
            .setConfirmationRequired(false)
            .build()

        // Must be assigned before prompt.authenticate below, because the library may call back as
        // soon as the prompt starts.
        authCallback = object : BiometricWrapper.Callback {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // If cipherDelegate.map throws, the caller gets a FAILED result instead of the
                // exception escaping on the executor thread.
                try {
                    resultCallback.invoke(
                        AuthenticationResult(
                            resultStatus = ResultStatus.SUCCEEDED,
                            resultData = cipherDelegate.map(result)
                        )
                    )
                } catch (t: Throwable) {
                    resultCallback.invoke(
                        AuthenticationResult(
                            resultStatus = ResultStatus.FAILED
                        )
                    )
                }
            }

            // Errors go to exceptionCallback, while cancellation, selected input and success all
            // go through resultCallback.
            override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
                exceptionCallback.invoke(
                    AuthenticationException(
                        errorCode = errorCode,
                        errorMessage = errorString.toString()
                    )
                )
            }

            override fun onUserCancelled() {
                resultCallback.invoke(
                    AuthenticationResult(
                        resultStatus = ResultStatus.USER_CANCELLED
                    )
                )
            }

            // A rejected attempt keeps the prompt open, so the final outcome is reported by one of
            // the other callbacks instead.
            override fun onAuthenticationFailed() {
            }

            // SELECTED_INPUT covers both the negative button and a temporary lockout, as mapped in
            // the host callbacks.
            override fun onSelectedInput() {
                resultCallback.invoke(
                    AuthenticationResult(
                        ResultStatus.SELECTED_INPUT
                    )
                )
            }
        }

        // Returns immediately; the outcome arrives later on callbackExecutor through authCallback.
        prompt.authenticate(promptInfo)
    }

    fun cancel() {
        // Asks the library to dismiss the prompt started by authenticate.
        prompt.cancelAuthentication()
    }

}
