/*
 * Shows one entry row's button in a Groupie list. bind reads the label from item.state, styles the
 * BaseButton and forwards every click to onButtonClick. List identity comes from the item's
 * typeName, while equality and hashCode look only at item and ignore the click callback.
 */
package app.exerciseentry

import app.exercise2.EntryRowState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import java.util.Objects
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ExerciseEntryButtonItem(
    val item: EntryRowState.ExerciseEntry2,
    val onButtonClick: () -> Unit
): Item() {

    companion object {
        const val VIEW_TYPE = 0
    }

    val data = item.state

    override fun getLayout(): Int = R.layout.exercise_entry_row_exercise

    /**
     * The id is the typeName string's hashCode widened to Long, so two rows with the same typeName
     * share an id, and different names could collide.
     */
    override fun getId(): Long = item.typeName().hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true

        if (other?.javaClass != javaClass)
            return false

        return if (other is ExerciseEntryButtonItem) {
            item == other.item
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * Assigned in bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var button: BaseButton

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        button = viewHolder.findCachedView(R.id.button) as BaseButton

        FontStyle.Heading1.applyTo(button)
        ThemeColor.PrimaryColor.tintText(button)
        button.text = data.button.label
        button.setOnClickListener { onButtonClick() }
    }
}
