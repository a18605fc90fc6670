/*
 * Binds a diary log section header row: a title, an optional subtitle, an icon and two card
 * buttons whose colours and visibility depend on the LogSectionItem variant. Taps go through
 * SectionClickListener, which calls back into the SectionActionListener held here with this
 * header's state.
 */
package log.section

import androidx.core.view.isGone
import app.diary.items.LogSectionItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor.BlackColor
import app.ui.theme.ThemeColor.GrayColor
import app.ui.theme.ThemeColor.PrimaryColor
import app.ui.theme.ThemeColor.ResourceColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2.CardButtonStyle
import java.util.Objects
import kotlinx.android.synthetic.main.log_section_header.*

class LogSectionHeader(
    val state: LogSectionItem,
    val listener: SectionActionListener,
) : LifecycleAdapter() {

    // Receives the header's state on taps: the primary action from the add button, the secondary
    // action from the options button.
    interface SectionActionListener {
        fun onPrimaryAction(state: LogSectionItem)
        fun onSecondaryAction(state: LogSectionItem)
    }

    // Equality compares id, title and subtitle, while hashCode uses id alone, so equal headers
    // always share a hash.
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Comparing classes first makes subclass instances and null unequal.
            javaClass != other?.javaClass -> false
            other is LogSectionHeader -> {
                state.id == other.state.id && state.title == other.state.title && state.subtitle == other.state.subtitle
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(state.id)
    }

    override fun getLayout(): Int =
        R.layout.log_section_header

    // The stable id comes from the id's hash, so sections whose ids hash alike share an id.
    override fun getId(): Long {
        return state.id.hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        // A new listener is made on each bind, so a recycled view always reports this header
        // rather than the one bound before it.
        viewHolder.addButton.setOnClickListener(SectionClickListener(this, 0))
        viewHolder.optionsButton.setOnClickListener(SectionClickListener(this, 1))

        FontStyle.Heading2.applyTo(viewHolder.titleTextView)
        FontStyle.Paragraph.applyTo(viewHolder.subtitleTextView)
        viewHolder.titleTextView.run(BlackColor::tintText)
        GrayColor.run {
            tintText(viewHolder.subtitleTextView)
            tintCardBackground(viewHolder.optionsButton)
        }

        // The when yields a colour only for meal (primary) and exercise (accent) sections; other
        // sections leave the add button's card background as it was.
        when (state){
            is LogSectionItem.MEAL -> {
                PrimaryColor
            }
            is LogSectionItem.COURSE -> null
            is LogSectionItem.EXERCISE -> {
                ResourceColor(R.color.accent)
            }
            is LogSectionItem.EXTRAS -> null
            is LogSectionItem.PROMPT -> null
            is LogSectionItem.EMPTY_STATE -> null
        }?.tintCardBackground(viewHolder.addButton)

        viewHolder.addButton.run {
            style = CardButtonStyle.TEXT
            iconRes = R.drawable.log_icon_add
            iconSizePx = ScreenUtils.dpToPx(20f)

            // Both button text colours are resolved against the options button's context.
            textColor = PrimaryColor.resolveColor(viewHolder.optionsButton.context)
        }

        viewHolder.optionsButton.run {
            style = CardButtonStyle.TEXT
            iconRes = R.drawable.common_icon_more_horizontal
            iconSizePx = ScreenUtils.dpToPx(20f)
            textColor = GrayColor.resolveColor(viewHolder.optionsButton.context)
        }

        // With a null icon the image view isn't touched, so it keeps whatever image it showed
        // before.
        state.icon?.let{
            viewHolder.iconImageView.setImageResource(it)
        }
        viewHolder.titleTextView.text = state.title
        viewHolder.subtitleTextView.text = state.subtitle
        // The subtitle hides only on a null subtitle, so an empty string keeps it visible.
        viewHolder.subtitleTextView.isGone = state.subtitle == null

        // Visibility is set in both branches because views are recycled; extras sections show no
        // buttons.
        when(state){
            is LogSectionItem.EXTRAS -> {
                viewHolder.addButton.isGone = true
                viewHolder.optionsButton.isGone = true
            }
            else ->{
                viewHolder.addButton.isGone = false
                viewHolder.optionsButton.isGone = false
            }
        }
    }
}
