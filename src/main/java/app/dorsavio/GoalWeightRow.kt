/*
 * Shows the goal-weight step as a picker wheel listing the titles of the step's weight items.
 * Equality, hash and id follow the wrapped step and its storage key, as in the other step rows.
 * Each bind configures the wheel, loads the titles, moves to the stored selection and reports
 * scroll choices to the listener as the item at the chosen index.
 */
package app.dorsavio

import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.text.spans.FontStyle
import app.ui.picker.PickerLayoutListener
import app.util.findIndex
import com.calnolix.calnolix.R
import com.weigan.loopview.LoopView
import java.util.Objects
import kotlinx.android.synthetic.main.macro_survey_row_goal_weight.*
import survey.OnboardingStep.GOAL_WEIGHT as GoalWeightStep
import survey.WeightPickerItem

class GoalWeightRow(
        val item: GoalWeightStep,
        val listener: GoalWeightListener
): LifecycleAdapter() {

    private val data = item.state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != GoalWeightRow::class.java) return false
        return if (other is GoalWeightRow) item == other.item else super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(item)

    override fun getId(): Long = item.storageKey.hashCode().toLong()

    override fun getLayout(): Int = R.layout.macro_survey_row_goal_weight

    /**
     * Assigned only in bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pickerView: LoopView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        pickerView = viewHolder.pickerView

        val rootLayout = viewHolder.rootLayout

        // A new layout listener holding this row is added to the picker's tree observer on every
        // bind.
        pickerView.viewTreeObserver.addOnGlobalLayoutListener(
                PickerLayoutListener(
                        this
                )
        )
        pickerView.setLineSpacingMultiplier(3f)
        pickerView.setNotLoop()

        pickerView.setTypeface(FontStyle.Heading1.loadTypeface(pickerView.context))

        // The picker index goes straight into data.items, so the titles passed to setItems must
        // stay in the same order as data.items.
        pickerView.setListener { index -> listener.onGoalSelected(data.items[index]) }

        // Null titles become null entries rather than being dropped, which keeps each index
        // aligned with data.items.
        val items = data.items.map { it.title?.toString() }
        pickerView.setItems(items)
        // Matches by equals against the stored selection; when nothing matches, findIndex yields
        // null and the wheel starts at DEFAULT_POSITION, the first entry.
        val selectedIndex = data.items.findIndex { it == data.selectedItem }
        pickerView.setCurrentPosition(selectedIndex ?: DEFAULT_POSITION)

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface GoalWeightListener {
        fun onGoalSelected(item: WeightPickerItem)
    }

}
