/*
 * Shows a counter row as a bordered card with a title and plus and minus buttons, and passes taps
 * to the owner through CounterListener. The view model is read once at construction; bind finds
 * the views, styles them, sets the title and wires the clicks. The item never changes a count
 * itself: a tap only hands the matching QuantityButton to the listener.
 */
package menudetail

import android.widget.ImageButton
import android.widget.TextView
import app.lifecycle2.LifecycleAdapter
import app.mealdetail.rows.QuantityButton
import app.mealdetail.rows.RowItem
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle
import com.calnolix.calnolix.R
import com.calnolix.calnolix.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class CounterItem(
    val item: RowItem.CounterItem,
    private val listener: CounterListener
) : LifecycleAdapter() {
    val data = item.viewModel
    /**
     * Assigned in bind; reading any of these view fields before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var counterCardView: MaterialCardView
    private lateinit var counterTitleTextView: TextView
    private lateinit var incrementButton: ImageButton
    private lateinit var decrementButton: ImageButton

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        counterCardView = viewHolder.containerView.findViewById(ViewIds.counterCardView)
        counterTitleTextView = viewHolder.containerView.findViewById(ViewIds.counterTitleTextView)
        incrementButton = viewHolder.containerView.findViewById(ViewIds.incrementButton)
        decrementButton = viewHolder.containerView.findViewById(ViewIds.decrementButton)

        ThemeColor.ClearColor.tintCardBackground(counterCardView)
        ThemeColor.ExtraLightGrayColor.applyCardStroke(counterCardView, ScreenUtils.dpToPx(1f))

        ThemeColor.PrimaryColor.tintImage(incrementButton)
        ThemeColor.PrimaryColor.tintImage(decrementButton)
        ThemeColor.PrimaryColor.tintText(counterTitleTextView)
        FontStyle.Heading3.applyTo(counterTitleTextView)

        counterTitleTextView.text = data.title
        // Each click listener captures a button model from data, so a tap reports incrementButton
        // or decrementButton as they were when this item was built.
        incrementButton.setOnClickListener { listener.onAction(data.incrementButton) }
        decrementButton.setOnClickListener { listener.onAction(data.decrementButton) }
    }

    override fun getLayout(): Int {
        return R.layout.menu_item_detail_row_counter
    }

    override fun getId(): Long {
        // Equal item keys give equal ids, which the list uses to recognise the same row between
        // updates.
        return item.getItemKey().hashCode().toLong()
    }

    interface CounterListener {
        fun onAction(button: QuantityButton)
    }
}
