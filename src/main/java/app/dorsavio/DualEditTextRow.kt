/*
 * Renders one survey measurement step as a list row with a left text field, an optional right text
 * field and two unit buttons, all filled from a MeasurementRow state. Each bind reads the views
 * from the view holder and restyles them. It then writes the state's text and input settings into
 * the fields and attaches the supplied watchers last. unbind detaches the watchers again. Every
 * bind also starts a Timer whose ShowKeyboardTask calls showKeyboard after 400 ms, unless unbind
 * or a later bind cancels it first.
 */
package app.dorsavio

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.editText.BaseEditText
import com.google.android.material.card.MaterialCardView
import app.util.setTextIfChanged
import kotlinx.android.synthetic.main.macro_survey_row_measurement.*
import app.lifecycle2.LifecycleAdapter
import app.screen.ScreenUtils
import survey.MeasurementRow
import survey.MeasurementUnit
import survey.OnboardingStep
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects
import java.util.Timer

/**
 * Row identity rests on item alone: equals, hashCode and getId read only item, while state and the
 * callbacks only shape what bind draws.
 */
class DualEditTextRow(
    val item: OnboardingStep,
    val state: MeasurementRow,
    val editTextLeftListener: TextWatcher,
    val rightWatcher: TextWatcher?,
    val listener: UnitListener,
    val showKeyboard: () -> Unit,
) : LifecycleAdapter() {

    /**
     * These view references are assigned on every bind and point at the most recently bound
     * holder's views; reading one before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editTextLeft: BaseEditText
    lateinit var editTextLeftTitleTextView: TextView
    lateinit var editTextRightGroup: Group
    lateinit var editTextRight: BaseEditText
    lateinit var editTextRightTitleTextView: TextView
    lateinit var unitButtonLeft: BaseButton
    lateinit var unitButtonRight: BaseButton
    /**
     * Holds the most recent bind's timer so the next bind or unbind can cancel its pending
     * keyboard task; it is null before the first bind and after unbind.
     */
    private var keyboardTimer: Timer? = null

    interface UnitListener {

        /**
         * Receives a chosen MeasurementUnit together with the step it belongs to.
         */
        fun onUnitChanged(unit: MeasurementUnit, item: OnboardingStep)
    }

    override fun getLayout(): Int =
        R.layout.macro_survey_row_measurement

    /**
     * Two rows are equal only when both are exactly DualEditTextRow, so a subclass never matches,
     * and their items are equal; a new state with the same item still counts as the same row.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass == DualEditTextRow::class.java) {
            if (other is DualEditTextRow) {
                item == other.item
            } else {
                super.equals(other)
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes only item, matching equals, so rows that are equal always hash alike.
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // Widens the Int hash of storageKey to Long, so the id stays within the Int range; a hash
        // of -5 becomes -5L.
        return item.storageKey.hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val editTextLeftGroup: Group = viewHolder.editTextLeftGroup
        val editTextLeftContainer: MaterialCardView = viewHolder.editTextLeftContainer
        editTextLeft = viewHolder.editTextLeft
        editTextLeftTitleTextView = viewHolder.editTextLeftTitleTextView
        editTextRightGroup = viewHolder.editTextRightGroup
        val editTextRightContainer: MaterialCardView = viewHolder.editTextRightContainer
        editTextRight = viewHolder.editTextRight
        editTextRightTitleTextView = viewHolder.editTextRightTitleTextView
        unitButtonLeft = viewHolder.unitButtonLeft
        unitButtonRight = viewHolder.unitButtonRight

        // The supplied watchers are added only at the end of bind, after the state text below is
        // written, so those writes happen before this bind attaches them.
        editTextLeft.clearTextWatchers()
        editTextRight.clearTextWatchers()

        FontStyle.Heading1.apply {
            applyTo(editTextLeft)
            applyTo(editTextRight)
            applyTo(editTextLeftTitleTextView)
            applyTo(editTextRightTitleTextView)
        }
        ThemeColor.BlackColor.apply {
            tintText(editTextLeft)
            tintText(editTextRight)
            tintText(editTextLeftTitleTextView)
            tintText(editTextRightTitleTextView)
        }

        // Both buttons get the same listener type and are told apart by index 0 for left and 1 for
        // right.
        unitButtonLeft.setOnClickListener(ChoiceClickListener(this, 0))
        unitButtonRight.setOnClickListener(ChoiceClickListener(this, 1))

        // Focus moves to the left field, with its text selected, only when neither field already
        // has focus, so a rebind while the user types in either field leaves focus where it is.
        if (editTextRight.isFocused.not()) {
            if (editTextLeft.isFocused.not()) {
                editTextLeft.requestFocus()
                editTextLeft.selectAll()
            }
        }
        // Each bind replaces the previous Timer, and the callback runs on that timer's thread 400 ms later.
        keyboardTimer?.cancel()
        keyboardTimer = Timer().also { it.schedule(ShowKeyboardTask(this), 400L) }

        val rightState = state.editTextRight
        // A null right state hides the whole right group, so the title and field below are only
        // filled when there is something to show.
        editTextRightGroup.visibility = if (rightState == null) View.GONE else View.VISIBLE
        rightState?.let { state ->
            editTextRight.hint = state.hint
            editTextRight.setTextIfChanged(state.text)
            editTextRight.imeOptions = state.returnKeyType.imeOptions
            editTextRight.setRawInputType(state.inputType.inputFlags)
            // The title is read from the row's state, hence this.state, since the lambda parameter
            // named state shadows it.
            editTextRightTitleTextView.text = this.state.editTextTitleRight
            editTextRight.keyListener = state.keyListener
        }
        when (val leftState = this.state.editTextLeft) {
            else -> {
                editTextLeft.hint = leftState.hint
                editTextLeft.setTextIfChanged(leftState.text)
                editTextLeft.imeOptions = leftState.returnKeyType.imeOptions
                editTextLeft.setRawInputType(leftState.inputType.inputFlags)
                editTextLeftTitleTextView.text = this.state.editTextTitleLeft
                editTextLeft.keyListener = leftState.keyListener
            }
        }
        when (val buttonState = this.state.buttonLeft) {
            else -> {
                // A selected unit gets the primary color for both its 1.5 dp stroke and its text,
                // while an unselected one gets gray for both, so the chosen unit stands out.
                if (buttonState.isSelected) {
                    ThemeColor.PrimaryColor.apply {
                        applyButtonStroke(
                            unitButtonLeft,
                            ScreenUtils.dpToPx(1.5f)
                        )
                        tintText(unitButtonLeft)
                    }
                } else {
                    ThemeColor.GrayColor.apply {
                        applyButtonStroke(
                            unitButtonLeft,
                            ScreenUtils.dpToPx(1.5f)
                        )
                        tintText(unitButtonLeft)
                    }
                }
                unitButtonLeft.setText(buttonState.label)
            }
        }
        when (val buttonState = this.state.buttonRight) {
            else -> {
                // Same rule as the left button: primary stroke and text when selected, gray
                // otherwise.
                if (buttonState.isSelected) {
                    ThemeColor.PrimaryColor.apply {
                        applyButtonStroke(
                            unitButtonRight,
                            ScreenUtils.dpToPx(1.5f)
                        )
                        tintText(unitButtonRight)
                    }
                } else {
                    ThemeColor.GrayColor.apply {
                        applyButtonStroke(
                            unitButtonRight,
                            ScreenUtils.dpToPx(1.5f)
                        )
                        tintText(unitButtonRight)
                    }
                }
                unitButtonRight.setText(buttonState.label)
            }
        }
        editTextLeft.addTextChangedListener(editTextLeftListener)
        // The right watcher is optional; when it is null, edits in the right field reach no
        // watcher from this row.
        rightWatcher?.let { editTextRight.addTextChangedListener(it) }
    }

    override fun unbind(viewHolder: KotlinExtensionsViewHolder) {
        super.unbind(viewHolder)
        // Cancelling keeps a pending ShowKeyboardTask from calling showKeyboard after the row is
        // unbound, and the null marks that no timer is active.
        keyboardTimer?.cancel()
        keyboardTimer = null
        // Clearing the watchers keeps a recycled view from passing later edits to this row's
        // listeners.
        editTextLeft.clearTextWatchers()
        editTextRight.clearTextWatchers()
    }
}
