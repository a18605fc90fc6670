/*
 * Holds a row inflated from the rich-text layout without attaching it to the parent, and exposes
 * its root ConstraintLayout, whose context and horizontal padding the image renderer reads.
 */
package minovex.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R

class RichTextViewHolder(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.minovex_detail_row_rich_text, parent, false)
) {

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }

    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
}
