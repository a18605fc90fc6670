// Stands in for Groupie's OnItemLongClickListener under its renamed name (a = onItemLongClick).
package gr

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemLongClickListener

interface l_2 : OnItemLongClickListener {
    fun a(item: h_2<*>, view: View): Boolean

    override fun onItemLongClick(item: Item<*>, view: View): Boolean = a(item as h_2<*>, view)
}
