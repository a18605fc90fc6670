/*
 * Shows one logged exercise as a row with a title and a subtitle. The wrapped item alone supplies
 * equality, hashing and the list id. bind does not call super.bind. It sets the text and fonts,
 * and no tint is applied here.
 */
package app.log.rows

import android.widget.TextView
import com.calnolix.calnolix.R
import app.text.spans.FontStyle
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.diary.items.ExerciseEntryRow
import app.diary.items.LogListItem
import java.util.Objects

class ExerciseEntryRowItem(item: LogListItem.EXERCISE_ENTRY) : DeprecatedGroupieItem() {

    val item: LogListItem.EXERCISE_ENTRY
    private val data: ExerciseEntryRow

    init {
        this.item = item
        data = item.state
    }

    override fun getLayout(): Int {
        return R.layout.log_row_exercise_entry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != ExerciseEntryRowItem::class.java) {
            return false
        }
        return (other as? ExerciseEntryRowItem)?.let { this.item == it.item } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        return item.id.hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        // Despite its name, coverImage is the R.id.titleTextView view.
        val coverImage: TextView = viewHolder.containerView.findViewById(R.id.titleTextView)
        coverImage.text = data.title

        val subtitleTextView: TextView =
            viewHolder.containerView.findViewById(R.id.subtitleTextView)
        subtitleTextView.text = data.subtitle


        // The fonts are applied after the text, on views looked up again by id. These are the same
        // views filled above.
        FontStyle.Body2.applyTo(
            viewHolder.containerView.findViewById<TextView>(
                R.id.titleTextView
            ))

        FontStyle.Paragraph.applyTo(
            viewHolder.containerView.findViewById<TextView>(
                R.id.subtitleTextView
            ))

    }
}
