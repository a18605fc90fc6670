/*
 * Binds a section header row in a Groupie list. On each bind it looks up its views, fills the
 * title and subtitle, and colours the counter title by the section's validity. Only ingredient
 * sections get the styled counter card, tinted buttons and click listeners. Those listeners hold
 * this item and, on a tap, call back through OnCounterActionListener with the section's matching
 * stepper. View references are lateinit fields set inside bind, so they exist only after the first
 * bind.
 */
package meltavo

import app.groupie.viewholder.KotlinExtensionsViewHolder
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.lifecycle2.LifecycleAdapter
import app.meltavo.Section
import app.meltavo.Section.IngredientSection
import app.meltavo.Stepper
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R.id as ViewIds
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class GarmeFenSectionItem(
    val state: Section,
    val listener: OnCounterActionListener
) : LifecycleAdapter() {

    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView

    private lateinit var counterCardView: MaterialCardView
    private lateinit var counterTitleTextView: TextView
    private lateinit var counterSubtitleTextView: TextView
    private lateinit var incrementButton: ImageButton
    private lateinit var decrementButton: ImageButton

    /**
     * The id comes from the hash of the section id, so the same section gets the same item id each
     * time the list is rebuilt.
     */
    override fun getId(): Long = state.id.hashCode().toLong()

    override fun getLayout() = R.layout.meal_creator_section_header

    /**
     * The parent bind runs first, then the views are looked up again on every bind and stored in
     * the fields above.
     */
    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        viewHolder.containerView.run {
            findViewById<ConstraintLayout>(ViewIds.rootLayout)
            titleTextView = findViewById(ViewIds.titleTextView)
            subtitleTextView = findViewById(ViewIds.subtitleTextView)

            findViewById<Group>(ViewIds.counterGroup)
            counterCardView = findViewById(ViewIds.counterCardView)
            counterTitleTextView = findViewById(ViewIds.counterTitleTextView)
            counterSubtitleTextView = findViewById(ViewIds.counterSubtitleTextView)
            incrementButton = findViewById(ViewIds.incrementButton)
            decrementButton = findViewById(ViewIds.decrementButton)
        }

        titleTextView.text = state.title
        subtitleTextView.text = state.subtitle

        ThemeColor.BlackColor.run {
            tintText(titleTextView)
        }
        ThemeColor.GrayColor.run {
            tintText(subtitleTextView)
        }

        FontStyle.Heading2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        // Valid sections show the counter title in the primary colour and invalid ones in red.
        // This applies to every section kind, not only ingredient sections.
        if (state.isValid) {
            ThemeColor.PrimaryColor.run {
                tintText(counterTitleTextView)
            }
        } else {
            ThemeColor.RedColor.run {
                tintText(counterTitleTextView)
            }
        }

        // Only an IngredientSection gets the card styling, button tints, counter texts and click
        // listeners; every other kind skips this block entirely.
        when (state) {
            is IngredientSection -> {
                ThemeColor.ClearColor.run {
                    tintCardBackground(counterCardView)
                }

                ThemeColor.ExtraLightGrayColor.run {
                    applyCardStroke(counterCardView, ScreenUtils.dpToPx(1f))
                }

                // This makes the same validity choice as above, held in one value so that both
                // buttons and the counter title share a colour.
                val color = when (state.isValid) {
                    true -> {
                        ThemeColor.PrimaryColor
                    }
                    else -> {
                        ThemeColor.RedColor
                    }
                }

                color.run {
                    tintImage(incrementButton)
                }

                color.run {
                    tintImage(decrementButton)
                }

                color.run {
                    tintText(counterTitleTextView)
                }

                FontStyle.Heading3.applyTo(counterTitleTextView)

                // Each bind installs new listeners that hold this item, so a tap reads the state
                // this item was bound with. The action code decides which stepper is sent.
                incrementButton.setOnClickListener(CounterClickListener(this, CounterClickListener.INCREMENT))
                decrementButton.setOnClickListener(CounterClickListener(this, CounterClickListener.DECREMENT))

                counterTitleTextView.text = state.counterTitleText
                counterSubtitleTextView.text = state.counterSubtitleText
            }
        }
    }

    /**
     * Receives either the section's increment or decrement stepper, together with the section it
     * belongs to.
     */
    interface OnCounterActionListener {
        fun onActionClicked(stepper: Stepper, section: Section)
    }
}
