/*
 * Shows a bottom-sheet dialog that lists strings as rows with a check box and reports the tapped
 * row's position. The Builder collects the settings, and the dialog reads them in onCreate.
 * ItemAdapter binds each string to an ItemViewHolder, tags the row with its position and sends row
 * clicks to the dialog's onClick. A click moves the check mark with payload-only updates, then
 * after 300 ms calls the listener and dismisses the dialog.
 */
package im.toss.uikit.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Space
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.toss.core.R
import im.toss.uikit.extensions.applyMaxHeight
import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.list.v2.ListRowV2
import kotlin.math.max

class BottomSheetSelector(private val builder: Builder) : NeatBottomSheetDialog(builder.context), View.OnClickListener {

    override fun layoutId(): Int = R.layout.bottom_sheet_selector

    /**
     * Set by the first accepted click and never cleared, so each dialog reports at most one
     * selection.
     */
    private var selected = false
    /**
     * These getters look the view up on every access and throw if it is absent, so use them only
     * once the layout is in place.
     */
    private val header get() = findViewById<BottomSheetHeader>(R.id.header)!!
    private val divider get() = findViewById<View>(R.id.divider)!!
    private val recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!

    init {
        // A ratio of 0, which is the Builder default, turns on maxHeightEnabled here. A positive
        // ratio is applied in onCreate instead.
        if (builder.maxHeightRatio == 0f) {
            maxHeightEnabled = true
        }
    }

    override fun onClick(v: View) {
        if (selected) return
        // This is -1 when the Builder set no selection.
        val prevPosition = (recyclerView.adapter as ItemAdapter).selectedPosition
        val position = v.tag as Int
        (recyclerView.adapter as ItemAdapter).selectedPosition = position

        // Payload false clears the old row and true checks the new one, so each row only toggles
        // its check box instead of rebinding fully. For example, going from row 2 to row 5 sends
        // false to 2 and true to 5. Tapping the already-checked row 5 sends only true to 5.
        if (prevPosition != position) recyclerView.adapter?.notifyItemChanged(prevPosition, false)
        recyclerView.adapter?.notifyItemChanged(position, true)
        // The listener runs before dismiss. The 300 ms delay leaves the new check mark on screen
        // before the sheet closes.
        recyclerView.postDelayed({
            builder.onItemSelectedListener?.onItemSelected(position)
            dismiss()
        }, 300L)
        // Any taps made during the 300 ms delay return early at the selected check.
        selected = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        header.title = builder.title
        header.titleView.maxLines = builder.titleMaxLines
        header.description = builder.description
        header.showCloseIcon = builder.showCloseIcon
        if (builder.showCloseIcon) {
            header.setCloseClickListener {
                dismiss()
            }
        }
        // INVISIBLE keeps the divider's space, so the layout does not shift.
        divider.visibility = if (builder.showDivider) View.VISIBLE else View.INVISIBLE

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ItemAdapter(
            builder.itemArray,
            builder.selectedPosition,
            this
        )
        // The nested posts put the scroll behind two turns of queued main-thread work, after the
        // adapter is attached. max turns -1 (no selection) into 0, the top row.
        recyclerView.post {
            recyclerView.post {
                recyclerView.scrollToPosition(max(0, builder.selectedPosition))
            }
        }

        // Negative ratios are ignored.
        if (builder.maxHeightRatio > 0) {
            applyMaxHeight(builder.maxHeightRatio)
        }
    }

    internal class ItemViewHolder(val view: ListRowV2) : RecyclerView.ViewHolder(view) {
        private val spaceLeft = view.findViewById<Space>(R.id.spaceLeft)
        private val spaceRight = view.findViewById<Space>(R.id.spaceRight)

        init {
            view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            // The side padding copies the widths set on the spaceLeft and spaceRight views. The
            // top and bottom both use the same vertical dimension.
            view.setPadding(
                spaceLeft.layoutParams.width,
                view.resources.getDimensionPixelSize(R.dimen.list_row_padding_vertical_16),
                spaceRight.layoutParams.width,
                view.resources.getDimensionPixelSize(R.dimen.list_row_padding_vertical_16)
            )

            view.setCenterType(ListRowV2.CenterType.ROW1A)

            view.setRightType(ListRowV2.RightType.CHECK_BOX)
            view.setRightCheckBoxSize(CheckBox.Size.SMALL)
            // Taps reach the row listener rather than the check box. The box stays hidden until
            // the listener set in setItem shows it on check.
            view.rightCheckBox?.isClickable = false
            view.rightCheckBox?.visibility = View.INVISIBLE

            // Long titles can wrap to as many as 10 lines instead of being cut to one.
            view.centerText1!!.apply {
                setSingleLine(false)
                maxLines = 10
            }
        }

        fun setChecked(checked: Boolean) {
            view.setRightCheckBoxChecked(checked)
        }

        fun setItem(
            title: String,
            onClickListener: View.OnClickListener
        ) {
            view.setCenterText1(title)

            view.setOnClickListener(onClickListener)

            // This listener is replaced on every bind. It sets the box's visibility from its
            // checked state, so only the checked row shows a box.
            view.rightCheckBox?.setOnCheckedChangeListener { checkBox, isChecked ->
                checkBox.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    internal class ItemAdapter(
        private val itemArray: ArrayList<String>,
        var selectedPosition: Int,
        private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<ItemViewHolder>() {

        private fun getItem(position: Int): String {
            return itemArray[position]
        }

        override fun getItemCount(): Int = itemArray.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(ListRowV2(parent.context))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.setItem(getItem(position), onClickListener)
            holder.setChecked(selectedPosition == position)
            // onClick reads this tag back as the Int position.
            holder.view.tag = position
        }

        /**
         * The payload sent by onClick is a Boolean, and only its first element is used. An empty
         * payload list goes to super, which performs the full two-argument bind.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: List<Any>) {
            if (payloads.isNotEmpty()) {
                holder.setChecked(payloads.first() as Boolean)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class Builder(internal val context: Context) {

        internal var title: String = ""
        internal var description: String = ""
        internal var showDivider: Boolean = true
        /**
         * This same list instance is handed to ItemAdapter.
         */
        internal var itemArray: ArrayList<String> = arrayListOf()
        /**
         * -1 means no row starts checked.
         */
        internal var selectedPosition: Int = -1
        internal var onItemSelectedListener: OnItemSelectedListener? = null
        internal var titleMaxLines: Int = 1
        internal var maxHeightRatio: Float = 0f
        internal var showCloseIcon: Boolean = false

        fun title(title: String) = apply { this.title = title }

        fun title(@StringRes titleResId: Int) = apply {
            this.title = context.getString(titleResId)
        }

        fun description(description: String) = apply { this.description = description }

        fun showDivider(showDivider: Boolean) = apply { this.showDivider = showDivider }

        /**
         * Appends rather than replaces, so calling this twice joins both lists.
         */
        fun itemArray(itemArray: List<String>) = apply {
            this.itemArray.addAll(itemArray)
        }

        fun selectedPosition(selectedPosition: Int) = apply { this.selectedPosition = selectedPosition }

        fun titleMaxLines(titleMaxLines: Int) = apply { this.titleMaxLines = titleMaxLines }

        fun maxHeightRatio(maxHeightRatio: Float) = apply { this.maxHeightRatio = maxHeightRatio }

        fun showCloseIcon(showCloseIcon: Boolean) = apply { this.showCloseIcon = showCloseIcon }

        fun onItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) = apply {
            this.onItemSelectedListener = onItemSelectedListener
        }

        /**
         * Wraps the lambda in an OnItemSelectedListener and replaces any earlier listener.
         */
        fun onItemSelectedListener(onItemSelectedListener: (position: Int) -> Unit) = apply {
            this.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    onItemSelectedListener(position)
                }
            }
        }

        fun build(): BottomSheetSelector {
            return BottomSheetSelector(this)
        }

        fun show(): BottomSheetSelector {
            val dialog = build()
            dialog.show()
            return dialog
        }
    }
}
