package orderdetail2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnolix.calnolix.R
import app.text.spans.FontStyle
import app.lifecycle2.LifecycleAdapter
import app.checkout.summary.DetailRow
import app.checkout.summary.SummaryRowState
import app.ui.theme.ThemeColor
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

/**
 * Detail Row Model
 */
class DetailRowModel(
    val item: SummaryRowState,
    private val state: DetailRow
) : LifecycleAdapter() {

    /**
     * equals and hash code functions ensure correct
     * UI updates and diffing
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            // Only the exact class can be equal; the next branch compares item alone, so two rows
            // differing only in state are equal.
            other?.javaClass != javaClass -> false
            other is DetailRowModel -> item == other.item
            else -> super.equals(other)
        }

    override fun hashCode(): Int {
        // Hashes item only, matching equals.
        return Objects.hash(item)
    }

    /***
     * Returns the unique ID of this item
     * to ensure each item is rendered correctly
     */
    override fun getId(): Long {
        // The 32-bit hash of item.id is widened to Long, so distinct ids can share an id; a hash
        // of -5 gives -5L.
        return item.getRowKey().hashCode().toLong()
    }

    /**
     * Assigned in bind; reading these before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var iconImageView: ImageView

    /**
     * Initializes the UI and populates fields for
     * each item in list
     */
    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {

        super.bind(viewHolder, position)

        // Root Layout
        val rootLayout =
            viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout

        // Views
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        // Set Colors
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.apply {
            tintText(subtitleTextView)
            tintImage(iconImageView)
        }

        // Set Fonts
        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        // Set Text
        titleTextView.text = state.titleText
        subtitleTextView.text = state.subtitleText

        // Set Icon
        iconImageView.setImageResource(state.icon)

        // GONE for a null or empty subtitle, so it takes no space in the layout.
        subtitleTextView.visibility =
            if (state.subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Returns the layout resource of this row
     */
    override fun getLayout(): Int {
        return R.layout.order_detail_row_detail
    }
}
