/*
 * Draws row dividers for the card list and skips the row at absolute adapter position 0. Each
 * divider is inset 62 dp from the left and by the common_padding_end dimension from the right,
 * read from the fragment's resources on every call.
 */
package app.cardlist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.decor.RowDividerDecoration
import app.screen.ScreenUtils
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.cardList.CardListFragment

class CardListSwipeCallback(private val fragment: CardListFragment, context: Context) : RowDividerDecoration(context) {

    override fun shouldDrawDivider(viewHolder: RecyclerView.ViewHolder, position: Int): Boolean {
        return viewHolder.absoluteAdapterPosition != 0
    }

    override fun getRightInset(viewHolder: RecyclerView.ViewHolder): Int {
        return fragment.resources.getDimension(R.dimen.common_padding_end).toInt()
    }

    override fun getLeftInset(viewHolder: RecyclerView.ViewHolder): Int {
        return ScreenUtils.dpToPx(62f)
    }
}
