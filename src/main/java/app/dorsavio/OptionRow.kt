/*
 * Draws one selectable survey option as a row with a title, an optional icon and a radio
 * checkmark, taken from an OptionRow state. bind reads the views from the holder, then colors and
 * fills them according to state.isSelected. For list diffing, equals, hashCode and getId take
 * identity from item only.
 */
package app.dorsavio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.macro_survey_row_option.*
import app.lifecycle2.LifecycleAdapter
import survey.OnboardingStep
import survey.OptionRow as OptionRowState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

class OptionRow(
    val item: OnboardingStep,
    val state: OptionRowState,
) : LifecycleAdapter() {

    override fun getLayout(): Int =
        R.layout.macro_survey_row_option

    lateinit var titleTextView: TextView
    lateinit var iconImageView: ImageView
    lateinit var checkmarkImageView: ImageView

    /**
     * Matches only objects of exactly this class with an equal item, so a change in selection
     * alone does not make two rows unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass == OptionRow::class.java) {
            if (other is OptionRow) {
                item == other.item
            } else {
                super.equals(other)
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes only item, keeping it consistent with equals.
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // The Int hash of storageKey widened to Long; a hash of 42 gives the id 42L.
        return item.storageKey.hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        titleTextView = viewHolder.titleTextView
        iconImageView = viewHolder.iconImageView
        checkmarkImageView = viewHolder.checkmarkImageView

        // When selected, the title and the check both use the primary color; when not, the title
        // is black and the check extra-light gray.
        val color = if (state.isSelected) ThemeColor.PrimaryColor else ThemeColor.BlackColor
        val checkColor = if (state.isSelected) ThemeColor.PrimaryColor else ThemeColor.ExtraLightGrayColor
        color.tintText(titleTextView)
        checkColor.tintImage(checkmarkImageView)
        FontStyle.Heading3.applyTo(titleTextView)

        titleTextView.text = state.titleText
        // A filled radio icon marks the selected option and an empty one marks the rest.
        checkmarkImageView.setImageResource(if (state.isSelected) R.drawable.common_icon_radio_filled else R.drawable.common_icon_radio_empty,)

        // A null icon hides the image view; otherwise the view is shown and set to that drawable
        // resource.
        iconImageView.visibility = if (state.icon == null) View.GONE else View.VISIBLE
        state.icon?.let {
            iconImageView.setImageResource(it)
        }
    }
}
