package app.settings2

import android.widget.TextView
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.settings.SettingsFooter
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import java.util.Objects
import search.ui.ClickRouter

/**
 * Footer row with the logout button and the version text. Equality and hash use only state, so two
 * rows with equal state compare equal even when their listeners differ.
 */
class SettingsFooterRow(
      val state: SettingsFooter
    , val listener: SettingsFooterListener
) : DeprecatedGroupieItem() {

    lateinit var logoutButton: BaseButton
    lateinit var textView: TextView

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder

        // Views are looked up on every bind; reading these fields before the first bind throws.
        logoutButton = viewHolder.findCachedView(R.id.logoutButton) as BaseButton
        textView = viewHolder.findCachedView(R.id.textView) as TextView

        logoutButton.style = BaseButton.ButtonStyle.OUTLINED
        logoutButton.setState(state.logoutButton.buttonState)
        logoutButton.setText(state.logoutButton.text)
        logoutButton.setOnClickListener(ClickRouter(this))

        FontStyle.Heading4.applyTo(textView)
        ThemeColor.DarkGrayColor.tintText(textView)
        textView.text = state.versionNumberText
    }

    /**
     * Only instances of exactly this class can be equal, so a subclass instance never is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other?.javaClass != SettingsFooterRow::class.java) false
        else if (other !is SettingsFooterRow) super.equals(other)
        else state == other.state
    }

    override fun hashCode(): Int {
        return Objects.hash(state)
    }

    override fun getId(): Long {
        // The id comes from state.className alone, so it stays the same when the button text or
        // the version text changes.
        return state.className.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.settings_footer
    }

    interface SettingsFooterListener {

        fun onLogoutClick()
    }

    companion object {

        @JvmField
        val DEFAULT_INDEX = 0
    }
}
