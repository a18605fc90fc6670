// Stands in for Groupie's OnItemClickListener under its renamed name (g = onItemClick).
package gr

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

interface k_2 : OnItemClickListener {
    fun g(item: h_2<*>, view: View)

    override fun onItemClick(item: Item<*>, view: View) = g(item as h_2<*>, view)
}
