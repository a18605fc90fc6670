/*
 * Groupie list item that shows an upgrade footer's single button, styled as secondary text and
 * labelled from the Footer state. Clicks are routed through a ClickRouter built from this item.
 */
package app.upgrade2

import app.purchase.options.Footer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import search.ui.ClickRouter
import java.util.Objects

public class UpgradeFooterItem(val state: Footer, val onButtonClick: () -> Unit) : Item() {

    /**
     * Set on each bind; because it is lateinit, reading it before the first bind throws.
     */
    lateinit var button: BaseButton

    override fun getLayout(): Int {
        return R.layout.upgrade_footer
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            button = findCachedView(R.id.button) as BaseButton

            with(button) {
                setStyle(BaseButton.ButtonStyle.TEXT_SECONDARY)
                setText(state.button.label)
                setOnClickListener(ClickRouter(this@UpgradeFooterItem))
            }
        }
    }

    /**
     * Equality and hashCode use only state, so two items with equal Footer state but different
     * onButtonClick lambdas count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != UpgradeFooterItem::class.java -> false
            other is UpgradeFooterItem -> this.state == other.state
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(state)
    }

    override fun getId(): Long {
        // Every instance returns the same id, derived from the Footer class name.
        return Footer::class.java.name.hashCode().toLong()
    }

    companion object {

        const val VIEW_TYPE: Int = 0

    }
}
