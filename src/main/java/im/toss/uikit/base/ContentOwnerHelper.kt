/*
 * Wipes sensitive data held by a ContentOwner in two steps. First it empties every password-type
 * EditText found in the owner's view tree, then it calls destroy on each Destroyable field
 * declared directly on the owner's class. Fields come from declaredFields, so inherited fields are
 * not visited. A field that cannot be read is skipped after its stack trace is printed. A
 * DestroyFailedException from destroy propagates out of clearSensitiveData.
 */
package im.toss.uikit.base

import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.UiThread
import app.logging.Logger
import app.logging.Loggers
import im.toss.uikit.extensions.findViewRecurse
import javax.security.auth.DestroyFailedException
import javax.security.auth.Destroyable

/**
 * ContentOwner에 대한 상태 관련 보조 클래스
 */
class ContentOwnerHelper(val contentOwner: ContentOwner) {

    /** 클래스 안에서 Destroyable 을 상속받은 모든 변수에 대해 destroy 를 호출 */
    @Throws(DestroyFailedException::class)
    private fun clearDestroyable() {
        // Fields declared on the owner's own class.
        val fields = contentOwner::class.java.declaredFields.filter { field ->
            Destroyable::class.java.isAssignableFrom(field.type)
        }

        // A null field fails the non-null cast and lands in the catch, so unset fields are skipped
        // like unreadable ones.
        fields.mapNotNull { field ->
            try {
                // Private fields must be made accessible before get.
                if(!field.isAccessible) field.isAccessible = true
                field.get(contentOwner) as Destroyable
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }.forEach {
            logger.debug("destroy $it")
            // If destroy throws, the loop stops and later fields are left as they are.
            it.destroy()
        }
    }

    /** editText를 초기화 한다. */
    @UiThread
    private fun clearPassword() {
        val view = contentOwner.view
        // Only a ViewGroup is searched, so for a null or non-group view nothing is cleared.
        if (view is ViewGroup) {
            view.findViewRecurse { view ->
                when (view) {
                    is EditText -> {
                        // 찾았다! 비밀 번호어어!
                        when (view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) {
                            // The mask keeps only class and variation bits, so extra flags still
                            // match. For example, TYPE_CLASS_TEXT, TYPE_TEXT_VARIATION_PASSWORD
                            // and TYPE_TEXT_FLAG_NO_SUGGESTIONS together match the first case.
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> {
                                logger.debug("clearEditText..  $view")
                                // Clears the text in place, and does nothing when editableText is
                                // null.
                                view.editableText?.clear()
                            }
                        }
                    }
                }
                false
            }
        }
    }

    /** Content Owner 중에서 민감 데이터를 지운다 */
    @UiThread
    @Throws(DestroyFailedException::class)
    fun clearSensitiveData() {
        logger.debug("clearSensitiveData of $contentOwner")
        // Password fields are cleared before the destroy calls, so they are emptied even if a
        // destroy throws.
        clearPassword()
        clearDestroyable()
    }

    companion object {
        val logger: Logger = Loggers.named("ContentOwner")
    }
}
