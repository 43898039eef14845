package im.toss.uikit.widget.list.agreements.v2

import android.content.Context
import android.util.AttributeSet

import im.toss.uikit.widget.list.ListRow

/**
 * Base class for the checkable agreement rows
 */
abstract class AgreementRow @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
        ListRow(context, set, defStyleAttr)
