package app.addcard.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.decor.RowDividerDecoration
import app.location.SearchResultItem
import app.placeholder.PlaceholderItem
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Draws a divider below a row when it is not a placeholder and the next row is a search result.
 */
public class AddCardItemSwipeCallback : RowDividerDecoration {
  private val fragment: AddCardFragment

  public constructor(fragment: AddCardFragment, context: Context) : super(context) {
    this.fragment = fragment
  }

  public override fun shouldDrawDivider(holder: RecyclerView.ViewHolder, position: Int): Boolean {
    // A holder that is not GroupieViewHolder never gets a divider.
    val it = holder as? GroupieViewHolder<*> ?: return false
    // For the last row, position + 1 is past the end; the lookup is wrapped in tryOrNull, and any
    // next item that is not a SearchResultItem means no divider.
    val nextItem = CommonUtils.runSafely {
      this.fragment.resultsAdapter.getItem(holder.absoluteAdapterPosition + 1)
    }
    return it.item !is PlaceholderItem && nextItem is SearchResultItem
  }
}
