/*
 * Shows a single muted line of text for a log section that has no entries. As in the other rows,
 * the wrapped item alone drives equality, hashing and the list id. bind sets the text, the
 * paragraph font and a gray tint chosen from the night-mode bits of the app configuration.
 */
package app.log.rows

import android.content.res.Configuration
import android.widget.TextView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import app.text.spans.FontStyle
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.diary.items.EmptyStateSectionRow
import app.diary.items.LogListItem
import app.ui.theme.ThemeColor
import java.util.Objects

class EmptySectionRowItem(item: LogListItem.EMPTY_SECTION_STATE) : DeprecatedGroupieItem() {

    private val item: LogListItem.EMPTY_SECTION_STATE
    private val data: EmptyStateSectionRow

    init {
        this.item = item
        data = item.state
    }

    override fun getLayout(): Int {
        return R.layout.log_row_empty_section_state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != EmptySectionRowItem::class.java) {
            return false
        }
        return (other as? EmptySectionRowItem)?.let { this.item == it.item } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        return item.id.hashCode().toLong()
    }

    /**
     * Does not call super.bind. All view state is set here on every bind.
     */
    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        val titleTextView: TextView =
            viewHolder.containerView.findViewById(R.id.titleTextView)
        titleTextView.text = data.titleText

        // Text color depends on the night mode setting
        val uiModeNightState =
            RootApp.shared.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // uiMode is read from the application context, not from the view's context. Masking keeps
        // only the night bits. For example, uiMode 0x21 masked with 0x30 gives 0x20, which is
        // UI_MODE_NIGHT_YES and selects ExtraLightGray. Every other value, including undefined,
        // falls to LightGray.
        val baseColorInt = when (uiModeNightState) {
            Configuration.UI_MODE_NIGHT_YES -> ThemeColor.ExtraLightGrayColor
            Configuration.UI_MODE_NIGHT_NO -> ThemeColor.LightGrayColor
            Configuration.UI_MODE_NIGHT_UNDEFINED -> ThemeColor.LightGrayColor
            else -> ThemeColor.LightGrayColor
        }

        // The same titleTextView is looked up again for the font and the tint. It is the view
        // whose text was set above.
        FontStyle.Paragraph.applyTo(
            viewHolder.containerView.findViewById<TextView>(
                R.id.titleTextView
            )
        )
        baseColorInt.tintText(
            viewHolder.containerView.findViewById<TextView>(
                R.id.titleTextView
            )
        )
    }
}
