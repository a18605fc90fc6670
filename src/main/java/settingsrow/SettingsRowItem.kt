/*
 * Shows one settings row in a Groupie list: the title and icon come from the SettingsRow state and
 * are styled in black with the Body2 font. Equality, hash code and id depend only on the
 * navigation item, so rows whose state differs still count as the same row.
 */
package settingsrow

import android.widget.ImageView
import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.settings.SettingsNavigation
import app.settings.SettingsRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects

class SettingsRowItem(
    val item: SettingsNavigation,
    private val state: SettingsRow
) : DeprecatedGroupieItem() {
    private lateinit var titleTextView: TextView
    private lateinit var iconImageView: ImageView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        titleTextView.apply {
            ThemeColor.BlackColor.apply {
                tintImage(iconImageView)
                tintText(titleTextView)
                FontStyle.Body2.applyTo(titleTextView)
            }
            text = state.titleText
        }
        iconImageView.setImageResource(state.icon)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact SettingsRowItem can be equal, never a subclass or another item type.
        if (other?.javaClass != SettingsRowItem::class.java)
            return false

        return when (other) {
            is SettingsRowItem -> item == other.item
            else -> super.equals(other)
        }
    }

    /**
     * This matches equals by hashing only the item and ignoring the state.
     */
    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // There is no else branch, so every SettingsNavigation subtype must be listed here for
        // this to compile.
        return when (item) {
            is SettingsNavigation.Upgrade,
            is SettingsNavigation.MealSections,
            is SettingsNavigation.Units,
            is SettingsNavigation.Goals,
            is SettingsNavigation.BraleNia,
            is SettingsNavigation.Survey,
            is SettingsNavigation.Feedback,
            is SettingsNavigation.Support,
            is SettingsNavigation.PrivacyPolicy -> {
                // The id comes from the subtype's class name, so two items of the same navigation
                // type get the same id whatever data they hold.
                item.javaClass.name.hashCode().toLong()
            }
        }
    }

    override fun getLayout() = R.layout.settings_row
}
