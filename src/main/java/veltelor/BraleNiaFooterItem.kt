/*
 * Renders a list footer with one button. Its style is fixed, and its state and label come from the
 * Footer's skipButton; clicks are passed to the FooterListener. Equality compares only the Footer
 * state, and the id hashes state.className, so footers with the same className keep the same list
 * id.
 */
package veltelor

import app.nutrition.dashboard.Footer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class BraleNiaFooterItem(
    private val state: Footer,
    internal val listener: FooterListener
) : Item() {

    private lateinit var button: BaseButton


    override fun getLayout(): Int = R.layout.weekly_update_footer

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != BraleNiaFooterItem::class.java) return false
        return if (other is BraleNiaFooterItem) {
            state == other.state
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int = Objects.hash(state)

    override fun getId(): Long = state.className.hashCode().toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        button = viewHolder.findCachedView(R.id.button) as BaseButton

        // Style is set before state and label. The click listener is replaced on every bind, so a
        // recycled button forwards clicks to this item's listener.
        button.setStyle(BaseButton.ButtonStyle.TEXT_SECONDARY)
        button.setState(state.skipButton.currentState)
        button.setText(state.skipButton.label)

        button.setOnClickListener {
            listener.onFooterClick()
        }
    }

    /**
     * Called once for each tap of the footer button.
     */
    interface FooterListener {

        fun onFooterClick()
    }

    companion object {

        const val viewType: Int = 0
    }

}
