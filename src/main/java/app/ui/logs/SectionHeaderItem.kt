/*
 * Renders one section header in a Groupie list from an OptionSection. bind copies its title and
 * subtitle into the layout's views, tints and styles them, and routes clicks on the title
 * container through a ClickRouter built around this item. Item identity comes from state.id: getId
 * and hashCode use only the id, while equals also requires the same title. The view fields are
 * refilled on every bind, so they refer to the views of the latest bind.
 */
package app.ui.logs

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.options.OptionSection
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.store_selector_section_header_location.*
import java.util.Objects
import search.ui.ClickRouter

class SectionHeaderItem(
    val state: OptionSection,
    val listener: SectionHeaderListener
) : Item() {

    private lateinit var titleContainerView: ConstraintLayout
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var arrowImageView: ImageView


    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        titleContainerView = viewHolder.titleContainerLayout
        titleTextView = viewHolder.titleTextView
        subtitleTextView = viewHolder.subtitleTextView
        arrowImageView = viewHolder.arrowImageView

        // Update the UI with the section data
        titleTextView.text = state.title
        subtitleTextView.text = state.subtitle

        // Tint colors
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)
        ThemeColor.BlackColor.tintImage(arrowImageView)


        // Update fonts
        FontStyle.Heading1.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        titleContainerView.setOnClickListener(ClickRouter(this@SectionHeaderItem))
    }

    /**
     * The Long id is state.id's Int hashCode widened to Long, so it always lies in the Int range.
     */
    override fun getId(): Long = state.id.hashCode().toLong()

    override fun getLayout(): Int {
        return R.layout.store_selector_section_header_location
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only objects whose runtime class is exactly SectionHeaderItem can be equal here, so
        // subclass instances never match.
        if (other?.javaClass != SectionHeaderItem::class.java) return false
        return if (other is SectionHeaderItem) {
            state.id == other.state.id &&
                    state.title == other.state.title
        } else super.equals(other)
    }

    /**
     * Hashing only the id stays consistent with equals, since equal items always share an id.
     */
    override fun hashCode(): Int {
        return Objects.hash(state.id)
    }

    interface SectionHeaderListener {
        fun onSectionClicked(state: OptionSection)
    }

    companion object {
        const val SECTION_TYPE = 0
    }
}
