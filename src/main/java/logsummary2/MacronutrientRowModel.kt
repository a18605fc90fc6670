/*
 * Binds one MACRONUTRIENT list item to a row with left and right titles and a horizontal progress
 * bar with two layers. State is taken once from the item at construction. Bind fetches the views
 * from the holder and writes that state into them, and equals, hashCode and getId all follow the
 * wrapped item.
 */
package logsummary2

import android.widget.TextView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.logsummary.MacronutrientRow
import app.logsummary.SummaryListItem
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.progress.HorizontalProgressBar
import kotlinx.android.synthetic.main.log_summary_row_macronutrient.*
import java.util.Objects

class MacronutrientRowModel(val item: SummaryListItem.MACRONUTRIENT) : LifecycleAdapter() {
    private val data: MacronutrientRow = item.state
    private lateinit var progressBar: HorizontalProgressBar
    private lateinit var leftTitleView: TextView
    private lateinit var rightTitleView: TextView

    override fun getLayout(): Int = R.layout.log_summary_row_macronutrient

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        progressBar = viewHolder.progressBar
        leftTitleView = viewHolder.titleTextViewLeft
        rightTitleView = viewHolder.titleTextViewRight

        leftTitleView.text = data.progressBar.titleLeft
        rightTitleView.text = data.progressBar.titleRight
        // The bar's primary progress gets overBarProgress and its secondary progress gets
        // mainBarProgress, each converted to Float; swapping these two calls would swap which
        // value is drawn in which layer.
        progressBar.setProgressAnimated(data.progressBar.overBarProgress.toFloat())
        progressBar.setSecondaryProgressAnimated(data.progressBar.mainBarProgress.toFloat())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        return if (other is MacronutrientRowModel) {
            item == other.item
        } else
            super.equals(other)
    }

    override fun hashCode() = Objects.hash(item)

    override fun getId() = item.stableKey.hashCode().toLong()
}
