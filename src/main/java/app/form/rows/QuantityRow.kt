/*
 * Renders one Groupie list row holding a single large edit field, filled from the state of a
 * FoodDetailRow.QuantityItem. bind styles the field and copies hint, return key and text from
 * rowState. It also attaches the supplied listener as the text watcher and, through
 * EditorActionHandler, as the editor action target, and unbind detaches both again. editText is
 * lateinit, so bind must run before unbind. When the state asks for highlight, bind focuses the
 * field and selects its text, then a one-shot Timer calls showKeyboard after a delay.
 */
package app.form.rows

import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import app.mvp.ComponentModels.TextFieldModel
import app.ui.theme.ThemeColor
import app.util.setTextIfChanged
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText
import foodDetail.state.FoodDetailRow
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class QuantityRow(
    private val item: FoodDetailRow.QuantityItem,
    private val showKeyboard: () -> Unit,
    internal val listener: QuantityChangeListener
) : Item() {

    /**
     * Extends TextWatcher so the same object can be passed straight to addTextChangedListener in
     * bind.
     */
    interface QuantityChangeListener : TextWatcher {
        fun onQuantityChanged(model: TextFieldModel)

    }

    /**
     * Captures item.state when the row is built; bind reads the hint, text, return key and
     * highlight flag from this captured value.
     */
    internal val rowState = item.state

    internal lateinit var editText: BaseEditText

    override fun getLayout(): Int {
        return R.layout.food_detail_row_quantity
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            editText = findCachedView(R.id.editText) as BaseEditText
            editText.typeface = ResourcesCompat.getFont(editText.context, R.font.gilroy_semi_bold)
            editText.textSize = 34f
            ThemeColor.BlackColor.tintText(editText)
            editText.hint = rowState.editText.hint
            editText.imeOptions = rowState.editText.returnKeyType.imeOptions
            editText.setTextIfChanged(rowState.editText.text)

            // Select-all lets the next keystrokes replace the whole quantity. The 400 ms task runs
            // on the Timer's own background thread. Each highlight creates a fresh Timer, and
            // cancelling it in finally ends that thread even if showKeyboard throws.
            if (rowState.shouldHighlight) {
                editText.requestFocus()
                editText.selectAll()
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            ShowKeyboardTask().run()
                        } finally {
                            timer.cancel()
                        }
                    }
                }, 400)
            }

            editText.addTextChangedListener(listener)
            editText.setOnEditorActionListener(EditorActionHandler(this@QuantityRow))
        }
    }

    /**
     * Equality rests only on item, so rows built from equal items match even when their callbacks
     * differ; hashCode agrees by hashing that same item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != QuantityRow::class.java) {
            return false
        }

        return if (other is QuantityRow) {
            item == other.item
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        return item.id.hashCode().toLong()
    }

    /**
     * Pairs with bind, which adds a watcher and an action listener on every call; clearing them
     * here keeps a reused view from collecting one set per bind.
     */
    override fun unbind(holder: GroupieViewHolder) {
        with(holder) {
            super.unbind(this)
            editText.clearTextWatchers()
            editText.setOnEditorActionListener(null)
        }
    }

    // Opens the keyboard once the scheduled delay has passed
    internal inner class ShowKeyboardTask : TimerTask() {
        override fun run() {
            showKeyboard()
        }

    }
}
