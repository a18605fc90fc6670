/*
 * Marks LogSectionHeader rows as sticky headers for the StickyHeaders layout, and flattens a
 * header's elevation when it stops sticking.
 */
package log.section

import android.view.View
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.jay.widget.StickyHeaders
import androidx.core.view.ViewCompat
import app.groupie.ItemAdapter

class LogSectionAdapter : ItemAdapter<KotlinExtensionsViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {

    override fun isStickyHeader(position: Int): Boolean {
        // Positions past the end count as non-header instead of being looked up.
        return (if (position < itemCount) {
            getItem(position)
        } else {
            null
        }) is LogSectionHeader
    }

    override fun setupStickyHeaderView(v: View) {
        // ignore
    }

    override fun teardownStickyHeaderView(v: View) {
        if(v==null){
            return
        }
        ViewCompat.setElevation(v, 0f)
    }
}
