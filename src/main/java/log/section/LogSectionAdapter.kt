package log.section

import android.view.View
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.jay.widget.StickyHeaders
import core.ItemsState
import core.ProgressBar2
import app.groupie.ItemAdapter
import java.util.WeakHashMap

class LogSectionAdapter : ItemAdapter<KotlinExtensionsViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {

    /**
     * Positions at or past itemCount are never headers; the bounds check keeps the item lookup in
     * range.
     */
    override fun isStickyHeader(position: Int): Boolean {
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
        val viewStates: WeakHashMap<View, ItemsState> = ProgressBar2.viewStates
        // Null views are skipped; any other view gets zero elevation.
        ProgressBar2.Impl.setElevation(v,0f)
    }
}
