/*
 * Item adapter that also implements com.jay.widget.a_2 and its nested a_3, reporting which
 * positions hold StickyHeaderItem entries.
 */
package spacer

import android.view.View
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.header.StickyHeaderItem
import androidx.core.view.ViewCompat

class SpacerAdapter : ItemAdapter<KotlinExtensionsViewHolder>(), com.jay.widget.a_2, com.jay.widget.a_2.a_3 {
    override fun a(childPosition: Int): kotlin.Boolean {
        // A position at or beyond itemCount yields null, which counts as false instead of reaching
        // getItem.
        return (if ((childPosition < itemCount)) getItem(childPosition) else null) is StickyHeaderItem
    }

    override fun h(view: View?) {
        // No-op
    }

    override fun e(view: View?) {
        if (view == null) return

        ViewCompat.setElevation(view, 0f)
    }
}
