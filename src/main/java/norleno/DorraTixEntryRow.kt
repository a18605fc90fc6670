/*
 * Groupie list row that shows one NutritionListItem.TargetEntry as a title, an optional icon
 * button and an edit field. bind copies the entry's EntryRow state into the holder's views,
 * attaches the supplied TextWatcher and routes button clicks through a ClickHandler built with
 * this row. unbind clears the text watchers and the editor action listener, so a recycled view
 * does not keep feeding the old watcher. Rows are equal and hash by item, and the stable id is the
 * hash of item.key(), so two entries with the same key share an id.
 */
package norleno

import android.graphics.PorterDuff
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.actionsheet.ClickHandler
import app.text.spans.FontStyle
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.dorratix.EntryRow
import app.dorratix.NutritionListItem
import app.mvp.ComponentModels
import app.ui.theme.ThemeColor
import app.util.setTextIfChanged
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.editText.BaseEditText
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.macro_editor_row_entry.*
import java.util.Objects

class DorraTixEntryRow(
    val item: NutritionListItem.TargetEntry,
    val textWatcher: TextWatcher,
    val listener: DorraTixEntryListener
) : DeprecatedGroupieItem() {

    /**
     * Reference taken from item.state when the row is built; bind reads only this, not item.
     */
    private val model: EntryRow = item.state

    /**
     * Set on each bind from the holder; unbind reads editText, so it must follow at least one bind
     * or the lateinit access throws.
     */
    private lateinit var titleTextView: TextView
    private lateinit var editText: BaseEditText
    private lateinit var button: BaseButton

    interface DorraTixEntryListener {
        fun onItemClicked(item: NutritionListItem.TargetEntry)
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleTextView = viewHolder.titleTextView
        editText = viewHolder.editText
        button = viewHolder.button


        // set values
        ThemeColor.BlackColor.tintText(titleTextView)
        FontStyle.Body2.applyTo(titleTextView)

        button.apply {
            iconPadding = 0
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            iconTintMode = PorterDuff.Mode.ADD
            setOnClickListener(ClickHandler(this@DorraTixEntryRow))
        }

        titleTextView.text = model.titleText

        // A disabled entry shows its text and hint in red.
        val isEnabled = model.editText.enabled
        val hintColor = if (isEnabled) {
            ThemeColor.LightGrayColor
        } else {
            ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
        }
        val textColor = if (isEnabled) ThemeColor.BlackColor else ThemeColor.RedColor

        textColor.tintText(editText)
        hintColor.tintHint(editText)
        FontStyle.Body2.applyTo(editText)

        // Only HIDDEN removes the button; every other state shows it, and a null icon clears any
        // drawable left from an earlier bind.
        when (model.button.currentState) {
            ComponentModels.ButtonModel.ButtonState.HIDDEN -> button.visibility = View.GONE
            else -> {
                button.visibility = View.VISIBLE
                button.icon = model.button.icon?.let { resourceId ->
                    ContextCompat.getDrawable(button.context, resourceId)
                }
            }
        }

        model.editText.let { state ->
            editText.hint = state.hint
            editText.setTextIfChanged(state.text)
            editText.imeOptions = state.returnKeyType.imeOptions
            editText.setRawInputType(state.inputType.inputFlags)
            // A non-editable entry hides the field entirely rather than disabling it.
            editText.visibility = if (state.editable) View.VISIBLE else View.GONE
            // A null keyListener leaves whatever key listener the reused view already has.
            state.keyListener?.let { keyListener -> editText.keyListener = keyListener }
            // The watcher is added on every bind and unbind calls clearTextWatchers, so the two
            // must stay paired or watchers stack up across rebinds.
            editText.addTextChangedListener(textWatcher)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Matching is by exact class, so only another DorraTixEntryRow, never null, compares by
        // item.
        other?.javaClass != DorraTixEntryRow::class.java -> false
        other is DorraTixEntryRow -> item == other.item
        else -> super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(item)

    override fun getId(): Long = item.key().hashCode().toLong()

    override fun getLayout(): Int = R.layout.macro_editor_row_entry

    override fun unbind(holder: KotlinExtensionsViewHolder) {
        super.unbind(holder)
        editText.clearTextWatchers()
        editText.setOnEditorActionListener(null)
    }

    companion object {
        const val defaultFlags = 0
    }
}
