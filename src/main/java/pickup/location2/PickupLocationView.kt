/*
 * Builds one pickup location page from a PickupState. It inflates a layout, keeps the item, its
 * state, the adapter and the listener in fields, and fills a horizontal list with one
 * StoreCardAttributeItem per state attribute. Text, icon and button are set from the state, and
 * card and button clicks go through ClickDispatcher back to the listener. Equality and hash depend
 * only on item, so views built from equal states compare equal.
 */
package pickup.location2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.ComponentModels.ButtonModel
import app.pickup2.PickupPage
import app.pickup2.PickupState
import app.text.spans.FontStyle
import app.ui.attribute.StoreCardAttributeItem
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import kotlinx.android.synthetic.main.pickup_location_selector_page.view.*
import log.section.SectionSpacingDecoration
import java.util.Objects
import com.xwray.groupie.Section
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class PickupLocationView(
    item: PickupState,
    adapter: GroupAdapter<GroupieViewHolder>,
    context: Context,
    listener: PickupLocationListener
) : ConstraintLayout(context, null, 0) {

    interface PickupLocationListener {
        fun onItemClicked(item: PickupState)
        fun onOptionChanged(option: ButtonModel, item: PickupState)
    }

    lateinit var item: PickupState
    lateinit var adapter: GroupAdapter<GroupieViewHolder>
    lateinit var state: PickupPage
    lateinit var listener: PickupLocationListener

    init {
        LayoutInflater.from(context).inflate(R.layout.pickup_location_selector_page, this)
        // generateViewId gives each instance its own id among generated ids.
        id = View.generateViewId()

        this.item = item
        this.adapter = adapter
        // The state is read once here, so later changes to item.state do not reach the page.
        state = item.state
        this.listener = listener
        recyclerView.adapter = adapter
        recyclerView.apply {
            for (index in 0 until (itemDecorationCount)) {
                recyclerView.removeItemDecorationAt(index)
            }
            // SectionSpacingDecoration(1) and a horizontal, non-reversed LinearLayoutManager lay
            // the attributes out in a row.
            recyclerView.addItemDecoration(SectionSpacingDecoration(1))
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
        // The adapter's content is replaced with a single Section holding the attribute items, in
        // the order of state.attributes.
        adapter.update(listOf(Section().apply {
            update(this@PickupLocationView.state.attributes.map(::StoreCardAttributeItem))
        }), true)
        cardView.setOnClickListener(ClickDispatcher(this, 0))
        FontStyle.Heading3.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)
        ThemeColor.GrayColor.tintImage(disclosureIconImageView)
        titleTextView.text = state.titleText
        subtitleTextView.text = state.subtitleText
        disclosureIconImageView.setImageResource(R.drawable.common_arrow_disclosure)
        // Selected locations use the BASE style and others OUTLINED. The button's state and label
        // come from state.button either way.
        if (state.isSelected) {
            button.setStyle(BaseButton.ButtonStyle.BASE)
        } else {
            button.setStyle(BaseButton.ButtonStyle.OUTLINED)
        }
        button.setState(state.button.currentState)
        button.text = state.button.label
        button.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * Equal only to another instance of exactly this class with an equal item; the rest of the
     * view is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != PickupLocationView::class.java) {
            return false
        }
        return if (other is PickupLocationView) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes item alone, matching equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
