/*
 * Binds one detail-screen section into a ConstraintLayout row that either shows a counter card
 * with increment and decrement buttons or hides it. bind copies the holder's views into the
 * lateinit fields, rebuilds the title and subtitle constraints for the section kind, applies text,
 * colours and fonts, and then wires the two buttons to Listener. The layout is rebuilt from a
 * clone of the current one, so every bind must clear what the other branch may have left. Serving
 * sections report clicks through onIncrementClicked and ingredient sections through onAction; no
 * other kind wires the buttons.
 */
package app.ui.mealdetail

import android.view.View
import android.widget.TextView
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.mealdetail.CounterButton
import app.mealdetail.DetailSection
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import kotlinx.android.synthetic.main.meal_detail_section_header.*

class MealDetailCounterItem(val stateModel: DetailSection, val listener: Listener): LifecycleAdapter() {

    // Receives button presses with the CounterButton the bound section supplies. In bind,
    // ServingSection uses onIncrementClicked and IngredientSection uses onAction.
    interface Listener {
        fun onIncrementClicked(counterButton: CounterButton)
        fun onAction(counterButton: CounterButton)
    }

    // Each view field is filled at the start of bind and points at the most recently bound
    // holder's views. Reading one before the first bind throws
    // UninitializedPropertyAccessException.
    lateinit var rootLayout: ConstraintLayout
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var counterGroup: Group
    lateinit var counterCardView: MaterialCardView
    lateinit var counterTitleTextView: TextView
    lateinit var counterSubtitleTextView: TextView
    lateinit var incrementButton: ImageButton
    lateinit var decrementButton: ImageButton

    // Derives the row id from the hash of stateModel.id, widened from Int to Long. For example, a
    // hash of -1 becomes -1L, so ids only ever fall in the Int range.
    override fun getId(): Long {
        return stateModel.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.meal_detail_section_header
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        rootLayout = viewHolder.rootLayout
        titleTextView = viewHolder.titleTextView
        subtitleTextView = viewHolder.subtitleTextView
        counterGroup = viewHolder.counterGroup
        counterCardView = viewHolder.counterCardView
        counterTitleTextView = viewHolder.counterTitleTextView
        counterSubtitleTextView = viewHolder.counterSubtitleTextView
        incrementButton = viewHolder.incrementButton
        decrementButton = viewHolder.decrementButton

        // padding is the top margin of the counter-aligned texts and the gap in the stacked
        // layout. internalPadding is the gap between the texts and the counter on their right.
        val padding = rootLayout.resources.getDimension(R.dimen.common_padding_text_center).toInt()
        val internalPadding = ScreenUtils.dpToPx(8f)

        val constraintSet = ConstraintSet()
        // Cloning copies the constraints rootLayout has now, which include any constraints an
        // earlier bind applied to this recycled view. Start constraints are never cleared, so they
        // keep the layout's own values.
        constraintSet.clone(rootLayout)

        when (stateModel) {
            // Counter sections align the title and subtitle with the counter card
            is DetailSection.ServingSection, is DetailSection.IngredientSection -> {
                // Clearing top, bottom and end first drops the chain from the stacked branch, so
                // the new connections do not combine with it.
                constraintSet.clear(titleTextView.id, ConstraintSet.TOP)
                constraintSet.clear(titleTextView.id, ConstraintSet.BOTTOM)
                constraintSet.clear(titleTextView.id, ConstraintSet.END)

                constraintSet.clear(subtitleTextView.id, ConstraintSet.TOP)
                constraintSet.clear(subtitleTextView.id, ConstraintSet.BOTTOM)
                constraintSet.clear(subtitleTextView.id, ConstraintSet.END)

                constraintSet.connect(titleTextView.id, ConstraintSet.END, counterCardView.id, ConstraintSet.START, internalPadding)
                // Pinning both the top and the bottom to the card centres the title against it
                // vertically, shifted by padding at the top.
                constraintSet.connect(titleTextView.id, ConstraintSet.TOP, counterCardView.id, ConstraintSet.TOP, padding)
                constraintSet.connect(titleTextView.id, ConstraintSet.BOTTOM, counterCardView.id, ConstraintSet.BOTTOM)

                constraintSet.connect(subtitleTextView.id, ConstraintSet.END, counterSubtitleTextView.id, ConstraintSet.START, internalPadding)
                constraintSet.connect(subtitleTextView.id, ConstraintSet.TOP, counterSubtitleTextView.id, ConstraintSet.TOP, padding)
                constraintSet.connect(subtitleTextView.id, ConstraintSet.BOTTOM, counterSubtitleTextView.id, ConstraintSet.BOTTOM)
                constraintSet.applyTo(rootLayout)

                // Shows every view in the counter Group together.
                counterGroup.visibility = View.VISIBLE
            }
            else -> {
                // These clears remove the links to the counter card that a counter bind may have
                // left on this reused layout.
                constraintSet.clear(titleTextView.id, ConstraintSet.TOP)
                constraintSet.clear(titleTextView.id, ConstraintSet.BOTTOM)
                constraintSet.clear(titleTextView.id, ConstraintSet.END)

                constraintSet.clear(subtitleTextView.id, ConstraintSet.TOP)
                constraintSet.clear(subtitleTextView.id, ConstraintSet.BOTTOM)
                constraintSet.clear(subtitleTextView.id, ConstraintSet.END)

                // The title and subtitle point at each other, forming a vertical chain that runs
                // from the parent's top to its bottom.
                constraintSet.connect(subtitleTextView.id, ConstraintSet.TOP, titleTextView.id, ConstraintSet.BOTTOM, padding)
                constraintSet.connect(subtitleTextView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.connect(subtitleTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                constraintSet.connect(titleTextView.id, ConstraintSet.BOTTOM, subtitleTextView.id, ConstraintSet.TOP, padding)
                constraintSet.connect(titleTextView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(titleTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                constraintSet.applyTo(rootLayout)

                // GONE hides the counter card and buttons, which keep their earlier tint and
                // listeners.
                counterGroup.visibility = View.GONE
            }
        }

        // Colours and fonts are applied on every bind, so a reused row does not keep styling from
        // a previous section.
        titleTextView.text = stateModel.title
        subtitleTextView.text = stateModel.subtitle

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        FontStyle.Heading2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        when (stateModel) {
            is DetailSection.ServingSection, is DetailSection.IngredientSection -> {
                // The counter card gets a clear background with a 1 dp light-grey stroke. Only
                // counter sections reach this, and other kinds leave the hidden views untouched.
                ThemeColor.ClearColor.tintCardBackground(counterCardView)
                ThemeColor.ExtraLightGrayColor.applyCardStroke(counterCardView, ScreenUtils.dpToPx(1f))
                ThemeColor.PrimaryColor.tintImage(incrementButton)
                ThemeColor.PrimaryColor.tintImage(decrementButton)
                ThemeColor.PrimaryColor.tintText(counterTitleTextView)

                FontStyle.Heading3.applyTo(counterTitleTextView)
            }
            else -> Unit
        }

        // Each counter section sends its own increment and decrement buttons. Listeners
        // are replaced on every bind, so a reused button never reports for an earlier section.
        when (stateModel) {
            is DetailSection.ServingSection -> {
                incrementButton.setOnClickListener {
                    listener.onIncrementClicked(stateModel.incrementButton)
                }

                decrementButton.setOnClickListener {
                    listener.onIncrementClicked(stateModel.decrementButton)
                }

                // Counter texts are set here, inside the branch that smart-casts stateModel. This
                // works because stateModel is a val.
                counterTitleTextView.text = stateModel.counterTitleText
                counterSubtitleTextView.text = stateModel.counterSubtitleText
            }
            is DetailSection.IngredientSection -> {
                incrementButton.setOnClickListener {
                    listener.onAction(stateModel.incrementButton)
                }

                decrementButton.setOnClickListener {
                    listener.onAction(stateModel.decrementButton)
                }

                // The ingredient counter shows its own title and subtitle texts, like the serving
                // branch.
                counterTitleTextView.text = stateModel.counterTitleText
                counterSubtitleTextView.text = stateModel.counterSubtitleText
            }
            else -> Unit
        }
    }
}
