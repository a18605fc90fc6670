/*
 * Binds one SUMMARY list item to a row of three title and subtitle columns and two stacked
 * circular progress rings. As in the other row models, state is taken from the item at
 * construction. Bind fetches the views, applies fonts, writes the texts and animates both rings.
 * Equals, hashCode and getId depend only on the wrapped item.
 */
package logsummary2

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.form.rows.applyFont
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.logsummary.SummaryListItem
import app.logsummary.SummaryRow
import app.text.spans.FontStyle
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.progress.CircularProgressBar
import kotlinx.android.synthetic.main.log_summary_row_summary.*
import java.util.Objects

class SummaryRowModel(val item: SummaryListItem.SUMMARY) : LifecycleAdapter() {
    /**
     * Declared var, but this class assigns it only here, so bind always shows the state the item
     * carried when the model was built.
     */
    private var data: SummaryRow = item.state
    private lateinit var titleLeft: TextView
    private lateinit var titleMiddle: TextView
    private lateinit var titleRight: TextView
    private lateinit var subtitleLeft: TextView
    private lateinit var subtitleMiddle: TextView
    private lateinit var subtitleRight: TextView
    private lateinit var progressRing: CircularProgressBar
    private lateinit var progressOverRing: CircularProgressBar

    override fun getLayout(): Int = R.layout.log_summary_row_summary

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        titleLeft = viewHolder.titleTextViewLeft
        titleMiddle = viewHolder.titleTextViewMiddle
        titleRight = viewHolder.titleTextViewRight
        subtitleLeft = viewHolder.subtitleTextViewLeft
        subtitleMiddle = viewHolder.subtitleTextViewMiddle
        subtitleRight = viewHolder.subtitleTextViewRight
        // Looked up but not used further
        val rootLayout: ConstraintLayout = viewHolder.rootLayout
        progressRing = viewHolder.progressRing
        progressOverRing = viewHolder.progressOverRing
        // Looked up but not used further
        val progressRingContainer: ConstraintLayout = viewHolder.progressRingContainer

        // The middle title is set to 34 against 26 for the two side titles, which makes the middle
        // column the largest; all three titles use the same medium font.
        titleLeft.applyFont(R.font.gilroy_medium)
        titleLeft.textSize = 26f

        titleMiddle.applyFont(R.font.gilroy_medium)
        titleMiddle.textSize = 34f

        titleRight.applyFont(R.font.gilroy_medium)
        titleRight.textSize = 26f

        FontStyle.Heading4.applyTo(subtitleLeft)
        FontStyle.Heading4.applyTo(subtitleMiddle)
        FontStyle.Heading4.applyTo(subtitleRight)

        titleLeft.text = data.titleLeft
        subtitleLeft.text = data.subtitleLeft
        titleMiddle.text = data.titleMiddle
        subtitleMiddle.text = data.subtitleMiddle
        titleRight.text = data.titleRight
        subtitleRight.text = data.subtitleRight

        // The main ring takes mainRingProgress and the over ring takes overRingProgress, both
        // converted to Float and passed to the animated setter.
        progressRing.setProgressWithAnimation(data.mainRingProgress.toFloat())
        progressOverRing.setProgressWithAnimation(data.overRingProgress.toFloat())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        return if (other is SummaryRowModel) {
            item == other.item
        } else
            super.equals(other)
    }

    override fun hashCode() = Objects.hash(item)

    /**
     * The id is the stableKey's hash widened to Long, so equal stableKey values give equal ids.
     */
    override fun getId() = item.stableKey.hashCode().toLong()
}
